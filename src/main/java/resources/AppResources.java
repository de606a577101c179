/*
 * Holds integer resource identifiers grouped by kind in nested holder classes, plus styleable
 * tables for attribute sets. Each holder is final, holds only static constants and has a private
 * constructor, so no instance is ever made. In the styleable class, each int array lists attribute
 * identifiers, and each index constant gives the position of one attribute in the array whose name
 * it starts with. Values fetched for a whole array are then read back by those positions.
 */
package resources;

public final class AppResources {
    /**
     * Private so the outer holder cannot be instantiated; callers reach the nested classes
     * statically.
     */
    private AppResources() {
    }

    /**
     * Several attribute values reappear inside the styleable arrays: alpha equals ColorItem[3] and
     * font equals FontItem[5].
     */
    public static final class attr {
        public static final int alpha = 2130968624;
        public static final int font = 2130969063;
        /**
         * These six constants have consecutive values and match, in order, the first six entries
         * of FontOptions.
         */
        public static final int attr_7f0401e9 = 2130969065;
        public static final int attr_7f0401ea = 2130969066;
        public static final int attr_7f0401eb = 2130969067;
        public static final int attr_7f0401ec = 2130969068;
        public static final int attr_7f0401ed = 2130969069;
        public static final int attr_7f0401ee = 2130969070;
        /**
         * fontStyle, fontVariationSettings and fontWeight are consecutive and equal FontItem[6] to
         * FontItem[8]; ttcIndex equals FontItem[9].
         */
        public static final int fontStyle = 2130969072;
        public static final int fontVariationSettings = 2130969073;
        public static final int fontWeight = 2130969074;
        public static final int ttcIndex = 2130969719;

        private attr() {
        }
    }

    /**
     * The four boolean values are not contiguous, so each is used through its own constant and
     * never by offset from another.
     */
    public static final class bool {
        public static final int bool_7f060274 = 2131100276;
        public static final int bool_7f060275 = 2131100277;
        public static final int bool_7f060283 = 2131100291;
        public static final int bool_7f060285 = 2131100293;

        private bool() {
        }
    }

    /**
     * Dimension identifiers form two consecutive runs: seven starting at dimen_7f070358 and
     * fifteen starting at dimen_7f070536.
     */
    public static final class dimen {
        public static final int dimen_7f070358 = 2131166040;
        public static final int dimen_7f070359 = 2131166041;
        public static final int dimen_7f07035a = 2131166042;
        public static final int dimen_7f07035b = 2131166043;
        public static final int dimen_7f07035c = 2131166044;
        public static final int dimen_7f07035d = 2131166045;
        public static final int dimen_7f07035e = 2131166046;
        public static final int dimen_7f070536 = 2131166518;
        public static final int dimen_7f070537 = 2131166519;
        public static final int dimen_7f070538 = 2131166520;
        public static final int dimen_7f070539 = 2131166521;
        public static final int dimen_7f07053a = 2131166522;
        public static final int dimen_7f07053b = 2131166523;
        public static final int dimen_7f07053c = 2131166524;
        public static final int dimen_7f07053d = 2131166525;
        public static final int dimen_7f07053e = 2131166526;
        public static final int dimen_7f07053f = 2131166527;
        public static final int dimen_7f070540 = 2131166528;
        public static final int dimen_7f070541 = 2131166529;
        public static final int dimen_7f070542 = 2131166530;
        public static final int dimen_7f070543 = 2131166531;
        public static final int dimen_7f070544 = 2131166532;

        private dimen() {
        }
    }

    /**
     * Twelve drawable identifiers with consecutive values, 2131230979 through 2131230990.
     */
    public static final class drawable {
        public static final int drawable_7f080103 = 2131230979;
        public static final int drawable_7f080104 = 2131230980;
        public static final int drawable_7f080105 = 2131230981;
        public static final int drawable_7f080106 = 2131230982;
        public static final int drawable_7f080107 = 2131230983;
        public static final int drawable_7f080108 = 2131230984;
        public static final int drawable_7f080109 = 2131230985;
        public static final int drawable_7f08010a = 2131230986;
        public static final int drawable_7f08010b = 2131230987;
        public static final int drawable_7f08010c = 2131230988;
        public static final int drawable_7f08010d = 2131230989;
        public static final int drawable_7f08010e = 2131230990;

        private drawable() {
        }
    }

    /**
     * Twenty-eight view identifiers. Only some neighbours are consecutive, such as id_7f09010c and
     * id_7f09010d, so no identifier should be computed from another.
     */
    public static final class id {
        public static final int id_7f09003d = 2131296317;
        public static final int id_7f09003f = 2131296319;
        public static final int id_7f090040 = 2131296320;
        public static final int id_7f090046 = 2131296326;
        public static final int id_7f090047 = 2131296327;
        public static final int id_7f09006b = 2131296363;
        public static final int id_7f090076 = 2131296374;
        public static final int id_7f09009c = 2131296412;
        public static final int id_7f0900f7 = 2131296503;
        public static final int id_7f09010c = 2131296524;
        public static final int id_7f09010d = 2131296525;
        public static final int id_7f09013e = 2131296574;
        public static final int id_7f090141 = 2131296577;
        public static final int id_7f09015c = 2131296604;
        public static final int id_7f09015d = 2131296605;
        public static final int id_7f0901c1 = 2131296705;
        public static final int id_7f0901c3 = 2131296707;
        public static final int id_7f0901c4 = 2131296708;
        public static final int id_7f0901c5 = 2131296709;
        public static final int id_7f0901ec = 2131296748;
        public static final int id_7f0901ed = 2131296749;
        public static final int id_7f090260 = 2131296864;
        public static final int id_7f090261 = 2131296865;
        public static final int id_7f090262 = 2131296866;
        public static final int id_7f090268 = 2131296872;
        public static final int id_7f090269 = 2131296873;
        public static final int id_7f090279 = 2131296889;
        public static final int id_7f09027a = 2131296890;

