/*
 * Builds observers for two device settings. Each call returns a new SystemSettingObserver that
 * watches one settings Uri under its key and turns the raw string into a Boolean.
 */
package com.taldevo.webphone.utils.settings

import android.content.ComponentName
import android.content.Context
import android.provider.Settings
import com.taldevo.universal_control.SystemSettingObserver
import com.taldevo.utils_internal.settings.CompatibilityUtils
import com.taldevo.webphone.services.notifications.NotificationListenerService

object ControlSettings {

    /**
     * Reads the system table; only the exact string 1 counts as true, and the precondition ties
     * the observer to CompatibilityUtils.isSamsungExperience.
     */
    fun outOfFocusSetting(context: Context): SystemSettingObserver<Boolean> = SystemSettingObserver(
        context,
        Settings.System.getUriFor("multi_control_out_of_focus"),
        "multi_control_out_of_focus",
        SystemSettingObserver.SettingType.SYSTEM,
        { it == "1" },
        precondition = {
            CompatibilityUtils.isSamsungExperience(context)
        }
    )

    fun notificationListenerSetting(context: Context): SystemSettingObserver<Boolean> = SystemSettingObserver(
        context,
        Settings.Secure.getUriFor(
            "enabled_notification_listeners"
        ),
        "enabled_notification_listeners",
        SystemSettingObserver.SettingType.SECURE,
        {
            // Enabled when our listener's component is among the enabled listeners
            val name = NotificationListenerService::class.java.name
            // The flattened name has the package/class form and is matched as a substring; a
            // missing setting gives null and so false.
            it?.contains(ComponentName(context, name).flattenToString()) == true
        }
    )
}
