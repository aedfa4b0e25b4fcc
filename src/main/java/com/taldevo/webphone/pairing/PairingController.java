/*
 * Runs pairing with a code in a reported mode. The nested callback has four outcome methods:
 * refresh token, error text, authorization error and cancellation.
 */
package com.taldevo.webphone.pairing;

import auth.model.AuthorizationError;

import org.jetbrains.annotations.NotNull;

public interface PairingController {

    @NotNull PairingMode getMode();

    void dispose();

    void startPairing(@NotNull String code, @NotNull PairingCallback callback);

    interface PairingCallback {
        void onSuccess(@NotNull String refreshToken);

        void onError(@NotNull String error);

        void onFailure(@NotNull AuthorizationError error);

        void onCancel();
    }
}
