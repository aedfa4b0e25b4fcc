package transfer

import android.net.Uri
import app.log.Logger2
import app.media.MediaType2
import app.transfer.TransferItem
import app.transfer.TransferType
import com.taldevo.webphone.applicationServices.transfer.TransferException
import com.taldevo.webphone.applicationServices.transfer.UriProvider

/**
 * Resolves the files the PC deletes through the transfer uri provider, as media items: the PC
 * deletes what it browses in the phone's media storage.
 */
class UriDeleteFileHandler(private val uriProvider: UriProvider) : DeleteFileHandler {
    override fun getUri(type: MediaType2, fileId: String): Uri? =
        try {
            uriProvider.resolveItemUri(TransferItem(type, fileId, false, TransferType.Media))
        } catch (e: TransferException) {
            Logger2.logWarn(TAG, "no uri for $type $fileId: ${e.message}")
            null
        }

    companion object {
        private const val TAG = "UriDeleteFileHandler"
    }
}
