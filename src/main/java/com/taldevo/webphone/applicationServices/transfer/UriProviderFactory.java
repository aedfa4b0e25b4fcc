/*
 * Assembles the UriProvider used for transfers. A StorageUriProvider gets the file thumbnail
 * provider in its video preview slot, a ShareItemUriResolver wraps the feed URI provider, and a
 * LogsUriProvider wraps the compressed files provider. All three are handed to a
 * TransferUriRouter.
 */
package com.taldevo.webphone.applicationServices.transfer;

import android.content.Context;

import app.share2.RenriTroModule;

import com.taldevo.common.services.storage.StorageFactory;
import com.taldevo.common.services.storage.thumbnails.ThumbnailPathProvider;

public class UriProviderFactory {
	public static UriProvider createUriProvider(Context context) {
		ThumbnailPathProvider thumbnailPathProvider = StorageFactory.createThumbnailProvider(context);
		StorageUriProvider storageUriProvider = new StorageUriProvider(
				StorageFactory.createFileQuery(),
				thumbnailPathProvider,
				StorageFactory.createFileThumbnailProvider(context));

		ShareItemUriResolver shareItemUriResolver = new ShareItemUriResolver(
				RenriTroModule.INSTANCE.provideFeedUriProvider()
		);
		CompressedFilesUriProvider filesProvider = TransferFilesProviderFactory.INSTANCE.createFilesProvider(context);
		return new TransferUriRouter(shareItemUriResolver, storageUriProvider, new LogsUriProvider(filesProvider));
	}
}
