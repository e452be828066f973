/*
 * Shows a points balance and one button that tries to spend 100 points through Store.redeemPoints.
 * The returned boolean picks the toast text, and render() then re-reads Store.getPoints so the
 * line shows the current balance.
 */
package com.ralterix.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class RewardsActivity extends Activity {
    /**
     * Kept as a field so that render() can rewrite it after each redeem.
     */
    private TextView balance;

    @Override protected void onCreate(Bundle b) {
        super.onCreate(b);
        LinearLayout root = Ui.page(this);
        root.addView(Ui.header(this, Lang.t(this, "svc_rewards"), Lang.t(this, "svc_rewards_sub")));
        Ui.add(this, root, Ui.demoBanner(this), 16);
        LinearLayout card = Ui.card(this);
        balance = Ui.text(this, "⭐", 26, Ui.GOLD, true);
        card.addView(balance);
        TextView earn = Ui.text(this, Lang.t(this, "points_earn"), 16, Ui.MUTED, false);
        Ui.add(this, card, earn, 10);
        Ui.add(this, root, card, 18);
        Button redeem = Ui.primary(this, Lang.t(this, "points_redeem"));
        redeem.setOnClickListener(v -> {
            boolean ok = Store.redeemPoints(this, 100);
            Toast.makeText(this, Lang.t(this, ok ? "points_done" : "points_low"), Toast.LENGTH_LONG).show();
            render();
        });
        Ui.add(this, root, redeem, 18);
        // Replaces the placeholder star text set above, so it must run after balance is assigned.
        render();
    }

    private void render() {
        balance.setText("⭐ " + Lang.t(this, "points_balance") + Store.getPoints(this));
    }
}
