package com.taldevo.webrtc;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.listener.ConnectionListener;
import app.listener.MessageListener;
import app.log.Logger2;

import com.taldevo.webrtc.apprtc.AppRtcClient;
import com.taldevo.webrtc.apprtc.PeerConnectionClient;
import com.taldevo.webrtc.controller.CapturerFactory;
import com.taldevo.webrtc.controller.SessionController;
import com.taldevo.webrtc.model.CallConfig;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RendererCommon;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;
import org.webrtc.SurfaceViewRenderer;

/**
 * One WebRTC call with the paired PC: joins the signaling room through the session controller's
 * signaling client, builds the peer connection once the ICE servers are known, makes the offer
 * (the phone is the initiator) and reports its connection state. The session's owner
 * ({@link SignalingEvents}) sets up the RPC servers when a session starts
 * ({@code onRemoteHangup}), creates the data channels when signaling is ready and stops the
 * servers when the session ends ({@code onRoomJoined}). State changes and signaling callbacks
 * run on the handler of the given looper.
 */
public class CallContext implements AppRtcClient.AppRtcClientEvents, PeerConnectionClient.PeerConnectionEvents, RendererEvents {

    private static final String TAG = "CallContext";
    /** The video track that carries the mirrored screen. */
    private static final String SCREEN_TRACK = "screen";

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
        Ok,
        /** A session was asked to start while another one is still running. */
        AlreadyStarted
    }

    public interface ResultCallback {
        void onResult(StopResult result);
    }

    public interface StateListener {
        void onStateChanged(ConnectionState state);
    }

    public interface RelayListener {
        void onRelayChanged(boolean isRelay);
    }

    public interface FirstFrameCallback {
        void onFirstFrame();
    }

    private final Context context;
    private final SessionController sessionController;
    private final CallConfig callConfig;
    private final boolean initiator;
    private final boolean offerToReceiveVideo;
    private final boolean dataChannelEnabled;
    private final MessageListener messageListener;
    private final ConnectionListener connectionListener;
    private final Runnable onConnected;
    private final ResultCallback startCallback;
    private final Handler handler;
    private final List<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    private final List<RelayListener> relayListeners = new CopyOnWriteArrayList<>();

    private volatile ConnectionState state = ConnectionState.READY;
    private SignalingEvents signalingEvents;
    private EglBase eglBase;
    private AppRtcClient signaling;
    private PeerConnectionClient peerConnectionClient;
    private boolean statsEnabled;
    private boolean relay;
    private volatile String remoteAddress;
    private volatile String connectionType;
    private volatile boolean screenshareActive;
    private int screenshareWidth;
    private int screenshareHeight;
    private int screenshareFps;

    public CallContext(Context context,
                       SessionController sessionController,
                       CallConfig callConfig,
                       boolean initiator,
                       boolean offerToReceiveVideo,
                       boolean dataChannelEnabled,
                       MessageListener messageListener,
                       ConnectionListener connectionListener,
                       Runnable onConnected,
                       ResultCallback startCallback,
                       Looper looper) {
        this.context = context;
        this.sessionController = sessionController;
        this.callConfig = callConfig;
        this.initiator = initiator;
        this.offerToReceiveVideo = offerToReceiveVideo;
        this.dataChannelEnabled = dataChannelEnabled;
        this.messageListener = messageListener;
        this.connectionListener = connectionListener;
        this.onConnected = onConnected;
        this.startCallback = startCallback;
        this.handler = new Handler(looper);
    }

    /**
     * Starts a session: the events' owner prepares its RPC servers and calls connectToRoom when
     * they listen. A session that is still running is left alone and AlreadyStarted is reported.
     */
    public void startSession(SignalingEvents events, EglBase eglBase) {
        runOnHandler(() -> {
            if (state != ConnectionState.READY && state != ConnectionState.DISCONNECTED) {
                Logger2.logDebug(TAG, "startSession: session already running, state=" + state);
                startCallback.onResult(StopResult.AlreadyStarted);
                return;
            }
            this.signalingEvents = events;
            this.eglBase = eglBase;
            setState(ConnectionState.CONNECTING);
            messageListener.onStart();
            events.onRemoteHangup(this);
        });
    }

    /** Joins the signaling room of the paired PC. */
    public void connectToRoom() {
        runOnHandler(() -> {
            if (state != ConnectionState.CONNECTING) {
                return;
            }
            sessionController.setListener(this);
            signaling = sessionController.getSession();
            signaling.onConnectRequested(new AppRtcClient.RtcClientParameters());
        });
    }

    /** Called once every data channel exists; the initiator then makes the offer. */
    public void createOfferIfInitiator() {
        runOnHandler(() -> {
            if (initiator && peerConnectionClient != null) {
                peerConnectionClient.requestOffer();
            }
        });
    }

    public void runOnHandler(Runnable runnable) {
        handler.post(runnable);
    }

    public ConnectionState getState() {
        return state;
    }

    public boolean isRelay() {
        return relay;
    }

    /** The PC's address on the active candidate pair; null until the stats reported one. */
    public String getRemoteAddress() {
        return remoteAddress;
    }

    /** The PC's candidate type on the active pair ("host", "srflx", "prflx" or "relay"). */
    public String getConnectionType() {
        return connectionType;
    }

    public void addStateListener(StateListener listener) {
        stateListeners.add(listener);
    }

    public void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    public void addRelayListener(RelayListener listener) {
        relayListeners.add(listener);
    }

    public void removeRelayListener(RelayListener listener) {
        relayListeners.remove(listener);
    }

    public void setStatsEnabled(boolean enabled) {
        statsEnabled = enabled;
    }

    /** Ends the session at the user's request (or because the pairing is removed). */
    public void disconnectSession(boolean unpair) {
        runOnHandler(() -> endSession(unpair ? DisconnectReason.Unpair : DisconnectReason.UserRequested));
    }

    public void disconnect(ResultCallback callback) {
        runOnHandler(() -> {
            endSession(DisconnectReason.UserRequested);
            callback.onResult(StopResult.Ok);
        });
    }

    /** The capture size and rate for the next (or the running) screen mirroring. */
    public void setScreenshareParams(int width, int height, int fps) {
        runOnHandler(() -> {
            screenshareWidth = width;
            screenshareHeight = height;
            screenshareFps = fps;
            if (screenshareActive && peerConnectionClient != null) {
                peerConnectionClient.changeCaptureFormat(SCREEN_TRACK, width, height, fps);
            }
        });
    }

    /** Changes the size of the mirrored video, keeping its rate. */
    public void updateVideoSize(int width, int height) {
        setScreenshareParams(width, height, screenshareFps);
    }

    public boolean isScreenshareActive() {
        return screenshareActive;
    }

    /**
     * Sends the screen to the PC as a video track, captured through the screen-capture permission
     * result; the callback gets whether it started and, if not, why.
     */
    public void startMirroring(int width, int height, int fps, Intent projectionResultData,
                               Function2<Boolean, String, Unit> callback) {
        runOnHandler(() -> {
            if (state != ConnectionState.CONNECTED || peerConnectionClient == null) {
                callback.invoke(false, "not connected");
                return;
            }
            if (screenshareActive) {
                callback.invoke(false, "mirroring already started");
                return;
            }
            screenshareWidth = width;
            screenshareHeight = height;
            screenshareFps = fps;
            peerConnectionClient.addVideoTrack(SCREEN_TRACK, new CapturerFactory().createCapturer(projectionResultData),
                    null, new PeerConnectionClient.VideoFormat(width, height, fps));
            screenshareActive = true;
            callback.invoke(true, "");
        });
    }

    public void stopMirroring(Function2<Boolean, String, Unit> callback) {
        runOnHandler(() -> {
            if (!screenshareActive) {
                callback.invoke(false, "mirroring not started");
                return;
            }
            if (peerConnectionClient != null) {
                peerConnectionClient.removeVideoTrack(SCREEN_TRACK);
            }
            screenshareActive = false;
            callback.invoke(true, "");
        });
    }

    private void setState(ConnectionState newState) {
        if (state == newState) {
            return;
        }
        Logger2.logDebug(TAG, "state " + state + " -> " + newState);
        state = newState;
        for (StateListener listener : stateListeners) {
            listener.onStateChanged(newState);
        }
    }

    /**
     * Tears the session down once: the events' owner stops its servers, signaling leaves the
     * room and the peer connection closes.
     */
    private void endSession(DisconnectReason reason) {
        if (state == ConnectionState.READY || state == ConnectionState.DISCONNECTED
                || state == ConnectionState.DISCONNECTING) {
            return;
        }
        Logger2.logDebug(TAG, "endSession: " + reason);
        setState(ConnectionState.DISCONNECTING);
        if (signalingEvents != null) {
            signalingEvents.onRoomJoined(this, reason);
        }
        AppRtcClient client = signaling;
        signaling = null;
        if (client != null) {
            client.onDisconnectRequested();
        }
        screenshareActive = false;
        PeerConnectionClient pcc = peerConnectionClient;
        peerConnectionClient = null;
        if (pcc != null) {
            pcc.close();
        }
        if (eglBase != null) {
            eglBase.release();
            eglBase = null;
        }
        messageListener.onStop();
        connectionListener.onDisconnect();
        setState(ConnectionState.DISCONNECTED);
    }

    // AppRtcClient.AppRtcClientEvents

    @Override
    public void checkReady() {
        if (state != ConnectionState.CONNECTING && state != ConnectionState.CONNECTED) {
            Logger2.logDebug(TAG, "signaling message while " + state);
        }
    }

    @Override
    public void startWebrtc(AppRtcClient client, List<PeerConnection.IceServer> iceServers) {
        runOnHandler(() -> {
            if (client != signaling || state != ConnectionState.CONNECTING) {
                return;
            }
            if (peerConnectionClient != null) {
                // A socket reconnect warms up again; the peer connection in place stays.
                return;
            }
            peerConnectionClient = new PeerConnectionClient(context, eglBase, callConfig, this,
                    () -> true, false, offerToReceiveVideo);
            peerConnectionClient.createFactory(new PeerConnectionFactory.Options());
            if (statsEnabled) {
                peerConnectionClient.enableStatsTimer(true, 1000);
            }
            if (dataChannelEnabled) {
                signalingEvents.onSignalingReady(this, peerConnectionClient, iceServers);
            } else {
                peerConnectionClient.createPeerConnection(iceServers);
                createOfferIfInitiator();
            }
        });
    }

    @Override
    public void onSignalingConnecting(AppRtcClient client) {
        Logger2.logDebug(TAG, "signaling connecting");
    }

    @Override
    public void onSignalingConnected(AppRtcClient client) {
        Logger2.logDebug(TAG, "signaling connected");
    }

    @Override
    public void onSignalingDisconnected(AppRtcClient client) {
        runOnHandler(() -> {
            if (client == signaling) {
                endSession(DisconnectReason.Disconnected);
            }
        });
    }

    @Override
    public void onSignalingError(AppRtcClient client, String description) {
        runOnHandler(() -> {
            messageListener.onError(description);
            if (client == signaling) {
                endSession(DisconnectReason.Error);
            }
        });
    }

    @Override
    public void onRemoteDescription(AppRtcClient client, SessionDescription sdp) {
        runOnHandler(() -> {
            if (peerConnectionClient == null) {
                return;
            }
            peerConnectionClient.setRemoteDescription(sdp);
            if (sdp.type == SessionDescription.Type.OFFER) {
                peerConnectionClient.requestAnswer();
            }
        });
    }

    @Override
    public void onRemoteIceCandidate(AppRtcClient client, IceCandidate candidate) {
        runOnHandler(() -> {
            if (peerConnectionClient != null) {
                peerConnectionClient.addIceCandidate(candidate);
            }
        });
    }

    @Override
    public void onRemoteIceCandidatesRemoved(AppRtcClient client, IceCandidate[] candidates) {
        runOnHandler(() -> {
            if (peerConnectionClient != null) {
                peerConnectionClient.removeIceCandidates(candidates);
            }
        });
    }

    @Override
    public void onRemoteRenegotiate(AppRtcClient client) {
        runOnHandler(() -> {
            if (peerConnectionClient != null) {
                peerConnectionClient.triggerRenegotiation();
            }
        });
    }

    // PeerConnectionClient.PeerConnectionEvents (called on the client's executor)

    @Override
    public void onLocalDescription(SessionDescription sdp) {
        runOnHandler(() -> {
            AppRtcClient client = signaling;
            if (client == null) {
                return;
            }
            if (sdp.type == SessionDescription.Type.OFFER) {
                client.sendOfferSdp(sdp);
            } else {
                client.sendAnswerSdp(sdp);
            }
        });
    }

    @Override
    public void onIceCandidate(IceCandidate candidate) {
        runOnHandler(() -> {
            if (signaling != null) {
                signaling.sendLocalIceCandidate(candidate);
            }
        });
    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] candidates) {
        runOnHandler(() -> {
            if (signaling != null) {
                signaling.sendLocalIceCandidateRemovals(candidates);
            }
        });
    }

    @Override
    public void onIceConnected() {
        Logger2.logDebug(TAG, "ICE connected");
    }

    @Override
    public void onConnected() {
        runOnHandler(() -> {
            if (state != ConnectionState.CONNECTING) {
                return;
            }
            setState(ConnectionState.CONNECTED);
            signalingEvents.onConnected();
            connectionListener.onConnect();
            onConnected.run();
        });
    }

    @Override
    public void onIceDisconnected() {
        Logger2.logDebug(TAG, "ICE disconnected");
    }

    @Override
    public void onDisconnected() {
        runOnHandler(() -> endSession(DisconnectReason.Disconnected));
    }

    @Override
    public void onPeerConnectionClosed() {
        Logger2.logDebug(TAG, "peer connection closed");
    }

    @Override
    public void onPeerConnectionStatsReady(StatsReport[] reports) {
        for (StatsReport report : reports) {
            if (!"googCandidatePair".equals(report.type)
                    || !"true".equals(statsValue(report, "googActiveConnection"))) {
                continue;
            }
            remoteAddress = statsValue(report, "googRemoteAddress");
            connectionType = statsValue(report, "googRemoteCandidateType");
            boolean isRelay = "relay".equals(connectionType);
            runOnHandler(() -> {
                if (relay == isRelay) {
                    return;
                }
                relay = isRelay;
                for (RelayListener listener : relayListeners) {
                    listener.onRelayChanged(isRelay);
                }
            });
        }
    }

    private static String statsValue(StatsReport report, String name) {
        for (StatsReport.Value value : report.values) {
            if (name.equals(value.name)) {
                return value.value;
            }
        }
        return null;
    }

    @Override
    public void onError(String description) {
        runOnHandler(() -> {
            messageListener.onError(description);
            endSession(DisconnectReason.Error);
        });
    }

    // RendererEvents

    /**
     * Renders the PC's video track (the extended display) on the renderer; the renderer's first
     * frame and each change of the frame's size call the callback.
     */
    @Override
    public void onRenderStart(SurfaceViewRenderer renderer, FirstFrameCallback callback) {
        runOnHandler(() -> {
            if (renderer == null || peerConnectionClient == null) {
                return;
            }
            peerConnectionClient.setLocalRenderer(renderer, new RendererCommon.RendererEvents() {
                @Override
                public void onFirstFrameRendered() {
                    callback.onFirstFrame();
                }

                @Override
                public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
                    onFrameResized(renderer, callback);
                }
            });
        });
    }

    @Override
    public void onFrameResized(SurfaceViewRenderer renderer, FirstFrameCallback callback) {
        callback.onFirstFrame();
    }
}
