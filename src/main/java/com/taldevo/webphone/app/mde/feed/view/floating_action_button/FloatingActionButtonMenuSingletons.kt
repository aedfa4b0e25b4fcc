/*
 * Holds composable lambdas for the floating action button. One is the toggle icon, chosen from the
 * FabState it receives. The other two are preview content: lambda2 builds a
 * FloatingActionButtonMenu, and lambda3 wraps that menu in a Surface.
 */
package com.taldevo.webphone.app.mde.feed.view.floating_action_button

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.feed.view.floating_action_button.send_files.createMenuItems
import com.taldevo.webphone.app.mde.ui.theme.colors.paletteOf
import app.feed.preview.FeedHubViewModel

// Menu icon and preview content for the floating action button.
object FloatingActionButtonMenuSingletons {
    /**
     * Only FabState.EXPANDED selects the downward triangle, and every other state selects the
     * right-pointing one. The icon is fixed at 24.dp, and its tint comes from the palette's
     * fabIconTint.
     */
    val lambda1: @Composable (FabState) -> Unit =
        { state ->
            Icon(
                modifier =
                    Modifier.size(24.dp),
                imageVector =
                    if (state == FabState.EXPANDED) {
                        ImageVector.vectorResource(
                            id = R.drawable.triangle_down,
                        )
                    } else {
                        ImageVector.vectorResource(
                            id = R.drawable.triangle_right,
                        )
                    },
                contentDescription =
                    stringResource(
                        R.string.action_btn_description,
                    ),
                tint = MaterialTheme.paletteOf().fabIconTint,
            )
        }

    /**
     * Builds a FeedHubViewModel that starts in FabState.EXPANDED, so the preview shows the menu
     * open. The empty lambda passed to createMenuItems does nothing.
     */
    val lambda2: @Composable () -> Unit =
        {
            FloatingActionButtonMenu(
                modifier = Modifier.padding(24.dp),
                viewModel = FeedHubViewModel(fabState = FabState.EXPANDED),
                menu = createMenuItems {},
            )
        }

    /**
     * Wraps lambda2 in a Material Surface, which supplies the background and content color behind
     * the previewed menu.
     */
    val lambda3: @Composable () -> Unit =
        {
            Surface(
                content = lambda2,
            )
        }
}
