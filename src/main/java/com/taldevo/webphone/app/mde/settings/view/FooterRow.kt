/*
 * Draws the settings footer as a full-width row holding one line of localized body text in the
 * theme's footer color. A preview function renders the same row inside MdeTheme.
 */
package com.taldevo.webphone.app.mde.settings.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.mdeColors

@Preview
@Composable
fun FooterRowPreview() {
    // FooterRow takes its color and typography from MaterialTheme, so the preview wraps it in
    // MdeTheme to render with the app theme.
    MdeTheme {
        FooterRow()
    }
}

@Composable
fun FooterRow() {
    // Padding comes before fillMaxWidth, so the row fills the width left after the 20dp side
    // insets. With only one child, SpaceBetween places the text at the start.
    Row(
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 32.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(id = R.string.overview_how_it_works),
            color = MaterialTheme.mdeColors.footerTextColor,
            style = MaterialTheme.typography.body2,
        )
    }
}
