/*
 * Supplies, through the IntentProvider interface, the intent from
 * OemAutoStart.createHiddenAppsIntent for this package and the given appName, with
 * FLAG_ACTIVITY_NEW_TASK added so it can start outside an Activity task.
 */
package com.taldevo.battery_optimization

import android.content.Context
import android.content.Intent
import com.taldevo.utils.IntentProvider
import com.taldevo.utils_internal.settings.OemAutoStart

class AppDetailsIntentProvider(private val context: Context, private val appName: String) : IntentProvider {
    override fun createIntent(): Intent {
        val intent = OemAutoStart.createHiddenAppsIntent(context.packageName, appName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent!!
    }
}
