package fonts

import androidx.compose.material.Typography
import androidx.compose.ui.text.font.FontFamily

/** The app's Material typography: Material's default scale in the system sans-serif family. */
val typography = Typography(defaultFontFamily = FontFamily.SansSerif)
