/*
 * Watches the app ops behind a list of runtime permissions for this package and calls a result
 * listener with 1 once every listed permission is granted. startObserving stores the listener,
 * creates one OnOpChangedListener and registers it for each mapped op. Op changes for this package
 * are posted to the handler's looper, where updateResult rechecks the whole list. stopObserving
 * unregisters the listener and clears all state, so startObserving must run again before any
 * further result is delivered.
 */
package com.taldevo.webphone.permissions

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import app.log.Logger2

class AndroidPermissionObserver(
    looper: Looper,
    private val context: Context,
    private val permissions: List<String>
) {
    private companion object {
        private const val TAG = "AndroidPermissionObserver"
    }

    private val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
    /**
     * Holds op strings rather than permission strings, so permissions sharing an op register it
     * only once.
     */
    private val observedPermissions = mutableSetOf<String>()
    private var opChangedListener: AppOpsManager.OnOpChangedListener? = null
    private var resultListener: ((Int) -> Unit)? = null
    private val handler = Handler(looper)

    // Mapping the permission string to the corresponding operation string
    private val permissionToOpMap = mapOf(
        Manifest.permission.READ_CALENDAR to AppOpsManager.OPSTR_READ_CALENDAR,
        Manifest.permission.WRITE_CALENDAR to AppOpsManager.OPSTR_WRITE_CALENDAR,
        Manifest.permission.CAMERA to AppOpsManager.OPSTR_CAMERA,
        Manifest.permission.READ_CONTACTS to AppOpsManager.OPSTR_READ_CONTACTS,
        Manifest.permission.WRITE_CONTACTS to AppOpsManager.OPSTR_WRITE_CONTACTS,
        Manifest.permission.GET_ACCOUNTS to AppOpsManager.OPSTR_GET_USAGE_STATS,
        Manifest.permission.ACCESS_FINE_LOCATION to AppOpsManager.OPSTR_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION to AppOpsManager.OPSTR_COARSE_LOCATION,
        Manifest.permission.RECORD_AUDIO to AppOpsManager.OPSTR_RECORD_AUDIO,
        Manifest.permission.READ_PHONE_STATE to AppOpsManager.OPSTR_READ_PHONE_STATE,
        Manifest.permission.CALL_PHONE to AppOpsManager.OPSTR_CALL_PHONE,
        Manifest.permission.READ_CALL_LOG to AppOpsManager.OPSTR_READ_CALL_LOG,
        Manifest.permission.WRITE_CALL_LOG to AppOpsManager.OPSTR_WRITE_CALL_LOG,
        Manifest.permission.ADD_VOICEMAIL to AppOpsManager.OPSTR_ADD_VOICEMAIL,
        Manifest.permission.USE_SIP to AppOpsManager.OPSTR_USE_SIP,
        Manifest.permission.PROCESS_OUTGOING_CALLS to AppOpsManager.OPSTR_PROCESS_OUTGOING_CALLS,
        Manifest.permission.BODY_SENSORS to AppOpsManager.OPSTR_BODY_SENSORS,
        Manifest.permission.SEND_SMS to AppOpsManager.OPSTR_SEND_SMS,
        Manifest.permission.RECEIVE_SMS to AppOpsManager.OPSTR_RECEIVE_SMS,
        Manifest.permission.READ_SMS to AppOpsManager.OPSTR_READ_SMS,
        Manifest.permission.RECEIVE_WAP_PUSH to AppOpsManager.OPSTR_RECEIVE_WAP_PUSH,
        Manifest.permission.RECEIVE_MMS to AppOpsManager.OPSTR_RECEIVE_MMS,
        Manifest.permission.READ_EXTERNAL_STORAGE to AppOpsManager.OPSTR_READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE to AppOpsManager.OPSTR_WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_MEDIA_IMAGES to AppOpsManager.OPSTR_READ_EXTERNAL_STORAGE,
        Manifest.permission.READ_MEDIA_VIDEO to AppOpsManager.OPSTR_READ_EXTERNAL_STORAGE,
        Manifest.permission.BLUETOOTH_CONNECT to "android:bluetooth_connect",
        Manifest.permission.BLUETOOTH_SCAN to "android:bluetooth_scan",
        Manifest.permission.BLUETOOTH_ADVERTISE to "android:bluetooth_advertise"
    )

    /**
     * Starts watching the app ops of the observed permissions.
     */
    private fun registerOps() {
        Logger2.logDebug(TAG, "registerOps: $permissions")
        // A permission with no map entry gets a null op and is only logged, but it is still
        // counted by updateResult's check.
        permissions.forEach { permission ->
            val op = permissionToOpMap[permission]
            startWatchingPermission(permission, op)
        }
    }

    private fun startWatchingPermission(permission: String, op: String?) {
        if (op != null) {
            // The set check stops an op from being watched twice across repeated startObserving
            // calls; only stopObserving empties the set.
            if (!observedPermissions.contains(op)) {
                observedPermissions.add(op)
                // registerOps is only called from startObserving after the listener is set, so the
                // warning branch is reached only if that order changes.
                opChangedListener?.let {
                    appOpsManager.startWatchingMode(op, context.packageName, it)
                } ?: Logger2.logWarn(TAG, "opChangedListener shouldn't be null")
            }
        } else {
            Logger2.logDebug(
                TAG,
                "Permission string '$permission' does not correspond to a valid permission"
            )
        }
    }

    private fun scheduleResultUpdate() {
        // Posting moves the check off the thread that delivered the op change, so resultListener
        // is invoked on the looper given to the constructor.
        handler.post { updateResult() }
    }

    private fun onOpChanged(op: String?, packageName: String?) {
        // Ignores ops this instance never registered and changes reported for other packages.
        if (op != null && op in observedPermissions && packageName == context.packageName) {
            Logger2.logDebug(TAG, "OnOpChangedListener: $op has been changed")
            scheduleResultUpdate()
        }
    }

    private fun updateResult() {
        // The check runs over the permission list, not the op set, so a denied permission with no
        // mapped op still blocks the result; an empty list counts as all granted.
        val isAllGranted = permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        if (isAllGranted) {
            Logger2.logDebug(TAG, "updateResult Result.Done")
            // Nothing is reported while any permission is missing; once all are granted, each
            // further qualifying op change invokes the listener again.
            resultListener?.invoke(1)
        }
    }

    fun startObserving(onResultListener: (Int) -> Unit) {
        resultListener = onResultListener
        // Reusing an existing listener keeps every registration tied to the single instance that
        // stopObserving unregisters.
        if (opChangedListener == null) {
            opChangedListener =
                AppOpsManager.OnOpChangedListener { op, packageName -> onOpChanged(op, packageName) }
        }
        registerOps()
    }

    fun stopObserving() {
        opChangedListener?.let {
            // One stopWatchingMode call removes every op registration made with this listener.
            appOpsManager.stopWatchingMode(it)
            Logger2.logDebug(TAG, "Stop observing $observedPermissions")
        }
        observedPermissions.clear()
        opChangedListener = null
        resultListener = null
    }
}
