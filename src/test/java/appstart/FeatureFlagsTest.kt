package appstart

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.taldevo.webphone.applicationFeatures.FeaturesFactory
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureFlagsTest {
    @Test
    fun flagsComeFromTheNumberedResourcesAndTheDeviceSource() {
        val context: Application = ApplicationProvider.getApplicationContext()
        // ResourceFeatureDataSource reads each flag by its fixed resource number.
        assertTrue(context.resources.getBoolean(2131034146))
        val features = FeaturesFactory.getFeatures(context)
        assertTrue(features.isMultiAccountEnabled())
        assertTrue(features.isBleEnabled())
        assertFalse(features.isOverlayPermissionToStartActivityRequired())
        // hotspot needs both the resource and the device source (API 30+; the tests run on 35).
        assertTrue(features.isHotspotEnabled())
    }
}
