/*
 * Holds integer resource identifiers as public static final constants, grouped into nested classes
 * by kind: view ids, drawables, layouts, mipmaps, raw files, attributes, booleans, dimensions,
 * strings, styles and styleable data. Nothing is computed at run time; callers read the constants
 * directly, and every class here has a private constructor, so none is ever instantiated. The only
 * links between groups are in Styleable, whose arrays list Attr constants beside literal numbers
 * and whose index constants are small ints usable as positions into those arrays.
 */
package app.resources;

/**
 * The outer class carries no data of its own; it only serves as a namespace for the nested
 * constant classes.
 */
public final class AppResources {

    /**
     * Blocks construction from outside, so AppResources is reachable only through its static
     * members.
     */
    private AppResources() {}

    // ============================================
    // ID class
    // ============================================
    public static final class Id {

        /**
         * Every Id constant is a compile-time constant, so Java inlines its value into each class
         * that reads it; changing a number here does not reach already compiled callers until they
         * are recompiled.
         */
        public static final int textSubtitle         = 2131296577;
        public static final int textVersion          = 2131296578;
        /**
         * Declarations are not in numeric order (actionRow, 2131296274, follows textVersion,
         * 2131296578); callers look values up by name, so reordering the lines changes nothing.
         */
        public static final int actionRow = 2131296274;
        public static final int weightedWidthView = 2131296579;
        public static final int bodyView = 2131296275;
        public static final int cancelRow = 2131296276;
        public static final int checkboxDismiss      = 2131296306;
        public static final int detailsView = 2131296277;
        public static final int extraView = 2131296278;
        public static final int footerView = 2131296279;

        public static final int groupView = 2131296280;

        public static final int headerView = 2131296281;

        public static final int imageBanner          = 2131296363;
        public static final int infoView = 2131296282;
        public static final int jumpView = 2131296283;
        public static final int keyRow = 2131296284;
        public static final int labelTitle           = 2131296374;
        public static final int linkView = 2131296285;
        public static final int menuView = 2131296286;
        public static final int noteView = 2131296287;
        public static final int optionView = 2131296288;
        public static final int panelView = 2131296289;
        public static final int progressRing         = 2131296461;
        public static final int progressLabel        = 2131296503;
        public static final int questionView = 2131296290;
        public static final int rowView = 2131296291;
        public static final int sectionHeader        = 2131296525;
        public static final int spaceView = 2131296292;
        public static final int tabView = 2131296293;
        public static final int topBanner            = 2131296580;
        public static final int untilView = 2131296294;
        public static final int updateBadge          = 2131296581;
        public static final int buttonCancel         = 2131296300;
        public static final int buttonConfirm        = 2131296301;
        public static final int buttonDismiss        = 2131296302;
        public static final int buttonLater          = 2131296303;
        public static final int buttonRetry          = 2131296304;
        public static final int buttonSkip           = 2131296305;
        public static final int contentContainer     = 2131296317;
        public static final int dialogFrame          = 2131296319;
        public static final int dividerLine          = 2131296320;
        public static final int helpLink             = 2131296326;
        public static final int iconImage            = 2131296327;
        public static final int messageBody          = 2131296412;
        public static final int rowContainer         = 2131296524;

        /**
         * The Alt names are a separate run of values from the View names, for example bodyView is
         * 2131296275 and bodyAlt is 2131296705, so passing one where the other is expected
         * addresses a different resource.
         */
        public static final int actionRowAlt = 2131296605;
        public static final int bodyAlt = 2131296705;
        public static final int cancelAlt = 2131296707;
        public static final int detailsAlt = 2131296708;
        public static final int extraAlt = 2131296709;
        public static final int footerAlt = 2131296748;
        public static final int groupAlt = 2131296749;
        public static final int headerAlt = 2131296855;
        public static final int infoAlt = 2131296856;
        public static final int jumpAlt = 2131296857;
        public static final int keyAlt = 2131296858;
        public static final int linkAlt = 2131296859;
        public static final int menuAlt = 2131296860;
        public static final int noteAlt = 2131296861;
        public static final int optionAlt = 2131296862;
        public static final int panelAlt = 2131296863;
        public static final int questionAlt = 2131296864;
        public static final int rowAlt = 2131296865;
        public static final int spaceAlt = 2131296866;
        public static final int tabAlt = 2131296867;
        public static final int untilAlt = 2131296872;

        /**
         * videoView and wrapView continue the View run at 2131296295 and 2131296296 even though
         * they are declared after the Alt block.
         */
        public static final int videoView = 2131296295;
        public static final int wrapView = 2131296296;

        public static final int spinnerBox = 2131296574;
        public static final int xView = 2131296297;
        public static final int yView = 2131296298;
        public static final int zView = 2131296299;

        public static final int videoAlt = 2131296873;
        public static final int wrapAlt = 2131296889;
        public static final int xAlt = 2131296890;
        /**
         * versionView (2131296604) and textVersion (2131296578) are distinct values, so a lookup
         * with one never finds the resource tagged with the other.
         */
        public static final int versionView = 2131296604;

