/*
 * Draws one clickable settings row: a title, optional secondary text and an optional chevron icon,
 * coloured from the app palette. The caller supplies the click action, and the whole row handles
 * it. Two preview functions render the row inside the app theme on the palette background with
 * sample values.
 */
package com.taldevo.webphone.app.mde.settings.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.palette

@Composable
fun SettingsItem(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String = "",
    showIcon: Boolean,
    onItemClick: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .semantics {
                // Marks the whole row as a button for accessibility services, because the row, not
                // any child, receives the click.
                role = Role.Button
            }
            .clickable { onItemClick.invoke() }
            .testTag("btn_permission_settings"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With weight(1f) the title is measured after the subtitle and icon, so it takes all
        // remaining width and a long title wraps instead of pushing them out of the row.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 12.dp),
            color = MaterialTheme.palette.textPrimary,
            style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Medium)
        )

        // Both the empty default and whitespace-only text skip this Text entirely, so "Completed"
        // is shown but " " adds no padded gap.
        if (subtitle.isNotBlank()) {
            Text(
                text = subtitle,
                modifier = Modifier.padding(12.dp),
                color = MaterialTheme.palette.textSecondary,
                style = MaterialTheme.typography.body2
            )
        }

        // The chevron has a fixed size of 8 by 15 dp, so it does not grow with the row height.
        if (showIcon) {
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_chevron),
                contentDescription = "",
                modifier = Modifier.height(15.dp).width(8.dp),
                tint = MaterialTheme.palette.iconTint
            )
        }
    }
}

/**
 * Renders the row with sample text and a click that does nothing. The Box paints the palette
 * background so the theme text colours can be judged against it.
 */
@Preview
@Composable
fun SettingsItemPreview() {
    MdeTheme {
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .background(color = MaterialTheme.palette.background)
        ) {
            SettingsItem(
                title = "Permissions Settings", subtitle = "Completed", showIcon = true
            ) {
                // no action
            }
        }
    }
}

/**
 * Renders the same content as SettingsItemPreview.
 */
@Preview
@Composable
fun SettingsItemThemePreview() {
    MdeTheme {
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .background(color = MaterialTheme.palette.background)
        ) {
            SettingsItem(
                title = "Permissions Settings", subtitle = "Completed", showIcon = true
            ) {
                // no action
            }
        }
    }
}
