/*
 * Lists Android resource identifiers as int constants, with one nested holder per resource type,
 * plus attribute arrays and index constants for reading styled attributes. Each holder is a final
 * class with a private constructor and only static members, so it works purely as a namespace. The
 * int fields are compile-time constants, which means code using them gets the values inlined and
 * must be recompiled when a value changes. The six arrays are filled once by the static
 * initializer when StyleableRes is first initialised.
 */
package app.resources3;

public final class ResourceIds {

    /**
     * Kept private and empty so the outer class cannot be instantiated. Each nested holder repeats
     * the same pattern.
     */
    private ResourceIds() {
    }

    /**
     * Attribute IDs that all share the 0x7f04 upper half, so only the low 16 bits differ. Here the
     * values rise with the name number, from 0x002e to 0x04e8.
     */
    public static final class AttrRes {
        /**
         * This value equals 2130968622, the fourth entry of attrsPrimary, so that array slot holds
         * the same ID as this constant.
         */
        public static final int attr01 = 0x7f04002e;
        public static final int attr02 = 0x7f040197;
        public static final int attr03 = 0x7f04019f;
        public static final int attr04 = 0x7f040200;
        public static final int attr05 = 0x7f040202;
        public static final int attr06 = 0x7f040203;
        public static final int attr07 = 0x7f040204;
        public static final int attr08 = 0x7f040205;
        public static final int attr09 = 0x7f040206;
        public static final int attr10 = 0x7f040207;
        public static final int attr11 = 0x7f040209;
        public static final int attr12 = 0x7f04020a;
        public static final int attr13 = 0x7f04020b;
        public static final int attr14 = 0x7f0404e8;

        private AttrRes() {
        }
    }

    /**
     * Boolean resource IDs with the 0x7f06 prefix. They come in two pairs, 0x0025–0x0026 and
     * 0x0327–0x0328, so no value can be derived from another by a fixed offset.
     */
    public static final class BoolRes {
        public static final int bool01 = 0x7f060025;
        public static final int bool02 = 0x7f060026;
        public static final int bool03 = 0x7f060327;
        public static final int bool04 = 0x7f060328;

        private BoolRes() {
        }
    }

    /**
     * Dimension IDs with the 0x7f07 prefix. They are consecutive except that 0x7f070064 is skipped
     * between dimen07 and dimen08, and the run restarts at 0x0312 for dimen09.
     */
    public static final class DimenRes {
        public static final int dimen01 = 0x7f07005d;
        public static final int dimen02 = 0x7f07005e;
        public static final int dimen03 = 0x7f07005f;
        public static final int dimen04 = 0x7f070060;
        public static final int dimen05 = 0x7f070061;
        public static final int dimen06 = 0x7f070062;
        public static final int dimen07 = 0x7f070063;
        public static final int dimen08 = 0x7f070065;
        public static final int dimen09 = 0x7f070312;
        public static final int dimen10 = 0x7f070313;
        public static final int dimen11 = 0x7f070314;
        public static final int dimen12 = 0x7f070315;
        public static final int dimen13 = 0x7f070316;
        public static final int dimen14 = 0x7f070317;
        public static final int dimen15 = 0x7f070318;
        public static final int dimen16 = 0x7f070319;
        public static final int dimen17 = 0x7f07031a;
        public static final int dimen18 = 0x7f07031b;
        public static final int dimen19 = 0x7f07031c;
        public static final int dimen20 = 0x7f07031d;
        public static final int dimen21 = 0x7f07031e;
        public static final int dimen22 = 0x7f07031f;
        public static final int dimen23 = 0x7f070320;

        private DimenRes() {
        }
    }

    /**
     * Drawable IDs with the 0x7f08 prefix. They run consecutively from 0x012a except for a gap at
     * 0x0132 between drawable08 and drawable09.
     */
    public static final class DrawableRes {
        public static final int drawable01 = 0x7f08012a;
        public static final int drawable02 = 0x7f08012b;
        public static final int drawable03 = 0x7f08012c;
        public static final int drawable04 = 0x7f08012d;
        public static final int drawable05 = 0x7f08012e;
        public static final int drawable06 = 0x7f08012f;
        public static final int drawable07 = 0x7f080130;
        public static final int drawable08 = 0x7f080131;
        public static final int drawable09 = 0x7f080133;
        public static final int drawable10 = 0x7f080134;
        public static final int drawable11 = 0x7f080135;
        public static final int drawable12 = 0x7f080136;

        private DrawableRes() {
        }
    }

