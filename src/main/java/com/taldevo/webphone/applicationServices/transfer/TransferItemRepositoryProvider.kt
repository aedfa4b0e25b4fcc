/*
 * Hands out one InMemoryTransferItemRepository per client id. Each is created on first request and
 * kept in a plain HashMap for as long as this object lives.
 */
package com.taldevo.webphone.applicationServices.transfer

import app.log.Logger2

object TransferItemRepositoryProvider {
    private const val TAG = "TransferItemProvider"
    private val repositories = HashMap<String, TransferItemRepository>()

    fun getTransferItemRepository(clientId: String?): TransferItemRepository {
        clientId ?: run {
            Logger2.error(TAG, "getTransferItemRepository without client id.")
            // A null id gets a fresh repository that is not stored, so links made through it are
            // invisible to later calls.
            return InMemoryTransferItemRepository()
        }
        var repo = repositories[clientId]
        if (repo == null) {
            repo = InMemoryTransferItemRepository()
            repositories[clientId] = repo
        }
        return repo
    }
}
