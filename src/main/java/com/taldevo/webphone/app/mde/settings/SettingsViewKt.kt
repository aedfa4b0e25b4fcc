/*
 * Builds the Compose settings screen and connects it to SettingsViewModel. SettingsView reads the
 * view model's state and forwards lifecycle events and the page navigation to it. It passes plain
 * values and lambdas to SettingsContentView, which only lays out the rows. Row taps become
 * SettingsEvent values sent through onUiEvent, and dialog buttons become SettingsDialogEvent
 * values sent through onDialogEvent. Dialogs are emitted after the content whenever their
 * view-model flags are set. The two previews call SettingsContentView directly with fixed values
 * and empty lambdas, so they need no view model.
 */
package com.taldevo.webphone.app.mde.settings

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.settings.view.AppFilingRow
import com.taldevo.webphone.app.mde.settings.view.ClearHistoryAndPermissionRow
import com.taldevo.webphone.app.mde.settings.view.FooterRow
import com.taldevo.webphone.app.mde.settings.view.ForgetDeviceRow
import com.taldevo.webphone.app.mde.settings.view.SettingsItem
import com.taldevo.webphone.app.mde.settings.view.StatisticsRow
import com.taldevo.webphone.app.mde.settings.view.TopBar
import com.taldevo.webphone.app.mde.settings.view.VersionRow
import com.taldevo.webphone.app.mde.ui.alert.CustomDialogView
import com.taldevo.webphone.app.mde.ui.alert.CustomProgressDialogView
import com.taldevo.webphone.app.mde.ui.theme.AppTheme
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.palette
import com.taldevo.webphone.app.mde.ui.ThemedSystemStatusAndNavigationBars
import com.taldevo.webphone.app.mde.utils.taggedStringResource
import com.taldevo.webphone.app.mde.utils.taggedStringResourceWithArgs
import com.taldevo.webphone.utils.compose.observe
import preview.TabletPreview
import swupdate.SwUpdateType

/**
 * Holds no state of its own: every value and callback arrives as a parameter, which is what lets
 * the previews render it without a view model. The rows appear in the order they are called below,
 * from the forget-device row down to the version row and divider.
 */
@Composable
private fun SettingsContentView(
    isTablet: Boolean,
    hubName: String,
    peerName: String,
    @StringRes themeTitleResId: Int,
    reportEnabled: Boolean,
    debugMenuEnabled: Boolean,
    appVersion: String,
    localeRtl: Boolean,
    swUpdateInfo: SwUpdateType,
    onBackClicked: () -> Unit,
    onUpdateClicked: () -> Unit,
    onThemeClicked: () -> Unit,
    onUnpairClicked: () -> Unit,
    onClearClicked: () -> Unit,
    onPermissionClicked: () -> Unit,
    onSupportClicked: () -> Unit,
    onPolicyClicked: () -> Unit,
    onTermsClicked: () -> Unit,
    onLicenseClicked: () -> Unit,
    onSendLogsClicked: () -> Unit,
    onAppFilingLinkClicked: () -> Unit,
    onAppFilingIdLongClicked: () -> Unit,
    onDebugMenuClicked: () -> Unit,
    onReportEnabledChanged: (Boolean) -> Unit,
) {
    // Keeps TopBar and FooterRow outside the scrolling area, so only the rows between them scroll.
    Column(
        Modifier.fillMaxSize().background(MaterialTheme.palette.background),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TopBar(navIconRes = R.drawable.ic_back, titleRes = R.string.settings_title, onActionClick = onBackClicked)
        // weight(1F) gives this column only the height left after TopBar and FooterRow are
        // measured. That keeps the footer at the bottom and gives verticalScroll a bounded height
        // to scroll within.
        Column(
            Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).weight(1F),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ForgetDeviceRow(hubName = hubName, peerName = peerName, onForgetClick = onUnpairClicked)
            // The subtitle is the current theme's name, resolved from the resource id that
            // SettingsView derives through themeTitleResId.
            SettingsItem(
                modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp).testTag("btn_theme"),
                title = stringResource(id = R.string.theme_title),
                subtitle = stringResource(id = themeTitleResId),
                showIcon = true,
                onItemClick = onThemeClicked,
            )
            ClearHistoryAndPermissionRow(onClearHistoryClick = onClearClicked, onPermissionClick = onPermissionClicked)
            // The switch shows reportEnabled as passed in. SettingsView ignores the Boolean given
            // to onReportEnabledChanged and only sends SendStatsClicked, so the switch changes
            // only when the view model's isReportEnabled changes and the screen recomposes.
            StatisticsRow(
                checked = reportEnabled,
                onCheckedChange = onReportEnabledChanged,
            )
            // Only this item has 12dp top padding, which separates it from the rows above. The
            // link items below use horizontal padding only, so they stack directly under it.
            SettingsItem(
                modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp).testTag("btn_support"),
                title = stringResource(id = R.string.support),
                showIcon = false,
                onItemClick = onSupportClicked,
            )
            SettingsItem(
                modifier = Modifier.padding(horizontal = 20.dp).testTag("btn_send_logs"),
                title = stringResource(id = R.string.settings_send_logs),
                showIcon = false,
                onItemClick = onSendLogsClicked,
            )
            SettingsItem(
                modifier = Modifier.padding(horizontal = 20.dp).testTag("btn_privacy_policy"),
                title = stringResource(id = R.string.privacy_policy),
                showIcon = false,
                onItemClick = onPolicyClicked,
            )
            SettingsItem(
                modifier = Modifier.padding(horizontal = 20.dp).testTag("btn_terms_of_services"),
                title = stringResource(id = R.string.terms_of_service),
                showIcon = false,
                onItemClick = onTermsClicked,
            )
            SettingsItem(
                modifier = Modifier.padding(horizontal = 20.dp).testTag("btn_licenses"),
                title = stringResource(id = R.string.open_source_licenses),
                showIcon = true,
                onItemClick = onLicenseClicked,
            )
            // The app-filing row is composed only when localeRtl is true; otherwise it is left out
            // entirely rather than hidden.
            if (localeRtl) {
                AppFilingRow(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    onAppFilingIdLongClicked = onAppFilingIdLongClicked,
                    onAppFilingLinkClicked = onAppFilingLinkClicked,
                )
            }
            // A long press here runs onDebugMenuClicked, and debugMenuEnabled is passed as the
            // row's enabled flag. isTablet becomes isLarge, so the tablet preview exercises the
            // large layout.
            VersionRow(
                enabled = debugMenuEnabled,
                versionNumber = appVersion,
                isLarge = isTablet,
                swUpdateType = swUpdateInfo,
                onUpdate = onUpdateClicked,
                onItemLongClick = onDebugMenuClicked,
            )
            // The 1dp divider sits inside the scrolling column, so it scrolls with the rows and
            // closes the list above the footer.
            Divider(modifier = Modifier.padding(top = 12.dp), color = MaterialTheme.palette.grayBorder, thickness = 1.dp)
        }
        FooterRow()
    }
}

