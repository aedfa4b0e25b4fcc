/*
 * Builds the RPC service controllers for a session and sorts them into three groups keyed by
 * service class. getServices creates one file-transfer looper, one download handler and one upload
 * handler, and passes them to createServices. createServices builds most services on handler
 * threads taken from the HandlerThreadManager. The capability wire names decide which Bluetooth,
 * SMS and MagicMove variants are registered. getServices then puts touch only in the low-latency
 * group, cursor in both the low-latency and primary groups, and every other service in the primary
 * group. The secondary group holds the transfer data service, which reuses the same download
 * handler, upload handler and looper that the transfer signaling service got.
 */
package com.taldevo.webphone.services.session;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.factories.HotspotControllerFactory;
import app.factories.MirroringControllerFactory;
import app.geometry2.Scaler;
import app.log.Logger2;
import app.mirroring.MirroringFeature;
import app.mirroring.MirroringFeatureFactory;
import app.onboarding.OnboardingPreferences;
import app.cursor.CursorServiceApi;
import app.renritro.test.RenriTroTestConfig;
import app.share2.RenriTroModule;
import app.stats.DeviceStatsFactory;
import app.stream.ScreenSession;
import app.thumbnail.ThumbnailRepositoryProvider;
import app.touch.TouchInput;
import app.touch.TouchApiFactory;
import app.touch.TouchConfig;
import app.transfer.HandlerProvider;
import app.transfer.IdGenerator;
import app.transfer.TransferTaskFactory;
import app.transfer.delete.DeleteFileLauncherFactory;
import app.transfer.metrics.MetricsRegistry;
import locator.ServiceLocator;
import displayconfig.DisplayConfigBuilder;
import carrier.CellularCarrierDetailsProvider;
import timeout.TimeoutTimer;
import pending.PendingActionsController;
import debugflags.DebugFlagsProvider;
import factory.ServiceFactory;
import launcher.ForegroundLauncher;
import eol.EolState;
import transfer.requests.RequestStateHolder;

