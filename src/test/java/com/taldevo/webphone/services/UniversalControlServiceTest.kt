package com.taldevo.webphone.services

import android.app.Application
import android.content.Context
import android.os.HandlerThread
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.universal_control.Edge
import com.taldevo.proto.rpc.services.universal_control.Layout
import com.taldevo.proto.rpc.services.universal_control.MouseLeaveEvent
import com.taldevo.proto.rpc.services.universal_control.StopEvent
import com.taldevo.proto.rpc.services.universal_control.StopReason
import android.provider.Settings
import com.taldevo.universal_control.SystemSettingObserver
import com.taldevo.universal_control.UniversalControlApi
import com.taldevo.universal_control.UniversalControlEventBus
import com.taldevo.universal_control.view.CursorDetectionAreaFactory
import com.taldevo.webrtc.apprtc.PcRpcLink
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/**
 * Universal control as the session builds it: the PC hands its mouse to the phone at the right
 * edge, the mouse leaves through that edge (reported with its position along the edge), and a stop
 * on the phone hands control back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UniversalControlServiceTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val general = HandlerThread("General").apply { start() }
    private val service = UniversalControlImpl(
        UniversalControlApi(
            CursorDetectionAreaFactory(context, false),
            // As ControlSettings.outOfFocusSetting builds it (not a Samsung phone here).
            SystemSettingObserver(
                context, Settings.System.getUriFor("multi_control_out_of_focus"), "multi_control_out_of_focus",
                SystemSettingObserver.SettingType.SYSTEM, { it == "1" }, precondition = { false }
            ),
            UniversalControlEventBus
        ),
        PcRpcLink.runner("UniversalControlImpl", general)
    )
    private val link = PcRpcLink().also { it.register(service) }

    @After
    fun tearDown() {
        link.close()
        general.quitSafely()
    }

    private fun hover(view: View, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(now, now, MotionEvent.ACTION_HOVER_MOVE, x, y, 0)
        event.setLocation(x, y)
        view.dispatchGenericMotionEvent(event)
    }

    @Test
    fun mouseHandedToThePhoneLeavesThroughItsEdgeAndIsTakenBack() {
        val started = CountDownLatch(1)
        service.addListener { started.countDown() }
        assertTrue(started.await(10, TimeUnit.SECONDS))

        link.request(3, "universal_control.UniversalControl.registerEventOnMouseLeave", Empty.getDefaultInstance().toByteString())
        link.request(4, "universal_control.UniversalControl.registerEventOnStop", Empty.getDefaultInstance().toByteString())
        link.request(5, "universal_control.UniversalControl.startControl", Layout.newBuilder().setEdge(Edge.RIGHT).build().toByteString())
        assertEquals(5, link.response().seq)

        // The detection strip along the right edge is shown as an overlay window.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(context.getSystemService(Context.WINDOW_SERVICE))
        var strip: View? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            strip = windows.views.firstOrNull()
            if (strip != null) break
            Thread.sleep(50)
        }
        assertNotNull("no detection strip", strip)
        assertNotNull("the strip is not in a window", strip!!.windowToken)

        // The mouse moves further right inside the strip: it leaves the screen at that height.
        val height = context.resources.displayMetrics.heightPixels.toFloat()
        hover(strip, 10f, height / 2)
        hover(strip, 20f, height / 2)
        val leave = link.response()
        assertEquals(3, leave.seq)
        assertEquals(0.5, MouseLeaveEvent.parseFrom(leave.payload).relativeCoordinate, 0.01)

        // Control is stopped on the phone's own UI.
        UniversalControlEventBus.events.publish(UniversalControlEventBus.UniversalControlEvent.LocalStopRequested)
        val stop = link.response()
        assertEquals(4, stop.seq)
        assertEquals(StopReason.UI, StopEvent.parseFrom(stop.payload).reason)

        // The PC takes its mouse back: the strip goes.
        assertTrue(link.call(6, "universal_control.UniversalControl.stopControl", Empty.getDefaultInstance()).ok)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (windows.views.isEmpty()) break
            Thread.sleep(50)
        }
        assertTrue(windows.views.isEmpty())
    }
}
