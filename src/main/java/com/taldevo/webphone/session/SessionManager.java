/*
 * Process-wide singleton that turns WebRtcSession change signals into SessionStateListener
 * callbacks. The constructor subscribes to a new WebRtcSession; each signal re-reads the
 * connection state and sends it to a snapshot of the registered listeners, and a newly added
 * listener gets the current state at once. State queries and disconnect are forwarded to the same
 * session.
 */
package com.taldevo.webphone.session;

import app.log.Logger2;

import com.taldevo.webrtc.CallContext;

import java.util.ArrayList;

public class SessionManager implements SessionManagerApi {

    private static final String TAG = SessionStateListener.class.getSimpleName();
    public static SessionManager instance = null;
    /**
     * Kept in a field so one fixed instance is handed to subscribe; WebRtcSession calls it on
     * every CallContext state or relay change and on service registration.
     */
    private DeviceNameSource.DeviceNameListener rtcStateCallback = this::onRtcStateChanged;
    private WebRtcSession rtcSession = null;
    private ArrayList<SessionStateListener> listeners;

    /**
     * The first getInstance call must come from a thread with a Looper, because the WebRtcSession
     * created here builds a Handler on the calling thread.
     */
    private SessionManager() {
        rtcSession = new WebRtcSession();
        listeners = new ArrayList<>();
        rtcSession.subscribe(rtcStateCallback);
    }

    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Runs for every signal whatever its cause, so a relay-only change also re-sends the current
     * state to all listeners.
     */
    private void onRtcStateChanged() {
        notifyListeners(rtcSession.getState());
    }

    /**
     * A listener already present is ignored, so it is never called twice per change; a new one
     * gets the current state right away, e.g. CONNECTED leads to an immediate onConnected.
     */
    @Override
    public void addListener(SessionStateListener sessionStateListener) {
        if (!listeners.contains(sessionStateListener)) {
            listeners.add(sessionStateListener);
            dispatchState(sessionStateListener, rtcSession.getState());
        }
    }

    @Override
    public boolean isSessionActive() {
        return rtcSession.isActive();
    }

    @Override
    public void removeListener(SessionStateListener sessionStateListener) {
        listeners.remove(sessionStateListener);
    }

    @Override
    public void disconnect() {
        rtcSession.disconnect();
    }

    public void notifyListeners(CallContext.ConnectionState state) {
        Logger2.logDebug(TAG, "session state change, state: " + state);
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        if (state == null) {
            return;
        }
        // Iterates over a copy so a listener may add or remove listeners inside its callback
        // without a ConcurrentModificationException.
        for (SessionStateListener listener : new ArrayList<>(listeners)) {
            dispatchState(listener, state);
        }
    }

    /**
     * A null state, which WebRtcSession returns while no session service is registered, produces
     * no callback; READY has no case and produces none either.
     */
    public void dispatchState(SessionStateListener sessionListener, CallContext.ConnectionState state) {
        Logger2.logDebug(TAG, "session state change, state: " + state);
        if (sessionListener == null) {
            return;
        }
        if (state == null) {
            return;
        }
        switch (state) {
            case DISCONNECTED: {
                sessionListener.onDisconnected();
                break;
            }
            case CONNECTING: {
                sessionListener.onConnecting();
                break;
            }
            case CONNECTED: {
                // The flag passed is rtcSession.isActive(), which reports the CallContext relay
                // flag.
                sessionListener.onConnected(rtcSession.isActive());
                break;
            }
            case DISCONNECTING: {
                sessionListener.onDisconnecting();
                break;
            }
        }
    }

    @Override
    public boolean isConnected() {
        return rtcSession.getState() == CallContext.ConnectionState.CONNECTED;
    }

    @Override
    public boolean isConnecting() {
        return rtcSession.getState() == CallContext.ConnectionState.CONNECTING;
    }
}
