/*
 * Implements TransferCallback with empty bodies, so shared text and cancels are dropped.
 */
package com.taldevo.webphone.applicationServices.transfer;

public class NoOpTextTransferListener implements TransferCallback {
	@Override
	public void shareFile(String text) {

	}

	@Override
	public void cancelShare(String shareId) {

	}
}
