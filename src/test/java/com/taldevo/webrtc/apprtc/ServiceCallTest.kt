package com.taldevo.webrtc.apprtc

import android.app.Application
import com.taldevo.proto.rpc.services.reporting.ReportingChangeRequest
import com.taldevo.proto.rpc.services.reporting.ReportingChangeResponse
import com.taldevo.webphone.services.ReportingImpl
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A session service implementation on its own thread, registered on the phone's PeerRpcServer
 * and fed through the data channel wrapper; the PC's end is PcRpcLink's PeerRpcConnection on the
 * other end of a loop channel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceCallTest {

    private val link = PcRpcLink()
    private val reporting = ReportingImpl(link.looper)

    @Before
    fun setUp() {
        link.register(reporting)
    }

    @After
    fun tearDown() = link.close()

    @Test
    fun serviceReportsStartedAndAnswersARequestOnItsSeq() {
        // RpcSessionManager sends the handshake reply only after every service has called back
        // through addListener.
        val started = CountDownLatch(1)
        reporting.addListener { started.countDown() }
        assertTrue(started.await(10, TimeUnit.SECONDS))

        link.request(
            5, "reporting.Reporting.reportingChange",
            ReportingChangeRequest.newBuilder().setAnalyticsReportingEnabled(true).build().toByteString()
        )

        val response = link.response()
        assertEquals(5, response.seq)
        assertTrue(response.ok)
        assertEquals(ReportingChangeResponse.getDefaultInstance(), ReportingChangeResponse.parseFrom(response.payload))
    }
}
