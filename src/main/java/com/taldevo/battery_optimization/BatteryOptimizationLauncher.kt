/*
 * Exposes the battery optimization exemption as an Observable<Boolean>. launch answers true at
 * once when the app is already exempt; otherwise it starts BatteryOptimizationActivity and waits
 * for its result. The callback is held in pendingCallback until onActivityResult maps the result
 * code and clears it.
 */
package com.taldevo.battery_optimization

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.log.Logger2
import com.taldevo.utils.Observable

class BatteryOptimizationLauncher(
    caller: ActivityResultCaller,
    private val context: Context,
    private val batteryOptimizationState: BatteryOptimizationState
) : Observable<Boolean> {

    companion object {
        const val TAG = "BtEnableLauncher"
    }

    /**
     * Registration happens in a property initializer, so it runs while the owner is constructed;
     * the androidx result API requires registering before the caller is started.
     */
    private val enableLauncher: ActivityResultLauncher<Intent> = caller.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onActivityResult(result)
    }

    private var pendingCallback: ((Boolean) -> Unit)? = null

    private fun onActivityResult(result: ActivityResult) {
        Logger2.logDebug(TAG, "enable result: $result")
        // Only RESULT_GRANTED counts as true; RESULT_DENIED, a cancel or any other code yields
        // false.
        pendingCallback?.invoke(result.resultCode == BatteryOptimizationActivity.RESULT_GRANTED)
        pendingCallback = null
    }

    override fun launch(callback: (Boolean) -> Unit) {
        Logger2.logDebug(TAG, "launch battery optimization op out")
        if (batteryOptimizationState.isIgnoringBatteryOptimizations2()) {
            Logger2.logDebug(TAG, "already granted")
            callback(true)
        } else {
            pendingCallback = callback
            enableLauncher.launch(Intent(context, BatteryOptimizationActivity::class.java))
        }
    }
}
