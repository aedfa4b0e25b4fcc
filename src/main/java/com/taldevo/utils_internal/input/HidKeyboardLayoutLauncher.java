/*
 * Opens the system keyboard layout picker for one physical keyboard chosen by name, passing the
 * keyboard's device identifier, the current default input method and its subtype.
 * showLanguageSelectionDialog lists non-virtual full keyboards, takes the first whose name equals
 * mainKeyboard, then finds the enabled input method whose id matches the default input method
 * secure setting. If no keyboard or input method is found, it only logs and returns. A Throwable
 * caught anywhere on the way instead opens the hard keyboard settings screen.
 */
package com.taldevo.utils_internal.input;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.input.InputDeviceIdentifier;
import android.provider.Settings;
import android.view.InputDevice;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import java.util.ArrayList;
import java.util.List;

import app.log.Logger2;

public class HidKeyboardLayoutLauncher {
    private static final String TAG = HidKeyboardLayoutLauncher.class.getSimpleName();

    /**
     * Targets one Settings activity by class name. If the device has no such activity,
     * startActivity throws and the caller's catch falls back to the hard keyboard settings.
     */
    private static final ComponentName KEYBOARD_LAYOUT_PICKER = new ComponentName(
            "com.android.settings", "com.android.settings.Settings$KeyboardLayoutPickerActivity");
    private static final String EXTRA_DEVICE_IDENTIFIER = "input_device_identifier";
    private static final String EXTRA_INPUT_METHOD_INFO = "input_method_info";
    private static final String EXTRA_INPUT_METHOD_SUBTYPE = "input_method_subtype";

    /**
     * Matches by exact, case-sensitive name and returns the first hit, or null when none matches.
     */
    private static InputDevice findDeviceByName(final List<InputDevice> deviceList, final String name) {
        for (final InputDevice device : deviceList) {
            if (device.getName().equals(name)) {
                return device;
            }
        }
        return null;
    }

    /**
     * Returns null when no enabled method matches, including when the setting is unset, because
     * equals(null) is false. A null manager throws, which the caller catches.
     */
    private static InputMethodInfo findCurrentInputMethod(final Context context) {
        final InputMethodManager inputMethodManager =
                (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);

        //
        // Find the enabled input method whose id matches the default input method setting.
        //
        for (final InputMethodInfo inputMethodInfo : inputMethodManager.getEnabledInputMethodList()) {
            final String defaultInputMethod = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.DEFAULT_INPUT_METHOD);
            if (inputMethodInfo.getId().equals(defaultInputMethod)) {
                return inputMethodInfo;
            }
        }
        return null;
    }

    /**
     * Skips ids whose lookup returns null and skips virtual devices. Returns an empty list rather
     * than null, so the caller can test size alone.
     */
    private static List<InputDevice> findFullKeyboards() {
        List<InputDevice> devices = null;
        for (final int deviceId : InputDevice.getDeviceIds()) {
            final InputDevice device = InputDevice.getDevice(deviceId);

            if ((device == null) || device.isVirtual()) {
                continue;
            }

            if (device.isFullKeyboard()) {
                if (devices == null) {
                    devices = new java.util.ArrayList<>();
                }
                devices.add(device);
            }
        }
        return devices == null ? new ArrayList<>() : devices;
    }

    private static void openHardKeyboardSettings(Context context) {
        // NEW_TASK is required because the context may not be an Activity.
        context.startActivity(new Intent(Settings.ACTION_HARD_KEYBOARD_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static void launchLayoutPicker(
            Context context,
            final InputDeviceIdentifier inputDeviceIdentifier,
            final InputMethodInfo imeInfo,
            final InputMethodSubtype imeSubtype) {

        // All three extras ride on one explicit intent. NEW_TASK allows launching from a
        // non-Activity context.
        final Intent launchIntent = new Intent(Intent.ACTION_MAIN);
        launchIntent.setComponent(KEYBOARD_LAYOUT_PICKER);
        launchIntent.putExtra(EXTRA_DEVICE_IDENTIFIER, inputDeviceIdentifier);
        launchIntent.putExtra(EXTRA_INPUT_METHOD_INFO, imeInfo);
        launchIntent.putExtra(EXTRA_INPUT_METHOD_SUBTYPE, imeSubtype);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(launchIntent);
    }

    //
    // Shows the keyboard layout picker for the given HID keyboard; falls back to the hard keyboard settings on failure.
    //
    public static void showLanguageSelectionDialog(Context context, final String mainKeyboard, final String language) {
        try {
            Logger2.logDebug(TAG, "showLanguageSelectionDialog: hidName=" + mainKeyboard);


            final List<InputDevice> allFoundFullKeyboards = findFullKeyboards();
            // These early returns open no fallback screen; only thrown failures reach the settings
            // fallback.
            if (allFoundFullKeyboards.size() == 0) {
                Logger2.logError(TAG, "showLanguageSelectionDialog: no input device, won't show");
                return;
            }

            final InputDevice mainHIDKeyboard = findDeviceByName(allFoundFullKeyboards, mainKeyboard);
            if (mainHIDKeyboard == null) {
                Logger2.logError(TAG, "showLanguageSelectionDialog: couldn't find our HID keyboard, won't show");
                return;
            }

            final InputMethodInfo activeInputMethod = findCurrentInputMethod(context);
            if (activeInputMethod == null) {
                Logger2.logError(TAG, "showLanguageSelectionDialog: couldn't get current input method info");
                return;
            }

            final InputMethodManager inputMethodManager =
                    (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);

            // The subtype is read at call time from the manager, separately from the input method
            // lookup above.
            launchLayoutPicker(context, mainHIDKeyboard.getIdentifier(), activeInputMethod,
                    inputMethodManager.getCurrentInputMethodSubtype());

            // Runs only after the picker launch returns without throwing, so it never runs on any
            // failure path.
            onLanguageSelectionShown(context, language);
        }
        catch (Exception ex) {
            Logger2.logError(TAG, "showLanguageSelectionDialog: unable to show. ex=" + ex);
            openHardKeyboardSettings(context);
        } catch (Error error) {
            Logger2.logError(TAG, "showLanguageSelectionDialog: unable to show. ex=" + error);
            openHardKeyboardSettings(context);
        }
    }

    private static void onLanguageSelectionShown(Context context, String language)
    {
    }
}
