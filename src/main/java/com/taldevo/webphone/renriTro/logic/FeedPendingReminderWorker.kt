/*
 * Runs as a WorkManager job that checks the feed repository for items still pending or needing
 * action and, if at least one exists, posts a reminder notification and reports it to analytics.
 * The repository and the analytics session are fetched from global providers on every run. The job
 * reports success whether or not a notification was shown.
 */
package com.taldevo.webphone.renriTro.logic

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.taldevo.webphone.renriTro.data.FeedRepository
import com.taldevo.webphone.renriTro.logic.analytics.FeedAnalytics
import feednotification.FeedNotificationFactory
import feednotification.FeedNotificationType
import feednotification.FeedPendingReminderNotification
import app.log.Logger2
import provider.FeedRepositoryProvider
import tracking.AnalyticsProvider

// Shows a reminder notification while feed items are still pending
class FeedPendingReminderWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        Logger2.d(TAG, "doWork")
        val repository: FeedRepository = FeedRepositoryProvider.feedRepository()
        val analytics = FeedAnalytics(AnalyticsProvider.getSession(applicationContext))

        // Only whether one matching item exists matters. firstOrNull stops at the first match, and
        // an empty list falls through to the else branch.
        if (repository.getPendingItems().firstOrNull { it.isPendingOrRequiresAction() } != null) {
            val notifier = FeedNotificationFactory.get(applicationContext).getCustomNotification()
            notifier.notify(
                107,
                FeedPendingReminderNotification.create(applicationContext, notifier),
            )
            Logger2.d(TAG, "show feed pending reminder notification")
            analytics.reportFeedReceived(FeedNotificationType.PENDING_REMINDER)
        } else {
            Logger2.d(TAG, "No need to show reminder items are already sent.")
        }

        return Result.success()
    }

    companion object {
        const val TAG = "FeedPendingReminderWorker"
    }
}
