/*
 * Draws one feed item menu entry as a full-width clickable row: the model's icon, a fixed 20dp
 * gap, then its title string, with icon and text both coloured by the model's color. The model
 * supplies the click handler, test tag, drawable and string resource ids, so the view keeps no
 * state of its own. The previews wrap the view in MdeTheme and pass it the first model from
 * feedItemTransferring with a no-op callback.
 */
package com.taldevo.webphone.app.mde.feed.view.feed_item_menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme

@Composable
fun FeedItemMenuView(feedItemMenuModel: FeedItemMenuModel) {
    // The title is a string resource id, turned into text here during composition.
    val accountLabel = stringResource(id = feedItemMenuModel.title)
    val borderlessRippleIconButtonModifier = Modifier

    // Modifier order matters here. Because clickable comes before padding, the touch target and
    // ripple cover the 18dp by 12dp padded area as well as the content. The test tag takes the
    // model id so UI tests can find each entry.
    Row(
        modifier = borderlessRippleIconButtonModifier
            .testTag(feedItemMenuModel.id)
            .fillMaxWidth()
            .clickable(
                enabled = true,
                onClick = feedItemMenuModel.onItemClick
            )
            .padding(horizontal = 18.dp, vertical = 12.dp)
            .semantics(mergeDescendants = true) {
                // With merged descendants and the Button role, accessibility services announce the
                // icon and text together as one button.
                role = Role.Button
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description because the merged Text already labels the button,
        // and describing the icon would repeat it.
        Icon(
            painter = painterResource(id = feedItemMenuModel.icon),
            contentDescription = null,
            modifier = borderlessRippleIconButtonModifier.size(20.dp),
            tint = feedItemMenuModel.color
        )
        Spacer(
            modifier = borderlessRippleIconButtonModifier.width(20.dp)
        )
        Text(
            text = accountLabel,
            color = feedItemMenuModel.color,
            style = MaterialTheme
                .typography
                .button
        )
    }
}

@Preview
@Composable
fun FilesSheetItemDeletePreview() {
    MdeTheme {
        FeedItemMenuView(feedItemMenuModel = feedItemTransferring(onItemClick = {}).first())
    }
}

@Preview
@Composable
fun FilesSheetItemPreview() {
    MdeTheme {
        FeedItemMenuView(feedItemMenuModel = feedItemTransferring(onItemClick = {}).first())
    }
}
