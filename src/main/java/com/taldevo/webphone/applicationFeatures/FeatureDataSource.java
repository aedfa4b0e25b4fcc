package com.taldevo.webphone.applicationFeatures;

/**
 * A generic interface for a feature data source.
 */
public interface FeatureDataSource {
    /**
     * Check if a feature is enabled.
     *
     * @param featureId The feature ID.
     * @return True if the feature is enabled, false otherwise.
     */
    boolean isFeatureEnabled(String featureId) throws FeatureNotFoundException;
}
