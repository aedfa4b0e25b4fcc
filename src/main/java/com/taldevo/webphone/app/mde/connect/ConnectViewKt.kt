/*
 * Builds the Compose screen for pairing with a PC. ConnectView hooks the view model up to
 * navigation once, then shows either a centred spinner while loading or the loaded layout, with
 * any mismatch or permission-denied dialog on top. The loaded layout gives BaseView a centre slot
 * and a footer slot. The centre slot holds the title, the description, a troubleshoot button and a
 * looping Lottie animation; the footer holds the scan and pin-code buttons. Each user action
 * becomes a ConnectEvent2 passed to viewModel.handleEvent, except the permission dialog's result,
 * which goes to handleAlertEvent.
 */
@file:JvmName("ConnectViewKt")

package com.taldevo.webphone.app.mde.connect

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.ui.Orientation2 as Orientation
import com.taldevo.webphone.app.mde.ui.alert.CustomDialogView
import com.taldevo.webphone.app.mde.ui.alert.PermissionDialogView
import com.taldevo.webphone.app.mde.ui.button.MdeButtonDefaults
import com.taldevo.webphone.app.mde.ui.button.PrimaryButton
import com.taldevo.webphone.app.mde.ui.button.TertiaryButton
import com.taldevo.webphone.app.mde.ui.progress.MdeCircularProgress
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.palette
import com.taldevo.webphone.app.mde.ui.theme.resources.resources
import com.taldevo.webphone.app.mde.ui.view.BaseView
import com.taldevo.webphone.app.mde.ui.ThemedSystemStatusAndNavigationBars
import com.taldevo.webphone.app.mde.utils.StringResource
import com.taldevo.webphone.app.mde.utils.taggedStringResource
import com.taldevo.webphone.app.mde.utils.taggedStringResourceFromResource
import pair.launch.ScanListenerRegistry
import app.permission2.PermissionRequestLauncher
import preview.TabletPreview
import typography.headlineStyle

/**
 * The three launchers are not used here; they are handed to the view model through navigateTo.
 */
@Composable
fun ConnectView(
    pageNavigation: PageNavigation,
    permissionRequestLauncher: PermissionRequestLauncher,
    scanIntentLauncher: ScanListenerRegistry,
    pinCodeIntentLauncher: ScanListenerRegistry,
    viewModel: ConnectViewModel,
) {
    ThemedSystemStatusAndNavigationBars()
    // Keyed on pageNavigation, so attach and start run once per navigation instance and are not
    // repeated on recomposition. navigateTo comes first so a cached pairing result is handled with
    // the current navigation and launchers.
    LaunchedEffect(pageNavigation) {
        viewModel.navigateTo(pageNavigation, permissionRequestLauncher, scanIntentLauncher, pinCodeIntentLauncher)
        viewModel.checkActivityResult()
    }
    // While loading, only the spinner is composed. The dialogs and the loaded layout are skipped,
    // so a pending mismatch or permission dialog appears only once loading ends.
    if (viewModel.isLoading()) {
        ConnectLoadingView()
    } else {
        // A null mismatch type shows no dialog. Otherwise the title and message come from the two
        // helpers at the end of the file, and dismissing sends DismissMismatchError to the view
        // model.
        viewModel.getMismatchError()?.let { type ->
            CustomDialogView(
                messageResIdFor(type),
                taggedStringResource(titleResIdFor(type)),
                null,
                {},
                2131821246,
            ) {
                viewModel.handleEvent(ConnectEvent2.DismissMismatchError)
            }
        }
        // Shown whenever the flag is true. The dialog's callback value is forwarded unchanged to
        // handleAlertEvent, which decides what the choice means.
        if (viewModel.permissionDeniedState.value) {
            PermissionDialogView(StringResource(2131821259)) {
                viewModel.handleAlertEvent(it)
            }
        }
        // Each argument takes its value from a view-model method with a different name: isTablet
        // from isConnected(), orientation from getUiModel() and isConnected from isReady(). The
        // last one decides whether the title accepts a long press.
        ConnectLoadedView(
            isTablet = viewModel.isConnected(),
            orientation = viewModel.getUiModel(),
            isConnected = viewModel.isReady(),
            onDebug = { viewModel.handleEvent(ConnectEvent2.DebugMenu) },
            onCantFind = { viewModel.handleEvent(ConnectEvent2.CantFindPc) },
            onScan = { viewModel.handleEvent(ConnectEvent2.ScanQrCode) },
            onCode = { viewModel.handleEvent(ConnectEvent2.UsePinCode) },
        )
    }
}

