package app.crypto;

import java.security.Key;

import org.jetbrains.annotations.NotNull;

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
