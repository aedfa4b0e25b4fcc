/*
 * Builds the send-files floating menu entries, each mapping its click to a SendFilesAction passed
 * to one shared callback.
 */
package com.taldevo.webphone.app.mde.feed.view.floating_action_button.send_files

import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.feed.view.floating_action_button.FloatingActionMenuModel

/**
 * The order is fixed, with files first and camera second; each entry has its own id string, and
 * its lambda calls onItemClick with the matching action object.
 */
fun createMenuItems(onItemClick: (SendFilesAction) -> Unit): List<FloatingActionMenuModel> = listOf(
    FloatingActionMenuModel(
        icon = R.drawable.ic_menu_files,
        title = R.string.menu_send_files_photos_files,
        id = "btn_use_files",
        onItemClick = { onItemClick(SendFilesAction.UseFilesAction) }
    ),
    FloatingActionMenuModel(
        icon = R.drawable.ic_menu_camera,
        title = R.string.menu_send_files_take_photos,
        id = "btn_use_camera",
        onItemClick = { onItemClick(SendFilesAction.UseCameraAction) }
    )
)
