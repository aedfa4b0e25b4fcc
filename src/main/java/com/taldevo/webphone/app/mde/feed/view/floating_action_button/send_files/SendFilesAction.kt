/*
 * Names the two send-files choices: using the camera or using files.
 */
package com.taldevo.webphone.app.mde.feed.view.floating_action_button.send_files

sealed class SendFilesAction {
    object UseCameraAction : SendFilesAction()
    object UseFilesAction : SendFilesAction()
}
