package com.taldevo.webphone.setup;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ResolveInfo;
import android.os.Process;
import android.os.UserHandle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.ArraySet;
import android.view.accessibility.AccessibilityManager;

import app.util.ReflectionUtils;
import com.taldevo.common.services.input.accessibility.InputService;
import com.taldevo.utils_internal.settings.SecureSettingsLists.ComponentNameSet;
import com.taldevo.utils_internal.settings.SecureSettingsLists.UserSecureSetting;
import com.taldevo.webphone.services.notifications.NotificationListenerService;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class AccessibilityServiceHelper {
	private static final char SEPARATOR = ':';
	/**
	 * One splitter is shared by all calls, and setString replaces its state, so parsing must not
	 * run on two threads at once.
	 */
	static final TextUtils.SimpleStringSplitter COMPONENT_SPLITTER = new TextUtils.SimpleStringSplitter(':');

	private static void enableInputService(Context context) {
		setServiceEnabled(
				context,
				new ComponentName(context, InputService.class),
				true,
				getCurrentUserId()
		);
	}

	private static void enableNotificationListener(Context context) {

		// The key name is read from Settings.Secure by reflection, since the constant is not in
		// the public SDK.
		UserSecureSetting settings = new UserSecureSetting(
				context.getContentResolver(),
				(String) ReflectionUtils.getStaticFieldValue(Settings.Secure.class, "ENABLED_NOTIFICATION_LISTENERS"),
				getCurrentUserId()
		);

		// The whole list is read, extended and written back for the current user.
		String set = settings.getValue();
		set = ComponentNameSet.addComponent(set, new ComponentName(context, NotificationListenerService.class));
		settings.setValue(set);
	}

	/**
	 * Parses the colon-separated list of flattened component names for userId. Entries that fail
	 * to unflatten are dropped.
	 */
	public static Set<ComponentName> getEnabledAccessibilityServices(Context context, int userId) {
		String enabledServicesSetting = (String) ReflectionUtils.invokeMethod(
				Settings.Secure.class,
				null,
				"getStringForUser",
				new Class[]{ContentResolver.class, int.class, int.class},
				context.getContentResolver(),
				"enabled_accessibility_services",
				userId
		);

		if (enabledServicesSetting == null) {
			// Immutable, which is why setServiceEnabled swaps an empty result for a new set before
			// adding.
			return Collections.emptySet();
		}

		Set<ComponentName> enabledServices = new HashSet<>();
		final TextUtils.SimpleStringSplitter colonSplitter = COMPONENT_SPLITTER;
		colonSplitter.setString(enabledServicesSetting);

		while (colonSplitter.hasNext()) {
			final String componentNameString = colonSplitter.next();
			final ComponentName enabledService = ComponentName.unflattenFromString(
					componentNameString);
			if (enabledService != null) {
				enabledServices.add(enabledService);
			}
		}

		return enabledServices;
	}

	private static Set<ComponentName> getInstalledAccessibilityServices(Context context) {
		Set<ComponentName> installedServices = new HashSet<>();
		installedServices.clear();

		// Obtained by reflection through getInstance. A null service list yields an empty set.
		AccessibilityManager accessibilityManager = (AccessibilityManager) ReflectionUtils.invokeMethod(
				AccessibilityManager.class,
				null,
				"getInstance",
				new Class[]{Context.class},
				context
		);

		List<AccessibilityServiceInfo> installedServiceInfos =
				accessibilityManager.getInstalledAccessibilityServiceList();
		if (installedServiceInfos == null) {
			return installedServices;
		}

		for (AccessibilityServiceInfo info : installedServiceInfos) {
			ResolveInfo resolveInfo = info.getResolveInfo();
			installedServices.add(new ComponentName(
					resolveInfo.serviceInfo.packageName,
					resolveInfo.serviceInfo.name
			));
		}

		return installedServices;
	}

	/**
	 * The notification listener is enabled first, then the input service.
	 */
	public static void enableServices(Context context) {
		enableNotificationListener(context);
		enableInputService(context);

	}

	public static boolean isSystemProcess() {
		return Process.myUid() == Process.SYSTEM_UID;
	}

	/**
	 * Passed by reflection to the two-int setScanMode with connectable-and-discoverable mode.
	 * Throws NullPointerException when the device has no Bluetooth adapter.
	 */
	public static void setBluetoothScanMode(int duration) {
		ReflectionUtils.invokeMethod(
				BluetoothAdapter.getDefaultAdapter().getClass(),
				BluetoothAdapter.getDefaultAdapter(),
				"setScanMode",
				new Class[]{int.class, int.class},
				BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE,
				duration
		);
	}

	/**
	 * Invoked by reflection; a null result would throw on unboxing.
	 */
	private static int getCurrentUserId() {
		return (int) ReflectionUtils.invokeMethod(
				UserHandle.class,
				null,
				"myUserId",
				null
		);
	}

	private static void setServiceEnabled(Context context, ComponentName toggledService,
										  boolean enabled, int userId) {
		Set<ComponentName> enabledServices = getEnabledAccessibilityServices(context, userId);
		// The empty set may be Collections.emptySet(), which rejects add.
		if (enabledServices.isEmpty()) {
			enabledServices = new ArraySet<>(/* capacity */ 1);
		}

		if (enabled) {
			enabledServices.add(toggledService);
		} else {
			enabledServices.remove(toggledService);
			final Set<ComponentName> installedServices =
					getInstalledAccessibilityServices(context);
			Iterator<ComponentName> it = enabledServices.iterator();
			// Stops at the first enabled service that is still installed; the result is not used.
			while (it.hasNext() && !installedServices.contains(it.next())) {
			}
		}

		// Joins with colons and drops the trailing one. Two services give "p/.A:q/.B", and none
		// gives an empty string.
		StringBuilder enabledServicesBuilder = new StringBuilder();
		for (ComponentName enabledService : enabledServices) {
			enabledServicesBuilder.append(enabledService.flattenToString());
			enabledServicesBuilder.append(SEPARATOR);
		}
		final int enabledServicesBuilderLength = enabledServicesBuilder.length();
		if (enabledServicesBuilderLength > 0) {
			enabledServicesBuilder.deleteCharAt(enabledServicesBuilderLength - 1);
		}

		// Written for getCurrentUserId(), not for the userId the list was read from.
		ReflectionUtils.invokeMethod(
				Settings.Secure.class,
				null,
				"putStringForUser",
				new Class[]{ContentResolver.class, int.class, String.class, int.class},
				context.getContentResolver(),
				"enabled_accessibility_services",
				enabledServicesBuilder.toString(),
				getCurrentUserId()
		);
	}
}
