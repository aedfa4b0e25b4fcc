package settings

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.taldevo.common.services.permissions.PermissionManager
import com.taldevo.proto.rpc.services.permissions.Feature
import com.taldevo.webphone.app.mde.adhoc.dialog.AdHocDialogPermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A PC feature's runtime permissions asked on the ad-hoc dialog activity, the answer sent back by messenger. */
@RunWith(RobolectricTestRunner::class)
class AdHocDialogTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun theDialogActivityAsksTheSystemAndReportsTheGrantBack() {
        val contacts = SessionPermissions.of(Feature.Phonebook).single()
        var changed = 0
        contacts.observe { changed++ }
        val request = SessionPermissions.request(contacts)
        assertEquals(AdHocDialogPermissionActivity::class.java.name, request.component!!.className)

        val activity = Robolectric.buildActivity(AdHocDialogPermissionActivity::class.java, request).setup().get()
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, changed)
        assertEquals(PermissionManager.GrantState.Granted, contacts.checkState())
        assertTrue(activity.isFinishing)
    }
}
