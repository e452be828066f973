package com.ralterix.app;

public final class R {
    public static final class style {
        public static final int AppTheme = 0x7f030000;
    }
    public static final class mipmap {
        public static final int ic_launcher = 0x7f020000;
        public static final int ic_launcher_round = 0x7f020001;
    }
    public static final class drawable {
        public static final int game_0 = 0x7f010000;
        public static final int game_1 = 0x7f010001;
        public static final int game_2 = 0x7f010002;
        public static final int game_3 = 0x7f010003;
        public static final int gov_0 = 0x7f010004;
        public static final int gov_1 = 0x7f010005;
        public static final int gov_10 = 0x7f010006;
        public static final int gov_11 = 0x7f010007;
        public static final int gov_12 = 0x7f010008;
        public static final int gov_13 = 0x7f010009;
        public static final int gov_2 = 0x7f01000a;
        public static final int gov_3 = 0x7f01000b;
        public static final int gov_4 = 0x7f01000c;
        public static final int gov_5 = 0x7f01000d;
        public static final int gov_6 = 0x7f01000e;
        public static final int gov_7 = 0x7f01000f;
        public static final int gov_8 = 0x7f010010;
        public static final int gov_9 = 0x7f010011;
        public static final int ic_launcher_background = 0x7f010012;
        public static final int ic_launcher_foreground = 0x7f010013;
    }
}
