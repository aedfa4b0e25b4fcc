/*
 * Checks and requests usage-stats access through AppOpsManager. checkState queries the op mode on
 * each call and keeps no cached state. request posts to the handler, which opens the usage-access
 * settings screen and then calls done. observe registers an op-change listener for this package
 * that forwards to the given callback, and release stops watching with that listener. Unlike
 * request, observe and release run on the caller's thread.
 */
package com.taldevo.webphone.permissions;

import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import com.taldevo.common.services.permissions.PermissionManager;

import app.log.Logger2;

public class UsageStatsPermission implements PermissionManager.Permission2 {
	private static final String TAG = "UsageStatsPermission";
	private final String permissionId;
	private final Context context;
	private final Handler handler;
	private final PermissionManager.Requirement priority;
	/**
	 * Holds only the listener from the most recent observe call; release unregisters this one.
	 */
	private AppOpsManager.OnOpChangedListener opListener;
	private AppOpsManager appOpsManager;

	public UsageStatsPermission(Context context, String id, PermissionManager.Requirement priority, Looper looper) {
		this.context = context;
		handler = new Handler(looper);
		appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
		permissionId = id;
		this.priority = priority;
	}

	/**
	 * op and toPackage are not inspected, so any change to the watched op fires the callback.
	 */
	private static void onUsageStatsChanged(PermissionManager.Callback onOpChanged, String op, String toPackage) {
		Logger2.logDebug(TAG, "usage stats permission changed");
		onOpChanged.call();
	}

	private void openSettings(PermissionManager.Callback callback) {
		// Tries the screen scoped to this package first, and retries with no data URI if no
		// activity handles that intent.
		try {
			startSettingsIntent(context.getPackageName());
		} catch (ActivityNotFoundException e) {
			startSettingsIntent(null);
		}
		// done runs after the screen is launched, not after the user changes anything.
		callback.call();
	}

	private void startSettingsIntent(String packageName) {
		Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
		if (packageName != null) {
			intent.setData(Uri.parse("package:" + packageName));
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	public void release() {
		appOpsManager.stopWatchingMode(opListener);
	}

	@Override
	public void request(PermissionManager.Callback done) {
		handler.post(() -> openSettings(done));
	}

	@Override
	public PermissionManager.GrantState checkState() {
		int mode;
		// unsafeCheckOpNoThrow exists from API 29 (Q); older releases use checkOpNoThrow.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			mode = appOpsManager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
		} else {
			mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
		}
		// MODE_DEFAULT defers to the manifest permission check. Any other mode counts as granted
		// only when it is MODE_ALLOWED, so MODE_IGNORED or MODE_ERRORED give NotGranted.
		boolean granted = (mode == AppOpsManager.MODE_DEFAULT) ? (context.checkCallingOrSelfPermission(android.Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED) : (mode == AppOpsManager.MODE_ALLOWED);
		Logger2.logDebug(TAG, "isUsageStatsPermissionGranted: " + granted);
		return granted ? PermissionManager.GrantState.Granted : PermissionManager.GrantState.NotGranted;
	}

	@Override
	public void observe(PermissionManager.Callback changed) {
		opListener = (op, toPackage) -> onUsageStatsChanged(changed, op, toPackage);
		appOpsManager.startWatchingMode(AppOpsManager.OPSTR_GET_USAGE_STATS, context.getPackageName(), opListener);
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
		return true;
	}
}
