/*
 * Static helpers used when reporting is set up. One collects app version, first install time and
 * device details into a plain holder. The other decides from the default locale's country whether
 * reporting may run.
 */
package com.taldevo.report.analytics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.log.Logger2;

import java.util.Locale;

public class AnalyticsUtils {

    public static class AppInfo {
        public String versionName;
        public String versionCode;
        public long firstInstallTime;
        public String manufacturer;
        public String model;
        public String osVersion;

        /**
         * Strings start empty, so they are non-null when the package lookup below fails.
         */
        public AppInfo() {
            this.versionName = "";
            this.versionCode = "";
            this.manufacturer = "";
            this.model = "";
            this.osVersion = "";
        }
    }

    private final static String TAG = "AnalyticsUtils";

    public static AppInfo buildAppInfo(Context context) {
        AppInfo appInfo = new AppInfo();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appInfo.versionName = packageInfo.versionName;
            appInfo.versionCode = String.valueOf(packageInfo.versionCode);
            appInfo.firstInstallTime = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.logError(TAG, "Unable to get package info");
        }
        appInfo.manufacturer = Build.MANUFACTURER;
        appInfo.model = Build.MODEL;
        appInfo.osVersion = Build.VERSION.RELEASE;
        return appInfo;
    }

    // Reporting is allowed unless the default locale's country is Germany
    public static boolean isOutsideGermany() {
        String germanCountryCode = "DEU";
        // This is the locale's three-letter code, not a location fix; a locale with no country
        // gives a different value and so counts as outside.
        String deviceCountry = Locale.getDefault().getISO3Country();
        return !deviceCountry.equals(germanCountryCode);
    }
}
