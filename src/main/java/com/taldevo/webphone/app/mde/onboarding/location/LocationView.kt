/*
 * Shows the onboarding location screen and turns the user's taps into LocationEvent values sent to
 * LocationViewModel. On first composition it hands the view model whatever the observe helper
 * gives for the host lifecycle, and it gives it the PageNavigation, so navigation is driven from
 * the view model rather than from this view. A ConstraintLayout places a back button at the top
 * left, a title and description block below it, and a settings button near the bottom edge.
 * viewModel.isTablet() and OrientationSpacing decide sizes, padding and alignment for tablet
 * versus phone.
 */
package com.taldevo.webphone.app.mde.onboarding.location

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.ui.button.BackButton
import com.taldevo.webphone.app.mde.ui.button.PrimaryButton
import com.taldevo.webphone.app.mde.ui.theme.colors.palette
import com.taldevo.webphone.app.mde.utils.taggedStringResource
import com.taldevo.webphone.utils.compose.observe
import spacing.OrientationSpacing
import typography.titleStyle

/**
 * Shared padding for the text column's sides and bottom, and for the settings button's sides and
 * bottom; on phones the column's top uses it too.
 */
val margin = 24.dp

@Composable
fun LocationView(pageNavigation: PageNavigation, viewModel: LocationViewModel) {
    LocalLifecycleOwner.current.lifecycle.observe {
        viewModel.addObserver(it)
    }
    // Keyed on pageNavigation, so setNavigation runs again only when a different PageNavigation
    // instance is passed, not on every recomposition.
    LaunchedEffect(pageNavigation) {
        viewModel.setNavigation(pageNavigation)
    }

    // Built again on each recomposition from the current tablet flag and orientation; it supplies
    // the Box alignment, the tablet sizes and the button width used below.
    val orientationSpacing = OrientationSpacing(isTablet = viewModel.isTablet(), configuration = viewModel.getDeviceOrientation())

    ConstraintLayout(
        modifier =
        Modifier
            .semantics { isTraversalGroup = true }
            .fillMaxSize()
    ) {
        // One reference each for the back button, the text block and the settings button.
        val (bar, row, button) = createRefs()
        // The settings button sits just above the bottom edge
        val percent = createGuidelineFromBottom(0.02f)

        // Enabled unconditionally, so a system back press sends the same CancelOnboarding event as
        // the on-screen back button instead of the default back behaviour.
        BackHandler(enabled = true) {
            viewModel.accept(LocationEvent.CancelOnboarding)
        }

        BackButton(
            Modifier
                .constrainAs(bar) {
                    top.linkTo(parent.top, margin = 18.dp)
                    start.linkTo(parent.start, margin = 20.dp)
                }
        ) {
            viewModel.accept(LocationEvent.CancelOnboarding)
        }

        Box(
            contentAlignment = orientationSpacing.contentAlignment(),
            propagateMinConstraints = false,
            modifier =
            Modifier
                .constrainAs(row) {
                    // Hanging the block under the back button keeps the title from overlapping it,
                    // whatever the top margin is.
                    top.linkTo(bar.bottom)
                    linkTo(parent.start, parent.end)
                    // Stretches the Box across the full width between the parent's edges, so
                    // contentAlignment can place the narrower tablet column inside it.
                    width = Dimension.fillToConstraints
                }
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier =
                Modifier
                    .padding(start = margin, top = if (viewModel.isTablet()) orientationSpacing.tabletTopPadding() else margin, end = margin, bottom = margin)
                    .then(
                        if (viewModel.isTablet()) {
                            Modifier
                                .size(width = orientationSpacing.tabletWidth(), height = orientationSpacing.tabletHeight())
                        } else {
                            Modifier.fillMaxHeight()
                        }
                    )
            ) {
                Text(
                    text = taggedStringResource(id = R.string.mde_onboarding_location_title),
                    color = MaterialTheme.palette.text,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleStyle()
                )

                Text(
                    text =
                    taggedStringResource(
                        id =
                        if (viewModel.isTablet()) {
                            R.string.mde_onboarding_location_description_tablet
                        } else {
                            R.string.mde_onboarding_location_description_mobile
                        },
                        stringResource(R.string.mde_app_name)
                    ),
                    modifier =
                    Modifier
                        .padding(
                            top = 20.dp,
                        ),
                    color = MaterialTheme.palette.text,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1
                )
            }
        }

        PrimaryButton(
            text = stringResource(id = R.string.mde_onboarding_location_settings),
            modifier =
            Modifier
                .then(
                    if (viewModel.isTablet()) {
                        Modifier
                            .width(width = orientationSpacing.buttonWidth())
                    } else {
                        Modifier.fillMaxWidth()
                    }
                )
                .padding(start = margin, end = margin, bottom = margin)
                .constrainAs(button) {
                    linkTo(parent.start, parent.end)
                    // Pins the button's bottom to the guideline at 2% of the height above the
                    // bottom edge, centred horizontally by the start and end links.
                    bottom.linkTo(percent)
                }
                .testTag("btn_settings")
        ) {
            viewModel.accept(
                LocationEvent.OpenSettings
            )
        }
    }
}
