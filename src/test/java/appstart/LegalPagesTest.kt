package appstart

import android.app.Application
import android.content.Intent
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.taldevo.webphone.R
import com.taldevo.webphone.eula.EulaActivity
import com.taldevo.webphone.eula.EulaUrls
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LegalPagesTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    private fun loadedUrl(intent: Intent): String {
        val activity = Robolectric.buildActivity(EulaActivity::class.java, intent).setup().get()
        return shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
    }

    @Test
    fun legalLinksPointAtTheWebHostAndTheViewerFallsBackToTheBundledAgreement() {
        val urls = EulaUrls(context)
        assertEquals("https://webhost.example/api/viewer/redirect/privacy", urls.getPrivacyUrl())
        assertEquals("https://webhost.example/api/viewer/redirect/terms", urls.getTermsUrl())
        assertEquals("https://webhost.example/api/viewer/redirect/evaluationLicense", urls.getEvaluationLicenseUrl())

        // The welcome page's links open in the viewer: ui.LaunchTest.
        // Without a URL the viewer shows the agreement bundled with the app.
        assertEquals("file:///android_asset/eula.html", loadedUrl(Intent(context, EulaActivity::class.java)))
    }
}