    /**
     * View IDs with the 0x7f0a prefix. Unlike the other holders they are not sorted by value. From
     * id27 on, low entries 0x000f–0x001d alternate with high entries 0x0168–0x01fd, and then id57
     * to id67 run 0x001e–0x0028, just below id01 at 0x0029. Name order therefore says nothing
     * about numeric order.
     */
    public static final class IdRes {
        public static final int id01 = 0x7f0a0029;
        public static final int id02 = 0x7f0a002a;
        public static final int id03 = 0x7f0a002b;
        public static final int id04 = 0x7f0a002c;
        public static final int id05 = 0x7f0a002d;
        public static final int id06 = 0x7f0a002e;
        public static final int id07 = 0x7f0a002f;
        public static final int id08 = 0x7f0a003a;
        public static final int id09 = 0x7f0a003c;
        public static final int id10 = 0x7f0a003d;
        public static final int id11 = 0x7f0a0043;
        public static final int id12 = 0x7f0a0044;
        public static final int id13 = 0x7f0a0055;
        public static final int id14 = 0x7f0a0061;
        public static final int id15 = 0x7f0a007b;
        public static final int id16 = 0x7f0a00b0;
        public static final int id17 = 0x7f0a00e3;
        public static final int id18 = 0x7f0a00fa;
        public static final int id19 = 0x7f0a00fb;
        public static final int id20 = 0x7f0a0104;
        public static final int id21 = 0x7f0a0109;
        public static final int id22 = 0x7f0a0113;
        public static final int id23 = 0x7f0a0114;
        public static final int id24 = 0x7f0a0164;
        public static final int id25 = 0x7f0a0166;
        public static final int id26 = 0x7f0a0167;
        public static final int id27 = 0x7f0a000f;
        public static final int id28 = 0x7f0a0168;
        public static final int id29 = 0x7f0a0010;
        public static final int id30 = 0x7f0a018c;
        public static final int id31 = 0x7f0a0011;
        public static final int id32 = 0x7f0a018d;
        public static final int id33 = 0x7f0a0012;
        public static final int id34 = 0x7f0a01df;
        public static final int id35 = 0x7f0a0013;
        public static final int id36 = 0x7f0a01e0;
        public static final int id37 = 0x7f0a0014;
        public static final int id38 = 0x7f0a01e1;
        public static final int id39 = 0x7f0a0015;
        public static final int id40 = 0x7f0a01e2;
        public static final int id41 = 0x7f0a0016;
        public static final int id42 = 0x7f0a01e6;
        public static final int id43 = 0x7f0a0017;
        public static final int id44 = 0x7f0a01e8;
        public static final int id45 = 0x7f0a0018;
        public static final int id46 = 0x7f0a01e9;
        public static final int id47 = 0x7f0a0019;
        public static final int id48 = 0x7f0a01ea;
        public static final int id49 = 0x7f0a001a;
        public static final int id50 = 0x7f0a01ec;
        public static final int id51 = 0x7f0a001b;
        public static final int id52 = 0x7f0a01ed;
        public static final int id53 = 0x7f0a001c;
        public static final int id54 = 0x7f0a01fc;
        public static final int id55 = 0x7f0a001d;
        public static final int id56 = 0x7f0a01fd;
        public static final int id57 = 0x7f0a001e;
        public static final int id58 = 0x7f0a001f;
        public static final int id59 = 0x7f0a0020;
        public static final int id60 = 0x7f0a0021;
        public static final int id61 = 0x7f0a0022;
        public static final int id62 = 0x7f0a0023;
        public static final int id63 = 0x7f0a0024;
        public static final int id64 = 0x7f0a0025;
        public static final int id65 = 0x7f0a0026;
        public static final int id66 = 0x7f0a0027;
        public static final int id67 = 0x7f0a0028;

        private IdRes() {
        }
    }

    /**
     * The single layout ID, with the 0x7f0b prefix.
     */
    public static final class LayoutRes {
        public static final int layout01 = 0x7f0b0045;

        private LayoutRes() {
        }
    }

    /**
     * Mipmap IDs with the 0x7f0d prefix. mipmap01 stands apart at 0x0020, while mipmap02 to
     * mipmap07 are consecutive from 0x0067 to 0x006c.
     */
    public static final class MipmapRes {
        public static final int mipmap01 = 0x7f0d0020;
        public static final int mipmap02 = 0x7f0d0067;
        public static final int mipmap03 = 0x7f0d0068;
        public static final int mipmap04 = 0x7f0d0069;
        public static final int mipmap05 = 0x7f0d006a;
        public static final int mipmap06 = 0x7f0d006b;
        public static final int mipmap07 = 0x7f0d006c;

        private MipmapRes() {
        }
    }

    /**
     * The single string ID, with the 0x7f11 prefix.
     */
    public static final class StringRes {
        public static final int string01 = 0x7f1103b3;

