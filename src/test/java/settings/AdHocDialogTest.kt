package settings

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.messaging.AdHocDialogRequestIntent
import app.messaging.MessengerPermissionClient
import com.taldevo.webphone.app.mde.adhoc.dialog.AdHocDialogPermissionActivity
import launcher.ForegroundLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A PC feature's runtime permissions asked on the ad-hoc dialog activity, the answer sent back by messenger. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdHocDialogTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun theDialogActivityAsksTheSystemAndReportsTheGrantBack() {
        val launched = mutableListOf<Intent>()
        val client = MessengerPermissionClient(Looper.getMainLooper(), object : ForegroundLauncher {
            override fun launch(intent: Intent) {
                launched.add(intent)
            }

            override fun hide() {}
        }, AdHocDialogRequestIntent(app))
        var result: Int? = null
        client.start()
        client.setResultListener { result = it }
        client.requestPermissions("ContactsAccess", arrayOf(Manifest.permission.READ_CONTACTS))

        val request = launched.single()
        assertEquals(AdHocDialogPermissionActivity::class.java.name, request.component!!.className)
        val activity = Robolectric.buildActivity(AdHocDialogPermissionActivity::class.java, request).setup().get()
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), asked.requestedPermissions.toList())

        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, result)
        assertTrue(activity.isFinishing)
    }
}
