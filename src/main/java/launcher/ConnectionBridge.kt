package launcher

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.log.Logger2
import com.taldevo.webphone.R
import com.taldevo.utils_internal.settings.OemAutoStart

/**
 * Opens screens outside the calling view model from a plain Context, so every intent is started
 * as a new task.
 */
class ConnectionBridge(private val context: Context) : ActivityLauncher {

    companion object {
        const val TAG = "ConnectionBridge"
        private const val DEBUG_MENU_ACTIVITY = "com.taldevo.webphone.app.mde.debug.TestActivity"
    }

    private val packageUri: Uri
        get() = Uri.parse("package:" + context.packageName)

    override fun launchUrl(url: String) {
        start(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun launchShare(text: String) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        start(Intent.createChooser(send, null))
    }

    override fun shareLogs(uri: Uri) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("application/zip")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        start(Intent.createChooser(send, null))
    }

    override fun launchSupportEmail(): Boolean {
        return start(ui.IntentFactory.createMailIntent(context.getString(R.string.support_email)))
    }

    override fun launchDebugMenu() {
        start(Intent().setClassName(context, DEBUG_MENU_ACTIVITY))
    }

    override fun launchPermissionSettings() {
        openAppSettings()
    }

    override fun launchSpecialSmsPermission() {
        openAppSettings()
    }

    override fun openAppSettings() {
        start(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri))
    }

    override fun openSettings() {
        start(ui.IntentFactory.createSettingsIntent(context))
    }

    override fun openLocationSettings() {
        start(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    override fun openNotificationSettings() {
        start(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        )
    }

    override fun openFullScreenIntent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            start(Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT, packageUri))
        } else {
            openNotificationSettings()
        }
    }

    override fun openAutoStart() {
        start(Intent(OemAutoStart.MIUI_AUTOSTART_INTENT))
    }

    /** Returns false when no activity takes the intent. */
    private fun start(intent: Intent): Boolean {
        return try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (e: ActivityNotFoundException) {
            Logger2.logError(TAG, "no activity for ${intent.action}")
            false
        }
    }
}
