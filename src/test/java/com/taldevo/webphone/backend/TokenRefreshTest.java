package com.taldevo.webphone.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.taldevo.webphone.backend.auth.AuthStateManager;
import com.taldevo.webphone.session.auth.AccessTokenAuthentication;
import com.taldevo.webrtc.signaling.AuthProvider;

import java.util.concurrent.CompletableFuture;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import net.openid.appauth.AuthorizationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {

    /** AccessTokenAuthentication (what every backend call and the signaling socket use) off the main thread. */
    private static CompletableFuture<AuthProvider.AuthResult> authenticate(Context context) throws Exception {
        CompletableFuture<AuthProvider.AuthResult> result = new CompletableFuture<>();
        new Thread(() -> {
            try {
                result.complete(BuildersKt.runBlocking(Dispatchers.getIO(),
                        (scope, c) -> new AccessTokenAuthentication(context).authenticate(c)));
            } catch (Throwable e) {
                result.completeExceptionally(e);
            }
        }).start();
        StandInSession.runMainUntil(result::isDone);
        return result;
    }

    @Test
    public void expiredAccessTokenIsRefreshed() throws Exception {
        Context context = StandInSession.appPointedAtStandIn();
        StandInSession.pair(context);
        AuthStateManager auth = AuthStateManager.getInstance(context);
        String oldToken = auth.getCurrent().getAccessToken();
        auth.getCurrent().setNeedsTokenRefresh(true);

        AuthProvider.AuthResult result = authenticate(context).get();

        assertNotEquals(oldToken, result.getTokenValue());
        assertEquals("Bearer " + result.getTokenValue(), result.getHeadersMap().get("Authorization"));
        assertEquals(auth.getAccountId(), result.getAccountIdValue());
    }

    @Test
    public void refreshRefusedWithInvalidGrantWipesTheTokensButKeepsTheConfiguration() throws Exception {
        Context context = StandInSession.appPointedAtStandIn();
        BackendStandIn server = StandInSession.standIn();
        StandInSession.pair(context);
        AuthStateManager auth = AuthStateManager.getInstance(context);
        server.forgetRefreshTokens();
        auth.getCurrent().setNeedsTokenRefresh(true);

        CompletableFuture<AuthProvider.AuthResult> result = authenticate(context);

        assertTrue(result.isCompletedExceptionally());
        try {
            result.get();
        } catch (java.util.concurrent.ExecutionException e) {
            assertEquals("invalid_grant", ((AuthorizationException) e.getCause()).error);
        }
        assertFalse(auth.getCurrent().isAuthorized());
        assertNotNull(auth.getCurrent().getAuthorizationServiceConfiguration());
    }
}
