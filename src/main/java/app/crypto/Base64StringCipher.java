package app.crypto;

import android.util.Base64;

import org.jetbrains.annotations.NotNull;

import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Strings through the AES-GCM cipher: UTF-8 text in, the cipher text as Base64 (no wrap) out.
 */
public final class Base64StringCipher implements CipherOperation<String> {
    @NotNull
    private final CipherOperation<byte[]> cipher;

    public Base64StringCipher(@NotNull CipherOperation<byte[]> cipher) {
        this.cipher = cipher;
    }

    @NotNull
    @Override
    public CipherPayload<String> wrap(String plain) {
        CipherPayload<byte[]> sealed = cipher.wrap(plain.getBytes(StandardCharsets.UTF_8));
        return new CipherPayload<>(sealed.getInitVector(), sealed.getAuthTag(),
                Base64.encodeToString(sealed.getPayload(), Base64.NO_WRAP));
    }

    @Override
    public String apply(@NotNull CipherPayload<String> payload) throws NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] data = Base64.decode(payload.getPayload(), Base64.NO_WRAP);
        return new String(cipher.apply(new CipherPayload<>(payload.getInitVector(),
                payload.getAuthTag(), data)), StandardCharsets.UTF_8);
    }
}
