/*
 * Converts URIs from the media documents provider into MediaStore content URIs. The document id
 * has the form type:number: the type picks the collection and the number is appended as the row
 * id, so image:42 becomes the external images URI ending in /42.
 */
package com.taldevo.webphone.applicationServices.transfer;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import app.log.Logger2;
import app.errorreporting.SentryErrorReporter;
import app.transfer.TransferItem;

public class MediaDocumentUriResolver implements UriProvider {

	private static final String TAG = "UriProvider";
	private static final String VOLUME_NAME = "external";

	@Override
	public Uri toContentUri(final Uri mediaDocumentUri) {
		// Stays null for URIs from other authorities and for unknown types, which are logged and
		// sent to Sentry.
		Uri contentUri = null;
		if (isMediaDocument(mediaDocumentUri)) {
			final String docId = DocumentsContract.getDocumentId(mediaDocumentUri);
			final String[] split = docId.split(":");
			final String type = split[0];
			if ("image".equals(type)) {
				contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			} else if ("video".equals(type)) {
				contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
			} else if ("audio".equals(type)) {
				contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
			} else if ("document".equals(type)) {
				contentUri = MediaStore.Files.getContentUri(VOLUME_NAME);
			} else {
				String error = "ProvideFileUriFromContentProviderUri unknown type: " + type + " for uri: " + mediaDocumentUri + ", docId: " + docId;
				Logger2.logError(TAG, error);
				SentryErrorReporter.getInstance().captureMessage(error);
			}
			if (contentUri != null) {
				// Precondition: the part after ':' must parse as a long, or Long.valueOf throws
				// NumberFormatException.
				contentUri = ContentUris.withAppendedId(
						contentUri, Long.valueOf(split[1]));
			}
		}
		return contentUri;
	}

	/**
	 * Resolves nothing at this level and returns null; StorageUriProvider overrides it.
	 */
	@Override
	public Uri resolveItemUri(@org.jetbrains.annotations.NotNull TransferItem item) throws TransferException {
		return null;
	}

	@Override
	public boolean isMediaDocument(Uri uri) {
		return "com.android.providers.media.documents".equals(uri.getAuthority());

	}
}
