package items

import app.transfer.TransferType
import com.taldevo.proto.rpc.services.media_type.MediaType
import com.taldevo.webphone.services.transfer.download.MediaMetaData

/**
 * A download the phone knows of (started, pending or triggered), with what is needed to start it
 * again.
 */
data class DownloadItem @JvmOverloads constructor(
    val fileId: String,
    val mediaType: MediaType,
    val transferType: TransferType,
    val mediaMetaData: MediaMetaData,
    val isStarted: Boolean = false
)
