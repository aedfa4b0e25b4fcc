/*
 * Static permission helpers. Two methods detect a "don't ask again" denial from parallel
 * permission and result arrays, and one checks whether a feature's mandatory permissions are all
 * granted.
 */
package com.taldevo.webphone.permissions;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import com.taldevo.common.services.permissions.PermissionManager;
import com.taldevo.proto.rpc.services.permissions.Feature;

import java.util.List;

import app.log.Logger2;

public class PermissionUtils {
	private static final String TAG = "PermissioUtils";

	public static boolean isPermanentlyDenied(
		Activity activity,
		String[] permissions,
		int[] grantResults) {
		// The loop is bounded by grantResults, so permissions must have at least as many entries.
		// The first denied entry without a rationale returns true.
		for (int i = 0; i < grantResults.length; i++) {
			// Denied results are negative (PERMISSION_DENIED is -1).
			if (grantResults[i] < 0) { //permission was rejected
				//check for rationale
				boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity,
					permissions[i]);
				// After a denial, no rationale means the system will not show the prompt again.
				if (!shouldShowRationale) {//never asking again selected
					return true;
				}
			}
		}
		return false;
	}

	public static boolean isPermanentlyDeniedResults(
		Activity activity,
		String[] permissions,
		boolean[] grantResults) {
		for (int i = 0; i < grantResults.length; i++) {
			if (!grantResults[i]) { //permission was rejected
				//check for rationale
				boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity,
					permissions[i]);
				if (!shouldShowRationale) {//never asking again selected
					return true;
				}
			}
		}
		return false;
	}

	public static void checkFeaturePermission(PermissionManager permissionManager, Feature feature, PermissionResultCallback callback) {
		permissionManager.getFeaturePermissions(
			feature.name(),
			permissionStates -> reportMandatoryPermissions(callback, permissionStates)
		);
	}

	/**
	 * Only Mandatory entries can fail the check. Example: an Optional denied entry plus a
	 * Mandatory granted one gives true. An empty list also gives true.
	 */
	private static void reportMandatoryPermissions(PermissionResultCallback callback, List<PermissionManager.PermissionState> permissionStates) {
		for (PermissionManager.PermissionState state : permissionStates) {
			if (state.state != PermissionManager.GrantState.Granted && state.priority == PermissionManager.Requirement.Mandatory) {
				Logger2.logDebug(TAG, "permission: " + state.id + " is not granted.");
				callback.onResult(false);
				return;
			}
		}
		callback.onResult(true);
	}

	public interface PermissionResultCallback {
		void onResult(boolean allMandatoryGranted);
	}
}
