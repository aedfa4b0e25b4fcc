/*
 * Keeps the AppAuth AuthState for the app. The state is read once from the ConfigProvider store
 * and cached in memory, and every update writes it back to the store before replacing the cache.
 * On first use, any state left in the older encrypted shared preferences is moved into the store
 * and the old copy is cleared; a migration flag then stops further checks. Token refreshes go
 * through performActionWithFreshToken, which persists any change the refresh made and wipes the
 * tokens on invalid_grant. Helpers decode the id token payload to expose its sub and sid claims.
 */
package com.taldevo.webphone.backend.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldevo.webphone.config.ConfigProvider;
import com.taldevo.webphone.utils.EncryptedPreferenceProvider;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.RegistrationResponse;
import net.openid.appauth.TokenResponse;

import org.json.JSONException;
import org.json.JSONObject;

import app.log.Logger2;

public class AuthStateManager {
    private static final String TAG = "AuthStateManager";

    private static final String PREFS_NAME = "AuthState";
    private static final String KEY_STATE = "state";

    /**
     * Legacy store, used only to read and clear state during migration.
     */
    private final SharedPreferences prefs;
    /**
     * Guards access to the legacy preferences only; the cache and the config store do not take it.
     */
    private final ReentrantLock lock;
    /**
     * In-memory copy, filled lazily by getAuthState and replaced by updateState; null until the
     * first read.
     */
    private final AtomicReference<AuthState> cachedState;
    private final ConfigProvider configManager;

    private AuthStateManager(Context context) {
        this.prefs = new EncryptedPreferenceProvider(context).getPreferences(PREFS_NAME, Collections.singletonList(KEY_STATE));
        this.lock = new ReentrantLock();
        this.cachedState = new AtomicReference<>();
        this.configManager = ConfigProvider.Companion.getInstance(context);
    }

    /**
     * One shared manager while it stays strongly reachable; a collected one is rebuilt on the next
     * call.
     */
    private static final AtomicReference<WeakReference<AuthStateManager>> instanceRef =
            new AtomicReference<>(new WeakReference<>(null));