/**
 * The column uses the modifier that BaseView supplies. The two weighted spacers split the leftover
 * height equally above and below the animation, so it stays centred in the space under the text.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun CenterContent(
    modifier: Modifier,
    isTablet: Boolean,
    clickable: Boolean,
    onClick: () -> Unit,
    onTroubleshoot: () -> Unit,
) {
    val haptic = LocalHapticFeedback.current
    // Chooses the raw Lottie resource from the theme by device form. The composition stays null
    // until rememberLottieComposition finishes loading it, and LottieAnimation draws nothing until
    // then.
    val animationRes = if (isTablet) {
        MaterialTheme.resources.connectTabletAnimation
    } else {
        MaterialTheme.resources.connectPhoneAnimation
    }
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animationRes))
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Its semantics mark the title as both a heading and a button for accessibility services,
        // whether or not clickable is true.
        Text(
            text = taggedStringResource(2131821269),
            modifier = Modifier
                .semantics {
                    role = Role.Button
                    heading()
                }
                .then(
                    if (clickable) {
                        // Only a long press on the title triggers onClick; a plain tap does nothing.
                        Modifier.combinedClickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onLongClick = {
                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                onClick()
                            },
                            onClick = {},
                        )
                    } else {
                        // Without clickable, no gesture handler is attached, so the title ignores
                        // presses of any kind.
                        Modifier
                    }
                ),
            color = MaterialTheme.palette.primaryText,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineStyle(),
        )
        // The StringResource is built from the description id plus a second string, which is
        // resolved here with stringResource before tagging.
        Text(
            text = taggedStringResourceFromResource(
                StringResource(2131821268, stringResource(2131820598))
            ),
            modifier = Modifier.padding(top = 12.dp),
            color = MaterialTheme.palette.primaryText,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1,
        )
        // Routes to onTroubleshoot, which ConnectLoadedView wires to the CantFindPc event. The
        // btn_troubleshoot tag lets UI tests find this button.
        TextButton(
            onClick = { onTroubleshoot() },
            modifier = Modifier.testTag("btn_troubleshoot"),
            colors = MdeButtonDefaults.tertiaryColors(),
        ) {
            Text(text = stringResource(R.string.mde_connect_troubleshoot))
        }
        Spacer(Modifier.weight(1f))
        // IterateForever keeps the animation looping for as long as it is composed. FillWidth
        // scales it to the column width, and its height follows the animation's aspect ratio.
        LottieAnimation(
            composition = composition,
            modifier = Modifier.fillMaxWidth(),
            iterations = LottieConstants.IterateForever,
            contentScale = ContentScale.FillWidth,
        )
        Spacer(Modifier.weight(1f))
    }
}

/**
 * Renders the phone layout in portrait with no-op callbacks, so no view model is needed. Because
 * isConnected is false, the title is not long-pressable.
 */
@Preview
@Composable
fun ConnectLoadedPreview() {
    MdeTheme {
        ConnectLoadedView(
            isTablet = false,
            orientation = Orientation.PORTRAIT,
            isConnected = false,
            onDebug = {},
            onCantFind = {},
            onScan = {},
            onCode = {},
        )
    }
}

/**
 * Matches the phone preview except that isTablet is true, which selects the tablet animation and
 * is passed to BaseView.
 */
@TabletPreview
@Composable
fun ConnectLoadedTabletPreview() {
    MdeTheme {
        ConnectLoadedView(
            isTablet = true,
            orientation = Orientation.PORTRAIT,
            isConnected = false,
            onDebug = {},
            onCantFind = {},
            onScan = {},
            onCode = {},
        )
    }
}

@Composable
private fun ConnectLoadedView(
    isTablet: Boolean,
    orientation: Orientation,
    isConnected: Boolean,
    onDebug: () -> Unit,
    onCantFind: () -> Unit,
    onScan: () -> Unit,
    onCode: () -> Unit,
) {
    // BaseView receives the centre content as a lambda that takes the modifier to apply, and the
    // footer as the trailing lambda. In the centre content, onDebug becomes the title's long-press
    // action and onCantFind becomes the troubleshoot action.
    BaseView(
        isTablet,
        orientation,
        Alignment.Center,
        null,
        { modifier ->
            CenterContent(modifier, isTablet, isConnected, onDebug, onCantFind)
        },
    ) {
        FooterContent(onScan, onCode)
    }
}

/**
 * Fills the screen and centres a 96 dp progress indicator.
 */
@Composable
private fun ConnectLoadingView() {
    Box(modifier = Modifier.fillMaxSize()) {
        MdeCircularProgress(
            modifier = Modifier
                .size(96.dp)
                .align(Alignment.Center)
        )
    }
}

/**
 * Stacks the full-width scan button above the full-width pin-code button, with 8 dp between them.
 * The btn_scan and btn_code tags identify them in UI tests.
 */
@Composable
private fun FooterContent(onScan: () -> Unit, onUsePinCode: () -> Unit) {
    Column {
        PrimaryButton(
            text = stringResource(2131821263),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("btn_scan"),
            iconRes = 2131230896,
            onClick = onScan,
        )
        TertiaryButton(
            stringResource(2131821252),
            Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .testTag("btn_code"),
            onUsePinCode,
        )
    }
}

/**
 * The when has no else branch and is used as an expression, so a new MismatchType member stops
 * compilation until it is given a title here.
 */
fun titleResIdFor(type: ConnectViewModel.MismatchType): Int = when (type) {
    ConnectViewModel.MismatchType.Phone -> 2131821253
    ConnectViewModel.MismatchType.Tablet -> 2131821255
}

/**
 * Kept in step with titleResIdFor so that each mismatch type's dialog pairs its own title with its
 * own message.
 */
fun messageResIdFor(type: ConnectViewModel.MismatchType): Int = when (type) {
    ConnectViewModel.MismatchType.Phone -> 2131821254
    ConnectViewModel.MismatchType.Tablet -> 2131821256
}
