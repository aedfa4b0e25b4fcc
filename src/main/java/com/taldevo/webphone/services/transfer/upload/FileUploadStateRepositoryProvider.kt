/*
 * Hands out one upload session store per client id, made on first request and reused after that. A
 * null client id gets a fresh, unshared store on every call, so anything saved in it is not kept.
 */
package com.taldevo.webphone.services.transfer.upload

import app.log.Logger2

object FileUploadStateRepositoryProvider {

    private const val TAG = "FileUploadStateRepositoryProvider"

    private val repositories = HashMap<String, UploadSessionStore>()

    fun getFileUploadRepository(clientId: String?): UploadSessionStore {
        if (clientId == null) {
            Logger2.logError(
                TAG,
                "getFileUploadRepository without client id."
            )
            return FileUploadStateRepository()
        }
        return repositories.getOrPut(clientId) { FileUploadStateRepository() }
    }
}
