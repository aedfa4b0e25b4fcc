/*
 * Holds integer Android resource ids grouped by resource type, plus attribute arrays with the
 * index of each entry. Each nested holder is a static final class with a private constructor, so
 * callers only read constants such as AppResources.ViewIds.VIEW_7F0A0029 and never create
 * instances. Within one holder every id shares its upper two bytes: 0x7F, then the type byte (04
 * for AttrIds, 06 ColorIds, 07 DimenIds, 08 DrawableIds, 0A ViewIds, 0B IntegerIds, 0D LayoutIds,
 * 11 RawIds, 12 StringIds). The attribute arrays also hold ids starting 0x01, the platform's own
 * package, next to the app ids starting 0x7F.
 */
package app.resource;

/**
 * Resource identifiers; each constant name carries the hexadecimal value of its id.
 */
public final class AppResources {
  /**
   * Private so the outer holder cannot be instantiated; it only scopes the nested id classes.
   */
  private AppResources() {
  }

  /**
   * Attribute ids; several of them reappear as raw numbers inside the StyleableIds arrays, so
   * changing a value here does not change those arrays.
   */
  public static final class AttrIds {
    /**
     * Worked check of the naming rule: 0x7F04002E is 0x7F040000 (2130968576) plus 0x2E (46),
     * giving 2130968622.
     */
    public static final int ATTR_7F04002E = 2130968622;

    public static final int ATTR_7F040200 = 2130969088;

    public static final int ATTR_7F040202 = 2130969090;

    public static final int ATTR_7F040203 = 2130969091;

    public static final int ATTR_7F040204 = 2130969092;

    public static final int ATTR_7F040205 = 2130969093;

    public static final int ATTR_7F040206 = 2130969094;

    public static final int ATTR_7F040207 = 2130969095;

    public static final int ATTR_7F040208 = 2130969096;

    public static final int ATTR_7F040209 = 2130969097;

    public static final int ATTR_7F04020A = 2130969098;

    public static final int ATTR_7F04020B = 2130969099;

    public static final int ATTR_7F04026C = 2130969196;

    public static final int ATTR_7F04036D = 2130969453;

    public static final int ATTR_7F0403AF = 2130969519;

    public static final int ATTR_7F0403E2 = 2130969570;

    public static final int ATTR_7F0404E8 = 2130969832;

    /**
     * As in every holder here, the private constructor keeps the class a pure namespace for its
     * constants.
     */
    private AttrIds() {
    }
  }

  public static final class ColorIds {
    /**
     * 0x7F060025 is 0x7F060000 (2131099648) plus 37, giving 2131099685; the next id is exactly one
     * higher.
     */
    public static final int COLOR_7F060025 = 2131099685;

    public static final int COLOR_7F060026 = 2131099686;

    public static final int COLOR_7F060042 = 2131099714;

    public static final int COLOR_7F060043 = 2131099715;

    public static final int COLOR_7F060327 = 2131100455;

    public static final int COLOR_7F060328 = 2131100456;

    private ColorIds() {
    }
  }

  /**
   * Like every int field in these holders, these are compile-time constants, so Java copies each
   * value into every class that reads it; a changed value takes effect there only after that class
   * is recompiled.
   */
  public static final class DimenIds {
    /**
     * Entries form two consecutive runs, 0x7F07005D to 0x7F070063 and 0x7F070312 to 0x7F070320;
     * within each run each value is one more than the one before.
     */
    public static final int DIMEN_7F07005D = 2131165277;

    public static final int DIMEN_7F07005E = 2131165278;

    public static final int DIMEN_7F07005F = 2131165279;

    public static final int DIMEN_7F070060 = 2131165280;

    public static final int DIMEN_7F070061 = 2131165281;

    public static final int DIMEN_7F070062 = 2131165282;

    public static final int DIMEN_7F070063 = 2131165283;

    public static final int DIMEN_7F070312 = 2131165970;

    public static final int DIMEN_7F070313 = 2131165971;

    public static final int DIMEN_7F070314 = 2131165972;

