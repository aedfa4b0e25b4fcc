/*
 * Builds the download handler for a context and picks one of two implementations by a feature
 * flag. Before choosing, it wires the pieces both branches can use: thumbnail and MMS attachment
 * repositories, and a preview repository backed by a cache and the content resolver. It also
 * fetches the per-client download, upload and transfer item repositories, keyed by the paired
 * client id. When disconnect-from-notification is enabled, it returns a
 * ResumableDownloadFileStreamHandler driven by a shared handler, a transfer task factory and a
 * transfer config. Otherwise it returns a DownloadStreamSignalingHandler.
 */
package com.taldevo.webphone.services.transfer.download

import android.content.Context
import app.share2.RenriTroModule
import app.thumbnail.ThumbnailRepositoryProvider
import app.transfer.HandlerProvider
import app.transfer.TransferConfig
import app.transfer.TransferTaskFactory
import com.taldevo.common.services.storage.files.MediaUriProvider
import com.taldevo.common.services.storage.utils.StorageContentUtils
import com.taldevo.webphone.applicationFeatures.FeaturesFactory
import com.taldevo.webphone.applicationServices.transfer.TransferItemRepositoryProvider
import com.taldevo.webphone.applicationServices.transfer.UriProviderFactory
import com.taldevo.webphone.services.pairing.PairingConfigImpl
import com.taldevo.webphone.services.transfer.download.mms.MmsAttachmentRepositoryProvider
import com.taldevo.webphone.services.transfer.download.repo.FileDownloadStateRepository
import com.taldevo.webphone.services.transfer.upload.FileUploadStateRepositoryProvider
import com.taldevo.webphone.renriTro.logic.TestConfig
import preview.PreviewCache
import preview.PreviewRepository
import preview.PreviewResolver

object DownloadTaskFactory {
    fun createDownloader(context: Context): DownloadHandler {
        val features = FeaturesFactory.getFeatures(context)
        val thumbnailProvider = ThumbnailRepositoryProvider(context)
        val mmsAttachmentProvider = MmsAttachmentRepositoryProvider(context)
        val uriProvider = MediaUriProvider()
        // Only the signaling handler branch uses this config.
        val config = TestConfig()

        // This provider is a second instance, separate from uriProvider, and is used only for
        // previews.
        val previewUriProvider = MediaUriProvider()
        val contentResolver = context.contentResolver
        val previewCache = PreviewCache()
        val previewUriResolver =
            PreviewResolver(contentResolver, previewCache)
        val previewRepository = PreviewRepository(
            context,
            previewUriProvider,
            previewUriResolver
        )

        val clientId = PairingConfigImpl().getClientId()
        // Repeated calls with the same client id return the same repository. A null client id
        // yields a fresh, unstored one.
        val downloadStateRepository =
            FileDownloadStateRepositoryProvider
                .getFileDownloadRepository(clientId)
        val uploadSessionStore = FileUploadStateRepositoryProvider
            .getFileUploadRepository(clientId)
        val shareItemRepository = RenriTroModule.provideFeedUriProvider()
        val transferItemRepository = TransferItemRepositoryProvider.getTransferItemRepository(clientId)
        // The resumable handler also receives downloadStateRepository, so tasks created by this
        // factory work on the same download state as the handler.
        val transferTaskFactory = TransferTaskFactory(
            uploadSessionStore,
            downloadStateRepository,
            shareItemRepository,
            transferItemRepository
        )

        if (features.isDisconnectFromNotificationEnabled()) {
            // The shared handler from HandlerProvider serves as the executor for the resumable
            // handler.
            val executor = HandlerProvider.INSTANCE.handler
            val transferConfig = TransferConfig()
            val fileUriProvider = UriProviderFactory.createUriProvider(context)
            val storageContentUtils = StorageContentUtils(context, uriProvider)

            return ResumableDownloadFileStreamHandler(
                context,
                downloadStateRepository,
                executor,
                transferTaskFactory,
                transferConfig,
                previewRepository,
                fileUriProvider,
                storageContentUtils,
                thumbnailProvider.repository,
                mmsAttachmentProvider.getRepository()
            )
        } else {
            val fileUriProvider = UriProviderFactory.createUriProvider(context)
            val storageContentUtils = StorageContentUtils(context, uriProvider)
            // This branch gets a brand-new FileDownloadStateRepository instead of the per-client
            // one, so its state is not reachable through FileDownloadStateRepositoryProvider.
            return DownloadStreamSignalingHandler(
                context,
                fileUriProvider,
                storageContentUtils,
                FileDownloadStateRepository(),
                thumbnailProvider.repository,
                previewRepository,
                mmsAttachmentProvider.getRepository(),
                config
            )
        }
    }
}
