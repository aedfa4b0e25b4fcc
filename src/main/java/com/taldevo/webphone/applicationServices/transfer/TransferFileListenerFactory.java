/*
 * Picks the TransferFileListener for a transfer type; both the type and the result are declared
 * non-null.
 */
package com.taldevo.webphone.applicationServices.transfer;

import app.transfer.TransferType;

public interface TransferFileListenerFactory {

	@org.jetbrains.annotations.NotNull
	TransferFileListener createFileListener(@org.jetbrains.annotations.NotNull TransferType type);
}
