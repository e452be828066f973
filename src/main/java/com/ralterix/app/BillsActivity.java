/*
 * Handles bill payment for three bill types. The user picks a type and enters a subscription or
 * plate number. A local demo inquiry then derives a due amount from that text, and the user
 * continues to CheckoutActivity. billKey and demoAmount are the shared state: selectType
 * reconfigures the input and clears demoAmount, an edit of the number clears it too, and inquire
 * sets it. checkout refuses to proceed while demoAmount is zero. No network call is made here.
 */
package com.ralterix.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class BillsActivity extends Activity {

    private String billKey = "bill_electricity";
    private TextView fieldLabel;
    private EditText subscription;
    private Button inquireBtn;
    private TextView result;
    /**
     * Zero means no inquiry has been made for the current type and number, and checkout blocks
     * until it is positive.
     */
    private long demoAmount = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = Ui.page(this);
        page.addView(Ui.header(this, Lang.t(this, "bills_title"), Lang.t(this, "bills_sub")));

        Ui.add(this, page, Ui.demoBanner(this), 16);

        String[][] types = {
                {"bill_electricity", "💡  "},
                {"bill_internet", "📶  "},
                {"bill_traffic", "🚦  "}
        };
        for (int i = 0; i < types.length; i++) {
            final String choice = types[i][0];
            Button b = Ui.secondary(this, types[i][1] + Lang.t(this, choice));
            b.setOnClickListener(v -> selectType(choice));
            Ui.add(this, page, b, 12);
        }

        fieldLabel = Ui.text(this, Lang.t(this, "subscription"), 16, Ui.TEXT, true);
        Ui.add(this, page, fieldLabel, 20);
        subscription = Ui.input(this, Lang.t(this, "subscription_hint"), InputType.TYPE_CLASS_NUMBER);
        Ui.add(this, page, subscription, 8);
        // An edited number has not been inquired, so the amount found for the old one is dropped.
        subscription.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
            public void onTextChanged(CharSequence s, int a, int b, int c) { demoAmount = 0L; }
            public void afterTextChanged(Editable s) {}
        });

        inquireBtn = Ui.secondary(this, Lang.t(this, "inquire"));
        inquireBtn.setOnClickListener(v -> inquire());
        Ui.add(this, page, inquireBtn, 14);

        result = Ui.text(this, "", 17, Ui.GOLD, true);
        Ui.add(this, page, result, 18);

        // عند طلب المخالفات المرورية تُفتح مختارةً.
        if ("traffic".equals(getIntent().getStringExtra("type"))) {
            // Must run after fieldLabel, subscription, inquireBtn and result exist, because
            // selectType writes to all four.
            selectType("bill_traffic");
        }

        Button continueBtn = Ui.primary(this, Lang.t(this, "continue_pay"));
        continueBtn.setOnClickListener(v -> checkout());
        Ui.add(this, page, continueBtn, 14);
    }

    private void selectType(String key) {
        billKey = key;
        // Switching type discards any earlier inquiry, so an amount found for one type cannot be
        // paid under another.
        demoAmount = 0L;
        boolean isTraffic = "bill_traffic".equals(key);
        fieldLabel.setText(Lang.t(this, isTraffic ? "plate" : "subscription"));
        subscription.setHint(Lang.t(this, isTraffic ? "plate_hint" : "subscription_hint"));
        // Plates accept text, while subscription numbers use the numeric keyboard.
        subscription.setInputType(isTraffic
                ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_NUMBER);
        inquireBtn.setText(Lang.t(this, isTraffic ? "inquire_traffic" : "inquire"));
        result.setText(Lang.t(this, "chosen_type") + Lang.t(this, key));
    }

    private void inquire() {
        String value = subscription.getText().toString().trim();
        // Values shorter than 4 characters are rejected, with a message chosen by whether the type
        // is traffic.
        if (value.length() < 4) {
            Toast.makeText(this, Lang.t(this, "bill_traffic".equals(billKey) ? "enter_plate" : "enter_subscription"), Toast.LENGTH_LONG).show();
            return;
        }
        // عرض تجريبي: مبلغ ثابت لكل رقم (نفس الرقم يُظهر نفس المبلغ).
        demoAmount = 35000 + Math.abs(value.hashCode()) % 90000;
        // Before rounding, the value lies in 35000..124999 and is rounded down to a multiple of
        // 500. For example, a remainder of 12345 gives 47345 and then 47000, so results run from
        // 35000 to 124500.
        demoAmount = (demoAmount / 500) * 500;
        result.setText(Lang.t(this, billKey) + Lang.t(this, "bill_for") + value
                + "\n" + Lang.t(this, "due_demo") + Ui.money(demoAmount));
    }

    private void checkout() {
        if (demoAmount <= 0) {
            Toast.makeText(this, Lang.t(this, "inquire_first"), Toast.LENGTH_LONG).show();
            return;
        }
        Intent i = new Intent(this, CheckoutActivity.class);
        i.putExtra("title", Lang.t(this, "pay_of") + Lang.t(this, billKey));
        i.putExtra("detail", ("bill_traffic".equals(billKey)
                ? Lang.t(this, "plate") + ": " : Lang.t(this, "subscription_label")) + subscription.getText().toString().trim());
        i.putExtra("amount", demoAmount);
        // The three keys map to electricity, internet and traffic_fine; any other key would also
        // fall through to traffic_fine.
        i.putExtra("itemId", "bill_electricity".equals(billKey) ? "electricity"
                : "bill_internet".equals(billKey) ? "internet" : "traffic_fine");
        // The phone comes from Store rather than from this screen, while the entered number or
        // plate is sent as target.
        i.putExtra("phone", Store.getPhone(this));
        i.putExtra("target", subscription.getText().toString().trim());
        startActivity(i);
    }
}
