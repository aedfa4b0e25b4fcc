/*
 * Defines a session handshake request message carrying a nested protocol version, OS and container
 * names and versions, a repeated list of capability strings and a flag asking for an out-of-band
 * encryption key. Incoming bytes reach the private stream constructor through PARSER, which every
 * parseFrom and parseDelimitedFrom overload uses. Outgoing data is assembled in the nested
 * Builder, and buildPartial then copies its state into a new message through the package-private
 * static setters. getSerializedSize and writeTo share the same field order and skip-if-default
 * rules, and both size and hash are cached in fields inherited from the base message class.
 */
package com.taldevo.proto.rpc.services.session;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class HandshakeRequest extends GeneratedMessageV3 implements HandshakeRequestOrBuilder {

    /**
     * Wire field numbers; each must agree with the tag constants in the parsing switch and the
     * literal numbers passed to writeTo, getSerializedSize and hashCode, so renumbering one means
     * changing all of them.
     */
    public static final int CAPABILITIES_FIELD_NUMBER = 6;
    public static final int CONTAINERNAME_FIELD_NUMBER = 4;
    public static final int CONTAINERVERSION_FIELD_NUMBER = 5;
    public static final int OSNAME_FIELD_NUMBER = 2;
    public static final int OSVERSION_FIELD_NUMBER = 3;
    public static final int REQUESTOOBENCRYPTIONKEY_FIELD_NUMBER = 7;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    /**
     * Built by the no-arg constructor, so every string is empty, capabilities is the shared empty
     * list, version is null and the flag is false; toBuilder and Builder.mergeFrom compare against
     * it by identity to skip work.
     */
    private static final HandshakeRequest DEFAULT_INSTANCE = new HandshakeRequest();
    /**
     * Hands each decode to the stream constructor; any parse failure carries the partly filled
     * message so Builder.mergeFrom can still merge what was read.
     */
    private static final Parser<HandshakeRequest> PARSER = new AbstractParser<HandshakeRequest>() {

        @Override
        public HandshakeRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new HandshakeRequest(input, extensionRegistry);
        }
    };
    /**
     * Tri-state cache for isInitialized: -1 not yet computed, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Each string field holds either a String or a UTF-8 ByteString; the getters convert on demand
     * and store the converted form back, and volatile makes that stored form visible to other
     * threads.
     */
    private volatile Object osName_;
    private volatile Object osVersion_;
    private volatile Object containerName_;
    private volatile Object containerVersion_;
    /**
     * Either the shared empty list or an unmodifiable view once set by the parser or buildPartial,
     * so getCapabilitiesList can hand it out without copying.
     */
    private LazyStringList capabilities_;
    private boolean requestOobEncryptionKey_;
    /**
     * Null means the field is absent; hasVersion tests exactly this, while getVersion substitutes
     * the default instance so callers never see null.
     */
    private ProtocolVersion version_;

    // Raw field accessors used by the Builder
    static LazyStringList getCapabilities2(HandshakeRequest message) {
        // Returns the message's own list rather than a copy, which lets Builder.mergeFrom adopt it
        // directly when the builder's list is still empty.
        return message.capabilities_;
    }

    static Object getContainerName2(HandshakeRequest message) {
        return message.containerName_;
    }

    static Object getContainerVersion2(HandshakeRequest message) {
        return message.containerVersion_;
    }

    /**
     * Returns the stored String or ByteString as is, with no conversion, so the builder copies
     * whichever form is currently cached.
     */
    static Object getOsName2(HandshakeRequest message) {
        return message.osName_;
    }

    static Object getOsVersion3(HandshakeRequest message) {
        return message.osVersion_;
    }

    /**
     * buildPartial uses these setters to fill a message made by the builder constructor, whose
     * fields start out null or false until they run.
     */
    static void setCapabilities2(HandshakeRequest message, LazyStringList capabilities) {
        message.capabilities_ = capabilities;
    }

    static void setContainerName2(HandshakeRequest message, Object value) {
        message.containerName_ = value;
    }

    static void setContainerVersion2(HandshakeRequest message, Object value) {
        message.containerVersion_ = value;
    }

    static void setOsName2(HandshakeRequest message, Object value) {
        message.osName_ = value;
    }

    static void setOsVersion3(HandshakeRequest message, Object value) {
        message.osVersion_ = value;
    }

    static void setRequestOobEncryptionKey2(HandshakeRequest message, boolean value) {
        message.requestOobEncryptionKey_ = value;
    }

    static void setVersion3(HandshakeRequest message, ProtocolVersion version) {
        message.version_ = version;
    }

    public static HandshakeRequest getDefaultInstance() {
        return HandshakeRequest.DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return SessionProtos.internal_static_session_HandshakeRequest_descriptor;
    }

    /**
     * toBuilder on the default instance returns a fresh Builder, so this yields an empty builder
     * without a merge pass.
     */
    public static Builder newBuilder() {
        return HandshakeRequest.DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Merges only the prototype's non-default fields into an empty builder, which for this message
     * reproduces the prototype, unknown fields included.
     */
    public static Builder newBuilder(HandshakeRequest prototype) {
        return HandshakeRequest.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes as the message, so
     * several messages can follow each other on one stream.
     */
    public static HandshakeRequest parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(HandshakeRequest.PARSER, input);
    }

    public static HandshakeRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(HandshakeRequest.PARSER, input, extensionRegistry);
    }

    /**
     * In-memory overloads report only InvalidProtocolBufferException, while the stream overloads
     * go through parseWithIOException so plain IOExceptions from the stream reach the caller
     * unwrapped.
     */
    public static HandshakeRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return HandshakeRequest.PARSER.parseFrom(data);
    }

    public static HandshakeRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return HandshakeRequest.PARSER.parseFrom(data, extensionRegistry);
    }

    public static HandshakeRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return HandshakeRequest.PARSER.parseFrom(data);
    }

    public static HandshakeRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return HandshakeRequest.PARSER.parseFrom(data, extensionRegistry);
    }

    public static HandshakeRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(HandshakeRequest.PARSER, input);
    }

    public static HandshakeRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(HandshakeRequest.PARSER, input, extensionRegistry);
    }

    public static HandshakeRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(HandshakeRequest.PARSER, input);
    }

    public static HandshakeRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(HandshakeRequest.PARSER, input, extensionRegistry);
    }

    public static HandshakeRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return HandshakeRequest.PARSER.parseFrom(data);
    }

    public static HandshakeRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return HandshakeRequest.PARSER.parseFrom(data, extensionRegistry);
    }

    public static Parser<HandshakeRequest> parser() {
        return HandshakeRequest.PARSER;
    }

    /**
     * Sets defaults for every field but version, which stays null; the parsing constructor calls
     * this first so fields missing from the input keep these values.
     */
    private HandshakeRequest() {
        this.osName_ = "";
        this.osVersion_ = "";
        this.containerName_ = "";
        this.containerVersion_ = "";
        this.capabilities_ = LazyStringArrayList.EMPTY;
    }

    /**
     * The base constructor takes the builder's unknown fields; all other fields are set afterwards
     * by buildPartial.
     */
    private HandshakeRequest(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Reads tag after tag until end of input, storing known fields and collecting the rest; a
     * repeated scalar field keeps its last value, a repeated version is merged.
     */
    private HandshakeRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // Tracks whether capabilities_ still points at the shared empty list or at a private list
        // this constructor may append to.
        boolean capabilitiesMutable = false;

        // A null registry is rejected before any byte is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        } else {
            // Collects fields this message does not know so writeTo can emit them again unchanged.
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            try {
                boolean done = false;

                while (!done) {
                    // A tag is field number shifted left three bits OR wire type, so 10 is field 1
                    // with type 2 (length-delimited) and 56 is field 7 with type 0 (varint);
                    // readTag gives 0 at end of input.
                    int tag = input.readTag();

                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            // When version already arrived earlier in the input, the new
                            // occurrence is merged into it field by field instead of replacing it.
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
                            // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes
                            // that are not valid UTF-8, so stored strings are always decodable.
                            this.osName_ = input.readStringRequireUtf8();
                            break;
                        case 26:
                            this.osVersion_ = input.readStringRequireUtf8();
                            break;
                        case 34:
                            this.containerName_ = input.readStringRequireUtf8();
                            break;
                        case 42:
                            this.containerVersion_ = input.readStringRequireUtf8();
                            break;
                        case 50:
                            // Each occurrence of tag 50 appends one entry; duplicates and order
                            // are kept as they appear on the wire.
                            String s = input.readStringRequireUtf8();

                            // The first capability swaps the shared empty list for a new one,
                            // since appending to the shared list would affect every message using
                            // it.
                            if (!capabilitiesMutable) {
                                this.capabilities_ = new LazyStringArrayList();
                                capabilitiesMutable = true;
                            }

                            this.capabilities_.add(s);
                            break;
                        case 56:
                            this.requestOobEncryptionKey_ = input.readBool();
                            break;
                        default:
                            // parseUnknownField stores the field in unknownFields and returns
                            // false only when the tag ends a group, which also stops the loop.
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches this partly filled message so callers such as Builder.mergeFrom can
                // recover fields read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain I/O errors are wrapped so callers deal with a single exception type that
                // still carries the partial message.
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even a partial message ends up with a
                // read-only capabilities list and a built unknown-field set.
                if (capabilitiesMutable) {
                    this.capabilities_ = this.capabilities_.getUnmodifiableView();
                }

                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }

        }
    }

    /**
     * Raw-typed access to PARSER for Builder.mergeFrom, which casts the result back.
     */
    static Parser getParser() {
        return HandshakeRequest.PARSER;
    }

    /**
     * Compares version presence before content, so an absent version differs from a present but
     * empty one; strings go through their String getters, so a String form and a ByteString form
     * of the same text are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof HandshakeRequest)) {
            // Objects of other types fall back to the base class comparison rather than returning
            // false directly.
            return super.equals(obj);
        } else {
            HandshakeRequest other = (HandshakeRequest) obj;

            if (this.hasVersion() != other.hasVersion()) {
                return false;
            }

            if (this.hasVersion() && !this.getVersion().equals(other.getVersion())) {
                return false;
            }

            if (!this.getOsName().equals(other.getOsName())) {
                return false;
            }

            if (!this.getOsVersion().equals(other.getOsVersion())) {
                return false;
            }

            if (!this.getContainerName().equals(other.getContainerName())) {
                return false;
            }

            if (!this.getContainerVersion().equals(other.getContainerVersion())) {
                return false;
            }

            if (!this.getCapabilitiesList().equals(other.getCapabilitiesList())) {
                return false;
            }

            if (this.getRequestOobEncryptionKey() != other.getRequestOobEncryptionKey()) {
                return false;
            }

            return this.unknownFields.equals(other.unknownFields);
        }
    }

    @Override
    public ProtocolStringList getCapabilitiesList() {
        // Hands out the internal list without copying, relying on it being the shared empty list
        // or an unmodifiable view.
        return this.capabilities_;
    }

    @Override
    public String getCapabilities(int i) {
        // Throws IndexOutOfBoundsException when i is outside 0 to count minus one; a stored
        // ByteString entry is decoded to String here.
        return this.capabilities_.get(i);
    }

    @Override
    public ByteString getCapabilitiesBytes(int i) {
        return this.capabilities_.getByteString(i);
    }

    @Override
    public int getCapabilitiesCount() {
        return this.capabilities_.size();
    }

    @Override
    public HandshakeRequest getDefaultInstanceForType() {
        return HandshakeRequest.DEFAULT_INSTANCE;
    }

    /**
     * On a stored ByteString, decodes it as UTF-8 and caches the String, so later calls skip
     * decoding.
     */
    @Override
    public String getContainerName() {
        Object ref = this.containerName_;

        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bytes = (ByteString) ref;
            String s = bytes.toStringUtf8();

            this.containerName_ = s;
            return s;
        }
    }

    /**
     * Encodes a stored String to UTF-8 and caches the ByteString in its place; the field thus
     * flips form according to which getter ran last, with the same text either way.
     */
    @Override
    public ByteString getContainerNameBytes() {
        Object ref = this.containerName_;

        if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) ref);

            this.containerName_ = bytes;
            return bytes;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Same decode-and-cache behaviour as getContainerName.
     */
    @Override
    public String getContainerVersion() {
        Object ref = this.containerVersion_;

        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bytes = (ByteString) ref;
            String s = bytes.toStringUtf8();

            this.containerVersion_ = s;
            return s;
        }
    }

    /**
     * Same encode-and-cache behaviour as getContainerNameBytes.
     */
    @Override
    public ByteString getContainerVersionBytes() {
        Object ref = this.containerVersion_;

        if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) ref);

            this.containerVersion_ = bytes;
            return bytes;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Decodes and caches a ByteString form like the container getters.
     */
    @Override
    public String getOsName() {
        Object ref = this.osName_;

        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bytes = (ByteString) ref;
            String s = bytes.toStringUtf8();

            this.osName_ = s;
            return s;
        }
    }

    /**
     * Encodes and caches the bytes form like the container getters.
     */
    @Override
    public ByteString getOsNameBytes() {
        Object ref = this.osName_;

        if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) ref);

            this.osName_ = bytes;
            return bytes;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Decodes and caches a ByteString form like the other string getters.
     */
    @Override
    public String getOsVersion() {
        Object ref = this.osVersion_;

        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bytes = (ByteString) ref;
            String s = bytes.toStringUtf8();

            this.osVersion_ = s;
            return s;
        }
    }

    /**
     * Encodes and caches the bytes form like the other string getters.
     */
    @Override
    public ByteString getOsVersionBytes() {
        Object ref = this.osVersion_;

        if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) ref);

            this.osVersion_ = bytes;
            return bytes;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public Parser<HandshakeRequest> getParserForType() {
        return HandshakeRequest.PARSER;
    }

    @Override
    public boolean getRequestOobEncryptionKey() {
        return this.requestOobEncryptionKey_;
    }

    /**
     * The result is cached in memoizedSize, where -1 means not yet computed, which is valid
     * because a built message does not change.
     */
    @Override
    public int getSerializedSize() {
        int i = this.memoizedSize;

        if (i != -1) {
            return i;
        } else {
            i = 0;
            // computeMessageSize counts tag, length prefix and the nested body.
            if (this.version_ != null) {
                i = CodedOutputStream.computeMessageSize(1, this.getVersion());
            }

            // The emptiness checks go through the Bytes getters, which also cache each field's
            // ByteString form; a non-empty osName "linux" adds one tag byte, one length byte and
            // five data bytes, seven in all.
            if (!this.getOsNameBytes().isEmpty()) {
                i += GeneratedMessageV3.computeStringSize(2, this.osName_);
            }

            if (!this.getOsVersionBytes().isEmpty()) {
                i += GeneratedMessageV3.computeStringSize(3, this.osVersion_);
            }

            if (!this.getContainerNameBytes().isEmpty()) {
                i += GeneratedMessageV3.computeStringSize(4, this.containerName_);
            }

            if (!this.getContainerVersionBytes().isEmpty()) {
                i += GeneratedMessageV3.computeStringSize(5, this.containerVersion_);
            }

            int j = 0;

            // Sums length prefix plus data for each capability without tags; for entries "a" and
            // "bc" j is 2 + 3 = 5, and adding one tag byte each on the next line gives 7.
            for (int k = 0; k < this.capabilities_.size(); ++k) {
                j += GeneratedMessageV3.computeStringSizeNoTag(this.capabilities_.getRaw(k));
            }

            // one tag byte per repeated capability entry
            i = i + j + this.getCapabilitiesList().size();
            // A false flag is omitted entirely, matching writeTo; true costs one tag byte plus one
            // value byte.
            if (this.requestOobEncryptionKey_) {
                i += CodedOutputStream.computeBoolSize(7, this.requestOobEncryptionKey_);
            }

            // Unknown fields count too, since writeTo emits them after the known ones.
            i += this.unknownFields.getSerializedSize();
            this.memoizedSize = i;
            return i;
        }
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public ProtocolVersion getVersion() {
        // Never returns null; absent and default both read as the default instance, so use
        // hasVersion to tell them apart.
        return this.version_ == null ? ProtocolVersion.getDefaultInstance() : this.version_;
    }

    @Override
    public ProtocolVersionOrBuilder getVersionOrBuilder() {
        return this.getVersion();
    }

    @Override
    public boolean hasVersion() {
        return this.version_ != null;
    }

    /**
     * The result is cached in memoizedHashCode with 0 meaning not yet computed, so a hash that
     * happens to come out as 0 is simply computed again on each call.
     */
    @Override
    public int hashCode() {
        int i = this.memoizedHashCode;

        if (i != 0) {
            return i;
        } else {
            // Seeds with the descriptor's hash, then for each field multiplies by 37 and adds the
            // field number, then multiplies by 53 and adds the value's hash.
            int j = 779 + HandshakeRequest.getDescriptor().hashCode();

            // Absent version and empty capabilities are left out of the hash, while the strings
            // and the flag are always mixed in; strings are hashed through their String form so
            // equal messages hash equally.
            if (this.hasVersion()) {
                j = 37 * j + 1;
                j = 53 * j + this.getVersion().hashCode();
            }

            j = 37 * j + 2;
            j = 53 * j + this.getOsName().hashCode();
            j = 37 * j + 3;
            j = 53 * j + this.getOsVersion().hashCode();
            j = 37 * j + 4;
            j = 53 * j + this.getContainerName().hashCode();
            j = 37 * j + 5;
            j = 53 * j + this.getContainerVersion().hashCode();
            if (this.getCapabilitiesCount() > 0) {
                j = 37 * j + 6;
                j = 53 * j + this.getCapabilitiesList().hashCode();
            }

            j = 37 * j + 7;
            j = 53 * j + Internal.hashBoolean(this.getRequestOobEncryptionKey());
            j = 29 * j + this.unknownFields.hashCode();
            this.memoizedHashCode = j;
            return j;
        }
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return SessionProtos.internal_static_session_HandshakeRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(HandshakeRequest.class, Builder.class);
    }

    /**
     * No field here is required, so the first call stores 1 and every later call returns it.
     */
    @Override
    public final boolean isInitialized() {
        byte memoized = this.memoizedIsInitialized;

        if (memoized == 1) {
            return true;
        } else if (memoized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public Builder newBuilderForType() {
        return HandshakeRequest.newBuilder();
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new HandshakeRequest();
    }

    @Override
    public Builder toBuilder() {
        // The default instance needs no merge, since a new Builder already holds the same
        // defaults.
        return this == HandshakeRequest.DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
    }

    /**
     * Writes fields in ascending number order under the same conditions getSerializedSize uses;
     * the two must stay in step because the cached size is what callers rely on to size output.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.version_ != null) {
            output.writeMessage(1, this.getVersion());
        }

        // Empty strings are not written, so a reader sees them as the default empty value.
        if (!this.getOsNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.osName_);
        }

        if (!this.getOsVersionBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, this.osVersion_);
        }

        if (!this.getContainerNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, this.containerName_);
        }

        if (!this.getContainerVersionBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, this.containerVersion_);
        }

        // getRaw passes the stored String or ByteString, so entries already held as bytes are
        // written without encoding them again.
        for (int i = 0; i < this.capabilities_.size(); ++i) {
            GeneratedMessageV3.writeString(output, 6, this.capabilities_.getRaw(i));
        }

        if (this.requestOobEncryptionKey_) {
            output.writeBool(7, this.requestOobEncryptionKey_);
        }

        // Re-emits fields read but not recognized, so a parse-then-write round trip keeps them.
        this.unknownFields.writeTo(output);
    }

    /**
     * Mutable counterpart of the message; bit 0 of bitField0_ marks capabilities_ as a private
     * list this builder may change, and version lives either in version_ or, once a nested builder
     * exists, in versionBuilder_.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements HandshakeRequestOrBuilder {

        private int bitField0_;
        private Object containerName_;
        private Object containerVersion_;
        private Object osName_;
        private ProtocolVersion version_;
        /**
         * Created lazily by getVersionFieldBuilder; while it exists version_ stays null and every
         * version read and write goes through it.
         */
        private SingleFieldBuilderV3<ProtocolVersion, ProtocolVersion.Builder, ProtocolVersionOrBuilder> versionBuilder_;
        private Object osVersion_;
        private LazyStringList capabilities_;
        private boolean requestOobEncryptionKey_;

        /**
         * Starts from the same defaults as the message's no-arg constructor, with version absent.
         */
        private Builder() {
            this.osName_ = "";
            this.osVersion_ = "";
            this.containerName_ = "";
            this.containerVersion_ = "";
            this.capabilities_ = LazyStringArrayList.EMPTY;
            this.maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.osName_ = "";
            this.osVersion_ = "";
            this.containerName_ = "";
            this.containerVersion_ = "";
            this.capabilities_ = LazyStringArrayList.EMPTY;
            this.maybeForceBuilderInitialization();
        }

        /**
         * On first use seeds the nested builder with the current version, the default instance if
         * absent, then nulls version_ so only one copy of the value exists.
         */
        private SingleFieldBuilderV3<ProtocolVersion, ProtocolVersion.Builder, ProtocolVersionOrBuilder> getVersionFieldBuilder() {
            if (this.versionBuilder_ == null) {
                this.versionBuilder_ = new SingleFieldBuilderV3<>(this.getVersion(), this.getParentForChildren(), this.isClean());
                this.version_ = null;
            }

            return this.versionBuilder_;
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }

        }

        /**
         * Makes capabilities_ private first so neither the shared empty list nor a list taken from
         * another message is changed.
         */
        public Builder addAllCapabilities(Iterable<String> iterable) {
            this.ensureCapabilitiesIsMutable();
            AbstractMessageLite.Builder.addAll(iterable, this.capabilities_);
            this.onChanged();
            return this;
        }

        /**
         * Null entries are rejected here rather than failing later during serialization.
         */
        public Builder addCapabilities(String s) {
            if (s == null) {
                throw new NullPointerException();
            } else {
                this.ensureCapabilitiesIsMutable();
                this.capabilities_.add(s);
                this.onChanged();
                return this;
            }
        }

        /**
         * checkByteStringIsUtf8 throws IllegalArgumentException for invalid UTF-8, keeping the
         * same guarantee the parser enforces.
         */
        public Builder addCapabilitiesBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.ensureCapabilitiesIsMutable();
                this.capabilities_.add(value);
                this.onChanged();
                return this;
            }
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Since the message has no required fields, the initialization check passes and this
         * behaves like buildPartial.
         */
        @Override
        public HandshakeRequest build() {
            HandshakeRequest result = this.buildPartial();

            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        /**
         * Copies the current state into a new message; the builder stays usable, and later changes
         * to it do not reach the built message.
         */
        @Override
        public HandshakeRequest buildPartial() {
            HandshakeRequest result = new HandshakeRequest(this);

            // A nested version builder, when present, is built now, so edits made through
            // getVersionBuilder up to this point are included.
            if (this.versionBuilder_ == null) {
                HandshakeRequest.setVersion3(result, this.version_);
            } else {
                HandshakeRequest.setVersion3(result, this.versionBuilder_.build());
            }

            HandshakeRequest.setOsName2(result, this.osName_);
            HandshakeRequest.setOsVersion3(result, this.osVersion_);
            HandshakeRequest.setContainerName2(result, this.containerName_);
            HandshakeRequest.setContainerVersion2(result, this.containerVersion_);
            // Freezes a private list and clears bit 0 so message and builder share the frozen
            // list; for example after adding "a" and building, adding "b" copies the list first,
            // leaving the message with just "a".
            if ((this.bitField0_ & 1) != 0) {
                this.capabilities_ = this.capabilities_.getUnmodifiableView();
                this.bitField0_ &= -2;
            }

            HandshakeRequest.setCapabilities2(result, this.capabilities_);
            HandshakeRequest.setRequestOobEncryptionKey2(result, this.requestOobEncryptionKey_);
            this.onBuilt();
            return result;
        }

        /**
         * Resets every field to its default and drops any nested version builder, so a later
         * getVersionBuilder starts from an empty version.
         */
        @Override
        public Builder clear() {
            super.clear();
            if (this.versionBuilder_ == null) {
                this.version_ = null;
            } else {
                this.version_ = null;
                this.versionBuilder_ = null;
            }

            this.osName_ = "";
            this.osVersion_ = "";
            this.containerName_ = "";
            this.containerVersion_ = "";
            // Going back to the shared empty list means bit 0 must be cleared too, otherwise later
            // adds would try to change the shared list.
            this.capabilities_ = LazyStringArrayList.EMPTY;
            this.bitField0_ &= -2;
            this.requestOobEncryptionKey_ = false;
            return this;
        }

        /**
         * Clearing bit 0 together with the list makes the next add allocate a fresh private list.
         */
        public Builder clearCapabilities() {
            this.capabilities_ = LazyStringArrayList.EMPTY;
            this.bitField0_ &= -2;
            this.onChanged();
            return this;
        }

        /**
         * Resets to the default instance's value, which is the empty string.
         */
        public Builder clearContainerName() {
            this.containerName_ = HandshakeRequest.getDefaultInstance().getContainerName();
            this.onChanged();
            return this;
        }

        public Builder clearContainerVersion() {
            this.containerVersion_ = HandshakeRequest.getDefaultInstance().getContainerVersion();
            this.onChanged();
            return this;
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public Builder clearOsName() {
            this.osName_ = HandshakeRequest.getDefaultInstance().getOsName();
            this.onChanged();
            return this;
        }

        public Builder clearOsVersion() {
            this.osVersion_ = HandshakeRequest.getDefaultInstance().getOsVersion();
            this.onChanged();
            return this;
        }

        public Builder clearRequestOobEncryptionKey() {
            this.requestOobEncryptionKey_ = false;
            this.onChanged();
            return this;
        }

        /**
         * Also drops any nested builder, so a builder fetched earlier through getVersionBuilder no
         * longer affects this builder.
         */
        public Builder clearVersion() {
            if (this.versionBuilder_ == null) {
                this.version_ = null;
                this.onChanged();
            } else {
                this.version_ = null;
                this.versionBuilder_ = null;
            }

            return this;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        /**
         * Copy-on-write: the first change after construction, a build or adopting another
         * message's list copies the entries into a new list this builder then owns.
         */
        private void ensureCapabilitiesIsMutable() {
            if ((this.bitField0_ & 1) == 0) {
                this.capabilities_ = new LazyStringArrayList(this.capabilities_);
                this.bitField0_ |= 1;
            }

        }

        @Override
        public String getCapabilities(int i) {
            return this.capabilities_.get(i);
        }

        @Override
        public ByteString getCapabilitiesBytes(int i) {
            return this.capabilities_.getByteString(i);
        }

        @Override
        public int getCapabilitiesCount() {
            return this.capabilities_.size();
        }

        @Override
        public ProtocolStringList getCapabilitiesList() {
            // Returns a read-only view so callers cannot change the builder's list directly.
            return this.capabilities_.getUnmodifiableView();
        }

        @Override
        public String getContainerName() {
            Object ref = this.containerName_;

            if (!(ref instanceof String)) {
                ByteString bytes = (ByteString) ref;
                String s = bytes.toStringUtf8();

                this.containerName_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getContainerNameBytes() {
            Object ref = this.containerName_;

            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) ref);

                this.containerName_ = bytes;
                return bytes;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getContainerVersion() {
            Object ref = this.containerVersion_;

            if (!(ref instanceof String)) {
                ByteString bytes = (ByteString) ref;
                String s = bytes.toStringUtf8();

                this.containerVersion_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getContainerVersionBytes() {
            Object ref = this.containerVersion_;

            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) ref);

                this.containerVersion_ = bytes;
                return bytes;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public HandshakeRequest getDefaultInstanceForType() {
            return HandshakeRequest.getDefaultInstance();
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return SessionProtos.internal_static_session_HandshakeRequest_descriptor;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SessionProtos.internal_static_session_HandshakeRequest_descriptor;
        }

        @Override
        public String getOsName() {
            Object ref = this.osName_;

            if (!(ref instanceof String)) {
                ByteString bytes = (ByteString) ref;
                String s = bytes.toStringUtf8();

                this.osName_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getOsNameBytes() {
            Object ref = this.osName_;

            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) ref);

                this.osName_ = bytes;
                return bytes;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getOsVersion() {
            Object ref = this.osVersion_;

            if (!(ref instanceof String)) {
                ByteString bytes = (ByteString) ref;
                String s = bytes.toStringUtf8();

                this.osVersion_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getOsVersionBytes() {
            Object ref = this.osVersion_;

            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) ref);

                this.osVersion_ = bytes;
                return bytes;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public boolean getRequestOobEncryptionKey() {
            return this.requestOobEncryptionKey_;
        }

        /**
         * Reads from the nested builder once it exists, because version_ is null in that mode.
         */
        @Override
        public ProtocolVersion getVersion() {
            if (this.versionBuilder_ == null) {
                return this.version_ == null ? ProtocolVersion.getDefaultInstance() : this.version_;
            } else {
                return this.versionBuilder_.getMessage();
            }
        }

        /**
         * Switches to nested-builder mode; changes made on the returned builder show up in the
         * next buildPartial without calling setVersion.
         */
        public ProtocolVersion.Builder getVersionBuilder() {
            this.onChanged();
            return (ProtocolVersion.Builder) this.getVersionFieldBuilder().getBuilder();
        }

        @Override
        public ProtocolVersionOrBuilder getVersionOrBuilder() {
            if (this.versionBuilder_ != null) {
                return this.versionBuilder_.getMessageOrBuilder();
            } else {
                return this.version_ == null ? ProtocolVersion.getDefaultInstance() : this.version_;
            }
        }

        @Override
        public boolean hasVersion() {
            // A nested builder counts as present even if nothing was set on it, so calling
            // getVersionBuilder alone makes the built message carry a version.
            return this.versionBuilder_ != null || this.version_ != null;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SessionProtos.internal_static_session_HandshakeRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(HandshakeRequest.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Merges proto3-style: non-empty strings overwrite, capabilities append, version merges
         * field by field and the flag is copied only when true; with builder osName "a" and other
         * osName "", osName stays "a".
         */
        public Builder mergeFrom(HandshakeRequest other) {
            if (other == HandshakeRequest.getDefaultInstance()) {
                return this;
            } else {
                if (other.hasVersion()) {
                    this.mergeVersion(other.getVersion());
                }

                if (!other.getOsName().isEmpty()) {
                    // Copies the raw String or ByteString form, so no conversion happens during
                    // the merge.
                    this.osName_ = HandshakeRequest.getOsName2(other);
                    this.onChanged();
                }

                if (!other.getOsVersion().isEmpty()) {
                    this.osVersion_ = HandshakeRequest.getOsVersion3(other);
                    this.onChanged();
                }

                if (!other.getContainerName().isEmpty()) {
                    this.containerName_ = HandshakeRequest.getContainerName2(other);
                    this.onChanged();
                }

                if (!other.getContainerVersion().isEmpty()) {
                    this.containerVersion_ = HandshakeRequest.getContainerVersion2(other);
                    this.onChanged();
                }

                // With an empty builder list the other message's read-only list is adopted without
                // copying; bit 0 is cleared so a later add copies instead of changing it.
                if (!HandshakeRequest.getCapabilities2(other).isEmpty()) {
                    if (this.capabilities_.isEmpty()) {
                        this.capabilities_ = HandshakeRequest.getCapabilities2(other);
                        this.bitField0_ &= -2;
                    } else {
                        this.ensureCapabilitiesIsMutable();
                        this.capabilities_.addAll(HandshakeRequest.getCapabilities2(other));
                    }

                    this.onChanged();
                }

                // A false value in other never resets a true flag already set in this builder.
                if (other.getRequestOobEncryptionKey()) {
                    this.setRequestOobEncryptionKey(other.getRequestOobEncryptionKey());
                }

                // Unknown fields from other are merged in, not substituted.
                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
        }

        /**
         * On a parse error the partially read message is still merged in the finally block before
         * the exception leaves; unwrapIOException gives back the original IOException when the
         * error wrapped one.
         */
        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            HandshakeRequest parsedMessage = null;

            try {
                parsedMessage = (HandshakeRequest) HandshakeRequest.getParser().parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // keep whatever was parsed before the failure
                parsedMessage = (HandshakeRequest) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

            }

            return this;
        }

        /**
         * Messages of this exact type use the field-aware merge; any other message goes through
         * the base class merge.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof HandshakeRequest) {
                return this.mergeFrom((HandshakeRequest) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        /**
         * With a version already set, merges value into it field by field; with none, takes value
         * as it is; in nested-builder mode the nested builder does the merge.
         */
        public Builder mergeVersion(ProtocolVersion value) {
            if (this.versionBuilder_ == null) {
                if (this.version_ != null) {
                    this.version_ = ProtocolVersion.newBuilder(this.version_).mergeFrom(value).buildPartial();
                } else {
                    this.version_ = value;
                }

                this.onChanged();
            } else {
                this.versionBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * Replaces the entry at index i, which must already exist; the list is made private first
         * so a list shared with a built message is not changed.
         */
        public Builder setCapabilities(int i, String s) {
            if (s == null) {
                throw new NullPointerException();
            } else {
                this.ensureCapabilitiesIsMutable();
                this.capabilities_.set(i, s);
                this.onChanged();
                return this;
            }
        }

        /**
         * Null is rejected; an empty string is accepted but is then not written on serialization.
         */
        public Builder setContainerName(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.containerName_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * The UTF-8 check runs before storing, so an invalid value leaves the field unchanged.
         */
        public Builder setContainerNameBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.containerName_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Null is rejected; an empty value means the field is not written.
         */
        public Builder setContainerVersion(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.containerVersion_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Checks UTF-8 validity before replacing the stored value.
         */
        public Builder setContainerVersionBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.containerVersion_ = value;
                this.onChanged();
                return this;
            }
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        /**
         * Null is rejected; the String is stored as is and encoded only when bytes are needed.
         */
        public Builder setOsName(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.osName_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Invalid UTF-8 throws before the field is touched.
         */
        public Builder setOsNameBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.osName_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Null is rejected; an empty value is dropped on serialization.
         */
        public Builder setOsVersion(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.osVersion_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Checks UTF-8 validity before replacing the stored value.
         */
        public Builder setOsVersionBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.osVersion_ = value;
                this.onChanged();
                return this;
            }
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int i, Object value) {
            return super.setRepeatedField(field, i, value);
        }

        /**
         * Setting false makes the field disappear from the serialized output.
         */
        public Builder setRequestOobEncryptionKey(boolean value) {
            this.requestOobEncryptionKey_ = value;
            this.onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        /**
         * The given builder is built right away, so later changes to it do not reach this message.
         */
        public Builder setVersion(ProtocolVersion.Builder builderForValue) {
            if (this.versionBuilder_ == null) {
                this.version_ = builderForValue.build();
                this.onChanged();
            } else {
                this.versionBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * value must be non-null; in nested-builder mode it replaces the nested builder's message
         * instead of version_.
         */
        public Builder setVersion(ProtocolVersion value) {
            if (this.versionBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.version_ = value;
                this.onChanged();
            } else {
                this.versionBuilder_.setMessage(value);
            }

            return this;
        }
    }
}
