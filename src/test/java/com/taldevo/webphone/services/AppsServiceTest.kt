package com.taldevo.webphone.services

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.BitmapFactory
import com.taldevo.diagnostics.apps.AppManager
import com.taldevo.proto.rpc.services.apps.ActivityIdentifier
import com.taldevo.proto.rpc.services.apps.AppIconsRequest
import com.taldevo.proto.rpc.services.apps.AppIconsResponse
import com.taldevo.proto.rpc.services.apps.InstalledPackagesResponse
import com.taldevo.proto.rpc.services.apps.PackageNotificationGetMutedPackagesResponse
import com.taldevo.proto.rpc.services.apps.PackageNotificationSetMuteRequest
import com.taldevo.proto.rpc.services.apps.RunnableAppListResponse
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.common.Image
import com.taldevo.webrtc.apprtc.PcRpcLink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppsServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val link = PcRpcLink()
    private val maps = ComponentName("com.example.maps", "com.example.maps.MainActivity")

    @Before
    fun installMaps() {
        val pm = shadowOf(context.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = maps.packageName
            applicationInfo = ApplicationInfo().apply {
                packageName = maps.packageName
                nonLocalizedLabel = "Maps"
            }
        })
        pm.addActivityIfNotPresent(maps)
        pm.addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        link.register(AppsImpl(context, AppManager, link.looper))
    }

    @After
    fun tearDown() = link.close()

    @Test
    fun pcListsLaunchableAppsWithIconsAndInstalledPackages() {
        val apps = RunnableAppListResponse.parseFrom(
            link.call(1, "apps.Apps.getRunnableAppList", Empty.getDefaultInstance()).payload
        ).appsList
        val app = apps.single { it.aid.`package` == maps.packageName }
        assertEquals(maps.className, app.aid.activity)
        assertEquals("Maps", app.name)

        val icons = AppIconsResponse.parseFrom(
            link.call(
                2, "apps.Apps.getAppIcons",
                AppIconsRequest.newBuilder().addAids(app.aid)
                    .addAids(ActivityIdentifier.newBuilder().setPackage("not.installed").setActivity("A")).build()
            ).payload
        ).aidToIconsList
        val icon = icons.single().value
        assertEquals(Image.MimeType.PNG, icon.type)
        assertNotNull(BitmapFactory.decodeByteArray(icon.data.toByteArray(), 0, icon.data.size()))

        val packages = InstalledPackagesResponse.parseFrom(
            link.call(3, "apps.Apps.getInstalledPackages", Empty.getDefaultInstance()).payload
        ).packagesList
        assertEquals("Maps", packages.single { it.packageName == maps.packageName }.appName)
    }

    @Test
    fun pcMutesAndUnmutesAnAppsNotifications() {
        fun muted() = PackageNotificationGetMutedPackagesResponse.parseFrom(
            link.call(9, "apps.Apps.getPackageNotificationMuted", Empty.getDefaultInstance()).payload
        ).packageNamesList

        assertTrue(muted().isEmpty())
        link.call(1, "apps.Apps.setPackageNotificationMute",
            PackageNotificationSetMuteRequest.newBuilder().setPackageName(maps.packageName).setIsAllowed(false).build())
        assertEquals(listOf(maps.packageName), muted())
        link.call(2, "apps.Apps.setPackageNotificationMute",
            PackageNotificationSetMuteRequest.newBuilder().setPackageName(maps.packageName).setIsAllowed(true).build())
        assertTrue(muted().isEmpty())
    }
}
