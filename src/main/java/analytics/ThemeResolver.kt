/*
 * Maps the user's AppTheme choice to a DisplayMode. Explicit light and dark map directly, while
 * SYSTEM_DEFAULT reads the night bits of the context's current uiMode, so its result follows the
 * system setting at call time.
 */
package analytics

import android.content.Context
import android.content.res.Configuration
import com.taldevo.webphone.app.mde.ui.theme.AppTheme

class ThemeResolver(private val appContext: Context) {

    private fun systemTheme(): DisplayMode {
        val hasDarkMode = (appContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
        return if (hasDarkMode) DisplayMode.SystemDark else DisplayMode.SystemLight
    }

    fun resolve(themeType: AppTheme) = when (themeType) {
        AppTheme.MDE_LIGHT -> DisplayMode.Light
        AppTheme.MDE_DARK -> DisplayMode.Dark
        AppTheme.SYSTEM_DEFAULT -> systemTheme()
    }
}
