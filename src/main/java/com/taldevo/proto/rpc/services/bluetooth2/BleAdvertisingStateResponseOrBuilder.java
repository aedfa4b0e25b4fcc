/*
 * Read-only view of the state field, shared by the message and its Builder.
 */
package com.taldevo.proto.rpc.services.bluetooth2;

import com.google.protobuf.MessageOrBuilder;

public interface BleAdvertisingStateResponseOrBuilder extends MessageOrBuilder {
   int getStateValue();

   BleAdvertisingState getState();
}