import com.taldevo.clipboard.ClipboardApiProvider;
import com.taldevo.common.services.controllers.factory.DeviceControllerFactory;
import com.taldevo.common.services.controllers.factory.ServiceControllerFactory;
import com.taldevo.common.services.notifications.content.NotificationContentFactory;
import com.taldevo.common.services.permissions.PermissionManager;
import com.taldevo.common.services.permissions.PermissionPrefs;
import com.taldevo.common.services.sms.MapUtilsHandleProvider;
import com.taldevo.common.services.sms.SmsManager;
import com.taldevo.common.services.storage.StorageFactory;
import com.taldevo.diagnostics.apps.AppManager;
import com.taldevo.diagnostics.device.SystemInfoProvider;
import com.taldevo.display.DisplayProvider;
import com.taldevo.extended_screen.DisplayConfig;
import com.taldevo.extended_screen.ExtendedScreenFactory;
import com.taldevo.extended_screen.ScreenRenderer;
import com.taldevo.magic_move.MagicMoveClientBuilder;
import com.taldevo.universal_control.UniversalControlApi;
import com.taldevo.universal_control.UniversalControlEventBus;
import com.taldevo.universal_control.view.CursorDetectionAreaFactory;
import com.taldevo.webphone.applicationFeatures.FeatureSettings;
import com.taldevo.webphone.applicationFeatures.FeaturesFactory;
import com.taldevo.webphone.applicationServices.transfer.TransferItemRepositoryProvider;
import com.taldevo.webphone.applicationServices.transfer.TransferHandlerProvider;
import com.taldevo.webphone.applicationServices.transfer.TransferListenerFactory;
import com.taldevo.webphone.backend.backend.BackendFactory;
import com.taldevo.webphone.ble.BleUuidProvider;
import com.taldevo.webphone.ble.SessionStateHolder;
import com.taldevo.webphone.permissions.request.PermissionRequestFactory;
import com.taldevo.webphone.services.SmsApi;
import com.taldevo.webphone.services.NotificationsImpl;
import com.taldevo.webphone.services.SmsImpl;
import com.taldevo.webphone.services.ExtendedFeaturesService;
import com.taldevo.webphone.services.TouchImpl;
import com.taldevo.webphone.services.ExtendedScreenImpl;
import com.taldevo.webphone.services.OnboardingApi;
import com.taldevo.webphone.services.OnboardingImpl;
import com.taldevo.webphone.services.FeedbackImpl;
import com.taldevo.webphone.services.TransferSignalingImpl;
import com.taldevo.webphone.services.UniversalControlImpl;
import com.taldevo.webphone.services.PermissionsService;
import com.taldevo.webphone.services.TransferDataImpl;
import com.taldevo.webphone.services.InfoServiceImpl;
import com.taldevo.webphone.services.MagicMoveImpl;
import com.taldevo.webphone.services.bluetooth.BluetoothStateListener;
import com.taldevo.webphone.services.bluetooth.DefaultBluetoothStatus;
import com.taldevo.webphone.services.bluetooth.LauncherFactory;
import com.taldevo.webphone.services.MediaFetchApi;
import com.taldevo.webphone.services.MediaFetchImpl;
import com.taldevo.webphone.services.MediaStorageMetaDataApi;
import com.taldevo.webphone.services.MediaStorageMetaDataImpl;
import com.taldevo.webphone.services.PolicyImpl;
import com.taldevo.webphone.services.AppsImpl;
import com.taldevo.webphone.services.BleApi;
import com.taldevo.webphone.services.ReportingImpl;
import com.taldevo.webphone.services.Bluetooth2Impl;
import com.taldevo.webphone.services.RpcCoroutineRunner;
import com.taldevo.webphone.services.Bluetooth3Impl;
import com.taldevo.webphone.services.MirroringImpl;
import com.taldevo.webphone.services.RpcExceptionHandlerFactory;
import com.taldevo.webphone.services.BluetoothImpl;
import com.taldevo.webphone.services.BluetoothApiImpl;
import com.taldevo.webphone.services.PhonebookService;
import com.taldevo.webphone.services.DebugEventImpl;
import com.taldevo.webphone.services.EventDispatcherImpl;
import com.taldevo.webphone.services.CursorServiceImpl;
import com.taldevo.webphone.services.ClipboardImpl;
import com.taldevo.webphone.services.hotspot.HotspotController;
import com.taldevo.webphone.services.mirroring.view.MirroringViewFactory;
import com.taldevo.webphone.services.notifications.NotificationFilterPolicy;
import com.taldevo.webphone.services.notifications.logic.NotificationQueueFactory;
import com.taldevo.webphone.services.notifications.logic.PublishErrorHandler;
import com.taldevo.webphone.services.onboarding.legacy.OnboardingFlow;
import com.taldevo.webphone.services.pairing.PairingConfigImpl;
import com.taldevo.webphone.services.session.capability.Capability;
import com.taldevo.webphone.services.sms.logic.SmsPreferenceStore;
import com.taldevo.webphone.services.sms.logic.SmsPush;
import com.taldevo.webphone.services.transfer.download.DownloadController;
import com.taldevo.webphone.services.transfer.download.DownloadHandler;
import com.taldevo.webphone.services.transfer.download.DownloadProcessor;
import com.taldevo.webphone.services.transfer.download.DownloadTaskFactory;
import com.taldevo.webphone.services.transfer.download.FileDownloadStateRepositoryProvider;
import com.taldevo.webphone.services.transfer.download.mms.MmsAttachmentRepositoryProvider;
import com.taldevo.webphone.services.transfer.download.repo.DownloadStateRepository;
import com.taldevo.webphone.services.transfer.upload.FileUploadStateRepositoryProvider;
import com.taldevo.webphone.services.transfer.upload.UploadChunkWriter;
import com.taldevo.webphone.services.transfer.upload.UploadHandlerFactory;
import com.taldevo.webphone.services.transfer.upload.UploadManager;
import com.taldevo.webphone.services.transfer.upload.UploadStreamApi;
import com.taldevo.webphone.services.wifi.WifiImpl;
import com.taldevo.webphone.services.Sms2Impl;
import com.taldevo.webphone.services.RenderEvent;
import com.taldevo.webphone.services.DisplayImpl;
import com.taldevo.webphone.session.ConnectionNameDataSource;
import com.taldevo.webphone.session.SessionCleanupFactory;
import com.taldevo.webphone.setup.PermissionsProvider;
import com.taldevo.webphone.renriTro.logic.TestConfig;
import com.taldevo.webphone.utils.HandlerThreadManager;
import com.taldevo.webphone.utils.settings.ControlSettings;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import kotlinx.coroutines.GlobalScope;

