/*
 * Decides whether the caller may run by checking, in order, the Android version, a restricted
 * process, the Mi9T model, and then companion device associations.
 */
package com.taldevo.webphone.utils

import android.os.Build
import com.taldevo.companion.CompanionDeviceStoreProvider
import com.taldevo.utils.ComponentHelper
import com.taldevo.utils_internal.settings.OemAutoStart

class DevicePermissionChecker(
    private val processUtils: ComponentHelper,
    private val companionDeviceProvider: CompanionDeviceStoreProvider
) {
    fun canRun(): Boolean {
        // Below Android 10 (Q), or in a restricted process, the result is true before any device
        // or association check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
            processUtils.isRestrictedProcess()
        ) {
            return true
        }
        if (OemAutoStart.isMi9T()) {
            return false
        }
        return companionDeviceProvider.hasAnyAssociations()
    }
}
