/*
 * Checks the home screen's layout, its visitors counter, its service cards and its search. Each
 * test opens MainActivity, reads the shown texts or taps labels through Screen, and checks the
 * intent each tap starts. Search results are read back as the labels of every Button on the page,
 * so these tests expect the search to be the only source of Buttons there.
 */
package com.ralterix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The home screen, its visitors line, its search and its cards. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void homeShowsHeroTitleBannerSearchGreetingCardsAndFooter() {
        // Stored before opening so the greeting line can show the saved name.
        Store.setName(RuntimeEnvironment.getApplication(), "Lina");
        Activity home = Screen.open(MainActivity.class);
        // The first child of the page column is the hero picture block, not text, at 196 dp tall.
        View hero = Screen.page(home).getChildAt(0);
        assertFalse(hero instanceof TextView);
        assertEquals(Ui.dp(home, 196), hero.getLayoutParams().height);
        String text = Screen.text(home);
        // at moves past each found part, so every part must appear after the one before it and the
        // order of the screen is checked, not only its presence.
        int at = 0;
        for (String part : new String[]{"⚡ " + Lang.t(home, "app_name"), Lang.t(home, "demo_banner"),
                Lang.t(home, "website"), Lang.t(home, "visitors"), Lang.t(home, "hello_name") + "Lina 👋",
                Lang.t(home, "svc_balance"), Lang.t(home, "svc_traffic"), Lang.t(home, "svc_support"),
                "🌐 https://shop.example • " + Lang.t(home, "version")}) {
            // indexOf returns -1 when missing or out of order, which fails the found >= at check.
            int found = text.indexOf(part, at);
            assertTrue(part + " in order in:\n" + text, found >= at);
            at = found + part.length();
        }
        // The search box is the first EditText on the page.
        assertEquals(Lang.t(home, "search_hint"),
                Screen.views(Screen.root(home), EditText.class).get(0).getHint().toString());
    }

    @Test
    public void visitorsLineShowsTheCountTheServerReturned() throws Exception {
        Activity home = Screen.open(MainActivity.class);
        TextView line = Screen.find(home, Lang.t(home, "visitors"));
        // The visitors line ends with an ellipsis while loading; the wait ends once the server's
        // count replaced it.
        Screen.await(() -> !line.getText().toString().endsWith("…"));
        // The line must end in ": " and a positive whole number without a leading zero.
        assertTrue(line.getText().toString(), line.getText().toString().matches(".*: [1-9][0-9]*"));
    }

    @Test
    public void eachCardOpensItsScreenAndTrafficChoosesFines() {
        Activity home = Screen.open(MainActivity.class);
        // Card label key paired with the screen it should open; traffic shares the bills screen.
        Object[][] cards = {
            {"svc_balance", BalanceActivity.class}, {"svc_gift", GiftActivity.class},
            {"svc_bills", BillsActivity.class}, {"svc_traffic", BillsActivity.class},
            {"svc_reminders", RemindersActivity.class}, {"svc_offers", OffersActivity.class},
            {"svc_rewards", RewardsActivity.class}, {"svc_referral", ReferralActivity.class},
            {"svc_prices", PricesActivity.class}, {"svc_games", TopUpActivity.class},
            {"svc_syria", SyriaActivity.class}, {"svc_video", VideoActivity.class},
            {"svc_orders", OrdersActivity.class}, {"svc_account", AccountActivity.class},
            {"svc_support", SupportActivity.class},
        };
        for (Object[] card : cards) {
            Screen.tap(home, Lang.t(home, (String) card[0]));
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) card[1]).getName(), started.getComponent().getClassName());
            // Only the traffic card adds type "traffic"; every other card sends no type extra.
            assertEquals("svc_traffic".equals(card[0]) ? "traffic" : null, started.getStringExtra("type"));
            @SuppressWarnings("unchecked")
            Activity screen = Screen.open((Class<? extends Activity>) card[1], started);
            // Each opened screen must offer a back button, which also shows it was built from the
            // intent.
            Screen.find(screen, Lang.t(screen, "back"));
            // These two screens show pictures, so their first image must have a drawable.
            if (screen instanceof SyriaActivity || screen instanceof TopUpActivity) {
                assertNotNull(Screen.views(Screen.root(screen), ImageView.class).get(0).getDrawable());
            }
            // Opened with type "traffic", the bills screen must ask for a plate.
            if ("svc_traffic".equals(card[0])) Screen.find(screen, Lang.t(screen, "plate"));
        }
    }

    @Test
    public void websiteCardAndFooterOpenTheSiteOrToastItsAddress() {
        Activity home = Screen.open(MainActivity.class);
        for (String label : new String[]{Lang.t(home, "website"), "🌐 https://shop.example"}) {
            Screen.tap(home, label);
            Intent view = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("https://shop.example", view.getDataString());
        }
        // With activity checks on, starting an intent that no installed app handles throws, and
        // the app must fall back to toasting the address.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Screen.tap(home, Lang.t(home, "website"));
        assertEquals("https://shop.example", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Types into the search field and returns every Button label on the screen, in view order,
     * which are the search results.
     */
    private static List<String> results(Activity home, String query) {
        Screen.type(home, 0, query);
        List<String> labels = new ArrayList<>();
        for (Button b : Screen.views(Screen.root(home), Button.class)) labels.add(b.getText().toString());
        return labels;
    }

    @Test
    public void searchListsMatchingServicesOpensThemTrafficAsFinesAndClears() {
        Activity home = Screen.open(MainActivity.class);
        assertEquals(Arrays.asList(Lang.t(home, "svc_bills")), results(home, "فواتير"));
        assertEquals(Arrays.asList(Lang.t(home, "svc_prices")), results(home, "gold"));
        assertEquals(Arrays.asList(Lang.t(home, "svc_games")), results(home, "pubg"));
        Screen.tap(home, Lang.t(home, "svc_games"));
        assertEquals(TopUpActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The result list is refreshed first so the traffic row exists to be tapped.
        results(home, "traffic");
        Screen.tap(home, Lang.t(home, "svc_traffic"));
        assertEquals("traffic", shadowOf(home).getNextStartedActivity().getStringExtra("type"));
        // An empty query clears all results.
        assertEquals(Arrays.asList(), results(home, ""));
    }

    @Test
    public void searchIgnoresCaseAndSpacesSpansWordsAndMatchesSeveralRows() {
        Activity home = Screen.open(MainActivity.class);
        // Surrounding spaces and letter case are ignored.
        assertEquals(Arrays.asList(Lang.t(home, "svc_games")), results(home, "  PUBG "));
        // A query of two words still finds the row whose text spans both.
        assertEquals(Arrays.asList(Lang.t(home, "svc_traffic")), results(home, "traffic fines"));
        // One Arabic query matches two rows, listed in the order balance, then games.
        assertEquals(Arrays.asList(Lang.t(home, "svc_balance"), Lang.t(home, "svc_games")), results(home, "شحن"));
        // A query of only spaces counts as empty and lists nothing.
        assertEquals(Arrays.asList(), results(home, "   "));
        assertEquals(Arrays.asList(), results(home, "pizza"));
    }
}