/**
 * Keeps the constructor inputs that all builder methods read. Nothing is built until getServices
 * is called, and each call builds a new set of service objects.
 */
class RpcServicesProvider {
    /**
     * Tag for the debug log that prints the finished groups at the end of getServices.
     */
    static final String TAG = "RpcServicesProvider";

    private final Context context;
    private final HandlerThreadManager threadProvider;
    private final ScreenSession mirroringProvider;
    private final com.taldevo.webrtc.RendererEvents videoController;

    /**
     * Capability wire names, tested with contains against Capability.X.getWireName(). They pick
     * which Bluetooth and SMS variant is registered, whether MagicMoveImpl exists, and the flag
     * handed to SmsManager.
     */
    private final Set<String> capabilities;

    /**
     * The set is stored by reference and not copied, so the caller's later edits to it affect any
     * later getServices call.
     */
    RpcServicesProvider(
        Context context,
        HandlerThreadManager threadProvider,
        ScreenSession mirroringProvider,
        com.taldevo.webrtc.RendererEvents localVideoController,
        Set<String> enabledCapabilities
    ) {
        this.context = context;
        this.threadProvider = threadProvider;
        this.mirroringProvider = mirroringProvider;
        this.videoController = localVideoController;
        this.capabilities = enabledCapabilities;
    }

    /**
     * Builds both the classic Bluetooth API and the BLE API every time, then registers at most one
     * Bluetooth service. BluetoothImpl takes only the classic API; Bluetooth2Impl and
     * Bluetooth3Impl take both. If none of the three capabilities is present, no Bluetooth service
     * is added, and the two APIs are simply dropped.
     */
    private void addBluetoothServices(
        HashMap<Class, SessionController> services,
        HandlerThread thread,
        PermissionsProvider permissionsProvider
    ) {
        LauncherFactory launcherFactory = new LauncherFactory(context);
        BluetoothApiImpl bluetoothApi = new BluetoothApiImpl(
            new DefaultBluetoothStatus(),
            permissionsProvider,
            launcherFactory.createBluetoothLauncher(),
            new BluetoothStateListener(context)
        );
        BleApi bleApi = new BleApi(
            new DefaultBluetoothStatus(),
            permissionsProvider,
            launcherFactory.createBleLauncher(),
            SessionStateHolder.INSTANCE.getState(),
            new PairingConfigImpl(),
            new BleUuidProvider(new PairingConfigImpl())
        );
        // The else-if chain gives a precedence order: Bluetooth beats Bluetooth2, which beats
        // Bluetooth3. For example, capabilities {Bluetooth2, Bluetooth3} register only
        // Bluetooth2Impl.
        if (capabilities.contains(Capability.Bluetooth.getWireName())) {
            services.put(
                BluetoothImpl.class,
                new BluetoothImpl(bluetoothApi, createRunnerForThread("BluetoothImpl", thread))
            );
        } else if (capabilities.contains(Capability.Bluetooth2.getWireName())) {
            services.put(
                Bluetooth2Impl.class,
                new Bluetooth2Impl(bluetoothApi, bleApi, createRunnerForThread("Bluetooth2Impl", thread))
            );
        } else if (capabilities.contains(Capability.Bluetooth3.getWireName())) {
            services.put(
                Bluetooth3Impl.class,
                new Bluetooth3Impl(bluetoothApi, bleApi, createRunnerForThread("Bluetooth3Impl", thread))
            );
        }
    }

    /**
     * Adds MagicMoveImpl on the given thread only when the MagicMove capability is present.
     * ReportingImpl in createServices is gated separately, by the feature setting rather than this
     * capability.
     */
    private void addMagicMoveServices(HashMap<Class, SessionController> services, HandlerThread thread) {
        if (!capabilities.contains(Capability.MagicMove.getWireName())) {
            // MagicMove capability is not enabled.
            return;
        }
        services.put(
            MagicMoveImpl.class,
            new MagicMoveImpl(
                new MagicMoveClientBuilder().getInstance(context),
                createRunnerForThread("MagicMoveImpl", thread)
            )
        );
    }

