/*
 * Extends the download signaling handler so that file downloads outlive a teardown and can be
 * picked up again. destroy removes every stored download whose metadata type is not File. It then
 * pauses the remaining active and pending downloads and hands a task for each one to taskExecutor
 * with the long timeout. initialize later cancels and removes any paused download whose pause is
 * older than that timeout. createDownload first looks for a live download with the same
 * transaction id; if it finds one, it reopens that download's stream and reports it as created
 * instead of delegating to the parent.
 */
package com.taldevo.webphone.services.transfer.download

import android.content.Context
import callbacks.DownloadDoneCallback
import callbacks.DownloadFailedCallback
import app.log.Logger2
import app.media.MediaType2
import preview.PreviewRepository
import app.thumbnail.ThumbnailRepository
import app.transfer.TransferCallback
import app.transfer.TransferConfig
import app.transfer.TransferFactory
import app.transfer.TransferOutcome
import app.transfer.TransferType
import com.taldevo.common.services.storage.utils.StorageContentUtils
import com.taldevo.utils.SupportException
import com.taldevo.webphone.applicationServices.transfer.UriProvider
import com.taldevo.webphone.services.transfer.download.mms.MmsAttachmentRepository
import com.taldevo.webphone.services.transfer.download.repo.DownloadStateRepository
import com.taldevo.webphone.renriTro.logic.TestConfig
import java.io.IOException

/**
 * context, downloadStateRepository and mediaPreviewProvider are kept as fields and also passed to
 * the parent, while the other collaborators go only to the parent.
 */
