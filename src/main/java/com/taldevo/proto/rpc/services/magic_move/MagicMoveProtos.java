/*
 * Builds and holds the protobuf file descriptor for the magic_move definitions. MagicMove takes
 * its service descriptor from it, and the TapEvent message takes its descriptor and field
 * accessors from it. All of this is set up once in the static initializer when the class loads,
 * with CommonProtos supplying the descriptor of the file this one depends on.
 */
package com.taldevo.proto.rpc.services.magic_move;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.taldevo.proto.rpc.services.common.CommonProtos;

public final class MagicMoveProtos {
    private MagicMoveProtos() {
    }

    /**
     * The body is empty, so this registers nothing. The ExtensionRegistry overload forwards here,
     * so both registry kinds get the same behaviour.
     */
    public static void registerAllExtensions(
        ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
        ExtensionRegistry registry) {
        registerAllExtensions(
            (ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Assigned once in the static initializer below. Class initialization completes before outside
     * code can call getDescriptor, so callers never see it unset.
     */
    private static  Descriptors.FileDescriptor
        descriptor;

    static final com.google.protobuf.Descriptors.Descriptor
        internal_static_magic_move_TapEvent_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internal_static_magic_move_TapEvent_fieldAccessorTable;

    static {
        // Serialized descriptor of the .proto file, split into string pieces that are joined
        // before parsing. Any edit changes the message and service definitions that every
        // descriptor below is read from.
        String[] descriptorData = {
            "\n3proto_entities/services/magic_move/mag" +
                "ic_move.proto\022\nmagic_move\032\025services/comm" +
                "on.proto\"\033\n\010TapEvent\022\017\n\007tapData\030\001 \001(\f2\245\001" +
                "\n\tMagicMove\0229\n\022registerEventOnTap\022\r.comm" +
                "on.Empty\032\024.magic_move.TapEvent\022.\n\016startRe" +
                "porting\022\r.common.Empty\032\r.common.Empty\022-\n" +
                "\rstopReporting\022\r.common.Empty\032\r.common.Em" +
                "ptyBA\n)com.taldevo.proto.rpc.services" +
                ".magic_moveB\017MagicMoveProtosP\001\210\001\001b\006proto" +
                "3"
        };
        // The dependency array lists CommonProtos because the request and response type Empty is
        // defined there. Without it the build could not resolve that type.
        descriptor =
            Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                                                                      new Descriptors.FileDescriptor[] {
                                                                          CommonProtos.getDescriptor(),
                                                                      }
        );
        // Index 0 selects the file's first message type, the one the TapEvent accessors below are
        // bound to.
        internal_static_magic_move_TapEvent_descriptor =
            getDescriptor().getMessageTypes().get(0);
        // The accessor table uses the listed field name TapData to find TapEvent's accessor
        // methods by reflection, so the name must match those methods.
        internal_static_magic_move_TapEvent_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_magic_move_TapEvent_descriptor,
            new String[] {"TapData",});
        CommonProtos.getDescriptor();
    }
}
