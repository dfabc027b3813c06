/*
 * Holds constant int tables grouped into named arrays. The abstract class declares no methods and
 * only carries these static fields. Every array is in strictly ascending order with no value
 * repeated inside it, so an entry's index is fixed by its place in that order, and adding a value
 * shifts the index of each later entry. The array references are final, but because they are
 * public, any code can still overwrite their elements.
 */
package styleable;

public abstract class StyleableIds {

    /**
     * Several values here recur in other arrays at other indexes. The first two are also the first
     * two of toolbarAttrs, and 2130903360 to 2130903365, 2130903773, 2130903954, 2130904083 and
     * 2130904223 are also in menuAttrs.
     */
    public static final int[] themeAttrs = new int[]{
            2130903114, 2130903121, 2130903122, 2130903360, 2130903361, 2130903362, 2130903363,
            2130903364, 2130903365, 2130903406, 2130903425, 2130903426, 2130903458, 2130903587, 2130903595, 2130903601,
            2130903602, 2130903606, 2130903625, 2130903648, 2130903773, 2130903904, 2130903954, 2130903961, 2130903962,
            2130904083, 2130904087, 2130904223, 2130904237
    };

    /**
     * gravityAttrs, orientationAttrs and buttonAttrs each hold one value, so index 0 is the only
     * valid index for them.
     */
    public static final int[] gravityAttrs = new int[]{
            16842931
    };

    public static final int[] orientationAttrs = new int[]{
            16843071
    };

    /**
     * Indexes 0 and 1 match those of themeAttrs, but the shared 2130903587 sits at index 3 here
     * and at index 13 in themeAttrs. A shared value does not share a position.
     */
    public static final int[] toolbarAttrs = new int[]{
            2130903114, 2130903121, 2130903275, 2130903587, 2130904087, 2130904237
    };

    public static final int[] spinnerAttrs = new int[]{
            16842994, 2130903189, 2130903192, 2130903762, 2130903763, 2130903900, 2130904026,
            2130904034
    };

    public static final int[] frameAttrs = new int[]{
            16843033, 2130904052, 2130904220, 2130904221
    };

    public static final int[] linearLayoutAttrs = new int[]{
            16843074, 2130904214, 2130904215, 2130904216
    };

    /**
     * The first value, 16842804, is also index 0 of textAttrs.
     */
    public static final int[] viewAttrs = new int[]{
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    public static final int[] textAttrs = new int[]{
            16842804, 2130903107, 2130903108, 2130903109, 2130903110, 2130903111, 2130903438,
            2130903439, 2130903440, 2130903441, 2130903443, 2130903444, 2130903445, 2130903446, 2130903462, 2130903518,
            2130903554, 2130903563, 2130903676, 2130903755, 2130904129, 2130904184
    };

    public static final int[] compoundAttrs = new int[]{
            16842839, 16842926, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046,
            2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903056,
            2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065,
            2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073, 2130903074,
            2130903079, 2130903084, 2130903085, 2130903086, 2130903087, 2130903105, 2130903162, 2130903181, 2130903182,
            2130903183, 2130903184, 2130903185, 2130903194, 2130903195, 2130903222, 2130903233, 2130903288, 2130903289,
            2130903290, 2130903292, 2130903293, 2130903294, 2130903295, 2130903320, 2130903322, 2130903344, 2130903375,
            2130903422, 2130903423, 2130903424, 2130903428, 2130903433, 2130903451, 2130903452, 2130903455, 2130903456,
            2130903457, 2130903601, 2130903619, 2130903758, 2130903759, 2130903760, 2130903761, 2130903764, 2130903765,
            2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 2130903771, 2130903772, 2130903931, 2130903932,
            2130903933, 2130903953, 2130903955, 2130903969, 2130903971, 2130903972, 2130903973, 2130903998, 2130903999,
            2130904000, 2130904001, 2130904044, 2130904045, 2130904094, 2130904152, 2130904154, 2130904155, 2130904156,
            2130904158, 2130904159, 2130904160, 2130904161, 2130904172, 2130904173, 2130904240, 2130904241, 2130904243,
            2130904244, 2130904282, 2130904296, 2130904297, 2130904298, 2130904299, 2130904300, 2130904301, 2130904302,
            2130904303, 2130904304, 2130904305
    };

    public static final int[] buttonAttrs = new int[]{
            2130903088
    };

    public static final int[] scrollAttrs = new int[]{
            16843016, 2130903219, 2130903220, 2130903221
    };

    public static final int[] tableAttrs = new int[]{
            16843015, 2130903186, 2130903196, 2130903197
    };

    public static final int[] gridAttrs = new int[]{
            16842927, 16842948, 16843046, 16843047, 16843048, 2130903426, 2130903431, 2130903838,
            2130904021
    };

    public static final int[] dimensionAttrs = new int[]{
            16843436, 16843437
    };

    /**
     * Five of its six values recur in appearanceAttrs. The last one, 16843232, does not, because
     * appearanceAttrs goes from 16843231 straight to 16843233.
     */
    public static final int[] checkAttrs = new int[]{
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    public static final int[] appearanceAttrs = new int[]{
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
            16843234, 16843235, 16843236, 16843237, 16843375, 2130903055, 2130903075, 2130903077, 2130903090,
            2130903359, 2130903612, 2130903613, 2130903911, 2130904019, 2130904246
    };

    public static final int[] imageAttrs = new int[]{
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903959,
            2130904077
    };

    public static final int[] seekBarAttrs = new int[]{
            16843126, 16843465, 2130903920
    };

    public static final int[] radioAttrs = new int[]{
            2130903922, 2130903929
    };

    public static final int[] progressAttrs = new int[]{
            16842930, 16843126, 16843131, 16843362, 2130903954
    };

    public static final int[] popupAttrs = new int[]{
            16843044, 16843045, 16843074, 2130904025, 2130904046, 2130904092, 2130904093,
            2130904095, 2130904206, 2130904207, 2130904208, 2130904251, 2130904263, 2130904264
    };

    /**
     * Its last four values, at indexes 12 to 15, are also in textAttrs, at indexes 16, 17, 20 and
     * 21 there, so each array reads the same value at a different index.
     */
    public static final int[] switchAttrs = new int[]{
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
            16843107, 16843108, 16843692, 16844165, 2130903554, 2130903563, 2130904129, 2130904184
    };

    /**
     * Its first value, 16842927, is also index 0 of gridAttrs, and its later app-range values
     * overlap heavily with themeAttrs.
     */
    public static final int[] menuAttrs = new int[]{
            16842927, 16843072, 2130903187, 2130903276, 2130903277, 2130903360, 2130903361,
            2130903362, 2130903363, 2130903364, 2130903365, 2130903773, 2130903775, 2130903830, 2130903839, 2130903901,
            2130903902, 2130903954, 2130904083, 2130904085, 2130904086, 2130904223, 2130904227, 2130904228, 2130904229,
            2130904230, 2130904231, 2130904232, 2130904234, 2130904235
    };

    public static final int[] drawerAttrs = new int[]{
            16842752, 16842970, 2130903924, 2130903927, 2130904194
    };

    public static final int[] searchAttrs = new int[]{
            16842964, 2130903123, 2130903124
    };

    /**
     * The middle value, 16842994, is index 0 of spinnerAttrs, and the first value, 16842960, is
     * also in checkAttrs and appearanceAttrs.
     */
    public static final int[] tabAttrs = new int[]{
            16842960, 16842994, 16842995
    };
}
