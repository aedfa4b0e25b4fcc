/*
 * A two-step troubleshooting screen for notifications to the desktop, built with Compose.
 * SpecialNotificationsPermissionView is the stateful entry point: it forwards lifecycle changes
 * and every click to the view model as SpecialNotificationsEvent values, and it reads
 * autoStartRequested to decide whether the second step is enabled.
 * SpecialNotificationsPermissionContentView is stateless and uses a ConstraintLayout to place the
 * back button, title, description, both Step cards and a connector line. Step draws one card whose
 * colours and clickability depend only on its enabled flag.
 */
package com.taldevo.webphone.app.mde.adhoc.special.notifications

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.ui.button.BackButton
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.palette
import com.taldevo.webphone.app.mde.utils.taggedStringResource
import com.taldevo.webphone.app.mde.utils.taggedStringResourceWithArgs
import com.taldevo.webphone.utils.compose.observe
import com.taldevo.webphone.utils.toUpperCase2
import typography.titleStyle

/**
 * The first step is always enabled, while the second step follows autoStartEnabled, so the caller
 * controls the order in which the steps can be used.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SpecialNotificationsPermissionContentView(
    onBackPressed: () -> Unit,
    onAutoStartClicked: () -> Unit,
    onSettingsClicked: () -> Unit,
    autoStartEnabled: Boolean
) {
    ConstraintLayout(
        modifier = Modifier
            .semantics {
                // This exposes test tags as resource ids to UI automation tools for every node in
                // this layout.
                testTagsAsResourceId = true
            }
            .padding(18.dp)
            .fillMaxSize()
    ) {
        val (backButton, title, description, stepAutoStart, stepSettings, divider) = createRefs()
        // The guideline sits at 2% of the layout height, so the back button's top offset grows
        // with the screen instead of being a fixed dp value.
        val topGuideline = createGuidelineFromTop(0.02f)
        BackButton(
            onBackPressed = onBackPressed,
            modifier = Modifier.constrainAs(backButton) {
                top.linkTo(topGuideline)
                start.linkTo(parent.start)
            }
        )
        Text(
            modifier = Modifier
                .constrainAs(title) {
                    top.linkTo(backButton.bottom, 16.dp)
                    // Linking both sides with 18dp margins and using fillToConstraints makes the
                    // title exactly as wide as the parent minus 36dp, so centred text wraps inside
                    // that band.
                    linkTo(start = parent.start, end = parent.end, startMargin = 18.dp, endMargin = 18.dp)
                    width = Dimension.fillToConstraints
                }
                .semantics {
                    // An assertive live region makes accessibility services announce the title at
                    // once, and heading() lets users jump to it by heading navigation.
                    liveRegion = LiveRegionMode.Assertive
                    heading()
                },
            text = taggedStringResource(id = R.string.troubleshoot_notifications_to_desktop_title),
            color = MaterialTheme.palette.text,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleStyle(),
        )
        Text(
            modifier = Modifier.constrainAs(description) {
                top.linkTo(title.bottom, 8.dp)
                linkTo(start = parent.start, end = parent.end, startMargin = 18.dp, endMargin = 18.dp)
                width = Dimension.fillToConstraints
            },
            text = taggedStringResourceWithArgs(
                id = R.string.troubleshoot_notifications_to_desktop_steps_description,
                formatArgs = arrayOf(
                    stringResource(id = R.string.app_name)
                )
            ),
            color = MaterialTheme.palette.text,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1,
        )
        Step(
            modifier = Modifier.constrainAs(stepAutoStart) {
                top.linkTo(description.bottom, 28.dp)
                // The steps start 20dp from the edge but end 16dp from it, which leaves room on
                // the left for the connector. The connector spans 1dp to 12dp from the padded
                // start, so it ends 8dp before the cards begin.
                linkTo(start = parent.start, end = parent.end, startMargin = 20.dp, endMargin = 16.dp)
                width = Dimension.fillToConstraints
            },
            stepName = stringResource(id = R.string.troubleshoot_notifications_to_desktop_step1_title),
            stepDescription = stringResource(id =  R.string.troubleshoot_notifications_to_desktop_step1_description),
            enabled = true,
            onClick = onAutoStartClicked
        )
        Step(
            modifier = Modifier.constrainAs(stepSettings) {
                top.linkTo(stepAutoStart.bottom, 16.dp)
                linkTo(start = parent.start, end = parent.end, startMargin = 20.dp, endMargin = 16.dp)
                width = Dimension.fillToConstraints
            },
            stepName = stringResource(id = R.string.troubleshoot_notifications_to_desktop_step2_title),
            stepDescription = stringResource(id = R.string.troubleshoot_notifications_to_desktop_step2_description),
            enabled = autoStartEnabled,
            onClick = onSettingsClicked
        )
        // Vertical connector running alongside both steps
        LineWithCircles(
            modifier = Modifier
                .constrainAs(divider) {
                    // The line starts 23dp below the top of the first card and ends 23dp above the
                    // bottom of the second card. With fillToConstraints its height is exactly the
                    // distance between those two points, so it grows if either card's text wraps.
                    top.linkTo(stepAutoStart.top, 23.dp)
                    bottom.linkTo(stepSettings.bottom, 23.dp)
                    start.linkTo(parent.start, 1.dp)
                    height = Dimension.fillToConstraints
                }
                .width(11.dp)
        )
    }
}

@Composable
fun SpecialNotificationsPermissionView(viewModel: SpecialNotificationsAdHocViewModel) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The project's observe helper supplies each lifecycle state it reports, and that state is
    // wrapped in OnLifecycleStateChanged for the view model to handle.
    lifecycleOwner.lifecycle.observe {
        viewModel.handleEvent(SpecialNotificationsEvent.OnLifecycleStateChanged(it))
    }
    SpecialNotificationsPermissionContentView(
        onBackPressed = { viewModel.handleEvent(SpecialNotificationsEvent.Skip) },
        onAutoStartClicked = { viewModel.handleEvent(SpecialNotificationsEvent.RequestAutoStart) },
        onSettingsClicked = { viewModel.handleEvent(SpecialNotificationsEvent.RequestPermissions) },
        autoStartEnabled = viewModel.autoStartRequested.value
    )
}

/**
 * With autoStartEnabled set to false, the preview shows the second step in its disabled styling.
 */
