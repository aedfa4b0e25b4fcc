package com.taldevo.webrtc.apprtc

import RPC.Rpc
import android.os.Handler
import android.os.HandlerThread
import com.google.protobuf.ByteString
import com.google.protobuf.Message
import com.google.protobuf.Service
import com.taldevo.webphone.rpc.PeerRpcConnection
import com.taldevo.webphone.rpc.PeerRpcServer
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.webrtc.DataChannel

/**
 * Test link: the phone's PeerRpcServer with the given services registered, and the PC's end, a
 * PeerRpcConnection, joined by two in-memory data channels. The PC sends requests as the PC app
 * does (RPC.Rpc messages, chunked in packets) and reads back the responses.
 */
class PcRpcLink(vararg services: Service) {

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
    private val seq = AtomicInteger(1)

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

    /** Sends `method` ("pkg.Service.method") with the request; returns the seq used. */
    fun send(method: String, request: Message): Int {
        val s = seq.getAndIncrement()
        pc.send(
            Rpc.Message.newBuilder().setType(Rpc.Message.Type.REQUEST)
                .setRequest(Rpc.Request.newBuilder().setSeq(s).setMethod(method).setPayload(request.toByteString()))
                .build()
        )
        return s
    }

    /** The next response the PC receives (an answer or an event), within the timeout. */
    fun response(timeoutSeconds: Long = 10): Rpc.Response {
        val msg = pc.received.poll(timeoutSeconds, TimeUnit.SECONDS)
        assertNotNull("no reply from the phone", msg)
        assertEquals(Rpc.Message.Type.RESPONSE, msg!!.type)
        return msg.response
    }

    /** Sends a request and returns the payload of its successful answer. */
    fun call(method: String, request: Message): ByteString {
        val s = send(method, request)
        val r = response()
        assertEquals(s, r.seq)
        assertTrue("failed: ${r.error}", r.ok)
        return r.payload
    }

    fun close() = server.stop(Rpc.Closed.Reason.USER_REQUESTED)
}
