package com.taldevo.webphone.rpc;

import com.taldevo.proto.rpc.AbsRpcServer;
import com.taldevo.webphone.services.session.ServerChannel;
import com.taldevo.webrtc.CallContext;

import java.util.Map;

import app.annotations.l_2;
import app.annotations.m_2;

public interface RpcServersCallback {
    void onServersReady(@l_2 Map<ServerChannel, ? extends AbsRpcServer> servers, @m_2 CallContext.ResultCallback callback);
}
