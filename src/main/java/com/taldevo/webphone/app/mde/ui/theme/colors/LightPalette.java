/*
 * Supplies one fixed set of colour values through the Palette accessors. The constructor builds
 * each colour once by passing a packed ARGB literal to ColorKt.Color and keeps the returned long
 * in a final field. Each colorN() override then returns its matching field, so reads compute
 * nothing and always give the same answer for the same instance. No method writes state, so the
 * only ordering need is that construction finishes before any accessor runs, which Java already
 * ensures. Many slots are set from identical literals, so one visible shade is often spread over
 * several indices that must be edited together.
 */
package com.taldevo.webphone.app.mde.ui.theme.colors;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.runtime.Immutable;

/**
 * Promises Compose that an instance never changes once built, which lets it treat a repeated
 * instance as unchanged. The promise holds here because every instance field is a final primitive
 * set only in the constructor. The annotation is not checked, so adding a mutable field would
 * quietly break it.
 */
@Immutable
@StabilityInferred(parameters = 1)
public final class LightPalette extends Palette {
    public static final int VERSION = 0;
    /**
     * Fields are declared in the text order of their names (color0, color1, color10, color100, …),
     * not in numeric order, so look a slot up by name rather than by position. Each field stores
     * the long that ColorKt.Color returns, which is how a Compose Color value is handled from
     * Java. Being a primitive, it is returned without allocation.
     */
    private final long color0;
    private final long color1;
    private final long color10;
    private final long color100;
    private final long color101;
    private final long color102;
    private final long color103;
    private final long color104;
    private final long color105;
    private final long color106;
    private final long color107;
    private final long color108;
    private final long color109;
    private final long color11;
    private final long color110;
    private final long color111;
    private final long color112;
    private final long color113;
    private final long color114;
    private final long color115;
    private final long color116;
    private final long color117;
    private final long color118;
    private final long color119;
    private final long color12;
    private final long color120;
    private final long color121;
    private final long color122;
    private final long color123;
    private final long color124;
    private final long color125;
    private final long color126;
    private final long color127;
    private final long color128;
    private final long color129;
    private final long color13;
    private final long color130;
    private final long color131;
    private final long color132;
    private final long color133;
    private final long color134;
    private final long color135;
    private final long color136;
    private final long color137;
    private final long color138;
    private final long color139;
    private final long color14;
    private final long color140;
    private final long color141;
    private final long color142;
    private final long color143;
    private final long color144;
    private final long color145;
    private final long color146;
    private final long color147;
    private final long color148;
    private final long color149;
    private final long color15;
    private final long color150;
    private final long color151;
    private final long color152;
    private final long color153;
    private final long color154;
    private final long color155;
    private final long color156;
    private final long color157;
    private final long color158;
    private final long color159;
    private final long color16;
    private final long color160;
    private final long color161;
    private final long color162;
    private final long color163;
    private final long color164;
    private final long color165;
    private final long color166;
    private final long color167;
    private final long color168;
    private final long color169;
    private final long color17;
    private final long color170;
    private final long color171;
    private final long color172;
    private final long color173;
    private final long color174;
    private final long color175;
    private final long color176;
    private final long color177;
    private final long color178;
    private final long color179;
    private final long color18;
    private final long color180;
    private final long color181;
    private final long color182;
    private final long color183;
    private final long color184;
    private final long color185;
    private final long color186;
    private final long color187;
    private final long color188;
    private final long color189;
    private final long color19;
    private final long color190;
    private final long color191;
    private final long color2;
    private final long color20;
    private final long color21;
    private final long color22;
    private final long color23;
    private final long color24;
    private final long color25;
    private final long color26;
    private final long color27;
    private final long color28;
    private final long color29;
    private final long color3;
    private final long color30;
    private final long color31;
    private final long color32;
    private final long color33;
    private final long color34;
    private final long color35;
    private final long color36;
    private final long color37;
    private final long color38;
    private final long color39;
    private final long color4;
    private final long color40;
    private final long color41;
    private final long color42;
    private final long color43;
    private final long color44;
    private final long color45;
    private final long color46;
    private final long color47;
    private final long color48;
    private final long color49;
    private final long color5;
    private final long color50;
    private final long color51;
    private final long color52;
    private final long color53;
    private final long color54;
    private final long color55;
    private final long color56;
    private final long color57;
    private final long color58;
    private final long color59;
    private final long color6;
    private final long color60;
    private final long color61;
    private final long color62;
    private final long color63;
    private final long color64;
    private final long color65;
    private final long color66;
    private final long color67;
    private final long color68;
    private final long color69;
    private final long color7;
    private final long color70;
    private final long color71;
    private final long color72;
    private final long color73;
    private final long color74;
    private final long color75;
    private final long color76;
    private final long color77;
    private final long color78;
    private final long color79;
    private final long color8;
    private final long color80;
    private final long color81;
    private final long color82;
    private final long color83;
    private final long color84;
    private final long color85;
    private final long color86;
    private final long color87;
    private final long color88;
    private final long color89;
    private final long color9;
    private final long color90;
    private final long color91;
    private final long color92;
    private final long color93;
    private final long color94;
    private final long color95;
    private final long color96;
    private final long color97;
    private final long color98;
    private final long color99;

