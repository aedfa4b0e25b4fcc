package com.taldevo.webphone.services

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.os.Looper
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import app.cursor.CursorServiceApi
import app.geometry2.Point2
import com.google.protobuf.ByteString
import com.taldevo.proto.rpc.services.cursor.Cursor
import com.taldevo.proto.rpc.services.cursor.MoveRequest
import com.taldevo.proto.rpc.services.cursor.Point
import com.taldevo.proto.rpc.services.cursor.SetCursorRequest
import com.taldevo.proto.rpc.services.extended_screen.FpsResponse
import com.taldevo.proto.rpc.services.touch.TouchEvent
import com.taldevo.proto.rpc.services.touch.TouchEventResponse
import com.taldevo.webphone.R
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSurfaceView
import org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import app.geometry2.Scaler
import app.renritro.test.RenriTroTestConfig
import app.touch.TouchApiFactory
import com.taldevo.extended_screen.ExtendedScreenActivity
import com.taldevo.extended_screen.ExtendedScreenFactory
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.extended_screen.Command
import com.taldevo.proto.rpc.services.extended_screen.CommandIssuer
import com.taldevo.proto.rpc.services.extended_screen.Offer
import com.taldevo.proto.rpc.services.extended_screen.Size
import com.taldevo.proto.rpc.services.cursor.Size as CursorSize
import com.taldevo.proto.rpc.services.extended_screen.StartCondition
import com.taldevo.proto.rpc.services.extended_screen.StartResponse
import com.taldevo.report.analytics.GuardedAnalyticsReporter
import com.taldevo.webphone.renriTro.logic.TestConfig
import com.taldevo.webrtc.RendererEvents
import com.taldevo.webrtc.apprtc.PcRpcLink
import displayconfig.DisplayConfigBuilder
import launcher.ForegroundLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList

