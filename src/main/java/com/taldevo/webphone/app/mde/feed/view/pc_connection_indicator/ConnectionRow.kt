/*
 * Draws a row with a connection indicator next to a title and a status line that depends on the
 * state. The caller's modifier goes on the outer Box, and that Box centers the row inside itself.
 * One ConnectionIndicatorProgress value drives both the indicator and the choice of status string,
 * so the two always show the same state. A preview shows the row in the Connecting state inside
 * MdeTheme.
 */
package com.taldevo.webphone.app.mde.feed.view.pc_connection_indicator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.palette

@Composable
fun ConnectionRow(
    modifier: Modifier,
    indicatorProgress: ConnectionIndicatorProgress,
    peerTitle: String
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Merging descendant semantics makes accessibility services announce the indicator, title
        // and status as a single element.
        Row(
            modifier = Modifier.semantics(mergeDescendants = true) {},
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            PcConnectionIndicator(progress = indicatorProgress)
            // The 12dp horizontal padding keeps the text apart from the indicator on its left.
            Column(
                modifier = Modifier.padding(horizontal = 12.dp)
            ) {
                Text(
                    text = peerTitle,
                    modifier = Modifier
                        .padding(bottom = 2.dp),
                    color = MaterialTheme.palette.textPrimary,
                    style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Medium)
                )
                // This when covers every subclass of the sealed class and has no else branch, so
                // adding a progress state breaks compilation here until it gets a status string.
                val statusId = when (indicatorProgress) {
                    ConnectionIndicatorProgress.Connecting -> R.string.mde_connection_missing
                    ConnectionIndicatorProgress.Connected -> R.string.mde_connection_established
                    ConnectionIndicatorProgress.Disconnected -> R.string.mde_connection_established_simple
                }
                Text(
                    text = stringResource(id = statusId),
                    color = MaterialTheme.palette.textSecondary,
                    style = MaterialTheme.typography.caption
                )
            }
        }
    }
}

@Preview
@Composable
fun ConnectionRowPreview() {
    // The theme wrapper supplies the MaterialTheme palette and typography that the row reads.
    MdeTheme {
        ConnectionRow(
            modifier = Modifier,
            indicatorProgress = ConnectionIndicatorProgress.Connecting,
            peerTitle = "Office PC"
        )
    }
}
