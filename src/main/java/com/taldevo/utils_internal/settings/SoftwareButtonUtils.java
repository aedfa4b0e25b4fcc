/*
 * Helpers that send the user to the home screen or open recent apps. startRecentsActivity2 first
 * starts the SystemUI recents activity by explicit class name. If that activity is not found,
 * Samsung devices report false, and other devices fall back to calling toggleRecentApps on the
 * status bar service through reflection.
 */
package com.taldevo.utils_internal.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.ServiceManager;

import app.log.Logger2;
import app.util.ReflectionUtils;

import com.android.internal.statusbar.IStatusBarService;

//
// Utils to handle software buttons.
//
public class SoftwareButtonUtils {
    private static final String TAG = "SoftwareButtonUtils";

    private static final String SAMSUNG = "samsung";
    private static final int ANDROID_O_SDK = 26;

    private static boolean isSamsungDevice() {
        return SAMSUNG.equals(android.os.Build.MANUFACTURER.toLowerCase());
    }


    // Toggles recent apps through the status bar service.
    private static boolean toggleRecentApps2() {
        // Looks up the status bar binder by name and calls toggleRecentApps with no arguments
        // through invokeMethodSafe. Returns the result's invoked flag.
        IStatusBarService statusBarService = IStatusBarService.Stub.asInterface(ServiceManager.getService("statusbar"));

        ReflectionUtils.InvokeResult result = ReflectionUtils.invokeMethodSafe(IStatusBarService.class,
                                                                               statusBarService, "toggleRecentApps", new Class[0]);
        Logger2.logDebug(TAG, "startRecentsActivity(): statusBarService toggleRecentApps() res=" + result.invoked);

        return result.invoked;
    }

    public static void goHome(Context context)
    {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK is required because the context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    // Try activate recent applications with Launching RecentActivity
    public static boolean startRecentsActivity2(Context context) {
        boolean openApp = true;

        Intent intent = new Intent("com.android.systemui.recent.action.TOGGLE_RECENTS");
        intent.setClassName("com.android.systemui", "com.android.systemui.recent.RecentsActivity");
        // EXCLUDE_FROM_RECENTS keeps this launch out of the recents list.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        try {
            context.startActivity(intent);
            Logger2.logDebug(TAG, "startRecentsActivity(): Activity Started");
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException leads here. Other failures from startActivity reach
            // the caller.
            if (isSamsungDevice()) {
                openApp = false;
            }
            else {
                openApp = toggleRecentApps2();
            }
        }

        return openApp;
    }
}
