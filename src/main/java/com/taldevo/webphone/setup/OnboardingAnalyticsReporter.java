package com.taldevo.webphone.setup;

import android.content.pm.PackageManager;

import app.log.Logger2;
import com.taldevo.report.analytics.GuardedAnalyticsReporter;

import java.util.HashMap;

public class OnboardingAnalyticsReporter {

	static private String TAG = "OnboardingAnalyticsReporter";

	/**
	 * These strings are sent as-is, so changing one changes what is recorded.
	 */
	public static final String SOURCE = "source";
	public static final String RESULT = "result";
	public static final String PRIVACY = "privacy";
	public static final String TERMS = "terms";
	public static final String ONBOARDING_PAIRING_METHOD = "onboarding_pairing_method";

	public static final String WELCOME_STEP = "Welcome";
	public static final String WELCOME_SUBMITTED = "Welcome - submitted";
	public static final String BASIC_PERMISSIONS_STEP = "Basic permissions";
	public static final String BASIC_PERMISSIONS_DIALOG_SHOWN = "Basic permissions - dialog shown";
	public static final String PERMISSIONS_DENIED = "permissions_denied";
	public static final String QR_SCAN_STEP = "QR Scan";
	public static final String QR_SCAN_READ = "QR Scan - QR read";
	public static final String CONNECT_TO_PC_STEP = "Connect to PC";
	public static final String CONNECT_TO_PC_CAMERA_REQUEST = "Connect to PC - requesting camera permissions";
	public static final String RUN_IN_BACKGROUND_STEP = "Run in background";
	public static final String RUN_IN_BACKGROUND_POPUP_SHOWN = "Run in background popup shown";
	public static final String ENABLE_NOTIFICATION_ACCESS_STEP = "Enable notification access";
	public static final String NOTIFICATION_ACCESS_SETTINGS_SHOWN = "Notification Access Settings shown";
	public static final String NOTIFICATION_ACCESS_EXPLANATION_SHOWN = "Notification access explanation shown";
	public static final String ACCESSIBILITY_EXPLANATION_SHOWN = "Accessibility explanation shown";
	public static final String ACCESSIBILITY_SETTINGS_LAUNCHED = "Accessibility permission settings launched";
	public static final String ACCESSIBILITY_SKIPPED = "Accessibility skipped";
	public static final String TROUBLESHOOT_STEPS_SCREEN = "Troubleshoot steps screen";
	public static final String SCAN_QR_SCREEN = "Scan QR screen";
	public static final String OPEN_SCAN_QR_SCREEN = "Open scan QR screen";
	public static final String TROUBLESHOOT_SEND_EMAIL_SCREEN = "Troubleshoot send email screen";
	public static final String BUTTON = "Button";
	public static final String TEXT_LINK = "Text link";
	public static final String TROUBLESHOOT_SEND_EMAIL_REQUEST = "Troubleshoot send email request";
	public static final String XIAOMI_AUTOSTART_CLICKED = "Xiaomi enable autostart clicked";
	public static final String XIAOMI_NOTIFICATIONS_ACCESS_CLICKED = "Xiaomi notifications access clicked";
	public static final String XIAOMI_NOTIFICATION_SKIP_CLICKED = "Xiaomi notification skip clicked";
	public static final String RESULT_SUCCESS = "Success";
	public static final String RESULT_FAIL = "Fail";


	public static void reportOnboardingState(GuardedAnalyticsReporter GuardedAnalyticsReporter,
											 SetupState.Step state) {
		reportOnboardingStep(GuardedAnalyticsReporter, getStepName(state));
	}

	/**
	 * Every step event uses the event name "Android Onboarding" and differs only in the step
	 * property.
	 */
	public static void reportOnboardingStep(GuardedAnalyticsReporter GuardedAnalyticsReporter,
											final String step) {
		Logger2.logDebug(TAG, "reportOnboardingStep: " + step);
		GuardedAnalyticsReporter.trackEventWithProperties("Android Onboarding", new HashMap<String, String>() {{
			put("step", step);
		}});
	}

	/**
	 * ONBOARDING_PAIRING_METHOD is the event name itself, with the source under the SOURCE key.
	 */
	public static void reportPairingMethod(GuardedAnalyticsReporter analyticsReporter,
										   final String source) {
		analyticsReporter.trackEventWithProperties(ONBOARDING_PAIRING_METHOD, new HashMap<String, String>() {{
			put(OnboardingAnalyticsReporter.SOURCE, source);
		}});
	}

	/**
	 * Every Step constant has a case here. A constant added without one makes
	 * reportOnboardingState throw, and a null state throws NullPointerException. OVERLAY_ACCESS is
	 * reported under the basic-permissions dialog name, not a name of its own.
	 */
	private static String getStepName(SetupState.Step state) {
		switch (state) {
			case WELCOME:
				return WELCOME_STEP;
			case BASIC_PERMISSIONS:
				return BASIC_PERMISSIONS_STEP;
			case OVERLAY_ACCESS:
				return BASIC_PERMISSIONS_DIALOG_SHOWN;
			case SCAN_NOW:
				return QR_SCAN_STEP;
			case ASK_BATTERY_OPTIMIZATIONS:
				return RUN_IN_BACKGROUND_STEP;
			case ASK_ENABLING_NOTIFICATION_ACCESS:
				return ENABLE_NOTIFICATION_ACCESS_STEP;
			default:
				throw new IllegalArgumentException("Unsupported step");
		}
	}

	public static void reportEulaClicked(GuardedAnalyticsReporter GuardedAnalyticsReporter,
										 final String type) {
		Logger2.logDebug(TAG, "EULA clicked: " + type);
		GuardedAnalyticsReporter.trackEventWithProperties("EULA clicked", new HashMap<String, String>() {{
			put("type", type);
		}});
	}

	/**
	 * permissions and grantResults are read pairwise by index, so permissions must be at least as
	 * long as grantResults. Each permission becomes its own property key, so a repeated name keeps
	 * only its last result.
	 */
	public static void reportBasicPermissionsResult(GuardedAnalyticsReporter GuardedAnalyticsReporter,
													String[] permissions, int[] grantResults) {
		HashMap<String, String> values = new HashMap<>();
		// Starts false for an empty result, so an interrupted request is not reported as all
		// granted.
		boolean allGranted = (grantResults.length > 0);
		for (int i = 0; i < grantResults.length; ++i) {
			values.put(permissions[i], Boolean.toString(grantResults[i] == PackageManager.PERMISSION_GRANTED));
			allGranted &= (grantResults[i] == PackageManager.PERMISSION_GRANTED);

		}
		values.put("all granted", Boolean.toString(allGranted));
		GuardedAnalyticsReporter.trackEventWithProperties("Basic permissions result", values);
	}

	public static void reportEventWithSource(GuardedAnalyticsReporter GuardedAnalyticsReporter,
											 String eventName, final String source) {
		GuardedAnalyticsReporter.trackEventWithProperties(eventName, new HashMap<String, String>() {{
			put(SOURCE, source);
		}});
	}

	/**
	 * Meant for RESULT_SUCCESS or RESULT_FAIL, though any string is sent unchanged.
	 */
	public static void reportEventWithResult(GuardedAnalyticsReporter GuardedAnalyticsReporter,
											 String eventName, final String result) {
		GuardedAnalyticsReporter.trackEventWithProperties(eventName, new HashMap<String, String>() {{
			put(RESULT, result);
		}});
	}
}
