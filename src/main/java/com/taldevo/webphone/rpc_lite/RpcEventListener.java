package com.taldevo.webphone.rpc_lite;

import app.annotations.l_2;

public interface RpcEventListener {
    void onStatus(int correlationId, @l_2 byte[] data);
    void onRequest(@l_2 String service, @l_2 String methodName, @l_2 byte[] payload);
    void onResponse(@l_2 String service, @l_2 String methodName, @l_2 byte[] payload);
}
