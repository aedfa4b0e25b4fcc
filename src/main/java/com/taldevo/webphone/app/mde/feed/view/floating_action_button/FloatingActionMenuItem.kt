/*
 * Renders one floating action menu entry from a FloatingActionMenuModel as a row with a
 * single-line title on the left and a tinted icon on the right. The model supplies the title and
 * icon resources, the test tag and the click handler, and the whole row acts as one clickable
 * button. A preview renders the first item that createMenuItems builds.
 */
package com.taldevo.webphone.app.mde.feed.view.floating_action_button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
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
import com.taldevo.webphone.app.mde.feed.view.floating_action_button.send_files.createMenuItems
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.palette

@Composable
fun FloatingActionMenuItem(
    model: FloatingActionMenuModel
) {
    // stringResource reads resources from the composition, so the title id is resolved here,
    // during composition, before the row is built.
    val stringLabel = stringResource(id = model.title)

    // The row tags itself with model.id for UI tests and keeps at least 164dp by 48dp. Merging
    // descendant semantics with the Button role makes accessibility services treat the text and
    // icon as one button.
    Row(
        modifier = Modifier
            .testTag(model.id)
            .widthIn(min = 164.dp)
            .heightIn(min = 48.dp)
            .background(MaterialTheme.palette.surface)
            .clickable(
                enabled = true,
                onClick = model.onItemClick
            )
            .semantics(mergeDescendants = true) { role = Role.Button },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title whatever width is left after the 12dp spacer and the icon. A
        // long title is therefore cut with an ellipsis on one line and never pushes the icon out
        // of the row.
        Text(
            text = stringLabel,
            color = MaterialTheme.palette.primary,
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, bottom = 12.dp)
                .weight(1f),
            style = MaterialTheme.typography.subtitle1,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )

        Spacer(Modifier.width(12.dp))

        Icon(
            painter = painterResource(id = model.icon),
            contentDescription = "",
            modifier = Modifier
                .padding(top = 12.dp, end = 16.dp, bottom = 12.dp),
            tint = MaterialTheme.palette.secondary
        )
    }
}

@Preview
@Composable
fun FloatingActionMenuItemPreview() {
    MdeTheme {
        // first() throws unless createMenuItems returns at least one item.
        FloatingActionMenuItem(createMenuItems {}.first())
    }
}
