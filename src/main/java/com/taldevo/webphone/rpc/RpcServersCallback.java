/*
 * Callback that hands over a map from ServerChannel to RPC server instances once they are ready,
 * plus an optional result callback that may be null.
 */
package com.taldevo.webphone.rpc;

import com.taldevo.proto.rpc.AbsRpcServer;
import com.taldevo.webphone.services.session.ServerChannel;
import com.taldevo.webrtc.CallContext;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RpcServersCallback {
    void onServersReady(@NotNull Map<ServerChannel, ? extends AbsRpcServer> servers, @Nullable CallContext.ResultCallback callback);
}
