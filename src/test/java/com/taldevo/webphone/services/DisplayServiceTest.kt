package com.taldevo.webphone.services

import android.app.Application
import com.taldevo.webrtc.apprtc.PcRpcLink
import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import com.taldevo.display.DisplayProvider
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.common.Rotation
import com.taldevo.proto.rpc.services.display.DisplayLockedResponse
import com.taldevo.proto.rpc.services.display.DisplayOnResponse
import com.taldevo.proto.rpc.services.display.DisplayParamsResponse
import com.taldevo.proto.rpc.services.display.RotationResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-xhdpi")
class DisplayServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val link = PcRpcLink().apply {
        register(DisplayImpl(DisplayProvider.getDisplayApi(context), launcher()))
    }

    @After
    fun tearDown() = link.close()

    @Test
    fun pcReadsDisplaySizeRotationAndState() {
        val real = Point()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(real)

        val params = DisplayParamsResponse.parseFrom(
            link.call(1, "display.Display.getDisplayParams", Empty.getDefaultInstance()).payload
        )
        assertEquals(real.x, params.width)
        assertEquals(real.y, params.height)
        assertEquals(2.0, params.scale, 0.001)

        val rotation = RotationResponse.parseFrom(
            link.call(2, "display.Display.getRotation", Empty.getDefaultInstance()).payload
        )
        assertEquals(Rotation.DEFAULT, rotation.viewRotation)

        assertTrue(DisplayOnResponse.parseFrom(link.call(3, "display.Display.isDisplayOn", Empty.getDefaultInstance()).payload).displayOn)
        assertFalse(DisplayLockedResponse.parseFrom(link.call(4, "display.Display.isDisplayLocked", Empty.getDefaultInstance()).payload).displayLocked)
    }
}
