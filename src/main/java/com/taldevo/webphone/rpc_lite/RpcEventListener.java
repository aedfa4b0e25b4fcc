/*
 * Listener for RPC traffic: status data by correlation id, and requests and responses by service
 * and method name.
 */
package com.taldevo.webphone.rpc_lite;

import org.jetbrains.annotations.NotNull;

public interface RpcEventListener {
    void onStatus(int correlationId, @NotNull byte[] data);
    void onRequest(@NotNull String service, @NotNull String methodName, @NotNull byte[] payload);
    void onResponse(@NotNull String service, @NotNull String methodName, @NotNull byte[] payload);
}
