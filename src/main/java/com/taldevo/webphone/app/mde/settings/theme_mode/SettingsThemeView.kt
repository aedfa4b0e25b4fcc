/*
 * Draws the theme-settings screen: a top bar, a description text and a scrolling list with one row
 * per theme item. SettingsThemeView connects this layout to SettingsThemeViewModel in three ways.
 * It forwards lifecycle events to the view model. It turns row clicks into selection events. It
 * reads the current item list from the view model. The preview renders the same layout from the
 * static item list, with no view model.
 */
package com.taldevo.webphone.app.mde.settings.theme_mode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.settings.view.TopBar
import com.taldevo.webphone.app.mde.ui.SystemStatusAndNavigationBars
import com.taldevo.webphone.app.mde.ui.theme.AppTheme
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.isLightTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.rememberPalette
import com.taldevo.webphone.utils.compose.observe

/**
 * Stateless layout: it only renders the items it receives and reports clicks through the two
 * callbacks, so every change of selection must come back in as a new items list.
 */
@Composable
fun SettingsThemeContentView(onBackClicked: () -> Unit, onItemClicked: (AppTheme) -> Unit, items: List<SettingsThemeItemModel>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.rememberPalette().background)
    ) {
        // The bar's action callback is wired straight to onBackClicked, so tapping its navigation
        // icon leaves the screen.
        TopBar(
            navIconRes = R.drawable.ic_back_icon,
            titleRes = R.string.settings_theme_header_title,
            onActionClick = onBackClicked
        )
        Text(
            text = stringResource(R.string.settings_theme_header_description),
            modifier = Modifier.padding(20.dp),
            color = MaterialTheme.rememberPalette().text,
            style = MaterialTheme.typography.body1
        )
        // Only this inner column scrolls, so the top bar and description stay in place while a
        // long item list scrolls beneath them.
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // Each row reports item.type rather than the item itself, so the caller only learns
            // which theme was picked. The row's isSelected is drawn as given.
            items.forEach { item ->
                SettingsThemeItem(
                    onItemClick = { onItemClicked(item.type) },
                    item = item
                )
                // A 12dp gap follows every row, including the last.
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}

/**
 * Each lifecycle event delivered by the observe helper goes to the view model. ON_START there
 * re-syncs the selection from the stored theme.
 */
@Composable
fun SettingsThemeView(backClicked: () -> Unit, viewModel: SettingsThemeViewModel) {
    LocalLifecycleOwner.current.lifecycle.observe {
        viewModel.onLifecycleEvent(it)
    }
    // Bar colouring is skipped on tablets. isTablet is queried from the device provider on every
    // recomposition.
    if (!viewModel.isTablet) {
        SystemStatusAndNavigationBars(
            lightIcons = isLightTheme(),
            color = MaterialTheme.rememberPalette().background
        )
    }
    // viewModel.themes reads Compose state, so this screen recomposes whenever the view model
    // replaces the list.
    SettingsThemeContentView(backClicked, { viewModel.handleEvent(ThemeModeSelection.SelectedTheme(it)) }, viewModel.themes)
}

@Preview
@Composable
fun SettingsThemeViewPreview() {
    MdeTheme {
        SettingsThemeContentView({}, {}, ThemeModeItems.getItems())
    }
}
