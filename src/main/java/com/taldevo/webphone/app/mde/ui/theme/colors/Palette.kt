package com.taldevo.webphone.app.mde.ui.theme.colors

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color

/**
 * The app's colour palette: 192 numbered slots, each a Compose Color in its packed long form.
 * LightPalette overrides the colorN() family and MdeColors (the dark palette) the getColorN()
 * family; each family falls back on the other, so [slot] reads either subclass. A plain Palette()
 * (the CompositionLocal default outside MdeTheme) has every slot Color.Unspecified.
 *
 * The named colours the screens read are mapped onto a slot of the light palette and one of the
 * dark palette: the two classes number their slots differently, so each role names a slot per
 * palette, chosen by value.
 */
open class Palette {
    private fun role(lightSlot: Int, darkSlot: Int): Color =
        Color((if (this is MdeColors) slot(darkSlot) else slot(lightSlot)).toULong())

    val primary: Color get() = role(6, 43)
    val onPrimary: Color get() = role(23, 7)
    val primaryVariant: Color get() = role(64, 1)
    val secondary: Color get() = role(3, 54)
    val onSecondary: Color get() = role(88, 42)
    val secondaryVariant: Color get() = role(5, 4)
    val tertiary: Color get() = role(65, 96)
    val background: Color get() = role(34, 138)
    val onBackground: Color get() = role(175, 100)
    val surface: Color get() = role(58, 0)
    val error: Color get() = role(14, 61)
    val scrim: Color get() = role(0, 21)
    val text: Color get() = role(186, 149)
    val textPrimary: Color get() = role(186, 149)
    val primaryText: Color get() = role(186, 149)
    val textSecondary: Color get() = role(19, 93)
    val secondaryText: Color get() = role(19, 93)
    val link: Color get() = role(11, 44)
    val titleTextColor: Color get() = role(186, 149)
    val footerTextColor: Color get() = role(19, 93)
    val welcomeTitleText: Color get() = role(186, 149)
    val dialogBackground: Color get() = role(74, 52)
    val dialogText: Color get() = role(88, 150)
    val dialogTitleText: Color get() = role(175, 174)
    val progressIndicator: Color get() = role(38, 45)
    val iconColor: Color get() = role(186, 174)
    val iconTint: Color get() = role(43, 70)
    val iconBackground: Color get() = role(49, 50)
    val disabledBackground: Color get() = role(22, 87)
    val disabledContent: Color get() = role(41, 3)
    val grayBorder: Color get() = role(42, 78)
    val strongGrayBorder: Color get() = role(30, 2)
    val systemBarsColor: Color get() = role(116, 157)
    val indicatorSelected: Color get() = role(61, 53)
    val indicatorUnselected: Color get() = role(46, 90)
    val progressBackground: Color get() = role(18, 54)
    val codeText: Color get() = role(186, 149)
    val codeBackground: Color get() = role(22, 87)

    // Feed page roles, each on the slots of the role named beside it.
    val icon: Color get() = role(186, 174) // iconColor
    val primaryIcon: Color get() = role(186, 174) // iconColor
    val errorIcon: Color get() = role(14, 61) // error
    val removeItemColor: Color get() = role(14, 61) // error
    val failedIcon: Color get() = role(14, 61) // error
    val retryIcon: Color get() = role(6, 43) // primary
    val networkError: Color get() = role(14, 61) // error
    val tabSelectedText: Color get() = role(6, 43) // primary
    val tabUnselectedText: Color get() = role(19, 93) // textSecondary
    val emptyText: Color get() = role(19, 93) // textSecondary
    val divider: Color get() = role(42, 78) // grayBorder
    val indicator: Color get() = role(6, 43) // primary
    val cardBackground: Color get() = role(58, 0) // surface
    val cardBorder: Color get() = role(42, 78) // grayBorder
    val cardText: Color get() = role(186, 149) // textPrimary
    val thumbnailBackground: Color get() = role(49, 50) // iconBackground
    val overlayText: Color get() = role(23, 7) // onPrimary
    val cellOverlayBackground: Color get() = role(0, 21) // scrim
    val cellOverlayBorder: Color get() = role(30, 2) // strongGrayBorder
    val actionBackground: Color get() = role(58, 0) // surface
    val actionBorder: Color get() = role(42, 78) // grayBorder
    val circleBackground: Color get() = role(74, 52) // dialogBackground
    val progressTrack: Color get() = role(18, 54) // progressBackground
    val progressForeground: Color get() = role(38, 45) // progressIndicator
    val fabBackground: Color get() = role(6, 43) // primary
    val fabIconTint: Color get() = role(23, 7) // onPrimary
    val buttonBackground: Color get() = role(6, 43) // primary
    val buttonTextColor: Color get() = role(23, 7) // onPrimary
    val buttonSecondary: Color get() = role(22, 87) // disabledBackground
    val inline: Color get() = role(49, 50) // iconBackground
    val highlightSurface: Color get() = role(5, 4) // secondaryVariant

