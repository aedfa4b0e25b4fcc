/*
 * Resolves TransferItems to URIs through storage providers and keeps the media-document conversion
 * it inherits. Thumbnails go to the video preview provider for VIDEO_PREVIEW and to the general
 * thumbnail provider otherwise. Other items go to the file provider, and every lookup is keyed by
 * media type and item id.
 */
package com.taldevo.webphone.applicationServices.transfer;

import android.net.Uri;

import app.media.MediaType2;
import errors.StorageException;
import app.transfer.TransferItem;

import com.taldevo.common.services.storage.files.FileUriProvider;
import com.taldevo.common.services.storage.thumbnails.ThumbnailPathProvider;

public class StorageUriProvider extends MediaDocumentUriResolver {

	private FileUriProvider storagePathProvider;
	private ThumbnailPathProvider thumbnailPathProvider;
	private ThumbnailPathProvider videoPreviewPathProvider;

	public StorageUriProvider(FileUriProvider storePathProvider,
		                        ThumbnailPathProvider thumbnailPathProvider,
		                        ThumbnailPathProvider videoPreviewPathProvider) {
		this.storagePathProvider = storePathProvider;
		this.thumbnailPathProvider = thumbnailPathProvider;
		this.videoPreviewPathProvider = videoPreviewPathProvider;
	}

	/**
	 * Any type other than VIDEO_PREVIEW, null included, uses the general thumbnail provider.
	 */
	private ThumbnailPathProvider selectThumbnailProvider(MediaType2 type) {
		if (type == MediaType2.VIDEO_PREVIEW) {
			return videoPreviewPathProvider;
		}
		return thumbnailPathProvider;
	}

	@Override
	public Uri resolveItemUri(TransferItem item) throws TransferException {
		try {
			if (item.isThumbnail()) {
				ThumbnailPathProvider provider = selectThumbnailProvider(item.getMediaType());
				return provider.getThumbnailPath(item.getMediaType(), item.getItemId());
			}
			return storagePathProvider.getFileUri(item.getMediaType(), item.getItemId());
		} catch (StorageException exception) {
			throw new TransferException(exception.getMessage());
		}
	}
}
