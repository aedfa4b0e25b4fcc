package com.taldevo.webphone.permissions.mirroring

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import com.taldevo.common.services.cache.CacheManager
import com.taldevo.display.mirrorprovider.MirrorProviderActivity
import launcher.ForegroundLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The PC's start asks the user for screen capture: the capture permission activity shows the
 * system's request; the grant reaches the requester and is kept, so the next start asks no more.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MirroringPermissionTest {
    private val context = RuntimeEnvironment.getApplication()
    private val launched = mutableListOf<Intent>()
    private val launcher = object : ForegroundLauncher {
        override fun launch(intent: Intent) {
            launched.add(intent)
        }

        override fun hide() = Unit
    }
    private val manager = MirroringPermissionManager(context, launcher, CacheManager.handler(), Looper.getMainLooper())

    private class Result(val success: Boolean, val data: Intent?, val message: String)

    private fun request(): MutableList<Result> {
        val results = mutableListOf<Result>()
        manager.requestScreenCapturePermissions { _, data, success, message -> results.add(Result(success, data, message)) }
        shadowOf(Looper.getMainLooper()).idle()
        return results
    }

    /** The capture permission activity that the request launched, and the system request it shows. */
    private fun answer(resultCode: Int, data: Intent?): Activity {
        val screen = Robolectric.buildActivity(MirrorProviderActivity::class.java, launched.last()).setup().get()
        val systemRequest = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(systemRequest.intent, resultCode, data)
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    @Test
    fun userRefusesThenAllowsTheCaptureAndTheGrantIsKept() {
        var required = 0
        var rejected = 0
        manager.setCallbacks({ required++ }, {}, { rejected++ })

        val refused = request()
        assertTrue(refused.isEmpty())
        answer(Activity.RESULT_CANCELED, null)
        assertFalse(refused.single().success)
        assertNull(refused.single().data)
        assertEquals(1, rejected)

        val allowed = request()
        assertEquals(2, required)
        val screen = answer(Activity.RESULT_OK, Intent().putExtra("projection", 7))
        assertTrue(allowed.single().success)
        assertEquals(7, allowed.single().data!!.getIntExtra("projection", 0))
        assertTrue(screen.isFinishing)

        // The grant is kept for the process: the next start asks the user no more.
        val again = request()
        assertTrue(again.single().success)
        assertEquals(2, launched.size)
        assertEquals(2, required)
    }
}
