/*
 * Immutable palette of 192 Compose colour values, color0 through color191. The constructor builds
 * each one once from a literal 32-bit ARGB number, and a matching getter that overrides Palette
 * returns it unchanged. No method computes or mixes colours, and nothing changes after
 * construction. Many fields are built from the same literal, so different indices often yield
 * equal values. Each field is still independent, so a shared shade must be edited at every index
 * that uses it.
 */
package com.taldevo.webphone.app.mde.ui.theme.colors;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.runtime.Immutable;

@StabilityInferred(
        parameters = 1
)
@Immutable
public final class MdeColors extends Palette {

    public static final int stable = 0;
    /**
     * Each colorN field stores the long that ColorKt.Color returns for its literal. The number in
     * the name is only an index and does not group related values. For example, color1, color17,
     * color37, color48, color132, color136 and color165 all come from 4278216928L. Every index
     * from 0 to 191 has exactly one getter.
     */
    private final long color0;
    private final long color1;
    private final long color2;
    private final long color3;
    private final long color4;
    private final long color5;
    private final long color6;
    private final long color7;
    private final long color8;
    private final long color9;
    private final long color10;
    private final long color11;
    private final long color12;
    private final long color13;
    private final long color14;
    private final long color15;
    private final long color16;
    private final long color17;
    private final long color18;
    private final long color19;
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
    private final long color190;
    private final long color191;

