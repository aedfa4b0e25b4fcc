/*
 * Client-side adapter that reaches the running session service through ServiceLocator on every
 * call and answers null or false while no SessionBinder is registered. subscribe posts a binding
 * on its Handler that stores one listener, attaches state and relay listeners to the service's
 * CallContext and watches ServiceLocator. Later registration of the binder attaches those
 * listeners and notifies the subscriber, and unregistration also notifies it. Every CallContext
 * state or relay change is re-posted to the Handler and reported as onReady, and release undoes
 * the binding on the same Handler.
 */
package com.taldevo.webphone.session;

import android.os.Handler;

import locator.ServiceLocator;

import com.taldevo.webphone.services.session.RpcSessionManager;
import com.taldevo.webrtc.CallContext;

public class WebRtcSession implements RtcSession {
    /**
     * The single subscriber; a later subscribe replaces it, and it is set or cleared only on the
     * Handler thread.
     */
    private DeviceNameSource.DeviceNameListener listener;
    /**
     * Stored once so the same instances can be removed in detachListeners.
     */
    private CallContext.StateListener stateCallback = this::onStateChanged;
    private CallContext.RelayListener connectionCallback = this::onConnectionChanged;
    private ServiceLocator.ServiceListener serviceListener;
    private Handler handler;

    public WebRtcSession() {
        // This listener is added to ServiceLocator only in bindSession, which runs after the
        // constructor has set the handler.
        serviceListener = new ServiceLocator.ServiceListener() {
            public void onServiceRegistered(Class<?> c) {
                if (c == WebRTCSessionService.SessionBinder.class) {
                    // Re-attaches to the newly registered CallContext before notifying, so the
                    // subscriber's queries see the new service.
                    attachListeners();
                    invokeListener();
                }
            }

            public void onServiceUnregistered(Class<?> c) {
                if (c == WebRTCSessionService.SessionBinder.class) {
                    invokeListener();
                }
            }

            @Override
            public void onServiceConnected(Class<?> aClass) {
                // Locator callbacks are moved onto the Handler thread, where bindSession and
                // unbindSession also run.
                getHandler().post(() -> onServiceRegistered(aClass));
            }

            @Override
            public void onServiceDisconnected(Class<?> aClass) {
                getHandler().post(() -> onServiceUnregistered(aClass));
            }
        };
        // The no-argument Handler binds to the constructing thread's Looper, so this object must
        // be created on a Looper thread, and all posted work runs there.
        handler = new Handler();
    }

    private WebRTCSessionService.SessionBinder getRtcService() {
        return ServiceLocator.getInstance().getService(WebRTCSessionService.SessionBinder.class);
    }

    private void onStateChanged(CallContext.ConnectionState state) {
        // The state value is dropped; the subscriber re-reads state through getState.
        handler.post(this::invokeListener);
    }

    private void onConnectionChanged(boolean isRelay) {
        handler.post(this::invokeListener);
    }

    private void bindSession(DeviceNameSource.DeviceNameListener listener) {
        this.listener = listener;
        // Attaches only if the service is registered now; otherwise the locator listener attaches
        // when it registers.
        attachListeners();
        ServiceLocator.getInstance().addListener(serviceListener);
    }

    private void unbindSession() {
        listener = null;
        // Runs before the locator listener is removed; if the service is already gone, nothing is
        // detached.
        detachListeners();
        ServiceLocator.getInstance().removeListener(serviceListener);
    }

    private void invokeListener() {
        if (listener != null) {
            // The subscriber is only told something changed and must query for details.
            listener.onReady();
        }
    }

    private void attachListeners() {
        WebRTCSessionService.SessionBinder service = getRtcService();
        if (service != null) {
            service.getRtcSession().addStateListener(stateCallback);
            service.getRtcSession().addRelayListener(connectionCallback);
        }
    }

    private void detachListeners() {
        WebRTCSessionService.SessionBinder service = getRtcService();
        if (service != null) {
            service.getRtcSession().removeStateListener(stateCallback);
            service.getRtcSession().removeRelayListener(connectionCallback);
        }
    }

    @Override
    public void release() {
        // Posted, so it runs after any subscribe posted earlier on the same Handler.
        handler.post(this::unbindSession);
    }

    @Override
    public boolean isActive() {
        WebRTCSessionService.SessionBinder service = getRtcService();
        // True only for a registered service whose CallContext reports a relay connection.
        return service != null && service.getRtcSession().isRelay();
    }

    @Override
    public String getRoomId() {
        WebRTCSessionService.SessionBinder service = getRtcService();
        // Returns the CallContext's remote address, or null with no service.
        return service != null ? service.getRtcSession().getRemoteAddress() : null;
    }

    @Override
    public String getInstanceId() {
        WebRTCSessionService.SessionBinder service = getRtcService();
        // Returns the CallContext's connection type, or null with no service.
        return service != null ? service.getRtcSession().getConnectionType() : null;
    }

    @Override
    public void disconnect() {
        // Ends without unpairing.
        endSession(false);
    }

    @Override
    public void subscribe(DeviceNameSource.DeviceNameListener callback) {
        handler.post(() -> bindSession(callback));
    }

    @Override
    public void endSession(boolean unpair) {
        WebRTCSessionService.SessionBinder service = getRtcService();
        if (service != null) {
            // Does nothing when no service is registered.
            service.getRtcSession().disconnectSession(unpair);
        }
    }

    @Override
    public <T> T getService(Class<T> service) {
        WebRTCSessionService.SessionBinder sessionService = getRtcService();
        // Services are looked up only while the call is CONNECTED; in every other state, or with
        // no service, the result is null.
        if (sessionService != null
            && sessionService.getRtcSession() != null
            && sessionService.getRtcSession().getState() == CallContext.ConnectionState.CONNECTED) {
            RpcSessionManager di = sessionService.getRpcSession();
            return di.getService(service);
        }
        return null;
    }

    @Override
    public CallContext.ConnectionState getState() {
        WebRTCSessionService.SessionBinder service = getRtcService();
        // Null means no service is registered, which SessionManager treats as "send nothing".
        return service != null ? service.getRtcSession().getState() : null;
    }

    private Handler getHandler() {
        return handler;
    }
}
