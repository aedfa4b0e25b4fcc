package app.resources5;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int attr_7f04002e = 2130968622;

        public static final int attr_7f040200 = 2130969088;

        public static final int attr_7f040202 = 2130969090;

        public static final int attr_7f040203 = 2130969091;

        public static final int attr_7f040204 = 2130969092;

        public static final int attr_7f040205 = 2130969093;

        public static final int attr_7f040206 = 2130969094;

        public static final int attr_7f040207 = 2130969095;

        public static final int attr_7f040209 = 2130969097;

        public static final int attr_7f04020a = 2130969098;

        public static final int attr_7f04020b = 2130969099;

        public static final int attr_7f0404e8 = 2130969832;
    }

    public static final class bool {
        private bool() {
        }

        public static final int bool_7f060327 = 2131100455;

        public static final int bool_7f060328 = 2131100456;

        public static final int bool_7f060372 = 2131100530;

        public static final int bool_7f06037a = 2131100538;
    }

    public static final class color {
        private color() {
        }

        public static final int color_7f07005d = 2131165277;

        public static final int color_7f07005e = 2131165278;

        public static final int color_7f07005f = 2131165279;

        public static final int color_7f070060 = 2131165280;

        public static final int color_7f070061 = 2131165281;

        public static final int color_7f070062 = 2131165282;

        public static final int color_7f070063 = 2131165283;

        public static final int color_7f070312 = 2131165970;

        public static final int color_7f070313 = 2131165971;

        public static final int color_7f070314 = 2131165972;

        public static final int color_7f070315 = 2131165973;

        public static final int color_7f070316 = 2131165974;

        public static final int color_7f070317 = 2131165975;

        public static final int color_7f070318 = 2131165976;

        public static final int color_7f070319 = 2131165977;

        public static final int color_7f07031a = 2131165978;

        public static final int color_7f07031b = 2131165979;

        public static final int color_7f07031c = 2131165980;

        public static final int color_7f07031d = 2131165981;

        public static final int color_7f07031e = 2131165982;

        public static final int color_7f07031f = 2131165983;

        public static final int color_7f070320 = 2131165984;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int dimen_7f08012a = 2131231018;

        public static final int dimen_7f08012b = 2131231019;

        public static final int dimen_7f08012c = 2131231020;

        public static final int dimen_7f08012d = 2131231021;

        public static final int dimen_7f08012e = 2131231022;

        public static final int dimen_7f08012f = 2131231023;

        public static final int dimen_7f080130 = 2131231024;

        public static final int dimen_7f080131 = 2131231025;

        public static final int dimen_7f080133 = 2131231027;

        public static final int dimen_7f080134 = 2131231028;

        public static final int dimen_7f080135 = 2131231029;

        public static final int dimen_7f080136 = 2131231030;
    }

    public static final class id {
        private id() {
        }

        public static final int id_7f0a003a = 2131361850;

        public static final int id_7f0a003c = 2131361852;

        public static final int id_7f0a003d = 2131361853;

        public static final int id_7f0a0043 = 2131361859;

        public static final int id_7f0a0044 = 2131361860;

        public static final int id_7f0a0055 = 2131361877;

        public static final int id_7f0a0061 = 2131361889;

        public static final int id_7f0a007b = 2131361915;

        public static final int id_7f0a00e3 = 2131362019;

        public static final int id_7f0a00fa = 2131362042;

        public static final int id_7f0a00fb = 2131362043;

        public static final int id_7f0a0104 = 2131362052;

        public static final int id_7f0a0109 = 2131362057;

        public static final int id_7f0a0113 = 2131362067;

        public static final int id_7f0a0114 = 2131362068;

        public static final int id_7f0a0164 = 2131362148;

        public static final int id_7f0a0166 = 2131362150;

        public static final int id_7f0a0167 = 2131362151;

        public static final int id_7f0a0168 = 2131362152;

        public static final int id_7f0a018c = 2131362188;

        public static final int id_7f0a018d = 2131362189;

        public static final int id_7f0a01e8 = 2131362280;

        public static final int id_7f0a01e9 = 2131362281;

        public static final int id_7f0a01ea = 2131362282;

        public static final int id_7f0a01ec = 2131362284;

        public static final int id_7f0a01ed = 2131362285;

        public static final int id_7f0a01fc = 2131362300;

        public static final int id_7f0a01fd = 2131362301;
    }

    public static final class integer {
        private integer() {
        }

        public static final int integer_7f0b0045 = 2131427397;
    }

    public static final class layout {
        private layout() {
        }

        public static final int layout_7f0d0067 = 2131558503;

        public static final int layout_7f0d0068 = 2131558504;

        public static final int layout_7f0d0069 = 2131558505;

        public static final int layout_7f0d006a = 2131558506;

        public static final int layout_7f0d006b = 2131558507;

        public static final int layout_7f0d006c = 2131558508;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int mipmap_7f1103b3 = 2131821491;
    }

    public static final class string {
        private string() {
        }

        public static final int string_7f1201d3 = 2131886547;

        public static final int string_7f1201d4 = 2131886548;

        public static final int string_7f1201d5 = 2131886549;

        public static final int string_7f1201d6 = 2131886550;

        public static final int string_7f1201d7 = 2131886551;

        public static final int string_7f120342 = 2131886914;

        public static final int string_7f120343 = 2131886915;
    }

    /** Attribute arrays, each followed by the positions of its entries. */
    public static final class styleable {
        private styleable() {
        }

        public static final int[] attrs_010101a5_7f04026c = new int[]{16843173, 16843551, 16844359, 2130968622, 2130969196};

        public static final int attrs_010101a5_7f04026c_index0 = 0;

        public static final int attrs_010101a5_7f04026c_index1 = 1;

        public static final int attrs_010101a5_7f04026c_index2 = 2;

        public static final int attrs_010101a5_7f04026c_index3 = 3;

        public static final int attrs_010101a5_7f04026c_index4 = 4;

        public static final int[] attrs_7f040202_7f040208 = new int[]{2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096};

        public static final int attrs_7f040202_7f040208_index0 = 0;

        public static final int attrs_7f040202_7f040208_index1 = 1;

        public static final int attrs_7f040202_7f040208_index2 = 2;

        public static final int attrs_7f040202_7f040208_index3 = 3;

        public static final int attrs_7f040202_7f040208_index4 = 4;

        public static final int attrs_7f040202_7f040208_index5 = 5;

        public static final int attrs_7f040202_7f040208_index6 = 6;

        public static final int[] attrs_01010532_7f0404e8 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969088, 2130969097, 2130969098, 2130969099, 2130969832};

        public static final int attrs_01010532_7f0404e8_index0 = 0;

        public static final int attrs_01010532_7f0404e8_index1 = 1;

        public static final int attrs_01010532_7f0404e8_index2 = 2;

        public static final int attrs_01010532_7f0404e8_index3 = 3;

        public static final int attrs_01010532_7f0404e8_index4 = 4;

        public static final int attrs_01010532_7f0404e8_index5 = 5;

        public static final int attrs_01010532_7f0404e8_index6 = 6;

        public static final int attrs_01010532_7f0404e8_index7 = 7;

        public static final int attrs_01010532_7f0404e8_index8 = 8;

        public static final int attrs_01010532_7f0404e8_index9 = 9;

        public static final int[] attrs_0101019d_01010513 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

        public static final int attrs_0101019d_01010513_index0 = 0;

        public static final int attrs_0101019d_01010513_index1 = 1;

        public static final int attrs_0101019d_01010513_index2 = 2;

        public static final int attrs_0101019d_01010513_index3 = 3;

        public static final int attrs_0101019d_01010513_index4 = 4;

        public static final int attrs_0101019d_01010513_index5 = 5;

        public static final int attrs_0101019d_01010513_index6 = 6;

        public static final int attrs_0101019d_01010513_index7 = 7;

        public static final int attrs_0101019d_01010513_index8 = 8;

        public static final int attrs_0101019d_01010513_index9 = 9;

        public static final int attrs_0101019d_01010513_index10 = 10;

        public static final int attrs_0101019d_01010513_index11 = 11;

        public static final int[] attrs_010101a5_01010514 = new int[]{16843173, 16844052};

        public static final int attrs_010101a5_01010514_index0 = 0;

        public static final int attrs_010101a5_01010514_index1 = 1;
    }
}
