/*
 * Supplies a fixed device name built from the build brand and model, so the listener and reset
 * calls have nothing to do.
 */
package com.taldevo.webphone.session;

import android.os.Build;

import org.apache.commons.lang3.StringUtils;

public class AndroidDeviceNameSource implements DeviceNameSource {

    @Override
    public void setListener(DeviceNameListener listener) {
    }

    @Override
    public String getName() {
        // Capitalizes only the first letter of each part and joins them with one space, e.g. brand
        // "acme" and model "x1" give "Acme X1".
        return String.format("%s %s",
            StringUtils.capitalize(Build.BRAND),
            StringUtils.capitalize(Build.MODEL));
    }

    @Override
    public void reset() {
    }
}
