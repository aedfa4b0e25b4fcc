package com.taldevo.webphone.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import RPC.Rpc;

import app.listener.ConnectionListener;
import app.listener.MessageListener;
import app.url.UrlProviderFactory;

import com.taldevo.proto.rpc.services.session.HandshakeRequest;
import com.taldevo.proto.rpc.services.session.HandshakeResponse;
import com.taldevo.proto.rpc.services.session.ProtocolVersion;
import com.taldevo.webphone.backend.auth.AuthStateManager;
import com.taldevo.webphone.rpc.RpcServersCallback;
import com.taldevo.webphone.services.HandshakeSessionService;
import com.taldevo.webphone.services.pairing.PairingConfigImpl;
import com.taldevo.webphone.services.session.ServerChannel;
import com.taldevo.webphone.session.DataChannelsLifecycle;
import com.taldevo.webphone.session.InitiatorSignalingControllerFactory;
import com.taldevo.webrtc.CallContext;
import com.taldevo.webrtc.controller.CallConfigs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.webrtc.EglBase;

import standin.session.PcPeerStandIn;
import standin.session.SignalingStandIn;

/**
 * The connect job against the stand-ins: a paired phone's CallContext, joined as
 * WebRTCSessionService joins it (InitiatorSignalingControllerFactory, DataChannelsLifecycle), meets
 * the PC stand-in in the signaling room, makes the offer, opens the three data channels and answers
 * the PC's RPC handshake on the main channel; the PC leaving ends the session. RpcSessionManager is
 * not in the build yet, so the servers callback registers the handshake service on the primary
 * server as its doStart does.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionConnectTest {

    private static final class Listeners implements MessageListener, ConnectionListener {
        final List<String> seen = Collections.synchronizedList(new ArrayList<>());

        @Override public void onStart() { seen.add("start"); }
        @Override public void onEvent(String local, String remote) { }
        @Override public void onStop() { seen.add("stop"); }
        @Override public void onError(String error) { seen.add("error"); }
        @Override public void onReset() { }
        @Override public void onConnect() { seen.add("connect"); }
        @Override public void onTopicReceived(String code) { }
        @Override public void onDisconnect() { seen.add("disconnect"); }
        @Override public void onFailure(String code) { }
    }

    private final HandlerThread rpcThread = new HandlerThread("MainRpcSessionManager");
    private RpcServersCallback servers;

    @After
    public void tearDown() {
        rpcThread.quitSafely();
    }

    /** CallContext as WebRTCSessionService builds it, its servers answering the handshake. */
    private CallContext callContext(Context context, Listeners listeners) {
        rpcThread.start();
        servers = (map, done) -> {
            map.get(ServerChannel.Primary).registerService(new HandshakeSessionService(
                    (request, callback) -> callback.onResponse(HandshakeResponse.newBuilder()
                            .setVersion(request.getVersion()).setOsName("Android").build()),
                    rpcThread.getLooper()));
            done.onResult(CallContext.StopResult.Ok);
        };
        return new CallContext(context, new InitiatorSignalingControllerFactory(context),
                CallConfigs.flagConfig(false, false), true, false, true, listeners, listeners,
                () -> listeners.seen.add("connected-callback"), result -> { }, Looper.getMainLooper());
    }

    @Test
    public void anUnpairedPhoneEndsTheSessionWithoutJoiningARoom() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        new PairingConfigImpl().setHubToken(null);
        Listeners listeners = new Listeners();
        CallContext call = callContext(context, listeners);
        List<CallContext.ConnectionState> states = Collections.synchronizedList(new ArrayList<>());
        call.addStateListener(states::add);

        call.startSession(new DataChannelsLifecycle(servers), EglBase.create());
        StandInSession.runMainUntil(() -> call.getState() == CallContext.ConnectionState.DISCONNECTED);

        assertEquals(Arrays.asList(CallContext.ConnectionState.CONNECTING,
                CallContext.ConnectionState.DISCONNECTING, CallContext.ConnectionState.DISCONNECTED), states);
        assertEquals(Arrays.asList("start", "stop", "disconnect"), listeners.seen);
    }

    @Test
    public void connectsThroughSignalingOpensTheChannelsAndSeesThePcLeave() throws Exception {
        Context context = StandInSession.appPointedAtStandIn();
        // The connect screen (ConnectViewModel, not in the build yet) stores the pairing's sid.
        new PairingConfigImpl().setHubToken(StandInSession.pair(context));
        String accountId = AuthStateManager.getInstance(context).getAccountId();
        SignalingStandIn signaling = new SignalingStandIn().start();
        signaling.addAccount(accountId);
        new UrlProviderFactory().create(context).setSignalingUrl(signaling.signalingUrl());
        PcPeerStandIn pc = new PcPeerStandIn(signaling.signalingUrl(), accountId,
                new PairingConfigImpl().getPairedClientId()).start();

        Listeners listeners = new Listeners();
        CallContext call = callContext(context, listeners);
        List<CallContext.ConnectionState> states = Collections.synchronizedList(new ArrayList<>());
        call.addStateListener(states::add);
        try {
            call.startSession(new DataChannelsLifecycle(servers), EglBase.create());
            StandInSession.runMainUntil(() -> call.getState() == CallContext.ConnectionState.CONNECTED);
            assertTrue(pc.awaitChannels(10, TimeUnit.SECONDS));
            List<String> protocols = pc.channelProtocols();
            Collections.sort(protocols);
            assertEquals(Arrays.asList("low_latency", "main", "secondary"), protocols);
            assertEquals("offer", pc.signalTypes().get(0));

            ProtocolVersion version = ProtocolVersion.newBuilder().setMajor(2).setMinor(14).setFlavor("lisbon").build();
            int seq = pc.request("main", "session.Session.handshake",
                    HandshakeRequest.newBuilder().setVersion(version).build());
            Rpc.Response reply = pc.response(seq, 10, TimeUnit.SECONDS);
            assertTrue(reply.getOk());
            assertEquals("Android", HandshakeResponse.parseFrom(reply.getPayload()).getOsName());

            pc.leave();
            StandInSession.runMainUntil(() -> call.getState() == CallContext.ConnectionState.DISCONNECTED);
            assertEquals(Arrays.asList(CallContext.ConnectionState.CONNECTING, CallContext.ConnectionState.CONNECTED,
                    CallContext.ConnectionState.DISCONNECTING, CallContext.ConnectionState.DISCONNECTED), states);
            assertEquals(Arrays.asList("start", "connect", "connected-callback", "stop", "disconnect"), listeners.seen);
        } finally {
            pc.close();
            signaling.close();
        }
    }
}
