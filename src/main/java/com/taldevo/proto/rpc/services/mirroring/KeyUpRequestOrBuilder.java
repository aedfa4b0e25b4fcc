/*
 * Read access to the key code, shared by KeyUpRequest and its Builder.
 */
package com.taldevo.proto.rpc.services.mirroring;

import com.google.protobuf.MessageOrBuilder;

public interface KeyUpRequestOrBuilder extends MessageOrBuilder {
    int getKeycode();
}