    /**
     * Each accessor overrides the Palette method of the same name and returns the field with the
     * same number, with no check, copy or derivation. If a field is renumbered without its
     * accessor, the wrong colour is served under the old name.
     */
    @Override
    public long color0() {
        return this.color0;
    }

    @Override
    public long color1() {
        return this.color1;
    }

    /**
     * color2 shares the literal 857349150 with color17, color86 and color123. All four come from
     * the Color(int) overload, because the literal fits in an int.
     */
    @Override
    public long color2() {
        return this.color2;
    }

    @Override
    public long color3() {
        return this.color3;
    }

    @Override
    public long color4() {
        return this.color4;
    }

    @Override
    public long color5() {
        return this.color5;
    }

    /**
     * color6 holds 4278216928L, the most reused literal in the constructor. color11, color38,
     * color43, color61, color66, color67, color91, color92, color99, color117, color119, color131,
     * color156, color157, color159 and color191 are set from it too. Each is a separate field, so
     * changing that shade means editing every one of those assignments.
     */
    @Override
    public long color6() {
        return this.color6;
    }

    @Override
    public long color7() {
        return this.color7;
    }

    @Override
    public long color8() {
        return this.color8;
    }

    @Override
    public long color9() {
        return this.color9;
    }

    @Override
    public long color10() {
        return this.color10;
    }

    @Override
    public long color11() {
        return this.color11;
    }

    @Override
    public long color12() {
        return this.color12;
    }

    /**
     * color13 is set from 639245342, as are color27, color33, color83, color94 and color98.
     */
    @Override
    public long color13() {
        return this.color13;
    }

    @Override
    public long color14() {
        return this.color14;
    }

    @Override
    public long color15() {
        return this.color15;
    }

    @Override
    public long color16() {
        return this.color16;
    }

    @Override
    public long color17() {
        return this.color17;
    }

    @Override
    public long color18() {
        return this.color18;
    }

    @Override
    public long color19() {
        return this.color19;
    }

    @Override
    public long color20() {
        return this.color20;
    }

    @Override
    public long color21() {
        return this.color21;
    }

    /**
     * color22 holds 4292993765L, which is also assigned to color18, color36, color37, color80,
     * color97, color108, color130 and color139.
     */
    @Override
    public long color22() {
        return this.color22;
    }

    @Override
    public long color23() {
        return this.color23;
    }

    @Override
    public long color24() {
        return this.color24;
    }

    @Override
    public long color25() {
        return this.color25;
    }

    @Override
    public long color26() {
        return this.color26;
    }

    @Override
    public long color27() {
        return this.color27;
    }

    @Override
    public long color28() {
        return this.color28;
    }

    @Override
    public long color29() {
        return this.color29;
    }

