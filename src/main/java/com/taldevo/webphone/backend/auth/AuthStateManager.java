package com.taldevo.webphone.backend.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldevo.webphone.config.ConfigProvider;
import com.taldevo.webphone.utils.EncryptedPreferenceProvider;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import net.openid.appauth.C_2;
import net.openid.appauth.G_2;
import net.openid.appauth.d_2;
import net.openid.appauth.e_2;
import net.openid.appauth.i_2;
import net.openid.appauth.j_2;
import net.openid.appauth.k_2;

import org.json.JSONException;
import org.json.JSONObject;

import app.log.Logger2;

public class AuthStateManager {
    private static final String TAG = "AuthStateManager";

    private static final String PREFS_NAME = "AuthState";
    private static final String KEY_STATE = "state";

    private final SharedPreferences prefs;
    private final ReentrantLock lock;
    private final AtomicReference<d_2> cachedState;
    private final ConfigProvider configManager;

    private AuthStateManager(Context context) {
        this.prefs = new EncryptedPreferenceProvider(context).getPreferences(PREFS_NAME, Collections.singletonList(KEY_STATE));
        this.lock = new ReentrantLock();
        this.cachedState = new AtomicReference<>();
        this.configManager = ConfigProvider.Companion.getInstance(context);
    }

    private static final AtomicReference<WeakReference<AuthStateManager>> instanceRef =
            new AtomicReference<>(new WeakReference<>(null));

