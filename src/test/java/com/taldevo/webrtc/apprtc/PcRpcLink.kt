package com.taldevo.webrtc.apprtc

import RPC.Rpc
import com.taldevo.webphone.services.session.HandlerCoroutineScopes
import com.google.protobuf.ByteString
import android.os.Handler
import android.os.HandlerThread
import com.google.protobuf.Message
import com.google.protobuf.Service
import com.taldevo.proto.packet.Packet
import com.taldevo.webphone.rpc.PeerRpcConnection
import com.taldevo.webphone.rpc.PeerRpcServer
import com.taldevo.webphone.services.RpcCoroutineRunner
import com.taldevo.webphone.services.RpcExceptionHandlerFactory
import com.taldevo.webphone.services.SafeLauncher
import kotlinx.coroutines.android.asCoroutineDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.webrtc.DataChannel
import java.nio.ByteBuffer
import java.util.Collections
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The PC's end of the primary data channel in one JVM: the phone's PeerRpcServer (the dispatcher
 * the session registers services on) and a PC-side PeerRpcConnection joined by a loop channel, so
 * a request goes through packet chunking, the Rpc envelope and the server's method lookup as the
 * PC sends it.
 */
class PcRpcLink {
    /** One end of the loop: what it sends reaches the other end's observer at once. */
    class LoopChannel : DataChannel(0L) {
        var observer: Observer? = null
        lateinit var peer: LoopChannel
        /** The types of the packets this end sent, in order. */
        val packetTypes: MutableList<Packet.Type> = Collections.synchronizedList(mutableListOf())
        override fun registerObserver(observer: Observer) { this.observer = observer }
        override fun unregisterObserver() { observer = null }
        override fun close() {}
        override fun dispose() {}
        override fun send(buffer: Buffer): Boolean {
            val bytes = ByteArray(buffer.data.remaining()).also { buffer.data.get(it) }
            packetTypes += Packet.parseFrom(bytes).type
            peer.observer!!.onMessage(Buffer(ByteBuffer.wrap(bytes), true))
            // Delivered at once, so the sent bytes leave the buffer as a data channel reports it.
            observer?.onBufferedAmountChange(bytes.size.toLong())
            return true
        }
    }

    private class PcConnection : PeerRpcConnection() {
        val received = LinkedBlockingQueue<Rpc.Message>()
        // The PC sends one request at a time and has no send queue waiting on the buffer.
        init { onBufferingChanged = Runnable {} }
        override fun handleIncomingData(data: ByteArray) { received.add(Rpc.Message.parseFrom(data)) }
        fun request(bytes: ByteArray) = sendData(bytes)
    }

    private val server = PeerRpcServer()
    private val pc = PcConnection()

    /** The thread the session gives the General services. */
    val serviceThread = HandlerThread("General").apply { start() }
    val looper get() = serviceThread.looper

    /** The launcher the session gives a service: an RpcCoroutineRunner on the service thread. */
    @JvmOverloads
    fun launcher(tag: String = "PcRpcLink"): SafeLauncher = RpcCoroutineRunner(
        Handler(serviceThread.looper).asCoroutineDispatcher(),
        RpcExceptionHandlerFactory(tag, null)
    )

    val phoneChannel = LoopChannel()
    val pcChannel = LoopChannel()

    init {
        phoneChannel.peer = pcChannel
        pcChannel.peer = phoneChannel
        val phone = PeerRpcConnection()
        phone.setChannel(DataChannelWrapper(phoneChannel, phone.createChannelListener()))
        pc.setChannel(DataChannelWrapper(pcChannel, pc.createChannelListener()))
        server.addConnection(phone)
        server.start()
        awaitConnectionAttached()
    }

    /**
     * The server attaches the connection on its own thread; until then a request is refused with
     * an exception. Probes with a request for no service until the server answers it.
     */
    private fun awaitConnectionAttached() {
        repeat(250) {
            try {
                send(0, "probe.Probe.ping", com.google.protobuf.Empty.getDefaultInstance())
                response()
                return
            } catch (e: RuntimeException) {
                Thread.sleep(20)
            }
        }
    }

    fun register(service: Service) = server.registerService(service)

    fun send(seq: Int, method: String, payload: Message) = request(seq, method, payload.toByteString())

    fun request(seq: Int, method: String, payload: ByteString) {
        pc.request(
            Rpc.Message.newBuilder().setType(Rpc.Message.Type.REQUEST)
                .setRequest(Rpc.Request.newBuilder().setSeq(seq).setMethod(method).setPayload(payload))
                .build().toByteArray()
        )
    }

    /** The PC tells the phone whether it can take more of the service's messages. */
    fun qos(service: String, canReceive: Boolean) = pc.request(
        Rpc.Message.newBuilder().setType(Rpc.Message.Type.QOS)
            .setQos(Rpc.Qos.newBuilder().setService(service)
                .setType(if (canReceive) Rpc.Qos.Type.CAN_RECEIVE else Rpc.Qos.Type.CANNOT_RECEIVE))
            .build().toByteArray()
    )

    /** The next response the PC receives (within 10 s); other messages are passed over. */
    fun response(): Rpc.Response {
        while (true) {
            val msg = pc.received.poll(10, TimeUnit.SECONDS)
            assertNotNull("no reply from the phone", msg)
            if (msg!!.type == Rpc.Message.Type.RESPONSE) return msg.response
        }
    }

    /** Null when nothing arrives within the time. */
    fun responseOrNull(millis: Long): Rpc.Response? = pc.received.poll(millis, TimeUnit.MILLISECONDS)?.response

    /** Sends a request and returns the reply to it. */
    fun call(seq: Int, method: String, payload: Message): Rpc.Response {
        send(seq, method, payload)
        val response = response()
        assertEquals(seq, response.seq)
        return response
    }

    fun close() {
        server.stop(Rpc.Closed.Reason.USER_REQUESTED)
        serviceThread.quitSafely()
    }

    companion object {
        /** A service's runner on the given thread, as RpcServicesProvider builds it. */
        fun runner(name: String, thread: HandlerThread) = RpcCoroutineRunner(
            HandlerCoroutineScopes.fromLooper(thread.looper), RpcExceptionHandlerFactory(name, null)
        )
    }
}
