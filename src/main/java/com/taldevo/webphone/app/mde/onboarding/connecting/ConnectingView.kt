package com.taldevo.webphone.app.mde.onboarding.connecting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.w
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.s0
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.w1
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.ui.Orientation2 as DeviceOrientation
import com.taldevo.webphone.app.mde.ui.progress.MdeCircularProgress
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.mdeColors
import com.taldevo.webphone.app.mde.ui.view.BaseView
import com.taldevo.webphone.app.mde.utils.taggedStringResource
import preview.TabletLandscapePreview
import preview.ScreenPreview
import typography.titleStyle

@Composable
fun CenterContent(modifier: Modifier) {
    // Title sits above a nested column that holds the progress indicator.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.r(),
        horizontalAlignment = Alignment.Companion.m()
    ) {
        Text(
            text = taggedStringResource(id = R.string.page_connecting_title),
            modifier = Modifier.semantics {
                s0()
                w1(androidx.compose.ui.semantics.Role.b.a())
            },
            color = MaterialTheme.mdeColors.primaryText,
            textAlign = TextAlign.Companion.a(),
            style = MaterialTheme.typography.titleStyle
        )

        Column(
            modifier = Modifier.f(),
            verticalArrangement = Arrangement.f(),
            horizontalAlignment = Alignment.Companion.m()
        ) {
            // Indicator width is fixed at 96 dp whatever the screen size.
            MdeCircularProgress(
                modifier = Modifier.w(96.dp)
            )
        }
    }
}

@Composable
fun ConnectingContentView(isLoading: Boolean, deviceOrientation: DeviceOrientation) {
    // isLoading also picks the horizontal alignment. This page has no top button and no footer.
    BaseView(
        isLoading = isLoading,
        orientation = deviceOrientation,
        horizontalAlignment = if (isLoading) Alignment.Companion.i() else Alignment.Companion.y(),
        topButton = null,
        contentLambda = ConnectingComposables.contentLambda,
        footerLambda = null
    )
}

@Composable
fun ConnectingView(pageNavigation: PageNavigation, viewModel: ConnectingScreen) {
    // Keyed on pageNavigation, so the view model's target is replaced only when a new instance
    // arrives, not on every recomposition. Session callbacks navigate through whichever instance
    // was set last.
    LaunchedEffect(key1 = pageNavigation) {
        viewModel.navigate(pageNavigation)
    }
    // Both values are read through the view model's getters each time this runs.
    ConnectingContentView(
        isLoading = viewModel.isLoading,
        deviceOrientation = viewModel.uiModel
    )
}

@TabletLandscapePreview
@ScreenPreview
@Composable
fun ConnectingViewPreviewTabletLandscape() {
    MdeTheme(content = ConnectingComposables.portraitLambda)
}
