package com.taldevo.webphone.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.taldevo.webphone.backend.auth.AuthStateManager;
import com.taldevo.webphone.backend.policy.PolicyEnforcer;
import com.taldevo.webphone.services.pairing.PairingConfigImpl;

import auth.model.AuthorizationError;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class PairByCodeTest {

    private static PolicyEnforcer.VerifyResult checkPolicy(Context context, String typedCode) throws Exception {
        // PairingHandler strips the dash (DashStrippingExtractor) before the policy check.
        String code = new app.pairing.DashStrippingExtractor().transform(typedCode);
        return BuildersKt.runBlocking(Dispatchers.getIO(),
                (scope, continuation) -> StandInSession.policyEnforcer(context).verifyDeviceType(code, continuation));
    }

    @Test
    public void pairsByTypedCodeRegistersAndStoresThePairing() throws Exception {
        Context context = StandInSession.appPointedAtStandIn();
        BackendStandIn server = StandInSession.standIn();
        String pcCode = server.issuePcCode("phone");

        PolicyEnforcer.VerifyResult policy = checkPolicy(context, pcCode);
        assertTrue(policy instanceof PolicyEnforcer.VerifyResult.Allowed);
        assertEquals("phone", policy.getRole());

        StandInSession.Outcome outcome = new StandInSession.Outcome();
        StandInSession.codeHandler(context).startPairing(pcCode.replace("-", ""), outcome);
        StandInSession.runMainUntil(outcome::done);

        assertNull(outcome.failure);
        assertEquals(server.ownerSidOfPcCode(pcCode), outcome.sid);
        assertEquals(8, outcome.shownCode.length());
        AuthStateManager auth = AuthStateManager.getInstance(context);
        assertEquals(server.accountOfPcCode(pcCode), auth.getAccountId());
        JSONObject device = server.registeredDevice(auth.getClientId());
        assertNotNull(device);
        assertEquals("Android", device.getString("os"));
        assertTrue(new JSONObject(device.getString("extraInfo")).getBoolean("telephony"));

        // What the connect screen does with the result (ConnectViewModel.handleScanResult).
        PairingConfigImpl pairing = new PairingConfigImpl();
        pairing.setHubToken(outcome.sid);
        pairing.setPairingKey(policy.getRole());
        assertTrue(pairing.isPairingEstablished());
        assertEquals(outcome.sid, pairing.getPairedClientId());
    }

    @Test
    public void tabletCodeIsRefusedOnAPhone() throws Exception {
        Context context = StandInSession.appPointedAtStandIn();
        BackendStandIn server = StandInSession.standIn();
        int deviceAuthorizations = server.hits("/idp/device");

        PolicyEnforcer.VerifyResult policy = checkPolicy(context, server.issuePcCode("tablet"));

        assertTrue(policy instanceof PolicyEnforcer.VerifyResult.Denied);
        assertEquals("tablet", policy.getRole());
        assertEquals(deviceAuthorizations, server.hits("/idp/device"));
    }

    @Test
    public void unknownCodeFailsBeforeAnythingIsRegistered() throws Exception {
        Context context = StandInSession.appPointedAtStandIn();
        BackendStandIn server = StandInSession.standIn();
        int registered = server.registeredDeviceCount();

        StandInSession.Outcome outcome = new StandInSession.Outcome();
        StandInSession.codeHandler(context).startPairing("ZZZZ2222", outcome);
        StandInSession.runMainUntil(outcome::done);

        assertEquals(AuthorizationError.InvalidResponse.INSTANCE, outcome.failure);
        assertNull(outcome.shownCode);
        assertEquals(registered, server.registeredDeviceCount());
    }
}
