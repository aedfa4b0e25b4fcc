/*
 * Supplies the intent that opens ExtendedScreenActivity, adding NEW_TASK so it can be started from
 * a non-activity context.
 */
package com.taldevo.extended_screen.utils

import android.content.Context
import android.content.Intent
import com.taldevo.extended_screen.ExtendedScreenActivity
import com.taldevo.utils.IntentProvider

class ExtendedScreenIntentProvider(private val context: Context) : IntentProvider {
    override fun createIntent(): Intent = Intent(context, ExtendedScreenActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
