/*
 * Immutable protocol buffer message with one repeated field, number 1, of Message entries, plus
 * any unrecognized fields, which are kept so they survive a round trip. Bytes come in through the
 * static parseFrom overloads, which all route through PARSER into the stream-reading constructor.
 * A Builder collects entries, and buildPartial hands its list to a new instance through
 * setMessagesField. The Builder keeps entries either in a plain list or, once nested builders are
 * requested, in a RepeatedFieldBuilderV3, and its field methods branch on which form is live.
 * Serialized size and hash code are cached on the instance the first time they are computed.
 */
package com.taldevo.proto.rpc.services.sms;

import com.google.protobuf.AbstractMessage;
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

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessagesResponse extends GeneratedMessageV3
        implements MessagesResponseOrBuilder {
    public static final int MESSAGES_FIELD_NUMBER = 1;
    /**
     * Shared empty instance: toBuilder and Builder.mergeFrom compare against it by identity to
     * skip needless merging.
     */
    private static final MessagesResponse DEFAULT_INSTANCE;
    private static final Parser<MessagesResponse> PARSER;
    private static final long serialVersionUID = 0;

    static {
        DEFAULT_INSTANCE = new MessagesResponse();
        // Every parse entry point ends here; parsePartialFrom builds the instance straight from
        // the stream without any initialization check.
        PARSER = new AbstractParser<MessagesResponse>() {
            @Override
            public MessagesResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new MessagesResponse(input, extensionRegistry);
            }
        };
    }

    /**
     * Tri-state cache for isInitialized: -1 means not yet decided, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized;
    /**
     * After construction this is either the shared empty list or an unmodifiable list; only
     * setMessagesField replaces it, right after a Builder creates the instance.
     */
    private List<Message> messages_;

    /**
     * Leaves messages_ unset; buildPartial must call setMessagesField before the instance is used.
     */
    private MessagesResponse(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        memoizedIsInitialized = -1;
    }

    private MessagesResponse() {
        memoizedIsInitialized = -1;
        messages_ = Collections.emptyList();
    }

    /**
     * Reads tag after tag until end of input. Tag 10 is field 1 with the length-delimited wire
     * type ((1 << 3) | 2 = 10), so each such tag adds one nested entry. Any other tag is stored as
     * an unknown field.
     */
    private MessagesResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }

        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        // Bit 1 records that the shared empty list has been replaced by a private ArrayList, so
        // only the first matching tag allocates one.
        int mutable_bitField0_ = 0;
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                // A tag of 0 signals the end of the input.
                if (tag == 0) {
                    done = true;
                } else if (tag == 10) {
                    if ((mutable_bitField0_ & 1) == 0) {
                        messages_ = new ArrayList<>();
                        mutable_bitField0_ |= 1;
                    }

                    messages_.add(input.readMessage(Message.parser(), extensionRegistry));
                } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partly read instance lets callers such as Builder.mergeFrom keep the
            // fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs even when parsing fails, so the unfinished instance handed out above still gets
            // a frozen list and its unknown fields.
            if ((mutable_bitField0_ & 1) != 0) {
                messages_ = Collections.unmodifiableList(messages_);
            }

            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Returns the field itself, not a copy; the Builder relies on this to adopt another message's
     * list by reference.
     */
    static List<Message> getMessagesField(MessagesResponse response) {
        return response.messages_;
    }

    /**
     * Replaces the list directly; used only while a freshly built instance is still private to
     * buildPartial.
     */
    static void setMessagesField(MessagesResponse response, List<Message> messages) {
        response.messages_ = messages;
    }

    public static MessagesResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return SmsProtos.internal_static_sms_MessagesResponse_descriptor;
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance skips merging, so this yields an empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(MessagesResponse prototype) {
        // Starts from an empty Builder and appends the prototype's entries and unknown fields.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static MessagesResponse parseDelimitedFrom(InputStream input) throws IOException {
        // Expects a varint length prefix before the message bytes, so several messages can be read
        // one after another from one stream.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static MessagesResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static MessagesResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MessagesResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MessagesResponse parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static MessagesResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static MessagesResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static MessagesResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static MessagesResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MessagesResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MessagesResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MessagesResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Parser<MessagesResponse> parser() {
        return PARSER;
    }

    /**
     * Two instances are equal when their entry lists and unknown fields are equal; other types
     * fall back to the superclass comparison.
     */
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof MessagesResponse)) {
            return super.equals(obj);
        }

        MessagesResponse other = (MessagesResponse) obj;
        if (!getMessagesList().equals(other.getMessagesList()))
            return false;

        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }

        return true;
    }

    public MessagesResponse getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to count minus 1.
     */
    public Message getMessages(int index) {
        return messages_.get(index);
    }

    public int getMessagesCount() {
        return messages_.size();
    }

    public List<Message> getMessagesList() {
        return messages_;
    }

    public MessageOrBuilder getMessagesOrBuilder(int index) {
        return messages_.get(index);
    }

    public List<? extends MessageOrBuilder> getMessagesOrBuilderList() {
        return messages_;
    }

    public Parser<MessagesResponse> getParserForType() {
        return PARSER;
    }

    /**
     * memoizedSize of -1 means not yet computed. Each entry costs a tag byte, a length varint and
     * its body; for example, one entry whose body is 5 bytes adds 1 + 1 + 5 = 7 bytes.
     */
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        for (int i = 0; i < messages_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(1, messages_.get(i));
        }

        size += unknownFields.getSerializedSize();
        // Caching is valid because the instance never changes after construction.
        memoizedSize = size;
        return size;
    }

    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    /**
     * A cached value of 0 counts as not computed, so an instance whose hash works out to 0 is
     * recomputed on each call.
     */
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }

        int hash = 41;
        hash = 19 * hash + getDescriptor().hashCode();
        // An empty list adds nothing, so an empty message's hash depends only on the descriptor
        // and unknown fields.
        if (getMessagesCount() > 0) {
            hash = 37 * hash + 1;
            hash = 53 * hash + getMessagesList().hashCode();
        }

        hash = 29 * hash + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return SmsProtos.internal_static_sms_MessagesResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(MessagesResponse.class, Builder.class);
    }

    /**
     * No field requires checking, so an undecided state resolves to true and is cached.
     */
    public final boolean isInitialized() {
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

    public Builder newBuilderForType() {
        return newBuilder();
    }

    protected Builder newBuilderForType(BuilderParent parent) {
        return new Builder(parent);
    }

    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new MessagesResponse();
    }

    /**
     * Writes entries in list order, then the unknown fields; this must stay in step with
     * getSerializedSize, which output sizing relies on.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        for (int i = 0; i < messages_.size(); i++) {
            output.writeMessage(1, messages_.get(i));
        }

        unknownFields.writeTo(output);
    }

    public Builder toBuilder() {
        // The default instance gets a fresh empty Builder; any other instance is merged in so its
        // entries and unknown fields carry over.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Mutable counterpart of MessagesResponse. It works in one of two modes: a plain list, or a
     * RepeatedFieldBuilderV3 once nested builders are requested.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder>
            implements MessagesResponseOrBuilder {
        /**
         * Bit 1 is set only while messages_ is a private ArrayList this Builder may change. It is
         * cleared whenever the list is shared with a message, either adopted in mergeFrom or
         * frozen in buildPartial.
         */
        private int bitField0_;

        /**
         * Null until nested builders are needed. Once it is set, messages_ is null and every field
         * access goes through it.
         */
        private RepeatedFieldBuilderV3<Message, Message.Builder, MessageOrBuilder> messagesBuilder_;

        /**
         * Starts as the shared empty list; ensureMessagesIsMutable copies it before the first
         * write.
         */
        private List<Message> messages_ = Collections.emptyList();

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SmsProtos.internal_static_sms_MessagesResponse_descriptor;
        }

        /**
         * In plain-list mode the list is made private first, so a list adopted from another
         * message is never appended to in place.
         */
        public Builder addAllMessages(Iterable<? extends Message> values) {
            RepeatedFieldBuilderV3<Message, Message.Builder, MessageOrBuilder> builder = messagesBuilder_;
            if (builder == null) {
                ensureMessagesIsMutable();
                AbstractMessageLite.Builder.addAll(values, messages_);
                onChanged();
            } else {
                builder.addAllMessages(values);
            }

            return this;
        }

        public Builder addMessages(int index, Message value) {
            RepeatedFieldBuilderV3<Message, Message.Builder, MessageOrBuilder> builder = messagesBuilder_;
            if (builder == null) {
                // Null entries are rejected here in plain-list mode; in builder mode the check is
                // left to the field builder.
                if (value == null) {
                    throw new NullPointerException();
                }

                ensureMessagesIsMutable();
                // ArrayList semantics apply: an index above the current size throws
                // IndexOutOfBoundsException.
                messages_.add(index, value);
                onChanged();
            } else {
                builder.addMessage(index, value);
            }

            return this;
        }

        public Builder addMessages(Message value) {
            RepeatedFieldBuilderV3<Message, Message.Builder, MessageOrBuilder> builder = messagesBuilder_;
            if (builder == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                ensureMessagesIsMutable();
                messages_.add(value);
                onChanged();
            } else {
                builder.addMessage(value);
            }

            return this;
        }

        public Builder addMessages(int index, Message.Builder builderForValue) {
            RepeatedFieldBuilderV3<Message, Message.Builder, MessageOrBuilder> builder = messagesBuilder_;
            if (builder == null) {
                ensureMessagesIsMutable();
                // The builder is built at once, so later changes to builderForValue do not reach
                // this list.
                messages_.add(index, builderForValue.build());
                onChanged();
            } else {
                builder.addMessage(index, builderForValue.build());
            }

            return this;
        }

        public Builder addMessages(Message.Builder builderForValue) {
            RepeatedFieldBuilderV3<Message, Message.Builder, MessageOrBuilder> builder = messagesBuilder_;
            if (builder == null) {
                ensureMessagesIsMutable();
                messages_.add(builderForValue.build());
                onChanged();
            } else {
                builder.addMessage(builderForValue.build());
            }

            return this;
        }

        public Message.Builder addMessagesBuilder() {
            // Calling this switches the Builder to field-builder mode for good; the returned
            // nested builder stays linked to the entry.
            return getMessagesFieldBuilder().addBuilder(Message.getDefaultInstance());
        }

        public Message.Builder addMessagesBuilder(int index) {
            return getMessagesFieldBuilder().addBuilder(index, Message.getDefaultInstance());
        }

        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        public MessagesResponse build() {
            // Throws only if the result reports itself uninitialized.
            MessagesResponse result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            return result;
        }

        /**
         * Hands the current list to the result and freezes it. Clearing bit 1 means the Builder
         * and the result share one unmodifiable list, and the Builder's next change copies it
         * first through ensureMessagesIsMutable.
         */
        public MessagesResponse buildPartial() {
            final MessagesResponse result = new MessagesResponse(this);
            final int from_bitField0_ = bitField0_;
            final RepeatedFieldBuilderV3<Message, Message.Builder, MessageOrBuilder> messagesBuilder = messagesBuilder_;
            if (messagesBuilder == null) {
                if ((from_bitField0_ & 1) != 0) {
                    messages_ = Collections.unmodifiableList(messages_);
                    bitField0_ = bitField0_ & -2;
                }

                MessagesResponse.setMessagesField(result, messages_);
            } else {
                MessagesResponse.setMessagesField(result, messagesBuilder.build());
            }

            // onBuilt comes after the result is complete.
            onBuilt();
            return result;
        }

        public Builder clear() {
            super.clear();
            // In plain-list mode this falls back to the shared empty list; in builder mode the
            // existing field builder is emptied but kept.
            if (messagesBuilder_ == null) {
                messages_ = Collections.emptyList();
                bitField0_ = bitField0_ & -2;
            } else {
                messagesBuilder_.clear();
            }

            return this;
        }

        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public Builder clearMessages() {
            RepeatedFieldBuilderV3<Message, Message.Builder, MessageOrBuilder> builder = messagesBuilder_;
            if (builder == null) {
                messages_ = Collections.emptyList();
                bitField0_ = bitField0_ & -2;
                onChanged();
            } else {
                builder.clear();
            }

            return this;
        }

        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public Builder clone() {
            return super.clone();
        }

        /**
         * Copy-on-write guard. For example, after mergeFrom adopts another message's two-entry
         * list, the first add copies those two entries into a new ArrayList, so the source message
         * stays unchanged.
         */
        private void ensureMessagesIsMutable() {
            if ((bitField0_ & 1) == 0) {
                messages_ = new ArrayList<>(messages_);
                bitField0_ |= 1;
            }
        }

        public MessagesResponse getDefaultInstanceForType() {
            return MessagesResponse.getDefaultInstance();
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return SmsProtos.internal_static_sms_MessagesResponse_descriptor;
        }

        public Message getMessages(int index) {
            RepeatedFieldBuilderV3<Message, Message.Builder, MessageOrBuilder> builder = messagesBuilder_;
            if (builder == null) {
                return messages_.get(index);
            } else {
                return builder.getMessage(index);
            }
        }

        public Message.Builder getMessagesBuilder(int index) {
            return getMessagesFieldBuilder().getBuilder(index);
        }

        public List<Message.Builder> getMessagesBuilderList() {
            return getMessagesFieldBuilder().getBuilderList();
        }

        public int getMessagesCount() {
            RepeatedFieldBuilderV3<Message, Message.Builder, MessageOrBuilder> builder = messagesBuilder_;
            if (builder == null) {
                return messages_.size();
            } else {
                return builder.getCount();
            }
        }

        /**
         * Returns a read-only view over the live list, not a snapshot, so later changes to the
         * Builder show through it.
         */
        public List<Message> getMessagesList() {
            RepeatedFieldBuilderV3<Message, Message.Builder, MessageOrBuilder> builder = messagesBuilder_;
            if (builder == null) {
                return Collections.unmodifiableList(messages_);
            } else {
                return builder.getMessageList();
            }
        }

        public MessageOrBuilder getMessagesOrBuilder(int index) {
            RepeatedFieldBuilderV3<Message, Message.Builder, MessageOrBuilder> builder = messagesBuilder_;
            if (builder == null) {
                return messages_.get(index);
            } else {
                return builder.getMessageOrBuilder(index);
            }
        }

        /**
         * In builder mode the elements may be live nested builders rather than built messages.
         */
        public List<? extends MessageOrBuilder> getMessagesOrBuilderList() {
            RepeatedFieldBuilderV3<Message, Message.Builder, MessageOrBuilder> builder = messagesBuilder_;
            if (builder != null) {
                return builder.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(messages_);
            }
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return SmsProtos.internal_static_sms_MessagesResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(MessagesResponse.class, Builder.class);
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * If parsing fails partway, whatever was read is still merged into this Builder before the
         * underlying IOException is rethrown.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            MessagesResponse parsedMessage = null;
            try {
                parsedMessage = MessagesResponse.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (MessagesResponse) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }

            return this;
        }

        /**
         * When this Builder holds no entries, the other message's list is adopted by reference
         * with bit 1 cleared, which avoids a copy until the next write. Otherwise the other
         * message's entries are appended after the existing ones.
         */
        public Builder mergeFrom(MessagesResponse other) {
            if (other == MessagesResponse.getDefaultInstance()) {
                return this;
            } else {
                if (messagesBuilder_ == null) {
                    if (!MessagesResponse.getMessagesField(other).isEmpty()) {
                        if (messages_.isEmpty()) {
                            messages_ = MessagesResponse.getMessagesField(other);
                            bitField0_ = bitField0_ & -2;
                        } else {
                            ensureMessagesIsMutable();
                            messages_.addAll(MessagesResponse.getMessagesField(other));
                        }

                        onChanged();
                    }
                } else if (!MessagesResponse.getMessagesField(other).isEmpty()) {
                    // An empty field builder is thrown away so the other list can be adopted
                    // without copying; it is recreated only when alwaysUseFieldBuilders forces
                    // builder mode.
                    if (messagesBuilder_.isEmpty()) {
                        messagesBuilder_.dispose();
                        messagesBuilder_ = null;
                        messages_ = MessagesResponse.getMessagesField(other);
                        bitField0_ = bitField0_ & -2;
                        messagesBuilder_ = alwaysUseFieldBuilders ? getMessagesFieldBuilder() : null;
                    } else {
                        messagesBuilder_.addAllMessages(MessagesResponse.getMessagesField(other));
                    }
                }

                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }
        }

        public Builder mergeFrom(final com.google.protobuf.Message other) {
            // A message of another type is merged field by field through the superclass.
            if (other instanceof MessagesResponse) {
                return mergeFrom((MessagesResponse) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        public Builder removeMessages(int index) {
            RepeatedFieldBuilderV3<Message, Message.Builder, MessageOrBuilder> builder = messagesBuilder_;
            if (builder == null) {
                ensureMessagesIsMutable();
                // Copies the list first if it is shared, so removing never changes a built
                // message.
                messages_.remove(index);
                onChanged();
            } else {
                builder.remove(index);
            }

            return this;
        }

        public Builder setMessages(int index, Message value) {
            RepeatedFieldBuilderV3<Message, Message.Builder, MessageOrBuilder> builder = messagesBuilder_;
            if (builder == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                ensureMessagesIsMutable();
                messages_.set(index, value);
                onChanged();
            } else {
                builder.setMessage(index, value);
            }

            return this;
        }

        public Builder setMessages(int index, Message.Builder builderForValue) {
            RepeatedFieldBuilderV3<Message, Message.Builder, MessageOrBuilder> builder = messagesBuilder_;
            if (builder == null) {
                ensureMessagesIsMutable();
                messages_.set(index, builderForValue.build());
                onChanged();
            } else {
                builder.setMessage(index, builderForValue.build());
            }

            return this;
        }

        /**
         * Moves the current entries into a new field builder and passes bit 1 so it knows whether
         * the list may be changed in place. It then nulls messages_, so any plain-list branch
         * reached afterwards would fail.
         */
        private RepeatedFieldBuilderV3<Message, Message.Builder, MessageOrBuilder> getMessagesFieldBuilder() {
            if (messagesBuilder_ == null) {
                messagesBuilder_ = new RepeatedFieldBuilderV3<>(messages_, (bitField0_ & 1) != 0, getParentForChildren(), isClean());
                messages_ = null;
            }

            return messagesBuilder_;
        }

        /**
         * When alwaysUseFieldBuilders is set, every new Builder starts in field-builder mode.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                getMessagesFieldBuilder();
            }
        }

        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }
    }
}
