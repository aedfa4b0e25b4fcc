/*
 * Persists the ids of dismissed missed calls as a JSON array of longs in private
 * SharedPreferences. Every operation reads or rewrites the whole list: dismissCalls appends to
 * what is stored, and isDismissed reloads it on each check.
 */
package com.taldevo.common.services.notifications.sources

import android.content.Context
import app.log.Logger2
import com.google.gson.Gson

open class MissedCallDismissedStore(context: Context) {
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    open fun loadDismissedCalls(): List<Long> {
        // The default "[]" makes a first read return an empty list.
        val json = prefs.getString(KEY_CALLS, "[]")
        val array = Gson().fromJson(json, LongArray::class.java)
        return array.toMutableList()
    }

    open fun saveDismissedCalls(ids: Collection<Long>) {
        val json = Gson().toJson(ids)
        Logger2.logDebug(TAG, "persist: $json")
        prefs.edit()
            .putString(KEY_CALLS, json)
            .apply()
    }

    fun dismissCalls(ids: Collection<Long>) {
        Logger2.logDebug(TAG, "add: count=${ids.size}")
        // Appending keeps duplicates, so an id dismissed twice is stored twice.
        saveDismissedCalls(loadDismissedCalls() + ids)
    }

    fun isDismissed(id: Long): Boolean {
        val dismissed = loadDismissedCalls()
        return dismissed.contains(id)
    }

    companion object {
        private const val TAG = "MissedCallDismissedStore"
        private const val PREFS_NAME = "dismissed_calls"
        private const val KEY_CALLS = "calls"
    }
}
