/*
 * Holds one app's record as a protobuf message with four fields: last usage and storage as 64-bit
 * unsigned varints, a repeated list of permission strings, and a system flag. A built message is
 * never changed afterwards: Builder collects values, and buildPartial copies them into a new
 * message through the static setters. Bytes come in through PARSER, whose private constructor
 * reads tags until the input ends, and go out through writeTo, with getSerializedSize computing
 * and caching the matching length. The permissions list can be held by a builder and a message at
 * once, so a bit in the builder records whether its list is a private copy it may change.
 */
package com.taldevo.proto.rpc.services.apps;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AppData extends GeneratedMessageV3 implements AppDataOrBuilder {
    /**
     * Shared all-default message returned by getDefaultInstance; toBuilder and Builder.mergeFrom
     * test identity against it to skip copying.
     */
    private static final AppData DEFAULT_INSTANCE = new AppData();
    /**
     * Field numbers match the wire tags the parser checks: a tag is the number shifted left by 3
     * plus the wire type, so field 1 as a varint is 8 and field 3 as length-delimited is 26.
     */
    public static final int ISSYSTEM_FIELD_NUMBER = 4;
    public static final int LASTUSAGE_FIELD_NUMBER = 1;
    public static final int PERMISSIONS_FIELD_NUMBER = 3;
    /**
     * Every parseFrom overload ends up here, and the real work is in the private stream
     * constructor, which may throw with a partly filled message attached.
     */
    private static final Parser<AppData> PARSER = new AbstractParser<AppData>() {
        @Override
        public AppData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new AppData(input, extensionRegistry);
        }
    };
    public static final int STORAGE_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0;
    private boolean isSystem_;
    private long lastUsage_;
    /**
     * -1 means not yet computed, 1 means true and 0 means false; isInitialized fills this cache.
     */
    private byte memoizedIsInitialized;
    /**
     * Starts as the shared empty list; the parser swaps in a fresh list on the first permission
     * and wraps it read-only at the end.
     */
    private LazyStringList permissions_;
    private long storage_;

    /**
     * Called only by Builder.buildPartial, which then fills the fields through the static setters
     * below.
     */
    private AppData(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * Default-valued message used for DEFAULT_INSTANCE, for newInstance and as the starting point
     * of parsing.
     */
    private AppData() {
        this.memoizedIsInitialized = (byte) -1;
        this.permissions_ = LazyStringArrayList.EMPTY;
    }

    /**
     * Package-private writers that let Builder.buildPartial copy builder state into a new message.
     */
    static void setIsSystem2(AppData appData, boolean isSystem) {
        appData.isSystem_ = isSystem;
    }

    static void setLastUsage2(AppData appData, long lastUsage) {
        appData.lastUsage_ = lastUsage;
    }

    static void setPermissions2(AppData appData, LazyStringList lazyStringList) {
        appData.permissions_ = lazyStringList;
    }

    static void setStorage2(AppData appData, long storage) {
        appData.storage_ = storage;
    }

    /**
     * Hands out the stored list itself, so Builder.mergeFrom can check emptiness and adopt or
     * append it without an extra copy.
     */
    static LazyStringList getRawPermissions(AppData appData) {
        return appData.permissions_;
    }

    /**
     * Returns the library's flag; the Builder calls it during construction and ignores the result.
     */
    static boolean useFieldBuilders() {
        return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    /**
     * Throws IllegalArgumentException when the bytes are not valid UTF-8; addPermissionsBytes
     * calls it before storing raw bytes.
     */
    static void verifyUtf8(ByteString byteString) throws IllegalArgumentException {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
    }

    public static AppData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return AppsProtos.internal_static_apps_AppData_descriptor;
    }

    /**
     * toBuilder sees DEFAULT_INSTANCE here and returns a fresh empty Builder without merging.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts empty and then merges, so only the argument's non-default fields are copied.
     */
    public static Builder newBuilder(AppData appData) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(appData);
    }

    /**
     * Reads a varint length prefix first, so several messages can follow one another on the same
     * stream.
     */
    public static AppData parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static AppData parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static AppData parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static AppData parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static AppData parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static AppData parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static AppData parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static AppData parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    public static AppData parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static AppData parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static AppData parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes);
    }

    public static AppData parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes, extensionRegistryLite);
    }

    public static Parser<AppData> parser() {
        return PARSER;
    }

    /**
     * Compares the four fields and the unknown fields by value; an argument that is not an AppData
     * falls back to the superclass comparison. Permissions compare in order, so the same strings
     * in a different order are unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AppData)) {
            return super.equals(obj);
        }
        AppData appData = (AppData) obj;
        return ((((1 != 0 && getLastUsage() == appData.getLastUsage()) && getStorage() == appData.getStorage()) && getPermissionsList().equals(appData.getPermissionsList())) && getIsSystem() == appData.getIsSystem()) && this.unknownFields.equals(appData.unknownFields);
    }

    @Override
    public AppData getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public boolean getIsSystem() {
        return this.isSystem_;
    }

    @Override
    public long getLastUsage() {
        return this.lastUsage_;
    }

    @Override
    public Parser<AppData> getParserForType() {
        return PARSER;
    }

    @Override
    public String getPermissions(int i) {
        return this.permissions_.get(i);
    }

    @Override
    public ByteString getPermissionsBytes(int i) {
        return this.permissions_.getByteString(i);
    }

    @Override
    public int getPermissionsCount() {
        return this.permissions_.size();
    }

    @Override
    public ProtocolStringList getPermissionsList() {
        return this.permissions_;
    }

    /**
     * Zero scalars and false are skipped exactly as in writeTo, so the two methods must change
     * together. The result is cached in memoizedSize and stays valid because fields don't change
     * after build. Example: lastUsage 300, storage 0, permissions ["a"], isSystem true and no
     * unknown fields give 3 (tag plus two varint bytes) + 2 (length byte plus one character) + 1
     * tag byte + 2 = 8.
     */
    @Override
    public int getSerializedSize() {
        int dataSize;
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int index = 0;
        long value = this.lastUsage_;
        if (value != 0) {
            size = 0 + CodedOutputStream.computeUInt64Size(1, value);
        } else {
            size = 0;
        }
        value = this.storage_;
        if (value != 0) {
            size += CodedOutputStream.computeUInt64Size(2, value);
        }
        dataSize = 0;
        // getRaw lets entries still held as ByteString be measured without decoding them to
        // String.
        while (index < this.permissions_.size()) {
            dataSize += GeneratedMessageV3.computeStringSizeNoTag(this.permissions_.getRaw(index));
            index++;
        }
        // one tag byte per repeated permission entry
        size = (size + dataSize) + getPermissionsList().size();
        boolean isSystem = this.isSystem_;
        if (isSystem) {
            size += CodedOutputStream.computeBoolSize(4, isSystem);
        }
        // Unknown fields kept from parsing are counted because writeTo emits them again.
        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    @Override
    public long getStorage() {
        return this.storage_;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Mixes each field number and value with the multipliers 37 and 53, seeded by the descriptor;
     * permissions take part only when the list is non-empty. The result is cached in
     * memoizedHashCode, where 0 means not computed, so a hash that really comes to 0 is recomputed
     * on every call.
     */
    @Override
    public int hashCode() {
        int memoized = this.memoizedHashCode;
        if (memoized != 0) {
            return memoized;
        }
        int hashCode = (((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + Internal.hashLong(getLastUsage())) * 37) + 2) * 53;
        hashCode = hashCode + Internal.hashLong(getStorage());
        if (getPermissionsCount() > 0) {
            hashCode = (((hashCode * 37) + 3) * 53) + getPermissionsList().hashCode();
        }
        hashCode = ((((hashCode * 37) + 4) * 53) + Internal.hashBoolean(getIsSystem())) * 29;
        hashCode += this.unknownFields.hashCode();
        this.memoizedHashCode = hashCode;
        return hashCode;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return AppsProtos.internal_static_apps_AppData_fieldAccessorTable.ensureFieldAccessorsInitialized(AppData.class, Builder.class);
    }

    /**
     * There are no required fields, so the first call stores 1 and every later call returns true
     * from the cache.
     */
    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == (byte) 1) {
            return true;
        }
        if (initialized == (byte) 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected Builder newBuilderForType(BuilderParent builderParent) {
        return new Builder(builderParent);
    }

    /**
     * Creates a default-valued instance when the library asks for a new message of this type.
     */
    @Override
    protected Object newInstance(UnusedPrivateParameter unusedPrivateParameter) {
        return new AppData();
    }

    /**
     * The default instance needs no merge; any other message is merged field by field into a new
     * Builder.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Writes fields in ascending number order and leaves out 0 and false, so a default message
     * writes only its unknown fields; each permission gets its own tag 26 entry.
     */
    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        long value = this.lastUsage_;
        if (value != 0) {
            codedOutputStream.writeUInt64(1, value);
        }
        value = this.storage_;
        if (value != 0) {
            codedOutputStream.writeUInt64(2, value);
        }
        for (int i = 0; i < this.permissions_.size(); i++) {
            GeneratedMessageV3.writeString(codedOutputStream, 3, this.permissions_.getRaw(i));
        }
        boolean isSystem = this.isSystem_;
        if (isSystem) {
            codedOutputStream.writeBool(4, isSystem);
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    /**
     * Starts from defaults through this() and overwrites fields as tags arrive: a repeated scalar
     * tag keeps the last value, while every tag 26 appends a permission. A null registry raises
     * NullPointerException before anything is read.
     */
    private AppData(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this();
        UnknownFieldSet.Builder newBuilder;
        if (extensionRegistryLite != null) {
            newBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            int mutableBitField = 0;
            // readTag returns 0 at the end of input, which ends the loop; an unknown field for
            // which parseUnknownField returns false, such as an end-group tag, also ends it.
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            if (readTag == 8) {
                                this.lastUsage_ = codedInputStream.readUInt64();
                            } else if (readTag == 16) {
                                this.storage_ = codedInputStream.readUInt64();
                            } else if (readTag == 26) {
                                // Invalid UTF-8 raises InvalidProtocolBufferException here instead
                                // of being stored.
                                String readStringRequireUtf8 = codedInputStream.readStringRequireUtf8();
                                // Bit 1 of mutableBitField records that permissions_ was replaced
                                // by a fresh list; without it the add would go to the shared empty
                                // default.
                                if ((mutableBitField & 1) == 0) {
                                    this.permissions_ = new LazyStringArrayList();
                                    mutableBitField |= 1;
                                }
                                this.permissions_.add(readStringRequireUtf8);
                            } else if (readTag != 32) {
                                if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                    done = true;
                                }
                            } else {
                                this.isSystem_ = codedInputStream.readBool();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable e) {
                    if ((mutableBitField & 1) != 0) {
                        this.permissions_ = this.permissions_.getUnmodifiableView();
                    }
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw e;
                }
            }
            // Wrapping the parsed list read-only keeps the returned message unchangeable.
            if ((mutableBitField & 1) != 0) {
                this.permissions_ = this.permissions_.getUnmodifiableView();
            }
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
            return;
        }
        throw new NullPointerException();
    }

    static Parser getParser() {
        return PARSER;
    }

    /**
     * Mutable counterpart holding the same four values; buildPartial takes a snapshot into a new
     * AppData, and the builder can still be used afterwards.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AppDataOrBuilder {
        /**
         * Bit 1 set means permissions_ is a private LazyStringArrayList this builder may change;
         * clear means it may be the shared empty list, a read-only view or a list taken from a
         * message.
         */
        private int bitField0_;
        private boolean isSystem_;
        private long lastUsage_;
        private long storage_;
        private LazyStringList permissions_ = LazyStringArrayList.EMPTY;

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent builderParent) {
            super(builderParent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return AppsProtos.internal_static_apps_AppData_descriptor;
        }

        private void maybeForceBuilderInitialization() {
            AppData.useFieldBuilders();
        }

        /**
         * Copy-on-write: the first change after the list became shared copies it, so built
         * messages and merge sources never see later edits.
         */
        private void ensurePermissionsIsMutable() {
            if ((this.bitField0_ & 1) == 0) {
                this.permissions_ = new LazyStringArrayList(this.permissions_);
                this.bitField0_ |= 1;
            }
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return super.addRepeatedField(fieldDescriptor, obj);
        }

        /**
         * Same as buildPartial plus an initialization check, which cannot fail here because
         * isInitialized of this type always returns true.
         */
        @Override
        public AppData build() {
            AppData appData = buildPartial();
            if (!appData.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(appData);
            }
            return appData;
        }

        /**
         * Freezes permissions to a read-only view and clears bit 1 before handing the list over,
         * so the next add on this builder copies the list instead of changing the message just
         * built.
         */
        @Override
        public AppData buildPartial() {
            AppData appData = new AppData(this);
            AppData.setLastUsage2(appData, this.lastUsage_);
            AppData.setStorage2(appData, this.storage_);
            if ((this.bitField0_ & 1) != 0) {
                this.permissions_ = this.permissions_.getUnmodifiableView();
                this.bitField0_ &= ~1;
            }
            AppData.setPermissions2(appData, this.permissions_);
            AppData.setIsSystem2(appData, this.isSystem_);
            onBuilt();
            return appData;
        }

        /**
         * Resets every field to its default and gives up ownership of the list, matching a newly
         * constructed builder.
         */
        @Override
        public Builder clear() {
            super.clear();
            this.lastUsage_ = 0;
            this.storage_ = 0;
            this.permissions_ = LazyStringArrayList.EMPTY;
            this.bitField0_ &= ~1;
            this.isSystem_ = false;
            return this;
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
        public Builder clone() {
            return super.clone();
        }

        @Override
        public AppData getDefaultInstanceForType() {
            return AppData.getDefaultInstance();
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return AppsProtos.internal_static_apps_AppData_descriptor;
        }

        @Override
        public boolean getIsSystem() {
            return this.isSystem_;
        }

        @Override
        public long getLastUsage() {
            return this.lastUsage_;
        }

        @Override
        public String getPermissions(int i) {
            return this.permissions_.get(i);
        }

        @Override
        public ByteString getPermissionsBytes(int i) {
            return this.permissions_.getByteString(i);
        }

        @Override
        public int getPermissionsCount() {
            return this.permissions_.size();
        }

        /**
         * Read-only view, so edits must go through the add and set methods, where copy-on-write
         * and onChanged run.
         */
        @Override
        public ProtocolStringList getPermissionsList() {
            return this.permissions_.getUnmodifiableView();
        }

        @Override
        public long getStorage() {
            return this.storage_;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return AppsProtos.internal_static_apps_AppData_fieldAccessorTable.ensureFieldAccessorsInitialized(AppData.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(Message message) {
            if (message instanceof AppData) {
                return mergeFrom((AppData) message);
            }
            super.mergeFrom(message);
            return this;
        }

        /**
         * A scalar is overwritten only when the source value is nonzero or true, so merging a
         * message with lastUsage 0 leaves an existing 5 in place. Permissions are appended:
         * merging ["a"] into ["b"] gives ["b", "a"].
         */
        public Builder mergeFrom(AppData appData) {
            if (appData == AppData.getDefaultInstance()) {
                return this;
            }
            if (appData.getLastUsage() != 0) {
                setLastUsage(appData.getLastUsage());
            }
            if (appData.getStorage() != 0) {
                setStorage(appData.getStorage());
            }
            if (!AppData.getRawPermissions(appData).isEmpty()) {
                // An empty builder list takes the source's list without copying and clears bit 1,
                // so a later add copies it first.
                if (this.permissions_.isEmpty()) {
                    this.permissions_ = AppData.getRawPermissions(appData);
                    this.bitField0_ &= ~1;
                } else {
                    ensurePermissionsIsMutable();
                    this.permissions_.addAll(AppData.getRawPermissions(appData));
                }
                onChanged();
            }
            if (appData.getIsSystem()) {
                setIsSystem(appData.getIsSystem());
            }
            mergeUnknownFields(appData.unknownFields);
            onChanged();
            return this;
        }

        /**
         * Parses a whole message and merges it into this builder; if parsing fails, whatever was
         * read before the failure is merged first and the exception is rethrown.
         */
        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            AppData unfinished = null;
            AppData parsed;
            try {
                try {
                    parsed = (AppData) AppData.getParser().parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    unfinished = (AppData) e.getUnfinishedMessage();
                    // unwrapIOException throws the original I/O exception when the parse error
                    // wrapped one.
                    throw e.unwrapIOException();
                }
            } catch (Throwable e) {
                if (unfinished != null) {
                    mergeFrom(unfinished);
                }
                throw e;
            }
            if (parsed != null) {
                mergeFrom(parsed);
            }
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.mergeUnknownFields(unknownFieldSet);
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return super.setField(fieldDescriptor, obj);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
            return super.setRepeatedField(fieldDescriptor, i, obj);
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.setUnknownFields(unknownFieldSet);
        }

        /**
         * The list is made private before the elements are added, so a list shared with a built
         * message is left alone.
         */
        public Builder addAllPermissions(Iterable<String> iterable) {
            ensurePermissionsIsMutable();
            AbstractMessageLite.Builder.addAll(iterable, this.permissions_);
            onChanged();
            return this;
        }

        public Builder addPermissions(String permission) {
            // getClass forces a NullPointerException on null before the list is touched.
            permission.getClass();
            ensurePermissionsIsMutable();
            this.permissions_.add(permission);
            onChanged();
            return this;
        }

        public Builder addPermissionsBytes(ByteString byteString) {
            byteString.getClass();
            // Invalid UTF-8 is rejected here, so the list only holds bytes that decode as UTF-8.
            AppData.verifyUtf8(byteString);
            ensurePermissionsIsMutable();
            this.permissions_.add(byteString);
            onChanged();
            return this;
        }

        public Builder clearIsSystem() {
            this.isSystem_ = false;
            onChanged();
            return this;
        }

        public Builder clearLastUsage() {
            this.lastUsage_ = 0;
            onChanged();
            return this;
        }

        /**
         * Points back to the shared empty list instead of clearing in place, since the current
         * list may belong to a built message.
         */
        public Builder clearPermissions() {
            this.permissions_ = LazyStringArrayList.EMPTY;
            this.bitField0_ &= ~1;
            onChanged();
            return this;
        }

        public Builder clearStorage() {
            this.storage_ = 0;
            onChanged();
            return this;
        }

        public Builder setIsSystem(boolean isSystem) {
            this.isSystem_ = isSystem;
            onChanged();
            return this;
        }

        /**
         * Each setter calls onChanged so that a parent builder, if there is one, learns of the
         * edit.
         */
        public Builder setLastUsage(long lastUsage) {
            this.lastUsage_ = lastUsage;
            onChanged();
            return this;
        }

        /**
         * Throws IndexOutOfBoundsException when i lies outside the current list, as List.set does.
         */
        public Builder setPermissions(int i, String permission) {
            permission.getClass();
            ensurePermissionsIsMutable();
            this.permissions_.set(i, permission);
            onChanged();
            return this;
        }

        public Builder setStorage(long storage) {
            this.storage_ = storage;
            onChanged();
            return this;
        }
    }
}
