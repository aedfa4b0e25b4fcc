package com.taldevo.webphone.app.mde.feed.logic

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.PromptItem
import app.lifecycle.RatingPromptReporter
import com.taldevo.report.analytics.AnalyticsSink
import com.taldevo.webphone.AppPreferences
import com.taldevo.webphone.renriTro.data.FeedStore.proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import store.FeedDataSource
import store.FeedRepository

/**
 * The rate-us prompt, as RatingReporterHolder builds the controller and the transfer listeners
 * call it (setDeviceName = upload started, sendRequest = upload ended, onError = download started,
 * onNotify = download ended).
 */
@RunWith(RobolectricTestRunner::class)
class RateUsControllerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun promptShowsOnceAfterTheSecondCompletedTransferWithNothingInFlight() {
        var shown = 0
        val controller = RateUsController(
            context,
            RatingPromptReporter(proxy(AnalyticsSink::class.java)),
            FeedRepository(context, FeedDataSource(context)),
        )
        controller.setDevice(object : PromptItem {
            override fun show() {
                shown++
            }
        })

        controller.setDeviceName("upload-1")
        controller.onError("download-2")
        controller.sendRequest("upload-1")
        // Two transfers completed, but the first ended while the second was still in flight.
        controller.onNotify("download-2")
        assertEquals(2, AppPreferences.getNumCompleteTransfersForRateUs(context))
        Thread.sleep(1500)
        assertEquals(1, shown)

        controller.setDeviceName("upload-3")
        controller.sendRequest("upload-3")
        Thread.sleep(1500)
        assertEquals(1, shown)
    }
}
