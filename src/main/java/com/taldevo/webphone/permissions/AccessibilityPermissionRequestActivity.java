/*
 * Activity whose only work is to redirect to an accessibility settings screen as soon as it is
 * created. On Samsung Experience devices it first tries the Samsung-specific screen and falls back
 * to the standard system settings if that fails. On other devices it goes straight to the standard
 * screen.
 */
package com.taldevo.webphone.permissions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.taldevo.utils_internal.settings.CompatibilityUtils;

public class AccessibilityPermissionRequestActivity extends Activity {

    /**
     * Intent action for the Samsung screen; it resolves only where an activity handles it, hence
     * the fallback in onCreate.
     */
    public static final String SAMSUNG_ACCESSIBILITY_ACTION =
            "com.samsung.accessibility.installed_service";

    public static class AccessibilityExtras {
        public static final String SETUP_STATE = "setupState";
    }

    /**
     * Opens the system accessibility settings.
     */
    private void openAccessibilitySettings() {
        startActivityForResult(
                new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                0);
    }

    /**
     * Opens Samsung's installed accessibility services screen.
     */
    private void openSamsungAccessibility() {
        startActivity(new Intent(SAMSUNG_ACCESSIBILITY_ACTION));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // show over the lock screen, turn the screen on and keep it on
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        if (CompatibilityUtils.isSamsungExperience(getApplicationContext())) {
            // Any Exception or Error, such as ActivityNotFoundException when nothing handles the
            // Samsung action, falls back to the standard settings.
            try {
                openSamsungAccessibility();
            } catch (Exception | Error e) {
                openAccessibilitySettings();
            }
        } else {
            openAccessibilitySettings();
        }
    }


}
