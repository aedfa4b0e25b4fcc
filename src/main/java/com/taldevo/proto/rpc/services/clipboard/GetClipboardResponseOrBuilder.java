/*
 * Read access to the clip data field, shared by the message and its builder.
 */
package com.taldevo.proto.rpc.services.clipboard;

import com.google.protobuf.MessageOrBuilder;

public interface GetClipboardResponseOrBuilder extends MessageOrBuilder {
   ClipData getClipData();

   ClipDataOrBuilder getClipDataOrBuilder();

   boolean hasClipData();
}
