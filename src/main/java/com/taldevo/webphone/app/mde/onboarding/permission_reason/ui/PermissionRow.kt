/*
 * Draws one permission explanation row: a round icon badge on the left, then a bold title above a
 * short subtitle, all vertically centered. Every string, the icon and the colors come from
 * resource ids in a PermissionRowItem and from the theme palette, so the row holds no state. A
 * preview shows it with Bluetooth resources.
 */
package com.taldevo.webphone.app.mde.onboarding.permission_reason.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.currentPalette
import app.permission3.PermissionRowItem

/**
 * This is the icon's diameter, so the content-wrapping row is never shorter than 48dp, and it is
 * only taller when the text column is.
 */
private val MinRowHeight =
    48.dp

@Composable
fun PermissionRow(item: PermissionRowItem) {
    Row(
        modifier =
        Modifier
            .wrapContentSize()
            // Merges the icon and both texts into a single accessibility node.
            .semantics(
                mergeDescendants =
                    true,
            ) {
            },
        horizontalArrangement =
        Arrangement.Start,
        verticalAlignment =
        Alignment.CenterVertically,
    ) {
        // contentDescription is null because the merged node already reads out the title and
        // subtitle. Padding comes after background, so the circle fills the full 48dp while the
        // glyph is inset to 48 - 2 × 12 = 24dp.
        Icon(
            painter =
            painterResource(
                id =
                    item.iconResValue,
            ),
            contentDescription =
            null,
            modifier =
            Modifier
                .size(MinRowHeight)
                .background(
                    MaterialTheme.currentPalette.iconBackground,
                    CircleShape,
                )
                .padding(
                    12.dp,
                ),
            tint =
            MaterialTheme.currentPalette.iconTint,
        )
        Spacer(
            modifier =
            Modifier.width(
                14.dp,
            ),
        )
        Column(
            verticalArrangement =
            Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // Copying h6 with only the weight changed keeps the theme's size and spacing. The
            // title has no line limit, so a long title wraps and makes the row taller.
            Text(
                text =
                stringResource(
                    id =
                        item.titleResValue,
                ),
                color = MaterialTheme.currentPalette.textPrimary,
                style =
                MaterialTheme
                    .typography
                    .h6
                    .copy(fontWeight = FontWeight.Bold),
            )
            Spacer(
                modifier =
                Modifier.height(2.dp),
            )
            // Capping the subtitle at two lines with an ellipsis keeps its height bounded even for
            // long descriptions, unlike the title.
            Text(
                text =
                stringResource(
                    id =
                        item.subtitleResValue,
                ),
                color = MaterialTheme.currentPalette.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style =
                MaterialTheme
                    .typography
                    .body1,
            )
        }
    }
}

/**
 * The preview sits inside MdeTheme and a Surface so the row is drawn under the app's theme.
 */
@Preview
@Composable
fun PermissionRowPreview() {
    MdeTheme {
        Surface {
            PermissionRow(
                PermissionRowItem(
                    R.string.bt_connection_message,
                    R.string.bt_connection_description,
                    R.drawable.icon_bluetooth,
                ),
            )
        }
    }
}
