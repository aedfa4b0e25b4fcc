package app.crypto;

import org.jetbrains.annotations.NotNull;

/**
 * Every call builds new, unshared instances; nothing is cached between calls.
 */
public final class CryptoFactory {
    @NotNull
    public final AesGcmCipher createCipherSet() {
        return new AesGcmCipher(new KeyStoreKeygen(), new RandomBytesGenerator());
    }

    @NotNull
    public final Base64StringCipher createKeyManager() {
        // Wraps a freshly created cipher set, not one returned to an earlier createCipherSet
        // caller.
        return new Base64StringCipher(this.createCipherSet());
    }
}