    @AnyThread
    private void clearLegacyState() {
        lock.lock();
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove(KEY_STATE);
            // commit is synchronous, so its result tells whether the removal was written; a
            // failure is only logged.
            if (!editor.commit()) {
                Logger2.logWarn(TAG, "Failed to clear legacy state from shared prefs");
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * deserialize auth state
     * @param jsonString serialized auth state
     */
    @Nullable
    private AuthState deserializeState(String jsonString) {
        try {
            return AuthState.jsonDeserialize(jsonString);
        } catch (JSONException ex) {
            Logger2.logWarn(TAG, "Failed to deserialize auth state");
            return null;
        }
    }

    @AnyThread
    public static AuthStateManager getInstance(@NonNull Context context) {
        AtomicReference<WeakReference<AuthStateManager>> ref = instanceRef;
        AuthStateManager manager = ref.get().get();
        if (manager == null) {
            // Built from the application context rather than the caller's context.
            manager = new AuthStateManager(context.getApplicationContext());
            ref.set(new WeakReference<>(manager));
        }
        return manager;
    }

    @AnyThread
    private AuthState migrateLegacyState() {
        // Runs only while the migration flag is unset. An unreadable legacy entry returns null and
        // leaves both the entry and the flag in place, so the next readState tries again.
        if (prefs.contains(KEY_STATE)) {
            Logger2.logDebug(TAG, "legacy state exist");
            AuthState oldState = readLegacyState();
            if (oldState != null) {
                // if we found a legacy state in shared prefs: migrate it to the config manager AND clear it from shared prefs
                Logger2.logDebug(TAG, "clearing legacy state");
                // The old copy is removed before saving; saveStateToConfig also sets the migration
                // flag, so this path runs only once.
                clearLegacyState();
                Logger2.logDebug(TAG, "migrate legacy state");
                saveStateToConfig(oldState);
                Logger2.logDebug(TAG, "return legacy state");
                return oldState;
            }
        }
        return null;
    }

    /**
     * True only when the error string is exactly authorization_pending; null input gives false.
     */
    public static boolean isAuthorizationPending(AuthorizationException exception) {
        return exception != null
                && exception.error != null
                && exception.error.contentEquals("authorization_pending");
    }

    /**
     * The exception must be non-null. Without a cause it gives false; otherwise it compares code
     * and type with fixed values.
     */
    public static boolean isNetworkFailure(AuthorizationException exception) {
        if (exception.getCause() == null) {
            return false;
        }

        return exception.code == 9 && exception.type == 0;
    }

    private void onTokenRefreshed(
            AuthState oldState,
            String oldStateString,
            AuthState.AuthStateAction next,
            String accessToken,
            String idToken,
            AuthorizationException exception) {
        // invalid_grant replaces the state with an empty one that keeps only the service
        // configuration, so tokens and registration are dropped, and that empty state is
        // persisted.
        if (exception != null && exception.code == AuthorizationException.TokenRequestErrors.INVALID_GRANT.code) {
            Logger2.logError(TAG, "received invalid_grant while refreshing token, clearing auth state");
            AuthState newState = new AuthState(oldState.getAuthorizationServiceConfiguration());
            updateState(newState);
        } else {
            // persist the current state if it changed during the refresh
            AuthState currentState = getAuthState();
            // oldStateString was serialised before the refresh began, so any token change AppAuth
            // made on this same object shows up as a text difference, while an unchanged state
            // causes no write.
            if (!currentState.jsonSerializeString().contentEquals(oldStateString)) {
                Logger2.logDebug(TAG, "updating state after changed state");
                updateState(currentState);
            }
        }
        // The caller's action always runs last, after any state write, with the tokens or
        // exception as received.
        next.execute(accessToken, idToken, exception);
    }

    @AnyThread
    private AuthState readLegacyState() {
        lock.lock();
        try {
            String currentState;
            try {
                // An IllegalStateException on read is treated like a missing entry.
                currentState = prefs.getString(KEY_STATE, null);
                if (currentState == null) {
                    return null;
                }
            } catch (IllegalStateException ex) {
                Logger2.logWarn(TAG,"Failed to read legacy stored auth state - discarding");
                return null;
            }

            return deserializeState(currentState);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Reads the current state.
     */
    @NonNull
    @AnyThread
    private AuthState readState() {
        Logger2.logDebug(TAG, "read state");
        // Sources are tried in order: the config store first, then the legacy preferences while
        // the migration flag is unset, and finally a new empty AuthState, which is not persisted
        // until the next update. A stored string that fails to deserialise falls through to the
        // next source.
        String currentState = configManager.getAuthState();
        AuthState state;
        if (currentState != null) {
            state = deserializeState(currentState);
            if (null != state) {
                return state;
            }
        }
        //MIGRATION: in case the state is not yet migrated (first time code run, read it from the old repo and migrate)
        if (!configManager.isAuthStateMigration()) {
            state = migrateLegacyState();
            if (null != state) {
                return state;
            }
        }
        return new AuthState();
    }

    @AnyThread
    private void saveStateToConfig(@Nullable AuthState state) {
        // Any save marks migration done, so a state written through updateState also stops later
        // legacy checks.
        if (!configManager.isAuthStateMigration()) {
            configManager.setAuthStateMigration(true);
        }
        if (state == null) {
            configManager.setAuthState(null);
        } else {
            configManager.setAuthState(state.jsonSerializeString());

        }
    }

    /**
     * Returns the sub claim of the decoded id token payload, or null when the state is not
     * authorized, when the payload does not decode, or when sub is absent.
     */
    public String getUserId() {
        AuthState stateManager = getAuthState();
        if (stateManager == null || !stateManager.isAuthorized()) {
            //must have it before we can read the user id
            return null;
        }
        String idToken = stateManager.getIdToken();
        JSONObject jTokenInfo = JwtDecoder.decodePayload(idToken);
        //sub attribute is the user id
        return jTokenInfo == null ? null : jTokenInfo.optString("sub", null);
    }

    /**
     * Same steps as getUserId, but reads the sid claim.
     */
    public String getSessionId() {
        AuthStateManager authStateManager = this;
        AuthState state = authStateManager.getAuthState();
        if (state == null || !state.isAuthorized()) {
            //must have it before we can read the session id
            return null;
        }
        String idToken = state.getIdToken();
        JSONObject payload = JwtDecoder.decodePayload(idToken);
        return payload == null ? null : payload.optString("sid", null);
    }

    /**
     * Returns the current {@link AuthState}.
     */
    @NonNull
    @AnyThread
    public AuthState getAuthState() {
        if (cachedState.get() != null) {
            return cachedState.get();
        }

        AuthState state = readState();
        // compareAndSet makes concurrent first readers agree on one instance: a caller that loses
        // discards its own read and returns the winner's.
        if (cachedState.compareAndSet(null, state)) {
            return state;
        } else {
            return cachedState.get();
        }
    }

    /**
     * Runs the given action with fresh tokens of the current {@link AuthState}.
     */
    public void performActionWithFreshToken(
            @NonNull AuthorizationService service,
            @NonNull AuthState.AuthStateAction action) {
        AuthState currentState = getAuthState();
        // Snapshot taken before the refresh, so onTokenRefreshed can tell whether the refresh
        // changed the state.
        String oldState = currentState.jsonSerializeString();
        currentState.performActionWithFreshTokens(
                service,
                (accessToken, idToken, exception) ->
                        onTokenRefreshed(currentState, oldState, action, accessToken, idToken, exception));
    }

    @NonNull
    @AnyThread
    public AuthState updateState(@NonNull AuthState state) {
        // Persists first, then publishes to the cache; the same object is returned so callers can
        // chain.
        saveStateToConfig(state);
        cachedState.set(state);
        return state;
    }

    /**
     * Updates the current authorization state based on an auth response.
     */
    @NonNull
    @AnyThread
    public AuthState updateFromAuthorization(
            @Nullable TokenResponse response,
            @Nullable AuthorizationException ex) {
        AuthStateManager authStateManager = this;
        // A pending device authorization and a missing response both leave the state as it is,
        // without a write.
        if (isAuthorizationPending(ex)) {
            return authStateManager.getAuthState();
        }

        if (response == null) {
            return authStateManager.getAuthState();
        }

        // An authorization response, built from the token response's client id, the fixed value
        // "anon" and an empty redirect, is applied before the token response itself, so the state
        // holds an authorization response alongside the tokens.
        AuthorizationRequest.Builder requestBuilder = new AuthorizationRequest.Builder(authStateManager.getAuthState().getAuthorizationServiceConfiguration(), response.request.clientId, "anon", Uri.EMPTY);
        AuthorizationResponse.Builder responseBuilder = new AuthorizationResponse.Builder(requestBuilder.build());
        AuthState currentState = authStateManager.getAuthState();
        currentState.update(responseBuilder.build(), ex);
        currentState.update(response, ex);
        return authStateManager.updateState(currentState);
    }

    /**
     * Updates the current authorization state based on a token response.
     */
    @NonNull
    @AnyThread
    public AuthState updateFromTokenResponse(
            @Nullable AuthorizationResponse response,
            @Nullable AuthorizationException ex) {
        AuthState state = getAuthState();
        state.update(response, ex);
        return updateState(state);
    }

    /**
     * Updates the current authorization state based on a registration response.
     */
    @NonNull
    @AnyThread
    public AuthState updateFromRegistration(
            RegistrationResponse response,
            AuthorizationException ex) {
        AuthState state = getAuthState();
        // A registration error returns the current state unchanged and unsaved; otherwise the
        // registration is applied and persisted.
        if (ex != null) {
            return state;
        }

        state.update(response);
        return updateState(state);
    }

    /**
     * updates the current state based on a refresh token response
     */
    @NonNull
    @AnyThread
    public AuthState updateFromTokenRefresh(
            @Nullable TokenResponse tokenRefreshResonse,
            @Nullable AuthorizationException ex) {
        AuthState state = getAuthState();
        // The exception goes to AppAuth together with the response, and the result is persisted
        // either way.
        state.update(tokenRefreshResonse, ex);
        return updateState(state);
    }

    /**
     * The current auth state (same as {@link #getAuthState()}).
     */
    @NonNull
    public AuthState getCurrent() {
        return getAuthState();
    }

    /**
     * The id_token's session id (sid), or "" before authorization.
     */
    @NonNull
    public String getClientId() {
        String sessionId = getSessionId();
        return sessionId == null ? "" : sessionId;
    }

    /**
     * The id_token's subject (sub), which is the paired account id, or "" before authorization.
     */
    @NonNull
    public String getAccountId() {
        String userId = getUserId();
        return userId == null ? "" : userId;
    }
}
