package com.taldevo.proto.rpc.services.apps;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access common to the message and its builder, so code can inspect packageNames without
 * caring which of the two it holds. The list returned by getPackageNamesList is read-only in both.
 */
public interface PackageNotificationGetMutedPackagesResponseOrBuilder
        extends
        // @@protoc_insertion_point(interface_extends:com.taldevo.proto.rpc.services.apps.PackageNotificationGetMutedPackagesResponse)
        MessageOrBuilder {

    /**
     * <code>repeated string packageNames = 1;</code>
     *
     * @param index The index of the element to return.
     *
     * @return The packageNames at the given index.
     */
    String getPackageNames(int index);

    /**
     * <code>repeated string packageNames = 1;</code>
     *
     * @param index The index of the value to return.
     *
     * @return The bytes of the packageNames at the given index.
     */
    com.google.protobuf.ByteString getPackageNamesBytes(int index);

    /**
     * <code>repeated string packageNames = 1;</code>
     *
     * @return A list containing the packageNames.
     */
    java.util.List<java.lang.String> getPackageNamesList();

    /**
     * <code>repeated string packageNames = 1;</code>
     *
     * @return The count of packageNames.
     */
    int getPackageNamesCount();
}
