package com.taldevo.webrtc.apprtc

import RPC.Rpc
import android.app.Application
import android.os.Handler
import android.os.HandlerThread
import com.google.protobuf.ByteString
import com.taldevo.proto.packet.Packet
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.session.HandshakeRequest
import com.taldevo.proto.rpc.services.session.HandshakeResponse
import com.taldevo.proto.rpc.services.session.IsAliveResponse
import com.taldevo.webphone.rpc.PeerRpcConnection
import com.taldevo.webphone.rpc.PeerRpcServer
import com.taldevo.webphone.services.HandshakeSessionService
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.webrtc.DataChannel

/**
 * The phone's session RPC server (PeerRpcServer + HandshakeSessionService) fed through the data
 * channel wrapper; the PC's side is a PeerRpcConnection too, so both directions use the program's
 * packet chunking. The two channel ends hand each binary message straight to the other end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PeerRpcSessionTest {

    private class LoopChannel : DataChannel(0L) {
        var observer: Observer? = null
        lateinit var peer: LoopChannel
        val packetTypes = mutableListOf<Packet.Type>()

        override fun registerObserver(observer: Observer) { this.observer = observer }
        override fun unregisterObserver() { observer = null }
        override fun close() {}
        override fun dispose() {}
        override fun send(buffer: Buffer): Boolean {
            val bytes = ByteArray(buffer.data.remaining()).also { buffer.data.get(it) }
            synchronized(packetTypes) { packetTypes += Packet.parseFrom(bytes).type }
            peer.observer!!.onMessage(Buffer(ByteBuffer.wrap(bytes), true))
            return true
        }
    }

    /** The PC end: collects every whole RPC message it receives. */
    private class PcConnection : PeerRpcConnection() {
        val received = LinkedBlockingQueue<Rpc.Message>()
        override fun handleIncomingData(data: ByteArray) { received.add(Rpc.Message.parseFrom(data)) }
        fun request(seq: Int, method: String, payload: ByteString) = sendData(
            Rpc.Message.newBuilder().setType(Rpc.Message.Type.REQUEST)
                .setRequest(Rpc.Request.newBuilder().setSeq(seq).setMethod(method).setPayload(payload))
                .build().toByteArray()
        )
    }

    private val phoneChannel = LoopChannel()
    private val pcChannel = LoopChannel()
    private val server = PeerRpcServer()
    private val pc = PcConnection()
    private val sessionThread = HandlerThread("session").apply { start() }
    private val handshakes = LinkedBlockingQueue<HandshakeRequest>()

    @Before
    fun setUp() {
        phoneChannel.peer = pcChannel
        pcChannel.peer = phoneChannel
        val phone = PeerRpcConnection()
        phone.setChannel(DataChannelWrapper(phoneChannel, phone.createChannelListener()))
        pc.setChannel(DataChannelWrapper(pcChannel, pc.createChannelListener()))
        // The listener answers with the protocol version and echoes the capabilities it was offered.
        server.registerService(HandshakeSessionService({ request, callback ->
            handshakes.add(request)
            callback.onResponse(
                HandshakeResponse.newBuilder().setVersion(request.version)
                    .addAllCapabilities(request.capabilitiesList).setOsName("Android").build()
            )
        }, sessionThread.looper))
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
        sessionThread.quitSafely()
    }

    private fun PcConnection.response(): Rpc.Response {
        val msg = received.poll(10, TimeUnit.SECONDS)
        assertNotNull("no reply from the phone", msg)
        assertEquals(Rpc.Message.Type.RESPONSE, msg!!.type)
        return msg.response
    }

    @Test
    fun isAliveIsAnsweredOnTheRequestSeq() {
        pc.request(7, "session.Session.isAlive", Empty.getDefaultInstance().toByteString())

        val response = pc.response()
        assertEquals(7, response.seq)
        assertTrue(response.ok)
        assertTrue(IsAliveResponse.parseFrom(response.payload).alive)
    }

    @Test
    fun handshakeLargerThanOnePacketIsReassembledBothWays() {
        val capabilities = (1..3000).map { "capability.Number$it.${"x".repeat(60)}" }
        pc.request(
            1, "session.Session.handshake",
            HandshakeRequest.newBuilder().addAllCapabilities(capabilities).build().toByteString()
        )

        val response = pc.response()
        assertEquals(1, response.seq)
        assertTrue(response.ok)
        assertEquals(capabilities, HandshakeResponse.parseFrom(response.payload).capabilitiesList)
        assertEquals(capabilities, handshakes.single().capabilitiesList)
        for (sent in listOf(pcChannel.packetTypes, phoneChannel.packetTypes)) {
            assertEquals(Packet.Type.BEGIN, sent.first())
            assertTrue(sent.contains(Packet.Type.ONGOING))
            assertEquals(Packet.Type.END, sent.last())
        }
    }

    @Test
    fun unknownMethodGetsAnErrorOnTheSameSeq() {
        pc.request(12, "session.Session.noSuchMethod", ByteString.EMPTY)

        val response = pc.response()
        assertEquals(12, response.seq)
        assertFalse(response.ok)
        assertTrue(response.error, response.error.contains("noSuchMethod"))
    }
}