        private StringRes() {
        }
    }

    /**
     * Style IDs with the 0x7f12 prefix, in two consecutive runs: style01 to style05 at
     * 0x01d3–0x01d7 and style06 to style07 at 0x0342–0x0343.
     */
    public static final class StyleRes {
        public static final int style01 = 0x7f1201d3;
        public static final int style02 = 0x7f1201d4;
        public static final int style03 = 0x7f1201d5;
        public static final int style04 = 0x7f1201d6;
        public static final int style05 = 0x7f1201d7;
        public static final int style06 = 0x7f120342;
        public static final int style07 = 0x7f120343;

        private StyleRes() {
        }
    }

    /**
     * Holds attribute ID arrays plus index constants that give positions within such arrays. Every
     * array below lists its IDs in ascending numeric order. A TypedArray read through one of these
     * arrays returns values in array order, so reordering or inserting an entry shifts the
     * position of every later attribute.
     */
    public static final class StyleableRes {
        /**
         * The index constants are not unique. This one and styleableIndex11 both equal 9, and the
         * rest restart at 0 in runs that count up by one: 02–13 give 0–11, 14–15 give 0–1, 16–20
         * give 0–4, 21 gives 0, 22–28 give 0–6 and 29–37 give 0–8.
         */
        public static final int styleableIndex01 = 0x9;
        public static final int styleableIndex02 = 0x0;
        public static final int styleableIndex03 = 0x1;
        public static final int styleableIndex04 = 0x2;
        public static final int styleableIndex05 = 0x3;
        public static final int styleableIndex06 = 0x4;
        public static final int styleableIndex07 = 0x5;
        public static final int styleableIndex08 = 0x6;
        public static final int styleableIndex09 = 0x7;
        public static final int styleableIndex10 = 0x8;
        public static final int styleableIndex11 = 0x9;
        public static final int styleableIndex12 = 0xa;
        public static final int styleableIndex13 = 0xb;
        public static final int styleableIndex14 = 0x0;
        public static final int styleableIndex15 = 0x1;
        public static final int styleableIndex16 = 0x0;
        public static final int styleableIndex17 = 0x1;
        public static final int styleableIndex18 = 0x2;
        public static final int styleableIndex19 = 0x3;
        public static final int styleableIndex20 = 0x4;
        public static final int styleableIndex21 = 0x0;
        public static final int styleableIndex22 = 0x0;
        public static final int styleableIndex23 = 0x1;
        public static final int styleableIndex24 = 0x2;
        public static final int styleableIndex25 = 0x3;
        public static final int styleableIndex26 = 0x4;
        public static final int styleableIndex27 = 0x5;
        public static final int styleableIndex28 = 0x6;
        public static final int styleableIndex29 = 0x0;
        public static final int styleableIndex30 = 0x1;
        public static final int styleableIndex31 = 0x2;
        public static final int styleableIndex32 = 0x3;
        public static final int styleableIndex33 = 0x4;
        public static final int styleableIndex34 = 0x5;
        public static final int styleableIndex35 = 0x6;
        public static final int styleableIndex36 = 0x7;
        public static final int styleableIndex37 = 0x8;
        /**
         * These are declared without initializers and assigned exactly once in the static block
         * below. The final modifier fixes only the reference, so writing an element changes that
         * array for every reader.
         */
        public static final int[] attrsPrimary;
        public static final int[] attrsQuaternary;
        public static final int[] attrsQuinary;
        public static final int[] attrsSecondary;
        public static final int[] attrsSenary;
        public static final int[] attrsTertiary;

        static {
            // The numbers are decimal. 2130968622 is 0x7f04002e, the same value as attr01. The
            // values near 16843000 lie far below the 0x7f range used by the holders above.
            // attrsPrimary has 5 entries, so valid positions are 0 through 4.
            int[] primaryAttrs = {16843173, 16843551, 16844359, 2130968622, 2130969196};
            // The local variable only stages the array, and attrsPrimary refers to the same array
            // object.
            attrsPrimary = primaryAttrs;
            attrsSecondary = new int[]{2130968991};
            // Seven entries, so valid positions are 0 through 6.
            attrsTertiary = new int[]{2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096};
            // Ten entries, so valid positions are 0 through 9. attrsQuinary on the next line has
            // twelve, allowing 0 through 11.
            attrsQuaternary = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969088, 2130969097, 2130969098, 2130969099, 2130969832};
            attrsQuinary = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
            // Two entries, positions 0 and 1. The first value, 16843173, is also the first entry
            // of attrsPrimary.
            attrsSenary = new int[]{16843173, 16844052};
        }

        private StyleableRes() {
        }
    }
}
