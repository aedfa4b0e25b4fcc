/*
 * Draws a full-width row with one line of resource text on the palette surface color, used for
 * network error messages, along with a themed preview.
 */
package com.taldevo.webphone.app.mde.feed.view.network_error

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.palette

@Composable
fun NetworkErrorRow(
    modifier: Modifier,
    @StringRes titleRes: Int
) {
    // Width and background are chained after the caller's modifier, so any padding in that
    // modifier sits outside the colored background.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.palette.surface),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only 14dp of vertical padding is added here; any horizontal inset has to come from the
        // caller's modifier, since the text starts at the row's start edge.
        Text(
            text = stringResource(id = titleRes),
            modifier = Modifier
                .padding(vertical = 14.dp),
            color = MaterialTheme.palette.text,
            style = MaterialTheme.typography.body1
        )
    }
}

/**
 * Wraps the row in MdeTheme and a Surface and renders it with the bad-network search message.
 */
@Preview
@Composable
fun NetworkErrorRowPreview() {
    MdeTheme {
        Surface {
            NetworkErrorRow(
                modifier = Modifier
                    .fillMaxWidth(),
                titleRes = R.string.search_bad_network
            )
        }
    }
}
