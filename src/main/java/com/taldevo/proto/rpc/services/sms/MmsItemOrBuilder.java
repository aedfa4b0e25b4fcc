/*
 * Read accessors shared by MmsItem and MmsItem.Builder, so code can read either one the same way.
 */
package com.taldevo.proto.rpc.services.sms;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface MmsItemOrBuilder
extends MessageOrBuilder {
    public String getMimeType();

    public ByteString getMimeTypeBytes();

    public ByteString getData();
}
