/*
 * Builds the QR scan-to-pair screen: a camera QR view, with a shaded overlay, a close button and
 * an instruction or loading text laid over it. ScanConnectView passes the pairing controller to
 * the view model and turns scanned text, system back presses and close-button taps into
 * ScanEvents. CameraOverlay draws OverlayBackground first and then its own frame image. Both frame
 * images use the same centring constraints and the same two sizing helpers with the same flag, so
 * the shaded cutout and the visible frame share one set of bounds.
 */
package com.taldevo.webphone.app.mde.connect.scan

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.intel.qr_view.QrView
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.connect.pair.PairController
import com.taldevo.webphone.app.mde.ui.SystemStatusBar
import com.taldevo.webphone.app.mde.ui.button.CloseButton
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.palette
import preview.ThemeAwarePreview

/**
 * Landscape scales the frame to fill its height. Any other orientation value, including undefined,
 * scales it to fill its width.
 */
private fun getAlignmentForOrientation(config: Configuration): ContentScale {
    return if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        ContentScale.FillHeight
    } else {
        ContentScale.FillWidth
    }
}

/**
 * The size fraction is chained after the caller's constraint modifier. Only the scanning flag with
 * a definite orientation shrinks the frame to 40% of that axis. For example, portrait on a 1000 px
 * wide screen gives a 400 px wide frame. All other cases, including undefined orientation, give
 * 70% of the width.
 */
