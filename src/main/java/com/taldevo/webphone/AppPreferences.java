package com.taldevo.webphone;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The app's own small settings, kept in one private SharedPreferences file. Every method reads or
 * writes at once; nothing is cached here.
 */
public final class AppPreferences {

    private static final String PREFS_NAME = "app_preferences";

    private static final String KEY_INSTALL_ID = "unique_install_id";
    private static final String KEY_REPORTING_ENABLED = "reporting_enabled";
    private static final String KEY_NOTIFICATION_SYNC_ID = "notification_sync_id";
    private static final String KEY_NOTIFICATION_SYNC_ID_INVALIDATED = "notification_sync_id_invalidated";
    private static final String KEY_FIRST_CONN_REPORTED = "first_conn_reported";
    private static final String KEY_FIRST_LAUNCH_REPORTED = "first_launch_reported";
    private static final String KEY_FCM_TOKEN = "fcm_token";
    private static final String KEY_PUSHY_TOKEN = "pushy_token";
    private static final String KEY_TENCENT_TOKEN = "tencent_token";
    private static final String KEY_DEVICE_TOKEN = "device_token";
    private static final String KEY_SESSION_TOKEN = "session_token";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";
    private static final String KEY_PAIRED_ACCOUNT = "paired_account";
    private static final String KEY_DEVICE_NAME = "device_name";
    private static final String KEY_SHOW_RATE_US = "show_rate_us";
    private static final String KEY_NUM_SHOWN_RATE_US = "num_shown_rate_us";
    private static final String KEY_NUM_COMPLETE_TRANSFERS = "num_complete_transfers_for_rate_us";
    private static final String KEY_RATE_US_LAST_TIME_SHOWN = "rate_us_last_time_shown";
    private static final String KEY_FIRST_INSTALL_TIME = "first_install_time";
    private static final String KEY_SOUND_FEEDBACK_DISABLED = "sound_feedback_disabled";
    private static final String KEY_DEBUG_TRANSFER_MODE = "debug_transfer_mode";
    private static final String KEY_PERMISSIONS_ONBOARDING = "permissions_onboarding";

