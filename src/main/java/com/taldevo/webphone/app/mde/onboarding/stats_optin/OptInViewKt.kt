/*
 * Builds the statistics opt-in onboarding screen in Jetpack Compose. OptInView is the entry point.
 * It hands the page navigation to the presenter, then renders OptInContentView with the tablet
 * flag, the orientation and the accept/decline callbacks, all taken from the presenter.
 * OptInContentView passes two pieces into BaseView: a centred block with an image and text, and a
 * footer with two buttons. The preview functions render the stateless content in phone and tablet
 * form with no-op callbacks.
 */
package com.taldevo.webphone.app.mde.onboarding.stats_optin

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.ui.Orientation2 as Orientation
import com.taldevo.webphone.app.mde.ui.button.PrimaryButton
import com.taldevo.webphone.app.mde.ui.button.TertiaryButton
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.palette
import com.taldevo.webphone.app.mde.ui.theme.resources.resources
import com.taldevo.webphone.app.mde.ui.view.BaseView
import com.taldevo.webphone.app.mde.utils.StringResource
import com.taldevo.webphone.app.mde.utils.taggedStringResource
import androidx.compose.ui.semantics.heading
import typography.titleStyle
import preview.PhonePreview
import preview.DevicePreviews

@Composable
fun CenterContent(
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image takes weight(1f), so it fills whatever height the Column has left once the
        // title and description are measured, and the two texts keep their natural size.
        Image(
            painter = painterResource(MaterialTheme.resources.optInImage),
            contentDescription = null,
            modifier = Modifier
                .weight(1f)
                .fillMaxSize(),
        )
        Text(
            text = R.string.stats_optin_title.taggedStringResource(),
            modifier =
            Modifier
                .padding(bottom = 12.dp)
                .semantics {
                    // Marking the title as a heading lets screen readers jump to it when moving
                    // through the screen's headings.
                    heading()
                },
            color = MaterialTheme.palette.textPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleStyle,
        )
        // The description is built from its resource with the already-resolved signature string
        // passed as the second argument, then turned into tagged text.
        Text(
            text =
            StringResource(
                R.string.stats_optin_description,
                stringResource(R.string.stats_optin_signature),
            ).taggedStringResource(),
            color = MaterialTheme.palette.textPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.button,
        )
    }
}

@Composable
fun FooterContent(
    onAllowClicked: () -> Unit,
    onDenyClicked: () -> Unit,
) {
    Column {
        // The test tags "btn_allow" and "btn_deny" are how UI tests find these buttons, so
        // renaming them breaks any lookup by tag.
        PrimaryButton(
            text = stringResource(R.string.stats_optin_accept),
            modifier = Modifier
                .testTag("btn_allow")
                .fillMaxWidth(),
            onClick = onAllowClicked,
        )

        TertiaryButton(
            text = stringResource(R.string.stats_optin_decline),
            modifier =
            Modifier
                .testTag("btn_deny")
                .padding(top = 4.dp)
                .fillMaxWidth(),
            onClick = onDenyClicked,
        )
    }
}

@Composable
fun OptInContentView(
    isTablet: Boolean,
    deviceOrientation: Orientation,
    onAllowClicked: () -> Unit,
    onDenyClicked: () -> Unit,
) {
    // BaseView takes its arguments by position: tablets get Alignment.Center and phones
    // Alignment.TopCenter, then null, then the centre content and the footer content as lambdas.
    BaseView(
        isTablet,
        deviceOrientation,
        if (isTablet) Alignment.Center else Alignment.TopCenter,
        null,
        { CenterContent(Modifier) },
        { FooterContent(onAllowClicked, onDenyClicked) },
    )
}

@Composable
fun OptInView(
    pageNavigation: PageNavigation,
    viewModel: StatsOptinPresenter,
) {
    // Keyed on pageNavigation, this runs navigateTo once when the view enters composition and
    // again only when a different pageNavigation value arrives; ordinary recompositions do not
    // repeat it.
    LaunchedEffect(pageNavigation) {
        viewModel.navigateTo(pageNavigation)
    }

    // Both buttons call the same accept method and differ only in the OptInState they pass,
    // Accepted or Declined.
    OptInContentView(
        isTablet = viewModel.isEnabled(),
        deviceOrientation = viewModel.theme,
        onAllowClicked = { viewModel.accept(OptInState.Accepted) },
        onDenyClicked = { viewModel.accept(OptInState.Declined) },
    )
}

@PhonePreview
@Composable
fun OptInViewPreview() {
    MdeTheme {
        OptInContentView(
            isTablet = false,
            deviceOrientation = Orientation.PORTRAIT,
            onAllowClicked = {},
            onDenyClicked = {},
        )
    }
}

/**
 * This preview sets isTablet to true, so it shows the Alignment.Center branch of OptInContentView.
 */
@DevicePreviews
@Composable
fun OptInViewTabletPreview() {
    MdeTheme {
        OptInContentView(
            isTablet = true,
            deviceOrientation = Orientation.PORTRAIT,
            onAllowClicked = {},
            onDenyClicked = {},
        )
    }
}
