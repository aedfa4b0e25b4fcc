/*
 * Reports whether Google Play services can be used on this device, either with the MIN_VERSION
 * requirement or with no version requirement; both paths go through checkPlayServices.
 */
package ui;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class PlayServicesChecker {
    private static final int MIN_VERSION = 11;
    /**
     * Sentinel for no minimum: passing -1 to checkPlayServices selects the availability call that
     * takes no version.
     */
    private static final int ANY_VERSION = -1;

    public static boolean isGooglePlayServicesAvailable(Context context) {
        return checkPlayServices(context, MIN_VERSION);
    }

    /**
     * Checks that Google Play services is available.
     */
    public static boolean isGooglePlayServicesAvailableAnyVersion(Context context) {
        return checkPlayServices(context, ANY_VERSION);
    }

    public static boolean checkPlayServices(Context context, int minVersion) {
        final GoogleApiAvailability availabilityManager = GoogleApiAvailability.getInstance();
        // Any other minVersion value, including MIN_VERSION, goes to the overload that also checks
        // the installed version.
        final int result = minVersion == ANY_VERSION ?
                           availabilityManager.isGooglePlayServicesAvailable(context) :
                           availabilityManager.isGooglePlayServicesAvailable(context, minVersion);
        // Only SUCCESS counts, so statuses such as missing, disabled or update required all give
        // false.
        return result == ConnectionResult.SUCCESS;
    }
}
