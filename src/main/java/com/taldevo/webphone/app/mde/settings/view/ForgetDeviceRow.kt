/*
 * Renders a settings row with an uppercase section heading, a connection indicator beside the hub
 * and peer names, a button that asks to forget the device, and a bottom divider. ForgetDeviceRow
 * builds the outer layout and hands the names and button to NameAndAction, passing the same three
 * arguments through unchanged. No state is kept here; a button press is only forwarded to the
 * caller's onForgetClick.
 */
package com.taldevo.webphone.app.mde.settings.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.feed.view.pc_connection_indicator.PcConnectionIndicator
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.palette

@Composable
fun ForgetDeviceRow(hubName: String, peerName: String, onForgetClick: () -> Unit) {
    Column(
        modifier =
            Modifier
                .wrapContentHeight()
                .padding(start = 20.dp, top = 20.dp, end = 20.dp),
    ) {
        // The heading semantics let screen readers treat this title as a section heading.
        Text(
            text = stringResource(id = R.string.forget_device_row_title).uppercase(),
            modifier =
                Modifier
                    .semantics { heading() }
                    .fillMaxWidth(),
            color = MaterialTheme.palette.secondaryText,
            style = MaterialTheme.typography.body2.copy(fontSize = 11.sp),
        )
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The indicator is placed first in the Row, so NameAndAction's fillMaxWidth takes only
            // the width left after the indicator is measured.
            PcConnectionIndicator()
            NameAndAction(hubName, peerName, onForgetClick)
        }
        Divider(
            color = MaterialTheme.palette.grayBorder,
            thickness = 1.dp,
        )
    }
}

/**
 * Preview with sample names inside MdeTheme, so MaterialTheme.palette colors resolve as they do in
 * the app.
 */
@Preview
@Composable
fun ForgetDeviceRowLargeScreenPreview() {
    MdeTheme {
        ForgetDeviceRow(
            hubName = "Sample PC",
            peerName = "Sample PC",
            onForgetClick = {},
        )
    }
}

@Composable
fun NameAndAction(
    hubName: String,
    peerName: String,
    onForgetClick: () -> Unit,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // weight(1f) gives the names whatever width the button leaves, so long names wrap instead
        // of pushing the button out. Merging descendants makes both names one accessibility node.
        Column(
            modifier = Modifier
                .padding(top = 4.dp)
                .weight(1f)
                .semantics(mergeDescendants = true) {},
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = hubName,
                modifier = Modifier.padding(bottom = 2.dp),
                color = MaterialTheme.palette.primaryText,
                style = MaterialTheme.typography.body1,
            )
            Text(
                text = peerName,
                modifier = Modifier.padding(bottom = 2.dp),
                color = MaterialTheme.palette.secondaryText,
                style = MaterialTheme.typography.body2.copy(fontSize = 11.sp),
            )
        }
        // The lambda only calls onForgetClick, so the caller decides what forgetting does.
        Button(
            onClick = { onForgetClick() },
            modifier = Modifier
                .semantics {
                    role = Role.Button
                }
                .testTag("btn_forget_device"),
        ) {
            Text(text = stringResource(id = R.string.forget_device_button_title))
        }
    }
}
