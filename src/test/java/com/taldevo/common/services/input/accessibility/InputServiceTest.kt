package com.taldevo.common.services.input.accessibility

import android.accessibilityservice.AccessibilityService
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.taldevo.common.services.permissions.PermissionManager
import com.taldevo.proto.rpc.services.mirroring.MouseRequest
import com.taldevo.proto.rpc.services.mirroring.TouchRequest
import com.taldevo.webphone.permissions.AccessibilityPermission
import com.taldevo.webphone.services.mirroring.controllers.AccessibilityInputController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The user enables the app's accessibility service (the accessibility permission becomes granted);
 * the PC's touch and mouse input, as the mirroring input controller gets it, is injected through
 * that service as gestures and a Back action.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InputServiceTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    private fun touch(type: TouchRequest.Type, x: Int, y: Int) =
        TouchRequest.newBuilder().setType(type).setPointer(0).setX(x).setY(y).build()

    @Test
    fun pcInputReachesTheEnabledInputService() {
        // The system binds accessibility services declared for this action.
        val declared = context.packageManager.queryIntentServices(
            Intent("android.accessibilityservice.AccessibilityService").setPackage(context.packageName), 0
        )
        assertEquals(InputService::class.java.name, declared.single().serviceInfo.name)

        val permission = AccessibilityPermission(context, "accessibility", PermissionManager.Requirement.Mandatory, Looper.getMainLooper())
        assertEquals(PermissionManager.GrantState.NotGranted, permission.checkState())

        // The user enables the service: the system connects it.
        val controller = Robolectric.buildService(InputService::class.java).create()
        val service = controller.get()
        InputService::class.java.getDeclaredMethod("onServiceConnected").apply { isAccessible = true }.invoke(service)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PermissionManager.GrantState.Granted, permission.checkState())

        val input = AccessibilityInputController(context)
        input.start()
        input.onTouch(touch(TouchRequest.Type.DOWN, 100, 200))
        input.onTouch(touch(TouchRequest.Type.MOVE, 100, 400))
        input.onTouch(touch(TouchRequest.Type.UP, 100, 600))
        input.onMouse(
            MouseRequest.newBuilder().setType(MouseRequest.Type.UP).setButton(MouseRequest.Button.RIGHT).build()
        )

        val gestures = shadowOf(service).gesturesDispatched.map { it.description().getStroke(0) }
        assertEquals(3, gestures.size)
        assertTrue(gestures[0].willContinue())
        assertTrue(gestures[1].willContinue())
        assertFalse(gestures[2].willContinue())
        assertEquals(listOf(AccessibilityService.GLOBAL_ACTION_BACK), shadowOf(service).globalActionsPerformed)

        input.stop()
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PermissionManager.GrantState.NotGranted, permission.checkState())
        permission.release()
    }
}