    /**
     * Assigns every field exactly once, in index order, by passing a literal to ColorKt.Color.
     * Literals without an L suffix select the Int overload and suffixed ones the Long overload,
     * and Compose reads both as a 32-bit ARGB word in sRGB. For any value up to Integer.MAX_VALUE
     * (2147483647) either form gives the same colour. Above that the suffix is required:
     * 2135443528 compiles as an int, but 2991081544 would not.
     */
    public MdeColors() {
        // color0 shares its literal with color52, color60, color167 and color170.
        this.color0 = ColorKt.Color(4280427559L);
        this.color1 = ColorKt.Color(4278216928L);
        // 4287007894L fills eight fields in all: color2, color16, color41, color80, color88,
        // color92, color137 and color141.
        this.color2 = ColorKt.Color(4287007894L);
        this.color3 = ColorKt.Color(4284968312L);
        this.color4 = ColorKt.Color(4283191384L);
        this.color5 = ColorKt.Color(4292993765L);
        // First Int-overload call. 1058675742 fits in an int, so it needs no suffix, and color104
        // repeats it.
        this.color6 = ColorKt.Color(1058675742);
        this.color7 = ColorKt.Color(4294967295L);
        this.color8 = ColorKt.Color(4294923874L);
        this.color9 = ColorKt.Color(4284787193L);
        this.color10 = ColorKt.Color(4287585698L);
        this.color11 = ColorKt.Color(4279867743L);
        this.color12 = ColorKt.Color(4284180991L);
        this.color13 = ColorKt.Color(4280204661L);
        this.color14 = ColorKt.Color(4294938193L);
        this.color15 = ColorKt.Color(4294556958L);
        this.color16 = ColorKt.Color(4287007894L);
        this.color17 = ColorKt.Color(4278216928L);
        this.color18 = ColorKt.Color(4278209957L);
        this.color19 = ColorKt.Color(4278204279L);
        // 436207615 is reused seven times: color20, color58, color76, color85, color98, color108
        // and color135.
        this.color20 = ColorKt.Color(436207615);
        this.color21 = ColorKt.Color(2135443528);
        // 2991081544L and 3846719560L on the next line exceed Integer.MAX_VALUE. Unlike 2135443528
        // just above, they must keep the L suffix and go through the Long overload.
        this.color22 = ColorKt.Color(2991081544L);
        this.color23 = ColorKt.Color(3846719560L);
        this.color24 = ColorKt.Color(4737096);
        this.color25 = ColorKt.Color(1279805512);
        // color26 repeats color21's literal, so getColor21 and getColor26 return equal values.
        this.color26 = ColorKt.Color(2135443528);
        this.color27 = ColorKt.Color(4282007108L);
        this.color28 = ColorKt.Color(4294923874L);
        this.color29 = ColorKt.Color(4284787193L);
        this.color30 = ColorKt.Color(4292121447L);
        this.color31 = ColorKt.Color(4294952345L);
        this.color32 = ColorKt.Color(4284180991L);
        this.color33 = ColorKt.Color(4292719762L);
        this.color34 = ColorKt.Color(4280204661L);
        this.color35 = ColorKt.Color(4292993765L);
        this.color36 = ColorKt.Color(4294938193L);
        this.color37 = ColorKt.Color(4278216928L);
        this.color38 = ColorKt.Color(4291086284L);
        this.color39 = ColorKt.Color(4291945979L);
        this.color40 = ColorKt.Color(4294556958L);
        this.color41 = ColorKt.Color(4287007894L);
        this.color42 = ColorKt.Color(4294967295L);
        // 4281240823L is the most shared literal in the palette, filling 14 fields: color43, 45,
        // 53, 59, 69, 131, 139, 148, 156, 158, 163, 173, 181 and 184.
        this.color43 = ColorKt.Color(4281240823L);
        this.color44 = ColorKt.Color(4285444089L);
        this.color45 = ColorKt.Color(4281240823L);
        this.color46 = ColorKt.Color(4278204279L);
        this.color47 = ColorKt.Color(4278209957L);
        this.color48 = ColorKt.Color(4278216928L);
        this.color49 = ColorKt.Color(4278197307L);
        this.color50 = ColorKt.Color(4278199116L);
        this.color51 = ColorKt.Color(4278204279L);
        this.color52 = ColorKt.Color(4280427559L);
        this.color53 = ColorKt.Color(4281240823L);
        this.color54 = ColorKt.Color(4281743679L);
        this.color55 = ColorKt.Color(4282912266L);
        this.color56 = ColorKt.Color(4285601295L);
        this.color57 = ColorKt.Color(4288421397L);
        this.color58 = ColorKt.Color(436207615);
        this.color59 = ColorKt.Color(4281240823L);
        this.color60 = ColorKt.Color(4280427559L);
        // 4294006347L fills eight fields: color61, 63, 67, 133, 151, 155, 176 and 180.
        this.color61 = ColorKt.Color(4294006347L);
        this.color62 = ColorKt.Color(4294348423L);
        this.color63 = ColorKt.Color(4294006347L);
        // 4279934819L fills nine fields: color64, 111, 113, 119, 121, 142, 154, 161 and 179.
        this.color64 = ColorKt.Color(4279934819L);
        this.color65 = ColorKt.Color(4279532877L);
        this.color66 = ColorKt.Color(4278525972L);
        this.color67 = ColorKt.Color(4294006347L);
        this.color68 = ColorKt.Color(4294164507L);
        this.color69 = ColorKt.Color(4281240823L);
        this.color70 = ColorKt.Color(4285444089L);
        this.color71 = ColorKt.Color(4288662267L);
        this.color72 = ColorKt.Color(4278199116L);
        this.color73 = ColorKt.Color(4278204279L);
        this.color74 = ColorKt.Color(4278209957L);
        // 218103807 is also used by color77, color84 and color97.
        this.color75 = ColorKt.Color(218103807);
        this.color76 = ColorKt.Color(436207615);
        this.color77 = ColorKt.Color(218103807);
        this.color78 = ColorKt.Color(4283191384L);
        this.color79 = ColorKt.Color(4284968312L);
        this.color80 = ColorKt.Color(4287007894L);
        // 654311423 recurs in color86, color105, color106 and color109. 872415231, on the next
        // line, recurs in color110, color147, color164 and color172.
        this.color81 = ColorKt.Color(654311423);
        this.color82 = ColorKt.Color(872415231);
        this.color83 = ColorKt.Color(1073741823);
        this.color84 = ColorKt.Color(218103807);
        this.color85 = ColorKt.Color(436207615);
        this.color86 = ColorKt.Color(654311423);
        this.color87 = ColorKt.Color(4281743679L);
        this.color88 = ColorKt.Color(4287007894L);
        this.color89 = ColorKt.Color(4284968312L);
        this.color90 = ColorKt.Color(4283191384L);
        this.color91 = ColorKt.Color(4284968312L);
        this.color92 = ColorKt.Color(4287007894L);
        this.color93 = ColorKt.Color(4289178547L);
        this.color94 = ColorKt.Color(4291086284L);
        this.color95 = ColorKt.Color(4292993765L);
        // 16777215 appears only here. It fits an int, so it takes the Int overload like the other
        // unsuffixed literals.
        this.color96 = ColorKt.Color(16777215);
        this.color97 = ColorKt.Color(218103807);
        this.color98 = ColorKt.Color(436207615);
        this.color99 = ColorKt.Color(4294967295L);
        // 4294178037L fills six fields: color100, 149, 150, 174, 175 and 177.
        this.color100 = ColorKt.Color(4294178037L);
        this.color101 = ColorKt.Color(4292993765L);
        this.color102 = ColorKt.Color(639245342);
        this.color103 = ColorKt.Color(857349150);
        this.color104 = ColorKt.Color(1058675742);
        this.color105 = ColorKt.Color(654311423);
        this.color106 = ColorKt.Color(654311423);
        this.color107 = ColorKt.Color(1291845631);
        this.color108 = ColorKt.Color(436207615);
        this.color109 = ColorKt.Color(654311423);
        this.color110 = ColorKt.Color(872415231);
        this.color111 = ColorKt.Color(4279934819L);
        this.color112 = ColorKt.Color(4280271737L);
        this.color113 = ColorKt.Color(4279934819L);
        this.color114 = ColorKt.Color(4281743679L);
        this.color115 = ColorKt.Color(4294348423L);
        this.color116 = ColorKt.Color(4285444089L);
        this.color117 = ColorKt.Color(4280271737L);
        this.color118 = ColorKt.Color(4294893954L);
        this.color119 = ColorKt.Color(4279934819L);
        this.color120 = ColorKt.Color(4280271737L);
        this.color121 = ColorKt.Color(4279934819L);
        // color122 through color127 each take a literal used nowhere else in the constructor. Each
        // of their getters therefore returns a value no other getter returns.
        this.color122 = ColorKt.Color(4278659354L);
        this.color123 = ColorKt.Color(4278927913L);
        this.color124 = ColorKt.Color(4279196729L);
        this.color125 = ColorKt.Color(4281082629L);
        this.color126 = ColorKt.Color(4282791688L);
        this.color127 = ColorKt.Color(4284632587L);
        this.color128 = ColorKt.Color(4294967295L);
        this.color129 = ColorKt.Color(2568625182L);
        this.color130 = ColorKt.Color(857349150);
        this.color131 = ColorKt.Color(4281240823L);
        this.color132 = ColorKt.Color(4278216928L);
        this.color133 = ColorKt.Color(4294006347L);
        this.color134 = ColorKt.Color(4281743679L);
        this.color135 = ColorKt.Color(436207615);
        this.color136 = ColorKt.Color(4278216928L);
        this.color137 = ColorKt.Color(4287007894L);
        // 4279901214L fills six fields: color138, 157, 166, 169, 182 and 187.
        this.color138 = ColorKt.Color(4279901214L);
        this.color139 = ColorKt.Color(4281240823L);
        this.color140 = ColorKt.Color(4283191384L);
        this.color141 = ColorKt.Color(4287007894L);
        this.color142 = ColorKt.Color(4279934819L);
        this.color143 = ColorKt.Color(4294932609L);
        this.color144 = ColorKt.Color(4293701888L);
        this.color145 = ColorKt.Color(4287520161L);
        this.color146 = ColorKt.Color(4288789867L);
        this.color147 = ColorKt.Color(872415231);
        this.color148 = ColorKt.Color(4281240823L);
        this.color149 = ColorKt.Color(4294178037L);
        this.color150 = ColorKt.Color(4294178037L);
        this.color151 = ColorKt.Color(4294006347L);
        // 3439329279L exceeds Integer.MAX_VALUE, so it needs the L suffix, and only color152 uses
        // it.
        this.color152 = ColorKt.Color(3439329279L);
        this.color153 = ColorKt.Color(1073741823);
        this.color154 = ColorKt.Color(4279934819L);
        this.color155 = ColorKt.Color(4294006347L);
        this.color156 = ColorKt.Color(4281240823L);
        this.color157 = ColorKt.Color(4279901214L);
        this.color158 = ColorKt.Color(4281240823L);
        // 2583691263L is shared with color185, and both need the L suffix.
        this.color159 = ColorKt.Color(2583691263L);
        this.color160 = ColorKt.Color(1728053247);
        this.color161 = ColorKt.Color(4279934819L);
        this.color162 = ColorKt.Color(4293719550L);
        this.color163 = ColorKt.Color(4281240823L);
        this.color164 = ColorKt.Color(872415231);
        this.color165 = ColorKt.Color(4278216928L);
        this.color166 = ColorKt.Color(4279901214L);
        this.color167 = ColorKt.Color(4280427559L);
        this.color168 = ColorKt.Color(4281743679L);
        this.color169 = ColorKt.Color(4279901214L);
        this.color170 = ColorKt.Color(4280427559L);
        this.color171 = ColorKt.Color(4281743679L);
        this.color172 = ColorKt.Color(872415231);
        this.color173 = ColorKt.Color(4281240823L);
        this.color174 = ColorKt.Color(4294178037L);
        this.color175 = ColorKt.Color(4294178037L);
        this.color176 = ColorKt.Color(4294006347L);
        this.color177 = ColorKt.Color(4294178037L);
        this.color178 = ColorKt.Color(1073741823);
        this.color179 = ColorKt.Color(4279934819L);
        this.color180 = ColorKt.Color(4294006347L);
        this.color181 = ColorKt.Color(4281240823L);
        this.color182 = ColorKt.Color(4279901214L);
        // Integer.MAX_VALUE, 2147483647, is the largest int literal Java allows, so it still takes
        // the Int overload. color186 uses the same constant, so getColor183 and getColor186 return
        // equal values.
        this.color183 = ColorKt.Color(Integer.MAX_VALUE);
        this.color184 = ColorKt.Color(4281240823L);
        this.color185 = ColorKt.Color(2583691263L);
        this.color186 = ColorKt.Color(Integer.MAX_VALUE);
        this.color187 = ColorKt.Color(4279901214L);
        // The four closing literals, for color188 through color191, are int literals used nowhere
        // else, so each of their getters returns a distinct value.
        this.color188 = ColorKt.Color(1358954496);
        this.color189 = ColorKt.Color(1879048192);
        this.color190 = ColorKt.Color(1023410176);
        this.color191 = ColorKt.Color(671088640);
    }

