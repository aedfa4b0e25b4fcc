/*
 * Holds a request message with two int32 fields and its builder, encoded in the protocol buffer
 * wire format as field 1 (index) and field 2 (maxCount). Bytes enter through the static parse
 * methods, which all go through PARSER into the stream constructor. Values set in code go through
 * Builder, whose buildPartial copies its two ints into a new message. A message does not change
 * after construction, so its serialized size and hash code are cached on first use. writeTo and
 * getSerializedSize both skip fields equal to zero, so a default value takes no bytes, and fields
 * this type does not know are kept in unknownFields and written back out.
 */
package com.taldevo.proto.rpc.services.sms2;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code com.taldevo.proto.rpc.services.sms2.ConversationsRequest}
 */
public final class ConversationsRequest extends
                                        GeneratedMessageV3 implements
                                        ConversationsRequestOrBuilder {
    /**
     * These field numbers match the wire tags read in the parsing constructor: tag 8 is field 1
     * shifted left three bits with varint wire type 0, and tag 16 is field 2 done the same way.
     * hashCode also mixes these numbers in.
     */
    public static final  int                             INDEX_FIELD_NUMBER    = 1;
    public static final  int                             MAXCOUNT_FIELD_NUMBER = 2;

    private static final long                            serialVersionUID      = 0L;
    /**
     * A shared empty message with both fields zero. getDefaultInstance, newBuilder, toBuilder and
     * the mergeFrom shortcut all return it, start from it or compare against it.
     */
    private static final ConversationsRequest            DEFAULT_INSTANCE      = new ConversationsRequest();
    /**
     * Every parse entry point comes here. parsePartialFrom builds the message through the stream
     * constructor, and the AbstractParser parseFrom methods then check isInitialized, which
     * returns true for this message.
     */
    private static final Parser<ConversationsRequest> PARSER     = new
            AbstractParser<ConversationsRequest>() {
                @Override
                public ConversationsRequest parsePartialFrom(
                        CodedInputStream         input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new ConversationsRequest(input, extensionRegistry);
                }
            };

    public static ConversationsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return SmsProtos.internal_static_sms2_ConversationsRequest_descriptor;
    }

    /**
     * Returns an empty builder, because toBuilder on the default instance skips the merge.
     */
    public static ConversationsRequest.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the prototype's nonzero fields and its unknown fields. A prototype whose fields are
     * both zero and that has no unknown fields gives a builder equal to newBuilder().
     */
    public static ConversationsRequest.Builder newBuilder(final ConversationsRequest prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Reads a varint length prefix first, so several messages can follow one another in one
     * stream. The parseFrom overloads instead read the whole input as one message.
     */
    public static ConversationsRequest parseDelimitedFrom(final InputStream input) throws
            IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static ConversationsRequest parseDelimitedFrom(
            final InputStream                               input,
            final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER,
                input,
                extensionRegistry);
    }

    public static ConversationsRequest parseFrom(final ByteBuffer data) throws
            InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ConversationsRequest parseFrom(
            final ByteBuffer                                data,
            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ConversationsRequest parseFrom(final ByteString data) throws
            InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ConversationsRequest parseFrom(
            final ByteString                                data,
            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ConversationsRequest parseFrom(final CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ConversationsRequest parseFrom(
            final CodedInputStream                          input,
            final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ConversationsRequest parseFrom(final InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ConversationsRequest parseFrom(
            final InputStream                               input,
            final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ConversationsRequest parseFrom(final byte[] data) throws
            InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ConversationsRequest parseFrom(
            final byte[]                                    data,
            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Exposes the same single parser that all the static parse methods use.
     */
    public static Parser<ConversationsRequest> parser() {
        return PARSER;
    }

    /**
     * Uses ConversationsRequest.newBuilder() to construct.
     */
    private ConversationsRequest(final GeneratedMessageV3.Builder<?> builder) {
        // The base constructor takes the unknown fields from the builder; buildPartial then copies
        // the two ints.
        super(builder);
    }

    /**
     * Used for DEFAULT_INSTANCE and newInstance. Both ints stay zero and unknownFields stays as
     * the base class set it.
     */
    private ConversationsRequest() {
    }

    private ConversationsRequest(
            final CodedInputStream         input,
            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Runs first so that any field missing from the input keeps the value zero.
        this();
        // Callers must pass a registry, even an empty one, or this fails before any byte is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        final UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at end of input, and case 0 then ends the loop.
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // A repeated field number overwrites the earlier value, so the last one wins:
                    // input 08 01 08 05 gives index 5.
                    case 8: {
                        index_ = input.readInt32();
                        break;
                    }
                    case 16: {
                        maxCount_ = input.readInt32();
                        break;
                    }
                    // Any other tag goes into unknownFieldsBuilder, including a known field number
                    // with an unexpected wire type, such as tag 10 for field 1 length-delimited.
                    // parseUnknownField returns false on an end-group tag, which also stops the
                    // loop.
                    default: {
                        if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (final InvalidProtocolBufferException e) {
            // Attaching this message lets callers such as Builder.mergeFrom keep the fields read
            // before the error.
            throw e.setUnfinishedMessage(this);
        } catch (final IOException e) {
            // Plain I/O errors are wrapped, so this constructor only throws
            // InvalidProtocolBufferException, still carrying the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so a partial message handed out through an exception
            // still has the unknown fields gathered so far.
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    @Override
    public ConversationsRequest getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public ConversationsRequest.Builder toBuilder() {
        // Skips mergeFrom for the default instance, since merging an all-zero message would change
        // nothing.
        return this == DEFAULT_INSTANCE ? new ConversationsRequest.Builder()
                : new ConversationsRequest.Builder().mergeFrom(this);
    }

    @Override
    public ConversationsRequest.Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected ConversationsRequest.Builder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
        return new ConversationsRequest.Builder(parent);
    }

    /**
     * @return The index.
     */
    @Override
    public int getIndex() {
        return index_;
    }

    /**
     * @return The maxCount.
     */
    @Override
    public int getMaxCount() {
        return maxCount_;
    }

    @Override
    public boolean equals(final Object obj) {
        // Objects of another class go to the base comparison. Two ConversationsRequest objects are
        // equal only when both ints and the unknown fields match.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ConversationsRequest)) {
            return super.equals(obj);
        }
        final ConversationsRequest other = (ConversationsRequest) obj;

        if (getIndex() != other.getIndex()) {
            return false;
        }
        if (getMaxCount() != other.getMaxCount()) {
            return false;
        }
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public Parser<ConversationsRequest> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet. The result can be cached because the
        // message never changes after construction.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Example: index_ 5 costs one tag byte plus one varint byte, 2 bytes in all. A negative
        // index_ is sign-extended to a ten-byte varint, 11 bytes in all. Zero costs nothing.
        if (index_ != 0) {
            size += CodedOutputStream.computeInt32Size(1, index_);
        }
        if (maxCount_ != 0) {
            size += CodedOutputStream.computeInt32Size(2, maxCount_);
        }
        // Unknown fields are counted too, since writeTo emits them after the known fields.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    @Override
    public int hashCode() {
        // A cached 0 is read as not yet computed.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes in the descriptor, each field number and value, and the unknown fields, which are
        // the same parts that equals compares.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + INDEX_FIELD_NUMBER;
        hash = (53 * hash) + getIndex();
        hash = (37 * hash) + MAXCOUNT_FIELD_NUMBER;
        hash = (53 * hash) + getMaxCount();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // This table is shared with Builder and lets reflective calls such as setField reach the
        // two fields by descriptor.
        return SmsProtos.internal_static_sms2_ConversationsRequest_fieldAccessorTable
                .ensureFieldAccessorsInitialized(ConversationsRequest.class,
                        ConversationsRequest.Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        // The cache holds -1 for unknown, 0 for false and 1 for true. Because there are no
        // required fields, the first call stores 1 and returns true.
        final byte isInitialized = memoizedIsInitialized;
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
    protected Object newInstance(final GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new ConversationsRequest();
    }

    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        // Fields are written in field-number order, and zero fields are skipped to match
        // getSerializedSize. For index 5 and maxCount 20 the bytes are 08 05 10 14.
        if (index_ != 0) {
            output.writeInt32(1, index_);
        }
        if (maxCount_ != 0) {
            output.writeInt32(2, maxCount_);
        }
        unknownFields.writeTo(output);
    }

    /**
     * Holds the two ints while they change. Setters, clearers and merges touch only the builder.
     * build and buildPartial copy the current values into a new message, so the builder can keep
     * being changed afterwards without affecting messages already built.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
            ConversationsRequestOrBuilder {
        private int    index_;
        private int    maxCount_;

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(final GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SmsProtos.internal_static_sms2_ConversationsRequest_descriptor;
        }

        // No nested message fields, so there are no field builders to create.
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return SmsProtos.internal_static_sms2_ConversationsRequest_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SmsProtos.internal_static_sms2_ConversationsRequest_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(ConversationsRequest.class,
                            ConversationsRequest.Builder.class);
        }

        /**
         * @return The index.
         */
        @Override
        public int getIndex() {
            return index_;
        }

        /**
         * @return The maxCount.
         */
        @Override
        public int getMaxCount() {
            return maxCount_;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearIndex() {

            index_ = 0;
            // onChanged tells a parent builder, if there is one, that this builder changed.
            onChanged();
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearMaxCount() {

            maxCount_ = 0;
            onChanged();
            return this;
        }

        @Override
        public Builder clear() {
            // super.clear resets the unknown fields held by the base builder; the two ints are
            // reset here.
            super.clear();
            index_     = 0;
            maxCount_  = 0;
            return this;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(final Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public ConversationsRequest build() {
            // Differs from buildPartial only by the initialization check, which cannot fail here
            // because the message's isInitialized returns true.
            final ConversationsRequest result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ConversationsRequest buildPartial() {
            // The private constructor lets the base class take the unknown fields from this
            // builder before the ints are copied.
            final ConversationsRequest result = new ConversationsRequest(this);
            result.index_ = index_;
            result.maxCount_ = maxCount_;
            // Marks the builder clean, so the next change notifies any parent again.
            onBuilt();
            return result;
        }

        @Override
        public ConversationsRequest getDefaultInstanceForType() {
            return ConversationsRequest.getDefaultInstance();
        }

        @Override
        public Builder mergeFrom(final Message other) {
            // Other message types fall back to the base merge, which matches fields by descriptor.
            if (other instanceof ConversationsRequest) {
                return mergeFrom((ConversationsRequest) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(final ConversationsRequest other) {
            // Merging the default instance does nothing, so this returns at once without calling
            // onChanged.
            if (other == ConversationsRequest.getDefaultInstance()) {
                return this;
            }
            // Zero values are not copied, so a merge cannot reset a field. If this builder has
            // index 7 and other has index 0, index stays 7; use clearIndex to reset it.
            if (other.getIndex() != 0) {
                setIndex(other.getIndex());
            }
            if (other.getMaxCount() != 0) {
                setMaxCount(other.getMaxCount());
            }
            // Unknown fields from other are added to this builder's own rather than replacing
            // them.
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
                final CodedInputStream         input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Stays null unless the parser or its exception yields a message, in which case the
            // finally block has nothing to merge.
            ConversationsRequest parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (final InvalidProtocolBufferException e) {
                // Keep whatever was read before the failure.
                parsedMessage = (ConversationsRequest) e.getUnfinishedMessage();
                // After the partial fields are merged in finally, the caller sees the underlying
                // IOException when the parse failed on I/O, and an InvalidProtocolBufferException
                // otherwise.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(final UnknownFieldSet extraFields) {
            return super.mergeUnknownFields(extraFields);
        }

        /**
         * @param value The index to set.
         * @return This builder for chaining.
         */
        public Builder setIndex(final int value) {

            // Accepts any int, including zero and negative values. Zero means the field is left
            // out when the built message is written.
            index_ = value;
            onChanged();
            return this;
        }

        /**
         * @param value The maxCount to set.
         * @return This builder for chaining.
         */
        public Builder setMaxCount(final int value) {

            maxCount_ = value;
            onChanged();
            return this;
        }
    }

    /**
     * Set only in the constructors and in buildPartial, so a message does not change once handed
     * out.
     */
    private int    index_;
    private int    maxCount_;
    /**
     * -1 means the check has not run yet; see isInitialized.
     */
    private byte                     memoizedIsInitialized = -1;

}
