/*
 * Lays out a full-screen view in three stacked regions: a header at the top-start corner, a center
 * region stretched between header and footer, and a footer whose bottom edge sits on a guideline
 * near the parent's bottom. The orientation values go into a BaseViewHelper, which supplies the
 * padded modifier handed to the center content and the modifier put on the footer box. The
 * constraint rules come from the small function types in the sibling files. The center and footer
 * instances are remembered against their references, so recompositions reuse the same objects.
 */
package com.taldevo.webphone.app.mde.ui.view

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.taldevo.webphone.app.mde.ui.DeviceOrientationProvider
import com.taldevo.webphone.app.mde.ui.Orientation2 as Orientation
import com.taldevo.webphone.app.mde.ui.theme.colors.palette
import device.DeviceInfo

@Composable
fun BaseView(
    portrait: Boolean,
    deviceOrientation: Orientation,
    centerBoxAlignment: Alignment,
    headerContent: (@Composable () -> Unit)?,
    centerContent: @Composable (Modifier) -> Unit,
    footerContent: (@Composable () -> Unit)?
) {
    val baseViewHelper = getBaseViewHelper(portrait, deviceOrientation)
    ConstraintLayout(
        modifier = Modifier
            .background(MaterialTheme.palette.background)
            .semantics(properties = EnableSemanticsBlock)
            .fillMaxSize()
    ) {
        val (header, center, footer) = createRefs()
        // The guideline is 2% of the height, measured from the bottom: on a 1000 px tall layout
        // the footer's bottom sits 20 px above the parent's bottom.
        val footerGuideline = createGuidelineFromBottom(0.02f)
        Box(
            modifier = Modifier.constrainAs(header, ConstrainTopStartBlock),
            contentAlignment = centerBoxAlignment
        ) {
            if (headerContent != null) {
                headerContent()
            } else {
                // Padding inside a fixed size leaves the spacer at 20 by 20 dp, so with no header
                // the center still starts 38 dp from the top (18 dp margin plus 20 dp).
                Spacer(
                    modifier = Modifier
                        .size(20.dp)
                        .padding(bottom = 18.dp)
                )
            }
        }
        // Keyed on the refs, so the constraint object is rebuilt only when a reference changes.
        val centerConstraints = remember(header, footer) { ConstrainBetweenBlock(header, footer) }
        Box(
            modifier = Modifier.constrainAs(center, centerConstraints),
            contentAlignment = centerBoxAlignment
        ) {
            // The center content gets the helper's padded modifier and chooses where to apply it;
            // the box itself has no padding.
            centerContent(baseViewHelper.buildPaddedModifier())
        }
        val footerConstraints = remember(footerGuideline) { ConstrainToAnchorBlock(footerGuideline) }
        // Unlike the center, the footer box itself carries the helper's modifier, applied before
        // constrainAs.
        Box(
            modifier = baseViewHelper.buildContentModifier().constrainAs(footer, footerConstraints),
            contentAlignment = Alignment.Center
        ) {
            // A null footer leaves an empty box that is still anchored on the guideline.
            footerContent?.invoke()
        }
    }
}

/**
 * The defaults read composition locals, so callers pass only portrait and deviceOrientation.
 */
@Composable
private fun getBaseViewHelper(
    portrait: Boolean,
    deviceOrientation: Orientation,
    inPreview: Boolean = LocalInspectionMode.current,
    context: Context = LocalContext.current
): BaseViewHelper = if (inPreview) {
    // Previews take their values from the device instead of the caller's arguments.
    BaseViewHelper(
        DeviceInfo().from(context).isPortrait,
        DeviceOrientationProvider(context).orientation
    )
} else {
    BaseViewHelper(portrait, deviceOrientation)
}
