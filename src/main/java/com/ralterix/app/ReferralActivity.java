/*
 * Shows the user's referral code from Store and a button that shares an invite message containing
 * the code through the system share chooser.
 */
package com.ralterix.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ReferralActivity extends Activity {
    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        LinearLayout page = Ui.page(this);
        page.addView(Ui.header(this, Lang.t(this, "referral_title"), Lang.t(this, "referral_sub")));
        Ui.add(this, page, Ui.demoBanner(this), 16);

        LinearLayout c = Ui.card(this);
        c.addView(Ui.text(this, Lang.t(this, "your_code"), 17, Ui.MUTED, false));
        // The code is read from Store when the page is built. The share handler reads it again at
        // tap time instead of reusing this view's text.
        TextView code = Ui.text(this, Store.referralCode(this), 32, Ui.GOLD, true);
        code.setGravity(Gravity.CENTER);
        Ui.add(this, c, code, 10);
        Ui.add(this, page, c, 18);

        Button share = Ui.primary(this, Lang.t(this, "share_invite"));
        share.setOnClickListener(v -> {
            // ACTION_SEND with text/plain, wrapped in createChooser, lets the user pick any app
            // that accepts plain text. The chooser is titled with the same share_invite label.
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, Lang.t(this, "invite_text") + Store.referralCode(this));
            startActivity(Intent.createChooser(i, Lang.t(this, "share_invite")));
        });
        Ui.add(this, page, share, 18);
    }
}
