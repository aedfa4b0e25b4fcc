/*
 * Requests runtime Android permissions through a PermissionRequester and maps its integer results
 * onto the base class's reject mode. The constructor gives the base class the permission array and
 * registers onPermissionResult as the requester's listener. request posts to the looper, starts
 * the requester, asks for the permissions under this id, then calls done at once. Result 1 clears
 * reject mode and result 2 sets it; both notify the callback stored by observe, and any other
 * value does nothing. release stops the requester.
 */
package com.taldevo.webphone.permissions;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.taldevo.common.services.permissions.PermissionManager;

import kotlin.Unit;

import app.log.Logger2;

import requester.PermissionRequester;

public class NotificationPermission2 extends PermissionManager.BasePermission {
	private static final String TAG = "o";
	private String[] androidPermissions;
	private final PermissionRequester resultListener;
	private final String permissionId;
	private final Handler handler;
	private final PermissionManager.Requirement priority;

	private PermissionManager.Callback pendingCallback;

	public NotificationPermission2(Context context, String id, PermissionManager.Requirement priority, String[] androidPermissions, PermissionRequester permissionResultListener, Looper looper) {
		super(context, androidPermissions, id);
		permissionId = id;
		this.priority = priority;
		this.androidPermissions = androidPermissions;
		resultListener = permissionResultListener;
		handler = new Handler(looper);
		permissionResultListener.setResultListener(this::onPermissionResult);
	}

	/**
	 * Returns null to satisfy the Kotlin Unit return type of the listener. The Integer is unboxed
	 * by the switch, so a null result would throw.
	 */
	private Unit onPermissionResult(Integer result) {
		switch (result) {
			case 1:
				// leave reject mode and notify the observer
				if (isRejectMode()) {
					setRejectMode(false);
				}
				if (pendingCallback != null) {
					pendingCallback.call();
				}
				break;
			case 2:
				// enter reject mode and notify the observer
				setRejectMode(true);
				if (pendingCallback != null) {
					pendingCallback.call();
				}
				break;
		}
		return null;
	}

	private void setPendingCallback(PermissionManager.Callback changed) {
		pendingCallback = changed;
	}

	private void showNotification(PermissionManager.Callback callback) {
		Logger2.logDebug(TAG, "showing permission notification");
		resultListener.start();
		// The permission id goes along with the request so the requester can tag the result.
		resultListener.requestPermissions(permissionId, androidPermissions);
		// done runs once the request is sent, not when the user answers.
		callback.call();
	}

	private void hideNotification() {
		resultListener.stop();
	}

	@Override
	public void release() {
		handler.post(NotificationPermission2.this::hideNotification);
	}

	@Override
	public void request(PermissionManager.Callback done) {
		handler.post(() -> showNotification(done));
	}

	@Override
	public void observe(PermissionManager.Callback event) {
		handler.post(() -> setPendingCallback(event));
	}

	@Override
	public String getId() {
		return permissionId;
	}

	@Override
	public PermissionManager.Requirement getPriority() {
		return priority;
	}
}
