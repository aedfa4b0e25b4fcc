/*
 * Reports whether the InputService accessibility service is connected as a grant state. The
 * constructor seeds the state from ServiceLocator and registers this object as a listener. Connect
 * and disconnect events for InputService are posted to the handler's looper, where they set the
 * atomic state and call the observer's callback. request, observe and release also run on that
 * looper, so the listener field is written and cleared there. checkState reads the atomic directly
 * from any thread, without posting.
 */
package com.taldevo.webphone.permissions;

import locator.ServiceLocator;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.taldevo.common.services.input.accessibility.InputService;
import com.taldevo.common.services.permissions.PermissionManager;
import com.taldevo.webphone.setup.SetupState;

import java.util.concurrent.atomic.AtomicReference;

public class AccessibilityPermission implements PermissionManager.Permission2, ServiceLocator.ServiceListener {
	private final Context context;
	private final Handler handler;
	private final String permissionId;
	private final PermissionManager.Requirement priority;
	/**
	 * Atomic because checkState reads it on the caller's thread while grant, revoke and
	 * registerServiceListener write it on other threads.
	 */
	private AtomicReference<PermissionManager.GrantState> state;
	private PermissionManager.Callback changeListener;

	public AccessibilityPermission(Context context, String id, PermissionManager.Requirement priority, Looper looper) {
		this.context = context;
		handler = new Handler(looper);
		permissionId = id;
		this.priority = priority;
		state = new AtomicReference<>(PermissionManager.GrantState.NotGranted);
		registerServiceListener();
	}

	private void grant() {
		state.set(PermissionManager.GrantState.Granted);
		// Reads the field once so that the null check and the call use the same value.
		PermissionManager.Callback listener = changeListener;
		if (listener != null) {
			listener.call();
		}
	}

	private void revoke() {
		state.set(PermissionManager.GrantState.NotGranted);
		PermissionManager.Callback listener = changeListener;
		if (listener != null) {
			listener.call();
		}
	}

	private void setChangeListener(PermissionManager.Callback changed) {
		changeListener = changed;
	}

	private void showAccessibilitySettings(PermissionManager.Callback callback) {
		SetupState setupState = new SetupState();
		Intent intent = new Intent(context, AccessibilityPermissionRequestActivity.class);
		intent.putExtra("setupState", setupState);
		// NEW_TASK is required when the given context is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		// done runs right after the launch, not when the user leaves the settings screen.
		callback.call();
	}

	private void unregisterServiceListener() {
		ServiceLocator.getInstance().removeListener(this);
		// Clearing the listener stops grant or revoke posts still queued behind this from
		// notifying anyone.
		changeListener = null;
	}

	@Override
	public void release() {
		handler.post(AccessibilityPermission.this::unregisterServiceListener);
	}

	@Override
	public void request(PermissionManager.Callback done) {
		handler.post(() -> showAccessibilitySettings(done));
	}

	@Override
	public void onServiceConnected(Class<?> serviceClass) {
		// Events for every other service class are ignored.
		if (serviceClass != InputService.class) {
			return;
		}
		handler.post(AccessibilityPermission.this::grant);
	}

	@Override
	public void onServiceDisconnected(Class<?> serviceClass) {
		if (serviceClass != InputService.class) {
			return;
		}
		handler.post(AccessibilityPermission.this::revoke);
	}

	@Override
	public PermissionManager.GrantState checkState() {
		return state.get();
	}

	@Override
	public void observe(PermissionManager.Callback changed) {
		handler.post(() -> setChangeListener(changed));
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

	public void registerServiceListener() {
		// Seeds the state from the current registration before listening, so an already connected
		// service counts as granted without waiting for an event.
		state.set(ServiceLocator.getInstance().getService(InputService.class) != null ? PermissionManager.GrantState.Granted : PermissionManager.GrantState.NotGranted);
		ServiceLocator.getInstance().addListener(this);
	}
}
