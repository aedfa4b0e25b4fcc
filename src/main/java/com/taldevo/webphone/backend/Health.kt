/*
 * Reports whether the backend can be reached by fetching the profile and turning the outcome into
 * true or false.
 */
package com.taldevo.webphone.backend

import android.content.Context
import app.log.Logger2
import app.backend.api.ApiError
import com.taldevo.webphone.backend.backend.BackendApi2
import com.taldevo.webphone.backend.backend.BackendFactory

class Health(context: Context) : SuspendCall<Boolean> {

    /**
     * Built once per Health instance from the given context.
     */
    private val api: BackendApi2 = BackendFactory.instance.createBackend(context)

    override suspend fun await(): Boolean {
        // Success gives true, and a failure gives true only for a parsing error, so a network or
        // HTTP error yields false.
        return when (val result = api.fetchProfile()) {
            is Result.Success -> {
                Logger2.logDebug(TAG, "request succeeded")
                true
            }
            is Result.Failure -> {
                Logger2.logError(TAG, "request failed: ${result.error}")
                // A parsing error still counts as a reachable backend
                result.error is ApiError.ParsingError
            }
        }
    }

    companion object {
        const val TAG = "Health"
    }
}
