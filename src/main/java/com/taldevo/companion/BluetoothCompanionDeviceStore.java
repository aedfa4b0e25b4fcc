/*
 * Bluetooth implementation of companion pairing on top of the system CompanionDeviceManager: it
 * lists associated addresses, starts a single-device association request filtered by one address,
 * and removes every association. Listing and removal use the manager captured from the application
 * context, while associate uses the one from the passed activity. Results of an association
 * attempt reach the caller only through the two consumers.
 */
package com.taldevo.companion;

import android.app.Activity;
import android.companion.AssociationRequest;
import android.companion.BluetoothDeviceFilter;
import android.companion.CompanionDeviceManager;
import android.content.Context;
import android.content.IntentSender;
import android.os.Build;
import android.os.Handler;

import androidx.annotation.RequiresApi;

import app.log.Logger2;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

@RequiresApi(api = Build.VERSION_CODES.S)
public class BluetoothCompanionDeviceStore implements CompanionDeviceStore {
    public static final String TAG = "BluetoothCompanionDeviceStore";

    private final CompanionDeviceManager deviceManager;

    BluetoothCompanionDeviceStore(Context context) {
        deviceManager = context.getApplicationContext().getSystemService(CompanionDeviceManager.class);
    }


    @Override
    public List<String> getAssociations() {
        try {
            // An IllegalStateException here is treated as the feature being unavailable and
            // becomes an empty list, so callers and disassociateAll see no associations.
            return deviceManager.getAssociations();
        } catch (IllegalStateException e) {
            Logger2.logDebug(TAG, "companion not enabled in manifest");
            return Collections.emptyList();
        }
    }

    @Override
    public void associate(Activity activity, List<String> deviceMacs, String profile, Consumer<IntentSender> onDeviceFound, Consumer<String> onFailure) {
        Logger2.logDebug(TAG, "associateDevice profile=" + profile);

        String macAddress = null;
        // Only the first address is used; with a null or empty list the filter gets a null
        // address.
        if (deviceMacs != null && !deviceMacs.isEmpty()) {
            macAddress = deviceMacs.get(0);
        }

        CompanionDeviceManager deviceManager = activity.getSystemService(CompanionDeviceManager.class);

        AssociationRequest.Builder pairingRequestBuilder = new AssociationRequest.Builder()
                .addDeviceFilter(new BluetoothDeviceFilter.Builder().setAddress(macAddress).build())
                .setSingleDevice(true);
        if (profile != null) {
            pairingRequestBuilder.setDeviceProfile(profile);
        }
        AssociationRequest pairingRequest = pairingRequestBuilder.build();

        deviceManager.associate(pairingRequest,
                new CompanionDeviceManager.Callback() {
                    @Override
                    public void onDeviceFound(IntentSender intentSender) {
                        onDeviceFound.accept(intentSender);
                    }

                    @Override
                    public void onFailure(CharSequence charSequence) {
                        onFailure.accept(charSequence.toString());
                    }
                },
                new Handler());
    }

    @Override
    public void disassociateAll() {
        for (String macAddress : getAssociations()) {
            deviceManager.disassociate(macAddress);
        }
    }
}
