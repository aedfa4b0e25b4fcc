/*
 * Builds AppAuth AuthorizationService instances whose browser matcher accepts only browser
 * descriptors that do not use custom tabs. One variant also installs a caller-supplied connection
 * builder. Each call builds a fresh configuration and returns a new service.
 */
package com.taldevo.webphone.session

import android.content.Context
import net.openid.appauth.connectivity.ConnectionBuilder as HttpConnectionBuilder
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationService
import net.openid.appauth.browser.BrowserDescriptor

/**
 * AuthorizationServiceFactory creates AppAuth's AuthorizationService that only matches
 * browsers not using custom tabs, optionally with a custom connection builder.
 */
class AuthorizationServiceFactory {
    fun createService(context: Context): AuthorizationService {
        val builder = AppAuthConfiguration.Builder()
        builder.setBrowserMatcher { descriptor -> isAllowedDescriptor(descriptor) }
        return AuthorizationService(context, builder.build())
    }

    fun createServiceWithBuilder(context: Context, connectionBuilder: HttpConnectionBuilder): AuthorizationService {
        val builder = AppAuthConfiguration.Builder()
        builder.setConnectionBuilder(connectionBuilder)
        builder.setBrowserMatcher { descriptor -> isPermittedDescriptor(descriptor) }
        return AuthorizationService(context, builder.build())
    }

    /**
     * Both predicates return true only when useCustomTab is false, so the two factory methods
     * apply the same browser filter.
     */
    private fun isPermittedDescriptor(descriptor: BrowserDescriptor): Boolean = !descriptor.useCustomTab
    private fun isAllowedDescriptor(descriptor: BrowserDescriptor): Boolean = !descriptor.useCustomTab
}
