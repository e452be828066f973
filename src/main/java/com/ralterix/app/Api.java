/*
 * Sends the app's two order requests as JSON POSTs to BASE and reports results through a Cb.
 * createOrder and submitPayment build the body on the caller's thread. post() then opens the
 * connection on a new thread, writes the payload, reads the response and calls ok or fail. An
 * exception while building or sending leads to fail, and so does any status outside 200–299. That
 * includes redirects, which are not followed.
 */
package com.ralterix.app;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.UUID;

import org.json.JSONObject;

public final class Api {
    public static final String BASE = "https://api.shop.example";
    /** رقم شام كاش. */
    public static final String SHAM_CASH_NUMBER = "";
    /** رقم واتساب. */
    public static final String WHATSAPP_NUMBER = "";

    private Api() {}

    public interface Cb {
        /** Called on a background thread. Touch the UI only after posting to a Handler. */
        void ok(JSONObject json);
        /**
         * fail carries no reason, so bad input, network errors, error statuses and unparseable
         * bodies all look the same to the caller.
         */
        void fail();
    }

    public static void createOrder(String itemId, String phone, String target, Cb cb) {
        try {
            JSONObject body = new JSONObject();
            body.put("itemId", itemId);
            body.put("phone", phone);
            // نقتطع الهدف إلى 64 حرفاً على الأكثر.
            if (target.length() > 64) target = target.substring(0, 64);
            body.put("target", target);
            // A new random Idempotency-Key is generated on every call, so each key covers only
            // this one post.
            post(BASE + "/api/orders", body, UUID.randomUUID().toString(), cb);
        } catch (Exception e) {
            cb.fail();
        }
    }

    public static void submitPayment(String orderId, String phone, String paymentRef, Cb cb) {
        try {
            JSONObject body = new JSONObject();
            body.put("phone", phone);
            body.put("paymentRef", paymentRef);
            // orderId is URL-encoded because it becomes a path segment. Passing null means no
            // Idempotency-Key header is sent for payments.
            post(BASE + "/api/orders/" + URLEncoder.encode(orderId, "UTF-8") + "/payment", body, null, cb);
        } catch (Exception e) {
            cb.fail();
        }
    }

    private static void post(String url, JSONObject body, String idempotencyKey, Cb cb) {
        new Thread(() -> {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod("POST");
                conn.setInstanceFollowRedirects(false); // لا نتبع التحويلات
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                conn.setRequestProperty("Accept", "application/json");
                if (idempotencyKey != null) conn.setRequestProperty("Idempotency-Key", idempotencyKey);

                byte[] payload = body.toString().getBytes("UTF-8");
                OutputStream os = conn.getOutputStream();
                os.write(payload);
                os.close();

                int code = conn.getResponseCode();
                // On error statuses the error stream is read but its content is discarded, since
                // only 2xx bodies reach ok. getErrorStream may return null, hence the check below.
                InputStream stream = (code >= 200 && code < 300)
                        ? conn.getInputStream() : conn.getErrorStream();
                StringBuilder sb = new StringBuilder();
                if (stream != null) {
                    // نتوقف عن القراءة بعد تجاوز 65536 حرفاً.
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(stream, "UTF-8"));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                        // The limit is checked after appending, so sb can pass 65536 by up to one
                        // line. A body cut off here usually fails to parse and ends in fail.
                        // readLine drops line breaks, which JSON does not need.
                        if (sb.length() > 65536) break;
                    }
                }
                if (code >= 200 && code < 300) {
                    cb.ok(new JSONObject(sb.toString()));
                } else {
                    cb.fail();
                }
            } catch (Exception e) {
                cb.fail();
            } finally {
                // Runs on every path, including exceptions thrown before or after the response.
                if (conn != null) conn.disconnect();
            }
        }).start();
    }
}
