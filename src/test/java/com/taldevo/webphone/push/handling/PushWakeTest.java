package com.taldevo.webphone.push.handling;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.taldevo.webphone.session.WebRTCSessionService;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.push.FcmStandIn;
import standin.push.PushyStandIn;

/**
 * A push wakes the phone: delivered by the providers' stand-ins to the manifest's FCM service and
 * Pushy receiver, an invite or remoteConnectStart starts the session service's connect.
 */
@RunWith(RobolectricTestRunner.class)
public class PushWakeTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /** The connect commands sent to the session service since the last call. */
    private int connects() {
        shadowOf(Looper.getMainLooper()).idle();
        int count = 0;
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (started.getComponent() != null
                    && WebRTCSessionService.class.getName().equals(started.getComponent().getClassName())
                    && WebRTCSessionService.ACTION_CONNECT.equals(started.getAction())) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void anFcmInviteStartsTheSessionServicesConnect() {
        WebPhoneFirebaseMessagingService service =
                Robolectric.buildService(WebPhoneFirebaseMessagingService.class).create().get();

        FcmStandIn.deliver(service, Map.of("type", "invite"));

        assertEquals(1, connects());
    }

    @Test
    public void aPushyRemoteConnectStartConnectsOnlyWithItsRoomAndSession() throws Exception {
        PushyStandIn.deliver(app, Map.of("type", "remoteConnectStart", "roomId", "", "sessionId", "s-1"));
        PushyStandIn.deliver(app, Map.of("type", "remoteConnectStart", "sessionId", "s-1"));
        PushyStandIn.deliver(app, Map.of("type", "remoteConnectInvite"));
        assertEquals(0, connects());

        PushyStandIn.deliver(app, Map.of("type", "remoteConnectStart", "roomId", "room-1", "sessionId", "s-1"));
        assertEquals(1, connects());
    }
}
