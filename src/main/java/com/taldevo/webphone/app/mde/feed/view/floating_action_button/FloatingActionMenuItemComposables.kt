/*
 * Holds a private composable lambda that renders a single FloatingActionMenuItem inside a Surface,
 * built from a model with a file icon, a click handler that does nothing and the tag
 * "btn_use_camera".
 */
package com.taldevo.webphone.app.mde.feed.view.floating_action_button

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.taldevo.webphone.R

private val menuItemButton: @Composable () -> Unit = {
    Surface {
        FloatingActionMenuItem(
            FloatingActionMenuModel(
                textId = 2131821380,
                iconId = R.drawable.ic_feed_fab_file_white,
                onClick = {},
                tag = "btn_use_camera"
            )
        )
    }
}
