/*
 * Builds a BackendClient for the app: it reads the base URL from the URL provider, and it wraps
 * the auth state manager in HeaderData for RetrofitBackendClient.getOrCreate.
 */
package com.taldevo.webphone.backend.backend

import android.content.Context
import com.taldevo.webphone.backend.HeaderData
import com.taldevo.webphone.backend.auth.AuthStateManager
import com.taldevo.webphone.session.auth.AccessTokenAuthentication
import app.url.UrlProviderFactory

object BackendFactory {
    /**
     * Lets Java code call BackendFactory.instance.createBackend.
     */
    @JvmField
    val instance: BackendFactory = this

    fun createBackend(context: Context): BackendClient {
        val backenUrl = UrlProviderFactory().create(context).getBaseUrl()
        val authentication = AccessTokenAuthentication(context)
        val authStateManager = AuthStateManager.getInstance(context)
        val client = RetrofitBackendClient.getOrCreate(
            backenUrl,
            authentication,
            HeaderData(authStateManager!!)
        )
        return client
    }
}
