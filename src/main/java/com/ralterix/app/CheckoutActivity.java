/*
 * Runs a single purchase from order form to receipt: onCreate reads the item, target and amount
 * from the launching intent and builds the form. submit checks the buyer phone and a re-typed
 * target before calling Api.createOrder, and showCreated then swaps the whole page for a
 * confirmation view. That view lets the user copy the order id, send a payment reference through
 * Api.submitPayment and save a PNG receipt. Receipt fields live in instance state that showCreated
 * fills and the payment callback later updates, so each receipt drawn shows the latest known
 * status. Network callbacks hop back to the UI thread before touching views.
 */
package com.ralterix.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class CheckoutActivity extends Activity {

    private String title, detail;
    private long amount;
    private EditText phoneInput, confirmInput;
    private Button confirm;
    private LinearLayout root;
    /**
     * Set while a createOrder request is in flight so repeated taps on confirm do nothing; both
     * callbacks clear it.
     */
    private boolean sending = false;

    /**
     * target is the number or id the order is for; confirmTarget is what the user must re-type,
     * and it falls back to target when the intent gives none or an empty one.
     */
    private String itemId, target, confirmTarget;

    // بيانات إيصال الدفع (تُجهَّز عند إنشاء الطلب):
    private String receiptService = "";
    /**
     * Holds a translation key rather than text, resolved through Lang.t when the receipt is drawn;
     * it becomes the submitted key when showCreated sees a submitted status or the payment
     * reference call succeeds.
     */
    private String receiptStatusKey = "status_pending";
    /**
     * Replaced by the server createdAt time in showCreated; the default only matters until then.
     */
    private Date receiptDate = new Date();

    @Override protected void onCreate(Bundle s) {
        super.onCreate(s);
        title  = getIntent().getStringExtra("title");
        detail = getIntent().getStringExtra("detail");
        itemId = getIntent().getStringExtra("itemId");
        target = getIntent().getStringExtra("target");
        confirmTarget = getIntent().getStringExtra("confirmTarget");
        if (confirmTarget == null || confirmTarget.isEmpty()) confirmTarget = target;
        amount = getIntent().getLongExtra("amount", 0);
        String phone = getIntent().getStringExtra("phone");
        // An absent or empty phone extra falls back to the stored phone, so the field is
        // pre-filled for a returning buyer.
        if (phone == null || phone.isEmpty()) phone = Store.getPhone(this);

        root = Ui.page(this);
        root.addView(Ui.header(this, Lang.t(this,"checkout_title"), Lang.t(this,"checkout_sub")));

        LinearLayout body = Ui.formPanel(this);
        body.addView(Ui.text(this, title, 24, Ui.TEXT, true));
        Ui.add(this, body, Ui.text(this, detail, 16, Ui.FORM_MUTED, false), 8);
        Ui.add(this, body, Ui.text(this, Lang.t(this,"amount") + Ui.money(amount), 21, Color.parseColor("#FFD34D"), true), 12);
        Ui.add(this, body, Ui.text(this, Lang.t(this,"pay_method"), 15, Ui.FORM_MUTED, false), 6);

        LinearLayout card = Ui.formCard(this);
        card.addView(Ui.formLabel(this, Lang.t(this,"your_phone")));
        phoneInput = Ui.formInput(this, "09xxxxxxxx", InputType.TYPE_CLASS_PHONE);
        phoneInput.setText(phone == null ? "" : phone);
        Ui.add(this, card, phoneInput, 7);

        // تأكيد الرقم/الآيدي قبل الإرسال
        boolean gamesFlow = "games_topup".equals(itemId);
        Ui.add(this, card, Ui.formLabel(this,
                Lang.t(this, gamesFlow ? "confirm_player_id" : "confirm_number")), 16);
        // The target counts as numeric if it is all digits after spaces, plus, parentheses and
        // hyphens are stripped, and then the phone keypad is used; "+963 (987) 654-321" gets the
        // keypad, while an id containing letters keeps the text keyboard.
        boolean numericConfirm = confirmTarget != null
                && confirmTarget.replaceAll("[\\s+()-]", "").matches("[0-9]+");
        confirmInput = Ui.formInput(this,
                Lang.t(this, gamesFlow ? "confirm_player_id_hint" : "confirm_number_hint"),
                numericConfirm ? InputType.TYPE_CLASS_PHONE : InputType.TYPE_CLASS_TEXT);
        Ui.add(this, card, confirmInput, 7);

        Ui.add(this, card, Ui.text(this, Lang.t(this,"checkout_note"), 14, Ui.FORM_MUTED, false), 16);

        confirm = Ui.formPrimary(this, Lang.t(this,"confirm_order"));
        Ui.add(this, card, confirm, 18);
        Button ghost = Ui.formGhost(this, Lang.t(this,"cancel"));
        ghost.setOnClickListener(v -> finish());
        Ui.add(this, card, ghost, 12);
        Ui.add(this, body, card, 22);
        Ui.add(this, root, body, 18);
        confirm.setOnClickListener(v -> submit());
    }

    private void submit() {
        if (sending) return;
        String phone = phoneInput.getText().toString().trim();
        // Nine characters are required once spaces and hyphens are removed; "0987-654" strips to
        // seven characters and is rejected.
        if (phone.replaceAll("[\\s-]", "").length() < 9) {
            Toast.makeText(this, Lang.t(this,"enter_phone"), Toast.LENGTH_LONG).show();
            return;
        }

        // لا نرسل طلباً بلا عنصر أو رقم هدف
        if (itemId == null || target == null || target.isEmpty()) {
            Toast.makeText(this, Lang.t(this,"net_error"), Toast.LENGTH_LONG).show(); return;
        }

        // مطابقة الرقم/الآيدي المؤكَّد بالمُدخَل — وإلا يُرفض الطلب
        String typed = confirmInput.getText().toString().trim();
        // Both sides go through normalizeNumber, so "987654321" typed against a stored
        // "+963987654321" matches, both becoming "0987654321"; non-numeric ids only lose spaces,
        // parentheses and hyphens and must otherwise match exactly, case included.
        if (!normalizeNumber(typed).equals(normalizeNumber(confirmTarget))) {
            confirmInput.setError(Lang.t(this, "confirm_number_mismatch"));
            confirmInput.requestFocus();
            Toast.makeText(this, Lang.t(this, "confirm_number_mismatch"), Toast.LENGTH_LONG).show();
            return;
        }

        // The button is disabled and relabelled before the request; only the failure paths call
        // resetButton, because success replaces the whole page.
        sending = true; confirm.setEnabled(false); confirm.setText(Lang.t(this,"sending"));
        // The phone is saved before the server replies, so it is remembered even if the order then
        // fails.
        Store.setPhone(this, phone);

        // إرسال الطلب إلى الخادم
        Api.createOrder(itemId, phone, target, new Api.Cb() {
            @Override public void ok(JSONObject r) {
                runOnUiThread(() -> {
                    sending = false;
                    JSONObject ord = r.optJSONObject("order");
                    String id = ord == null ? "" : ord.optString("id");
                    // A missing or non-positive server price falls back to the intent amount;
                    // priceSyp 0 with amount 5500 shows 5500.
                    long p = ord == null ? 0 : ord.optLong("priceSyp", 0);
                    // A reply without an order id is treated like a network failure and re-enables
                    // the button for a retry.
                    if (id.isEmpty()) {
                        resetButton();
                        Toast.makeText(CheckoutActivity.this, Lang.t(CheckoutActivity.this,"net_error"), Toast.LENGTH_LONG).show();
                        return;
                    }
                    showCreated(id, phone, p > 0 ? p : amount,
                            ord.optString("label", title),
                            ord.optString("createdAt", ""),
                            ord.optString("status", "pending_payment"));
                });
            }
            @Override public void fail() {
                runOnUiThread(() -> {
                    sending = false; resetButton();
                    Toast.makeText(CheckoutActivity.this, Lang.t(CheckoutActivity.this,"net_error"), Toast.LENGTH_LONG).show();
                });
            }
        });
    }

    // تطبيع رقم للمقارنة فقط: "+963 987-654321" → "0987654321"
    private static String normalizeNumber(String n) {
        // Null becomes the empty string so the caller can compare without null checks.
        if (n == null) return "";
        String d = n.replaceAll("[\\s()-]", "");
        if (d.startsWith("+")) d = d.substring(1);
        // Only two shapes are rewritten: a 12-digit value starting 9639 loses the 963 country code
        // and gains a leading 0, and a bare 9-digit value starting with 9 gets a leading 0.
        // Anything else comes back only stripped.
        if (d.matches("9639[0-9]{8}")) d = "0" + d.substring(3);       // 9639XXXXXXXX
        else if (d.matches("9[0-9]{8}")) d = "0" + d;                  // 9XXXXXXXX
        return d;
    }

    private void resetButton() {
        confirm.setEnabled(true);
        confirm.setText(Lang.t(this,"confirm_order"));
    }

    // رسالة الطلب المؤكد مع رقم الطلب النصي القابل للنسخ، +نقاط، وإيصال PNG
    private void showCreated(String orderId, String phone, long finalAmount,
                             String label, String createdAt, String status) {
        // Receipt fields are captured here because buildReceiptBitmap reads them from instance
        // state, not from parameters; an empty server label falls back to the intent's title and
        // detail.
        receiptService = (label == null || label.isEmpty()) ? title + " • " + detail : label;
        // Any status other than payment_submitted, unknown ones included, shows as pending.
        receiptStatusKey = "payment_submitted".equals(status) ? "status_payment_submitted" : "status_pending";
        receiptDate = parseServerDate(createdAt);

        Store.addOrder(this, orderId, title, detail, finalAmount);
        // Earns one point per thousand of the final amount, rounded down and never less than one:
        // 4500 earns 4 and 800 earns 1.
        Store.addPoints(this, (int) Math.max(1, finalAmount / 1000));
        // Clearing root discards the form, so phoneInput and confirmInput are off screen from here
        // on.
        root.removeAllViews();
        LinearLayout body = Ui.formPanel(this);
        body.addView(Ui.text(this, "✅", 54, Ui.FORM_FOCUS, true));
        Ui.add(this, body, Ui.text(this, Lang.t(this,"order_created"), 26, Ui.TEXT, true), 10);
        Ui.add(this, body, Ui.text(this, Lang.t(this,"order_number") + orderId, 18, Color.parseColor("#FFD34D"), true), 10);
        Ui.add(this, body, Ui.text(this, title + " • " + detail + "\n" + Ui.money(finalAmount), 16, Ui.FORM_MUTED, false), 8);
        String instructions = "";
        Ui.add(this, body, Ui.text(this, instructions.isEmpty() ? Lang.t(this,"pay_instructions_soon") : (instructions + Lang.t(this,"pay_instructions")), 16, Ui.TEXT, false), 14);

        LinearLayout card = Ui.formCard(this);
        Button copy = Ui.formGhost(this, Lang.t(this,"copy_order"));
        copy.setOnClickListener(v -> copyOrderId(orderId));
        card.addView(copy);

        Button receipt = Ui.formPrimary(this, Lang.t(this,"download_receipt"));
        // The receipt is rebuilt on each tap, so it picks up a status changed by a later payment
        // reference.
        receipt.setOnClickListener(v -> saveReceipt(orderId, finalAmount));
        Ui.add(this, card, receipt, 12);

        Ui.add(this, card, Ui.formLabel(this, Lang.t(this,"payment_ref")), 18);
        EditText ref = Ui.formInput(this, Lang.t(this,"payment_ref_hint"), InputType.TYPE_CLASS_TEXT);
        Ui.add(this, card, ref, 7);
        Button submitRef = Ui.formPrimary(this, Lang.t(this,"submit_ref"));
        Ui.add(this, card, submitRef, 14);
        submitRef.setOnClickListener(v -> {
            String t = ref.getText().toString().trim();
            // References shorter than four characters are refused, with the hint text as the
            // message.
            if (t.length() < 4) {
                Toast.makeText(this, Lang.t(this,"payment_ref_hint"), Toast.LENGTH_LONG).show();
                return;
            }
            submitRef.setEnabled(false); submitRef.setText(Lang.t(this,"sending"));
            Api.submitPayment(orderId, phone, t, new Api.Cb() {
                @Override public void ok(JSONObject r) {
                    runOnUiThread(() -> {
                        // Only the status key changes on success; the button stays disabled, which
                        // blocks a second submission from this screen.
                        receiptStatusKey = "status_payment_submitted";
                        submitRef.setText(Lang.t(CheckoutActivity.this,"ref_sent"));
                        Toast.makeText(CheckoutActivity.this, Lang.t(CheckoutActivity.this,"ref_sent"), Toast.LENGTH_LONG).show();
                    });
                }
                @Override public void fail() {
                    runOnUiThread(() -> {
                        // Failure restores the button and its label so the reference can be sent
                        // again.
                        submitRef.setEnabled(true); submitRef.setText(Lang.t(CheckoutActivity.this,"submit_ref"));
                        Toast.makeText(CheckoutActivity.this, Lang.t(CheckoutActivity.this,"net_error"), Toast.LENGTH_LONG).show();
                    });
                }
            });
        });

        Button orders = Ui.formGhost(this, Lang.t(this,"view_orders"));
        orders.setOnClickListener(v -> {
            // The checkout screen finishes after opening the orders list, so Back does not return
            // to this confirmation.
            startActivity(new Intent(this, OrdersActivity.class));
            finish();
        });
        Ui.add(this, card, orders, 22);

        Button home = Ui.formGhost(this, Lang.t(this,"back_home"));
        home.setOnClickListener(v -> finish());
        Ui.add(this, card, home, 12);
        Ui.add(this, body, card, 22);
        root.addView(body);
    }

    private void copyOrderId(String orderId) {
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (cm != null) cm.setPrimaryClip(ClipData.newPlainText("order", orderId));
        Toast.makeText(this, Lang.t(this,"order_copied"), Toast.LENGTH_LONG).show();
    }

    // ════════════════════════ إيصال دفع PNG ════════════════════════

    private Date parseServerDate(String iso) {
        // Tries the millisecond form first, then the plain seconds form, both read as UTC; a null,
        // empty or unparseable value yields the current time instead of an error.
        if (iso != null && !iso.isEmpty()) {
            for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'"}) {
                try {
                    SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
                    f.setTimeZone(TimeZone.getTimeZone("UTC"));
                    return f.parse(iso);
                } catch (Exception ignored) {}
            }
        }
        return new Date();
    }

    private String receiptDateText() {
        // No time zone is set, so the UTC server time is printed in the device's default zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(receiptDate);
    }

    /** يبني إيصال PNG بأقسام النص العربي نفسها المضمَّنة في التطبيق. */
    private Bitmap buildReceiptBitmap(String orderId, long amt) {
        // Fixed 1000 by 1350 pixel canvas with absolute coordinates throughout; the white card
        // leaves a 55-pixel margin on every side.
        final int W = 1000, H = 1350;
        Bitmap bmp = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);

        // الخلفية + بطاقة بيضاء مستديرة
        p.setColor(Color.parseColor("#06281C"));
        c.drawRect(0, 0, W, H, p);
        p.setColor(Color.WHITE);
        c.drawRoundRect(new RectF(55, 55, W - 55, H - 55), 36, 36, p);

        // رأس ذهبي بالاسم وعنوان الإيصال
        p.setColor(Color.parseColor("#FFD34D"));
        // The gold band covers the top of the card from y 55 to 245, behind the two centred title
        // lines at 145 and 205.
        c.drawRect(55, 55, W - 55, 245, p);
        p.setColor(Color.parseColor("#06281C"));
        p.setTextAlign(Paint.Align.CENTER);
        p.setTypeface(Typeface.DEFAULT_BOLD);
        p.setTextSize(64);
        c.drawText("متجر الرصيد", W / 2f, 145, p);
        p.setTextSize(34);
        c.drawText(Lang.t(this,"receipt_title"), W / 2f, 205, p);

        // الموقع
        p.setColor(Color.parseColor("#0A3D2A"));
        p.setTextSize(30);
        c.drawText("shop.example", W / 2f, 315, p);

        // الحقول
        String[][] rows = {
                {Lang.t(this,"order_number").trim(), orderId},
                {Lang.t(this,"receipt_service").trim(), receiptService},
                {Lang.t(this,"amount").trim(), amt > 0 ? Ui.money(amt) : "—"},
                {Lang.t(this,"receipt_date").trim(), receiptDateText()},
                {Lang.t(this,"receipt_status").trim(), Lang.t(this, receiptStatusKey)},
        };
        // Rows start at y 430 and step 150, so the five labels sit at 430, 580, 730, 880 and 1030.
        // Each value is drawn 58 pixels lower, and from the second row on a separator is drawn 58
        // pixels higher, midway through the gap.
        float y = 430;
        for (int i = 0; i < rows.length; i++) {
            if (i > 0) {
                p.setColor(Color.parseColor("#D9E6DE"));
                p.setStrokeWidth(2);
                c.drawLine(120, y - 58, W - 120, y - 58, p);
            }
            // Right alignment at x 880 keeps labels and values flush to the right edge of the card
            // for right-to-left text.
            p.setTextAlign(Paint.Align.RIGHT);
            p.setColor(Color.parseColor("#5B7267"));
            p.setTypeface(Typeface.DEFAULT_BOLD);
            p.setTextSize(32);
            c.drawText(rows[i][0], W - 120, y, p);

            p.setColor(Color.parseColor("#06281C"));
            p.setTextSize(i == 0 ? 40 : 38);
            String val = rows[i][1] == null ? "" : rows[i][1];
            // Long values are shortened until they fit within 740 pixels. Each pass drops the last
            // two characters, which after the first pass include the previous ellipsis, then
            // appends a new one, so each later pass removes one real character. Values of four
            // characters or fewer are drawn as they are.
            while (val.length() > 4 && p.measureText(val) > W - 260) {
                val = val.substring(0, val.length() - 2) + "…";
            }
            c.drawText(val, W - 120, y + 58, p);
            y += 150;
        }

        // تذييل
        p.setTextAlign(Paint.Align.CENTER);
        p.setColor(Color.parseColor("#5B7267"));
        p.setTextSize(30);
        // The footer lines at 1215 and 1265 sit below the last value, which is drawn at 1088.
        c.drawText(Lang.t(this,"receipt_keep"), W / 2f, 1215, p);
        c.drawText("support@shop.example", W / 2f, 1265, p);
        return bmp;
    }

    private void saveReceipt(String orderId, long amt) {
        // Characters other than letters, digits, underscore and hyphen are dropped from the file
        // name: "A/12#3" becomes "A123", and an id with nothing left uses "order".
        String safeId = orderId.replaceAll("[^A-Za-z0-9_-]", "");
        String fileName = "receipt-" + (safeId.isEmpty() ? "order" : safeId) + ".png";
        // The bitmap is drawn on the calling thread before the worker starts, so only compression
        // and writing run off the UI thread.
        Bitmap bmp = buildReceiptBitmap(orderId, amt);
        new Thread(() -> {
            boolean ok = false;
            try {
                // From Android 10 the image goes through MediaStore into Pictures/TopupStore.
                // IS_PENDING hides the entry from other apps during the write and is cleared
                // afterwards, even when compress returned false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentValues cv = new ContentValues();
                    cv.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                    cv.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                    cv.put(MediaStore.Images.Media.RELATIVE_PATH,
                            Environment.DIRECTORY_PICTURES + "/TopupStore");
                    cv.put(MediaStore.Images.Media.IS_PENDING, 1);
                    Uri uri = getContentResolver().insert(
                            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), cv);
                    if (uri != null) {
                        try (OutputStream os = getContentResolver().openOutputStream(uri)) {
                            ok = os != null && bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
                        }
                        cv.clear();
                        cv.put(MediaStore.Images.Media.IS_PENDING, 0);
                        getContentResolver().update(uri, cv, null, null);
                    }
                } else {
                    // Older versions write to the app-specific external pictures folder, creating
                    // it if needed; a null directory leaves ok false.
                    File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    if (dir != null) {
                        if (!dir.exists()) dir.mkdirs();
                        try (OutputStream os = new FileOutputStream(new File(dir, fileName))) {
                            ok = bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
                        }
                    }
                }
            } catch (Exception ignored) {}
            // ok is copied to a final local because the lambda can only capture effectively final
            // values; any exception above leaves it false and selects the failure toast.
            final boolean saved = ok;
            runOnUiThread(() -> Toast.makeText(CheckoutActivity.this,
                    Lang.t(CheckoutActivity.this, saved ? "receipt_saved" : "receipt_failed"),
                    Toast.LENGTH_LONG).show());
        }).start();
    }
}
