package com.taldevo.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * The system's rotation settings: whether the screen follows the sensor, and the rotation it keeps
 * when it does not (0 natural, 1 = 90 degrees, ...). Writing needs the app's settings permission.
 */
public final class RotationSettings {

    /** The two settings as read at one moment, to be put back later. */
    public static final class RotationState {
        final boolean autoRotation;
        final int userRotation;

        RotationState(boolean autoRotation, int userRotation) {
            this.autoRotation = autoRotation;
            this.userRotation = userRotation;
        }
    }

    private RotationSettings() {
    }

    public static boolean isAutoRotationEnabled(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    public static int getUserRotation(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.USER_ROTATION, 0);
    }

    /** Stops following the sensor and turns the screen to the given rotation. */
    public static void setUserRotation(Context context, int rotation) {
        Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        Settings.System.putInt(context.getContentResolver(), Settings.System.USER_ROTATION, rotation);
    }

    public static RotationState getRotationState(Context context) {
        return new RotationState(isAutoRotationEnabled(context), getUserRotation(context));
    }

    public static void applyRotationState(Context context, RotationState state) {
        Settings.System.putInt(context.getContentResolver(), Settings.System.USER_ROTATION, state.userRotation);
        Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION,
                state.autoRotation ? 1 : 0);
    }
}
