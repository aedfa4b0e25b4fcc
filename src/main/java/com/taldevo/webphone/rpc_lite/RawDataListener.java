/*
 * Listener that receives each raw incoming message as a non-null byte array.
 */
package com.taldevo.webphone.rpc_lite;

import org.jetbrains.annotations.NotNull;

public interface RawDataListener {
    void onMessage(@NotNull byte[] buffer);
}