    public static final int DIMEN_7F070315 = 2131165973;

    public static final int DIMEN_7F070316 = 2131165974;

    public static final int DIMEN_7F070317 = 2131165975;

    public static final int DIMEN_7F070318 = 2131165976;

    public static final int DIMEN_7F070319 = 2131165977;

    public static final int DIMEN_7F07031A = 2131165978;

    public static final int DIMEN_7F07031B = 2131165979;

    public static final int DIMEN_7F07031C = 2131165980;

    public static final int DIMEN_7F07031D = 2131165981;

    public static final int DIMEN_7F07031E = 2131165982;

    public static final int DIMEN_7F07031F = 2131165983;

    public static final int DIMEN_7F070320 = 2131165984;

    private DimenIds() {
    }
  }

  public static final class DrawableIds {
    /**
     * Two consecutive runs, 0x7F0800B1 to 0x7F0800B6 and 0x7F08012A to 0x7F080136; for example
     * 0x7F08012A is 0x7F080000 (2131230720) plus 298, giving 2131231018.
     */
    public static final int DRAWABLE_7F0800B1 = 2131230897;

    public static final int DRAWABLE_7F0800B2 = 2131230898;

    public static final int DRAWABLE_7F0800B3 = 2131230899;

    public static final int DRAWABLE_7F0800B4 = 2131230900;

    public static final int DRAWABLE_7F0800B5 = 2131230901;

    public static final int DRAWABLE_7F0800B6 = 2131230902;

    public static final int DRAWABLE_7F08012A = 2131231018;

    public static final int DRAWABLE_7F08012B = 2131231019;

    public static final int DRAWABLE_7F08012C = 2131231020;

    public static final int DRAWABLE_7F08012D = 2131231021;

    public static final int DRAWABLE_7F08012E = 2131231022;

    public static final int DRAWABLE_7F08012F = 2131231023;

    public static final int DRAWABLE_7F080130 = 2131231024;

    public static final int DRAWABLE_7F080131 = 2131231025;

    public static final int DRAWABLE_7F080132 = 2131231026;

    public static final int DRAWABLE_7F080133 = 2131231027;

    public static final int DRAWABLE_7F080134 = 2131231028;

    public static final int DRAWABLE_7F080135 = 2131231029;

    public static final int DRAWABLE_7F080136 = 2131231030;

    private DrawableIds() {
    }
  }

  /**
   * Declaration order carries no meaning, since each field is read by name; low ids from
   * 0x7F0A000F are interleaved with high ones up to 0x7F0A01FD.
   */
  public static final class ViewIds {
    /**
     * 0x7F0A0029 is 0x7F0A0000 (2131361792) plus 41, giving 2131361833.
     */
    public static final int VIEW_7F0A0029 = 2131361833;

    public static final int VIEW_7F0A002A = 2131361834;

    public static final int VIEW_7F0A002B = 2131361835;

    public static final int VIEW_7F0A002C = 2131361836;

    public static final int VIEW_7F0A002D = 2131361837;

    public static final int VIEW_7F0A002E = 2131361838;

    public static final int VIEW_7F0A002F = 2131361839;

    public static final int VIEW_7F0A003A = 2131361850;

    public static final int VIEW_7F0A003C = 2131361852;

    public static final int VIEW_7F0A003D = 2131361853;

    public static final int VIEW_7F0A0043 = 2131361859;

    public static final int VIEW_7F0A0044 = 2131361860;

    public static final int VIEW_7F0A0055 = 2131361877;

    public static final int VIEW_7F0A0061 = 2131361889;

    public static final int VIEW_7F0A007B = 2131361915;

    public static final int VIEW_7F0A00B0 = 2131361968;

    public static final int VIEW_7F0A00C8 = 2131361992;

    public static final int VIEW_7F0A00E3 = 2131362019;

    public static final int VIEW_7F0A00F3 = 2131362035;

    public static final int VIEW_7F0A00FA = 2131362042;

    public static final int VIEW_7F0A00FB = 2131362043;

