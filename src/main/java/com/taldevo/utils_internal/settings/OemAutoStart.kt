package com.taldevo.utils_internal.settings

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

/** OEM (MIUI) auto-start settings that some onboarding steps depend on. */
object OemAutoStart {
    private const val MIUI_SECURITY_CENTER = "com.miui.securitycenter"
    private const val MIUI_AUTO_START =
        "com.miui.permcenter.autostart.AutoStartManagementActivity"

    @JvmStatic
    fun isXiaomi(): Boolean = Build.MANUFACTURER.equals("xiaomi", ignoreCase = true)

    @JvmStatic
    fun isOppo(): Boolean = Build.MANUFACTURER.equals("oppo", ignoreCase = true)

    /** A Xiaomi Mi 9T, which may not start activities from the background even when linked. */
    @JvmStatic
    fun isMi9T(): Boolean = isXiaomi() && Build.MODEL.contains("Mi 9T", ignoreCase = true)

    /** A Xiaomi device (MIUI 9 or later, where auto-start must be allowed by the user). */
    @JvmStatic
    fun isMi9(): Boolean = isXiaomi()

    /** MIUI's auto-start settings page (callers add their own flags). */
    @JvmField
    val MIUI_AUTOSTART_INTENT: Intent =
        Intent().setComponent(ComponentName(MIUI_SECURITY_CENTER, MIUI_AUTO_START))

    /** The MIUI auto-start settings page exists on this device. */
    @JvmStatic
    fun canMiuiAutoStart(context: Context): Boolean {
        if (!isXiaomi()) return false
        val intent = Intent().setComponent(ComponentName(MIUI_SECURITY_CENTER, MIUI_AUTO_START))
        return context.packageManager
            .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            .isNotEmpty()
    }

    /** MIUI's per-app battery saver page ("hidden apps") for this app (callers check for MIUI). */
    @JvmStatic
    fun createHiddenAppsIntent(packageName: String, appName: String): Intent {
        return Intent()
            .setComponent(ComponentName(MIUI_POWER_KEEPER, MIUI_HIDDEN_APPS))
            .putExtra("package_name", packageName)
            .putExtra("package_label", appName)
    }

    private const val MIUI_POWER_KEEPER = "com.miui.powerkeeper"
    private const val MIUI_HIDDEN_APPS = "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"

    // Storage vendor detection (media observers): Huawei and Vivo devices.
    @JvmStatic
    fun isHuawei(): Boolean = Build.MANUFACTURER.equals("huawei", ignoreCase = true)

    @JvmStatic
    fun isVivo(): Boolean = Build.MANUFACTURER.equals("vivo", ignoreCase = true)
}
