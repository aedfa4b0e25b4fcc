/*
 * Builds the upload API for a context. It always creates a plain UploadFileStreamHandler, using
 * the upload directory and a storage validator. When resume transfers are enabled, that handler is
 * wrapped in ResumableUploadStreamSignalingHandler with the client's session store, a task
 * factory, the shared handler executor and a default TransferConfig. Otherwise the plain handler
 * is returned.
 */
package com.taldevo.webphone.services.transfer.upload

import android.content.Context
import com.taldevo.webphone.applicationFeatures.FeaturesFactory
import com.taldevo.webphone.applicationServices.transfer.TransferItemRepositoryProvider
import com.taldevo.webphone.services.pairing.PairingConfigImpl
import com.taldevo.webphone.services.transfer.download.FileDownloadStateRepositoryProvider
import app.share2.RenriTroModule
import app.transfer.HandlerProvider
import app.transfer.TransferConfig
import app.transfer.TransferDirectories
import app.transfer.TransferTaskFactory
import renriTro.validation.ValidatorFactory

object UploadHandlerFactory {
    fun createUploadHandler(
        context: Context
    ): UploadStreamApi {
        val uploadFeatureSettings = FeaturesFactory.getFeatures(context)
        val uploadFileStreamHandler = UploadFileStreamHandler(
            context,
            ValidatorFactory.createStorageValidator(context),
            TransferDirectories.uploadDirectory(context)
        )
        // The session store, download store and transfer item repository all come from this client
        // id. A null id gives stores that are not shared between calls.
        val clientId = PairingConfigImpl().getClientId()
        val uploadStateRepo = FileUploadStateRepositoryProvider.getFileUploadRepository(clientId)
        val uploadTaskFactory = TransferTaskFactory(
            uploadStateRepo,
            FileDownloadStateRepositoryProvider.getFileDownloadRepository(clientId),
            RenriTroModule.provideFeedUriProvider(),
            TransferItemRepositoryProvider.getTransferItemRepository(clientId)
        )
        return if (uploadFeatureSettings.isResumeTransferEnabled()) {
            ResumableUploadStreamSignalingHandler(
                uploadFileStreamHandler,
                uploadStateRepo,
                HandlerProvider.INSTANCE.handler,
                uploadTaskFactory,
                TransferConfig()
            )
        } else {
            uploadFileStreamHandler
        }
    }
}
