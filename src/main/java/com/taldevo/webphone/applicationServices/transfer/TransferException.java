/*
 * Checked exception for failures in resolving transfer URIs; it carries only a message.
 */
package com.taldevo.webphone.applicationServices.transfer;

public class TransferException extends Exception {
	public TransferException(String message) {
		super(message);
	}
}
