/*
 * Builds the help screen as one scrolling page: header, banner and website card, then an email
 * card and a WhatsApp card, then five FAQ cards. Contact cards start external apps through
 * intents, and any failure, such as no app to handle the intent, is caught and ignored.
 */
package com.ralterix.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;

public class SupportActivity extends Activity {
    @Override protected void onCreate(Bundle s) {
        super.onCreate(s);
        LinearLayout root = Ui.page(this);
        root.addView(Ui.header(this, Lang.t(this,"support_title"), Lang.t(this,"faq_title")));
        Ui.add(this, root, Ui.demoBanner(this), 16);
        Ui.add(this, root, Ui.websiteCard(this), 16);

        LinearLayout emailCard = Ui.card(this);
        emailCard.addView(Ui.text(this, Lang.t(this,"support_email"), 17, Sham.GOLD_LIGHT, true));
        emailCard.setOnClickListener(v -> { try { startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@help.example"))); } catch (Exception e) {} });
        Ui.add(this, root, emailCard, 14);

        LinearLayout wa = Ui.card(this);
        // The number must have 7 to 15 digits once non-digits are stripped. Otherwise the card
        // shows the "soon" text and gets no click listener.
        boolean waOk = Api.WHATSAPP_NUMBER.replaceAll("[^0-9]","").matches("[0-9]{7,15}");
        wa.addView(Ui.text(this, Lang.t(this, waOk ? "support_whatsapp" : "support_whatsapp_soon"), 17, Sham.GOLD_LIGHT, true));
        // The wa.me link is built from the same digit-stripped number checked above.
        if (waOk) wa.setOnClickListener(v -> { try { startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/"+Api.WHATSAPP_NUMBER.replaceAll("[^0-9]","")))); } catch (Exception e) {} });
        Ui.add(this, root, wa, 14);

        faq(root, Lang.t(this,"faq1_q"), Lang.t(this,"faq1_a"));
        faq(root, Lang.t(this,"faq2_q"), Lang.t(this,"faq2_a"));
        faq(root, Lang.t(this,"faq3_q"), Lang.t(this,"faq3_a"));
        faq(root, Lang.t(this,"faq4_q"), Lang.t(this,"faq4_a"));
        faq(root, Lang.t(this,"faq5_q"), Lang.t(this,"faq5_a"));
    }

    /**
     * One card holds the question in bold with a prefix icon and the muted answer 6 dp below it.
     */
    private void faq(LinearLayout root, String q, String answer) {
        LinearLayout c = Ui.card(this);
        c.addView(Ui.text(this, "❔  " + q, 18, Ui.TEXT, true));
        Ui.add(this, c, Ui.text(this, answer, 15, Ui.MUTED, false), 6);
        Ui.add(this, root, c, 14);
    }
}
