/*
 * Defines an immutable protobuf message holding a MIME type string (field 1) and a raw byte
 * payload (field 2), with a nested Builder for constructing it. Bytes are decoded by the private
 * stream constructor through PARSER, and every static parseFrom overload delegates to PARSER.
 * Unrecognized fields are kept in unknownFields and written back out after the known ones. The
 * MIME type is stored as either a String or a UTF-8 ByteString and converted lazily, caching
 * whichever form was last asked for. Serialized size and hash code are memoized on the instance,
 * so both rely on the fields not changing after construction.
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
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MmsItem extends GeneratedMessageV3 implements MmsItemOrBuilder {
    public static final int MIMETYPE_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString with the same UTF-8 text; getMimeType and
     * getMimeTypeBytes swap it to the form they return, and volatile makes the swapped reference
     * visible to other threads reading the same instance.
     */
    private volatile Object mimeType_;
    public static final int DATA_FIELD_NUMBER = 2;
    private ByteString data_;
    /**
     * Tri-state cache for isInitialized: -1 means not yet computed, 1 means true and 0 means
     * false.
     */
    private byte memoizedIsInitialized = -1;
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty message returned by getDefaultInstance; toBuilder compares against it by
     * identity to skip copying.
     */
    private static final MmsItem DEFAULT_INSTANCE = new MmsItem();
    private static final Parser<MmsItem> PARSER = new AbstractParser<MmsItem>() {
        @Override
        public MmsItem parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            // Each parse creates a fresh instance through the stream constructor, which can hand
            // back a partly filled message inside the thrown exception.
            return new MmsItem(input, extensionRegistryLite);
        }
    };

    /**
     * Used by Builder.buildPartial, which assigns both fields right after this call.
     */
    private MmsItem(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    private MmsItem() {
        // These empty defaults are the values writeTo omits, so a message with nothing set and no
        // unknown fields serializes to zero bytes.
        this.mimeType_ = "";
        this.data_ = ByteString.EMPTY;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private MmsItem(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any input is consumed.
        if (extensionRegistryLite == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                // A tag packs the field number and wire type as (field << 3) | type; a tag of 0
                // means the input has ended.
                int tag = codedInputStream.readTag();
                switch (tag) {
                    case 0: {
                        done = true;
                        continue;
                    }
                    // 10 = (1 << 3) | 2, field 1 as length-delimited; the string is rejected if it
                    // is not valid UTF-8.
                    case 10: {
                        this.mimeType_ = codedInputStream.readStringRequireUtf8();
                        continue;
                    }
                    // 18 = (2 << 3) | 2, field 2 as length-delimited bytes; if field 1 or 2
                    // appears twice, the later value overwrites the earlier one.
                    case 18: {
                        this.data_ = codedInputStream.readBytes();
                        continue;
                    }
                }
                // Any other tag is stored in the unknown-field builder; parsing stops when
                // parseUnknownField returns false.
                if (this.parseUnknownField(codedInputStream, builder, extensionRegistryLite, tag)) continue;
                done = true;
            }
        }
        catch (InvalidProtocolBufferException invalidProtocolBufferException) {
            // Attaching the partial message lets callers such as Builder.mergeFrom recover the
            // fields read before the failure.
            throw invalidProtocolBufferException.setUnfinishedMessage(this);
        }
        catch (IOException iOException) {
            throw new InvalidProtocolBufferException(iOException).setUnfinishedMessage(this);
        }
        finally {
            // Runs on success and failure alike, so even an unfinished message has its unknown
            // fields set.
            this.unknownFields = builder.build();
            this.makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return SmsProtos.internal_static_sms_MmsItem_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return SmsProtos.internal_static_sms_MmsItem_fieldAccessorTable.ensureFieldAccessorsInitialized(MmsItem.class, Builder.class);
    }

    @Override
    public String getMimeType() {
        // A ByteString here came from Builder.setMimeTypeBytes or an earlier getMimeTypeBytes
        // call; the decoded String replaces it so later calls skip decoding.
        Object value = this.mimeType_;
        if (value instanceof String) {
            return (String)value;
        }
        ByteString byteString = (ByteString)value;
        String text = byteString.toStringUtf8();
        this.mimeType_ = text;
        return text;
    }

    @Override
    public ByteString getMimeTypeBytes() {
        Object value = this.mimeType_;
        if (value instanceof String) {
            // Encodes once and caches the result, e.g. "image/png" becomes a 9-byte ByteString
            // that writeTo and getSerializedSize then reuse.
            ByteString byteString = ByteString.copyFromUtf8((String)value);
            this.mimeType_ = byteString;
            return byteString;
        }
        return (ByteString)value;
    }

    @Override
    public ByteString getData() {
        return this.data_;
    }

    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        // The message has no required fields, so the result is true and cached as 1.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Empty values are skipped, following proto3 default omission, so a default message writes
        // only its unknown fields.
        if (!this.getMimeTypeBytes().isEmpty()) {
            // writeString accepts the field in either its String or ByteString form.
            GeneratedMessageV3.writeString(codedOutputStream, 1, this.mimeType_);
        }
        if (!this.data_.isEmpty()) {
            codedOutputStream.writeBytes(2, this.data_);
        }
        // Unknown fields are written last, so re-serializing a parsed message keeps data this
        // class does not recognize.
        this.unknownFields.writeTo(codedOutputStream);
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size that has not been computed yet.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.getMimeTypeBytes().isEmpty()) {
            // Example: mimeType "image/png" costs 1 tag byte, 1 length byte and 9 data bytes, 11
            // in all.
            size += GeneratedMessageV3.computeStringSize(1, this.mimeType_);
        }
        if (!this.data_.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(2, this.data_);
        }
        this.memoizedSize = size += this.unknownFields.getSerializedSize();
        return size;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MmsItem)) {
            // Objects that are not MmsItem fall back to the superclass comparison.
            return super.equals(other);
        }
        MmsItem mmsItem = (MmsItem)other;
        // Comparing decoded strings makes a String-backed and a ByteString-backed mimeType_ equal
        // when the text matches.
        if (!this.getMimeType().equals(mmsItem.getMimeType())) {
            return false;
        }
        if (!this.getData().equals(mmsItem.getData())) {
            return false;
        }
        return this.unknownFields.equals(mmsItem.unknownFields);
    }

    @Override
    public int hashCode() {
        // 0 doubles as the not-computed marker, so a hash that really comes out as 0 is recomputed
        // on each call.
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        // Mixes in the descriptor, then each field number and its value with multipliers 37 and
        // 53, and finally the unknown fields times 29.
        int hash = 779 + getDescriptor().hashCode();
        hash = hash * 37 + 1;
        hash = hash * 53 + this.getMimeType().hashCode();
        hash = hash * 37 + 2;
        hash = hash * 53 + this.getData().hashCode();
        this.memoizedHashCode = hash = hash * 29 + this.unknownFields.hashCode();
        return hash;
    }

    /**
     * The ByteBuffer, ByteString and byte-array overloads call PARSER directly, and each one
     * throws InvalidProtocolBufferException on malformed input.
     */
    public static MmsItem parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static MmsItem parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static MmsItem parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static MmsItem parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static MmsItem parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MmsItem parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistryLite);
    }

    public static MmsItem parseFrom(InputStream inputStream) throws IOException {
        // The InputStream and CodedInputStream forms go through parseWithIOException, so stream
        // errors reach the caller as IOException.
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static MmsItem parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static MmsItem parseDelimitedFrom(InputStream inputStream) throws IOException {
        // Reads a varint length prefix and then exactly that many bytes as one message, so several
        // messages can follow each other in one stream.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static MmsItem parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static MmsItem parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static MmsItem parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    @Override
    public Builder newBuilderForType() {
        return MmsItem.newBuilder();
    }

    public static Builder newBuilder() {
        // On the default instance toBuilder returns an empty Builder without merging.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(MmsItem mmsItem) {
        // Starts from an empty builder and copies every non-empty field of the given message.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(mmsItem);
    }

    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        // A builder made with a parent reports its changes to that parent through onChanged.
        Builder builder = new Builder(builderParent);
        return builder;
    }

    public static MmsItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MmsItem> parser() {
        return PARSER;
    }

    @Override
    public Parser<MmsItem> getParserForType() {
        return PARSER;
    }

    @Override
    public MmsItem getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
        // Returns a fresh empty message rather than the shared default.
        return new MmsItem();
    }

    /**
     * Mutable holder for both fields; buildPartial copies the field references into a new MmsItem,
     * and since setters replace references rather than editing them, later builder changes leave
     * built messages as they were.
     */
    public static final class Builder
    extends GeneratedMessageV3.Builder<Builder>
    implements MmsItemOrBuilder {
        /**
         * Like MmsItem.mimeType_, holds either a String or a UTF-8 ByteString.
         */
        private Object mimeType_ = "";
        private ByteString data_ = ByteString.EMPTY;

        public static final Descriptors.Descriptor getDescriptor() {
            return SmsProtos.internal_static_sms_MmsItem_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SmsProtos.internal_static_sms_MmsItem_fieldAccessorTable.ensureFieldAccessorsInitialized(MmsItem.class, Builder.class);
        }

        private Builder() {
            this.maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent builderParent) {
            super(builderParent);
            this.maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // This message has no nested message fields to initialize.
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder clear() {
            // super.clear resets the unknown fields, and the next two lines restore the empty
            // field defaults.
            super.clear();
            this.mimeType_ = "";
            this.data_ = ByteString.EMPTY;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return SmsProtos.internal_static_sms_MmsItem_descriptor;
        }

        @Override
        public MmsItem getDefaultInstanceForType() {
            return MmsItem.getDefaultInstance();
        }

        @Override
        public MmsItem build() {
            // MmsItem.isInitialized returns true in every case, so the exception branch is not
            // reached.
            MmsItem mmsItem = this.buildPartial();
            if (!mmsItem.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(mmsItem);
            }
            return mmsItem;
        }

        @Override
        public MmsItem buildPartial() {
            MmsItem mmsItem = new MmsItem(this);
            mmsItem.mimeType_ = this.mimeType_;
            mmsItem.data_ = this.data_;
            // onBuilt notifies the builder machinery that a message was produced from the current
            // state.
            this.onBuilt();
            return mmsItem;
        }

        @Override
        public Builder clone() {
            return (Builder)super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
            return (Builder)super.setField(fieldDescriptor, value);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
            return (Builder)super.clearField(fieldDescriptor);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
            return (Builder)super.clearOneof(oneofDescriptor);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object value) {
            return (Builder)super.setRepeatedField(fieldDescriptor, index, value);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
            return (Builder)super.addRepeatedField(fieldDescriptor, value);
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
            // Other Message types take the reflection-based merge in the superclass.
            if (message instanceof MmsItem) {
                return this.mergeFrom((MmsItem)message);
            }
            super.mergeFrom(message);
            return this;
        }

        public Builder mergeFrom(MmsItem mmsItem) {
            // Identity check only: another message with all fields empty still runs the merge,
            // which then changes nothing but the unknown fields.
            if (mmsItem == MmsItem.getDefaultInstance()) {
                return this;
            }
            // Empty source fields leave this builder's values unchanged, e.g. merging a message
            // that sets only data keeps the current MIME type.
            if (!mmsItem.getMimeType().isEmpty()) {
                // Copies the raw field, String or ByteString, so no re-encoding happens.
                this.mimeType_ = mmsItem.mimeType_;
                this.onChanged();
            }
            if (mmsItem.getData() != ByteString.EMPTY) {
                this.setData(mmsItem.getData());
            }
            // Unknown fields from the source are merged into the builder's existing unknown
            // fields.
            this.mergeUnknownFields(mmsItem.unknownFields);
            this.onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            MmsItem mmsItem = null;
            try {
                // parsePartialFrom does not check initialization; the result is merged in the
                // finally block.
                mmsItem = PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
            }
            catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                // Whatever was read before the error is merged by the finally block, and the
                // exception is rethrown as the underlying IOException when there is one.
                mmsItem = (MmsItem)invalidProtocolBufferException.getUnfinishedMessage();
                throw invalidProtocolBufferException.unwrapIOException();
            }
            finally {
                if (mmsItem != null) {
                    this.mergeFrom(mmsItem);
                }
            }
            return this;
        }

        @Override
        public String getMimeType() {
            Object value = this.mimeType_;
            if (!(value instanceof String)) {
                ByteString byteString = (ByteString)value;
                String text = byteString.toStringUtf8();
                this.mimeType_ = text;
                return text;
            }
            return (String)value;
        }

        @Override
        public ByteString getMimeTypeBytes() {
            Object value = this.mimeType_;
            if (value instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String)value);
                this.mimeType_ = byteString;
                return byteString;
            }
            return (ByteString)value;
        }

        public Builder setMimeType(String mimeType) {
            // Null is rejected so that mimeType_ always holds a String or ByteString.
            if (mimeType == null) {
                throw new NullPointerException();
            }
            this.mimeType_ = mimeType;
            this.onChanged();
            return this;
        }

        public Builder clearMimeType() {
            // Resets to the default instance's value, the empty string.
            this.mimeType_ = MmsItem.getDefaultInstance().getMimeType();
            this.onChanged();
            return this;
        }

        public Builder setMimeTypeBytes(ByteString byteString) {
            if (byteString == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected here, so getMimeType can decode whatever
            // is stored.
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.mimeType_ = byteString;
            this.onChanged();
            return this;
        }

        @Override
        public ByteString getData() {
            return this.data_;
        }

        public Builder setData(ByteString byteString) {
            // Null is rejected; an empty ByteString is allowed and is then omitted when
            // serialized.
            if (byteString == null) {
                throw new NullPointerException();
            }
            this.data_ = byteString;
            this.onChanged();
            return this;
        }

        public Builder clearData() {
            // Resets to the default instance's value, ByteString.EMPTY.
            this.data_ = MmsItem.getDefaultInstance().getData();
            this.onChanged();
            return this;
        }
    }
}
