/*
 * Renders the onboarding permission-request page. PermissionRequestView reads the view model's
 * current permission state and loading flag, maps them to string resources through getTitleRes and
 * getButtonTextRes, and hands those to PermissionRequestContentView. That stateless view passes a
 * centered title and a full-width footer text into BaseView, which lets the preview drive it with
 * fixed resources and no view model. Navigation starts from a LaunchedEffect keyed on the
 * PageNavigation.
 */
package com.taldevo.webphone.app.mde.onboarding.permission_request

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.ui.Orientation2 as Orientation
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.appColors
import com.taldevo.webphone.app.mde.ui.view.BaseView
import com.taldevo.webphone.app.mde.utils.taggedStringResource
import typography.titleStyle

/**
 * Lays out the title in a Column centered both ways. The modifier comes from BaseView's center
 * slot, so the caller decides the size and placement of the box.
 */
@Composable
fun CenterContent(
    modifier: Modifier,
    @StringRes textRes: Int
) {
    Column(
        modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Horizontal padding of 30.dp keeps long centered titles away from the edges of the
        // column.
        Text(
            modifier = Modifier
                .padding(horizontal = 30.dp),
            text = taggedStringResource(textRes),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleStyle,
            color = MaterialTheme.appColors.titleTextColor
        )
    }
}

@Composable
fun FooterContent(
    @StringRes textRes: Int
) {
    // Filling the width makes TextAlign.Center center the label across the whole footer rather
    // than within the text's own bounds.
    Text(
        modifier = Modifier
            .fillMaxWidth(),
        text = taggedStringResource(textRes),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.button,
        color = MaterialTheme.appColors.footerTextColor
    )
}

@Composable
fun PermissionRequestContentView(
    isLoading: Boolean,
    deviceOrientation: Orientation,
    @StringRes titleRes: Int,
    @StringRes buttonTextRes: Int
) {
    // The loading flag drives two BaseView inputs at once: it is passed as portrait, and it picks
    // the center alignment, which is Center while loading and TopCenter otherwise. No header slot
    // is supplied.
    BaseView(
        portrait = isLoading,
        deviceOrientation = deviceOrientation,
        centerBoxAlignment = if (isLoading) Alignment.Center else Alignment.TopCenter,
        headerContent = null,
        centerContent = {
            CenterContent(
                modifier = it,
                textRes = titleRes
            )
        },
        footerContent = {
            FooterContent(
                textRes = buttonTextRes
            )
        }
    )
}

/**
 * Determine the footer button text.
 *
 * The footer button text depends on the current permission state.
 */
@StringRes
fun getButtonTextRes(state: PermissionRequestState) = when (state) {
    // Granted is the only state with its own button text; every other listed state, and the
    // fallback, share the default label.
    PermissionRequestState.Granted -> R.string.onboarding_permission_request_button_text_that_it
    PermissionRequestState.Initial -> R.string.onboarding_permission_request_button_text
    PermissionRequestState.Partial -> R.string.onboarding_permission_request_button_text
    PermissionRequestState.Denied -> R.string.onboarding_permission_request_button_text
    PermissionRequestState.Blocked -> R.string.onboarding_permission_request_button_text
    else -> R.string.onboarding_permission_request_button_text
}

/**
 * Determine the title text.
 *
 * The title text depends on the current permission state.
 */
@StringRes
fun getTitleRes(state: PermissionRequestState, isExtended: Boolean) = when (state) {
    PermissionRequestState.Initial -> R.string.onboarding_permission_request_title
    // Partial is the only state whose title also depends on isExtended. For example, Partial with
    // true yields the extended partially-allowed title, and Partial with false yields the plain
    // one.
    PermissionRequestState.Partial ->
        when (isExtended) {
            true -> R.string.onboarding_permission_request_title_partially_allowed_extended
            else -> R.string.onboarding_permission_request_title_partially_allowed
        }
    PermissionRequestState.Denied -> R.string.onboarding_permission_request_title_denied
    PermissionRequestState.Blocked -> R.string.onboarding_permission_request_title_blocked
    PermissionRequestState.Granted -> R.string.onboarding_permission_request_title_done
    // While a permission is being asked for (or before), the page shows the initial title.
    else -> R.string.onboarding_permission_request_title
}

@Composable
fun PermissionRequestView(
    pageNavigation: PageNavigation,
    viewModel: PermissionRequestViewModel
) {
    // Keyed on pageNavigation, so navigate runs when the page enters composition and runs again
    // only if a different PageNavigation instance is passed, not on every recomposition.
    LaunchedEffect(pageNavigation) { viewModel.navigate(pageNavigation) }

    // isLoading() fills the isExtended argument here, so a Partial state shows the extended title
    // while loading.
    val titleRes = getTitleRes(viewModel.getUiState().value, viewModel.isLoading())
    val buttonRes = getButtonTextRes(viewModel.getUiState().value)

    // Both texts come from the state value read during this composition. The view model's uiModel
    // is passed as the device orientation.
    PermissionRequestContentView(
        isLoading = viewModel.isLoading(),
        deviceOrientation = viewModel.uiModel,
        titleRes = titleRes,
        buttonTextRes = buttonRes
    )
}

/**
 * Previews the non-loading layout in portrait with the initial title and default button. MdeTheme
 * and Surface wrap it so that theme colors and typography resolve.
 */
@Preview
@Composable
fun PermissionRequestViewPreview() {
    MdeTheme {
        Surface {
            PermissionRequestContentView(
                isLoading = false,
                deviceOrientation = Orientation.PORTRAIT,
                titleRes = R.string.onboarding_permission_request_title,
                buttonTextRes = R.string.onboarding_permission_request_button_text
            )
        }
    }
}
