/*
 * Shows a feed item's action menu as a modal dialog: a rounded panel with the file name as a
 * centred title, a divider, then one FeedItemMenuView row per model in list order. The dialog
 * never hides itself; it only reports dismissal through filesChangeMenuState(false), so the caller
 * owns the visibility flag and must stop composing this view to close it. A preview renders it
 * inside MdeTheme.
 */
package com.taldevo.webphone.app.mde.feed.view.dialog_view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.taldevo.webphone.app.mde.feed.view.feed_item_menu.FeedItemMenuModel
import com.taldevo.webphone.app.mde.feed.view.feed_item_menu.FeedItemMenuView
import com.taldevo.webphone.app.mde.feed.view.feed_item_menu.feedItemMenu
import typography.dialogTitle
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.palette

@Composable
fun MenuDialogView(
    items: List<FeedItemMenuModel>,
    filesChangeMenuState: (Boolean) -> Unit,
    fileName: String,
) {
    // Dialog calls this on a back press or a tap outside the panel; it only passes false to the
    // caller, so the dialog stays on screen until that state change removes it from composition.
    val onDismiss = {
       filesChangeMenuState(false)
    }

    // In the panel's modifier chain, clip comes before background so the dialog colour is painted
    // inside the 16 dp rounded corners; in the other order the background would fill square
    // corners.
    Dialog(
        onDismissRequest = onDismiss,
        content = {
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .background(color = MaterialTheme.palette.dialogBackground)
                    .wrapContentSize()
                    .wrapContentHeight()
                    .fillMaxWidth()
            ) {
                // The title wraps to at most two lines, and its content description is set to the
                // same file name so accessibility services read it out.
                Text(
                    text = fileName,
                    style = MaterialTheme.typography.dialogTitle,
                    color = MaterialTheme.palette.dialogTitleText,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Visible,
                    maxLines = 2,
                    modifier = Modifier
                        .semantics { contentDescription = fileName }
                        .padding(
                            horizontal = 32.dp,
                            vertical = 12.dp
                        )
                        .fillMaxWidth()
                )
                // The full-width divider separates the title from the action rows below it.
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.palette.divider
                )
                // Rows keep the order of the list; an empty list leaves only the title and
                // divider.
                items.forEach {
                    FeedItemMenuView(it)
                }
            }
        }
    )
}

/**
 * Design-time preview with the list from feedItemMenu given an empty lambda, a no-op state
 * callback and a fixed title.
 */
@Preview
@Composable
fun MenuDialogViewPreview() {
    MdeTheme {
        MenuDialogView(feedItemMenu {}, {}, "file name")
    }
}
