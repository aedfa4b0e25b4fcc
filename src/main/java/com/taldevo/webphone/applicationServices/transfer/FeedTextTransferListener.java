/*
 * Handles shared text and share cancels by editing the ShareItemRepository feed. Newly shared text
 * may also show the transfer notification.
 */
package com.taldevo.webphone.applicationServices.transfer;

import app.log.Logger2;

import com.taldevo.webphone.renriTro.data.ShareItemRepository;

import share.ShareItem;

public class FeedTextTransferListener implements TransferCallback {

	private static final String TAG = "h";

	private ShareItemRepository shareItemRepository;
	private TransferNotification transferNotification;

	public FeedTextTransferListener(ShareItemRepository shareItemRepository,
                                  TransferNotification transferNotification) {
		this.shareItemRepository = shareItemRepository;
		this.transferNotification = transferNotification;
	}

	@Override
	public void shareFile(String text) {
		Logger2.logTrace(TAG, "onUploadStarted");
		// Received text becomes a TEXT item from the PC source whose content is the text itself.
		// It is put at the front in IDLE state at 0, and the notification appears only when the
		// repository has no listener.
		ShareItem item = new ShareItem(ShareItem.ShareType.TEXT, ShareItem.Source.PC, text);
		ShareItem.ShareStatus status = new ShareItem.ShareStatus(ShareItem.ShareStatus.State.IDLE, 0);
		item.setStatus(status);
		shareItemRepository.addItemToFront(item);
		if (!shareItemRepository.hasListener()) {
			transferNotification.showTransferNotification();
		}
	}

	@Override
	public void cancelShare(String shareId) {
		Logger2.logTrace(TAG, "onDownload");
		// shareId must be a decimal integer, or parseInt throws NumberFormatException. An unknown
		// id is ignored, and a known item is reset to IDLE at 0 at its current index.
		int id = Integer.parseInt(shareId);
		ShareItem item = shareItemRepository.findItemById(id);
		if (item == null) {
			return;
		}
		ShareItem.ShareStatus status = new ShareItem.ShareStatus(ShareItem.ShareStatus.State.IDLE, 0);
		int index = shareItemRepository.indexOfId(id);
		shareItemRepository.updateStatus(index, status);
	}
}
