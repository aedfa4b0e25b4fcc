/*
 * Holds one protobuf message with a single int32 key code (field 1), plus any fields read from the
 * wire that it does not recognise. Bytes come in through the static parseFrom and
 * parseDelimitedFrom methods, which all hand off to PARSER, and PARSER runs the stream
 * constructor. Values built in code go through Builder, whose buildPartial copies its key code
 * into a new instance through setKeycodeInternal. Output goes through writeTo and
 * getSerializedSize, which both skip a zero key code, so on the wire a zero and a missing field
 * look the same. Instances have no public setter, so any change is made on a Builder from
 * toBuilder or newBuilder.
 */
package com.taldevo.proto.rpc.services.mirroring;

import com.google.protobuf.AbstractMessage;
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

public final class KeyUpRequest extends GeneratedMessageV3 implements KeyUpRequestOrBuilder {
    /**
     * Field 1 is the number used by writeTo and getSerializedSize, and the stream constructor
     * matches it as tag 8, which is (1 << 3) with varint wire type 0.
     */
    public static final int KEYCODE_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0;
    /**
     * Shared empty message with key code 0 and no unknown fields; toBuilder and Builder.mergeFrom
     * check identity against it to skip work.
     */
    private static final KeyUpRequest DEFAULT_INSTANCE = new KeyUpRequest();
    /**
     * Every static parse method goes through this parser, which builds the message by running the
     * stream constructor below.
     */
    private static final Parser<KeyUpRequest> PARSER = new AbstractParser<KeyUpRequest>() {
        @Override
        public KeyUpRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new KeyUpRequest(input, extensionRegistry);
        }
    };
    private int keycode_;
    /**
     * -1 means not yet checked, 1 means initialized and 0 means not; with no required fields,
     * isInitialized only ever stores 1.
     */
    private byte memoizedIsInitialized = -1;

    private KeyUpRequest() {
    }

    /**
     * Reads tags until readTag returns 0 at end of input or parseUnknownField returns false. Tag 8
     * sets the key code, and any other tag is kept in unknownFields. If tag 8 appears twice, the
     * later value overwrites the earlier one; the bytes 08 2A, for example, leave keycode_ at 42.
     */
    private KeyUpRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry != null) {
            com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // field 1 (keycode), varint wire type
                            if (tag == 8) {
                                this.keycode_ = input.readInt32();
                                continue;
                            }
                            // Keeps an unrecognised field so it is written back out unchanged; a
                            // false return ends the loop.
                            if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached so Builder.mergeFrom can still
                        // merge the fields read before the error.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        // Plain I/O errors are wrapped so callers see one exception type that also
                        // carries the partial message.
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    // The unknown fields are stored even on failure, so the unfinished message
                    // attached to the exception holds everything read so far.
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
            return;
        }
        throw null;
    }

    private KeyUpRequest(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Package-level hook that lets Builder set the private field on a new instance; buildPartial
     * calls it before the instance is returned, so the cached size and hash never see an older
     * value.
     */
    static void setKeycodeInternal(KeyUpRequest message, int value) {
        message.keycode_ = value;
    }

    public static KeyUpRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return MirroringProtos.internal_static_mirroring_KeyUpRequest_descriptor;
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance returns a fresh Builder without merging, so a new
        // builder starts with key code 0.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(KeyUpRequest prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Expects a varint length prefix before the message bytes, as written by a delimited write.
     */
    public static KeyUpRequest parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static KeyUpRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static KeyUpRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static KeyUpRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static KeyUpRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static KeyUpRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static KeyUpRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static KeyUpRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static KeyUpRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static KeyUpRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static KeyUpRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static KeyUpRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Parser<KeyUpRequest> parser() {
        return PARSER;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KeyUpRequest)) {
            // Objects that are not KeyUpRequest fall back to the superclass comparison.
            return super.equals(obj);
        }
        KeyUpRequest other = (KeyUpRequest) obj;
        // Two messages are equal when both the key code and the unknown fields match.
        return getKeycode() == other.getKeycode() && this.unknownFields.equals(other.unknownFields);
    }

    @Override
    public KeyUpRequest getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public int getKeycode() {
        return this.keycode_;
    }

    @Override
    public Parser<KeyUpRequest> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        // -1 means not computed yet; after the first call the stored value is returned.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        int i = this.keycode_;
        if (i != 0) {
            // For key code 42 this gives 2 bytes (one tag byte and one varint byte). A negative
            // int32 is sign-extended to a 10-byte varint, so -1 gives 11.
            size2 = 0 + CodedOutputStream.computeInt32Size(1, i);
        }
        int serializedSize = size2 + this.unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public int hashCode() {
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Mixes the descriptor, field number 1 and the key code with fixed primes. Because 0 marks
        // "not computed", a hash that works out to exactly 0 is recomputed on every call.
        int hash = (((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getKeycode()) * 29;
        int hash2 = hash + this.unknownFields.hashCode();
        this.memoizedHashCode = hash2;
        return hash2;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return MirroringProtos.internal_static_mirroring_KeyUpRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(KeyUpRequest.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // No field is required, so the check always passes and the answer is cached as 1.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new KeyUpRequest();
    }

    @Override
    public Builder toBuilder() {
        // Copying the default instance would add nothing, so it gets an empty Builder directly.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // A zero key code is not written; parsing a message without field 1 leaves keycode_ at 0,
        // so the value still round-trips.
        int i = this.keycode_;
        if (i != 0) {
            output.writeInt32(1, i);
        }
        this.unknownFields.writeTo(output);
    }

    /**
     * Mutable copy of the message's state. Fields can be set and merged here, and build or
     * buildPartial turns the current state into a new KeyUpRequest.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements KeyUpRequestOrBuilder {
        private int keycode_;

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return MirroringProtos.internal_static_mirroring_KeyUpRequest_descriptor;
        }

        private void maybeForceBuilderInitialization() {
            // no nested message fields, so nothing to initialize eagerly
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public KeyUpRequest build() {
            KeyUpRequest result = buildPartial();
            // isInitialized always returns true here, so build returns the same message
            // buildPartial does and never throws.
            if (result.isInitialized()) {
                return result;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }

        @Override
        public KeyUpRequest buildPartial() {
            // Passing the builder to the superclass constructor is how the builder's unknown
            // fields reach the message.
            KeyUpRequest result = new KeyUpRequest(this);
            KeyUpRequest.setKeycodeInternal(result, this.keycode_);
            onBuilt();
            return result;
        }

        @Override
        public Builder clear() {
            super.clear();
            this.keycode_ = 0;
            return this;
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public Builder clearKeycode() {
            this.keycode_ = 0;
            // onChanged lets a parent builder know this one changed when it is nested inside
            // another message's builder.
            onChanged();
            return this;
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public KeyUpRequest getDefaultInstanceForType() {
            return KeyUpRequest.getDefaultInstance();
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return MirroringProtos.internal_static_mirroring_KeyUpRequest_descriptor;
        }

        @Override
        public int getKeycode() {
            return this.keycode_;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return MirroringProtos.internal_static_mirroring_KeyUpRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(KeyUpRequest.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof KeyUpRequest) {
                return mergeFrom((KeyUpRequest) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(KeyUpRequest other) {
            // The default instance holds only defaults, so merging it would change nothing.
            if (other == KeyUpRequest.getDefaultInstance()) {
                return this;
            }
            // A zero key code in other is treated as unset: merging 0 into a builder holding 5
            // keeps 5, while merging 7 replaces it with 7.
            if (other.getKeycode() != 0) {
                setKeycode(other.getKeycode());
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            KeyUpRequest parsedMessage = null;
            try {
                // The input is parsed into a separate message first, and that message is merged
                // into this builder afterwards.
                parsedMessage = KeyUpRequest.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error, the fields read before the failure are kept, and the
                // underlying IOException is rethrown when there is one.
                parsedMessage = (KeyUpRequest) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                // Runs on both success and failure, so this builder always receives whatever was
                // parsed.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        /**
         * Accepts any int, including negatives, which cost 10 bytes on the wire.
         */
        public Builder setKeycode(int value) {
            this.keycode_ = value;
            onChanged();
            return this;
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public final Builder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }
    }
}
