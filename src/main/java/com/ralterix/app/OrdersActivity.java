/*
 * Lists the orders returned by Store.orders as cards below a header and the demo banner. When
 * there are none, it shows a single muted message instead.
 */
package com.ralterix.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import java.util.List;

public class OrdersActivity extends Activity {
    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        LinearLayout page = Ui.page(this);
        page.addView(Ui.header(this, Lang.t(this, "orders_title"), Lang.t(this, "orders_sub")));
        Ui.add(this, page, Ui.demoBanner(this), 16);

        List<Store.Order> all = Store.orders(this);
        // The early return makes the empty-state message the last view. When orders exist, no such
        // message is added.
        if (all.isEmpty()) {
            Ui.add(this, page, Ui.text(this, Lang.t(this, "no_orders"), 17, Ui.MUTED, false), 24);
            return;
        }
        for (Store.Order o : all) {
            LinearLayout c = Ui.card(this);
            c.addView(Ui.text(this, "🧾  " + o.title, 19, Ui.TEXT, true));
            Ui.add(this, c, Ui.text(this, o.detail, 15, Ui.MUTED, false), 4);
            // The amount is formatted by Ui.money and shown next to the order id. The line below
            // pairs the date with the demo word.
            Ui.add(this, c, Ui.text(this, Ui.money(o.amount) + "  •  " + o.id, 16, Ui.GOLD, true), 8);
            Ui.add(this, c, Ui.text(this, o.date + "  •  " + Lang.t(this, "demo_word"), 14, Ui.MUTED, false), 4);
            Ui.add(this, page, c, 14);
        }
    }
}
