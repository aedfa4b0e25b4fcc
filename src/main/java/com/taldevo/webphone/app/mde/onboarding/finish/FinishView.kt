/*
 * Renders the last onboarding screen, which shows a progress or completion message with an
 * animation and offers a continue button once setup completes. FinishView reads state from the
 * FinishScreen view model and passes it to the stateless FinishContentView, which fills BaseView's
 * center and footer slots and leaves the header empty. CenterContent stacks a title, a status line
 * and a Lottie animation taken from the theme resources. FooterContent draws the button only when
 * asked, and that button sends the finish destination back to the view model. The two previews
 * drive FinishContentView directly with fixed states.
 */
package com.taldevo.webphone.app.mde.onboarding.finish

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.ui.Orientation2
import com.taldevo.webphone.app.mde.ui.button.PrimaryButton
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.palette
import com.taldevo.webphone.app.mde.ui.theme.resources.resources
import com.taldevo.webphone.app.mde.ui.view.BaseView
import com.taldevo.webphone.app.mde.utils.taggedStringResource
import com.taldevo.webphone.utils.compose.observe
import preview.DevicePreviews
import typography.titleStyle

@Composable
fun CenterContent(modifier: Modifier, isLoading: Boolean) {
    // The composition loads asynchronously, so until it is ready LottieAnimation receives null and
    // draws nothing.
    val composition by
        rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(MaterialTheme.resources.finishAnimation),
        )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            modifier = Modifier
                .padding(bottom = 12.dp)
                .semantics {
                    // Marking the title as a polite live region lets accessibility services
                    // announce it when it appears or changes, without interrupting current speech.
                    heading()
                    liveRegion = LiveRegionMode.Polite
                },
            text = taggedStringResource(R.string.fin_title_bar),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleStyle,
            color = MaterialTheme.palette.text,
        )
        // The status line follows isLoading, so when the view model flips that flag, recomposition
        // swaps the loading text for the completion text.
        Text(
            modifier = Modifier.padding(bottom = 12.dp),
            text = taggedStringResource(
                if (isLoading) {
                    R.string.finish_loading_title
                } else {
                    R.string.finish_complete_title
                },
            ),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1,
            color = MaterialTheme.palette.text,
        )
        // This inner column fills the space the two text rows leave, so the animation takes
        // whatever height remains.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LottieAnimation(
                composition = composition,
                modifier = Modifier
                    .fillMaxSize(),
            )
        }
    }
}

@Composable
fun FinishContentView(
    isLoading: Boolean,
    deviceOrientation: Orientation2,
    showFooter: Boolean,
    onFinishClicked: () -> Unit,
) {
    // isLoading sets both the layout and the alignment. While loading, the content is forced into
    // portrait layout and centered. Once loading is done, deviceOrientation decides the layout and
    // the content sits at the top center.
    BaseView(
        portrait = isLoading,
        deviceOrientation = deviceOrientation,
        centerBoxAlignment = if (isLoading) Alignment.Center else Alignment.TopCenter,
        headerContent = null,
        centerContent = { modifier -> CenterContent(modifier, isLoading) },
        footerContent = { FooterContent(showFooter, onFinishClicked) },
    )
}

@Composable
@Suppress("unused")
fun FinishView(pageNavigation: PageNavigation, viewModel: FinishScreen) {
    // Keyed on pageNavigation, so navigate runs once per PageNavigation instance rather than on
    // every recomposition.
    LaunchedEffect(pageNavigation) {
        viewModel.navigate(pageNavigation)
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Whatever observe supplies for the current lifecycle is handed to the view model to register
    // as an observer.
    lifecycleOwner.lifecycle.observe { viewModel.addLifecycleObserver(it) }
    // showFooter comes from isComplete, not from isLoading, so the button depends only on the view
    // model's completion flag.
    FinishContentView(
        isLoading = viewModel.isLoading,
        deviceOrientation = viewModel.uiModel,
        showFooter = viewModel.isComplete,
        onFinishClicked = { viewModel.accept(FinishDestination.FinishDestinationObject) },
    )
}

/**
 * Loading state in portrait, with no button.
 */
@Preview
@Composable
fun FinishViewPreview() {
    MdeTheme {
        FinishContentView(
            isLoading = true,
            deviceOrientation = Orientation2.PORTRAIT,
            showFooter = false,
            onFinishClicked = {},
        )
    }
}

/**
 * Completed state in landscape, with the button shown.
 */
@DevicePreviews
@Composable
fun FinishViewTabletPreview() {
    MdeTheme {
        FinishContentView(
            isLoading = false,
            deviceOrientation = Orientation2.LANDSCAPE,
            showFooter = true,
            onFinishClicked = {},
        )
    }
}

@Composable
fun FooterContent(
    showButton: Boolean,
    onFinishClicked: () -> Unit,
) {
    // Returning early leaves the footer slot empty until completion.
    if (showButton.not()) return
    // The test tag lets UI tests locate the continue button.
    PrimaryButton(
        text = stringResource(R.string.fin_continue),
        modifier = Modifier
            .testTag("btn_continue")
            .fillMaxWidth(),
        onClick = onFinishClicked,
    )
}
