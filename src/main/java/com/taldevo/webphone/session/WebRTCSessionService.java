/*
 * Foreground service that owns the WebRTC CallContext and the RpcSessionManager running on its own
 * HandlerThread. onCreate builds both, wires the CallContext state listener and publishes a
 * SessionBinder through ServiceLocator, which is how WebRtcSession reaches this service. Connect
 * and disconnect arrive as intent actions in onStartCommand; when signaling yields RPC servers,
 * startSessionWithServers restarts the RPC manager on them. Each state change updates the
 * foreground notification, the wake lock and the network tuner, and DISCONNECTED drops foreground
 * mode and stops RPC. onDestroy disconnects, unpublishes the binder and shuts the RPC thread down
 * after the manager finishes.
 */
package com.taldevo.webphone.session;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;

import dependencies.DefaultSessionDependencies;
import dependencies.SessionDependencies;
import locator.ServiceLocator;
import app.log.Logger2;
import network.NetworkTuner;
import app.permission.PermissionChecker;
import app.storage.MediaDirectoryFactory;
import app.storage.directory.CopyLegacyTask;
import app.stream.ScreenSession;

import com.taldevo.proto.rpc.AbsRpcServer;
import com.taldevo.proto.rpc.services.session.ProtocolVersion;
import com.taldevo.webphone.applicationFeatures.FeatureSettings;
import com.taldevo.webphone.applicationFeatures.FeaturesFactory;
import com.taldevo.webphone.applicationServices.ForegroundService;
import com.taldevo.webphone.backend.Health;
import com.taldevo.webphone.network.BackendRequestPing;
import com.taldevo.webphone.network.DiscoveryConnection;
import com.taldevo.webphone.permissions.mirroring.MirroringPermissionFactory;
import com.taldevo.webphone.permissions.request.PermissionRequestFactory;
import com.taldevo.webphone.push.register.PushRegisterFactory;
import com.taldevo.webphone.push.register.UpdatePushService;
import com.taldevo.webphone.services.session.RpcSessionManager;
import com.taldevo.webphone.services.session.ServerChannel;
import com.taldevo.webphone.utils.AppInitializer;
import com.taldevo.webphone.utils.NetworkState;
import com.taldevo.webrtc.CallContext;
import com.taldevo.webrtc.SignalingEvents;
import com.taldevo.webrtc.controller.CallConfigs;
import com.taldevo.webrtc.model.CallConfig;

import factory.ServiceFactory;

import ui.DefaultServiceController;
import ui.IntentFactory;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import org.webrtc.EglBase;

public class WebRTCSessionService extends ForegroundService {
    /**
     * Handled in onStartCommand; the notification's disconnect button sends ACTION_DISCONNECT
     * through actionIntent.
     */
    public static final String ACTION_DISCONNECT = "com.taldevo.bluephone.action.DISCONNECT";
    public static final String ACTION_CONNECT = "com.taldevo.bluephone.action.CONNECT";
    /**
     * Extras read for ACTION_CONNECT; startRtcSession only logs them.
     */
    public static final String EXTRA_INSTANCE_ID = "instanceId";
    public static final String EXTRA_ROOM_ID = "roomId";
    private static final String TAG = "WebRTCSessionService";
    /**
     * Non-null only while a partial wake lock is held, which handleSessionStateChange allows only
     * in CONNECTED.
     */
    private PowerManager.WakeLock wakeLock;
    private CallContext rtcSession;
    private SignalingEvents rtcConnector;
    private ScreenSession mirroringHelper;
    private DiscoveryConnection networkMonitor;
    private RpcSessionManager rpcSession;
    private SessionBinder binder;
    /**
     * Its looper runs the RpcSessionManager, so it must be started before createRpcSession is
     * called; it is quit only after the manager's shutdown completes.
     */
    protected HandlerThread rpcThread;

    /**
     * Filled lazily by getStateLabels from string resources, so it is only read once resources are
     * available.
     */
    private Map<CallContext.ConnectionState, String> stateLabels = null;
    private NetworkTuner foregroundHelper;
    /**
     * A method reference makes a new object each time it is evaluated, so one stored instance lets
     * removeStateListener match the one that was added.
     */
    private final CallContext.StateListener stateListener = this::handleSessionStateChange;

