/*
 * Runs one RPC session at a time on a single looper, and every public entry point only posts work
 * to its handler. start registers a handshake service on the primary server. When the peer's
 * handshake arrives, the versions are checked, an elevation plugin may be allocated, capabilities
 * are resolved, and three service groups are registered on the primary, secondary and low-latency
 * servers. Once every service has signalled its listener, the handshake response is sent with the
 * version, OS name, an optional out-of-band key and the capabilities. Each start makes a fresh
 * token object, and every asynchronous step compares the token it captured with the current one,
 * dropping itself if the session stopped or restarted in the meantime.
 */
package com.taldevo.webphone.services.session;

import app.crypto.KeyHandle;
import app.crypto.KeyStoreKeygen;
import app.errorreporting.SentryErrorReporter;
import app.log.Logger2;
import app.stream.ScreenSession;
import locator.ServiceLocator;
import factory.ServiceFactory;
import permissions.PermissionsFactory;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.protobuf.ByteString;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.Service;
import com.taldevo.common.services.permissions.PermissionManager;
import com.taldevo.proto.rpc.AbsRpcServer;
import com.taldevo.proto.rpc.IRpcServiceQos;
import com.taldevo.proto.rpc.services.permissions.Feature;
import com.taldevo.proto.rpc.services.session.HandshakeRequest;
import com.taldevo.proto.rpc.services.session.HandshakeResponse;
import com.taldevo.proto.rpc.services.session.ProtocolVersion;
import com.taldevo.webphone.AppPreferences;
import com.taldevo.webphone.R;
import com.taldevo.webphone.applicationFeatures.FeatureSettings;
import com.taldevo.webphone.applicationFeatures.FeaturesFactory;
import com.taldevo.webphone.permissions.PermissionManagerGlue;
import com.taldevo.webphone.services.HandshakeSessionService;
import com.taldevo.webphone.services.session.capability.CapabilityProvider;
import com.taldevo.webphone.services.session.capability.CapabilityResolver;
import com.taldevo.webphone.renriTro.data.CounterRegistry;
import com.taldevo.webphone.utils.DeviceVersionChecks;
import com.taldevo.webphone.utils.HandlerThreadManager;
import com.taldevo.webphone.utils.elevation.AllocationCallback;
import com.taldevo.webphone.utils.elevation.ElevationHandle;
import com.taldevo.webphone.utils.elevation.ElevationManager;
import com.taldevo.webrtc.RendererEvents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class RpcSessionManager {
    private static final String TAG = "RpcSessionManager";
    private final Context context;
    /**
     * The public start, stop, shutdown and init methods only post to this handler, so their work
     * runs in the order posted, on the given looper.
     */
    private final Handler handler;
    private CompatibilityErrorListener compatibilityErrorListener;
    /**
     * Sent in every handshake response, including rejections. It is built once in the constructor
     * from major 2, minor 14 and the flavor string resource.
     */
    private ProtocolVersion localVersion;
    /**
     * Copied from the latest handshake request. It decides whether a key is produced for the
     * response when the key store returns none.
     */
    private boolean oobKeyRequested;
    /**
     * The elevation handle of the current session, set only after its token check passed; doStop
     * destroys and clears it.
     */
    private ElevationHandle plugin;
    /**
     * The servers of the three channels, taken from the map passed to start. A channel absent from
     * that map leaves its field null.
     */
    private AbsRpcServer primaryServer;
    private AbsRpcServer secondaryServer;
    private AbsRpcServer lowLatencyServer;
    /**
     * Handed to RpcServicesProvider when services are built; quitAll is called on it at both start
     * and stop.
     */
    private HandlerThreadManager registry;
    private HandshakeSessionService handshakeService;
    private PermissionsFactory permissionsFactory;
    // identifies the current session; replaced on start and cleared on stop
    private Object sessionToken;
    private FeatureSettings appFeatures;
    private CapabilityResolver capabilityNegotiator;
    /**
     * Every service of the current session, keyed by class and merged from the three groups. If
     * two groups share a class, the later group wins: low latency over secondary over primary.
     * doStop replaces it with an empty map.
     */
    private HashMap<Class,SessionController> services = new HashMap<>();

    /**
     * Builds only local state, meaning the version and a capability resolver made from the feature
     * settings read here once; no session exists until start runs.
     */
    public RpcSessionManager(Context context,
                             PermissionsFactory permissionsFactory,
                             Looper looper,
                             CompatibilityErrorListener compatibilityErrorListener) {
        this.context = context;
        handler = new Handler(looper);
        this.compatibilityErrorListener = compatibilityErrorListener;
        localVersion = ProtocolVersion
                .newBuilder()
                .setMajor(2)
                .setMinor(14)
                .setFlavor(context.getString(R.string.flavor))
                .build();
        registry = new HandlerThreadManager();
        this.permissionsFactory = permissionsFactory;
        appFeatures = FeaturesFactory.getFeatures(context);
        capabilityNegotiator = new CapabilityProvider(appFeatures);
    }

    /**
     * Tears down the session on the handler thread. sessionToken is cleared first, so any plugin,
     * handshake or service-start callback still in flight sees a mismatch and returns without
     * acting.
     */
    private void doStop() {
        Logger2.logDebug(TAG, "stop");
        sessionToken = null;
        if (plugin != null) {
            plugin.destroy();
            plugin = null;
        }
        // Each service is stopped before the map is replaced, so afterwards getService returns
        // null for every class.
        for (SessionController service : services.values()) {
            service.stop();
        }
        services = new HashMap<>();
        registry.quitAll();
        PermissionManager sessionPermissionManager =
                ServiceLocator.getInstance().getService(PermissionManager.class);
        // The permission manager may be absent from the locator; in that case the refresh is
        // skipped.
        if (sessionPermissionManager != null) {
            sessionPermissionManager.refreshAll();
        }
        // Only HandshakeInfo is removed here; HandshakeVersions stays registered until finish.
        ServiceLocator.getInstance().unregister(HandshakeInfo.class);
    }

    /**
     * Registers each controller on the given server. The cast requires every controller to also be
     * a protobuf Service, or a ClassCastException is thrown. Controllers that implement
     * SessionQosListener receive the QoS handle the server returned for them.
     */
    private static void registerServices(HashMap<Class,SessionController> services,
                                         AbsRpcServer server) {
        for (SessionController service : services.values()) {
            IRpcServiceQos serviceQos = server.registerService((Service) service);
            if (service instanceof SessionQosListener)
                ((SessionQosListener)service).onQos(serviceQos);
        }
    }

    /**
     * Waits until every service has called its listener, then posts onServicesStarted to the
     * handler. With three services, for example, the counter goes 3, 2, 1, 0, and only the call
     * that reaches zero posts the callback.
     */
    private void startRpcServices2(HashMap<Class,SessionController> services, Runnable onServicesStarted) {
        // With no services, no listener would ever fire, so the callback is posted at once; it
        // still runs asynchronously on the handler thread.
        if (services.size() == 0) {
            handler.post(onServicesStarted);
            return;
        }

        // An atomic counter keeps the decrement correct if listeners fire on different threads.
        AtomicInteger remaining = new AtomicInteger(services.size());
        // One shared listener instance is added to every service, and all of them count down the
        // same counter.
        SessionController.SessionStopListener callback = () -> onServiceStarted(remaining, onServicesStarted);

        Logger2.logDebug(TAG, "startRpcServices() starting rpc services..");
        for (SessionController service : services.values()) {
            service.addListener(callback);
        }
    }

    /**
     * Accepts only an equal major version and an equal flavor string; minor versions are never
     * compared, so 2.14 against 2.3 passes. Major is checked before flavor, so a peer differing in
     * both reports only the major mismatch. For example, local major 2 against remote 3 reports
     * LocalVersionOutdated.
     */
    private boolean validateCompatibility(ProtocolVersion localVersion, ProtocolVersion remoteVersion) {
        if (localVersion.getMajor() > remoteVersion.getMajor()) {
            compatibilityErrorListener.onCompatibilityError(CompatibilityError.RemoteVersionOutdated, localVersion, remoteVersion);
            return false;
        }

        if (localVersion.getMajor() < remoteVersion.getMajor()) {
            compatibilityErrorListener.onCompatibilityError(CompatibilityError.LocalVersionOutdated, localVersion, remoteVersion);
            return false;
        }

        if (!localVersion.getFlavor().equals(remoteVersion.getFlavor())) {
            compatibilityErrorListener.onCompatibilityError(CompatibilityError.FlavorMismatch, localVersion, remoteVersion);
            return false;
        }

        return true;
    }

    /**
     * Asks ElevationManager for a plugin. Success and failure are both posted back to the handler,
     * and both continue to startWithoutPlugin, with or without the plugin stored.
     */
    private void startWithPlugin(ScreenSession mirroringProvider,
                                 RendererEvents videoController,
                                 HandshakeRequest request,
                                 HandshakeSessionService.HandshakeCallback handshakeCallback) {
        // Captured now so the later allocation result can be matched against the session that
        // requested it.
        Object token = sessionToken;

        ElevationManager.getInstance(context).allocate(new AllocationCallback() {
            @Override
            public void onSuccess(ElevationHandle plugin) {
                handler.post(() -> onPluginStarted(plugin, token, mirroringProvider, videoController, request, handshakeCallback));
            }

            @Override
            public void onFailure() {
                handler.post(() -> fallBackWithoutPlugin(mirroringProvider, videoController, request, handshakeCallback));
            }

            private void onPluginStarted(ElevationHandle plugin,
                                         Object token,
                                         ScreenSession mirroringProvider,
                                         RendererEvents videoController,
                                         HandshakeRequest request,
                                         HandshakeSessionService.HandshakeCallback handshakeCallback) {
                Logger2.logDebug(TAG, "got plugin: " + plugin);
                // If the session stopped or restarted during allocation, no doStop will ever see
                // this handle, so it is destroyed here.
                if (token != sessionToken) {
                    plugin.destroy();
                    return;
                }

                // Stored only after the token check, so the doStop of this same session is the one
                // that destroys it.
                RpcSessionManager.this.plugin = plugin;
                startWithoutPlugin(mirroringProvider, videoController, request, handshakeCallback);
            }

            private void fallBackWithoutPlugin(ScreenSession mirroringProvider,
                                               RendererEvents videoController,
                                               HandshakeRequest request,
                                               HandshakeSessionService.HandshakeCallback handshakeCallback) {
                // A failure for a stale session is dropped without logging.
                if (token != sessionToken) {
                    return;
                }
                Logger2.logDebug(TAG, "failed to start plugin, starting without it.");
                startWithoutPlugin(mirroringProvider, videoController, request, handshakeCallback);
            }
        });
    }

    /**
     * Resolves capabilities from the phone's list, builds the grouped services for them, registers
     * each group on its matching server, and then waits for all services before the handshake is
     * answered.
     */
    private void startWithoutPlugin(ScreenSession mirroringProvider,
                                    RendererEvents videoController,
                                    HandshakeRequest request,
                                    HandshakeSessionService.HandshakeCallback handshakeCallback) {

        ProtocolStringList phoneCapabilities = request.getCapabilitiesList();
        Logger2.logDebug(TAG, "received capabilities: " + phoneCapabilities);
        Set<String> negotiatedCapabilities = capabilityNegotiator.resolveCapabilities(phoneCapabilities);
        Logger2.logDebug(TAG, "negotiated capabilities: " + negotiatedCapabilities);

        Map<RpcServicesProvider.ServiceGroup, HashMap<Class,SessionController>> servers =
                new RpcServicesProvider(context, registry, mirroringProvider, videoController, negotiatedCapabilities).getServices();

        HashMap<Class,SessionController> primaryServices = servers.get(RpcServicesProvider.ServiceGroup.Primary);
        HashMap<Class,SessionController> secondaryServices = servers.get(RpcServicesProvider.ServiceGroup.Secondary);
        HashMap<Class,SessionController> lowLatencyServices = servers.get(RpcServicesProvider.ServiceGroup.LowLatency);

        // All three groups must be present; if any is missing, a RuntimeException is thrown before
        // anything is registered.
        if (primaryServices == null || secondaryServices == null || lowLatencyServices == null) {
            throw new RuntimeException("invalid state, didn't get primary and secondary services.");
        }
        registerServices(primaryServices, primaryServer);
        registerServices(secondaryServices, secondaryServer);
        registerServices(lowLatencyServices, lowLatencyServer);

        // The merged map replaces the previous one, so getService and doStop see exactly this
        // session's services.
        services = new HashMap<Class,SessionController>();
        services.putAll(primaryServices);
        services.putAll(secondaryServices);
        services.putAll(lowLatencyServices);
        // Captured again for the asynchronous start; the handshake is answered only if this
        // session is still current when the last service reports.
        Object token = sessionToken;

        startRpcServices2(services, () -> onServicesStarted(token, negotiatedCapabilities, handshakeCallback));
    }

    /**
     * Lists the features whose permissions are registered on init. Ten are always present, with
     * General added last, and five depend on feature settings that are read fresh on each call.
     */
    private List<Feature> getFeatures() {
        FeatureSettings appFeatures = FeaturesFactory.getFeatures(context);
        List<Feature> features = new ArrayList<>();

        features.add(Feature.Diagnostics);
        features.add(Feature.Mirroring);
        features.add(Feature.Rotation);
        features.add(Feature.Phonebook);
        features.add(Feature.Sms);
        features.add(Feature.Notifications);
        features.add(Feature.NotificationsAction);
        features.add(Feature.MissedCalls);
        features.add(Feature.Storage);
        if (appFeatures.isBleEnabled())
            features.add(Feature.Ble);
        if (appFeatures.isBtPairingEnabled())
            features.add(Feature.BtPairing);
        if (appFeatures.isUniversalControlEnabled()) {
            features.add(Feature.UniversalControl);
        }
        if (appFeatures.isMagicMoveEnabled()) {
            features.add(Feature.MagicMove);
        }
        if (appFeatures.isHotspotEnabled()) {
            features.add(Feature.Hotspot);
        }
        features.add(Feature.General);

        return features;
    }

    /**
     * Handles the peer's handshake. If the versions are incompatible, it replies at once and
     * starts nothing. Otherwise it publishes the version pair and the request info through the
     * service locator and starts the services, first trying a plugin when elevation is supported.
     */
    private void onHandshake(ScreenSession mirroringProvider,
                             RendererEvents videoController,
                             HandshakeRequest request,
                             HandshakeSessionService.HandshakeCallback handshakeCallback) {
        // Protobuf text form spans several lines, so newlines become commas to keep each version
        // on one log line.
        Logger2.logDebug(TAG, "Handshake callback" +
                ", remoteVersion='" + request.getVersion().toString().replaceAll("\n", ",") + "'" +
                " localVersion=" + (localVersion.toString().replaceAll("\n", ",")));
        // Stored before the version check, so the flag reflects the latest request even when that
        // request is rejected.
        oobKeyRequested = request.getRequestOobEncryptionKey();
        if (!validateCompatibility(localVersion, request.getVersion())) {
            SentryErrorReporter.getInstance().captureMessage("Unable to connect due to incompatible version");
            Logger2.logWarn(TAG, "validateCompatibility, versions are incompatible.");
            // The rejection reply carries only the local version, with no key, OS name or
            // capabilities.
            handshakeCallback.onResponse(HandshakeResponse.newBuilder().setVersion(localVersion).build());
            return;
        }

        ServiceLocator.getInstance().register(HandshakeVersions.class, new HandshakeVersions(localVersion, request.getVersion()));

        ServiceLocator.getInstance().register(HandshakeInfo.class, new HandshakeInfo(request));

        if (DeviceVersionChecks.isElevationSupported()) {
            startWithPlugin(mirroringProvider, videoController, request, handshakeCallback);
        } else {
            startWithoutPlugin(mirroringProvider, videoController, request, handshakeCallback);
        }
    }

    /**
     * Last step of a handshake: it confirms the session is still current, then builds and sends
     * the response, and reports the first connection once.
     */
    private void onServicesStarted(Object token,
                                   Set<String> negotiatedCapabilities,
                                   HandshakeSessionService.HandshakeCallback handshakeCallback) {
        if (token != sessionToken) {
            Logger2.logWarn(TAG, "start rpc services returned, but we are stopped..");
            return;
        }

        HandshakeResponse.Builder responseBuilder =
                HandshakeResponse
                        .newBuilder()
                        .setVersion(localVersion)
                        .setOsName("Android");

        // A key returned by the key store is sent whenever it exists. Only when none exists and
        // the peer asked for one is the entry deleted and the encoded result of getSecretKey sent.
        // If neither holds, the response has no key.
        KeyHandle keyStoreKey = new KeyStoreKeygen();
        byte[] primaryKey = keyStoreKey.get().getEncoded();
        Logger2.logDebug(TAG, "calling handshake callback" +
                ". forceGenerateOObKey=" + oobKeyRequested +
                ", hasKey=" + (primaryKey != null));
        if (primaryKey != null) {
            responseBuilder.setOobEncryptionKey(ByteString.copyFrom(primaryKey));
        } else if (oobKeyRequested) {
            keyStoreKey.delete();
            responseBuilder.setOobEncryptionKey(ByteString.copyFrom(keyStoreKey.getSecretKey().getEncoded()));
        }
        // Capabilities go into the response only when this setting is on; services were built from
        // the negotiated set either way.
        if (appFeatures.isCapabilitiesEnabled()) {
            responseBuilder.addAllCapabilities(negotiatedCapabilities);
        }
        handshakeCallback.onResponse(responseBuilder.build());

        // The flag is set only after trackEvent returns. If reporting throws, the event is
        // attempted again on the next connection.
        if (!AppPreferences.isFirstConnReported(context)) {
            ServiceFactory.createAnalyticsService(context).trackEvent("first connection");
            AppPreferences.markFirstConnReported(context);
        }
    }

    /**
     * Unregisters the version pair, queues doStop through stop, stops permission handling right
     * away, then queues onThreadsStopped. Both tasks go to the same looper in that order, so
     * onThreadsStopped runs after doStop.
     */
    private void finish(Runnable onThreadsStopped) {
        Logger2.logDebug(TAG, "fini");
        ServiceLocator.getInstance().unregister(HandshakeVersions.class);
        stop();
        PermissionManagerGlue.stop();
        handler.post(onThreadsStopped);
    }

    /**
     * Callback handed to PermissionManagerGlue.start. It adds one permission set per feature,
     * keyed by the enum name and created for the supplied looper.
     */
    private void registerPermissions(PermissionManager sessionPermissionManager, Looper looper) {
        List<Feature> features = getFeatures();
        for (Feature feature : features) {
            sessionPermissionManager.addPermissions(feature.name(), permissionsFactory.create(feature, looper));
        }
    }

    private void initPermissions() {
        Logger2.logDebug(TAG, "init");
        PermissionManagerGlue.start(this::registerPermissions, context);
    }

    /**
     * Entry point from HandshakeSessionService. It drops a request whose token is no longer
     * current, for example a handshake for a session that was already stopped or replaced by a
     * newer start.
     */
    private void onHandshakeCallback(Object token,
                                     ScreenSession mirroringProvider,
                                     RendererEvents videoController,
                                     HandshakeRequest request,
                                     HandshakeSessionService.HandshakeCallback handshakeCallback) {
        if (token != sessionToken) {
            Logger2.logWarn(TAG, "handshake callback arrived after we are already stopped.");
            return;
        }

        onHandshake(mirroringProvider, videoController, request, handshakeCallback);
    }

    /**
     * Sets up a session on the handler thread. It records the three servers, quits threads left
     * from an earlier session even if stop never ran, installs a new token, registers a new
     * handshake service on the primary server, and then calls onThreadsStarted synchronously.
     */
    private void doStart(Map<ServerChannel, ? extends AbsRpcServer> servers,
                         ScreenSession mirroringProvider,
                         RendererEvents videoController,
                         Runnable onThreadsStarted) {
        Logger2.logDebug(TAG, "start");

        CounterRegistry counterRegistry = CounterRegistry.getInstance(context);
        counterRegistry.getSecondaryCounter().reset();

        primaryServer = (AbsRpcServer) servers.get(ServerChannel.Primary);
        secondaryServer = (AbsRpcServer) servers.get(ServerChannel.Secondary);
        lowLatencyServer = (AbsRpcServer) servers.get(ServerChannel.LowLatency);
        registry.quitAll();

        // A new Object is unique by identity, so the reference comparisons elsewhere match only
        // callbacks created for this start.
        Object token = new Object();
        sessionToken = token;

        // The lambda captures the local token rather than reading the field, so a handshake
        // arriving after a later start or stop is recognized as stale.
        handshakeService = new HandshakeSessionService(
                (request, handshakeCallback) -> onHandshakeCallback(token, mirroringProvider, videoController, request, handshakeCallback),
                handler.getLooper());

        primaryServer.registerService(handshakeService);

        onThreadsStarted.run();
    }

    /**
     * decrementAndGet returns the new value, so exactly one call sees zero even when calls
     * overlap; any further calls go below zero and post nothing.
     */
    private void onServiceStarted(AtomicInteger remaining,
                                  Runnable onServicesStarted) {
        int left = remaining.decrementAndGet();
        if (left == 0) {
            Logger2.logDebug(TAG, "startRpcServices() done starting rpc services.");
            handler.post(onServicesStarted);
        }
    }

    // called from any thread
    public void start(Map<ServerChannel, ? extends AbsRpcServer> servers,
                      ScreenSession mirroringProvider,
                      RendererEvents videoController,
                      Runnable onThreadsStarted) {
        // The map is read only when doStart runs, so it must still hold its channels at that
        // point.
        handler.post(() -> doStart(servers, mirroringProvider, videoController, onThreadsStarted));
    }

    // called from any thread
    public void stop() {
        // Queued behind any pending start, so a start followed by a stop from one thread runs in
        // that order.
        handler.post(this::doStop);
    }

    // called from any thread
    public void shutdown(Runnable onThreadsStopped) {
        handler.post(() -> finish(onThreadsStopped));
    }

    // returns the registered service instance of the given class, or null
    public <T> T getService(Class<T> serviceClass) {
        // Unchecked cast. It returns null before any service has started, and after stop, because
        // the map is then empty or lacks the class.
        return (T)services.get(serviceClass);
    }

    // called from any thread
    public void init() {
        handler.post(this::initPermissions);
    }

    /**
     * Reasons passed to the listener: the side whose major version is lower is named outdated, and
     * FlavorMismatch is used when only the flavor strings differ.
     */
    public enum CompatibilityError {
        LocalVersionOutdated,
        RemoteVersionOutdated,
        FlavorMismatch,
    }

    /**
     * Called on the handler thread from validateCompatibility, before the rejection reply is sent.
     */
    public interface CompatibilityErrorListener {
        void onCompatibilityError(CompatibilityError error, ProtocolVersion localVersion, ProtocolVersion remoteVersion);
    }
}
