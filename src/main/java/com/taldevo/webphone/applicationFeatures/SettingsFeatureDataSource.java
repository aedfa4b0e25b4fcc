package com.taldevo.webphone.applicationFeatures;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

/**
 * A feature data source that reads out the settings from android settings database
 */
public class SettingsFeatureDataSource implements FeatureDataSource {
    private static final String PREFIX = "taldevo_";
    private static SettingsFeatureDataSource instance;
    private final FeatureDataSource fallbackSource;
    private final ContentResolver resolver;

    private SettingsFeatureDataSource(Context context, FeatureDataSource fallbackSource) {
        resolver = context.getContentResolver();
        this.fallbackSource = fallbackSource;
    }

    public static FeatureDataSource getInstance(Context context, FeatureDataSource fallbackSource) {
        if (instance == null) {
            synchronized (SettingsFeatureDataSource.class) {
                if (instance == null) {
                    instance = new SettingsFeatureDataSource(context, fallbackSource);
                }
            }
        }
        return instance;
    }

    @Override
    public boolean isFeatureEnabled(String featureId) throws FeatureNotFoundException {
        // Reads a system setting named with the prefix, so feed becomes taldevo_feed. Any
        // value other than true, ignoring case, reads as false. Only a setting that is absent
        // defers to the fallback, and the fallback may throw FeatureNotFoundException.
        String value = Settings.System.getString(resolver, PREFIX + featureId);
        if (value == null) {
            return fallbackSource.isFeatureEnabled(featureId);
        }
        return Boolean.parseBoolean(value);
    }
}
