/*
 * Maps media-document URIs to content URIs and resolves TransferItems to file URIs, throwing
 * TransferException when that fails.
 */
package com.taldevo.webphone.applicationServices.transfer;

import android.net.Uri;

import app.transfer.TransferItem;

public interface UriProvider {
	Uri toContentUri(Uri mediaDocumentUri);

	Uri resolveItemUri(@org.jetbrains.annotations.NotNull TransferItem item) throws TransferException;

	boolean isMediaDocument(Uri uri);
}