    public static final int VIEW_7F0A0104 = 2131362052;

    public static final int VIEW_7F0A0109 = 2131362057;

    public static final int VIEW_7F0A0113 = 2131362067;

    public static final int VIEW_7F0A0114 = 2131362068;

    public static final int VIEW_7F0A0164 = 2131362148;

    /**
     * Lowest view id in the list: 2131361792 plus 15 (0x0F) gives 2131361807.
     */
    public static final int VIEW_7F0A000F = 2131361807;

    public static final int VIEW_7F0A0166 = 2131362150;

    public static final int VIEW_7F0A0010 = 2131361808;

    public static final int VIEW_7F0A0167 = 2131362151;

    public static final int VIEW_7F0A0011 = 2131361809;

    public static final int VIEW_7F0A0168 = 2131362152;

    public static final int VIEW_7F0A0012 = 2131361810;

    public static final int VIEW_7F0A018C = 2131362188;

    public static final int VIEW_7F0A0013 = 2131361811;

    public static final int VIEW_7F0A018D = 2131362189;

    public static final int VIEW_7F0A0014 = 2131361812;

    public static final int VIEW_7F0A01DF = 2131362271;

    public static final int VIEW_7F0A0015 = 2131361813;

    public static final int VIEW_7F0A01E0 = 2131362272;

    public static final int VIEW_7F0A0016 = 2131361814;

    public static final int VIEW_7F0A01E1 = 2131362273;

    public static final int VIEW_7F0A0017 = 2131361815;

    public static final int VIEW_7F0A01E2 = 2131362274;

    public static final int VIEW_7F0A0018 = 2131361816;

    public static final int VIEW_7F0A01E3 = 2131362275;

    public static final int VIEW_7F0A0019 = 2131361817;

    public static final int VIEW_7F0A01E4 = 2131362276;

    public static final int VIEW_7F0A001A = 2131361818;

    public static final int VIEW_7F0A01E5 = 2131362277;

    public static final int VIEW_7F0A001B = 2131361819;

    public static final int VIEW_7F0A01E6 = 2131362278;

    public static final int VIEW_7F0A001C = 2131361820;

    public static final int VIEW_7F0A01E7 = 2131362279;

    public static final int VIEW_7F0A001D = 2131361821;

    public static final int VIEW_7F0A01E8 = 2131362280;

    public static final int VIEW_7F0A001E = 2131361822;

    public static final int VIEW_7F0A01E9 = 2131362281;

    public static final int VIEW_7F0A001F = 2131361823;

    public static final int VIEW_7F0A01EA = 2131362282;

    public static final int VIEW_7F0A0020 = 2131361824;

    public static final int VIEW_7F0A01EB = 2131362283;

    public static final int VIEW_7F0A0021 = 2131361825;

    public static final int VIEW_7F0A01EC = 2131362284;

    public static final int VIEW_7F0A0022 = 2131361826;

    public static final int VIEW_7F0A01ED = 2131362285;

    public static final int VIEW_7F0A0023 = 2131361827;

    public static final int VIEW_7F0A01FC = 2131362300;

    public static final int VIEW_7F0A0024 = 2131361828;

    /**
     * Highest view id in the list: 2131361792 plus 0x1FD (509) gives 2131362301.
     */
    public static final int VIEW_7F0A01FD = 2131362301;

    public static final int VIEW_7F0A0025 = 2131361829;

    public static final int VIEW_7F0A0026 = 2131361830;

    public static final int VIEW_7F0A0027 = 2131361831;

    public static final int VIEW_7F0A0028 = 2131361832;

    private ViewIds() {
    }
  }

  public static final class IntegerIds {
    /**
     * 0x7F0B0045 is 0x7F0B0000 (2131427328) plus 69, giving 2131427397.
     */
    public static final int INTEGER_7F0B0045 = 2131427397;

    private IntegerIds() {
    }
  }