    /**
     * Builds the main service map. The order of steps matters. The permission manager must already
     * be in the ServiceLocator, or this throws before any thread is created. The shared general
     * thread is created before the services that use it. MirroringImpl must be stored before
     * ExtendedFeaturesService reads it back from the map. Touch, media metadata, SMS, mirroring
     * and foreground transfer signaling each get their own thread; most other services share the
     * general thread.
     */
    private HashMap<Class, SessionController> createServices(
        ScreenSession screenSession,
        DownloadController downloadController,
        UploadManager uploadManager,
        Looper transferServiceLooper,
        TestConfig defaultTestConfig
    ) {
        HotspotController hotspotController = HotspotControllerFactory.createHotspotController(context);
        HashMap<Class, SessionController> services = new HashMap<>();

        PermissionManager permissionManager = ServiceLocator.getInstance().getService(PermissionManager.class);
        // A missing permission manager stops the whole build with IllegalArgumentException, so no
        // partial map is ever returned.
        if (permissionManager == null) {
            throw new IllegalArgumentException("permission manager ");
        }
        // Permission state is refreshed once before any service receives the manager. The SMS
        // callback in addSmsServices refreshes it again later.
        permissionManager.refreshAll();
        // This single thread's looper is passed straight to some services and wrapped in coroutine
        // runners for others, so work from all of them is serialized on one thread.
        HandlerThread generalThread = threadProvider.createThread("General");
        SystemInfoProvider systemInfoProvider = SystemInfoProvider.Companion.getOrCreate(context);
        services.put(PhonebookService.class, new PhonebookService(context, permissionManager, generalThread.getLooper()));
        {
            // The notification service gets separate publish and remove queues and runs on the
            // general looper.
            NotificationsImpl notifications = new NotificationsImpl(
                context,
                NotificationFilterPolicy.getInstance(context.getPackageName()),
                new NotificationContentFactory(),
                NotificationQueueFactory.createPublishQueue(context),
                NotificationQueueFactory.createRemoveQueue(context),
                generalThread.getLooper()
            );
            services.put(NotificationsImpl.class, notifications);
        }
        services.put(AppsImpl.class, new AppsImpl(context, AppManager.INSTANCE, generalThread.getLooper()));
        services.put(PermissionsService.class, new PermissionsService(context, permissionManager, generalThread.getLooper()));
        InfoServiceImpl infoService = new InfoServiceImpl(
            context,
            new DeviceStatsFactory().createStats(context),
            systemInfoProvider,
            ConnectionNameDataSource.Companion.getOrCreate(context),
            EolState.INSTANCE,
            defaultTestConfig,
            generalThread.getLooper()
        );

        services.put(InfoServiceImpl.class, infoService);
        // The display config comes from the test config passed in by getServices, while the touch
        // config on the next line is built from a new TestConfig instance.
        DisplayConfig displayConfig = new DisplayConfigBuilder(defaultTestConfig).build();
        TouchConfig touchConfig = new RenriTroTestConfig(new TestConfig(context)).buildDefaultParams();

        // create controllers for display api
        Scaler scaler = new Scaler(1440 * 1440);
        // One Scaler, built with 1440 * 1440 = 2,073,600, is shared by the touch API, the screen
        // renderer and the cursor API, so all three work from the same scaling object.
        TouchInput touchApi = TouchApiFactory.INSTANCE.create(
            scaler,
            touchConfig
        );
        // This dispatcher is shared by DebugEventImpl and the renderer callback below. As a
        // result, the first-frame event raised by rendering reaches the debug event service.
        EventDispatcherImpl eventDispatcherImpl = new EventDispatcherImpl();
        services.put(
            DebugEventImpl.class,
            new DebugEventImpl(createRunnerForThread("DebugEventImpl", generalThread), eventDispatcherImpl)
        );

        // The renderer's callback registers FirstFrameRendered and must return Unit.INSTANCE to
        // satisfy the Kotlin function type. The renderer itself is reused by ExtendedScreenImpl
        // and by CursorServiceApi.
        ScreenRenderer screenRenderer = ExtendedScreenFactory.INSTANCE.createController(
            context,
            ServiceFactory.createAnalyticsService(context),
            touchApi,
            scaler,
            createForegroundLauncher(),
            displayConfig,
            () -> {
                eventDispatcherImpl.register(RenderEvent.FirstFrameRendered);
                return Unit.INSTANCE;
            }
        );
        services.put(
            ExtendedScreenImpl.class,
            new ExtendedScreenImpl(
                screenRenderer,
                videoController,
                createRunnerForThread("ExtendedScreenImpl", generalThread)
            )
        );
        services.put(
            CursorServiceImpl.class,
            new CursorServiceImpl(
                new CursorServiceApi(
                    context,
                    scaler,
                    screenRenderer
                ),
                createRunnerForThread("CursorServiceImpl", generalThread)
            )
        );
        // Touch gets its own thread, named by the class's simple name "TouchImpl", so its work is
        // not queued behind general-thread services. getServices later routes it only to the
        // low-latency group.
        services.put(
            TouchImpl.class,
            new TouchImpl(touchApi, createRunnerForThread("TouchImpl", threadProvider.createThread(TouchImpl.class.getSimpleName())))
        );
        services.put(
            DisplayImpl.class,
            new DisplayImpl(
                DisplayProvider.INSTANCE.getDisplayApi(context),
                createRunnerForThread("DisplayImpl", generalThread)
            )
        );

        // Does nothing unless the MagicMove capability is enabled.
        addMagicMoveServices(services, generalThread);

        services.put(
            ClipboardImpl.class,
            new ClipboardImpl(
                ClipboardApiProvider.INSTANCE.create(context),
                createRunnerForThread("ClipboardImpl", generalThread)
            )
        );

        // Used only by the Bluetooth builders, which put it into both the classic and the BLE API.
        PermissionsProvider permissionsProvider = new PermissionsProvider(context, FeaturesFactory.getFeatures(context));
        addBluetoothServices(services, generalThread, permissionsProvider);
        // A debug flag read from a fresh TestConfig; it only switches highlighting of the cursor
        // detection areas.
        boolean isEnableHighlight = new DebugFlagsProvider(new TestConfig(context)).getFlags().isDebugHighlight();
        services.put(
            UniversalControlImpl.class,
            new UniversalControlImpl(
                new UniversalControlApi(
                    new CursorDetectionAreaFactory(context, isEnableHighlight),
                    ControlSettings.INSTANCE.outOfFocusSetting(context),
                    UniversalControlEventBus.INSTANCE
                ),
                createRunnerForThread("UniversalControlImpl", generalThread)
            )
        );

        // The media metadata service gets a dedicated thread, and its runner is built from a
        // Handler on that thread rather than from the thread directly.
        HandlerThread mediaStorageMetaDataThread = threadProvider.createThread(MediaStorageMetaDataImpl.class.getSimpleName());
        Handler mediaStorageMetaDataHandler = new Handler(
            mediaStorageMetaDataThread.getLooper()
        );

        services.put(
            MediaStorageMetaDataImpl.class,
            new MediaStorageMetaDataImpl(
                new MediaStorageMetaDataApi(
                    StorageFactory.createMediaRepository(context),
                    StorageFactory.createStorageWatcher(context),
                    (new ThumbnailRepositoryProvider(context)).getRepository()
                ),
                createRunner("MediaStorageMetaDataImpl", mediaStorageMetaDataHandler)
            )
        );

        // Registers at most one SMS service, on its own thread. The download controller passed
        // here is also shared by transfer signaling and media fetch below.
        this.addSmsServices(services, downloadController, permissionManager);

        // The device controller factory and the mirroring feature are both built on this looper.
        // The factory is also used later for the power controller given to
        // TransferHandlerProvider.
        HandlerThread mirroringThread = threadProvider.createThread(MirroringImpl.class.getSimpleName());
        Looper mirroringLooper = mirroringThread.getLooper();
        // The device controller factory and the mirroring feature share the dedicated mirroring
        // looper. The factory's power controller is reused later by TransferHandlerProvider.
        DeviceControllerFactory deviceControllerFactory = ServiceControllerFactory.INSTANCE.create(
            context,
            mirroringLooper
        );
        MirroringFeatureFactory mirroringFeatureFactory = MirroringFeatureFactory.INSTANCE;
        MirroringFeature mirroringFeature = mirroringFeatureFactory.create(
            mirroringLooper,
            deviceControllerFactory,
            screenSession
        );
        MirroringViewFactory mirroringViewFactory = new MirroringViewFactory(context);

        services.put(
            MirroringImpl.class,
            new MirroringImpl(
                context,
                mirroringLooper,
                MirroringControllerFactory.createMirroringController(context),
                deviceControllerFactory.getDeviceController(),
                deviceControllerFactory.getContentController(),
                deviceControllerFactory.getAudioController(),
                deviceControllerFactory.getPowerController(),
                deviceControllerFactory.getDisplayPowerController(),
                mirroringFeature.getController(),
                mirroringFeature.getConnection(),
                mirroringViewFactory.createControls(),
                FeaturesFactory.getFeatures(context)
            )
        );

        // Reads MirroringImpl back from the map and casts it. This works only because
        // MirroringImpl was stored just above; moving this block earlier would pass null.
        services.put(
            ExtendedFeaturesService.class,
            new ExtendedFeaturesService(
                context,
                hotspotController,
                (MirroringImpl) services.get(MirroringImpl.class),
                generalThread.getLooper()
            )
        );
        // One peer id scopes the download, upload and transfer item repositories. The download
        // state repository is fetched once and passed into the task factory.
        String peerId = new PairingConfigImpl().getPeerId();
        DownloadStateRepository downloadStateRepository = FileDownloadStateRepositoryProvider.INSTANCE.getFileDownloadRepository(
                peerId
        );
        // Signaling gets two loopers. One is the shared file-transfer looper, also used by
        // TransferDataImpl in the secondary group. The other comes from a new thread named
        // "fg_TransferSignalingImpl". The upload manager and download controller are the same
        // objects that getServices later hands to TransferDataImpl.
        TransferSignalingImpl transferSignaling = new TransferSignalingImpl(
            context,
            transferServiceLooper,
            threadProvider.createThread("fg_" + TransferSignalingImpl.class.getSimpleName()).getLooper(),
            uploadManager,
            downloadController,
            new TransferHandlerProvider(context, deviceControllerFactory.getPowerController()),
            TransferListenerFactory.createShareHandler(context),
            ServiceFactory.createTransferService(context),
            MetricsRegistry.INSTANCE,
            new PendingActionsController(),
            new DeleteFileLauncherFactory().createLauncher(context.getApplicationContext(), 106),
            IdGenerator.INSTANCE,
            HandlerProvider.INSTANCE.getHandler(),
            new TransferTaskFactory(
                FileUploadStateRepositoryProvider.INSTANCE.getFileUploadRepository(peerId),
                downloadStateRepository,
                RenriTroModule.INSTANCE.provideFeedUriProvider(),
                TransferItemRepositoryProvider.INSTANCE.getTransferItemRepository(peerId)
            ),
            FeaturesFactory.getFeatures(context)
        );

        services.put(TransferSignalingImpl.class, transferSignaling);


        // Media fetch reuses the shared download controller and the shared id generator on the
        // general thread.
        services.put(
            MediaFetchImpl.class,
            new MediaFetchImpl(
                createRunnerForThread("MediaFetchImpl", generalThread),
                new MediaFetchApi(
                    downloadController,
                    IdGenerator.INSTANCE)
            )
        );
        // The feature settings are fetched again here. They feed the onboarding flow and decide
        // below whether ReportingImpl is registered.
        FeatureSettings features = FeaturesFactory.getFeatures(context);
        // The onboarding flow and the onboarding API each receive their own OnboardingPreferences
        // instance.
        services.put(
            OnboardingImpl.class,
            new OnboardingImpl(
                new OnboardingApi(
                    OnboardingFlow.Companion.getOrCreate(context, features, new OnboardingPreferences(context)),
                    permissionManager,
                    new OnboardingPreferences(context)
                ),
                createRunnerForThread("OnboardingImpl", generalThread)
            )
        );
        services.put(
            PolicyImpl.class,
            new PolicyImpl(RequestStateHolder.INSTANCE, generalThread.getLooper())
        );
        services.put(
            WifiImpl.class,
            new WifiImpl(generalThread.getLooper())
        );

        services.put(FeedbackImpl.class,
                new FeedbackImpl(generalThread.getLooper())
        );

        // Gated by the MagicMove feature setting, not by the capability set, so it can be present
        // without MagicMoveImpl and the other way round.
        if (features.isMagicMoveEnabled()) {
            services.put(ReportingImpl.class,
                    new ReportingImpl(generalThread.getLooper())
            );
        }

        // The returned map always holds the unconditional services. Bluetooth, SMS, MagicMove and
        // Reporting entries appear only when their capability or feature check passes.
        return services;
    }

