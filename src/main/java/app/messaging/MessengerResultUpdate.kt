package app.messaging

import android.content.Intent
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import app.log.Logger2

/**
 * Reads a permission request from an intent and sends its result back to the requester's messenger.
 */
class MessengerResultUpdate(private val intent: Intent) {
    private var messenger: Messenger? = null
    private var permissions: Array<String>? = null
    private var featureId: String? = null

    init {
        parseRequest()
    }

    private fun parseRequest() {
        // A missing bundle or binder leaves every field null. The getters then return empty values
        // and sendResult does nothing.
        val bundle = intent.getBundleExtra("bundle_request")
        if (null == bundle) {
            Logger2.logWarn(TAG, "no request bundle.")
            return
        }
        val binder = bundle.getBinder("messenger")
        if (null == binder) {
            Logger2.logWarn(TAG, "no messenger binder.")
            return
        }
        messenger = Messenger(binder)
        permissions = bundle.getStringArray("permissions")
        featureId = bundle.getString("feature_id")
    }

    fun getFeatureId(): String = featureId ?: ""

    fun getPermissions() = permissions ?: arrayOf()

    /**
     * Sends the result of the permission request to the requester.
     * @param success True if the permissions were granted.
     */
    fun sendResult(success: Boolean) {
        messenger?.let {
            val msg = Message.obtain()
            // These codes match what MessengerPermissionClient accepts: 1 granted, 2 not granted.
            msg.what = if (success) 1 else 2
            try {
                it.send(msg)
                Logger2.logDebug(TAG, "message sent to messenger.")
            } catch (e: RemoteException) {
                Logger2.logWarn(TAG, "remote exception : ${e.message}")
            }
        }
    }

    companion object {
        const val TAG: String = "MessengerResultUpdate"
    }
}