    /**
     * Getters are ordered by a stride of 52, not by index: getColor26, 78, 130 and 182, then 27,
     * 79, 131 and 183, and so on. The run wraps to index 0 after getColor155, so find a getter by
     * name rather than by position. Each one returns its own field with no computation or check.
     */
    @Override
    public long getColor26() {
        return color26;
    }

    @Override
    public long getColor78() {
        return color78;
    }

    @Override
    public long getColor130() {
        return color130;
    }

    @Override
    public long getColor182() {
        return color182;
    }

    @Override
    public long getColor27() {
        return color27;
    }

    @Override
    public long getColor79() {
        return color79;
    }

    @Override
    public long getColor131() {
        return color131;
    }

    @Override
    public long getColor183() {
        return color183;
    }

    @Override
    public long getColor28() {
        return color28;
    }

    @Override
    public long getColor80() {
        return color80;
    }

    @Override
    public long getColor132() {
        return color132;
    }

    @Override
    public long getColor184() {
        return color184;
    }

    @Override
    public long getColor29() {
        return color29;
    }

    @Override
    public long getColor81() {
        return color81;
    }

    @Override
    public long getColor133() {
        return color133;
    }

    @Override
    public long getColor185() {
        return color185;
    }

    @Override
    public long getColor30() {
        return color30;
    }