    @Override
    public long color30() {
        return this.color30;
    }

    /**
     * color31 is set from 1058675742, as are color21, color81, color90, color112 and color179. All
     * of them use the int overload.
     */
    @Override
    public long color31() {
        return this.color31;
    }

    @Override
    public long color32() {
        return this.color32;
    }

    @Override
    public long color33() {
        return this.color33;
    }

    @Override
    public long color34() {
        return this.color34;
    }

    @Override
    public long color35() {
        return this.color35;
    }

    @Override
    public long color36() {
        return this.color36;
    }

    @Override
    public long color37() {
        return this.color37;
    }

    @Override
    public long color38() {
        return this.color38;
    }

    @Override
    public long color39() {
        return this.color39;
    }

    @Override
    public long color40() {
        return this.color40;
    }

    @Override
    public long color41() {
        return this.color41;
    }

    @Override
    public long color42() {
        return this.color42;
    }

    @Override
    public long color43() {
        return this.color43;
    }

    @Override
    public long color44() {
        return this.color44;
    }

    @Override
    public long color45() {
        return this.color45;
    }

    @Override
    public long color46() {
        return this.color46;
    }

    @Override
    public long color47() {
        return this.color47;
    }

    @Override
    public long color48() {
        return this.color48;
    }

    @Override
    public long color49() {
        return this.color49;
    }

    @Override
    public long color50() {
        return this.color50;
    }

    @Override
    public long color51() {
        return this.color51;
    }

    @Override
    public long color52() {
        return this.color52;
    }

    @Override
    public long color53() {
        return this.color53;
    }

    @Override
    public long color54() {
        return this.color54;
    }

    @Override
    public long color55() {
        return this.color55;
    }

    @Override
    public long color56() {
        return this.color56;
    }

    @Override
    public long color57() {
        return this.color57;
    }

    @Override
    public long color58() {
        return this.color58;
    }

    @Override
    public long color59() {
        return this.color59;
    }

    @Override
    public long color60() {
        return this.color60;
    }

    @Override
    public long color61() {
        return this.color61;
    }

    /**
     * color62 and color1 are both set from 4280427559L but are stored separately, so they can
     * diverge if only one assignment is edited.
     */
    @Override
    public long color62() {
        return this.color62;
    }

    /**
     * color63 and color155 share 872415231. That value is below 2147483647, so both are built
     * through Color(int).
     */
    @Override
    public long color63() {
        return this.color63;
    }

    @Override
    public long color64() {
        return this.color64;
    }

    @Override
    public long color65() {
        return this.color65;
    }

    @Override
    public long color66() {
        return this.color66;
    }

    @Override
    public long color67() {
        return this.color67;
    }

    @Override
    public long color68() {
        return this.color68;
    }

    @Override
    public long color69() {
        return this.color69;
    }

    @Override
    public long color70() {
        return this.color70;
    }

    @Override
    public long color71() {
        return this.color71;
    }

    @Override
    public long color72() {
        return this.color72;
    }

    @Override
    public long color73() {
        return this.color73;
    }

    @Override
    public long color74() {
        return this.color74;
    }

    @Override
    public long color75() {
        return this.color75;
    }

    @Override
    public long color76() {
        return this.color76;
    }

    @Override
    public long color77() {
        return this.color77;
    }

    @Override
    public long color78() {
        return this.color78;
    }

    @Override
    public long color79() {
        return this.color79;
    }

    @Override
    public long color80() {
        return this.color80;
    }

    @Override
    public long color81() {
        return this.color81;
    }

    @Override
    public long color82() {
        return this.color82;
    }

    @Override
    public long color83() {
        return this.color83;
    }

    @Override
    public long color84() {
        return this.color84;
    }

    @Override
    public long color85() {
        return this.color85;
    }

    @Override
    public long color86() {
        return this.color86;
    }

    @Override
    public long color87() {
        return this.color87;
    }

    @Override
    public long color88() {
        return this.color88;
    }

    @Override
    public long color89() {
        return this.color89;
    }

