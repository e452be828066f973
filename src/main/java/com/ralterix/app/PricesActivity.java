/*
 * Shows local currency buy/sell rates and derived gold prices fetched as JSON from the server.
 * load clears the shared box container, shows a loading row and sends the request. The callback
 * checks each currency with pair and posts renderLocal to the UI thread, or shows a fallback row
 * on any failure. The refresh button just calls load again.
 */
package com.ralterix.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * أسعار العملات والذهب في السوق المحلية:
 * تُجلب من واجهة الخادم (rates و goldOunceUsd).
 * يُتحقّق من معقولية كل سعر؛ ما لا يتوفر لا يُعرض.
 */
public class PricesActivity extends Activity {
    /**
     * The container that load, renderLocal, row and stamp all write into. Every redraw starts by
     * clearing it.
     */
    private LinearLayout box;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        LinearLayout page = Ui.page(this);
        page.addView(Ui.header(this, Lang.t(this, "prices_title"), Lang.t(this, "local_market")));
        box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        Ui.add(this, page, box, 16);
        Button r = Ui.secondary(this, Lang.t(this, "refresh"));
        r.setOnClickListener(v -> load());
        Ui.add(this, page, r, 14);
        Ui.add(this, page, Ui.text(this, Lang.t(this, "prices_source"), 14, Ui.MUTED, false), 16);
        Ui.add(this, page, Ui.text(this, Lang.t(this, "prices_note"), 14, Ui.MUTED, false), 8);
        load();
    }

    private void load() {
        // Each load clears box before adding the loading row, and each response clears it again.
        // With repeated refreshes, whichever response arrives last stays on screen.
        box.removeAllViews();
        row("⏳ " + Lang.t(this, "loading"));
        Net.get("https://api.shop.example/api/prices", new Net.Cb() {
            public void ok(String body) {
                try {
                    final JSONObject j = new JSONObject(body);
                    final JSONObject rates = j.optJSONObject("rates");
                    // Calling fail() here reuses the callback's own failure path, which posts the
                    // fallback row to the UI thread.
                    if (rates == null) { fail(); return; }
                    final double[] usd = pair(rates, "USD");
                    final double[] eur = pair(rates, "EUR");
                    final double[] tryR = pair(rates, "TRY");
                    final double[] sar = pair(rates, "SAR");
                    // USD is required because renderLocal converts gold prices with its midpoint.
                    // EUR, TRY and SAR may be null and are then simply not shown.
                    if (usd == null) { fail(); return; }
                    final double oz = j.optDouble("goldOunceUsd", -1);
                    // Ounce prices outside 500 to 20000 become -1, which makes renderLocal skip
                    // all the gold rows.
                    final double ozOk = (oz > 500 && oz < 20000) ? oz : -1;
                    runOnUiThread(() -> renderLocal(usd, eur, tryR, sar, ozOk));
                } catch (Exception e) { fail(); }
            }
            public void fail() { runOnUiThread(() -> { box.removeAllViews(); row(Lang.t(PricesActivity.this, "prices_fallback")); }); }
        });
    }

    /** طرف (شراء،بيع) من الخادم مع التحقق من معقولية القيم. */
    private double[] pair(JSONObject rates, String code) {
        JSONObject r = rates.optJSONObject(code);
        if (r == null) return null;
        double buy = r.optDouble("buy", -1), sell = r.optDouble("sell", -1);
        // A missing field defaults to -1 and fails the first test. For example, buy 100 with sell
        // 140 passes, while sell 160 is rejected.
        if (buy <= 0.01 || buy >= 200000 || sell < buy || sell > buy * 1.5) return null;
        return new double[]{buy, sell};
    }

    /** يرسم النتيجة في الواجهة من قيم الخادم (لا يجلب). */
    private void renderLocal(double[] usd, double[] eur, double[] tr, double[] sr, double oz) {
        box.removeAllViews();
        row(Lang.t(this, "local_market"));
        pairRow("usd", usd); pairRow("eur", eur); pairRow("try", tr); pairRow("sar", sr);
        // For example, buy 100 and sell 110 give p = 105.
        double p = (usd[0] + usd[1]) / 2.0; // وسط الشراء والبيع (ل.س)
        if (oz > 0) {
            double gUsd = oz / 31.1035; // سعر غرام عيار 24 بالدولار
            // With an ounce at 2000 USD and 31.1035 grams per troy ounce, a gram costs about 64.30
            // USD. With p = 105 the 24k line shows about 6,751.65, and the 21k line, at 21/24 of
            // that, about 5,907.70.
            row(Lang.t(this, "gold24") + fmt(gUsd * p) + " ل.س");
            row(Lang.t(this, "gold21") + fmt(gUsd * 21.0 / 24.0 * p) + " ل.س");
            row("🌍 أونصة الذهب عالمياً: $" + fmt(oz));
        }
        // stamp runs last so the time sits below all the price rows.
        stamp();
    }

    private void pairRow(String code, double[] bs) {
        if (bs == null) return; // غير متوفرة — لا نختلق
        // Lang's buy_sell string serves as the format pattern and receives the two
        // already-formatted prices.
        row(Lang.t(this, code) + String.format(Locale.US, Lang.t(this, "buy_sell"), fmt(bs[0]), fmt(bs[1])));
    }

    private void stamp() {
        // The time is the device clock at render time, in 24-hour HH:mm form.
        TextView t = Ui.text(this, "🕐 " + Lang.t(this, "updated_at")
                + new SimpleDateFormat("HH:mm", Locale.US).format(new Date()), 14, Ui.MUTED, false);
        Ui.add(this, box, t, 10);
    }

    /**
     * Locale.US fixes comma grouping and a dot decimal whatever the device locale, so 6751.654
     * becomes 6,751.65.
     */
    private String fmt(double v) { return String.format(Locale.US, "%,.2f", v); }

    private void row(String s) {
        LinearLayout c = Ui.card(this);
        c.addView(Ui.text(this, s, 19, Ui.GOLD, true));
        Ui.add(this, box, c, 12);
    }
}
