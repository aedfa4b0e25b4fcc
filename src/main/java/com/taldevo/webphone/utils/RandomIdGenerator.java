/*
 * Derives int ids from random UUIDs.
 */
package com.taldevo.webphone.utils;

import java.util.UUID;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class RandomIdGenerator {
    public static final int VERSION = 0;

    /**
     * Hashes a fresh UUID's text and deletes any '-' from the decimal form, so a negative hash
     * becomes its magnitude, e.g. -123 gives 123.
     */
    public final int nextId() {
        String uuid = UUID.randomUUID().toString();
        return Integer.parseInt(new kotlin.text.Regex("-").replace(String.valueOf(uuid.hashCode()),""));
    }
}
