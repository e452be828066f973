/*
 * Checks that each purchase screen refuses bad input and otherwise starts Checkout with the right
 * extras. Every test opens one screen, selects options and types through Screen, then calls pay,
 * which taps the continue button and returns the started intent, or null when the screen refused.
 * Bill amounts are computed locally from the number, so one test checks their formula, range and
 * stability, and when they are cleared.
 */
package com.ralterix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Each purchase screen refuses its bad input, then opens Checkout with the order. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** Taps the screen's continue button and returns the Checkout intent it started, if any. */
    private static Intent pay(Activity a) {
        Screen.tap(a, Lang.t(a, "continue_pay"));
        Intent i = shadowOf(a).getNextStartedActivity();
        if (i != null) assertEquals(CheckoutActivity.class.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void balanceRefusesShortPhoneThenSendsOperatorAmountAndPhone() {
        Activity a = Screen.open(BalanceActivity.class);
        Screen.tap(a, "🟡  " + Lang.t(a, "mtn"));
        // The 5500 chip is sent with the item id "mtn_5000", as the assertions below show.
        Screen.tap(a, Ui.money(5500));
        Screen.type(a, 0, "09912345");
        // Eight digits are refused; the toast asks for a phone number.
        assertNull(pay(a));
        assertEquals(Lang.t(a, "enter_phone"), ShadowToast.getTextOfLatestToast());

        Screen.type(a, 0, "0991234567");
        Intent i = pay(a);
        assertEquals(Lang.t(a, "balance_of") + Lang.t(a, "mtn"), i.getStringExtra("title"));
        assertEquals(Lang.t(a, "number_label") + "0991234567", i.getStringExtra("detail"));
        assertEquals(5500, i.getLongExtra("amount", 0));
        assertEquals("mtn_5000", i.getStringExtra("itemId"));
        assertEquals("0991234567", i.getStringExtra("phone"));
        assertEquals("0991234567", i.getStringExtra("target"));
    }

    @Test
    public void giftRefusesShortRecipientThenSendsStoredPhoneRecipientAndMessage() {
        // The stored phone becomes the payer's phone, separate from the recipient.
        Store.setPhone(app, "0944000111");
        Activity a = Screen.open(GiftActivity.class);
        Screen.type(a, 0, "0933 22");
        assertNull(pay(a));
        assertEquals(Lang.t(a, "enter_phone"), ShadowToast.getTextOfLatestToast());

        Screen.type(a, 0, "0933222111");
        Intent plain = pay(a);
        assertEquals(Lang.t(a, "number_label") + "0933222111", plain.getStringExtra("detail"));
        // With no message, the default operator and amount are used: item "syriatel_1000" at 1100.
        assertEquals("syriatel_1000", plain.getStringExtra("itemId"));
        assertEquals(1100, plain.getLongExtra("amount", 0));

        // The message is trimmed before being added to the detail after a bullet.
        Screen.type(a, 1, "  Happy Eid ");
        Intent i = pay(a);
        assertEquals(Lang.t(a, "gift_of") + Lang.t(a, "syriatel"), i.getStringExtra("title"));
        assertEquals(Lang.t(a, "number_label") + "0933222111 • Happy Eid", i.getStringExtra("detail"));
        assertEquals("0944000111", i.getStringExtra("phone"));
        assertEquals("0933222111", i.getStringExtra("target"));
    }

    @Test
    public void billsRefuseShortNumberAndPayingBeforeInquiryThenSendTheInquiredAmount() {
        Activity a = Screen.open(BillsActivity.class);
        Screen.tap(a, Lang.t(a, "bill_internet"));
        Screen.type(a, 0, "123");
        Screen.tap(a, Lang.t(a, "inquire"));
        assertEquals(Lang.t(a, "enter_subscription"), ShadowToast.getTextOfLatestToast());
        Screen.type(a, 0, "55667788");
        // A valid number alone is not enough: paying before an inquiry is refused.
        assertNull(pay(a));
        assertEquals(Lang.t(a, "inquire_first"), ShadowToast.getTextOfLatestToast());

        Screen.tap(a, Lang.t(a, "inquire"));
        // Same formula as the app: for example 35000 + 12345 = 47345, divided and multiplied by
        // 500, gives 47000.
        long due = (35000 + Math.abs("55667788".hashCode()) % 90000) / 500 * 500;
        Screen.find(a, Lang.t(a, "due_demo") + Ui.money(due));
        Intent i = pay(a);
        assertEquals(Lang.t(a, "pay_of") + Lang.t(a, "bill_internet"), i.getStringExtra("title"));
        assertEquals(Lang.t(a, "subscription_label") + "55667788", i.getStringExtra("detail"));
        assertEquals(due, i.getLongExtra("amount", 0));
        assertEquals("internet", i.getStringExtra("itemId"));
        assertEquals("55667788", i.getStringExtra("target"));
    }

    @Test
    public void trafficFinesAskForThePlateAndPayAsTrafficFine() {
        Activity a = Screen.open(BillsActivity.class, new Intent(app, BillsActivity.class).putExtra("type", "traffic"));
        Screen.type(a, 0, "DM1");
        Screen.tap(a, Lang.t(a, "inquire_traffic"));
        assertEquals(Lang.t(a, "enter_plate"), ShadowToast.getTextOfLatestToast());
        Screen.type(a, 0, "DM-4521");
        Screen.tap(a, Lang.t(a, "inquire_traffic"));
        Intent i = pay(a);
        assertEquals(Lang.t(a, "plate") + ": DM-4521", i.getStringExtra("detail"));
        assertEquals("traffic_fine", i.getStringExtra("itemId"));
        assertEquals("DM-4521", i.getStringExtra("target"));
    }

    @Test
    public void demoAmountIsStablePerNumberInItsRangeAndClearedByAnotherTypeOrAnEdit() {
        // Letters, dashes and long numbers are included; each is inquired on two fresh screens,
        // which must give the same amount.
        for (String number : new String[]{"1000", "99999999", "ABCD-7", "7777777777777"}) {
            long first = 0;
            for (int round = 0; round < 2; round++) {
                Activity a = Screen.open(BillsActivity.class);
                Screen.type(a, 0, number);
                Screen.tap(a, Lang.t(a, "inquire"));
                long amount = pay(a).getLongExtra("amount", 0);
                assertEquals(0, amount % 500);
                // The formula keeps the amount in 35000 + 0..89999, floored to a multiple of 500,
                // so at most 124500.
                assertTrue(amount >= 35000 && amount <= 124500);
                if (round == 0) first = amount; else assertEquals(first, amount);
            }
        }
        Activity a = Screen.open(BillsActivity.class);
        Screen.type(a, 0, "1000");
        Screen.tap(a, Lang.t(a, "inquire"));
        // Switching the bill type drops the earlier inquiry.
        Screen.tap(a, Lang.t(a, "bill_electricity"));
        assertNull(pay(a));
        assertEquals(Lang.t(a, "inquire_first"), ShadowToast.getTextOfLatestToast());
        Screen.tap(a, Lang.t(a, "inquire"));
        // Editing the number after an inquiry also drops it, so paying is refused again.
        Screen.type(a, 0, "2000");
        assertNull(pay(a));
    }

    @Test
    public void gameTopUpShowsCoversRefusesShortIdThenSendsPackageAndPlayerId() {
        Store.setPhone(app, "0944000111");
        Activity a = Screen.open(TopUpActivity.class);
        List<ImageView> covers = Screen.views(Screen.root(a), ImageView.class);
        // One cover per game in the catalog, each with a loaded picture.
        assertEquals(Catalog.GAMES.length, covers.size());
        for (ImageView cover : covers) assertNotNull(cover.getDrawable());
        Screen.tap(a, Lang.t(a, "game_pubg"));
        Screen.tap(a, "1800 UC");
        // A three-digit player id is refused.
        Screen.type(a, 0, "123");
        assertNull(pay(a));
        assertEquals(Lang.t(a, "enter_player_id"), ShadowToast.getTextOfLatestToast());

        Screen.type(a, 0, "51234567");
        Screen.type(a, 1, "7");
        Intent i = pay(a);
        assertEquals(Lang.t(a, "topup_of") + Lang.t(a, "game_pubg"), i.getStringExtra("title"));
        assertEquals("1800 UC • ID 51234567 • Server 7", i.getStringExtra("detail"));
        // The 1800 UC package is sent at 405000.
        assertEquals(405000, i.getLongExtra("amount", 0));
        assertEquals("games_topup", i.getStringExtra("itemId"));
        assertEquals("0944000111", i.getStringExtra("phone"));
        // The target joins the game key with the detail, while confirmTarget is only the player
        // id.
        assertEquals("pubg 1800 UC • ID 51234567 • Server 7", i.getStringExtra("target"));
        assertEquals("51234567", i.getStringExtra("confirmTarget"));
        Activity checkout = Screen.open(CheckoutActivity.class, i);
        // Given a confirmTarget, Checkout asks the user to confirm the player id, not a phone.
        Screen.find(checkout, Lang.t(checkout, "confirm_player_id"));
    }
}