    private AppPreferences() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Made once, on the first call, and kept for the life of the installation.
     */
    public static synchronized String getUniqueInstallId(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString(KEY_INSTALL_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_INSTALL_ID, id).apply();
        }
        return id;
    }

    /**
     * Error reporting is off until the user opts in.
     */
    public static boolean isReportingEnabled(Context context) {
        return prefs(context).getBoolean(KEY_REPORTING_ENABLED, false);
    }

    public static void setReportingEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_REPORTING_ENABLED, enabled).apply();
    }

    /**
     * Each call returns the next id: 1, 2, 3... until resetNotificationSyncId.
     */
    public static synchronized long nextNotificationSyncId(Context context) {
        SharedPreferences prefs = prefs(context);
        long next = prefs.getLong(KEY_NOTIFICATION_SYNC_ID, 0L) + 1;
        prefs.edit().putLong(KEY_NOTIFICATION_SYNC_ID, next).apply();
        return next;
    }

    public static synchronized void resetNotificationSyncId(Context context) {
        prefs(context).edit().remove(KEY_NOTIFICATION_SYNC_ID).apply();
    }

    public static void setNotificationSyncIdInvalidate(Context context, boolean invalidated) {
        prefs(context).edit().putBoolean(KEY_NOTIFICATION_SYNC_ID_INVALIDATED, invalidated).apply();
    }

    public static boolean isNotificationSyncIdInvalidated(Context context) {
        return prefs(context).getBoolean(KEY_NOTIFICATION_SYNC_ID_INVALIDATED, false);
    }

    public static boolean isFirstConnReported(Context context) {
        return prefs(context).getBoolean(KEY_FIRST_CONN_REPORTED, false);
    }

    public static void markFirstConnReported(Context context) {
        prefs(context).edit().putBoolean(KEY_FIRST_CONN_REPORTED, true).apply();
    }

    public static boolean isFirstLaunchReported(Context context) {
        return prefs(context).getBoolean(KEY_FIRST_LAUNCH_REPORTED, false);
    }

    public static void markFirstLaunchReported(Context context) {
        prefs(context).edit().putBoolean(KEY_FIRST_LAUNCH_REPORTED, true).apply();
    }

    public static String getFcmToken(Context context) {
        return prefs(context).getString(KEY_FCM_TOKEN, null);
    }

    public static void setFcmToken(Context context, String token) {
        putString(context, KEY_FCM_TOKEN, token);
    }

    public static String getPushyToken(Context context) {
        return prefs(context).getString(KEY_PUSHY_TOKEN, null);
    }

    public static void setPushyToken(Context context, String token) {
        putString(context, KEY_PUSHY_TOKEN, token);
    }

    public static String getTencentToken(Context context) {
        return prefs(context).getString(KEY_TENCENT_TOKEN, null);
    }

    public static void setTencentToken(Context context, String token) {
        putString(context, KEY_TENCENT_TOKEN, token);
    }

    public static void setDeviceToken(Context context, String token) {
        putString(context, KEY_DEVICE_TOKEN, token);
    }

    public static void setSessionToken(Context context, String token) {
        putString(context, KEY_SESSION_TOKEN, token);
    }

    public static void setRefreshToken(Context context, String token) {
        putString(context, KEY_REFRESH_TOKEN, token);
    }

    public static void setPairedAccount(Context context, String account) {
        putString(context, KEY_PAIRED_ACCOUNT, account);
    }

    public static String getDeviceName(Context context) {
        return prefs(context).getString(KEY_DEVICE_NAME, null);
    }

    public static void setDeviceName(Context context, String deviceName) {
        putString(context, KEY_DEVICE_NAME, deviceName);
    }

    public static boolean shouldShowRateUs(Context context) {
        return prefs(context).getBoolean(KEY_SHOW_RATE_US, true);
    }

    public static void setShowRateUs(Context context, boolean show) {
        prefs(context).edit().putBoolean(KEY_SHOW_RATE_US, show).apply();
    }

    public static int getNumShownRateUs(Context context) {
        return prefs(context).getInt(KEY_NUM_SHOWN_RATE_US, 0);
    }

    public static void setNumShownRateUs(Context context, int count) {
        prefs(context).edit().putInt(KEY_NUM_SHOWN_RATE_US, count).apply();
    }

    public static int getNumCompleteTransfersForRateUs(Context context) {
        return prefs(context).getInt(KEY_NUM_COMPLETE_TRANSFERS, 0);
    }

    public static void setNumCompleteTransfersForRateUs(Context context, int count) {
        prefs(context).edit().putInt(KEY_NUM_COMPLETE_TRANSFERS, count).apply();
    }

    public static long getRateUsLastTimeShown(Context context) {
        return prefs(context).getLong(KEY_RATE_US_LAST_TIME_SHOWN, 0L);
    }

    public static void setRateUsLastTimeShown(Context context, long timeMillis) {
        prefs(context).edit().putLong(KEY_RATE_US_LAST_TIME_SHOWN, timeMillis).apply();
    }

    /**
     * The time of the first read when nothing was stored yet.
     */
    public static synchronized long getFirstInstallTime(Context context) {
        SharedPreferences prefs = prefs(context);
        long time = prefs.getLong(KEY_FIRST_INSTALL_TIME, 0L);
        if (time == 0L) {
            time = System.currentTimeMillis();
            prefs.edit().putLong(KEY_FIRST_INSTALL_TIME, time).apply();
        }
        return time;
    }

    public static void setFirstInstallTime(Context context, long timeMillis) {
        prefs(context).edit().putLong(KEY_FIRST_INSTALL_TIME, timeMillis).apply();
    }

    public static boolean isSoundFeedbackDisabled(Context context) {
        return prefs(context).getBoolean(KEY_SOUND_FEEDBACK_DISABLED, false);
    }

    public static void setSoundFeedbackDisabled(Context context, boolean disabled) {
        prefs(context).edit().putBoolean(KEY_SOUND_FEEDBACK_DISABLED, disabled).apply();
    }

    /**
     * Sounds are muted exactly when sound feedback is turned off in the settings.
     */
    public static boolean isSoundMute(Context context) {
        return isSoundFeedbackDisabled(context);
    }

    public static boolean isDebugTransferMode(Context context) {
        return prefs(context).getBoolean(KEY_DEBUG_TRANSFER_MODE, false);
    }

    public static void setDebugTransferMode(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_DEBUG_TRANSFER_MODE, enabled).apply();
    }

    public static boolean isPermissionsOnboarding(Context context) {
        return prefs(context).getBoolean(KEY_PERMISSIONS_ONBOARDING, false);
    }

    private static void putString(Context context, String key, String value) {
        if (value == null) {
            prefs(context).edit().remove(key).apply();
        } else {
            prefs(context).edit().putString(key, value).apply();
        }
    }
}
