package com.taldevo.webphone.services

import android.app.Application
import com.taldevo.webrtc.apprtc.PcRpcLink
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.policy.FileInfo
import com.taldevo.proto.rpc.services.policy.ResponseEvent
import com.taldevo.proto.rpc.services.policy.SendFilesEvent
import com.taldevo.proto.rpc.services.policy.SendScreenEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import transfer.requests.RequestFileInfo
import transfer.requests.RequestStateHolder
import transfer.requests.RequestStateHolder.RequestState
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PolicyServiceTest {
    private val link = PcRpcLink()
    private val policy = PolicyImpl(RequestStateHolder, link.looper).also { link.register(it) }

    @After
    fun tearDown() {
        policy.stop()
        link.close()
    }

    /** Waits until the service runs, then the phone's UI hears the request states in [onPhone]. */
    private fun phoneHearsStatesOnceStarted(onPhone: LinkedBlockingQueue<RequestState>): Job {
        val started = CountDownLatch(1)
        policy.addListener { started.countDown() }
        assertTrue(started.await(5, TimeUnit.SECONDS))
        val job = RequestStateHolder.states.subscribe(Dispatchers.IO) { onPhone.add(it) }
        Thread.sleep(200)
        return job
    }

    @Test
    fun pcFileOfferReachesThePhoneAndPhoneOfferReachesThePc() {
        val onPhone = LinkedBlockingQueue<RequestState>()
        val job = phoneHearsStatesOnceStarted(onPhone)
        val offer = SendFilesEvent.newBuilder().setId("r1").setName("PC")
            .addFiles(FileInfo.newBuilder().setFileName("a.jpg").setMimeType("image/jpeg").setSize(42)).build()
        assertTrue(link.call(1, "policy.Policy.sendFiles", offer).ok)
        assertEquals(
            RequestState.Loaded("r1", "PC", listOf(RequestFileInfo("a.jpg", "image/jpeg", 42))),
            onPhone.poll(5, TimeUnit.SECONDS)
        )
        job.cancel()

        // The PC subscribes; the phone UI then offers files (the bus has no replay, so offer again
        // until the subscription is live).
        link.send(2, "policy.Policy.registerEventOnSendFiles", Empty.getDefaultInstance())
        var event: SendFilesEvent? = null
        for (i in 0 until 25) {
            RequestStateHolder.states.publish(
                RequestState.Sent("p1", "Phone", listOf(RequestFileInfo("b.pdf", "application/pdf", 7)))
            )
            val response = link.responseOrNull(200) ?: continue
            assertEquals(2, response.seq)
            event = SendFilesEvent.parseFrom(response.payload)
            break
        }
        assertNotNull(event)
        assertEquals("p1", event!!.id)
        assertEquals("b.pdf", event.filesList.single().fileName)
        assertEquals(7, event.filesList.single().size)
    }

    @Test
    fun pcAsksToSendItsScreenAndHearsThePhonesAnswer() {
        val onPhone = LinkedBlockingQueue<RequestState>()
        val job = phoneHearsStatesOnceStarted(onPhone)
        assertTrue(link.call(1, "policy.Policy.sendScreen", SendScreenEvent.newBuilder().setId("s1").build()).ok)
        assertEquals(RequestState.Idle("s1"), onPhone.poll(5, TimeUnit.SECONDS))
        // The PC answers the phone's file offer.
        assertTrue(link.call(2, "policy.Policy.response", ResponseEvent.newBuilder().setId("p1").setAccepted(true).build()).ok)
        assertEquals(RequestState.Finished("p1", true), onPhone.poll(5, TimeUnit.SECONDS))
        job.cancel()

        // The phone answers the PC's screen request (the bus has no replay: answer until heard).
        link.send(3, "policy.Policy.registerEventOnResponse", Empty.getDefaultInstance())
        var answer: ResponseEvent? = null
        for (i in 0 until 25) {
            RequestStateHolder.states.publish(RequestState.Cancelled("s1", true))
            val response = link.responseOrNull(200) ?: continue
            assertEquals(3, response.seq)
            answer = ResponseEvent.parseFrom(response.payload)
            break
        }
        assertEquals("s1", answer!!.id)
        assertTrue(answer.accepted)
    }
}
