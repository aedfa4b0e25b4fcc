/*
 * Draws a themed secondary action button: a Material Button whose colors and elevation come from
 * MdeButtonDefaults, holding an optional leading icon and a one-line label. Callers pass a
 * drawable id to add the icon or leave it at 0 for text only. The two previews render both
 * variants inside MdeTheme.
 */
package com.taldevo.webphone.app.mde.ui.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme

@Composable
fun SecondaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    @DrawableRes icon: Int = 0,
    onClick: () -> Unit = {}
) {
    // Button asks the supplied colors for its enabled or disabled appearance, so passing enabled =
    // false both blocks onClick and switches to the disabled colors.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = MdeButtonDefaults.secondaryColors(),
        elevation = MdeButtonDefaults.elevation()
    ) {
        // An icon id of 0 means the button shows text only
        if (icon != 0) {
            // The icon has a null contentDescription because the label already names the action.
            // Size is applied before padding, so the 6dp end gap sits inside the 26dp box and
            // leaves 20dp of width for the image.
            Icon(
                painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .size(26.dp)
                    .padding(end = 6.dp)
            )
        }
        // One line with ellipsis keeps a long label from making the button taller.
        Text(
            text = text, modifier = Modifier.padding(8.dp),
            style = MaterialTheme.typography.button.copy(fontWeight = FontWeight.Medium),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Preview
@Composable
fun SecondaryButtonPreview() =
    MdeTheme {
        SecondaryButton(text = "Secondary")
    }

/**
 * A platform drawable shows the icon layout without needing an app resource.
 */
@Preview
@Composable
fun SecondaryButtonIComPreview() =
    MdeTheme {
        SecondaryButton(text = "Secondary", icon = android.R.drawable.ic_menu_add)
    }
