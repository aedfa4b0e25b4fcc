/*
 * Sets up process-wide startup for the app: the Application publishes itself as a static instance
 * and runs AppInitializer on the main thread, then hands the remaining work to one background
 * thread. That thread runs its steps one after another in a fixed order: first-launch report,
 * telemetry and ICE server refresh, install id, sound loading, clearing the transfer directories,
 * the update check and BLE advertising. onCreate returns without waiting for any of them.
 */
package com.taldevo.webphone

import android.app.Application
import android.util.Log
import com.taldevo.webphone.app.mde.feed.logic.sw_update.SwUpdateRepositoryProvider
import com.taldevo.webphone.backend.auth.AnonymousAuthHelper
import com.taldevo.webphone.ble.BleComponentFactory
import com.taldevo.webphone.session.GetIceServers
import com.taldevo.webphone.session.IceServerProviderWithCache
import com.taldevo.webphone.session.IceServerStorage
import com.taldevo.webphone.setup.FirstLaunchReporter
import com.taldevo.webphone.utils.AppInitializer
import kotlin.concurrent.thread
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import player.SoundPlayer
import app.report.token.DeviceTelemetry
import app.transfer.TransferDirectories

open class WebPhoneApplication : Application() {

    /**
     * Written only by initInstallId on the startup thread, so code on other threads can still read
     * the initial value until that step has run.
     */
    var installId: String = ""
        private set

    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "App created")
        // Assigned before AppInitializer and the thread run, so code they reach can read
        // WebPhoneApplication.instance without hitting an uninitialized lateinit.
        instance = this

        AppInitializer.init(instance)

        // Passing true starts the thread at once; an exception in an early step ends the thread
        // and skips every later step.
        thread(true) {
            FirstLaunchReporter(applicationContext).reportFirstLaunch()

            initAnalytics()
            initInstallId()

            SoundPlayer.loadSounds(instance)

            clearCache()
            checkForUpdates()
            startBle()
        }
    }

    private fun checkForUpdates() {
        SwUpdateRepositoryProvider.getRepository(applicationContext).checkForUpdates()
    }

    private fun clearCache() {
        Log.d(TAG, "clearCache")
        // Upload and log directories are emptied on every process start, so their contents never
        // outlive one run of the app.
        TransferDirectories.uploadDirectory(this).clearAll()
        TransferDirectories.logsDirectory(this).clearAll()
        TransferDirectories.logsDumpDirectory(this).clearAll()
    }

    private fun initAnalytics() {
        Log.d(TAG, "init analytics started")

        val deviceTelemetry = DeviceTelemetry(this)
        deviceTelemetry.setFlavor()
        deviceTelemetry.setEnvironment()
        deviceTelemetry.setPlatform()
        deviceTelemetry.updateDeviceState()
        deviceTelemetry.reportDeviceMetrics()

        val anonymousAuthHelper = AnonymousAuthHelper(this)
        val isAnonymousAuthenticated = anonymousAuthHelper.isAuthenticated()
        // The ICE refresh is launched in GlobalScope and not awaited, so the "ended" log and the
        // later startup steps can run before it finishes.
        if (isAnonymousAuthenticated) {
            GlobalScope.launch {
                val iceCandidatesProvider =
                    IceServerProviderWithCache.getInstance(
                        IceServerStorage,
                        GetIceServers(applicationContext)
                    )
                iceCandidatesProvider.refreshIceServers()
            }
        }

        Log.d(TAG, "init analytics ended")
    }

    private fun initInstallId() {
        installId = AppPreferences.getUniqueInstallId(this)
    }

    private fun startBle() {
        val bleDependencies = BleComponentFactory(this@WebPhoneApplication).createDependencies()
        bleDependencies.startBleAdvertisingIfNeeded()
    }

    companion object {
        private const val TAG = "WebPhoneApplication"

        /**
         * Reading this before onCreate has run throws UninitializedPropertyAccessException.
         */
        lateinit var instance: WebPhoneApplication
            private set

        const val FILE_PROVIDER_AUTHORITY = "com.intel.mde.fileprovider"
    }
}
