package app.crypto;

import android.security.keystore.KeyProperties;
import android.security.keystore.KeyProtection;

import org.jetbrains.annotations.NotNull;

import java.security.Key;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * The AES key shared with the PC, kept in the Android key store under one alias. get returns the
 * stored key (the key store hands out no encoded bytes); getSecretKey makes a new key, stores it
 * and returns it with its bytes, so that it can be sent once.
 */
public final class KeyStoreKeygen implements KeyHandle {
    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String ALIAS = "webphone_oob_key";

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
            throw new IllegalStateException("key store not available", e);
        }
    }

    @NotNull
    @Override
    public Key getSecretKey() {
        try {
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES);
            generator.init(256);
            SecretKey key = generator.generateKey();
            keyStore().setEntry(ALIAS, new KeyStore.SecretKeyEntry(key),
                    new KeyProtection.Builder(KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                            .setRandomizedEncryptionRequired(false)
                            .build());
            return key;
        } catch (Exception e) {
            throw new IllegalStateException("key not created", e);
        }
    }

    @Override
    public void delete() {
        try {
            keyStore().deleteEntry(ALIAS);
        } catch (Exception e) {
            throw new IllegalStateException("key not deleted", e);
        }
    }
}
