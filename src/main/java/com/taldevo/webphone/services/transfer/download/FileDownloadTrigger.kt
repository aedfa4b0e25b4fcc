/*
 * Carries a file id, its proto media type, transfer type and metadata to trigger one download.
 */
package com.taldevo.webphone.services.transfer.download

import app.transfer.TransferType
import com.taldevo.proto.rpc.services.media_type.MediaType

data class FileDownloadTrigger(
    val fileId: String,
    val mediaType: MediaType,
    val transferType: TransferType,
    val mediaMetaData: MediaMetaData
)
