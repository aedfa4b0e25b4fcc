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
import com.taldevo.webphone.app.mde.ui.theme.colors.palette

/**
 *  Primary Button composable
 *
 * @param modifier Modifier to apply to this layout node.
 * @param text the text of the button
 * @param enabled Controls the enabled state of the button. When `false`, this button will not be
 * clickable and will appear disabled to accessibility services
 * @param iconRes the icon of the button (0 for no icon)
 * @param onClick Will be called when the user clicks the button.
 *
 */
@Composable
fun PrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    @DrawableRes iconRes: Int = 0,
    onClick: () -> Unit = {}
) =
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        elevation = MdeButtonDefaults.elevation(),
        colors = MdeButtonDefaults.primaryColors(),
        content = {
            if (iconRes != 0) {
                // Only drawn for a nonzero iconRes, 0 meaning no icon. Padding applied after size
                // shrinks the glyph: 26dp minus 6dp end padding leaves 20dp, with the 6dp acting
                // as the gap before the text. No content description since the text already labels
                // the button.
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .size(26.dp)
                        .padding(end = 6.dp),
                    tint = MaterialTheme.palette.onPrimary
                )
            }
            Text(
                text = text,
                modifier = Modifier.padding(all = 8.dp),
                color = MaterialTheme.palette.onPrimary,
                style = MaterialTheme.typography.button.copy(fontWeight = FontWeight.Medium),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    )

/**
 * Text-only case: iconRes keeps its default 0, so no Icon is composed.
 */
@Preview
@Composable
fun PrimaryButtonPreview() = MdeTheme {
    PrimaryButton(text = "Primary")
}

/**
 * A platform drawable exercises the icon branch with a resource the app does not have to ship.
 */
@Preview
@Composable
fun PrimaryButtonIComPreview() = MdeTheme {
    PrimaryButton(text = "Primary", iconRes = android.R.drawable.ic_dialog_info)
}
