/*
 * A read-only view over a handshake request that exposes its container and OS versions. Only the
 * session package can construct one.
 */
package com.taldevo.webphone.services.session;

import com.taldevo.proto.rpc.services.session.HandshakeRequest;

public class HandshakeInfo {
    private final HandshakeRequest request;

    HandshakeInfo(final HandshakeRequest request) {
        this.request = request;
    }

    public String getContainerVersion() {
        return request.getContainerVersion();
    }

    public String getOsVersion() {
        return request.getOsVersion();
    }
}
