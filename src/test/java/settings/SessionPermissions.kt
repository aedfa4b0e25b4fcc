package settings

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.permission.PermissionChecker
import com.taldevo.common.services.permissions.PermissionManager
import com.taldevo.proto.rpc.services.permissions.Feature
import com.taldevo.webphone.applicationFeatures.FeaturesFactory
import com.taldevo.webphone.permissions.request.PermissionRequestFactory
import dependencies.DefaultSessionDependencies
import org.robolectric.Shadows.shadowOf

/** A PC feature's permissions as the session service builds them, and what their requests start. */
object SessionPermissions {
    private val app: Context get() = ApplicationProvider.getApplicationContext()

    fun of(feature: Feature, looper: Looper = Looper.getMainLooper()): List<PermissionManager.Permission2> =
        DefaultSessionDependencies(app, FeaturesFactory.getFeatures(app), PermissionChecker(app), PermissionRequestFactory(app))
            .create(feature, looper)

    /** Requests the permission; the request reaches the user as an activity or, in the background, a notification. */
    fun request(permission: PermissionManager.Permission2): Intent {
        permission.request { }
        return started()
    }

    /** What a permission launcher started: an activity or, in the background, a notification. */
    fun started(): Intent {
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(app as android.app.Application).nextStartedActivity?.let { return it }
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        return shadowOf(notifications.allNotifications.last().contentIntent).savedIntent
    }
}
