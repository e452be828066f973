package com.ralterix.app;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Drives a screen as a user does: reads its texts, taps what shows a text, types into fields. */
final class Screen {
    private Screen() {}

    static <T extends View> List<T> views(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(views(g.getChildAt(i), type));
        }
        return out;
    }

    static Activity open(Class<? extends Activity> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    static Activity open(Class<? extends Activity> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static View root(Activity a) { return a.getWindow().getDecorView(); }

    /** Every text the screen shows, top to bottom, a line each. */
    static String text(Activity a) {
        StringBuilder sb = new StringBuilder();
        for (TextView t : views(root(a), TextView.class)) sb.append(t.getText()).append('\n');
        return sb.toString();
    }

    /** The column that Ui.page made, which holds the screen's views. */
    static ViewGroup page(Activity a) {
        return (ViewGroup) ((ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    }

    /** The view that shows exactly this text, else the first that shows it among others. */
    static TextView find(Activity a, String part) {
        for (TextView t : views(root(a), TextView.class)) if (t.getText().toString().equals(part)) return t;
        for (TextView t : views(root(a), TextView.class)) if (t.getText().toString().contains(part)) return t;
        fail("no view shows \"" + part + "\" in:\n" + text(a));
        return null;
    }

    /** Taps the view that shows the text, or the card that holds it. */
    static void tap(Activity a, String part) {
        View v = find(a, part);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        assertTrue("nothing to tap for " + part, v.performClick());
        idle();
    }

    static void type(Activity a, int field, String s) {
        EditText e = views(root(a), EditText.class).get(field);
        e.setText(s);
        idle();
    }

    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /** Lets the app's network threads answer, running what they post to the main thread. */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) { Thread.sleep(50); idle(); }
    }
}
