/*
 * Read access to the enabled flag, shared by the message and its Builder.
 */
package com.taldevo.proto.rpc.services.extendedfeatures;

import com.google.protobuf.MessageOrBuilder;

public interface EnabledResponseOrBuilder extends
        MessageOrBuilder {

    boolean getEnabled();
}
