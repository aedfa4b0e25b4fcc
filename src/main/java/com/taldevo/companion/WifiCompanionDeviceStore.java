/*
 * Wi-Fi implementation of companion pairing. associate builds a request from name patterns, or an
 * unfiltered single-device request when none are given, and sends it through the activity's
 * CompanionDeviceManager. A shared flag lets the first failure trigger one retry with the
 * unfiltered request, using the same callback and handler. A second failure, or any failure after
 * a device was found, goes to onFailure. Listing and removal use the manager taken from the
 * application context.
 */
package com.taldevo.companion;

import android.app.Activity;
import android.companion.AssociationRequest;
import android.companion.CompanionDeviceManager;
import android.companion.WifiDeviceFilter;
import android.content.Context;
import android.content.IntentSender;
import android.os.Build;
import android.os.Handler;

import androidx.annotation.RequiresApi;

import app.log.Logger2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;
import java.util.regex.Pattern;

@RequiresApi(api = Build.VERSION_CODES.P)
public class WifiCompanionDeviceStore implements CompanionDeviceStore {
    private static final String TAG = "WifiCompanionDeviceStore";

    private final CompanionDeviceManager deviceManager;

    WifiCompanionDeviceStore(Context context) {
        deviceManager = context.getApplicationContext().getSystemService(CompanionDeviceManager.class);
    }

    /**
     * Each entry is compiled as a regular expression, not matched literally, so "Cam." also
     * matches "Cam1", and invalid syntax throws PatternSyntaxException. Each entry adds its own
     * filter, and the filtered request never sets single-device.
     */
    private static AssociationRequest createRequest(List<String> prefixes) {
        if (prefixes == null || prefixes.size() == 0) {
            return createDefaultRequest();
        }
        AssociationRequest.Builder builder = new AssociationRequest.Builder();
        for (String prefix : prefixes) {
            WifiDeviceFilter wifiDeviceFilter = new WifiDeviceFilter.Builder()
                    .setNamePattern(Pattern.compile(prefix))
                    .build();
            builder.addDeviceFilter(wifiDeviceFilter);
        }
        return builder.build();
    }

    private static AssociationRequest createDefaultRequest() {
        WifiDeviceFilter wifiDeviceFilter = new WifiDeviceFilter.Builder().build();
        return new AssociationRequest.Builder()
                .addDeviceFilter(wifiDeviceFilter)
                .setSingleDevice(true)
                .build();
    }

    /**
     * Same request as the default; the retry in associate uses it.
     */
    static AssociationRequest createFallbackRequest() {
        return createDefaultRequest();
    }

    @Override
    public List<String> getAssociations() {
        try {
            // An IllegalStateException becomes an empty list, which also makes disassociateAll do
            // nothing.
            return deviceManager.getAssociations();
        } catch (IllegalStateException e) {
            Logger2.logDebug(TAG,
                    "companion not enabled in manifest");
            return Collections.emptyList();
        }
    }

    @Override
    public void associate(Activity activity, List<String> deviceNamePrefix,
                          String profile, Consumer<IntentSender> onDeviceFound,
                          Consumer<String> onFailure) {
        Logger2.logDebug(TAG, "associateDevice");
        CompanionDeviceManager companionDeviceManager = activity.getSystemService(
                CompanionDeviceManager.class);

        AssociationRequest associationRequest =
                createRequest(deviceNamePrefix);

        Handler mHandler = new Handler();
        // Starts true so that only the first failure retries. It is set false on success or after
        // retrying, so the retry happens at most once per associate call.
        AtomicBoolean firstTryOfDevice = new AtomicBoolean(true);
        CompanionDeviceManager.Callback callback = new CompanionDeviceManager.Callback() {
            @Override
            public void onDeviceFound(IntentSender chooserLauncher) {
                Logger2.logDebug(TAG, "success - found devices");
                onDeviceFound.accept(chooserLauncher);
                firstTryOfDevice.set(false);
            }

            @Override
            public void onFailure(CharSequence error) {
                Logger2.logDebug(TAG, "failed associating devices: " + error);
                // The retry runs even if the first request was already unfiltered, because only
                // the flag is checked.
                if (firstTryOfDevice.get()) {
                    // retry once with the unfiltered default request
                    Logger2.logDebug(TAG, "the failed attempt was filtered, " +
                                    "trying again without filter.");
                    firstTryOfDevice.set(false);
                    AssociationRequest fallbackRequest = createFallbackRequest();
                    // Passing this reuses the same callback, so the retry's outcome lands in the
                    // same onDeviceFound and onFailure.
                    companionDeviceManager.associate(fallbackRequest, this, mHandler);
                } else {
                    onFailure.accept(error.toString());
                }
            }
        };
        Logger2.logDebug(TAG, "associating...");
        companionDeviceManager.associate(
                associationRequest,
                callback,
                mHandler);
    }

    @Override
    public void disassociateAll() {
        Logger2.logDebug(TAG, "disassociate");
        for (String association : getAssociations()) {
            deviceManager.disassociate(association);
        }
    }
}
