/*
 * Represents one handshake reply as a protocol buffer message with five fields: a nested
 * ProtocolVersion, a repeated list of capability strings, two operating-system strings and a
 * byte-string key. Incoming bytes go through the static parse methods, which hand them to PARSER
 * and from there to the stream constructor, which reads tags until the input ends. The Builder
 * collects values field by field, and buildPartial hands its state over to a new message. writeTo
 * and getSerializedSize emit the fields in number order and skip empty scalar values. Both
 * serialized size and hash are cached on the instance after they are first computed.
 */
package com.taldevo.proto.rpc.services.session;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code com.taldevo.proto.rpc.services.session.HandshakeResponse}
 *
 */
public final class HandshakeResponse extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:com.taldevo.proto.rpc.services.session.HandshakeResponse)
        HandshakeResponseOrBuilder {
    /**
     * These are the field numbers from the schema. Each one shifted left three bits and ORed with
     * wire type 2 gives the tag the parsing constructor matches: 2 becomes 18 and 5 becomes 42.
     */
    public static final int CAPABILITIES_FIELD_NUMBER = 2;
    public static final int OOBENCRYPTIONKEY_FIELD_NUMBER = 5;
    public static final int OSNAME_FIELD_NUMBER = 3;
    public static final int OSVERSION_FIELD_NUMBER = 4;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty message built by the no-argument constructor. newBuilder and toBuilder compare
     * against it, and the Builder's clear methods read their defaults from it, so it must stay
     * unchanged.
     */
    private static final HandshakeResponse DEFAULT_INSTANCE;
    private static final Parser<HandshakeResponse> PARSER;
    /**
     * Cache for isInitialized. A value of -1 means the check has not run yet and 1 means
     * initialized; every constructor starts it at -1.
     */
    private byte memoizedIsInitialized;
    /**
     * Holds either the shared EMPTY list or a list wrapped by getUnmodifiableView, because both
     * the parsing constructor and buildPartial only store one of those here.
     */
    private LazyStringList capabilities_;
    /**
     * Holds either a String or a UTF-8 ByteString, and the getters swap in whichever form was last
     * requested. Marking it volatile makes the swapped reference visible to other threads reading
     * the same message.
     */
    private volatile Object osName_;
    private volatile Object osVersion_;
    /**
     * Raw bytes of field 5. It is ByteString.EMPTY when the field is absent, so an absent value
     * and an empty one cannot be told apart.
     */
    private ByteString oobEncryptionKey_;
    /**
     * Null means field 1 was never set. In that case getVersion returns ProtocolVersion's default
     * instance while hasVersion reports false.
     */
    private ProtocolVersion version_;

    static {
        DEFAULT_INSTANCE = new HandshakeResponse();
        // Every static parse method below goes through this parser, whose parsePartialFrom runs
        // the stream constructor. AbstractParser builds its parseFrom overloads on top of that
        // method.
        PARSER = new AbstractParser<HandshakeResponse>() {
            public HandshakeResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new HandshakeResponse(input, extensionRegistry);
            }
        };
    }

    /**
     * Only Builder.buildPartial calls this, and it assigns every field right after it returns. The
     * superclass constructor takes the builder's unknown fields.
     */
    private HandshakeResponse(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Sets each field to its proto3 default, so a message that never receives a field returns an
     * empty value instead of null. Only version_ stays null, to mark it as unset.
     */
    private HandshakeResponse() {
        this.memoizedIsInitialized = -1;
        this.capabilities_ = LazyStringArrayList.EMPTY;
        this.osName_ = "";
        this.osVersion_ = "";
        this.oobEncryptionKey_ = ByteString.EMPTY;
    }

    /**
     * Reads tag/value pairs until the input ends. Any tag not listed goes into the unknown-field
     * set, so writeTo writes it back out unchanged.
     */
    private HandshakeResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // Calling getClass on a null registry throws NullPointerException before any input is
        // read.
        extensionRegistry.getClass();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        // Records whether capabilities_ has already been replaced by a fresh mutable list; the
        // shared EMPTY list must never be appended to.
        boolean mutable_bitField0_ = false;
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of input, which is the normal way out of the
                    // loop.
                    case 0:
                        done = true;
                        break;
                    case 10:
                        // A second occurrence of field 1 is merged into the earlier value rather
                        // than replacing it. The old value becomes a builder and the new one is
                        // merged on top, so fields set only in the first occurrence survive.
                        ProtocolVersion.Builder subBuilder = null;
                        if (this.version_ != null) {
                            subBuilder = this.version_.toBuilder();
                        }
                        this.version_ = input.readMessage(ProtocolVersion.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.version_);
                            this.version_ = subBuilder.buildPartial();
                        }
                        break;
                    case 18:
                        // Each tag 18 appends one element. The list is created only on the first
                        // one, so a message without capabilities keeps the shared empty list.
                        // readStringRequireUtf8 rejects invalid UTF-8 by throwing
                        // InvalidProtocolBufferException.
                        String s = input.readStringRequireUtf8();
                        if (!mutable_bitField0_) {
                            this.capabilities_ = new LazyStringArrayList();
                            mutable_bitField0_ = true;
                        }
                        this.capabilities_.add(s);
                        break;
                    case 26:
                        // For fields 3, 4 and 5 the last occurrence in the input wins.
                        this.osName_ = input.readStringRequireUtf8();
                        break;
                    case 34:
                        this.osVersion_ = input.readStringRequireUtf8();
                        break;
                    case 42:
                        this.oobEncryptionKey_ = input.readBytes();
                        break;
                    default:
                        // parseUnknownField returns false on an end-group tag, which ends this
                        // message just as the end of input does.
                        if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            break;
                        }
                        done = true;
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception, so callers such as
            // Builder.mergeFrom can still merge what was read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            // Other I/O failures are wrapped the same way, so the parser only ever throws
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
        } finally {
            // This runs on failure too, so even an unfinished message handed out through the
            // exception has a read-only list and its unknown fields set.
            if (mutable_bitField0_) {
                this.capabilities_ = this.capabilities_.getUnmodifiableView();
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static HandshakeResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return SessionProtos.internal_static_session_HandshakeResponse_descriptor;
    }

    public static Builder newBuilder() {
        // Calling toBuilder on the default instance returns an empty Builder without merging
        // anything.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(HandshakeResponse prototype) {
        // The prototype's non-empty fields are merged into a fresh builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static Parser<HandshakeResponse> parser() {
        return PARSER;
    }

    /**
     * Reads a varint length prefix first, then exactly that many bytes as one message.
     */
    public static HandshakeResponse parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static HandshakeResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * parseWithIOException unwraps an underlying IOException, so stream callers see the original
     * I/O error rather than the protobuf wrapper.
     */
    public static HandshakeResponse parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static HandshakeResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static HandshakeResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static HandshakeResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static HandshakeResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static HandshakeResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static HandshakeResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static HandshakeResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static HandshakeResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static HandshakeResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Compares field by field in schema order and finally requires equal unknown fields. An unset
     * version is treated as different from a version that is set but holds default values.
     */
    public boolean equals(Object obj) {
        boolean z = false;
        if (obj == this) {
            return true;
        }
        // An object of a different message type falls back to the superclass comparison.
        if (!(obj instanceof HandshakeResponse)) {
            return super.equals(obj);
        }
        HandshakeResponse other = (HandshakeResponse) obj;
        if (hasVersion() != other.hasVersion()) {
            return false;
        }
        // The getters are used instead of the raw fields, so a String and a ByteString holding the
        // same text compare as equal.
        if (hasVersion() && !getVersion().equals(other.getVersion())) {
            return false;
        }
        if (!getCapabilitiesList().equals(other.getCapabilitiesList())) {
            return false;
        }
        if (!getOsName().equals(other.getOsName())) {
            return false;
        }
        if (!getOsVersion().equals(other.getOsVersion())) {
            return false;
        }
        if (!getOobEncryptionKey().equals(other.getOobEncryptionKey())) {
            return false;
        }
        if (this.unknownFields.equals(other.unknownFields)) {
            z = true;
        }
        return z;
    }

    public String getCapabilities(int index) {
        return this.capabilities_.get(index);
    }

    public ByteString getCapabilitiesBytes(int index) {
        return this.capabilities_.getByteString(index);
    }

    public int getCapabilitiesCount() {
        return this.capabilities_.size();
    }

    /**
     * Returns the internal list itself. It is read-only because only empty or unmodifiable lists
     * are ever stored in the field.
     */
    public ProtocolStringList getCapabilitiesList() {
        return this.capabilities_;
    }

    public HandshakeResponse getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public ByteString getOobEncryptionKey() {
        return this.oobEncryptionKey_;
    }

    /**
     * When the holder is a ByteString, this decodes it once and caches the String, so later calls
     * take the first branch and skip decoding.
     */
    public String getOsName() {
        Object ref = this.osName_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.osName_ = s;
        return s;
    }

    /**
     * The reverse conversion: encodes a String as UTF-8 once and caches the ByteString, which
     * getSerializedSize and writeTo then reuse.
     */
    public ByteString getOsNameBytes() {
        Object ref = this.osName_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.osName_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public String getOsVersion() {
        Object ref = this.osVersion_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.osVersion_ = s;
        return s;
    }

    public ByteString getOsVersionBytes() {
        Object ref = this.osVersion_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.osVersion_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public Parser<HandshakeResponse> getParserForType() {
        return PARSER;
    }

    /**
     * memoizedSize stays -1 until the first computation; after that, later calls return the cached
     * value.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2;
        int size3 = 0;
        if (this.version_ != null) {
            size2 = 0 + CodedOutputStream.computeMessageSize(1, getVersion());
        } else {
            size2 = 0;
        }
        // Each capability costs a length varint plus its bytes, and the one-byte tag for field 2
        // is added per element below. For example, "a" and "bc" give 2 + 3 = 5 payload bytes plus
        // 2 tag bytes, 7 in all.
        for (int i = 0; i < this.capabilities_.size(); i++) {
            size3 += GeneratedMessageV3.computeStringSizeNoTag(this.capabilities_.getRaw(i));
        }
        size = (size2 + size3) + (getCapabilitiesList().size() * 1);
        // Empty strings and an empty key are skipped, exactly as in writeTo, so the computed size
        // matches what writeTo emits. Calling getOsNameBytes also converts osName_ to a
        // ByteString, so computeStringSize receives bytes that are already encoded.
        if (!getOsNameBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, this.osName_);
        }
        if (!getOsVersionBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, this.osVersion_);
        }
        if (!this.oobEncryptionKey_.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(5, this.oobEncryptionKey_);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Never returns null: an unset field yields the default ProtocolVersion, so use hasVersion to
     * tell the two cases apart.
     */
    public ProtocolVersion getVersion() {
        return this.version_ == null ? ProtocolVersion.getDefaultInstance() : this.version_;
    }

    public ProtocolVersionOrBuilder getVersionOrBuilder() {
        return getVersion();
    }

    public boolean hasVersion() {
        return this.version_ != null;
    }

    /**
     * A cached 0 means the hash has not been computed, so a hash that happens to equal 0 is
     * recomputed on every call.
     */
    public int hashCode() {
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Each field mixes in its number and its value using the multipliers 37 and 53. Version
        // and capabilities are mixed in only when present, while the three scalar fields are
        // always mixed in.
        int hash = 779 + getDescriptor().hashCode();
        if (hasVersion()) {
            hash = (((hash * 37) + 1) * 53) + getVersion().hashCode();
        }
        if (getCapabilitiesCount() > 0) {
            hash = (((hash * 37) + 2) * 53) + getCapabilitiesList().hashCode();
        }
        hash = (((((((((((((hash * 37) + 3) * 53) + getOsName().hashCode()) * 37) + 4) * 53) + getOsVersion().hashCode()) * 37) + 5) * 53) + getOobEncryptionKey().hashCode()) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return SessionProtos.internal_static_session_HandshakeResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(HandshakeResponse.class, Builder.class);
    }

    /**
     * No field here has a required check: the first call stores 1 and returns true, and later
     * calls return true from the cached 1.
     */
    public final boolean isInitialized() {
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

    public Builder newBuilderForType() {
        return newBuilder();
    }

    protected Builder newBuilderForType(BuilderParent parent) {
        return new Builder(parent);
    }

    protected Object newInstance(UnusedPrivateParameter unused) {
        return new HandshakeResponse();
    }

    /**
     * The default instance skips the merge because it has nothing to copy.
     */
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Writes only the fields that getSerializedSize counts; toByteArray sizes its buffer from that
     * figure, so the two methods must agree.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.version_ != null) {
            output.writeMessage(1, getVersion());
        }
        for (int i = 0; i < this.capabilities_.size(); i++) {
            // getRaw passes along whichever form is stored, String or ByteString, which avoids a
            // conversion.
            GeneratedMessageV3.writeString(output, 2, this.capabilities_.getRaw(i));
        }
        if (!getOsNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, this.osName_);
        }
        if (!getOsVersionBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, this.osVersion_);
        }
        if (!this.oobEncryptionKey_.isEmpty()) {
            output.writeBytes(5, this.oobEncryptionKey_);
        }
        this.unknownFields.writeTo(output);
    }

    /**
     * Holds its own copy of each field. For version it uses either a plain message in version_ or
     * a nested field builder in versionBuilder_, and getVersionFieldBuilder nulls version_
     * whenever it creates the field builder.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements HandshakeResponseOrBuilder {
        /**
         * Bit 1 set means capabilities_ is a private mutable list owned by this builder. When the
         * bit is clear, the list may be EMPTY or shared with a message, and it must be copied
         * before any change.
         */
        private int bitField0_;
        private LazyStringList capabilities_;
        private Object osName_;
        private Object osVersion_;
        private ByteString oobEncryptionKey_;
        /**
         * Created on demand by getVersionFieldBuilder. Once it exists it holds the version value
         * and version_ is kept null.
         */
        private SingleFieldBuilderV3<ProtocolVersion, ProtocolVersion.Builder, ProtocolVersionOrBuilder> versionBuilder_;
        private ProtocolVersion version_;

        private Builder() {
            this.capabilities_ = LazyStringArrayList.EMPTY;
            this.osName_ = "";
            this.osVersion_ = "";
            this.oobEncryptionKey_ = ByteString.EMPTY;
            maybeForceBuilderInitialization();
        }

        private Builder(BuilderParent parent) {
            super(parent);
            this.capabilities_ = LazyStringArrayList.EMPTY;
            this.osName_ = "";
            this.osVersion_ = "";
            this.oobEncryptionKey_ = ByteString.EMPTY;
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SessionProtos.internal_static_session_HandshakeResponse_descriptor;
        }

        /**
         * Copies the list first if it is shared, then appends every value.
         */
        public Builder addAllCapabilities(Iterable<String> values) {
            ensureCapabilitiesIsMutable();
            AbstractMessageLite.Builder.addAll(values, this.capabilities_);
            onChanged();
            return this;
        }

        public Builder addCapabilities(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureCapabilitiesIsMutable();
            this.capabilities_.add(value);
            onChanged();
            return this;
        }

        /**
         * Checks that the bytes are valid UTF-8 before storing them, so they can later be decoded
         * as a String. checkByteStringIsUtf8 throws IllegalArgumentException on invalid input.
         */
        public Builder addCapabilitiesBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            ensureCapabilitiesIsMutable();
            this.capabilities_.add(value);
            onChanged();
            return this;
        }

        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * A freshly built message starts with its cache at -1 and isInitialized then returns true,
         * so the exception branch is not reached. buildPartial does the actual work.
         */
        public HandshakeResponse build() {
            HandshakeResponse result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw Builder.newUninitializedMessageException(result);
        }

        /**
         * Hands state to a new message without copying. The capabilities list is frozen into a
         * read-only view and the ownership bit is cleared, so the next edit on this builder copies
         * the list instead of changing the built message.
         */
        public HandshakeResponse buildPartial() {
            HandshakeResponse result = new HandshakeResponse(this);
            if (this.versionBuilder_ == null) {
                result.version_ = this.version_;
            } else {
                // When a field builder is in use, calling build on it produces the nested message.
                result.version_ = this.versionBuilder_.build();
            }
            if ((this.bitField0_ & 1) != 0) {
                this.capabilities_ = this.capabilities_.getUnmodifiableView();
                this.bitField0_ &= -2;
            }
            result.capabilities_ = this.capabilities_;
            result.osName_ = this.osName_;
            result.osVersion_ = this.osVersion_;
            result.oobEncryptionKey_ = this.oobEncryptionKey_;
            onBuilt();
            return result;
        }

        /**
         * Resets every field to the same defaults the message's no-argument constructor uses and
         * drops any nested version builder.
         */
        public Builder clear() {
            super.clear();
            if (this.versionBuilder_ == null) {
                this.version_ = null;
            } else {
                this.version_ = null;
                this.versionBuilder_ = null;
            }
            this.capabilities_ = LazyStringArrayList.EMPTY;
            this.bitField0_ &= -2;
            this.osName_ = "";
            this.osVersion_ = "";
            this.oobEncryptionKey_ = ByteString.EMPTY;
            return this;
        }

        public Builder clearCapabilities() {
            this.capabilities_ = LazyStringArrayList.EMPTY;
            this.bitField0_ &= -2;
            onChanged();
            return this;
        }

        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        /**
         * Takes the default value from the default instance, which is ByteString.EMPTY.
         */
        public Builder clearOobEncryptionKey() {
            this.oobEncryptionKey_ = HandshakeResponse.getDefaultInstance().getOobEncryptionKey();
            onChanged();
            return this;
        }

        public Builder clearOsName() {
            this.osName_ = HandshakeResponse.getDefaultInstance().getOsName();
            onChanged();
            return this;
        }

        public Builder clearOsVersion() {
            this.osVersion_ = HandshakeResponse.getDefaultInstance().getOsVersion();
            onChanged();
            return this;
        }

        /**
         * Dropping the field builder returns version to plain-field mode.
         */
        public Builder clearVersion() {
            if (this.versionBuilder_ == null) {
                this.version_ = null;
                onChanged();
            } else {
                this.version_ = null;
                this.versionBuilder_ = null;
            }
            return this;
        }

        public Builder clone() {
            return super.clone();
        }

        public String getCapabilities(int index) {
            return this.capabilities_.get(index);
        }

        public ByteString getCapabilitiesBytes(int index) {
            return this.capabilities_.getByteString(index);
        }

        public int getCapabilitiesCount() {
            return this.capabilities_.size();
        }

        /**
         * Wraps the list in a read-only view on each call, so callers cannot change the builder's
         * list through it.
         */
        public ProtocolStringList getCapabilitiesList() {
            return this.capabilities_.getUnmodifiableView();
        }

        public HandshakeResponse getDefaultInstanceForType() {
            return HandshakeResponse.getDefaultInstance();
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return SessionProtos.internal_static_session_HandshakeResponse_descriptor;
        }

        public ByteString getOobEncryptionKey() {
            return this.oobEncryptionKey_;
        }

        public String getOsName() {
            Object ref = this.osName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.osName_ = s;
            return s;
        }

        public ByteString getOsNameBytes() {
            Object ref = this.osName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.osName_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public String getOsVersion() {
            Object ref = this.osVersion_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.osVersion_ = s;
            return s;
        }

        public ByteString getOsVersionBytes() {
            Object ref = this.osVersion_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.osVersion_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        /**
         * Reads from the field builder when one exists, otherwise from version_, with the default
         * instance standing in for null.
         */
        public ProtocolVersion getVersion() {
            if (this.versionBuilder_ == null) {
                return this.version_ == null ? ProtocolVersion.getDefaultInstance() : this.version_;
            } else {
                return this.versionBuilder_.getMessage();
            }
        }

        /**
         * Moves version into field-builder mode. Edits made through the returned builder show up
         * in getVersion and in buildPartial.
         */
        public ProtocolVersion.Builder getVersionBuilder() {
            onChanged();
            return getVersionFieldBuilder().getBuilder();
        }

        public ProtocolVersionOrBuilder getVersionOrBuilder() {
            if (this.versionBuilder_ != null) {
                return this.versionBuilder_.getMessageOrBuilder();
            }
            return this.version_ == null ? ProtocolVersion.getDefaultInstance() : this.version_;
        }

        /**
         * Reports the field as set when either holder is non-null. Once getVersionFieldBuilder has
         * run this is true even if version was never set, because the field builder starts from
         * the default instance.
         */
        public boolean hasVersion() {
            return (this.versionBuilder_ == null && this.version_ == null) ? false : true;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return SessionProtos.internal_static_session_HandshakeResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(HandshakeResponse.class, Builder.class);
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Merges using proto3 rules: a set version merges recursively and capabilities are
         * appended. The strings are copied only when non-empty, so an empty value in other never
         * clears one here.
         */
        public Builder mergeFrom(HandshakeResponse other) {
            if (other == HandshakeResponse.getDefaultInstance()) {
                return this;
            }
            if (other.hasVersion()) {
                mergeVersion(other.getVersion());
            }
            if (!other.capabilities_.isEmpty()) {
                // When this builder has no capabilities, it shares other's read-only list and
                // clears the ownership bit, leaving any copy to the first edit.
                if (this.capabilities_.isEmpty()) {
                    this.capabilities_ = other.capabilities_;
                    this.bitField0_ &= -2;
                } else {
                    ensureCapabilitiesIsMutable();
                    this.capabilities_.addAll(other.capabilities_);
                }
                onChanged();
            }
            if (!other.getOsName().isEmpty()) {
                this.osName_ = other.osName_;
                onChanged();
            }
            if (!other.getOsVersion().isEmpty()) {
                this.osVersion_ = other.osVersion_;
                onChanged();
            }
            // The comparison is by identity, so the copy is skipped only when the key is the
            // shared EMPTY instance.
            if (other.getOobEncryptionKey() != ByteString.EMPTY) {
                setOobEncryptionKey(other.getOobEncryptionKey());
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        /**
         * The finally block runs on both paths. After a clean parse it merges the full message;
         * after a failure it merges the partly read message before the exception propagates, so
         * this builder keeps whatever was read.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            HandshakeResponse handshakeResponse = null;
            try {
                handshakeResponse = PARSER.parsePartialFrom(input, extensionRegistry);
                return this;
            } catch (InvalidProtocolBufferException e) {
                handshakeResponse = (HandshakeResponse) e.getUnfinishedMessage();
                // unwrapIOException rethrows the underlying IOException when the parse failure was
                // caused by I/O.
                throw e.unwrapIOException();
            } finally {
                if (handshakeResponse != null) {
                    mergeFrom(handshakeResponse);
                }
            }
        }

        /**
         * Other message types go through the superclass's descriptor-driven merge.
         */
        public Builder mergeFrom(Message other) {
            if (other instanceof HandshakeResponse) {
                return mergeFrom((HandshakeResponse) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        /**
         * Merges field by field into an existing value instead of replacing it. When there is no
         * current value, the argument is stored as it is.
         */
        public Builder mergeVersion(ProtocolVersion value) {
            if (this.versionBuilder_ == null) {
                if (this.version_ != null) {
                    this.version_ = ProtocolVersion.newBuilder(this.version_).mergeFrom(value).buildPartial();
                } else {
                    this.version_ = value;
                }
                onChanged();
            } else {
                this.versionBuilder_.mergeFrom(value);
            }
            return this;
        }

        /**
         * An index out of range makes the list throw; if the list is shared, it is copied before
         * the change.
         */
        public Builder setCapabilities(int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureCapabilitiesIsMutable();
            this.capabilities_.set(index, value);
            onChanged();
            return this;
        }

        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        public Builder setOobEncryptionKey(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.oobEncryptionKey_ = value;
            onChanged();
            return this;
        }

        /**
         * Stores the String as it is; getOsNameBytes later converts it to bytes and caches the
         * result.
         */
        public Builder setOsName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.osName_ = value;
            onChanged();
            return this;
        }

        /**
         * Validates the bytes as UTF-8 before storing them; getOsName decodes them to a String on
         * first read.
         */
        public Builder setOsNameBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.osName_ = value;
            onChanged();
            return this;
        }

        public Builder setOsVersion(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.osVersion_ = value;
            onChanged();
            return this;
        }

        public Builder setOsVersionBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.osVersion_ = value;
            onChanged();
            return this;
        }

        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        /**
         * builderForValue is built immediately, so later edits to it do not affect this builder.
         */
        public Builder setVersion(ProtocolVersion.Builder builderForValue) {
            if (this.versionBuilder_ == null) {
                this.version_ = builderForValue.build();
                onChanged();
            } else {
                this.versionBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * When a field builder exists, the value goes to it; otherwise plain mode rejects null by
         * throwing NullPointerException.
         */
        public Builder setVersion(ProtocolVersion value) {
            if (this.versionBuilder_ != null) {
                this.versionBuilder_.setMessage(value);
            } else if (value == null) {
                throw new NullPointerException();
            } else {
                this.version_ = value;
                onChanged();
            }
            return this;
        }

        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        /**
         * The copy-on-write step: the first change after sharing copies the entries into a new
         * LazyStringArrayList and sets bit 1, so later changes reuse that copy. For example, after
         * buildPartial clears the bit, addCapabilities copies the two existing entries before
         * adding a third.
         */
        private void ensureCapabilitiesIsMutable() {
            if ((this.bitField0_ & 1) == 0) {
                this.capabilities_ = new LazyStringArrayList(this.capabilities_);
                this.bitField0_ |= 1;
            }
        }

        /**
         * Seeds the field builder with the current value, or the default if unset, and nulls
         * version_ so that only one holder is live. It also passes the parent link and the
         * builder's isClean state.
         */
        private SingleFieldBuilderV3<ProtocolVersion, ProtocolVersion.Builder, ProtocolVersionOrBuilder> getVersionFieldBuilder() {
            if (this.versionBuilder_ == null) {
                this.versionBuilder_ = new SingleFieldBuilderV3<>(getVersion(), getParentForChildren(), isClean());
                this.version_ = null;
            }
            return this.versionBuilder_;
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }
    }
}
