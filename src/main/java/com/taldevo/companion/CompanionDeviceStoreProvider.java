/*
 * Lazily built, process-wide holder of one Wi-Fi and one Bluetooth companion store, both created
 * together in the constructor from the first caller's context. It also answers whether either
 * store currently has any association.
 */
package com.taldevo.companion;

import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

public class CompanionDeviceStoreProvider {
    private CompanionDeviceStore wifiStore;
    private CompanionDeviceStore bluetoothStore;

    private static CompanionDeviceStoreProvider instance;

    /**
     * Double-checked creation means only the first call's context is used, and later contexts are
     * ignored.
     */
    public static CompanionDeviceStoreProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (CompanionDeviceStoreProvider.class) {
                if (instance == null) {
                    instance = new CompanionDeviceStoreProvider(context);
                }
            }
        }
        return instance;
    }

    private CompanionDeviceStoreProvider(Context context) {
        wifiStore = new WifiCompanionDeviceStore(context);
        bluetoothStore = new BluetoothCompanionDeviceStore(context);
    }

    private boolean hasAssociations(CompanionDeviceStore store) {
        return !store.getAssociations().isEmpty();
    }

    private boolean hasBluetoothAssociations() {
        // Below Q the Bluetooth store is not queried at all and counts as having no associations.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            return false;
        }
        return hasAssociations(bluetoothStore);
    }

    private boolean hasWifiAssociations() {
        return hasAssociations(wifiStore);
    }

    public boolean hasAnyAssociations() {
        // Bluetooth is checked first; if it has associations, the Wi-Fi store is never queried.
        return hasBluetoothAssociations() || hasWifiAssociations();
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    public CompanionDeviceStore getBluetoothStore() {
        return bluetoothStore;
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    public CompanionDeviceStore getWifiStore() {
        return wifiStore;
    }
}
