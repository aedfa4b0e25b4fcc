/*
 * Defines an immutable protocol buffer message carrying a UUID string as field 1 and a repeated
 * list of GattCharacteristic messages as field 2, together with its mutable Builder and a shared
 * parser. Bytes enter through the parseFrom methods, which all delegate to PARSER, whose
 * parsePartialFrom runs the private stream-reading constructor. Messages assembled in code go
 * through Builder, whose buildPartial copies the builder's field values into a new instance. The
 * UUID is held in one Object field that switches lazily between String and UTF-8 ByteString forms,
 * caching whichever form was last asked for. The Builder stores characteristics either as a plain
 * list guarded by a copy-on-write bit or, once nested builders are requested, in a
 * RepeatedFieldBuilderV3, and each accessor checks which of the two is live.
 */
package com.taldevo.proto.rpc.services.bluetooth2;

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
 * Fixed once built or parsed: the getters hand out the held characteristics list directly, and
 * that list is always either the shared empty list or an unmodifiable wrapper.
 */
public final class GattServiceResponse extends
        GeneratedMessageV3 implements
        GattServiceResponseOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use GattServiceResponse.newBuilder() to construct.
    private GattServiceResponse(GeneratedMessageV3.Builder<?> builder) {
        // Only the base state comes from the builder here; buildPartial fills uuid_ and
        // characteristics_ afterwards through setUuidOf and setCharacteristicsOf.
        super(builder);
    }

    /**
     * Sets the values of an empty message: an empty UUID and the shared immutable empty list.
     * DEFAULT_INSTANCE, newInstance and the parsing constructor all start from here.
     */
    private GattServiceResponse() {
        uuid_ = "";
        characteristics_ = Collections.emptyList();
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new GattServiceResponse();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        // Fields with tags this message does not know are kept here after parsing, so writeTo and
        // getSerializedSize emit them again and equals and hashCode take them into account.
        return unknownFields;
    }

    private GattServiceResponse(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starts from the empty values so that any field missing from the input keeps its default.
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        // Becomes true the first time field 2 is seen, meaning characteristics_ has been swapped
        // from the shared empty list to a fresh ArrayList that this constructor owns and may add
        // to.
        boolean mutable_c0 = false;
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of the input, which ends the loop. A tag packs
                // field number and wire type as number * 8 + type, so 10 is field 1 and 18 is
                // field 2, both length-delimited (type 2).
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Any other tag is stored in unknownFields; parseUnknownField returns
                        // false when the tag ends a group, which also stops the loop.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        // The UUID bytes must be valid UTF-8, otherwise reading throws
                        // InvalidProtocolBufferException.
                        String s = input.readStringRequireUtf8();

                        // If field 1 occurs more than once in the input, the last value wins.
                        uuid_ = s;
                        break;
                    }
                    case 18: {
                        // Each occurrence of tag 18 is one element, appended in the order it
                        // appears on the wire.
                        if (!(mutable_c0)) {
                            characteristics_ = new ArrayList<GattCharacteristic>();
                            mutable_c0 = true;
                        }
                        characteristics_.add(
                                input.readMessage(GattCharacteristic.parser(), extensionRegistry));
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception, so a caller such as
            // Builder.mergeFrom can still merge what was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are wrapped, so this constructor throws only
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so even the unfinished message attached to an
            // exception has a frozen list and a built unknown-field set.
            if (mutable_c0) {
                characteristics_ = Collections.unmodifiableList(characteristics_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return BluetoothProtos.internal_static_bluetooth2_GattServiceResponse_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the table to this class and its Builder before
        // reflective field access uses it.
        return BluetoothProtos.internal_static_bluetooth2_GattServiceResponse_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        GattServiceResponse.class, GattServiceResponse.Builder.class);
    }

    public static final int UUID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString with the same UTF-8 content; getUuid and getUuidBytes
     * each store the form they return, so the next call of the same kind skips conversion. Being
     * volatile, a conversion stored by one thread is visible to others reading the field.
     */
    private volatile Object uuid_;

    @Override
    public String getUuid() {
        // The field is read once into ref, so a concurrent swap between the type check and the
        // cast cannot mix forms.
        Object ref = uuid_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            // Example: a message parsed from bytes starts with a ByteString; the first getUuid
            // decodes it and stores the String in its place.
            String s = bs.toStringUtf8();
            uuid_ = s;
            return s;
        }
    }

    @Override
    public ByteString
    getUuidBytes() {
        Object ref = uuid_;
        if (ref instanceof String) {
            // Encodes the String as UTF-8 and caches the bytes; writeTo and getSerializedSize call
            // this every time to test for an empty UUID.
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            uuid_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int CHARACTERISTICS_FIELD_NUMBER = 2;
    /**
     * Either the shared empty list or an unmodifiable list; the getters below return it without
     * copying.
     */
    private List<GattCharacteristic> characteristics_;

    @Override
    public List<GattCharacteristic> getCharacteristicsList() {
        return characteristics_;
    }

    @Override
    public List<? extends GattCharacteristicOrBuilder>
    getCharacteristicsOrBuilderList() {
        // The same list serves both views, since every GattCharacteristic is also a
        // GattCharacteristicOrBuilder.
        return characteristics_;
    }

    @Override
    public int getCharacteristicsCount() {
        return characteristics_.size();
    }

    @Override
    public GattCharacteristic getCharacteristics(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to count minus one.
        return characteristics_.get(index);
    }

    @Override
    public GattCharacteristicOrBuilder getCharacteristicsOrBuilder(
            int index) {
        return characteristics_.get(index);
    }

    /**
     * Cache for isInitialized: -1 unknown, 1 true, 0 false. Nothing here ever stores 0, so after
     * the first call the answer is always true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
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
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // An empty UUID is not written at all, so a message with an empty UUID, no characteristics
        // and no unknown fields writes zero bytes.
        if (!getUuidBytes().isEmpty()) {
            // uuid_ is passed in whichever form it holds; writeString accepts both the String and
            // the ByteString form.
            GeneratedMessageV3.writeString(output, 1, uuid_);
        }
        // Each element becomes its own length-delimited field 2 entry, in list order, matching how
        // the parsing constructor reads them back.
        for (int i = 0; i < characteristics_.size(); i++) {
            output.writeMessage(2, characteristics_.get(i));
        }
        // Unknown fields kept from parsing are written last, after the known ones.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first call; since the message cannot change, the computed
        // size stays valid and later calls return it at once.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (!getUuidBytes().isEmpty()) {
            // Example: a 36-character ASCII UUID costs 1 tag byte, 1 length byte and 36 data
            // bytes, 38 in total.
            size += GeneratedMessageV3.computeStringSize(1, uuid_);
        }
        for (int i = 0; i < characteristics_.size(); i++) {
            // Each element adds its tag byte, a varint length prefix and the element's own
            // serialized size.
            size += CodedOutputStream
                    .computeMessageSize(2, characteristics_.get(i));
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Equality is by value: UUID text, the characteristics in order, and unknown fields.
        if (obj == this) {
            return true;
        }
        // Objects of any other type are handed to the base class comparison.
        if (!(obj instanceof GattServiceResponse)) {
            return super.equals(obj);
        }
        GattServiceResponse other = (GattServiceResponse) obj;

        // getUuid is used on both sides, so a String form and a ByteString form of the same text
        // compare equal.
        if (!getUuid()
                .equals(other.getUuid())) {
            return false;
        }
        if (!getCharacteristicsList()
                .equals(other.getCharacteristicsList())) {
            return false;
        }
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 0 doubles as not computed, so a hash that really comes out as 0 is recomputed on each
        // call; any other result is cached, which holds because the message cannot change.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Mixing in the descriptor's hash ties the result to this message type as well as to its
        // contents.
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + UUID_FIELD_NUMBER;
        hash = (53 * hash) + getUuid().hashCode();
        // Characteristics are mixed in only when present, whereas the UUID and its field number
        // are always mixed in, even when the UUID is empty.
        if (getCharacteristicsCount() > 0) {
            hash = (37 * hash) + CHARACTERISTICS_FIELD_NUMBER;
            hash = (53 * hash) + getCharacteristicsList().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static GattServiceResponse parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Every parseFrom overload delegates to PARSER, which runs the parsing constructor and
        // then, as an AbstractParser, checks that the result is initialized, which here always
        // holds.
        return PARSER.parseFrom(data);
    }

    public static GattServiceResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GattServiceResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static GattServiceResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GattServiceResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static GattServiceResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GattServiceResponse parseFrom(InputStream input)
            throws IOException {
        // The InputStream and CodedInputStream variants go through parseWithIOException so that a
        // failure of the stream itself surfaces as IOException.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static GattServiceResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static GattServiceResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and parses only that many bytes, so several messages
        // can be read one after another from one stream.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static GattServiceResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static GattServiceResponse parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static GattServiceResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder() takes the first branch of toBuilder, so this is simply an
        // empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(GattServiceResponse prototype) {
        // Copies prototype's values into a fresh Builder through mergeFrom; with the default
        // instance as prototype, mergeFrom returns at once.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Merging the default instance would change nothing, so it gets a plain new Builder
        // directly.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // The parent is notified of changes when this message is edited as a nested field inside
        // another builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * uuid_ follows the same String/ByteString caching as the message. Characteristics live either
     * in characteristics_, with bit 0x1 of bitField0_ set only while that list is a private
     * ArrayList this builder may change, or in characteristicsBuilder_ once nested element
     * builders are needed, never in both at once.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            GattServiceResponseOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return BluetoothProtos.internal_static_bluetooth2_GattServiceResponse_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return BluetoothProtos.internal_static_bluetooth2_GattServiceResponse_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            GattServiceResponse.class, GattServiceResponse.Builder.class);
        }

        // Construct using GattServiceResponse.newBuilder()
        private Builder() {
            // When the library's alwaysUseFieldBuilders switch is on, the characteristics field
            // builder is created up front instead of on demand.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                getCharacteristicsFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // super.clear resets the unknown fields; this message's own fields are reset below.
            super.clear();
            uuid_ = "";

            // In list mode the shared empty list is restored and the ownership bit dropped, so the
            // next add copies into a new ArrayList; in builder mode the element builders are
            // cleared in place.
            if (characteristicsBuilder_ == null) {
                characteristics_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                characteristicsBuilder_.clear();
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return BluetoothProtos.internal_static_bluetooth2_GattServiceResponse_descriptor;
        }

        @Override
        public GattServiceResponse getDefaultInstanceForType() {
            return GattServiceResponse.getDefaultInstance();
        }

        @Override
        public GattServiceResponse build() {
            // isInitialized is always true for this message, so build never throws here and
            // returns what buildPartial made.
            GattServiceResponse result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public GattServiceResponse buildPartial() {
            GattServiceResponse result = new GattServiceResponse(this);
            // Passes the raw uuid_ object in whichever form it currently has, without conversion.
            GattServiceResponse.setUuidOf(result, uuid_);
            if (characteristicsBuilder_ == null) {
                // An owned list is wrapped and the bit cleared before it goes to the message, so
                // message and builder share one read-only list and the builder's next edit copies
                // it first through ensureCharacteristicsIsMutable; the message never sees later
                // changes.
                if (((bitField0_ & 0x00000001) != 0)) {
                    characteristics_ = Collections.unmodifiableList(characteristics_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                GattServiceResponse.setCharacteristicsOf(result, characteristics_);
            } else {
                // In builder mode the field builder builds each element and returns the resulting
                // list.
                GattServiceResponse.setCharacteristicsOf(result, characteristicsBuilder_.build());
            }
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A message of this exact type takes the field-aware merge below; any other Message
            // goes through the base class's descriptor-driven merge.
            if (other instanceof GattServiceResponse) {
                return mergeFrom((GattServiceResponse) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(GattServiceResponse other) {
            // Merging the default instance adds nothing, so it returns without touching state or
            // calling onChanged.
            if (other == GattServiceResponse.getDefaultInstance()) {
                return this;
            }
            // A non-empty UUID in other replaces this one, while an empty one leaves it, since
            // empty is also the unset value. The raw object is copied, so a ByteString form stays
            // undecoded.
            if (!other.getUuid().isEmpty()) {
                uuid_ = GattServiceResponse.getUuidOf(other);

                onChanged();
            }
            if (characteristicsBuilder_ == null) {
                // Characteristics are appended, never replaced. Example: this builder has [a] and
                // other has [b, c]; the result is [a, b, c].
                if (!GattServiceResponse.getCharacteristicsOf(other).isEmpty()) {
                    // With no elements of its own, the builder adopts other's list without copying
                    // and marks it as not owned, so any later edit copies it first.
                    if (characteristics_.isEmpty()) {
                        characteristics_ = GattServiceResponse.getCharacteristicsOf(other);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureCharacteristicsIsMutable();
                        characteristics_.addAll(GattServiceResponse.getCharacteristicsOf(other));
                    }
                    onChanged();
                }
            } else {
                if (!GattServiceResponse.getCharacteristicsOf(other).isEmpty()) {
                    // An empty field builder is disposed and other's list adopted the same way; a
                    // new field builder is made only when alwaysUseFieldBuilders is on.
                    if (characteristicsBuilder_.isEmpty()) {
                        characteristicsBuilder_.dispose();
                        characteristicsBuilder_ = null;
                        characteristics_ = GattServiceResponse.getCharacteristicsOf(other);
                        bitField0_ = (bitField0_ & ~0x00000001);
                        characteristicsBuilder_ = 
                                GeneratedMessageV3.alwaysUseFieldBuilders ? getCharacteristicsFieldBuilder() : null;
                    } else {
                        characteristicsBuilder_.addAllMessages(GattServiceResponse.getCharacteristicsOf(other));
                    }
                }
            }
            // Unknown fields from other are merged into this builder's own set.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so a builder is always complete.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            GattServiceResponse parsedMessage = null;
            try {
                // The input is parsed into a whole message first and only then merged, so its
                // fields follow mergeFrom's rules: a non-empty UUID replaces, characteristics
                // append.
                parsedMessage = (GattServiceResponse) GattServiceResponse.getParser().parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error the partial message attached to the exception is still merged
                // in the finally block before the underlying error is rethrown, so the builder may
                // hold part of the input afterwards.
                parsedMessage = (GattServiceResponse) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Only bit 0x1 is used: set while characteristics_ is an ArrayList owned by this builder.
         */
        private int bitField0_;

        /**
         * Same String/ByteString caching as the message's uuid_.
         */
        private Object uuid_ = "";

        @Override
        public String getUuid() {
            Object ref = uuid_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                uuid_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString
        getUuidBytes() {
            Object ref = uuid_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                uuid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setUuid(
                String value) {
            // Null is refused; clearUuid resets the value instead.
            if (value == null) {
                throw new NullPointerException();
            }

            uuid_ = value;
            onChanged();
            return this;
        }

        public Builder clearUuid() {

            // Restores the default instance's UUID, which the no-argument message constructor sets
            // to the empty string.
            uuid_ = getDefaultInstance().getUuid();
            onChanged();
            return this;
        }

        public Builder setUuidBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are refused here, so getUuid can later decode them
            // unchanged.
            AbstractMessageLite.checkByteStringIsUtf8(value);

            uuid_ = value;
            onChanged();
            return this;
        }

        /**
         * Starts as the shared immutable empty list with the ownership bit clear, so no ArrayList
         * is made until the first edit.
         */
        private List<GattCharacteristic> characteristics_ = Collections.emptyList();

        private void ensureCharacteristicsIsMutable() {
            // The list held now may be the shared empty list, one already given to a built
            // message, or one adopted from another message, so it is copied into a new ArrayList
            // before the first change and the bit marks the copy as owned; later edits skip the
            // copy.
            if (!((bitField0_ & 0x00000001) != 0)) {
                characteristics_ = new ArrayList<GattCharacteristic>(characteristics_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Created only by getCharacteristicsFieldBuilder; while non-null it is the only store of
         * characteristics and characteristics_ is null.
         */
        private RepeatedFieldBuilderV3<
                GattCharacteristic, GattCharacteristic.Builder, GattCharacteristicOrBuilder> characteristicsBuilder_;

        @Override
        public List<GattCharacteristic> getCharacteristicsList() {
            if (characteristicsBuilder_ == null) {
                // Callers get a read-only view, so they cannot change the list behind the
                // ownership bit.
                return Collections.unmodifiableList(characteristics_);
            } else {
                return characteristicsBuilder_.getMessageList();
            }
        }

        @Override
        public int getCharacteristicsCount() {
            if (characteristicsBuilder_ == null) {
                return characteristics_.size();
            } else {
                return characteristicsBuilder_.getCount();
            }
        }

        @Override
        public GattCharacteristic getCharacteristics(int index) {
            if (characteristicsBuilder_ == null) {
                return characteristics_.get(index);
            } else {
                return characteristicsBuilder_.getMessage(index);
            }
        }

        /**
         * Replaces the element at index rather than inserting; an index that is not an existing
         * position throws IndexOutOfBoundsException.
         */
        public Builder setCharacteristics(
                int index, GattCharacteristic value) {
            if (characteristicsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureCharacteristicsIsMutable();
                characteristics_.set(index, value);
                onChanged();
            } else {
                characteristicsBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * The given builder is built right away, so later edits to it do not reach this list.
         */
        public Builder setCharacteristics(
                int index, GattCharacteristic.Builder builderForValue) {
            if (characteristicsBuilder_ == null) {
                ensureCharacteristicsIsMutable();
                characteristics_.set(index, builderForValue.build());
                onChanged();
            } else {
                characteristicsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addCharacteristics(GattCharacteristic value) {
            if (characteristicsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureCharacteristicsIsMutable();
                characteristics_.add(value);
                onChanged();
            } else {
                characteristicsBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * Inserts at index and shifts later elements up; an index equal to the count appends.
         */
        public Builder addCharacteristics(
                int index, GattCharacteristic value) {
            if (characteristicsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureCharacteristicsIsMutable();
                characteristics_.add(index, value);
                onChanged();
            } else {
                characteristicsBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addCharacteristics(
                GattCharacteristic.Builder builderForValue) {
            if (characteristicsBuilder_ == null) {
                ensureCharacteristicsIsMutable();
                characteristics_.add(builderForValue.build());
                onChanged();
            } else {
                characteristicsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addCharacteristics(
                int index, GattCharacteristic.Builder builderForValue) {
            if (characteristicsBuilder_ == null) {
                ensureCharacteristicsIsMutable();
                characteristics_.add(index, builderForValue.build());
                onChanged();
            } else {
                characteristicsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Adds each element of values in iteration order after the existing ones.
         */
        public Builder addAllCharacteristics(
                Iterable<? extends GattCharacteristic> values) {
            if (characteristicsBuilder_ == null) {
                ensureCharacteristicsIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, characteristics_);
                onChanged();
            } else {
                characteristicsBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Swaps in the empty list rather than emptying the current one, since that list may be
         * shared with a built message.
         */
        public Builder clearCharacteristics() {
            if (characteristicsBuilder_ == null) {
                characteristics_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                characteristicsBuilder_.clear();
            }
            return this;
        }

        public Builder removeCharacteristics(int index) {
            if (characteristicsBuilder_ == null) {
                ensureCharacteristicsIsMutable();
                characteristics_.remove(index);
                onChanged();
            } else {
                characteristicsBuilder_.remove(index);
            }
            return this;
        }

        public GattCharacteristic.Builder getCharacteristicsBuilder(
                int index) {
            // Switches the Builder to field-builder mode; edits made through the returned element
            // builder appear in later builds.
            return getCharacteristicsFieldBuilder().getBuilder(index);
        }

        @Override
        public GattCharacteristicOrBuilder getCharacteristicsOrBuilder(
                int index) {
            if (characteristicsBuilder_ == null) {
                return characteristics_.get(index);
            } else {
                return characteristicsBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public List<? extends GattCharacteristicOrBuilder>
        getCharacteristicsOrBuilderList() {
            if (characteristicsBuilder_ != null) {
                return characteristicsBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(characteristics_);
            }
        }

        public GattCharacteristic.Builder addCharacteristicsBuilder() {
            // Appends a new element builder starting from GattCharacteristic's default instance
            // and returns it for editing in place.
            return getCharacteristicsFieldBuilder().addBuilder(
                    GattCharacteristic.getDefaultInstance());
        }

        public GattCharacteristic.Builder addCharacteristicsBuilder(
                int index) {
            return getCharacteristicsFieldBuilder().addBuilder(
                    index, GattCharacteristic.getDefaultInstance());
        }

        public List<GattCharacteristic.Builder>
        getCharacteristicsBuilderList() {
            // Returns the live element builders, which also forces field-builder mode.
            return getCharacteristicsFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<
                GattCharacteristic, GattCharacteristic.Builder, GattCharacteristicOrBuilder>
        getCharacteristicsFieldBuilder() {
            if (characteristicsBuilder_ == null) {
                // The current list is handed over with its ownership bit, so the field builder
                // knows whether it may change that list or must copy it; getParentForChildren lets
                // element edits mark this builder changed.
                characteristicsBuilder_ = new RepeatedFieldBuilderV3<
                        GattCharacteristic, GattCharacteristic.Builder, GattCharacteristicOrBuilder>(
                        characteristics_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                // Nulling the list leaves the field builder as the single store, which every
                // accessor detects through its null check on characteristicsBuilder_.
                characteristics_ = null;
            }
            return characteristicsBuilder_;
        }

        /**
         * Both unknown-field methods only narrow the return type to this Builder and are final.
         */
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    private static final GattServiceResponse DEFAULT_INSTANCE;
    /**
     * The parser has no state of its own: each parsePartialFrom call builds a new message through
     * the parsing constructor, so one instance serves all callers.
     */
    private static final Parser<GattServiceResponse>
            PARSER = new AbstractParser<GattServiceResponse>() {
        @Override
        public GattServiceResponse parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new GattServiceResponse(input, extensionRegistry);
        }
    };

    public static GattServiceResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GattServiceResponse> parser() {
        return PARSER;
    }

    static Parser getParser() {
        // Untyped accessor used by Builder.mergeFrom, which casts the parsed result back.
        return PARSER;
    }

    static Object getUuidOf(GattServiceResponse r) {
        // These static accessors read or write the raw private fields, String or ByteString for
        // uuid_, without conversion or copying; buildPartial and Builder.mergeFrom use them.
        return r.uuid_;
    }

    static void setUuidOf(GattServiceResponse r, Object value) {
        r.uuid_ = value;
    }

    static List getCharacteristicsOf(GattServiceResponse r) {
        return r.characteristics_;
    }

    static void setCharacteristicsOf(GattServiceResponse r, List value) {
        // Stores the list as given, without copying.
        r.characteristics_ = value;
    }

    @Override
    public Parser<GattServiceResponse> getParserForType() {
        return PARSER;
    }

    @Override
    public GattServiceResponse getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    static {
        // Created through the no-argument constructor, so it has an empty UUID and no
        // characteristics; newBuilder, toBuilder and mergeFrom compare against it by identity.
        DEFAULT_INSTANCE = new GattServiceResponse();
    }

}
