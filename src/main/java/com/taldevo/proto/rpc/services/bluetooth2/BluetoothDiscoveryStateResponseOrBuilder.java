/*
 * Read access to the discovery state, as a constant or raw number, shared by message and Builder.
 */
package com.taldevo.proto.rpc.services.bluetooth2;

import com.google.protobuf.MessageOrBuilder;

public interface BluetoothDiscoveryStateResponseOrBuilder extends
        MessageOrBuilder {
    BluetoothDiscoveryState getState();

    int getStateValue();
}
