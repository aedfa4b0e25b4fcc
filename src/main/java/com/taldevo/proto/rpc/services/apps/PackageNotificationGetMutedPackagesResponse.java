/*
 * Defines a protobuf message whose one field is a repeated string list of package names, written
 * on the wire as field 1, together with its Builder. Bytes come in through PARSER, which runs the
 * private stream constructor; that constructor reads tags until the input ends and freezes the
 * list it collected. The Builder collects names in its own list and keeps a flag bit telling
 * whether that list is its own and may be changed; buildPartial hands the list to a new message
 * and clears the bit so later builder edits copy it first. Serialization writes each name with tag
 * 10 and then the unknown fields, and the size, hash and initialization checks are cached on the
 * immutable message.
 */
package com.taldevo.proto.rpc.services.apps;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code com.taldevo.proto.rpc.services.apps.PackageNotificationGetMutedPackagesResponse}
 */
public final class PackageNotificationGetMutedPackagesResponse extends
        com.google.protobuf.GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:com.taldevo.proto.rpc.services.apps.PackageNotificationGetMutedPackagesResponse)
        PackageNotificationGetMutedPackagesResponseOrBuilder {

    private static final long serialVersionUID = 0L;

    // @@protoc_insertion_point(class_scope:com.taldevo.proto.rpc.services.apps.PackageNotificationGetMutedPackagesResponse)
    private static final PackageNotificationGetMutedPackagesResponse DEFAULT_INSTANCE;
    /**
     * Field number of packageNames; hashCode mixes it in whenever the list is non-empty, and it is
     * the field number written in writeTo and matched as tag 10 when parsing.
     */
    public static final int PACKAGENAMES_FIELD_NUMBER = 1;
    /**
     * Every parseFrom, parseDelimitedFrom and the Builder's stream merge end up in
     * parsePartialFrom, which runs the stream constructor below; "partial" means the result is
     * returned without an initialization check.
     */
    private static final com.google.protobuf.Parser<PackageNotificationGetMutedPackagesResponse> PARSER = new com.google.protobuf.AbstractParser<PackageNotificationGetMutedPackagesResponse>() {
        @SuppressWarnings("rawtypes")
        @Override
        public PackageNotificationGetMutedPackagesResponse parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return new PackageNotificationGetMutedPackagesResponse(input, extensionRegistry);
        }
    };

    static {
        // Created once when the class loads; newBuilder, toBuilder and mergeFrom all compare
        // against or start from this instance.
        DEFAULT_INSTANCE = new PackageNotificationGetMutedPackagesResponse();
    }

    /**
     * Caches isInitialized: -1 means not yet checked, 1 means checked and true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * <code>repeated string packageNames = 1;</code>
     */
    private com.google.protobuf.LazyStringList packageNames_;

    // Use PackageNotificationGetMutedPackagesResponse.newBuilder() to
    // construct.
    private PackageNotificationGetMutedPackagesResponse(
            com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    // Use
    // PackageNotificationGetMutedPackagesResponse.getDefaultInstance() to
    // get the default instance.
    private PackageNotificationGetMutedPackagesResponse() {
        // Starts from the shared empty list, so a message with no names allocates nothing; the
        // stream constructor replaces it on the first name it reads.
        packageNames_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    }

    private PackageNotificationGetMutedPackagesResponse(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Runs the no-arg constructor first so packageNames_ begins as the shared empty list
        // before any tag is read.
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0 records whether packageNames_ has been swapped for a fresh list owned by this
        // parse, so the shared EMPTY constant is never added to.
        int mutable_bitField0_ = 0;
        com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet
                .newBuilder();
        try {
            boolean done = false;
            // Reads one tag per pass; the case order in the switch does not matter, as Java
            // matches case 0 and case 10 before falling to default.
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                // A tag of 0 is what readTag returns at the end of the input, so the loop stops.
                case 0:
                    done = true;
                    break;
                default: {
                    // Fields this message does not know are kept in unknownFields so they survive
                    // a re-serialize; when parseUnknownField returns false, parsing stops there.
                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                    }
                    break;
                }
                // Tag 10 is field 1 shifted left by three bits, OR'd with wire type 2
                // (length-delimited): (1 << 3) | 2 = 10.
                case 10: {
                    // Fails the parse with InvalidProtocolBufferException if the bytes are not
                    // valid UTF-8.
                    String s = input.readStringRequireUtf8();
                    // On the first name only, a new LazyStringArrayList replaces EMPTY and the bit
                    // is set; later names are appended to that same list.
                    if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                        packageNames_ = new com.google.protobuf.LazyStringArrayList();
                        mutable_bitField0_ |= 0x00000001;
                    }
                    packageNames_.add(s);
                    break;
                }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaches the half-built message so a caller such as Builder.mergeFrom can still
            // merge the names read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Other I/O failures are wrapped so every parse failure surfaces as
            // InvalidProtocolBufferException with the unfinished message attached.
            throw new com.google.protobuf.InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // Runs on success and on error alike, so even the unfinished message carried by an
            // exception holds a read-only list.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                packageNames_ = packageNames_.getUnmodifiableView();
            }
            // Unknown fields are built in the finally block for the same reason: the partial
            // message must be complete enough to merge.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static PackageNotificationGetMutedPackagesResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return AppsProtos.internal_static_apps_PackageNotificationGetMutedPackagesResponse_descriptor;
    }

    /**
     * Package-private access to PARSER, used by Builder.mergeFrom(CodedInputStream,
     * ExtensionRegistryLite).
     */
    static com.google.protobuf.Parser<PackageNotificationGetMutedPackagesResponse> parserInstance() {
        return PARSER;
    }

    /**
     * Delimited forms read a varint length prefix first and parse only that many bytes, so several
     * messages can follow one another on one stream.
     */
    public static PackageNotificationGetMutedPackagesResponse parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input,
                extensionRegistry);
    }

    public static PackageNotificationGetMutedPackagesResponse parseDelimitedFrom(
            java.io.InputStream input) throws IOException {
        return com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    /**
     * All parseFrom overloads hand off to PARSER; the byte array, ByteBuffer and ByteString forms
     * throw only InvalidProtocolBufferException, while the stream forms may throw IOException.
     */
    public static PackageNotificationGetMutedPackagesResponse parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PackageNotificationGetMutedPackagesResponse parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PackageNotificationGetMutedPackagesResponse parseFrom(
            com.google.protobuf.CodedInputStream input) throws IOException {
        return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static PackageNotificationGetMutedPackagesResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input,
                extensionRegistry);
    }

    public static PackageNotificationGetMutedPackagesResponse parseFrom(java.io.InputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static PackageNotificationGetMutedPackagesResponse parseFrom(java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input,
                extensionRegistry);
    }

    public static PackageNotificationGetMutedPackagesResponse parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PackageNotificationGetMutedPackagesResponse parseFrom(ByteBuffer data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PackageNotificationGetMutedPackagesResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PackageNotificationGetMutedPackagesResponse parseFrom(byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static com.google.protobuf.Parser<PackageNotificationGetMutedPackagesResponse> parser() {
        return PARSER;
    }

    public static PackageNotificationGetMutedPackagesResponse.Builder newBuilder() {
        // toBuilder on the default instance yields an empty Builder with no merge step.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static PackageNotificationGetMutedPackagesResponse.Builder newBuilder(
            PackageNotificationGetMutedPackagesResponse prototype) {
        // Copies the prototype's names and unknown fields into a fresh Builder; the prototype
        // itself is not changed.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public PackageNotificationGetMutedPackagesResponse getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PackageNotificationGetMutedPackagesResponse)) {
            // Objects of other types fall back to the superclass comparison instead of returning
            // false here.
            return super.equals(obj);
        }
        PackageNotificationGetMutedPackagesResponse other = (PackageNotificationGetMutedPackagesResponse) obj;

        // Compares the lists element by element in order, so the same names in a different order,
        // or with a duplicate, are not equal.
        if (!getPackageNamesList().equals(other.getPackageNamesList())) {
            return false;
        }
        // Unknown fields count toward equality, so two messages with identical names but different
        // unrecognized data differ.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    /**
     * <code>repeated string packageNames = 1;</code>
     *
     * @param index The index of the element to return.
     *
     * @return The packageNames at the given index.
     */
    @Override
    public String getPackageNames(int index) {
        return packageNames_.get(index);
    }

    /**
     * <code>repeated string packageNames = 1;</code>
     *
     * @param index The index of the value to return.
     *
     * @return The bytes of the packageNames at the given index.
     */
    @Override
    public com.google.protobuf.ByteString getPackageNamesBytes(int index) {
        return packageNames_.getByteString(index);
    }

    /**
     * <code>repeated string packageNames = 1;</code>
     *
     * @return A list containing the packageNames.
     */
    @Override
    public com.google.protobuf.ProtocolStringList getPackageNamesList() {
        // Returns the stored list itself rather than a copy.
        return packageNames_;
    }

    /**
     * <code>repeated string packageNames = 1;</code>
     *
     * @return The count of packageNames.
     */
    @Override
    public int getPackageNamesCount() {
        return packageNames_.size();
    }

    @Override
    public com.google.protobuf.Parser<PackageNotificationGetMutedPackagesResponse> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first call; the message does not change after construction,
        // so the cached value stays valid.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        {
            int dataSize = 0;
            for (int i = 0; i < packageNames_.size(); i++) {
                // getRaw returns the element as stored, String or ByteString, so sizing does not
                // convert it; each size is a varint length plus the UTF-8 bytes. For "ab" and
                // "xyz": 1+2 and 1+3 give dataSize 7, and two tag bytes make 9.
                dataSize += GeneratedMessageV3.computeStringSizeNoTag(packageNames_.getRaw(i));
            }
            size += dataSize;
            // one tag byte per element
            size += getPackageNamesList().size();
        }
        // Unknown fields kept from parsing are written back out, so they are counted here too.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @SuppressWarnings("unchecked")
    @Override
    public PackageNotificationGetMutedPackagesResponse.Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected PackageNotificationGetMutedPackagesResponse.Builder newBuilderForType(
            com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        return new PackageNotificationGetMutedPackagesResponse.Builder(parent);
    }

    @Override
    protected Object newInstance(UnusedPrivateParameter unused) {
        return new PackageNotificationGetMutedPackagesResponse();
    }

    @Override
    public PackageNotificationGetMutedPackagesResponse.Builder toBuilder() {
        // The default instance gets a plain empty Builder; any other message is merged into a new
        // one.
        return this == DEFAULT_INSTANCE ? new PackageNotificationGetMutedPackagesResponse.Builder()
                : new PackageNotificationGetMutedPackagesResponse.Builder().mergeFrom(this);
    }

    @Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public int hashCode() {
        int hash;
        // 0 means not yet computed, so a hash that really works out to 0 is recomputed on every
        // call.
        if (memoizedHashCode != 0) {
            hash = memoizedHashCode;
        } else {
            hash = 41;
            // Seeding with the descriptor's hash keeps messages of different types with the same
            // contents from hashing alike.
            hash = (19 * hash) + getDescriptor().hashCode();
            // An empty list contributes nothing, so a message with no names hashes from the
            // descriptor and unknown fields only.
            if (getPackageNamesCount() > 0) {
                hash = (37 * hash) + PACKAGENAMES_FIELD_NUMBER;
                hash = (53 * hash) + getPackageNamesList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
        }
        return hash;
    }

    @Override
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return AppsProtos.internal_static_apps_PackageNotificationGetMutedPackagesResponse_fieldAccessorTable
                .ensureFieldAccessorsInitialized(PackageNotificationGetMutedPackagesResponse.class,
                        PackageNotificationGetMutedPackagesResponse.Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        // The message has no required fields, so once memoized the answer is always true.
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

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // Names are written in list order, each as field 1 with wire type 2, in the same layout
        // getSerializedSize counts.
        for (int i = 0; i < packageNames_.size(); i++) {
            GeneratedMessageV3.writeString(output, 1, packageNames_.getRaw(i));
        }
        // Unknown fields go after the known field, so parsing and re-serializing keeps them,
        // though they move behind the names.
        unknownFields.writeTo(output);
    }

    /**
     * Protobuf type {@code com.taldevo.proto.rpc.services.apps.PackageNotificationGetMutedPackagesResponse}
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<
            PackageNotificationGetMutedPackagesResponse.Builder> implements
            PackageNotificationGetMutedPackagesResponseOrBuilder {

        /**
         * Bit 0 set means packageNames_ is a list this builder created and may change in place;
         * clear means it is shared (EMPTY, a built message's view, or another message's list) and
         * must be copied before any change.
         */
        private int bitField0_;
        /**
         * Starts from the shared empty list with bit 0 clear, so the first add copies it via
         * ensurePackageNamesIsMutable.
         */
        private com.google.protobuf.LazyStringList packageNames_ = com.google.protobuf.LazyStringArrayList.EMPTY;

        // Construct using
        // PackageNotificationGetMutedPackagesResponse.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return AppsProtos.internal_static_apps_PackageNotificationGetMutedPackagesResponse_descriptor;
        }

        private void maybeForceBuilderInitialization() {
            // no nested message fields to set up
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        /**
         * <code>repeated string packageNames = 1;</code>
         *
         * @param values The packageNames to add.
         *
         * @return This builder for chaining.
         */
        public PackageNotificationGetMutedPackagesResponse.Builder addAllPackageNames(
                java.lang.Iterable<java.lang.String> values) {
            // Takes ownership of the list first so appending never touches a shared list.
            ensurePackageNamesIsMutable();
            // addAll from AbstractMessageLite.Builder rejects a null element in values.
            AbstractMessageLite.Builder.addAll(values, packageNames_);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string packageNames = 1;</code>
         *
         * @param value The packageNames to add.
         *
         * @return This builder for chaining.
         */
        public PackageNotificationGetMutedPackagesResponse.Builder addPackageNames(
                java.lang.String value) {
            // Nulls are rejected here, as the list cannot hold them and writeTo would later fail.
            if (value == null) {
                throw new NullPointerException();
            }
            ensurePackageNamesIsMutable();
            packageNames_.add(value);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string packageNames = 1;</code>
         *
         * @param value The bytes of the packageNames to add.
         *
         * @return This builder for chaining.
         */
        public PackageNotificationGetMutedPackagesResponse.Builder addPackageNamesBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 before they enter the list, matching the
            // UTF-8 check the parser does on input.
            checkByteStringIsUtf8(value);

            ensurePackageNamesIsMutable();
            packageNames_.add(value);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string packageNames = 1;</code>
         *
         * @return This builder for chaining.
         */
        public PackageNotificationGetMutedPackagesResponse.Builder clearPackageNames() {
            // Points back at the shared EMPTY and clears the ownership bit, so the next add makes
            // a new list instead of changing the constant.
            packageNames_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }

        @Override
        public PackageNotificationGetMutedPackagesResponse build() {
            PackageNotificationGetMutedPackagesResponse result = buildPartial();
            // The message's isInitialized is always true here, so build returns the same result as
            // buildPartial.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public PackageNotificationGetMutedPackagesResponse buildPartial() {
            // The Builder-taking constructor copies only superclass state, such as unknown fields;
            // the names list is assigned below.
            PackageNotificationGetMutedPackagesResponse result = new PackageNotificationGetMutedPackagesResponse(
                    this);
            // The list is frozen and the bit cleared so the built message and this builder can
            // share it; the builder's next change copies it rather than altering the message.
            if (((bitField0_ & 0x00000001) != 0)) {
                packageNames_ = packageNames_.getUnmodifiableView();
                bitField0_ = (bitField0_ & ~0x00000001);
            }
            // If bit 0 was clear, the message receives the list the builder already shared, such
            // as EMPTY or a list taken in mergeFrom.
            result.packageNames_ = packageNames_;
            onBuilt();
            return result;
        }

        @Override
        public PackageNotificationGetMutedPackagesResponse.Builder clear() {
            super.clear();
            packageNames_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        @Override
        public PackageNotificationGetMutedPackagesResponse.Builder clearField(
                com.google.protobuf.Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public PackageNotificationGetMutedPackagesResponse.Builder clearOneof(
                com.google.protobuf.Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public PackageNotificationGetMutedPackagesResponse.Builder setField(
                com.google.protobuf.Descriptors.FieldDescriptor field, java.lang.Object value) {
            return super.setField(field, value);
        }

        @Override
        public PackageNotificationGetMutedPackagesResponse.Builder setRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field, int index,
                java.lang.Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public PackageNotificationGetMutedPackagesResponse.Builder addRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field, java.lang.Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public PackageNotificationGetMutedPackagesResponse.Builder clone() {
            return super.clone();
        }

        private void ensurePackageNamesIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                // Copies whatever list is current into a new LazyStringArrayList and sets the bit,
                // so later calls do nothing until buildPartial or a clear resets it.
                packageNames_ = new com.google.protobuf.LazyStringArrayList(packageNames_);
                bitField0_ |= 0x00000001;
            }
        }

        @Override
        public PackageNotificationGetMutedPackagesResponse getDefaultInstanceForType() {
            return PackageNotificationGetMutedPackagesResponse.getDefaultInstance();
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
            return AppsProtos.internal_static_apps_PackageNotificationGetMutedPackagesResponse_descriptor;
        }

        /**
         * <code>repeated string packageNames = 1;</code>
         *
         * @param index The index of the element to return.
         *
         * @return The packageNames at the given index.
         */
        @Override
        public String getPackageNames(int index) {
            return packageNames_.get(index);
        }

        /**
         * <code>repeated string packageNames = 1;</code>
         *
         * @param index The index of the value to return.
         *
         * @return The bytes of the packageNames at the given index.
         */
        @Override
        public com.google.protobuf.ByteString getPackageNamesBytes(int index) {
            return packageNames_.getByteString(index);
        }

        /**
         * <code>repeated string packageNames = 1;</code>
         *
         * @return A list containing the packageNames.
         */
        @Override
        public com.google.protobuf.ProtocolStringList getPackageNamesList() {
            // Callers get a read-only view, so the list can change only through the builder's
            // methods, which call onChanged.
            return packageNames_.getUnmodifiableView();
        }

        /**
         * <code>repeated string packageNames = 1;</code>
         *
         * @return The count of packageNames.
         */
        @Override
        public int getPackageNamesCount() {
            return packageNames_.size();
        }

        @Override
        protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return AppsProtos.internal_static_apps_PackageNotificationGetMutedPackagesResponse_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PackageNotificationGetMutedPackagesResponse.class,
                            PackageNotificationGetMutedPackagesResponse.Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public PackageNotificationGetMutedPackagesResponse.Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            // Stays null if parsing fails before any message object exists, in which case nothing
            // is merged.
            PackageNotificationGetMutedPackagesResponse parsedMessage = null;
            try {
                parsedMessage = PackageNotificationGetMutedPackagesResponse.parserInstance()
                        .parsePartialFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Takes the part parsed before the error so the finally block can still merge it
                // into this builder.
                parsedMessage = (PackageNotificationGetMutedPackagesResponse) e
                        .getUnfinishedMessage();
                // Rethrows the original IOException when one was wrapped, so the caller sees the
                // underlying stream error.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public PackageNotificationGetMutedPackagesResponse.Builder mergeFrom(
                com.google.protobuf.Message other) {
            // Same-type messages use the typed merge below; other Message types go through the
            // superclass's descriptor-based merge.
            if (other instanceof PackageNotificationGetMutedPackagesResponse) {
                return mergeFrom((PackageNotificationGetMutedPackagesResponse) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public PackageNotificationGetMutedPackagesResponse.Builder mergeFrom(
                PackageNotificationGetMutedPackagesResponse other) {
            // Merging the default instance adds nothing, so it returns before onChanged.
            if (other == PackageNotificationGetMutedPackagesResponse.getDefaultInstance()) {
                return this;
            }
            if (!other.packageNames_.isEmpty()) {
                // When this builder has no names it shares the other message's list and clears the
                // bit rather than copying; a later change then copies it, leaving the other
                // message untouched.
                if (packageNames_.isEmpty()) {
                    packageNames_ = other.packageNames_;
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    // Otherwise the other names are appended after the existing ones; duplicates
                    // are kept, so merging a message into a builder that already holds its names
                    // doubles them.
                    ensurePackageNamesIsMutable();
                    packageNames_.addAll(other.packageNames_);
                }
                onChanged();
            }
            // Unknown fields from the other message are merged even when its name list was empty.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final PackageNotificationGetMutedPackagesResponse.Builder mergeUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        /**
         * <code>repeated string packageNames = 1;</code>
         *
         * @param index The index to set the value at.
         * @param value The packageNames to set.
         *
         * @return This builder for chaining.
         */
        public PackageNotificationGetMutedPackagesResponse.Builder setPackageNames(int index,
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The list is copied first if it is shared, so replacing an element never alters a
            // built message or the EMPTY constant.
            ensurePackageNamesIsMutable();
            packageNames_.set(index, value);
            onChanged();
            return this;
        }

        @Override
        public final PackageNotificationGetMutedPackagesResponse.Builder setUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }
    }
}
