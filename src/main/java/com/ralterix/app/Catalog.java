/*
 * Holds fixed catalog data as static arrays: four games with their package sizes and prices, and
 * the balance top-up values that BalanceActivity turns into buttons.
 */
package com.ralterix.app;

/** كتالوج الألعاب وقيم تسديد الرصيد. */
public final class Catalog {

    public static class Game {
        public final String id;
        public final String name;
        public final String unit;
        public final String emoji;
        public final String nameKey;
        public final String unitKey;
        /**
         * amounts and prices are parallel, so prices[i] is the price of amounts[i]; the first mlbb
         * entry, for example, is 86 priced at 22000. Both arrays must keep the same length.
         */
        public final long[] amounts;
        public final long[] prices;

        /**
         * nameKey is derived from id, so mlbb gives game_mlbb. unitKey is the same for every game
         * regardless of unit. The constructor is package-private, so only this package can create
         * entries.
         */
        Game(String id, String name, String unit, String emoji, long[] amounts, long[] prices) {
            this.id = id;
            this.name = name;
            this.unit = unit;
            this.emoji = emoji;
            this.nameKey = "game_" + id;
            this.unitKey = "unit_diamond";
            this.amounts = amounts;
            this.prices = prices;
        }
    }

    public static final Game[] GAMES = {
        new Game("mlbb", "موبايل ليجندز", "جوهرة", "💎",
                new long[]{86, 172, 257, 514, 706, 1050},
                new long[]{22000, 43000, 64000, 126000, 172000, 255000}),
        new Game("pubg", "ببجي موبايل", "UC", "🎯",
                new long[]{60, 325, 660, 1800, 3850},
                new long[]{16000, 78000, 152000, 405000, 840000}),
        new Game("freefire", "فري فاير", "جوهرة", "🔥",
                new long[]{100, 310, 520, 1060, 2180},
                new long[]{19000, 56000, 92000, 183000, 365000}),
        new Game("roblox", "روبلوكس", "Robux", "🧱",
                new long[]{80, 400, 800, 1700},
                new long[]{21000, 99000, 195000, 405000}),
    };

    /** قيم التسديد. الرصيد الفعلي للخط = مبلغ الدفع × 10 ÷ 11. */
    public static final long[] BALANCE_AMOUNTS = {110, 550, 1100, 5500, 11000};

    private Catalog() {}
}
