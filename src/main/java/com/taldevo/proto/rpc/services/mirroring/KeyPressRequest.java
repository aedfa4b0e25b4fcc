/*
 * Defines an immutable protocol buffer message with one int32 key code (field 1), its mutable
 * Builder, and a Keys enum that names a few code values. Bytes come in through the static
 * parseFrom and parseDelimitedFrom overloads, which all go through PARSER to the stream
 * constructor, and go out through writeTo, whose byte count getSerializedSize predicts. The
 * Builder collects a key and unknown fields, and buildPartial creates a new message and sets its
 * key through setKeyValue. Size, hash code and the initialization check are each computed once and
 * stored in fields of the message.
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
 * The key value lives in key_, and the inherited unknownFields keeps any other fields read from
 * the wire, so they are written out again and count in equals and hashCode.
 */
public final class KeyPressRequest extends
        GeneratedMessageV3 implements
        KeyPressRequestOrBuilder {
    /**
     * Shared empty message with key 0, returned by getDefaultInstance; toBuilder and
     * Builder.mergeFrom test for it by identity to skip work.
     */
    private static final KeyPressRequest DEFAULT_INSTANCE;
    public static final int KEY_FIELD_NUMBER = 1;
    /**
     * Single parser created in the static block; every static parse method delegates to it.
     */
    private static final Parser<KeyPressRequest> PARSER;
    private static final long serialVersionUID = 0;
    /**
     * Cache for isInitialized, where -1 means not yet checked, 1 true and 0 false.
     */
    private byte memoizedIsInitialized;
    /**
     * Key 0 is the default and is neither written nor counted in the size.
     */
    private int key_;

    /**
     * Reads tags until tag 0 or until parseUnknownField returns false. A null extensionRegistry
     * skips reading and throws NullPointerException.
     */
    private KeyPressRequest(CodedInputStream parseStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        super();
        this.memoizedIsInitialized = -1;
        if (extensionRegistry != null) {
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = parseStream.readTag();
                    if (tag != 0) {
                        // Tag 8 is field 1 with varint wire type (1 << 3 | 0 = 8). If field 1
                        // appears twice, the later value overwrites the earlier one. Any other tag
                        // goes to unknownFields, and a false result from parseUnknownField stops
                        // the loop.
                        if (tag == 8) {
                            this.key_ = parseStream.readInt32();
                        } else if (!parseUnknownField(parseStream, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } else {
                        // Tag 0 means the input is exhausted.
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message goes with the exception, so Builder.mergeFrom can
                // still keep the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                // Plain I/O errors are wrapped, so callers only see InvalidProtocolBufferException
                // from this constructor.
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            } finally {
                // Runs on both success and failure, so an unfinished message attached to an
                // exception also has its unknown fields set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Used by buildPartial. The key is not read from the builder here and is assigned afterwards
     * through setKeyValue.
     */
    private KeyPressRequest(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * Sets key_ on a message that buildPartial has just created.
     */
    static void setKeyValue(KeyPressRequest instance, int value) {
        instance.key_ = value;
    }

    static boolean isAlwaysUseFieldBuilders() {
        return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    /**
     * Raw-typed access to PARSER for Builder.mergeFrom, which casts the parsed result back to this
     * type.
     */
    static Parser getParserInstance() {
        return PARSER;
    }

    public static KeyPressRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return MirroringProtos.internal_static_mirroring_KeyPressRequest_descriptor;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * The new builder takes the prototype's key (only if non-zero) and its unknown fields.
     */
    public static Builder newBuilder(KeyPressRequest prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Reads a varint length prefix and then that many bytes, so several messages can follow each
     * other on one stream.
     */
    public static KeyPressRequest parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static KeyPressRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static KeyPressRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static KeyPressRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static KeyPressRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static KeyPressRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static KeyPressRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static KeyPressRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static KeyPressRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static KeyPressRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static KeyPressRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static KeyPressRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Parser<KeyPressRequest> parser() {
        return PARSER;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects of other types fall back to the inherited comparison instead of returning false
        // directly.
        if (!(obj instanceof KeyPressRequest)) {
            return super.equals(obj);
        }
        KeyPressRequest other = (KeyPressRequest) obj;
        // Keys are compared as raw ints. Unknown fields must match too, so two messages with equal
        // keys but different extra fields are unequal.
        if (getKey() != other.getKey()) {
            return false;
        }
        if (this.unknownFields.equals(other.unknownFields)) {
            return true;
        }
        return false;
    }

    @Override
    public KeyPressRequest getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public int getKey() {
        return this.key_;
    }

    @Override
    public Parser<KeyPressRequest> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        // A memoizedSize of -1 means not yet computed. Otherwise the stored value is returned.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // For example, key 5 needs a 1-byte tag and a 1-byte value, so 2 bytes. A negative key
        // such as -53 is sign-extended to a 10-byte varint, which gives 11 bytes.
        if (this.key_ != 0) {
            size = 0 +  CodedOutputStream.computeInt32Size(1, this.key_);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public int hashCode() {
        // A stored 0 means the hash has not been computed yet.
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Combines the descriptor hash, field number 1, the key and the unknown fields with fixed
        // multipliers, then stores the result.
        return this.memoizedHashCode = ((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getKey()) * 29) + this.unknownFields.hashCode();
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return MirroringProtos.internal_static_mirroring_KeyPressRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(KeyPressRequest.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        // The message declares no required fields, so the first call stores 1 and every call
        // returns true.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == (byte) 1) {
            return true;
        }
        if (isInitialized == (byte) 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    protected Object newInstance(UnusedPrivateParameter unused) {
        // The private no-arg constructor leaves key_ at 0.
        return new KeyPressRequest();
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it gets a plain new builder with no merge.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(BuilderParent parent) {
        return new Builder(parent);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Key 0 is omitted, which keeps this in line with getSerializedSize. Unknown fields are
        // written after it, so they survive a round trip.
        if (this.key_ != 0) {
            output.writeInt32(1, this.key_);
        }
        this.unknownFields.writeTo(output);
    }

    static {
        // Each parse builds a message through the stream constructor. No initialization check is
        // made at this point.
        PARSER = new AbstractParser<KeyPressRequest>() {
            @Override
            public KeyPressRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new KeyPressRequest(input, extensionRegistry);
            }
        };
        DEFAULT_INSTANCE = new KeyPressRequest();
    }

    private KeyPressRequest() {
        this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * The builder keeps its own key_ until buildPartial copies it into a new message. Each setter
     * calls onChanged so that a parent builder, if there is one, is told about the change.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements KeyPressRequestOrBuilder {
        private int key_;

        private Builder() {
            maybeForceBuilderInitialization();
        }

        /**
         * Used by newBuilderForType(parent) when this builder is nested under another.
         */
        private Builder(BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return MirroringProtos.internal_static_mirroring_KeyPressRequest_descriptor;
        }

        private void maybeForceBuilderInitialization() {
            KeyPressRequest.isAlwaysUseFieldBuilders();
        }

        @Override
        public Builder clear() {
            super.clear();
            this.key_ = 0;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return MirroringProtos.internal_static_mirroring_KeyPressRequest_descriptor;
        }

        @Override
        public KeyPressRequest getDefaultInstanceForType() {
            return KeyPressRequest.getDefaultInstance();
        }

        @Override
        public KeyPressRequest build() {
            // This check always passes for this type, because isInitialized always returns true.
            KeyPressRequest result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public KeyPressRequest buildPartial() {
            KeyPressRequest result = new KeyPressRequest(this);
            // The message constructor does not read key_, so the key is copied here.
            KeyPressRequest.setKeyValue(result, this.key_);
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return MirroringProtos.internal_static_mirroring_KeyPressRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(KeyPressRequest.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(Message other) {
            // Messages of this same type use the typed merge below. Any other Message goes through
            // the inherited reflective merge.
            if (other instanceof KeyPressRequest) {
                return mergeFrom((KeyPressRequest) other);
            }
            super.mergeFrom(other);
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            KeyPressRequest parsedMessage = null;
            try {
                parsedMessage = (KeyPressRequest) KeyPressRequest.getParserInstance().parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse failure the unfinished message holds the fields read so far. The
                // finally block merges them before the exception leaves, so the builder keeps that
                // partial data.
                parsedMessage = (KeyPressRequest) e.getUnfinishedMessage();
                // Rethrows the underlying IOException when the failure came from I/O rather than
                // from malformed bytes.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public Builder mergeFrom(KeyPressRequest other) {
            if (other == KeyPressRequest.getDefaultInstance()) {
                return this;
            }
            // Key 0 counts as unset, so merging never resets a non-zero key to 0. Only clearKey or
            // setKey(0) does that.
            if (other.getKey() != 0) {
                setKey(other.getKey());
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        /**
         * After reset, the next build has key 0, so the key is left out of its serialized form.
         */
        public Builder clearKey() {
            this.key_ = 0;
            onChanged();
            return this;
        }

        @Override
        public int getKey() {
            return this.key_;
        }

        /**
         * Any int is accepted here, with no check against Keys.
         */
        public Builder setKey(int value) {
            this.key_ = value;
            onChanged();
            return this;
        }
    }

    /**
     * Names for some key code values. The key field is a plain int, so a caller maps getKey() to a
     * constant through Keys.forNumber. UNRECOGNIZED stands for values outside the list, and
     * getNumber throws for it.
     */
    public enum Keys implements ProtocolMessageEnum {
        UNKNOWN(0),
        TALDEVO_LEFT_ARROW_CODE(-53),
        TALDEVO_RIGHT_ARROW_CODE(-51),
        TALDEVO_DEL_CODE(-45),
        UNRECOGNIZED(-1);

        public static final int UNKNOWN_VALUE = 0;
        public static final int TALDEVO_LEFT_ARROW_CODE_VALUE = -53;
        public static final int TALDEVO_RIGHT_ARROW_CODE_VALUE = -51;
        public static final int TALDEVO_DEL_CODE_VALUE = -45;
        /**
         * Values are looked up by descriptor index in valueOf, so the declaration order must match
         * the order of values in the descriptor.
         */
        private static final Keys[] VALUES = values();
        /**
         * Lets the protobuf runtime look up constants by their number.
         */
        private static final Internal.EnumLiteMap<Keys> internalValueMap = new Internal.EnumLiteMap<Keys>() {
            @Override
            public Keys findValueByNumber(int number) {
                return Keys.forNumber(number);
            }
        };
        private final int value;

        Keys(int value) {
            this.value = value;
        }

        /**
         * Only 0, -45, -51 and -53 map to constants. For example, -51 returns the constant
         * declared with -51, while -1 or any other number returns null rather than UNRECOGNIZED.
         */
        public static Keys forNumber(int value) {
            if (value == 0) {
                return UNKNOWN;
            }
            if (value == TALDEVO_DEL_CODE_VALUE) {
                return TALDEVO_DEL_CODE;
            }
            if (value == TALDEVO_RIGHT_ARROW_CODE_VALUE) {
                return TALDEVO_RIGHT_ARROW_CODE;
            }
            if (value != TALDEVO_LEFT_ARROW_CODE_VALUE) {
                return null;
            }
            return TALDEVO_LEFT_ARROW_CODE;
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            // Keys is taken to be the first enum nested in the message's descriptor.
            return (Descriptors.EnumDescriptor) KeyPressRequest.getDescriptor().getEnumTypes().get(0);
        }

        public static Internal.EnumLiteMap<Keys> internalGetValueMap() {
            return internalValueMap;
        }

        @Deprecated
        public static Keys valueOf(int value) {
            return forNumber(value);
        }

        public static Keys valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() == getDescriptor()) {
                // An index of -1 marks a value this enum does not know. Any other index selects
                // from VALUES by position.
                return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
            } else {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            if (this != UNRECOGNIZED) {
                // The ordinal serves as the index into the descriptor's value list. UNRECOGNIZED
                // is declared last and is rejected above, so only ordinals 0 to 3 reach this line.
                return (Descriptors.EnumValueDescriptor) getDescriptor().getValues().get(ordinal());
            }
            throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
        }
    }
}
