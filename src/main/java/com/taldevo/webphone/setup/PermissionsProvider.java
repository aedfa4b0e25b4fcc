package com.taldevo.webphone.setup;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import restrictions.ServiceRestrictionChecker;
import com.taldevo.webphone.applicationFeatures.FeatureSettings;
import com.taldevo.webphone.services.notifications.NotificationListenerService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionsProvider {
	private static final String TAG = "PermissionsProvider";
	private Context context;
	private FeatureSettings featureProvider;

	public PermissionsProvider(Context context,
							   FeatureSettings featureProvider) {
		this.context = context;
		this.featureProvider = featureProvider;
	}

	public boolean hasAllRequiredPermissions() {
		String[] permissions = getRequiredPermissions();
		return hasPermissions(permissions);
	}

	public boolean isLocationAvailable(boolean isBt) {

		LocationManager locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
		// Location is only required on Android 9, unless Bluetooth is used.

		return !(Build.VERSION.SDK_INT == Build.VERSION_CODES.P) ||
				(locationManager.isLocationEnabled() || isBt);
	}

	/**
	 * Built from feature flags only. With storage and SMS both off the array is empty, and
	 * hasAllRequiredPermissions then returns true. The SMS part excludes READ_PHONE_STATE.
	 */
	public String[] getRequiredPermissions() {
		List<String> results = new ArrayList<>();
		if (featureProvider.isStoragePermissionEnabled()) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				results.addAll(Arrays.asList(getStoragePermissions()));
			} else {
				results.add(Manifest.permission.READ_EXTERNAL_STORAGE);
			}
		}
		if (featureProvider.isSmsPermissionEnabled()) {
			results.addAll(
					Arrays.asList(getSmsWithContactsPermissions())
			);
		}
		return results.toArray(new String[0]);
	}

	/**
	 * BLUETOOTH_CONNECT and BLUETOOTH_SCAN exist only from API 31.
	 */
	@RequiresApi(api = 31)
	public String[] getBluetoothPermissions() {
		List<String> results = new ArrayList<>();
		results.add(Manifest.permission.BLUETOOTH_CONNECT);
		results.add(Manifest.permission.BLUETOOTH_SCAN);
		return results.toArray(new String[0]);
	}

	public String[] getCallLogPermissions(){
		List<String> results = new ArrayList<>();
		results.add(Manifest.permission.READ_CALL_LOG);
		return results.toArray(new String[0]);
	}

	/**
	 * Same as getSmsWithContactsPermissions plus READ_PHONE_STATE.
	 */
	public String[] getSmsAndContactsPermissions() {
		List<String> results = new ArrayList<>();
		results.add(Manifest.permission.SEND_SMS);
		results.add(Manifest.permission.READ_SMS);
		results.add(Manifest.permission.RECEIVE_MMS);
		results.add(Manifest.permission.RECEIVE_SMS);
		results.add(Manifest.permission.READ_CONTACTS);
		results.add(Manifest.permission.READ_PHONE_STATE);
		return results.toArray(new String[0]);
	}

	public String[] getSmsWithContactsPermissions() {
		List<String> results = new ArrayList<>();
		results.add(Manifest.permission.SEND_SMS);
		results.add(Manifest.permission.READ_SMS);
		results.add(Manifest.permission.RECEIVE_MMS);
		results.add(Manifest.permission.RECEIVE_SMS);
		results.add(Manifest.permission.READ_CONTACTS);
		return results.toArray(new String[0]);
	}

	public String[] getSmsPermissions() {
		List<String> results = new ArrayList<>();
		results.add(Manifest.permission.SEND_SMS);
		results.add(Manifest.permission.READ_SMS);
		results.add(Manifest.permission.RECEIVE_MMS);
		results.add(Manifest.permission.RECEIVE_SMS);
		return results.toArray(new String[0]);
	}

	/**
	 * API 33 and up asks for media images and video. API 29 to 32 asks for read only. Older
	 * versions add write.
	 */
	public String[] getStoragePermissions() {
		String[] permissions;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			permissions = new String[]{
					Manifest.permission.READ_MEDIA_IMAGES,
					Manifest.permission.READ_MEDIA_VIDEO,
			};
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			permissions = new String[]{
					Manifest.permission.READ_EXTERNAL_STORAGE,
			};
		} else {
			permissions = new String[]{
					Manifest.permission.READ_EXTERNAL_STORAGE,
					Manifest.permission.WRITE_EXTERNAL_STORAGE,
			};
		}
		return permissions;
	}

	public boolean isPhoneFeatureAvailable() {
		return featureProvider.isSmsEnabled();
	}

	/**
	 * Up to API 30 only BLUETOOTH_ADMIN is checked. From API 31 both CONNECT and ADVERTISE must be
	 * granted.
	 */
	public boolean hasBluetoothPermissions() {

		return ((Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) ?
				hasPermissions(
						Manifest.permission.BLUETOOTH_ADMIN) :

				hasPermissions(Manifest.permission.BLUETOOTH_CONNECT,
						Manifest.permission.BLUETOOTH_ADVERTISE));
	}

	@RequiresApi(api = 31)
	public boolean hasBluetoothConnectPermission() {
		return hasPermissions(Manifest.permission.BLUETOOTH_CONNECT);
	}

	public boolean hasCallLogPermission(){
		return hasPermissions(getCallLogPermissions());
	}

	public boolean hasCameraPermission() {
		return hasPermissions(Manifest.permission.CAMERA);
	}

	public boolean hasContactsPermission() {
		return hasPermissions(Manifest.permission.READ_CONTACTS);
	}

	/**
	 * Reads the raw secure setting and matches the flattened component name as a substring. A null
	 * setting gives false.
	 */
	public boolean isNotificationListenerEnabled() {
		final String pkgName = NotificationListenerService.class.getName();
		final String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
		return flat != null && flat.contains(new ComponentName(context, pkgName).flattenToString());
	}

	/**
	 * Asks ServiceRestrictionChecker about the component instead of reading the enabled-listeners
	 * setting.
	 */
	public boolean isNotificationListenerBound() {
		final ServiceRestrictionChecker checker = new ServiceRestrictionChecker(context);
		return checker.forComponent(new ComponentName(context, NotificationListenerService.class))
				.check();
	}

	public boolean hasSmsPermissions() {
		return hasPermissions(getSmsPermissions());
	}

	/**
	 * Stops at the first permission not granted. With no arguments it returns true.
	 */
	public boolean hasPermissions(String... permissions) {
		for (String permission : permissions) {
			if (
					ContextCompat.checkSelfPermission(context, permission)
							!= PackageManager.PERMISSION_GRANTED
			) {
				return false;
			}
		}
		return true;
	}

	public boolean hasPhoneStatePermission() {
		return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
				== PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * API 33 and up checks the media permissions from getStoragePermissions. Older versions check
	 * READ_EXTERNAL_STORAGE alone.
	 */
	public boolean hasStoragePermission() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			return hasPermissions(getStoragePermissions());
		}
		return hasPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
	}

	public String[] getReadStoragePermissions() {
		List<String> results = new ArrayList<>();
		results.add(Manifest.permission.READ_EXTERNAL_STORAGE);
		return results.toArray(new String[0]);
	}
}
