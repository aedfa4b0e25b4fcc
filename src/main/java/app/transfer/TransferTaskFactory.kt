/*
 * Builds cancellation tasks for downloads and uploads by transfer id. Each task combines the
 * repositories injected through the constructor with collaborators looked up on every call: the
 * application context from WebPhoneApplication.instance and a transfer service from
 * ServiceFactory.
 */
package app.transfer

import app.lifecycle.RatingReporterHolder
import app.transfer.metrics.MetricsRegistry
import com.taldevo.webphone.WebPhoneApplication
import com.taldevo.webphone.applicationServices.transfer.TransferItemRepository
import com.taldevo.webphone.services.transfer.download.CancelDownloadTask
import com.taldevo.webphone.services.transfer.download.repo.DownloadStateRepository
import com.taldevo.webphone.services.transfer.upload.CancelUploadTask
import com.taldevo.webphone.services.transfer.upload.UploadSessionStore
import com.taldevo.webphone.renriTro.data.ShareItemRepository
import factory.ServiceFactory

class TransferTaskFactory(
    private val uploadStateRepository: UploadSessionStore,
    private val downloadStateRepository: DownloadStateRepository,
    private val shareItemRepository: ShareItemRepository,
    private val transferItemRepository: TransferItemRepository
) : TransferFactory {
    /**
     * The download task also receives the current listener from RatingReporterHolder, which is
     * read at creation time, so it reflects whatever listener is registered when this is called.
     */
    override fun createDownload(id: Int): CancelDownloadTask {
        val context = WebPhoneApplication.instance.applicationContext
        return CancelDownloadTask(
            transferId = id,
            downloadStateRepository = downloadStateRepository,
            shareItemRepository = shareItemRepository,
            transferItemRepository = transferItemRepository,
            rateUsController = RatingReporterHolder.getListener(),
            fileTransferReporter = ServiceFactory.createTransferService(context)
        )
    }

    /**
     * No rating listener is passed here. MetricsRegistry serves both as the metrics repository
     * and, through isSupported(context), as the flag that decides whether the share item is
     * updated.
     */
    override fun createUpload(id: Int): CancelUploadTask {
        val context = WebPhoneApplication.instance.applicationContext
        return CancelUploadTask(
            uploadId = id,
            uploadStateRepository = uploadStateRepository,
            shareItemRepository = shareItemRepository,
            transferItemRepository = transferItemRepository,
            fileTransferReporter = ServiceFactory.createTransferService(context),
            transferMetricsRepository = MetricsRegistry,
            updateShareItem = MetricsRegistry.isSupported(context)
        )
    }
}
