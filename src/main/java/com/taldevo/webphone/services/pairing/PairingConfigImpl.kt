/*
 * Implements PairingConfig on top of the shared ConfigProvider, so every value lives wherever that
 * provider keeps it. A single client id field serves as the hub token and as the peer, pairing and
 * client id, and a non-empty id is what counts as paired. The status flags and the pairing key map
 * onto other provider fields, and the BLE UUIDs are generated once and parsed each time they are
 * read.
 */
package com.taldevo.webphone.services.pairing

import android.text.TextUtils
import com.taldevo.webphone.WebPhoneApplication
import com.taldevo.webphone.config.ConfigProvider
import java.util.UUID

class PairingConfigImpl : PairingConfig {

    private val config = ConfigProvider.getInstance(WebPhoneApplication.instance.applicationContext)

    override fun getPairedClientId(): String? = config.pairingClientId

    /**
     * The paired PC's id (the pairing client id), or null when not paired.
     */
    fun getPeerId(): String? = config.pairingClientId

    /**
     * Same id as [getPeerId]; transfer repositories are keyed by it.
     */
    fun getPairingId(): String? = config.pairingClientId

    fun getClientId(): String? = config.pairingClientId

    fun isPaired(): Boolean = isPairingEstablished()

    override val peerName: String
        get() = config.peerName

    override val pairingToken: String?
        get() = config.deviceRole

    override fun isConnectionActive() = config.eolAnnouncement ?: false

    override fun isSessionActive() = config.bleUsingDefaultConfig ?: false

    override fun isVerified() = config.blePersistentAdvertisement ?: false

    override fun isPairingEstablished(): Boolean {
        // TextUtils.isEmpty treats both null and an empty string as not paired.
        return !TextUtils.isEmpty(config.pairingClientId)
    }

    override fun generateBleConfig() {
        // Skips only when all four UUIDs are stored; if any one is missing, all four are replaced
        // with new random values.
        if (getBleConfig() != null) return
        config.bleServiceUuid = UUID.randomUUID().toString()
        config.bleCharacteristicsUuid = UUID.randomUUID().toString()
        config.bleReadUuid = UUID.randomUUID().toString()
        config.bleWriteUuid = UUID.randomUUID().toString()
    }

    override fun getBleConfig(): PairingConfig.BleConfig? {
        // Returns null as soon as any of the four fields is missing; a stored value that is not a
        // valid UUID makes UUID.fromString throw IllegalArgumentException.
        val serviceUuid = config.bleServiceUuid ?: return null
        val characteristicUuid = config.bleCharacteristicsUuid ?: return null
        val writeUuid = config.bleWriteUuid ?: return null
        val readUuid = config.bleReadUuid ?: return null
        return PairingConfig.BleConfig(
            UUID.fromString(serviceUuid),
            UUID.fromString(characteristicUuid),
            UUID.fromString(writeUuid),
            UUID.fromString(readUuid)
        )
    }

    override val hubName: String
        get() = config.hubName

    override fun setHubName(hubName: String) {
        config.hubName = hubName
    }

    override fun setHubToken(token: String?) {
        config.pairingClientId = token
    }

    override fun setPeerName(peerName: String) {
        config.peerName = peerName
    }

    override fun setAllowUnpair(allowUnpair: Boolean) {
        config.setEolAnnouncement(allowUnpair)
    }

    override fun setVerifyState(verified: Boolean) {
        config.setBlePersistentAdvertisement(verified)
    }

    override fun setPairingKey(pairingKey: String?) {
        config.deviceRole = pairingKey
    }

    override fun markPaired() {
        config.setBleUsingDefaultConfig(true)
    }

    /**
     * Leaves the peer and hub names, the flag set by markPaired and the BLE UUIDs unchanged.
     */
    override fun clearPairing() {
        setHubToken(null)
        setPairingKey(null)
        setAllowUnpair(false)
        config.setBlePersistentAdvertisement(false)
    }
}
