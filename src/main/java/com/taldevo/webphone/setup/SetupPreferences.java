package com.taldevo.webphone.setup;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class SetupPreferences extends Activity {

    private static final String PREFS_NAME = "setup";
    private static final String KEY_OPPO_POWER = "oppo_power";
    private static final String KEY_VIVO_APPFILTER = "vivo_appfilter";
    private static final String KEY_VIVO_REBOOT_WARNING = "vivo_reboot_warning";
    private SharedPreferences prefs;

    public SetupPreferences(Context context) {
        // MODE_MULTI_PROCESS is reachable unqualified through the Activity superclass. Every
        // getter defaults to false, so each flag starts unset.
        prefs = context.getSharedPreferences(PREFS_NAME, MODE_MULTI_PROCESS);
    }

    public boolean isOppoPowerHandled() {
        return prefs.getBoolean(KEY_OPPO_POWER, false);
    }

    public boolean isVivoAppFilterHandled() {
        return prefs.getBoolean(KEY_VIVO_APPFILTER, false);
    }

    public boolean isVivoRebootWarningShown() {
        return prefs.getBoolean(KEY_VIVO_REBOOT_WARNING, false);
    }

    /**
     * Flags only ever go to true, and apply() writes in the background.
     */
    public void setOppoPowerHandled() {
        prefs.edit().putBoolean(KEY_OPPO_POWER, true).apply();
    }

    public void setVivoAppFilterHandled() {
        prefs.edit().putBoolean(KEY_VIVO_APPFILTER, true).apply();
    }

    public void setVivoRebootWarningShown() {
        prefs.edit().putBoolean(KEY_VIVO_REBOOT_WARNING, true).apply();
    }
}
