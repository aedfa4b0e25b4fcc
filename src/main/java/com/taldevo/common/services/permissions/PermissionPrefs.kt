/*
 * Keeps three boolean permission flags in a private preferences file, each read through a fresh
 * getPrefs lookup and written with an asynchronous apply; a flag that was never set reads as
 * false, the same as one stored as false.
 */
package com.taldevo.common.services.permissions

import android.content.Context
import android.content.SharedPreferences

class PermissionPrefs(
    private val context: Context
) {
    companion object {
        private const val PREFS_NAME = "permissions_config"
        /**
         * These strings are the stored keys; renaming one makes earlier saved values unreachable,
         * and that flag reads false again.
         */
        const val KEY_XIAOMI_WITH_SPECIAL_SMS = "PERF_KEY_XIAOMI_WITH_SPECIAL_SMS"
        const val KEY_SPECIAL_SMS_REQUESTED = "KEY_SPECIAL_SMS_REQUESTED"
        const val KEY_DEVICE_WITH_EXTRA_SMS_PERMISSION = "KEY_DEVICE_WITH_EXTRA_SMS_PERMISSION"
    }

    private fun getPrefs(): SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    // null when the key was never stored
    private fun SharedPreferences.getBooleanOrNull(key: String): Boolean? =
        if (contains(key)) getBoolean(key, false) else null

    /**
     * apply updates the in-memory copy at once and writes to disk in the background, so a get
     * right after a set sees the new value.
     */
    private fun SharedPreferences.putBoolean2(key: String, value: Boolean) {
        edit().putBoolean(key, value).apply()
    }

    fun isXiaomiWithSpecialSms() = getPrefs().getBooleanOrNull(KEY_XIAOMI_WITH_SPECIAL_SMS) ?: false

    fun setXiaomiWithSpecialSms(value: Boolean) = getPrefs().putBoolean2(KEY_XIAOMI_WITH_SPECIAL_SMS, value)

    fun isSpecialSmsRequested() = getPrefs().getBooleanOrNull(KEY_SPECIAL_SMS_REQUESTED) ?: false

    fun setSpecialSmsRequested(value: Boolean) = getPrefs().putBoolean2(KEY_SPECIAL_SMS_REQUESTED, value)

    fun isDeviceWithExtraSmsPermission() = getPrefs().getBooleanOrNull(KEY_DEVICE_WITH_EXTRA_SMS_PERMISSION) ?: false

    fun setDeviceWithExtraSmsPermission(value: Boolean) = getPrefs().putBoolean2(KEY_DEVICE_WITH_EXTRA_SMS_PERMISSION, value)
}
