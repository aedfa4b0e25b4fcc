package com.taldevo.webphone.setup;

/**
 * Signals completion only; there is no separate failure callback.
 */
public interface SetupCallback {

	void onComplete();
}