        private Id() {}
    }
    /**
     * Twelve drawable constants take the consecutive values 2131230979 to 2131230990 with no gaps
     * and no value shared between two names.
     */
    public static final class Drawable2 {

        public static final int iconDefault          = 2131230979;
        public static final int iconSuccess          = 2131230980;
        public static final int iconWarning          = 2131230981;
        public static final int iconError            = 2131230982;
        public static final int bgCard               = 2131230983;
        public static final int bgButton             = 2131230984;
        public static final int bgDialog             = 2131230985;
        public static final int ripple               = 2131230986;
        public static final int divider              = 2131230987;
        public static final int shadow               = 2131230988;
        public static final int arrowUp              = 2131230989;
        public static final int arrowDown            = 2131230990;
        private Drawable2() {}
    }

    /**
     * dialogLayout stands apart at 2131492904, while the other six are consecutive from
     * 2131492980; itemLayout holds the lowest of those although it is declared third.
     */
    public static final class Layout {

        public static final int dialogLayout         = 2131492904;
        public static final int headerLayout = 2131492981;
        public static final int footerLayout = 2131492982;
        public static final int itemLayout = 2131492980;
        public static final int rowLayout = 2131492983;
        public static final int panelLayout = 2131492984;
        public static final int listLayout = 2131492985;
        private Layout() {}
    }

    public static final class Mipmap {
        public static final int launcherIcon         = 2131361838;

        private Mipmap() {}
    }

    /**
     * first and second are adjacent values, 2131558402 and 2131558403; they differ only by value,
     * so swapping them swaps which raw resource a caller gets.
     */
    public static final class Raw {
        public static final int first                = 2131558402;
        public static final int second               = 2131558403;

        private Raw() {}
    }

    /**
     * Styleable's arrays are built from these fields; since the values are compile-time constants,
     * editing one here changes those arrays as well once this file is recompiled.
     */
    public static final class Attr {
        /**
         * elevation appears in fontAttrs at index 3, and itemPadding in dividerAttrs at index 5.
         */
        public static final int elevation                  = 2130968624;
        public static final int itemPadding                = 2130969070;
        public static final int dividerColor         = 2130969065;
        public static final int gravity              = 2130969066;
        public static final int height               = 2130969067;
        public static final int hintText             = 2130969068;
        public static final int icon                 = 2130969069;
        public static final int layout               = 2130969071;
        public static final int lineSpacing          = 2130969072;
        public static final int maxWidth             = 2130969073;
        public static final int minHeight            = 2130969074;
        public static final int fontFamily = 2130969063;
        public static final int navigationIcon       = 2130969166;
        public static final int popupTheme           = 2130969384;
        public static final int queryHint            = 2130969444;
        public static final int rippleColor          = 2130969488;
        public static final int scrimColor           = 2130969719;

        private Attr() {}
    }

    // ============================================
    // BOOL class
    // ============================================
    public static final class Bool {

        /**
         * isTablet and enableTransitions are adjacent values (2131099679 and 2131099678), as are
         * showPrimary and allowRotation; splitting an initializer over several lines has no effect
         * on the value.
         */
        public static final int isTablet

                        = 2131099679;
        public static final int showPrimary          = 2131100276;
        public static final int allowRotation        = 2131100277;
        public static final int enableTransitions
        = 2131099678;

        private Bool() {}
    }

    // ============================================
    // DIMEN class
    // ============================================
    public static final class Dimen {
        /**
         * lineHeight, bottomSpace, topSpace, leftSpace and rightSpace take the consecutive values
         * 2131166528 to 2131166532 in that order, for example topSpace is 2131166530 and leftSpace
         * 2131166531, regardless of the order they are declared in.
         */
        public static final int lineHeight = 2131166528;
        public static final int marginSmall = 2131166040;
        public static final int marginMedium = 2131166041;
        public static final int marginLarge = 2131166042;
        public static final int paddingSmall = 2131166043;
        public static final int paddingMedium        = 2131166044;
        public static final int textSizeSmall
                = 2131166045;
        public static final int textSizeMedium
                = 2131166046;
        public static final int textSizeLarge
                = 2131166518;
        public static final int iconSize             = 2131166519;
        public static final int rightSpace           = 2131166532;
        public static final int bottomSpace          = 2131166529;
        public static final int leftSpace            = 2131166531;
        public static final int topSpace             = 2131166530;
        public static final int buttonHeight
                = 2131166520;
        public static final int spacingSmall         = 2131166521;
        public static final int spacingLarge         = 2131166522;
        public static final int radiusSmall          = 2131166523;
        public static final int radiusLarge          = 2131166524;
        public static final int strokeWidth          = 2131166525;
        public static final int elevationLow         = 2131166526;
        public static final int elevationHigh        = 2131166527;

        private Dimen() {}
    }

    // ============================================
    // STRING class
    // ============================================
    public static final class Strings {

        /**
         * Because this nested class is named Strings, the simple name String inside AppResources
         * still refers to java.lang.String; updateTitle, updateMessage, downloadLabel and
         * laterLabel are consecutive from 2131820972.
         */
        public static final int appName              = 2131820971;
        public static final int downloadLabel        = 2131820974;
        public static final int errorMessage         = 2131821303;

