package com.taldevo.webrtc.signaling

import org.webrtc.PeerConnection

/**
 * The ICE (STUN/TURN) servers for a peer connection; null when none are known.
 */
interface IceServerProvider {
    suspend fun getIceServers(): List<PeerConnection.IceServer>?
}
