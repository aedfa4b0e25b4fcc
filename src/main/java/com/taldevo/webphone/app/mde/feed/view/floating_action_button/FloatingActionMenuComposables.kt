/*
 * Holds a private composable lambda that renders FloatingActionMenu inside a Surface, with items
 * from createMenuItems given an empty lambda and visible forced to true, so the menu shows without
 * any expand state.
 */
package com.taldevo.webphone.app.mde.feed.view.floating_action_button

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.feed.view.floating_action_button.send_files.createMenuItems

private val menuButton: @Composable () -> Unit = {
    Surface {
        FloatingActionMenu(
            modifier = Modifier,
            title = stringResource(R.string.fab_menu_title),
            menu = createMenuItems {},
            visible = true,
        )
    }
}
