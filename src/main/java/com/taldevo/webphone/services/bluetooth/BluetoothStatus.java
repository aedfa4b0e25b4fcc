package com.taldevo.webphone.services.bluetooth;

import android.Manifest;

import androidx.annotation.RequiresPermission;

public interface BluetoothStatus {
    /**
     * Callers must hold BLUETOOTH_SCAN before querying discoverability.
     */
    @RequiresPermission(Manifest.permission.BLUETOOTH_SCAN)
    boolean isDiscoverable();

    boolean isEnabled();
}
