package com.taldevo.webphone.services

import android.app.Application
import com.taldevo.proto.rpc.services.feedback.TriggerFeedbackRequest
import com.taldevo.proto.rpc.services.feedback.TriggerFeedbackResponse
import com.taldevo.proto.rpc.services.reporting.ReportingChangeRequest
import com.taldevo.proto.rpc.services.reporting.ReportingChangeResponse
import com.taldevo.webrtc.apprtc.PcRpcLink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsServicesTest {
    private val link = PcRpcLink()

    @After
    fun tearDown() = link.close()

    @Test
    fun reportingConsentChangeIsAcknowledged() {
        link.register(ReportingImpl(link.looper))
        val response = link.call(
            1, "reporting.Reporting.reportingChange",
            ReportingChangeRequest.newBuilder().setAnalyticsReportingEnabled(true).setErrorReportingEnabled(false).build()
        )
        assertTrue(response.ok)
        assertEquals(ReportingChangeResponse.getDefaultInstance(), ReportingChangeResponse.parseFrom(response.payload))
    }

    @Test
    fun feedbackPromptIsNotShownOnThePhone() {
        link.register(FeedbackImpl(link.looper))
        val response = link.call(1, "feedback.Feedback.triggerFeedback", TriggerFeedbackRequest.getDefaultInstance())
        assertTrue(response.ok)
        assertFalse(TriggerFeedbackResponse.parseFrom(response.payload).didTriggerFeedback)
    }
}