        private id() {
        }
    }

    public static final class integer {
        public static final int integer_7f0a002e = 2131361838;

        private integer() {
        }
    }

    /**
     * Six layout identifiers with consecutive values, 2131492980 through 2131492985.
     */
    public static final class layout {
        public static final int layout_7f0c0074 = 2131492980;
        public static final int layout_7f0c0075 = 2131492981;
        public static final int layout_7f0c0076 = 2131492982;
        public static final int layout_7f0c0077 = 2131492983;
        public static final int layout_7f0c0078 = 2131492984;
        public static final int layout_7f0c0079 = 2131492985;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int mipmap_7f1000ea = 2131755242;

        private mipmap() {
        }
    }

    /**
     * Style identifiers form two runs: five consecutive values from 2131820971 and two from
     * 2131821303.
     */
    public static final class style {
        public static final int style_7f1101ab = 2131820971;
        public static final int style_7f1101ac = 2131820972;
        public static final int style_7f1101ad = 2131820973;
        public static final int style_7f1101ae = 2131820974;
        public static final int style_7f1101af = 2131820975;
        public static final int style_7f1102f7 = 2131821303;
        public static final int style_7f1102f8 = 2131821304;

        private style() {
        }
    }

    /**
     * Each Name_attr constant is an index into the array named Name below. An index and its array
     * entry must change together, or the index will read another attribute's value.
     */
    public static final class styleable {
        public static final int Gradient_android_startColor = 0;
        public static final int Gradient_android_endColor = 1;
        public static final int Gradient_android_type = 2;
        public static final int Gradient_android_centerX = 3;
        public static final int Gradient_android_centerY = 4;
        public static final int Gradient_android_gradientRadius = 5;
        /**
         * Indices follow array position, not declaration order: tileMode is 6 and centerColor is
         * 7. These match Gradient[6] = 16843265 and Gradient[7] = 16843275.
         */
        public static final int Gradient_android_centerColor = 7;
        public static final int Gradient_android_tileMode = 6;
        public static final int Gradient_android_startX = 8;
        public static final int Gradient_android_startY = 9;
        public static final int Gradient_android_endX = 10;
        public static final int Gradient_android_endY = 11;
        /**
         * GradientItem_android_color is 0 and picks GradientItem[0] = 16843173, the same value
         * ColorItem[0] holds for ColorItem_android_color.
         */
        public static final int GradientItem_android_color = 0;
        public static final int GradientItem_android_offset = 1;
        public static final int ColorItem_android_color = 0;
        public static final int ColorItem_android_alpha = 1;
        public static final int ColorItem_android_lStar = 2;
        /**
         * ColorItem puts its android_ entries at 0 to 2 and the unprefixed ones at 3 and 4. For
         * example, ColorItem_alpha = 3 picks ColorItem[3] = 2130968624, the value of attr.alpha.
         */
        public static final int ColorItem_alpha = 3;
        public static final int ColorItem_lStar = 4;
        /**
         * FontOptions has seven entries, indexed 0 to 6 in declaration order;
         * FontOptions_attr_7f0401e9 = 0 picks 2130969065, the value of attr.attr_7f0401e9.
         */
        public static final int FontOptions_attr_7f0401e9 = 0;
        public static final int FontOptions_attr_7f0401ea = 1;
        public static final int FontOptions_attr_7f0401eb = 2;
        public static final int FontOptions_attr_7f0401ec = 3;
        public static final int FontOptions_attr_7f0401ed = 4;
        public static final int FontOptions_attr_7f0401ee = 5;
        public static final int FontOptions_attr_7f0401ef = 6;
        /**
         * FontItem puts five android_ entries at 0 to 4 and five unprefixed ones at 5 to 9, each
         * group in its own order. An android_ index and its unprefixed namesake therefore differ
         * by no fixed amount: fontWeight is 1 and 8, and fontStyle is 2 and 6.
         */
        public static final int FontItem_android_font = 0;
        public static final int FontItem_android_fontWeight = 1;
        public static final int FontItem_android_fontStyle = 2;
        public static final int FontItem_android_ttcIndex = 3;
        public static final int FontItem_android_fontVariationSettings = 4;
        public static final int FontItem_font = 5;
        public static final int FontItem_fontStyle = 6;
        public static final int FontItem_fontVariationSettings = 7;
        public static final int FontItem_fontWeight = 8;
        public static final int FontItem_ttcIndex = 9;
        /**
         * The arrays are filled by the static block below when the class is first initialised.
         * Their lengths (5, 7, 10, 12 and 2) bound the valid index constants above.
         */
        public static final int[] ColorItem;
        public static final int[] FontOptions;
        public static final int[] FontItem;
        public static final int[] Gradient;
        public static final int[] GradientItem;

        static {
            // Each value must stay at the position its index constant names; inserting or
            // reordering an entry shifts every later index.
            ColorItem = new int[]{16843173, 16843551, 16844359, 2130968624, 2130969166};
            FontOptions = new int[]{2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071};
            FontItem = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969063, 2130969072, 2130969073, 2130969074, 2130969719};
            // Twelve entries back indices 0 to 11; the last four are consecutive values, 16844048
            // to 16844051.
            Gradient = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
            GradientItem = new int[]{16843173, 16844052};
        }

        private styleable() {
        }
    }
}
