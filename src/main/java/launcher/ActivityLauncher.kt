package launcher

import android.net.Uri

/**
 * The screens that view models open outside themselves: system settings pages, the browser, the
 * share sheet, mail and the debug menu. ConnectionBridge is the implementation.
 */
interface ActivityLauncher {
    fun launchUrl(url: String)

    fun launchShare(text: String)

    fun shareLogs(uri: Uri)

    /** Returns false when no mail app could take the support e-mail. */
    fun launchSupportEmail(): Boolean

    fun launchDebugMenu()

    fun launchPermissionSettings()

    fun launchSpecialSmsPermission()

    fun openAppSettings()

    fun openSettings()

    fun openLocationSettings()

    fun openNotificationSettings()

    fun openFullScreenIntent()

    fun openAutoStart()
}