    /** Colour of a bordered button's text. */
    fun buttonColor(): Color = primary

    /** The app's typography; the same for both palettes. */
    fun typography(): Typography = fonts.typography

    fun slot(n: Int): Long = when (n) {
        0 -> color0()
        1 -> color1()
        2 -> color2()
        3 -> color3()
        4 -> color4()
        5 -> color5()
        6 -> color6()
        7 -> color7()
        8 -> color8()
        9 -> color9()
        10 -> color10()
        11 -> color11()
        12 -> color12()
        13 -> color13()
        14 -> color14()
        15 -> color15()
        16 -> color16()
        17 -> color17()
        18 -> color18()
        19 -> color19()
        20 -> color20()
        21 -> color21()
        22 -> color22()
        23 -> color23()
        24 -> color24()
        25 -> color25()
        26 -> color26()
        27 -> color27()
        28 -> color28()
        29 -> color29()
        30 -> color30()
        31 -> color31()
        32 -> color32()
        33 -> color33()
        34 -> color34()
        35 -> color35()
        36 -> color36()
        37 -> color37()
        38 -> color38()
        39 -> color39()
        40 -> color40()
        41 -> color41()
        42 -> color42()
        43 -> color43()
        44 -> color44()
        45 -> color45()
        46 -> color46()
        47 -> color47()
        48 -> color48()
        49 -> color49()
        50 -> color50()
        51 -> color51()
        52 -> color52()
        53 -> color53()
        54 -> color54()
        55 -> color55()
        56 -> color56()
        57 -> color57()
        58 -> color58()
        59 -> color59()
        60 -> color60()
        61 -> color61()
        62 -> color62()
        63 -> color63()
        64 -> color64()
        65 -> color65()
        66 -> color66()
        67 -> color67()
        68 -> color68()
        69 -> color69()
        70 -> color70()
        71 -> color71()
        72 -> color72()
        73 -> color73()
        74 -> color74()
        75 -> color75()
        76 -> color76()
        77 -> color77()
        78 -> color78()
        79 -> color79()
        80 -> color80()
        81 -> color81()
        82 -> color82()
        83 -> color83()
        84 -> color84()
        85 -> color85()
        86 -> color86()
        87 -> color87()
        88 -> color88()
        89 -> color89()
        90 -> color90()
        91 -> color91()
        92 -> color92()
        93 -> color93()
        94 -> color94()
        95 -> color95()
        96 -> color96()
        97 -> color97()
        98 -> color98()
        99 -> color99()
        100 -> color100()
        101 -> color101()
        102 -> color102()
        103 -> color103()
        104 -> color104()
        105 -> color105()
        106 -> color106()
        107 -> color107()
        108 -> color108()
        109 -> color109()
        110 -> color110()
        111 -> color111()
        112 -> color112()
        113 -> color113()
        114 -> color114()
        115 -> color115()
        116 -> color116()
        117 -> color117()
        118 -> color118()
        119 -> color119()
        120 -> color120()
        121 -> color121()
        122 -> color122()
        123 -> color123()
        124 -> color124()
        125 -> color125()
        126 -> color126()
        127 -> color127()
        128 -> color128()
        129 -> color129()
        130 -> color130()
        131 -> color131()
        132 -> color132()
        133 -> color133()
        134 -> color134()
        135 -> color135()
        136 -> color136()
        137 -> color137()
        138 -> color138()
        139 -> color139()
        140 -> color140()
        141 -> color141()
        142 -> color142()
        143 -> color143()
        144 -> color144()
        145 -> color145()
        146 -> color146()
        147 -> color147()
        148 -> color148()
        149 -> color149()
        150 -> color150()
        151 -> color151()
        152 -> color152()
        153 -> color153()
        154 -> color154()
        155 -> color155()
        156 -> color156()
        157 -> color157()
        158 -> color158()
        159 -> color159()
        160 -> color160()
        161 -> color161()
        162 -> color162()
        163 -> color163()
        164 -> color164()
        165 -> color165()
        166 -> color166()
        167 -> color167()
        168 -> color168()
        169 -> color169()
        170 -> color170()
        171 -> color171()
        172 -> color172()
        173 -> color173()
        174 -> color174()
        175 -> color175()
        176 -> color176()
        177 -> color177()
        178 -> color178()
        179 -> color179()
        180 -> color180()
        181 -> color181()
        182 -> color182()
        183 -> color183()
        184 -> color184()
        185 -> color185()
        186 -> color186()
        187 -> color187()
        188 -> color188()
        189 -> color189()
        190 -> color190()
        191 -> color191()
        else -> throw IndexOutOfBoundsException("palette slot $n")
    }

