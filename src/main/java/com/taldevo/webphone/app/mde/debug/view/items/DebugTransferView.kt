/*
 * Shows four labeled input rows. Each row gets its initial text from a getter on the passed
 * DownloadDebugHelper, and its inputCallback is a setter on that same helper.
 */
package com.taldevo.webphone.app.mde.debug.view.items

import androidx.compose.runtime.Composable
import androidx.compose.ui.UiComposable
import com.taldevo.webphone.app.mde.debug.helpers.DownloadDebugHelper
import com.taldevo.webphone.app.mde.debug.view.genericItems.DebugInputView

@Composable
@UiComposable
fun DebugTransferView(debugTransferHelper: DownloadDebugHelper) {
    // The initial text comes from getExpirationText, and the input callback is setUploadTimeout.
    // Each row pairs its own getter with its own setter.
    DebugInputView(
        title = "Upload timeout (seconds)",
        initText = debugTransferHelper.getExpirationText(),
        btnTitle = "Apply limit",
        inputCallback = debugTransferHelper::setUploadTimeout
    )

    DebugInputView(
        title = "Download timeout (seconds)",
        initText = debugTransferHelper.getResumeWindowText(),
        btnTitle = "Apply limit",
        inputCallback = debugTransferHelper::setDownloadTimeout
    )

    // Persistence limit is read through getPersistedValueText and written through
    // setFeedExpiration.
    DebugInputView(
        title = "Persistence limit",
        initText = debugTransferHelper.getPersistedValueText(),
        btnTitle = "Apply limit",
        inputCallback = debugTransferHelper::setFeedExpiration
    )

    DebugInputView(
        title = "Max downloads limit",
        initText = debugTransferHelper.getMaxDownloadsText(),
        btnTitle = "Apply limit",
        inputCallback = debugTransferHelper::setMaxDownloads
    )
}
