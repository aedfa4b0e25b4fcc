package typography

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// The app's named text styles, built on the Material typography of the theme. Screens read them
// both as properties and as calls (`typography.titleStyle` / `typography.titleStyle()`).

/** Large page headline (welcome, connect). */
val Typography.headlineStyle: TextStyle
    get() = h5.copy(fontWeight = FontWeight.SemiBold, fontSize = 26.sp, lineHeight = 32.sp)

fun Typography.headlineStyle(): TextStyle = headlineStyle

/** Headline of a page or a code (pin, confirm, link). */
val Typography.headline: TextStyle
    get() = h5.copy(fontWeight = FontWeight.SemiBold, fontSize = 24.sp, lineHeight = 30.sp)

/** Smaller headline (battery troubleshoot). */
val Typography.headline2: TextStyle
    get() = h6.copy(fontWeight = FontWeight.SemiBold, fontSize = 20.sp, lineHeight = 26.sp)

/** Title of an onboarding page. */
val Typography.titleStyle: TextStyle
    get() = h6.copy(fontWeight = FontWeight.SemiBold, fontSize = 22.sp, lineHeight = 28.sp)

fun Typography.titleStyle(): TextStyle = titleStyle

/** Title of a screen with a back button (troubleshoot). */
val Typography.screenTitle: TextStyle
    get() = h6.copy(fontWeight = FontWeight.SemiBold)

/** Title of a dialog page. */
val Typography.dialogTitle: TextStyle
    get() = subtitle1.copy(fontSize = 18.sp, lineHeight = 24.sp)

/** One letter of the pairing code. */
val Typography.codeDigit: TextStyle
    get() = h5.copy(fontWeight = FontWeight.Medium)
