/*
 * Resolves every transfer item to the current compressed-files Uri and ignores the request's
 * contents.
 */
package com.taldevo.webphone.applicationServices.transfer

import android.net.Uri
import app.transfer.TransferItem

class LogsUriProvider(
    private val compressedUris: CompressedFilesUriProvider,
) : MediaDocumentUriResolver() {
    override fun resolveItemUri(request: TransferItem): Uri = compressedUris.compressedFilesUri
}