    /**
     * Builds the secondary group, which holds only TransferDataImpl. getServices passes it the
     * same download handler, upload handler and looper that createServices gave to
     * TransferSignalingImpl, so data chunks and signaling operate on shared transfer objects.
     */
    private HashMap<Class, SessionController> createTransferServices(
        DownloadProcessor downloadProcessor,
        UploadChunkWriter uploadChunkWriter,
        Looper transferProcedureLooper
    ) {
        HashMap<Class, SessionController> services = new HashMap<>();
        services.put(
            TransferDataImpl.class,
            new TransferDataImpl(
                transferProcedureLooper,
                downloadProcessor,
                uploadChunkWriter
            )
        );
        return services;
    }

    /**
     * Wraps a Handler in a coroutine runner. The exception handler is tagged with the service
     * name, and GlobalScope is passed as the runner's outer scope. Sms2Impl is also created with
     * the name "SmsImpl", so both SMS variants report errors under the same tag.
     */
    private RpcCoroutineRunner createRunner(final String serviceName, Handler handler) {
        return new RpcCoroutineRunner(
            HandlerCoroutineScopes.INSTANCE.fromHandler(handler),
            new RpcExceptionHandlerFactory(serviceName, null),
            GlobalScope.INSTANCE
        );
    }

    /**
     * Same as createRunner, but the coroutine scope is built from the thread's looper instead of
     * from a Handler.
     */
    private RpcCoroutineRunner createRunnerForThread(final String serviceName, HandlerThread handlerThread) {
        return new RpcCoroutineRunner(
            HandlerCoroutineScopes.INSTANCE.fromLooper(handlerThread.getLooper()),
            new RpcExceptionHandlerFactory(serviceName, null),
            GlobalScope.INSTANCE
        );
    }

