/*
 * Builds an AuthApi on the anonymous Retrofit client, adding a trailing slash to the endpoint
 * because Retrofit base URLs need one.
 */
package com.taldevo.webphone.backend.auth

import android.content.Context
import com.taldevo.webphone.backend.HeaderData
import java.net.URL

object AnonymousAuthClientFactory {
    fun createClient(context: Context, endpoint: URL): AuthApi {
        val authStateManager = AuthStateManager.getInstance(context)
        return RetrofitAnonymousAuthClient(context, "$endpoint/", HeaderData(authStateManager!!))
    }
}
