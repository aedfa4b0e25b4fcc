/*
 * Draws one selectable row of a theme-mode list from a SettingsThemeItemModel: a leading icon, the
 * title and, only when the item is selected, a trailing check icon. The caller owns the selection
 * state. The row reads isSelected only to choose colours and whether to show the check mark, and
 * reports taps through onItemClick without changing anything itself. Two previews render the
 * unselected and selected states inside MdeTheme.
 */
package com.taldevo.webphone.app.mde.settings.theme_mode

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
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.ui.theme.AppTheme
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.palette

@Composable
fun SettingsThemeItem(onItemClick: () -> Unit, item: SettingsThemeItemModel) {
    // Modifier order matters here: clickable comes before padding, so the 8dp vertical padding is
    // part of the tappable area. The test tag is the model id, so each row needs a distinct id for
    // tests to find it on its own.
    Row(
        Modifier
            .testTag(item.id)
            .fillMaxWidth()
            .clickable(enabled = true, onClick = onItemClick)
            .padding(vertical = 8.dp)
            .semantics(mergeDescendants = true) {
                // Merging descendants makes the icons and text one accessibility node announced as
                // a radio button. Both icons pass a null contentDescription, so the title is what
                // gets spoken.
                role = Role.RadioButton
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Selected rows tint the icon and title with the primary colour, while unselected rows use
        // iconColor and text respectively.
        val iconTint = if (item.isSelected) MaterialTheme.palette.primary else MaterialTheme.palette.iconColor
        Icon(
            painter = painterResource(id = item.icon),
            contentDescription = null,
            tint = iconTint,
            modifier = Modifier.size(20.dp)
        )

        Spacer(modifier = Modifier.width(12.dp))

        // weight(1f) gives the title all remaining width, which pushes the check icon to the
        // trailing edge.
        Text(
            text = stringResource(id = item.title),
            modifier = Modifier.weight(1f),
            color = if (item.isSelected) MaterialTheme.palette.primary else MaterialTheme.palette.text,
            style = MaterialTheme.typography.body1
        )
        if (item.isSelected) {
            Icon(
                painter = painterResource(id = R.drawable.mde_ic_round_circle_check_24),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.palette.primary
            )
        }
    }
}

@Preview
@Composable
fun SettingsThemeItemPreview() {
    MdeTheme {
        SettingsThemeItem(
            onItemClick = {},
            item = SettingsThemeItemModel(
                icon = R.drawable.mde_ic_round_circle_check_24,
                title = android.R.string.untitled,
                isSelected = false,
                type = AppTheme.values().first(),
                id = "preview"
            )
        )
    }
}

@Preview
@Composable
fun SettingsThemeItemSelectedPreview() {
    MdeTheme {
        SettingsThemeItem(
            onItemClick = {},
            item = SettingsThemeItemModel(
                icon = R.drawable.mde_ic_round_circle_check_24,
                title = android.R.string.untitled,
                isSelected = true,
                type = AppTheme.values().first(),
                id = "preview"
            )
        )
    }
}
