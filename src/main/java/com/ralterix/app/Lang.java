/*
 * Holds the app's user-facing text in four languages and remembers which language the user picked.
 * The language code is stored in the app's private SharedPreferences and cached in a static field;
 * code, isRtl and t re-read the stored value on every call, while currentCode returns only the
 * cache. Lookups go through t, which maps the current code to a column index via CODES and picks
 * that column from the string table. The table is filled once, by the static initializer, when the
 * class is first used. After that the shown code only reads it.
 */
package com.ralterix.app;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/** Central, dependency-free i18n. Language is persisted in SharedPreferences. */
public final class Lang {
    /**
     * Supported language codes. Their order defines the column index used everywhere: "ar" is
     * column 0, "en" is 1, "de" is 2 and "tr" is 3. It must match both the parameter order of add
     * and the order of NAMES. Reordering this array without reordering every add call makes t
     * return text in the wrong language, with no error.
     */
    public static final String[] CODES = {"ar", "en", "de", "tr"};
    /**
     * Display labels that run in parallel to CODES. Each label is written in its own language, so
     * the name at index i belongs to the code at index i. Nothing in this class reads it.
     */
    public static final String[] NAMES = {"العربية", "English", "Deutsch", "Türkçe"};

    /**
     * Cache of the last language code read from, or written to, preferences. It starts as "ar",
     * which is the same default that code uses when nothing is stored. It is changed only by
     * code() and set(). currentCode returns it without touching storage.
     */
    private static String current = "ar";

    /**
     * Private constructor, so the class cannot be instantiated. Every member is static and is used
     * through the class name.
     */
    private Lang() {}

    /**
     * Every read and write of the language setting goes through this one private preferences file,
     * under the key "lang". Changing the file name or key here would lose any choice already saved
     * by users.
     */
    private static SharedPreferences prefs(Context ctx) {
        return ctx.getSharedPreferences("ralterix", Context.MODE_PRIVATE);
    }

    /**
     * Reads the stored code, falls back to "ar" when nothing has been saved, and refreshes the
     * static cache as a side effect. The value is returned as stored, even when it is not one of
     * the entries in CODES; set does not filter what it stores.
     */
    public static String code(Context ctx) {
        current = prefs(ctx).getString("lang", "ar");
        return current;
    }

    /**
     * Returns the cached code without a Context or a storage read. It can be stale: if "en" was
     * saved in an earlier session, this still returns "ar" until code(), isRtl, t or set has run
     * in the current process.
     */
    public static String currentCode() { return current; }

    /**
     * True only for the exact code "ar"; every other stored value counts as left-to-right. The
     * check goes through code(ctx), so it also reads preferences and updates the cache.
     */
    public static boolean isRtl(Context ctx) { return "ar".equals(code(ctx)); }

    /**
     * Updates the cache first, then writes the code with apply(). SharedPreferences apply()
     * updates the in-memory preferences at once and writes to disk in the background, so a code()
     * call made right after this sees the new value. The code is not checked against CODES.
     * Passing null drops the stored entry, so later code() calls yield "ar", while the cache
     * itself holds null.
     */
    public static void set(Context ctx, String code) {
        current = code;
        prefs(ctx).edit().putString("lang", code).apply();
    }

    /**
     * Linear search over the four codes. An unknown code, or null, matches nothing and falls back
     * to 0, the Arabic column. For example, index("de") returns 2 and index("fr") returns 0.
     * Because the result is always between 0 and 3, it stays inside every four-element array that
     * add creates.
     */
    private static int index(String code) {
        for (int i = 0; i < CODES.length; i++) if (CODES[i].equals(code)) return i;
        return 0;
    }

    /**
     * Looks up the key, then indexes the row by the current language, which is read fresh from
     * preferences on every call. With "en" stored, t(ctx, "back") resolves index 1 and returns the
     * English entry. A key with no entry returns the key text itself, so a misspelled key shows up
     * on screen as the raw key instead of throwing an exception.
     */
    public static String t(Context ctx, String key) {
        String[] values = STRINGS.get(key);
        return values == null ? key : values[index(code(ctx))];
    }

    /**
     * Declared above the static block on purpose: static initializers run top to bottom, so this
     * map exists before the first add call. If the block were moved above this line, add would run
     * against a null map and class initialization would fail. The map is a plain HashMap, and only
     * the static block writes to it.
     */
    private static final Map<String, String[]> STRINGS = new HashMap<>();

    /**
     * Stores one row whose positions follow CODES: Arabic, English, German, Turkish. Every row
     * therefore has exactly four entries. Calling it again with an existing key replaces the
     * earlier row, because HashMap.put keeps only the last value. Arguments are stored as given; a
     * null column would be returned by t as null.
     */
    private static void add(String key, String ar, String en, String de, String tr) {
        STRINGS.put(key, new String[]{ar, en, de, tr});
    }

