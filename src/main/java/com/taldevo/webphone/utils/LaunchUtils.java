package com.taldevo.webphone.utils;

import android.content.Context;

import com.taldevo.webphone.AppPreferences;

/**
 * What the app does once, on the first launch after installation.
 */
public final class LaunchUtils {

    private LaunchUtils() {
    }

    /**
     * Records the first launch as the install time, which the rate-us prompt counts from.
     */
    public static void onFirstLaunch(Context context) {
        AppPreferences.setFirstInstallTime(context, System.currentTimeMillis());
    }
}
