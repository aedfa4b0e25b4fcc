/*
 * Renders the onboarding connecting screen as a centered title above a 96 dp circular progress
 * indicator, inside the shared BaseView layout with no header or footer. ConnectingView is the
 * stateful entry point: it hands the current PageNavigation to the screen and reads the screen's
 * loading flag and orientation. ConnectingContentView turns those values into BaseView arguments.
 * The preview calls ConnectingContentView directly with fixed values.
 */
package com.taldevo.webphone.app.mde.onboarding.connecting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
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
    // The outer column centers both children vertically within the given modifier's bounds, and
    // the inner full-width column keeps the spinner horizontally centered under the title.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = taggedStringResource(id = R.string.page_connecting_title),
            modifier = Modifier.semantics {
                // The semantics mark the title as a heading for accessibility services and also
                // give it the Button role.
                heading()
                role = Role.Button
            },
            color = MaterialTheme.mdeColors.primaryText,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleStyle
        )

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            MdeCircularProgress(
                modifier = Modifier.size(96.dp)
            )
        }
    }
}

@Composable
fun ConnectingContentView(isLoading: Boolean, deviceOrientation: DeviceOrientation) {
    // The loading flag sets both the portrait argument and the alignment: true anchors the center
    // content at TopCenter, and false centers it in the box.
    BaseView(
        portrait = isLoading,
        deviceOrientation = deviceOrientation,
        centerBoxAlignment = if (isLoading) Alignment.TopCenter else Alignment.Center,
        headerContent = null,
        centerContent = ConnectingComposables.contentLambda,
        footerContent = null
    )
}

@Composable
fun ConnectingView(pageNavigation: PageNavigation, viewModel: ConnectingScreen) {
    // Because the effect is keyed on pageNavigation, it reruns only when a different navigation
    // instance arrives, so each new instance is passed to the screen.
    LaunchedEffect(key1 = pageNavigation) {
        viewModel.navigate(pageNavigation)
    }
    ConnectingContentView(
        isLoading = viewModel.isLoading,
        deviceOrientation = viewModel.uiModel
    )
}

@TabletLandscapePreview
@ScreenPreview
@Composable
fun ConnectingViewPreviewTabletLandscape() {
    // Shows the non-loading portrait variant inside the app theme.
    MdeTheme(content = ConnectingComposables.portraitLambda)
}
