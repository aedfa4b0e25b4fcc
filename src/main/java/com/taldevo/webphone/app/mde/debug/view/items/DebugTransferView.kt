package com.taldevo.webphone.app.mde.debug.view.items

import androidx.compose.runtime.Composable
import androidx.compose.ui.UiComposable
import com.taldevo.webphone.app.mde.debug.helpers.DownloadDebugHelper
import com.taldevo.webphone.app.mde.debug.view.genericItems.DebugInputView

/**
 * Each input starts with text from the helper, and pressing "Apply limit" calls the matching
 * setter. The timeout titles give seconds as the unit.
 */
@Composable
@UiComposable
fun DebugTransferView(debugTransferHelper: DownloadDebugHelper) {
    // The upload field is prefilled from getExpirationText and the download field from
    // getResumeWindowText.
    DebugInputView(
        title = "Upload timeout (seconds)",
        fieldText = debugTransferHelper.getExpirationText(),
        buttonText = "Apply limit",
        buttonClick = debugTransferHelper::setUploadTimeout
    )

    DebugInputView(
        title = "Download timeout (seconds)",
        fieldText = debugTransferHelper.getResumeWindowText(),
        buttonText = "Apply limit",
        buttonClick = debugTransferHelper::setDownloadTimeout
    )

    DebugInputView(
        title = "Persistence limit",
        fieldText = debugTransferHelper.getPersistedValueText(),
        buttonText = "Apply limit",
        buttonClick = debugTransferHelper::setPersistenceLimit
    )

    DebugInputView(
        title = "Max downloads limit",
        fieldText = debugTransferHelper.getMaxDownloadsText(),
        buttonText = "Apply limit",
        buttonClick = debugTransferHelper::setMaxDownloadsLimit
    )
}
