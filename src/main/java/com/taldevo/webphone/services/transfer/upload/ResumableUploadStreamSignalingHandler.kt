/*
 * Wraps UploadFileStreamHandler and passes most calls straight to it, adding persistence of
 * sessions between service lifetimes. initialize loads the sessions saved in the store, fails and
 * deletes paused ones past the short timeout, and gives the rest to the handler. destroy pauses
 * each live session and schedules a task for it on taskExecutor after the timeout. It then saves
 * the sessions to the store and empties the handler's map. Timed-out failures go out through
 * reporter, so only callbacks added before initialize receive them.
 */
package com.taldevo.webphone.services.transfer.upload

import callbacks.TransferCallback
import com.taldevo.utils.SupportException
import listeners.TransferListener
import app.log.Logger2
import app.transfer.TransferCallback as TaskExecutor
import app.transfer.TransferConfig
import app.transfer.TransferFactory
import app.transfer.TransferOutcome
import app.transfer.TransferType
import java.io.IOException
import java.nio.ByteBuffer

/**
 * Keeps the upload state across service restarts and cancels uploads
 * that stayed paused longer than the configured timeout.
 * */
class ResumableUploadStreamSignalingHandler(
    private val uploadFileStreamHandler: UploadFileStreamHandler,
    private val uploadStateRepository: UploadSessionStore,
    private val taskExecutor: TaskExecutor,
    private val taskFactory: TransferFactory,
    private val resumeTransfersConfig: TransferConfig
) : UploadStreamApi {

    companion object {
        private const val TAG = "ResumableUploadFileStreamHandler"
    }

    private val reporter = TransferCallbackList()

    /**
     * A paused entry is cancelled once pausedTimestamp plus shortTimeoutMillis is earlier than
     * now. For example, paused at 1000 with a 5000 timeout, it is dropped at 7000 (6000 < 7000)
     * but kept at 5500. Matches go into a separate list first, so data can be changed while
     * looping over that list.
     */
    private fun cancelOutdatedUploads(data: MutableMap<Int, UploadSession>) {
        Logger2.logDebug(TAG, "filterOutDatedUploads")

        val currentTimeMillis = System.currentTimeMillis()
        val outDatedUploads = data.entries.filter {
            it.value.isPaused && it.value.pausedTimestamp + resumeTransfersConfig.shortTimeoutMillis < currentTimeMillis
        }
        Logger2.logDebug(TAG, "filter out: $outDatedUploads")
        outDatedUploads.forEach {
            Logger2.logDebug(TAG, "cancel ${it.key}")
            try {
                reporter.onStatusChanged(
                    it.value.transactionId,
                    it.value.itemId,
                    TransferOutcome.Failed,
                    null,
                    it.value.mimeType,
                    it.value.file.name,
                    it.value.lastOffset,
                    it.value.size,
                    it.value.actionType
                )
                // If the status report or close throws IOException, the file is not deleted. The
                // entry is still removed from data below.
                it.value.close()
                it.value.file.delete()
            } catch (e: IOException) {
                Logger2.logWarn(
                    TAG,
                    "can't close fileReader for id=${it.key}"
                )
            }
            data.remove(it.key)
        }
    }

    override fun initialize() {
        Logger2.logDebug(TAG, "init")
        // toMutableMap makes a new map, so removing outdated entries does not change the map the
        // store holds.
        val data = uploadStateRepository.getState().toMutableMap()
        Logger2.logDebug(TAG, "init: $data")
        cancelOutdatedUploads(data)
        uploadFileStreamHandler.setState(data)
    }

    /**
     * The callback is registered both locally, for timeout failures raised in initialize, and on
     * the wrapped handler, for normal transfers.
     */
    override fun addCallback(callback: TransferCallback) {
        Logger2.logDebug(TAG, "setUploadFinishedCallback")
        reporter.addCallback(callback)
        uploadFileStreamHandler.addCallback(callback)
    }

    @Throws(SupportException::class)
    override fun cancelByTransactionId(transactionId: Int) {
        Logger2.logDebug(TAG, "cancelByTransactionId id:$transactionId")
        uploadFileStreamHandler.cancelByTransactionId(transactionId)
    }

    @Throws(SupportException::class)
    override fun startUpload(
        transactionId: Int,
        itemId: String,
        fileName: String,
        size: Long,
        mimeType: String,
        actionType: TransferType
    ) {
        Logger2.logDebug(TAG, "create transactionId:$transactionId")
        uploadFileStreamHandler.startUpload(transactionId, itemId, fileName, size, mimeType, actionType)
    }

    override fun destroy() {
        val timeout = resumeTransfersConfig.shortTimeoutMillis
        Logger2.logDebug(TAG, "schedule cancel all uploads due to service destroy in $timeout")
        // The timeout comes from shortTimeoutMillis, the same value initialize uses to decide
        // which paused sessions are outdated.
        uploadFileStreamHandler.getState().forEach {
            it.value.pause()
            taskExecutor.execute(taskFactory.createUpload(it.key), timeout)
        }
        // The state is saved before the handler's map is cleared. The shown store copies it into a
        // new HashMap, so the clear does not empty the saved sessions.
        uploadStateRepository.setState(getState())
        uploadFileStreamHandler.getState().clear()
    }

    @Throws(SupportException::class)
    override fun getSession(transactionId: Int): UploadSession {
        Logger2.logDebug(TAG, "getState transactionId:$transactionId")
        return uploadFileStreamHandler.getSession(transactionId)
    }

    override fun setListener(callback: TransferListener) {
        Logger2.logDebug(TAG, "setUploadProgressCallback")
        uploadFileStreamHandler.setListener(callback)
    }

    @Throws(SupportException::class)
    override fun writeChunk(transactionId: Int, buffer: ByteBuffer, offset: Long) {
        Logger2.logDebug(TAG, "upload id:$transactionId offset:$offset")
        uploadFileStreamHandler.writeChunk(transactionId, buffer, offset)
    }

    override fun setState(data: Map<Int, UploadSession>?) {
        Logger2.logDebug(TAG, "setState")
        uploadFileStreamHandler.setState(data)
    }

    override fun getTransactionIdsForItem(fileId: String): List<Int>? {
        Logger2.logDebug(TAG, "getTransactionId fileId:$fileId")
        return uploadFileStreamHandler.getTransactionIdsForItem(fileId)
    }

    override fun getState(): Map<Int, UploadSession> {
        Logger2.logDebug(TAG, "getState")
        return uploadFileStreamHandler.getState()
    }
}
