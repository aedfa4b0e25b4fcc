/*
 * Read accessors shared by a cursor message and its builder: hotspot and size with presence
 * checks, a mask flag and bitmap bytes.
 */
package com.taldevo.proto.rpc.services.cursor;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface CursorOrBuilder extends MessageOrBuilder {

    boolean hasHotspot();

    Point getHotspot();

    PointOrBuilder getHotspotOrBuilder();

    boolean hasSize();

    Size getSize();

    SizeOrBuilder getSizeOrBuilder();

    boolean getMask();

    ByteString getBitmapData();
}
