/*
 * Builds the welcome screen in Compose. WelcomeView registers a lambda on the current lifecycle
 * that forwards its events to WelcomeViewModel, asks the model to navigate, and shows a consent
 * dialog while the model reports it visible. It then passes model state and event callbacks to
 * WelcomeContentView, which fills the center and footer slots of BaseView. User actions reach the
 * model only as WelcomeEvent values given to accept. The center shows two headline texts, which
 * open a debug menu on long press when enabled, and a page gallery chosen by isTablet. The footer
 * holds a terms link and a continue button.
 */
package com.taldevo.webphone.app.mde.welcome

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.ui.Orientation2 as DeviceOrientation
import com.taldevo.webphone.app.mde.ui.button.PrimaryButton
import com.taldevo.webphone.app.mde.ui.dpToSp
import com.taldevo.webphone.app.mde.ui.text.LinkTextView
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.palette
import com.taldevo.webphone.app.mde.ui.view.BaseView
import com.taldevo.webphone.app.mde.utils.taggedStringResource
import com.taldevo.webphone.app.mde.welcome.gallery.WelcomeGalleryView
import com.taldevo.webphone.app.mde.welcome.gallery.galleryPages
import com.taldevo.webphone.app.mde.welcome.gallery.galleryPagesTablet
import com.taldevo.webphone.utils.compose.observe
import preview.TabletPreview
import preview.PhonePreview
import typography.headlineStyle

@PhonePreview
@Composable
fun WelcomePreview() {
    MdeTheme {
    }
}

@TabletPreview
@Composable
fun WelcomeTabletPreview() {
    MdeTheme {
    }
}

@Composable
fun WelcomeView(pageNavigation: PageNavigation, viewModel: WelcomeViewModel) {
    LocalLifecycleOwner.current.lifecycle.observe { viewModel.onLifecycleEvent(it) }
    // Keyed on pageNavigation, so navigateTo runs on first composition and again only when a
    // different pageNavigation value arrives; plain recompositions do not repeat it.
    LaunchedEffect(pageNavigation) {
        viewModel.navigateTo(pageNavigation)
    }
    // The dialog is composed only while isVisible returns true, and it is re-checked on every
    // recomposition; its link callback passes the clicked string into TermsClicked.
    if (viewModel.isVisible()) {
        ChineseTermsDialogView(
            onConfirmClicked = { viewModel.accept(WelcomeEvent.ChinesePrivacyAccepted) },
            onDismissClicked = { viewModel.accept(WelcomeEvent.ChinesePrivacyDenied) },
            onTermsClicked = { viewModel.accept(WelcomeEvent.TermsClicked(it)) },
        )
    }
    // All three state inputs are read from the model on each recomposition: isTablet from
    // isPermissionGranted, deviceOrientation from getUiState and enabled from isLoading. They
    // decide the gallery pages, the BaseView layout and whether the debug long press exists.
    WelcomeContentView(
        isTablet = viewModel.isPermissionGranted(),
        deviceOrientation = viewModel.getUiState(),
        enabled = viewModel.isLoading(),
        onDebugMenuClicked = { viewModel.accept(WelcomeEvent.LaunchDebugMenu) },
        onTermsClicked = { viewModel.accept(WelcomeEvent.TermsClicked(it)) },
        onContinueClicked = { viewModel.accept(WelcomeEvent.GetStarted) },
    )
}

@Composable
fun getWelcomeGalleryViewContentDescription(isTablet: Boolean): String {
    // Uses the same tablet/phone choice that CenterContent passes to WelcomeGalleryView, so the
    // description matches the pages shown.
    val pages =
        if (isTablet) galleryPagesTablet() else galleryPages()
    // Each page adds its text followed by ". ", so pages "A" and "B" give "A. B. "; with no pages
    // the result stays empty.
    var contentDescription = ""
    pages.forEach {
        // stringResource can only be called during composition, which is why this helper is itself
        // composable.
        val str = stringResource(it.textId)
        contentDescription += "$str. "
    }
    return contentDescription
}