    open fun color0(): Long = getColor0()
    open fun getColor0(): Long = UNSPECIFIED
    open fun color1(): Long = getColor1()
    open fun getColor1(): Long = UNSPECIFIED
    open fun color2(): Long = getColor2()
    open fun getColor2(): Long = UNSPECIFIED
    open fun color3(): Long = getColor3()
    open fun getColor3(): Long = UNSPECIFIED
    open fun color4(): Long = getColor4()
    open fun getColor4(): Long = UNSPECIFIED
    open fun color5(): Long = getColor5()
    open fun getColor5(): Long = UNSPECIFIED
    open fun color6(): Long = getColor6()
    open fun getColor6(): Long = UNSPECIFIED
    open fun color7(): Long = getColor7()
    open fun getColor7(): Long = UNSPECIFIED
    open fun color8(): Long = getColor8()
    open fun getColor8(): Long = UNSPECIFIED
    open fun color9(): Long = getColor9()
    open fun getColor9(): Long = UNSPECIFIED
    open fun color10(): Long = getColor10()
    open fun getColor10(): Long = UNSPECIFIED
    open fun color11(): Long = getColor11()
    open fun getColor11(): Long = UNSPECIFIED
    open fun color12(): Long = getColor12()
    open fun getColor12(): Long = UNSPECIFIED
    open fun color13(): Long = getColor13()
    open fun getColor13(): Long = UNSPECIFIED
    open fun color14(): Long = getColor14()
    open fun getColor14(): Long = UNSPECIFIED
    open fun color15(): Long = getColor15()
    open fun getColor15(): Long = UNSPECIFIED
    open fun color16(): Long = getColor16()
    open fun getColor16(): Long = UNSPECIFIED
    open fun color17(): Long = getColor17()
    open fun getColor17(): Long = UNSPECIFIED
    open fun color18(): Long = getColor18()
    open fun getColor18(): Long = UNSPECIFIED
    open fun color19(): Long = getColor19()
    open fun getColor19(): Long = UNSPECIFIED
    open fun color20(): Long = getColor20()
    open fun getColor20(): Long = UNSPECIFIED
    open fun color21(): Long = getColor21()
    open fun getColor21(): Long = UNSPECIFIED
    open fun color22(): Long = getColor22()
    open fun getColor22(): Long = UNSPECIFIED
    open fun color23(): Long = getColor23()
    open fun getColor23(): Long = UNSPECIFIED
    open fun color24(): Long = getColor24()
    open fun getColor24(): Long = UNSPECIFIED
    open fun color25(): Long = getColor25()
    open fun getColor25(): Long = UNSPECIFIED
    open fun color26(): Long = getColor26()
    open fun getColor26(): Long = UNSPECIFIED
    open fun color27(): Long = getColor27()
    open fun getColor27(): Long = UNSPECIFIED
    open fun color28(): Long = getColor28()
    open fun getColor28(): Long = UNSPECIFIED
    open fun color29(): Long = getColor29()
    open fun getColor29(): Long = UNSPECIFIED
    open fun color30(): Long = getColor30()
    open fun getColor30(): Long = UNSPECIFIED
    open fun color31(): Long = getColor31()
    open fun getColor31(): Long = UNSPECIFIED
    open fun color32(): Long = getColor32()
    open fun getColor32(): Long = UNSPECIFIED
    open fun color33(): Long = getColor33()
    open fun getColor33(): Long = UNSPECIFIED
    open fun color34(): Long = getColor34()
    open fun getColor34(): Long = UNSPECIFIED
    open fun color35(): Long = getColor35()
    open fun getColor35(): Long = UNSPECIFIED
    open fun color36(): Long = getColor36()
    open fun getColor36(): Long = UNSPECIFIED
    open fun color37(): Long = getColor37()
    open fun getColor37(): Long = UNSPECIFIED
    open fun color38(): Long = getColor38()
    open fun getColor38(): Long = UNSPECIFIED
    open fun color39(): Long = getColor39()
    open fun getColor39(): Long = UNSPECIFIED
    open fun color40(): Long = getColor40()
    open fun getColor40(): Long = UNSPECIFIED
    open fun color41(): Long = getColor41()
    open fun getColor41(): Long = UNSPECIFIED
    open fun color42(): Long = getColor42()
    open fun getColor42(): Long = UNSPECIFIED
    open fun color43(): Long = getColor43()
    open fun getColor43(): Long = UNSPECIFIED
    open fun color44(): Long = getColor44()
    open fun getColor44(): Long = UNSPECIFIED
    open fun color45(): Long = getColor45()
    open fun getColor45(): Long = UNSPECIFIED
    open fun color46(): Long = getColor46()
    open fun getColor46(): Long = UNSPECIFIED
    open fun color47(): Long = getColor47()
    open fun getColor47(): Long = UNSPECIFIED
    open fun color48(): Long = getColor48()
    open fun getColor48(): Long = UNSPECIFIED
    open fun color49(): Long = getColor49()
    open fun getColor49(): Long = UNSPECIFIED
    open fun color50(): Long = getColor50()
    open fun getColor50(): Long = UNSPECIFIED
    open fun color51(): Long = getColor51()
    open fun getColor51(): Long = UNSPECIFIED
    open fun color52(): Long = getColor52()
    open fun getColor52(): Long = UNSPECIFIED
    open fun color53(): Long = getColor53()
    open fun getColor53(): Long = UNSPECIFIED
    open fun color54(): Long = getColor54()
    open fun getColor54(): Long = UNSPECIFIED
    open fun color55(): Long = getColor55()
    open fun getColor55(): Long = UNSPECIFIED
    open fun color56(): Long = getColor56()
    open fun getColor56(): Long = UNSPECIFIED
    open fun color57(): Long = getColor57()
    open fun getColor57(): Long = UNSPECIFIED
    open fun color58(): Long = getColor58()
    open fun getColor58(): Long = UNSPECIFIED
    open fun color59(): Long = getColor59()
    open fun getColor59(): Long = UNSPECIFIED
    open fun color60(): Long = getColor60()
    open fun getColor60(): Long = UNSPECIFIED
    open fun color61(): Long = getColor61()
    open fun getColor61(): Long = UNSPECIFIED
    open fun color62(): Long = getColor62()
    open fun getColor62(): Long = UNSPECIFIED
    open fun color63(): Long = getColor63()
    open fun getColor63(): Long = UNSPECIFIED
    open fun color64(): Long = getColor64()
    open fun getColor64(): Long = UNSPECIFIED
    open fun color65(): Long = getColor65()
    open fun getColor65(): Long = UNSPECIFIED
    open fun color66(): Long = getColor66()
    open fun getColor66(): Long = UNSPECIFIED
    open fun color67(): Long = getColor67()
    open fun getColor67(): Long = UNSPECIFIED
    open fun color68(): Long = getColor68()
    open fun getColor68(): Long = UNSPECIFIED
    open fun color69(): Long = getColor69()
    open fun getColor69(): Long = UNSPECIFIED
    open fun color70(): Long = getColor70()
    open fun getColor70(): Long = UNSPECIFIED
    open fun color71(): Long = getColor71()
    open fun getColor71(): Long = UNSPECIFIED
    open fun color72(): Long = getColor72()
    open fun getColor72(): Long = UNSPECIFIED
    open fun color73(): Long = getColor73()
    open fun getColor73(): Long = UNSPECIFIED
    open fun color74(): Long = getColor74()
    open fun getColor74(): Long = UNSPECIFIED
    open fun color75(): Long = getColor75()
    open fun getColor75(): Long = UNSPECIFIED
    open fun color76(): Long = getColor76()
    open fun getColor76(): Long = UNSPECIFIED
    open fun color77(): Long = getColor77()
    open fun getColor77(): Long = UNSPECIFIED
    open fun color78(): Long = getColor78()
    open fun getColor78(): Long = UNSPECIFIED
    open fun color79(): Long = getColor79()
    open fun getColor79(): Long = UNSPECIFIED
    open fun color80(): Long = getColor80()
    open fun getColor80(): Long = UNSPECIFIED
    open fun color81(): Long = getColor81()
    open fun getColor81(): Long = UNSPECIFIED
    open fun color82(): Long = getColor82()
    open fun getColor82(): Long = UNSPECIFIED
    open fun color83(): Long = getColor83()
    open fun getColor83(): Long = UNSPECIFIED
    open fun color84(): Long = getColor84()
    open fun getColor84(): Long = UNSPECIFIED
    open fun color85(): Long = getColor85()
    open fun getColor85(): Long = UNSPECIFIED
    open fun color86(): Long = getColor86()
    open fun getColor86(): Long = UNSPECIFIED
    open fun color87(): Long = getColor87()
    open fun getColor87(): Long = UNSPECIFIED
    open fun color88(): Long = getColor88()
    open fun getColor88(): Long = UNSPECIFIED
    open fun color89(): Long = getColor89()
    open fun getColor89(): Long = UNSPECIFIED
    open fun color90(): Long = getColor90()
    open fun getColor90(): Long = UNSPECIFIED
    open fun color91(): Long = getColor91()
    open fun getColor91(): Long = UNSPECIFIED
    open fun color92(): Long = getColor92()
    open fun getColor92(): Long = UNSPECIFIED
    open fun color93(): Long = getColor93()
    open fun getColor93(): Long = UNSPECIFIED
    open fun color94(): Long = getColor94()
    open fun getColor94(): Long = UNSPECIFIED
    open fun color95(): Long = getColor95()
    open fun getColor95(): Long = UNSPECIFIED
    open fun color96(): Long = getColor96()
    open fun getColor96(): Long = UNSPECIFIED
    open fun color97(): Long = getColor97()
    open fun getColor97(): Long = UNSPECIFIED
    open fun color98(): Long = getColor98()
    open fun getColor98(): Long = UNSPECIFIED
    open fun color99(): Long = getColor99()
    open fun getColor99(): Long = UNSPECIFIED
    open fun color100(): Long = getColor100()
    open fun getColor100(): Long = UNSPECIFIED
    open fun color101(): Long = getColor101()
    open fun getColor101(): Long = UNSPECIFIED
    open fun color102(): Long = getColor102()
    open fun getColor102(): Long = UNSPECIFIED
    open fun color103(): Long = getColor103()
    open fun getColor103(): Long = UNSPECIFIED
    open fun color104(): Long = getColor104()
    open fun getColor104(): Long = UNSPECIFIED
    open fun color105(): Long = getColor105()
    open fun getColor105(): Long = UNSPECIFIED
    open fun color106(): Long = getColor106()
    open fun getColor106(): Long = UNSPECIFIED
    open fun color107(): Long = getColor107()
    open fun getColor107(): Long = UNSPECIFIED
    open fun color108(): Long = getColor108()
    open fun getColor108(): Long = UNSPECIFIED
    open fun color109(): Long = getColor109()
    open fun getColor109(): Long = UNSPECIFIED
    open fun color110(): Long = getColor110()
    open fun getColor110(): Long = UNSPECIFIED
    open fun color111(): Long = getColor111()
    open fun getColor111(): Long = UNSPECIFIED
    open fun color112(): Long = getColor112()
    open fun getColor112(): Long = UNSPECIFIED
    open fun color113(): Long = getColor113()
    open fun getColor113(): Long = UNSPECIFIED
    open fun color114(): Long = getColor114()
    open fun getColor114(): Long = UNSPECIFIED
    open fun color115(): Long = getColor115()
    open fun getColor115(): Long = UNSPECIFIED
    open fun color116(): Long = getColor116()
    open fun getColor116(): Long = UNSPECIFIED
    open fun color117(): Long = getColor117()
    open fun getColor117(): Long = UNSPECIFIED
    open fun color118(): Long = getColor118()
    open fun getColor118(): Long = UNSPECIFIED
    open fun color119(): Long = getColor119()
    open fun getColor119(): Long = UNSPECIFIED
    open fun color120(): Long = getColor120()
    open fun getColor120(): Long = UNSPECIFIED
    open fun color121(): Long = getColor121()
    open fun getColor121(): Long = UNSPECIFIED
    open fun color122(): Long = getColor122()
    open fun getColor122(): Long = UNSPECIFIED
    open fun color123(): Long = getColor123()
    open fun getColor123(): Long = UNSPECIFIED
    open fun color124(): Long = getColor124()
    open fun getColor124(): Long = UNSPECIFIED
    open fun color125(): Long = getColor125()
    open fun getColor125(): Long = UNSPECIFIED
    open fun color126(): Long = getColor126()
    open fun getColor126(): Long = UNSPECIFIED
    open fun color127(): Long = getColor127()
    open fun getColor127(): Long = UNSPECIFIED
    open fun color128(): Long = getColor128()
    open fun getColor128(): Long = UNSPECIFIED
    open fun color129(): Long = getColor129()
    open fun getColor129(): Long = UNSPECIFIED
    open fun color130(): Long = getColor130()
    open fun getColor130(): Long = UNSPECIFIED
    open fun color131(): Long = getColor131()
    open fun getColor131(): Long = UNSPECIFIED
    open fun color132(): Long = getColor132()
    open fun getColor132(): Long = UNSPECIFIED
    open fun color133(): Long = getColor133()
    open fun getColor133(): Long = UNSPECIFIED
    open fun color134(): Long = getColor134()
    open fun getColor134(): Long = UNSPECIFIED
    open fun color135(): Long = getColor135()
    open fun getColor135(): Long = UNSPECIFIED
    open fun color136(): Long = getColor136()
    open fun getColor136(): Long = UNSPECIFIED
    open fun color137(): Long = getColor137()
    open fun getColor137(): Long = UNSPECIFIED
    open fun color138(): Long = getColor138()
    open fun getColor138(): Long = UNSPECIFIED
    open fun color139(): Long = getColor139()
    open fun getColor139(): Long = UNSPECIFIED
    open fun color140(): Long = getColor140()
    open fun getColor140(): Long = UNSPECIFIED
    open fun color141(): Long = getColor141()
    open fun getColor141(): Long = UNSPECIFIED
    open fun color142(): Long = getColor142()
    open fun getColor142(): Long = UNSPECIFIED
    open fun color143(): Long = getColor143()
    open fun getColor143(): Long = UNSPECIFIED
    open fun color144(): Long = getColor144()
    open fun getColor144(): Long = UNSPECIFIED
    open fun color145(): Long = getColor145()
    open fun getColor145(): Long = UNSPECIFIED
    open fun color146(): Long = getColor146()
    open fun getColor146(): Long = UNSPECIFIED
    open fun color147(): Long = getColor147()
    open fun getColor147(): Long = UNSPECIFIED
    open fun color148(): Long = getColor148()
    open fun getColor148(): Long = UNSPECIFIED
    open fun color149(): Long = getColor149()
    open fun getColor149(): Long = UNSPECIFIED
    open fun color150(): Long = getColor150()
    open fun getColor150(): Long = UNSPECIFIED
    open fun color151(): Long = getColor151()
    open fun getColor151(): Long = UNSPECIFIED
    open fun color152(): Long = getColor152()
    open fun getColor152(): Long = UNSPECIFIED
    open fun color153(): Long = getColor153()
    open fun getColor153(): Long = UNSPECIFIED
    open fun color154(): Long = getColor154()
    open fun getColor154(): Long = UNSPECIFIED
    open fun color155(): Long = getColor155()
    open fun getColor155(): Long = UNSPECIFIED
    open fun color156(): Long = getColor156()
    open fun getColor156(): Long = UNSPECIFIED
    open fun color157(): Long = getColor157()
    open fun getColor157(): Long = UNSPECIFIED
    open fun color158(): Long = getColor158()
    open fun getColor158(): Long = UNSPECIFIED
    open fun color159(): Long = getColor159()
    open fun getColor159(): Long = UNSPECIFIED
    open fun color160(): Long = getColor160()
    open fun getColor160(): Long = UNSPECIFIED
    open fun color161(): Long = getColor161()
    open fun getColor161(): Long = UNSPECIFIED
    open fun color162(): Long = getColor162()
    open fun getColor162(): Long = UNSPECIFIED
    open fun color163(): Long = getColor163()
    open fun getColor163(): Long = UNSPECIFIED
    open fun color164(): Long = getColor164()
    open fun getColor164(): Long = UNSPECIFIED
    open fun color165(): Long = getColor165()
    open fun getColor165(): Long = UNSPECIFIED
    open fun color166(): Long = getColor166()
    open fun getColor166(): Long = UNSPECIFIED
    open fun color167(): Long = getColor167()
    open fun getColor167(): Long = UNSPECIFIED
    open fun color168(): Long = getColor168()
    open fun getColor168(): Long = UNSPECIFIED
    open fun color169(): Long = getColor169()
    open fun getColor169(): Long = UNSPECIFIED
    open fun color170(): Long = getColor170()
    open fun getColor170(): Long = UNSPECIFIED
    open fun color171(): Long = getColor171()
    open fun getColor171(): Long = UNSPECIFIED
    open fun color172(): Long = getColor172()
    open fun getColor172(): Long = UNSPECIFIED
    open fun color173(): Long = getColor173()
    open fun getColor173(): Long = UNSPECIFIED
    open fun color174(): Long = getColor174()
    open fun getColor174(): Long = UNSPECIFIED
    open fun color175(): Long = getColor175()
    open fun getColor175(): Long = UNSPECIFIED
    open fun color176(): Long = getColor176()
    open fun getColor176(): Long = UNSPECIFIED
    open fun color177(): Long = getColor177()
    open fun getColor177(): Long = UNSPECIFIED
    open fun color178(): Long = getColor178()
    open fun getColor178(): Long = UNSPECIFIED
    open fun color179(): Long = getColor179()
    open fun getColor179(): Long = UNSPECIFIED
    open fun color180(): Long = getColor180()
    open fun getColor180(): Long = UNSPECIFIED
    open fun color181(): Long = getColor181()
    open fun getColor181(): Long = UNSPECIFIED
    open fun color182(): Long = getColor182()
    open fun getColor182(): Long = UNSPECIFIED
    open fun color183(): Long = getColor183()
    open fun getColor183(): Long = UNSPECIFIED
    open fun color184(): Long = getColor184()
    open fun getColor184(): Long = UNSPECIFIED
    open fun color185(): Long = getColor185()
    open fun getColor185(): Long = UNSPECIFIED
    open fun color186(): Long = getColor186()
    open fun getColor186(): Long = UNSPECIFIED
    open fun color187(): Long = getColor187()
    open fun getColor187(): Long = UNSPECIFIED
    open fun color188(): Long = getColor188()
    open fun getColor188(): Long = UNSPECIFIED
    open fun color189(): Long = getColor189()
    open fun getColor189(): Long = UNSPECIFIED
    open fun color190(): Long = getColor190()
    open fun getColor190(): Long = UNSPECIFIED
    open fun color191(): Long = getColor191()
    open fun getColor191(): Long = UNSPECIFIED

    private companion object {
        /** Color.Unspecified in packed form. */
        const val UNSPECIFIED = 16L
    }
}
