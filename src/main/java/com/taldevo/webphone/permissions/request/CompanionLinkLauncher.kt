/*
 * Links a companion device through the system association flow and reports true or false to the
 * caller. requestPermission stores the callbacks, picks the Bluetooth or Wi-Fi store and, in a
 * coroutine in scope, fetches a device filter before asking that store to associate. On success
 * foundCallback fires and the returned IntentSender is launched for an activity result, where
 * RESULT_OK means true. An association error reports false. cancel stops the coroutine only while
 * it is still active.
 */
package com.taldevo.webphone.permissions.request

import android.app.Activity
import android.companion.AssociationRequest
import android.content.IntentSender
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.taldevo.companion.CompanionDeviceStoreProvider
import com.taldevo.webphone.applicationFeatures.FeaturesFactory
import com.taldevo.webphone.companion.CompanionFilterProviderFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.log.Logger2
import callbacks.Callback

class CompanionLinkLauncher(
    private val scope: CoroutineScope,
    private val activity: Activity,
    caller: ActivityResultCaller
) : PermissionRequester {
    /**
     * Registered at construction, because the activity result API requires registration before the
     * caller is started.
     */
    private val launcher = caller.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        onLinkResult(it)
    }
    private var callback: ((Boolean) -> Unit)? = null
    private var foundCallback: Callback<Unit>? = null
    private var linkJob: Job? = null
    private fun onLinkResult(result: ActivityResult) {
        // Cleared after one result so that a later result cannot reach an earlier caller.
        callback?.invoke(result.resultCode == Activity.RESULT_OK)
        // forget callback
        callback = null
    }

    override fun requestPermission(
        bluetooth: Boolean,
        callback: (Boolean) -> Unit,
        foundCallback: Callback<Unit>
    ) {
        Logger2.logDebug(TAG, "linkPhone called with bt: $bluetooth")
        val context = activity.applicationContext
        this.callback = callback
        this.foundCallback = foundCallback
        val sdkInt = Build.VERSION.SDK_INT
        val companionDevice = if (bluetooth) {
            CompanionDeviceStoreProvider.getInstance(context).bluetoothStore
        } else {
            CompanionDeviceStoreProvider.getInstance(context).wifiStore
        }

        // Example: with the companion feature on and API 31 or higher, the watch profile is used.
        // Otherwise null is passed as the role.
        var deviceRole: String? = null
        val features = FeaturesFactory.getFeatures(context)
        if (features.isCompanionEnabled() && sdkInt >= Build.VERSION_CODES.S) {
            deviceRole = AssociationRequest.DEVICE_PROFILE_WATCH
        }
        linkJob = scope.launch {
            Logger2.logDebug(TAG, "create filtering provider")
            val filterProvider = CompanionFilterProviderFactory.createFilterProvider(context, bluetooth)
            // on failure the association goes on with an empty filter
            val filter = try {
                filterProvider.provide()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger2.logDebug(TAG, "failed fetching filter from provider: ${e.message}")
                null
            }
            // If the chosen store is null, association is skipped and neither callback fires.
            companionDevice?.associate(
                activity,
                filter ?: listOf(),
                deviceRole,
                {
                    onAssociateSuccess(it)
                },
                {
                    onAssociateError(it)
                }
            )
        }
    }

    private fun onAssociateSuccess(sender: IntentSender) {
        Logger2.logDebug(TAG, "associateDevice success")
        // foundCallback fires before the system dialog is shown. The final answer comes later
        // through onLinkResult.
        foundCallback?.accept(Unit)
        launcher.launch(
            IntentSenderRequest.Builder(sender).build()
        )
    }

    private fun onAssociateError(error: String) {
        Logger2.logError(TAG, "associateDevice error")
        callback?.invoke(false)
    }

    override fun cancel() {
        Logger2.logDebug(TAG, "linkPhone canceled")
        // Cancelling does not call callback, so a caller waiting on it gets no answer from this
        // path.
        if (linkJob?.isActive == true) {
            linkJob?.cancel()
        }
    }

    companion object {
        const val TAG = "CompanionLinkLauncher"
    }
}