    static {
        // Each row must list all four languages in the fixed column order. Several rows repeat the
        // same text in more than one column because the term stays the same across those
        // languages. Every column is still filled so that no index can come back empty.
        add("app_name", "اشحن وادفع", "Eshhan wa Idfa3", "Eshhan wa Idfa3", "Eşhan ve İdfa");
        add("tagline", "🌼 من سوريا لكل السوريين 🌼",
                "🌼 From Syria, to all Syrians 🌼",
                "🌼 Aus Damaskus, für Damaskus 🌼",
                "🌼 Şam'dan Şam'a 🌼");
        add("home_sub",
                "شحن رصيد ودفع فواتير ومخالفات مرور وشحن ألعاب في سوريا — بسرعة وأمان، والدفع عبر شام كاش.",
                "Mobile balance, bill and traffic-fine payment and game top-ups in Syria — fast and safe, paid via Sham Cash.",
                "Guthaben, Rechnungen, Verkehrsstrafen und Spiele-Aufladung in Syrien — schnell und sicher, bezahlt mit Sham Cash.",
                "Suriye'de bakiye, fatura, trafik cezası ve oyun yükleme — hızlı ve güvenli, Sham Cash ile ödeme.");
        add("demo_banner",
                "نسخة تجريبية قبل الإطلاق — الخدمة قريباً، ولا يتم تنفيذ أي دفع حقيقي داخل التطبيق حالياً.",
                "Pre-launch demo — service coming soon. No real payment is processed in the app yet.",
                "Demo vor dem Start — Service bald verfügbar. Noch keine echte Zahlung in der App.",
                "Lansman öncesi demo — hizmet yakında. Uygulamada henüz gerçek ödeme yapılmıyor.");
        // The website label and its hint are separate keys, so each can be reworded on its own.
        // The leading symbol and the double space are part of the stored text in every column.
        add("website", "🌐  الموقع الرسمي", "🌐  Official website", "🌐  Offizielle Website", "🌐  Resmî web sitesi");
        add("website_hint", "اضغط لزيارة موقع اشحن وادفع", "Tap to visit the Eshhan wa Idfa3 website",
                "Tippen, um die Website zu besuchen", "Web sitesini ziyaret etmek için dokunun");
        // The back arrow character is part of each stored string. The same glyph appears in all
        // four columns, whatever the text direction of the language.
        add("back", "‹ رجوع", "‹ Back", "‹ Zurück", "‹ Geri");
        add("hello", "أهلاً بك 👋", "Welcome 👋", "Willkommen 👋", "Hoş geldiniz 👋");
        // Each column ends with a space so that a name can be appended directly after the
        // greeting. Trimming these strings would join the greeting and the name together.
        add("hello_name", "أهلاً ", "Hello ", "Hallo ", "Merhaba ");
        add("svc_games", "🎮  شحن الألعاب", "🎮  Game top-ups", "🎮  Spiele aufladen", "🎮  Oyun yükleme");
        add("svc_games_sub", "جواهر موبايل ليجندز، شدات ببجي، فري فاير وروبلوكس",
                "Mobile Legends diamonds, PUBG UC, Free Fire and Roblox",
                "Mobile-Legends-Diamanten, PUBG UC, Free Fire und Roblox",
                "Mobile Legends elmasları, PUBG UC, Free Fire ve Roblox");
        // The "svc_" keys come in pairs: a title and a matching "_sub" subtitle. Adding a new tile
        // needs both keys; if the subtitle key is missing, t returns the raw key text, such as
        // "svc_new_sub".
        add("svc_balance", "📱  شحن رصيد", "📱  Mobile balance", "📱  Guthaben aufladen", "📱  Bakiye yükleme");
        add("svc_balance_sub", "سيرياتيل وMTN سوريا", "Syriatel and MTN Syria",
                "Syriatel und MTN Syrien", "Syriatel ve MTN Suriye");
        add("svc_bills", "🧾  دفع الفواتير", "🧾  Pay bills", "🧾  Rechnungen bezahlen", "🧾  Fatura ödeme");
        add("svc_bills_sub", "كهرباء وإنترنت ومخالفات مرور",
                "Electricity, internet and traffic fines",
                "Strom, Internet und Verkehrsstrafen",
                "Elektrik, internet ve trafik cezaları");
        add("svc_orders", "📦  طلباتي", "📦  My orders", "📦  Meine Bestellungen", "📦  Siparişlerim");
        add("svc_orders_sub", "سجل عملياتك التجريبية",
                "Your demo order history", "Verlauf deiner Demo-Bestellungen", "Demo sipariş geçmişiniz");
        add("svc_account", "👤  حسابي", "👤  My account", "👤  Mein Konto", "👤  Hesabım");
        add("svc_account_sub", "الاسم ورقم الهاتف والإعدادات",
                "Name, phone number and settings", "Name, Telefonnummer und Einstellungen",
                "Ad, telefon numarası ve ayarlar");
        add("svc_support", "💬  الدعم والمساعدة", "💬  Support & help", "💬  Support & Hilfe", "💬  Destek ve yardım");
        add("svc_support_sub", "أسئلة شائعة وطريقة التواصل",
                "FAQ and how to contact us", "Häufige Fragen und Kontakt", "SSS ve iletişim");
        add("cities",
                "وين ما كنت بسوريا: دمشق • حلب • حمص • حماة • اللاذقية • طرطوس • إدلب • درعا • دير الزور • الرقة • الحسكة • السويداء",
                "Wherever you are in Syria: Damascus • Aleppo • Homs • Hama • Latakia • Tartus • Idlib • Daraa • Deir ez-Zor • Raqqa • Hasakah • Sweida",
                "Wo auch immer in Syrien: Damaskus • Aleppo • Homs • Hama • Latakia • Tartus • Idlib • Daraa • Deir ez-Zor • Raqqa • Hasakah • Sweida",
                "Suriye'nin neresinde olursanız: Şam • Halep • Humus • Hama • Lazkiye • Tartus • İdlib • Dera • Deyrizor • Rakka • Haseke • Süveyda");
        // The version text is a literal copied into each column. It is not derived from build
        // settings here, so a release that changes it means editing all four entries.
        add("version", "الإصدار 1.0.0", "Version 1.0.0", "Version 1.0.0", "Sürüm 1.0.0");
        // A short currency label. The Arabic column differs from the other three, which all share
        // the same abbreviation.
        add("currency", "ل.س", "SYP", "SYP", "SYP");
        // Holds the same text as "svc_games" but is its own entry, so the screen title and the
        // home tile can change independently. The same applies to the other "_title" keys that
        // match a "svc_" label.
        add("games_title", "🎮  شحن الألعاب", "🎮  Game top-ups", "🎮  Spiele aufladen", "🎮  Oyun yükleme");
        add("games_sub", "اختر اللعبة والباقة، ثم أدخل معرّف اللاعب",
                "Choose the game and package, then enter your player ID",
                "Spiel und Paket wählen, dann Spieler-ID eingeben",
                "Oyunu ve paketi seçin, sonra oyuncu kimliğinizi girin");
        add("packages", "الباقات (أسعار تجريبية)", "Packages (demo prices)",
                "Pakete (Demo-Preise)", "Paketler (demo fiyatlar)");
        // The field label and its "_hint" placeholder are separate rows. The example digits in the
        // hint are the same in every column and are only text; no validation happens in this
        // class.
        add("player_id", "معرّف اللاعب (Player ID)", "Player ID", "Spieler-ID (Player ID)", "Oyuncu kimliği (Player ID)");
        add("player_id_hint", "مثال: 14193615", "Example: 14193615", "Beispiel: 14193615", "Örnek: 14193615");
        add("server_id", "رقم السيرفر (إن وجد)", "Server ID (if any)", "Server-ID (falls vorhanden)", "Sunucu kimliği (varsa)");
        add("server_id_hint", "مثال: 4010", "Example: 4010", "Beispiel: 4010", "Örnek: 4010");
        // Prefix strings ending in a colon and a space, like this one, are meant to have a value
        // placed right after them. Keep the trailing space when editing, or the value will touch
        // the label.
        add("selected", "المختار: ", "Selected: ", "Ausgewählt: ", "Seçilen: ");
        add("continue_pay", "متابعة للدفع عبر شام كاش", "Continue to pay with Sham Cash",
                "Weiter zur Zahlung mit Sham Cash", "Sham Cash ile ödemeye devam et");
        add("enter_player_id", "أدخل معرّف لاعب صحيح أولاً", "Enter a valid player ID first",
                "Bitte zuerst eine gültige Spieler-ID eingeben", "Önce geçerli bir oyuncu kimliği girin");
        // The top-up, balance, pay and gift "_of" prefixes end with a space in every column so
        // that an item name can follow. In some columns they end with a colon and in others they
        // do not.
        add("topup_of", "شحن ", "Top-up: ", "Aufladung: ", "Yükleme: ");
        add("game_mlbb", "موبايل ليجندز", "Mobile Legends", "Mobile Legends", "Mobile Legends");
        add("game_pubg", "ببجي موبايل", "PUBG Mobile", "PUBG Mobile", "PUBG Mobile");
        add("game_freefire", "فري فاير", "Free Fire", "Free Fire", "Free Fire");
        add("game_roblox", "روبلوكس", "Roblox", "Roblox", "Roblox");
        add("unit_diamond", "جوهرة", "diamonds", "Diamanten", "elmas");

        // Mobile-balance group. It has its own title and subtitle keys, separate from the home
        // tile strings.
        add("balance_title", "📱  شحن رصيد", "📱  Mobile balance", "📱  Guthaben aufladen", "📱  Bakiye yükleme");
        add("balance_sub", "رصيد سيرياتيل وMTN سوريا",
                "Syriatel and MTN Syria balance", "Syriatel- und MTN-Guthaben (Syrien)", "Syriatel ve MTN Suriye bakiyesi");
        add("syriatel", "سيرياتيل", "Syriatel", "Syriatel", "Syriatel");
        add("mtn", "MTN سوريا", "MTN Syria", "MTN Syrien", "MTN Suriye");
        add("phone", "رقم الهاتف", "Phone number", "Telefonnummer", "Telefon numarası");
        add("balance_amount", "قيمة الشحن (تجريبي)", "Top-up amount (demo)", "Aufladebetrag (Demo)", "Yükleme tutarı (demo)");
        add("enter_phone", "أدخل رقم هاتف صحيح أولاً", "Enter a valid phone number first",
                "Bitte zuerst eine gültige Telefonnummer eingeben", "Önce geçerli bir telefon numarası girin");
        add("balance_of", "شحن رصيد ", "Balance top-up: ", "Guthaben-Aufladung: ", "Bakiye yükleme: ");
        // Label with a trailing space, so that a number can be appended right after it.
        add("number_label", "الرقم ", "Number ", "Nummer ", "Numara ");

        // Bill-payment group. The "bill_" keys name the bill types that can be chosen, and
        // "bill_traffic" further down belongs to the same family.
        add("bills_title", "🧾  دفع الفواتير", "🧾  Pay bills", "🧾  Rechnungen bezahlen", "🧾  Fatura ödeme");
        add("bills_sub", "كهرباء وإنترنت ومخالفات مرور في سوريا",
                "Electricity, internet and traffic fines in Syria", "Strom, Internet und Verkehrsstrafen in Syrien", "Suriye'de elektrik, internet ve trafik cezaları");
        add("bill_electricity", "فاتورة كهرباء", "Electricity bill", "Stromrechnung", "Elektrik faturası");
        add("bill_internet", "فاتورة إنترنت", "Internet bill", "Internetrechnung", "İnternet faturası");
        add("pay_of", "دفع ", "Pay: ", "Bezahlen: ", "Öde: ");
        add("chosen_type", "النوع المختار: ", "Selected type: ", "Ausgewählter Typ: ", "Seçilen tür: ");
        add("subscription", "رقم الاشتراك / الحساب", "Subscription / account number",
                "Anschluss-/Kontonummer", "Abonelik / hesap numarası");
        add("subscription_hint", "أدخل رقم الاشتراك", "Enter subscription number",
                "Anschlussnummer eingeben", "Abonelik numarasını girin");
        add("inquire", "استعلام عن الفاتورة (تجريبي)", "Check bill (demo)",
                "Rechnung prüfen (Demo)", "Faturayı sorgula (demo)");
        add("enter_subscription", "أدخل رقم الاشتراك أولاً",
                "Enter the subscription number first", "Bitte zuerst die Anschlussnummer eingeben", "Önce abonelik numarasını girin");
        // Padded with a space on both sides in every column, because it is meant to sit between
        // two other values. Removing either space joins it to its neighbour.
        add("bill_for", " للاشتراك ", " for subscription ", " für Anschluss ", " aboneliği için ");
        add("due_demo", "المبلغ المستحق (تجريبي): ", "Amount due (demo): ", "Fälliger Betrag (Demo): ", "Ödenecek tutar (demo): ");
        add("inquire_first", "استعلم عن الفاتورة أولاً", "Check the bill first", "Bitte zuerst die Rechnung prüfen", "Önce faturayı sorgulayın");
        add("subscription_label", "اشتراك ", "Subscription ", "Anschluss ", "Abonelik ");

        // Checkout group. The English and Arabic "pay_method" entries are shorter than the German
        // and Turkish ones, which add an extra note in parentheses.
        add("checkout_title", "💳  تأكيد الطلب", "💳  Confirm order", "💳  Bestellung bestätigen", "💳  Siparişi onayla");
        add("checkout_sub", "الدفع عبر شام كاش", "Payment via Sham Cash", "Zahlung mit Sham Cash", "Sham Cash ile ödeme");
        add("amount", "المبلغ: ", "Amount: ", "Betrag: ", "Tutar: ");
        add("pay_method", "طريقة الدفع: شام كاش", "Payment method: Sham Cash",
                "Zahlungsart: Sham Cash (Simulation vor dem Start)", "Ödeme yöntemi: Sham Cash (lansman öncesi simülasyon)");
        add("checkout_note",
                "عند الإطلاق الرسمي سيظهر هنا رمز دفع شام كاش أو طلب دفع داخل محفظتك، ولن يطلب منك التطبيق كلمة سر محفظتك أبداً.",
                "At official launch, a Sham Cash payment code or in-wallet payment request will appear here. The app will never ask for your wallet password.",
                "Zum offiziellen Start erscheint hier ein Sham-Cash-Zahlungscode oder eine Zahlungsanfrage in deiner Wallet. Die App fragt niemals nach deinem Wallet-Passwort.",
                "Resmî lansmanda burada Sham Cash ödeme kodu veya cüzdan içi ödeme isteği görünecek. Uygulama cüzdan şifrenizi asla istemez.");
        add("confirm_demo", "تأكيد تجريبي — بدون دفع حقيقي",
                "Demo confirm — no real payment", "Demo-Bestätigung — keine echte Zahlung", "Demo onayı — gerçek ödeme yok");
        add("confirm_order", "إنشاء الطلب", "Create order", "Bestellung erstellen", "Siparişi oluştur");
        // The ellipsis is a single Unicode character, not three dots.
        add("sending", "عم نبعت…", "Sending…", "Senden…", "Gönderiliyor…");
        add("your_phone", "رقم موبايلك (للتواصل وتتبع الطلب)",
                "Your mobile number (contact & tracking)", "Deine Handynummer (Kontakt & Verfolgung)", "Cep numaranız (iletişim ve takip)");
        add("confirm_number", "تأكيد الرقم", "Confirm the number", "Nummer bestätigen", "Numarayı onaylayın");
        // Two field-confirmation prompts and a shared mismatch message. This class only supplies
        // the text; comparing the two entries happens outside it.
        add("confirm_number_hint", "اكتب رقم الشحن مرة تانية مشان ما يصير غلط",
                "Type the top-up number again to avoid mistakes", "Gib die Aufladenummer noch einmal ein", "Hata olmaması için numarayı tekrar yazın");
        add("confirm_player_id", "🎮 تأكيد ID اللاعب", "🎮 Confirm Player ID", "🎮 Spieler-ID bestätigen", "🎮 Oyuncu kimliğini onaylayın");
        add("confirm_player_id_hint", "اكتب ID اللاعب مرة تانية مشان ما يصير غلط",
                "Type the Player ID again to avoid mistakes", "Gib die Spieler-ID noch einmal ein", "Hata olmaması için oyuncu kimliğini tekrar yazın");
        add("confirm_number_mismatch", "الرقم وتأكيده مو متطابقين، تأكد وحاول مرة تانية",
                "The number and its confirmation do not match, please check and retry", "Die Nummer und ihre Bestätigung stimmen nicht überein, bitte prüfen", "Numara ve onayı eşleşmiyor, kontrol edip tekrar deneyin");
        add("order_created", "تم إنشاء طلبك بنجاح", "Your order was created",
                "Deine Bestellung wurde erstellt", "Siparişiniz oluşturuldu");
        // Two separate payment-instruction keys: this one is a complete sentence, while
        // "pay_instructions" ends with ": " so that a number can be appended after it.
        add("pay_instructions_soon",
                "رقم شام كاش للدفع يُعلن عند الإطلاق الرسمي — لا تحوّل لأي رقم تاني. احتفظ برقم طلبك.",
                "The Sham Cash payment number will be announced at official launch — do not transfer to any other number. Keep your order number.",
                "Die Sham-Cash-Zahlungsnummer wird zum offiziellen Start bekannt gegeben — überweise an keine andere Nummer. Bewahre deine Bestellnummer auf.",
                "Sham Cash ödeme numarası resmî lansmanda duyurulacak — başka numaraya göndermeyin. Sipariş numaranızı saklayın.");
        add("pay_instructions", "حوّل المبلغ عبر شام كاش إلى الرقم: ", "Transfer the amount via Sham Cash to: ",
                "Überweise den Betrag per Sham Cash an: ", "Tutarı Sham Cash ile şu numaraya gönderin: ");
        // The label and hint for entering a transaction reference, followed by the text for the
        // send button and for the confirmation after sending.
        add("payment_ref", "رقم عملية شام كاش (بعد التحويل)", "Sham Cash transaction reference (after transfer)",
                "Sham-Cash-Transaktionsnummer (nach Überweisung)", "Sham Cash işlem numarası (gönderim sonrası)");
        add("payment_ref_hint", "أدخل رقم العملية", "Enter transaction reference", "Transaktionsnummer eingeben", "İşlem numarasını girin");
        add("submit_ref", "إرسال رقم العملية", "Submit reference", "Nummer senden", "Numarayı gönder");
        add("ref_sent", "وصلنا رقم العملية، عم نتحقق ✅", "Reference received, verifying ✅",
                "Nummer erhalten, Prüfung läuft ✅", "Numara alındı, doğrulanıyor ✅");
        // Strings for copying and for saving the receipt, covering both the success and the
        // failure message.
        add("copy_order", "📋 نسخ رقم الطلب", "📋 Copy order number", "📋 Bestellnummer kopieren", "📋 Sipariş numarasını kopyala");
        add("order_copied", "انسخ رقم الطلب ✅", "Order number copied ✅", "Bestellnummer kopiert ✅", "Sipariş numarası kopyalandı ✅");
        add("download_receipt", "🧾 تنزيل الفاتورة", "🧾 Download receipt", "🧾 Rechnung herunterladen", "🧾 Faturayı indir");
        add("receipt_saved", "نزلت الفاتورة على جوالك ✅", "Receipt saved to your phone ✅",
                "Rechnung auf dem Handy gespeichert ✅", "Fatura telefonunuza kaydedildi ✅");
        add("receipt_failed", "ما قدرنا ننزل الفاتورة، جرّب مرة تانية",
                "Could not save the receipt, please retry", "Rechnung konnte nicht gespeichert werden, bitte erneut versuchen", "Fatura kaydedilemedi, tekrar deneyin");
        // Receipt labels; most of them end with ": " so that a value can follow on the same line.
        add("receipt_title", "فاتورة طلب", "Order receipt", "Bestellrechnung", "Sipariş faturası");
        add("receipt_service", "الخدمة: ", "Service: ", "Service: ", "Hizmet: ");
        add("receipt_date", "التاريخ: ", "Date: ", "Datum: ", "Tarih: ");
        add("receipt_status", "الحالة: ", "Status: ", "Status: ", "Durum: ");
        // Status text uses keys of the form "status_" plus a state name. A state with no row here,
        // such as "status_done", would be shown as its raw key, because t returns the key when the
        // lookup misses.
        add("status_pending", "ناطر الدفع بشام كاش", "Waiting for Sham Cash payment",
                "Wartet auf Sham-Cash-Zahlung", "Sham Cash ödemesi bekleniyor");
        add("status_payment_submitted", "وصلنا الدفع وعم نتحقق", "Payment received, verifying",
                "Zahlung erhalten, Prüfung läuft", "Ödeme alındı, doğrulanıyor");
        add("receipt_keep", "احتفظ برقم الطلب لمتابعة حالته", "Keep your order number to track it",
                "Bewahre deine Bestellnummer zur Verfolgung auf", "Takip için sipariş numaranızı saklayın");
        // A generic network failure message that does not depend on which request failed.
        add("net_error", "ما قدرنا نوصل للسيرفر، جرّب مرة تانية", "Could not reach the server, please retry",
                "Server nicht erreichbar, bitte erneut versuchen", "Sunucuya ulaşılamadı, tekrar deneyin");
        // The quantity text is identical in meaning in every column; only the unit word is
        // translated.
        add("balance_units", "1000 وحدة", "1000 units", "1000 Einheiten", "1000 birim");

        // Shared short button labels. Changing one of them affects every place that uses the key.
        add("cancel", "إلغاء", "Cancel", "Abbrechen", "İptal");
        // The order confirmation group: a headline, an order number prefix ending with ": ", and
        // an explanatory note.
        add("order_success", "تم إنشاء طلب تجريبي بنجاح", "Demo order created successfully",
                "Demo-Bestellung erfolgreich erstellt", "Demo siparişi başarıyla oluşturuldu");
        add("order_number", "رقم الطلب: ", "Order number: ", "Bestellnummer: ", "Sipariş numarası: ");
        add("success_note",
                "هذا تأكيد تجريبي فقط. عند الإطلاق ستصلك العملية الحقيقية بعد الدفع عبر شام كاش.",
                "This is a demo confirmation only. At launch, your real order will arrive after Sham Cash payment.",
                "Dies ist nur eine Demo-Bestätigung. Zum Start kommt deine echte Bestellung nach der Sham-Cash-Zahlung.",
                "Bu yalnızca demo onayıdır. Lansmanda gerçek siparişiniz Sham Cash ödemesinden sonra ulaşır.");
        add("view_orders", "عرض طلباتي", "View my orders", "Meine Bestellungen ansehen", "Siparişlerimi gör");
        add("back_home", "العودة للرئيسية", "Back to home", "Zurück zur Startseite", "Ana sayfaya dön");

        // Order-history group.
        add("orders_title", "📦  طلباتي", "📦  My orders", "📦  Meine Bestellungen", "📦  Siparişlerim");
        add("orders_sub", "سجل الطلبات التجريبية على هذا الجهاز",
                "Demo orders on this device", "Demo-Bestellungen auf diesem Gerät", "Bu cihazdaki demo siparişleri");
        // Each column has an embedded newline, so the message always shows as two lines.
        add("no_orders",
                "لا توجد طلبات بعد.\nجرّب أي خدمة من الصفحة الرئيسية وسيظهر طلبك التجريبي هنا.",
                "No orders yet.\nTry any service from the home screen and your demo order will appear here.",
                "Noch keine Bestellungen.\nTeste einen Service auf der Startseite, deine Demo-Bestellung erscheint dann hier.",
                "Henüz sipariş yok.\nAna ekrandan bir hizmeti deneyin, demo siparişiniz burada görünür.");
        add("demo_word", "تجريبي", "Demo", "Demo", "Demo");

        // Account group. The name field, its hint and the save confirmation follow the same
        // label-and-hint pattern used elsewhere.
        add("account_title", "👤  حسابي", "👤  My account", "👤  Mein Konto", "👤  Hesabım");
        add("account_sub", "بياناتك محفوظة على جهازك فقط في هذه النسخة",
                "Your data is stored only on your device in this version",
                "Deine Daten bleiben in dieser Version nur auf deinem Gerät",
                "Verileriniz bu sürümde yalnızca cihazınızda saklanır");
        add("name", "الاسم", "Name", "Name", "Ad");
        add("name_hint", "اسمك", "Your name", "Dein Name", "Adınız");
        add("save", "حفظ", "Save", "Speichern", "Kaydet");
        add("saved", "تم الحفظ على الجهاز", "Saved on this device", "Auf dem Gerät gespeichert", "Cihaza kaydedildi");
        add("wallet", "محفظة شام كاش", "Sham Cash wallet", "Sham-Cash-Wallet", "Sham Cash cüzdanı");
        add("wallet_note",
                "ربط المحفظة سيتوفر عند الإطلاق الرسمي. لن يطلب منك التطبيق كلمة سر محفظتك أبداً.",
                "Wallet linking will be available at official launch. The app will never ask for your wallet password.",
                "Die Wallet-Verknüpfung kommt zum offiziellen Start. Die App fragt niemals nach deinem Wallet-Passwort.",
                "Cüzdan bağlantısı resmî lansmanda gelecek. Uygulama cüzdan şifrenizi asla istemez.");
        // The heading and hint for language selection. The option labels themselves come from
        // NAMES, not from this table.
        add("language", "اللغة", "Language", "Sprache", "Dil");
        add("language_hint", "اختر لغة التطبيق", "Choose the app language", "Wähle die App-Sprache", "Uygulama dilini seçin");

        // Support group. The FAQ rows use paired "faqN_q" and "faqN_a" keys numbered 1 to 5.
        // Adding a sixth question needs both keys, or the missing half shows as raw key text.
        add("support_title", "💬  الدعم والمساعدة", "💬  Support & help", "💬  Support & Hilfe", "💬  Destek ve yardım");
        add("faq_title", "❓  أسئلة شائعة", "❓  Frequently asked questions",
                "❓  Häufige Fragen", "❓  Sık sorulan sorular");
        add("faq1_q", "هل الخدمة تعمل الآن؟", "Is the service live now?",
                "Ist der Service schon aktiv?", "Hizmet şu an aktif mi?");
        add("faq1_a",
                "التطبيق في مرحلة ما قبل الإطلاق. كل العمليات الحالية تجريبية ولا يتم خصم أي مبلغ.",
                "The app is in pre-launch. All current operations are demo and nothing is charged.",
                "Die App ist vor dem Start. Alle Vorgänge sind Demo, es wird nichts abgebucht.",
                "Uygulama lansman öncesinde. Tüm işlemler demoudur, ücret alınmaz.");
        add("faq2_q", "كيف سيكون الدفع عند الإطلاق؟", "How will payment work at launch?",
                "Wie läuft die Zahlung zum Start?", "Lansmanda ödeme nasıl olacak?");
        add("faq2_a",
                "عبر شام كاش: تؤكد الطلب داخل التطبيق ثم تدفع من محفظتك، وتصلك العملية بعد تأكيد الدفع.",
                "Via Sham Cash: confirm the order in the app, pay from your wallet, and your order arrives after payment confirmation.",
                "Mit Sham Cash: Bestellung in der App bestätigen, aus der Wallet zahlen, danach kommt deine Bestellung.",
                "Sham Cash ile: siparişi uygulamada onaylayın, cüzdanınızdan ödeyin, siparişiniz ödeme onayından sonra ulaşır.");
        add("faq3_q", "هل يطلب التطبيق كلمة سر محفظتي؟", "Does the app ask for my wallet password?",
                "Fragt die App nach meinem Wallet-Passwort?", "Uygulama cüzdan şifremi ister mi?");
        add("faq3_a",
                "أبداً. لا تشارك كلمة سر شام كاش أو رمز التحقق مع أي شخص أو تطبيق.",
                "Never. Do not share your Sham Cash password or verification code with anyone or any app.",
                "Niemals. Teile dein Sham-Cash-Passwort oder den Bestätigungscode mit niemandem.",
                "Asla. Sham Cash şifrenizi veya doğrulama kodunuzu kimseyle paylaşmayın.");
        add("faq4_q", "ماذا أحتاج لشحن لعبة؟", "What do I need for a game top-up?",
                "Was brauche ich für eine Spiele-Aufladung?", "Oyun yüklemesi için ne gerekir?");
        add("faq4_a",
                "معرّف اللاعب (Player ID) ورقم السيرفر إن وجد، بدون كلمة سر حساب اللعبة.",
                "Your Player ID and server ID if any — no game account password needed.",
                "Deine Spieler-ID und ggf. Server-ID — kein Spielkonto-Passwort nötig.",
                "Oyuncu kimliğiniz ve varsa sunucu kimliği — oyun şifresi gerekmez.");
        add("faq5_q", "كيف أتواصل مع الدعم؟", "How do I contact support?",
                "Wie kontaktiere ich den Support?", "Destekle nasıl iletişim kurarım?");
        // The contact details are written into all four columns, so changing them means editing
        // each column.
        add("faq5_a",
                "عبر موقعنا الرسمي https://topup-app.example — اضغط بطاقة الموقع في أعلى هذه الصفحة. قنوات الدعم الرسمية ستعلن عند الإطلاق.",
                "Via our official website https://topup-app.example — tap the website card at the top of this page. Official support channels will be announced at launch.",
                "Über unsere Website https://topup-app.example — tippe auf die Website-Karte oben. Offizielle Support-Kanäle werden zum Start bekannt gegeben.",
                "Resmî web sitemiz https://topup-app.example üzerinden — bu sayfanın üstündeki kartına dokunun. Resmî destek kanalları lansmanda duyurulacak.");

        // More home tiles follow the same "svc_" plus "_sub" pairing as the earlier tiles.
        add("svc_gift", "🎁  شحن هدية", "🎁  Gift top-up", "🎁  Guthaben verschenken", "🎁  Hediye bakiye");
        add("svc_gift_sub", "ابعت رصيد سيرياتيل أو MTN لحدا تاني برقمو",
                "Send Syriatel or MTN balance to someone else",
                "Syriatel- oder MTN-Guthaben an jemand anderen senden",
                "Başkasına Syriatel veya MTN bakiyesi gönderin");
        add("svc_offers", "🔥  عروض أسبوعية", "🔥  Weekly offers", "🔥  Wochenangebote", "🔥  Haftalık teklifler");
        add("svc_offers_sub", "خصومات على الرصيد والفواتير والألعاب",
                "Discounts on balance, bills and games",
                "Rabatte auf Guthaben, Rechnungen und Spiele",
                "Bakiye, fatura ve oyunlarda indirimler");
        add("svc_rewards", "⭐  نقاط المكافآت", "⭐  Rewards points", "⭐  Bonuspunkte", "⭐  Ödül puanları");
        add("svc_rewards_sub", "اجمع نقاط مع كل عملية واستبدلها خصم",
                "Earn points with every order and redeem them",
                "Mit jeder Bestellung Punkte sammeln und einlösen",
                "Her siparişte puan kazanın ve kullanın");
        add("svc_referral", "👥  إحالة صديق", "👥  Invite a friend", "👥  Freund einladen", "👥  Arkadaş davet et");
        add("svc_referral_sub", "ادعُ رفقاتك وخد مكافأة",
                "Invite friends and get a reward",
                "Freunde einladen und Belohnung erhalten",
                "Arkadaşlarınızı davet edin, ödül kazanın");
        add("svc_reminders", "⏰  تذكير بالفواتير", "⏰  Bill reminders", "⏰  Rechnungs-Erinnerungen", "⏰  Fatura hatırlatıcıları");
        add("svc_reminders_sub", "تنبيه قبل استحقاق الكهربا والنت",
                "Alert before electricity/internet is due",
                "Erinnerung vor Strom-/Internet-Fälligkeit",
                "Elektrik/internet vadesinden önce uyarı");
        add("svc_prices", "💰  أسعار الذهب والدولار", "💰  Gold & dollar prices",
                "💰  Gold- & Dollarpreise", "💰  Altın ve dolar fiyatları");
        add("svc_prices_sub", "أسعار السوق السوري المحلي شراء ومبيع",
                "Syrian local market buy/sell prices",
                "Lokale syrische Marktpreise Kauf/Verkauf",
                "Suriye yerel piyasa alış/satış fiyatları");

        // The rate, threshold and discount figures appear only inside the text. Nothing in this
        // class computes points or discounts, so changing the real rule elsewhere does not update
        // these sentences.
        add("points_balance", "رصيد نقاطك: ", "Your points: ", "Deine Punkte: ", "Puanlarınız: ");
        add("points_earn", "بتكسب نقطة عن كل 1,000 ل.س بكل عملية، و100 نقطة = خصم 5,000 ل.س (تجريبي).",
                "Earn 1 point per 1,000 SYP per order. 100 points = 5,000 SYP discount (demo).",
                "1 Punkt pro 1.000 SYP pro Bestellung. 100 Punkte = 5.000 SYP Rabatt (Demo).",
                "Sipariş başına 1.000 SYP için 1 puan. 100 puan = 5.000 SYP indirim (demo).");
        add("points_redeem", "استبدل 100 نقطة بخصم تجريبي", "Redeem 100 points for a demo discount",
                "100 Punkte für Demo-Rabatt einlösen", "100 puanı demo indirimiyle değiştir");
        add("points_done", "تم استبدال 100 نقطة — خصمك التجريبي جاهز للعملية الجاية 🎉",
                "100 points redeemed — your demo discount is ready 🎉", "100 Punkte eingelöst — Demo-Rabatt bereit 🎉", "100 puan kullanıldı — demo indiriminiz hazır 🎉");
        add("points_low", "نقاطك أقل من 100، اعمل عمليات أكتر لتجمع",
                "You have under 100 points — order more to earn", "Weniger als 100 Punkte — mehr bestellen", "100 puandan az — daha fazla sipariş verin");
        add("points_earned", "وكسبت نقاط مكافآت: ", "Rewards points earned: ", "Bonuspunkte erhalten: ", "Kazanılan ödül puanı: ");

        // Referral group. The title repeats the "svc_referral" text under its own key.
        add("referral_title", "👥  إحالة صديق", "👥  Invite a friend", "👥  Freund einladen", "👥  Arkadaş davet et");
        add("referral_sub",
                "شارك كودك، وكل صديق بيسجل وبيعمل أول عملية بتكسبوا انتو التنين نقاط (تجريبي)",
                "Share your code — you both earn points on their first order (demo)",
                "Code teilen — beide erhalten Punkte bei der ersten Bestellung (Demo)",
                "Kodunuzu paylaşın — ilk siparişte ikiniz de puan kazanın (demo)");
        add("your_code", "كود الإحالة تبعك:", "Your referral code:", "Dein Einladungscode:", "Davet kodunuz:");
        add("share_invite", "شارك الدعوة", "Share invitation", "Einladung teilen", "Daveti paylaş");
        // Ends in a colon and a space, or in a space, so that the referral code can be appended
        // after it. The link text is repeated in every column.
        add("invite_text", "جرّب تطبيق اشحن وادفع لشحن الرصيد ودفع الفواتير بسوريا: https://topup-app.example وكود الإحالة: ",
                "Try Eshhan wa Idfa3 for balance and bills in Syria: https://topup-app.example code: ",
                "Teste Eshhan wa Idfa3 für Guthaben und Rechnungen in Syrien: https://topup-app.example Code: ",
                "Suriye'de bakiye ve faturalar için Eshhan wa Idfa3: https://topup-app.example kod: ");

        // Offers are numbered "offer1" to "offer4". Any code that loops over them by number stops
        // being complete once a new offer key is added here without updating that loop.
        add("offers_title", "🔥  عروض أسبوعية", "🔥  Weekly offers", "🔥  Wochenangebote", "🔥  Haftalık teklifler");
        add("offers_sub", "عروض تجريبية قبل الإطلاق — الرصيد أولاً",
                "Demo offers before launch — balance first",
                "Demo-Angebote vor dem Start — Guthaben zuerst",
                "Lansman öncesi demo teklifler — önce bakiye");
        add("offer1", "📱 سيرياتيل: رصيد إضافي 10% على شحن 50,000 ل.س وأكتر",
                "📱 Syriatel: +10% extra on 50,000 SYP+ top-ups",
                "📱 Syriatel: +10% extra ab 50.000 SYP",
                "📱 Syriatel: 50.000 SYP+ yüklemede +%10 ekstra");
        add("offer2", "📱 MTN: نقاط مكافآت مضاعفة على كل شحن رصيد",
                "📱 MTN: double rewards points on balance top-ups",
                "📱 MTN: doppelte Bonuspunkte aufs Guthaben",
                "📱 MTN: bakiye yüklemede çift ödül puanı");
        add("offer3", "🧾 فواتير الكهرباء: بدون رسم خدمة هالأسبوع",
                "🧾 Electricity bills: no service fee this week",
                "🧾 Stromrechnungen: diese Woche ohne Servicegebühr",
                "🧾 Elektrik faturaları: bu hafta hizmet ücreti yok");
        add("offer4", "🎮 موبايل ليجندز: خصم 5% على باقات الجواهر",
                "🎮 Mobile Legends: 5% off diamond packages",
                "🎮 Mobile Legends: 5% Rabatt auf Diamanten",
                "🎮 Mobile Legends: elmas paketlerinde %5 indirim");

        // Reminder group.
        add("reminders_title", "⏰  تذكير بالفواتير", "⏰  Bill reminders", "⏰  Rechnungs-Erinnerungen", "⏰  Fatura hatırlatıcıları");
        add("reminders_sub", "حط تذكير قبل استحقاق فاتورتك (تجريبي)",
                "Set a reminder before your bill is due (demo)",
                "Erinnerung vor Fälligkeit setzen (Demo)",
                "Faturanızdan önce hatırlatıcı kurun (demo)");
        // The allowed day range is stated only in the label text; this class does not enforce it.
        add("reminder_day", "يوم التذكير بالشهر (1-28)", "Reminder day of month (1-28)",
                "Erinnerungstag im Monat (1-28)", "Ayın hatırlatma günü (1-28)");
        add("reminder_save", "حفظ التذكير", "Save reminder", "Erinnerung speichern", "Hatırlatıcıyı kaydet");
        add("reminder_saved", "تم حفظ التذكير على جهازك ⏰", "Reminder saved on your device ⏰",
                "Erinnerung auf dem Gerät gespeichert ⏰", "Hatırlatıcı cihazınıza kaydedildi ⏰");
        add("reminder_list", "تذكيراتك:", "Your reminders:", "Deine Erinnerungen:", "Hatırlatıcılarınız:");
        add("no_reminders", "لا توجد تذكيرات بعد", "No reminders yet", "Noch keine Erinnerungen", "Henüz hatırlatıcı yok");

        // Prices group. The Arabic subtitle and the other three columns say different things about
        // where the values come from.
        add("prices_title", "💰  أسعار الذهب والدولار", "💰  Gold & dollar prices",
                "💰  Gold- & Dollarpreise", "💰  Altın ve dolar fiyatları");
        add("prices_sub", "أسعار حية من الإنترنت — استرشادية",
                "Demo values for display only — real prices at launch",
                "Demo-Werte nur zur Anzeige — echte Preise zum Start",
                "Yalnızca gösterim için demo değerler — gerçek fiyatlar lansmanda");
        // Rate labels end with ": " so that a price can follow.
        add("gold24", "ذهب عيار 24 (غرام): ", "Gold 24k (gram): ", "Gold 24 Karat (Gramm): ", "24 ayar altın (gram): ");
        add("gold21", "ذهب عيار 21 (غرام): ", "Gold 21k (gram): ", "Gold 21 Karat (Gramm): ", "21 ayar altın (gram): ");
        add("usd", "دولار أمريكي: ", "US dollar: ", "US-Dollar: ", "ABD doları: ");
        add("eur", "يورو: ", "Euro: ", "Euro: ", "Euro: ");
        add("prices_note", "⚠️ أسعار السوق المحلي استرشادية وبتختلف بين الصرافين والمحافظات، تأكد قبل البيع والشرا.", "⚠️ Local market prices are indicative and vary by exchanger and city — check before trading.", "⚠️ Lokale Marktpreise sind Richtwerte und variieren je nach Wechselstube und Stadt.", "⚠️ Yerel piyasa fiyatları gösterge niteliğindedir, şehir ve döviz bürosuna göre değişir.");

        // Gift group. The gift message field is marked optional only in its label text.
        add("gift_title", "🎁  شحن هدية", "🎁  Gift top-up", "🎁  Guthaben verschenken", "🎁  Hediye bakiye");
        add("gift_sub", "ابعت رصيد سيرياتيل أو MTN لرقم حدا تاني",
                "Send Syriatel or MTN balance to another number",
                "Syriatel- oder MTN-Guthaben an eine andere Nummer senden",
                "Başka bir numaraya Syriatel veya MTN bakiyesi gönderin");
        add("gift_phone", "رقم يلي بدك تهديه", "Recipient phone number",
                "Nummer des Empfängers", "Alıcının telefon numarası");
        add("gift_msg", "رسالة مع الهدية (اختياري)", "Gift message (optional)",
                "Nachricht dazu (optional)", "Hediye mesajı (isteğe bağlı)");
        add("gift_of", "شحن هدية ", "Gift top-up: ", "Geschenk-Aufladung: ", "Hediye yükleme: ");

        // Two more home tiles, each with a title and a subtitle.
        add("svc_syria", "🇸🇾  سوريا بمحافظاتها", "🇸🇾  Syria governorates",
                "🇸🇾  Syriens Provinzen", "🇸🇾  Suriye illeri");
        add("svc_syria_sub", "صور حقيقية من كل محافظة",
                "Real photos from every governorate",
                "Echte Fotos aus jeder Provinz",
                "Her ilden gerçek fotoğraflar");
        add("svc_video", "▶️  شوف كيف بيشتغل", "▶️  See how it works",
                "▶️  So funktioniert es", "▶️  Nasıl çalışır");
        add("svc_video_sub", "فيديو شرح اشحن وادفع",
                "Eshhan wa Idfa3 tutorial video", "Erklärvideo", "Tanıtım videosu");

        // A search hint. The Arabic column is a longer sentence than the other three.
        add("search_hint", "🔍 عندك سؤال؟ دوّر هون… رصيد، فواتير، مخالفات، ألعاب",
                "Search… balance, bills, games", "Suchen… Guthaben, Rechnungen, Spiele",
                "Ara… bakiye, fatura, oyun");

        // Counter labels ending in ": " so that a number can be appended.
        add("visitors", "👥 زوار الموقع: ", "👥 Website visitors: ",
                "👥 Website-Besucher: ", "👥 Site ziyaretçisi: ");
        add("online", "🟢 الحاليين: ", "🟢 Online now: ", "🟢 Jetzt online: ", "🟢 Şu an çevrimiçi: ");

        // Contact text in all four columns; the emoji and the double space are part of each
        // string.
        add("support_email", "📧  راسلنا: support@topup-app.example",
                "📧  Email us: support@topup-app.example",
                "📧  E-Mail: support@topup-app.example",
                "📧  E-posta: support@topup-app.example");
        add("support_whatsapp", "💬  واتساب للدعم والشكاوى",
                "💬  WhatsApp support & complaints",
                "💬  WhatsApp Support & Beschwerden",
                "💬  WhatsApp destek ve şikayetler");
        // A "coming soon" version of the WhatsApp entry, kept as a separate key so either version
        // can be chosen without editing strings.
        add("support_whatsapp_soon", "💬  واتساب للدعم والشكاوى — قريباً",
                "💬  WhatsApp support & complaints — coming soon",
                "💬  WhatsApp Support & Beschwerden — bald",
                "💬  WhatsApp destek ve şikayetler — yakında");

        // A caption for the live price display, stored apart from the "prices_sub" subtitle.
        add("live_prices", "أسعار حية — بتتحدث من الإنترنت",
                "Live prices — updated online",
                "Live-Preise — online aktualisiert",
                "Canlı fiyatlar — çevrimiçi güncellenir");

        // Traffic-fine group: a tile pair, a bill-type label, a plate field with its hint, a
        // prompt to fill in the plate, and the inquiry button text.
        add("svc_traffic", "🚦  مخالفات المرور", "🚦  Traffic fines",
                "🚦  Verkehrsstrafen", "🚦  Trafik cezaları");
        add("svc_traffic_sub", "استعلام ودفع مخالفات السيارة",
                "Check and pay car traffic fines",
                "Verkehrsstrafen prüfen und bezahlen",
                "Araç trafik cezalarını sorgulayın ve ödeyin");
        add("bill_traffic", "مخالفات المرور", "Traffic fines", "Verkehrsstrafen", "Trafik cezaları");
        add("plate", "🚗 رقم لوحة السيارة", "🚗 Car plate number", "🚗 Kennzeichen", "🚗 Plaka numarası");
        add("plate_hint", "أدخل رقم اللوحة", "Enter plate number",
                "Kennzeichen eingeben", "Plaka numarasını girin");
        add("enter_plate", "أدخل رقم اللوحة أولاً", "Enter the plate number first",
                "Bitte zuerst das Kennzeichen eingeben", "Önce plaka numarasını girin");
        add("inquire_traffic", "🔍 استعلام عن المخالفات (تجريبي)", "🔍 Check fines (demo)",
                "🔍 Strafen prüfen (Demo)", "🔍 Cezaları sorgula (demo)");

        // More currency prefixes. The key "try" is an ordinary string, so it does not clash with
        // the Java keyword of the same spelling.
        add("try", "🇹🇷 ليرة تركية: ", "🇹🇷 Turkish lira: ", "🇹🇷 Türkische Lira: ", "🇹🇷 Türk lirası: ");
        add("sar", "🇸🇦 ريال سعودي: ", "🇸🇦 Saudi riyal: ", "🇸🇦 Saudi-Riyal: ", "🇸🇦 Suudi riyali: ");
        // A format string with two %s slots: buy first, then sell, in every column. t returns it
        // unformatted. For example, String.format(t(ctx, "buy_sell"), "100", "105") with "en"
        // gives "Buy 100 • Sell 105 SYP". Passing fewer than two arguments makes String.format
        // throw.
        add("buy_sell", "شراء %s • مبيع %s ل.س", "Buy %s • Sell %s SYP", "Kauf %s • Verkauf %s SYP", "Alış %s • Satış %s SYP");
        add("local_market", "🇸🇾 أسعار السوق السوري المحلي (دمشق) — شراء ومبيع",
                "🇸🇾 Syrian local market prices (Damascus) — buy & sell",
                "🇸🇾 Lokale syrische Marktpreise (Damaskus) — Kauf & Verkauf",
                "🇸🇾 Suriye yerel piyasa fiyatları (Şam) — alış & satış");
        // States in words how the gold figures are obtained; this class performs no such
        // calculation.
        add("prices_source", "المصدر: SYPNow (صفحة عامة) • الذهب محسوب من السعر العالمي × دولار السوق المحلي",
                "Source: SYPNow (public page) • Gold = world spot × local market dollar",
                "Quelle: SYPNow (öffentliche Seite) • Gold = Weltpreis × lokaler Dollar",
                "Kaynak: SYPNow (genel sayfa) • Altın = dünya fiyatı × yerel dolar");
        // A fallback notice, kept apart from "prices_note" so the two messages can be shown
        // separately.
        add("prices_fallback", "⚠️ ما قدرنا نجيب أسعار السوق المحلي هلأ، هي أسعار عالمية استرشادية.",
                "⚠️ Local market prices unavailable right now — showing indicative world rates.",
                "⚠️ Lokale Preise gerade nicht verfügbar — globale Richtwerte.",
                "⚠️ Yerel fiyatlar şu an yok — küresel gösterge fiyatları.");
        // These are the last rows, and all of them are stored before any t call can run, because
        // class initialization finishes first.
        add("refresh", "🔄 تحديث الأسعار", "🔄 Refresh prices", "🔄 Preise aktualisieren", "🔄 Fiyatları yenile");
        add("updated_at", "آخر تحديث: ", "Updated: ", "Aktualisiert: ", "Güncellendi: ");
        add("loading", "عم نجيب الأسعار…", "Loading prices…", "Preise werden geladen…", "Fiyatlar yükleniyor…");
    }

}
