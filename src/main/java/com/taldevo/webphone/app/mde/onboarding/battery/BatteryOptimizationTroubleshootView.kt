/*
 * Shows a full-screen message about battery optimization trouble with a single continue button.
 * The stateless BatteryOptimizationTroubleshootContentView lays out the screen by filling
 * BaseView's center slot with CenterContent and its footer slot with FooterContent.
 * BatteryOptimizationTroubleshootView connects that layout to a BatteryScreen view model: it
 * passes the PageNavigation to the view model, reads the loading flag and orientation from it, and
 * sends BatteryAction.Dismiss when the button is pressed. The two previews render the content view
 * with fixed values and no view model.
 */
package com.taldevo.webphone.app.mde.onboarding.battery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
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
import com.taldevo.webphone.app.mde.utils.taggedStringResourceWithArgs
import preview.DevicePreviews
import typography.headline2

/**
 * The content view takes only plain values and a callback, so the previews can render it without a
 * view model. BaseView passes a modifier into the center slot, and it is forwarded unchanged to
 * CenterContent. This screen shows no header.
 */
@Composable
fun BatteryOptimizationTroubleshootContentView(
    isLoading: Boolean,
    deviceOrientation: Orientation2,
    onRequestClicked: () -> Unit
) {
    BaseView(
        portrait = isLoading,
        deviceOrientation = deviceOrientation,
        centerBoxAlignment = Alignment.Center,
        headerContent = null,
        centerContent = {
            CenterContent(
                isLoading = isLoading,
                modifier = it
            )
        },
        footerContent = {
            FooterContent(
                onClick = onRequestClicked
            )
        }
    )
}

@Composable
fun BatteryOptimizationTroubleshootView(pageNavigation: PageNavigation, viewModel: BatteryScreen) {
    // LaunchedEffect is keyed on pageNavigation, so navigate runs once when the view enters
    // composition. It runs again only when a different PageNavigation instance is passed, not on
    // every recomposition.
    LaunchedEffect(pageNavigation) {
        viewModel.navigate(pageNavigation)
    }

    BatteryOptimizationTroubleshootContentView(
        isLoading = viewModel.isLoading(),
        deviceOrientation = viewModel.uiModel,
        onRequestClicked = {
            viewModel.accept(BatteryAction.Dismiss)
        }
    )
}

/**
 * Renders the content in portrait with loading turned off and a no-op callback.
 */
@Preview
@Composable
fun BatteryOptimizationTroubleshootViewPreview() {
    MdeTheme {
        BatteryOptimizationTroubleshootContentView(
            isLoading = false,
            deviceOrientation = Orientation2.PORTRAIT,
            onRequestClicked = {}
        )
    }
}

/**
 * Renders the same content as the single preview, under the DevicePreviews annotation instead.
 */
@DevicePreviews
@Composable
fun BatteryOptimizationTroubleshootViewPreviewTablet() {
    MdeTheme {
        BatteryOptimizationTroubleshootContentView(
            isLoading = false,
            deviceOrientation = Orientation2.PORTRAIT,
            onRequestClicked = { }
        )
    }
}

@Composable
fun CenterContent(isLoading: Boolean, modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = if (isLoading) Arrangement.Top else Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = taggedStringResource(R.string.battery_optimizations_trouble_header),
            color = MaterialTheme.palette.textPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headline2,
            modifier = Modifier.semantics { heading() }
        )
        Text(
            text = taggedStringResourceWithArgs(R.string.battery_optimizations_trouble_description, arrayOf(stringResource(R.string.app_name))),
            color = MaterialTheme.palette.textPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.button,
            modifier = Modifier.padding(top = 20.dp, bottom = 100.dp)
        )
    }
}

@Composable
fun FooterContent(
    onClick: () -> Unit
) {
    PrimaryButton(
        text = stringResource(R.string.common_continue),
        modifier = Modifier
            .testTag("btn_continue")
            .fillMaxWidth(),
        onClick = onClick
    )
}
