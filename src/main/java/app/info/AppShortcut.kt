/*
 * Pairs a display name with an optional launch Intent and icon.
 */
package app.info

import android.content.Intent
import android.graphics.drawable.Drawable

class AppShortcut(
    val name: String = "",
    val launchIntent: Intent? = null,
    val icon: Drawable? = null,
)
