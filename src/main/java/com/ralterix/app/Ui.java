/*
 * Builds every screen in code rather than from layout files. page() creates a scrolling root,
 * installs it as the activity's content and returns its inner column. Callers then stack views
 * made by text, card, header and the button and input helpers onto that column with add(), which
 * gives each view full width and a top margin. All sizes go through dp() so the same numbers scale
 * with screen density. Containers take their layout direction from Lang.isRtl, so right-to-left
 * languages mirror the layout, and the form helpers draw from a second navy and green palette.
 */
package com.ralterix.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

/** أدوات بناء واجهة بتصميم زمردي/ذهبي. */
public final class Ui {

    private Ui() {}

    /** الجانب الوجهي للشاشة بحسب لغة الواجهة (RTL/LTR). */
    public static int dir(Activity a) { return Lang.isRtl(a) ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR; }

    public static final String WEBSITE_LABEL = "shop.example";
    public static final String WEBSITE_URL = "https://" + WEBSITE_LABEL;

    // ألوان الواجهة.
    public static final int BG = Color.parseColor("#071613");
    public static final int CARD = Color.parseColor("#0F2E28");
    public static final int CARD2 = Color.parseColor("#17453A");
    public static final int ACCENT = Color.parseColor("#00C896");   // زمردي حيوي
    public static final int GOLD = Color.parseColor("#D9A441");
    public static final int TEXT = Color.parseColor("#FFFFFF");
    public static final int MUTED = Color.parseColor("#B9CFC2");
    public static final int DANGER = Color.parseColor("#FF6B6B");

    // ألوان نموذج الحساب: لوحة كحلية + زر أخضر + حقول زجاجية
    public static final int NAVY = Color.parseColor("#0A1128");
    public static final int NAVY_BLUE = Color.parseColor("#12306E");
    public static final int FORM_MUTED = Color.parseColor("#C3CBE6");
    public static final int FORM_HINT = Color.parseColor("#93A3CC");
    public static final int FORM_FOCUS = Color.parseColor("#2FE0B0");
    /**
     * FORM_GREEN_D ends the idle gradient of formPrimary and starts its pressed gradient, so
     * pressing shifts the whole button one step darker.
     */
    public static final int FORM_GREEN = Color.parseColor("#00B386");
    public static final int FORM_GREEN_D = Color.parseColor("#008F6B");

    /**
     * Multiplies by display density and rounds to the nearest pixel; for example, at density 2.75,
     * 18dp gives 49.5, which rounds to 50px, while at density 1 values pass through unchanged.
     */
    public static int dp(Activity a, int v) {
        float density = a.getResources().getDisplayMetrics().density;
        return Math.round(v * density);
    }

    /**
     * Each call builds a new drawable, so one view's background can be changed without affecting
     * another's; the radius is given in dp and converted here.
     */
    public static GradientDrawable rounded(int color, int radiusDp, Activity a) {
        GradientDrawable g = new GradientDrawable();
        g.setColor(color);
        g.setCornerRadius(dp(a, radiusDp));
        return g;
    }

    /** يبني صفحة أعمدية قابلة للتمرير ويضعها مباشرة على الشاشة. */
    public static LinearLayout page(Activity a) {
        // setContentView replaces whatever the activity already showed, so this runs once per
        // screen, before any views are added; the returned column is the only handle callers get.
        ScrollView scroll = new ScrollView(a);
        scroll.setBackgroundColor(BG);
        scroll.setLayoutDirection(dir(a));
        LinearLayout col = new LinearLayout(a);
        col.setOrientation(LinearLayout.VERTICAL);
        col.setLayoutDirection(dir(a));
        // Bottom padding is 28dp against 18dp on the other sides, leaving extra space below the
        // last item when scrolled to the end.
        col.setPadding(dp(a, 18), dp(a, 18), dp(a, 18), dp(a, 28));
        // ScrollView takes a single child, so every view goes into this column; WRAP_CONTENT
        // height lets the column grow taller than the screen, which is what makes scrolling
        // happen.
        scroll.addView(col, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        a.setContentView(scroll);
        return col;
    }

    /**
     * The size is in scaled pixels, so it follows the user's font setting; START gravity follows
     * the text direction set below, and setLineSpacing adds 3dp between lines.
     */
    public static TextView text(Activity a, String s, int sp, int color, boolean bold) {
        TextView t = new TextView(a);
        t.setText(s);
        t.setTextSize(sp);
        t.setTextColor(color);
        t.setGravity(Gravity.START);
        // اتجاه النص ثابت بحسب لغة الواجهة.
        t.setTextDirection(Lang.isRtl(a) ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LTR);
        if (bold) t.setTypeface(Typeface.DEFAULT_BOLD);
        t.setLineSpacing(dp(a, 3), 1f);
        return t;
    }

    /**
     * Gives v full width, content height and a top gap in dp; views appear in the order they are
     * added, so call order sets screen order.
     */
    public static void add(Activity a, LinearLayout col, View v, int topDp) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(a, topDp);
        col.addView(v, lp);
    }

