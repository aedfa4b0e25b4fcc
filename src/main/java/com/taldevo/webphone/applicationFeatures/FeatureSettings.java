/*
 * Answers feature-flag questions for the app by combining two FeatureDataSource instances. Each
 * public accessor passes one string key to isEnabled. isEnabled asks the resource source first and
 * the device source only when the first says true, and it turns a FeatureNotFoundException from
 * either into false. The singleton keeps whichever pair of sources the first getInstance call
 * passed, and every accessor queries them on each call. isIncomingCallsEnabled is the only
 * accessor that adds a check on the running Android version.
 */
package com.taldevo.webphone.applicationFeatures;

import android.os.Build;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import features.FeatureProvider;

/**
 * Singleton that reports a feature as enabled only when both the resource and the device data source enable it.
 */
public class FeatureSettings implements FeatureProvider {
    /**
     * Created once and never reset, so arguments to later getInstance calls are ignored even if
     * they differ.
     */
    private static FeatureSettings instance;
    /**
     * Not final, but assigned only in the constructor, so both sources stay fixed for the
     * singleton's life.
     */
    private FeatureDataSource resourceSource;
    private FeatureDataSource deviceSource;

    private FeatureSettings(FeatureDataSource resourceSource, FeatureDataSource deviceSource) {
        this.resourceSource = resourceSource;
        this.deviceSource = deviceSource;
    }

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops two
     * threads that both saw null from each creating an instance. Example: FeaturesFactory passes a
     * ResourceFeatureDataSource and a new MagicMoveFeatureFlags; on its second call that new flags
     * object is dropped and the first pair stays.
     */
    public static FeatureSettings getInstance(FeatureDataSource resourceSource, FeatureDataSource deviceSource) {
        if (instance == null) {
            synchronized (FeatureSettings.class) {
                if (instance == null) {
                    instance = new FeatureSettings(resourceSource, deviceSource);
                }
            }
        }
        return instance;
    }

    /**
     * The && short-circuits, so the device source is not asked when the resource source says
     * false. Resource true and device true give true. Resource false gives false without calling
     * the device source. Resource true with the device throwing gives false. The resource source
     * throwing gives false before the device is asked.
     */
    private boolean isEnabled(@FeatureName String id) {
        try {
            return resourceSource.isFeatureEnabled(id) && deviceSource.isFeatureEnabled(id);
        } catch (FeatureNotFoundException e) {
            // Catching here gives callers a plain boolean; the exception's message is dropped.
            return false;
        }
    }

    /**
     * Each key below is the id passed to every data source, and also the map key in
     * ResourceFeatureDataSource. Changing a value also changes the system setting name that
     * SettingsFeatureDataSource reads, for example taldevo_feed. A key a source does not know
     * reads as disabled.
     */
    static final String FEED = "feed";

    @Override
    public boolean isFeedEnabled() {
        return isEnabled(FEED);
    }

    static final String PERMISSIONS_REASON = "permissions_reason";

    @Override
    public boolean isPermissionsReasonEnabled() {
        return isEnabled(PERMISSIONS_REASON);
    }

    static final String BASIC_PERMISSIONS_SMS = "basic_permissions_sms";

    @Override
    public boolean isSmsPermissionEnabled() {
        return isEnabled(BASIC_PERMISSIONS_SMS);
    }

    static final String BASIC_PERMISSIONS_STORAGE = "basic_permissions_storage";

    @Override
    public boolean isStoragePermissionEnabled() {
        return isEnabled(BASIC_PERMISSIONS_STORAGE);
    }

    static final String BASIC_PERMISSIONS_MANDATORY = "basic_permissions_mandatory";

    @Override
    public boolean isMandatoryPermissionsEnabled() {
        // As with every key, an unknown or failing lookup reads as false here, so the mandatory
        // permissions are then reported as not enabled.
        return isEnabled(BASIC_PERMISSIONS_MANDATORY);
    }

    static final String PERMISSIONS_NOTIFICATION_ACCESS = "permissions_notification_access";

    @Override
    public boolean isNotificationAccessPermissionEnabled() {
        return isEnabled(PERMISSIONS_NOTIFICATION_ACCESS);
    }

    static final String OVERLAY_PERMISSION_TO_START_ACTIVITY_REQUIRED = "overlay_permission_to_start_activity_required";

