/*
 * Builds a permission request dialog from CustomDialogView. The description is resolved into the
 * message, and the confirm and cancel buttons both report through the single onEvent callback, as
 * PermissionEvent.Confirm and PermissionEvent.Dismiss.
 */
package com.taldevo.webphone.app.mde.ui.alert

import androidx.compose.runtime.Composable
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.utils.StringResource
import com.taldevo.webphone.app.mde.utils.taggedStringResourceFromResource

@Composable
fun PermissionDialogView(description: StringResource, onEvent: (event: PermissionEvent)-> Unit) =
    CustomDialogView(
        message = description.taggedStringResourceFromResource(),
        confirmText = R.string.mde_permissions_dialog_confirmation,
        onConfirmClicked = { onEvent(PermissionEvent.Confirm) },
        dismissText = R.string.general_button_cancel,
        onDismissClicked = { onEvent(PermissionEvent.Dismiss) },
    )
