/*
 * Reads one Settings.System or Settings.Secure value, turns its raw string into T with convert,
 * and reports later changes through onValueChanged. startListening registers a content observer on
 * uri and stopListening removes it. Each change rereads the setting by settingKey rather than
 * using the notified uri, so uri and settingKey must name the same setting. The precondition gates
 * both registration and every change, and the callback can be swapped while listening because it
 * is read on each change.
 */
package com.taldevo.universal_control

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log

class SystemSettingObserver<T>(
    private val context: Context,
    private val uri: Uri,
    private val settingKey: String,
    private val settingType: SettingType,
    private val convert: (value: String?) -> T,
    var onValueChanged: ((T) -> Unit)? = null,
    // Checked before starting to listen and before handling a change.
    private val precondition: () -> Boolean = { true },
) {
    // Each constant reads from its own settings table; the result is null when the key is absent,
    // and convert must handle that.
    enum class SettingType {
        SYSTEM {
            override fun readValue(content: ContentResolver, settingKey: String): String? {
                return Settings.System.getString(content, settingKey)
            }
        },
        SECURE {
            override fun readValue(content: ContentResolver, settingKey: String): String? {
                return Settings.Secure.getString(content, settingKey)
            }
        };

        abstract fun readValue(content: ContentResolver, settingKey: String): String?
    }

    companion object {
        const val TAG = "SystemSettingObserver"
    }

    /**
     * Reads the current value of the setting.
     */
    fun getCurrentValue(): T {
        val value = convert(settingType.readValue(context.contentResolver, settingKey))
        Log.d(TAG, "getCurrentValue: $value")
        return value
    }

    /**
     * Starts listening for changes to the setting.
     */
    fun startListening() {
        if (precondition()) {
            Log.d(TAG, "startListening: $settingKey")
            // notifyForDescendants is false, so only changes to this exact uri are delivered.
            context.contentResolver.registerContentObserver(uri, false, observer)
        } else {
            Log.d(TAG, "Precondition not met, not starting listener.")
        }
    }

    /**
     * Stops listening for changes to the setting.
     */
    fun stopListening() {
        Log.d(TAG, "stopListening: $settingKey")
        context.contentResolver.unregisterContentObserver(observer)
    }

    // Callbacks run on the main looper, so onValueChanged is invoked on the main thread;
    // exceptions from convert or the callback are caught and printed so they do not propagate.
    private val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange)
            Log.d(TAG, "onChange, $settingKey: $selfChange")
            try {
                if (precondition()) {
                    val newValue = convert(settingType.readValue(context.contentResolver, settingKey))
                    onValueChanged?.invoke(newValue)
                } else {
                    Log.d(TAG, "Precondition not met, not processing onChange.")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
