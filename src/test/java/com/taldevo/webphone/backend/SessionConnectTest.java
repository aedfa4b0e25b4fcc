package com.taldevo.webphone.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import RPC.Rpc;

import app.onboarding.OnboardingPreferences;
import app.permission.PermissionChecker;
import app.stream.ScreenSession;
import app.url.UrlProviderFactory;

import com.google.protobuf.MessageLite;
import com.taldevo.common.services.cache.CacheManager;
import com.taldevo.display.mirrorprovider.MirrorProviderActivity;
import com.taldevo.extended_screen.ExtendedScreenActivity;
import com.taldevo.proto.rpc.services.common.Empty;
import com.taldevo.proto.rpc.services.debug_event.EventMessage;
import com.taldevo.proto.rpc.services.extended_screen.Offer;
import com.taldevo.proto.rpc.services.extended_screen.Size;
import com.taldevo.proto.rpc.services.extended_screen.StartCondition;
import com.taldevo.proto.rpc.services.extended_screen.StartResponse;
import com.taldevo.proto.rpc.services.mirroring.MirroringPermissionState;
import com.taldevo.proto.rpc.services.mirroring.MirroringPermissionStateEvent;
import com.taldevo.proto.rpc.services.mirroring.StartMirroringResponse;
import com.taldevo.proto.rpc.services.session.HandshakeRequest;
import com.taldevo.proto.rpc.services.session.HandshakeResponse;
import com.taldevo.proto.rpc.services.session.IsAliveResponse;
import com.taldevo.proto.rpc.services.session.ProtocolVersion;
import com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadRequest;
import com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadResponse;
import com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadTrigger;
import com.taldevo.proto.rpc.services.transfer_signaling.DeleteFilesRequest;
import com.taldevo.proto.rpc.services.transfer_signaling.RequestType;
import com.taldevo.webphone.app.mde.MainActivity;
import com.taldevo.webphone.app.mde.feed.logic.sw_update.SwUpdateObserver;
import com.taldevo.webphone.backend.auth.AuthStateManager;
import com.taldevo.webphone.renriTro.data.FeedStore;
import com.taldevo.webphone.renriTro.data.ShareItemRepository;
import com.taldevo.webphone.services.pairing.PairingConfigImpl;
import com.taldevo.webphone.session.WebRTCSessionService;
import com.taldevo.webrtc.CallContext;

import eol.EolState;

import java.io.File;
import java.nio.file.Files;

import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import locator.ServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetwork;

import settings.SettingsScreen;

import share.ShareItem;

import standin.session.PcPeerStandIn;
import standin.session.SignalingStandIn;

import ui.DefaultServiceController;