        public static final int laterLabel           = 2131820975;
        public static final int successMessage       = 2131821304;
        public static final int updateMessage        = 2131820973;
        public static final int updateTitle          = 2131820972;
        private Strings() {}
    }

    // ============================================
    // STYLE class
    // ============================================
    public static final class Style {

        public static final int appTheme             = 2131755242;

        private Style() {}
    }

    /**
     * Index constants are plain positions, not resource ids, and many share a value: indexLabel,
     * indexNormal, indexMode0, indexState0, indexNone and indexStart are all 0, so nothing ties an
     * index to one array and the caller must pair it with the array whose position it means.
     */
    public static final class Styleable {

        public static final int indexTop               = 2;
        public static final int indexLabel             = 0;
        public static final int indexAlt               = 1;
        public static final int indexNormal            = 0;
        public static final int indexSmall             = 1;
        public static final int indexLarge             = 2;
        public static final int indexWide              = 3;
        public static final int indexTall              = 4;
        public static final int indexMode0             = 0;
        public static final int indexMode1             = 1;
        public static final int indexMode2             = 2;
        public static final int indexMode3             = 3;
        public static final int indexMode4             = 4;
        public static final int indexMode5             = 5;
        public static final int indexMode6             = 6;
        public static final int indexState0            = 0;
        public static final int indexState1            = 1;
        public static final int indexState2            = 2;
        public static final int indexState3            = 3;
        public static final int indexState4            = 4;
        public static final int indexState5            = 5;
        public static final int indexState6            = 6;
        public static final int indexState7            = 7;
        public static final int indexNone              = 0;
        /**
         * indexRotate equals indexOrientation (both 8) and indexTextSize equals indexWeight (both
         * 9), so these names are interchangeable in any lookup.
         */
        public static final int indexRotate            = 8;
        public static final int indexStart             = 0;
        public static final int indexTextSize          = 9;
        public static final int indexEnd               = 1;
        public static final int indexLeft              = 4;
        public static final int indexRight             = 5;

        public static final int indexFirst             = 1;
        /**
         * Member order does not matter in Java, so the constants declared after this constructor
         * are still ordinary public static fields of Styleable.
         */
        private Styleable() {}
        public static final int indexBottom = 3;
        public static final int indexCenter = 6;
        public static final int indexGravity = 7;
        public static final int indexOrientation = 8;
        public static final int indexWeight = 9;
        public static final int indexPadding = 10;
        /**
         * indexMargin, 11, is the highest index; viewAttrs has twelve entries so 0 to 11 all fall
         * inside it, but shorter arrays such as dividerAttrs (seven entries) have no position 11.
         */
        public static final int indexMargin = 11;
        /**
         * The TypedArray that Context.obtainStyledAttributes returns for an int array holds the
         * value for entry i at index i, so this array yields queryHint at 0 and rippleColor at 1.
         */
        public static final int[] colorAttrs = {
                AppResources.Attr.queryHint,
                AppResources.Attr.rippleColor
        };

        /**
         * Three literal numbers come first and do not follow any change to Attr, then elevation at
         * index 3 and navigationIcon at index 4.
         */
        public static final int[] fontAttrs = {
                16843173,
                16843551,
                16844359,
                AppResources.Attr.elevation,
                AppResources.Attr.navigationIcon
        };

        /**
         * The seven Attr references run in ascending numeric order from dividerColor (2130969065)
         * to layout (2130969071); layout is read at index 6 and itemPadding at index 5, and
         * reordering the list moves each attribute to a different index.
         */
        public static final int[] dividerAttrs = {
                AppResources.Attr.dividerColor,
                AppResources.Attr.gravity,
                AppResources.Attr.height,
                AppResources.Attr.hintText,
                AppResources.Attr.icon,
                AppResources.Attr.itemPadding,
                AppResources.Attr.layout
        };

        /**
         * Ten entries: five literals at indexes 0 to 4, then fontFamily, lineSpacing, maxWidth,
         * minHeight and scrimColor at 5 to 9, so scrimColor is read at index 9.
         */
        public static final int[] textAttrs = {
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                AppResources.Attr.fontFamily,
                AppResources.Attr.lineSpacing,
                AppResources.Attr.maxWidth,
                AppResources.Attr.minHeight,
                AppResources.Attr.scrimColor
        };

        /**
         * Twelve literal entries with no Attr references, so edits to Attr never alter this array;
         * its positions 0 to 11 cover every index constant declared above.
         */
        public static final int[] viewAttrs = {
                16843165,
                16843166,
                16843169,
                16843170,
                16843171,
                16843172,
                16843265,
                16843275,
                16844048,
                16844049,
                16844050,
                16844051

        };

        /**
         * Its first entry, 16843173, is also the first entry of fontAttrs, so the same attribute
         * is read at index 0 of either array.
         */
        public static final int[] layoutAttrs = {
                16843173,
                16844052
        };
    }
}
