package com.taldevo.webrtc.apprtc

import RPC.Rpc
import android.os.Handler
import android.os.HandlerThread
import com.google.protobuf.ByteString
import com.google.protobuf.Service
import com.taldevo.webphone.rpc.PeerRpcConnection
import com.taldevo.webphone.rpc.PeerRpcServer
import com.taldevo.webphone.services.RpcCoroutineRunner
import com.taldevo.webphone.services.RpcExceptionHandlerFactory
import com.taldevo.webphone.services.session.HandlerCoroutineScopes
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.webrtc.DataChannel

/**
 * The PC's end of one RPC channel: the phone's PeerRpcServer with the services under test on one
 * side, a PeerRpcConnection that sends requests and collects replies on the other, joined by two
 * data channels that hand each message straight to the other end.
 */
class PcLink(vararg services: Service) {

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
        fun send(message: Rpc.Message) = sendData(message.toByteArray())
    }

    private val server = PeerRpcServer()
    private val pc = PcConnection()

    init {
        val phoneChannel = LoopChannel()
        val pcChannel = LoopChannel()
        phoneChannel.peer = pcChannel
        pcChannel.peer = phoneChannel
        val phone = PeerRpcConnection()
        phone.setChannel(DataChannelWrapper(phoneChannel, phone.createChannelListener()))
        pc.setChannel(DataChannelWrapper(pcChannel, pc.createChannelListener()))
        services.forEach { server.registerService(it) }
        val before = Thread.getAllStackTraces().keys
        server.start()
        server.addConnection(phone)
        val serverThread = Thread.getAllStackTraces().keys
            .filterIsInstance<HandlerThread>().single { it.name == "AbsRpcServer" && it !in before }
        val wired = CountDownLatch(1)
        Handler(serverThread.looper).post { wired.countDown() }
        assertTrue(wired.await(10, TimeUnit.SECONDS))
    }

    fun request(seq: Int, method: String, payload: ByteString) = pc.send(
        Rpc.Message.newBuilder().setType(Rpc.Message.Type.REQUEST)
            .setRequest(Rpc.Request.newBuilder().setSeq(seq).setMethod(method).setPayload(payload))
            .build()
    )

    /** The next reply or event the phone sends; fails after 10 s. */
    fun response(): Rpc.Response {
        val msg = pc.received.poll(10, TimeUnit.SECONDS)
        assertNotNull("no reply from the phone", msg)
        assertEquals(Rpc.Message.Type.RESPONSE, msg!!.type)
        return msg.response
    }

    fun close() = server.stop(Rpc.Closed.Reason.USER_REQUESTED)

    companion object {
        /** A service's runner on the given thread, as RpcServicesProvider builds it. */
        fun runner(name: String, thread: HandlerThread) = RpcCoroutineRunner(
            HandlerCoroutineScopes.fromLooper(thread.looper), RpcExceptionHandlerFactory(name, null)
        )
    }
}
