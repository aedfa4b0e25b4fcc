/*
 * Events decoded from signaling messages: a session description, one ICE candidate, a list of
 * removed candidates, or a renegotiation flag.
 */
package com.taldevo.webrtc.signaling

import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

sealed class SignalEvent {
    data class OnDescription(val description: SessionDescription) : SignalEvent()
    data class OnIceCandidate(val iceCandidate: IceCandidate) : SignalEvent()
    data class OnIceCandidateRemoved(val candidates: List<IceCandidate>) : SignalEvent()
    data class Renegotiate(val renegotiate: Boolean) : SignalEvent()
}