private fun applyOrientationPadding(modifier: Modifier, isScanning: Boolean, config: Configuration): Modifier {
    return modifier.then(
        when {
            isScanning && config.orientation == Configuration.ORIENTATION_LANDSCAPE -> {
                Modifier.fillMaxHeight(0.4f)
            }

            isScanning && config.orientation == Configuration.ORIENTATION_PORTRAIT -> {
                Modifier.fillMaxWidth(0.4f)
            }

            else -> {
                Modifier.fillMaxWidth(0.7f)
            }
        }
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun CameraOverlay(isLoading: Boolean, onCancel: () -> Unit) = ConstraintLayout(
    modifier = Modifier
        .fillMaxSize()
        .semantics { testTagsAsResourceId = true }
) {
    // Orientation is read from the composition-local configuration, so a rotation recomposes the
    // overlay with the matching frame size and scale.
    val config = LocalConfiguration.current
    val insets = WindowInsets.statusBars.asPaddingValues()

    val (cancelButton, textRow, frameImage) = createRefs()

    // Emitted before the button, text and frame, so those children are drawn on top of the shade.
    OverlayBackground(isLoading)

    CloseButton(
        Modifier.constrainAs(cancelButton) {
            // Keep the button below the status bar
            top.linkTo(parent.top, insets.calculateTopPadding() + 24.dp)
            start.linkTo(parent.start, 24.dp)
        },
        MaterialTheme.palette.primary,
        onCancel,
    )

    Row(
        modifier = Modifier.constrainAs(textRow) {
            top.linkTo(cancelButton.bottom)
            bottom.linkTo(frameImage.top)
            start.linkTo(parent.start, 24.dp)
            end.linkTo(parent.end, 24.dp)
            // fillToConstraints makes the row span exactly the gap between the button's bottom and
            // the frame's top, inset 24dp on each side. The text is then right-aligned and
            // vertically centred inside that gap.
            height = Dimension.fillToConstraints
            width = Dimension.fillToConstraints
        },
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both string choices take the app name as their format argument. The loading state also
        // uses the larger h5 style.
        Text(
            modifier = Modifier
                .semantics { role = Role.Button }
                .widthIn(max = 480.dp),
            text = stringResource(
                if (isLoading) R.string.scan_qr_loading else R.string.scan_qr_description,
                stringResource(R.string.app_name),
            ),
            textAlign = TextAlign.Center,
            style = if (isLoading) MaterialTheme.typography.h5 else MaterialTheme.typography.body1,
            color = MaterialTheme.palette.primary,
        )
    }

    Image(
        painter = painterResource(R.drawable.img_scan_frame),
        contentDescription = null,
        modifier = applyOrientationPadding(
            Modifier.constrainAs(frameImage) {
                // Linking both edge pairs centres the frame in the parent. The helper then adds
                // the frame's size.
                linkTo(parent.start, parent.end)
                linkTo(parent.top, parent.bottom)
            },
            isLoading,
            config,
        ),
        contentScale = getAlignmentForOrientation(config),
    )
}

@Composable
private fun OverlayBackground(isLoading: Boolean) = ConstraintLayout(
    modifier = Modifier
        .fillMaxSize()
) {
    val config = LocalConfiguration.current

    // Only frameImage carries sizing. Each shade is sized from the gap between the frame and the
    // parent edges.
    val (frameImage, topShade, bottomShade, startShade, endShade) = createRefs()

    // Four shaded boxes surround the frame image so only the frame area stays clear
    Box(
        Modifier
            .constrainAs(topShade) {
                // The top shade spans the full width, from the parent's top down to the frame's
                // top edge. The bottom shade mirrors it below the frame.
                linkTo(parent.top, frameImage.top)
                width = Dimension.matchParent
                height = Dimension.fillToConstraints
            }
            .background(MaterialTheme.palette.scrim)
    )

    Box(
        Modifier
            .constrainAs(bottomShade) {
                linkTo(frameImage.bottom, parent.bottom)
                width = Dimension.matchParent
                height = Dimension.fillToConstraints
            }
            .background(MaterialTheme.palette.scrim)
    )

    Box(
        Modifier
            .constrainAs(startShade) {
                linkTo(parent.start, frameImage.start)
                // The side shades span only the band between the top and bottom shades, which is
                // the frame's height. This keeps the four shades from overlapping.
                linkTo(topShade.bottom, bottomShade.top)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
            .background(MaterialTheme.palette.scrim)
    )

    Box(
        Modifier
            .constrainAs(endShade) {
                linkTo(frameImage.end, parent.end)
                linkTo(topShade.bottom, bottomShade.top)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
            .background(MaterialTheme.palette.scrim)
    )

    // The mask image's pixels are tinted with the scrim colour. Because it shares constraints,
    // helpers and flag with CameraOverlay's frame, its bounds match the frame drawn over it.
    Image(
        painter = painterResource(R.drawable.img_scan_frame_mask),
        contentDescription = null,
        modifier = applyOrientationPadding(
            Modifier.constrainAs(frameImage) {
                linkTo(parent.start, parent.end)
                linkTo(parent.top, parent.bottom)
            },
            isLoading,
            config,
        ),
        contentScale = getAlignmentForOrientation(config),
        colorFilter = ColorFilter.tint(MaterialTheme.palette.scrim),
    )
}

/**
 * Both previews show the non-loading state with a no-op cancel. The second one renders on a
 * tablet-sized device.
 */
@ThemeAwarePreview @Composable fun CameraOverlayPreview() = MdeTheme {
    CameraOverlay(false, { })
}

@Preview(device = Devices.PIXEL_C) @Composable fun CameraOverlayTabletPreview() = MdeTheme {
    CameraOverlay(false, { })
}

@SuppressLint("ClickableViewAccessibility")
@Composable
fun ScanConnectView(viewModel: ScanConnectViewModel, pairingHandler: PairController) {
    SystemStatusBar(false, Color.Transparent)

    // Keyed on the controller instance, so setPairingHandler runs again only when a different
    // controller is passed, not on every recomposition.
    LaunchedEffect(pairingHandler) {
        viewModel.setPairingHandler(pairingHandler)
    }

    // Always enabled. A system back press and a close-button tap send the same
    // ScanEventBackPressed event.
    BackHandler(true) {
        viewModel.handleEvent(ScanEvent.ScanEventBackPressed)
    }

    // Each text decoded by the QR view goes to the view model as a ScanEventCodeScanned event.
    QrView({ text ->
        viewModel.handleEvent(ScanEvent.ScanEventCodeScanned(text))
    })

    // The result of isScanning() fills the overlay's isLoading parameter. It selects both the
    // loading text and the smaller frame size.
    CameraOverlay(viewModel.isScanning()) {
        viewModel.handleEvent(ScanEvent.ScanEventBackPressed)
    }
}
