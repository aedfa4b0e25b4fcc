package app.crypto;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;

import org.jetbrains.annotations.NotNull;

/**
 * AES-GCM with the key the handle holds: wrap encrypts under a fresh random IV and splits the
 * authentication tag off the ciphertext; apply checks the tag and decrypts.
 */
public final class AesGcmCipher implements CipherOperation<byte[]> {
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_SIZE = 12;
    private static final int TAG_SIZE = 16;

    private final KeyHandle keyHandle;
    private final RandomBytesGenerator randomBytesGenerator;

    public AesGcmCipher(@NotNull KeyHandle keyHandle, @NotNull RandomBytesGenerator randomBytesGenerator) {
        this.keyHandle = keyHandle;
        this.randomBytesGenerator = randomBytesGenerator;
    }

    @NotNull
    @Override
    public CipherPayload<byte[]> wrap(byte[] plain) {
        byte[] iv = randomBytesGenerator.nextRandomBytes(IV_SIZE);
        byte[] sealed;
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keyHandle.get(), new GCMParameterSpec(TAG_SIZE * 8, iv));
            sealed = cipher.doFinal(plain);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("encryption failed", e);
        }
        int textSize = sealed.length - TAG_SIZE;
        return new CipherPayload<>(iv, Arrays.copyOfRange(sealed, textSize, sealed.length), Arrays.copyOf(sealed, textSize));
    }

    @Override
    public byte[] apply(@NotNull CipherPayload<byte[]> payload) throws NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] text = payload.getPayload();
        byte[] tag = payload.getAuthTag();
        byte[] sealed = Arrays.copyOf(text, text.length + tag.length);
        System.arraycopy(tag, 0, sealed, text.length, tag.length);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        try {
            cipher.init(Cipher.DECRYPT_MODE, keyHandle.get(), new GCMParameterSpec(TAG_SIZE * 8, payload.getInitVector()));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("no usable key", e);
        }
        return cipher.doFinal(sealed);
    }
}