    /** تأثير نقر: يغيّر اللون عند الضغط ليؤكد للمستخدم أن اللمس تم التقاطه. */
    public static StateListDrawable pressable(Activity a, int baseColor, int pressedColor, int radiusDp) {
        // A StateListDrawable uses the first entry that matches, and the empty state set matches
        // everything, so it must be added last or the pressed color would never show.
        StateListDrawable s = new StateListDrawable();
        s.addState(new int[]{android.R.attr.state_pressed}, rounded(pressedColor, radiusDp, a));
        s.addState(new int[]{}, rounded(baseColor, radiusDp, a));
        return s;
    }

    /**
     * The foreground ripple below only appears when the card is pressed, which needs a click
     * listener such as the one websiteCard sets.
     */
    public static LinearLayout card(Activity a) {
        LinearLayout c = new LinearLayout(a);
        c.setOrientation(LinearLayout.VERTICAL);
        c.setLayoutDirection(dir(a));
        // خلفية بطاقة بإطار ذهبي، مع وميض نقر واضح.
        c.setBackground(Sham.archCard(a, CARD, GOLD));
        // Only the mask's shape matters: it clips the ripple to a rectangle with 18dp rounded
        // corners.
        GradientDrawable mask = new GradientDrawable();
        mask.setColor(Color.WHITE);
        mask.setCornerRadius(dp(a, 18));
        c.setForeground(new RippleDrawable(
                ColorStateList.valueOf(Color.parseColor("#33FFFFFF")), null, mask));
        // هامش داخلي أكبر في الأعلى.
        c.setPadding(dp(a, 16), dp(a, 26), dp(a, 16), dp(a, 16));
        return c;
    }

    /** زر رئيسي ذهبي مع نص داكن واضح. */
    public static Button primary(Activity a, String label) {
        // Dark text on a gold fill that turns darker gold when pressed; setAllCaps(false) keeps
        // the label exactly as passed.
        Button b = new Button(a);
        b.setText(label);
        b.setTextSize(17);
        b.setTextColor(Color.parseColor("#04241B"));
        b.setTypeface(Typeface.DEFAULT_BOLD);
        b.setBackground(pressable(a, Sham.GOLD_LIGHT, Color.parseColor("#C79A35"), 14));
        b.setMinHeight(dp(a, 54));
        b.setPadding(dp(a, 16), dp(a, 13), dp(a, 16), dp(a, 13));
        b.setAllCaps(false);
        return b;
    }

    /** زر ثانوي هادئ على خلفية داكنة. */
    public static Button secondary(Activity a, String label) {
        // The pressed color equals CARD, so the button darkens from CARD2 to the card tone when
        // touched.
        Button b = new Button(a);
        b.setText(label);
        b.setTextSize(16);
        b.setTextColor(TEXT);
        b.setBackground(pressable(a, CARD2, CARD, 14));
        b.setMinHeight(dp(a, 52));
        b.setPadding(dp(a, 16), dp(a, 12), dp(a, 16), dp(a, 12));
        b.setAllCaps(false);
        return b;
    }

    /** حقل إدخال كبير بخلفية مستديرة. */
    public static EditText input(Activity a, String hint, int inputType) {
        // A plain rounded CARD fill with no focus state; formInput is the variant that outlines
        // itself on focus.
        EditText e = new EditText(a);
        e.setHint(hint);
        e.setHintTextColor(MUTED);
        e.setTextColor(TEXT);
        e.setTextSize(17);
        e.setInputType(inputType);
        // محاذاة النص إلى بداية السطر.
        e.setGravity(Gravity.START);
        e.setBackground(rounded(CARD, 14, a));
        e.setMinHeight(dp(a, 54));
        e.setPadding(dp(a, 16), dp(a, 14), dp(a, 16), dp(a, 14));
        return e;
    }

    // ───── عناصر نموذج الحساب ─────

