/*
 * Treats Bluetooth discoverability as a permission. request posts to the looper, refreshes the
 * state and launches BluetoothPermissionActivity with a Messenger backed by DiscoveryHandler and a
 * 600-second duration, then calls done at once. The activity replies with RESULT_GRANTED or
 * RESULT_DENIED, and DiscoveryHandler handles that on the same looper by setting the state and
 * calling the observer's callback. checkState re-reads discoverability only when the
 * PermissionChecker gate passes; otherwise it returns the last stored value. release clears only
 * the callback, so later replies still update the state.
 */
package com.taldevo.webphone.permissions.bluetooth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import app.permission.PermissionChecker;

import com.taldevo.common.services.permissions.PermissionManager;
import com.taldevo.webphone.services.bluetooth.BluetoothStatus;
import com.taldevo.webphone.services.bluetooth.DefaultBluetoothStatus;

import launcher.ForegroundLauncher;

import app.log.Logger2;

import java.util.concurrent.atomic.AtomicReference;

public class BluetoothDiscoveryPermission implements PermissionManager.Permission2 {
	private static final String TAG = "BluetoothDiscoveryPermission";
	private final Context context;
	private final BluetoothStatus bluetoothService;
	private final String permissionId;
	private final Handler handler;
	private final PermissionManager.Requirement priority;
	private final ForegroundLauncher intentLauncher;
	private PermissionManager.Callback pendingCallback;
	private AtomicReference<PermissionManager.GrantState> state;
	private final Messenger messenger;
	private final PermissionChecker manifestPermissionsProvider;

	public BluetoothDiscoveryPermission(
		Context context,
		String id,
		PermissionManager.Requirement priority,
		PermissionChecker manifestPermissionsProvider,
		ForegroundLauncher permissionIntentLauncher,
		Looper looper
	) {
		// The handler must exist before the Messenger that wraps it; replies from the activity are
		// delivered to this handler.
		handler = new DiscoveryHandler(looper);
		this.context = context;
		permissionId = id;
		this.priority = priority;
		bluetoothService = new DefaultBluetoothStatus();
		this.manifestPermissionsProvider = manifestPermissionsProvider;
		state = new AtomicReference<>(PermissionManager.GrantState.NotGranted);
		messenger = new Messenger(handler);
		intentLauncher = permissionIntentLauncher;
		refreshState();
	}

	/**
	 * Suppresses the lint warning about the missing permission on the isDiscoverable call.
	 */
	@SuppressLint("MissingPermission")
	private void refreshState() {
		// When the gate is false the state is left as is: NotGranted at first, or the last reply
		// received.
		if (!manifestPermissionsProvider.isExternalStorageRead()) {
			return;
		}
		state.set(bluetoothService.isDiscoverable() ? PermissionManager.GrantState.Granted : PermissionManager.GrantState.NotGranted);
	}

	private void setPendingCallback(PermissionManager.Callback changed) {
		pendingCallback = changed;
	}

	private void showDiscoveryDialog(PermissionManager.Callback callback) {
		Logger2.logDebug(TAG, "showing bluetooth discovery dialog");
		refreshState();
		Intent intent = new Intent(context, BluetoothPermissionActivity.class);
		Bundle bundle = new Bundle();
		// The Messenger binder travels in a Bundle so the activity can send its reply back to
		// DiscoveryHandler.
		bundle.putBinder(BluetoothPermissionActivity.MESSENGER_KEY, messenger.getBinder());
		intent.putExtra(BluetoothPermissionActivity.BUNDLE_EXTRA, bundle);
		// 600 seconds (10 minutes), which the activity passes on as the discoverable duration.
		intent.putExtra(BluetoothPermissionActivity.BT_DISCOVERABLE_DURATION_EXTRA, 600);
		// REORDER_TO_FRONT brings a running instance of the activity forward instead of stacking
		// another one; NEW_TASK allows the launch from a non-Activity context.
		intent.addFlags(
			Intent.FLAG_ACTIVITY_REORDER_TO_FRONT |
				Intent.FLAG_ACTIVITY_NEW_TASK);

		intentLauncher.launch(intent);
		// done runs after the launch; the outcome arrives later as a message.
		callback.call();
	}

	private void clearPendingCallback() {
		pendingCallback = null;
	}

	@Override
	public void release() {
		handler.post(BluetoothDiscoveryPermission.this::clearPendingCallback);
	}

	@Override
	public void request(PermissionManager.Callback done) {
		handler.post(() -> showDiscoveryDialog(done));
	}

	@Override
	public PermissionManager.GrantState checkState() {
		refreshState();
		return state.get();
	}

	@Override
	public void observe(PermissionManager.Callback changed) {
		handler.post(() -> setPendingCallback(changed));
	}

	@Override
	public String getId() {
		return permissionId;
	}

	@Override
	public PermissionManager.Requirement getPriority() {
		return priority;
	}

	@Override
	public boolean getRefreshable() {
		return false;
	}

	/**
	 * Not static, so it can write the outer state and pendingCallback; it runs on the looper
	 * passed to the constructor.
	 */
	private class DiscoveryHandler extends Handler {

		DiscoveryHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case BluetoothPermissionActivity.RESULT_GRANTED:
					state.set(PermissionManager.GrantState.Granted);
					if (pendingCallback != null) {
						pendingCallback.call();
					}
					break;
				case BluetoothPermissionActivity.RESULT_DENIED:
					state.set(PermissionManager.GrantState.NotGranted);
					if (pendingCallback != null) {
						pendingCallback.call();
					}
					break;
				// Other message codes go to the base Handler, which does nothing with them.
				default:
					super.handleMessage(msg);
			}
		}
	}
}