    @Override
    public long getColor82() {
        return color82;
    }

    /**
     * getColor134 returns the same value as getColor54, getColor87, getColor114, getColor168 and
     * getColor171, all built from 4281743679L.
     */
    @Override
    public long getColor134() {
        return color134;
    }

    @Override
    public long getColor186() {
        return color186;
    }

    @Override
    public long getColor31() {
        return color31;
    }

    @Override
    public long getColor83() {
        return color83;
    }

    @Override
    public long getColor135() {
        return color135;
    }

    @Override
    public long getColor187() {
        return color187;
    }

    @Override
    public long getColor32() {
        return color32;
    }

    @Override
    public long getColor84() {
        return color84;
    }

    @Override
    public long getColor136() {
        return color136;
    }

    @Override
    public long getColor188() {
        return color188;
    }

    @Override
    public long getColor33() {
        return color33;
    }

    @Override
    public long getColor85() {
        return color85;
    }

    @Override
    public long getColor137() {
        return color137;
    }

    @Override
    public long getColor189() {
        return color189;
    }

    @Override
    public long getColor34() {
        return color34;
    }

    @Override
    public long getColor86() {
        return color86;
    }

    @Override
    public long getColor138() {
        return color138;
    }

    @Override
    public long getColor190() {
        return color190;
    }

