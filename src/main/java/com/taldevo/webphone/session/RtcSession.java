/*
 * Client-side view of the WebRTC call: connection state, identifiers, disconnect or end, RPC
 * service lookup and change subscription through a DeviceNameListener.
 */
package com.taldevo.webphone.session;

import com.taldevo.webrtc.CallContext;

public interface RtcSession {
    void release();

    boolean isActive();

    String getRoomId();

    String getInstanceId();

    void disconnect();

    void subscribe(DeviceNameSource.DeviceNameListener listener);

    void endSession(boolean unpair);

    <T> T getService(Class<T> service);

    CallContext.ConnectionState getState();
}
