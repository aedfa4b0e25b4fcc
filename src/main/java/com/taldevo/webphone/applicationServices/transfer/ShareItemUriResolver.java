package com.taldevo.webphone.applicationServices.transfer;

import android.net.Uri;

import app.transfer.TransferItem;

import com.taldevo.webphone.renriTro.data.ShareItemRepository;

import share.ShareItem;

/**
 * Defines a resolver to find the file by itemId from the {@link ShareItemRepository}.
 */
public class ShareItemUriResolver extends MediaDocumentUriResolver {
    private ShareItemRepository shareItemRepository;

    public ShareItemUriResolver(ShareItemRepository shareItemRepository) {
        this.shareItemRepository = shareItemRepository;
    }

    /**
     * Resolve uri of item by querying the {#shareItemRepository}.
     *
     * @param item model of the transfer item.
     * @return Uri of item.
     * @throws TransferException If the item is missing or its download timed out.
     */
    @Override
    public Uri resolveItemUri(TransferItem item) throws TransferException {
        // A missing item and an item whose download timed out both end in the same "not found"
        // exception.
        ShareItem shareItem = shareItemRepository.findItemById(item.getItemId());
        if (shareItem != null && !shareItem.isDownloadTimedOut()) {
            // The item's content is stored as a uri string.
            return Uri.parse(shareItem.getContent());
        }
        throw new TransferException("ShareItem not found for id: " + item.getItemId());
    }
}