    @Override
    public long getColor35() {
        return color35;
    }

    @Override
    public long getColor87() {
        return color87;
    }

    @Override
    public long getColor139() {
        return color139;
    }

    @Override
    public long getColor191() {
        return color191;
    }

    /**
     * From index 36 the groups shrink to three getters, because 36 plus 156 passes 191, the
     * highest field index. Groups of four resume once the run wraps to index 0.
     */
    @Override
    public long getColor36() {
        return color36;
    }

    @Override
    public long getColor88() {
        return color88;
    }

    @Override
    public long getColor140() {
        return color140;
    }

    @Override
    public long getColor37() {
        return color37;
    }

    @Override
    public long getColor89() {
        return color89;
    }

    @Override
    public long getColor141() {
        return color141;
    }

    /**
     * getColor38 equals getColor94, since both fields come from 4291086284L.
     */
    @Override
    public long getColor38() {
        return color38;
    }

    @Override
    public long getColor90() {
        return color90;
    }

    @Override
    public long getColor142() {
        return color142;
    }

    @Override
    public long getColor39() {
        return color39;
    }

    @Override
    public long getColor91() {
        return color91;
    }

    @Override
    public long getColor143() {
        return color143;
    }

    @Override
    public long getColor40() {
        return color40;
    }

    @Override
    public long getColor92() {
        return color92;
    }

    @Override
    public long getColor144() {
        return color144;
    }

    @Override
    public long getColor41() {
        return color41;
    }

    @Override
    public long getColor93() {
        return color93;
    }

    @Override
    public long getColor145() {
        return color145;
    }

    /**
     * getColor42 equals getColor7, getColor99 and getColor128, all four built from 4294967295L.
     */
    @Override
    public long getColor42() {
        return color42;
    }

    @Override
    public long getColor94() {
        return color94;
    }

    @Override
    public long getColor146() {
        return color146;
    }

    @Override
    public long getColor43() {
        return color43;
    }

    @Override
    public long getColor95() {
        return color95;
    }

    @Override
    public long getColor147() {
        return color147;
    }

    /**
     * getColor44 equals getColor70 and getColor116, all built from 4285444089L.
     */
    @Override
    public long getColor44() {
        return color44;
    }

    @Override
    public long getColor96() {
        return color96;
    }

    @Override
    public long getColor148() {
        return color148;
    }

    @Override
    public long getColor45() {
        return color45;
    }

    @Override
    public long getColor97() {
        return color97;
    }

    @Override
    public long getColor149() {
        return color149;
    }

    /**
     * getColor46 equals getColor19, getColor51 and getColor73, all built from 4278204279L.
     */
    @Override
    public long getColor46() {
        return color46;
    }

    @Override
    public long getColor98() {
        return color98;
    }

    @Override
    public long getColor150() {
        return color150;
    }

    @Override
    public long getColor47() {
        return color47;
    }

    @Override
    public long getColor99() {
        return color99;
    }

    @Override
    public long getColor151() {
        return color151;
    }

    @Override
    public long getColor48() {
        return color48;
    }

    @Override
    public long getColor100() {
        return color100;
    }

