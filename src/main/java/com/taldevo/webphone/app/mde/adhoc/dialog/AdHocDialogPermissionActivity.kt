package com.taldevo.webphone.app.mde.adhoc.dialog

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.messaging.MessengerResultUpdate
import app.permission.PermissionChecker
import app.permission.Permissions2
import app.permission2.PermissionRequestLauncher2
import com.taldevo.webphone.app.mde.ui.alert.PermissionDialogView
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.permissions.request.StoragePermissionLauncher
import factory.ServiceFactory
import launcher.ConnectionBridge

/**
 * Asks for the runtime permissions a PC feature needs (the request and its reply messenger come in
 * the intent, see AdHocDialogRequestIntent). The system prompt comes first; the dialog shows only
 * when the user chose "don't ask again", offering the app's settings.
 */
class AdHocDialogPermissionActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val messengerResultUpdate = MessengerResultUpdate(intent)
        val permissionChecker = PermissionChecker(applicationContext)
        // The launchers register for activity results, so they are made before the activity starts.
        val viewModel = AdHocPermissionViewModel(
            permissionReport = ServiceFactory.createSyncService(applicationContext),
            manifestPermissionsProvider = permissionChecker,
            permissionHelper = Permissions2.INSTANCE,
            permissionRequestLauncher = PermissionRequestLauncher2(this, this),
            storagePermissionLauncher = StoragePermissionLauncher(this, permissionChecker),
            messengerResultUpdate = messengerResultUpdate,
            activityLauncher = ConnectionBridge(applicationContext),
            neverAsk = true,
            onFinish = { finish() },
        )
        val description = AdHocFeatureMapper(applicationContext).getFeatureInfo(messengerResultUpdate.getFeatureId())
        setContent {
            MdeTheme {
                if (viewModel.isVisible) {
                    PermissionDialogView(description) { viewModel.handleEvent(it) }
                }
            }
        }
        if (savedInstanceState == null) {
            viewModel.launch()
        }
    }
}
