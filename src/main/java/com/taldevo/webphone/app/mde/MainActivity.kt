/*
 * Hosts the app's Compose UI: onCreate builds every launcher, permission helper and controller
 * that AppNavigation needs and passes them in through setContent. Launchers are built in onCreate
 * because they register for activity results, which has to happen before the activity starts.
 * Share intents go through ExternalShareHandler, both when the activity is created and when a new
 * intent arrives. Activity results that carry a "TAG" extra are stored in ResultCache, the same
 * object handed to AppNavigation, so screens can read them back. Between onStart and onStop the
 * rating listener holds a RatingReporter for this activity, and null outside that window.
 */
package com.taldevo.webphone.app.mde

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import app.intent.PinCodeIntentProvider
import app.intent.ScanIntentProvider
import app.lifecycle.DeviceLinkSession
import app.lifecycle.RatingReporterHolder
import app.log.Logger2
import app.permission.PermissionChecker
import app.permission2.PermissionRequestLauncher2
import app.share2.ShareIntentHandler
import app.share2.ShareItemListIntentHandler
import activity.result.ResultCache
import com.taldevo.battery_optimization.BatteryOptimizationLauncher
import com.taldevo.battery_optimization.BatteryOptimizationState
import com.taldevo.webphone.app.mde.feed.logic.FeedFactory
import com.taldevo.webphone.app.mde.feed.logic.FeedLogic
import com.taldevo.webphone.app.mde.navigation.AppNavigation
import com.taldevo.webphone.app.mde.utils.ExternalShareHandler
import com.taldevo.webphone.app.mde.utils.app_update_launcher.AppUpdateLauncher
import com.taldevo.webphone.app.mde.utils.app_update_launcher.AppUpdateLauncherProvider
import com.taldevo.webphone.permissions.request.BtEnableLauncher
import com.taldevo.webphone.permissions.request.CompanionLinkLauncher
import com.taldevo.webphone.permissions.request.StoragePermissionLauncher
import com.taldevo.webphone.services.bluetooth.DefaultBluetoothStatus
import com.taldevo.webphone.session.SessionProvider
import com.taldevo.webphone.renriTro.logic.ShareItemFactoryImpl
import com.taldevo.webphone.utils.SelectFilesIntent
import pair.launch.PairIntentLauncher
import me.pushy.sdk.Pushy
import device.DeviceCategoryProviderFactory
import lifecycle.AppLifecycleObserver
import review.RatingReporter
import externalshare.ExternalShareItemRepository

class MainActivity :
    ComponentActivity() {

    private lateinit var sendFilesController: FeedLogic
    private lateinit var rateUsController: DeviceLinkSession
    private lateinit var sendAction: ExternalShareHandler
    private lateinit var appUpdateLauncher: AppUpdateLauncher
    /**
     * Holds the ResultCache object, not a theme; it is the same instance passed to AppNavigation
     * below.
     */
    private val appTheme = ResultCache

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger2.logDebug(TAG, "onActivityResult")
        // Results without a string "TAG" extra are dropped; the extra's value is the key the
        // result is cached under.
        data?.getStringExtra("TAG")?.let {
            appTheme.setResult(it, requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation is set before super.onCreate; only non-tablets are locked to portrait, and
        // tablets keep the default.
        val isTablet = DeviceCategoryProviderFactory().create(applicationContext).isTablet()
        if (!isTablet) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // installSplashScreen has to run before super.onCreate for the splash screen to attach.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        Pushy.listen(this)
        Logger2.logDebug(TAG, "onCreate")

        // Dependencies for AppNavigation
        val pinCodeIntentProvider = PinCodeIntentProvider(this)
        val pinCodeIntentLauncher = PairIntentLauncher(this, pinCodeIntentProvider)
        val qrCodeIntentProvider = ScanIntentProvider(this)
        val qrCodeIntentLauncher = PairIntentLauncher(this, qrCodeIntentProvider)
        val permissionsLauncher = PermissionRequestLauncher2(this, this)
        val permissionChecker = PermissionChecker(this)
        val storagePermissionLauncher = StoragePermissionLauncher(this, permissionChecker)
        val batteryOptimizationState = BatteryOptimizationState(applicationContext)
        val batteryOptimizationLauncher = BatteryOptimizationLauncher(this, this, batteryOptimizationState)
        // The link page's launchers register for activity results, which must happen before the
        // activity is started.
        val companionLinkLauncher = CompanionLinkLauncher(lifecycleScope, this, this)
        val btEnableLauncher = BtEnableLauncher(this, DefaultBluetoothStatus(), permissionsLauncher)

        // getSession can return null; the !! in the createFeed call then throws
        // NullPointerException and the activity fails to start.
        val sessionManager = SessionProvider.getSession()
        // The listener outlives this activity; onStart and onStop attach and detach the reporter
        // on it.
        rateUsController = RatingReporterHolder.getListener()

        sendFilesController = FeedFactory.createFeed(
            this, sessionManager!!, this, permissionsLauncher
        )

        val selectFilesIntent = SelectFilesIntent(applicationContext)
        val shareItemFactory = ShareItemFactoryImpl()
        val shareItemListIntentHandler = ShareItemListIntentHandler(
            applicationContext,
            shareItemFactory,
            selectFilesIntent
        )

        val shareItemIntentHandler = ShareIntentHandler(applicationContext, shareItemFactory)

        val shareItemRepository = ExternalShareItemRepository
        // One handler covers both single-item and item-list share intents, sharing the same
        // ShareItemFactoryImpl.
        sendAction = ExternalShareHandler(
            shareItemListIntentHandler,
            shareItemIntentHandler,
            shareItemRepository
        )

        appUpdateLauncher = AppUpdateLauncherProvider.create(this)

        setContent {
            AppNavigation(
                qrCodeIntentLauncher,
                pinCodeIntentLauncher,
                permissionsLauncher,
                storagePermissionLauncher,
                batteryOptimizationLauncher,
                companionLinkLauncher,
                btEnableLauncher,
                appTheme,
                sendFilesController,
                appUpdateLauncher,
                { finish() }
            )
        }

        // Runs on every onCreate, including recreation, with whatever intent the activity
        // currently holds.
        intent?.let { sendAction.handleSendIntent(it) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger2.logDebug(TAG, "onNewIntent")
        // setIntent is not called, so getIntent keeps returning the original intent and only the
        // handler sees the new one.
        sendAction.handleSendIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        // Called on every start of this activity, not just the first.
        AppLifecycleObserver.start()
        rateUsController.setDevice(RatingReporter(this))
    }

    override fun onStop() {
        super.onStop()
        // Clearing the reporter means the long-lived listener keeps no reference to this activity
        // after it stops.
        rateUsController.setDevice(null)
    }

    companion object {
        const val TAG = "MainActivity"
    }
}