/**
 * Connecting against the stand-ins, from the call the connect, connecting and feed screens
 * make (DefaultServiceController.connect): WebRTCSessionService starts, joins the signaling room,
 * the PC stand-in answers the offer, the three data channels open and the service's own
 * RpcSessionManager answers the PC's handshake and isAlive on the main channel; the PC leaving
 * ends the session, and when the network returns the service connects again.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionConnectTest {

    /** The phone's key store, no vendor signature plugin and an AVC decoder, as RpcHandshakeTest. */
    private static void phoneOfTheSession(Context context) throws Exception {
        Security.addProvider((Provider) Class.forName("keystore.AndroidKeyStoreStandIn").getDeclaredConstructor().newInstance());
        shadowOf((Application) context).declareComponentUnbindable(
                new ComponentName("com.taldevo.signatureplugin", "com.taldevo.signatureplugin.PluginService"));
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.phone.avc.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat("video/avc", 1920, 1080))
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build())
                .build());
    }

    /** Hands the service the intent that the last connect() sent. */
    private static ServiceController<WebRTCSessionService> deliverConnect(
            Context context, ServiceController<WebRTCSessionService> service, int startId) {
        Intent intent = shadowOf((Application) context).getNextStartedService();
        assertNotNull("nothing started the session service", intent);
        assertEquals(WebRTCSessionService.ACTION_CONNECT, intent.getAction());
        return (service == null ? Robolectric.buildService(WebRTCSessionService.class, intent).create() : service)
                .withIntent(intent).startCommand(0, startId);
    }

    private static CallContext session() {
        return ServiceLocator.getInstance().getService(WebRTCSessionService.SessionBinder.class).getRtcSession();
    }

    /** The phone's reply to a request, while its main looper runs. */
    private static Rpc.Response reply(PcPeerStandIn pc, String method, MessageLite request) throws Exception {
        Rpc.Response reply = next(pc, pc.request("main", method, request));
        assertTrue(reply.getError(), reply.getOk());
        return reply;
    }

    /** The next reply on the seq (a request's or an event's), while the phone's main looper runs. */
    private static Rpc.Response next(PcPeerStandIn pc, int seq) throws Exception {
        Rpc.Response[] reply = new Rpc.Response[1];
        StandInSession.runMainUntil(() -> {
            try {
                return (reply[0] = pc.response(seq, 20, TimeUnit.MILLISECONDS)) != null;
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        return reply[0];
    }

    /** Runs the main looper until the app starts the activity; returns the intent that started it. */
    private static Intent runMainUntilStarted(Context context, Class<?> activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        StandInSession.runMainUntil(() -> {
            Intent next;
            while (started[0] == null && (next = shadowOf((Application) context).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(activity.getName())) {
                    started[0] = next;
                }
            }
            return started[0] != null;
        });
        return started[0];
    }

    /**
     * A phone paired against the backend stand-in (the connect screen, ConnectViewModel, stores the
     * pairing's sid) and pointed at the signaling stand-in, where its PC waits.
     */
    private static PcPeerStandIn pairedPcWaiting(Context context, SignalingStandIn signaling) throws Exception {
        phoneOfTheSession(context);
        new PairingConfigImpl().setHubToken(StandInSession.pair(context));
        String accountId = AuthStateManager.getInstance(context).getAccountId();
        signaling.addAccount(accountId);
        new UrlProviderFactory().create(context).setSignalingUrl(signaling.signalingUrl());
        return new PcPeerStandIn(signaling.signalingUrl(), accountId, new PairingConfigImpl().getPairedClientId()).start();
    }

    /** The app connects, the session comes up and the PC's handshake is answered. */
    private static ServiceController<WebRTCSessionService> connected(Context context, PcPeerStandIn pc) throws Exception {
        new DefaultServiceController(context).connect();
        ServiceController<WebRTCSessionService> service = deliverConnect(context, null, 1);
        StandInSession.runMainUntil(() -> session().getState() == CallContext.ConnectionState.CONNECTED);
        handshake(pc);
        return service;
    }

    /** The job runs with the paired PC's session connected; the session and both stand-ins close after it. */
    private static void inLiveSession(LiveSessionJob job) throws Exception {
        Context context = StandInSession.appPointedAtStandIn();
        SignalingStandIn signaling = new SignalingStandIn().start();
        PcPeerStandIn pc = pairedPcWaiting(context, signaling);
        ServiceController<WebRTCSessionService> service = null;
        try {
            service = connected(context, pc);
            job.run(context, pc);
        } finally {
            if (service != null) {
                service.destroy();
            }
            pc.close();
            signaling.close();
        }
    }

    private interface LiveSessionJob {
        void run(Context context, PcPeerStandIn pc) throws Exception;
    }

    private static void handshake(PcPeerStandIn pc) throws Exception {
        assertTrue(pc.awaitChannels(10, TimeUnit.SECONDS));
        List<String> protocols = pc.channelProtocols();
        Collections.sort(protocols);
        assertEquals(Arrays.asList("low_latency", "main", "secondary"), protocols);
        ProtocolVersion version = ProtocolVersion.newBuilder().setMajor(2).setMinor(14).setFlavor("lisbon").build();
        HandshakeResponse handshake = HandshakeResponse.parseFrom(reply(pc, "session.Session.handshake",
                HandshakeRequest.newBuilder().setVersion(version).build()).getPayload());
        assertEquals("Android", handshake.getOsName());
        assertEquals(2, handshake.getVersion().getMajor());
    }

    @Test
    public void connectsAnswersTheHandshakeSeesThePcLeaveAndReconnectsWhenTheNetworkReturns() throws Exception {
        Context context = StandInSession.appPointedAtStandIn();
        SignalingStandIn signaling = new SignalingStandIn().start();
        PcPeerStandIn pc = pairedPcWaiting(context, signaling);
        String accountId = AuthStateManager.getInstance(context).getAccountId();
        String sid = new PairingConfigImpl().getPairedClientId();
        PcPeerStandIn pcAgain = null;
        ServiceController<WebRTCSessionService> service = null;
        try {
            new DefaultServiceController(context).connect();
            service = deliverConnect(context, null, 1);
            List<CallContext.ConnectionState> states = Collections.synchronizedList(new ArrayList<>());
            session().addStateListener(states::add);
            StandInSession.runMainUntil(() -> session().getState() == CallContext.ConnectionState.CONNECTED);
            assertEquals("offer", pc.signalTypes().get(0));
            handshake(pc);
            // The PC checks that the phone is alive.
            assertTrue(IsAliveResponse.parseFrom(reply(pc, "session.Session.isAlive",
                    Empty.getDefaultInstance()).getPayload()).getAlive());

            pc.leave();
            StandInSession.runMainUntil(() -> session().getState() == CallContext.ConnectionState.DISCONNECTED);
            assertEquals(Arrays.asList(CallContext.ConnectionState.CONNECTED,
                    CallContext.ConnectionState.DISCONNECTING, CallContext.ConnectionState.DISCONNECTED),
                    states.subList(states.size() - 3, states.size()));

            // The network drops and returns; the service pings the backend and connects again.
            pcAgain = new PcPeerStandIn(signaling.signalingUrl(), accountId, sid).start();
            ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
            Network network = ShadowNetwork.newInstance(7);
            for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
                callback.onLost(network);
                callback.onAvailable(network);
            }
            StandInSession.runMainUntil(() -> shadowOf((Application) context).peekNextStartedService() != null);
            deliverConnect(context, service, 2);
            StandInSession.runMainUntil(() -> session().getState() == CallContext.ConnectionState.CONNECTED);
            handshake(pcAgain);
        } finally {
            if (service != null) {
                service.destroy();
            }
            pc.close();
            if (pcAgain != null) {
                pcAgain.close();
            }
            signaling.close();
        }
    }

    @Test
    public void pcMirrorsThePhoneOnceTheUserAllowsTheCapture() throws Exception {
        inLiveSession((context, pc) -> {
            // A fresh process: no capture grant kept from an earlier mirroring.
            java.lang.reflect.Field kept = CacheManager.class.getDeclaredField("values");
            kept.setAccessible(true);
            ((java.util.Map<?, ?>) kept.get(CacheManager.getInstance())).clear();
            // The PC starts mirroring: the phone asks the user for the screen capture, and says so.
            int asked = pc.request("main", "mirroring.Mirroring.registerEventOnCapturingPermissionRequired", Empty.getDefaultInstance());
            int start = pc.request("main", "mirroring.Mirroring.startMirroring", Empty.getDefaultInstance());
            Intent ask = runMainUntilStarted(context, MirrorProviderActivity.class);
            assertEquals(MirroringPermissionState.REQUIRED,
                    MirroringPermissionStateEvent.parseFrom(next(pc, asked).getPayload()).getState());
            // The user allows it in the system's dialog, which hands back the projection's grant.
            Activity screen = Robolectric.buildActivity(MirrorProviderActivity.class, ask).setup().get();
            shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                    Activity.RESULT_OK, new Intent().putExtra("projection", 1));
            assertTrue(StartMirroringResponse.parseFrom(next(pc, start).getPayload()).getStarted());
            assertTrue(session().isScreenshareActive());

            reply(pc, "mirroring.Mirroring.stopMirroring", Empty.getDefaultInstance());
            assertFalse(session().isScreenshareActive());
        });
    }

    @Test
    public void pcStopsMirroringWhileTheUsersGrantIsOnItsWayAndNothingIsMirrored() throws Exception {
        inLiveSession((context, pc) -> {
            java.lang.reflect.Field kept = CacheManager.class.getDeclaredField("values");
            kept.setAccessible(true);
            ((java.util.Map<?, ?>) kept.get(CacheManager.getInstance())).clear();
            int start = pc.request("main", "mirroring.Mirroring.startMirroring", Empty.getDefaultInstance());
            Activity screen = Robolectric.buildActivity(MirrorProviderActivity.class,
                    runMainUntilStarted(context, MirrorProviderActivity.class)).setup().get();
            shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                    Activity.RESULT_OK, new Intent().putExtra("projection", 1));
            // The PC stops before the phone's main thread has passed the grant on.
            int stop = pc.request("main", "mirroring.Mirroring.stopMirroring", Empty.getDefaultInstance());
            ScreenSession mirroring = ReflectionHelpers.getField(ReflectionHelpers.getField(
                    ServiceLocator.getInstance().getService(WebRTCSessionService.SessionBinder.class), "this$0"), "mirroringHelper");
            for (long end = System.currentTimeMillis() + 10_000; mirroring.isActive() && System.currentTimeMillis() < end; ) {
                Thread.sleep(20);
            }
            assertFalse(StartMirroringResponse.parseFrom(next(pc, start).getPayload()).getStarted());
            next(pc, stop);
            assertFalse(session().isScreenshareActive());
        });
    }

    /**
     * The phone as the PC's extended display: the PC offers its size and starts the display, the
     * phone opens the extended screen, whose renderer the session (CallContext) puts on the PC's
     * video; its first frame starts the video source and the PC hears it as a debug event.
     */
    @Test
    public void pcDisplayShownOnTheExtendedScreenReportsItsFirstFrame() throws Exception {
        inLiveSession((context, pc) -> {
            int events = pc.request("main", "debug_event.DebugEvent.registerEventOnDebugEvent", Empty.getDefaultInstance());
            Offer offer = Offer.newBuilder().setSize(Size.newBuilder().setWidth(1280).setHeight(800)).build();
            Size size = Offer.parseFrom(reply(pc, "extended_screen.ExtendedScreen.offerDisplaySize", offer).getPayload()).getSize();
            reply(pc, "extended_screen.ExtendedScreen.setDisplaySize", size);
            assertEquals(StartCondition.RUNNING, StartResponse.parseFrom(reply(pc,
                    "extended_screen.ExtendedScreen.startDisplay", Empty.getDefaultInstance()).getPayload()).getCondition());
            Robolectric.buildActivity(ExtendedScreenActivity.class, runMainUntilStarted(context, ExtendedScreenActivity.class)).setup();

            long before = System.currentTimeMillis();
            pc.sendVideo(size.getWidth(), size.getHeight());
            EventMessage event = EventMessage.parseFrom(next(pc, events).getPayload());
            assertEquals("FirstFrameRendered", event.getEvent());
            assertTrue(event.getTimestamp() >= before);
        });
    }

    /**
     * The feed's "+" menu with the session live: the picked file is offered to the PC through the
     * session's transfer_signaling, and the PC's download of it shows in the feed as a send.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aFilePickedInTheFeedIsOfferedToThePc() throws Exception {
        inLiveSession((context, pc) -> {
            SettingsScreen feed = null;
            try {
                int offers = pc.request("main", "transfer_signaling.TransferSignaling.registerEventOnDownloadTrigger", Empty.getDefaultInstance());
                // Answered behind the subscription, on the service's thread: it is in place.
                reply(pc, "transfer_signaling.TransferSignaling.DeleteFiles", DeleteFilesRequest.getDefaultInstance());

                // The feed of an onboarded user, on an empty store (FeedPageTest's set-up).
                FeedStore.INSTANCE.getDao().deleteAll();
                ShareItemRepository items = FeedStore.INSTANCE.getRepository();
                items.clearCache();
                new OnboardingPreferences(context).markPreonboardingCompleted();
                new OnboardingPreferences(context).markOnboardingCompleted();
                SwUpdateObserver.INSTANCE.onUpdateState(null);
                EolState.INSTANCE.getVisibility().publish(false);
                shadowOf((Application) context).grantPermissions(new PermissionChecker(context).storagePermissions().toArray(new String[0]));
                Settings.Global.putFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
                ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
                SettingsScreen screen = feed = new SettingsScreen(main);
                screen.waitUntil(() -> screen.shows("btn_settings"));
                if (screen.shows("btn_dismiss")) {
                    screen.click("btn_dismiss");
                }
                File file = new File(context.getFilesDir(), "notes.txt");
                Files.write(file.toPath(), new byte[1234]);
                screen.click("btn_send");
                screen.click("btn_use_files");
                ShadowActivity activity = shadowOf(main.get());
                activity.receiveResult(activity.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

                CreateDownloadTrigger offer = CreateDownloadTrigger.parseFrom(next(pc, offers).getPayload());
                ShareItem sent = items.getItems2().get(0);
                assertEquals(String.valueOf(sent.getId()), offer.getItemId());
                CreateDownloadResponse download = CreateDownloadResponse.parseFrom(reply(pc, "transfer_signaling.TransferSignaling.CreateDownload",
                        CreateDownloadRequest.newBuilder().setItemId(offer.getItemId()).setMediaType(offer.getMediaType())
                                .setRequestType(RequestType.Feed).build()).getPayload());
                assertEquals("notes.txt", download.getFileName());
                assertEquals(1234, download.getSize());
                screen.waitUntil(() -> screen.shows("Sending 1"));
            } finally {
                if (feed != null) {
                    feed.close();
                }
            }
        });
    }
}
