package switches

import androidx.compose.material.MaterialTheme
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import com.taldevo.webphone.app.mde.ui.theme.colors.rememberPalette

/**
 * The app's switch colours: the thumb and track take the palette's primary colour when on and
 * its disabled colours when off.
 */
object AppSwitchDefaults {
    @Composable
    fun colors(): SwitchColors {
        val palette = MaterialTheme.rememberPalette()
        return SwitchDefaults.colors(
            checkedThumbColor = palette.primary,
            checkedTrackColor = palette.primary,
            uncheckedThumbColor = palette.disabledContent,
            uncheckedTrackColor = palette.disabledBackground,
        )
    }
}