    @Override
    public long color90() {
        return this.color90;
    }

    @Override
    public long color91() {
        return this.color91;
    }

    @Override
    public long color92() {
        return this.color92;
    }

    @Override
    public long color93() {
        return this.color93;
    }

    @Override
    public long color94() {
        return this.color94;
    }

    @Override
    public long color95() {
        return this.color95;
    }

    @Override
    public long color96() {
        return this.color96;
    }

    @Override
    public long color97() {
        return this.color97;
    }

    @Override
    public long color98() {
        return this.color98;
    }

    @Override
    public long color99() {
        return this.color99;
    }

    /**
     * color100 holds 4284968312L, the same literal assigned to color19, color44 and color103.
     */
    @Override
    public long color100() {
        return this.color100;
    }

    @Override
    public long color101() {
        return this.color101;
    }

    @Override
    public long color102() {
        return this.color102;
    }

    @Override
    public long color103() {
        return this.color103;
    }

    @Override
    public long color104() {
        return this.color104;
    }

    @Override
    public long color105() {
        return this.color105;
    }

    @Override
    public long color106() {
        return this.color106;
    }

    @Override
    public long color107() {
        return this.color107;
    }

    @Override
    public long color108() {
        return this.color108;
    }

    @Override
    public long color109() {
        return this.color109;
    }

    @Override
    public long color110() {
        return this.color110;
    }

    @Override
    public long color111() {
        return this.color111;
    }

    @Override
    public long color112() {
        return this.color112;
    }

    @Override
    public long color113() {
        return this.color113;
    }

    @Override
    public long color114() {
        return this.color114;
    }

    @Override
    public long color115() {
        return this.color115;
    }

    @Override
    public long color116() {
        return this.color116;
    }

    @Override
    public long color117() {
        return this.color117;
    }

    @Override
    public long color118() {
        return this.color118;
    }

    @Override
    public long color119() {
        return this.color119;
    }

    @Override
    public long color120() {
        return this.color120;
    }

    @Override
    public long color121() {
        return this.color121;
    }

    @Override
    public long color122() {
        return this.color122;
    }

    @Override
    public long color123() {
        return this.color123;
    }

    @Override
    public long color124() {
        return this.color124;
    }

    @Override
    public long color125() {
        return this.color125;
    }

    @Override
    public long color126() {
        return this.color126;
    }

    @Override
    public long color127() {
        return this.color127;
    }

    @Override
    public long color128() {
        return this.color128;
    }

    @Override
    public long color129() {
        return this.color129;
    }

    @Override
    public long color130() {
        return this.color130;
    }

    @Override
    public long color131() {
        return this.color131;
    }

    @Override
    public long color132() {
        return this.color132;
    }

    @Override
    public long color133() {
        return this.color133;
    }

    @Override
    public long color134() {
        return this.color134;
    }

    /**
     * color135 is one of six slots set from 4294178037L, together with color3, color77, color89,
     * color95 and color121.
     */
    @Override
    public long color135() {
        return this.color135;
    }

    @Override
    public long color136() {
        return this.color136;
    }

    @Override
    public long color137() {
        return this.color137;
    }

    @Override
    public long color138() {
        return this.color138;
    }

    @Override
    public long color139() {
        return this.color139;
    }

    @Override
    public long color140() {
        return this.color140;
    }

    @Override
    public long color141() {
        return this.color141;
    }

    @Override
    public long color142() {
        return this.color142;
    }

    @Override
    public long color143() {
        return this.color143;
    }

    @Override
    public long color144() {
        return this.color144;
    }

    @Override
    public long color145() {
        return this.color145;
    }

    @Override
    public long color146() {
        return this.color146;
    }

    @Override
    public long color147() {
        return this.color147;
    }

    @Override
    public long color148() {
        return this.color148;
    }

    /**
     * color149 shares 4291897372L with color14, color69, color75, color87, color163, color171 and
     * color187.
     */
    @Override
    public long color149() {
        return this.color149;
    }