    @androidx.annotation.d_2
    private void clearLegacyState() {
        lock.lock();
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove(KEY_STATE);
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
    private d_2 deserializeState(String jsonString) {
        try {
            return d_2.A(jsonString);
        } catch (JSONException ex) {
            Logger2.logWarn(TAG, "Failed to deserialize auth state");
            return null;
        }
    }

    @androidx.annotation.d_2
    public static AuthStateManager getInstance(@NonNull Context context) {
        AtomicReference<WeakReference<AuthStateManager>> ref = instanceRef;
        AuthStateManager manager = ref.get().get();
        if (manager == null) {
            manager = new AuthStateManager(context.getApplicationContext());
            ref.set(new WeakReference<>(manager));
        }
        return manager;
    }

    @androidx.annotation.d_2
    private d_2 migrateLegacyState() {
        if (prefs.contains(KEY_STATE)) {
            Logger2.logDebug(TAG, "legacy state exist");
            d_2 oldState = readLegacyState();
            if (oldState != null) {
                // if we found a legacy state in shared prefs: migrate it to the config manager AND clear it from shared prefs
                Logger2.logDebug(TAG, "clearing legacy state");
                clearLegacyState();
                Logger2.logDebug(TAG, "migrate legacy state");
                saveStateToConfig(oldState);
                Logger2.logDebug(TAG, "return legacy state");
                return oldState;
            }
        }
        return null;
    }

    public static boolean isAuthorizationPending(e_2 exception) {
        return exception != null
                && exception.c != null
                && exception.c.contentEquals("authorization_pending");
    }

    public static boolean isNetworkFailure(e_2 exception) {
        if (exception.getCause() == null) {
            return false;
        }

        return exception.b == 9 && exception.a == 0;
    }

    private void onTokenRefreshed(
            d_2 oldState,
            String oldStateString,
            d_2.b_2 next,
            String accessToken,
            String idToken,
            e_2 exception) {
        if (exception != null && exception.b == e_2.d_2.c.b) {
            Logger2.logError(TAG, "received invalid_grant while refreshing token, clearing auth state");
            d_2 newState = new d_2(oldState.j());
            updateState(newState);
        } else {
            // persist the current state if it changed during the refresh
            d_2 currentState = getAuthState();
            if (!currentState.D().contentEquals(oldStateString)) {
                Logger2.logDebug(TAG, "updating state after changed state");
                updateState(currentState);
            }
        }
        next.a(accessToken, idToken, exception);
    }

    @androidx.annotation.d_2
    private d_2 readLegacyState() {
        lock.lock();
        try {
            String currentState;
            try {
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
    @androidx.annotation.d_2
    private d_2 readState() {
        Logger2.logDebug(TAG, "read state");
        String currentState = configManager.getAuthState();
        d_2 state;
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
        return new d_2();
    }

    @androidx.annotation.d_2
    private void saveStateToConfig(@Nullable d_2 state) {
        if (!configManager.isAuthStateMigration()) {
            configManager.setAuthStateFlag(true);
        }
        if (state == null) {
            configManager.setAuthState(null);
        } else {
            configManager.setAuthState(state.D());

        }
    }

    public String getUserId() {
        d_2 stateManager = getAuthState();
        if (stateManager == null || !stateManager.z()) {
            //must have it before we can read the user id
            return null;
        }
        String idToken = stateManager.g();
        JSONObject jTokenInfo = JwtDecoder.decodePayload(idToken);
        //sub attribute is the user id
        return jTokenInfo == null ? null : jTokenInfo.optString("sub", null);
    }

    public String getSessionId() {
        AuthStateManager authStateManager = this;
        d_2 state = authStateManager.getAuthState();
        if (state == null || !state.z()) {
            //must have it before we can read the session id
            return null;
        }
        String idToken = state.g();
        JSONObject payload = JwtDecoder.decodePayload(idToken);
        return payload == null ? null : payload.optString("sid", null);
    }

    /**
     * Returns the current {@link d_2}.
     */
    @NonNull
    @androidx.annotation.d_2
    public d_2 getAuthState() {
        if (cachedState.get() != null) {
            return cachedState.get();
        }

        d_2 state = readState();
        if (cachedState.compareAndSet(null, state)) {
            return state;
        } else {
            return cachedState.get();
        }
    }

    /**
     * Runs the given action with fresh tokens of the current {@link d_2}.
     */
    public void performActionWithFreshToken(
            @NonNull k_2 service,
            @NonNull d_2.b_2 action) {
        d_2 currentState = getAuthState();
        String oldState = currentState.D();
        currentState.F(
                service,
                (accessToken, idToken, exception) ->
                        onTokenRefreshed(currentState, oldState, action, accessToken, idToken, exception));
    }

    @NonNull
    @androidx.annotation.d_2
    public d_2 updateState(@NonNull d_2 state) {
        saveStateToConfig(state);
        cachedState.set(state);
        return state;
    }

    /**
     * Updates the current authorization state based on an auth response.
     */
    @NonNull
    @androidx.annotation.d_2
    public d_2 updateFromAuthorization(
            @Nullable G_2 response,
            @Nullable e_2 ex) {
        AuthStateManager authStateManager = this;
        if (isAuthorizationPending(ex)) {
            return authStateManager.getAuthState();
        }

        if (response == null) {
            return authStateManager.getAuthState();
        }

        i_2.b_2 requestBuilder = new i_2.b_2(cachedState.get().j(), response.a.c, "anon", Uri.EMPTY);
        j_2.b_2 responseBuilder = new j_2.b_2(requestBuilder.a());
        d_2 currentState = authStateManager.getAuthState();
        currentState.K(responseBuilder.a(), ex);
        currentState.M(response, ex);
        return authStateManager.updateState(currentState);
    }

    /**
     * Updates the current authorization state based on a token response.
     */
    @NonNull
    @androidx.annotation.d_2
    public d_2 updateFromTokenResponse(
            @Nullable j_2 response,
            @Nullable e_2 ex) {
        d_2 state = getAuthState();
        state.K(response, ex);
        return updateState(state);
    }

    /**
     * Updates the current authorization state based on a registration response.
     */
    @NonNull
    @androidx.annotation.d_2
    public d_2 updateFromRegistration(
            C_2 response,
            e_2 ex) {
        d_2 state = getAuthState();
        if (ex != null) {
            return state;
        }

        state.L(response);
        return updateState(state);
    }

    /**
     * updates the current state based on a refresh token response
     */
    @NonNull
    @androidx.annotation.d_2
    public d_2 updateFromTokenRefresh(
            @Nullable G_2 tokenRefreshResonse,
            @Nullable e_2 ex) {
        d_2 state = getAuthState();
        state.M(tokenRefreshResonse, ex);
        return updateState(state);
    }
}
