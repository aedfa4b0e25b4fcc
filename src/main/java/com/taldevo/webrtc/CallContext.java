package com.taldevo.webrtc;

/**
 * One WebRTC call (room, signaling, peer connection). So far only the types the RPC layer uses
 * are here: why a call ended (mapped to the RPC Closed reason), its connection state, and the
 * callback that reports the result of starting or stopping it.
 */
public class CallContext {

    public enum DisconnectReason {
        UserRequested,
        NewSession,
        Error,
        Disconnected,
        BackgroundDisconnect,
        Unpair
    }

    public enum ConnectionState {
        READY,
        CONNECTING,
        CONNECTED,
        DISCONNECTING,
        DISCONNECTED
    }

    public enum StopResult {
        Ok
    }

    public interface ResultCallback {
        void onResult(StopResult result);
    }
}