    @Override
    public boolean isOverlayPermissionToStartActivityRequired() {
        // This accessor reports a requirement, and the same and-rule applies. The overlay
        // permission counts as required only when both sources say true; any missing key makes it
        // not required.
        return isEnabled(OVERLAY_PERMISSION_TO_START_ACTIVITY_REQUIRED);
    }

    static final String SMS = "sms";

    @Override
    public boolean isSmsEnabled() {
        return isEnabled(SMS);
    }

    static final String PC_CONTAINER = "pc_container";

    @Override
    public boolean isPcContainerEnabled() {
        return isEnabled(PC_CONTAINER);
    }

    static final String BLUETOOTH_DISCOVERY = "bluetooth_discovery";

    @Override
    public boolean isBluetoothDiscoveryEnabled() {
        return isEnabled(BLUETOOTH_DISCOVERY);
    }

    static final String PERMISSIONS_BATTERY_OPTIMIZATION = "permissions_battery_optimization";

    @Override
    public boolean isBatteryOptimizationPermissionEnabled() {
        return isEnabled(PERMISSIONS_BATTERY_OPTIMIZATION);
    }

    static final String BOARDING_TROUBLESHOOTING = "boarding_troubleshooting";

    @Override
    public boolean isBoardingTroubleshootingEnabled() {
        return isEnabled(BOARDING_TROUBLESHOOTING);
    }

    static final String FEATURE_DIAGNOSTICS = "feature_diagnostics";

    @Override
    public boolean isFeatureDiagnosticsEnabled() {
        return isEnabled(FEATURE_DIAGNOSTICS);
    }

    static final String ACCESSIBILITY_SERVICE = "accessibility_service";

    @Override
    public boolean isAccessibilityServiceEnabled() {
        return isEnabled(ACCESSIBILITY_SERVICE);
    }

    static final String COMPANION_ENABLED = "companion_enabled";

    @Override
    public boolean isCompanionEnabled() {
        return isEnabled(COMPANION_ENABLED);
    }

    static final String MULTI_ACCOUNT = "multi_account";

    @Override
    public boolean isMultiAccountEnabled() {
        return isEnabled(MULTI_ACCOUNT);
    }

    static final String PLAY_SOUND_ON_SCAN = "play_sound_on_scan";

    @Override
    public boolean isPlaySoundOnScanEnabled() {
        return isEnabled(PLAY_SOUND_ON_SCAN);
    }

    static final String RATE_US_ENABLED = "rate_us_enabled";

    @Override
    public boolean isRateUsEnabled() {
        return isEnabled(RATE_US_ENABLED);
    }

    static final String FEED_PERSISTENCE_ENABLED = "feed_persistence_enabled";

    @Override
    public boolean isFeedPersistenceEnabled() {
        return isEnabled(FEED_PERSISTENCE_ENABLED);
    }

    static final String DISCONNECT_FROM_NOTIFICATION = "disconnect_from_notification";

    @Override
    public boolean isDisconnectFromNotificationEnabled() {
        return isEnabled(DISCONNECT_FROM_NOTIFICATION);
    }

    static final String RESUME_TRANSFER_ENABLED = "resume_transfer_enabled";

    @Override
    public boolean isResumeTransferEnabled() {
        return isEnabled(RESUME_TRANSFER_ENABLED);
    }

    static final String CONNECT_VISIBLE_IN_ONBOARDING = "connect_visible_in_onboarding";

    @Override
    public boolean isConnectVisibleInOnboarding() {
        return isEnabled(CONNECT_VISIBLE_IN_ONBOARDING);
    }

    static final String REPORTING_SYNC_ENABLED = "reporting_sync_enabled";

    @Override
    public boolean isReportingSyncEnabled() {
        return isEnabled(REPORTING_SYNC_ENABLED);
    }

    static final String CAPABILITIES_ENABLED = "capabilities_enabled";

    @Override
    public boolean isCapabilitiesEnabled() {
        return isEnabled(CAPABILITIES_ENABLED);
    }

    static final String SEND_FILE_FROM_MAIN_PAGE = "send_file_from_main_page";

    @Override
    public boolean isSendFileFromMainPageEnabled() {
        return isEnabled(SEND_FILE_FROM_MAIN_PAGE);
    }

    static final String MAIN_GROUP_ONBOARDING_ENABLED = "main_group_onboarding_enabled";

