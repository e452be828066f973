/*
 * Lets the user pick a mobile operator and a top-up value, enter a phone number and hand the
 * choice to CheckoutActivity. operatorKey and amount hold the current selection, and each button
 * click updates one of them and calls render() to refresh the summary. checkout() validates the
 * phone and packs everything into Intent extras.
 */
package com.ralterix.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class BalanceActivity extends Activity {

    /**
     * These defaults match the first operator button and the 1100 entry of
     * Catalog.BALANCE_AMOUNTS, so the summary and checkout are valid before any tap.
     */
    private String operatorKey = "syriatel";
    private long amount = 1100;
    private TextView summary;
    private EditText phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = Ui.page(this);
        page.addView(Ui.header(this, Lang.t(this, "balance_title"), Lang.t(this, "balance_sub")));

        Ui.add(this, page, Ui.demoBanner(this), 16);

        final String[] operators = {"syriatel", "mtn"};
        for (int i = 0; i < operators.length; i++) {
            // op serves both as the stored operator key and as the Lang key for the button label.
            final String op = operators[i];
            Button b = Ui.secondary(this,
                    (op.equals("syriatel") ? "🔴  " : "🟡  ") + Lang.t(this, op));
            b.setOnClickListener(v -> { operatorKey = op; render(); });
            Ui.add(this, page, b, 12);
        }

        Ui.add(this, page, Ui.text(this, Lang.t(this, "phone"), 16, Ui.TEXT, true), 20);
        phone = Ui.input(this, "09xxxxxxxx", InputType.TYPE_CLASS_PHONE);
        phone.setText(Store.getPhone(this));
        Ui.add(this, page, phone, 8);

        Ui.add(this, page, Ui.text(this, Lang.t(this, "balance_amount"), 19, Ui.TEXT, true), 22);
        // لكل قيمة تسديد نعرض الرصيد المقابل لها (× 10 ÷ 11) وسعرها.
        for (final long r : Catalog.BALANCE_AMOUNTS) {
            // The label shows the credit and the price. For example, 1100 gives 1100 * 10 / 11 =
            // 1000 units priced at 1100. Integer division would truncate, but every listed value
            // divides evenly (110 gives 100, 550 gives 500).
            Button b = Ui.secondary(this,
                    "💵  " + (r * 10 / 11) + " " + Lang.t(this, "balance_units") + " — " + Ui.money(r));
            b.setOnClickListener(v -> { amount = r; render(); });
            Ui.add(this, page, b, 10);
        }

        summary = Ui.text(this, "", 17, Ui.GOLD, true);
        Ui.add(this, page, summary, 20);

        Button continueBtn = Ui.primary(this, Lang.t(this, "continue_pay"));
        continueBtn.setOnClickListener(v -> checkout());
        Ui.add(this, page, continueBtn, 14);

        render();
    }

    private void render() {
        summary.setText(Lang.t(this, "selected") + Lang.t(this, operatorKey) + " • " + Ui.money(amount));
    }

    private void checkout() {
        String number = phone.getText().toString().trim();
        // This is only a length check: under 9 characters after trimming is rejected, with no
        // check on digits or prefix.
        if (number.length() < 9) {
            Toast.makeText(this, Lang.t(this, "enter_phone"), Toast.LENGTH_LONG).show();
            return;
        }
        Intent i = new Intent(this, CheckoutActivity.class);
        i.putExtra("title", Lang.t(this, "balance_of") + Lang.t(this, operatorKey));
        i.putExtra("detail", Lang.t(this, "number_label") + number);
        i.putExtra("amount", amount);
        // itemId joins the operator and the credit, e.g. syriatel with 1100 gives syriatel_1000.
        // The same phone is also sent as target.
        i.putExtra("itemId", operatorKey + "_" + (amount * 10 / 11));
        i.putExtra("phone", number);
        i.putExtra("target", number);
        startActivity(i);
    }
}
