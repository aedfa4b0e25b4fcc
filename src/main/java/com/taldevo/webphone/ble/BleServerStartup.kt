/*
 * Decides whether to start a BLE session and starts it through the launcher only when every check
 * passes. startBleAdvertisingIfNeeded runs the platform checks in isBleSupported first, then the
 * pairing and connection checks in canAdvertise, and calls startSession only if both return true.
 * Each check stops at its first failing condition and logs why. Nothing is cached, so every call
 * re-reads pairing, permission, adapter and connection state.
 */
package com.taldevo.webphone.ble

import android.Manifest
import android.os.Build
import app.log.Logger2
import app.onboarding.OnboardingPreferences
import app.permission.PermissionChecker
import com.taldevo.utils.AndroidVersion
import com.taldevo.utils.PackageChecker
import com.taldevo.webphone.services.bluetooth.BleLauncher
import com.taldevo.webphone.services.bluetooth.DefaultBluetoothStatus
import com.taldevo.webphone.services.pairing.PairingConfigImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class BleServerStartup(
    private val pairConfig: PairingConfigImpl,
    private val onboardingConfig: OnboardingPreferences,
    private val btConnectionQuery: BtConnectionQuery,
    private val bluetoothProvider: DefaultBluetoothStatus,
    private val sdkVersion: AndroidVersion,
    private val mainProcess: PackageChecker,
    private val permissionsProvider: PermissionChecker,
    private val bleLauncher: BleLauncher,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) {
    companion object {
        const val TAG = "BleServerStartup"
        const val DELAY_MS = 10 * 1000L
    }

    /**
     * Requires API level S (Android 12) or newer and a passing isLoggerFromOwnApp check; the SDK
     * check runs first.
     */
    private fun isBleSupported(): Boolean {
        if (sdkVersion.sdkVersion < Build.VERSION_CODES.S) {
            Logger2.logDebug(TAG, "sdk below S")
            return false
        }
        if (!mainProcess.isLoggerFromOwnApp()) {
            Logger2.logDebug(TAG, "not main process")
            return false
        }
        return true
    }

    private fun canAdvertise(): Boolean {
        if (!pairConfig.isVerified()) {
            Logger2.logDebug(TAG, "persistent ble not enabled")
            return false
        }
        // BLUETOOTH_CONNECT must be granted before the bonded-device query further down, which is
        // annotated as requiring it.
        if (!permissionsProvider.isGranted(listOf(Manifest.permission.BLUETOOTH_CONNECT))) {
            Logger2.logDebug(TAG, "permissions not granted")
            return false
        }
        if (!bluetoothProvider.isEnabled()) {
            Logger2.logDebug(TAG, "bluetooth not enabled")
            return false
        }
        val pairedBtDevice = onboardingConfig.btCompanionAddress
        Logger2.logDebug(TAG, "paired device: ${Logger2.describe(pairedBtDevice)}")
        // A null address and an empty address are both treated as no paired device.
        if (pairedBtDevice.isNullOrEmpty()) {
            Logger2.logDebug(TAG, "paired device not found")
            return false
        }
        // Exact string match against the addresses of bonded devices that currently report
        // connected, so an address stored in a different letter case would not match.
        if (pairedBtDevice !in btConnectionQuery.getConnectedDeviceAddresses()) {
            Logger2.logDebug(TAG, "paired device not connected")
            return false
        }
        return true
    }

    fun startBleAdvertisingIfNeeded() {
        Logger2.logDebug(TAG, "startBleAdvertisingIfNeeded")
        if (!isBleSupported()) {
            Logger2.logDebug(TAG, "advertisement not supported")
            return
        }
        if (canAdvertise()) {
            Logger2.logDebug(TAG, "start advertising")
            bleLauncher.startSession()
        }
    }
}
