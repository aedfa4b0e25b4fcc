package com.taldevo.proto.rpc.services.storage;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read-only accessors shared by LayoutSection and its Builder, so callers can read either one the
 * same way.
 */
public interface LayoutSectionOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.taldevo.proto.rpc.services.storage.LayoutSection)
        MessageOrBuilder {
    /**
     * <code>string key = 1;</code>
     */
    String getKey();
    /**
     * <code>string key = 1;</code>
     */
    ByteString
    getKeyBytes();
    /**
     * <code>repeated .media.LayoutOrientation orientations = 2;</code>
     */
    List<LayoutOrientation> getOrientationsList();
    /**
     * <code>repeated .media.LayoutOrientation orientations = 2;</code>
     */
    int getOrientationsCount();
    /**
     * <code>repeated .media.LayoutOrientation orientations = 2;</code>
     */
    LayoutOrientation getOrientations(int index);
    /**
     * <code>repeated .media.LayoutOrientation orientations = 2;</code>
     */
    List<Integer>
    getOrientationsValueList();
    /**
     * <code>repeated .media.LayoutOrientation orientations = 2;</code>
     */
    int getOrientationsValue(int index);
}
