/*
 * Asks the Play in-app update API whether an update can be installed. When one is available, it
 * starts an immediate update flow through a result launcher registered at construction. When Play
 * reports no update, unknown state or an error, it opens a store instead. That store is chosen
 * from the installer package name or, when that is missing, from the market activities found on
 * the device. The outcome of the update flow is only logged.
 */
package com.taldevo.webphone.app.mde.utils.app_update_launcher

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import app.log.Logger2
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import installsource.InstallSourcePackageReader
import installsource.InstallSourceReader
import packages.PackageListUtils
import store.FeedRepository

class AppUpdateLauncher(
    private val storeIntentLauncher: FeedRepository,
    private val packageListUtils: PackageListUtils,
    private val installSourcePackage: InstallSourcePackageReader,
    private val installSource: InstallSourceReader,
    activity: Activity,
    caller: ActivityResultCaller,
) : UpdateLauncher {
    companion object {
        const val TAG = "AppUpdateLauncher"
        const val XIAOMI_PACKAGE = "xiaomi"

        /**
         * Compared with InstallException.statusCode in the failure listener; the result is only
         * logged.
         */
        const val INSTALL_ERROR_STORE_NOT_FOUND = -9
    }

    private val appUpdateManager = AppUpdateManagerFactory.create(activity)
    /**
     * Registration happens in the constructor because ActivityResultCaller requires registering
     * before the caller reaches STARTED, so this object must be built early, such as in onCreate.
     */
    private val updateResultLauncher = caller.registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
    ) { result ->
        onUpdateResult(result)
    }

    private fun launchMarketSelection() {
        // The !! makes a null query result throw here.
        val applicationUpdateIntents = packageListUtils.queryMarketActivities()!!
        val hasXiaomiStore = applicationUpdateIntents.any {
            it.activityInfo.name.contains(XIAOMI_PACKAGE, ignoreCase = true)
        }
        // The Xiaomi market is opened directly only when it is the sole market activity. With two
        // activities, one of them Xiaomi's, the selection is shown.
        if (applicationUpdateIntents.size == 1 && hasXiaomiStore) {
            Logger2.logDebug(TAG, "launching xiaomi market")
            storeIntentLauncher.launchXiaomiMarket()
        } else {
            Logger2.logDebug(TAG, "launching market selection")
            storeIntentLauncher.launchMarketSelection()
        }
    }

    private fun handleGoogleError() {
        Logger2.logDebug(TAG, "handleGoogleError")
        val target = installSource.getInstallerPackageName()
        // A null installer name means the install source is unknown, so no specific store can be
        // targeted.
        if (target == null) {
            Logger2.logError(TAG, "unknown install source")
            launchMarketSelection() // try to fall back to any store, unknown install source
        } else {
            val isGoogle = installSourcePackage.isGoogle(target)
            Logger2.logDebug(TAG, "isGoogle: $isGoogle")
            launchWithTargetIntent(target)
        }
    }

    private fun launchWithTargetIntent(target: String) {
        Logger2.logDebug(TAG, "handleWithTargetIntent: $target")
        // Xiaomi installers get their dedicated launcher; any other installer name is handed to
        // launchMarket as the target.
        if (installSourcePackage.isXiaomi(target)) {
            Logger2.logDebug(TAG, "launching Xiaomi market")
            storeIntentLauncher.launchXiaomiMarket()
        } else {
            Logger2.logDebug(TAG, "launching market with target")
            storeIntentLauncher.launchMarket(target)
        }
    }

    /**
     * IMMEDIATE makes Play run a full-screen update, and its result comes back through
     * updateResultLauncher to onUpdateResult.
     */
    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo) {
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            updateResultLauncher,
            AppUpdateOptions.newBuilder(
                AppUpdateType.IMMEDIATE,
            ).build(),
        )
    }

    private fun onUpdateResult(result: ActivityResult) {
        // Any code other than RESULT_OK, such as a cancel, is logged as a failure and nothing is
        // retried.
        if (result.resultCode != Activity.RESULT_OK) {
            Logger2.logDebug(TAG, "update flow failed. result code: ${result.resultCode}")
        } else {
            Logger2.logDebug(TAG, "update flow succeeded")
        }
    }

    override fun launch() {
        Logger2.logDebug(TAG, "requestUpdate")
        // The task completes asynchronously; exactly one of the two listeners below runs, and
        // launch returns before either does.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            when (appUpdateInfo.updateAvailability()) {
                UpdateAvailability.UNKNOWN -> {
                    Logger2.logDebug(TAG, "unable to find app state via play store")
                    handleGoogleError()
                }
                // With no Play update, the user is still sent to a store, which may be the one
                // that installed the app.
                UpdateAvailability.UPDATE_NOT_AVAILABLE -> {
                    Logger2.logDebug(TAG, "update is not available")
                    handleGoogleError()
                }
                // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS resumes an immediate update that was
                // already started, so it takes the same flow as a new one.
                UpdateAvailability.UPDATE_AVAILABLE,
                UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS,
                -> {
                    Logger2.logDebug(TAG, "starting update with play store")
                    startUpdateFlow(appUpdateInfo)
                }
            }
        }
        // Every failure falls back to a store; the store-not-found check only changes the log
        // text.
        appUpdateInfoTask.addOnFailureListener { throwable ->
            val isStoreNotFoundError = throwable is InstallException && throwable.statusCode == INSTALL_ERROR_STORE_NOT_FOUND
            Logger2.logDebug(TAG, "isStoreNotFoundError: $isStoreNotFoundError : ${throwable.message}")
            handleGoogleError()
        }
    }
}
