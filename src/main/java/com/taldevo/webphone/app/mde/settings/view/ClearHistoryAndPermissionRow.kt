/*
 * Builds a settings section: a full-width tappable row that calls the clear-history callback, a
 * SettingsItem that calls the permission callback, and a closing divider, all stacked in a column
 * inset 20dp on each side. The composable holds no state and only forwards clicks to the lambdas
 * the caller supplies. A preview renders it inside the app theme with no-op handlers.
 */
package com.taldevo.webphone.app.mde.settings.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.tooling.preview.Preview
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.mdeColors

/**
 * Both callbacks are invoked directly on tap, so any confirmation or navigation must happen in the
 * caller.
 */
@Composable
fun ClearHistoryAndPermissionRow(
    onClearHistoryClick: () -> Unit,
    onPermissionClick: () -> Unit,
) {
    // The column has no height modifier and so wraps its children, which leaves SpaceBetween no
    // extra space to distribute.
    Column(
        modifier =
        Modifier
            .fillMaxWidth()
            .padding(
                start =
                20.dp,
                end =
                20.dp,
            ),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        // The Button role is set before clickable, so accessibility services announce the row as a
        // button, and the test tag lets UI tests find it.
        Row(
            modifier =
            Modifier
                .fillMaxWidth()
                .semantics(
                    mergeDescendants = false,
                ) {
                    role =
                        Role.Button
                }.clickable(
                    onClick =
                    onClearHistoryClick,
                ).testTag("btn_clear_history"),
            horizontalArrangement =
            Arrangement.SpaceBetween,
            verticalAlignment =
            Alignment.CenterVertically,
        ) {
            // The weight of 1f lets the label take the row's remaining width, and its 12dp
            // vertical padding is what gives the row its tap height, because the Row itself has no
            // padding.
            Text(
                text =
                stringResource(
                    id =
                    com.taldevo.webphone.R.string.settings_clear_text_messages,
                ),
                modifier =
                Modifier
                    .weight(
                        weight =
                        1f,
                    ).padding(
                        vertical =
                        12.dp,
                    ),
                style =
                MaterialTheme
                    .typography
                    .body1
                    .copy(
                        color =
                        MaterialTheme
                            .mdeColors
                            .textPrimary,
                        fontSize =
                        17.sp,
                        fontWeight =
                        FontWeight
                            .Normal,
                        lineHeight =
                        22.sp,
                    ),
            )
        }
        SettingsItem(
            title =
            stringResource(
                id =
                com.taldevo.webphone.R.string.settings_go_to_app_permission_page,
            ),
            showIcon =
            true,
            onItemClick =
            onPermissionClick,
        )
        // The 12dp top padding separates the divider from the permission item, and with a zero
        // indent it spans the column's padded width.
        Divider(
            modifier =
            Modifier.padding(
                top =
                12.dp,
            ),
            color =
            MaterialTheme.mdeColors.grayBorder,
            thickness =
            1.dp,
            startIndent =
            0.dp,
        )
    }
}

/**
 * Empty lambdas keep the preview free of side effects when either row is tapped.
 */
@Preview
@Composable
fun ClearHistoryAndPermissionRowPreview() {
    MdeTheme {
        Surface {
            ClearHistoryAndPermissionRow(
                onClearHistoryClick = {},
                onPermissionClick = {},
            )
        }
    }
}
