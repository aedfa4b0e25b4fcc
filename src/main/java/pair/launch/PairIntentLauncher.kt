/*
 * Starts the pairing screen for a result and turns the returned result code and extras into a
 * SessionState for one listener. addListener stores the callback and launches the provider's
 * Intent through a launcher registered at construction. When that activity returns, resultFor maps
 * the code and extras, and the stored callback receives the state.
 */
package pair.launch

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.intent.IntentProvider
import app.log.Logger2
import auth.model.AuthorizationError
import com.taldevo.webphone.app.mde.connect.scan.SessionState
import com.taldevo.webphone.app.mde.connect.scan.SessionState.SessionStateConfirming
import com.taldevo.webphone.app.mde.connect.scan.SessionState.SessionStateConnected
import com.taldevo.webphone.app.mde.connect.scan.SessionState.SessionStateFailed
import com.taldevo.webphone.app.mde.connect.scan.SessionState.SessionStateIdle
import com.taldevo.webphone.app.mde.connect.scan.SessionState.SessionStateScanning
import com.taldevo.webphone.app.mde.connect.scan.SessionState.SessionStateWithIds

class PairIntentLauncher(
    caller: ActivityResultCaller,
    private val intentProvider: IntentProvider,
) : ScanListenerRegistry {
    /**
     * Only the latest listener is kept: a later addListener replaces it, and a result that arrives
     * while it is null is dropped.
     */
    private var callback: ((SessionState) -> Unit)? = null

    /**
     * Registered in the constructor because ActivityResultCaller only accepts registration before
     * the caller is started.
     */
    private val launcher: ActivityResultLauncher<Intent> = caller.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        val errorName = activityResult.data.getErrorName()
        val result = activityResult.resultCode.resultFor(activityResult.data)

        Logger2.logDebug(LOG_TAG, "activityResult: $activityResult, result: $result, errorName: $errorName")
        callback?.invoke(result)
    }

    override fun addListener(callback: (SessionState) -> Unit) {
        Logger2.logDebug(LOG_TAG, "launch")
        // Set before launching so that the result callback can reach it.
        this.callback = callback
        launcher.launch(intentProvider.getIntent())
    }

    companion object {
        const val LOG_TAG = "PairIntentLauncher"

        private fun Intent?.getPairedSid(): String? = this?.getStringExtra("EXTRA_PAIRED_SID")
        private fun Intent?.getDeviceRole(): String? = this?.getStringExtra("EXTRA_DEVICE_ROLE")
        private fun Intent?.getErrorName(): String? = this?.getStringExtra("EXTRA_ERROR_NAME")

        /**
         * Compares the error name with AuthorizationError strings; a null or unmatched name falls
         * through to SessionStateConnected.
         */
        private fun String?.toPairResult(): SessionState {
            if (this == AuthorizationError.NetworkError.toString()) {
                return SessionStateFailed
            }

            if (this == AuthorizationError.NotTablet.toString()) {
                return SessionStateConfirming
            }

            if (this == AuthorizationError.NotPhone.toString()) {
                return SessionStateScanning
            }

            return SessionStateConnected
        }

        /**
         * For example, code 99 with NotPhone's error name gives SessionStateScanning, and any
         * unlisted code gives SessionStateIdle.
         */
        fun Int.resultFor(data: Intent?): SessionState = when (this) {
            Activity.RESULT_OK -> SessionStateWithIds(sessionId = data.getPairedSid(), role = data.getDeviceRole())
            Activity.RESULT_CANCELED -> SessionStateIdle
            101 -> SessionStateConnected
            99 -> data.getErrorName().toPairResult()
            else -> SessionStateIdle
        }
    }
}
