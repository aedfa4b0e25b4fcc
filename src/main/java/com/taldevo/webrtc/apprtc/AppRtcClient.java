package com.taldevo.webrtc.apprtc;

import java.util.List;

import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

/**
 * The signaling side of a call: asked to connect and disconnect, sends the local SDP and ICE
 * candidates to the remote peer and reports what the remote peer sent through
 * {@link AppRtcClientEvents}.
 */
public interface AppRtcClient {

    /** Parameters of a connect request; the signaling client reads none of them. */
    class RtcClientParameters {
    }

    /** Connect parameters of the discovery client; initiator tells which side makes the offer. */
    class AppRtcClientParameters extends RtcClientParameters {
        public final boolean initiator;

        public AppRtcClientParameters(boolean initiator) {
            this.initiator = initiator;
        }
    }

    void onConnectRequested(RtcClientParameters parameters);

    void onDisconnectRequested();

    void sendOfferSdp(SessionDescription sdp);

    void sendAnswerSdp(SessionDescription sdp);

    void sendLocalIceCandidate(IceCandidate candidate);

    void sendLocalIceCandidateRemovals(IceCandidate[] candidates);

    void sendRenegotiate();

    void sendTransceiver();

    /**
     * What the signaling client reports to the call.
     */
    interface AppRtcClientEvents {
        /** Called before each message goes out. */
        void checkReady();

        /** The ICE servers are known: the call may build its peer connection. */
        void startWebrtc(AppRtcClient client, List<PeerConnection.IceServer> iceServers);

        void onSignalingConnecting(AppRtcClient client);

        void onSignalingConnected(AppRtcClient client);

        /** The socket dropped or the remote peer left the room. */
        void onSignalingDisconnected(AppRtcClient client);

        void onSignalingError(AppRtcClient client, String description);

        void onRemoteDescription(AppRtcClient client, SessionDescription sdp);

        void onRemoteIceCandidate(AppRtcClient client, IceCandidate candidate);

        void onRemoteIceCandidatesRemoved(AppRtcClient client, IceCandidate[] candidates);

        void onRemoteRenegotiate(AppRtcClient client);
    }
}
