package com.taldevo.webphone.app.mde.feed.logic.sw_update

import app.log.Logger2
import com.taldevo.utils.EventBus
import com.taldevo.webphone.backend.software_update.SoftwareUpdateResponse
import com.taldevo.webphone.config.ConfigProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Asks the backend for this version's update status and publishes it through [SwUpdateObserver].
 * The last answer is kept in the config store together with the app version it was given for, so
 * a forced update (Required, Critical) stays in force across restarts of the same version even
 * when the backend can't be reached.
 */
class SwUpdateRepository(
    private val configProvider: ConfigProvider,
    private val appVersion: String,
    private val updateRequest: suspend () -> SoftwareUpdateResponse?,
    private val scope: CoroutineScope = GlobalScope,
) {
    val swUpdateState: EventBus<SwUpdateState?>
        get() = SwUpdateObserver.swUpdateState

    init {
        // A state stored for another version says nothing about this one.
        if (configProvider.lastAppUpdateVersion == appVersion) {
            SwUpdateState.fromValue(configProvider.lastAppUpdateState)?.let {
                SwUpdateObserver.onUpdateState(it)
            }
        }
    }

    fun checkForUpdates(): Job = scope.launch(Dispatchers.IO) {
        val versionStatus = try {
            updateRequest()?.configuration?.versionStatus
        } catch (e: Exception) {
            Logger2.logWarn(TAG, "update check failed: $e")
            return@launch
        }
        val state = SwUpdateState.fromValue(versionStatus)
        if (state == null) {
            Logger2.logWarn(TAG, "unknown update status: $versionStatus")
            return@launch
        }
        Logger2.logDebug(TAG, "update status: $state")
        configProvider.lastAppUpdateState = state.value
        configProvider.lastAppUpdateVersion = appVersion
        configProvider.lastAppUpdateDate = System.currentTimeMillis().toString()
        SwUpdateObserver.onUpdateState(state)
    }

    /**
     * Called when a pairing is checked: the app status is asked for again.
     */
    fun checkAppStatus() {
        checkForUpdates()
    }

    companion object {
        private const val TAG = "SwUpdateRepository"
    }
}
