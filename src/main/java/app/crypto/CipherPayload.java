package app.crypto;

import org.jetbrains.annotations.NotNull;

/**
 * One AES-GCM message: the initialisation vector, the authentication tag and the payload
 * (ciphertext, or plaintext before encryption).
 */
public final class CipherPayload<DataType> {
    @NotNull
    private final byte[] initVector;
    @NotNull
    private final byte[] authTag;
    @NotNull
    private final DataType payload;

    public CipherPayload(@NotNull byte[] initVector, @NotNull byte[] authTag, @NotNull DataType payload) {
        this.initVector = initVector;
        this.authTag = authTag;
        this.payload = payload;
    }

    @NotNull
    public byte[] getInitVector() {
        return initVector;
    }

    @NotNull
    public byte[] getAuthTag() {
        return authTag;
    }

    @NotNull
    public DataType getPayload() {
        return payload;
    }
}
