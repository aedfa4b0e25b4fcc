/*
 * Holds a protobuf message with one UTF-8 string field (number 1) and any unknown fields read from
 * the wire, plus a nested Builder that assembles it. Parsing goes through PARSER, which calls the
 * stream constructor to read tags until the input ends, and every static parseFrom overload
 * delegates to PARSER. The string field str_ holds either a String or a ByteString, and the
 * message and the Builder both swap it to whichever form a getter last asked for. Serialization
 * skips the field when it is empty, so a default message encodes to only its unknown fields.
 * Serialized size and hash code are cached after the first computation.
 */
package com.taldevo.proto.rpc.services.mirroring;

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
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class StringRequest extends GeneratedMessageV3 implements StringRequestOrBuilder {
    /**
     * Shared empty message returned by getDefaultInstance; toBuilder and Builder.mergeFrom compare
     * against it by identity to skip needless copying.
     */
    private static final StringRequest DEFAULT_INSTANCE = new StringRequest();
    /**
     * Parser used by every parseFrom overload and by Builder.mergeFrom; its one override builds a
     * message straight from the coded stream, and the library's AbstractParser wraps the other
     * input types around it.
     */
    private static final Parser<StringRequest> PARSER = new AbstractParser<StringRequest>() {

        public StringRequest parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new StringRequest(codedInputStream, extensionRegistryLite);
        }
    };
    public static final int STR_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0;
    /**
     * Cache for isInitialized: -1 means not yet computed and 1 means initialized.
     */
    private byte memoizedIsInitialized;
    /**
     * Holds either a String or a UTF-8 ByteString for the same text; volatile so a conversion
     * stored by one getter is visible to other threads.
     */
    private volatile Object str_;

    /**
     * Reads fields until tag 0 or an end-group tag, storing unrecognised fields rather than
     * dropping them so writeTo can emit them again. A null registry skips all reading and reaches
     * the NullPointerException at the end.
     */
    private StringRequest(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this();
        if (extensionRegistryLite != null) {
            boolean done = false;
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        // A tag packs field number and wire type as number * 8 + type, so field 1
                        // with length-delimited type 2 gives 10; readTag returns 0 when the input
                        // is exhausted.
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 10) {
                            // field 1 (str), length-delimited
                            this.str_ = codedInputStream.readStringRequireUtf8();
                        } else if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                            // parseUnknownField returns false on an end-group tag, which ends this
                            // message.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaching this partly read message lets Builder.mergeFrom keep the
                        // fields read before the error.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        // Plain I/O failures are wrapped so callers see one exception type that
                        // still carries the partial message.
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable t) {
                    // Unknown fields gathered before the failure are kept on the partial message
                    // before the exception propagates.
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw t;
                }
            }
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Used by Builder.buildPartial, which copies str_ in right after this returns.
     */
    private StringRequest(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Starting str_ as the empty string means getStr never returns null on a fresh message.
     */
    private StringRequest() {
        this.memoizedIsInitialized = -1;
        this.str_ = "";
    }

    /**
     * Hook the library calls when it needs a fresh blank message of this type.
     */
    public Object newInstance(UnusedPrivateParameter unusedPrivateParameter) {
        return new StringRequest();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return MirroringProtos.internal_static_mirroring_StringRequest_descriptor;
    }

    public FieldAccessorTable internalGetFieldAccessorTable() {
        return MirroringProtos.internal_static_mirroring_StringRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(StringRequest.class, Builder.class);
    }

    /**
     * Encodes a String value to UTF-8 once and stores the bytes back, so later serialization
     * reuses them; for example "hé" becomes 3 bytes.
     */
    public ByteString getStrBytes() {
        Object obj = this.str_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.str_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * No fields are required, so the first call sets the cache to 1 and returns true.
     */
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Empty text is not written at all, so a field set to "" and an unset field produce identical
     * bytes; unknown fields go after it so they survive a round trip.
     */
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (!getStrBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 1, this.str_);
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    /**
     * A cached value of -1 means not yet computed. For str "abc" the field costs 1 tag byte, 1
     * length byte and 3 text bytes, 5 in all, plus the unknown fields.
     */
    public int getSerializedSize() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int computeStringSize = getStrBytes().isEmpty() ? 0 : GeneratedMessageV3.computeStringSize(1, this.str_);
        int serializedSize = computeStringSize + this.unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    /**
     * Two messages are equal when their text and unknown fields match; an argument of another
     * class falls back to the library's descriptor-based comparison.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StringRequest)) {
            return super.equals(obj);
        }
        StringRequest stringRequest = (StringRequest) obj;
        if (!getStr().equals(stringRequest.getStr()) || !this.unknownFields.equals(stringRequest.unknownFields)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Mixes the descriptor, field number 1, the text and the unknown fields with fixed
        // multipliers; a result of exactly 0 is indistinguishable from not cached, so it is
        // recomputed on each call.
        int hashCode = ((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getStr().hashCode()) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hashCode;
        return hashCode;
    }

    /**
     * The ByteBuffer, ByteString and byte array overloads throw InvalidProtocolBufferException
     * when the data is malformed or truncated.
     */
    public static StringRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (StringRequest) PARSER.parseFrom(byteBuffer);
    }

    public static StringRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (StringRequest) PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static StringRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (StringRequest) PARSER.parseFrom(byteString);
    }

    public static StringRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (StringRequest) PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static StringRequest parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (StringRequest) PARSER.parseFrom(bytes);
    }

    public static StringRequest parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (StringRequest) PARSER.parseFrom(bytes, extensionRegistryLite);
    }

    /**
     * Stream overloads use parseWithIOException so an underlying I/O failure surfaces as the
     * original IOException instead of the protobuf wrapper.
     */
    public static StringRequest parseFrom(InputStream inputStream) throws IOException {
        return (StringRequest) GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static StringRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (StringRequest) GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes as one message, so
     * several messages can follow each other on one stream.
     */
    public static StringRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (StringRequest) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static StringRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (StringRequest) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static StringRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (StringRequest) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static StringRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (StringRequest) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(StringRequest stringRequest) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(stringRequest);
    }

    /**
     * The default instance has nothing to copy, so a blank Builder is returned without a merge.
     */
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Builder attached to a parent builder, so its changes are reported upward through onChanged.
     */
    protected Builder newBuilderForType(BuilderParent builderParent) {
        return new Builder(builderParent);
    }

    /**
     * Mutable counterpart of the message; its str_ uses the same String-or-ByteString storage and
     * lazy conversion.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements StringRequestOrBuilder {
        private Object str_;

        public static final Descriptors.Descriptor getDescriptor() {
            return MirroringProtos.internal_static_mirroring_StringRequest_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return MirroringProtos.internal_static_mirroring_StringRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(StringRequest.class, Builder.class);
        }

        private Builder() {
            this.str_ = "";
            maybeForceBuilderInitialization();
        }

        private Builder(BuilderParent builderParent) {
            super(builderParent);
            this.str_ = "";
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            boolean alwaysUseFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public Builder clear() {
            super.clear();
            this.str_ = "";
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return MirroringProtos.internal_static_mirroring_StringRequest_descriptor;
        }

        public StringRequest getDefaultInstanceForType() {
            return StringRequest.getDefaultInstance();
        }

        /**
         * build only adds the isInitialized check, which always passes for this type, so it
         * returns the same message buildPartial would.
         */
        public StringRequest build() {
            StringRequest buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
        }

        /**
         * The new message receives the builder's current str_ reference; a later setStr replaces
         * the builder's reference and leaves this message unchanged.
         */
        public StringRequest buildPartial() {
            StringRequest stringRequest = new StringRequest(this);
            stringRequest.str_ = this.str_;
            onBuilt();
            return stringRequest;
        }

        public Builder clone() {
            return (Builder) super.clone();
        }

        public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return (Builder) super.setField(fieldDescriptor, obj);
        }

        public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
            return (Builder) super.clearField(fieldDescriptor);
        }

        public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
            return (Builder) super.clearOneof(oneofDescriptor);
        }

        public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
            return (Builder) super.setRepeatedField(fieldDescriptor, i, obj);
        }

        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return (Builder) super.addRepeatedField(fieldDescriptor, obj);
        }

        /**
         * A Message of this class takes the typed merge; any other type is merged field by field
         * through descriptors by the library.
         */
        public Builder mergeFrom(Message message) {
            if (message instanceof StringRequest) {
                return mergeFrom((StringRequest) message);
            }
            super.mergeFrom(message);
            return this;
        }

        /**
         * Only non-empty text overwrites the builder's value, so merging a message whose str is ""
         * keeps the existing text; unknown fields are merged in rather than replaced.
         */
        public Builder mergeFrom(StringRequest stringRequest) {
            if (stringRequest == StringRequest.getDefaultInstance()) {
                return this;
            }
            if (!stringRequest.getStr().isEmpty()) {
                this.str_ = stringRequest.str_;
                onChanged();
            }
            mergeUnknownFields(stringRequest.unknownFields);
            onChanged();
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * On a parse error the fields read before the failure are still merged into this builder,
         * then the exception is rethrown, unwrapped to the underlying IOException when there is
         * one.
         */
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            StringRequest unfinished = null;
            StringRequest stringRequest;
            try {
                try {
                    stringRequest = (StringRequest) StringRequest.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    unfinished = (StringRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
            } catch (Throwable t) {
                if (unfinished != null) {
                    mergeFrom(unfinished);
                }
                throw t;
            }
            if (stringRequest != null) {
                mergeFrom(stringRequest);
            }
            return this;
        }

        /**
         * Decodes a ByteString value once and stores the String back, so repeated calls do not
         * decode again.
         */
        public String getStr() {
            Object obj = this.str_;
            if (!(obj instanceof String)) {
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.str_ = stringUtf8;
                return stringUtf8;
            }
            return (String) obj;
        }

        public ByteString getStrBytes() {
            Object obj = this.str_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.str_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        /**
         * null is rejected with NullPointerException rather than clearing the field; clearStr is
         * the way to reset it.
         */
        public Builder setStr(String str) {
            if (str != null) {
                this.str_ = str;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * Resets to the default instance's value, which is the empty string.
         */
        public Builder clearStr() {
            this.str_ = StringRequest.getDefaultInstance().getStr();
            onChanged();
            return this;
        }

        /**
         * The bytes are checked to be valid UTF-8 before being stored, so invalid input throws
         * here instead of failing later in getStr.
         */
        public Builder setStrBytes(ByteString byteString) {
            if (byteString != null) {
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.str_ = byteString;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            return (Builder) super.setUnknownFields(unknownFieldSet);
        }

        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            return (Builder) super.mergeUnknownFields(unknownFieldSet);
        }
    }

    public static StringRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<StringRequest> parser() {
        return PARSER;
    }

    public Parser<StringRequest> getParserForType() {
        return PARSER;
    }

    public StringRequest getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the String form, decoding and caching it when the value was last held as bytes, as
     * after getStrBytes or after buildPartial from a Builder that held bytes.
     */
    public String getStr() {
        Object obj = this.str_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.str_ = stringUtf8;
        return stringUtf8;
    }
}
