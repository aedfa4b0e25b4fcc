package com.taldevo.webphone.services.notifications.logic

import app.backend.api.ApiError
import app.log.Logger2
import com.taldevo.utils.Task2

class PublishErrorHandler(
    private val unpairTask: Task2<Boolean>
) {

    /**
     * Only Gone triggers unpairing and returns the unpair result. Every other error returns false
     * without side effects.
     */
    fun handleApiError(apiError: ApiError): Boolean {
        return when (apiError) {
            is ApiError.HttpError.Gone -> {
                Logger2.logError(TAG, "trusted client is gone, removing pairing")
                unpairTask.execute()
            }
            else -> false
        }
    }

    companion object {
        private const val TAG = "PublishErrorHandler"
    }
}
