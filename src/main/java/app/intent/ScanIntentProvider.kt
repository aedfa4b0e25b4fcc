/*
 * Supplies an Intent that opens ConnectActivity with the ConnectPage extra set to ConnectScanQr,
 * built once when the provider is created.
 */
package app.intent

import android.app.Activity
import android.content.Intent
import com.taldevo.webphone.app.mde.connect.ConnectActivity

class ScanIntentProvider(
    activity: Activity
) : IntentProvider {
    // call activity with extra param
    private val scanIntent: Intent = Intent(
        activity,
        ConnectActivity::class.java
    ).putExtra(
        "ConnectPage",
        "ConnectScanQr"
    )

    /**
     * Returns the same Intent object on every call.
     */
    override fun getIntent(): Intent {
        return scanIntent
    }
}