    @Override
    public long color150() {
        return this.color150;
    }

    @Override
    public long color151() {
        return this.color151;
    }

    @Override
    public long color152() {
        return this.color152;
    }

    @Override
    public long color153() {
        return this.color153;
    }

    @Override
    public long color154() {
        return this.color154;
    }

    @Override
    public long color155() {
        return this.color155;
    }

    @Override
    public long color156() {
        return this.color156;
    }

    @Override
    public long color157() {
        return this.color157;
    }

    @Override
    public long color158() {
        return this.color158;
    }

    @Override
    public long color159() {
        return this.color159;
    }

    @Override
    public long color160() {
        return this.color160;
    }

    @Override
    public long color161() {
        return this.color161;
    }

    @Override
    public long color162() {
        return this.color162;
    }

    @Override
    public long color163() {
        return this.color163;
    }

    @Override
    public long color164() {
        return this.color164;
    }

    @Override
    public long color165() {
        return this.color165;
    }

    @Override
    public long color166() {
        return this.color166;
    }

    @Override
    public long color167() {
        return this.color167;
    }

    @Override
    public long color168() {
        return this.color168;
    }

    @Override
    public long color169() {
        return this.color169;
    }

    @Override
    public long color170() {
        return this.color170;
    }

    @Override
    public long color171() {
        return this.color171;
    }

    @Override
    public long color172() {
        return this.color172;
    }

    /**
     * color173 is set from 4291814909L, like color82, color93, color106, color114 and color138.
     */
    @Override
    public long color173() {
        return this.color173;
    }

    @Override
    public long color174() {
        return this.color174;
    }

    @Override
    public long color175() {
        return this.color175;
    }

    @Override
    public long color176() {
        return this.color176;
    }

    @Override
    public long color177() {
        return this.color177;
    }

    @Override
    public long color178() {
        return this.color178;
    }

    @Override
    public long color179() {
        return this.color179;
    }

    @Override
    public long color180() {
        return this.color180;
    }

    @Override
    public long color181() {
        return this.color181;
    }

    @Override
    public long color182() {
        return this.color182;
    }

    @Override
    public long color183() {
        return this.color183;
    }

    @Override
    public long color184() {
        return this.color184;
    }

    @Override
    public long color185() {
        return this.color185;
    }

    @Override
    public long color186() {
        return this.color186;
    }

    @Override
    public long color187() {
        return this.color187;
    }

    @Override
    public long color188() {
        return this.color188;
    }

    @Override
    public long color189() {
        return this.color189;
    }

    /**
     * color190 and color7 both hold 2568625182L. That value exceeds 2147483647, so it carries the
     * L suffix and goes through Color(long).
     */
    @Override
    public long color190() {
        return this.color190;
    }

    /**
     * Fields and accessors together cover every index from 0 to 191 with no gaps. A new slot needs
     * a field, an accessor and a constructor assignment.
     */
    @Override
    public long color191() {
        return this.color191;
    }

