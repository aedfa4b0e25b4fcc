/*
 * Read-only view of the state field, shared by the message and its Builder.
 */
package com.taldevo.proto.rpc.services.bluetooth3;

import com.google.protobuf.MessageOrBuilder;

public interface PersistentBleAdvertisingStateRequestOrBuilder extends MessageOrBuilder {
    int getStateValue();

    PersistentBleAdvertisingStateRequest.State getState();
}