    @Override
    public long getColor152() {
        return color152;
    }

    @Override
    public long getColor49() {
        return color49;
    }

    @Override
    public long getColor101() {
        return color101;
    }

    @Override
    public long getColor153() {
        return color153;
    }

    /**
     * getColor50 equals getColor72, since both use 4278199116L.
     */
    @Override
    public long getColor50() {
        return color50;
    }

    @Override
    public long getColor102() {
        return color102;
    }

    @Override
    public long getColor154() {
        return color154;
    }

    @Override
    public long getColor51() {
        return color51;
    }

    @Override
    public long getColor103() {
        return color103;
    }

    @Override
    public long getColor155() {
        return color155;
    }

    /**
     * Index 0 first appears here, after getColor155. From here to the end, the getters cover
     * indices 0 through 25 together with their +52, +104 and +156 partners, four getters per index
     * group.
     */
    @Override
    public long getColor0() {
        return color0;
    }

    @Override
    public long getColor52() {
        return color52;
    }

    @Override
    public long getColor104() {
        return color104;
    }

    @Override
    public long getColor156() {
        return color156;
    }

    @Override
    public long getColor1() {
        return color1;
    }

    @Override
    public long getColor53() {
        return color53;
    }

    @Override
    public long getColor105() {
        return color105;
    }

    @Override
    public long getColor157() {
        return color157;
    }

    @Override
    public long getColor2() {
        return color2;
    }

    @Override
    public long getColor54() {
        return color54;
    }

    @Override
    public long getColor106() {
        return color106;
    }

    @Override
    public long getColor158() {
        return color158;
    }

    /**
     * getColor3 equals getColor79, getColor89 and getColor91, all built from 4284968312L. The next
     * getter, getColor55, uses a literal of its own. The group after it begins with getColor4,
     * which matches getColor78, getColor90 and getColor140 through 4283191384L.
     */
    @Override
    public long getColor3() {
        return color3;
    }

    @Override
    public long getColor55() {
        return color55;
    }

    @Override
    public long getColor107() {
        return color107;
    }

    @Override
    public long getColor159() {
        return color159;
    }

    @Override
    public long getColor4() {
        return color4;
    }

    @Override
    public long getColor56() {
        return color56;
    }

    @Override
    public long getColor108() {
        return color108;
    }

    @Override
    public long getColor160() {
        return color160;
    }

    /**
     * getColor5 equals getColor35, getColor95 and getColor101, all built from 4292993765L.
     */
    @Override
    public long getColor5() {
        return color5;
    }

    @Override
    public long getColor57() {
        return color57;
    }

    @Override
    public long getColor109() {
        return color109;
    }

    @Override
    public long getColor161() {
        return color161;
    }

    /**
     * getColor6 equals getColor104, since both use 1058675742.
     */
    @Override
    public long getColor6() {
        return color6;
    }

    @Override
    public long getColor58() {
        return color58;
    }

    @Override
    public long getColor110() {
        return color110;
    }

    @Override
    public long getColor162() {
        return color162;
    }

    @Override
    public long getColor7() {
        return color7;
    }

    @Override
    public long getColor59() {
        return color59;
    }

    @Override
    public long getColor111() {
        return color111;
    }

    @Override
    public long getColor163() {
        return color163;
    }

    /**
     * getColor8 equals getColor28 through 4294923874L. In the next group, getColor9 equals
     * getColor29 through 4284787193L.
     */
    @Override
    public long getColor8() {
        return color8;
    }

    @Override
    public long getColor60() {
        return color60;
    }

    @Override
    public long getColor112() {
        return color112;
    }

    @Override
    public long getColor164() {
        return color164;
    }

    @Override
    public long getColor9() {
        return color9;
    }

    @Override
    public long getColor61() {
        return color61;
    }

    @Override
    public long getColor113() {
        return color113;
    }

    @Override
    public long getColor165() {
        return color165;
    }

    @Override
    public long getColor10() {
        return color10;
    }

    @Override
    public long getColor62() {
        return color62;
    }

    @Override
    public long getColor114() {
        return color114;
    }

    @Override
    public long getColor166() {
        return color166;
    }

