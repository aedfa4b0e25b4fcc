package com.taldevo.proto.rpc.services.sms2;

import com.google.protobuf.MessageOrBuilder;

/**
 * Lets code read the fields from either a built message or a builder.
 */
public interface ConversationsRequestOrBuilder extends
        MessageOrBuilder {

    /**
     * @return The index.
     */
    int getIndex();

    /**
     * @return The maxCount.
     */
    int getMaxCount();
}
