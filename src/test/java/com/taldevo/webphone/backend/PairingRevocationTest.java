package com.taldevo.webphone.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.backend.api.ApiError;
import app.backend.api.PublishNotificationRequest;
import app.backend.api.VerifyDeviceResponse2;

import com.taldevo.utils.Task2;
import com.taldevo.webphone.backend.auth.AuthStateManager;
import com.taldevo.webphone.backend.backend.BackendApi2;
import com.taldevo.webphone.backend.backend.BackendFactory;
import com.taldevo.webphone.services.notifications.logic.PublishErrorHandler;
import com.taldevo.webphone.services.pairing.PairingConfigImpl;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class PairingRevocationTest {

    @Test
    public void verifyTurnsFalseOnceThePcRemovedThePhone() throws Exception {
        Context context = StandInSession.appPointedAtStandIn();
        BackendStandIn server = StandInSession.standIn();
        StandInSession.pair(context);
        BackendApi2 backend = BackendFactory.instance.createBackend(context);

        // PairingStatus asks fetchSubscription (POST v1/device/verify).
        Result<?, ?> before = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> backend.fetchSubscription(c));
        server.revoke(AuthStateManager.getInstance(context).getClientId());
        Result<?, ?> after = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> backend.fetchSubscription(c));

        assertTrue(((VerifyDeviceResponse2) ((Result.Success<?>) before).getData()).getSuccess());
        assertFalse(((VerifyDeviceResponse2) ((Result.Success<?>) after).getData()).getSuccess());
    }

    @Test
    public void publishAnsweredGoneUnpairs() throws Exception {
        Context context = StandInSession.appPointedAtStandIn();
        BackendStandIn server = StandInSession.standIn();
        PairingConfigImpl pairing = new PairingConfigImpl();
        pairing.setHubToken(StandInSession.pair(context));
        server.revoke(AuthStateManager.getInstance(context).getClientId());
        BackendApi2 backend = BackendFactory.instance.createBackend(context);

        Result<?, ?> published = BuildersKt.runBlocking(Dispatchers.getIO(),
                (scope, c) -> backend.updateSettings(new PublishNotificationRequest("n1", "t", "m", null, "x", null, null, 1L, null), c));
        ApiError error = (ApiError) ((Result.Failure<?>) published).getError();
        // The unpair step that SessionCleanupTask performs on the pairing config.
        Task2<Boolean> unpair = () -> {
            pairing.clearPairing();
            return true;
        };

        assertEquals(ApiError.HttpError.Gone.INSTANCE, error);
        assertTrue(new PublishErrorHandler(unpair).handleApiError(error));
        assertFalse(pairing.isPairingEstablished());
    }
}
