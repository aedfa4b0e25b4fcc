/*
 * Hosts the settings screen by placing a SettingsFragment in the activity's content root during
 * creation.
 */
package com.taldevo.webphone.settings;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import app.log.Logger2;

public class SettingsActivity extends PreferenceActivity {

    private static final String TAG = "SettingsActivity";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        Logger2.debug(TAG, "SettingsActivity");
        super.onCreate(savedInstanceState);
        // Replacing rather than adding keeps a single fragment in the content container.
        getFragmentManager().beginTransaction().
                replace(android.R.id.content, new SettingsFragment()).
                commit();
    }
}
