package app.crypto;

import java.security.Key;

import app.annotations.NotNull;

/**
 * Key access for the cipher; both getters must return a non-null Key.
 */
public interface KeyHandle {
    @NotNull
    Key get();

    @NotNull
    Key getSecretKey();

    void delete();
}
