/*
 * Defines the stored pairing state that backs the paired client id: hub and peer names, a pairing
 * token, four status flags and optional BLE UUIDs. Each setter writes a value that a matching
 * getter or status check reads back.
 */
package com.taldevo.webphone.services.pairing

import com.taldevo.webrtc.signaling.PairedClientIdProvider
import java.util.UUID

interface PairingConfig : PairedClientIdProvider {

    data class BleConfig(
        val serviceUuid: UUID,
        val characteristicsUuid: UUID,
        val writeUuid: UUID,
        val readUuid: UUID
    )

    val hubName: String

    val peerName: String?

    val pairingToken: String?

    fun isConnectionActive(): Boolean

    fun isPairingEstablished(): Boolean

    fun isSessionActive(): Boolean

    fun isVerified(): Boolean

    fun setHubToken(hubToken: String?)

    fun setHubName(hubName: String)

    fun setPeerName(peerName: String)

    fun setAllowUnpair(allowUnpair: Boolean)

    fun setVerifyState(verified: Boolean)

    fun setPairingKey(pairingKey: String?)

    fun markPaired()

    fun clearPairing()

    fun getBleConfig(): BleConfig?

    fun generateBleConfig()
}
