/*
 * Renders the screen where the user types a pairing code: a back button in the header, and a
 * centred title, description, code field and optional error text or spinner. PinConnectView is the
 * stateful entry point. It hands the pairing controller to the view model, sends both system back
 * and the header back button to the model as BackPressed, and feeds the model's code, rejected,
 * loading and orientation values into PinConnectContentView, which holds no state.
 * PinConnectContentView fills BaseView's header and centre slots and leaves the footer empty.
 * Edits go up as CodeChanged events and only show once the caller passes a new textCode back down.
 */
package com.taldevo.webphone.app.mde.connect.pin

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.connect.pair.PairController
import com.taldevo.webphone.app.mde.ui.Orientation2 as Orientation
import com.taldevo.webphone.app.mde.ui.button.BackButton
import com.taldevo.webphone.app.mde.ui.progress.MdeCircularProgress
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.palette
import com.taldevo.webphone.app.mde.ui.view.BaseView
import com.taldevo.webphone.app.mde.utils.StringResource
import com.taldevo.webphone.app.mde.utils.taggedStringResource
import com.taldevo.webphone.app.mde.utils.taggedStringResourceFromResource
import preview.DevicePreviews
import screenshot.ScreenshotTest
import typography.headline

/**
 * The field shows only the textCode it is given; each edit leaves through onTextCodeChange.
 * isError and isLoading are checked separately, so when both are true the error text appears with
 * the spinner below it.
 */
@Composable
fun CenterContent(
    modifier: Modifier,
    textCode: TextFieldValue,
    onTextCodeChange: ((TextFieldValue) -> Unit),
    isError: Boolean,
    isLoading: Boolean
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier.semantics {
                // A polite live region lets screen readers announce a changed subtitle without
                // cutting off current speech. heading() marks the text for heading navigation.
                liveRegion = LiveRegionMode.Polite
                heading()
            },
            text = taggedStringResource(id = R.string.pin_connect_automotive_subtitle),
            color = MaterialTheme.palette.primaryText,
            style = MaterialTheme.typography.headline,
            textAlign = TextAlign.Center,
        )
        // The description is built from its own string id together with the already resolved
        // button title string, passed as one StringResource.
        Text(
            modifier = Modifier.padding(top = 12.dp),
            text = taggedStringResourceFromResource(
                StringResource(
                    R.string.pin_connect_automotive_description,
                    stringResource(id = R.string.pin_connect_button_title)
                )
            ),
            color = MaterialTheme.palette.primaryText,
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center
        )
        CodeView(
            modifier = Modifier.padding(top = 20.dp),
            code = textCode,
            onValueChange = onTextCodeChange
        )

        if (isError) {
            Text(
                modifier = Modifier
                    .padding(vertical = 36.dp)
                    .semantics {
                        // Assertive makes the rejection be announced at once, interrupting
                        // whatever is being read.
                        liveRegion = LiveRegionMode.Assertive
                    },
                text = taggedStringResource(id = R.string.pin_connect_automotive_error),
                color = MaterialTheme.palette.secondaryText,
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.Center
            )
        }

        if (isLoading) {
            // The spinner uses the same 36dp vertical padding as the error text.
            MdeCircularProgress(
                modifier = Modifier
                    .padding(vertical = 36.dp)
                    .size(64.dp))
        }
    }
}

@Composable
fun HeaderContent(onBackPressed: (() -> Unit)) {
    // statusBarsPadding keeps the button from sitting under the status bar.
    BackButton(modifier = Modifier.statusBarsPadding(), onBackPressed = onBackPressed)
}

@Composable
fun PinConnectContentView(
    onBackPressed: (() -> Unit),
    textCode: TextFieldValue,
    onTextCodeChange: ((TextFieldValue) -> Unit),
    isError: Boolean,
    isLoading: Boolean,
    isPairing: Boolean = false,
    orientation: Orientation = Orientation.PORTRAIT,
) {
    // portrait comes from isPairing, not from orientation; deviceOrientation is passed on its own.
    // A null footerContent leaves that slot empty.
    BaseView(
        portrait = isPairing,
        deviceOrientation = orientation,
        centerBoxAlignment = Alignment.Center,
        headerContent = {
            HeaderContent(onBackPressed)
        },
        centerContent = { modifier: Modifier ->
            CenterContent(
                modifier,
                textCode,
                onTextCodeChange,
                isError,
                isLoading
            )
        },
        footerContent = null
    )
}

@ScreenshotTest
@DevicePreviews
@Composable
fun PinConnectViewPreview() {
    // Previews wrap the content in MdeTheme so that the palette and typography read inside come
    // from the app theme.
    MdeTheme {
        PinConnectContentView({}, TextFieldValue("1234"), {}, isError = false, isLoading = false)
    }
}

@DevicePreviews
@Composable
fun PinConnectLoadingPreview() {
    MdeTheme {
        // With an empty code and isLoading true, the spinner shows below an empty field.
        PinConnectContentView({}, TextFieldValue(""), {}, isError = false, isLoading = true)
    }
}

@DevicePreviews
@Composable
fun PinConnectErrorPreview() {
    MdeTheme {
        PinConnectContentView({}, TextFieldValue("1234"), {}, isError = true, isLoading = false)
    }
}

@Composable
fun PinConnectView(viewModel: PinConnectViewModel, pairingHandler: PairController) {
    // Because the effect is keyed on pairingHandler, it runs on first composition and again only
    // when a different controller is passed, not on every recomposition.
    LaunchedEffect(pairingHandler) {
        viewModel.setPairingHandler(pairingHandler)
    }

    // With enabled set to true, every system back press on this screen becomes the same
    // BackPressed event the header button sends, so the view model handles both the same way.
    BackHandler(enabled = true) {
        viewModel.accept(PinConnectEvent.BackPressed)
    }

    // apply lets the code and orientation be read straight from the view model. The rejected and
    // loading flags are read through value.
    viewModel.apply {
        // isPairing is asked of the controller during composition, so its result is only checked
        // again when this function recomposes.
        PinConnectContentView(
            onBackPressed = { viewModel.accept(PinConnectEvent.BackPressed) },
            textCode = code,
            onTextCodeChange = { newCode -> viewModel.accept(PinConnectEvent.CodeChanged(newCode)) },
            isError = rejected.value,
            isLoading = loading.value,
            isPairing = pairingHandler.isPairing(),
            orientation = getUiModel()
        )
    }
}
