/*
 * Links signaling transfer ids to feed item ids so that later callbacks can look them up.
 */
package com.taldevo.webphone.applicationServices.transfer;

public interface TransferItemRepository {
	void linkTransfer(int transferId, int itemId);

	int getItemId(int transferId);

	void removeTransfer(int uploadId);

	void cancelTransfer(int transferId);
}
