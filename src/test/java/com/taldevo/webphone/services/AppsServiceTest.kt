package com.taldevo.webphone.services

import android.Manifest
import android.app.AppOpsManager
import android.app.Application
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PermissionInfo
import android.graphics.BitmapFactory
import android.os.Process
import com.taldevo.diagnostics.apps.AppManager
import com.taldevo.proto.rpc.services.apps.ActivityIdentifier
import com.taldevo.proto.rpc.services.apps.AppDataRequest
import com.taldevo.proto.rpc.services.apps.AppDataResponse
import com.taldevo.proto.rpc.services.apps.AppExtraDataRequest
import com.taldevo.proto.rpc.services.apps.AppExtraDataResponse
import com.taldevo.proto.rpc.services.apps.AppIconsRequest
import com.taldevo.proto.rpc.services.apps.AppStartRequest
import com.taldevo.proto.rpc.services.apps.AppUninstallRequest
import com.taldevo.proto.rpc.services.apps.AppIconsResponse
import com.taldevo.proto.rpc.services.apps.InstalledPackagesResponse
import com.taldevo.proto.rpc.services.apps.PackageNotificationGetMutedPackagesResponse
import com.taldevo.proto.rpc.services.apps.PackageNotificationSetMuteRequest
import com.taldevo.proto.rpc.services.apps.RunnableAppListResponse
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.common.Image
import com.taldevo.utils.DateUtils
import com.taldevo.webrtc.apprtc.PcRpcLink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowUsageStatsManager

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
            requestedPermissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.INTERNET)
            requestedPermissionsFlags = intArrayOf(PackageInfo.REQUESTED_PERMISSION_GRANTED, PackageInfo.REQUESTED_PERMISSION_GRANTED)
            applicationInfo = ApplicationInfo().apply {
                packageName = maps.packageName
                nonLocalizedLabel = "Maps"
            }
        })
        pm.addPermissionInfo(PermissionInfo().apply { name = Manifest.permission.CAMERA; protectionLevel = PermissionInfo.PROTECTION_DANGEROUS })
        pm.addPermissionInfo(PermissionInfo().apply { name = Manifest.permission.INTERNET; protectionLevel = PermissionInfo.PROTECTION_NORMAL })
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

    @Test
    fun pcLaunchesAndUninstallsAnApp() {
        // An intent nothing resolves fails as on a device.
        shadowOf(context).checkActivities(true)
        val aid = ActivityIdentifier.newBuilder().setPackage(maps.packageName).setActivity(maps.className)
        assertTrue(link.call(1, "apps.Apps.startApp", AppStartRequest.newBuilder().setAid(aid).build()).ok)
        assertEquals(maps, shadowOf(context).nextStartedActivity.component)

        val missing = ActivityIdentifier.newBuilder().setPackage("not.installed").setActivity("A")
        assertFalse(link.call(2, "apps.Apps.startApp", AppStartRequest.newBuilder().setAid(missing).build()).ok)

        // The system's uninstall prompt handles ACTION_DELETE.
        val uninstaller = ComponentName("com.android.packageinstaller", "com.android.packageinstaller.UninstallerActivity")
        shadowOf(context.packageManager).addActivityIfNotPresent(uninstaller)
        shadowOf(context.packageManager).addIntentFilterForActivity(
            uninstaller, IntentFilter(Intent.ACTION_DELETE).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("package") }
        )
        // Without REQUEST_DELETE_PACKAGES the PC gets one error reply; the next call gets its own.
        val refused = link.call(3, "apps.Apps.uninstallApp", AppUninstallRequest.newBuilder().setPackageName(maps.packageName).build())
        assertFalse(refused.ok)
        shadowOf(context).grantPermissions(Manifest.permission.REQUEST_DELETE_PACKAGES)
        val uninstall = link.call(4, "apps.Apps.uninstallApp", AppUninstallRequest.newBuilder().setPackageName(maps.packageName).build())
        assertTrue(uninstall.error, uninstall.ok)
        val prompt = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, prompt.action)
        assertEquals("package:${maps.packageName}", prompt.dataString)
    }

    /** Maps was in the foreground from an hour ago until half an hour ago. */
    private fun mapsUsedHalfAnHour(now: Long) {
        val usage = shadowOf(context.getSystemService(UsageStatsManager::class.java))
        for ((type, time) in listOf(UsageEvents.Event.ACTIVITY_RESUMED to now - 3_600_000, UsageEvents.Event.ACTIVITY_PAUSED to now - 1_800_000)) {
            usage.addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent()
                .setPackage(maps.packageName).setClass(maps.className).setEventType(type).setTimeStamp(time).build())
        }
    }

    @Test
    fun pcReadsAnAppsLastUseAndDangerousPermissions() {
        val now = System.currentTimeMillis()
        mapsUsedHalfAnHour(now)
        val data = AppDataResponse.parseFrom(
            link.call(1, "apps.Apps.getAppData", AppDataRequest.newBuilder().addPackageNames(maps.packageName).build()).payload
        ).aidToAppDataList.single()
        assertEquals(maps.packageName, data.key)
        assertEquals(now - 1_800_000, data.value.lastUsage)
        assertEquals(listOf(Manifest.permission.CAMERA), data.value.permissionsList)
        assertFalse(data.value.isSystem)
    }

    @Test
    fun pcReadsAnAppsDailyTrafficAndForegroundTime() {
        // The user has given the app usage access.
        shadowOf(context.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
        mapsUsedHalfAnHour(System.currentTimeMillis())
        val extra = AppExtraDataResponse.parseFrom(
            link.call(1, "apps.Apps.getAppExtraData", AppExtraDataRequest.newBuilder().setPackageName(maps.packageName).build()).payload
        )
        // Nine days, oldest first, for Wi-Fi and for mobile data.
        val days = (8 downTo 0).map { DateUtils.formatDate(DateUtils.getMillisDaysAgo(it)) }
        assertEquals(days, extra.wifiInfoList.map { it.key })
        assertEquals(days, extra.mobileDataInfoList.map { it.key })
        assertEquals(1_800_000L, extra.usageInfoList.single().value)
    }
}
