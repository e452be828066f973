/*
 * Builds the home screen entirely in code: a branded header, a live visitor counter, a keyword
 * search, a greeting and a column of tappable service cards, each opening another activity.
 * onCreate records the language code it built the page with, and onResume compares that code with
 * the current one, so a language switch made on another screen rebuilds this page. All labels,
 * including the search result buttons, come from Lang.t lookups made while onCreate runs. Views
 * are appended top to bottom in the order of the calls in onCreate, so moving a call moves its
 * block on screen.
 */
package com.ralterix.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MainActivity extends Activity {
    @Override
    protected void onResume() {
        super.onResume();
        // إذا تغيّرت اللغة منذ إنشاء الصفحة نُعيد بناءها
        if (langAtCreate != null && !langAtCreate.equals(Lang.code(this))) recreate();
    }

    /**
     * Holds the language code captured when the views were built. It stays null until onCreate
     * runs, and the null check in onResume allows for that.
     */
    private String langAtCreate;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        langAtCreate = Lang.code(this);
        LinearLayout root = Ui.page(this);

        // رأس هوية العلامة
        View hero = Sham.hero(this);
        // الهيرو بارتفاع ثابت 196dp
        hero.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, Ui.dp(this, 196)));
        root.addView(hero);
        TextView title = Ui.text(this, "⚡ " + Lang.t(this, "app_name"), 34, Ui.TEXT, true);
        title.setGravity(Gravity.CENTER);
        Ui.add(this, root, title, 14);

        TextView tag = Ui.text(this, Lang.t(this, "tagline"), 19, Sham.GOLD_LIGHT, true);
        tag.setGravity(Gravity.CENTER);
        Ui.add(this, root, tag, 4);
        TextView rel = Ui.text(this, Lang.t(this, "home_sub"), 16, Ui.MUTED, false);
        rel.setGravity(Gravity.CENTER);
        Ui.add(this, root, rel, 6);

        // خط فاصل زخرفي
        Ui.add(this, root, Sham.divider(this), 8);

        // شريط العرض التجريبي + بطاقة الموقع
        Ui.add(this, root, Ui.demoBanner(this), 16);
        Ui.add(this, root, Ui.websiteCard(this), 16);
        // خانة البحث الذكي
        searchBox(root);

        // لوحة عداد الزوار الحيّ
        TextView visitors = Ui.text(this, Lang.t(this, "visitors") + "…", 15, Sham.GOLD_LIGHT, true);
        visitors.setGravity(Gravity.CENTER);
        Ui.add(this, root, visitors, 12);
        // Net.get delivers the result on a background thread. The label therefore starts with an
        // ellipsis placeholder and is rewritten only from ok through runOnUiThread. fail does
        // nothing, so on any failure the placeholder stays.
        Net.get("https://api.shop.example/api/visitors", new Net.Cb() {
            public void ok(String body) {
                // Net.num returns -1 when the key is missing or unparsable, and a negative value
                // keeps the ellipsis. Otherwise the count is truncated to a whole number: a body
                // whose value is 1234.7 shows 1234.
                final double v = Net.num(body, "value");
                runOnUiThread(() -> visitors.setText(Lang.t(MainActivity.this, "visitors")
                        + (v >= 0 ? String.valueOf((long) v) : "…")));
            }
            public void fail() {}
        });

        String name = Store.getName(this);
        // An empty stored name gives the generic greeting. Otherwise the name is appended to the
        // hello_name prefix and followed by a wave emoji.
        String hello = name.isEmpty() ? Lang.t(this, "hello")
                : Lang.t(this, "hello_name") + name + " 👋";
        Ui.add(this, root, Ui.text(this, hello, 22, Ui.TEXT, true), 22);

        // الخدمات — الرصيد أولاً
        service(root, Lang.t(this, "svc_balance"), Lang.t(this, "svc_balance_sub"), BalanceActivity.class);
        service(root, Lang.t(this, "svc_gift"), Lang.t(this, "svc_gift_sub"), GiftActivity.class);
        service(root, Lang.t(this, "svc_bills"), Lang.t(this, "svc_bills_sub"), BillsActivity.class);
        // مخالفات المرور
        trafficService(root);
        service(root, Lang.t(this, "svc_reminders"), Lang.t(this, "svc_reminders_sub"), RemindersActivity.class);
        service(root, Lang.t(this, "svc_offers"), Lang.t(this, "svc_offers_sub"), OffersActivity.class);
        service(root, Lang.t(this, "svc_rewards"), Lang.t(this, "svc_rewards_sub"), RewardsActivity.class);
        service(root, Lang.t(this, "svc_referral"), Lang.t(this, "svc_referral_sub"), ReferralActivity.class);
        service(root, Lang.t(this, "svc_prices"), Lang.t(this, "svc_prices_sub"), PricesActivity.class);
        service(root, Lang.t(this, "svc_games"), Lang.t(this, "svc_games_sub"), TopUpActivity.class);
        service(root, Lang.t(this, "svc_syria"), Lang.t(this, "svc_syria_sub"), SyriaActivity.class);
        // فيديوهات شروحات
        service(root, Lang.t(this, "svc_video"), Lang.t(this, "svc_video_sub"), VideoActivity.class);
        service(root, Lang.t(this, "svc_orders"), Lang.t(this, "svc_orders_sub"), OrdersActivity.class);
        service(root, Lang.t(this, "svc_account"), Lang.t(this, "svc_account_sub"), AccountActivity.class);
        service(root, Lang.t(this, "svc_support"), Lang.t(this, "svc_support_sub"), SupportActivity.class);

        Ui.add(this, root, Sham.divider(this), 22);
        TextView cities = Ui.text(this, Lang.t(this, "cities"), 14, Ui.MUTED, false);
        cities.setGravity(Gravity.CENTER);
        Ui.add(this, root, cities, 4);
        TextView web = Ui.text(this, "🌐 https://shop.example • " + Lang.t(this, "version"), 14, Sham.GOLD_LIGHT, true);
        web.setGravity(Gravity.CENTER);
        // Tapping the footer line opens the site through Ui.openWebsite, not through a link span
        // in the text.
        web.setOnClickListener(v -> Ui.openWebsite(this));
        Ui.add(this, root, web, 14);
        // شريط زخرفي في التذييل
        Ui.add(this, root, Sham.ribbon(this), 12);
    }

    /** خانة بحث ذكي: سطر النص ثم أزرار نتائج تفتح الخدمة */
    private void searchBox(LinearLayout root) {
        // The results container sits directly below the input. It is rebuilt on every text change
        // from the keyword table below.
        EditText q = Ui.input(this, Lang.t(this, "search_hint"), InputType.TYPE_CLASS_TEXT);
        Ui.add(this, root, q, 14);
        LinearLayout results = new LinearLayout(this);
        results.setOrientation(LinearLayout.VERTICAL);
        Ui.add(this, root, results, 6);
        // قاموس كلمات مفتاحية → خدمة
        final Object[][] idx = {
            {"رصيد سيرياتيل MTN زين شحن balance", Lang.t(this, "svc_balance"), BalanceActivity.class},
            {"فواتير كهرباء نت bills", Lang.t(this, "svc_bills"), BillsActivity.class},
            {"مخالفات مرور سيارة غرامة traffic fines", Lang.t(this, "svc_traffic"), BillsActivity.class, "traffic"},
            {"ألعاب شحن ألعاب games pubg", Lang.t(this, "svc_games"), TopUpActivity.class},
            {"ذهب دولار أسعار gold", Lang.t(this, "svc_prices"), PricesActivity.class},
            {"محافظات سوريا صور syria", Lang.t(this, "svc_syria"), SyriaActivity.class},
            {"فيديو شرح video", Lang.t(this, "svc_video"), VideoActivity.class},
            {"عروض offers", Lang.t(this, "svc_offers"), OffersActivity.class},
            {"دعم support", Lang.t(this, "svc_support"), SupportActivity.class},
        };
        // Each row of idx holds a space-separated keyword string, a translated button label, the
        // activity to open and, for traffic fines, the "type" extra that the traffic card also
        // sends. The labels are resolved once, when the search box is built.
        q.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing first means every change, including deleting all the text, removes
                // stale result buttons before any new ones are added.
                results.removeAllViews();
                // Matching is a case-insensitive substring test of the trimmed query against a
                // row's whole keyword string. A query can therefore span words, and several rows
                // can match. For example, " PUBG" becomes "pubg" and yields only the games button.
                String t = s.toString().trim().toLowerCase();
                if (t.isEmpty()) return;
                for (Object[] row : idx) {
                    String keys = ((String) row[0]).toLowerCase();
                    if (keys.contains(t) || (t.length() > 1 && ((String) row[0]).contains(t))) {
                        Button b = Ui.secondary(MainActivity.this, (String) row[1]);
                        // The target and type are copied into final locals so each button's
                        // lambda keeps its own row's activity and extra.
                        final Class<?> dest = (Class<?>) row[2];
                        final String type = row.length > 3 ? (String) row[3] : null;
                        b.setOnClickListener(v -> startActivity(
                                new Intent(MainActivity.this, dest).putExtra("type", type)));
                        Ui.add(MainActivity.this, results, b, 8);
                    }
                }
            }
            public void afterTextChanged(Editable s) {}
        });
    }

    /** زر المخالفات: يفتح BillsActivity على وضع المخالفات */
    private void trafficService(LinearLayout root) {
        // Built like a service card but without the arrow row. Its intent carries a "type" extra
        // set to "traffic" for BillsActivity.
        LinearLayout c = Ui.card(this);
        c.addView(Ui.text(this, Lang.t(this, "svc_traffic"), 20, Ui.TEXT, true));
        Ui.add(this, c, Ui.text(this, Lang.t(this, "svc_traffic_sub"), 15, Ui.MUTED, false), 4);
        c.setOnClickListener(v -> {
            Intent i = new Intent(this, BillsActivity.class);
            i.putExtra("type", "traffic");
            startActivity(i);
        });
        Ui.add(this, root, c, 14);
    }

    /**
     * Appends one tappable card: a horizontal row with the name taking all spare width (width 0,
     * weight 1) and a chevron, then the subtitle beneath. A tap starts the target with a plain
     * intent.
     */
    private void service(LinearLayout root, String name, String sub, final Class<?> target) {
        LinearLayout c = Ui.card(this);
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Setting the row direction from Ui.dir makes the name and chevron swap sides in step with
        // the chevron glyph chosen through Lang.isRtl.
        row.setLayoutDirection(Ui.dir(this));
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.addView(Ui.text(this, name, 20, Ui.TEXT, true),
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        row.addView(Ui.text(this, Lang.isRtl(this) ? "‹" : "›", 30, Sham.GOLD_LIGHT, true));
        c.addView(row);
        Ui.add(this, c, Ui.text(this, sub, 15, Ui.MUTED, false), 4);
        c.setOnClickListener(v -> startActivity(new Intent(this, target)));
        Ui.add(this, root, c, 14);
    }
}
