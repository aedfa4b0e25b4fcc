/*
 * Persists the latest ICE server response as Gson JSON under a single key in private shared
 * preferences. The preferences are looked up through the application instance on every call.
 */
package com.taldevo.webphone.session

import android.content.Context
import app.backend.api.IceServersResponse
import com.google.gson.Gson
import com.taldevo.webphone.WebPhoneApplication

object IceServerStorage {

    private fun getContext(): Context {
        return WebPhoneApplication.instance
    }

    private const val PREFS_NAME = "ice_servers"
    private const val KEY_SERVERS = "servers"

    private fun getPrefs() = getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    fun loadServers(): IceServersResponse? {
        // If the key is absent, nothing has been saved yet, and callers treat the null as having
        // no cache.
        if (!getPrefs().contains(KEY_SERVERS)) return null
        val serversJson = getPrefs().getString(KEY_SERVERS, null)
        return serversJson?.let { Gson().fromJson(it, IceServersResponse::class.java) }
    }

    fun saveServers(resp: IceServersResponse) {
        val serversJson = Gson().toJson(resp)
        // apply writes to disk in the background, but it updates the in-memory preferences at
        // once, so a loadServers call right after sees the new value.
        getPrefs().edit().putString(KEY_SERVERS, serversJson).apply()
    }
}