    /**
     * Creates the foreground launcher handed to the screen renderer, built through the permission
     * request factory with fixed arguments.
     */
    private ForegroundLauncher createForegroundLauncher() {
        return new PermissionRequestFactory(context)
            .createLauncher(110, false, true);
    }

    /**
     * Builds a new set on each call; TouchImpl is its only member. CursorServiceImpl reaches the
     * low-latency group through a separate check in getServices.
     */
    private Set<Class> lowLatencyServices() {
        final Set<Class> result = new HashSet<>();
        result.add(TouchImpl.class);
        return result;
    }

    /**
     * Always builds the SmsApi on a dedicated SMS thread, then registers at most one SMS service
     * on that thread's handler, with Sms2 winning over Sms. For example, {Sms, Sms2} registers
     * Sms2Impl with the SmsManager flag true, {Sms2} registers Sms2Impl with the flag false, and
     * an empty set registers nothing, though the API and its thread are still built.
     */
    private void addSmsServices(
        HashMap<Class, SessionController> services,
        DownloadController downloadController,
        PermissionManager permissionManager) {
        final HandlerThread smsThread = threadProvider.createThread(SmsImpl.class.getSimpleName());
        final Handler smsHandler = new Handler(smsThread.getLooper());
        // SmsManager is told whether the Sms capability is present, independent of which SMS
        // service is registered below. The timeout timer runs on the main looper with 15000 as its
        // timeout value.
        final SmsApi smsApi = new SmsApi(
            context,
            new SmsPreferenceStore(),
            new SmsManager(
                context,
                new MapUtilsHandleProvider(),
                smsHandler,
                capabilities.contains(Capability.Sms.getWireName())
            ),
            permissionManager,
            new TimeoutTimer(new Handler(context.getMainLooper()), 15000),
            new SmsPush(
                BackendFactory.INSTANCE.createBackend(context),
                new PublishErrorHandler(
                    SessionCleanupFactory.INSTANCE.createCleanupTask(
                        context
                    )
                )
            ),
            new CellularCarrierDetailsProvider(context),
            () -> refreshPermissions(permissionManager),
            new MmsAttachmentRepositoryProvider(context).getRepository(),
            downloadController,
            IdGenerator.INSTANCE
        );

        if (capabilities.contains(Capability.Sms2.getWireName())) {
            services.put(Sms2Impl.class, new Sms2Impl(smsApi, createRunner("SmsImpl", smsHandler)));
        } else if (capabilities.contains(Capability.Sms.getWireName())) {
            services.put(SmsImpl.class, new SmsImpl(smsApi, createRunner("SmsImpl", smsHandler)));
        }
    }

