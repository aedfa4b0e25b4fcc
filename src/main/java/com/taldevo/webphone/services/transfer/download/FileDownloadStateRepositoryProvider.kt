/*
 * Keeps one download state repository per client id in a process-wide map, creating it on first
 * request and tearing it down on removal.
 */
package com.taldevo.webphone.services.transfer.download

import app.log.Logger2
import com.taldevo.webphone.services.transfer.download.repo.DownloadStateRepository
import com.taldevo.webphone.services.transfer.download.repo.FileDownloadStateRepository

object FileDownloadStateRepositoryProvider {
    private const val TAG = "FileDownloadStateRepositoryProvider"
    /**
     * An entry stays until removeFileDownloadRepository is called with its client id.
     */
    private var repositories = HashMap<String, DownloadStateRepository>()

    fun getFileDownloadRepository(clientId: String?): DownloadStateRepository {
        if (clientId == null) {
            Logger2.logError(TAG, "getFileDownloadRepository without client id.")
            // Each call with a null id gets a new repository that is never stored, so no state
            // carries over between such calls.
            return FileDownloadStateRepository()
        }
        return repositories.getOrPut(clientId) {
            FileDownloadStateRepository()
        }
    }

    fun removeFileDownloadRepository(clientId: String?) {
       Logger2.logError(TAG, "removeFileDownloadRepository: clientId=$clientId")

        // An unknown or null clientId does nothing. A removed repository has its handlers,
        // transactions and pending queue cleared, in that order.
        val repo = repositories.remove(clientId)
        if (repo == null) return

        repo.clearHandlers()
        repo.clearTransactions()
        repo.clearPendingQueue()
    }
}
