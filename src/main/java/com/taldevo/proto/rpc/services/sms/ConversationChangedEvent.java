/*
 * Holds an event made of a repeated list of Pair entries (field 1) and a ConversationChange kind
 * (field 2), and converts it to and from the protobuf wire format. Bytes come in through the
 * static parseFrom overloads, which pass them to PARSER and so to the stream constructor. That
 * constructor reads tags until the input ends and then freezes the list it filled. Instances never
 * change after construction; edits go through Builder, which copies fields in, lets callers change
 * them and produces a new instance with build or buildPartial. Pair has the same shape for a
 * conversation id string and a repeated list of Message values.
 */
package com.taldevo.proto.rpc.services.sms;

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
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable message. Equality and hashing cover both fields plus any unknown fields kept from
 * parsing. Serialized size and hash are cached after first use, which is sound because the fields
 * cannot change.
 */
public final class ConversationChangedEvent extends
        GeneratedMessageV3 implements
        ConversationChangedEventOrBuilder {
    /**
     * Field numbers used on the wire. writeTo and the parsing switch use the same values: 1 for
     * the Pair list and 2 for the change type.
     */
    public static final int CHANGETYPE_FIELD_NUMBER = 2;
    public static final int LIST_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty instance with an empty list and change type 0. newBuilder starts from it, and
     * mergeFrom treats it, by identity, as a no-op.
     */
    private static final ConversationChangedEvent DEFAULT_INSTANCE = new ConversationChangedEvent();
    /**
     * Every parseFrom overload and Builder.mergeFrom go through this parser, which delegates to
     * the stream constructor below. When parsing fails, the exception it throws can carry the
     * partly read message.
     */
    private static final Parser<ConversationChangedEvent> PARSER = new AbstractParser<ConversationChangedEvent>() {
        public ConversationChangedEvent parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new ConversationChangedEvent(input, extensionRegistry);
        }
    };
    /**
     * Cached answer for isInitialized, where -1 means not yet checked and 1 means true. The check
     * has nothing to verify, so the first call stores 1.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Raw enum number as read from the wire, kept as an int so that numbers with no
     * ConversationChange constant survive a parse and are written back unchanged. getChangeType
     * maps such numbers to UNRECOGNIZED.
     */
    private int changeType_;
    /**
     * Either the shared empty list or an unmodifiable wrapper. It is never changed after
     * construction, which is what lets builders adopt it without copying.
     */
    private List<ConversationChangedEvent.Pair> list_;

    /**
     * Used by Builder.buildPartial, which then fills list_ and changeType_ through the internalSet
     * helpers. These fields have no initializers, so list_ is null until that happens.
     */
    private ConversationChangedEvent(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Defaults used by DEFAULT_INSTANCE, by newInstance and at the start of parsing: an empty list
     * and change type 0 (READ).
     */
    private ConversationChangedEvent() {
        this.list_ = Collections.emptyList();
        this.changeType_ = 0;
    }

    /**
     * Reads fields until tag 0 (end of input) or until parseUnknownField returns false. Repeated
     * Pair records are appended in arrival order, even when other fields sit between them. If the
     * change type appears twice, the last value wins.
     */
    private ConversationChangedEvent(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any byte is read.
        if(extensionRegistry == null) {
            throw new NullPointerException();
        } else {
            boolean done = false;
            // list_ starts as the shared immutable empty list, so the first Pair swaps in a fresh
            // ArrayList. This flag records that swap so the finally block knows to wrap the list.
            boolean listMutable = false;
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

            try {
                while(true) {
                    while(!done) {
                        // A tag packs the field number and wire type as (field << 3) | type. So 10
                        // is field 1 with length-delimited type 2, and 16 is field 2 with varint
                        // type 0.
                        int tag = input.readTag();
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                if(!listMutable) {
                                    this.list_ = new ArrayList<>();
                                    listMutable = true;
                                }

                                // Each length-delimited record holds one Pair, parsed by
                                // Pair.parser() with the same registry. Two such records give a
                                // two-element list.
                                this.list_.add(input.readMessage(ConversationChangedEvent.Pair.parser(), extensionRegistry));
                                break;
                            case 16:
                                // readEnum returns the raw varint and nothing checks it against
                                // ConversationChange, so a 7 on the wire is stored as 7.
                                this.changeType_ = input.readEnum();
                                break;
                            default:
                                // Tags not handled above, such as field 3, are kept in
                                // unknownFieldsBuilder so that writeTo emits them again.
                                if(!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }

                    return;
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching this object lets callers recover whatever was read before the failure.
                // The finally block runs before the exception leaves, so the attached message is
                // already frozen.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain I/O failures are wrapped so this constructor throws only
                // InvalidProtocolBufferException.
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                // This runs on success and on failure alike, so a partial message handed out
                // through the exception is read-only as well.
                if(listMutable) {
                    this.list_ = Collections.unmodifiableList(this.list_);
                }

                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }

        }
    }

    /**
     * Schema descriptor held in SmsProtos. Reflection, hashCode and the nested enum's descriptor
     * lookup all start from here.
     */
    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return SmsProtos.internal_static_sms_ConversationChangedEvent_descriptor;
    }

    /**
     * Binds reflective field access to this class and its Builder. ensureFieldAccessorsInitialized
     * is called on each use, so the table is prepared lazily.
     */
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return SmsProtos.internal_static_sms_ConversationChangedEvent_fieldAccessorTable.ensureFieldAccessorsInitialized(ConversationChangedEvent.class, ConversationChangedEvent.Builder.class);
    }

    /**
     * toBuilder on the default instance returns an empty Builder without merging anything.
     */
    public static ConversationChangedEvent.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the prototype's fields into a fresh Builder through mergeFrom, so later edits to the
     * builder leave the prototype unchanged.
     */
    public static ConversationChangedEvent.Builder newBuilder(ConversationChangedEvent prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static ConversationChangedEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ConversationChangedEvent> parser() {
        return PARSER;
    }

    public Parser<ConversationChangedEvent> getParserForType() {
        return PARSER;
    }

    public ConversationChangedEvent getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the stored list itself. It is unmodifiable, so callers cannot change this message
     * through it.
     */
    public List<ConversationChangedEvent.Pair> getListList() {
        return this.list_;
    }

    /**
     * The same list typed as PairOrBuilder, where each Pair serves as its own read-only view.
     */
    public List<? extends ConversationChangedEvent.PairOrBuilder> getListOrBuilderList() {
        return this.list_;
    }

    public int getListCount() {
        return this.list_.size();
    }

    public ConversationChangedEvent.Pair getList(int index) {
        return this.list_.get(index);
    }

    public ConversationChangedEvent.PairOrBuilder getListOrBuilder(int index) {
        return this.list_.get(index);
    }

    public int getChangeTypeValue() {
        return this.changeType_;
    }

    /**
     * Maps the raw number through valueOf(int). A number with no constant, such as 5, yields
     * UNRECOGNIZED rather than null, while getChangeTypeValue still returns 5.
     */
    public ConversationChange getChangeType() {
        ConversationChange change = ConversationChange.valueOf(this.changeType_);
        return change == null?ConversationChange.UNRECOGNIZED:change;
    }

    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if(isInitialized == 1) {
            return true;
        } else if(isInitialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * Writes each Pair as field 1 in list order, then field 2, then any unknown fields kept from
     * parsing. getSerializedSize must count exactly the same items in the same way.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        for(int i = 0; i < this.list_.size(); ++i) {
            output.writeMessage(1, this.list_.get(i));
        }

        // The default number 0 (READ) is left out. An absent field parses back as 0, so READ still
        // round-trips, and an event with READ and no Pairs encodes to its unknown fields alone.
        if(this.changeType_ != ConversationChange.READ.getNumber()) {
            output.writeEnum(2, this.changeType_);
        }

        this.unknownFields.writeTo(output);
    }

    /**
     * Computed once and stored in memoizedSize, where -1 marks not yet computed. The cache stays
     * valid only because the message cannot change after construction.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if(size != -1) {
            return size;
        } else {
            size = 0;

            for(int i = 0; i < this.list_.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(1, this.list_.get(i));
            }

            if(this.changeType_ != ConversationChange.READ.getNumber()) {
                // For a value like 2 this adds one tag byte and one varint byte, 2 in total.
                size += CodedOutputStream.computeEnumSize(2, this.changeType_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * Objects of another type go to the superclass check. Two events are equal when their Pair
     * lists match element by element in order, their raw change numbers match and their unknown
     * fields match. Because raw numbers are compared, two different unrecognized values are
     * unequal even though both report UNRECOGNIZED.
     */
    public boolean equals(final Object obj) {
        if(obj == this) {
            return true;
        } else if(!(obj instanceof ConversationChangedEvent)) {
            return super.equals(obj);
        } else {
            ConversationChangedEvent other = (ConversationChangedEvent)obj;
            return !this.getListList().equals(other.getListList())?false:(this.changeType_ != other.changeType_?false:this.unknownFields.equals(other.unknownFields));
        }
    }

    /**
     * Cached in memoizedHashCode, where 0 means not computed, so a hash that happens to be 0 is
     * recomputed on each call with the same result. It mixes in the descriptor, then each field's
     * number and value, then the unknown fields, always in that order. The list is mixed in only
     * when it is non-empty, but the change type is mixed in always, even when it is 0.
     */
    public int hashCode() {
        if(this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = 779;
            hash = hash + getDescriptor().hashCode();
            if(this.getListCount() > 0) {
                hash = hash * 37 + 1;
                hash = hash * 53 + this.getListList().hashCode();
            }

            hash = hash * 37 + 2;
            hash = hash * 53 + this.changeType_;
            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    /**
     * Each overload below reads one whole message from its source through PARSER. The InputStream
     * and CodedInputStream forms go through parseWithIOException, so stream errors surface as
     * IOException rather than as a wrapped protocol error.
     */
    public static ConversationChangedEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ConversationChangedEvent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ConversationChangedEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ConversationChangedEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ConversationChangedEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ConversationChangedEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ConversationChangedEvent parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ConversationChangedEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another on one stream.
     */
    public static ConversationChangedEvent parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static ConversationChangedEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ConversationChangedEvent parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ConversationChangedEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public ConversationChangedEvent.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * For any instance other than the shared default, copies all fields into a new Builder through
     * mergeFrom.
     */
    public ConversationChangedEvent.Builder toBuilder() {
        return this == DEFAULT_INSTANCE?new ConversationChangedEvent.Builder():(new ConversationChangedEvent.Builder()).mergeFrom(this);
    }

    /**
     * Creates a Builder attached to a parent, so that edits in this nested builder notify the
     * parent through onChanged.
     */
    protected ConversationChangedEvent.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        ConversationChangedEvent.Builder builder = new ConversationChangedEvent.Builder(parent);
        return builder;
    }

    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new ConversationChangedEvent();
    }

    /**
     * Package-level access to the raw fields for Builder. internalSetList installs the list
     * without copying, so callers must pass a list that nothing will change afterwards, as
     * buildPartial makes sure.
     */
    static Parser internalParser() {
        return PARSER;
    }

    static List internalGetList(ConversationChangedEvent event) {
        return event.list_;
    }

    static void internalSetList(ConversationChangedEvent event, List list) {
        event.list_ = list;
    }

    static int internalGetChangeType(ConversationChangedEvent event) {
        return event.changeType_;
    }

    static void internalSetChangeType(ConversationChangedEvent event, int changeType) {
        event.changeType_ = changeType;
    }

    /**
     * Mutable counterpart of the event. The Pair list lives in one of two places: in list_ while
     * only whole Pairs are used, or in listBuilder_ once a nested Pair.Builder has been requested.
     * getListFieldBuilder moves the list from list_ to listBuilder_ and sets list_ to null, and
     * every list method checks listBuilder_ first to pick the active store.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<ConversationChangedEvent.Builder> implements ConversationChangedEventOrBuilder {
        /**
         * When bit 0 is set, list_ is a private ArrayList that this builder may change in place.
         * When it is clear, list_ may be shared with a built message or be the empty singleton, so
         * ensureListIsMutable copies it before the first change.
         */
        private int bitField0_;
        private List<ConversationChangedEvent.Pair> list_ = Collections.emptyList();
        private RepeatedFieldBuilderV3<ConversationChangedEvent.Pair, ConversationChangedEvent.Pair.Builder, ConversationChangedEvent.PairOrBuilder> listBuilder_;
        private int changeType_ = 0;

        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return SmsProtos.internal_static_sms_ConversationChangedEvent_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SmsProtos.internal_static_sms_ConversationChangedEvent_fieldAccessorTable.ensureFieldAccessorsInitialized(ConversationChangedEvent.class, ConversationChangedEvent.Builder.class);
        }

        private Builder() {
            this.maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
        }

        /**
         * alwaysUseFieldBuilders is a library-wide switch. When it is set, the nested list builder
         * is created at once instead of on first demand.
         */
        private void maybeForceBuilderInitialization() {
            if(ConversationChangedEvent.alwaysUseFieldBuilders) {
                this.getListFieldBuilder();
            }

        }

        /**
         * Resets the list and the change type to their defaults. -2 has every bit set except bit
         * 0, so the and-assignment clears only the list ownership flag.
         */
        public ConversationChangedEvent.Builder clear() {
            super.clear();
            if(this.listBuilder_ == null) {
                this.list_ = Collections.emptyList();
                this.bitField0_ &= -2;
            } else {
                this.listBuilder_.clear();
            }

            this.changeType_ = 0;
            return this;
        }

        public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
            return SmsProtos.internal_static_sms_ConversationChangedEvent_descriptor;
        }

        public ConversationChangedEvent getDefaultInstanceForType() {
            return ConversationChangedEvent.getDefaultInstance();
        }

        /**
         * Adds the initialization check on top of buildPartial and throws if the built message
         * reports itself uninitialized.
         */
        public ConversationChangedEvent build() {
            ConversationChangedEvent result = this.buildPartial();
            if(!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        /**
         * Hands the builder's list to the new message. If the builder owned a mutable list, that
         * list is first wrapped as unmodifiable and the ownership bit is cleared. Builder and
         * message then share one list that neither changes, and a later edit on the builder copies
         * it through ensureListIsMutable. The builder stays usable after this call.
         */
        public ConversationChangedEvent buildPartial() {
            ConversationChangedEvent result = new ConversationChangedEvent(this);
            if(this.listBuilder_ == null) {
                if((this.bitField0_ & 1) == 1) {
                    this.list_ = Collections.unmodifiableList(this.list_);
                    this.bitField0_ &= -2;
                }

                ConversationChangedEvent.internalSetList(result, this.list_);
            } else {
                // listBuilder_.build() yields an immutable list of built Pairs, so any open nested
                // builders are turned into messages at this point.
                ConversationChangedEvent.internalSetList(result, this.listBuilder_.build());
            }

            ConversationChangedEvent.internalSetChangeType(result, this.changeType_);
            this.onBuilt();
            return result;
        }

        public ConversationChangedEvent.Builder clone() {
            return (ConversationChangedEvent.Builder)super.clone();
        }

        public ConversationChangedEvent.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (ConversationChangedEvent.Builder)super.setField(field, value);
        }

        public ConversationChangedEvent.Builder clearField(Descriptors.FieldDescriptor field) {
            return (ConversationChangedEvent.Builder)super.clearField(field);
        }

        public ConversationChangedEvent.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (ConversationChangedEvent.Builder)super.clearOneof(oneof);
        }

        public ConversationChangedEvent.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (ConversationChangedEvent.Builder)super.setRepeatedField(field, index, value);
        }

        public ConversationChangedEvent.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (ConversationChangedEvent.Builder)super.addRepeatedField(field, value);
        }

        /**
         * A message of this exact type takes the typed path below. Any other message is merged
         * field by field through reflection in the superclass.
         */
        public ConversationChangedEvent.Builder mergeFrom(com.google.protobuf.Message other) {
            if(other instanceof ConversationChangedEvent) {
                return this.mergeFrom((ConversationChangedEvent)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Appends the other event's Pairs after the current ones. Its change type is taken only
         * when it is non-zero, so merging an event with READ keeps this builder's current type.
         * Unknown fields are merged as well, and merging the default instance returns at once.
         */
        public ConversationChangedEvent.Builder mergeFrom(ConversationChangedEvent other) {
            if(other == ConversationChangedEvent.getDefaultInstance()) {
                return this;
            } else {
                if(this.listBuilder_ == null) {
                    if(!ConversationChangedEvent.internalGetList(other).isEmpty()) {
                        // When this builder holds no Pairs yet, the other list is adopted without
                        // copying, and clearing bit 0 marks it as shared. Example: an empty
                        // builder merged with a 3-Pair event holds that event's list; a second
                        // merge with 2 more Pairs copies the list and then appends, giving 5.
                        if(this.list_.isEmpty()) {
                            this.list_ = ConversationChangedEvent.internalGetList(other);
                            this.bitField0_ &= -2;
                        } else {
                            this.ensureListIsMutable();
                            this.list_.addAll(ConversationChangedEvent.internalGetList(other));
                        }

                        this.onChanged();
                    }
                } else if(!ConversationChangedEvent.internalGetList(other).isEmpty()) {
                    // An empty nested builder is discarded so the other list can be adopted
                    // directly, as in the list_ branch. It is recreated at once only when
                    // alwaysUseFieldBuilders is set.
                    if(this.listBuilder_.isEmpty()) {
                        this.listBuilder_.dispose();
                        this.listBuilder_ = null;
                        this.list_ = ConversationChangedEvent.internalGetList(other);
                        this.bitField0_ &= -2;
                        this.listBuilder_ = ConversationChangedEvent.alwaysUseFieldBuilders?this.getListFieldBuilder():null;
                    } else {
                        this.listBuilder_.addAllMessages(ConversationChangedEvent.internalGetList(other));
                    }
                }

                // internalGetChangeType reads the raw number, so an unrecognized non-zero value is
                // carried over as well.
                if(ConversationChangedEvent.internalGetChangeType(other) != 0) {
                    this.setChangeTypeValue(other.getChangeTypeValue());
                }

                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a full message and merges it. If parsing fails, the partly read message from the
         * exception is still merged in the finally block before the error is rethrown, so the
         * builder keeps the fields that arrived before the failure. unwrapIOException rethrows the
         * underlying IOException when the failure came from the stream.
         */
        @SuppressWarnings("deprecation")
        public ConversationChangedEvent.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ConversationChangedEvent parsed = null;

            try {
                parsed = (ConversationChangedEvent)ConversationChangedEvent.internalParser().parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsed = (ConversationChangedEvent)e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if(parsed != null) {
                    this.mergeFrom(parsed);
                }

            }

            return this;
        }

        /**
         * Copy on write: the first change after construction, buildPartial or an adopting merge
         * copies list_ into a new ArrayList and sets bit 0. Later changes reuse that copy.
         */
        private void ensureListIsMutable() {
            if((this.bitField0_ & 1) != 1) {
                this.list_ = new ArrayList<>(this.list_);
                this.bitField0_ |= 1;
            }

        }

        /**
         * Returns a read-only list in either mode, so callers must use the add, set and remove
         * methods to change it.
         */
        public List<ConversationChangedEvent.Pair> getListList() {
            return this.listBuilder_ == null?Collections.unmodifiableList(this.list_):this.listBuilder_.getMessageList();
        }

        public int getListCount() {
            return this.listBuilder_ == null?this.list_.size():this.listBuilder_.getCount();
        }

        public ConversationChangedEvent.Pair getList(int index) {
            return this.listBuilder_ == null?this.list_.get(index):this.listBuilder_.getMessage(index);
        }

        /**
         * Replaces the element at index; an index outside 0 to count-1 fails in the underlying
         * list. In the list_ path a null Pair is rejected before anything is copied.
         */
        public ConversationChangedEvent.Builder setList(int index, ConversationChangedEvent.Pair value) {
            if(this.listBuilder_ == null) {
                if(value == null) {
                    throw new NullPointerException();
                }

                this.ensureListIsMutable();
                this.list_.set(index, value);
                this.onChanged();
            } else {
                this.listBuilder_.setMessage(index, value);
            }

            return this;
        }

        /**
         * The Pair builder is built at the time of this call, so edits made to builderForValue
         * afterwards are not seen here.
         */
        public ConversationChangedEvent.Builder setList(int index, ConversationChangedEvent.Pair.Builder builderForValue) {
            if(this.listBuilder_ == null) {
                this.ensureListIsMutable();
                this.list_.set(index, builderForValue.build());
                this.onChanged();
            } else {
                this.listBuilder_.setMessage(index, builderForValue.build());
            }

            return this;
        }

        public ConversationChangedEvent.Builder addList(ConversationChangedEvent.Pair value) {
            if(this.listBuilder_ == null) {
                if(value == null) {
                    throw new NullPointerException();
                }

                this.ensureListIsMutable();
                this.list_.add(value);
                this.onChanged();
            } else {
                this.listBuilder_.addMessage(value);
            }

            return this;
        }

        public ConversationChangedEvent.Builder addList(int index, ConversationChangedEvent.Pair value) {
            if(this.listBuilder_ == null) {
                if(value == null) {
                    throw new NullPointerException();
                }

                this.ensureListIsMutable();
                this.list_.add(index, value);
                this.onChanged();
            } else {
                this.listBuilder_.addMessage(index, value);
            }

            return this;
        }

        public ConversationChangedEvent.Builder addList(ConversationChangedEvent.Pair.Builder builderForValue) {
            if(this.listBuilder_ == null) {
                this.ensureListIsMutable();
                this.list_.add(builderForValue.build());
                this.onChanged();
            } else {
                this.listBuilder_.addMessage(builderForValue.build());
            }

            return this;
        }

        public ConversationChangedEvent.Builder addList(int index, ConversationChangedEvent.Pair.Builder builderForValue) {
            if(this.listBuilder_ == null) {
                this.ensureListIsMutable();
                this.list_.add(index, builderForValue.build());
                this.onChanged();
            } else {
                this.listBuilder_.addMessage(index, builderForValue.build());
            }

            return this;
        }

        /**
         * Appends the values in iteration order after the current elements, copying a shared list
         * first.
         */
        public ConversationChangedEvent.Builder addAllList(Iterable<? extends ConversationChangedEvent.Pair> values) {
            if(this.listBuilder_ == null) {
                this.ensureListIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.list_);
                this.onChanged();
            } else {
                this.listBuilder_.addAllMessages(values);
            }

            return this;
        }

        /**
         * Points the list back at the empty singleton rather than clearing it in place, because
         * list_ may be shared with a built message.
         */
        public ConversationChangedEvent.Builder clearList() {
            if(this.listBuilder_ == null) {
                this.list_ = Collections.emptyList();
                this.bitField0_ &= -2;
                this.onChanged();
            } else {
                this.listBuilder_.clear();
            }

            return this;
        }

        /**
         * Copies the list first when it is shared, so removing from this builder never alters a
         * message that was already built.
         */
        public ConversationChangedEvent.Builder removeList(int index) {
            if(this.listBuilder_ == null) {
                this.ensureListIsMutable();
                this.list_.remove(index);
                this.onChanged();
            } else {
                this.listBuilder_.remove(index);
            }

            return this;
        }

        /**
         * Requesting a nested builder switches this builder to listBuilder_ mode. Edits made
         * through the returned Pair.Builder show up in this builder's list and in the next build.
         */
        public ConversationChangedEvent.Pair.Builder getListBuilder(int index) {
            return (ConversationChangedEvent.Pair.Builder)this.getListFieldBuilder().getBuilder(index);
        }

        public ConversationChangedEvent.PairOrBuilder getListOrBuilder(int index) {
            return this.listBuilder_ == null?this.list_.get(index):(ConversationChangedEvent.PairOrBuilder)this.listBuilder_.getMessageOrBuilder(index);
        }

        public List<? extends ConversationChangedEvent.PairOrBuilder> getListOrBuilderList() {
            return this.listBuilder_ != null?this.listBuilder_.getMessageOrBuilderList():Collections.unmodifiableList(this.list_);
        }

        /**
         * Appends a default Pair and returns its builder for in-place editing. The Pair becomes a
         * message only when this builder is built.
         */
        public ConversationChangedEvent.Pair.Builder addListBuilder() {
            return (ConversationChangedEvent.Pair.Builder)this.getListFieldBuilder().addBuilder(ConversationChangedEvent.Pair.getDefaultInstance());
        }

        public ConversationChangedEvent.Pair.Builder addListBuilder(int index) {
            return (ConversationChangedEvent.Pair.Builder)this.getListFieldBuilder().addBuilder(index, ConversationChangedEvent.Pair.getDefaultInstance());
        }

        public List<ConversationChangedEvent.Pair.Builder> getListBuilderList() {
            return this.getListFieldBuilder().getBuilderList();
        }

        /**
         * Creates the nested builder from list_ on first use. It passes whether list_ is owned
         * (bit 0), so a shared list is not changed in place, and then sets list_ to null. From
         * then on every list method must go through listBuilder_.
         */
        private RepeatedFieldBuilderV3<ConversationChangedEvent.Pair, ConversationChangedEvent.Pair.Builder, ConversationChangedEvent.PairOrBuilder> getListFieldBuilder() {
            if(this.listBuilder_ == null) {
                this.listBuilder_ = new RepeatedFieldBuilderV3<>(this.list_, (this.bitField0_ & 1) == 1, this.getParentForChildren(), this.isClean());
                this.list_ = null;
            }

            return this.listBuilder_;
        }

        public int getChangeTypeValue() {
            return this.changeType_;
        }

        /**
         * Stores any number without checking it, so values with no ConversationChange constant can
         * be set and will be written out.
         */
        public ConversationChangedEvent.Builder setChangeTypeValue(int value) {
            this.changeType_ = value;
            this.onChanged();
            return this;
        }

        public ConversationChange getChangeType() {
            ConversationChange change = ConversationChange.valueOf(this.changeType_);
            return change == null?ConversationChange.UNRECOGNIZED:change;
        }

        /**
         * Stores the number of value. Passing UNRECOGNIZED throws IllegalArgumentException from
         * getNumber.
         */
        public ConversationChangedEvent.Builder setChangeType(ConversationChange value) {
            if(value == null) {
                throw new NullPointerException();
            } else {
                this.changeType_ = value.getNumber();
                this.onChanged();
                return this;
            }
        }

        /**
         * Resets to 0, which is READ and is omitted when the message is written.
         */
        public ConversationChangedEvent.Builder clearChangeType() {
            this.changeType_ = 0;
            this.onChanged();
            return this;
        }

        public final ConversationChangedEvent.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (ConversationChangedEvent.Builder)super.setUnknownFields(unknownFields);
        }

        public final ConversationChangedEvent.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (ConversationChangedEvent.Builder)super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * Read access shared by Pair and Pair.Builder, so code can accept either one.
     */
    public interface PairOrBuilder extends com.google.protobuf.MessageOrBuilder {
        String getConversationId();

        ByteString getConversationIdBytes();

        List<Message> getMessagesList();

        Message getMessages(int index);

        int getMessagesCount();

        List<? extends MessageOrBuilder> getMessagesOrBuilderList();

        MessageOrBuilder getMessagesOrBuilder(int index);
    }

    /**
     * Change kinds with their wire numbers. UNRECOGNIZED has no wire number of its own;
     * getChangeType returns it for any stored number outside 0 to 2.
     */
    public enum ConversationChange implements ProtocolMessageEnum {
        READ(0),
        DELETE(1),
        NEW_MMS(2),
        UNRECOGNIZED(-1);

        public static final int READ_VALUE = 0;
        public static final int DELETE_VALUE = 1;
        public static final int NEW_MMS_VALUE = 2;
        private static final ConversationChange[] VALUES = values();
        private static final Internal.EnumLiteMap<ConversationChange> internalValueMap = new Internal.EnumLiteMap<ConversationChange>() {
            public ConversationChange findValueByNumber(int number) {
                return ConversationChange.forNumber(number);
            }
        };
        private final int value;

        /**
         * The -1 held by UNRECOGNIZED is never returned; asking for it throws, so it cannot be
         * written to the wire by mistake.
         */
        public final int getNumber() {
            if(this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can\'t get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Kept for older callers; behaves exactly like forNumber.
         */
        @Deprecated
        public static ConversationChange valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null, not UNRECOGNIZED, for unknown numbers such as -1 or 3. Callers such as
         * getChangeType turn that null into UNRECOGNIZED.
         */
        public static ConversationChange forNumber(int value) {
            switch(value) {
                case 0:
                    return READ;
                case 1:
                    return DELETE;
                case 2:
                    return NEW_MMS;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<ConversationChange> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Looks up the descriptor value by ordinal. This depends on READ, DELETE and NEW_MMS
         * having ordinals 0 to 2 in the same order as the descriptor's values. UNRECOGNIZED,
         * declared last, has no entry and throws.
         */
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            if(this == UNRECOGNIZED) {
                throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
            }
            return (Descriptors.EnumValueDescriptor)getDescriptor().getValues().get(this.ordinal());
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        /**
         * The first enum type declared inside the event's descriptor.
         */
        public static final Descriptors.EnumDescriptor getDescriptor() {
            return (Descriptors.EnumDescriptor)ConversationChangedEvent.getDescriptor().getEnumTypes().get(0);
        }

        /**
         * Rejects descriptors that belong to another enum type. Index -1 maps to UNRECOGNIZED, and
         * any other index picks from VALUES by position.
         */
        public static ConversationChange valueOf(Descriptors.EnumValueDescriptor descriptor) {
            if(descriptor.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
                return descriptor.getIndex() == -1?UNRECOGNIZED:VALUES[descriptor.getIndex()];
            }
        }

        private ConversationChange(int value) {
            this.value = value;
        }
    }

    /**
     * One entry of the event: a conversation id string (field 1) and a repeated list of Message
     * values (field 2). It does not change once built.
     */
    public static final class Pair extends GeneratedMessageV3 implements ConversationChangedEvent.PairOrBuilder {
        public static final int CONVERSATIONID_FIELD_NUMBER = 1;
        public static final int MESSAGES_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        private static final ConversationChangedEvent.Pair DEFAULT_INSTANCE = new ConversationChangedEvent.Pair();
        private static final Parser<ConversationChangedEvent.Pair> PARSER = new AbstractParser<ConversationChangedEvent.Pair>() {
            public ConversationChangedEvent.Pair parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ConversationChangedEvent.Pair(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        /**
         * Holds either a String or a UTF-8 ByteString and is switched to whichever form was last
         * requested, so each conversion runs once. volatile makes the switched reference visible
         * across threads.
         */
        private volatile Object conversationId_;
        /**
         * The shared empty list or an unmodifiable wrapper, as with the outer list_.
         */
        private List<Message> messages_;

        private Pair(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Pair() {
            this.conversationId_ = "";
            this.messages_ = Collections.emptyList();
        }

        /**
         * Uses the same loop as the outer constructor. Tag 10 is field 1 as length-delimited text,
         * and tag 18 is field 2 (2 << 3 | 2) with one Message per record.
         */
        private Pair(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if(extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                boolean done = false;
                boolean messagesMutable = false;
                UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

                try {
                    while(true) {
                        while(!done) {
                            int tag = input.readTag();
                            switch(tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    // Invalid UTF-8 fails the parse instead of being stored. If
                                    // field 1 appears twice, the last value wins.
                                    this.conversationId_ = input.readStringRequireUtf8();
                                    break;
                                case 18:
                                    if(!messagesMutable) {
                                        this.messages_ = new ArrayList<>();
                                        messagesMutable = true;
                                    }

                                    this.messages_.add(input.readMessage(Message.parser(), extensionRegistry));
                                    break;
                                default:
                                    if(!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                        done = true;
                                    }
                            }
                        }

                        return;
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    if(messagesMutable) {
                        this.messages_ = Collections.unmodifiableList(this.messages_);
                    }

                    this.unknownFields = unknownFieldsBuilder.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return SmsProtos.internal_static_sms_ConversationChangedEvent_Pair_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SmsProtos.internal_static_sms_ConversationChangedEvent_Pair_fieldAccessorTable.ensureFieldAccessorsInitialized(ConversationChangedEvent.Pair.class, ConversationChangedEvent.Pair.Builder.class);
        }

        public static ConversationChangedEvent.Pair.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static ConversationChangedEvent.Pair.Builder newBuilder(ConversationChangedEvent.Pair prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static ConversationChangedEvent.Pair getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ConversationChangedEvent.Pair> parser() {
            return PARSER;
        }

        public Parser<ConversationChangedEvent.Pair> getParserForType() {
            return PARSER;
        }

        public ConversationChangedEvent.Pair getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * After a parse the field holds a String. A ByteString can be present after
         * getConversationIdBytes or after a builder set bytes; it is decoded once and the String
         * is cached.
         */
        public String getConversationId() {
            Object ref = this.conversationId_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String value = bytes.toStringUtf8();
                this.conversationId_ = value;
                return value;
            }
        }

        /**
         * Encodes to UTF-8 once and caches the ByteString. writeTo and getSerializedSize both call
         * this, so serializing leaves the bytes form cached.
         */
        public ByteString getConversationIdBytes() {
            Object ref = this.conversationId_;
            if(ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.conversationId_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public List<Message> getMessagesList() {
            return this.messages_;
        }

        public List<? extends MessageOrBuilder> getMessagesOrBuilderList() {
            return this.messages_;
        }

        public int getMessagesCount() {
            return this.messages_.size();
        }

        public Message getMessages(int index) {
            return this.messages_.get(index);
        }

        public MessageOrBuilder getMessagesOrBuilder(int index) {
            return this.messages_.get(index);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if(isInitialized == 1) {
                return true;
            } else if(isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            // An empty id is the default and is not written; writeString accepts either stored
            // form.
            if(!this.getConversationIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.conversationId_);
            }

            for(int i = 0; i < this.messages_.size(); ++i) {
                output.writeMessage(2, this.messages_.get(i));
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if(size != -1) {
                return size;
            } else {
                size = 0;
                if(!this.getConversationIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(1, this.conversationId_);
                }

                for(int i = 0; i < this.messages_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(2, this.messages_.get(i));
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(final Object obj) {
            if(obj == this) {
                return true;
            } else if(!(obj instanceof ConversationChangedEvent.Pair)) {
                return super.equals(obj);
            } else {
                ConversationChangedEvent.Pair other = (ConversationChangedEvent.Pair)obj;
                // Compares ids as decoded strings, so a String and a ByteString holding the same
                // text compare equal.
                return !this.getConversationId().equals(other.getConversationId())?false:(!this.getMessagesList().equals(other.getMessagesList())?false:this.unknownFields.equals(other.unknownFields));
            }
        }

        /**
         * Unlike the outer class, this mixes in field 1 always, even when the id is empty, while
         * the messages are mixed in only when present.
         */
        public int hashCode() {
            if(this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779;
                hash = hash + getDescriptor().hashCode();
                hash = hash * 37 + 1;
                hash = hash * 53 + this.getConversationId().hashCode();
                if(this.getMessagesCount() > 0) {
                    hash = hash * 37 + 2;
                    hash = hash * 53 + this.getMessagesList().hashCode();
                }

                hash = hash * 29 + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static ConversationChangedEvent.Pair parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ConversationChangedEvent.Pair parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ConversationChangedEvent.Pair parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ConversationChangedEvent.Pair parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ConversationChangedEvent.Pair parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ConversationChangedEvent.Pair parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ConversationChangedEvent.Pair parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ConversationChangedEvent.Pair parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ConversationChangedEvent.Pair parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ConversationChangedEvent.Pair parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ConversationChangedEvent.Pair parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ConversationChangedEvent.Pair parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public ConversationChangedEvent.Pair.Builder newBuilderForType() {
            return newBuilder();
        }

        public ConversationChangedEvent.Pair.Builder toBuilder() {
            return this == DEFAULT_INSTANCE?new ConversationChangedEvent.Pair.Builder():(new ConversationChangedEvent.Pair.Builder()).mergeFrom(this);
        }

        protected ConversationChangedEvent.Pair.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            ConversationChangedEvent.Pair.Builder builder = new ConversationChangedEvent.Pair.Builder(parent);
            return builder;
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new ConversationChangedEvent.Pair();
        }

        static Parser internalParser() {
            return PARSER;
        }

        /**
         * Returns the stored object, String or ByteString, without converting it; the builder's
         * mergeFrom copies it as is.
         */
        static Object internalGetConversationId(ConversationChangedEvent.Pair pair) {
            return pair.conversationId_;
        }

        static void internalSetConversationId(ConversationChangedEvent.Pair pair, Object conversationId) {
            pair.conversationId_ = conversationId;
        }

        static List internalGetMessages(ConversationChangedEvent.Pair pair) {
            return pair.messages_;
        }

        static void internalSetMessages(ConversationChangedEvent.Pair pair, List messages) {
            pair.messages_ = messages;
        }

        /**
         * Builder for Pair. The messages follow the same two-mode scheme as the outer Builder's
         * list: messages_ or messagesBuilder_, with bit 0 of bitField0_ marking ownership.
         * conversationId_ holds a String or a ByteString, like Pair does.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<ConversationChangedEvent.Pair.Builder> implements ConversationChangedEvent.PairOrBuilder {
            private int bitField0_;
            private Object conversationId_;
            private List<Message> messages_;
            private RepeatedFieldBuilderV3<Message, Message.Builder, MessageOrBuilder> messagesBuilder_;

            public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
                return SmsProtos.internal_static_sms_ConversationChangedEvent_Pair_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return SmsProtos.internal_static_sms_ConversationChangedEvent_Pair_fieldAccessorTable.ensureFieldAccessorsInitialized(ConversationChangedEvent.Pair.class, ConversationChangedEvent.Pair.Builder.class);
            }

            private Builder() {
                this.conversationId_ = "";
                this.messages_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.conversationId_ = "";
                this.messages_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if(ConversationChangedEvent.Pair.alwaysUseFieldBuilders) {
                    this.getMessagesFieldBuilder();
                }

            }

            /**
             * Resets the id to the empty string and the messages to the empty list; -2 clears only
             * the ownership bit.
             */
            public ConversationChangedEvent.Pair.Builder clear() {
                super.clear();
                this.conversationId_ = "";
                if(this.messagesBuilder_ == null) {
                    this.messages_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.messagesBuilder_.clear();
                }

                return this;
            }

            public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return SmsProtos.internal_static_sms_ConversationChangedEvent_Pair_descriptor;
            }

            public ConversationChangedEvent.Pair getDefaultInstanceForType() {
                return ConversationChangedEvent.Pair.getDefaultInstance();
            }

            public ConversationChangedEvent.Pair build() {
                ConversationChangedEvent.Pair result = this.buildPartial();
                if(!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Passes the id object as is. The messages list is frozen and shared exactly as in the
             * outer buildPartial.
             */
            public ConversationChangedEvent.Pair buildPartial() {
                ConversationChangedEvent.Pair result = new ConversationChangedEvent.Pair(this);
                ConversationChangedEvent.Pair.internalSetConversationId(result, this.conversationId_);
                if(this.messagesBuilder_ == null) {
                    if((this.bitField0_ & 1) == 1) {
                        this.messages_ = Collections.unmodifiableList(this.messages_);
                        this.bitField0_ &= -2;
                    }

                    ConversationChangedEvent.Pair.internalSetMessages(result, this.messages_);
                } else {
                    ConversationChangedEvent.Pair.internalSetMessages(result, this.messagesBuilder_.build());
                }

                this.onBuilt();
                return result;
            }

            public ConversationChangedEvent.Pair.Builder clone() {
                return (ConversationChangedEvent.Pair.Builder)super.clone();
            }

            public ConversationChangedEvent.Pair.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (ConversationChangedEvent.Pair.Builder)super.setField(field, value);
            }

            public ConversationChangedEvent.Pair.Builder clearField(Descriptors.FieldDescriptor field) {
                return (ConversationChangedEvent.Pair.Builder)super.clearField(field);
            }

            public ConversationChangedEvent.Pair.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (ConversationChangedEvent.Pair.Builder)super.clearOneof(oneof);
            }

            public ConversationChangedEvent.Pair.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (ConversationChangedEvent.Pair.Builder)super.setRepeatedField(field, index, value);
            }

            public ConversationChangedEvent.Pair.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (ConversationChangedEvent.Pair.Builder)super.addRepeatedField(field, value);
            }

            public ConversationChangedEvent.Pair.Builder mergeFrom(com.google.protobuf.Message other) {
                if(other instanceof ConversationChangedEvent.Pair) {
                    return this.mergeFrom((ConversationChangedEvent.Pair)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * A non-empty id from the other Pair replaces the current one, while an empty id
             * leaves it alone. Messages are appended after the current ones, and the other list is
             * adopted without copying when this builder holds none.
             */
            public ConversationChangedEvent.Pair.Builder mergeFrom(ConversationChangedEvent.Pair other) {
                if(other == ConversationChangedEvent.Pair.getDefaultInstance()) {
                    return this;
                } else {
                    if(!other.getConversationId().isEmpty()) {
                        this.conversationId_ = ConversationChangedEvent.Pair.internalGetConversationId(other);
                        this.onChanged();
                    }

                    if(this.messagesBuilder_ == null) {
                        if(!ConversationChangedEvent.Pair.internalGetMessages(other).isEmpty()) {
                            if(this.messages_.isEmpty()) {
                                this.messages_ = ConversationChangedEvent.Pair.internalGetMessages(other);
                                this.bitField0_ &= -2;
                            } else {
                                this.ensureMessagesIsMutable();
                                this.messages_.addAll(ConversationChangedEvent.Pair.internalGetMessages(other));
                            }

                            this.onChanged();
                        }
                    } else if(!ConversationChangedEvent.Pair.internalGetMessages(other).isEmpty()) {
                        if(this.messagesBuilder_.isEmpty()) {
                            this.messagesBuilder_.dispose();
                            this.messagesBuilder_ = null;
                            this.messages_ = ConversationChangedEvent.Pair.internalGetMessages(other);
                            this.bitField0_ &= -2;
                            this.messagesBuilder_ = ConversationChangedEvent.Pair.alwaysUseFieldBuilders?this.getMessagesFieldBuilder():null;
                        } else {
                            this.messagesBuilder_.addAllMessages(ConversationChangedEvent.Pair.internalGetMessages(other));
                        }
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            @SuppressWarnings("deprecation")
            public ConversationChangedEvent.Pair.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ConversationChangedEvent.Pair parsed = null;

                try {
                    parsed = (ConversationChangedEvent.Pair)ConversationChangedEvent.Pair.internalParser().parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsed = (ConversationChangedEvent.Pair)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if(parsed != null) {
                        this.mergeFrom(parsed);
                    }

                }

                return this;
            }

            /**
             * Decodes a ByteString once and caches the String.
             */
            public String getConversationId() {
                Object ref = this.conversationId_;
                if(!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String value = bytes.toStringUtf8();
                    this.conversationId_ = value;
                    return value;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getConversationIdBytes() {
                Object ref = this.conversationId_;
                if(ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.conversationId_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            /**
             * Stores the text without encoding it; encoding happens on the first call to
             * getConversationIdBytes.
             */
            public ConversationChangedEvent.Pair.Builder setConversationId(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.conversationId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Resets to the id of the default instance, which is the empty string.
             */
            public ConversationChangedEvent.Pair.Builder clearConversationId() {
                this.conversationId_ = ConversationChangedEvent.Pair.getDefaultInstance().getConversationId();
                this.onChanged();
                return this;
            }

            /**
             * checkByteStringIsUtf8 throws if the bytes are not valid UTF-8, so stored bytes
             * always decode cleanly later.
             */
            public ConversationChangedEvent.Pair.Builder setConversationIdBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.conversationId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Copies messages_ into a private ArrayList on the first change after construction,
             * buildPartial or an adopting merge.
             */
            private void ensureMessagesIsMutable() {
                if((this.bitField0_ & 1) != 1) {
                    this.messages_ = new ArrayList<>(this.messages_);
                    this.bitField0_ |= 1;
                }

            }

            public List<Message> getMessagesList() {
                return this.messagesBuilder_ == null?Collections.unmodifiableList(this.messages_):this.messagesBuilder_.getMessageList();
            }

            public int getMessagesCount() {
                return this.messagesBuilder_ == null?this.messages_.size():this.messagesBuilder_.getCount();
            }

            public Message getMessages(int index) {
                return this.messagesBuilder_ == null?this.messages_.get(index):this.messagesBuilder_.getMessage(index);
            }

            /**
             * Replaces the element at index; an index outside 0 to count-1 fails in the underlying
             * list. In the messages_ path a null value is rejected before anything is copied.
             */
            public ConversationChangedEvent.Pair.Builder setMessages(int index, Message value) {
                if(this.messagesBuilder_ == null) {
                    if(value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureMessagesIsMutable();
                    this.messages_.set(index, value);
                    this.onChanged();
                } else {
                    this.messagesBuilder_.setMessage(index, value);
                }

                return this;
            }

            /**
             * The Message builder is built at the time of this call, so edits made to
             * builderForValue afterwards are not seen here.
             */
            public ConversationChangedEvent.Pair.Builder setMessages(int index, Message.Builder builderForValue) {
                if(this.messagesBuilder_ == null) {
                    this.ensureMessagesIsMutable();
                    this.messages_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.messagesBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public ConversationChangedEvent.Pair.Builder addMessages(Message value) {
                if(this.messagesBuilder_ == null) {
                    if(value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureMessagesIsMutable();
                    this.messages_.add(value);
                    this.onChanged();
                } else {
                    this.messagesBuilder_.addMessage(value);
                }

                return this;
            }

            public ConversationChangedEvent.Pair.Builder addMessages(int index, Message value) {
                if(this.messagesBuilder_ == null) {
                    if(value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureMessagesIsMutable();
                    this.messages_.add(index, value);
                    this.onChanged();
                } else {
                    this.messagesBuilder_.addMessage(index, value);
                }

                return this;
            }

            public ConversationChangedEvent.Pair.Builder addMessages(Message.Builder builderForValue) {
                if(this.messagesBuilder_ == null) {
                    this.ensureMessagesIsMutable();
                    this.messages_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.messagesBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public ConversationChangedEvent.Pair.Builder addMessages(int index, Message.Builder builderForValue) {
                if(this.messagesBuilder_ == null) {
                    this.ensureMessagesIsMutable();
                    this.messages_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.messagesBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }

            public ConversationChangedEvent.Pair.Builder addAllMessages(Iterable<? extends Message> values) {
                if(this.messagesBuilder_ == null) {
                    this.ensureMessagesIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.messages_);
                    this.onChanged();
                } else {
                    this.messagesBuilder_.addAllMessages(values);
                }

                return this;
            }

            /**
             * Points the list back at the empty singleton instead of clearing it in place, because
             * messages_ may be shared with a built Pair.
             */
            public ConversationChangedEvent.Pair.Builder clearMessages() {
                if(this.messagesBuilder_ == null) {
                    this.messages_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    this.onChanged();
                } else {
                    this.messagesBuilder_.clear();
                }

                return this;
            }

            /**
             * Copies the list first when it is shared, so a Pair that was already built keeps its
             * messages.
             */
            public ConversationChangedEvent.Pair.Builder removeMessages(int index) {
                if(this.messagesBuilder_ == null) {
                    this.ensureMessagesIsMutable();
                    this.messages_.remove(index);
                    this.onChanged();
                } else {
                    this.messagesBuilder_.remove(index);
                }

                return this;
            }

            /**
             * Switches to messagesBuilder_ mode; edits through the returned builder appear in the
             * next build.
             */
            public Message.Builder getMessagesBuilder(int index) {
                return (Message.Builder)this.getMessagesFieldBuilder().getBuilder(index);
            }

            public MessageOrBuilder getMessagesOrBuilder(int index) {
                return this.messagesBuilder_ == null?this.messages_.get(index):(MessageOrBuilder)this.messagesBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends MessageOrBuilder> getMessagesOrBuilderList() {
                return this.messagesBuilder_ != null?this.messagesBuilder_.getMessageOrBuilderList():Collections.unmodifiableList(this.messages_);
            }

            /**
             * Appends a default Message and returns its builder for in-place editing.
             */
            public Message.Builder addMessagesBuilder() {
                return (Message.Builder)this.getMessagesFieldBuilder().addBuilder(Message.getDefaultInstance());
            }

            public Message.Builder addMessagesBuilder(int index) {
                return (Message.Builder)this.getMessagesFieldBuilder().addBuilder(index, Message.getDefaultInstance());
            }

            public List<Message.Builder> getMessagesBuilderList() {
                return this.getMessagesFieldBuilder().getBuilderList();
            }

            /**
             * Creates the nested builder from messages_ on first use, passing whether the list is
             * owned, and then sets messages_ to null. After that, only messagesBuilder_ holds the
             * messages.
             */
            private RepeatedFieldBuilderV3<Message, Message.Builder, MessageOrBuilder> getMessagesFieldBuilder() {
                if(this.messagesBuilder_ == null) {
                    this.messagesBuilder_ = new RepeatedFieldBuilderV3<>(this.messages_, (this.bitField0_ & 1) == 1, this.getParentForChildren(), this.isClean());
                    this.messages_ = null;
                }

                return this.messagesBuilder_;
            }

            public final ConversationChangedEvent.Pair.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (ConversationChangedEvent.Pair.Builder)super.setUnknownFields(unknownFields);
            }

            public final ConversationChangedEvent.Pair.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (ConversationChangedEvent.Pair.Builder)super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