    /**
     * Sets every final field exactly once from a literal. Java refuses to build the class if any
     * field is left unset or set twice, which catches a dropped or duplicated assignment while
     * editing. The assignments run in interleaved strides rather than in numeric order. None of
     * them reads another field, so their order has no effect on the result.
     */
    public LightPalette() {
        // The first run covers every fourth index from 88 to 188.
        this.color88 = ColorKt.Color(4279901214L);
        this.color92 = ColorKt.Color(4278216928L);
        this.color96 = ColorKt.Color(4287007894L);
        this.color100 = ColorKt.Color(4284968312L);
        this.color104 = ColorKt.Color(4283191384L);
        this.color108 = ColorKt.Color(4292993765L);
        // An argument without an L suffix is an int literal and selects the Color(int) overload;
        // Java allows that only for values up to 2147483647. Both overloads read the 32 bits as
        // 0xAARRGGBB, so for such a literal the top alpha byte is below 0x80 and the colour is not
        // fully opaque. For example, 1058675742 is less than 0x80000000, so its alpha byte lies
        // between 0x00 and 0x7F.
        this.color112 = ColorKt.Color(1058675742);
        // A value above 2147483647 needs the L suffix, which selects Color(long). Compose keeps
        // only the low 32 bits of that argument as ARGB, so a literal above 4294967295 would lose
        // its high bits instead of failing.
        this.color116 = ColorKt.Color(4294967295L);
        // Several values in this run reappear in the next one: color120 and color8, color124 and
        // color12, color136 and color24, color140 and color32, color144 and color40, and color148
        // and color52 each share a literal.
        this.color120 = ColorKt.Color(4294923874L);
        this.color124 = ColorKt.Color(4284787193L);
        this.color128 = ColorKt.Color(4287585698L);
        this.color132 = ColorKt.Color(4279867743L);
        this.color136 = ColorKt.Color(4284180991L);
        this.color140 = ColorKt.Color(4280204661L);
        this.color144 = ColorKt.Color(4294938193L);
        this.color148 = ColorKt.Color(4294556958L);
        this.color152 = ColorKt.Color(4287007894L);
        this.color156 = ColorKt.Color(4278216928L);
        this.color160 = ColorKt.Color(4278209957L);
        this.color164 = ColorKt.Color(4278204279L);
        this.color168 = ColorKt.Color(4291086284L);
        this.color172 = ColorKt.Color(2135443528);
        this.color176 = ColorKt.Color(2991081544L);
        this.color180 = ColorKt.Color(3846719560L);
        this.color184 = ColorKt.Color(4737096);
        this.color188 = ColorKt.Color(1279805512);
        // The second run covers indices 0 to 40 by fours, then 43 to 85 by threes, then 89 to 189
        // by fours. The change of stride at 43 and again at 89 is why consecutive lines skip
        // different amounts.
        this.color0 = ColorKt.Color(2135443528);
        this.color4 = ColorKt.Color(4282007108L);
        this.color8 = ColorKt.Color(4294923874L);
        this.color12 = ColorKt.Color(4284787193L);
        this.color16 = ColorKt.Color(4292121447L);
        this.color20 = ColorKt.Color(4294952345L);
        this.color24 = ColorKt.Color(4284180991L);
        this.color28 = ColorKt.Color(4292719762L);
        this.color32 = ColorKt.Color(4280204661L);
        this.color36 = ColorKt.Color(4292993765L);
        this.color40 = ColorKt.Color(4294938193L);
        this.color43 = ColorKt.Color(4278216928L);
        // color46 shares 4291086284L with color42, color47 and color168.
        this.color46 = ColorKt.Color(4291086284L);
        this.color49 = ColorKt.Color(4291945979L);
        this.color52 = ColorKt.Color(4294556958L);
        this.color55 = ColorKt.Color(4287007894L);
        this.color58 = ColorKt.Color(4294967295L);
        this.color61 = ColorKt.Color(4278216928L);
        this.color64 = ColorKt.Color(4278209957L);
        this.color67 = ColorKt.Color(4278216928L);
        this.color70 = ColorKt.Color(4288662267L);
        this.color73 = ColorKt.Color(4285444089L);
        this.color76 = ColorKt.Color(4281240823L);
        this.color79 = ColorKt.Color(4293719550L);
        this.color82 = ColorKt.Color(4291814909L);
        this.color85 = ColorKt.Color(4288662267L);
        this.color89 = ColorKt.Color(4294178037L);
        this.color93 = ColorKt.Color(4291814909L);
        this.color97 = ColorKt.Color(4292993765L);
        this.color101 = ColorKt.Color(4294897132L);
        this.color105 = ColorKt.Color(4294761432L);
        this.color109 = ColorKt.Color(4294555313L);
        this.color113 = ColorKt.Color(421141534);
        this.color117 = ColorKt.Color(4278216928L);
        this.color121 = ColorKt.Color(4294178037L);
        this.color125 = ColorKt.Color(4294006347L);
        this.color129 = ColorKt.Color(4294348423L);
        this.color133 = ColorKt.Color(4294006347L);
        this.color137 = ColorKt.Color(4279934819L);
        this.color141 = ColorKt.Color(4279532877L);
        this.color145 = ColorKt.Color(4292540650L);
        this.color149 = ColorKt.Color(4291897372L);
        this.color153 = ColorKt.Color(4291929367L);
        this.color157 = ColorKt.Color(4278216928L);
        this.color161 = ColorKt.Color(4278209957L);
        this.color165 = ColorKt.Color(4278204279L);
        this.color169 = ColorKt.Color(4293719550L);
        this.color173 = ColorKt.Color(4291814909L);
        this.color177 = ColorKt.Color(4288662267L);
        this.color181 = ColorKt.Color(4294967295L);
        this.color185 = ColorKt.Color(203037726);
        this.color189 = ColorKt.Color(4294967295L);
        // The third run follows the same pattern shifted by one: 1 to 41 by fours, 44 to 86 by
        // threes, then 90 to 190 by fours.
        this.color1 = ColorKt.Color(4280427559L);
        this.color5 = ColorKt.Color(4281743679L);
        this.color9 = ColorKt.Color(4283191384L);
        this.color13 = ColorKt.Color(639245342);
        this.color17 = ColorKt.Color(857349150);
        this.color21 = ColorKt.Color(1058675742);
        this.color25 = ColorKt.Color(203037726);
        this.color29 = ColorKt.Color(421141534);
        this.color33 = ColorKt.Color(639245342);
        this.color37 = ColorKt.Color(4292993765L);
        this.color41 = ColorKt.Color(4289178547L);
        this.color44 = ColorKt.Color(4284968312L);
        this.color47 = ColorKt.Color(4291086284L);
        this.color50 = ColorKt.Color(4289178547L);
        this.color53 = ColorKt.Color(4287007894L);
        this.color56 = ColorKt.Color(4283191384L);
        this.color59 = ColorKt.Color(4281743679L);
        this.color62 = ColorKt.Color(4280427559L);
        this.color65 = ColorKt.Color(0);
        this.color68 = ColorKt.Color(203037726);
        this.color71 = ColorKt.Color(421141534);
        this.color74 = ColorKt.Color(4294967295L);
        this.color77 = ColorKt.Color(4294178037L);
        this.color80 = ColorKt.Color(4292993765L);
        this.color83 = ColorKt.Color(639245342);
        this.color86 = ColorKt.Color(857349150);
        this.color90 = ColorKt.Color(1058675742);
        this.color94 = ColorKt.Color(639245342);
        this.color98 = ColorKt.Color(639245342);
        this.color102 = ColorKt.Color(1276779550);
        this.color106 = ColorKt.Color(4291814909L);
        this.color110 = ColorKt.Color(4288662267L);
        this.color114 = ColorKt.Color(4291814909L);
        this.color118 = ColorKt.Color(4279934819L);
        this.color122 = ColorKt.Color(4280271737L);
        this.color126 = ColorKt.Color(4279934819L);
        this.color130 = ColorKt.Color(4292993765L);
        this.color134 = ColorKt.Color(4294555313L);
        this.color138 = ColorKt.Color(4291814909L);
        this.color142 = ColorKt.Color(4284014241L);
        this.color146 = ColorKt.Color(4294893954L);
        this.color150 = ColorKt.Color(4279934819L);
        this.color154 = ColorKt.Color(4280271737L);
        this.color158 = ColorKt.Color(4279934819L);
        this.color162 = ColorKt.Color(4292540650L);
        this.color166 = ColorKt.Color(4289917140L);
        this.color170 = ColorKt.Color(4284014241L);
        this.color174 = ColorKt.Color(4294893954L);
        this.color178 = ColorKt.Color(4294893954L);
        this.color182 = ColorKt.Color(4294164507L);
        this.color186 = ColorKt.Color(4279901214L);
        this.color190 = ColorKt.Color(2568625182L);
        // The fourth run starts at 2 with the same strides: 2 to 42, 45 to 87, then 91 to 191.
        this.color2 = ColorKt.Color(857349150);
        this.color6 = ColorKt.Color(4278216928L);
        this.color10 = ColorKt.Color(4285444089L);
        this.color14 = ColorKt.Color(4291897372L);
        this.color18 = ColorKt.Color(4292993765L);
        this.color22 = ColorKt.Color(4292993765L);
        this.color26 = ColorKt.Color(4281240823L);
        this.color30 = ColorKt.Color(4287007894L);
        this.color34 = ColorKt.Color(4294967295L);
        this.color38 = ColorKt.Color(4278216928L);
        this.color42 = ColorKt.Color(4291086284L);
        this.color45 = ColorKt.Color(4287007894L);
        // color48 holds 4279934819L, which is also set on color84, color111, color118, color126,
        // color137, color150 and color158.
        this.color48 = ColorKt.Color(4279934819L);
        this.color51 = ColorKt.Color(4294932609L);
        this.color54 = ColorKt.Color(4293701888L);
        this.color57 = ColorKt.Color(4287520161L);
        this.color60 = ColorKt.Color(4288789867L);
        this.color63 = ColorKt.Color(872415231);
        this.color66 = ColorKt.Color(4278216928L);
        this.color69 = ColorKt.Color(4291897372L);
        this.color72 = ColorKt.Color(4281743679L);
        this.color75 = ColorKt.Color(4291897372L);
        this.color78 = ColorKt.Color(4283191384L);
        this.color81 = ColorKt.Color(1058675742);
        this.color84 = ColorKt.Color(4279934819L);
        this.color87 = ColorKt.Color(4291897372L);
        this.color91 = ColorKt.Color(4278216928L);
        this.color95 = ColorKt.Color(4294178037L);
        this.color99 = ColorKt.Color(4278216928L);
        this.color103 = ColorKt.Color(4284968312L);
        this.color107 = ColorKt.Color(4287007894L);
        this.color111 = ColorKt.Color(4279934819L);
        this.color115 = ColorKt.Color(4278209957L);
        this.color119 = ColorKt.Color(4278216928L);
        this.color123 = ColorKt.Color(857349150);
        this.color127 = ColorKt.Color(4278209957L);
        this.color131 = ColorKt.Color(4278216928L);
        this.color135 = ColorKt.Color(4294178037L);
        this.color139 = ColorKt.Color(4292993765L);
        this.color143 = ColorKt.Color(4294967295L);
        this.color147 = ColorKt.Color(4294967295L);
        this.color151 = ColorKt.Color(4294967295L);
        this.color155 = ColorKt.Color(872415231);
        this.color159 = ColorKt.Color(4278216928L);
        this.color163 = ColorKt.Color(4291897372L);
        this.color167 = ColorKt.Color(4281743679L);
        this.color171 = ColorKt.Color(4291897372L);
        this.color175 = ColorKt.Color(4279901214L);
        this.color179 = ColorKt.Color(1058675742);
        this.color183 = ColorKt.Color(4279532877L);
        this.color187 = ColorKt.Color(4291897372L);
        this.color191 = ColorKt.Color(4278216928L);
        // The final run fills indices 3 to 39 by fours, the only ones the earlier runs leave out.
        // After it, every index from 0 to 191 has been assigned exactly once.
        this.color3 = ColorKt.Color(4294178037L);
        this.color7 = ColorKt.Color(2568625182L);
        this.color11 = ColorKt.Color(4278216928L);
        this.color15 = ColorKt.Color(4281743679L);
        this.color19 = ColorKt.Color(4284968312L);
        this.color23 = ColorKt.Color(4294967295L);
        this.color27 = ColorKt.Color(639245342);
        this.color31 = ColorKt.Color(1058675742);
        this.color35 = ColorKt.Color(421141534);
        // color39 shares 203037726 with color25, color68 and color185. Like the other int literals
        // here, it goes through Color(int).
        this.color39 = ColorKt.Color(203037726);
    }
}
