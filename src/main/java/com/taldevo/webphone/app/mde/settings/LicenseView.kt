/*
 * Shows a full-screen page with a back-arrow top bar and the open-source license text, read from a
 * string resource, inside a scrollable list with a scrollbar. The caller passes backClicked, which
 * runs when the top bar's action is tapped. The only state kept here is the list's scroll
 * position.
 */
package com.taldevo.webphone.app.mde.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.settings.view.TopBar
import com.taldevo.webphone.app.mde.ui.scrollbar.scrollbar
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.palette

@Composable
fun LicenseView(backClicked: () -> Unit) {
    // One remembered state drives both the scrollbar modifier and the LazyColumn, so the scrollbar
    // follows the list's real scroll position across recompositions.
    val listState = rememberLazyListState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                MaterialTheme.palette.background
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBar(
            navIconRes = R.drawable.ic_arrow_back,
            titleRes = R.string.settings_open_source_licenses_action,
            onActionClick = { backClicked() }
        )

        LazyColumn(
            modifier = Modifier
                .scrollbar(listState)
                .fillMaxSize(),
            state = listState
        ) {
            // A single item holds the whole license text as one block, and the list only provides
            // scrolling for it.
            items(1) {
                Text(
                    stringResource(R.string.settings_open_source_licenses_text),
                    modifier = Modifier.padding(12.dp),
                    style = MaterialTheme.typography.body1
                )
            }
        }
    }
}

@Preview
@Composable
fun LicenseViewPreview() {
    // The theme wrapper lets the palette and typography lookups resolve in the preview.
    MdeTheme {
        LicenseView(backClicked = {})
    }
}
