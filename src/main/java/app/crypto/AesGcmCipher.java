package app.crypto;

import org.jetbrains.annotations.NotNull;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;

/**
 * AES-GCM with the key of the KeyHandle: a new 12-byte IV for each value, a 16-byte tag kept apart
 * from the cipher text.
 */
public final class AesGcmCipher implements CipherOperation<byte[]> {
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_SIZE = 12;
    private static final int TAG_SIZE = 16;

    @NotNull
    private final KeyHandle keyHandle;
    @NotNull
    private final RandomBytesGenerator randomBytes;

    public AesGcmCipher(@NotNull KeyHandle keyHandle, @NotNull RandomBytesGenerator randomBytes) {
        this.keyHandle = keyHandle;
        this.randomBytes = randomBytes;
    }

    @NotNull
    @Override
    public CipherPayload<byte[]> wrap(byte[] plain) {
        byte[] iv = randomBytes.nextRandomBytes(IV_SIZE);
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keyHandle.get(), new GCMParameterSpec(TAG_SIZE * 8, iv));
            byte[] sealed = cipher.doFinal(plain);
            int split = sealed.length - TAG_SIZE;
            return new CipherPayload<>(iv, Arrays.copyOfRange(sealed, split, sealed.length),
                    Arrays.copyOf(sealed, split));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("encryption failed", e);
        }
    }

    @Override
    public byte[] apply(@NotNull CipherPayload<byte[]> payload) throws NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        try {
            cipher.init(Cipher.DECRYPT_MODE, keyHandle.get(),
                    new GCMParameterSpec(TAG_SIZE * 8, payload.getInitVector()));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("decryption failed", e);
        }
        byte[] data = payload.getPayload();
        byte[] tag = payload.getAuthTag();
        byte[] sealed = Arrays.copyOf(data, data.length + tag.length);
        System.arraycopy(tag, 0, sealed, data.length, tag.length);
        return cipher.doFinal(sealed);
    }
}
