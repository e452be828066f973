/*
 * Offers screen: a header, the demo banner and four tappable cards, each labelled through a
 * translation key and opening a fixed activity.
 */
package com.ralterix.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

public class OffersActivity extends Activity {
    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        LinearLayout page = Ui.page(this);
        page.addView(Ui.header(this, Lang.t(this, "offers_title"), Lang.t(this, "offers_sub")));
        Ui.add(this, page, Ui.demoBanner(this), 16);
        offer(page, "offer1", BalanceActivity.class);
        offer(page, "offer2", BalanceActivity.class);
        offer(page, "offer3", BillsActivity.class);
        offer(page, "offer4", TopUpActivity.class);
    }

    /**
     * key is used only for the Lang.t lookup of the card text. target is started with a plain
     * intent on tap, so offer1 and offer2 both lead to BalanceActivity.
     */
    private void offer(LinearLayout page, String key, final Class<?> target) {
        LinearLayout c = Ui.card(this);
        c.addView(Ui.text(this, Lang.t(this, key), 18, Ui.TEXT, true));
        c.setOnClickListener(v -> startActivity(new Intent(this, target)));
        Ui.add(this, page, c, 14);
    }
}
