/*
 * Connects a room session obtained from a SessionController and passes only the room-published
 * event on to one optional listener. start installs the internal roomListener on the controller,
 * takes the session it returns and connects it; stop disconnects that session and clears it so
 * start can run again. The room field also serves as a guard, so callbacks from any client other
 * than the current one are ignored.
 */
package com.taldevo.webrtc;

import java.util.List;

import app.log.Logger2;
import com.taldevo.webrtc.apprtc.AppRtcClient;
import com.taldevo.webrtc.controller.SessionController;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

public class DiscoveryClient {

    private final static String TAG = "DiscoveryClient";
    /**
     * Only one listener is held; addListener replaces any earlier one and removeListener clears
     * it.
     */
    private DiscoveryListener listener;
    private SessionController connectionFactory;
    private AppRtcClient room;

    public interface DiscoveryListener {
        void onRoomPublished();
    }

    public DiscoveryClient(SessionController sessionController) {
        this.connectionFactory = sessionController;
    }

    public void addListener(DiscoveryListener listener) {
        Logger2.logDebug(TAG, "addListener");

        this.listener = listener;
    }
    public void removeListener() {
        Logger2.logDebug(TAG, "removeListener");

        listener = null;
    }

    public void startDefault() {
        start(null);
    }

    /**
     * A second call while a session is held only logs a warning and returns. room is assigned
     * before connect, so a publish callback arriving during or after connect passes the identity
     * check in onRoomPublished.
     */
    public void start(String roomId) {
        Logger2.logDebug(TAG, "start");

        if (room != null) {
            Logger2.logWarn(TAG, "called start when already started");
            return;
        }
        AppRtcClient.AppRtcClientParameters roomParameters = new AppRtcClient.AppRtcClientParameters(true);
        connectionFactory.setListener(roomListener);
        room = connectionFactory.getSession();
        room.connect(roomParameters);
    }

    /**
     * Clearing room after disconnect makes later callbacks from the old session fail the identity
     * check and lets start connect again.
     */
    public void stop() {
        if (room == null) {
            Logger2.logWarn(TAG, "called stop when already stopped");
            return;
        }

        Logger2.logDebug(TAG, "stop");
        room.disconnect();
        room = null;
    }

    /**
     * Only onRoomPublished acts; every other session event is ignored.
     */
    private final AppRtcClient.AppRtcClientEvents roomListener = new AppRtcClient.AppRtcClientEvents() {

        @Override
        public void onRoomLeft(AppRtcClient roomClient) {
            // do nothing
        }

        @Override
        public void onRemoteDescription(AppRtcClient roomClient, SessionDescription sdp) {
            // do nothing
        }

        @Override
        public void onRemoteIceCandidate(AppRtcClient roomClient, IceCandidate candidate) {
            // do nothing
        }

        @Override
        public void onRemoteIceCandidates(AppRtcClient roomClient, IceCandidate[] candidates) {
            // do nothing
        }

        @Override
        public void onChannelClosed(AppRtcClient roomClient) {
            // do nothing
        }

        @Override
        public void onChannelError(AppRtcClient roomClient, String description) {
            // do nothing
        }

        @Override
        public void onRoomClosed(AppRtcClient roomClient) {
            // do nothing
        }

        @Override
        public void onIceServers(AppRtcClient roomClient, List<PeerConnection.IceServer> iceServers) {
            // do nothing
        }

        @Override
        public void onRoomPublished(AppRtcClient roomClient) {
            // Drops events from a session that is not the current one, for example after stop has
            // set room to null.
            if (room != roomClient) {
                return;
            }

            Logger2.logDebug(TAG, "onRoomPublished");

            // The listener may have been removed between start and publication, so it is checked
            // for null.
            if (listener != null) {
                listener.onRoomPublished();
            }
        }

        @Override
        public void onConnectionClosed() {
            // do nothing
        }
    };

}
