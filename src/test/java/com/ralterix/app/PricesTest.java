/*
 * Checks the prices screen against the rates file the server reads, whose path comes from the
 * standin.rates system property. Tests rewrite that file to change what the server answers, and
 * restoreRates puts the original text back after each test. The expected rows are recomputed from
 * the same file with the screen's number format, including the gold prices derived from the dollar
 * rate.
 */
package com.ralterix.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.Properties;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Prices from the stand-in's rates file, gold computed from them, and the fallback. */
@RunWith(RobolectricTestRunner.class)
public class PricesTest {
    private final Path rates = Paths.get(System.getProperty("standin.rates"));
    /**
     * Read once per test instance before any rewrite, so the after-hook can restore the file
     * exactly.
     */
    private final String original = read(rates);

    /**
     * Wraps IO errors in AssertionError so the field initializers above can call it.
     */
    private static String read(Path p) {
        try { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); } catch (Exception e) { throw new AssertionError(e); }
    }

    @After
    public void restoreRates() throws Exception {
        // Runs even when a test fails, so a deleted or edited file never leaks into the next test.
        Files.write(rates, original.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Formats as the screen does, with US grouping and two decimals, so 11100 becomes "11,100.00".
     */
    private static String fmt(double v) { return String.format(Locale.US, "%,.2f", v); }

    /** Opens the prices screen and waits until the stand-in's answer replaced the loading row. */
    private static Activity load() throws Exception {
        Activity a = Screen.open(PricesActivity.class);
        String loading = Lang.t(a, "loading");
        // The loading row disappears once the server's answer, or the fallback, has been drawn.
        Screen.await(() -> !Screen.text(a).contains(loading));
        return a;
    }

    @Test
    public void showsRatesAndGoldFromTheRatesFileWithATimeAndRefreshes() throws Exception {
        Properties p = new Properties();
        p.load(new StringReader(original));
        Activity a = load();
        String text = Screen.text(a);
        for (String code : new String[]{"USD", "EUR", "TRY", "SAR"}) {
            String row = Lang.t(a, code.toLowerCase()) + String.format(Locale.US, Lang.t(a, "buy_sell"),
                    fmt(Double.parseDouble(p.getProperty(code + ".buy"))), fmt(Double.parseDouble(p.getProperty(code + ".sell"))));
            assertTrue(row + " in\n" + text, text.contains(row));
        }
        // Gold is priced at the middle of the dollar's buy and sell rates; buy 11000 and sell
        // 11200 give 11100.
        double mid = (Double.parseDouble(p.getProperty("USD.buy")) + Double.parseDouble(p.getProperty("USD.sell"))) / 2;
        // The ounce price divided by 31.1035 grams gives a dollar price per gram; 2650 gives about
        // 85.2, which is about 945,713 for 24 karat at a mid of 11100, and seven eighths of that
        // for 21 karat.
        double gram = Double.parseDouble(p.getProperty("goldOunceUsd")) / 31.1035;
        assertTrue(text, text.contains(Lang.t(a, "gold24") + fmt(gram * mid) + " ل.س"));
        assertTrue(text, text.contains(Lang.t(a, "gold21") + fmt(gram * 21 / 24 * mid) + " ل.س"));
        assertTrue(text, text.matches("(?s).*🕐 " + Lang.t(a, "updated_at") + "\\d\\d:\\d\\d.*"));

        // Only the dollar's buy rate changes, so a shown "11,100.00" proves the refresh fetched
        // the file again.
        Files.write(rates, original.replace("USD.buy=11000", "USD.buy=11100").getBytes(StandardCharsets.UTF_8));
        Screen.tap(a, Lang.t(a, "refresh"));
        Screen.await(() -> Screen.text(a).contains(fmt(11100)));
        assertTrue(Screen.text(a), Screen.text(a).contains(fmt(11100)));
    }

    @Test
    public void showsTheFallbackWhenTheServerErrsOrTheDollarIsImplausible() throws Exception {
        // Without the file the server errs, and the screen must show the fallback text.
        Files.delete(rates);
        Activity failed = load();
        assertTrue(Screen.text(failed).contains(Lang.t(failed, "prices_fallback")));
        // With a dollar sell rate of 16600 the whole answer is refused: the fallback shows and
        // even the euro row stays out.
        Files.write(rates, original.replace("USD.sell=11200", "USD.sell=16600").getBytes(StandardCharsets.UTF_8));
        Activity a = load();
        assertTrue(Screen.text(a).contains(Lang.t(a, "prices_fallback")));
        assertFalse(Screen.text(a).contains(Lang.t(a, "eur")));
    }

    @Test
    public void leavesOutImplausibleCurrenciesAndAnOunceOutOfRange() throws Exception {
        // Each of these values is expected to be dropped on its own: the euro and riyal rows go,
        // and so does the gold, which has an ounce of 20000.
        Files.write(rates, original.replace("EUR.sell=13100", "EUR.sell=12700").replace("SAR.buy=2900", "SAR.buy=0")
                .replace("goldOunceUsd=2650", "goldOunceUsd=20000").getBytes(StandardCharsets.UTF_8));
        Activity a = load();
        String text = Screen.text(a);
        assertTrue(text, text.contains(Lang.t(a, "usd")) && text.contains(Lang.t(a, "try")));
        assertFalse(text, text.contains(Lang.t(a, "eur")) || text.contains(Lang.t(a, "sar")));
        assertFalse(text, text.contains(Lang.t(a, "gold24")) || text.contains(Lang.t(a, "gold21")));
        // Dropping single rows still counts as an answer, so no fallback shows.
        assertFalse(text, text.contains(Lang.t(a, "prices_fallback")));
    }
}
