/*
 * Renders the settings row that shows the app version and, when an update type is supplied, either
 * a check-marked "good to go" label or an update button. VersionRow picks a single wide row or a
 * stacked column based on isLarge. Both layouts share VersionTitle, VersionNumber and
 * SwUpdateViewStandardStatus. A long press on the title row reaches onItemLongClick only while
 * enabled, and onUpdate is handed through to the update button. A null update type leaves the
 * status area out entirely, while GoodToGo still shows a label.
 */
package com.taldevo.webphone.app.mde.settings.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import preview.StandardPreviews
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.ui.button.GrayBorderedButton
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.palette
import swupdate.SwUpdateType
import preview.DevicePreviews

/**
 * Fills a 24dp square canvas with a circle whose radius is half the smaller side, so 12dp here,
 * centred by drawCircle's default center.
 */
@Composable
fun DrawCircle(color: Color) {
    Canvas(modifier = Modifier.size(24.dp), onDraw = {
        drawCircle(color, radius = size.minDimension / 2)
    })
}

@Composable
private fun SwUpdateViewStandardStatus(
    swUpdateType: SwUpdateType,
    modifier: Modifier,
    buttonModifier: Modifier,
    onUpdate: () -> Unit
) {
    // Only GoodToGo, Suggested and Recommended produce output; any other value falls to the else
    // branch and draws nothing, and no space is reserved for it.
    when (swUpdateType) {
        SwUpdateType.GoodToGo -> {
            Row(
                modifier = modifier
                    // Icon and title are read as a single node
                    .semantics(mergeDescendants = true) {},
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon has no description of its own, so the merged row is announced through
                // the title text alone.
                Icon(
                    painterResource(id = R.drawable.ic_check),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 8.dp),
                    tint = MaterialTheme.palette.iconTint,
                )
                Text(
                    text = stringResource(id = R.string.swupdate_good_to_go_title),
                    color = MaterialTheme.palette.text,
                    style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold),
                )
            }
        }
        // Suggested and Recommended differ only in the button label; both use buttonModifier
        // rather than modifier and invoke onUpdate on click.
        SwUpdateType.Suggested -> UpdateBorderedButton(
            buttonModifier,
            text = stringResource(id = R.string.swupdate_button_update),
            onClick = onUpdate
        )

        SwUpdateType.Recommended -> UpdateBorderedButton(
            buttonModifier,
            text = stringResource(id = R.string.swupdate_button_update_recommended),
            onClick = onUpdate
        )
        else -> {}
    }
}

/**
 * Passes a transparent background to GrayBorderedButton, so the button takes the palette text
 * color and a medium-weight subtitle style on whatever lies behind it.
 */
@Composable
private fun UpdateBorderedButton(modifier: Modifier, text: String, onClick: () -> Unit) {
    GrayBorderedButton(
        buttonText = text,
        modifier = modifier,
        textColor = MaterialTheme.palette.text,
        textStyle = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.Medium),
        buttonBackgroundColor = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
        onClick = onClick
    )
}

/**
 * Shows the version string exactly as given, without formatting, in the secondary text color at a
 * fixed 11sp caption size.
 */
@Composable
private fun VersionNumber(versionNumber: String) {
    Text(
        text = versionNumber,
        color = MaterialTheme.palette.secondaryText,
        style = MaterialTheme.typography.caption.copy(fontSize = 11.sp),
    )
}

/**
 * The two layouts take the callbacks in opposite order: VersionRowLarge expects onItemLongClick
 * before onUpdate, and VersionRowStandard the reverse. These positional calls must keep matching
 * each signature, or the callbacks swap silently because both have the same type.
 */
