/*
 * Holds an immutable message with a string key (field 1) and a repeated orientation enum kept as
 * raw int numbers (field 2), plus a mutable Builder that assembles it. Data enters either through
 * the Builder, whose buildPartial moves its fields into a new message, or through PARSER, which
 * runs the stream-reading constructor; both paths leave the orientation list unmodifiable.
 * Serialization always writes orientations in packed form, and writeTo first calls
 * getSerializedSize to cache the packed payload length it needs. Orientation lists are shared
 * between builders and messages until a builder copies one before its first change.
 */
package com.taldevo.proto.rpc.services.storage;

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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code com.taldevo.proto.rpc.services.storage.LayoutSection}
 */
public final class LayoutSection extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:com.taldevo.proto.rpc.services.storage.LayoutSection)
        LayoutSectionOrBuilder {
    public static final int KEY_FIELD_NUMBER = 1;
    public static final int ORIENTATIONS_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0L;
    /**
     * Turns a stored raw number into its enum constant for the list and index getters; a number
     * with no matching constant comes back as UNRECOGNIZED rather than null, while the raw number
     * itself stays unchanged in the list.
     */
    private static final Internal.ListAdapter.Converter<Integer, LayoutOrientation> orientations_converter_ =
            new Internal.ListAdapter.Converter<Integer, LayoutOrientation>() {
                public LayoutOrientation convert(Integer from) {
                    @SuppressWarnings("deprecation")
                    LayoutOrientation result = LayoutOrientation.valueOf(from);
                    return result == null ? LayoutOrientation.UNRECOGNIZED : result;
                }
            };
    // @@protoc_insertion_point(class_scope:com.taldevo.proto.rpc.services.storage.LayoutSection)
    private static final LayoutSection DEFAULT_INSTANCE;
    /**
     * Every parseFrom and parseDelimitedFrom variant funnels into this parser, which builds the
     * message through the stream-reading constructor.
     */
    private static final Parser<LayoutSection>
            PARSER = new AbstractParser<LayoutSection>() {
        public LayoutSection parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new LayoutSection(input, extensionRegistry);
        }
    };
    static {
        // Built with the no-argument constructor, so it has an empty key and an empty orientation
        // list; newBuilder, toBuilder and Builder.mergeFrom compare against this exact instance by
        // identity.
        DEFAULT_INSTANCE = new LayoutSection();
    }
    /**
     * Byte length of the packed orientation numbers without tag or length prefix, recorded by
     * getSerializedSize and written as the length prefix by writeTo; for orientations [1, 2] it is
     * 2.
     */
    private int orientationsMemoizedSerializedSize;
    /**
     * Caches the isInitialized answer: -1 means not yet computed, 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Holds either a String or its UTF-8 ByteString; each getter converts on demand and stores the
     * converted form back. Declared volatile because that write-back can happen from whichever
     * thread calls a getter.
     */
    private volatile Object key_;
    /**
     * Raw enum numbers in wire order, with duplicates and unknown numbers kept; after construction
     * it is either the shared empty list or an unmodifiable list, so the message never changes it.
     */
    private List<Integer> orientations_;
    /**
     * Mutable counterpart that collects key and orientations before build; because buildPartial
     * hands its current orientation list to the message, the builder copies that list before
     * changing it again.
     */
    @SuppressWarnings("serial")
    public static final class Builder extends
            GeneratedMessageV3.Builder<LayoutSection.Builder> implements
            // @@protoc_insertion_point(builder_implements:com.taldevo.proto.rpc.services.storage.LayoutSection)
            LayoutSectionOrBuilder {
        /**
         * Bit 0 set means orientations_ is an ArrayList this builder created and may modify in
         * place; cleared means the list may be shared with a message or be the immutable empty
         * list, and must be copied first.
         */
        private int bitField0_;
        private Object key_ = "";
        private List<Integer> orientations_ = Collections.emptyList();
        // Construct using com.taldevo.proto.rpc.services.storage.LayoutSection.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }
        /**
         * Builder nested under a parent builder, which the base class notifies through onChanged
         * when this one is modified.
         */
        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        public final static Descriptors.Descriptor
        getDescriptor() {
            return StorageProtos.internal_static_media_LayoutSection_descriptor;
        }
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return StorageProtos.internal_static_media_LayoutSection_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            LayoutSection.class, LayoutSection.Builder.class);
        }
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }
        /**
         * Resets both fields and clears bit 0 so the next mutation starts a fresh ArrayList
         * instead of touching a list a built message may hold.
         */
        public LayoutSection.Builder clear() {
            super.clear();
            bitField0_ = 0;
            key_ = "";
            orientations_ = Collections.emptyList();
            return this;
        }
        public Descriptors.Descriptor
        getDescriptorForType() {
            return StorageProtos.internal_static_media_LayoutSection_descriptor;
        }
        public LayoutSection getDefaultInstanceForType() {
            return LayoutSection.getDefaultInstance();
        }
        /**
         * The isInitialized check never fails because the message has no required fields, so build
         * returns the same result as buildPartial.
         */
        public LayoutSection build() {
            LayoutSection result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }
        /**
         * Moves the builder's state into a new message without copying the orientation elements:
         * the message receives the same list object.
         */
        public LayoutSection buildPartial() {
            LayoutSection result = new LayoutSection(this);
            result.key_ = key_;
            // If the builder owns a mutable list, seal it and clear bit 0, so any later builder
            // change copies it rather than altering the list the new message now shares.
            if (((bitField0_ & 0x00000001) != 0)) {
                orientations_ = Collections.unmodifiableList(orientations_);
                bitField0_ = (bitField0_ & ~0x00000001);
            }
            result.orientations_ = orientations_;
            onBuilt();
            return result;
        }
        // @@protoc_insertion_point(builder_scope:com.taldevo.proto.rpc.services.storage.LayoutSection)
        public LayoutSection.Builder clone() {
            return super.clone();
        }
        public LayoutSection.Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }
        public LayoutSection.Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }
        public LayoutSection.Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }
        public LayoutSection.Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }
        public LayoutSection.Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }
        /**
         * Messages of other types are merged reflectively by the base class, field by field
         * through their descriptors.
         */
        public LayoutSection.Builder mergeFrom(Message other) {
            if (other instanceof LayoutSection) {
                return mergeFrom((LayoutSection) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }
        /**
         * A non-empty key replaces this builder's key, orientations are appended, and unknown
         * fields are merged.
         */
        public LayoutSection.Builder mergeFrom(LayoutSection other) {
            // Merging the default instance would change nothing, so it returns before any
            // onChanged call.
            if (other == LayoutSection.getDefaultInstance()) return this;
            // An empty key counts as unset, so merging a message whose key is empty keeps this
            // builder's key.
            if (!other.getKey().isEmpty()) {
                key_ = other.key_;
                onChanged();
            }
            if (!other.orientations_.isEmpty()) {
                // With nothing to append to, share the other message's unmodifiable list and clear
                // bit 0 so a later mutation copies it.
                if (orientations_.isEmpty()) {
                    orientations_ = other.orientations_;
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    // Otherwise take ownership of the list if needed and append; builder [1]
                    // merged with other [2, 2] gives [1, 2, 2], duplicates kept.
                    ensureOrientationsIsMutable();
                    orientations_.addAll(other.orientations_);
                }
                onChanged();
            }
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }
        public final boolean isInitialized() {
            return true;
        }
        /**
         * Parses a whole message from the stream and merges it in; repeated calls accumulate
         * orientations and let the last non-empty key win.
         */
        public LayoutSection.Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            LayoutSection parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error the fields read before the failure are kept: the partial
                // message is merged in the finally block, then the error is rethrown, as the
                // wrapped IOException when there is one.
                parsedMessage = (LayoutSection) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        /**
         * Copies the current list into a new ArrayList the first time a mutation needs it, so a
         * list shared with a message or the immutable empty list is never written; later mutations
         * reuse the copy until build or clear.
         */
        private void ensureOrientationsIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                orientations_ = new ArrayList<Integer>(orientations_);
                bitField0_ |= 0x00000001;
            }
        }
        /**
         * <code>string key = 1;</code>
         */
        public String getKey() {
            Object ref = key_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                key_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string key = 1;</code>
         */
        public ByteString
        getKeyBytes() {
            Object ref = key_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                key_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string key = 1;</code>
         */
        public LayoutSection.Builder setKey(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            key_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string key = 1;</code>
         */
        public LayoutSection.Builder clearKey() {
            key_ = getDefaultInstance().getKey();
            onChanged();
            return this;
        }
        /**
         * <code>string key = 1;</code>
         */
        public LayoutSection.Builder setKeyBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            key_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>repeated .media.LayoutOrientation orientations = 2;</code>
         */
        public List<LayoutOrientation> getOrientationsList() {
            return new Internal.ListAdapter<Integer, LayoutOrientation>(orientations_, orientations_converter_);
        }
        /**
         * <code>repeated .media.LayoutOrientation orientations = 2;</code>
         */
        public int getOrientationsCount() {
            return orientations_.size();
        }
        /**
         * <code>repeated .media.LayoutOrientation orientations = 2;</code>
         */
        public LayoutOrientation getOrientations(int index) {
            return orientations_converter_.convert(orientations_.get(index));
        }
        /**
         * <code>repeated .media.LayoutOrientation orientations = 2;</code>
         */
        public LayoutSection.Builder setOrientations(
                int index, LayoutOrientation value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureOrientationsIsMutable();
            orientations_.set(index, value.getNumber());
            onChanged();
            return this;
        }
        /**
         * <code>repeated .media.LayoutOrientation orientations = 2;</code>
         */
        public LayoutSection.Builder addOrientations(LayoutOrientation value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureOrientationsIsMutable();
            orientations_.add(value.getNumber());
            onChanged();
            return this;
        }
        /**
         * <code>repeated .media.LayoutOrientation orientations = 2;</code>
         */
        public LayoutSection.Builder addAllOrientations(
                Iterable<? extends LayoutOrientation> values) {
            ensureOrientationsIsMutable();
            for (LayoutOrientation value : values) {
                orientations_.add(value.getNumber());
            }
            onChanged();
            return this;
        }
        /**
         * <code>repeated .media.LayoutOrientation orientations = 2;</code>
         */
        public LayoutSection.Builder clearOrientations() {
            orientations_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }
        /**
         * <code>repeated .media.LayoutOrientation orientations = 2;</code>
         */
        public List<Integer>
        getOrientationsValueList() {
            return Collections.unmodifiableList(orientations_);
        }
        /**
         * <code>repeated .media.LayoutOrientation orientations = 2;</code>
         */
        public int getOrientationsValue(int index) {
            return orientations_.get(index);
        }
        /**
         * <code>repeated .media.LayoutOrientation orientations = 2;</code>
         */
        public LayoutSection.Builder setOrientationsValue(
                int index, int value) {
            ensureOrientationsIsMutable();
            orientations_.set(index, value);
            onChanged();
            return this;
        }
        /**
         * <code>repeated .media.LayoutOrientation orientations = 2;</code>
         */
        public LayoutSection.Builder addOrientationsValue(int value) {
            ensureOrientationsIsMutable();
            orientations_.add(value);
            onChanged();
            return this;
        }
        /**
         * <code>repeated .media.LayoutOrientation orientations = 2;</code>
         */
        public LayoutSection.Builder addAllOrientationsValue(
                Iterable<Integer> values) {
            ensureOrientationsIsMutable();
            for (int value : values) {
                orientations_.add(value);
            }
            onChanged();
            return this;
        }
    }
    // Use LayoutSection.newBuilder() to construct.
    private LayoutSection(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }
    /**
     * Defaults used by the default instance, newInstance and the parsing constructor, which starts
     * from them before reading.
     */
    private LayoutSection() {
        key_ = "";
        orientations_ = Collections.emptyList();
    }
    public static LayoutSection getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        return StorageProtos.internal_static_media_LayoutSection_descriptor;
    }
    public static Parser<LayoutSection> parser() {
        return PARSER;
    }
    public static LayoutSection parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static LayoutSection parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static LayoutSection parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static LayoutSection parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static LayoutSection parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static LayoutSection parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static LayoutSection parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static LayoutSection parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static LayoutSection parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static LayoutSection parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static LayoutSection parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static LayoutSection parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static LayoutSection.Builder newBuilder() {
        // The default instance's toBuilder returns a fresh empty Builder without merging anything.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static LayoutSection.Builder newBuilder(LayoutSection prototype) {
        // Starts empty and merges the prototype, so its orientation list is shared until the new
        // builder's first change.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public LayoutSection.Builder toBuilder() {
        // The default instance skips the merge because it would add nothing.
        return this == DEFAULT_INSTANCE
                ? new LayoutSection.Builder() : new LayoutSection.Builder().mergeFrom(this);
    }
    /**
     * Reads tags until end of input (tag 0) or until parseUnknownField reports an end-group tag; a
     * repeated key overwrites the earlier one, and orientations accumulate across all occurrences.
     */
    private LayoutSection(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0 records whether orientations_ has been replaced by a new ArrayList; until then it
        // is still the immutable empty list from this() and must not be added to.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1 with the length-delimited wire type, (1 << 3) | 2; the
                    // string must be valid UTF-8 or parsing fails.
                    case 10: {
                        String s = input.readStringRequireUtf8();
                        key_ = s;
                        break;
                    }
                    // Tag 16 is field 2 as a single varint, (2 << 3) | 0, the unpacked form of one
                    // orientation; the raw number is kept even if no enum constant matches.
                    case 16: {
                        int rawValue = input.readEnum();
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            orientations_ = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        orientations_.add(rawValue);
                        break;
                    }
                    // Tag 18 is field 2 length-delimited, (2 << 3) | 2, the packed form: a byte
                    // length followed by varints. The pushed limit confines reading to those
                    // bytes, so length 3 with bytes 1, 0, 2 appends three numbers, and popLimit
                    // restores the outer bound. Packed and unpacked entries may mix and are
                    // appended in stream order.
                    case 18: {
                        int length = input.readRawVarint32();
                        int oldLimit = input.pushLimit(length);
                        while (input.getBytesUntilLimit() > 0) {
                            int rawValue = input.readEnum();
                            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                                orientations_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            orientations_.add(rawValue);
                        }
                        input.popLimit(oldLimit);
                        break;
                    }
                    default: {
                        // Unrecognized tags are copied into unknownFields so they are written out
                        // again by writeTo; a false return means an end-group tag, which ends this
                        // message.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so callers such as Builder.mergeFrom can recover
            // the fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped into InvalidProtocolBufferException carrying the same
            // partial message.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so even a partial message ends with an
            // unmodifiable list and a built unknown-field set.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                orientations_ = Collections.unmodifiableList(orientations_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public LayoutSection getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
    public Parser<LayoutSection> getParserForType() {
        return PARSER;
    }
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return StorageProtos.internal_static_media_LayoutSection_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        LayoutSection.class, LayoutSection.Builder.class);
    }
    /**
     * <code>string key = 1;</code>
     */
    public String getKey() {
        // Decodes bytes only on the first call and stores the String; later calls return it
        // directly.
        Object ref = key_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            key_ = s;
            return s;
        }
    }
    /**
     * <code>string key = 1;</code>
     */
    public ByteString
    getKeyBytes() {
        Object ref = key_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            key_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    /**
     * <code>repeated .media.LayoutOrientation orientations = 2;</code>
     */
    public List<LayoutOrientation> getOrientationsList() {
        // Builds a new converting wrapper on each call over the unmodifiable stored list.
        return new Internal.ListAdapter<Integer, LayoutOrientation>(orientations_, orientations_converter_);
    }
    /**
     * <code>repeated .media.LayoutOrientation orientations = 2;</code>
     */
    public int getOrientationsCount() {
        return orientations_.size();
    }
    /**
     * <code>repeated .media.LayoutOrientation orientations = 2;</code>
     */
    public LayoutOrientation getOrientations(int index) {
        return orientations_converter_.convert(orientations_.get(index));
    }
    /**
     * <code>repeated .media.LayoutOrientation orientations = 2;</code>
     */
    public List<Integer>
    getOrientationsValueList() {
        // Returns the stored list directly, since it is already unmodifiable or the immutable
        // empty list.
        return orientations_;
    }
    /**
     * <code>repeated .media.LayoutOrientation orientations = 2;</code>
     */
    public int getOrientationsValue(int index) {
        return orientations_.get(index);
    }
    public final boolean isInitialized() {
        // With no required fields the answer is always true; the first call records 1 and later
        // calls return early.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;
        memoizedIsInitialized = 1;
        return true;
    }
    /**
     * Writes fields in number order: key only when non-empty, then orientations always packed,
     * then the unknown fields.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Called for its side effect of setting orientationsMemoizedSerializedSize, which the
        // length prefix below needs.
        getSerializedSize();
        if (!getKeyBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, key_);
        }
        if (getOrientationsList().size() > 0) {
            // Tag 18 plus the cached byte length, then bare varints; orientations [1, 2] yield
            // bytes 18, 2, 1, 2, and an empty list writes nothing.
            output.writeUInt32NoTag(18);
            output.writeUInt32NoTag(orientationsMemoizedSerializedSize);
        }
        for (int i = 0; i < orientations_.size(); i++) {
            output.writeEnumNoTag(orientations_.get(i));
        }
        unknownFields.writeTo(output);
    }
    public int getSerializedSize() {
        // The total is cached in memoizedSize, with -1 meaning not yet computed; the message does
        // not change after construction, so the cached total stays valid.
        int size = memoizedSize;
        if (size != -1) return size;
        size = 0;
        if (!getKeyBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, key_);
        }
        {
            // Sums the varint lengths of the raw numbers; [1, 2] gives 2, and [1, 300] gives 3
            // because 300 needs two varint bytes.
            int dataSize = 0;
            for (int i = 0; i < orientations_.size(); i++) {
                dataSize += CodedOutputStream
                        .computeEnumSizeNoTag(orientations_.get(i));
            }
            size += dataSize;
            if (!getOrientationsList().isEmpty()) {
                // One byte for tag 18 plus the varint length of dataSize; for [1, 2] the block
                // adds 2 + 1 + 1 = 4.
                size += 1;
                size += CodedOutputStream
                        .computeUInt32SizeNoTag(dataSize);
            }
            // Recorded even when zero so writeTo always finds a value from this computation.
            orientationsMemoizedSerializedSize = dataSize;
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }
    public Builder newBuilderForType() {
        return newBuilder();
    }
    protected Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        // Builder that reports its changes to the given parent, for editing this message nested
        // inside another builder.
        Builder builder = new Builder(parent);
        return builder;
    }
    protected Object newInstance(
            GeneratedMessageV3.UnusedPrivateParameter unused) {
        // Lets the base class create an empty instance without calling the private constructor
        // directly.
        return new LayoutSection();
    }
    /**
     * Compares the key as a String, the raw orientation numbers in order, and unknown fields; two
     * different unknown numbers make messages unequal even though both read as UNRECOGNIZED.
     */
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LayoutSection)) {
            // Arguments that are not LayoutSection fall back to the base class comparison.
            return super.equals(obj);
        }
        LayoutSection other = (LayoutSection) obj;
        if (!getKey()
                .equals(other.getKey())) return false;
        if (!orientations_.equals(other.orientations_)) return false;
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }
    public int hashCode() {
        // Cached in memoizedHashCode with 0 meaning not computed, so a hash that happens to be 0
        // is recomputed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + KEY_FIELD_NUMBER;
        hash = (53 * hash) + getKey().hashCode();
        // The orientation terms are mixed in only for a non-empty list, while the key terms are
        // always included, even for an empty key.
        if (getOrientationsCount() > 0) {
            hash = (37 * hash) + ORIENTATIONS_FIELD_NUMBER;
            hash = (53 * hash) + orientations_.hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }
}
