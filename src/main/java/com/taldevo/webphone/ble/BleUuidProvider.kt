package com.taldevo.webphone.ble

import com.taldevo.webphone.services.pairing.PairingConfig
import com.taldevo.webphone.services.pairing.PairingConfigImpl
import java.util.UUID

class BleUuidProvider(
    private val pairConfig: PairingConfigImpl,
) {
    companion object {
        private const val DEFAULT_UUID_1 = "6698ACE1-1569-4DD4-84A6-3C5FF7894FFF"
        private const val DEFAULT_UUID_2 = "E5FFD1C9-41BC-43B9-B3E8-2C00BFDE3339"
        private const val DEFAULT_UUID_3 = "CF47EAEB-1119-40F6-98B5-F4D132306E1E"
        private const val DEFAULT_UUID_4 = "CF47EAEB-1119-40F6-98B5-F4D132306E1A"

        /**
         * Fixed set used when defaults are forced or when no stored set exists.
         */
        private val DEFAULT_UUIDS = PairingConfig.BleConfig(
            UUID.fromString(DEFAULT_UUID_1),
            UUID.fromString(DEFAULT_UUID_2),
            UUID.fromString(DEFAULT_UUID_3),
            UUID.fromString(DEFAULT_UUID_4),
        )
    }

    fun getUuids(): PairingConfig.BleConfig {
        // The default flag takes precedence over any stored UUIDs.
        if (pairConfig.isSessionActive()) {
            return DEFAULT_UUIDS
        }
        val storedUuids = pairConfig.getBleConfig()
        if (storedUuids != null) {
            return storedUuids
        }
        // No stored uuids: request new ones and fall back to the defaults for now
        pairConfig.generateBleConfig()
        return DEFAULT_UUIDS
    }

    /**
     * Requests new UUIDs regardless of the default flag. getUuids still returns the defaults while
     * isSessionActive() (the default-config flag) is true.
     */
    fun generateUuids() {
        pairConfig.generateBleConfig()
    }
}