/**
 * The stateful entry point: it reads SettingsViewModel properties during composition, so the
 * screen recomposes when that state changes. It translates each user action into a view-model
 * event.
 */
@Composable
fun SettingsView(
    pageNavigation: PageNavigation,
    backClicked: () -> Unit,
    viewModel: SettingsViewModel
) {
    val hapticFeedback = LocalHapticFeedback.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Each lifecycle event of the current owner is handed to viewModel.onLifecycleEvent through
    // the app's observe helper.
    lifecycleOwner.lifecycle.observe {
        viewModel.onLifecycleEvent(it)
    }
    // Keyed on pageNavigation, so setPageNavigation runs when the screen first enters composition
    // and again only if a different instance is passed in, not on every recomposition.
    LaunchedEffect(pageNavigation) {
        viewModel.setPageNavigation(pageNavigation)
    }

    // On phones the screen applies the themed status and navigation bars. On tablets this call is
    // skipped.
    if (!viewModel.isTablet) {
        ThemedSystemStatusAndNavigationBars()
    }

    // Each callback wraps one SettingsEvent; onBackClicked goes straight to the caller's
    // backClicked instead of the view model. The two long-press handlers, app-filing id and debug
    // menu, trigger a LongPress haptic before sending their event. themeTitleResId maps the stored
    // theme to its display string. A null swUpdateInfo is replaced with SwUpdateType.None, so the
    // content view always receives a non-null value.
    SettingsContentView(
        isTablet = viewModel.isTablet,
        hubName = viewModel.hubName,
        peerName = viewModel.peerName,
        themeTitleResId = viewModel.themeState.themeType.themeTitleResId(),
        reportEnabled = viewModel.isReportEnabled,
        debugMenuEnabled = viewModel.featureEnabled,
        appVersion = viewModel.version,
        localeRtl = viewModel.localeRtl,
        swUpdateInfo = viewModel.swUpdateInfo ?: SwUpdateType.None,
        onBackClicked = backClicked,
        onUpdateClicked = { viewModel.onUiEvent(SettingsEvent.UpdateClicked) },
        onThemeClicked = { viewModel.onUiEvent(SettingsEvent.ThemeClicked) },
        onUnpairClicked = { viewModel.onUiEvent(SettingsEvent.UnpairClicked) },
        onClearClicked = { viewModel.onUiEvent(SettingsEvent.ClearClicked) },
        onPermissionClicked = { viewModel.onUiEvent(SettingsEvent.PermissionClicked) },
        onSupportClicked = { viewModel.onUiEvent(SettingsEvent.SupportClicked) },
        onPolicyClicked = { viewModel.onUiEvent(SettingsEvent.PolicyClicked) },
        onTermsClicked = { viewModel.onUiEvent(SettingsEvent.TermsClicked) },
        onLicenseClicked = { viewModel.onUiEvent(SettingsEvent.LicenseClicked) },
        onSendLogsClicked = { viewModel.onUiEvent(SettingsEvent.SendLogsClicked) },
        onAppFilingLinkClicked = { viewModel.onUiEvent(SettingsEvent.AppFilingLinkClicked) },
        onAppFilingIdLongClicked = {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            viewModel.onUiEvent(SettingsEvent.AppFilingIdLongClicked)
        },
        onDebugMenuClicked = {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            viewModel.onUiEvent(SettingsEvent.DebugMenuClicked)
        },
        onReportEnabledChanged = { viewModel.onUiEvent(SettingsEvent.SendStatsClicked) })

    // Confirms unpairing. The message is formatted with the hub name, and each button reports its
    // outcome as a separate dialog event.
    if (viewModel.showUnpairConfirm) {
        CustomDialogView(
            title = R.string.unpair_confirm_title,
            message = taggedStringResourceWithArgs(id = R.string.unpair_confirm_text, viewModel.hubName),
            confirmText = R.string.unpair_confirm_ok,
            onConfirmClicked = { viewModel.onDialogEvent(SettingsDialogEvent.UnpairConfirmed) },
            dismissText = R.string.button_cancel,
            onDismissClicked = { viewModel.onDialogEvent(SettingsDialogEvent.UnpairDismissed) }
        )
    }
    // The progress dialog stays composed while isUnpairing is true. A dismissal is reported as
    // ProgressDismissed, and whether it closes depends on how the view model handles that event.
    if (viewModel.isUnpairing) {
        CustomProgressDialogView({ viewModel.onDialogEvent(SettingsDialogEvent.ProgressDismissed) })
    }
    // The three dialog checks are independent ifs, so if several flags were true at once, each
    // dialog would be composed, in this order.
    if (viewModel.showClearFeedDialog) {
        CustomDialogView(
            title = R.string.feed_clear_history_title,
            message = taggedStringResource(id = R.string.feed_clear_history_body),
            confirmText = R.string.feed_clear_history_confirm,
            onConfirmClicked = { viewModel.onDialogEvent(SettingsDialogEvent.ClearFeedConfirmed) },
            dismissText = R.string.button_cancel,
            onDismissClicked = { viewModel.onDialogEvent(SettingsDialogEvent.ClearFeedDismissed) }
        )
    }
}

