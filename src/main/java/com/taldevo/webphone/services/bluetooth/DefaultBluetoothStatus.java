package com.taldevo.webphone.services.bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;

import androidx.annotation.RequiresPermission;

public class DefaultBluetoothStatus implements BluetoothStatus {
    @Override
    @RequiresPermission(Manifest.permission.BLUETOOTH_SCAN)
    public boolean isDiscoverable() {
        // If there is no adapter, this returns false. Discoverable means scan mode is connectable
        // and discoverable; connectable alone gives false.
        return BluetoothAdapter.getDefaultAdapter() != null &&
                BluetoothAdapter.getDefaultAdapter().getScanMode() ==
                        BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE;
    }

    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    public String getDeviceName() {
        return BluetoothAdapter.getDefaultAdapter().getName();
    }

    @Override
    public boolean isEnabled() {
        return BluetoothAdapter.getDefaultAdapter().isEnabled();
    }
}
