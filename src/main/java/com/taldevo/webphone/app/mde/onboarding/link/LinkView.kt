/*
 * Renders the device-linking screen and forwards the user's actions to a LinkScreen view model.
 * LinkView reads state from the view model and passes it to the stateless LinkContentView, which
 * fills BaseView's header, center and footer slots. The current LinkEvent picks the title, body
 * and button strings through the three mapping functions at the end. Both the system back gesture
 * and the header back button send LinkViewStateFirst and apply only once pairing has started,
 * while the primary button sends LinkViewStateSecond.
 */
package com.taldevo.webphone.app.mde.onboarding.link

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import preview.DevicePreviews
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.ui.Orientation2
import com.taldevo.webphone.app.mde.ui.button.BackButton
import com.taldevo.webphone.app.mde.ui.button.PrimaryButton
import com.taldevo.webphone.app.mde.ui.progress.MdeCircularProgress
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.palette
import com.taldevo.webphone.app.mde.ui.view.BaseView
import com.taldevo.webphone.app.mde.utils.taggedStringResource
import com.taldevo.webphone.utils.compose.observe
import typography.headline
import preview.ScreenPreviews

@Composable
fun LinkView(
    pageNavigation: PageNavigation,
    viewModel: LinkScreen
) {
    // Keyed on pageNavigation, so navigate runs once for each distinct instance and is not called
    // again on ordinary recompositions.
    LaunchedEffect(pageNavigation) {
        viewModel.navigate(pageNavigation)
    }

    val lifecycle: Lifecycle = LocalLifecycleOwner.current.lifecycle
    // Whatever value observe hands to this lambda is passed on to the view model's
    // addLifecycleObserver.
    lifecycle.observe {
        viewModel.addLifecycleObserver(it)
    }
    // While pairing has not started, system back is not intercepted here and falls through to the
    // default handling.
    BackHandler(
        enabled = viewModel.isPairingStarted()
    ) {
        viewModel.accept(LinkViewState.LinkViewStateFirst)
    }

    // The view-model getters are read again on each recomposition, which keeps LinkContentView
    // free of view-model state so it can be called with plain values.
    LinkContentView(
        isLoading = viewModel.isLoading(),
        deviceOrientation = viewModel.getUiModel(),
        isPairingStarted = viewModel.isPairingStarted(),
        onBackPressed = {
            viewModel.accept(LinkViewState.LinkViewStateFirst)
        },
        requestState = viewModel.getLinkStatus(),
        isDone = viewModel.isDone(),
        isLinked = viewModel.isLinked(),
        onRequestClicked = { viewModel.accept(LinkViewState.LinkViewStateSecond) },
    )
}

/**
 * Previews only the center content in the Dismiss state with no progress spinner, so the header
 * and footer are not shown.
 */
@DevicePreviews
@ScreenPreviews
@Composable
fun LinkViewPreview() {
    MdeTheme {
        CenterContent(Modifier, LinkEvent.Dismiss, false)
    }
}

@Composable
fun LinkContentView(
    isLoading: Boolean,
    deviceOrientation: Orientation2,
    isPairingStarted: Boolean,
    onBackPressed: () -> Unit,
    requestState: LinkEvent,
    isDone: Boolean,
    isLinked: Boolean,
    onRequestClicked: () -> Unit,
) {
    BaseView(
        portrait = isLoading,
        deviceOrientation = deviceOrientation,
        centerBoxAlignment = Alignment.Center,
        headerContent = {
            HeaderContent(isPairingStarted, onBackPressed)
        },
        centerContent = { modifier ->
            CenterContent(modifier, requestState, isDone)
        },
        footerContent = {
            FooterContent(isPairingStarted, requestState, isLinked, onRequestClicked)
        }
    )
}

/**
 * When showFooter is false, nothing is emitted, so the primary button and the warning are hidden
 * until pairing has started.
 */
@Composable
fun FooterContent(
    showFooter: Boolean,
    requestState: LinkEvent,
    isLinked: Boolean,
    onClick: () -> Unit
) {
    if (!showFooter) return
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When isLinked is true, the activation warning sits above the button, and its 24dp bottom
        // padding separates the two.
        if (isLinked) {
            Text(
                text = taggedStringResource(id = R.string.Link_LinkActivationWarning),
                modifier = Modifier
                    .padding(
                        bottom = 24.dp
                    ),
                color = MaterialTheme.palette.text,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2
            )
        }

        // The button label follows requestState, for example Skip shows the skip label. The test
        // tag lets UI tests find the button.
        PrimaryButton(
            text = stringResource(getButtonTextRes(requestState)),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("btn_continue"),
            onClick = onClick
        )
    }
}

@Composable
fun CenterContent(modifier: Modifier, requestState: LinkEvent, showProgress: Boolean) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = taggedStringResource(id = getTitleTextRes(requestState)),
            color = MaterialTheme.palette.titleTextColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headline
        )

        Text(
            text = taggedStringResource(id = getBodyTextRes(requestState)),
            modifier = Modifier
                .padding(
                    top = 20.dp,
                    bottom = 100.dp
                ),
            color = MaterialTheme.palette.titleTextColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
    }

    // The spinner is emitted after the Column rather than inside it, so where it appears depends
    // on the layout scope that calls CenterContent.
    if (showProgress) {
        MdeCircularProgress(
            modifier = Modifier
                .size(96.dp)
                .fillMaxHeight()
        )
    }
}

@Composable
fun HeaderContent(isPairingStarted: Boolean, onBackPressed: () -> Unit) {
    // An alpha of 0 hides the button but keeps its space in the header, so the layout does not
    // shift when pairing starts. Alpha alone does not stop clicks from reaching onBackPressed.
    BackButton(
        modifier = Modifier
            .alpha(
                if (isPairingStarted) 1f else 0f
            ),
        onBackPressed = onBackPressed
    )
}

/**
 * This when has no else branch, so adding a LinkEvent value means updating all three mapping
 * functions. Dismiss and Confirm share the first title.
 */
fun getTitleTextRes(state: LinkEvent): Int {
    return when (state) {
        LinkEvent.Dismiss -> R.string.Link_LinkPageTitle1
        LinkEvent.Confirm -> R.string.Link_LinkPageTitle1
        LinkEvent.Skip -> R.string.Link_LinkPageTitle2
    }
}

/**
 * Dismiss and Confirm both show the accept label, and only Skip changes the button text.
 */
fun getButtonTextRes(state: LinkEvent): Int {
    return when (state) {
        LinkEvent.Dismiss -> R.string.Link_RequestButtonAccept
        LinkEvent.Confirm -> R.string.Link_RequestButtonAccept
        LinkEvent.Skip -> R.string.Link_LinkSkipButton
    }
}

/**
 * The body text is the only mapping that gives each of the three events its own string.
 */
fun getBodyTextRes(state: LinkEvent): Int {
    return when (state) {
        LinkEvent.Dismiss -> R.string.Link_LinkPageBody11
        LinkEvent.Confirm -> R.string.Link_LinkPageBody13
        LinkEvent.Skip -> R.string.Link_LinkPageBody2
    }
}
