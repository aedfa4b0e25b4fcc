package com.taldevo.webphone.services;

import android.os.Handler;
import android.os.Looper;

import com.google.protobuf.RpcCallback;
import com.google.protobuf.RpcController;
import com.taldevo.proto.rpc.services.common.Empty;
import com.taldevo.proto.rpc.services.session.HandshakeRequest;
import com.taldevo.proto.rpc.services.session.HandshakeResponse;
import com.taldevo.proto.rpc.services.session.IsAliveResponse;
import com.taldevo.proto.rpc.services.session.Session;

/**
 * Session RPC service that moves every call onto the handler's looper, so listeners run on that
 * thread whatever thread the RPC arrives on.
 */
public class HandshakeSessionService extends Session {
    private final Handler handler;
    private final HandshakeListener listener;

    @FunctionalInterface
    public interface HandshakeCallback {
        void onResponse(HandshakeResponse response);
    }

    @FunctionalInterface
    public interface HandshakeListener {
        void onHandshake(HandshakeRequest request, HandshakeCallback callback);
    }

    /**
     * The looper decides the thread for every handshake and isAlive reply; a blocked looper delays
     * both.
     */
    public HandshakeSessionService(final HandshakeListener listener, final Looper looper) {
        this.handler = new Handler(looper);
        this.listener = listener;
    }

    private void forwardHandshake(final HandshakeRequest request,
                                  final RpcCallback<HandshakeResponse> callback) {
        // The listener must invoke the callback, or the handshake RPC never completes. It may
        // answer later, from any point.
        listener.onHandshake(request, callback::run);
    }

    /**
     * Always reports alive=true. The reply only goes out once the looper reaches the posted task,
     * so it also shows that the looper is responsive.
     */
    private static void sendAlive(final RpcCallback<IsAliveResponse> callback) {
        callback.run(IsAliveResponse.newBuilder().setAlive(true).build());
    }

    @Override
    public void handshake(final RpcController controller,
                          final HandshakeRequest request,
                          final RpcCallback<HandshakeResponse> done) {
        // The controller is not used. Requests are queued in arrival order on the looper.
        handler.post(() -> forwardHandshake(request, done));
    }

    @Override
    public void isAlive(final RpcController controller,
                        final Empty request,
                        final RpcCallback<IsAliveResponse> done) {
        handler.post(() -> sendAlive(done));
    }
}
