/*
 * Builds SpecialSmsPermissionViewModel for ViewModelProvider. It creates the bridge, tracker and
 * permission prefs from the Context, and passes the result updater and finish callback straight
 * through. The modelClass argument is never checked, so this factory suits only this view model.
 */
package com.taldevo.webphone.app.mde.adhoc.special.messages

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.taldevo.common.services.permissions.PermissionPrefs
import launcher.ConnectionBridge
import factory.ServiceFactory
import app.messaging.MessengerResultUpdate

internal class SpecialSmsPermissionViewModelFactory(
    private val context: Context,
    private val messengerResultUpdate: MessengerResultUpdate,
    private val onFinish: () -> Unit
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked because of erasure, so asking for another class fails later, where
        // the result is used.
        @Suppress("UNCHECKED_CAST")
        return SpecialSmsPermissionViewModel(
            activityLauncher = ConnectionBridge(context),
            analyticsReport = ServiceFactory.createTracker(context)!!,
            messengerResultUpdate = messengerResultUpdate,
            permissionsConfig = PermissionPrefs(context),
            onFinish = onFinish
        ) as T
    }
}
