package com.taldevo.webphone.applicationServices.transfer

import android.net.Uri
import app.transfer.TransferItem
import app.transfer.TransferType

/**
 * Resolves a transfer target URI by delegating each TransferType to a dedicated provider:
 * TransferType.Feed  → feedUriProvider
 * TransferType.Media → mediaUriProvider
 * TransferType.Logs  → logsUriProvider
 * TransferType.Share, TransferType.Default and TransferType.MmsAttachment are not supported.
 */
class TransferUriRouter(
    private val feedUriProvider: UriProvider,
    private val mediaUriProvider: UriProvider,
    private val logsUriProvider: UriProvider,
) : MediaDocumentUriResolver() {
    override fun resolveItemUri(request: TransferItem): Uri? =
        when (request.transferType ?: return null) {
            TransferType.Feed -> feedUriProvider.resolveItemUri(request)
            TransferType.Media -> mediaUriProvider.resolveItemUri(request)
            TransferType.Logs -> logsUriProvider.resolveItemUri(request)
            // Unsupported types throw instead of returning null, so they are distinct from a
            // missing type.
            TransferType.Share -> throw RuntimeException("TransferType.Share not supported")
            TransferType.Default -> throw RuntimeException("TransferType.Default not supported")
            TransferType.MmsAttachment -> throw RuntimeException("TransferType.MmsAttachment not supported")
        }
}