@Composable
fun WelcomeContentView(
    isTablet: Boolean,
    deviceOrientation: DeviceOrientation,
    enabled: Boolean,
    onDebugMenuClicked: () -> Unit,
    onTermsClicked: (String) -> Unit,
    onContinueClicked: () -> Unit,
) {
    // The center lambda receives a Modifier from BaseView and passes it on unchanged, so the
    // column uses whatever layout BaseView provides.
    BaseView(
        isTablet,
        deviceOrientation,
        Alignment.Center,
        null,
        centerContent = {
            CenterContent(
                modifier = it,
                isTablet,
                enabled,
                onDebugMenuClicked,
            )
        },
        footerContent = {
            FooterContent(
                onTermsClicked = onTermsClicked,
                onContinueClicked = onContinueClicked,
            )
        },
    )
}

@Composable
fun FooterContent(
    onTermsClicked: (String) -> Unit,
    onContinueClicked: () -> Unit,
) {
    Column {
        // The link's clicked string is forwarded as is to onTermsClicked.
        LinkTextView(
            modifier = Modifier.fillMaxWidth(),
            textId = R.string.terms_consent,
            onClick = { onTermsClicked(it) },
        )
        // UI tests can locate the button by the btn_accept_continue tag.
        PrimaryButton(
            text = stringResource(id = R.string.continue_button),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
                .testTag("btn_accept_continue"),
            onClick = onContinueClicked,
        )
    }
}

/**
 * The opt-in is required because combinedClickable is marked with ExperimentalFoundationApi.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CenterContent(
    modifier: Modifier,
    isTablet: Boolean,
    enabled: Boolean,
    onDebugMenuClicked: () -> Unit,
) {
    // The haptic handle is read here because CompositionLocals cannot be read inside the
    // non-composable long-press lambdas.
    val haptic = LocalHapticFeedback.current
    // Computed once per composition and attached to the gallery's merged semantics below.
    val contentDescription = getWelcomeGalleryViewContentDescription(isTablet)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The text is always a semantic heading. Because remember sits inside the enabled branch,
        // switching enabled off and back on creates a new interaction source, and indication =
        // null suppresses any press ripple.
        Text(
            text = stringResource(id = R.string.mde_welcome_screen_headline),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.overline,
            color = MaterialTheme.palette.textPrimary,
            modifier = Modifier
                .semantics { heading() }
                .then(
                    if (enabled) {
                        // A long press opens the debug menu; a plain click does nothing
                        Modifier.combinedClickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = enabled,
                            onLongClick = {
                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                onDebugMenuClicked()
                            },
                            onClick = {},
                        )
                    } else {
                        // An empty Modifier leaves the chain unchanged, so the text gets no click
                        // handling while disabled.
                        Modifier
                    },
                ),
        )
        // Uses the headline style at dpToSp(44f) with weight 400, and has the same enabled-only
        // long press as the headline above.
        Text(
            text = taggedStringResource(id = R.string.mde_welcome_screen_supporting_text),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineStyle.copy(
                fontSize = dpToSp(44f),
                fontWeight = FontWeight.W400,
            ),
            color = MaterialTheme.palette.textPrimary,
            modifier = Modifier
                .semantics { heading() }
                .then(
                    if (enabled) {
                        // A long press opens the debug menu; a plain click does nothing
                        Modifier.combinedClickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = enabled,
                            onLongClick = {
                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                onDebugMenuClicked()
                            },
                            onClick = {},
                        )
                    } else {
                        Modifier
                    },
                ),
        )
        // mergeDescendants makes the whole gallery one accessibility node. A screen reader
        // therefore reads the combined description of every page, not each child separately.
        WelcomeGalleryView(
            Modifier
                .padding(horizontal = 24.dp, vertical = 20.dp)
                .semantics(mergeDescendants = true) {
                    // The outer contentDescription value shadows the semantics property name,
                    // hence the explicit this.
                    this.contentDescription = contentDescription
                },
            if (isTablet) galleryPagesTablet() else galleryPages(),
        )
    }
}
