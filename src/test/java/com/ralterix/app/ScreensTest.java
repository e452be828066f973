/*
 * Tests screens and helpers that work without the server: orders, rewards, invites, reminders,
 * offers, the governorate slideshow, video, account and language, support, Lang and Net.num. Most
 * tests open a screen through Screen or keep an ActivityController when the same activity must be
 * read again after a change. Several check Store directly, so they rely on a fresh app state per
 * test, such as the starting 250 points.
 */
package com.ralterix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** The screens that work on the device alone. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void ordersListsStoredOrdersNewestFirstOrSaysThereAreNone() {
        Activity empty = Screen.open(OrdersActivity.class);
        Screen.find(empty, Lang.t(empty, "no_orders"));
        Store.addOrder(app, "ORD-7", "First", "to 0991", 1100);
        Store.addOrder(app, "ORD-8", "Second", "to 0992", 5500);
        Activity a = Screen.open(OrdersActivity.class);
        String text = Screen.text(a);
        assertFalse(text.contains(Lang.t(a, "no_orders")));
        // The newer order must come first; second > 0 also needs some text, such as the title,
        // before it.
        int second = text.indexOf(Ui.money(5500) + "  •  ORD-8"), first = text.indexOf(Ui.money(1100) + "  •  ORD-7");
        assertTrue(text, second > 0 && first > second);
        // Each row shows a date and time, then a bullet and the demo word.
        assertTrue(text, text.matches("(?s).*\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d  •  " + Lang.t(a, "demo_word") + ".*"));
    }

    @Test
    public void storeKeepsTheFiftyNewestOrdersFirst() {
        // 51 orders with ids ORD-1 to ORD-51, one over the kept limit.
        for (int i = 1; i <= 51; i++) Store.addOrder(app, "ORD-" + i, "t", "d", i);
        List<Store.Order> orders = Store.orders(app);
        assertEquals(50, orders.size());
        assertEquals("ORD-51", orders.get(0).id);
        // The oldest, ORD-1, is dropped, so ORD-2 is last.
        assertEquals("ORD-2", orders.get(49).id);
    }

    @Test
    public void rewardsRedeemsHundredPointsAndRefusesBelowAHundred() {
        Activity a = Screen.open(RewardsActivity.class);
        // The shown balance is this prefix followed by the points.
        String balance = "⭐ " + Lang.t(a, "points_balance");
        Screen.find(a, balance + "250");
        // 250 minus 100 leaves 150.
        Screen.tap(a, Lang.t(a, "points_redeem"));
        assertEquals(Lang.t(a, "points_done"), ShadowToast.getTextOfLatestToast());
        Screen.find(a, balance + "150");
        Screen.tap(a, Lang.t(a, "points_redeem"));
        // The first tap leaves 50; the second is refused, so the balance stays 50.
        Screen.tap(a, Lang.t(a, "points_redeem"));
        assertEquals(Lang.t(a, "points_low"), ShadowToast.getTextOfLatestToast());
        Screen.find(a, balance + "50");
    }

    @Test
    public void anExactBalanceCanBeRedeemed() {
        // From the starting 250 this leaves exactly 100.
        Store.addPoints(app, -150);
        assertTrue(Store.redeemPoints(app, 100));
        assertEquals(0, Store.getPoints(app));
        // At zero even one point cannot be redeemed.
        assertFalse(Store.redeemPoints(app, 1));
    }

    @Test
    public void inviteShowsTheCodeMadeOnceAndSharesIt() {
        Activity a = Screen.open(ReferralActivity.class);
        String code = Store.referralCode(app);
        // IWD- followed by four digits, the first not zero, so 1000 to 9999.
        assertTrue(code, code.matches("IWD-[1-9]\\d{3}"));
        Screen.find(a, code);
        // A second screen shows the same code, so it is made once and stored.
        Screen.find(Screen.open(ReferralActivity.class), code);
        Screen.tap(a, Lang.t(a, "share_invite"));
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent, which carries the invite text plus the code.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Lang.t(a, "invite_text") + code, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void remindersRefuseAnEmptyFieldThenSaveAndList() {
        // The controller is kept so c.get() returns the same screen after saving, whose list must
        // update in place.
        ActivityController<RemindersActivity> c = Robolectric.buildActivity(RemindersActivity.class).setup();
        Activity a = c.get();
        Screen.find(a, Lang.t(a, "no_reminders"));
        Screen.tap(a, Lang.t(a, "bill_internet"));
        Screen.type(a, 0, "778899");
        // A second field holding only a space is refused, so it is trimmed before the check.
        Screen.type(a, 1, " ");
        Screen.tap(a, Lang.t(a, "reminder_save"));
        assertEquals(Lang.t(a, "enter_subscription"), ShadowToast.getTextOfLatestToast());
        Screen.type(a, 1, "12");
        Screen.tap(a, Lang.t(a, "reminder_save"));
        assertEquals(Lang.t(a, "reminder_saved"), ShadowToast.getTextOfLatestToast());
        // A saved reminder is the bill type, the number and the second field joined with spaced
        // bullets.
        String saved = Lang.t(a, "bill_internet") + " • 778899 • 12";
        assertEquals(List.of(saved), Store.reminders(app));
        Screen.find(c.get(), "⏰ " + saved);
    }

    @Test
    public void offersOpenBalanceBillsAndGameTopUps() {
        Activity a = Screen.open(OffersActivity.class);
        Object[][] offers = {{"offer1", BalanceActivity.class}, {"offer2", BalanceActivity.class},
                {"offer3", BillsActivity.class}, {"offer4", TopUpActivity.class}};
        for (Object[] offer : offers) {
            Screen.tap(a, Lang.t(a, (String) offer[0]));
            assertEquals(((Class<?>) offer[1]).getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void syriaShowsEachGovernorateWrapsBothWaysAndAdvancesBySelf() {
        Activity a = Screen.open(SyriaActivity.class);
        ImageView picture = Screen.views(Screen.root(a), ImageView.class).get(0);
        // The caption shows the name, its second column and the position out of 14.
        Screen.find(a, SyriaActivity.GOV[0][0] + " — " + SyriaActivity.GOV[0][1] + "  (1/14)");
        assertEquals(R.drawable.gov_0, shadowOf(picture.getDrawable()).getCreatedFromResId());
        // Going back from the first wraps to the 14th.
        Screen.tap(a, "⏮  ‹");
        Screen.find(a, SyriaActivity.GOV[13][0] + " — " + SyriaActivity.GOV[13][1] + "  (14/14)");
        assertEquals(R.drawable.gov_13, shadowOf(picture.getDrawable()).getCreatedFromResId());
        // Going forward from the 14th wraps to the first.
        Screen.tap(a, "›  ⏭");
        Screen.find(a, "(1/14)");
        // Robolectric's main looper only moves when told, so after 3400 ms of looper time the
        // slide still has not changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3400));
        Screen.find(a, "(1/14)");
        // At 3500 ms it advances by itself to the second entry and its picture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Screen.find(a, SyriaActivity.GOV[1][0] + " — " + SyriaActivity.GOV[1][1] + "  (2/14)");
        assertEquals(R.drawable.gov_1, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void videoPlaysTheTutorialAndOpensItsAddress() {
        Activity a = Screen.open(VideoActivity.class);
        VideoView video = Screen.views(Screen.root(a), VideoView.class).get(0);
        ShadowVideoView player = shadowOf(video);
        assertEquals("https://shop.example/tutorial.mp4", player.getVideoURIString());
        // Tapping play puts the video view in the started state.
        Screen.tap(a, "▶️");
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        Screen.tap(a, "/tutorial.mp4");
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://shop.example/tutorial.mp4", view.getDataString());
    }

    @Test
    public void accountSavesProfileAndSwitchesLanguageOfEveryScreen() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // Home is stopped while the account screen changes language, then restarted to check it
        // picks up the new language.
        home.pause().stop();
        ActivityController<AccountActivity> c = Robolectric.buildActivity(AccountActivity.class).setup();
        Activity a = c.get();
        // The padded name must be stored trimmed.
        Screen.type(a, 0, " Lina ");
        Screen.type(a, 1, "0991112223");
        Screen.tap(a, Lang.t(a, "save"));
        assertEquals(Lang.t(a, "saved"), ShadowToast.getTextOfLatestToast());
        assertEquals("Lina", Store.getName(app));
        assertEquals("0991112223", Store.getPhone(app));
        // Arabic is the default language, laid out right to left.
        assertEquals(View.LAYOUT_DIRECTION_RTL, Screen.page(a).getLayoutDirection());

        Screen.tap(a, "○  English");
        // After switching, c.get() gives the screen showing the new language, now left to right.
        Activity en = c.get();
        Screen.find(en, "‹ Back");
        Screen.find(en, "●  English");
        assertEquals(View.LAYOUT_DIRECTION_LTR, Screen.page(en).getLayoutDirection());
        // Restarting home must show English texts and the saved name.
        home.restart().start().resume();
        Screen.idle();
        Screen.find(home.get(), "Hello Lina 👋");
        Screen.find(home.get(), "📱  Mobile balance");
        Screen.tap(en, "○  Deutsch");
        Screen.find(c.get(), "Speichern");
        Screen.tap(c.get(), "○  Türkçe");
        Screen.find(c.get(), "Kaydet");
        Screen.tap(c.get(), "○  العربية");
        Screen.find(c.get(), "‹ رجوع");
        assertEquals(View.LAYOUT_DIRECTION_RTL, Screen.page(c.get()).getLayoutDirection());
    }

    @Test
    public void supportMailsSaysWhatsAppIsComingAndAnswersFiveQuestions() {
        Activity a = Screen.open(SupportActivity.class);
        Screen.tap(a, Lang.t(a, "support_email"));
        Intent mail = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@help.example", mail.getDataString());
        // The coming-soon row is the label's parent and has no tap handler.
        View whatsApp = (View) Screen.find(a, Lang.t(a, "support_whatsapp_soon")).getParent();
        assertFalse(whatsApp.hasOnClickListeners());
        for (int i = 1; i <= 5; i++) {
            Screen.find(a, "❔  " + Lang.t(a, "faq" + i + "_q"));
            Screen.find(a, Lang.t(a, "faq" + i + "_a"));
        }
    }

    @Test
    public void langReadsColumnsInCodeOrderFallsBackToArabicAndShowsMissingKeys() {
        // Expected back labels in the order of Lang.CODES; only the first, Arabic, is right to
        // left.
        String[] back = {"‹ رجوع", "‹ Back", "‹ Zurück", "‹ Geri"};
        for (int i = 0; i < Lang.CODES.length; i++) {
            Lang.set(app, Lang.CODES[i]);
            assertEquals(back[i], Lang.t(app, "back"));
            assertEquals(i == 0, Lang.isRtl(app));
        }
        // An unknown code falls back to Arabic texts but is not reported as right to left.
        Lang.set(app, "fr");
        assertEquals(back[0], Lang.t(app, "back"));
        assertFalse(Lang.isRtl(app));
        // A missing key shows the key itself.
        assertEquals("no_such_key", Lang.t(app, "no_such_key"));
    }

    @Test
    public void netNumReadsNestedNegativeAndExponentValuesButNotQuotedOnes() {
        // The key is found inside a nested object, and -12.5e1 is read as -125.
        assertEquals(-125.0, Net.num("{\"data\": {\"value\": -12.5e1}}", "value"), 0);
        // Spaces and tabs around the colon are allowed.
        assertEquals(42.0, Net.num("{\"value\" :\t 42}", "value"), 0);
        // A quoted value is not a number and gives -1, as does a missing key.
        assertEquals(-1.0, Net.num("{\"value\": \"12\"}", "value"), 0);
        assertEquals(-1.0, Net.num("{\"count\": 3}", "value"), 0);
        // The named key is read, not the first number in the text.
        assertEquals(3.0, Net.num("{\"count\": 3, \"value\": 5}", "count"), 0);
    }
}
