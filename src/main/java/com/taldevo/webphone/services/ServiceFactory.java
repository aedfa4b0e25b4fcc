/*
 * Builds a PushEncryptionUtils from the key manager and cipher set made by one CryptoFactory.
 */
package com.taldevo.webphone.services;

import androidx.compose.runtime.internal.StabilityInferred;

import app.crypto.CryptoFactory;

@StabilityInferred(parameters = 1)
public final class ServiceFactory {

    public static final int VERSION = 0;

    /**
     * Each call creates a fresh factory and a fresh instance.
     */
    public final PushEncryptionUtils createService() {
        final CryptoFactory cryptoFactory = new CryptoFactory();
        return new PushEncryptionUtils(cryptoFactory.createKeyManager(), cryptoFactory.createCipherSet());
    }
}
