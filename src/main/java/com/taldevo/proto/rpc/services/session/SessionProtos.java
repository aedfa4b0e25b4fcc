package com.taldevo.proto.rpc.services.session;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.taldevo.proto.rpc.services.common.CommonProtos;

public final class SessionProtos {

    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
            new String[]{"\n-proto_entities/services/session/session.proto\u0012\u0007session\u001a\u0015services/common.proto\"?\n\u000fProtocolVersion\u0012\r\n\u0005major\u0018\u0001 \u0001(\u0005\u0012\r\n\u0005minor\u0018\u0002 \u0001(\u0005\u0012\u000e\n\u0006flavor\u0018\u0003 \u0001(\t\"\u00c8\u0001\n\u0010HandshakeRequest\u0012)\n\u0007version\u0018\u0001 \u0001(\u000b2\u0018.session.ProtocolVersion\u0012\u000e\n\u0006osName\u0018\u0002 \u0001(\t\u0012\u0011\n\tosVersion\u0018\u0003 \u0001(\t\u0012\u0015\n\rcontainerName\u0018\u0004 \u0001(\t\u0012\u0018\n\u0010containerVersion\u0018\u0005 \u0001(\t\u0012\u0014\n\fcapabilities\u0018\u0006 \u0003(\t\u0012\u001f\n\u0017requestOobEncryptionKey\u0018\u0007 \u0001(\b\"\u0091\u0001\n\u0011HandshakeResponse\u0012)\n\u0007version\u0018\u0001 \u0001(\u000b2\u0018.session.ProtocolVersion\u0012\u0014\n\fcapabilities\u0018\u0002 \u0003(\t\u0012\u000e\n\u0006osName\u0018\u0003 \u0001(\t\u0012\u0011\n\tosVersion\u0018\u0004 \u0001(\t\u0012\u0018\n\u0010oobEncryptionKey\u0018\u0005 \u0001(\f\" \n\u000fIsAliveResponse\u0012\r\n\u0005alive\u0018\u0001 \u0001(\b*%\n\rProtocolMajor\u0012\t\n\u0005NoopM\u0010\0\u0012\t\n\u0005Major\u0010\u0002*%\n\rProtocolMinor\u0012\t\n\u0005NoopN\u0010\0\u0012\t\n\u0005Minor\u0010\u000e2\u0081\u0001\n\u0007Session\u0012B\n\thandshake\u0012\u0019.session.HandshakeRequest\u001a\u001a.session.HandshakeResponse\u00122\n\u0007isAlive\u0012\r.common.Empty\u001a\u0018.session.IsAliveResponseB@\n*com.screenovate.proto.rpc.services.sessionB\rSessionProtosP\u0001\u0088\u0001\u0001b\u0006proto3"},
            new Descriptors.FileDescriptor[]{CommonProtos.getDescriptor()});
    static final Descriptors.Descriptor internal_static_session_ProtocolVersion_descriptor = (Descriptors.Descriptor) getDescriptor()
            .getMessageTypes().get(0);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_session_ProtocolVersion_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_session_HandshakeRequest_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_session_HandshakeRequest_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_session_HandshakeResponse_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_session_HandshakeResponse_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_session_IsAliveResponse_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_session_IsAliveResponse_fieldAccessorTable;

    static {
        String[] versionFieldNames = {"Major", "Minor", "Flavor"};
        internal_static_session_ProtocolVersion_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_session_ProtocolVersion_descriptor, versionFieldNames);
        internal_static_session_HandshakeRequest_descriptor = (Descriptors.Descriptor) getDescriptor()
                .getMessageTypes().get(1);
        String[] handshakeRequestFieldNames = {"Version", "OsName", "OsVersion", "ContainerName",
                "ContainerVersion", "Capabilities", "RequestOobEncryptionKey"};
        internal_static_session_HandshakeRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_session_HandshakeRequest_descriptor, handshakeRequestFieldNames);
        internal_static_session_HandshakeResponse_descriptor = (Descriptors.Descriptor) getDescriptor()
                .getMessageTypes().get(2);
        String[] handshakeResponseFieldNames = {"Version", "Capabilities", "OsName", "OsVersion",
                "OobEncryptionKey"};
        internal_static_session_HandshakeResponse_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_session_HandshakeResponse_descriptor, handshakeResponseFieldNames);
        internal_static_session_IsAliveResponse_descriptor = (Descriptors.Descriptor) getDescriptor()
                .getMessageTypes().get(3);
        String[] isAliveResponseFieldNames = {"Alive"};
        internal_static_session_IsAliveResponse_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_session_IsAliveResponse_descriptor, isAliveResponseFieldNames);
        CommonProtos.getDescriptor();
    }

    private SessionProtos() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
