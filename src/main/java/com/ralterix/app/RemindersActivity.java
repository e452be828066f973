/*
 * Builds a form for bill reminders and lists the saved ones under it. The three type buttons set
 * the shared typeKey field. The save handler reads typeKey and the two text fields, passes one
 * joined line to Store.addReminder, and then calls recreate() so that onCreate runs again and
 * rebuilds the list from Store.reminders.
 */
package com.ralterix.app;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.List;

public class RemindersActivity extends Activity {
    /**
     * Holds the type for the next save. The buttons overwrite it, and the fresh instance made by
     * recreate() starts again at electricity.
     */
    private String typeKey = "bill_electricity";

    @Override protected void onCreate(Bundle b) {
        super.onCreate(b);
        LinearLayout root = Ui.page(this);
        root.addView(Ui.header(this, Lang.t(this, "reminders_title"), Lang.t(this, "reminders_sub")));
        Ui.add(this, root, Ui.demoBanner(this), 16);
        String[] keys = new String[]{"bill_electricity", "bill_internet", "bill_traffic"};
        for (String key : keys) {
            // The icon is picked by substring: "electricity" gives the bulb, "internet" the signal
            // bars, and any other key the traffic light.
            Button type = Ui.secondary(this, (key.contains("electricity") ? "💡  " : key.contains("internet") ? "📶  " : "🚦  ") + Lang.t(this, key));
            // The lambda captures this iteration's key, so each button stores its own key.
            type.setOnClickListener(v -> typeKey = key);
            Ui.add(this, root, type, 12);
        }
        Ui.add(this, root, Ui.text(this, Lang.t(this, "subscription"), 16, Ui.TEXT, true), 20);
        EditText subscription = Ui.input(this, Lang.t(this, "subscription_hint"), InputType.TYPE_CLASS_TEXT);
        Ui.add(this, root, subscription, 8);
        Ui.add(this, root, Ui.text(this, Lang.t(this, "reminder_day"), 16, Ui.TEXT, true), 18);
        EditText day = Ui.input(this, "1", InputType.TYPE_CLASS_NUMBER);
        Ui.add(this, root, day, 8);
        Button save = Ui.primary(this, Lang.t(this, "reminder_save"));
        save.setOnClickListener(v -> {
            String sub = subscription.getText().toString().trim();
            String d = day.getText().toString().trim();
            // Only emptiness after trimming is checked; the day text is stored as typed.
            if (sub.isEmpty() || d.isEmpty()) {
                Toast.makeText(this, Lang.t(this, "enter_subscription"), Toast.LENGTH_LONG).show();
                return;
            }
            // The label is resolved at save time and joined with " • ". For example, the
            // electricity label with subscription "12345" and day "5" gives "<label> • 12345 • 5".
            Store.addReminder(this, Lang.t(this, typeKey) + " • " + sub + " • " + d);
            Toast.makeText(this, Lang.t(this, "reminder_saved"), Toast.LENGTH_LONG).show();
            recreate();
        });
        Ui.add(this, root, save, 18);
        Ui.add(this, root, Ui.text(this, Lang.t(this, "reminder_list"), 19, Ui.TEXT, true), 24);
        List<String> reminders = Store.reminders(this);
        if (reminders.isEmpty()) Ui.add(this, root, Ui.text(this, Lang.t(this, "no_reminders"), 16, Ui.MUTED, false), 8);
        for (String reminder : reminders) {
            LinearLayout card = Ui.card(this);
            card.addView(Ui.text(this, "⏰ " + reminder, 17, Ui.TEXT, true));
            Ui.add(this, root, card, 12);
        }
    }
}
