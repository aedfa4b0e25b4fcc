package com.taldevo.webphone.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.taldevo.webphone.app.mde.connect.pair.PairingHandler;

import auth.model.AuthorizationError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class PairByCodeTest {

    private static StandInSession.ScreenResult typeCode(Context context, String code) throws Exception {
        StandInSession.ScreenResult screen = new StandInSession.ScreenResult();
        StandInSession.pairingHandler(context).navigateTo(code, screen);
        StandInSession.runMainUntil(() -> screen.result != null);
        return screen;
    }

    @Test
    public void tabletCodeIsRefusedOnAPhone() throws Exception {
        Context context = StandInSession.appPointedAtStandIn();
        BackendStandIn server = StandInSession.standIn();
        int deviceAuthorizations = server.hits("/idp/device");

        StandInSession.ScreenResult screen = typeCode(context, server.issuePcCode("tablet"));

        assertEquals(PairingHandler.RESULT_FAILURE, (int) screen.result);
        assertEquals(AuthorizationError.NotTablet.INSTANCE.toString(), screen.extras.get(PairingHandler.ERROR_NAME_EXTRA));
        assertEquals(deviceAuthorizations, server.hits("/idp/device"));
    }

    @Test
    public void codeThePcNoLongerHoldsFailsBeforeAnythingIsRegistered() throws Exception {
        Context context = StandInSession.appPointedAtStandIn();
        BackendStandIn server = StandInSession.standIn();
        int registered = server.registeredDeviceCount();

        // Past the policy check, the pairing grant itself is refused.
        StandInSession.Outcome outcome = new StandInSession.Outcome();
        StandInSession.codeHandler(context).startPairing("ZZZZ2222", outcome);
        StandInSession.runMainUntil(outcome::done);

        assertEquals(AuthorizationError.InvalidResponse.INSTANCE, outcome.failure);
        assertNull(outcome.shownCode);
        assertEquals(registered, server.registeredDeviceCount());
    }
}
