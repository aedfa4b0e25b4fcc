/*
 * Holds the local and remote protocol versions agreed in a handshake as two final fields; only
 * code in this package can create one, through the package-private constructor.
 */
package com.taldevo.webphone.services.session;

import com.taldevo.proto.rpc.services.session.ProtocolVersion;

public class HandshakeVersions {
    private final ProtocolVersion localVersion;
    private final ProtocolVersion remoteVersion;

    HandshakeVersions(ProtocolVersion localVersion, ProtocolVersion remoteVersion) {
        this.localVersion = localVersion;
        this.remoteVersion = remoteVersion;
    }

    public ProtocolVersion getLocalVersion() {
        return localVersion;
    }
    public ProtocolVersion getRemoteVersion() {
        return remoteVersion;
    }
}
