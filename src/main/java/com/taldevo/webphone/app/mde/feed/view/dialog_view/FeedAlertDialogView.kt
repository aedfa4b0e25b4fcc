/*
 * Shows a feed alert as a CustomDialogView, choosing its title, message and buttons from the
 * alert's type, and reports each button press to the caller through onEvent as a FeedAlertEvent.
 * The composable holds no state of its own. The caller decides what each event does and when the
 * dialog is removed.
 */
package com.taldevo.webphone.app.mde.feed.view.dialog_view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.ui.alert.CustomDialogView
import com.taldevo.webphone.app.mde.utils.StringResource
import com.taldevo.webphone.app.mde.utils.taggedStringResource
import com.taldevo.webphone.app.mde.utils.taggedStringResourceFromResource
import com.taldevo.webphone.app.mde.utils.taggedStringResourceWithArgs
import com.taldevo.webphone.renriTro.model.alert.Alert
import com.taldevo.webphone.renriTro.model.alert.AlertFactory.AlertType.CAMERA_PERMISSION_NEVER_ASK
import com.taldevo.webphone.renriTro.model.alert.AlertFactory.AlertType.FULL_SCREEN_INTENT_PERMISSION_NEVER_ASK
import com.taldevo.webphone.renriTro.model.alert.AlertFactory.AlertType.STORAGE_PERMISSION_NEVER_ASK

@Composable
fun FeedAlertDialogView(
    alert: Alert,
    onEvent: (FeedAlertEvent) -> Unit
) {
    // Camera and storage never-ask alerts share one branch. Full-screen intent has its own branch.
    // Every other type gets a titled dialog with a single OK button that sends PositiveClicked;
    // its dismiss callback is empty, so dismissing it sends no event.
    when (alert.type) {
        // This dialog has no title. The message resource is formatted with the app name from
        // R.string.app_name. Cancel sends NegativeClicked.
        CAMERA_PERMISSION_NEVER_ASK, STORAGE_PERMISSION_NEVER_ASK -> CustomDialogView(
            message = StringResource(alert.messageResId, stringResource(id = R.string.app_name))
                .taggedStringResourceFromResource(),
            confirmText = R.string.btn_dialog_settings,
            onConfirmClicked = { onEvent(FeedAlertEvent.OpenSettingsClicked) },
            dismissText = R.string.cancel,
            onDismissClicked = { onEvent(FeedAlertEvent.NegativeClicked) }
        )
        // This message takes no app-name argument. Confirm sends OpenFullScreenIntentClicked
        // instead of the settings event, and "not now" sends NegativeClicked.
        FULL_SCREEN_INTENT_PERMISSION_NEVER_ASK -> CustomDialogView(
            title = alert.title,
            message = alert.messageResId.taggedStringResource(),
            confirmText = R.string.feed_dialog_permission_allow_now,
            onConfirmClicked = { onEvent(FeedAlertEvent.OpenFullScreenIntentClicked) },
            dismissText = R.string.feed_dialog_title_not_now,
            onDismissClicked = { onEvent(FeedAlertEvent.NegativeClicked) }
        )
        else ->
            CustomDialogView(
                title = alert.title,
                message = taggedStringResourceWithArgs(
                    alert.messageResId,
                    stringResource(id = R.string.app_name)
                ),
                confirmText = R.string.btn_ok,
                onConfirmClicked = { onEvent(FeedAlertEvent.PositiveClicked) },
                onDismissClicked = {}
            )
    }
}
