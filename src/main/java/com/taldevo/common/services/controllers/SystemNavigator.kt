package com.taldevo.common.services.controllers

import android.content.Context
import api.Navigator
import com.taldevo.utils_internal.settings.SoftwareButtonUtils

/**
 * Navigation without the accessibility service: home through the launcher's intent, recents
 * through the system UI; back is not possible this way.
 */
internal class SystemNavigator(private val context: Context) : Navigator {
    override fun isServiceRegistered(): Boolean = true

    override fun goBack() {
        throw UnsupportedOperationException("back needs the accessibility service")
    }

    override fun goHome() {
        SoftwareButtonUtils.goHome(context)
    }

    override fun openRecents() {
        if (!SoftwareButtonUtils.startRecentsActivity2(context)) {
            throw IllegalStateException("recents could not be opened")
        }
    }
}
