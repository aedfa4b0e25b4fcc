/*
 * Read-only accessors shared by AppData and its Builder, so callers can read the app fields from
 * either without building a message.
 */
package com.taldevo.proto.rpc.services.apps;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface AppDataOrBuilder extends MessageOrBuilder {
    boolean getIsSystem();

    long getLastUsage();

    String getPermissions(int i);

    ByteString getPermissionsBytes(int i);

    int getPermissionsCount();

    List<String> getPermissionsList();

    long getStorage();
}
