package com.taldevo.webphone.app.mde.feed.view.dialog_view

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import com.taldevo.webphone.R

/**
 * The end-of-life notice that the PC asks the feed to show: the app stops working with this PC
 * version. Its one button and a back press both dismiss it; on tablets it is not held to the
 * phone dialog width.
 */
@Composable
fun EolAnnouncementView(
    isTablet: Boolean,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        modifier = Modifier.testTag("dialog_eol"),
        onDismissRequest = onDismiss,
        title = { Text(text = stringResource(id = R.string.eol_announcement_title)) },
        text = { Text(text = stringResource(id = R.string.eol_announcement_message)) },
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(id = R.string.btn_ok))
            }
        },
        properties = DialogProperties(usePlatformDefaultWidth = !isTablet),
    )
}
