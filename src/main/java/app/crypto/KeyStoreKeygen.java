package app.crypto;

import android.security.keystore.KeyProperties;
import android.security.keystore.KeyProtection;

import java.security.Key;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import org.jetbrains.annotations.NotNull;

/**
 * The phone's out-of-band AES key (AES-GCM, see AesGcmCipher), kept in the Android key store.
 * {@link #get()} returns the stored key, making one first if there is none; a key read back from
 * the key store has no encoded bytes. {@link #getSecretKey()} makes a new key, stores it and
 * returns it with its bytes (to hand to the PC). {@link #delete()} removes the stored key.
 */
public class KeyStoreKeygen implements KeyHandle {
    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String ALIAS = "oob_encryption_key";
    private static final int KEY_SIZE = 256;

    private static KeyStore keyStore() throws Exception {
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
        keyStore.load(null);
        return keyStore;
    }

    @NotNull
    @Override
    public Key get() {
        try {
            Key key = keyStore().getKey(ALIAS, null);
            return key != null ? key : getSecretKey();
        } catch (Exception e) {
            throw new IllegalStateException("can't read the OOB key", e);
        }
    }

    @NotNull
    @Override
    public Key getSecretKey() {
        try {
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES);
            generator.init(KEY_SIZE);
            SecretKey key = generator.generateKey();
            keyStore().setEntry(ALIAS, new KeyStore.SecretKeyEntry(key),
                    new KeyProtection.Builder(KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                            .setRandomizedEncryptionRequired(false)
                            .build());
            return key;
        } catch (Exception e) {
            throw new IllegalStateException("can't make the OOB key", e);
        }
    }

    @Override
    public void delete() {
        try {
            keyStore().deleteEntry(ALIAS);
        } catch (Exception e) {
            throw new IllegalStateException("can't delete the OOB key", e);
        }
    }
}
