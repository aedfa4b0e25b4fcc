package appstart

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import com.taldevo.webphone.app.mde.utils.app_update_launcher.AppUpdateLauncherProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateLauncherTest {
    @Test
    fun withoutThePlayStoreTheUpdateOpensAStoreChoice() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val activity = controller.get()
        val launcher = AppUpdateLauncherProvider.create(activity)
        controller.start().resume()

        launcher.launch()
        var started: Intent? = null
        val app = shadowOf(activity.application)
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            started = app.nextStartedActivity
            if (started != null) break
        }
        assertNotNull(started)
        assertEquals(Intent.ACTION_CHOOSER, started!!.action)
        val target = started.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("market://details?id=" + activity.packageName, target.dataString)
    }
}
