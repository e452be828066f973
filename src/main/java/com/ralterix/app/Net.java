/*
 * Shared helpers that fetch text over HTTPS and pull numbers out of responses without a parsing
 * library. get checks the scheme, then makes one GET request on a new thread and reports through
 * Cb, so callers must move UI work onto the main thread themselves. num reads one numeric JSON
 * field by key, and pair extracts a buy/sell price pair from HTML text. Both return -1 or null
 * instead of throwing.
 */
package com.ralterix.app;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** طبقة شبكة مشتركة — HTTPS فقط، خيط خلفي. */
public final class Net {
    private Net() {}

    /**
     * ok receives the whole body. fail carries no reason, so a bad URL, a non-200 status, a
     * timeout and a read error all look the same to the caller.
     */
    public interface Cb { void ok(String body); void fail(); }

    public static void get(final String url, final Cb cb) {
        // A missing or non-HTTPS URL fails at once on the caller's own thread, before any worker
        // is started. Every other outcome is reported from the worker thread.
        if (url == null || !url.startsWith("https://")) { cb.fail(); return; }
        new Thread(() -> {
            HttpURLConnection c = null;
            try {
                c = (HttpURLConnection) new URL(url).openConnection();
                // Redirects are not followed, so a 3xx reply reaches the status check below and
                // counts as a failure.
                c.setInstanceFollowRedirects(false);
                c.setConnectTimeout(8000);
                c.setReadTimeout(8000);
                c.setRequestProperty("User-Agent",
                        "Mozilla/5.0 (Linux; Android) DemoApp/1.0");
                c.setRequestProperty("Accept", "text/html,application/json");
                // Only an exact 200 is accepted, so other 2xx codes also end in fail.
                if (c.getResponseCode() != 200) { cb.fail(); return; }
                BufferedReader r = new BufferedReader(new InputStreamReader(c.getInputStream(), "UTF-8"));
                StringBuilder sb = new StringBuilder();
                String line;
                // سقف 512KB لطلبات واجهة التطبيق العاديّة
                while ((line = r.readLine()) != null) {
                    sb.append(line);
                    // readLine drops line breaks, so the body is the lines joined together. The
                    // check runs after each append, so the text can pass 1 << 19 (524,288)
                    // characters by up to one line before reading stops.
                    if (sb.length() > 1 << 19) break;
                }
                r.close();
                // ok is called on the worker thread.
                cb.ok(sb.toString());
            } catch (Exception e) { cb.fail(); }
            // Every outcome releases the connection, so no socket is left open after a fetch.
            finally { if (c != null) c.disconnect(); }
        }).start();
    }

    /** يقرأ رقماً من JSON حسب المفتاح (يدعم عشري/سالب) دون مكتبة. */
    public static double num(String json, String key) {
        try {
            // This finds the first occurrence of the quoted key anywhere in the text, not only a
            // top-level field. A missing key gives -1.
            int k = json.indexOf("\"" + key + "\"");
            if (k < 0) return -1;
            int colon = json.indexOf(':', k);
            int i = colon + 1;
            while (i < json.length() && " \t".indexOf(json.charAt(i)) >= 0) i++;
            int j = i;
            while (j < json.length() && "-0123456789.eE+".indexOf(json.charAt(j)) >= 0) j++;
            // After the colon only spaces and tabs are skipped, then the longest run of digits,
            // signs, dots and exponent letters is parsed. For example, "value": 12.5} gives 12.5.
            // A quoted value leaves an empty substring, so parseDouble throws and the method
            // returns -1.
            return Double.parseDouble(json.substring(i, j));
        } catch (Exception e) { return -1; }
    }

    /** يستخرج سعرَي الشراء والبيع (Buy, Sell) للعملة المُحدَّدة من نص HTML بعد إزالة الوسوم.
     *  يتحقّق من معقولية القيم: شراء>0، بيع≥شراء، بيع≤1.5×شراء.
     *  يُرجع {buy,sell} أو null. */
    public static double[] pair(String html, String code) {
        try {
            // Script and style blocks are removed whole before other tags, so their contents
            // cannot produce a match. Tags and &nbsp; become spaces, and runs of spaces collapse
            // to one.
            String t = html.replaceAll("(?s)<script.*?</script>", " ")
                           .replaceAll("(?s)<style.*?</style>", " ")
                           .replaceAll("<[^>]+>", " ")
                           .replace("&nbsp;", " ").replaceAll(" +", " ");
            // الرمز كلمةٌ كاملة متبوعاً بسعرَيْ Buy→Sell ضمن نافذةٍ محدودة
            Matcher m = Pattern.compile("\\b" + code + "\\b[^0-9]{0,40}?Buy[^0-9]{0,20}?"
                    + "([0-9]+(?:[.,][0-9]+)?)[^0-9]{0,30}?Sell[^0-9]{0,20}?"
                    + "([0-9]+(?:[.,][0-9]+)?)", Pattern.CASE_INSENSITIVE).matcher(t);
            // The text "USD Buy 14.5 Sell 15" matches with groups 14.5 and 15. Each gap between
            // the code, the labels and the numbers is limited to a few non-digit characters.
            if (!m.find()) return null;
            // A comma decimal separator is turned into a dot, so 14,5 parses as 14.5.
            double buy = Double.parseDouble(m.group(1).replace(",", "."));
            double sell = Double.parseDouble(m.group(2).replace(",", "."));
            // Sanity bounds: with buy 100, sell may be 100 to 150. A sell of 151, or any sell
            // below buy, returns null.
            if (buy <= 0 || sell < buy || sell > buy * 1.5) return null;
            return new double[]{buy, sell};
        } catch (Exception e) { return null; }
    }
}