/**
 * The phone as the PC's extended display: the PC offers a size and starts the display, the phone
 * opens the extended screen, and the PC hears when the screen is paused, resumed and stopped; the
 * PC's cursor is drawn on that screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExtendedScreenServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val link = PcRpcLink()

    init {
        // The phone's AVC decoder, whose capabilities the resolution finder reads.
        val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080)
        val level = MediaCodecInfo.CodecProfileLevel().apply {
            profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh
            level = MediaCodecInfo.CodecProfileLevel.AVCLevel51
        }
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName("avc.decoder").setIsEncoder(false).setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format)
                    .setIsEncoder(false).setProfileLevels(arrayOf(level))
                    .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible))
                    .build()
            ).build()
        )
    }

    // The scaler that the session shares between the renderer, the cursor and touch.
    private val scaler = Scaler(1440 * 1440)
    // The permission request launcher's foreground path: the activity is started directly.
    private val launcher = object : ForegroundLauncher {
        override fun launch(intent: Intent) = context.startActivity(intent)
        override fun hide() = Unit
    }
    private val touchApi = TouchApiFactory.create(scaler, RenriTroTestConfig(TestConfig(context)).buildDefaultParams())
    private val renderer = ExtendedScreenFactory.createController(
        context,
        GuardedAnalyticsReporter(context, "token"),
        touchApi,
        scaler,
        launcher,
        DisplayConfigBuilder(TestConfig(context)).build(),
    ) {}
    private val rendererEvents = object : RendererEvents {
        override fun onRenderStart(renderer: org.webrtc.SurfaceViewRenderer?, callback: com.taldevo.webrtc.CallContext.FirstFrameCallback) = Unit
        override fun onFrameResized(renderer: org.webrtc.SurfaceViewRenderer?, callback: com.taldevo.webrtc.CallContext.FirstFrameCallback) = Unit
    }

    init {
        link.register(ExtendedScreenImpl(renderer, rendererEvents, link.launcher()))
    }

    @After
    fun tearDown() = link.close()

    @Test
    fun pcStartsTheDisplayAndHearsPauseAndResume() {
        link.send(1, "extended_screen.ExtendedScreen.registerEventOnCommandIssued", Empty.getDefaultInstance())
        val offer = Offer.newBuilder().setSize(Size.newBuilder().setWidth(1920).setHeight(1080)).build()
        val offered = Offer.parseFrom(link.call(2, "extended_screen.ExtendedScreen.offerDisplaySize", offer).payload).size
        assertTrue(offered.width in 1..1920 && offered.height in 1..1080)
        assertEquals(0, offered.width % 8)

        val started = StartResponse.parseFrom(link.call(3, "extended_screen.ExtendedScreen.startDisplay", Empty.getDefaultInstance()).payload)
        assertEquals(StartCondition.RUNNING, started.condition)
        val intent = shadowOf(context).nextStartedActivity
        assertEquals(ExtendedScreenActivity::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(ExtendedScreenActivity::class.java, intent).setup()
        assertEquals(Command.RESUME, CommandIssuer.parseFrom(link.response().payload).command)
        screen.pause()
        val paused = link.response()
        assertEquals(1, paused.seq)
        assertEquals(Command.PAUSE, CommandIssuer.parseFrom(paused.payload).command)
    }

    @Test
    fun pcSizesTheDisplayReadsItsFpsAndEndsIt() {
        link.send(1, "extended_screen.ExtendedScreen.registerEventOnCommandIssued", Empty.getDefaultInstance())
        val offer = Offer.newBuilder().setSize(Size.newBuilder().setWidth(1280).setHeight(720)).build()
        val offered = Offer.parseFrom(link.call(2, "extended_screen.ExtendedScreen.offerDisplaySize", offer).payload).size
        assertTrue(link.call(3, "extended_screen.ExtendedScreen.setDisplaySize", offered).ok)
        // The rate of the mode chosen for the offered size, in 30 fps steps.
        val fps = FpsResponse.parseFrom(link.call(4, "extended_screen.ExtendedScreen.getDisplayFps", Empty.getDefaultInstance()).payload).fps
        assertTrue("fps $fps", fps == 30 || fps == 60)

        link.call(5, "extended_screen.ExtendedScreen.startDisplay", Empty.getDefaultInstance())
        val screen = Robolectric.buildActivity(ExtendedScreenActivity::class.java, shadowOf(context).nextStartedActivity).setup()
        assertEquals(Command.RESUME, CommandIssuer.parseFrom(link.response().payload).command)

        // The PC ends the display: the screen closes and the PC hears it stop.
        assertTrue(link.call(6, "extended_screen.ExtendedScreen.endDisplay", Empty.getDefaultInstance()).ok)
        assertTrue(screen.get().isFinishing)
        screen.pause().stop()
        assertEquals(Command.PAUSE, CommandIssuer.parseFrom(link.response().payload).command)
        assertEquals(Command.STOP, CommandIssuer.parseFrom(link.response().payload).command)
    }

    /** The phone's codecs: counts the codecs opened and released. */
    @Implements(MediaCodec::class)
    class ShadowCountedCodec : ShadowMediaCodec() {
        @Implementation
        override fun __constructor__(name: String, nameIsType: Boolean, encoder: Boolean) {
            opened++
            super.__constructor__(name, nameIsType, encoder)
        }

        @Implementation
        protected fun native_release() {
            released++
        }

        companion object {
            var opened = 0
            var released = 0
        }
    }

    @Test
    @Config(shadows = [ShadowCountedCodec::class])
    fun decoderWhoseCapabilitiesSizeTheDisplayIsReleased() {
        // The controller (built with the test) opened the AVC decoder to read its capabilities.
        assertEquals(1 to 1, ShadowCountedCodec.opened to ShadowCountedCodec.released)
    }

    /** The cursor surface's canvas: records where the cursor image is drawn. */
    @Implements(SurfaceView::class)
    class ShadowCursorSurface : ShadowSurfaceView() {
        val drawn = LinkedBlockingQueue<Point2<Int>>()
        private val canvas = object : Canvas() {
            override fun drawColor(color: Int, mode: PorterDuff.Mode) = Unit
            override fun drawBitmap(bitmap: Bitmap, left: Float, top: Float, paint: Paint?) {
                drawn.add(Point2(left.toInt(), top.toInt()))
            }
        }
        private val surfaceHolder = object : FakeSurfaceHolder() {
            override fun lockCanvas() = canvas
        }

        @Implementation
        override fun getHolder(): SurfaceHolder = surfaceHolder
    }

    @Test
    @Config(shadows = [ShadowCursorSurface::class])
    fun pcCursorIsDrawnOnTheExtendedScreenWhereItMoves() {
        // The cursor service draws through the extended screen's renderer, as the session joins them.
        link.register(CursorServiceImpl(CursorServiceApi(context, scaler, renderer), link.launcher("CursorServiceImpl")))
        link.call(1, "extended_screen.ExtendedScreen.startDisplay", Empty.getDefaultInstance())
        val screen = Robolectric.buildActivity(ExtendedScreenActivity::class.java, shadowOf(context).nextStartedActivity).setup().get()
        val surface = screen.requireViewById<SurfaceView>(R.id.cursorView)
        val drawn = Shadow.extract<ShadowCursorSurface>(surface).drawn
        assertTrue(surface.width > 8 && surface.height > 8)

        val cursor = Cursor.newBuilder().setHotspot(Point.newBuilder().setX(1).setY(2))
            .setSize(CursorSize.newBuilder().setWidth(2).setHeight(3)).setBitmapData(ByteString.copyFrom(ByteArray(24)))
        assertTrue(link.call(2, "cursor.CursorService.setCursor", SetCursorRequest.newBuilder().setCursor(cursor).build()).ok)
        // Positions are in the reference size; the screen's laid-out size scales them.
        for ((seq, part) in listOf(3 to 2, 4 to 4)) {
            val move = Point.newBuilder().setX(1440 * 1440 / part).setY(1440 * 1440 / part)
            link.send(seq, "cursor.CursorService.move", MoveRequest.newBuilder().setLocation(move).build())
            var point: Point2<Int>? = null
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idle()
                point = drawn.poll(50, TimeUnit.MILLISECONDS)
                if (point != null) break
            }
            assertEquals(surface.width / part - 1.0, point!!.x.toDouble(), 1.0)
            assertEquals(surface.height / part - 2.0, point.y.toDouble(), 1.0)
        }
    }

    @Test
    fun touchOnTheExtendedScreenReachesThePc() {
        val touch = TouchImpl(touchApi, link.launcher("TouchImpl"))
        link.register(touch)
        touch.addListener {}
        link.send(7, "touch.Touch.registerEventOnTouchData", Empty.getDefaultInstance())
        assertTrue(link.call(8, "touch.Touch.startReporting", Empty.getDefaultInstance()).ok)
        link.call(1, "extended_screen.ExtendedScreen.startDisplay", Empty.getDefaultInstance())
        val screen = Robolectric.buildActivity(ExtendedScreenActivity::class.java, shadowOf(context).nextStartedActivity).setup().get()

        screen.dispatchTouchEvent(MotionEvent.obtain(0, 1500, MotionEvent.ACTION_DOWN, 100f, 400f, 0))
        val event = link.response()
        assertEquals(7, event.seq)
        assertEquals(TouchEvent.Type.DOWN, TouchEventResponse.parseFrom(event.payload).touchEventItemsList.single().type)
    }
}
