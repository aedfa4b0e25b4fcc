package com.taldevo.proto.rpc.services.test;

public final class SampleTwoProtos {
    private SampleTwoProtos() {}

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }

    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static  com.google.protobuf.Descriptors.FileDescriptor descriptor;
    static {
        String[] descriptorData = {"\n%proto_entities/services/sample2.proto\u0012\u0006sample\"\u0007\n\u0005Empty\"\f\n\nNoResponse\"=\n\fContactEntry\u0012\u000e\n\u0006handle\u0018\u0001 \u0001(\t\u0012\f\n\u0004name\u0018\u0002 \u0001(\t\u0012\u000f\n\u0007version\u0018\u0003 \u0001(\u0005\"\u00f0\u0001\n\u0007Contact\u0012\f\n\u0004name\u0018\u0001 \u0001(\t\u0012-\n\u0007numbers\u0018\u0002 \u0003(\u000b2\u001c.sample.Contact.NumbersEntry\u0012\u0011\n\timageData\u0018\u0003 \u0001(\f\u0012\u0011\n\timageType\u0018\u0004 \u0001(\t\u0012\u0010\n\bimageUrl\u0018\u0005 \u0001(\t\u0012\u000b\n\u0003org\u0018\u0006 \u0001(\t\u0012\u0012\n\nmainNumber\u0018\u0007 \u0001(\t\u0012\u000e\n\u0006handle\u0018\b \u0001(\t\u0012\u000f\n\u0007version\u0018\t \u0001(\u0005\u001a.\n\fNumbersEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\t:\u00028\u0001\"8\n\u000fHeadersResponse\u0012%\n\u0007entries\u0018\u0001 \u0003(\u000b2\u0014.sample.ContactEntry\"N\n\u0016ContactByNumberRequest\u0012\u000e\n\u0006number\u0018\u0001 \u0001(\t\u0012\u0010\n\bpriority\u0018\u0002 \u0001(\b\u0012\u0012\n\ncancelable\u0018\u0003 \u0001(\b\"N\n\u0016ContactByHandleRequest\u0012\u000e\n\u0006handle\u0018\u0001 \u0001(\t\u0012\u0010\n\bpriority\u0018\u0002 \u0001(\b\u0012\u0012\n\ncancelable\u0018\u0003 \u0001(\b\"3\n\u000fContactResponse\u0012 \n\u0007contact\u0018\u0001 \u0001(\u000b2\u000f.sample.Contact\"#\n\u0011OwnNumberResponse\u0012\u000e\n\u0006number\u0018\u0001 \u0001(\t\"\u00d6\u0001\n\u0013ContactChangedEvent\u00129\n\u0006change\u0018\u0001 \u0001(\u000e2).sample.ContactChangedEvent.ContactChange\u0012#\n\u0005entry\u0018\u0002 \u0001(\u000b2\u0014.sample.ContactEntry\"_\n\rContactChange\u0012\u0017\n\u0013CONTACTCHANGE_ADDED\u0010\u0000\u0012\u001a\n\u0016CONTACTCHANGE_MODIFIED\u0010\u0001\u0012\u0019\n\u0015CONTACTCHANGE_REMOVED\u0010\u00022\u0091\u0003\n\tSampleTwo\u00124\n\nGetHeaders\u0012\r.sample.Empty\u001a\u0017.sample.HeadersResponse\u0012M\n\u0012getContactByNumber\u0012\u001e.sample.ContactByNumberRequest\u001a\u0017.sample.ContactResponse\u0012M\n\u0012getContactByHandle\u0012\u001e.sample.ContactByHandleRequest\u001a\u0017.sample.ContactResponse\u00128\n\fgetOwnNumber\u0012\r.sample.Empty\u001a\u0019.sample.OwnNumberResponse\u0012K\n\u001dregisterEventOnContactChanged\u0012\r.sample.Empty\u001a\u001b.sample.ContactChangedEvent\u0012)\n\u0004ping\u0012\r.sample.Empty\u001a\u0012.sample.NoResponseB?\n'com.screenovate.proto.rpc.services.testB\u000fSampleTwoProtosP\u0001\u0088\u0001\u0001b\u0006proto3"};
        descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new com.google.protobuf.Descriptors.FileDescriptor[] {
        });

    }

    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_sample_Empty_descriptor =
            getDescriptor().getMessageTypes().get(0);
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sample_Empty_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(internal_static_sample_Empty_descriptor,new String[] {});
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_sample_NoResponse_descriptor =
            getDescriptor().getMessageTypes().get(1);
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sample_NoResponse_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(internal_static_sample_NoResponse_descriptor,new String[] {});
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_sample_ContactEntry_descriptor =
            getDescriptor().getMessageTypes().get(2);
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sample_ContactEntry_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(internal_static_sample_ContactEntry_descriptor,new String[] {"Handle","Name","Version"});
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_sample_Contact_descriptor =
            getDescriptor().getMessageTypes().get(3);
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sample_Contact_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(internal_static_sample_Contact_descriptor,new String[] {"Name","Numbers","ImageData","ImageType","ImageUrl","Org","MainNumber","Handle","Version"});
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_sample_Contact_NumbersEntry_descriptor =
            internal_static_sample_Contact_descriptor.getNestedTypes().get(0);
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sample_Contact_NumbersEntry_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(internal_static_sample_Contact_NumbersEntry_descriptor,new String[] {"Key","Value"});
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_sample_HeadersResponse_descriptor =
            getDescriptor().getMessageTypes().get(4);
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sample_HeadersResponse_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(internal_static_sample_HeadersResponse_descriptor,new String[] {"Entries"});
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_sample_ContactByNumberRequest_descriptor =
            getDescriptor().getMessageTypes().get(5);
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sample_ContactByNumberRequest_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(internal_static_sample_ContactByNumberRequest_descriptor,new String[] {"Number","Priority","Cancelable"});
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_sample_ContactByHandleRequest_descriptor =
            getDescriptor().getMessageTypes().get(6);
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sample_ContactByHandleRequest_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(internal_static_sample_ContactByHandleRequest_descriptor,new String[] {"Handle","Priority","Cancelable"});
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_sample_ContactResponse_descriptor =
            getDescriptor().getMessageTypes().get(7);
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sample_ContactResponse_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(internal_static_sample_ContactResponse_descriptor,new String[] {"Contact"});
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_sample_OwnNumberResponse_descriptor =
            getDescriptor().getMessageTypes().get(8);
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sample_OwnNumberResponse_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(internal_static_sample_OwnNumberResponse_descriptor,new String[] {"Number"});
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_sample_ContactChangedEvent_descriptor =
            getDescriptor().getMessageTypes().get(9);
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_sample_ContactChangedEvent_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(internal_static_sample_ContactChangedEvent_descriptor,new String[] {"Change","Entry"});
}
