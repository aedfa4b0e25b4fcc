/*
 * Owns an optional AuthSession and forwards dispose and cancel to it, doing nothing when no
 * session is held.
 */
package com.taldevo.webphone.backend.auth;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class AuthSessionHolder {
    public static final int $stable = 8;
    @Nullable
    private AuthSession session;

    public AuthSessionHolder(@Nullable AuthSession authSession) {
        this.session = authSession;
    }

    /**
     * Drops the reference after disposing, so later calls to either method do nothing.
     */
    public final void disposeSession() {
        AuthSession authSession = this.session;
        if (authSession != null) {
            authSession.dispose();
        }
        this.session = null;
    }

    /**
     * Unlike disposeSession, keeps the session held.
     */
    public final void cancelSession() {
        AuthSession authSession = this.session;
        if (authSession != null) {
            authSession.cancelPending();
        }
    }
}
