package com.taldevo.webphone.services

import android.app.Application
import android.graphics.Bitmap
import android.os.HandlerThread
import androidx.test.core.app.ApplicationProvider
import app.cursor.CursorServiceApi
import app.geometry2.Point2
import app.geometry2.Scaler
import com.google.protobuf.ByteString
import com.taldevo.extended_screen.ScreenRenderer
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.cursor.Cursor
import com.taldevo.proto.rpc.services.cursor.MoveRequest
import com.taldevo.proto.rpc.services.cursor.Point
import com.taldevo.proto.rpc.services.cursor.SetCursorRequest
import com.taldevo.proto.rpc.services.cursor.Size
import com.taldevo.webrtc.apprtc.PcRpcLink
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The PC sets its cursor image and moves it; the phone's cursor service draws the image on the
 * extended screen's renderer at the scaled position, less the hotspot.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CursorServiceTest {

    private val general = HandlerThread("General").apply { start() }
    /** What the renderer is asked: "draw" with point, bitmap and mono, or "hide". */
    private val renderer = LinkedBlockingQueue<List<Any?>>()
    private val screenRenderer = Proxy.newProxyInstance(
        ScreenRenderer::class.java.classLoader, arrayOf(ScreenRenderer::class.java)
    ) { _, method, args ->
        when (method.name) {
            "onLocationChanged" -> renderer.add(listOf("draw") + args.toList())
            "onReady" -> renderer.add(listOf("hide"))
        }
        null
    } as ScreenRenderer
    // Reference 1000, screen 500 x 2000: x halves, y doubles.
    private val scaler = Scaler(1000).apply { setSize(500, 2000) }
    private val link = PcRpcLink().also {
        it.register(
            CursorServiceImpl(
                CursorServiceApi(ApplicationProvider.getApplicationContext(), scaler, screenRenderer),
                PcRpcLink.runner("CursorServiceImpl", general)
            )
        )
    }

    @After
    fun tearDown() {
        link.close()
        general.quitSafely()
    }

    @Test
    fun pcCursorIsDrawnAtTheScaledPositionAndHidden() {
        val pixels = ByteArray(2 * 3 * 4) { 0x7f }
        link.request(
            1, "cursor.CursorService.setCursor",
            SetCursorRequest.newBuilder().setIdentifier("arrow").setCursor(
                Cursor.newBuilder()
                    .setHotspot(Point.newBuilder().setX(1).setY(2))
                    .setSize(Size.newBuilder().setWidth(2).setHeight(3))
                    .setMask(true)
                    .setBitmapData(ByteString.copyFrom(pixels))
            ).build().toByteString()
        )
        val reply = link.response()
        assertEquals(1, reply.seq)
        assertTrue(reply.ok)

        link.request(
            2, "cursor.CursorService.move",
            MoveRequest.newBuilder().setLocation(Point.newBuilder().setX(400).setY(300)).build().toByteString()
        )
        val draw = renderer.poll(10, TimeUnit.SECONDS)!!
        assertEquals("draw", draw[0])
        assertEquals(Point2(199, 598), draw[1])
        val bitmap = draw[2] as Bitmap
        assertEquals(2, bitmap.width)
        assertEquals(3, bitmap.height)
        assertEquals(true, draw[3])

        link.request(3, "cursor.CursorService.hide", Empty.getDefaultInstance().toByteString())
        assertEquals(listOf("hide"), renderer.poll(10, TimeUnit.SECONDS))
    }
}