class ResumableDownloadFileStreamHandler(
    private val context: Context,
    private val downloadStateRepository: DownloadStateRepository,
    private val taskExecutor: TransferCallback,
    private val taskFactory: TransferFactory,
    private val resumeTransfersConfig: TransferConfig,
    private val mediaPreviewProvider: PreviewRepository,
    provider: UriProvider,
    contentUtils: StorageContentUtils,
    thumbnailRepository: ThumbnailRepository,
    mmsAttachmentRepository: MmsAttachmentRepository,
    testConfig: TestConfig = TestConfig()
) : DownloadStreamSignalingHandler(
    context,
    provider,
    contentUtils,
    downloadStateRepository,
    thumbnailRepository,
    mediaPreviewProvider,
    mmsAttachmentRepository,
    testConfig
) {
    companion object {
        private const val TAG7 = "ResumableDownloadFileStreamHandler"
    }

    /**
     * Outdated active and pending downloads are cancelled first. cancelPendingDownloadTasks then
     * calls setLimit for each entry that pendingDownloads still returns.
     */
    override fun initialize() {
        filterOutDatedDownloads()
        filterOutDatedPendingDownloads()
        cancelPendingDownloadTasks()
    }

    override fun destroy() {
        Logger2.logDebug(TAG7, "destroy")

        // Non-File downloads are removed before the pause steps run. Every remaining active and
        // pending download is paused and gets a task from taskFactory, run with longTimeoutMillis.
        clearNonResumableDownloads()
        pauseDownloads()
        pausePendingDownloads()
        mediaPreviewProvider.clearPreviews()
    }

    override fun createDownload(
        transactionId: Int,
        itemId: String?,
        uniqueKey: String,
        mediaType: MediaType2,
        transferType: TransferType,
        metaData: MediaMetaData,
        doneCallback: DownloadDoneCallback?,
        failedCallback: DownloadFailedCallback?
    ): Boolean {
        Logger2.logDebug(TAG7, "create transactionId:$transactionId")
        // findDownload is tried only when hasActiveDownload reports the id, and it yields null if
        // getDownload throws SupportException. Both cases fall through to a fresh download through
        // the parent.
        val existingDownloadState = if (hasActiveDownload(transactionId)) {
            findDownload(transactionId)
        } else {
            null
        }
        if (existingDownloadState == null) {
            return super.createDownload(
                transactionId,
                itemId,
                uniqueKey,
                mediaType,
                transferType,
                metaData,
                doneCallback,
                failedCallback
            )
        } else {
            resumeExistingDownload(existingDownloadState, doneCallback, failedCallback)
            // A resumed download returns false, unlike the parent's result for a new one. Its
            // callbacks have already been invoked by resumeExistingDownload.
            return false
        }
    }

    private fun clearNonResumableDownloads() {
        Logger2.logDebug(TAG7, "clearNonResumableDownloads")
        // Only entries whose metadata kind is File are kept. An entry of any other kind is removed
        // by its fileId converted to Int.
        downloadStateRepository.getAllItems()
            .filter { it.mediaMetaData.type != MediaMetaData.MediaKind.File }
            .forEach {
                Logger2.logDebug(
                    TAG7,
                    "clearNonResumableDownloads: removing non resumable download: $it"
                )
                downloadStateRepository.removeTransaction(it.fileId.toInt())
            }
    }

    private fun filterOutDatedDownloads() {
        Logger2.logDebug(TAG7, "filterOutDatedDownloads")
        val now = System.currentTimeMillis()
        // A download is outdated when it is paused and pausedAt + longTimeoutMillis is earlier
        // than now. With pausedAt 1000, a timeout of 60000 and now 70000, 61000 < 70000, so it is
        // cancelled. Unpaused downloads are never removed here.
        getActiveDownloads()
            .filter { (_, downloadState) ->

                downloadState.isPaused &&
                    downloadState.pausedAt + resumeTransfersConfig.longTimeoutMillis < now
            }
            .forEach { (transactionId, downloadState) ->
                cancelDownload(downloadState)
                // A failing close is only logged, so the state is still removed from the
                // repository.
                try {
                    downloadState.close()
                } catch (e: IOException) {
                    Logger2.logWarn(TAG7, "can't close fileReader for id=$transactionId")
                }
                downloadStateRepository.removeDownloadState(transactionId)
            }
    }

    private fun filterOutDatedPendingDownloads() {
        Logger2.logDebug(TAG7, "filterOutDatedPendingDownloads")
        val now = System.currentTimeMillis()
        // Uses the same age test as for active downloads, but pending entries have no stream to
        // close and are removed by itemId.
        pendingDownloads
            .filter { downloadState ->

                downloadState.isPaused &&
                    downloadState.pausedAt + resumeTransfersConfig.longTimeoutMillis < now
            }
            .forEach { downloadState ->
                cancelDownload(downloadState)
                downloadStateRepository.removeItem(downloadState.itemId)
            }
    }

    private fun cancelPendingDownloadTasks() {
        pendingDownloads.forEach {
            Logger2.logDebug(TAG7, "cancelPendingDownloadTasks id=${it.transactionId}")
            taskExecutor.setLimit(it.transactionId)
        }
    }

    private fun pauseDownloads() {
        downloadStateRepository.getTransactions().forEach {
            (it.value).pause()
            // Each transaction is paused before its task is handed over with the long timeout, the
            // same span initialize uses to drop old pauses.
            taskExecutor.execute(
                taskFactory.createDownload(it.key),
                resumeTransfersConfig.longTimeoutMillis
            )
            Logger2.logDebug(TAG7, "paused downloads id=${it.value.transactionId}")
        }
    }

    private fun pausePendingDownloads() {
        downloadStateRepository.getPendingQueue().forEach {
            it.pause()
            taskExecutor.execute(
                taskFactory.createDownload(it.transactionId),
                resumeTransfersConfig.longTimeoutMillis
            )
            Logger2.logDebug(TAG7, "paused pending id=${it.transactionId}")
        }
    }

    /**
     * Turns a SupportException from getDownload into null, so callers see only a state or null.
     */
    private fun findDownload(transactionId: Int): FileDownloadState? {
        var downloadState: FileDownloadState? = null
        try {
            downloadState = getDownload(transactionId)
        } catch (e: SupportException) {
            // nothing to do here
        }
        return downloadState
    }

    private fun resumeExistingDownload(
        downloadState: FileDownloadState,
        doneCallback: DownloadDoneCallback?,
        failedCallback: DownloadFailedCallback?
    ) {
        // Re-opens an already created item and reports it again as created.
        try {
            // isPaused is cleared only after openStream succeeds. On IOException the state stays
            // paused, only failedCallback runs, and doneCallback is skipped.
            downloadState.openStream(context)
            downloadState.isPaused = false
        } catch (e: IOException) {
            val errorMsg = "download failed " +
                "transactionId: ${downloadState.transactionId} " +
                "itemId: ${downloadState.itemId} " +
                "error: open file descriptor:  $e"
            Logger2.logError(TAG7, errorMsg)
            failedCallback?.onFailed(errorMsg)
            return
        }

        Logger2.logDebug(
            TAG7,
            "Item itemId:${downloadState.itemId} transactionId: ${downloadState.transactionId} " +
                "already created. Return the same response to createDownload."
        )

        // The done callback receives the existing state's stored mime type, file name and size.
        doneCallback?.onDone(
            downloadState.fileMimeType,
            downloadState.fileName,
            downloadState.fileSize
        )
    }

    /**
     * Reports the transfer as Failed through statusBroadcaster. It neither closes nor removes the
     * state; the callers do that themselves.
     */
    private fun cancelDownload(downloadState: TransferState) {
        try {
            Logger2.logDebug(TAG7, "Cancel download id=${downloadState.transactionId}")
            statusBroadcaster.onStatusChanged(
                downloadState.transactionId,
                downloadState.itemId,
                TransferOutcome.Failed
            )
        } catch (e: IOException) {
            Logger2.logWarn(TAG7, "can't close fileReader for id=${downloadState.transactionId}")
        }
    }
}
