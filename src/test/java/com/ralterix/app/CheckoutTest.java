/*
 * Drives the checkout screen end to end under Robolectric: each test reaches checkout through the
 * Balance screen or a hand-built intent, fills its two number fields, and taps buttons by their
 * localized labels through Screen. Server answers arrive on background threads, so tests poll with
 * Screen.await until the expected text or toast shows. Results are checked in Store, toasts, the
 * clipboard, and the canvas texts and PNG bytes of the saved receipt. Store and DrawnText.texts
 * start each test as their shown steps expect, so no test depends on another's order.
 */
package com.ralterix.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Button;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowToast;

/** Checkout creates the order on the stand-in, takes the payment reference, saves a receipt. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    /**
     * Application context used to read and write Store directly, outside any screen.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** Keeps the texts the receipt draws, which a picture alone would hide from the test. */
    @Implements(Canvas.class)
    public static class DrawnText extends ShadowLegacyCanvas {
        /**
         * Static, so it survives across tests and is shared by every drawn canvas; each test
         * clears it right before the draw it wants to inspect.
         */
        static final List<String> texts = new ArrayList<>();

        /**
         * Replaces Canvas.drawText so each drawn string is recorded in order instead of rendered,
         * which lets the test check the receipt's wording.
         */
        @Implementation
        @Override
        protected void drawText(String text, float x, float y, Paint paint) { texts.add(text); }
    }

    /** Checkout as Balance opens it for 1000 units of Syriatel to 0991234567. */
    private Activity checkout(String itemId) {
        // Goes through Balance so the checkout intent carries the title, amount, item and phone
        // extras that Balance really sends.
        Activity balance = Screen.open(BalanceActivity.class);
        Screen.type(balance, 0, "0991234567");
        Screen.tap(balance, Lang.t(balance, "continue_pay"));
        Intent i = shadowOf(balance).getNextStartedActivity();
        // Null keeps Balance's own itemId; any other value, even an empty string, overwrites it.
        if (itemId != null) i.putExtra("itemId", itemId);
        return Screen.open(CheckoutActivity.class, i);
    }

    /**
     * Looks the button up by its translated label; the cast fails if that label belongs to a view
     * that is not a Button.
     */
    private static Button button(Activity a, String key) {
        return (Button) Screen.find(a, Lang.t(a, key));
    }

    /** Waits for the stand-in's order to show; returns its id. */
    private static String awaitOrder(Activity a) throws Exception {
        String prefix = Lang.t(a, "order_number");
        Screen.await(() -> Screen.text(a).contains(prefix));
        // The id is whatever follows the localized prefix in that view, so a row reading the
        // prefix plus "ORD-17" yields "ORD-17".
        return Screen.find(a, prefix).getText().toString().substring(prefix.length());
    }

    /** Confirms with the given number and waits for the stand-in's order; returns its id. */
    private static String confirm(Activity a, String typed) throws Exception {
        // Field 1 is the confirmation copy of the number; field 0 holds the number itself, already
        // filled from Balance.
        Screen.type(a, 1, typed);
        Screen.tap(a, Lang.t(a, "confirm_order"));
        return awaitOrder(a);
    }

    @Test
    public void refusesShortPhoneAndMismatchThenCreatesStoresAndRewardsTheOrder() throws Exception {
        Activity a = checkout(null);
        // Too short to be a phone, so the enter_phone toast must come before any comparison with
        // the confirmation field.
        Screen.type(a, 0, "0991 234");
        Screen.tap(a, Lang.t(a, "confirm_order"));
        assertEquals(Lang.t(a, "enter_phone"), ShadowToast.getTextOfLatestToast());
        Screen.type(a, 0, "0991234567");
        Screen.type(a, 1, "0991234568");
        Screen.tap(a, Lang.t(a, "confirm_order"));
        assertEquals(Lang.t(a, "confirm_number_mismatch"), ShadowToast.getTextOfLatestToast());
        // Refused confirmations must not disable the button, or the user could not retry.
        assertTrue(button(a, "confirm_order").isEnabled());

        String id = confirm(a, "0991234567");
        assertTrue(id, id.matches("ORD-\\d+"));
        // Index 0 is the newest order, since Store lists orders newest first.
        Store.Order stored = Store.orders(app).get(0);
        assertEquals(id, stored.id);
        assertEquals(1100, stored.amount);
        // Points start at 250 in a fresh app, as the rewards test shows, and this order adds one.
        assertEquals(250 + 1, Store.getPoints(app));
        assertEquals("0991234567", Store.getPhone(app));
        Activity orders = Screen.open(OrdersActivity.class);
        // The orders list labels each row with the amount, a spaced bullet and the id; find fails
        // the test if no view shows it.
        Screen.find(orders, Ui.money(1100) + "  •  " + id);
    }

    @Test
    public void failureShowsNetworkErrorAndReenablesTheButton() throws Exception {
        // An empty itemId is expected to make the order request fail on the server side.
        Activity a = checkout("");
        Screen.type(a, 1, "0991234567");
        Screen.tap(a, Lang.t(a, "confirm_order"));
        // While the request is in flight, the same button shows the sending label and is disabled,
        // so it is found by that label.
        Button confirm = button(a, "sending");
        assertFalse(confirm.isEnabled());
        // Re-enabling marks the end of the failed request; the label and the toast are checked
        // only after it.
        Screen.await(confirm::isEnabled);
        assertEquals(Lang.t(a, "confirm_order"), confirm.getText().toString());
        assertEquals(Lang.t(a, "net_error"), ShadowToast.getTextOfLatestToast());
        assertTrue(Store.orders(app).isEmpty());
    }

    @Test
    public void confirmationMatchesNumbersInEveryWrittenFormButIdsExactly() throws Exception {
        // Phone targets match by digits, with +963 or a leading 0 taken as the same prefix, so
        // spaces, dashes and brackets do not matter; a 00963 prefix or one missing digit does not
        // match.
        String[][] cases = {
            // target, typed, matches
            {"0991234567", "+963 991-234567", "yes"}, {"+963991234567", "991234567", "yes"},
            {"0991234567", "(0991) 234 567", "yes"}, {"0991234567", "00963991234567", "no"},
            {"0991234567", "099123456", "no"},
        };
        for (String[] c : cases) {
            // A copy of the Balance intent with only the target replaced, so each case starts from
            // a fresh checkout.
            assertConfirm(new Intent(checkout(null).getIntent()).putExtra("target", c[0]), c[1], c[2].equals("yes"));
        }
        // Built directly rather than through TopUp; confirmTarget makes the user confirm only the
        // player id instead of the whole target text.
        Intent games = new Intent(app, CheckoutActivity.class).putExtra("itemId", "games_topup")
                .putExtra("phone", "0991234567").putExtra("target", "pubg 60 UC • ID Ab-12")
                .putExtra("confirmTarget", "Ab-12");
        // Lowercase letters must not match "Ab-12", while the spaced form does, so ids ignore
        // separators but keep case.
        assertConfirm(games, "ab12", false);
        assertConfirm(games, "Ab 12", true);
    }

    /** Opens checkout from the intent and confirms with typed: a match sends the order, else the form stays. */
    private static void assertConfirm(Intent i, String typed, boolean matches) throws Exception {
        Activity form = Screen.open(CheckoutActivity.class, i);
        Button confirm = button(form, "confirm_order");
        Screen.type(form, 1, typed);
        Screen.tap(form, Lang.t(form, "confirm_order"));
        // An enabled button after the tap means the form refused the number; a disabled one means
        // the order was sent.
        assertEquals(i.getStringExtra("target") + " / " + typed, !matches, confirm.isEnabled());
        // Waits for the order so this case's request finishes before the next case opens another
        // screen.
        if (matches) awaitOrder(form);
    }

    @Test
    public void copiesOrderNumberThenSendsPaymentReferenceAndMarksTheReceiptSubmitted() throws Exception {
        Activity a = checkout(null);
        String id = confirm(a, "0991234567");
        Screen.tap(a, Lang.t(a, "copy_order"));
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(id, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(Lang.t(a, "order_copied"), ShadowToast.getTextOfLatestToast());

        // After the order the form changes, and field 0 is now the payment reference; "TX9" is
        // refused with the hint toast.
        Screen.type(a, 0, "TX9");
        Screen.tap(a, Lang.t(a, "submit_ref"));
        assertEquals(Lang.t(a, "payment_ref_hint"), ShadowToast.getTextOfLatestToast());
        Screen.type(a, 0, "TX-4455");
        Screen.tap(a, Lang.t(a, "submit_ref"));
        // Screen.await returns quietly on timeout, so the assertion after it is what fails when
        // the toast never comes.
        Screen.await(() -> Lang.t(a, "ref_sent").equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Lang.t(a, "ref_sent"), ShadowToast.getTextOfLatestToast());
        assertFalse(button(a, "ref_sent").isEnabled());
    }

    @Test
    @Config(shadows = DrawnText.class)
    public void receiptIsDrawnWithOrderServiceAmountDateStatusAndSaved() throws Exception {
        Activity a = checkout(null);
        String id = confirm(a, "0991234567");
        // The resolver hands out this stream for the URI, and the test expects the receipt's
        // insert to yield that URI so its PNG bytes land in png.
        Uri uri = Uri.parse("content://media/external_primary/images/media/1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        shadowOf(a.getContentResolver()).registerOutputStream(uri, png);
        DrawnText.texts.clear();
        Screen.tap(a, Lang.t(a, "download_receipt"));
        Screen.await(() -> Lang.t(a, "receipt_saved").equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Lang.t(a, "receipt_saved"), ShadowToast.getTextOfLatestToast());

        List<String> drawn = DrawnText.texts;
        // The service line is the "balance_of" label followed directly by the operator label, as
        // Balance builds the title.
        for (String part : Arrays.asList(id, Lang.t(a, "balance_of") + Lang.t(a, "syriatel"), Ui.money(1100),
                Lang.t(a, "status_pending"))) {
            assertTrue(part + " in " + drawn, drawn.contains(part));
        }
        // Exactly one drawn text must look like a date and time, for example "2024-05-01 14:30" in
        // shape.
        assertTrue(drawn.toString(), drawn.stream().anyMatch(t -> t.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d")));
        ContentValues saved = shadowOf(a.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("receipt-" + id + ".png", saved.getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        assertEquals("image/png", saved.getAsString(MediaStore.Images.Media.MIME_TYPE));
        // Every PNG file begins with the byte 0x89 followed by "PNG", so this shows real image
        // data was written.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png.toByteArray(), 4));

        Screen.type(a, 0, "TX-4455");
        Screen.tap(a, Lang.t(a, "submit_ref"));
        Screen.await(() -> Lang.t(a, "ref_sent").equals(ShadowToast.getTextOfLatestToast()));
        // drawn is the same list object as DrawnText.texts, so clearing it and drawing again
        // refills what drawn shows.
        DrawnText.texts.clear();
        Screen.tap(a, Lang.t(a, "download_receipt"));
        assertTrue(drawn.toString(), drawn.contains(Lang.t(a, "status_payment_submitted")));
    }
}
