package com.taldevo.webphone.services

import android.app.Application
import android.content.Intent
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
import org.robolectric.shadows.ShadowMediaCodecList

/**
 * The phone as the PC's extended display: the PC offers a size and starts the display, the phone
 * opens the extended screen, and the PC hears when the screen is paused and resumed.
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
        val scaler = Scaler(1440 * 1440)
        // The permission request launcher's foreground path: the activity is started directly.
        val launcher = object : ForegroundLauncher {
            override fun launch(intent: Intent) = context.startActivity(intent)
            override fun hide() = Unit
        }
        val renderer = ExtendedScreenFactory.createController(
            context,
            GuardedAnalyticsReporter(context, "token"),
            TouchApiFactory.create(scaler, RenriTroTestConfig(TestConfig(context)).buildDefaultParams()),
            scaler,
            launcher,
            DisplayConfigBuilder(TestConfig(context)).build(),
        ) {}
        val rendererEvents = object : RendererEvents {
            override fun onRenderStart(renderer: org.webrtc.SurfaceViewRenderer?, callback: com.taldevo.webrtc.CallContext.FirstFrameCallback) = Unit
            override fun onFrameResized(renderer: org.webrtc.SurfaceViewRenderer?, callback: com.taldevo.webrtc.CallContext.FirstFrameCallback) = Unit
        }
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
}
