/*
 * Holds the reply to a send request as an immutable protobuf message with a text handle (field 1),
 * an ordered list of AttachmentResponse entries (field 2), and any unrecognized fields kept from
 * the wire. Bytes enter through the static parseFrom methods and PARSER, which all reach the
 * private stream constructor; the nested Builder collects values and buildPartial hands its state
 * to a new message. Both the message and the Builder keep the handle as either a String or a UTF-8
 * ByteString, converting on demand and caching the converted form. The Builder keeps attachments
 * in a plain list until a field builder is requested, after which every list operation goes
 * through that field builder.
 */
package com.taldevo.proto.rpc.services.sms2;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;

public final class SendResponse extends
        GeneratedMessageV3 implements
        SendResponseOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use SendResponse.newBuilder() to construct.
    private SendResponse(GeneratedMessageV3.Builder<?> builder) {
        // The base constructor takes the builder's unknown fields; buildPartial fills in the two
        // declared fields right after this returns.
        super(builder);
    }

    /**
     * Empty defaults: an empty handle and a shared empty list. Both the default instance and the
     * parse constructor start from here, so a parsed message with no field 2 keeps this empty
     * list.
     */
    private SendResponse() {
        handle_ = "";
        attachmentResponses_ = java.util.Collections.emptyList();
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // Gives the base class a fresh empty message when it needs a new instance of this type.
        return new SendResponse();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        // Holds the fields with tags the parse loop does not handle, so they survive a
        // parse-and-write round trip.
        return this.unknownFields;
    }

    private SendResponse(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starting from the no-argument constructor means any field missing from the input keeps
        // its default value.
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0x1 records that attachmentResponses_ was replaced by a new ArrayList in this parse.
        // The finally block uses it to wrap only that list and leave the shared empty list
        // untouched.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag is the field number shifted left by three, ORed with the wire type.
                // readTag returns 0 at the end of input, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). Invalid UTF-8 makes the
                    // read throw. If the handle appears more than once, the last value wins.
                    case 10: {
                        String s = input.readStringRequireUtf8();

                        handle_ = s;
                        break;
                    }
                    // Tag 18 is field 2 with wire type 2 (2 << 3 | 2). Each occurrence appends one
                    // parsed AttachmentResponse, so wire order is list order. The ArrayList is
                    // created only on the first occurrence.
                    case 18: {
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            attachmentResponses_ = new java.util.ArrayList<AttachmentResponse>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        attachmentResponses_.add(
                                input.readMessage(AttachmentResponse.parser(), extensionRegistry));
                        break;
                    }
                    default: {
                        // Any other tag is stored in unknownFields. parseUnknownField returns
                        // false on an end-group tag, which stops the loop as if the input had
                        // ended.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message travels with the exception, so callers such as
            // Builder.mergeFrom can recover the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // A plain I/O failure is wrapped so every caller of this constructor sees one
            // exception type, again carrying the partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // This runs on success and on failure, so even an unfinished message exposed through
            // an exception holds a read-only list and a built unknown-field set.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                attachmentResponses_ = java.util.Collections.unmodifiableList(attachmentResponses_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor is held by SmsProtos and shared by the message and the Builder.
        return SmsProtos.internal_static_sms2_SendResponse_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // The accessor table is bound to this class and Builder on first use, so reflective get
        // and set calls work by field descriptor.
        return SmsProtos.internal_static_sms2_SendResponse_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        SendResponse.class, Builder.class);
    }

    public static final int HANDLE_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. The getters below swap in whichever form was last
     * asked for. It is volatile, so a converted value stored by one thread is seen by others, and
     * both forms carry the same text.
     */
    private volatile Object handle_;

    @Override
    public String getHandle() {
        // Copied to a local so the type test and the cast act on the same reference even if
        // another thread swaps the field in between.
        Object ref = handle_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            // Decodes once and caches the String, so later calls take the fast branch. Example:
            // bytes 0x61 0x62 decode to "ab".
            String s = bs.toStringUtf8();
            handle_ = s;
            return s;
        }
    }

    /**
     * <code>string handle = 1;</code>
     */
    @Override
    public ByteString
    getHandleBytes() {
        Object ref = handle_;
        if (ref instanceof String) {
            // Encodes once and caches the bytes. writeTo and getSerializedSize call this getter,
            // so after the first serialization the handle is not encoded again.
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            handle_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int ATTACHMENTRESPONSES_FIELD_NUMBER = 2;
    /**
     * Always read-only in a finished message: the shared empty list, an unmodifiable wrapper, or a
     * list produced by buildPartial. The getters below return it without copying.
     */
    private List<AttachmentResponse> attachmentResponses_;

    /**
     * <pre>
     * The responses for the attachments
     * </pre>
     *
     * <code>repeated .sms2.AttachmentResponse attachmentResponses = 2;</code>
     */
    @Override
    public List<AttachmentResponse> getAttachmentResponsesList() {
        // Returns the internal list itself; it cannot be modified, so callers cannot change the
        // message through it.
        return attachmentResponses_;
    }

    /**
     * <pre>
     * The responses for the attachments
     * </pre>
     *
     * <code>repeated .sms2.AttachmentResponse attachmentResponses = 2;</code>
     */
    @Override
    public List<? extends AttachmentResponseOrBuilder>
    getAttachmentResponsesOrBuilderList() {
        // The same list as getAttachmentResponsesList; each AttachmentResponse also serves as its
        // own OrBuilder view.
        return attachmentResponses_;
    }

    /**
     * <pre>
     * The responses for the attachments
     * </pre>
     *
     * <code>repeated .sms2.AttachmentResponse attachmentResponses = 2;</code>
     */
    @Override
    public int getAttachmentResponsesCount() {
        return attachmentResponses_.size();
    }

    /**
     * <pre>
     * The responses for the attachments
     * </pre>
     *
     * <code>repeated .sms2.AttachmentResponse attachmentResponses = 2;</code>
     */
    @Override
    public AttachmentResponse getAttachmentResponses(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to count minus one.
        return attachmentResponses_.get(index);
    }

    /**
     * <pre>
     * The responses for the attachments
     * </pre>
     *
     * <code>repeated .sms2.AttachmentResponse attachmentResponses = 2;</code>
     */
    @Override
    public AttachmentResponseOrBuilder getAttachmentResponsesOrBuilder(
            int index) {
        return attachmentResponses_.get(index);
    }

    /**
     * Caches the result of isInitialized: -1 means not yet checked, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        // The message has no required fields, so nothing is checked. The first call stores 1 and
        // every call returns true, which means build and the parseFrom methods never fail for
        // missing fields.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // A proto3 string at its default (empty) is not written. getHandleBytes also caches the
        // encoded form that writeString then writes from handle_.
        if (!getHandleBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, handle_);
        }
        // Each list entry is written as its own length-delimited field 2 record, in list order, so
        // parsing rebuilds the same order.
        for (int i = 0; i < attachmentResponses_.size(); i++) {
            output.writeMessage(2, attachmentResponses_.get(i));
        }
        // Unknown fields go last, after the known fields, keeping the order that getSerializedSize
        // counts.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until first computed. The message is immutable, so the cached size
        // stays valid.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Must mirror writeTo exactly. Example: handle "ab" adds 1 tag byte plus 1 length byte
        // plus 2 data bytes, which is 4.
        if (!getHandleBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, handle_);
        }
        for (int i = 0; i < attachmentResponses_.size(); i++) {
            // Each entry costs its tag, its length prefix and its body. An entry whose body is 5
            // bytes adds 1 + 1 + 5 = 7.
            size += CodedOutputStream
                    .computeMessageSize(2, attachmentResponses_.get(i));
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SendResponse)) {
            // Anything that is not a SendResponse is compared by the superclass instead.
            return super.equals(obj);
        }
        SendResponse other = (SendResponse) obj;

        // Handles are compared as decoded Strings, so one side holding a String and the other a
        // ByteString still compares equal.
        if (!getHandle()
                .equals(other.getHandle())) {
            return false;
        }
        // List equality checks the entries pairwise in order, so the same entries in a different
        // order are not equal.
        if (!getAttachmentResponsesList()
                .equals(other.getAttachmentResponsesList())) {
            return false;
        }
        // Unknown fields count too, so two messages that differ only in unrecognized wire data are
        // not equal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 0 marks an uncomputed hash. A hash that happens to come out as 0 is simply recomputed on
        // each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each part is mixed in with its own multiplier, so the field number and the value affect
        // the result separately.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + HANDLE_FIELD_NUMBER;
        hash = (53 * hash) + getHandle().hashCode();
        // An empty list adds nothing, which matches equals, since every empty list is equal to
        // every other.
        if (getAttachmentResponsesCount() > 0) {
            hash = (37 * hash) + ATTACHMENTRESPONSES_FIELD_NUMBER;
            hash = (53 * hash) + getAttachmentResponsesList().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        // Caching is sound because none of the inputs change after construction.
        memoizedHashCode = hash;
        return hash;
    }

    public static SendResponse parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        // The byte-based variants throw InvalidProtocolBufferException on malformed input or
        // invalid UTF-8 in the handle.
        return PARSER.parseFrom(data);
    }

    public static SendResponse parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SendResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SendResponse parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SendResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SendResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SendResponse parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        // The stream-based variants go through parseWithIOException, so a failure in the
        // underlying stream surfaces as an IOException and not a wrapped protobuf exception.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static SendResponse parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static SendResponse parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // follow each other in one stream. Returns null if the stream is already at its end.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static SendResponse parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static SendResponse parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        // Parses from an already positioned CodedInputStream and reads until the end of input or
        // an end-group tag.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static SendResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder() takes the first branch of toBuilder, so this is simply an
        // empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(SendResponse prototype) {
        // Starts empty and copies the prototype through mergeFrom, so the prototype's empty handle
        // is not copied and its list is shared until the Builder changes it.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Skips the merge for the default instance because merging it would change nothing.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // A Builder tied to a parent builder reports its changes upward through onChanged, so the
        // parent knows its nested value is out of date.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * <pre>
     * The response for a send request
     * </pre>
     * <p>
     * Protobuf type {@code com.taldevo.proto.rpc.services.sms2.SendResponse}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:com.taldevo.proto.rpc.services.sms2.SendResponse)
            SendResponseOrBuilder {
        /**
         * Bit 0x1 set means attachmentResponses_ is a private ArrayList the Builder may change in
         * place. When it is clear, the list may be shared with a built or merged message and is
         * copied before any change.
         */
        private int bitField0_;

        /**
         * Like the message field, holds either a String or a validated UTF-8 ByteString.
         */
        private Object handle_ = "";
        private List<AttachmentResponse> attachmentResponses_ =
                java.util.Collections.emptyList();
        /**
         * Null until a field builder is requested. Once created it owns the entries,
         * attachmentResponses_ is set to null, and every list method below takes its else branch.
         * clear keeps it.
         */
        private RepeatedFieldBuilderV3<
                AttachmentResponse, AttachmentResponse.Builder, AttachmentResponseOrBuilder> attachmentResponsesBuilder_;

        // Construct using com.taldevo.proto.rpc.services.sms2.SendResponse.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return SmsProtos.internal_static_sms2_SendResponse_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return SmsProtos.internal_static_sms2_SendResponse_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            SendResponse.class, Builder.class);
        }

        private void maybeForceBuilderInitialization() {
            // When the runtime asks for field builders everywhere, the Builder enters
            // field-builder mode at once.
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                getAttachmentResponsesFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // The superclass clears the unknown fields.
            super.clear();
            handle_ = "";

            // In list mode the Builder drops back to the shared empty list and gives up ownership.
            // In field-builder mode the existing field builder is emptied and kept.
            if (attachmentResponsesBuilder_ == null) {
                attachmentResponses_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                attachmentResponsesBuilder_.clear();
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return SmsProtos.internal_static_sms2_SendResponse_descriptor;
        }

        @Override
        public SendResponse getDefaultInstanceForType() {
            return SendResponse.getDefaultInstance();
        }

        @Override
        public SendResponse build() {
            // isInitialized on SendResponse always returns true, so this never throws and behaves
            // like buildPartial.
            SendResponse result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public SendResponse buildPartial() {
            SendResponse result = new SendResponse(this);
            // The handle is passed on in whatever form it currently has; the message converts it
            // later if needed.
            result.handle_ = handle_;
            if (attachmentResponsesBuilder_ == null) {
                // The list is wrapped as read-only and the owned bit is cleared. The built message
                // now shares this list, so the next change on the Builder copies it first and the
                // message is left untouched.
                if (((bitField0_ & 0x00000001) != 0)) {
                    attachmentResponses_ = java.util.Collections.unmodifiableList(attachmentResponses_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.attachmentResponses_ = attachmentResponses_;
            } else {
                // In field-builder mode the field builder produces the read-only list for the
                // message.
                result.attachmentResponses_ = attachmentResponsesBuilder_.build();
            }
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        // @@protoc_insertion_point(builder_scope:com.taldevo.proto.rpc.services.sms2.SendResponse)

        @Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
            // Other SendResponse instances take the field-by-field path below; any other message
            // type is merged by descriptor in the superclass.
            if (other instanceof SendResponse) {
                return mergeFrom((SendResponse) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(SendResponse other) {
            // Merging the default instance would change nothing, so it returns at once.
            if (other == SendResponse.getDefaultInstance()) {
                return this;
            }
            // Proto3 merge rule: a non-empty handle replaces this one and an empty one leaves it
            // alone. Example: this "a" merged with other "" stays "a".
            if (!other.getHandle().isEmpty()) {
                handle_ = other.handle_;
                onChanged();
            }
            if (attachmentResponsesBuilder_ == null) {
                if (!other.attachmentResponses_.isEmpty()) {
                    // When this list is empty, the other message's read-only list is shared and
                    // the owned bit cleared, so no copy is made until a later change. Otherwise
                    // the other entries are appended after this Builder's own.
                    if (attachmentResponses_.isEmpty()) {
                        attachmentResponses_ = other.attachmentResponses_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureAttachmentResponsesIsMutable();
                        attachmentResponses_.addAll(other.attachmentResponses_);
                    }
                    onChanged();
                }
            } else {
                if (!other.attachmentResponses_.isEmpty()) {
                    // An empty field builder is thrown away and replaced by the shared list, as in
                    // the list-mode branch. It is recreated at once only when the runtime asks for
                    // field builders everywhere.
                    if (attachmentResponsesBuilder_.isEmpty()) {
                        attachmentResponsesBuilder_.dispose();
                        attachmentResponsesBuilder_ = null;
                        attachmentResponses_ = other.attachmentResponses_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        attachmentResponsesBuilder_ =
                                GeneratedMessageV3.alwaysUseFieldBuilders
                                        ? getAttachmentResponsesFieldBuilder() : null;
                    } else {
                        // Existing entries are kept and the other entries are appended after them.
                        attachmentResponsesBuilder_.addAllMessages(other.attachmentResponses_);
                    }
                }
            }
            // Unknown fields from the other message are merged into this Builder's set.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // Initialized before the try so the finally block can tell whether any data was read
            // at all.
            SendResponse parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error the fields read before the failure are kept: the partial
                // message is merged in the finally block before the exception is rethrown, so the
                // Builder may be partly updated.
                parsedMessage = (SendResponse) e.getUnfinishedMessage();
                // unwrapIOException rethrows the underlying IOException if one caused the failure,
                // keeping the declared IOException contract.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public String getHandle() {
            Object ref = handle_;
            // Decodes a ByteString handle once and caches the String, the same way as the message
            // getter.
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                handle_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string handle = 1;</code>
         */
        @Override
        public ByteString
        getHandleBytes() {
            Object ref = handle_;
            // Encodes once and caches the bytes, so repeated calls return the same ByteString.
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                handle_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string handle = 1;</code>
         */
        public Builder setHandle(
                String value) {
            // Null is rejected; clearHandle is the way to reset the value.
            if (value == null) {
                throw new NullPointerException();
            }

            handle_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string handle = 1;</code>
         */
        public Builder clearHandle() {

            // Resets to the default instance's handle, which is the empty string, so a build
            // afterwards omits field 1 from the output.
            handle_ = getDefaultInstance().getHandle();
            onChanged();
            return this;
        }

        /**
         * <code>string handle = 1;</code>
         */
        public Builder setHandleBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected before they are stored, so a later
            // getHandle always decodes cleanly.
            checkByteStringIsUtf8(value);

            handle_ = value;
            onChanged();
            return this;
        }

        /**
         * Copy-on-write: a shared or read-only list is copied into a new ArrayList once and marked
         * as owned. Later changes go straight to the copy until buildPartial or a merge shares it
         * again.
         */
        private void ensureAttachmentResponsesIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                attachmentResponses_ = new java.util.ArrayList<AttachmentResponse>(attachmentResponses_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * <pre>
         * The responses for the attachments
         * </pre>
         *
         * <code>repeated .sms2.AttachmentResponse attachmentResponses = 2;</code>
         */
        @Override
        public List<AttachmentResponse> getAttachmentResponsesList() {
            // In list mode a read-only view is returned, so callers cannot bypass the owned-bit
            // bookkeeping. In field-builder mode the field builder supplies its current message
            // list.
            if (attachmentResponsesBuilder_ == null) {
                return java.util.Collections.unmodifiableList(attachmentResponses_);
            } else {
                return attachmentResponsesBuilder_.getMessageList();
            }
        }

        /**
         * <pre>
         * The responses for the attachments
         * </pre>
         *
         * <code>repeated .sms2.AttachmentResponse attachmentResponses = 2;</code>
         */
        @Override
        public int getAttachmentResponsesCount() {
            if (attachmentResponsesBuilder_ == null) {
                return attachmentResponses_.size();
            } else {
                return attachmentResponsesBuilder_.getCount();
            }
        }

        /**
         * <pre>
         * The responses for the attachments
         * </pre>
         *
         * <code>repeated .sms2.AttachmentResponse attachmentResponses = 2;</code>
         */
        @Override
        public AttachmentResponse getAttachmentResponses(int index) {
            if (attachmentResponsesBuilder_ == null) {
                return attachmentResponses_.get(index);
            } else {
                return attachmentResponsesBuilder_.getMessage(index);
            }
        }

        /**
         * <pre>
         * The responses for the attachments
         * </pre>
         *
         * <code>repeated .sms2.AttachmentResponse attachmentResponses = 2;</code>
         */
        public Builder setAttachmentResponses(
                int index, AttachmentResponse value) {
            // The null check is only made here in list mode; in the other branch the value goes
            // straight to the field builder. Replacing an entry copies a shared list first.
            if (attachmentResponsesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAttachmentResponsesIsMutable();
                attachmentResponses_.set(index, value);
                onChanged();
            } else {
                attachmentResponsesBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <pre>
         * The responses for the attachments
         * </pre>
         *
         * <code>repeated .sms2.AttachmentResponse attachmentResponses = 2;</code>
         */
        public Builder setAttachmentResponses(
                int index, AttachmentResponse.Builder builderForValue) {
            if (attachmentResponsesBuilder_ == null) {
                ensureAttachmentResponsesIsMutable();
                // The builder is built at call time, so later changes to builderForValue do not
                // reach the stored entry.
                attachmentResponses_.set(index, builderForValue.build());
                onChanged();
            } else {
                attachmentResponsesBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         * The responses for the attachments
         * </pre>
         *
         * <code>repeated .sms2.AttachmentResponse attachmentResponses = 2;</code>
         */
        public Builder addAttachmentResponses(AttachmentResponse value) {
            if (attachmentResponsesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAttachmentResponsesIsMutable();
                // Appends to the end, after copying the list if it is shared.
                attachmentResponses_.add(value);
                onChanged();
            } else {
                attachmentResponsesBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <pre>
         * The responses for the attachments
         * </pre>
         *
         * <code>repeated .sms2.AttachmentResponse attachmentResponses = 2;</code>
         */
        public Builder addAttachmentResponses(
                int index, AttachmentResponse value) {
            if (attachmentResponsesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAttachmentResponsesIsMutable();
                // Inserts before the entry now at index. An index equal to the count appends; a
                // larger one throws.
                attachmentResponses_.add(index, value);
                onChanged();
            } else {
                attachmentResponsesBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <pre>
         * The responses for the attachments
         * </pre>
         *
         * <code>repeated .sms2.AttachmentResponse attachmentResponses = 2;</code>
         */
        public Builder addAttachmentResponses(
                AttachmentResponse.Builder builderForValue) {
            if (attachmentResponsesBuilder_ == null) {
                ensureAttachmentResponsesIsMutable();
                // Stores a built snapshot of builderForValue and not the builder itself.
                attachmentResponses_.add(builderForValue.build());
                onChanged();
            } else {
                attachmentResponsesBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         * The responses for the attachments
         * </pre>
         *
         * <code>repeated .sms2.AttachmentResponse attachmentResponses = 2;</code>
         */
        public Builder addAttachmentResponses(
                int index, AttachmentResponse.Builder builderForValue) {
            if (attachmentResponsesBuilder_ == null) {
                ensureAttachmentResponsesIsMutable();
                attachmentResponses_.add(index, builderForValue.build());
                onChanged();
            } else {
                attachmentResponsesBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         * The responses for the attachments
         * </pre>
         *
         * <code>repeated .sms2.AttachmentResponse attachmentResponses = 2;</code>
         */
        public Builder addAllAttachmentResponses(
                Iterable<? extends AttachmentResponse> values) {
            if (attachmentResponsesBuilder_ == null) {
                ensureAttachmentResponsesIsMutable();
                // Appends each value in iteration order onto the owned copy of the list.
                AbstractMessageLite.Builder.addAll(
                        values, attachmentResponses_);
                onChanged();
            } else {
                attachmentResponsesBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <pre>
         * The responses for the attachments
         * </pre>
         *
         * <code>repeated .sms2.AttachmentResponse attachmentResponses = 2;</code>
         */
        public Builder clearAttachmentResponses() {
            if (attachmentResponsesBuilder_ == null) {
                // Drops back to the shared empty list and clears the owned bit; nothing is copied.
                attachmentResponses_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                attachmentResponsesBuilder_.clear();
            }
            return this;
        }

        /**
         * <pre>
         * The responses for the attachments
         * </pre>
         *
         * <code>repeated .sms2.AttachmentResponse attachmentResponses = 2;</code>
         */
        public Builder removeAttachmentResponses(int index) {
            if (attachmentResponsesBuilder_ == null) {
                ensureAttachmentResponsesIsMutable();
                // Removes the entry and shifts later ones down by one; an out-of-range index
                // throws.
                attachmentResponses_.remove(index);
                onChanged();
            } else {
                attachmentResponsesBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <pre>
         * The responses for the attachments
         * </pre>
         *
         * <code>repeated .sms2.AttachmentResponse attachmentResponses = 2;</code>
         */
        public AttachmentResponse.Builder getAttachmentResponsesBuilder(
                int index) {
            // Asking for an element builder switches the Builder into field-builder mode for good.
            return getAttachmentResponsesFieldBuilder().getBuilder(index);
        }

        /**
         * <pre>
         * The responses for the attachments
         * </pre>
         *
         * <code>repeated .sms2.AttachmentResponse attachmentResponses = 2;</code>
         */
        @Override
        public AttachmentResponseOrBuilder getAttachmentResponsesOrBuilder(
                int index) {
            if (attachmentResponsesBuilder_ == null) {
                return attachmentResponses_.get(index);
            } else {
                return attachmentResponsesBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <pre>
         * The responses for the attachments
         * </pre>
         *
         * <code>repeated .sms2.AttachmentResponse attachmentResponses = 2;</code>
         */
        @Override
        public List<? extends AttachmentResponseOrBuilder>
        getAttachmentResponsesOrBuilderList() {
            if (attachmentResponsesBuilder_ != null) {
                return attachmentResponsesBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(attachmentResponses_);
            }
        }

        /**
         * <pre>
         * The responses for the attachments
         * </pre>
         *
         * <code>repeated .sms2.AttachmentResponse attachmentResponses = 2;</code>
         */
        public AttachmentResponse.Builder addAttachmentResponsesBuilder() {
            // Appends a new entry that starts as the default AttachmentResponse and returns its
            // builder, so the entry can be filled in place.
            return getAttachmentResponsesFieldBuilder().addBuilder(
                    AttachmentResponse.getDefaultInstance());
        }

        /**
         * <pre>
         * The responses for the attachments
         * </pre>
         *
         * <code>repeated .sms2.AttachmentResponse attachmentResponses = 2;</code>
         */
        public AttachmentResponse.Builder addAttachmentResponsesBuilder(
                int index) {
            // Same as the no-index form but inserts at index, shifting later entries up by one.
            return getAttachmentResponsesFieldBuilder().addBuilder(
                    index, AttachmentResponse.getDefaultInstance());
        }

        /**
         * <pre>
         * The responses for the attachments
         * </pre>
         *
         * <code>repeated .sms2.AttachmentResponse attachmentResponses = 2;</code>
         */
        public List<AttachmentResponse.Builder>
        getAttachmentResponsesBuilderList() {
            // Also switches into field-builder mode; the returned builders are the entries
            // themselves.
            return getAttachmentResponsesFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<
                AttachmentResponse, AttachmentResponse.Builder, AttachmentResponseOrBuilder>
        getAttachmentResponsesFieldBuilder() {
            if (attachmentResponsesBuilder_ == null) {
                // The current list and its owned flag are handed over, so a shared list is still
                // copied before the first change. The list field is then set to null so it cannot
                // be used by mistake.
                attachmentResponsesBuilder_ = new RepeatedFieldBuilderV3<
                        AttachmentResponse, AttachmentResponse.Builder, AttachmentResponseOrBuilder>(
                        attachmentResponses_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                attachmentResponses_ = null;
            }
            return attachmentResponsesBuilder_;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

    }

    // @@protoc_insertion_point(class_scope:com.taldevo.proto.rpc.services.sms2.SendResponse)
    private static final SendResponse DEFAULT_INSTANCE;
    /**
     * Every parse path goes through this parser, which builds the message with the stream
     * constructor.
     */
    private static final Parser<SendResponse>
            PARSER = new AbstractParser<SendResponse>() {
        @Override
        public SendResponse parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new SendResponse(input, extensionRegistry);
        }
    };

    static {
        // The shared empty message that the getDefaultInstance methods return and that newBuilder
        // and mergeFrom compare against by identity.
        DEFAULT_INSTANCE = new SendResponse();
    }

    public static SendResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SendResponse> parser() {
        return PARSER;
    }

    @Override
    public Parser<SendResponse> getParserForType() {
        return PARSER;
    }

    @Override
    public SendResponse getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
