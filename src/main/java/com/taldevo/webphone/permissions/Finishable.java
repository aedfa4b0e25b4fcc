/*
 * Interface with one no-argument finish method for implementers.
 */
package com.taldevo.webphone.permissions;

public interface Finishable {
	void finish();
}
