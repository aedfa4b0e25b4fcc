/*
 * Wires an AppUpdateLauncher for one activity. The store, package and install-source helpers are
 * built on the application context, while the activity itself serves as both the update manager's
 * activity and the result caller. Since the launcher registers for activity results on
 * construction, create must run before the activity is started.
 */
package com.taldevo.webphone.app.mde.utils.app_update_launcher

import androidx.activity.ComponentActivity
import installsource.InstallSourcePackageReader
import installsource.InstallSourceReader
import packages.PackageListUtils
import store.FeedDataSource
import store.FeedRepository

object AppUpdateLauncherProvider {
    fun create(activity: ComponentActivity): AppUpdateLauncher {
        // The !! makes a null application context throw at once rather than inside a helper.
        val applicationContext = activity.applicationContext!!
        val dataSource = FeedDataSource(applicationContext)
        val repository = FeedRepository(applicationContext, dataSource)
        val packageListUtils = PackageListUtils(applicationContext)
        val installSourcePackage = InstallSourcePackageReader()
        val installSource = InstallSourceReader(
            packageManager = applicationContext.packageManager,
            packageName = applicationContext.packageName,
        )

        return AppUpdateLauncher(
            storeIntentLauncher = repository,
            packageListUtils = packageListUtils,
            installSourcePackage = installSourcePackage,
            installSource = installSource,
            activity = activity,
            caller = activity,
        )
    }
}
