/*
 * Builds the account screen in code. Name and phone fields are prefilled from Store and written
 * back when Save is tapped. One button is shown per entry in Lang.CODES, with the active language
 * drawn as the primary button. Wallet, website and version rows are informational only. Choosing
 * another language stores it and rebuilds the activity so every label is looked up again.
 */
package com.ralterix.app;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

public class AccountActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = Ui.page(this);
        page.addView(Ui.header(this, Lang.t(this, "account_title"), Lang.t(this, "account_sub")));

        Ui.add(this, page, Ui.demoBanner(this), 16);

        Ui.add(this, page, Ui.text(this, Lang.t(this, "name"), 16, Ui.TEXT, true), 20);
        final EditText name = Ui.input(this, Lang.t(this, "name_hint"), InputType.TYPE_CLASS_TEXT);
        name.setText(Store.getName(this));
        Ui.add(this, page, name, 8);

        Ui.add(this, page, Ui.text(this, Lang.t(this, "phone"), 16, Ui.TEXT, true), 16);
        final EditText phone = Ui.input(this, "09xxxxxxxx", InputType.TYPE_CLASS_PHONE);
        phone.setText(Store.getPhone(this));
        Ui.add(this, page, phone, 8);

        Button save = Ui.primary(this, Lang.t(this, "save"));
        save.setOnClickListener(v -> {
            // Values are trimmed before storing, and nothing else is checked: an empty field is
            // saved as an empty string. The checkout screens, by contrast, reject phones shorter
            // than 9 characters.
            Store.setName(this, name.getText().toString().trim());
            Store.setPhone(this, phone.getText().toString().trim());
            Toast.makeText(this, Lang.t(this, "saved"), Toast.LENGTH_SHORT).show();
        });
        Ui.add(this, page, save, 20);

        Ui.add(this, page, Ui.text(this, "🌐  " + Lang.t(this, "language"), 19, Ui.TEXT, true), 26);
        Ui.add(this, page, Ui.text(this, Lang.t(this, "language_hint"), 14, Ui.MUTED, false), 4);
        // NAMES is read at the same index as CODES, so both arrays must stay in the same order and
        // NAMES must be at least as long.
        for (int i = 0; i < Lang.CODES.length; i++) {
            final String code = Lang.CODES[i];
            // The active language gets the primary style with a filled dot; every other language
            // gets the secondary style with an empty dot.
            Button b = code.equals(Lang.code(this))
                    ? Ui.primary(this, "●  " + Lang.NAMES[i])
                    : Ui.secondary(this, "○  " + Lang.NAMES[i]);
            b.setOnClickListener(v -> {
                // Tapping the active language does nothing. Otherwise recreate() reruns onCreate
                // so every Lang.t lookup uses the new code.
                if (!code.equals(Lang.code(this))) {
                    Lang.set(this, code);
                    recreate();
                }
            });
            Ui.add(this, page, b, 10);
        }

        LinearLayout walletCard = Ui.card(this);
        walletCard.addView(Ui.text(this, Lang.t(this, "wallet"), 19, Ui.TEXT, true));
        Ui.add(this, walletCard, Ui.text(this, Lang.t(this, "wallet_note"), 15, Ui.MUTED, false), 6);
        Ui.add(this, page, walletCard, 22);

        Ui.add(this, page, Ui.websiteCard(this), 22);

        Ui.add(this, page, Ui.text(this, Lang.t(this, "app_name") + " • " + Lang.t(this, "version"), 14, Ui.MUTED, false), 24);
    }
}
