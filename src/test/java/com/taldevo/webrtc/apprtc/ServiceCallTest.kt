package com.taldevo.webrtc.apprtc

import RPC.Rpc
import android.app.Application
import android.os.Handler
import android.os.HandlerThread
import com.google.protobuf.ByteString
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.debug_event.EventMessage
import com.taldevo.proto.rpc.services.reporting.ReportingChangeRequest
import com.taldevo.proto.rpc.services.reporting.ReportingChangeResponse
import com.taldevo.webphone.rpc.PeerRpcConnection
import com.taldevo.webphone.rpc.PeerRpcServer
import com.taldevo.webphone.services.DebugEventImpl
import com.taldevo.webphone.services.EventDispatcherImpl
import com.taldevo.webphone.services.RenderEvent
import com.taldevo.webphone.services.ReportingImpl
import com.taldevo.webphone.services.RpcCoroutineRunner
import com.taldevo.webphone.services.RpcExceptionHandlerFactory
import com.taldevo.webphone.services.session.HandlerCoroutineScopes
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.webrtc.DataChannel

/**
 * A session service implementation on its own thread, registered on the phone's PeerRpcServer
 * and fed through the data channel wrapper; the PC's end is a PeerRpcConnection on the other end
 * of a loop channel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceCallTest {

    private class LoopChannel : DataChannel(0L) {
        var observer: Observer? = null
        lateinit var peer: LoopChannel
        override fun registerObserver(observer: Observer) { this.observer = observer }
        override fun unregisterObserver() { observer = null }
        override fun close() {}
        override fun dispose() {}
        override fun send(buffer: Buffer): Boolean {
            val bytes = ByteArray(buffer.data.remaining()).also { buffer.data.get(it) }
            peer.observer!!.onMessage(Buffer(ByteBuffer.wrap(bytes), true))
            return true
        }
    }

    private class PcConnection : PeerRpcConnection() {
        val received = LinkedBlockingQueue<Rpc.Message>()
        override fun handleIncomingData(data: ByteArray) { received.add(Rpc.Message.parseFrom(data)) }
        fun request(seq: Int, method: String, payload: ByteString) = sendData(
            Rpc.Message.newBuilder().setType(Rpc.Message.Type.REQUEST)
                .setRequest(Rpc.Request.newBuilder().setSeq(seq).setMethod(method).setPayload(payload))
                .build().toByteArray()
        )
        fun response(): Rpc.Response {
            val msg = received.poll(10, TimeUnit.SECONDS)
            assertNotNull("no reply from the phone", msg)
            assertEquals(Rpc.Message.Type.RESPONSE, msg!!.type)
            return msg.response
        }
    }

    private val server = PeerRpcServer()
    private val pc = PcConnection()
    private val general = HandlerThread("General").apply { start() }
    private val reporting = ReportingImpl(general.looper)
    // As the session builds it: the renderer's first-frame callback feeds this dispatcher.
    private val dispatcher = EventDispatcherImpl()
    private val debugEvent = DebugEventImpl(
        RpcCoroutineRunner(HandlerCoroutineScopes.fromLooper(general.looper), RpcExceptionHandlerFactory("DebugEventImpl", null)),
        dispatcher
    )

    @Before
    fun setUp() {
        val phoneChannel = LoopChannel()
        val pcChannel = LoopChannel()
        phoneChannel.peer = pcChannel
        pcChannel.peer = phoneChannel
        val phone = PeerRpcConnection()
        phone.setChannel(DataChannelWrapper(phoneChannel, phone.createChannelListener()))
        pc.setChannel(DataChannelWrapper(pcChannel, pc.createChannelListener()))
        server.registerService(reporting)
        server.registerService(debugEvent)
        val before = Thread.getAllStackTraces().keys
        server.start()
        server.addConnection(phone)
        // The server wires the connection on its own thread; wait until that has run.
        val serverThread = Thread.getAllStackTraces().keys
            .filterIsInstance<HandlerThread>().single { it.name == "AbsRpcServer" && it !in before }
        val wired = CountDownLatch(1)
        Handler(serverThread.looper).post { wired.countDown() }
        assertTrue(wired.await(10, TimeUnit.SECONDS))
    }

    @After
    fun tearDown() {
        server.stop(Rpc.Closed.Reason.USER_REQUESTED)
        general.quitSafely()
    }

    @Test
    fun serviceReportsStartedAndAnswersARequestOnItsSeq() {
        // RpcSessionManager sends the handshake reply only after every service has called back
        // through addListener.
        val started = CountDownLatch(1)
        reporting.addListener { started.countDown() }
        assertTrue(started.await(10, TimeUnit.SECONDS))

        pc.request(
            5, "reporting.Reporting.reportingChange",
            ReportingChangeRequest.newBuilder().setAnalyticsReportingEnabled(true).build().toByteString()
        )

        val response = pc.response()
        assertEquals(5, response.seq)
        assertTrue(response.ok)
        assertEquals(ReportingChangeResponse.getDefaultInstance(), ReportingChangeResponse.parseFrom(response.payload))
    }

    @Test
    fun subscribedPcReceivesEventsOnItsSubscriptionSeq() {
        val started = CountDownLatch(1)
        debugEvent.addListener { started.countDown() }
        assertTrue(started.await(10, TimeUnit.SECONDS))

        pc.request(9, "debug_event.DebugEvent.registerEventOnDebugEvent", Empty.getDefaultInstance().toByteString())

        // The subscription reaches the service on its own thread; frames are reported until the
        // first event arrives.
        var event: Rpc.Message? = null
        for (i in 0 until 100) {
            dispatcher.register(RenderEvent.FirstFrameRendered)
            event = pc.received.poll(100, TimeUnit.MILLISECONDS)
            if (event != null) break
        }
        assertNotNull("no event", event)
        assertEquals(9, event!!.response.seq)
        assertTrue(event.response.ok)
        assertEquals("FirstFrameRendered", EventMessage.parseFrom(event.response.payload).event)
    }
}
