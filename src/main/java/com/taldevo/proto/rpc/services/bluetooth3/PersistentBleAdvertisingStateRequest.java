/*
 * Wraps one enum value, a requested advertising state, in an immutable protocol buffer message
 * with a mutable Builder and a nested State enum. Incoming bytes pass through the static parseFrom
 * overloads to PARSER, which calls the stream constructor: it reads tag 8 into state_ and keeps
 * every other field in unknownFields. Builder holds its own state_ and copies it into a fresh
 * message in buildPartial. writeTo and getSerializedSize leave out field 1 when state_ is 0.
 * Serialized size and hash code are cached in superclass fields, which is sound only because a
 * built message never changes.
 */
package com.taldevo.proto.rpc.services.bluetooth3;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Immutable once built: every field is set either in a constructor or by Builder.buildPartial
 * before the instance is returned.
 */
public final class PersistentBleAdvertisingStateRequest extends GeneratedMessageV3 implements PersistentBleAdvertisingStateRequestOrBuilder {
    private static final long serialVersionUID = 0;
    /**
     * Field 1 with varint wire type gives the tag 8 tested in the stream constructor, since 1 << 3
     * | 0 = 8.
     */
    public static final int STATE_FIELD_NUMBER = 1;
    /**
     * Holds the raw wire number, not the enum, so a number outside State, such as 7, survives a
     * parse and re-serialize round trip unchanged.
     */
    private int state_;
    /**
     * Tri-state cache for isInitialized: -1 means not computed yet, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized;
    /**
     * Shared empty instance with state_ 0. toBuilder and Builder.mergeFrom compare against it by
     * identity to skip needless copying.
     */
    private static final PersistentBleAdvertisingStateRequest DEFAULT_INSTANCE = new PersistentBleAdvertisingStateRequest();
    /**
     * Every static parse method goes through this parser; AbstractParser's parseFrom methods call
     * parsePartialFrom and then check isInitialized.
     */
    private static final Parser<PersistentBleAdvertisingStateRequest> PARSER = new AbstractParser<PersistentBleAdvertisingStateRequest>() {
        public PersistentBleAdvertisingStateRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new PersistentBleAdvertisingStateRequest(input, extensionRegistry);
        }
    };

    /**
     * Used only by Builder.buildPartial, which assigns state_ right after this returns.
     */
    private PersistentBleAdvertisingStateRequest(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Starts from the default field value 0 (UNDEFINED); the stream constructor calls this first
     * so that any field absent from the input keeps that default.
     */
    private PersistentBleAdvertisingStateRequest() {
        this.memoizedIsInitialized = -1;
        this.state_ = 0;
    }

    /**
     * Returns a new empty message rather than the shared DEFAULT_INSTANCE.
     */
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new PersistentBleAdvertisingStateRequest();
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until end of input or an end-group tag, so a field that appears several times
     * ends with its last value.
     */
    private PersistentBleAdvertisingStateRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // A null registry fails at once, before any byte is consumed.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        } else {
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
                while(!done) {
                    // readTag returns 0 at end of input, which ends the loop normally.
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        // readEnum accepts any int without checking it against State, so unlisted
                        // numbers are stored as they are; getState later reports them as
                        // UNRECOGNIZED.
                        this.state_ = input.readEnum();
                    } else if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception so callers such as
                // Builder.mergeFrom can still merge what was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                // Runs on success and failure alike, so even an unfinished message carries the
                // unknown fields read so far.
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return BluetoothProtos.internal_static_bluetooth3_PersistentBleAdvertisingStateRequest_descriptor;
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return BluetoothProtos.internal_static_bluetooth3_PersistentBleAdvertisingStateRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(PersistentBleAdvertisingStateRequest.class, PersistentBleAdvertisingStateRequest.Builder.class);
    }

    /**
     * Returns the raw number, including values State does not list.
     */
    public int getStateValue() {
        return this.state_;
    }

    /**
     * Maps the raw number to the enum; for example state_ 7 makes forNumber return null, so this
     * returns UNRECOGNIZED while getStateValue still returns 7.
     */
    public State getState() {
        State result = State.valueOf(this.state_);
        return result == null ? State.UNRECOGNIZED : result;
    }

    /**
     * The message has no required fields, so the first call stores 1 and every later call returns
     * true from the cache.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * Field 1 is written only when state_ is not 0; ENABLED gives the two bytes 0x08 0x01, and
     * UNDEFINED writes nothing for the field. Unknown fields follow, so data read earlier is
     * passed on.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.state_ != State.UNDEFINED.getNumber()) {
            output.writeEnum(1, this.state_);
        }

        this.unknownFields.writeTo(output);
    }

    /**
     * Cached in memoizedSize, where -1 means not yet computed. ENABLED costs 1 tag byte plus 1
     * value byte, giving 2. A negative raw value is encoded as a ten-byte varint, so it costs 11.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (this.state_ != State.UNDEFINED.getNumber()) {
                size += CodedOutputStream.computeEnumSize(1, this.state_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * Compares raw numbers, so two messages holding the same unrecognized number are equal; an
     * object of another type is handed to the superclass comparison.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PersistentBleAdvertisingStateRequest)) {
            return super.equals(obj);
        } else {
            PersistentBleAdvertisingStateRequest other = (PersistentBleAdvertisingStateRequest)obj;
            boolean result = true;
            result = result && this.state_ == other.state_;
            result = result && this.unknownFields.equals(other.unknownFields);
            return result;
        }
    }

    /**
     * Cached in memoizedHashCode, where 0 means not yet computed, so a hash that works out to
     * exactly 0 is recomputed on every call.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            // Mixes in the descriptor, the field number 1 and the raw value, so messages that are
            // equal under equals get the same hash.
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.state_;
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    /**
     * ByteBuffer, ByteString and byte-array overloads can throw only
     * InvalidProtocolBufferException on malformed or truncated data.
     */
    public static PersistentBleAdvertisingStateRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (PersistentBleAdvertisingStateRequest)PARSER.parseFrom(data);
    }

    public static PersistentBleAdvertisingStateRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PersistentBleAdvertisingStateRequest)PARSER.parseFrom(data, extensionRegistry);
    }

    public static PersistentBleAdvertisingStateRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (PersistentBleAdvertisingStateRequest)PARSER.parseFrom(data);
    }

    public static PersistentBleAdvertisingStateRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PersistentBleAdvertisingStateRequest)PARSER.parseFrom(data, extensionRegistry);
    }

    public static PersistentBleAdvertisingStateRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (PersistentBleAdvertisingStateRequest)PARSER.parseFrom(data);
    }

    public static PersistentBleAdvertisingStateRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PersistentBleAdvertisingStateRequest)PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream overloads go through parseWithIOException, so they declare IOException to cover read
     * failures of the stream itself.
     */
    public static PersistentBleAdvertisingStateRequest parseFrom(InputStream input) throws IOException {
        return (PersistentBleAdvertisingStateRequest)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static PersistentBleAdvertisingStateRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PersistentBleAdvertisingStateRequest)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Expects a varint length prefix before the message bytes, so several messages can be read in
     * turn from one stream.
     */
    public static PersistentBleAdvertisingStateRequest parseDelimitedFrom(InputStream input) throws IOException {
        return (PersistentBleAdvertisingStateRequest)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static PersistentBleAdvertisingStateRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PersistentBleAdvertisingStateRequest)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static PersistentBleAdvertisingStateRequest parseFrom(CodedInputStream input) throws IOException {
        return (PersistentBleAdvertisingStateRequest)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static PersistentBleAdvertisingStateRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PersistentBleAdvertisingStateRequest)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public PersistentBleAdvertisingStateRequest.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from DEFAULT_INSTANCE, so the builder begins with state 0 and no unknown fields.
     */
    public static PersistentBleAdvertisingStateRequest.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the prototype's state, when it is not 0, and its unknown fields into a new builder.
     */
    public static PersistentBleAdvertisingStateRequest.Builder newBuilder(PersistentBleAdvertisingStateRequest prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance has nothing to copy, so a plain builder is returned without a merge.
     */
    public PersistentBleAdvertisingStateRequest.Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new PersistentBleAdvertisingStateRequest.Builder() : (new PersistentBleAdvertisingStateRequest.Builder()).mergeFrom(this);
    }

    /**
     * The parent gets notified of changes, through onChanged, when this builder sits inside an
     * enclosing builder.
     */
    protected PersistentBleAdvertisingStateRequest.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        PersistentBleAdvertisingStateRequest.Builder builder = new PersistentBleAdvertisingStateRequest.Builder(parent);
        return builder;
    }

    public static PersistentBleAdvertisingStateRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PersistentBleAdvertisingStateRequest> parser() {
        return PARSER;
    }

    public Parser<PersistentBleAdvertisingStateRequest> getParserForType() {
        return PARSER;
    }

    public PersistentBleAdvertisingStateRequest getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Keeps its own state_ apart from any built message; changes made after build do not reach
     * messages already built, since buildPartial copies the int.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<PersistentBleAdvertisingStateRequest.Builder> implements PersistentBleAdvertisingStateRequestOrBuilder {
        private int state_;

        public static final Descriptors.Descriptor getDescriptor() {
            return BluetoothProtos.internal_static_bluetooth3_PersistentBleAdvertisingStateRequest_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return BluetoothProtos.internal_static_bluetooth3_PersistentBleAdvertisingStateRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(PersistentBleAdvertisingStateRequest.class, PersistentBleAdvertisingStateRequest.Builder.class);
        }

        /**
         * Both constructors start from state 0, matching DEFAULT_INSTANCE.
         */
        private Builder() {
            this.state_ = 0;
            this.maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.state_ = 0;
            this.maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }

        }

        /**
         * super.clear drops unknown fields; state_ is reset here because the superclass does not
         * know of it.
         */
        public PersistentBleAdvertisingStateRequest.Builder clear() {
            super.clear();
            this.state_ = 0;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return BluetoothProtos.internal_static_bluetooth3_PersistentBleAdvertisingStateRequest_descriptor;
        }

        public PersistentBleAdvertisingStateRequest getDefaultInstanceForType() {
            return PersistentBleAdvertisingStateRequest.getDefaultInstance();
        }

        /**
         * Message isInitialized always returns true for this type, so this returns the same result
         * as buildPartial.
         */
        public PersistentBleAdvertisingStateRequest build() {
            PersistentBleAdvertisingStateRequest result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        /**
         * The new message gets the builder's current state_; the builder stays usable, and calling
         * this again makes another independent instance.
         */
        public PersistentBleAdvertisingStateRequest buildPartial() {
            PersistentBleAdvertisingStateRequest result = new PersistentBleAdvertisingStateRequest(this);
            result.state_ = this.state_;
            this.onBuilt();
            return result;
        }

        public PersistentBleAdvertisingStateRequest.Builder clone() {
            return (PersistentBleAdvertisingStateRequest.Builder)super.clone();
        }

        public PersistentBleAdvertisingStateRequest.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (PersistentBleAdvertisingStateRequest.Builder)super.setField(field, value);
        }

        public PersistentBleAdvertisingStateRequest.Builder clearField(Descriptors.FieldDescriptor field) {
            return (PersistentBleAdvertisingStateRequest.Builder)super.clearField(field);
        }

        public PersistentBleAdvertisingStateRequest.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (PersistentBleAdvertisingStateRequest.Builder)super.clearOneof(oneof);
        }

        public PersistentBleAdvertisingStateRequest.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (PersistentBleAdvertisingStateRequest.Builder)super.setRepeatedField(field, index, value);
        }

        public PersistentBleAdvertisingStateRequest.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (PersistentBleAdvertisingStateRequest.Builder)super.addRepeatedField(field, value);
        }

        /**
         * Uses the typed merge for this type and falls back to the superclass's descriptor-based
         * merge for any other Message.
         */
        public PersistentBleAdvertisingStateRequest.Builder mergeFrom(Message other) {
            if (other instanceof PersistentBleAdvertisingStateRequest) {
                return this.mergeFrom((PersistentBleAdvertisingStateRequest)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Merging DEFAULT_INSTANCE changes nothing and returns at once.
         */
        public PersistentBleAdvertisingStateRequest.Builder mergeFrom(PersistentBleAdvertisingStateRequest other) {
            if (other == PersistentBleAdvertisingStateRequest.getDefaultInstance()) {
                return this;
            } else {
                // A 0 in other never overwrites a state already set: a builder at ENABLED merged
                // with a 0 message stays ENABLED, but merged with DISABLED it becomes DISABLED.
                if (other.state_ != 0) {
                    this.setStateValue(other.getStateValue());
                }

                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses into a separate message and merges it in, so a parse that fails partway still
         * merges the fields read before the error.
         */
        public PersistentBleAdvertisingStateRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            PersistentBleAdvertisingStateRequest parsedMessage = null;

            try {
                parsedMessage = (PersistentBleAdvertisingStateRequest)PersistentBleAdvertisingStateRequest.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Takes the partial message attached by the stream constructor before rethrowing,
                // so the finally block can merge it.
                parsedMessage = (PersistentBleAdvertisingStateRequest)e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

            }

            return this;
        }

        public int getStateValue() {
            return this.state_;
        }

        /**
         * Stores any int unchecked, including numbers State does not list.
         */
        public PersistentBleAdvertisingStateRequest.Builder setStateValue(int value) {
            this.state_ = value;
            this.onChanged();
            return this;
        }

        public PersistentBleAdvertisingStateRequest.State getState() {
            PersistentBleAdvertisingStateRequest.State result = PersistentBleAdvertisingStateRequest.State.valueOf(this.state_);
            return result == null ? PersistentBleAdvertisingStateRequest.State.UNRECOGNIZED : result;
        }

        /**
         * Rejects null. Passing UNRECOGNIZED makes getNumber throw IllegalArgumentException before
         * state_ is touched, so the builder keeps its old value.
         */
        public PersistentBleAdvertisingStateRequest.Builder setState(PersistentBleAdvertisingStateRequest.State value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.state_ = value.getNumber();
                this.onChanged();
                return this;
            }
        }

        /**
         * Resets to 0, which writeTo leaves off the wire.
         */
        public PersistentBleAdvertisingStateRequest.Builder clearState() {
            this.state_ = 0;
            this.onChanged();
            return this;
        }

        public final PersistentBleAdvertisingStateRequest.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (PersistentBleAdvertisingStateRequest.Builder)super.setUnknownFields(unknownFields);
        }

        public final PersistentBleAdvertisingStateRequest.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (PersistentBleAdvertisingStateRequest.Builder)super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * UNRECOGNIZED with -1 is only a marker for raw numbers outside the listed three; it has no
     * wire number and getNumber refuses it.
     */
    public static enum State implements ProtocolMessageEnum {
        UNDEFINED(0),
        ENABLED(1),
        DISABLED(2),
        UNRECOGNIZED(-1);

        public static final int UNDEFINED_VALUE = 0;
        public static final int ENABLED_VALUE = 1;
        public static final int DISABLED_VALUE = 2;
        /**
         * Lookup from wire number to constant, delegating to forNumber, so unlisted numbers yield
         * null.
         */
        private static final Internal.EnumLiteMap<PersistentBleAdvertisingStateRequest.State> internalValueMap = new Internal.EnumLiteMap<PersistentBleAdvertisingStateRequest.State>() {
            public PersistentBleAdvertisingStateRequest.State findValueByNumber(int number) {
                return PersistentBleAdvertisingStateRequest.State.forNumber(number);
            }
        };
        /**
         * Cached once because values() builds a new array each call; valueOf(EnumValueDescriptor)
         * indexes it by descriptor index.
         */
        private static final PersistentBleAdvertisingStateRequest.State[] VALUES = values();
        private final int value;

        /**
         * Throws for UNRECOGNIZED, so callers must check for that constant before asking for a
         * number.
         */
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Same result as forNumber, kept under this older name.
         */
        @Deprecated
        public static PersistentBleAdvertisingStateRequest.State valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null for any number besides 0, 1 and 2; the getState methods turn that null into
         * UNRECOGNIZED.
         */
        public static PersistentBleAdvertisingStateRequest.State forNumber(int value) {
            switch(value) {
                case 0:
                    return UNDEFINED;
                case 1:
                    return ENABLED;
                case 2:
                    return DISABLED;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<PersistentBleAdvertisingStateRequest.State> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Uses ordinal as the index into the descriptor's values, so UNDEFINED, ENABLED and
         * DISABLED must stay declared in descriptor order; UNRECOGNIZED, ordinal 3, is refused
         * first.
         */
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
            } else {
                return (Descriptors.EnumValueDescriptor)getDescriptor().getValues().get(this.ordinal());
            }
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        /**
         * This enum is the first enum type nested in the message descriptor, index 0.
         */
        public static final Descriptors.EnumDescriptor getDescriptor() {
            return (Descriptors.EnumDescriptor)PersistentBleAdvertisingStateRequest.getDescriptor().getEnumTypes().get(0);
        }

        /**
         * A descriptor from another enum type throws IllegalArgumentException; index -1 maps to
         * UNRECOGNIZED, any other index to VALUES at that position.
         */
        public static PersistentBleAdvertisingStateRequest.State valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
                return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
            }
        }

        /**
         * Each constant keeps its wire number, which getNumber returns.
         */
        private State(int value) {
            this.value = value;
        }
    }
}
