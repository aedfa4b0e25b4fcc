/*
 * Supplies an Intent that opens ConnectActivity with the ConnectPage extra set to ConnectPinCode,
 * built once when the provider is created.
 */
package app.intent

import android.app.Activity
import android.content.Intent
import com.taldevo.webphone.app.mde.connect.ConnectActivity

class PinCodeIntentProvider(
    activity: Activity
) : IntentProvider {
    // call activity with extra param
    private val pinCodeIntent: Intent = Intent(
        activity,
        ConnectActivity::class.java
    ).putExtra(
        "ConnectPage",
        "ConnectPinCode"
    )

    /**
     * Returns the same Intent object on every call.
     */
    override fun getIntent(): Intent {
        return pinCodeIntent
    }
}
