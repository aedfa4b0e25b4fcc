/*
 * Defines a protobuf message with one string field, key, plus its static parse entry points, wire
 * serialization and a nested Builder. Data arrives in one of two ways. Parsing runs the private
 * stream constructor, which reads tags until end of input, stores field 1 and collects every other
 * field into unknownFields. Otherwise Builder setters fill a builder and buildPartial copies key_
 * into a new instance. key_ holds either a String or a UTF-8 ByteString, and each getter lazily
 * converts and caches the other form. Serialized size and hash code are memoized in inherited
 * fields after their first computation.
 */
package com.taldevo.proto.rpc.services.notifications;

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

public final class DismissNotificationRequest extends GeneratedMessageV3 implements DismissNotificationRequestOrBuilder {
    private static final long serialVersionUID = 0;

    /**
     * Field number of key; with wire type 2 (length-delimited) it gives the tag 1 << 3 | 2 = 10
     * that the parsing switch matches.
     */
    public static final int KEY_FIELD_NUMBER = 1;

    /**
     * Shared empty instance; newBuilder starts from it, and toBuilder checks identity against it
     * to skip a needless merge.
     */
    private static final DismissNotificationRequest DEFAULT_INSTANCE = new DismissNotificationRequest();

    /**
     * Every parseFrom and parseDelimitedFrom overload ends up here, and this parser simply runs
     * the stream-reading constructor.
     */
    private static final Parser<DismissNotificationRequest> PARSER = new AbstractParser<DismissNotificationRequest>() {
        public DismissNotificationRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new DismissNotificationRequest(input, extensionRegistry);
        }
    };

    /**
     * Holds either a String or a ByteString; volatile so a form cached by one getter call is
     * visible to other threads reading the same message.
     */
    private volatile Object key_;

    /**
     * Tri-state cache for isInitialized: -1 not yet computed, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;

    private DismissNotificationRequest(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * An unset key reads as the empty string, the proto3 default, and is never null.
     */
    private DismissNotificationRequest() {
        this.key_ = "";
    }

    private DismissNotificationRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any input is consumed.
        if (extensionRegistry == null)
            throw new NullPointerException();
        UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                boolean handled;
                // readTag returns 0 at end of input, which the case 0 branch treats as completion.
                int tag = input.readTag();
                switch (tag) {
                    default:
                        // Unrecognised fields are kept in the unknown-field builder;
                        // parseUnknownField returns false on an end-group tag, which ends the loop
                        // below.
                        handled = parseUnknownField(input, builder, extensionRegistry, tag);
                        break;
                    case 0:
                        done = true;
                        continue;
                    // Tag 10 is key; readStringRequireUtf8 throws on invalid UTF-8, and if the
                    // field appears twice the later value wins.
                    case 10:
                        this.key_ = input.readStringRequireUtf8();
                        continue;
                }
                if (handled)
                    continue;
                done = true;
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partly built message lets callers such as Builder.mergeFrom recover
            // the fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so the unfinished message also carries the
            // unknown fields read so far.
            this.unknownFields = builder.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() { return NotificationsProtos.internal_static_notifications_DismissNotificationRequest_descriptor; }

    /**
     * Byte-based overloads report malformed input as InvalidProtocolBufferException.
     */
    public static DismissNotificationRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DismissNotificationRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DismissNotificationRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DismissNotificationRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream-based overloads go through parseWithIOException, which rethrows underlying I/O
     * failures as plain IOException.
     */
    public static DismissNotificationRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static DismissNotificationRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static DismissNotificationRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static DismissNotificationRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static DismissNotificationRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DismissNotificationRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then parses exactly that many bytes, so several messages
     * can be read back from one stream.
     */
    public static DismissNotificationRequest parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static DismissNotificationRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }

    /**
     * Copies the prototype's fields onto a fresh builder; an empty key in the prototype leaves the
     * builder's key empty.
     */
    public static Builder newBuilder(DismissNotificationRequest prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }

    public static Parser<DismissNotificationRequest> parser() { return PARSER; }

    public Builder newBuilderForType() { return newBuilder(); }

    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) { return new Builder(parent); }

    public Builder toBuilder() { return (this == DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this); }

    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) { return new DismissNotificationRequest(); }

    public final UnknownFieldSet getUnknownFields() { return this.unknownFields; }

    /**
     * key is omitted when empty, as proto3 requires; key "ab" writes tag byte 10, length byte 2,
     * then the two bytes. Unknown fields follow so that they round-trip.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!getKeyBytes().isEmpty())
            GeneratedMessageV3.writeString(output, 1, this.key_);
        this.unknownFields.writeTo(output);
    }

    public static DismissNotificationRequest getDefaultInstance() { return DEFAULT_INSTANCE; }

    public DismissNotificationRequest getDefaultInstanceForType() { return DEFAULT_INSTANCE; }

    public Parser<DismissNotificationRequest> getParserForType() { return PARSER; }

    /**
     * memoizedSize is -1 until first computed; key "ab" gives 1 tag byte + 1 length byte + 2 data
     * bytes = 4, plus the unknown fields' size.
     */
    public int getSerializedSize() {
        int i = this.memoizedSize;
        if (i != -1)
            return i;
        i = 0;
        if (!getKeyBytes().isEmpty())
            i += GeneratedMessageV3.computeStringSize(1, this.key_);
        i += this.unknownFields.getSerializedSize();
        this.memoizedSize = i;
        return i;
    }

    /**
     * When key_ holds bytes from parsing, they are decoded once and the String replaces them, so
     * later calls skip decoding.
     */
    public String getKey() {
        Object ref = this.key_;
        if (ref instanceof String)
            return (String)ref;
        ref = ((ByteString) ref).toStringUtf8();
        this.key_ = ref;
        return (String)ref;
    }

    /**
     * Encodes and caches the UTF-8 bytes, replacing the String form; writeTo and getSerializedSize
     * call this to test for emptiness.
     */
    public ByteString getKeyBytes() {
        Object ref = this.key_;
        if (ref instanceof String) {
            ref = ByteString.copyFromUtf8((String)ref);
            this.key_ = ref;
            return (ByteString)ref;
        }
        return (ByteString) ref;
    }

    /**
     * The message has no required fields, so the first call stores 1 and every call returns true.
     */
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1)
            return true;
        if (b == 0)
            return false;
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Equality compares key text and unknown fields; objects of other types fall back to the
     * inherited comparison.
     */
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof DismissNotificationRequest))
            return super.equals(obj);
        DismissNotificationRequest other = (DismissNotificationRequest) obj;
        return (!getKey().equals(other.getKey()) || !this.unknownFields.equals(other.unknownFields)) ? false : true;
    }

    public int hashCode() {
        int i = this.memoizedHashCode;
        if (i != 0)
            return i;
        // Mixes the descriptor, field number, key and unknown fields with fixed multipliers; a
        // stored 0 means not yet computed, so a hash that is really 0 is recomputed on each call.
        i = (((779 + getDescriptor().hashCode()) * 37 + (KEY_FIELD_NUMBER)) * 53 + getKey().hashCode()) * 29 + this.unknownFields.hashCode();
        this.memoizedHashCode = i;
        return i;
    }

    /**
     * Reflection table that maps the descriptor's fields onto this class and Builder, initialised
     * on first use.
     */
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() { return NotificationsProtos.internal_static_notifications_DismissNotificationRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(DismissNotificationRequest.class, Builder.class); }

    /**
     * Mutable builder whose setters return this for chaining; build or buildPartial produces the
     * immutable message.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements DismissNotificationRequestOrBuilder {
        /**
         * Same String or ByteString dual form as the message field, converted lazily by the
         * getters.
         */
        private Object key_ = "";

        private Builder() { maybeForceBuilderInitialization(); }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor getDescriptor() { return NotificationsProtos.internal_static_notifications_DismissNotificationRequest_descriptor; }

        private void maybeForceBuilderInitialization() {}

        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) { return (Builder) super.addRepeatedField(field, value); }

        /**
         * The check never fails here, because the message's isInitialized always returns true.
         */
        public DismissNotificationRequest build() {
            DismissNotificationRequest dismissNotificationRequest = buildPartial();
            if (dismissNotificationRequest.isInitialized())
                return dismissNotificationRequest;
            throw AbstractMessage.Builder.newUninitializedMessageException(dismissNotificationRequest);
        }

        public DismissNotificationRequest buildPartial() {
            DismissNotificationRequest dismissNotificationRequest = new DismissNotificationRequest(this);
            // Shares the reference rather than copying it; String and ByteString are both
            // immutable, so later builder changes do not reach the built message.
            dismissNotificationRequest.key_ = this.key_;
            // Notifies the base builder that a message was produced from it.
            onBuilt();
            return dismissNotificationRequest;
        }

        public Builder clear() {
            super.clear();
            this.key_ = "";
            return this;
        }

        public Builder clearField(Descriptors.FieldDescriptor field) { return (Builder) super.clearField(field); }

        public Builder clearKey() {
            // Resets to the default instance's key, which is the empty string.
            this.key_ = DismissNotificationRequest.getDefaultInstance().getKey();
            onChanged();
            return this;
        }

        public Builder clearOneof(Descriptors.OneofDescriptor oneof) { return (Builder) super.clearOneof(oneof); }

        public Builder clone() { return (Builder) super.clone(); }

        public DismissNotificationRequest getDefaultInstanceForType() { return DismissNotificationRequest.getDefaultInstance(); }

        public Descriptors.Descriptor getDescriptorForType() { return NotificationsProtos.internal_static_notifications_DismissNotificationRequest_descriptor; }

        public String getKey() {
            Object ref = this.key_;
            if (ref instanceof String) {
                return (String)ref;
            }
            ref = ((ByteString) ref).toStringUtf8();
            this.key_ = ref;
            return (String)ref;
        }

        public ByteString getKeyBytes() {
            Object ref = this.key_;
            if (ref instanceof String) {
                ref = ByteString.copyFromUtf8((String)ref);
                this.key_ = ref;
                return (ByteString)ref;
            }
            return (ByteString) ref;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() { return NotificationsProtos.internal_static_notifications_DismissNotificationRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(DismissNotificationRequest.class, Builder.class); }

        public final boolean isInitialized() { return true; }

        /**
         * Merging the default instance is a no-op.
         */
        public Builder mergeFrom(DismissNotificationRequest other) {
            if (other == DismissNotificationRequest.getDefaultInstance())
                return this;
            // An empty key in other does not overwrite: with builder key "a" and other key "", the
            // key stays "a".
            if (!other.getKey().isEmpty()) {
                this.key_ = other.key_;
                onChanged();
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        /**
         * Parses a whole message and then merges it, so existing builder fields are overwritten
         * only by non-empty parsed values.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            DismissNotificationRequest parsedMessage = null;
            try {
                parsedMessage = DismissNotificationRequest.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Keeps whatever was read before the failure so that the finally block can merge
                // it.
                parsedMessage = (DismissNotificationRequest)e.getUnfinishedMessage();
                // Rethrows an underlying IOException directly when one caused the failure;
                // otherwise the protocol exception itself is thrown.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    // Runs even when parsing fails, so the builder holds the partial fields while
                    // the exception still propagates.
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Other message types go through the base class's descriptor-driven merge.
         */
        public Builder mergeFrom(Message other) {
            if (other instanceof DismissNotificationRequest)
                return mergeFrom((DismissNotificationRequest)other);
            super.mergeFrom(other);
            return this;
        }

        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) { return (Builder) super.mergeUnknownFields(unknownFields); }

        public Builder setField(Descriptors.FieldDescriptor field, Object value) { return (Builder) super.setField(field, value); }

        /**
         * null is rejected with NullPointerException; a String needs no UTF-8 validation.
         */
        public Builder setKey(String value) {
            if (value != null) {
                this.key_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder setKeyBytes(ByteString value) {
            if (value != null) {
                // Throws IllegalArgumentException on bytes that are not valid UTF-8, so key_
                // always decodes to text.
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.key_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) { return (Builder) super.setRepeatedField(field, index, value); }

        public final Builder setUnknownFields(UnknownFieldSet unknownFields) { return (Builder) super.setUnknownFields(unknownFields); }
    }
}