  public static final class LayoutIds {
    /**
     * 0x7F0D0020 is 0x7F0D0000 (2131558400) plus 32, giving 2131558432; the later entries 0x67 to
     * 0x6C are consecutive.
     */
    public static final int LAYOUT_7F0D0020 = 2131558432;

    public static final int LAYOUT_7F0D0032 = 2131558450;

    public static final int LAYOUT_7F0D0033 = 2131558451;

    public static final int LAYOUT_7F0D0067 = 2131558503;

    public static final int LAYOUT_7F0D0068 = 2131558504;

    public static final int LAYOUT_7F0D0069 = 2131558505;

    public static final int LAYOUT_7F0D006A = 2131558506;

    public static final int LAYOUT_7F0D006B = 2131558507;

    public static final int LAYOUT_7F0D006C = 2131558508;

    private LayoutIds() {
    }
  }

  public static final class RawIds {
    /**
     * 0x7F110062 through 0x7F110068 are seven consecutive ids, 2131820642 to 2131820648.
     */
    public static final int RAW_7F110062 = 2131820642;

    public static final int RAW_7F110063 = 2131820643;

    public static final int RAW_7F110064 = 2131820644;

    public static final int RAW_7F110065 = 2131820645;

    public static final int RAW_7F110066 = 2131820646;

    public static final int RAW_7F110067 = 2131820647;

    public static final int RAW_7F110068 = 2131820648;

    /**
     * 0x7F1103B3 is 0x7F110000 (2131820544) plus 947, giving 2131821491, well past the run above.
     */
    public static final int RAW_7F1103B3 = 2131821491;

    private RawIds() {
    }
  }

  public static final class StringIds {
    /**
     * Five consecutive ids from 0x7F1201D3 to 0x7F1201D7 (2131886547 to 2131886551), then a pair
     * at 0x7F120342 and 0x7F120343.
     */
    public static final int STRING_7F1201D3 = 2131886547;

    public static final int STRING_7F1201D4 = 2131886548;

    public static final int STRING_7F1201D5 = 2131886549;

    public static final int STRING_7F1201D6 = 2131886550;

    public static final int STRING_7F1201D7 = 2131886551;

    public static final int STRING_7F120342 = 2131886914;

    public static final int STRING_7F120343 = 2131886915;

    private StringIds() {
    }
  }

  /**
   * Attribute arrays, named after their first and last attribute ids, each followed by
   * the position of every attribute within it.
   */
  public static final class StyleableIds {
    /**
     * Both entries equal AttrIds.ATTR_7F0403AF and ATTR_7F0403E2 but are written as literals, so
     * the two places are kept in step by hand; like every array here, the values ascend.
     */
    public static final int[] STYLEABLE_7F0403AF_7F0403E2 = {2130969519, 2130969570};

    /**
     * Each INDEX_n constant is position n of its attribute in the array above it; inserting,
     * removing or reordering an entry shifts later positions, and each INDEX constant after that
     * point must change with it.
     */
    public static final int STYLEABLE_7F0403AF_7F0403E2_INDEX_0 = 0;

    public static final int STYLEABLE_7F0403AF_7F0403E2_INDEX_1 = 1;

    /**
     * Three 0x01 ids come first (16843173 is 0x01010000 (16842752) plus 421, that is 0x010101A5),
     * then AttrIds.ATTR_7F04002E and ATTR_7F04026C at indexes 3 and 4.
     */
    public static final int[] STYLEABLE_010101A5_7F04026C = {16843173, 16843551, 16844359, 2130968622, 2130969196};

    public static final int STYLEABLE_010101A5_7F04026C_INDEX_0 = 0;

    public static final int STYLEABLE_010101A5_7F04026C_INDEX_1 = 1;

    public static final int STYLEABLE_010101A5_7F04026C_INDEX_2 = 2;

    public static final int STYLEABLE_010101A5_7F04026C_INDEX_3 = 3;

    public static final int STYLEABLE_010101A5_7F04026C_INDEX_4 = 4;

