/*
 * Static getters describe the device: brand, model, user-visible device name, OS release, and a
 * light or dark theme taken from the night-mode configuration. Brand, model and device name never
 * return null, because the device name falls back to the brand.
 */
package com.taldevo.webphone.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.taldevo.proto.rpc.services.info.ThemeType;

import org.apache.commons.lang3.StringUtils;

public class DeviceIds {

    /**
     * A null or empty brand gives "". Otherwise the brand is returned through StringUtils.capitalize.
     */
    public static String getBrand() {
        String brand = Build.BRAND;
        if (TextUtils.isEmpty(brand))
            return "";
        else
            return StringUtils.capitalize(brand);
    }

    /**
     * A null or empty model gives an empty string.
     */
    public static String getModel() {
        String model = Build.MODEL;
        if (TextUtils.isEmpty(model))
            return "";
        else
            return model;
    }

    public static String getDeviceName(Context context) {
        // A null setting falls back to the capitalized brand; an empty setting is returned as it
        // is, not replaced.
        String deviceName = Settings.Global.getString(context.getContentResolver(), "device_name");
        if (deviceName == null) {
            deviceName = getBrand();
        }
        return deviceName;
    }

    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static ThemeType getTheme(Context context) {
        // Keeps only the night-mode bits of uiMode; only UI_MODE_NIGHT_YES gives DARK, while NO,
        // UNDEFINED and any other value give LIGHT.
        int nightModeFlags = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (nightModeFlags) {
            case Configuration.UI_MODE_NIGHT_YES: {
                return ThemeType.DARK;
            }
            case Configuration.UI_MODE_NIGHT_NO:
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
            default: {
                return ThemeType.LIGHT;
            }
        }
    }
}
