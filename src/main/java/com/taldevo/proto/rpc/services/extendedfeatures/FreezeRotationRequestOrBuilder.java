/*
 * Read-only rotation accessors shared by the message and its Builder.
 */
package com.taldevo.proto.rpc.services.extendedfeatures;

import com.google.protobuf.MessageOrBuilder;

public interface FreezeRotationRequestOrBuilder extends MessageOrBuilder {
    public int getRotationValue();

    public Rotation getRotation();


}
