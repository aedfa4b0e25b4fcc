package styles

import androidx.compose.material.MaterialTheme
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import com.taldevo.webphone.app.mde.ui.theme.colors.palette

/**
 * The app's switch colours: the thumb and track take the palette's primary colour when on and its
 * secondary text colour when off.
 */
object SwitchStyles {
    @Composable
    fun colors(): SwitchColors = SwitchDefaults.colors(
        checkedThumbColor = MaterialTheme.palette.primary,
        checkedTrackColor = MaterialTheme.palette.primary,
        uncheckedThumbColor = MaterialTheme.palette.textSecondary,
        uncheckedTrackColor = MaterialTheme.palette.textSecondary,
    )
}
