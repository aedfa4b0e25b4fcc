/*
 * Decides when to show a rate-us prompt, based on item activity reported through the
 * DeviceLinkSession callbacks. Two callbacks add an item id to an in-memory set and the rest
 * remove it; sendRequest and onNotify also count a completed transfer in AppPreferences and may
 * schedule the prompt. The prompt goes to whatever PromptItem was last passed to setDevice. It is
 * shown at most once, because a stored preference flag is cleared when it is scheduled.
 */
package com.taldevo.webphone.app.mde.feed.logic

import android.content.Context
import app.lifecycle.DeviceLinkSession
import app.lifecycle.PromptItem
import app.lifecycle.ServiceLifecycle
import app.log.Logger2
import com.taldevo.utils.launchIo
import com.taldevo.webphone.AppPreferences
import store.FeedRepository
import kotlinx.coroutines.delay

class RateUsController(
    private val context: Context,
    private val analytics: ServiceLifecycle,
    private val storeIntentLauncher: FeedRepository
) : DeviceLinkSession {
    /**
     * Holds ids added by setDeviceName and onError. Because it is a set, an id added twice is
     * cleared by a single removal. A prompt is only considered while the set is empty.
     */
    private val activeItemIds = mutableSetOf<String>()

    companion object {
        const val TAG = "RateUsController"
        private const val MIN_COMPLETED_TRANSFERS = 2
        private const val DISMISS_DELAY_MS = 1000L
    }

    private var listener: PromptItem? = null

    /**
     * Returns false once the stored flag is off. Otherwise it compares the persisted count with
     * MIN_COMPLETED_TRANSFERS, so a count of 1 gives false and 2 gives true.
     */
    private fun canShowRateUsDialog(context: Context): Boolean {
        if (!AppPreferences.shouldShowRateUs(context)) {
            Logger2.logDebug(TAG, "dialog was shown")
            return false
        }
        val numOfCompletedTransfers = AppPreferences.getNumCompleteTransfersForRateUs(context)
        Logger2.logDebug(TAG, "canShowRateUsDialog numOfCompletedTransfers: $numOfCompletedTransfers")
        return numOfCompletedTransfers >= MIN_COMPLETED_TRANSFERS
    }

    private fun incrementCompletedTransfers() {
        AppPreferences.setNumCompleteTransfersForRateUs(
            context,
            AppPreferences.getNumCompleteTransfersForRateUs(context) + 1
        )
    }

    /**
     * Every call adds one to the count, even while other items are active. For example, with a
     * stored count of 1, when the last active id finishes the count becomes 2, and with the flag
     * still on the prompt is scheduled.
     */
    private fun triggerRateUs() {
        val isItemIdsEmpty = activeItemIds.isEmpty()
        incrementCompletedTransfers()
        if (isItemIdsEmpty && canShowRateUsDialog(context)) {
            Logger2.logDebug(TAG, "showRateUsDialog")

            // The flag is cleared before the delayed show, so a completion arriving during the
            // 1000 ms wait fails canShowRateUsDialog and cannot schedule a second prompt.
            AppPreferences.setShowRateUs(context, false)
            launchIo {
                delay(DISMISS_DELAY_MS)
                // The listener is read only after the delay, so calling setDevice(null) in the
                // meantime means nothing is shown.
                listener?.show()
            }
        }
    }

    override fun setDeviceName(itemId: String) {
        Logger2.logDebug(TAG, "onUploadStarted $itemId")
        activeItemIds.add(itemId)
    }

    override fun disconnect() {
        // nothing to do
    }

    override fun sendRequest(itemId: String) {
        Logger2.logDebug(TAG, "onUploadEnded $itemId, empty set: ${activeItemIds.isEmpty()}")
        activeItemIds.remove(itemId)
        triggerRateUs()
    }

    override fun sendResponse(itemId: String) {
        Logger2.logDebug(TAG, "onDownloadFailed $itemId")
        activeItemIds.remove(itemId)
    }

    override fun sendEvent(itemId: String) {
        Logger2.logDebug(TAG, "onDownloadCanceled $itemId")
        activeItemIds.remove(itemId)
    }

    override fun getDevice(): PromptItem? {
        return listener
    }

    /**
     * Only delegates to the repository and lifecycle; the active set and the counters are left
     * unchanged.
     */
    override fun reset() {
        storeIntentLauncher.reset()
        analytics.onStart(context)
    }

    override fun onMessage(itemId: String) {
        Logger2.logDebug(TAG, "onUploadFailed $itemId")
        activeItemIds.remove(itemId)
    }

    override fun onError(itemId: String) {
        Logger2.logDebug(TAG, "onDownloadStarted $itemId")
        activeItemIds.add(itemId)
    }

    override fun onNotify(itemId: String) {
        activeItemIds.remove(itemId)
        Logger2.logDebug(TAG, "onDownloadEnded $itemId, empty set: ${activeItemIds.isEmpty()}")
        triggerRateUs()
    }

    override fun setDevice(device: PromptItem?) {
        listener = device
    }

    override fun clear() {
        // do nothing
    }

    override fun remove(itemId: String) {
        Logger2.logDebug(TAG, "onUploadCanceled $itemId")
        activeItemIds.remove(itemId)
    }
}
