/*
 * Interface with one completion callback taking no arguments.
 */
package com.taldevo.webphone.permissions;

public interface PermissionCallback {
	void onComplete();
}
