/*
 * A callback that receives a session's quality-of-service reports as IRpcServiceQos objects.
 */
package com.taldevo.webphone.services.session;

import com.taldevo.proto.rpc.IRpcServiceQos;

public interface SessionQosListener {
    void onQos(IRpcServiceQos qos);
}