    @Override
    public long getColor11() {
        return color11;
    }

    @Override
    public long getColor63() {
        return color63;
    }

    @Override
    public long getColor115() {
        return color115;
    }

    @Override
    public long getColor167() {
        return color167;
    }

    /**
     * getColor12 equals getColor32 through 4284180991L. In the next group, getColor13 equals
     * getColor34 through 4280204661L.
     */
    @Override
    public long getColor12() {
        return color12;
    }

    @Override
    public long getColor64() {
        return color64;
    }

    @Override
    public long getColor116() {
        return color116;
    }

    @Override
    public long getColor168() {
        return color168;
    }

    @Override
    public long getColor13() {
        return color13;
    }

    @Override
    public long getColor65() {
        return color65;
    }

    @Override
    public long getColor117() {
        return color117;
    }

    @Override
    public long getColor169() {
        return color169;
    }

    /**
     * getColor14 equals getColor36 through 4294938193L. In the next group, getColor15 equals
     * getColor40 through 4294556958L.
     */
    @Override
    public long getColor14() {
        return color14;
    }

    @Override
    public long getColor66() {
        return color66;
    }

    @Override
    public long getColor118() {
        return color118;
    }

    @Override
    public long getColor170() {
        return color170;
    }

    @Override
    public long getColor15() {
        return color15;
    }

    @Override
    public long getColor67() {
        return color67;
    }

    @Override
    public long getColor119() {
        return color119;
    }

    @Override
    public long getColor171() {
        return color171;
    }

    @Override
    public long getColor16() {
        return color16;
    }

    @Override
    public long getColor68() {
        return color68;
    }

    /**
     * getColor120 equals getColor112 and getColor117, all built from 4280271737L.
     */
    @Override
    public long getColor120() {
        return color120;
    }

    @Override
    public long getColor172() {
        return color172;
    }

    @Override
    public long getColor17() {
        return color17;
    }

    @Override
    public long getColor69() {
        return color69;
    }

    @Override
    public long getColor121() {
        return color121;
    }

    @Override
    public long getColor173() {
        return color173;
    }

    /**
     * getColor18 equals getColor47 and getColor74, all built from 4278209957L.
     */
    @Override
    public long getColor18() {
        return color18;
    }

    @Override
    public long getColor70() {
        return color70;
    }

    @Override
    public long getColor122() {
        return color122;
    }

    @Override
    public long getColor174() {
        return color174;
    }

    @Override
    public long getColor19() {
        return color19;
    }

    @Override
    public long getColor71() {
        return color71;
    }

    @Override
    public long getColor123() {
        return color123;
    }

    @Override
    public long getColor175() {
        return color175;
    }

    @Override
    public long getColor20() {
        return color20;
    }

    @Override
    public long getColor72() {
        return color72;
    }

    @Override
    public long getColor124() {
        return color124;
    }

    @Override
    public long getColor176() {
        return color176;
    }

    @Override
    public long getColor21() {
        return color21;
    }

    @Override
    public long getColor73() {
        return color73;
    }

    @Override
    public long getColor125() {
        return color125;
    }

    @Override
    public long getColor177() {
        return color177;
    }

    @Override
    public long getColor22() {
        return color22;
    }

    @Override
    public long getColor74() {
        return color74;
    }

    @Override
    public long getColor126() {
        return color126;
    }

    @Override
    public long getColor178() {
        return color178;
    }

    @Override
    public long getColor23() {
        return color23;
    }

    @Override
    public long getColor75() {
        return color75;
    }

    @Override
    public long getColor127() {
        return color127;
    }

    @Override
    public long getColor179() {
        return color179;
    }

    @Override
    public long getColor24() {
        return color24;
    }

    @Override
    public long getColor76() {
        return color76;
    }

    @Override
    public long getColor128() {
        return color128;
    }

    @Override
    public long getColor180() {
        return color180;
    }

    @Override
    public long getColor25() {
        return color25;
    }

    @Override
    public long getColor77() {
        return color77;
    }

    @Override
    public long getColor129() {
        return color129;
    }

    @Override
    public long getColor181() {
        return color181;
    }
}
