/*
 * Handles one broadcast action carrying an MMS address extra and passes a non-blank address to the
 * listener. A null intent or a blank address is only logged, other actions are ignored, and with
 * no listener set the address goes nowhere.
 */
package com.taldevo.common.services.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.log.Logger2
import app.log.PrivateInfoRedactor

class FetchMmsReceiver : BroadcastReceiver() {

    var listener: MmsListener? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        Logger2.logDebug(TAG, "fetchMmsReceiver onReceive: new mms")
        if (intent == null) {
            Logger2.logDebug(TAG, "fetchMmsReceiver onReceive: intent Null")
            return
        }
        when (intent.action) {
            "com.taldevo.bluephone.action.FETCH_MMS_ACTION" -> {
                // A missing extras bundle or extra becomes an empty string, which the blank check
                // below rejects.
                val mmsAddress = intent.extras?.getString("extra_mms_address") ?: ""
                if (mmsAddress.isBlank()) {
                    Logger2.logDebug(TAG, "fetchMmsReceiver onReceive: Mms Address is blank")
                    return
                }
                Logger2.logDebug(
                    TAG,
                    "fetchMmsReceiver onReceive: " + PrivateInfoRedactor.redact(mmsAddress)
                )
                listener?.onFetchMms(mmsAddress)
            }
        }
    }

    companion object {
        const val TAG = "FetchMmsReceiver"
    }

    interface MmsListener {
        fun onFetchMms(address: String)
    }
}
