/*
 * Holds string constants for location settings: a background-allowed key, plus an accuracy key
 * whose two values are precise and proximate.
 */
package app.info2;

import org.jetbrains.annotations.NotNull;

public final class LocationPermissions {
    @NotNull
    public static final String LOCATION_BACKGROUND_ALLOWED = "location_background_allowed";
    @NotNull
    public static final String ACCURACY = "location_accuracy";
    @NotNull
    public static final String PRECISE = "precise";
    @NotNull
    public static final String PROXIMATE = "proximate";
}
