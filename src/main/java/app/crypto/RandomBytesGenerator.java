package app.crypto;

import java.security.SecureRandom;

import org.jetbrains.annotations.NotNull;

public final class RandomBytesGenerator {
    @NotNull
    public final byte[] nextRandomBytes(int size) {
        // A negative size throws NegativeArraySizeException; zero returns an empty array.
        byte[] randomBytes = new byte[size];
        SecureRandom random = new SecureRandom();
        random.nextBytes(randomBytes);
        return randomBytes;
    }
}
