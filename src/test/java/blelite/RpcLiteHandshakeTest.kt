package blelite

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.protobuf.ByteString
import com.taldevo.proto.rpc.services.session_lite.HandshakeRequestLite
import com.taldevo.proto.rpc.services.session_lite.HandshakeResponseLite
import com.taldevo.proto.rpc.services.session_lite.SessionLite
import com.taldevo.webphone.applicationFeatures.FeaturesFactory
import com.taldevo.webphone.rpc_lite.RpcLiteServer
import com.taldevo.webphone.rpc_lite.RpcLiteServiceFactory
import com.taldevo.webphone.rpc_lite.RpcLiteServiceRepository
import com.taldevo.webphone.rpc_lite.SupportedServiceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rpc_lite.RpcLiteOuterClass.Request2
import rpc_lite.RpcLiteOuterClass.RpcMessage

@RunWith(RobolectricTestRunner::class)
class RpcLiteHandshakeTest {
    @Test
    fun handshakeOverTheLiteServerAnswersWithTheRequestSeqAndOnlyKnownServices() {
        val context: Context = ApplicationProvider.getApplicationContext()
        // Built the way BleSessionService builds its RPC stack.
        val repository = RpcLiteServiceRepository(
            RpcLiteServiceFactory(context),
            SupportedServiceProvider(FeaturesFactory.getFeatures(context)),
        )
        val server = RpcLiteServer(repository)
        val sent = mutableListOf<ByteArray>()
        server.reset(CoroutineScope(Dispatchers.Unconfined)) { sent.add(it) }

        fun request(seq: Int, service: String, method: String, data: ByteString) =
            RpcMessage.newBuilder().setRequest(
                Request2.newBuilder().setSeq(seq).setService(service).setMethod(method).setData(data)
            ).build().toByteArray()

        val handshake = HandshakeRequestLite.newBuilder().addServices("no_such.Service").build()
        assertTrue(server.handleDataMessage(
            request(7, SessionLite.getDescriptor().fullName, SessionLite.Handshake.name, handshake.toByteString())
        ))
        val reply = RpcMessage.parseFrom(sent.single())
        assertEquals(7, reply.response.requestSeq)
        assertTrue(HandshakeResponseLite.parseFrom(reply.response.data).servicesList.isEmpty())

        // A service that the handshake did not set up is refused and nothing is sent.
        assertFalse(server.handleDataMessage(request(8, "magic_move_lite.MagicMoveLite", "GetVersion", ByteString.EMPTY)))
        assertEquals(1, sent.size)
    }
}
