package com.taldevo.webphone.applicationServices.transfer;

import app.transfer.TransferType;

/**
 * Returns the file listener to use for a given transfer type.
 */
public interface TransferFileListenerFactory {

	@q6.l_2
	TransferFileListener createFileListener(@q6.l_2 TransferType type);
}
