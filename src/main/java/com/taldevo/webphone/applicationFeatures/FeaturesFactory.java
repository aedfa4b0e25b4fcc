/*
 * Wires resource flags and MagicMoveFeatureFlags into FeatureSettings; only the first call's
 * sources count.
 */
package com.taldevo.webphone.applicationFeatures;

import android.content.Context;

public class FeaturesFactory {
    public static FeatureSettings getFeatures(Context context) {
        return FeatureSettings.getInstance(ResourceFeatureDataSource.getInstance(context),
                new MagicMoveFeatureFlags());
    }
}
