/*
 * Holds a protocol buffer message with one enum field, rotation (field number 1), kept as its raw
 * int so that numbers with no matching constant survive parsing and re-serialization. Every static
 * parseFrom and parseDelimitedFrom overload delegates to the shared PARSER, which runs the private
 * stream constructor. getSerializedSize and writeTo use the same rule to skip the field when it
 * equals ROTATION_0's number, so they must stay in step. The nested Builder keeps its own copy of
 * the field and copies it into a fresh message in buildPartial through the package-level
 * setRotation2 helper. Size and hash code are memoized per instance.
 */
package com.taldevo.proto.rpc.services.extendedfeatures;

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

public final class FreezeRotationRequest extends GeneratedMessageV3 implements FreezeRotationRequestOrBuilder{


    /**
     * Shared empty message; toBuilder compares against it by identity to skip copying, and
     * mergeFrom returns early for it.
     */
    private static final FreezeRotationRequest DEFAULT_INSTANCE;
    private static final long serialVersionUID = 0L;
    /**
     * Tag 8 in the stream constructor is derived from this number as 1 << 3 | 0, where wire type 0
     * means varint.
     */
    public static final int ROTATION_FIELD_NUMBER = 1;

    private static final Parser<FreezeRotationRequest> PARSER;
    public static com.google.protobuf.Parser<FreezeRotationRequest> parser() {
        return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<FreezeRotationRequest> getParserForType() {
        return PARSER;
    }

    static {
        PARSER = new AbstractParser<FreezeRotationRequest>(){

            // AbstractParser's parseFrom variants call this and then check isInitialized, which is
            // always true for this message, so parsing fails only on malformed input.
            public FreezeRotationRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new FreezeRotationRequest(input, extensionRegistry);
            }
        };
        DEFAULT_INSTANCE = new FreezeRotationRequest();
    }


    private int rotation_;
    /**
     * -1 means not yet computed, 1 means initialized, 0 means not initialized; this class only
     * ever stores 1.
     */
    private byte memoizedIsInitialized = (byte)-1;

