package com.taldevo.webphone.ble

import android.content.Context
import app.onboarding.OnboardingPreferences
import app.permission.PermissionChecker
import com.taldevo.ble.AdvertiseConfigProvider
import com.taldevo.ble.BleAdHocConnectionClient
import com.taldevo.ble.BlePersistentConnectionClient
import com.taldevo.ble.BleServer
import com.taldevo.utils.AndroidVersion
import com.taldevo.utils.PackageChecker
import com.taldevo.webphone.services.bluetooth.BleLauncher
import com.taldevo.webphone.services.bluetooth.DefaultBluetoothStatus
import com.taldevo.webphone.services.pairing.PairingConfigImpl
import java.util.UUID

/**
 * The class is used to hold the logic for creating the BLE components.
 */
class BleComponentFactory(val context: Context) {

    /**
     * Creates a BLE ad-hoc connection client.
     * This connection client is just for advertising the service.
     */
    fun createServiceClient(serviceUuid: UUID): BleAdHocConnectionClient {
        return BleAdHocConnectionClient(serviceUuid)
    }

    /**
     * Creates the BLE server that advertises the given connection client.
     */
    fun createConnectionClient(bleConnectionClient: AdvertiseConfigProvider): BleServer {
        // Accepts any AdvertiseConfigProvider; the ad-hoc controller passes the client returned by
        // createServiceClient.
        return BleServer(context, bleConnectionClient)
    }

    /**
     * Creates a BLE persistent connection client.
     */
    fun createGattServer(
        serviceUuid: UUID,
        characteristicUuid: UUID,
        writeUuid: UUID,
        readUuid: UUID

    ):
            BlePersistentConnectionClient {
        // Reads the stored companion address on each call, so a changed pairing is picked up by
        // the next client created.
        val onboardingPreferences = OnboardingPreferences(context)
        // Falls back to an empty string when no companion address is stored.
        val address = onboardingPreferences.btCompanionAddress ?: ""
        return BlePersistentConnectionClient(
            context,
            address,
            serviceUuid,
            characteristicUuid,
            writeUuid,
            readUuid
        )
    }

    /**
     * Creates the dependencies for the BLE server startup, see: [BleServerStartup].
     */
    fun createDependencies(): BleServerStartup {
        // Every call builds fresh collaborators; nothing is cached or shared between calls.
        return BleServerStartup(
            PairingConfigImpl(),
            OnboardingPreferences(context),
            BtConnectionQuery(context),
            DefaultBluetoothStatus(),
            AndroidVersion(),
            PackageChecker(context),
            PermissionChecker(context),
            BleLauncher(context)
        )
    }
}
