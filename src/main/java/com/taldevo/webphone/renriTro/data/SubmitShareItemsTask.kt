/*
 * Cancels any items the submission controller reports as pending, then clears both stores through
 * the repository and reports the cleared feed to the tracker. It returns true whenever these calls
 * finish without throwing.
 */
package com.taldevo.webphone.renriTro.data

import com.taldevo.utils.Task2
import com.taldevo.webphone.renriTro.logic.SubmissionController
import com.taldevo.webphone.renriTro.logic.analytics.RenriTroTracker
import share.ShareItem

class SubmitShareItemsTask(
    private val submissionController: SubmissionController,
    private val shareItemRepository: ShareItemRepository,
    private val renriTroAnalyticsReporter: RenriTroTracker
) : Task2<Boolean> {
    override fun execute(): Boolean {
        val pendingItems: List<ShareItem> = submissionController.getPendingItems()
        if (pendingItems.isNotEmpty()) {
            submissionController.cancelItems(pendingItems)
        }
        shareItemRepository.clearAll()
        renriTroAnalyticsReporter.onFeedCleared()
        return true
    }
}
