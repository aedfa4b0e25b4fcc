package launcher

import android.content.Intent

/**
 * Shows a system or permission screen to the user: as an activity when the app may start one, or
 * through whatever the implementation falls back to. hide() takes back whatever launch() showed.
 */
interface ForegroundLauncher {
    fun launch(intent: Intent)

    fun hide()
}
