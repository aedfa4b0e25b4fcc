package com.taldevo.webphone.services

import android.app.Application
import android.os.HandlerThread
import android.view.MotionEvent
import app.geometry2.Scaler
import app.touch.TouchApiFactory
import app.touch.TouchConfig
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.touch.TouchEvent
import com.taldevo.proto.rpc.services.touch.TouchEventResponse
import com.taldevo.webrtc.apprtc.PcRpcLink
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The PC subscribes to touch data and starts reporting; a touch on the phone's extended screen
 * reaches it in the PC's reference coordinates on its subscription's seq.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TouchServiceTest {

    private val touchThread = HandlerThread("TouchImpl").apply { start() }
    // Reference 1000, screen 500 x 2000, as the extended screen sizes the shared scaler.
    private val scaler = Scaler(1000).apply { setSize(500, 2000) }
    // The parameters RenriTroTestConfig.buildDefaultParams gives the session.
    private val touchApi = TouchApiFactory.create(scaler, TouchConfig(Int.MAX_VALUE, 0))
    private val touch = TouchImpl(touchApi, PcRpcLink.runner("TouchImpl", touchThread))
    private val link = PcRpcLink().also { it.register(touch) }

    @After
    fun tearDown() {
        link.close()
        touchThread.quitSafely()
    }

    @Test
    fun phoneTouchReachesTheSubscribedPc() {
        val started = CountDownLatch(1)
        touch.addListener { started.countDown() }
        assertTrue(started.await(10, TimeUnit.SECONDS))

        link.request(7, "touch.Touch.registerEventOnTouchData", Empty.getDefaultInstance().toByteString())
        link.request(8, "touch.Touch.startReporting", Empty.getDefaultInstance().toByteString())
        assertEquals(8, link.response().seq)

        touchApi.onRawTouch(MotionEvent.obtain(0, 1500, MotionEvent.ACTION_DOWN, 100f, 400f, 0))

        val event = link.response()
        assertEquals(7, event.seq)
        val item = TouchEventResponse.parseFrom(event.payload).touchEventItemsList.single()
        assertEquals(TouchEvent.Type.DOWN, item.type)
        assertEquals(200, item.location.x)
        assertEquals(200, item.location.y)
        assertEquals(1_500_000L, item.timeStamp)
        assertEquals(0L, item.pointerId)
    }
}