/**
 * Phone preview: isTablet and localeRtl are false, so it renders the phone layout of the version
 * row and no app-filing row.
 */
@Preview
@Composable
fun SettingsViewPreview() {
    MdeTheme {
        SettingsContentView(
            isTablet = false,
            hubName = "Hub",
            peerName = "Phone",
            themeTitleResId = R.string.theme_summary_system,
            reportEnabled = true,
            debugMenuEnabled = false,
            appVersion = "1.0.0",
            localeRtl = false,
            swUpdateInfo = SwUpdateType.None,
            onBackClicked = {},
            onUpdateClicked = {},
            onThemeClicked = {},
            onUnpairClicked = {},
            onClearClicked = {},
            onPermissionClicked = {},
            onSupportClicked = {},
            onPolicyClicked = {},
            onTermsClicked = {},
            onLicenseClicked = {},
            onSendLogsClicked = {},
            onAppFilingLinkClicked = {},
            onAppFilingIdLongClicked = {},
            onDebugMenuClicked = {},
            onReportEnabledChanged = {},
        )
    }
}

/**
 * Same fixed values as the phone preview, except isTablet is true, so VersionRow gets isLarge =
 * true under the tablet preview configuration.
 */
@TabletPreview
@Composable
fun SettingsViewPreviewTablet() {
    MdeTheme {
        SettingsContentView(
            isTablet = true,
            hubName = "Hub",
            peerName = "Phone",
            themeTitleResId = R.string.theme_summary_system,
            reportEnabled = true,
            debugMenuEnabled = false,
            appVersion = "1.0.0",
            localeRtl = false,
            swUpdateInfo = SwUpdateType.None,
            onBackClicked = {},
            onUpdateClicked = {},
            onThemeClicked = {},
            onUnpairClicked = {},
            onClearClicked = {},
            onPermissionClicked = {},
            onSupportClicked = {},
            onPolicyClicked = {},
            onTermsClicked = {},
            onLicenseClicked = {},
            onSendLogsClicked = {},
            onAppFilingLinkClicked = {},
            onAppFilingIdLongClicked = {},
            onDebugMenuClicked = {},
            onReportEnabledChanged = {},
        )
    }
}

/**
 * The when has no else branch, so as an expression it must cover every AppTheme value. Adding a
 * theme value means adding its mapping here before this compiles. For example, MDE_DARK resolves
 * to theme_summary_dark.
 */
@StringRes
private fun AppTheme.themeTitleResId(): Int = when (this) {
    AppTheme.SYSTEM_DEFAULT -> R.string.theme_summary_system
    AppTheme.MDE_LIGHT -> R.string.theme_summary_sunny
    AppTheme.MDE_DARK -> R.string.theme_summary_dark
}
