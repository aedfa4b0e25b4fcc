/*
 * Tints a resource icon in place with the color mapped to the package that owns it; icons from
 * unmapped packages, or without a package, stay unchanged.
 */
package com.taldevo.common.services.notifications.utils

import android.graphics.Color
import android.graphics.drawable.Icon
import app.log.Logger2

/**
 * Tints top bar icons of known apps with the app's color.
 */
class NotificationIconTinter {

    companion object {
        private const val TAG: String = "NotificationIconAppColor"
    }
    private val appColors: HashMap<String, Int> = hashMapOf(
        "com.google.android.apps.messaging" to Color.argb(255, 0, 87, 204), // messages app blue
    )

    fun applyAppColor(topBarIcon: Icon) {
        // Only resource icons have a package; for other icons the getter throws, and the method
        // returns without any change.
        val resPackage: String = try {
            topBarIcon.resPackage
        } catch (e: Exception) {
            return
        }

        val color: Int = appColors[resPackage] ?: return

        Logger2.logDebug(
            TAG,
            "setColorAppIcon: $resPackage"
        )
        topBarIcon.setTint(color)
    }
}
