/*
 * Defines a protobuf message with one enum field, the Bluetooth discovery state stored as field 1,
 * along with its wire parsing, serialization and a mutable Builder. Every static parseFrom and
 * parseDelimitedFrom goes through PARSER, which calls the stream constructor. That constructor
 * keeps field 1 and collects all other fields as unknown fields. The Builder keeps its own copy of
 * the state, puts it into a new instance through the package-level writeState, and reads other
 * messages back through readState. writeTo and getSerializedSize omit field 1 under the same
 * condition.
 */
package com.taldevo.proto.rpc.services.bluetooth2;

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
 * Protobuf type {@code com.taldevo.proto.rpc.services.bluetooth2.BluetoothDiscoveryStateResponse}
 */
public final class BluetoothDiscoveryStateResponse extends
        GeneratedMessageV3 implements
        BluetoothDiscoveryStateResponseOrBuilder {
    /**
     * Shared empty instance with state_ 0 and no unknown fields. toBuilder and Builder.mergeFrom
     * compare against it by identity to skip work.
     */
    private static final BluetoothDiscoveryStateResponse DEFAULT_INSTANCE;
    /**
     * Its parsePartialFrom delegates straight to the stream constructor, so it does no
     * initialization check of its own.
     */
    private static final Parser<BluetoothDiscoveryStateResponse> PARSER;
    public static final int STATE_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;

    static {
        DEFAULT_INSTANCE = new BluetoothDiscoveryStateResponse();
        PARSER = new AbstractParser<BluetoothDiscoveryStateResponse>() {
            @Override
            public BluetoothDiscoveryStateResponse parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                    throws InvalidProtocolBufferException {
                return new BluetoothDiscoveryStateResponse(codedInputStream, extensionRegistryLite);
            }
        };
    }

    /**
     * Caches isInitialized: -1 means not yet computed, 1 means true and 0 means false. Every
     * constructor sets it to -1.
     */
    private byte memoizedIsInitialized;
    /**
     * Raw enum number kept as an int, so numbers that have no BluetoothDiscoveryState constant
     * survive parsing and re-serialization unchanged.
     */
    private int state_;

    /**
     * Used by Builder.buildPartial. The base constructor takes the builder's unknown fields, and
     * state_ is filled in afterwards through writeState.
     */
    private BluetoothDiscoveryStateResponse(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Builds the empty message used for DEFAULT_INSTANCE and by newInstance, and runs as the first
     * step of the parsing constructor.
     */
    private BluetoothDiscoveryStateResponse() {
        this.memoizedIsInitialized = -1;
        this.state_ = 0;
    }

    /**
     * A null registry skips the loop and reaches the throw null at the end, so it fails with
     * NullPointerException before reading anything.
     */
    private BluetoothDiscoveryStateResponse(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        this();
        if (extensionRegistryLite != null) {
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            // Tag 8 is field 1 with the varint wire type: (1 << 3) | 0 = 8. The
                            // number is stored as read, even if no constant matches it. If field 1
                            // appears twice, the later value wins.
                            if (readTag == 8) {
                                this.state_ = codedInputStream.readEnum();
                                continue;
                            }
                            // Any other tag goes into the unknown-field builder. parseUnknownField
                            // returns false on an end-group tag, which ends parsing just as end of
                            // input does.
                            if (parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                continue;
                            }
                        }
                        // Reached when readTag returns 0 at end of input, or when an unknown-field
                        // read reports a stop.
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Attaching this partially filled message lets Builder.mergeFrom recover
                        // the fields read before the error.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        // Wraps plain IO failures so callers get one exception type, which also
                        // carries the partial message.
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    // Even on failure, the unknown fields gathered so far are stored, so the
                    // partial message attached to the exception includes them.
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
            return;
        }
        throw null;
    }

    /**
     * Package-level write access to the private state_. Builder.buildPartial uses it after
     * constructing the message.
     */
    static void writeState(BluetoothDiscoveryStateResponse bluetoothDiscoveryStateResponse, int i) {
        bluetoothDiscoveryStateResponse.state_ = i;
    }

    /**
     * Package-level read of the raw state_. Builder.mergeFrom uses it to test for zero.
     */
    static int readState(BluetoothDiscoveryStateResponse bluetoothDiscoveryStateResponse) {
        return bluetoothDiscoveryStateResponse.state_;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return BluetoothProtos.internal_static_bluetooth2_BluetoothDiscoveryStateResponse_descriptor;
    }

    public static BluetoothDiscoveryStateResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<BluetoothDiscoveryStateResponse> parser() {
        return PARSER;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BluetoothDiscoveryStateResponse)) {
            // Objects of any other type are compared by the superclass.
            return super.equals(obj);
        }
        BluetoothDiscoveryStateResponse bluetoothDiscoveryStateResponse = (BluetoothDiscoveryStateResponse) obj;
        // Requires both the raw numbers and the unknown fields to match. Two different
        // unrecognized numbers are therefore unequal, even though getState reports UNRECOGNIZED
        // for both.
        if (this.state_ != bluetoothDiscoveryStateResponse.state_ || !this.unknownFields.equals(bluetoothDiscoveryStateResponse.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return BluetoothProtos.internal_static_bluetooth2_BluetoothDiscoveryStateResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(BluetoothDiscoveryStateResponse.class, Builder.class);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        return new Builder(builderParent);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(BluetoothDiscoveryStateResponse bluetoothDiscoveryStateResponse) {
        // Starts from an empty builder and copies the given message. A zero state in that message
        // leaves the builder at zero.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(bluetoothDiscoveryStateResponse);
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
        return new BluetoothDiscoveryStateResponse();
    }

    public static BluetoothDiscoveryStateResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static BluetoothDiscoveryStateResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static BluetoothDiscoveryStateResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static BluetoothDiscoveryStateResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static BluetoothDiscoveryStateResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static BluetoothDiscoveryStateResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    public static BluetoothDiscoveryStateResponse parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static BluetoothDiscoveryStateResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static BluetoothDiscoveryStateResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static BluetoothDiscoveryStateResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static BluetoothDiscoveryStateResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes);
    }

    public static BluetoothDiscoveryStateResponse parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes, extensionRegistryLite);
    }

    @Override
    public BluetoothDiscoveryStateResponse getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public BluetoothDiscoveryState getState() {
        // valueOf returns null for numbers with no constant, and those are reported as
        // UNRECOGNIZED. getStateValue still returns the raw number.
        BluetoothDiscoveryState state = BluetoothDiscoveryState.valueOf(this.state_);
        return state == null ? BluetoothDiscoveryState.UNRECOGNIZED : state;
    }

    @Override
    public int getStateValue() {
        return this.state_;
    }

    @Override
    public Parser<BluetoothDiscoveryStateResponse> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed. After the first call the cached value is
        // returned.
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        // Field 1 is left out when state_ equals ACTIVE's number, matching writeTo. Otherwise it
        // costs one tag byte plus the varint of the value; for example, a value below 128 gives 1
        // + 1 = 2 bytes.
        int computeEnumSize = this.state_ != BluetoothDiscoveryState.ACTIVE.getNumber() ? CodedOutputStream.computeEnumSize(1, this.state_) + 0 : 0;
        int serializedSize = computeEnumSize + this.unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed, so a hash that happens to work out to 0 is recomputed on every
        // call.
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Mixes the descriptor hash, field number 1, raw state_ and the unknown fields using the
        // multipliers 37, 53 and 29. Messages that are equal by equals therefore get the same
        // hash.
        int hashCode = ((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + this.state_) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hashCode;
        return hashCode;
    }

    @Override
    public final boolean isInitialized() {
        // The message has no required fields, so the first call records 1 and every call returns
        // true.
        byte memoized = this.memoizedIsInitialized;
        if (memoized == 1) {
            return true;
        }
        if (memoized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        // The default instance gets a plain new builder, since merging it would copy nothing.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Uses the same omission rule as getSerializedSize. Changing one without the other would
        // make the cached size disagree with the bytes written.
        if (this.state_ != BluetoothDiscoveryState.ACTIVE.getNumber()) {
            codedOutputStream.writeEnum(1, this.state_);
        }
        // Unknown fields are written after field 1, so fields that were read but not recognized
        // pass through on re-serialization.
        this.unknownFields.writeTo(codedOutputStream);
    }

    /**
     * Protobuf type {@code com.taldevo.proto.rpc.services.bluetooth2.BluetoothDiscoveryStateResponse}
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
            BluetoothDiscoveryStateResponseOrBuilder {
        /**
         * The builder's own raw enum number. It is 0 after construction and after clear, and it
         * reaches a message only through buildPartial.
         */
        private int state_;

        private Builder() {
            this.state_ = 0;
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return BluetoothProtos.internal_static_bluetooth2_BluetoothDiscoveryStateResponse_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return BluetoothProtos.internal_static_bluetooth2_BluetoothDiscoveryStateResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(BluetoothDiscoveryStateResponse.class, Builder.class);
        }

        private void maybeForceBuilderInitialization() {
            boolean useFieldBuilders = BluetoothDiscoveryStateResponse.alwaysUseFieldBuilders;
        }

        @Override
        public final boolean isInitialized() {
            // With no required fields the builder is always complete, so build never fails for a
            // missing field.
            return true;
        }

        private Builder(GeneratedMessageV3.BuilderParent builderParent) {
            super(builderParent);
            this.state_ = 0;
            maybeForceBuilderInitialization();
        }

        @Override
        public Builder clear() {
            super.clear();
            this.state_ = 0;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return BluetoothProtos.internal_static_bluetooth2_BluetoothDiscoveryStateResponse_descriptor;
        }

        @Override
        public BluetoothDiscoveryStateResponse getDefaultInstanceForType() {
            return BluetoothDiscoveryStateResponse.getDefaultInstance();
        }

        @Override
        public BluetoothDiscoveryStateResponse build() {
            BluetoothDiscoveryStateResponse buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw newUninitializedMessageException(buildPartial);
        }

        @Override
        public BluetoothDiscoveryStateResponse buildPartial() {
            // The base constructor hands over the builder's unknown fields. The state is then
            // copied in through writeState.
            BluetoothDiscoveryStateResponse bluetoothDiscoveryStateResponse = new BluetoothDiscoveryStateResponse(this);
            BluetoothDiscoveryStateResponse.writeState(bluetoothDiscoveryStateResponse, this.state_);
            onBuilt();
            return bluetoothDiscoveryStateResponse;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return super.setField(fieldDescriptor, obj);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
            return super.clearField(fieldDescriptor);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
            return super.clearOneof(oneofDescriptor);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
            return super.setRepeatedField(fieldDescriptor, i, obj);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return super.addRepeatedField(fieldDescriptor, obj);
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.setUnknownFields(unknownFieldSet);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.mergeUnknownFields(unknownFieldSet);
        }

        @Override
        public Builder mergeFrom(Message message) {
            // Messages of this type take the typed path below. Any other message goes to the
            // superclass's generic merge.
            if (message instanceof BluetoothDiscoveryStateResponse) {
                return mergeFrom((BluetoothDiscoveryStateResponse) message);
            }
            super.mergeFrom(message);
            return this;
        }

        public Builder mergeFrom(BluetoothDiscoveryStateResponse bluetoothDiscoveryStateResponse) {
            // Merging the default instance returns early, without calling onChanged.
            if (bluetoothDiscoveryStateResponse == BluetoothDiscoveryStateResponse.getDefaultInstance()) {
                return this;
            }
            // A zero state counts as unset and never overwrites the builder's value. Any non-zero
            // number replaces it, whether or not a constant exists for it.
            if (BluetoothDiscoveryStateResponse.readState(bluetoothDiscoveryStateResponse) != 0) {
                setStateValue(bluetoothDiscoveryStateResponse.getStateValue());
            }
            // The message's unknown fields are merged into the builder's set rather than replacing
            // it.
            mergeUnknownFields(bluetoothDiscoveryStateResponse.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                throws IOException {
            // Holds the partial message carried by a parse exception, so the fields read before
            // the failure still reach this builder.
            BluetoothDiscoveryStateResponse unfinishedResponse = null;
            BluetoothDiscoveryStateResponse parsedResponse;
            try {
                try {
                    parsedResponse = BluetoothDiscoveryStateResponse.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    unfinishedResponse = (BluetoothDiscoveryStateResponse) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying IOException when the failure came
                    // from the stream; otherwise it rethrows the parse exception itself.
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                if (unfinishedResponse != null) {
                    // Fields read before the error are merged before the exception propagates, so
                    // a failed parse can still leave this builder changed.
                    mergeFrom(unfinishedResponse);
                }
                throw th;
            }
            if (parsedResponse != null) {
                mergeFrom(parsedResponse);
            }
            return this;
        }

        @Override
        public BluetoothDiscoveryState getState() {
            BluetoothDiscoveryState state = BluetoothDiscoveryState.valueOf(this.state_);
            return state == null ? BluetoothDiscoveryState.UNRECOGNIZED : state;
        }

        @Override
        public int getStateValue() {
            return this.state_;
        }

        /**
         * A null argument throws NullPointerException; otherwise the constant's number is stored.
         */
        public Builder setState(BluetoothDiscoveryState bluetoothDiscoveryState) {
            if (bluetoothDiscoveryState != null) {
                this.state_ = bluetoothDiscoveryState.getNumber();
                onChanged();
                return this;
            }
            throw null;
        }

        /**
         * Accepts any int, including numbers with no constant; getState then reports UNRECOGNIZED.
         */
        public Builder setStateValue(int i) {
            this.state_ = i;
            onChanged();
            return this;
        }

        /**
         * Resets to 0, which mergeFrom treats as unset.
         */
        public Builder clearState() {
            this.state_ = 0;
            onChanged();
            return this;
        }
    }
}
