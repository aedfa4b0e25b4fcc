/*
 * Asks for permissions by launching an activity that reports back over a Messenger, then passes
 * the result to a listener. start creates a Messenger whose Handler runs on the given looper.
 * requestPermissions puts that Messenger's binder, the permission names and the feature id into
 * the "bundle_request" extra. MessengerResultUpdate reads that bundle and replies with what 1 or
 * 2. Call start before requestPermissions. Calling stop drops both the messenger and the listener.
 */
package app.messaging

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import launcher.ForegroundLauncher
import requester.PermissionRequester

class MessengerPermissionClient(
    private val looper: Looper,
    private val foregroundLauncher: ForegroundLauncher,
    private val requestIntentProvider: IntentSource,
) : PermissionRequester {
    private var messenger: Messenger? = null
    private var resultListener: ((Int) -> Unit)? = null

    override fun start() {
        // Repeated start calls keep the existing messenger, so a binder already handed out stays
        // valid.
        if (messenger != null) return
        messenger = Messenger(
            Handler(
                looper,
                Handler.Callback(::handleMessage)
            )
        )
    }

    override fun stop() {
        messenger = null
        resultListener = null
    }

    // 1 = granted, 2 = not granted, as sent back by MessengerResultUpdate.
    private fun handleMessage(msg: Message): Boolean {
        return when (msg.what) {
            // Returns true for 1 or 2 even when no listener is set, so the message still counts as
            // consumed.
            1, 2 -> resultListener?.invoke(msg.what)
            else -> return false
        }.let {
            return true
        }
    }

    override fun setResultListener(onResultListener: (Int) -> Unit) {
        resultListener = onResultListener
    }

    /**
     * Requests permission. When finished asynchronous, the callback will be called.
     */
    override fun requestPermissions(featureId: String, permissions: Array<String>) {
        // Before start or after stop, messenger is null and the request is silently dropped.
        messenger?.let {
            val intent = requestIntentProvider.createIntent()
            val bundle = Bundle().apply {
                putBinder("messenger", it.binder)
                putStringArray("permissions", permissions)
                putString("feature_id", featureId)
            }
            intent.putExtra("bundle_request", bundle)
            // NEW_TASK allows launching from a non-activity context. REORDER_TO_FRONT brings a
            // running instance forward instead of stacking a new one.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            )
            foregroundLauncher.launch(intent)
        }
    }
}