    @Override
    public boolean isMainGroupOnboardingEnabled() {
        return isEnabled(MAIN_GROUP_ONBOARDING_ENABLED);
    }

    static final String MIRRORING_ENABLED = "mirroring_enabled";

    @Override
    public boolean isMirroringEnabled() {
        return isEnabled(MIRRORING_ENABLED);
    }

    static final String MEDIA_ENABLED = "media_enabled";

    @Override
    public boolean isMediaEnabled() {
        return isEnabled(MEDIA_ENABLED);
    }

    static final String EXTENDED_ABILITIES_ENABLED = "extended_abilities_enabled";

    @Override
    public boolean isExtendedAbilitiesEnabled() {
        return isEnabled(EXTENDED_ABILITIES_ENABLED);
    }

    static final String APPS_ENABLED = "apps_enabled";

    @Override
    public boolean isAppsEnabled() {
        return isEnabled(APPS_ENABLED);
    }

    static final String WIFI_ENABLED = "wifi_enabled";

    @Override
    public boolean isWifiEnabled() {
        return isEnabled(WIFI_ENABLED);
    }

    static final String EXPIRATION_SHARE_ITEM_ENABLED = "expiration_share_item_enabled";

    @Override
    public boolean isExpirationShareItemEnabled() {
        return isEnabled(EXPIRATION_SHARE_ITEM_ENABLED);
    }

    static final String FEED_PENDING_REMINDER_ENABLED = "feed_pending_reminder_enabled";

    @Override
    public boolean isFeedPendingReminderEnabled() {
        return isEnabled(FEED_PENDING_REMINDER_ENABLED);
    }

    static final String MISSED_CALLS_AS_NOTIFICATION = "missed_calls_as_notification";

    @Override
    public boolean isMissedCallsAsNotificationEnabled() {
        return isEnabled(MISSED_CALLS_AS_NOTIFICATION);
    }

    static final String INCOMING_CALLS_ENABLED = "incoming_calls_enabled";

    @Override
    public boolean isIncomingCallsEnabled() {
        // The sources are asked first, even on devices below the required version, where the
        // result is then false regardless. Build.VERSION_CODES.S is API level 31. With both
        // sources true, API 30 gives false and API 31 or later gives true.
        return isEnabled(INCOMING_CALLS_ENABLED)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    static final String EXTENDED_SCREEN_ENABLED = "extended_screen_enabled";

    @Override
    public boolean isExtendedScreenEnabled() {
        return isEnabled(EXTENDED_SCREEN_ENABLED);
    }

    static final String UNIVERSAL_CONTROL_ENABLED = "universal_control_enabled";

    @Override
    public boolean isUniversalControlEnabled() {
        return isEnabled(UNIVERSAL_CONTROL_ENABLED);
    }

    static final String MAGIC_MOVE_ENABLED = "magic_move_enabled";

    @Override
    public boolean isMagicMoveEnabled() {
        return isEnabled(MAGIC_MOVE_ENABLED);
    }

    static final String BLE_ENABLED = "ble_enabled";

    @Override
    public boolean isBleEnabled() {
        return isEnabled(BLE_ENABLED);
    }

    static final String HOTSPOT_ENABLED = "hotspot_enabled";

    @Override
    public boolean isHotspotEnabled() {
        return isEnabled(HOTSPOT_ENABLED);
    }

    static final String DATA_CHANNEL_ENABLED = "data_channel_enabled";

    /** The session opens its RPC data channels. */
    public boolean isDataChannelEnabled() {
        return isEnabled(DATA_CHANNEL_ENABLED);
    }

    static final String BT_PAIRING_ENABLED = "bt_pairing_enabled";

    /** The phone offers Bluetooth pairing to the PC (the BtPairing feature of the handshake). */
    public boolean isBtPairingEnabled() {
        return isEnabled(BT_PAIRING_ENABLED);
    }

    static final String STORAGE_MIGRATED = "storage_migrated";

    /** The files of the legacy storage folder are in the media directory already. */
    public boolean isStorageMigrated() {
        // A missing or failing key reads as false, so the storage is then reported as not
        // migrated.
        return isEnabled(STORAGE_MIGRATED);
    }

    /**
     * SOURCE retention discards this marker at compile time, so it is absent at runtime. Here it
     * only labels the parameter of isEnabled.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FeatureName {
    }
}
