/*
 * Draws a settings block with a bold statistics title and a switch on one line, followed by a
 * smaller caption in the secondary text colour. The switch state is not stored here: `checked`
 * comes from the caller and each toggle is only passed back through `onCheckedChange`, so the
 * switch moves only when the caller feeds the new value back in. Two previews show the on and off
 * states inside the app theme.
 */
package com.taldevo.webphone.app.mde.settings.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.palette
import switches.AppSwitchDefaults

/**
 * Shows the on state; the empty callback means tapping in the preview does not move the switch.
 */
@Preview
@Composable
fun StatisticRowOnPreview() {
    MdeTheme {
        Surface {
            StatisticsRow(checked = true) { }
        }
    }
}

/**
 * Same layout in the off state.
 */
@Preview
@Composable
fun StatisticRowPreview() {
    MdeTheme {
        Surface {
            StatisticsRow(checked = false) { }
        }
    }
}

/**
 * `checked` defaults to false, so a caller that omits it always sees the switch off.
 */
@Composable
fun StatisticsRow(
    checked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit
) {
    // Padding covers start, top and end only, so there is no bottom gap below the caption.
    Column(
        modifier = Modifier
            .wrapContentSize()
            .fillMaxWidth()
            .padding(
                start = 20.dp,
                top = 24.dp,
                end = 20.dp
            ),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // Title and switch are read out together by accessibility services
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize()
                .semantics(mergeDescendants = true) { },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // `weight(1f)` gives the title all width the switch does not need, so a long title
            // wraps rather than pushing the switch off the row.
            Text(
                text = stringResource(id = R.string.settings_screen_statistics_title),
                modifier = Modifier
                    .weight(1f),
                style = MaterialTheme.typography.subtitle1.copy(
                    fontWeight = FontWeight.Bold
                ),
                color = MaterialTheme.palette.textPrimary
            )
            // The test tag lets UI tests find this switch; the lambda forwards the new value
            // unchanged.
            Switch(
                checked = checked,
                onCheckedChange = { onCheckedChange(it) },
                modifier = Modifier.testTag("btn_send_statistics"),
                colors = AppSwitchDefaults.colors()
            )
        }
        // The caption sits outside the merged row, so accessibility services read it separately
        // from the title and switch.
        Text(
            text = stringResource(id = R.string.settings_screen_statistics_subtitle),
            modifier = Modifier
                .padding(
                    top = 16.dp
                ),
            style = MaterialTheme.typography.caption,
            color = MaterialTheme.palette.textSecondary
        )
    }
}
