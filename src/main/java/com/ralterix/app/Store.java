/*
 * Keeps the app's orders, loyalty points, referral code, reminders and profile fields as keys in
 * one private SharedPreferences file named "ralterix". Lists are stored as JSON array strings
 * that every call re-reads, changes and writes back whole with apply(). Parse errors are
 * swallowed, so readers return an empty or partial list and writers drop the change.
 */
package com.ralterix.app;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/** Small local data layer backed by SharedPreferences. */
public final class Store {
    private Store() {}
    /**
     * Every method reads through this one preferences file, so all keys share one namespace.
     */
    private static SharedPreferences p(Context c) { return c.getSharedPreferences("ralterix", Context.MODE_PRIVATE); }

    // ---------- orders ----------
    public static class Order {
        /**
         * Plain holder. The JSON keys written in addOrder and read in orders() must stay in step
         * with these field names.
         */
        public String id, title, detail, date; public long amount;
    }

    public static Order addOrder(Context c, String title, String detail, long amount) {
        // The id is "IWD-" plus the low eight digits of the clock, for example millis ending
        // 123456789 gives "IWD-23456789". Two orders in the same millisecond get the same id.
        String id = "IWD-" + (System.currentTimeMillis() % 100000000L);
        return addOrder(c, id, title, detail, amount);
    }

    public static Order addOrder(Context c, String id, String title, String detail, long amount) {
        Order o = new Order();
        o.id = id; o.title = title; o.detail = detail; o.amount = amount;
        // The timestamp is taken at creation, and Locale.US keeps the digits ASCII whatever the
        // device language.
        o.date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
        try {
            JSONArray arr = new JSONArray(p(c).getString("orders", "[]"));
            JSONObject ob = new JSONObject();
            ob.put("id", o.id); ob.put("title", o.title); ob.put("detail", o.detail);
            ob.put("amount", o.amount); ob.put("date", o.date);
            JSONArray out = new JSONArray(); out.put(ob);
            // The new order goes first and at most 49 older ones follow, so the list is
            // newest-first and capped at 50. With 50 stored, the oldest one falls off.
            for (int i = 0; i < arr.length() && i < 49; i++) out.put(arr.get(i));
            p(c).edit().putString("orders", out.toString()).apply();
        } catch (Exception ignored) {}
        // The order is returned even when saving failed inside the catch.
        return o;
    }

    public static List<Order> orders(Context c) {
        List<Order> list = new ArrayList<>();
        try {
            JSONArray arr = new JSONArray(p(c).getString("orders", "[]"));
            for (int i = 0; i < arr.length(); i++) {
                JSONObject ob = arr.getJSONObject(i);
                Order o = new Order();
                o.id = ob.optString("id"); o.title = ob.optString("title"); o.detail = ob.optString("detail");
                // optString and optLong give "" and 0 for missing keys instead of throwing. A
                // non-object entry still throws, and the list then ends at that entry.
                o.amount = ob.optLong("amount"); o.date = ob.optString("date");
                list.add(o);
            }
        } catch (Exception ignored) {}
        return list;
    }

    // ---------- loyalty ----------
    public static int getPoints(Context c) { return p(c).getInt("points", 250); }
    public static void addPoints(Context c, int n) { p(c).edit().putInt("points", getPoints(c) + n).apply(); }
    public static boolean redeemPoints(Context c, int n) {
        // An exact balance is allowed, so redeeming 250 from 250 leaves 0. A negative n always
        // passes and raises the balance.
        if (getPoints(c) < n) return false;                 // not enough points
        p(c).edit().putInt("points", getPoints(c) - n).apply(); return true;
    }
    public static String referralCode(Context c) {
        String code = p(c).getString("refcode", "");
        // The code is made once and then persisted: 1000 plus a value in [0, 9000) gives
        // "IWD-1000" to "IWD-9999".
        if (code.isEmpty()) { code = "IWD-" + (1000 + (int)(Math.random()*9000)); p(c).edit().putString("refcode", code).apply(); }
        return code;
    }

    // ---------- reminders ----------
    public static List<String> reminders(Context c) {
        List<String> list = new ArrayList<>();
        try {
            JSONArray arr = new JSONArray(p(c).getString("reminders", "[]"));
            for (int i = 0; i < arr.length(); i++) list.add(arr.getString(i));
        } catch (Exception ignored) {}
        return list;
    }
    public static void addReminder(Context c, String text) {
        // Appends to the end, so reminders() returns them oldest first.
        try { JSONArray a = new JSONArray(p(c).getString("reminders","[]")); a.put(text);
            p(c).edit().putString("reminders", a.toString()).apply(); } catch (Exception ignored) {}
    }

    // ---------- profile ----------
    public static String getName(Context c) { return p(c).getString("name", ""); }
    public static void setName(Context c, String v) { p(c).edit().putString("name", v).apply(); }
    public static String getPhone(Context c) { return p(c).getString("phone", ""); }
    public static void setPhone(Context c, String v) { p(c).edit().putString("phone", v).apply(); }
}
