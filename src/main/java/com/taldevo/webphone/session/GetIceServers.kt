/*
 * Fetches ICE server settings from the backend as an AsyncOperation that takes no input. It turns
 * the backend Result into either the response data or a thrown exception.
 */
package com.taldevo.webphone.session

import android.content.Context
import app.backend.api.IceServersResponse
import com.taldevo.webphone.backend.Result
import com.taldevo.webphone.backend.backend.BackendApi2
import com.taldevo.webphone.backend.backend.BackendFactory

class GetIceServers(val context: Context) : AsyncOperation<Unit, IceServersResponse> {

    /**
     * The backend client is created once, when this operation is constructed, and reused for every
     * execute call.
     */
    private val backendClient: BackendApi2 = BackendFactory.instance.createBackend(context)
    override suspend fun execute(params: Unit): IceServersResponse {
        val res = backendClient.fetchSettings()
        return when (res) {
            is Result.Success ->
                res.data ?: throw Exception("Empty response")

            is Result.Failure -> {
                throw Exception(res.error.toString())
            }
        }
    }
}
