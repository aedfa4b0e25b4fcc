package com.taldevo.webphone.app.mde.feed.logic.sw_update

import android.content.Context
import app.url.UrlProviderFactory
import com.taldevo.webphone.backend.HeaderData
import com.taldevo.webphone.backend.auth.AuthStateManager
import com.taldevo.webphone.backend.software_update.RetrofitSoftwareUpdateClient
import com.taldevo.webphone.config.ConfigProvider

/**
 * One repository per process, asking the backend at the configured base URL.
 */
object SwUpdateRepositoryProvider {
    private const val APP_VERSION = "20.30.8495"

    private var repository: SwUpdateRepository? = null

    @JvmStatic
    @Synchronized
    fun getRepository(context: Context): SwUpdateRepository {
        repository?.let { return it }
        val appContext = context.applicationContext
        return SwUpdateRepository(ConfigProvider.getInstance(appContext), APP_VERSION, {
            RetrofitSoftwareUpdateClient.getInstance(
                UrlProviderFactory().create(appContext).getBaseUrl(),
                HeaderData(AuthStateManager.getInstance(appContext))
            ).softwareUpdateRequest()
        }).also { repository = it }
    }
}
