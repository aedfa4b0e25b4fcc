/*
 * Static builders for the app's navigation intents: the system app-details settings for this
 * package, a mailto compose, the EULA screen with a URL extra, the home screen and settings.
 * Callers start or wrap the returned intent themselves.
 */
package ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.taldevo.webphone.app.mde.MainActivity;
import com.taldevo.webphone.app.mde.settings.SettingsActivity;
import com.taldevo.webphone.eula.EulaActivity;
import com.taldevo.webphone.main.MainActivity2;
import com.taldevo.webphone.utils.DeviceVersionChecks;

public class IntentFactory {

    public static Intent createAppSettingsIntent(Context context) {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Example: for package com.example.app the data becomes package:com.example.app, which
        // points the settings screen at this app's page.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        return intent;
    }

    public static Intent createMailIntent(String recipient) {
        // ACTION_SENDTO with mailto data targets apps that handle email addresses, with the
        // recipient already filled in.
        return new Intent(Intent.ACTION_SENDTO).setData(Uri.parse("mailto:" + recipient));
    }

    public static Intent createEulaIntent(Context context, String url) {
        Intent intent = new Intent(context, EulaActivity.class);
        // The receiving screen must read the URL under this same key string.
        intent.putExtra("EXTRA_URL", url);
        return intent;
    }

    public static Intent createHomeIntent(Context context) {
        // Chooses between two home activities with a device check; NotificationBuilders uses this
        // as the tap target for the file-received notification.
        if (DeviceVersionChecks.isMdeSupported())
            return new Intent(context, MainActivity.class);
        else
            return new Intent(context, MainActivity2.class);
    }

    public static Intent createSettingsIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }
}