    /** لوحة داخلية بخلفية كحلية متدرجة وزوايا كبيرة. */
    public static LinearLayout formPanel(Activity a) {
        // The TL_BR gradient runs from NAVY at the top left to NAVY_BLUE at the bottom right, with
        // 30dp corners.
        LinearLayout c = new LinearLayout(a);
        c.setOrientation(LinearLayout.VERTICAL);
        c.setLayoutDirection(dir(a));
        GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[]{NAVY, NAVY_BLUE});
        bg.setCornerRadius(dp(a, 30));
        c.setBackground(bg);
        c.setPadding(dp(a, 22), dp(a, 26), dp(a, 22), dp(a, 26));
        return c;
    }

    /** بطاقة شفافة داخل اللوحة الكحلية (مجموعة النموذج). */
    public static LinearLayout formCard(Activity a) {
        // The fill and stroke are translucent white, so the navy gradient of a surrounding
        // formPanel shows through.
        LinearLayout c = new LinearLayout(a);
        c.setOrientation(LinearLayout.VERTICAL);
        c.setLayoutDirection(dir(a));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#12FFFFFF"));
        bg.setCornerRadius(dp(a, 22));
        bg.setStroke(dp(a, 1), Color.parseColor("#29FFFFFF"));
        c.setBackground(bg);
        c.setPadding(dp(a, 20), dp(a, 22), dp(a, 20), dp(a, 22));
        return c;
    }

    /** تسمية حقل فوق الحقل. */
    public static TextView formLabel(Activity a, String s) {
        return text(a, s, 15, TEXT, true);
    }

    /** حقل إدخال زجاجي بنص أبيض (مع إطار عند التركيز). */
    public static EditText formInput(Activity a, String hint, int inputType) {
        // The focused entry comes before the default one, so focusing thickens the outline from
        // 1dp to 2dp and switches it to FORM_FOCUS; Math.max keeps the idle stroke at least one
        // pixel even if rounding gives 0.
        EditText e = new EditText(a);
        e.setHint(hint);
        e.setHintTextColor(FORM_HINT);
        e.setTextColor(TEXT);
        e.setTextSize(16);
        e.setInputType(inputType);
        // Centers the text vertically inside the 52dp minimum height while keeping it at the start
        // edge.
        e.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        e.setMinHeight(dp(a, 52));
        GradientDrawable idle = new GradientDrawable();
        idle.setColor(Color.parseColor("#14FFFFFF"));
        idle.setCornerRadius(dp(a, 13));
        idle.setStroke(Math.max(1, dp(a, 1)), Color.parseColor("#40FFFFFF"));
        GradientDrawable focus = new GradientDrawable();
        focus.setColor(Color.parseColor("#14FFFFFF"));
        focus.setCornerRadius(dp(a, 13));
        focus.setStroke(dp(a, 2), FORM_FOCUS);
        StateListDrawable st = new StateListDrawable();
        st.addState(new int[]{android.R.attr.state_focused}, focus);
        st.addState(new int[]{}, idle);
        e.setBackground(st);
        e.setPadding(dp(a, 16), dp(a, 13), dp(a, 16), dp(a, 13));
        return e;
    }

    /** زر أخضر متدرج (مع تأثير ضغط). */
    public static Button formPrimary(Activity a, String label) {
        // Both states use TL_BR gradients, and the pressed one is added first so it wins over the
        // default entry while touched.
        Button b = new Button(a);
        b.setText(label);
        b.setTextSize(17);
        b.setTextColor(TEXT);
        b.setTypeface(Typeface.DEFAULT_BOLD);
        GradientDrawable idle = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[]{FORM_GREEN, FORM_GREEN_D});
        idle.setCornerRadius(dp(a, 14));
        GradientDrawable pressed = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[]{FORM_GREEN_D, Color.parseColor("#006B50")});
        pressed.setCornerRadius(dp(a, 14));
        StateListDrawable st = new StateListDrawable();
        st.addState(new int[]{android.R.attr.state_pressed}, pressed);
        st.addState(new int[]{}, idle);
        b.setBackground(st);
        b.setMinHeight(dp(a, 54));
        b.setPadding(dp(a, 16), dp(a, 14), dp(a, 16), dp(a, 14));
        b.setAllCaps(false);
        return b;
    }

    /** زر شبحي بحدود بيضاء شفافة. */
    public static Button formGhost(Activity a, String label) {
        Button b = new Button(a);
        b.setText(label);
        b.setTextSize(16);
        b.setTextColor(TEXT);
        // The idle state is transparent with a faint outline; pressing fills it with translucent
        // white and brightens the outline.
        GradientDrawable idle = new GradientDrawable();
        idle.setColor(Color.TRANSPARENT);
        idle.setCornerRadius(dp(a, 14));
        idle.setStroke(Math.max(1, dp(a, 1)), Color.parseColor("#66FFFFFF"));
        GradientDrawable press = new GradientDrawable();
        press.setColor(Color.parseColor("#26FFFFFF"));
        press.setCornerRadius(dp(a, 14));
        press.setStroke(Math.max(1, dp(a, 1)), Color.parseColor("#99FFFFFF"));
        StateListDrawable st = new StateListDrawable();
        st.addState(new int[]{android.R.attr.state_pressed}, press);
        st.addState(new int[]{}, idle);
        b.setBackground(st);
        b.setMinHeight(dp(a, 52));
        b.setPadding(dp(a, 16), dp(a, 12), dp(a, 16), dp(a, 12));
        b.setAllCaps(false);
        return b;
    }

    /** شارة الوضع التجريبي. */
    public static TextView demoBanner(Activity a) {
        // CENTER gravity overrides the START gravity set by text(), so the banner text sits in the
        // middle.
        TextView t = text(a, Lang.t(a, "demo_banner"), 14, Color.parseColor("#04241B"), true);
        t.setGravity(Gravity.CENTER);
        t.setBackground(rounded(Sham.STONE, 14, a));
        t.setPadding(dp(a, 14), dp(a, 11), dp(a, 14), dp(a, 11));
        return t;
    }

    /** ترويسة شاشة داخلية: زر رجوع + عنوان + عنوان فرعي. */
    public static LinearLayout header(Activity a, String title, String subtitle) {
        LinearLayout h = new LinearLayout(a);
        h.setOrientation(LinearLayout.VERTICAL);
        h.setLayoutDirection(dir(a));

        // The back label acts as a button: finish() closes this activity and returns to the
        // previous screen in the task.
        TextView back = text(a, Lang.t(a, "back"), 16, ACCENT, true);
        back.setPadding(0, dp(a, 10), 0, dp(a, 10));
        back.setOnClickListener(v -> a.finish());
        h.addView(back);

        add(a, h, text(a, title, 28, TEXT, true), 8);
        // The subtitle is skipped only when it is null; an empty string still adds an empty line.
        if (subtitle != null) add(a, h, text(a, subtitle, 15, MUTED, false), 4);
        add(a, h, Sham.divider(a), 6);
        return h;
    }

    /** يفتح موقع المحل في المتصفح، أو يعرض الرابط إن تعذّر ذلك. */
    public static void openWebsite(Activity a) {
        // startActivity throws when no installed app can handle ACTION_VIEW for the URI; the catch
        // then shows the URL in a long toast so the user still sees where to go.
        try {
            a.startActivity(new Intent(
                    Intent.ACTION_VIEW, Uri.parse(WEBSITE_URL)));
        } catch (Exception e) {
            Toast.makeText(a, WEBSITE_URL, Toast.LENGTH_LONG).show();
        }
    }

    /** بطاقة زر بارز للانتقال إلى موقع المحل. */
    public static LinearLayout websiteCard(Activity a) {
        // The whole card is the click target, which also enables the pressed ripple from card().
        LinearLayout card = card(a);

        TextView title = text(a, Lang.t(a, "website"), 20, TEXT, true);
        title.setGravity(Gravity.CENTER);
        card.addView(title);

        TextView dom = text(a, WEBSITE_LABEL, 19, Sham.GOLD_LIGHT, true);
        dom.setGravity(Gravity.CENTER);
        dom.setTextDirection(View.TEXT_DIRECTION_LTR); // الدومين يُقرأ يسارًا
        add(a, card, dom, 6);

        TextView hint = text(a, Lang.t(a, "website_hint"), 14, MUTED, false);
        hint.setGravity(Gravity.CENTER);
        add(a, card, hint, 4);

        card.setOnClickListener(v -> openWebsite(a));
        return card;
    }

    /** تنسيق مبلغ بالليرة السورية (ل.س) أو SYP حسب اللغة. */
    public static String money(long syp) {
        // Locale.US groups digits with commas whatever the device locale; for example, 1500000
        // becomes "1,500,000 SYP", and the Arabic label is used only when the current code is
        // "ar".
        String cur = "ar".equals(Lang.currentCode()) ? "ل.س" : "SYP";
        return String.format(Locale.US, "%,d", syp) + " " + cur;
    }
}