    /**
     * Callback given to SmsApi. It records that the device has the extra SMS permission, refreshes
     * all permissions, and returns Unit.INSTANCE for the Kotlin function type.
     */
    private Unit refreshPermissions(PermissionManager permissionManager) {
        final PermissionPrefs permissionPrefs = new PermissionPrefs(context);
        permissionPrefs.setDeviceWithExtraSmsPermission(true);

        permissionManager.refreshAll();
        return Unit.INSTANCE;
    }

    /**
     * Entry point that builds every group. The file-transfer looper, download handler and upload
     * handler are each created once here and shared between createServices and
     * createTransferServices.
     */
    ServicesMap getServices() {
        ServicesMap map = new ServicesMap();
        Looper fileTransferLooper = threadProvider.createThread("FileTransfer").getLooper();

        DownloadHandler downloadHandler = DownloadTaskFactory.INSTANCE.createDownloader(context);
        UploadStreamApi uploadStreamApi = UploadHandlerFactory.INSTANCE.createUploadHandler(context);
        TestConfig testConfig = new TestConfig(context);
        HashMap<Class, SessionController> allServices = createServices(
            mirroringProvider,
            downloadHandler,
            uploadStreamApi,
            fileTransferLooper,
            testConfig
        );

        HashMap<Class, SessionController> primaryMap = new HashMap<>();
        HashMap<Class, SessionController> lowLatencyMap = new HashMap<>();

        Set<Class> lowLatencyServices = lowLatencyServices();
        // Routes each entry by class. TouchImpl is in the low-latency set and not overridden, so
        // it goes to the low-latency map only and the loop continues. CursorServiceImpl is the
        // override, so it goes to both maps. Every other class reaches only the primary map.
        for (Map.Entry<Class, SessionController> cls : allServices.entrySet()) {
            boolean containsInLowLatencyServices = lowLatencyServices.contains(cls.getKey());
            // The cursor service is matched by class here instead of through lowLatencyServices(),
            // which is what lets it land in both the low-latency and the primary map.
            boolean lowLatencyOverride =  cls.getKey().equals(CursorServiceImpl.class);

            if (containsInLowLatencyServices || lowLatencyOverride) {
                // currently only touch and cursor to run on low latency
                lowLatencyMap.put(cls.getKey(), cls.getValue());
            }
            // Only entries that are low-latency without the override skip the primary map; the
            // override falls through and is added there too.
            if (containsInLowLatencyServices && !lowLatencyOverride) {
                continue;
            }
            primaryMap.put(cls.getKey(), cls.getValue());
        }
        // Built after the main services, from the same shared transfer objects.
        HashMap<Class, SessionController> secondaryMap = createTransferServices(
            downloadHandler, uploadStreamApi, fileTransferLooper
        );
        // All three groups are always present in the result, but the low-latency map can be empty
        // and so can the secondary map's peers depending on capabilities; the debug log prints the
        // whole structure.
        map.put(ServiceGroup.Secondary, secondaryMap);
        map.put(ServiceGroup.LowLatency, lowLatencyMap);
        map.put(ServiceGroup.Primary, primaryMap);
        Logger2.logDebug(TAG, "services: " + map);
        return map;
    }

    /**
     * Maps each group to its own class-to-controller map.
     */
    static class ServicesMap extends HashMap<ServiceGroup, HashMap<Class, SessionController>> {
    }

    /**
     * The three groups that getServices fills; each group is always present as a key, even when
     * its map is empty.
     */
    enum ServiceGroup {
        Primary,
        Secondary,
        LowLatency
    }
}
