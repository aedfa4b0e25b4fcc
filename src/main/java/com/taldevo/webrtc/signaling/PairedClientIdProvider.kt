package com.taldevo.webrtc.signaling

/**
 * The id of the paired PC (its session id), or null when not paired.
 */
interface PairedClientIdProvider {
    fun getPairedClientId(): String?
}
