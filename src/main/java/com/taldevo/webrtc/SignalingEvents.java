/*
 * Declares four call callbacks: connection, signaling readiness with the peer connection client
 * and ICE servers, remote hangup, and room join with a disconnect reason.
 */
package com.taldevo.webrtc;

import com.taldevo.webrtc.apprtc.PeerConnectionClient;

import java.util.List;

import org.webrtc.PeerConnection;

/**
 * Callback interface for signaling events of the current session.
 */
public interface SignalingEvents {

    void onConnected();

    void onSignalingReady(CallContext callContext, PeerConnectionClient peerConnectionClient, List<PeerConnection.IceServer> iceServers);

    void onRemoteHangup(CallContext callContext);

    void onRoomJoined(CallContext callContext, CallContext.DisconnectReason reason);

}
