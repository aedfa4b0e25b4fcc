/*
 * Defines a protocol-buffer message carrying a UUID string (field 1) and a repeated list of
 * GattCharacteristic messages (field 2), together with its mutable Builder. Wire data enters
 * through the stream-parsing constructor, which PARSER invokes and every static parseFrom overload
 * reaches; built data enters through Builder.buildPartial; both leave through writeTo, whose byte
 * count getSerializedSize must match. The uuid field holds either a String or a UTF-8 ByteString
 * and converts lazily, caching whichever form was last asked for. The Builder stores
 * characteristics either as a plain list guarded by bit 0 of bitField0_ or, once a nested builder
 * is requested, in a RepeatedFieldBuilderV3, and each list operation branches on which storage is
 * active.
 */
package com.taldevo.proto.rpc.services.bluetooth;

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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Instances are not changed after construction except for caching the other form of uuid_ and
 * memoizing the size, hash and initialization results.
 */
public final class GattServiceResponse extends com.google.protobuf.GeneratedMessageV3 implements
  GattServiceResponseOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Field numbers combine with the wire type to form the tags the parser switches on: (1 << 3) |
     * 2 = 10 and (2 << 3) | 2 = 18, both length-delimited.
     */
    public static final int UUID_FIELD_NUMBER = 1;
    public static final int CHARACTERISTICS_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString; the getters swap in the converted form, and volatile
     * makes that swapped value visible to other threads reading the same message.
     */
    private volatile java.lang.Object uuid_;
    /**
     * Either the shared empty list, an unmodifiable wrapper produced by parsing or buildPartial,
     * or a list handed over by the Builder's field builder.
     */
    private List<GattCharacteristic> characteristics_;
    /**
     * Tri-state cache: -1 means not yet computed, 1 means initialized, 0 means not initialized.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Used only by buildPartial, which assigns uuid_ and characteristics_ right after this
     * returns.
     */
    private GattServiceResponse(com.google.protobuf.GeneratedMessageV3.Builder<?>builder) {
        super(builder);
    }

    /**
     * Gives the proto3 defaults, an empty uuid and an empty list; it backs DEFAULT_INSTANCE and is
     * the starting point for the parsing constructor.
     */
    private GattServiceResponse() {
        this.uuid_ = "";
        this.characteristics_ = Collections.emptyList();
    }

    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new GattServiceResponse();
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until tag 0 (end of input) or until parseUnknownField reports an end-group tag,
     * filling fields as they arrive; a later field 1 overwrites an earlier one, while field 2
     * entries accumulate.
     */
    private GattServiceResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        } else {
            // Unrecognized fields are kept here so writeTo can emit them again and a round trip
            // does not lose data.
            UnknownFieldSet.Builder unknownFields =
              UnknownFieldSet.newBuilder();
            // Starts false because the field holds Collections.emptyList(), which rejects add; the
            // first field 2 tag swaps in an ArrayList.
            boolean characteristicsMutable = false;

            try {
                boolean done = false;

                while (!done) {
                    // A tag is (field number << 3) | wire type; readTag returns 0 at the end of
                    // the input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            // Throws InvalidProtocolBufferException if the bytes are not valid
                            // UTF-8, so uuid_ always holds decodable text after parsing.
                            this.uuid_ = input.readStringRequireUtf8();
                            break;
                        case 18:
                            if (!characteristicsMutable) {
                                this.characteristics_ = new ArrayList<>();
                                characteristicsMutable = true;
                            }

                            // Each occurrence of tag 18 appends one element, so list order follows
                            // wire order; for example, three field-2 records yield a list of size
                            // 3.
                            this.characteristics_.add(input.readMessage(GattCharacteristic.parser(), extensionRegistry));
                            break;
                        // Any other tag, including a known field number with an unexpected wire
                        // type, is stored in unknownFields rather than rejected.
                        default:
                            if (!this.parseUnknownField(input,
                              unknownFields,
                              extensionRegistry,
                              tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching the partly filled message lets a caller such as Builder.mergeFrom
                // recover the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                // Runs on both success and failure, so even the unfinished message attached to an
                // exception has an unmodifiable list and built unknown fields.
                if (characteristicsMutable) {
                    this.characteristics_ = Collections.unmodifiableList(this.characteristics_);
                }

                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }

        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return BluetoothProtos.internal_static_bluetooth_GattServiceResponse_descriptor;
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return BluetoothProtos.internal_static_bluetooth_GattServiceResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(
          GattServiceResponse.class,
          GattServiceResponse.Builder.class);
    }

    /**
     * Decodes the ByteString form once and stores the String back, so later calls return the
     * cached String without decoding again.
     */
    public String getUuid() {
        Object ref = this.uuid_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.uuid_ = s;
            return s;
        }
    }

    /**
     * Encodes the String form to UTF-8 once and caches it; writeTo and getSerializedSize call this
     * to test emptiness, which leaves the bytes form cached for writing.
     */
    public ByteString getUuidBytes() {
        Object ref = this.uuid_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.uuid_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Returns the stored list object itself, not a copy.
     */
    public List<GattCharacteristic> getCharacteristicsList() {
        return this.characteristics_;
    }

    public List<? extends GattCharacteristicOrBuilder> getCharacteristicsOrBuilderList() {
        return this.characteristics_;
    }

    public int getCharacteristicsCount() {
        return this.characteristics_.size();
    }

    /**
     * Delegates to List.get, so an index outside 0 to count − 1 throws IndexOutOfBoundsException.
     */
    public GattCharacteristic getCharacteristics(int index) {
        return this.characteristics_.get(index);
    }

    public GattCharacteristicOrBuilder getCharacteristicsOrBuilder(int index) {
        return this.characteristics_.get(index);
    }

    /**
     * The message declares no required fields, so the first call records 1 and every call returns
     * true.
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
     * A uuid that encodes to zero bytes is skipped, following proto3's rule that default values
     * are not written; characteristics are written in list order, then unknown fields last.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.getUuidBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, this.uuid_);
        }

        for (int i = 0; i < this.characteristics_.size(); ++i) {
            output.writeMessage(2, this.characteristics_.get(i));
        }

        this.unknownFields.writeTo(output);
    }

    /**
     * Result is memoized in memoizedSize, where -1 means not computed, and must add up exactly to
     * what writeTo emits; for a uuid of "ab" and no characteristics that is 1 tag byte + 1 length
     * byte + 2 data bytes = 4.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (!this.getUuidBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, this.uuid_);
            }

            for (int i = 0; i < this.characteristics_.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(2, this.characteristics_.get(i));
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * Two messages are equal when the uuid text, the characteristic lists element by element, and
     * the unknown fields all match; other object types are passed to the superclass.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof GattServiceResponse)) {
            return super.equals(obj);
        } else {
            GattServiceResponse other = (GattServiceResponse) obj;
            if (!this.getUuid().equals(other.getUuid())) {
                return false;
            } else if (!this.getCharacteristicsList().equals(other.getCharacteristicsList())) {
                return false;
            } else {
                return this.unknownFields.equals(other.unknownFields);
            }
        }
    }

    /**
     * Memoized in memoizedHashCode, where 0 means not yet computed, so a hash that works out to
     * exactly 0 is recomputed on each call.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            // Mixes in the descriptor and each field number so that equal values in different
            // fields or message types hash differently.
            int hash = 779;
            hash = 37 * hash + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getUuid().hashCode();
            // An empty list adds nothing, which stays consistent with equals because all empty
            // lists compare equal.
            if (this.getCharacteristicsCount() > 0) {
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getCharacteristicsList().hashCode();
            }

            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    /**
     * The byte-based overloads parse from memory through PARSER and report malformed input as
     * InvalidProtocolBufferException.
     */
    public static GattServiceResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static GattServiceResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GattServiceResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static GattServiceResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GattServiceResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static GattServiceResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream overloads go through parseWithIOException so that I/O failures surface as plain
     * IOException instead of a wrapped protobuf exception.
     */
    public static GattServiceResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static GattServiceResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then parses exactly that many bytes, which allows
     * several messages to be read one after another from the same stream.
     */
    public static GattServiceResponse parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static GattServiceResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static GattServiceResponse parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static GattServiceResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Goes through DEFAULT_INSTANCE.toBuilder, which returns a fresh empty Builder without merging
     * anything.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts empty and copies the prototype's non-default fields in through mergeFrom.
     */
    public static Builder newBuilder(GattServiceResponse prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Merging the default instance would change nothing, so that case returns a plain new Builder.
     */
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
    }

    /**
     * The parent is notified of changes, which lets this builder sit inside an enclosing message's
     * builder.
     */
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Compared by identity in mergeFrom and toBuilder to skip work that would change nothing.
     */
    private static final GattServiceResponse DEFAULT_INSTANCE = new GattServiceResponse();

    public static GattServiceResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * parsePartialFrom hands everything to the stream constructor; AbstractParser's parseFrom
     * variants then check isInitialized, which always passes here.
     */
    private static final Parser<GattServiceResponse> PARSER = new AbstractParser<GattServiceResponse>() {
        public GattServiceResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new GattServiceResponse(input, extensionRegistry);
        }
    };

    public static Parser<GattServiceResponse> parser() {
        return PARSER;
    }

    public Parser<GattServiceResponse> getParserForType() {
        return PARSER;
    }

    public GattServiceResponse getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart of the message: its getters mirror the message's getters, and build or
     * buildPartial turn the current state into a message.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements GattServiceResponseOrBuilder {
        /**
         * Bit 0 set means characteristics_ is an ArrayList that this builder owns and may modify
         * in place; when clear, the list may be shared or unmodifiable and must be copied before
         * any change.
         */
        private int bitField0_;
        private Object uuid_;
        private List<GattCharacteristic> characteristics_;
        /**
         * Null until a nested builder is requested; once created, characteristics_ is set to null
         * and every list operation goes through this object instead.
         */
        private RepeatedFieldBuilderV3<GattCharacteristic, GattCharacteristic.Builder, GattCharacteristicOrBuilder> characteristicsBuilder_;

        public static final Descriptors.Descriptor getDescriptor() {
            return BluetoothProtos.internal_static_bluetooth_GattServiceResponse_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return BluetoothProtos.internal_static_bluetooth_GattServiceResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(
              GattServiceResponse.class,
              GattServiceResponse.Builder.class);
        }

        private Builder() {
            this.uuid_ = "";
            this.characteristics_ = Collections.emptyList();
            this.maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.uuid_ = "";
            this.characteristics_ = Collections.emptyList();
            this.maybeForceBuilderInitialization();
        }

        /**
         * When the protobuf alwaysUseFieldBuilders flag is set, the field builder is created up
         * front, so the plain-list branches are never taken.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                this.getCharacteristicsFieldBuilder();
            }

        }

        /**
         * The list path discards the list and clears the ownership bit; the field-builder path
         * clears its entries but keeps the field builder in place.
         */
        public Builder clear() {
            super.clear();
            this.uuid_ = "";
            if (this.characteristicsBuilder_ == null) {
                this.characteristics_ = Collections.emptyList();
                // -2 is all ones except bit 0 in two's complement, so this clears only the
                // ownership bit.
                this.bitField0_ &= -2;
            } else {
                this.characteristicsBuilder_.clear();
            }

            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return BluetoothProtos.internal_static_bluetooth_GattServiceResponse_descriptor;
        }

        public GattServiceResponse getDefaultInstanceForType() {
            return GattServiceResponse.getDefaultInstance();
        }

        /**
         * isInitialized on this message type always returns true, so this never throws and behaves
         * like buildPartial.
         */
        public GattServiceResponse build() {
            GattServiceResponse result = this.buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        /**
         * The result and the builder end up sharing one list, so the list is wrapped as
         * unmodifiable and the ownership bit cleared; the next builder edit then copies the list,
         * leaving the built message unchanged.
         */
        public GattServiceResponse buildPartial() {
            GattServiceResponse result = new GattServiceResponse(this);
            result.uuid_ = this.uuid_;
            if (this.characteristicsBuilder_ == null) {
                if ((this.bitField0_ & 1) != 0) {
                    this.characteristics_ = Collections.unmodifiableList(this.characteristics_);
                    this.bitField0_ &= -2;
                }

                result.characteristics_ = this.characteristics_;
            } else {
                result.characteristics_ = this.characteristicsBuilder_.build();
            }

            this.onBuilt();
            return result;
        }

        public Builder clone() {
            return super.clone();
        }

        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * A message of this exact type takes the field-by-field path below; any other message is
         * merged reflectively by the superclass.
         */
        public Builder mergeFrom(Message other) {
            if (other instanceof GattServiceResponse) {
                return this.mergeFrom((GattServiceResponse) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * A non-empty uuid in other overwrites this one, and characteristics are appended; for
         * example, a builder holding [A] merged with [B, C] ends up holding [A, B, C].
         */
        public Builder mergeFrom(GattServiceResponse other) {
            if (other == GattServiceResponse.getDefaultInstance()) {
                return this;
            } else {
                if (!other.getUuid().isEmpty()) {
                    this.uuid_ = other.uuid_;
                    this.onChanged();
                }

                if (this.characteristicsBuilder_ == null) {
                    // When this builder's list is empty, it simply points at other's list with the
                    // ownership bit clear, which avoids a copy until the list is next changed.
                    if (!other.characteristics_.isEmpty()) {
                        if (this.characteristics_.isEmpty()) {
                            this.characteristics_ = other.characteristics_;
                            this.bitField0_ &= -2;
                        } else {
                            this.ensureCharacteristicsIsMutable();
                            this.characteristics_.addAll(other.characteristics_);
                        }

                        this.onChanged();
                    }
                } else if (!other.characteristics_.isEmpty()) {
                    // An empty field builder is thrown away so that other's list can be shared
                    // without copying; it is recreated only when alwaysUseFieldBuilders demands
                    // one.
                    if (this.characteristicsBuilder_.isEmpty()) {
                        this.characteristicsBuilder_.dispose();
                        this.characteristicsBuilder_ = null;
                        this.characteristics_ = other.characteristics_;
                        this.bitField0_ &= -2;
                        this.characteristicsBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? this.getCharacteristicsFieldBuilder() : null;
                    } else {
                        this.characteristicsBuilder_.addAllMessages(other.characteristics_);
                    }
                }

                this.mergeUnknownFields(other.unknownFields);
                // Runs even when nothing changed, so the parent is notified on every non-default
                // merge.
                this.onChanged();
                return this;
            }
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses into a separate message and merges it in; if parsing fails, the finally block
         * still merges whatever was read before the exception, and unwrapIOException rethrows the
         * underlying IOException when there is one.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            GattServiceResponse parsedMessage = null;

            try {
                parsedMessage = GattServiceResponse.parser().parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (GattServiceResponse) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

            }

            return this;
        }

        /**
         * Same lazy decode-and-cache as the message's getUuid, applied to the builder's own uuid_.
         */
        public String getUuid() {
            Object ref = this.uuid_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.uuid_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public ByteString getUuidBytes() {
            Object ref = this.uuid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.uuid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * A String needs no UTF-8 check, unlike setUuidBytes; null is rejected before any state
         * changes.
         */
        public Builder setUuid(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.uuid_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Restores the default, an empty string, taken from the default instance.
         */
        public Builder clearUuid() {
            this.uuid_ = GattServiceResponse.getDefaultInstance().getUuid();
            this.onChanged();
            return this;
        }

        /**
         * Rejects bytes that are not valid UTF-8, so both setters keep uuid_ decodable.
         */
        public Builder setUuidBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.uuid_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Copies at most once per ownership period; after buildPartial clears the bit, the first
         * edit copies the shared list so the built message keeps the old contents.
         */
        private void ensureCharacteristicsIsMutable() {
            if ((this.bitField0_ & 1) == 0) {
                this.characteristics_ = new ArrayList<>(this.characteristics_);
                this.bitField0_ |= 1;
            }

        }

        /**
         * In list mode the caller gets an unmodifiable view, so changes can only go through the
         * builder's methods and keep the ownership bit accurate.
         */
        public List<GattCharacteristic> getCharacteristicsList() {
            return this.characteristicsBuilder_ == null ? Collections.unmodifiableList(this.characteristics_) : this.characteristicsBuilder_.getMessageList();
        }

        public int getCharacteristicsCount() {
            return this.characteristicsBuilder_ == null ? this.characteristics_.size() : this.characteristicsBuilder_.getCount();
        }

        public GattCharacteristic getCharacteristics(int index) {
            return this.characteristicsBuilder_ == null ? this.characteristics_.get(index) : this.characteristicsBuilder_.getMessage(index);
        }

        /**
         * The null check here covers only the plain-list path; in field-builder mode the value
         * goes straight to setMessage. An out-of-range index throws from List.set in list mode.
         */
        public Builder setCharacteristics(int index, GattCharacteristic value) {
            if (this.characteristicsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.ensureCharacteristicsIsMutable();
                this.characteristics_.set(index, value);
                this.onChanged();
            } else {
                this.characteristicsBuilder_.setMessage(index, value);
            }

            return this;
        }

        /**
         * builderForValue is built at once, so later changes to it do not reach this list.
         */
        public Builder setCharacteristics(
          int index,
          com.taldevo.proto.rpc.services.bluetooth.GattCharacteristic.Builder builderForValue) {
            if (this.characteristicsBuilder_ == null) {
                this.ensureCharacteristicsIsMutable();
                this.characteristics_.set(index, builderForValue.build());
                this.onChanged();
            } else {
                this.characteristicsBuilder_.setMessage(index, builderForValue.build());
            }

            return this;
        }

        public Builder addCharacteristics(GattCharacteristic value) {
            if (this.characteristicsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.ensureCharacteristicsIsMutable();
                this.characteristics_.add(value);
                this.onChanged();
            } else {
                this.characteristicsBuilder_.addMessage(value);
            }

            return this;
        }

        /**
         * Inserts at index and shifts later elements right; an index equal to the current count
         * appends.
         */
        public Builder addCharacteristics(int index, GattCharacteristic value) {
            if (this.characteristicsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.ensureCharacteristicsIsMutable();
                this.characteristics_.add(index, value);
                this.onChanged();
            } else {
                this.characteristicsBuilder_.addMessage(index, value);
            }

            return this;
        }

        public Builder addCharacteristics(
          com.taldevo.proto.rpc.services.bluetooth.GattCharacteristic.Builder builderForValue) {
            if (this.characteristicsBuilder_ == null) {
                this.ensureCharacteristicsIsMutable();
                this.characteristics_.add(builderForValue.build());
                this.onChanged();
            } else {
                this.characteristicsBuilder_.addMessage(builderForValue.build());
            }

            return this;
        }

        public Builder addCharacteristics(
          int index,
          com.taldevo.proto.rpc.services.bluetooth.GattCharacteristic.Builder builderForValue) {
            if (this.characteristicsBuilder_ == null) {
                this.ensureCharacteristicsIsMutable();
                this.characteristics_.add(index, builderForValue.build());
                this.onChanged();
            } else {
                this.characteristicsBuilder_.addMessage(index, builderForValue.build());
            }

            return this;
        }

        /**
         * The whole iterable is appended in iteration order after the current elements.
         */
        public Builder addAllCharacteristics(Iterable<? extends GattCharacteristic> values) {
            if (this.characteristicsBuilder_ == null) {
                this.ensureCharacteristicsIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.characteristics_);
                this.onChanged();
            } else {
                this.characteristicsBuilder_.addAllMessages(values);
            }

            return this;
        }

        /**
         * The list path drops the list and clears the ownership bit; the field-builder path clears
         * the entries and keeps the field builder.
         */
        public Builder clearCharacteristics() {
            if (this.characteristicsBuilder_ == null) {
                this.characteristics_ = Collections.emptyList();
                this.bitField0_ &= -2;
                this.onChanged();
            } else {
                this.characteristicsBuilder_.clear();
            }

            return this;
        }

        /**
         * Later elements shift left by one; an index outside the list throws.
         */
        public Builder removeCharacteristics(int index) {
            if (this.characteristicsBuilder_ == null) {
                this.ensureCharacteristicsIsMutable();
                this.characteristics_.remove(index);
                this.onChanged();
            } else {
                this.characteristicsBuilder_.remove(index);
            }

            return this;
        }

        /**
         * Calling this switches the Builder to field-builder storage; edits made through the
         * returned builder show up in the next build.
         */
        public com.taldevo.proto.rpc.services.bluetooth.GattCharacteristic.Builder getCharacteristicsBuilder(
          int index) {
            return (com.taldevo.proto.rpc.services.bluetooth.GattCharacteristic.Builder) this.getCharacteristicsFieldBuilder().getBuilder(
              index);
        }

        public GattCharacteristicOrBuilder getCharacteristicsOrBuilder(int index) {
            return this.characteristicsBuilder_ == null ? this.characteristics_.get(
              index) : this.characteristicsBuilder_.getMessageOrBuilder(index);
        }

        public List<? extends GattCharacteristicOrBuilder> getCharacteristicsOrBuilderList() {
            return this.characteristicsBuilder_ != null ? this.characteristicsBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(
              this.characteristics_);
        }

        /**
         * Appends a new element that starts from GattCharacteristic's default instance and returns
         * its builder for editing in place.
         */
        public com.taldevo.proto.rpc.services.bluetooth.GattCharacteristic.Builder addCharacteristicsBuilder() {
            return (com.taldevo.proto.rpc.services.bluetooth.GattCharacteristic.Builder) this.getCharacteristicsFieldBuilder().addBuilder(
              GattCharacteristic.getDefaultInstance());
        }

        public com.taldevo.proto.rpc.services.bluetooth.GattCharacteristic.Builder addCharacteristicsBuilder(int index) {
            return (com.taldevo.proto.rpc.services.bluetooth.GattCharacteristic.Builder) this.getCharacteristicsFieldBuilder().addBuilder(
              index,
              GattCharacteristic.getDefaultInstance());
        }

        public List<com.taldevo.proto.rpc.services.bluetooth.GattCharacteristic.Builder> getCharacteristicsBuilderList() {
            return this.getCharacteristicsFieldBuilder().getBuilderList();
        }

        /**
         * Created lazily from the current list, passing along whether this builder owns it (bit
         * 0), the parent for change notices, and isClean; characteristics_ is then nulled so the
         * two storage forms never hold data at the same time.
         */
        private RepeatedFieldBuilderV3<GattCharacteristic, com.taldevo.proto.rpc.services.bluetooth.GattCharacteristic.Builder, GattCharacteristicOrBuilder> getCharacteristicsFieldBuilder() {
            if (this.characteristicsBuilder_ == null) {
                this.characteristicsBuilder_ = new RepeatedFieldBuilderV3<>(
                  this.characteristics_,
                  (this.bitField0_ & 1) != 0,
                  this.getParentForChildren(),
                  this.isClean());
                this.characteristics_ = null;
            }

            return this.characteristicsBuilder_;
        }

        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}