    @Override
    public PendingIntent contentIntent() {
        // NEW_TASK is needed to start an activity from a service context; REORDER_TO_FRONT brings
        // an existing home activity forward instead of stacking a new one.
        Intent intent = IntentFactory.createHomeIntent(getApplicationContext())
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        return PendingIntent.getActivity(
            getApplicationContext(),
            0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public PendingIntent actionIntent() {
        // Explicit intent to this service, so the notification button reaches onStartCommand with
        // ACTION_DISCONNECT.
        Intent intent = new Intent(ACTION_DISCONNECT, null, this, WebRTCSessionService.class);
        return PendingIntent.getService(getApplicationContext(),
            0, intent,
            PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public String logTag() {
        return TAG;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null once onDestroy has run.
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppInitializer.init(this);
        Logger2.logDebug(TAG, "onCreate");
        // Copies legacy media into the current media directory synchronously, before any session
        // object is created, whenever the storage feature flag says migration has not happened.
        if (!(FeaturesFactory.getFeatures(getApplicationContext()).isStorageMigrated())) {
            Logger2.logDebug(TAG, "Running CopyLegacyWorker");
            String absolutePath = MediaDirectoryFactory.INSTANCE.create(this).getDirectory().getAbsolutePath();
            CopyLegacyTask task = new CopyLegacyTask(getApplicationContext(), getString(2131820598), absolutePath);
            task.call();
        }
        binder = new SessionBinder();
        foregroundHelper = new NetworkTuner(this);
        // Must start before createRpcSession, which takes this thread's looper.
        rpcThread = new HandlerThread("MainRpcSessionManager");
        rpcThread.start();
        rpcSession = createRpcSession();
        InitiatorSignalingControllerFactory factory =
                new InitiatorSignalingControllerFactory(getApplicationContext());
        CallConfig config = CallConfigs.flagConfig(false, false);
        boolean dataChannelEnabled = FeaturesFactory.getFeatures(getApplicationContext()).isDataChannelEnabled();
        // The push registration's callback does nothing; CallContext receives a callback that
        // turns push updates off with launchUpdate(false), and when it fires is up to CallContext.
        UpdatePushService pushService = new PushRegisterFactory(getApplicationContext(), WebRTCSessionService::emptyResult).createPushRegistration();
        this.rtcSession = new CallContext(
                getApplicationContext(),
                factory,
                config,
                true,
                false,
                dataChannelEnabled,
                ServiceFactory.createSessionRepository(getApplicationContext()),
                ServiceFactory.createSessionProvider(),
                () -> disablePush(pushService),
                WebRTCSessionService::logStartError,
                Looper.getMainLooper()
        );
        // Built after the CallContext because it is bound to it; startSessionWithServers later
        // hands it to the RPC manager.
        mirroringHelper = new MirroringPermissionFactory().createPermission(getApplicationContext(), this.rtcSession, Looper.getMainLooper());
        rpcSession.init();
        // Added before the binder is published, so any state change that follows reaches
        // handleSessionStateChange.
        this.rtcSession.addStateListener(stateListener);
        // WebRtcSession finds the session only through this registration; until it exists, its
        // queries return null or false.
        ServiceLocator.getInstance().register(SessionBinder.class, binder);
        this.rtcSession.setStatsEnabled(true);
        // The signaling lifecycle calls startSessionWithServers with the negotiated servers; it is
        // passed to CallContext on each startSession.
        rtcConnector = new DataChannelsLifecycle(this::startSessionWithServers);
        networkMonitor = new DiscoveryConnection(
                new NetworkState(getApplicationContext()),
                new DefaultServiceController(getApplicationContext()),
                new BackendRequestPing(new Health(getApplicationContext())));
        // Started last, once the session and RPC objects it may act on exist.
        networkMonitor.start();
    }

    /**
     * No-op result callback for the push registration factory.
     */
    private static Unit emptyResult() {return Unit.INSTANCE;}

    private static void disablePush(UpdatePushService pushService) {pushService.launchUpdate(false);}
    /**
     * Only logs; the CallContext start-error callback has no recovery path here.
     */
    private static void logStartError(CallContext.StopResult stopResult) {
        Logger2.logDebug(TAG, "startSession callback error:" + stopResult);
    }

    @Override
    public void onDestroy() {
        Logger2.logDebug(TAG, "onDestroy");
        // Foreground mode is dropped before the disconnect, so the notification goes away even if
        // the disconnect never completes.
        disableForegroundMode();
        rtcSession.disconnect(this::onSessionError);
        foregroundHelper.stop();
        binder = null;
        // After this, WebRtcSession lookups return null, so SessionManager sees a null state and
        // sends no callbacks.
        ServiceLocator.getInstance().unregister(SessionBinder.class);
        networkMonitor.stop();
        // Queued behind the disconnect, so its DISCONNECTING and DISCONNECTED still reach
        // handleSessionStateChange, which releases the wake lock.
        rtcSession.runOnHandler(() -> rtcSession.removeStateListener(stateListener));
        // The thread is quit only after the RPC manager reports shutdown, and quitSafely still
        // runs messages already due.
        rpcSession.shutdown(rpcThread::quitSafely);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger2.logDebug(TAG, "onStartCommand() action = " + intent.getAction());
        // Intents with any other action, or none, are ignored; START_NOT_STICKY keeps the system
        // from restarting the service after it is killed.
        if (intent.getAction() != null && intent.getAction().equals(ACTION_CONNECT)) {
            startRtcSession(intent.getStringExtra(EXTRA_ROOM_ID), intent.getStringExtra(EXTRA_INSTANCE_ID));
        } else if (intent.getAction() != null && intent.getAction().equals(ACTION_DISCONNECT)) {
            disconnectSession();
        }
        return START_NOT_STICKY;
    }

    private void onSessionError(CallContext.StopResult stopResult) {
        // Used as the disconnect result callback in onDestroy; it drops foreground mode whatever
        // the result.
        disableForegroundMode();
    }

    protected void startRtcSession(String roomId, String instanceId) {
        Logger2.logDebug(TAG, "onStartCommand() room id = " + roomId + " instanceId=" + instanceId);
        // The room and instance ids are only logged; each start gets a fresh EGL context.
        rtcSession.startSession(rtcConnector, EglBase.create());
    }

    private void handleSessionStateChange(CallContext.ConnectionState state) {
        Logger2.logDebug(TAG, "handleRtcSessionStateChange: state=" + state);
        // Any state but CONNECTED stops the tuner and releases the wake lock; CONNECTED disables
        // the tuner and takes a partial wake lock so the CPU keeps running while the screen is
        // off.
        if (state != CallContext.ConnectionState.CONNECTED) {
            foregroundHelper.stop();
            releaseWakeLock();
        } else {
            foregroundHelper.setEnabled(false);
            acquireWakeLock();
        }
        switch (state) {
            case DISCONNECTED:
                // DISCONNECTED tears down mirroring, foreground mode and RPC servers, and shows no
                // notification text.
                mirroringHelper.release();
                disableForegroundMode();
                rpcSession.stop();
                break;
            default:
                // Every other state shows its label in the notification, e.g. CONNECTING shows the
                // CONNECTING string and an unmapped state shows "Unknown".
                boolean success = enableOrUpdateForeground2(this, getStateLabel(state));
                if (!success) {
                    Logger2.logError(TAG, "handleRtcSessionStateChange: critical error, failed to start the service foreground, starting setup activity.");
                    // The service cannot keep running without foreground status, so it stops
                    // itself.
                    logForegroundFailure();
                    stopSelf();
                }
                break;
        }
    }

    protected RpcSessionManager createRpcSession() {
        // Overridable so a subclass can supply its own manager; compatibility errors go to
        // handleRpcCompatibilityError.
        return new RpcSessionManager(this, createSessionDependencies(), rpcThread.getLooper(), this::handleRpcCompatibilityError);
    }

    private SessionDependencies createSessionDependencies() {
        FeatureSettings featureResolver = FeaturesFactory.getFeatures(this.getApplicationContext());
        PermissionChecker resolver = new PermissionChecker(this.getApplicationContext());
        PermissionRequestFactory factory = new PermissionRequestFactory(this.getApplicationContext());
        return new DefaultSessionDependencies(this.getApplicationContext(),
            featureResolver,
            resolver,
            factory
        );
    }

    private void startSessionWithServers(Map<ServerChannel, ? extends AbsRpcServer> servers, CallContext.ResultCallback resultCallback) {
        // Stops servers from a previous session first, so only the new set stays registered.
        rpcSession.stop();
        // CallContext is told Ok only once the RPC manager signals that startup has finished.
        rpcSession.start(servers, mirroringHelper, this.rtcSession, () -> acknowledgeDone(resultCallback));
    }

    private static void acknowledgeDone(CallContext.ResultCallback done) {
        done.onResult(CallContext.StopResult.Ok);
    }

    /**
     * Disconnect callback for the notification action; it only logs the result.
     */
    private static void logStopError(CallContext.StopResult stopResult) {
        Logger2.logDebug(TAG, "stopSession callback error:" + stopResult);
    }

    private void logForegroundFailure() {
        Logger2.logError(TAG, "failed to initialize foreground service, need access to battery optimization");
    }

    private void acquireWakeLock() {
        // Releases any lock already held, so a repeated CONNECTED replaces the lock instead of
        // leaking it.
        releaseWakeLock();
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
            // Acquired with no timeout; it is held until a non-CONNECTED state calls
            // releaseWakeLock.
            wakeLock.acquire();
            Logger2.logDebug(TAG, "acquireWakeLock - partial wakelock acquired");
        }
    }

    private void releaseWakeLock() {
        if (wakeLock != null) {
            wakeLock.release();
            // Cleared so a second release call does nothing.
            wakeLock = null;
            Logger2.logDebug(TAG, "releaseWakelock - wake lock released.");
        }
    }

    private void disableForegroundMode() {
        Logger2.logDebug(TAG, "disableForeground");
        disableForeground();
    }

    protected void disconnectSession() {
        // Records an analytics event tagged with the notification as its source before asking
        // CallContext to disconnect.
        ServiceFactory.createAnalyticsService(this).trackEventWithProperties("user_disconnected", new HashMap<String, String>() {{
            put("source", "Android Notification");
        }});
        rtcSession.disconnect(WebRTCSessionService::logStopError);
    }

    protected RpcSessionManager getRpcSession() {
        return rpcSession;
    }

    protected CallContext getRtcSession() {
        return rtcSession;
    }

    private String getStateLabel(CallContext.ConnectionState state) {
        Map<CallContext.ConnectionState, String> labels = getStateLabels();
        String label = null;
        // A state with no entry falls back to "Unknown", as does a stored null.
        if (labels.containsKey(state)) {
            label = labels.get(state);
        }
        if (label == null) {
            label = "Unknown";
        }
        return label;
    }

    public Map<CallContext.ConnectionState, String> getStateLabels() {
        // Rebuilt when empty as well as when null, mapping five states to their resource strings.
        if (stateLabels == null || stateLabels.isEmpty()) {
            stateLabels = new HashMap<>();
            stateLabels.put(CallContext.ConnectionState.READY, getString(2131821325));
            stateLabels.put(CallContext.ConnectionState.DISCONNECTED, getString(2131821322));
            stateLabels.put(CallContext.ConnectionState.CONNECTED, getString(2131821319));
            stateLabels.put(CallContext.ConnectionState.CONNECTING, getString(2131821320));
            stateLabels.put(CallContext.ConnectionState.DISCONNECTING, getString(2131821323));
        }
        return stateLabels;
    }

    protected void handleRpcCompatibilityError(RpcSessionManager.CompatibilityError error, ProtocolVersion local, ProtocolVersion peer) {
        // Only logs the mismatch; the local and peer protocol versions are not used.
        Logger2.logDebug(TAG, "handleRpcSessionCompatibilityError: error=" + error);
    }

    /**
     * Inner class, so each binder reaches the live service's RPC manager and CallContext;
     * WebRtcSession obtains it through ServiceLocator.
     */
    public class SessionBinder extends Binder {
        public RpcSessionManager getRpcSession() {
            return WebRTCSessionService.this.getRpcSession();
        }

        public CallContext getRtcSession() {
            return WebRTCSessionService.this.getRtcSession();
        }
    }

}