    /**
     * Starts from an empty builder and merges the prototype, so a zero rotation in the prototype
     * leaves the builder's value at 0.
     */
    public static Builder newBuilder(FreezeRotationRequest prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static FreezeRotationRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static FreezeRotationRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FreezeRotationRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static FreezeRotationRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FreezeRotationRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    /**
     * Lets Builder.mergeFrom read the private field of another message.
     */
    static int rotationOf(FreezeRotationRequest message) {return message.rotation_;}

    /**
     * Writes a message's field after construction; call it only on a message not yet handed out,
     * because size and hash code are memoized and would go stale.
     */
    static void setRotation2(FreezeRotationRequest message, int value) {message.rotation_ = value;}


    public static FreezeRotationRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FreezeRotationRequest parseFrom(InputStream input) throws IOException {
        // parseWithIOException rethrows an underlying IOException as itself rather than wrapped in
        // InvalidProtocolBufferException.
        return (FreezeRotationRequest)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static FreezeRotationRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (FreezeRotationRequest)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix, then exactly that many bytes; returns null instead of throwing
     * when the stream is already at its end.
     */
    public static FreezeRotationRequest parseDelimitedFrom(InputStream input) throws IOException {
        return (FreezeRotationRequest)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static FreezeRotationRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (FreezeRotationRequest)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static FreezeRotationRequest parseFrom(CodedInputStream input) throws IOException {
        return (FreezeRotationRequest)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static FreezeRotationRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (FreezeRotationRequest)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public int getSerializedSize() {
        // -1 marks a size not yet computed; later calls return the cached value.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            // Proto3 leaves out default values. With rotation_ 2, computeEnumSize(1, 2) is 1 tag
            // byte plus 1 value byte, giving 2; a negative value is sign-extended and takes 10
            // value bytes.
            if (this.rotation_ != Rotation.ROTATION_0.getNumber()) {
                size += CodedOutputStream.computeEnumSize(1, this.rotation_);
            }

            // Unknown fields kept from parsing are written back, so they count toward the size.
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * Raw number, which may match no Rotation constant.
     */
    public int getRotationValue() {
        return this.rotation_;
    }

    public Rotation getRotation() {
        // The null check maps numbers with no matching constant to UNRECOGNIZED instead of
        // returning null.
        Rotation result = Rotation.valueOf(this.rotation_);
        return result == null ? Rotation.UNRECOGNIZED : result;
    }




    public static FreezeRotationRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Descriptors.Descriptor getDescriptor() {
        return ExtendedFeaturesProtos.internal_static_extendedfeatures_FreezeRotationRequest_descriptor;
    }

    public static FreezeRotationRequest.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }
    /**
     * Used for DEFAULT_INSTANCE and newInstance, and run first by the stream constructor.
     */
    private FreezeRotationRequest() {
        this.rotation_ = 0;
    }

    /**
     * Leaves rotation_ at Java's default 0; buildPartial sets it afterwards.
     */
    private FreezeRotationRequest(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    protected Builder newBuilderForType(BuilderParent parent) {
        return new Builder(parent);
    }

    protected Object newInstance(UnusedPrivateParameter unused) {
        return new FreezeRotationRequest();
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private FreezeRotationRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any bytes are read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        } else {
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
                while(!done) {
                    int tag = input.readTag();
                    switch(tag) {
                        // readTag returns 0 at the end of input.
                        case 0:
                            done = true;
                            break;
                        // Field 1 as a varint. If it appears more than once, the last value wins.
                        // Field 1 sent with another wire type has a different tag, so it falls to
                        // default and is kept as an unknown field.
                        case 8:
                            this.rotation_ = input.readEnum();
                            break;
                        default:
                            // parseUnknownField returns false on an end-group tag, which stops the
                            // loop.
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message so Builder.mergeFrom can still merge whatever
                // was read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                // Runs even on failure, so the unfinished message attached to the exception still
                // has its unknown fields set.
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }

        }
    }

    static Parser getParser() {
        return PARSER;
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ExtendedFeaturesProtos.internal_static_extendedfeatures_FreezeRotationRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(FreezeRotationRequest.class, FreezeRotationRequest.Builder.class);
    }

    @Override
    public boolean equals(Object obj) {
        // Two messages are equal when they have the same raw rotation number and equal unknown
        // fields; objects of any other type go to the superclass's descriptor-based comparison.
        if (obj == this) {
            return true;
        } else if (!(obj instanceof FreezeRotationRequest)) {
            return super.equals(obj);
        } else {
            FreezeRotationRequest other = (FreezeRotationRequest)obj;
            if (this.rotation_ != other.rotation_) {
                return false;
            } else {
                return this.unknownFields.equals(other.unknownFields);
            }
        }
    }

    @Override
    public int hashCode() {
        // 0 means not computed, so a hash that happens to equal 0 is recomputed on each call.
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            // The raw number is mixed in even when it is the default, unlike serialization, which
            // omits it.
            hash = 53 * hash + this.rotation_;

            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }


    @Override
    public Builder toBuilder() {

        // The default instance has nothing to copy, so it gets a fresh builder without merging.
        return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
    }

    public FreezeRotationRequest getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // This condition must match getSerializedSize, or the memoized size will disagree with the
        // bytes written.
        if (this.rotation_ != Rotation.ROTATION_0.getNumber()) {
            output.writeEnum(1, this.rotation_);
        }
        this.unknownFields.writeTo(output);
    }

    /**
     * No required fields exist, so the first call stores 1 and the result is always true.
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
     * Mutable counterpart with its own rotation_, starting at 0; build and buildPartial copy it
     * into a new immutable message.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements FreezeRotationRequestOrBuilder {


        private int rotation_;

        public static final Descriptors.Descriptor getDescriptor() {
            return ExtendedFeaturesProtos.internal_static_extendedfeatures_FreezeRotationRequest_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return ExtendedFeaturesProtos.internal_static_extendedfeatures_FreezeRotationRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(FreezeRotationRequest.class, FreezeRotationRequest.Builder.class);
        }

        private Builder() {
            this.rotation_ = 0;
            this.maybeForceBuilderInitialization();
        }

        private Builder(BuilderParent parent) {
            super(parent);
            this.rotation_ = 0;
            this.maybeForceBuilderInitialization();
        }

        /**
         * Has nothing to set up, because no field needs a nested field builder.
         */
        private void maybeForceBuilderInitialization() {
            if (FreezeRotationRequest.alwaysUseFieldBuilders) {
            }
        }

        public Builder clear() {
            // The superclass also clears the unknown fields.
            super.clear();
            this.rotation_ = 0;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return ExtendedFeaturesProtos.internal_static_extendedfeatures_FreezeRotationRequest_descriptor;
        }

        public FreezeRotationRequest getDefaultInstanceForType() {
            return FreezeRotationRequest.getDefaultInstance();
        }

        /**
         * Never throws here, because isInitialized is always true for this message.
         */
        public FreezeRotationRequest build() {
            FreezeRotationRequest result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        public FreezeRotationRequest buildPartial() {
            // The builder constructor takes the unknown fields, then the int is copied. Later
            // changes to this builder do not reach the returned message.
            FreezeRotationRequest result = new FreezeRotationRequest(this);
            FreezeRotationRequest.setRotation2(result, rotation_);
            this.onBuilt();
            return result;
        }

        public Builder clone() {
            return (Builder)super.clone();
        }

        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder)super.setField(field, value);
        }

        public Builder clearField(Descriptors.FieldDescriptor field) {
            return (Builder)super.clearField(field);
        }

        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (Builder)super.clearOneof(oneof);
        }

        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (Builder)super.setRepeatedField(field, index, value);
        }

        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder)super.addRepeatedField(field, value);
        }

        /**
         * Fast path for the same type; other messages are merged field by field through
         * descriptors.
         */
        public Builder mergeFrom(Message other) {
            if (other instanceof FreezeRotationRequest) {
                return this.mergeFrom((FreezeRotationRequest) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(FreezeRotationRequest other) {
            // Identity check: merging the default instance changes nothing.
            if (other == FreezeRotationRequest.getDefaultInstance()) {
                return this;
            } else {
                // Only a nonzero value overwrites. If the builder holds 3 and other holds 0, the
                // result stays 3; if other holds 2, it becomes 2.
                if (FreezeRotationRequest.rotationOf(other) != 0) {
                    setRotationValue(other.getRotationValue());
                }

                // Unknown fields from other are added to those already held.
                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole message before merging. On a parse error, the partial message is merged
         * in the finally block before the exception leaves, with any IOException unwrapped.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            FreezeRotationRequest parsedMessage = null;

            try {
                parsedMessage = (FreezeRotationRequest)FreezeRotationRequest.getParser().parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (FreezeRotationRequest)e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

            }

            return this;
        }


        public int getRotationValue() {
            return this.rotation_;
        }

        public Rotation getRotation() {
            Rotation result = Rotation.valueOf(this.rotation_);
            return result == null ? Rotation.UNRECOGNIZED : result;
        }



        /**
         * Rejects null; the enum's number is stored, not the constant itself.
         */
        public Builder setRotation(Rotation value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                rotation_ = value.getNumber();
                onChanged();
                return this;
            }
        }

        /**
         * Accepts any int, including numbers with no constant, for which getRotation then reports
         * UNRECOGNIZED.
         */
        public Builder setRotationValue(int value) {
            this.rotation_ = value;
            onChanged();

            return this;
        }


        /**
         * Resets to 0, the same value the constructors and clear use.
         */
        public Builder clearRotation() {
            this.rotation_ = 0;
            this.onChanged();
            return this;
        }

        public Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder)super.mergeUnknownFields(unknownFields);
        }

        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder)super.setUnknownFields(unknownFields);
        }

    }
}
