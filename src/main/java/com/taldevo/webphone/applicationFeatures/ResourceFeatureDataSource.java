/*
 * Reads each feature's default from the app's boolean resources once, when the single instance is
 * built, and then answers lookups from that in-memory map. The constructor adds an entry for every
 * key FeatureSettings defines, so this source throws FeatureNotFoundException only for other ids.
 * The values are copied at construction, so later changes to the resources, such as those from a
 * different configuration, are not seen by this instance.
 */
package com.taldevo.webphone.applicationFeatures;

import android.content.Context;
import android.content.res.Resources;

import com.taldevo.webphone.R;

import java.util.HashMap;
import java.util.Map;

public class ResourceFeatureDataSource implements FeatureDataSource {
    /**
     * Built by the first getInstance call and kept. The Context is used only to read resources in
     * the constructor and is not stored.
     */
    private static ResourceFeatureDataSource instance;

    /**
     * Keys are the FeatureSettings constants. Values are never null, because each one is boxed
     * from a boolean resource.
     */
    private Map<String, Boolean> values;

    private ResourceFeatureDataSource(Context context) {

        // If any listed resource id is missing, Resources.getBoolean throws
        // Resources.NotFoundException, so construction fails and no instance is stored.
        Resources resources = context.getResources();
        values = new HashMap<>();

        values.put(FeatureSettings.FEED, resources.getBoolean(2131034134));
        values.put(FeatureSettings.PERMISSIONS_REASON, resources.getBoolean(2131034151));
        values.put(FeatureSettings.BASIC_PERMISSIONS_SMS, resources.getBoolean(2131034117));
        values.put(FeatureSettings.BASIC_PERMISSIONS_STORAGE, resources.getBoolean(2131034118));
        values.put(FeatureSettings.BASIC_PERMISSIONS_MANDATORY, resources.getBoolean(2131034116));
        values.put(FeatureSettings.PERMISSIONS_NOTIFICATION_ACCESS, resources.getBoolean(2131034150));
        values.put(FeatureSettings.SMS, resources.getBoolean(2131034157));
        values.put(FeatureSettings.OVERLAY_PERMISSION_TO_START_ACTIVITY_REQUIRED, resources.getBoolean(2131034147));
        values.put(FeatureSettings.PC_CONTAINER, resources.getBoolean(2131034148));
        values.put(FeatureSettings.BLUETOOTH_DISCOVERY, resources.getBoolean(2131034120));
        values.put(FeatureSettings.PERMISSIONS_BATTERY_OPTIMIZATION, resources.getBoolean(2131034149));
        values.put(FeatureSettings.BOARDING_TROUBLESHOOTING, resources.getBoolean(2131034121));
        values.put(FeatureSettings.FEATURE_DIAGNOSTICS, resources.getBoolean(2131034133));
        values.put(FeatureSettings.ACCESSIBILITY_SERVICE, resources.getBoolean(2131034114));
        values.put(FeatureSettings.COMPANION_ENABLED, resources.getBoolean(2131034123));
        values.put(FeatureSettings.MULTI_ACCOUNT, resources.getBoolean(2131034146));
        values.put(FeatureSettings.PLAY_SOUND_ON_SCAN, resources.getBoolean(2131034152));
        values.put(FeatureSettings.RATE_US_ENABLED, resources.getBoolean(2131034153));
        values.put(FeatureSettings.FEED_PERSISTENCE_ENABLED, resources.getBoolean(2131034136));
        values.put(FeatureSettings.DISCONNECT_FROM_NOTIFICATION, resources.getBoolean(2131034125));
        values.put(FeatureSettings.RESUME_TRANSFER_ENABLED, resources.getBoolean(2131034155));
        values.put(FeatureSettings.CONNECT_VISIBLE_IN_ONBOARDING, resources.getBoolean(2131034124));
        values.put(FeatureSettings.REPORTING_SYNC_ENABLED, resources.getBoolean(2131034154));
        values.put(FeatureSettings.CAPABILITIES_ENABLED, resources.getBoolean(2131034122));
        values.put(FeatureSettings.SEND_FILE_FROM_MAIN_PAGE, resources.getBoolean(2131034156));
        values.put(FeatureSettings.MAIN_GROUP_ONBOARDING_ENABLED, resources.getBoolean(2131034141));
        values.put(FeatureSettings.MIRRORING_ENABLED, resources.getBoolean(2131034143));
        values.put(FeatureSettings.MEDIA_ENABLED, resources.getBoolean(2131034142));
        values.put(FeatureSettings.EXTENDED_ABILITIES_ENABLED, resources.getBoolean(2131034131));
        values.put(FeatureSettings.APPS_ENABLED, resources.getBoolean(2131034115));
        values.put(FeatureSettings.WIFI_ENABLED, resources.getBoolean(2131034160));
        values.put(FeatureSettings.EXPIRATION_SHARE_ITEM_ENABLED, resources.getBoolean(2131034130));
        values.put(FeatureSettings.FEED_PENDING_REMINDER_ENABLED, resources.getBoolean(2131034135));
        values.put(FeatureSettings.MISSED_CALLS_AS_NOTIFICATION, resources.getBoolean(2131034144));
        values.put(FeatureSettings.INCOMING_CALLS_ENABLED, resources.getBoolean(2131034138));
        values.put(FeatureSettings.EXTENDED_SCREEN_ENABLED, resources.getBoolean(2131034132));
        values.put(FeatureSettings.UNIVERSAL_CONTROL_ENABLED, resources.getBoolean(2131034159));
        values.put(FeatureSettings.MAGIC_MOVE_ENABLED, resources.getBoolean(2131034140));
        values.put(FeatureSettings.BLE_ENABLED, resources.getBoolean(2131034119));
        values.put(FeatureSettings.HOTSPOT_ENABLED, resources.getBoolean(2131034137));
        // These three use named R.bool constants and behave the same as the numeric ids above.
        values.put(FeatureSettings.DATA_CHANNEL_ENABLED, resources.getBoolean(R.bool.feature_data_channel_enabled));
        values.put(FeatureSettings.BT_PAIRING_ENABLED, resources.getBoolean(R.bool.feature_bt_pairing_enabled));
        values.put(FeatureSettings.STORAGE_MIGRATED, resources.getBoolean(R.bool.feature_storage_migrated));
    }

    /**
     * Same double-checked pattern as FeatureSettings: later calls return the first instance,
     * whatever Context they pass.
     */
    public static ResourceFeatureDataSource getInstance(Context context) {
        if (instance == null) {
            synchronized (ResourceFeatureDataSource.class) {
                if (instance == null) {
                    instance = new ResourceFeatureDataSource(context);
                }
            }
        }
        return instance;
    }

    @Override
    public boolean isFeatureEnabled(String featureId) throws FeatureNotFoundException {
        // A null from the map can only mean the key is absent, including a null featureId, which
        // HashMap looks up without error. Example: feed returns its stored resource value, while
        // an id not in the map throws, and FeatureSettings reads that as disabled.
        Boolean value = values.get(featureId);
        if (value == null) {
            throw new FeatureNotFoundException();
        } else {
            return value.booleanValue();
        }
    }
}
