/*
 * Registers itself for SMS-retrieved broadcasts and starts the Play services SMS retriever. The
 * received message is passed to onSuccess, and a missing message, a timeout or a failed start
 * calls onError. The receiver unregisters itself after success or timeout. Calling unregister
 * again afterwards makes Android throw.
 */
package com.taldevo.webphone.setup.telephony

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.receiver.registerExportedReceiver
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsRetrieverBroadcastReceiver : BroadcastReceiver {
    private val onSuccess: (String) -> Unit
    private val onError: () -> Unit

    constructor(
        onSuccess: (String) -> Unit,
        onError: () -> Unit,
    ) {
        this.onSuccess = onSuccess
        this.onError = onError
    }

    fun startSmsRetriever2(context: Context) {
        val filter = IntentFilter()
        filter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        context.registerExportedReceiver(this, filter)
        val task = SmsRetriever.getClient(context).startSmsRetriever()
        // After a failed start the receiver stays registered.
        task.addOnFailureListener { exception -> onError() }
    }

    fun unregister(context: Context) = context.unregisterReceiver(this)

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent != null && SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            // A missing status is treated as ERROR, which matches neither branch below, so the
            // broadcast is ignored and the receiver stays registered.
            val smsRetrieverStatus: Status? = extras?.get(SmsRetriever.EXTRA_STATUS) as Status?
            when (smsRetrieverStatus?.statusCode ?: CommonStatusCodes.ERROR) {
                CommonStatusCodes.SUCCESS -> {
                    val message = intent.extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String?
                    if (message != null) {
                        onSuccess(message)
                    } else {
                        // A success broadcast without a message text is reported as an error.
                        onError()
                    }
                    unregister(context)
                }

                CommonStatusCodes.TIMEOUT -> {
                    onError()
                    unregister(context)
                }
            }
        }
    }
}
