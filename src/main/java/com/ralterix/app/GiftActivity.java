/*
 * Collects a gift top-up (operator, recipient number, optional message and price) and hands it to
 * CheckoutActivity as intent extras. Operator and amount buttons update the fields and call render
 * to refresh the summary line. checkout checks the recipient number and builds the extras, with
 * the stored buyer phone as phone and the recipient as target. No confirmTarget is sent, so
 * CheckoutActivity falls back to target and asks the user to re-type the recipient number.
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

public class GiftActivity extends Activity {
    /**
     * These defaults hold until a button is tapped; render runs at the end of onCreate so the
     * summary shows them immediately.
     */
    private String operatorKey = "syriatel";
    private long amount = 1100L; // 1,100 → فعلياً 1,000 رصيد
    private EditText phone, msg;
    private TextView summary;

    @Override protected void onCreate(Bundle s) {
        super.onCreate(s);
        LinearLayout page = Ui.page(this);
        page.addView(Ui.header(this, Lang.t(this,"gift_title"), Lang.t(this,"gift_sub")));
        Ui.add(this, page, Ui.demoBanner(this), 16);

        for (String op : new String[]{"syriatel","mtn"}) {
            Button b = Ui.secondary(this, (op.equals("syriatel")?"🔴  ":"🟡  ") + Lang.t(this,op));
            b.setOnClickListener(v -> { operatorKey = op; render(); });
            Ui.add(this, page, b, 12);
        }
        Ui.add(this, page, Ui.text(this, Lang.t(this,"gift_phone"), 16, Ui.TEXT, true), 20);
        phone = Ui.input(this, "09xxxxxxxx", InputType.TYPE_CLASS_PHONE);
        Ui.add(this, page, phone, 8);
        Ui.add(this, page, Ui.text(this, Lang.t(this,"gift_msg"), 16, Ui.TEXT, true), 18);
        msg = Ui.input(this, "", InputType.TYPE_CLASS_TEXT);
        Ui.add(this, page, msg, 8);

        Ui.add(this, page, Ui.text(this, Lang.t(this,"balance_amount"), 19, Ui.TEXT, true), 22);
        for (long a : Catalog.BALANCE_AMOUNTS) {
            // The label shows a*10/11 rounded down by integer division: 1100 gives 1000 and 2000
            // gives 1818.
            long effective = a * 10 / 11; Button b = Ui.secondary(this, "💵  " + effective + " " + Lang.t(this,"balance_units") + " — " + Ui.money(a));
            b.setOnClickListener(v -> { amount = a; render(); });
            Ui.add(this, page, b, 10);
        }
        summary = Ui.text(this, "", 17, Ui.GOLD, true);
        Ui.add(this, page, summary, 20);
        Button go = Ui.primary(this, Lang.t(this,"continue_pay"));
        go.setOnClickListener(v -> checkout());
        Ui.add(this, page, go, 14);
        render();
    }

    private void render() {
        summary.setText(Lang.t(this,"selected") + Lang.t(this,operatorKey) + " • " + Ui.money(amount));
    }

    private void checkout() {
        String p = phone.getText().toString().trim();
        // Unlike CheckoutActivity, this length check counts spaces and hyphens as characters.
        if (p.length() < 9) { Toast.makeText(this, Lang.t(this,"enter_phone"), Toast.LENGTH_LONG).show(); return; }
        String m = msg.getText().toString().trim();

        Intent i = new Intent(this, CheckoutActivity.class);
        i.putExtra("title", Lang.t(this,"gift_of") + Lang.t(this,operatorKey));
        i.putExtra("detail", Lang.t(this,"number_label") + p + (m.isEmpty()?"":" • "+m));
        i.putExtra("amount", amount);
        // The item id joins the operator key and the same derived unit count; mtn with 1100 gives
        // "mtn_1000".
        i.putExtra("itemId", operatorKey + "_" + (amount * 10 / 11));
        i.putExtra("phone", Store.getPhone(this));
        i.putExtra("target", p);          // رقم مستلم الهدية
        startActivity(i);
    }
}
