/*
 * Builds the onboarding proto file descriptor once, in the static initializer, together with a
 * descriptor and field accessor table for each of its four message types. The service class reads
 * getDescriptor, and the package-private statics are there for the message classes in this
 * package. Message types are taken by position 0..3 in the file, so each assignment's index and
 * its field-name array must match that message's place and fields. Since the common protos
 * descriptor is passed as a dependency, it is built before this one.
 */
package com.taldevo.proto.rpc.services.onboarding;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.taldevo.proto.rpc.services.common.CommonProtos;

public final class OnboardingProtos {
    /**
     * Assigned only in the static initializer and exposed through getDescriptor.
     */
    private static Descriptors.FileDescriptor descriptor;
    /**
     * Package-private so the message classes in this package can reach their descriptor and
     * reflective accessors.
     */
    static final Descriptors.Descriptor internal_static_onboarding_OnboardingState_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_onboarding_OnboardingState_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_onboarding_OnboardingStepsResponse_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_onboarding_OnboardingStepsResponse_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_onboarding_StateChangedEvent_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_onboarding_StateChangedEvent_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_onboarding_BtAddressRequest_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_onboarding_BtAddressRequest_fieldAccessorTable;

    static {
        // Serialized descriptor of onboarding.proto
        String[] desc = {"\n3proto_entities/services/onboarding/onboarding.proto\022\n", "onboarding\032\025services/common.proto\"k\n\017OnboardingState\022(\n\004step\030\001 \001(\0162\032.onboarding.OnboardingStep\022.\n\005state\030\002 \001(\0162\037.onboarding.OnboardingStepState\"D\n\027OnboardingStepsResponse\022)\n\005steps\030\001 \003(\0162\032.onboarding.OnboardingStep\"q\n\021StateChangedEvent\022/\n\013currentStep\030\001 \001(\0162\032.onboarding.OnboardingStep\022+\n\006states\030\002 \003(\0132\033.onboarding.OnboardingState\"#\n\020BtAddressRequest\022\017\n\007address\030\001 \001(\t*\307\004\n\016OnboardingStep\022\017\n\013ConnectStep\020\000\022\016\n\nFinishStep\020\001\022\020\n\fContactsStep\020\002\022\017\n\013StorageStep\020\003\022\025\n\021NotificationsStep\020\004\022\026\n\022BackgroundWorkStep\020\005\022\032\n\026BluetoothDiscoveryStep\020\006\022\025\n\021BluetoothPairStep\020\007\022\"\n\036BluetoothPairingInProgressStep\020\b\022\033\n\027BluetoothConnectingStep\020\t\022#\n\037BluetoothSystemNotificationStep\020\n\022-\n)BluetoothSystemNotificationInProgressStep\020\013\022\013\n\007SmsStep\020\f\022 \n\034MissedCallsNotificationsStep\020\r\022\021\n\rLinkPhoneStep\020\016\022\022\n\016MarkAsReadStep\020\017\022\034\n\030MarkAsReadStepInProgress\020\020\022\033\n\027NotificationsDialogStep\020\021\022\034\n\030SpecialNotificationsStep\020\022\022\022\n\016SpecialSmsStep\020\023\022\"\n\036SpecialBatteryOptimizationStep\020\024\022\023\n\017FinishAdHocStep\020\025*K\n\023OnboardingStepState\022\013\n\007Default\020\000\022\f\n\bAccepted\020\001\022\013\n\007Skipped\020\002\022\f\n\bDeclined\020\0032\236\002\n\nOnboarding\022H\n\022getOnboardingSteps\022\r.common.Empty\032#.onboarding.OnboardingStepsResponse\022K\n\033registerEventOnStateChanged\022\r.common.Empty\032\035.onboarding.StateChangedEvent\022<\n\fstateChanged\022\035.onboarding.StateChangedEvent\032\r.common.Empty\022;\n\fsetBtAddress\022\034.onboarding.BtAddressRequest\032\r.common.EmptyBB\n)com.taldevo.proto.rpc.services.onboardingB\020OnboardingProtosP\001\210\001\001b\006proto3"};
        // Parses the serialized descriptor and links its type references against the given
        // dependencies. The common protos descriptor must be listed because the service uses its
        // Empty type, and without it linking would fail during class initialization.
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(desc, new Descriptors.FileDescriptor[]{CommonProtos.getDescriptor()});
        // The inner assignment stores the message descriptor as it builds the table. The names
        // "Step" and "State" are the camel-cased field names the table uses to find accessors such
        // as getStep on the message and builder.
        internal_static_onboarding_OnboardingState_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_onboarding_OnboardingState_descriptor = getDescriptor().getMessageTypes().get(0), new String[]{"Step", "State"});
        internal_static_onboarding_OnboardingStepsResponse_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_onboarding_OnboardingStepsResponse_descriptor = getDescriptor().getMessageTypes().get(1), new String[]{"Steps"});
        // Index 2 is StateChangedEvent, with accessors for CurrentStep and States.
        internal_static_onboarding_StateChangedEvent_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_onboarding_StateChangedEvent_descriptor = getDescriptor().getMessageTypes().get(2), new String[]{"CurrentStep", "States"});
        internal_static_onboarding_BtAddressRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_onboarding_BtAddressRequest_descriptor = getDescriptor().getMessageTypes().get(3), new String[]{"Address"});
        CommonProtos.getDescriptor();
    }

    private OnboardingProtos() {
    }

    /**
     * The file declares no extensions, so both overloads register nothing. The ExtensionRegistry
     * overload forwards here.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
