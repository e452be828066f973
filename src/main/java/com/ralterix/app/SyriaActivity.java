/*
 * Shows a slideshow of the 14 entries in GOV, each a drawable named "gov_<index>" with a caption
 * of name, landmark and position. A main-thread Handler moves forward every 3.5 seconds. The prev
 * and next buttons cancel the pending step, jump, and start a fresh 3.5 s wait, so a manual move
 * always gets a full interval. show() is the only writer of idx, and onDestroy removes the pending
 * callback.
 */
package com.ralterix.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Picture viewer cycling through Syria's 14 governorates. */
public class SyriaActivity extends Activity {

    // governorate list (name, landmark)
    static final String[][] GOV = {
        {"دمشق", "مدينة الياسمين — الجامع الأموي"},
        {"ريف دمشق", "معلولا وجبال القلمون"},
        {"حلب", "الشهباء — القلعة"},
        {"حمص", "عاصمة الثورة — برج الساعة"},
        {"حماة", "مدينة النواعير"},
        {"اللاذقية", "عروس الساحل"},
        {"طرطوس", "جزيرة أرواد"},
        {"إدلب", "الخضراء — الزيتون"},
        {"درعا", "حوران — مدرج بصرى"},
        {"دير الزور", "الجسر المعلق"},
        {"الرقة", "باب بغداد"},
        {"الحسكة", "سلة القمح"},
        {"السويداء", "جبل العرب — العنب"},
        {"القنيطرة", "الجولان — جبل الشيخ"}
    };

    private ImageView img;
    private TextView cap;
    /**
     * Index of the entry on screen, always in [0, GOV.length) because every caller passes a value
     * reduced modulo the length.
     */
    private int idx = 0;
    private final Handler h = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself after each step, so one post keeps the loop running until it is removed.
     */
    private final Runnable tick = new Runnable() { @Override public void run() {
        show((idx+1) % GOV.length); h.postDelayed(this, 3500);
    }};

    @Override protected void onCreate(Bundle s) {
        super.onCreate(s);
        LinearLayout root = Ui.page(this);
        root.addView(Ui.header(this, Lang.t(this,"svc_syria"), Lang.t(this,"svc_syria_sub")));

        img = new ImageView(this);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Ui.add(this, root, img, 16);
        // The height can only be set after Ui.add has given the view layout params.
        img.getLayoutParams().height = Ui.dp(this, 300);

        cap = Ui.text(this, "", 20, Sham.GOLD_LIGHT, true);
        cap.setGravity(Gravity.CENTER);
        Ui.add(this, root, cap, 10);

        LinearLayout nav = new LinearLayout(this); nav.setOrientation(LinearLayout.HORIZONTAL);
        Button prev = Ui.secondary(this, "⏮  ‹");
        Button next = Ui.secondary(this, "›  ⏭");
        // Adding GOV.length before the modulo makes it wrap backward: from idx 0 it gives
        // (0-1+14)%14 = 13.
        prev.setOnClickListener(v -> { h.removeCallbacks(tick); show((idx-1+GOV.length)%GOV.length); h.postDelayed(tick, 3500); });
        next.setOnClickListener(v -> { h.removeCallbacks(tick); show((idx+1)%GOV.length); h.postDelayed(tick, 3500); });
        // Zero width with weight 1 splits the row evenly between the two buttons.
        nav.addView(prev, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        nav.addView(next, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Ui.add(this, root, nav, 10);

        // Shows the first entry at once, then starts the timer.
        show(0);
        h.postDelayed(tick, 3500);
    }

    private void show(int i) {
        idx = i;
        // getIdentifier returns 0 when there is no "gov_i" drawable. The image is then left
        // unchanged, so the previous picture stays under the new caption.
        int res = getResources().getIdentifier("gov_"+i, "drawable", getPackageName());
        if (res != 0) img.setImageResource(res);
        // The position is 1-based, for example index 0 gives "(1/14)".
        cap.setText(GOV[i][0] + " — " + GOV[i][1] + "  (" + (i+1) + "/" + GOV.length + ")");
    }

    /**
     * Without this, the queued Runnable would keep firing and keep a reference to the destroyed
     * activity.
     */
    @Override protected void onDestroy() { h.removeCallbacks(tick); super.onDestroy(); }
}
