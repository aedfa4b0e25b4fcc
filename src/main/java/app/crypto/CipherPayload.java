package app.crypto;

import org.jetbrains.annotations.NotNull;

/**
 * One encrypted value: the IV, the GCM authentication tag and the cipher text (or its encoding).
 */
public final class CipherPayload<DataType> {
    @NotNull
    private final byte[] initVector;
    @NotNull
    private final byte[] authTag;
    private final DataType payload;

    public CipherPayload(@NotNull byte[] initVector, @NotNull byte[] authTag, DataType payload) {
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

    public DataType getPayload() {
        return payload;
    }
}
