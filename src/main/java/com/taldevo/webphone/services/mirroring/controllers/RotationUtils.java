package com.taldevo.webphone.services.mirroring.controllers;

import android.content.Context;
import android.content.res.Configuration;

import com.taldevo.utils.RotationSettings;

public class RotationUtils {
    /**
     * With auto-rotation on, the value comes from the current configuration; otherwise it is the
     * stored user rotation.
     */
    public static int getRotation(Context context) {
        if (RotationSettings.isAutoRotationEnabled(context)) {
            int orientation = context.getResources().getConfiguration().orientation;
            // Portrait gives 0, and any other orientation, including undefined, gives 1.
            return orientation == Configuration.ORIENTATION_PORTRAIT
                ? 0
                : 1;
        } else {
            // Returned as stored, so values other than 0 or 1 can appear here.
            return RotationSettings.getUserRotation(context);
        }
    }
}
