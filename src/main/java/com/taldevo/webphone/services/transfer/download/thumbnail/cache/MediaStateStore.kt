/*
 * Stores one integer, the last photo request, in private shared preferences so it outlives the
 * process; reads give 0 when it is unset.
 */
package com.taldevo.webphone.services.transfer.download.thumbnail.cache

import android.content.Context
import android.content.SharedPreferences

class MediaStateStore(context: Context) {

    companion object {
        const val TAG = "MediaState"
        const val PREFERENCES_NAME = "media_state"
        const val KEY_LAST_PHOTO_REQUEST = "last_photo_request"
    }

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    var lastPhotoRequest: Int
        get() = preferences.getInt(KEY_LAST_PHOTO_REQUEST, 0)
        set(value) {
            // apply updates the in-memory value at once and writes to disk in the background.
            preferences.edit().putInt(KEY_LAST_PHOTO_REQUEST, value).apply()
        }

    fun clearLastPhotoRequest() {
        // After removal, reads fall back to 0 again.
        preferences.edit().remove(KEY_LAST_PHOTO_REQUEST).apply()
    }
}