    /**
     * Exactly AttrIds.ATTR_7F040202 through ATTR_7F040208 in order, so INDEX_k refers to
     * 0x7F040202 plus k; INDEX_6, for example, points at 0x7F040208, which is 2130969096.
     */
    public static final int[] STYLEABLE_7F040202_7F040208 = {2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096};

    public static final int STYLEABLE_7F040202_7F040208_INDEX_0 = 0;

    public static final int STYLEABLE_7F040202_7F040208_INDEX_1 = 1;

    public static final int STYLEABLE_7F040202_7F040208_INDEX_2 = 2;

    public static final int STYLEABLE_7F040202_7F040208_INDEX_3 = 3;

    public static final int STYLEABLE_7F040202_7F040208_INDEX_4 = 4;

    public static final int STYLEABLE_7F040202_7F040208_INDEX_5 = 5;

    public static final int STYLEABLE_7F040202_7F040208_INDEX_6 = 6;

    /**
     * Ten entries: five 0x01 ids from 0x01010532 (16844082) upward, then AttrIds.ATTR_7F040200,
     * ATTR_7F040209, ATTR_7F04020A, ATTR_7F04020B and ATTR_7F0404E8, so INDEX_5 through INDEX_9
     * address the app attributes.
     */
    public static final int[] STYLEABLE_01010532_7F0404E8 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969088, 2130969097, 2130969098, 2130969099, 2130969832};

    public static final int STYLEABLE_01010532_7F0404E8_INDEX_0 = 0;

    public static final int STYLEABLE_01010532_7F0404E8_INDEX_1 = 1;

    public static final int STYLEABLE_01010532_7F0404E8_INDEX_2 = 2;

    public static final int STYLEABLE_01010532_7F0404E8_INDEX_3 = 3;

    public static final int STYLEABLE_01010532_7F0404E8_INDEX_4 = 4;

    public static final int STYLEABLE_01010532_7F0404E8_INDEX_5 = 5;

    public static final int STYLEABLE_01010532_7F0404E8_INDEX_6 = 6;

    public static final int STYLEABLE_01010532_7F0404E8_INDEX_7 = 7;

    public static final int STYLEABLE_01010532_7F0404E8_INDEX_8 = 8;

    public static final int STYLEABLE_01010532_7F0404E8_INDEX_9 = 9;

    /**
     * Twelve 0x01 ids only, from 0x0101019D (16843165) to 0x01010513 (16844051); INDEX_0 to
     * INDEX_11 follow them in order.
     */
    public static final int[] STYLEABLE_0101019D_01010513 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

    public static final int STYLEABLE_0101019D_01010513_INDEX_0 = 0;

    public static final int STYLEABLE_0101019D_01010513_INDEX_1 = 1;

    public static final int STYLEABLE_0101019D_01010513_INDEX_2 = 2;

    public static final int STYLEABLE_0101019D_01010513_INDEX_3 = 3;

    public static final int STYLEABLE_0101019D_01010513_INDEX_4 = 4;

    public static final int STYLEABLE_0101019D_01010513_INDEX_5 = 5;

    public static final int STYLEABLE_0101019D_01010513_INDEX_6 = 6;

    public static final int STYLEABLE_0101019D_01010513_INDEX_7 = 7;

    public static final int STYLEABLE_0101019D_01010513_INDEX_8 = 8;

    public static final int STYLEABLE_0101019D_01010513_INDEX_9 = 9;

    public static final int STYLEABLE_0101019D_01010513_INDEX_10 = 10;

    public static final int STYLEABLE_0101019D_01010513_INDEX_11 = 11;

    /**
     * 16843173 (0x010101A5) is also the first entry of STYLEABLE_010101A5_7F04026C, so the same
     * attribute sits at index 0 in both arrays; 16844052 is 0x01010514.
     */
    public static final int[] STYLEABLE_010101A5_01010514 = {16843173, 16844052};

    public static final int STYLEABLE_010101A5_01010514_INDEX_0 = 0;

    public static final int STYLEABLE_010101A5_01010514_INDEX_1 = 1;

    private StyleableIds() {
    }
  }
}
