package com.taldevo.webphone.backend;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.taldevo.webphone.backend.auth.AuthStateManager;
import com.taldevo.webphone.session.GetIceServers;
import com.taldevo.webphone.session.IceServerProviderWithCache;
import com.taldevo.webphone.session.IceServerStorage;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.webrtc.PeerConnection;

import standin.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class IceServersTest {
    private static final String PATH = "/v1/device/getDeviceIceServers";

    private static List<PeerConnection.IceServer> iceServers(Context context) throws Exception {
        // As the app start and Signaling.warmupWebrtc get them.
        IceServerProviderWithCache provider =
                IceServerProviderWithCache.Companion.getInstance(IceServerStorage.INSTANCE, new GetIceServers(context));
        return BuildersKt.<List<PeerConnection.IceServer>>runBlocking(Dispatchers.getIO(),
                (scope, continuation) -> provider.getIceServers((kotlin.coroutines.Continuation) continuation));
    }

    @Test
    public void fetchesIceServersOnceAndServesThemFromTheCache() throws Exception {
        Context context = StandInSession.appPointedAtStandIn();
        BackendStandIn server = StandInSession.standIn();
        StandInSession.pair(context);
        server.setIceServersTtlMs(TimeUnit.HOURS.toMillis(12));
        int before = server.hits(PATH);

        List<PeerConnection.IceServer> servers = iceServers(context);
        List<PeerConnection.IceServer> again = iceServers(context);

        assertEquals(before + 1, server.hits(PATH));
        assertEquals(2, servers.size());
        assertEquals("stun:127.0.0.1:3478", servers.get(0).urls.get(0));
        AuthStateManager auth = AuthStateManager.getInstance(context);
        assertEquals(auth.getAccountId() + ":" + auth.getClientId(), servers.get(1).username);
        assertEquals(servers.get(1).password, again.get(1).password);
    }

    @Test
    public void serversExpiringWithinAnHourAreFetchedAgain() throws Exception {
        Context context = StandInSession.appPointedAtStandIn();
        BackendStandIn server = StandInSession.standIn();
        StandInSession.pair(context);
        server.setIceServersTtlMs(TimeUnit.MINUTES.toMillis(50));
        int before = server.hits(PATH);

        iceServers(context);
        List<PeerConnection.IceServer> servers = iceServers(context);

        assertEquals(before + 2, server.hits(PATH));
        assertEquals(2, servers.size());
    }
}