@Composable
fun VersionRow(
    enabled: Boolean,
    versionNumber: String,
    isLarge: Boolean,
    swUpdateType: SwUpdateType?,
    onUpdate: () -> Unit,
    onItemLongClick: () -> Unit
) {
    if (isLarge) {
        VersionRowLarge(
            enabled,
            versionNumber,
            swUpdateType,
            onItemLongClick,
            onUpdate
        )
    } else {
        VersionRowStandard(
            enabled,
            versionNumber,
            swUpdateType,
            onUpdate,
            onItemLongClick
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun VersionRowLarge(
    enabled: Boolean,
    versionNumber: String,
    swUpdateType: SwUpdateType?,
    onItemLongClick: () -> Unit,
    onUpdate: () -> Unit
) {
    // Remembered so the same interaction source survives recomposition. With indication null the
    // row shows no press feedback, and the empty onClick makes plain taps do nothing.
    val interactionSource = remember { MutableInteractionSource() }
    // The long-press handler checks enabled on each press, so a disabled row still detects the
    // gesture but ignores it instead of removing the handler.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {},
                onLongClick = { if (enabled) onItemLongClick() }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        VersionTitle(
            modifier = Modifier.padding(vertical = 12.dp)
        )
        // The weighted spacer takes all leftover width, pushing the version number and status
        // group against the end edge.
        Spacer(modifier = Modifier.weight(1f))
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            VersionNumber(versionNumber)
            Spacer(modifier = Modifier.size(20.dp))
            // Without an update type only the version number follows the 20dp spacer, so the
            // trailing gap remains.
            if (swUpdateType != null) {
                // The label gets 8dp horizontal padding and a button gets 6dp; which one applies
                // depends on the branch chosen inside SwUpdateViewStandardStatus.
                SwUpdateViewStandardStatus(
                    swUpdateType,
                    modifier = Modifier.padding(horizontal = 8.dp),
                    buttonModifier = Modifier.padding(horizontal = 6.dp),
                    onUpdate
                )
            }
        }
    }
}

@Composable
private fun VersionTitle(modifier: Modifier) {
    Text(
        text = stringResource(id = R.string.about_version),
        modifier = modifier,
        style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.Medium),
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun VersionRowStandard(
    enabled: Boolean,
    versionNumber: String,
    swUpdateType: SwUpdateType?,
    onUpdate: () -> Unit,
    onItemLongClick: () -> Unit
) {
    // Same setup as the large layout: a remembered source with no indication, so only the long
    // press has an effect.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Only this top row is long-clickable; the status label or button placed below it in the
        // column sits outside the gesture area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {},
                    onLongClick = { if (enabled) onItemLongClick() }),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the title take all remaining width, so the version number is placed
            // flush at the end of the row.
            VersionTitle(
                Modifier
                    .weight(1f)
                    .padding(vertical = 12.dp)
            )
            VersionNumber(versionNumber)
        }
        if (swUpdateType != null) {
            // One value serves two paddings: 8dp above the GoodToGo label, and an 8dp inset on
            // each side of the full-width update button.
            val spacing = 8f
            SwUpdateViewStandardStatus(
                swUpdateType,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacing.dp),
                buttonModifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spacing.dp),
                onUpdate
            )
        }
    }
}

/**
 * Each preview wraps VersionRow in MdeTheme with version "1.0.0", enabled set to true and no-op
 * callbacks. The three large previews differ only in update type.
 */
@DevicePreviews
@Composable
fun VersionRowLargeGoodToGoPreview() {
    MdeTheme {
        VersionRow(
            enabled = true,
            versionNumber = "1.0.0",
            isLarge = true,
            swUpdateType = SwUpdateType.GoodToGo,
            {},
            {}
        )
    }
}

@DevicePreviews
@Composable
fun VersionRowLargeRecommendedPreview() {
    MdeTheme {
        VersionRow(
            enabled = true,
            "1.0.0",
            true,
            swUpdateType = SwUpdateType.Recommended,
            {},
            {}
        )
    }
}

@DevicePreviews
@Composable
fun VersionRowLargeSuggestedPreview() {
    MdeTheme {
        VersionRow(
            enabled = true,
            "1.0.0",
            true,
            swUpdateType = SwUpdateType.Suggested,
            {},
            {}
        )
    }
}

/**
 * The standard previews mirror the large ones with isLarge false, so the stacked column layout is
 * rendered under StandardPreviews.
 */
@StandardPreviews
@Composable
fun VersionRowStandardGoodToGoPreview() {
    MdeTheme {
        VersionRow(
            enabled = true,
            "1.0.0",
            false,
            swUpdateType = SwUpdateType.GoodToGo,
            {},
            {}
        )
    }
}

@StandardPreviews
@Composable
fun VersionRowStandardRecommendedPreview() {
    MdeTheme {
        VersionRow(
            enabled = true,
            "1.0.0",
            false,
            swUpdateType = SwUpdateType.Recommended,
            {},
            {}
        )
    }
}

@StandardPreviews
@Composable
fun VersionRowStandardSuggestedPreview() {
    MdeTheme {
        VersionRow(
            enabled = true,
            "1.0.0",
            false,
            swUpdateType = SwUpdateType.Suggested,
            {},
            {}
        )
    }
}