@Preview
@Composable
fun SpecialNotificationsPermissionViewPreview() {
    MdeTheme {
        SpecialNotificationsPermissionContentView(
            onBackPressed = {},
            onAutoStartClicked = {},
            onSettingsClicked = {},
            autoStartEnabled = false
        )
    }
}

@Composable
fun Step(
    stepName: String,
    stepDescription: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Enabled cards have a transparent border over the normal background, and disabled cards get a
    // gray border and disabled background. The text and icon switch to the disabledContent colour
    // as well.
    val borderColor = if (enabled) {
        Color.Transparent
    } else {
        MaterialTheme.palette.grayBorder
    }
    val backgroundColor = if (enabled) {
        MaterialTheme.palette.background
    } else {
        MaterialTheme.palette.disabledBackground
    }
    val textColor = if (enabled) {
        MaterialTheme.palette.text
    } else {
        MaterialTheme.palette.disabledContent
    }
    val iconTint = if (enabled) {
        MaterialTheme.palette.iconColor
    } else {
        MaterialTheme.palette.disabledContent
    }
    // Border and background are applied before padding, so they cover the full card. Clickable
    // comes after padding, so only the area inside the 10dp rim responds to taps and shows the
    // click indication.
    Box(
        modifier = modifier
            .border(width = 1.dp, color = borderColor, shape = RoundedCornerShape(5.dp))
            .background(color = backgroundColor, shape = RoundedCornerShape(5.dp))
            .padding(10.dp)
            .clickable(
                enabled = enabled,
                onClick = { onClick() }
            )
            .semantics(mergeDescendants = true) {
                role = Role.Button
            }
    ) {
        Column {
            Text(
                text = stepName.toUpperCase2(),
                color = textColor,
                style = MaterialTheme.typography.caption.copy(fontWeight = FontWeight.SemiBold)
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stepDescription,
                    modifier = Modifier.padding(end = 8.dp),
                    color = textColor,
                    style = MaterialTheme.typography.h6.copy(fontWeight = FontWeight.SemiBold)
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_right_arrow),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    colorFilter = ColorFilter.tint(iconTint)
                )
            }
        }
    }
}

/**
 * This preview shows the enabled styling with a transparent border and normal colours.
 */
@Preview
@Composable
fun StepEnabledPreview() {
    MdeTheme {
        Step(
            stepName = "Step 1",
            stepDescription = "Step Description",
            enabled = true,
            onClick = {}
        )
    }
}

/**
 * This preview shows the disabled styling with a gray border and disabled colours, and the card is
 * not clickable.
 */
@Preview
@Composable
fun StepDisabledPreview() {
    MdeTheme {
        Step(
            stepName = "Step 2",
            stepDescription = "Step Description",
            enabled = false,
            onClick = {}
        )
    }
}
