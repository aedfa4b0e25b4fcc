package com.taldevo.webrtc.apprtc

import android.app.Application
import com.google.protobuf.ByteString
import com.taldevo.proto.packet.Packet
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.session.HandshakeRequest
import com.taldevo.proto.rpc.services.session.HandshakeResponse
import com.taldevo.proto.rpc.services.session.IsAliveResponse
import com.taldevo.webphone.services.HandshakeSessionService
import java.util.concurrent.LinkedBlockingQueue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The phone's session RPC server (PeerRpcServer + HandshakeSessionService) fed through the data
 * channel wrapper; the PC's side is a PeerRpcConnection too, so both directions use the program's
 * packet chunking. PcRpcLink's two channel ends hand each binary message straight to the other end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PeerRpcSessionTest {

    private val link = PcRpcLink()
    private val handshakes = LinkedBlockingQueue<HandshakeRequest>()

    @Before
    fun setUp() {
        // The listener answers with the protocol version and echoes the capabilities it was offered.
        link.register(HandshakeSessionService({ request, callback ->
            handshakes.add(request)
            callback.onResponse(
                HandshakeResponse.newBuilder().setVersion(request.version)
                    .addAllCapabilities(request.capabilitiesList).setOsName("Android").build()
            )
        }, link.looper))
    }

    @After
    fun tearDown() = link.close()

    @Test
    fun isAliveIsAnsweredOnTheRequestSeq() {
        link.request(7, "session.Session.isAlive", Empty.getDefaultInstance().toByteString())

        val response = link.response()
        assertEquals(7, response.seq)
        assertTrue(response.ok)
        assertTrue(IsAliveResponse.parseFrom(response.payload).alive)
    }

    @Test
    fun handshakeLargerThanOnePacketIsReassembledBothWays() {
        // Only this request's packets: the link's opening probe is left out.
        link.pcChannel.packetTypes.clear()
        link.phoneChannel.packetTypes.clear()
        val capabilities = (1..3000).map { "capability.Number$it.${"x".repeat(60)}" }
        link.request(
            1, "session.Session.handshake",
            HandshakeRequest.newBuilder().addAllCapabilities(capabilities).build().toByteString()
        )

        val response = link.response()
        assertEquals(1, response.seq)
        assertTrue(response.ok)
        assertEquals(capabilities, HandshakeResponse.parseFrom(response.payload).capabilitiesList)
        assertEquals(capabilities, handshakes.single().capabilitiesList)
        for (sent in listOf(link.pcChannel.packetTypes, link.phoneChannel.packetTypes)) {
            assertEquals(Packet.Type.BEGIN, sent.first())
            assertTrue(sent.contains(Packet.Type.ONGOING))
            assertEquals(Packet.Type.END, sent.last())
        }
    }

    @Test
    fun unknownMethodGetsAnErrorOnTheSameSeq() {
        link.request(12, "session.Session.noSuchMethod", ByteString.EMPTY)

        val response = link.response()
        assertEquals(12, response.seq)
        assertFalse(response.ok)
        assertTrue(response.error, response.error.contains("noSuchMethod"))
    }
}
