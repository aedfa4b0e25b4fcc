/*
 * Renders the onboarding screen that explains why the app asks for permissions: a title, an info
 * text and a list of permission rows above a continue button. PermissionReasonView is the entry
 * point. It hands the page navigation to the view model and maps the view model's state into
 * PermissionReasonContentView, which fills BaseView's slots. CenterContent picks one of two row
 * lists by the rationale flag. Both lists end with the same optional notifications row and then
 * the calendar row.
 */
package com.taldevo.webphone.app.mde.onboarding.permission_reason

import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.ui.Orientation2
import com.taldevo.webphone.app.mde.ui.button.PrimaryButton
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.palette
import com.taldevo.webphone.app.mde.ui.view.BaseView
import com.taldevo.webphone.app.mde.utils.taggedStringResource
import app.permission3.PermissionRowItem
import com.taldevo.webphone.app.mde.onboarding.permission_reason.ui.PermissionRow
import preview.DevicePreviews
import typography.titleStyle

/**
 * Stacks the heading, the info text and the permission list from the top, centred horizontally;
 * the modifier comes from BaseView's center slot.
 */
@Composable
fun CenterContent(modifier: Modifier, isLoading: Boolean, isRationaleShown: Boolean) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    Text(
        text = taggedStringResource(id = R.string.screen_permission_reason_title),
        modifier = Modifier.semantics {
            // Marks the title as a heading for accessibility services, so screen readers can jump
            // to it.
            heading()
        },
        style = MaterialTheme.typography.titleStyle(),
        color = MaterialTheme.palette.primaryText,
        textAlign = TextAlign.Center,
    )

    Text(
        text = taggedStringResource(id = R.string.screen_permission_reason_info),
        modifier = Modifier.padding(top = 12.dp),
        style = MaterialTheme.typography.body1,
        color = MaterialTheme.palette.primaryText,
        textAlign = TextAlign.Center,
    )

    // While loading, the list gets 24dp side insets as well as the 48dp top gap; otherwise it
    // keeps only the top gap.
    val listModifier = when {
        isLoading -> Modifier.padding(top = 48.dp, start = 24.dp, end = 24.dp)
        else -> Modifier.padding(top = 48.dp)
    }

    LazyColumn(
        modifier = listModifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // A true flag selects the shorter list. On API 33, for example, that gives display over,
        // notifications and calendar, three rows, against five rows for the other list.
        val permissionReasonItems = when {
            isRationaleShown -> tabletReasons()
            else -> phoneReasons()
        }

        items(permissionReasonItems) { item ->
            PermissionRow(item)
        }
    }
}

/**
 * The tag "btn_continue" lets UI tests find the button; clicks go straight to the given callback.
 */
@Composable
fun FooterContent(onContinueClicked: () -> Unit) = PrimaryButton(
    text = stringResource(id = R.string.button_continue),
    modifier = Modifier
        .fillMaxWidth()
        .testTag("btn_continue"),
    onClick = onContinueClicked
)

/**
 * Takes all its state as parameters, so previews can drive it with fixed values. When loading,
 * BaseView is asked for a portrait layout and the center box is pinned to the top instead of being
 * centred; no header is passed.
 */
@Composable
fun PermissionReasonContentView(
    isLoading: Boolean,
    isRationaleShown: Boolean,
    deviceOrientation: Orientation2,
    onContinueClicked: () -> Unit,
) = BaseView(
    portrait = isLoading,
    deviceOrientation = deviceOrientation,
    centerBoxAlignment = if (isLoading) Alignment.TopCenter else Alignment.Center,
    headerContent = null,
    centerContent = { CenterContent(it, isLoading, isRationaleShown) },
    footerContent = { FooterContent(onContinueClicked) }
)

@Preview
@Composable
fun PermissionReasonPreview() = MdeTheme {
    PermissionReasonContentView(
        deviceOrientation = Orientation2.PORTRAIT,
        isLoading = false,
        isRationaleShown = false,
        onContinueClicked = {}
    )
}

/**
 * Same content with the flag set to true, rendered on the devices named by DevicePreviews, to
 * check the shorter list.
 */
@DevicePreviews
@Composable
fun PermissionReasonTabletPreview() = MdeTheme {
    PermissionReasonContentView(
        deviceOrientation = Orientation2.PORTRAIT,
        isLoading = false,
        isRationaleShown = true,
        onContinueClicked = {}
    )
}

@Composable
fun PermissionReasonView(
    pageNavigation: PageNavigation,
    viewModel: PermissionReasonScreen,
) {
    // Keyed on pageNavigation, so navigate runs on first composition and again only when a
    // different navigation object arrives; recompositions with the same object do not repeat it.
    LaunchedEffect(pageNavigation) {
        viewModel.navigate(pageNavigation)
    }

    // Reads the view model's state on each recomposition; the continue click goes back to the view
    // model as an event rather than being handled here.
    PermissionReasonContentView(
        deviceOrientation = viewModel.uiModel,
        isLoading = viewModel.isLoading,
        isRationaleShown = viewModel.isRationaleShown,
        onContinueClicked = { viewModel.accept(PermissionReasonEvent.ContinueClicked) }
    )
}

/**
 * Row order is fixed: three rows first, then the notifications row where the platform has one,
 * then the calendar row last.
 */
private fun phoneReasons() = listOf(
    PermissionRowItem(
        R.string.screen_permission_reason_phone_sms,
        R.string.screen_permission_reason_phone_sms_context,
        R.drawable.ic_messages
    ),
    PermissionRowItem(
        R.string.screen_permission_reason_files,
        R.string.screen_permission_reason_files_context,
        R.drawable.ic_folder
    ),
    PermissionRowItem(
        R.string.screen_permission_reason_display_over,
        R.string.screen_permission_reason_display_over_context,
        R.drawable.ic_calendar_day
    ),
).plus(tiramisuReasons()).plus(defaultReason())

private fun tabletReasons() = listOf(
    PermissionRowItem(
        R.string.screen_permission_reason_display_over,
        R.string.screen_permission_reason_display_over_context,
        R.drawable.ic_calendar_day
    )
).plus(tiramisuReasons()).plus(defaultReason())

/**
 * The shared final row of both lists.
 */
private fun defaultReason() = PermissionRowItem(
    R.string.screen_permission_reason_calendar,
    R.string.screen_permission_reason_calendar_context,
    R.drawable.ic_calendar
)

/**
 * Notifications only get a row from API 33 (Tiramisu) onward, where posting notifications is a
 * runtime permission. Below that, an empty list is returned, so plus leaves the other rows
 * unchanged.
 */
private fun tiramisuReasons() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    listOf(
        PermissionRowItem(
            R.string.screen_permission_reason_notifications,
            R.string.screen_permission_reason_notifications_context,
            R.drawable.ic_notification_badge
        )
    )
} else listOf()
