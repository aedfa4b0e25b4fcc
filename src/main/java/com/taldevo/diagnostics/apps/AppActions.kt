/*
 * Performs actions on other installed apps: stopping a package's background processes, starting
 * its launcher activity, and opening the system uninstall screen. Stopping and uninstalling first
 * ask PermissionChecker whether the action is available and throw MissingPermissionException if
 * not. Each caught platform failure is rethrown as one of the module's own exceptions. The class
 * holds no state, so each call stands alone.
 */
package com.taldevo.diagnostics.apps

import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.info.AppAction

class AppActions {

    @Throws(
        PackageManagerUnavailableException::class,
        MissingPermissionException::class
    )
    fun killBackgroundApp(context: Context, packageName: String) {
        val checker = PermissionChecker()
        if (!checker.isFeatureAvailable(context, AppAction.ACTION_STOP)) {
            throw MissingPermissionException("Need KILL_BACKGROUND_PROCESSES permission for stop other app request")
        }
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        try {
            // A null service makes the !! throw NullPointerException, which the generic catch
            // below turns into PackageManagerUnavailableException.
            activityManager!!.killBackgroundProcesses(packageName)
        } catch (e: SecurityException) {
            throw MissingPermissionException("closeApp() needs KILL_BACKGROUND_PROCESSES permission")
        } catch (e: Exception) {
            throw PackageManagerUnavailableException("Failed to send kill command. ActivityManager unavailable")
        }
    }

    @Throws(
        PackageNotFoundException::class,
        AppLaunchException::class
    )
    fun launchApp(context: Context, packageName: String) {
        val packageManager = context.packageManager
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)

        // getLaunchIntentForPackage also returns null for an installed package with no launcher
        // activity, so that case is reported as not found too.
        if (launchIntent == null) {
            throw PackageNotFoundException("Package $packageName not found")
        }
        try {
            context.startActivity(launchIntent)
        } catch (e: ActivityNotFoundException) {
            throw AppLaunchException("Failed to start app($packageName). Activity not found")
        }
    }

    @Throws(
        AppLaunchException::class,
        MissingPermissionException::class
    )
    fun uninstallApp(context: Context, packageName: String) {
        val checker = PermissionChecker()
        if (!checker.isFeatureAvailable(context, AppAction.ACTION_UNINSTALL)) {
            throw MissingPermissionException("Need REQUEST_DELETE_PACKAGES permission for uninstall package request")
        }
        // For example, SDK 28 gets ACTION_UNINSTALL_PACKAGE and SDK 29 or later gets
        // ACTION_DELETE.
        val action = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) Intent.ACTION_UNINSTALL_PACKAGE
            else Intent.ACTION_DELETE
        val launchIntent = Intent(action, Uri.fromParts("package", packageName, null))
        // Without NEW_TASK, starting the screen from a non-activity context such as the
        // application context fails.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(launchIntent)
        } catch (e: ActivityNotFoundException) {
            throw AppLaunchException("Failed to uninstall app($packageName). Activity not found")
        }
    }
}
