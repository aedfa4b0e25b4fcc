/*
 * Holds the protobuf file descriptor for the service and its three message types, built once at
 * class load from a serialized descriptor plus the CommonProtos descriptor it depends on. Message
 * descriptors are taken by position (MouseLeaveEvent 0, StopEvent 1, Layout 2) and paired with
 * field accessor tables that let reflection reach each message's field. UniversalControl reads its
 * service descriptor from getDescriptor().
 */
package com.taldevo.proto.rpc.services.universal_control;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.taldevo.proto.rpc.services.common.CommonProtos;

public final class UniversalControlProtos {
    /**
     * This must stay the first static field. Static initializers run in textual order, and the
     * three descriptor fields below call getDescriptor(), which would still return null, and so
     * fail, if this field were initialized later.
     */
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\nAproto_entities/services/universal_control/universal_control.proto\022\021universal_control\032\025services/common.proto\"-\n\017MouseLeaveEvent\022\032\n\022relativeCoordinate\030\001 \001(\001\":\n\tStopEvent\022-\n\006reason\030\001 \001(\0162\035.universal_control.StopReason\"/\n\006Layout\022%\n\004edge\030\001 \001(\0162\027.universal_control.Edge*/\n\nStopReason\022\006\n\002UI\020\000\022\031\n\025SAMSUNG_MULTI_CONTROL\020\001*0\n\004Edge\022\b\n\004LEFT\020\000\022\t\n\005RIGHT\020\001\022\007\n\003TOP\020\002\022\n\n\006BOTTOM\020\0032\215\002\n\020UniversalControl\0228\n\fstartControl\022\031.universal_control.Layout\032\r.common.Empty\022+\n\013stopControl\022\r.common.Empty\032\r.common.Empty\022N\n\031registerEventOnMouseLeave\022\r.common.Empty\032\".universal_control.MouseLeaveEvent\022B\n\023registerEventOnStop\022\r.common.Empty\032\034.universal_control.StopEventBO\n0com.taldevo.proto.rpc.services.universal_controlB\026UniversalControlProtosP\001\u0088\001\001b\006proto3"}, new Descriptors.FileDescriptor[]{CommonProtos.getDescriptor()});
    /**
     * Indexes into getMessageTypes() are positional, so Layout is index 2 even though it is
     * declared first here.
     */
    static final Descriptors.Descriptor internal_static_universal_control_Layout_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(2);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_universal_control_Layout_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_universal_control_MouseLeaveEvent_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_universal_control_MouseLeaveEvent_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_universal_control_StopEvent_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(1);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_universal_control_StopEvent_fieldAccessorTable;

    static {
        // Each table gets one name per field of its message, and the names must line up with the
        // field order in that message's descriptor for reflective access to reach the right field.
        internal_static_universal_control_Layout_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_universal_control_Layout_descriptor, new String[]{"Edge"});
        internal_static_universal_control_MouseLeaveEvent_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_universal_control_MouseLeaveEvent_descriptor, new String[]{"RelativeCoordinate"});
        internal_static_universal_control_StopEvent_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_universal_control_StopEvent_descriptor, new String[]{"Reason"});
        // Touches CommonProtos so that its class, and the descriptor this file depends on, are
        // initialized along with this one.
        CommonProtos.getDescriptor();
    }

    private UniversalControlProtos() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * No extensions are declared here, so there is nothing to add to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registryLite) {
    }

    /**
     * Delegates to the lite overload, which does nothing.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }
}
