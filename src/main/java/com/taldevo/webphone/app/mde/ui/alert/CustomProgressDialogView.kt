/*
 * Shows a modal loading dialog: a small dark rounded square with a light spinner centred in it,
 * plus a preview inside MdeTheme. Tapping outside is turned off, but other dismiss requests the
 * dialog raises, such as back press, still reach the caller's onDismiss.
 */
package com.taldevo.webphone.app.mde.ui.alert

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.taldevo.webphone.app.mde.ui.theme.Gray100
import com.taldevo.webphone.app.mde.ui.theme.Gray700
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme

@Composable
fun CustomProgressDialogView(onDismiss: () -> Unit) =
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(dismissOnClickOutside = false)
    ) {
        // The box is a fixed 100 dp with 8 dp corners. The 40 dp spinner in its centre leaves (100
        // − 40) / 2 = 30 dp of dark margin on each side.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .size(100.dp)
                .background(
                    color = Gray700,
                    shape = RoundedCornerShape(
                        8.dp
                    )
                )
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(40.dp),
                color = Gray100,
                strokeWidth = 4.dp
            )
        }
    }

/**
 * The preview passes an empty onDismiss, so the dialog cannot close itself in the preview.
 */
@Preview
@Composable
fun CustomProgressDialogViewPreview() = MdeTheme {
    CustomProgressDialogView(
        onDismiss = {},
    )
}
