/*
 * Defines a protocol buffer message that carries a repeated list of Pair entries, where each Pair
 * holds a repeated list of number strings and a single conversation-id string, together with the
 * parsing, sizing, writing and builder logic for both types. Parsing goes through the static
 * PARSER into a private stream constructor that reads tags in a loop, appends field-1 entries,
 * keeps unrecognised fields in an UnknownFieldSet and freezes its lists in a finally block. Each
 * Builder holds its lists copy-on-write, with bit 0 of bitField0_ recording whether the builder
 * owns its current list, and buildPartial hands the frozen list to a new message. Serialized size
 * and hash code are cached on first use, which depends on a message never changing after
 * construction. Descriptors and reflection accessor tables come from SmsProtos.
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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable message whose only declared field is the repeated Pair list; list_ is assigned once,
 * by a constructor or by Builder.buildPartial, and is only read afterwards.
 */
public final class NumbersToConversationMapResponse
extends GeneratedMessageV3
implements NumbersToConversationMapResponseOrBuilder {
    /**
     * Field number of the repeated list on the wire; with length-delimited wire type 2 its tag is
     * (1 << 3) | 2 = 10, the value the parsing loop tests.
     */
    public static final int LIST_FIELD_NUMBER = 1;
    /**
     * Shared empty message built in the static block; toBuilder and Builder.mergeFrom compare
     * against it by identity to skip work when nothing needs copying.
     */
    private static final NumbersToConversationMapResponse DEFAULT_INSTANCE;
    private static final long serialVersionUID = 0L;
    private static final Parser<NumbersToConversationMapResponse> PARSER;
    /**
     * Tri-state cache for isInitialized: -1 means not yet checked, 1 means initialized, 0 means
     * not initialized; with no required fields only 1 is ever stored.
     */
    private byte memoizedIsInitialized;
    /**
     * Holds Collections.emptyList by default, an unmodifiable wrapper after parsing, or whatever
     * list buildPartial assigned; no method here writes to it after construction.
     */
    private List<Pair> list_;

    static {
        // The parser delegates straight to the stream constructor, which performs no
        // initialization check, so this path is the partial one; the public parseFrom helpers of
        // AbstractParser add the check on top.
        PARSER = new AbstractParser<NumbersToConversationMapResponse>(){

            @Override
            public NumbersToConversationMapResponse parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new NumbersToConversationMapResponse(codedInputStream, extensionRegistryLite);
            }
        };
        DEFAULT_INSTANCE = new NumbersToConversationMapResponse();
    }

    /**
     * Default state is an empty list; both the stream constructor (through this()) and
     * DEFAULT_INSTANCE start from here.
     */
    private NumbersToConversationMapResponse() {
        this.memoizedIsInitialized = -1;
        this.list_ = Collections.emptyList();
    }

    /**
     * Leaves list_ unset, since the only caller, Builder.buildPartial, assigns it right after this
     * constructor returns.
     */
    private NumbersToConversationMapResponse(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    private NumbersToConversationMapResponse(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any bytes are consumed, so the stream position is
        // untouched on this failure.
        if (extensionRegistryLite == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
        boolean done = false;
        // Records whether list_ has been replaced by a fresh ArrayList; the emptyList set by
        // this() cannot be appended to, and the finally block freezes only a list this constructor
        // created.
        boolean listMutable = false;
        try {
            while (!done) {
                // readTag returns 0 at the end of the input or of the current length limit, which
                // is the normal loop exit.
                int n = codedInputStream.readTag();
                if (n == 0) {
                    done = true;
                    continue;
                }
                // Any tag other than 10 goes to parseUnknownField, which stores the field in the
                // unknown-field builder; a false return, as for an end-group tag, stops the loop
                // without error.
                if (n != 10) {
                    if (this.parseUnknownField(codedInputStream, builder, extensionRegistryLite, n)) continue;
                    done = true;
                    continue;
                }
                // The ArrayList is created lazily on the first list entry, so a message with no
                // entries keeps the shared empty list.
                if (!listMutable) {
                    this.list_ = new ArrayList<Pair>();
                    listMutable = true;
                }
                // Each occurrence of field 1 appends one Pair in wire order; readMessage limits
                // the nested parse to the entry's length prefix, so a bad entry cannot read past
                // its own bytes.
                this.list_.add(codedInputStream.readMessage(Pair.parser(), extensionRegistryLite));
            }
        }
        catch (InvalidProtocolBufferException invalidProtocolBufferException) {
            // Attaching the partially parsed message lets Builder.mergeFrom recover whatever
            // entries were read before the failure.
            throw invalidProtocolBufferException.setUnfinishedMessage(this);
        }
        catch (IOException iOException) {
            // Plain IO failures are wrapped so callers of the parser see a single exception type
            // that still carries the unfinished message.
            throw new InvalidProtocolBufferException(iOException).setUnfinishedMessage(this);
        }
        finally {
            // Runs on success and on failure alike, so even the unfinished message handed out with
            // an exception has a frozen list and built unknown fields.
            if (listMutable) {
                this.list_ = Collections.unmodifiableList(this.list_);
            }
            this.unknownFields = builder.build();
            this.makeExtensionsImmutable();
        }
    }

    public static NumbersToConversationMapResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return SmsProtos.internal_static_sms_NumbersToConversationMapResponse_descriptor;
    }

    /**
     * Starts from the empty default instance, whose toBuilder returns a fresh Builder without a
     * merge step.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the given message into a new builder through mergeFrom, so the builder starts with
     * its entries and unknown fields.
     */
    public static Builder newBuilder(NumbersToConversationMapResponse numbersToConversationMapResponse) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(numbersToConversationMapResponse);
    }

    /**
     * Reads a varint length prefix first and then parses exactly that many bytes, so several
     * messages can be read one after another from the same stream.
     */
    public static NumbersToConversationMapResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
        return NumbersToConversationMapResponse.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static NumbersToConversationMapResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return NumbersToConversationMapResponse.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static NumbersToConversationMapResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static NumbersToConversationMapResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static NumbersToConversationMapResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static NumbersToConversationMapResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    /**
     * The parseWithIOException helpers rethrow an underlying IOException as is instead of wrapping
     * it in InvalidProtocolBufferException.
     */
    public static NumbersToConversationMapResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
        return NumbersToConversationMapResponse.parseWithIOException(PARSER, codedInputStream);
    }

    public static NumbersToConversationMapResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return NumbersToConversationMapResponse.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    public static NumbersToConversationMapResponse parseFrom(InputStream inputStream) throws IOException {
        return NumbersToConversationMapResponse.parseWithIOException(PARSER, inputStream);
    }

    public static NumbersToConversationMapResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return NumbersToConversationMapResponse.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static NumbersToConversationMapResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes);
    }

    public static NumbersToConversationMapResponse parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes, extensionRegistryLite);
    }

    public static Parser<NumbersToConversationMapResponse> parser() {
        return PARSER;
    }

    /**
     * Two messages of this type are equal when their Pair lists match element by element in order
     * and their unknown fields match; any other object is handed to the base class comparison.
     */
    @Override
    public boolean equals(final Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof NumbersToConversationMapResponse)) {
            // Falls back to the base equality, which compares through descriptors and field values
            // rather than the fields of this class.
            return super.equals(object);
        }
        NumbersToConversationMapResponse other = (NumbersToConversationMapResponse)object;
        if (!this.getListList().equals(other.getListList())) {
            return false;
        }
        // Unknown fields count toward equality, so two messages with the same entries but
        // different unrecognised fields parsed from the wire are not equal.
        return this.unknownFields.equals(other.unknownFields);
    }

    @Override
    public NumbersToConversationMapResponse getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Reads straight from list_; an index outside 0 to getListCount() - 1 throws
     * IndexOutOfBoundsException from the list.
     */
    @Override
    public Pair getList(int n) {
        return this.list_.get(n);
    }

    @Override
    public int getListCount() {
        return this.list_.size();
    }

    /**
     * Returns list_ itself without copying; every path that assigns it in the shown code leaves it
     * unmodifiable or shared empty.
     */
    @Override
    public List<Pair> getListList() {
        return this.list_;
    }

    /**
     * Pair implements PairOrBuilder, so the stored immutable entry is returned as the read-only
     * view.
     */
    @Override
    public PairOrBuilder getListOrBuilder(int n) {
        return this.list_.get(n);
    }

    @Override
    public List<? extends PairOrBuilder> getListOrBuilderList() {
        return this.list_;
    }

    @Override
    public Parser<NumbersToConversationMapResponse> getParserForType() {
        return PARSER;
    }

    /**
     * Computes the encoded length once and caches it in memoizedSize, where -1 means not yet
     * computed; the result must match exactly what writeTo emits.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < this.list_.size(); ++i) {
            // computeMessageSize counts the tag, the varint length prefix and the entry body; an
            // entry whose body is 5 bytes costs 1 + 1 + 5 = 7 bytes.
            size += CodedOutputStream.computeMessageSize(1, this.list_.get(i));
        }
        // Unknown fields are added last because writeTo also emits them after the known fields.
        this.memoizedSize = size + this.unknownFields.getSerializedSize();
        return this.memoizedSize;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Caches the hash in memoizedHashCode, treating 0 as not computed; a hash that really works
     * out to 0 is simply recomputed on each call.
     */
    @Override
    public int hashCode() {
        int n = this.memoizedHashCode;
        if (n != 0) {
            return n;
        }
        // The seed mixes in the descriptor hash, so messages of different types with equal
        // contents still tend to hash differently.
        n = 779 + getDescriptor().hashCode();
        // An empty list contributes nothing, which matches equals, since two empty lists compare
        // equal.
        if (this.getListCount() > 0) {
            // Field number 1 is mixed in with 37 and the list hash with 53, so the position of a
            // field in the hash depends on its number as well as its value.
            n = 37 * n + 1;
            n = 53 * n + this.getListList().hashCode();
        }
        n = 29 * n + this.unknownFields.hashCode();
        this.memoizedHashCode = n;
        return n;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Lazily binds the reflection accessors to this class and its Builder on first use; the
        // base class uses the table for reflective get, set and merge.
        return SmsProtos.internal_static_sms_NumbersToConversationMapResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(NumbersToConversationMapResponse.class, Builder.class);
    }

    /**
     * With no required fields anywhere in this message or Pair, the check has nothing to test and
     * always ends by storing and returning true.
     */
    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        return new Builder(builderParent);
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
        return new NumbersToConversationMapResponse();
    }

    @Override
    public Builder newBuilderForType() {
        return NumbersToConversationMapResponse.newBuilder();
    }

    @Override
    public Builder toBuilder() {
        // The default instance holds nothing, so a fresh builder is equivalent and skips the
        // merge.
        if (this == DEFAULT_INSTANCE) {
            return new Builder();
        }
        return new Builder().mergeFrom(this);
    }

    /**
     * Writes each entry as field 1 in list order and then any unknown fields, so re-serialising a
     * parsed message puts unrecognised fields after the known ones.
     */
    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        for (int i = 0; i < this.list_.size(); ++i) {
            codedOutputStream.writeMessage(1, this.list_.get(i));
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    /**
     * Holds the list in one of two modes: a plain list_ guarded by bit 0 of bitField0_, or a
     * RepeatedFieldBuilderV3 once nested builders are requested; after the switch list_ is null
     * and every accessor branches on listBuilder_.
     */
    public static final class Builder
    extends GeneratedMessageV3.Builder<Builder>
    implements NumbersToConversationMapResponseOrBuilder {
        /**
         * Bit 0 set means list_ is an ArrayList this builder created and may write to; clear means
         * list_ may be shared with a built message or be Collections.emptyList and must be copied
         * before any write.
         */
        private int bitField0_;
        private RepeatedFieldBuilderV3<Pair, Pair.Builder, PairOrBuilder> listBuilder_;
        /**
         * Starts as the shared empty list with bit 0 clear, so the first write triggers a copy.
         */
        private List<Pair> list_ = Collections.emptyList();

        private Builder() {
            this.maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent builderParent) {
            super(builderParent);
            this.maybeForceBuilderInitialization();
        }

        /**
         * Copy-on-write step: after mergeFrom adopts another message's list, bit 0 is clear, so
         * the first addList copies it into a new ArrayList and sets the bit, and later adds write
         * in place without copying again.
         */
        private void ensureListIsMutable() {
            if ((this.bitField0_ & 1) == 0) {
                this.list_ = new ArrayList<Pair>(this.list_);
                this.bitField0_ |= 1;
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SmsProtos.internal_static_sms_NumbersToConversationMapResponse_descriptor;
        }

        /**
         * One-way switch into nested-builder mode: list_ and its ownership bit pass to the field
         * builder, and list_ is nulled so no plain-mode branch can read a stale list; isClean
         * tells the field builder whether the parent still needs change notices.
         */
        private RepeatedFieldBuilderV3<Pair, Pair.Builder, PairOrBuilder> getListFieldBuilder() {
            if (this.listBuilder_ == null) {
                boolean listIsMutable = (this.bitField0_ & 1) != 0;
                this.listBuilder_ = new RepeatedFieldBuilderV3<Pair, Pair.Builder, PairOrBuilder>(this.list_, listIsMutable, this.getParentForChildren(), this.isClean());
                this.list_ = null;
            }
            return this.listBuilder_;
        }

        /**
         * When the library-wide alwaysUseFieldBuilders flag is set, the builder enters
         * nested-builder mode at construction instead of waiting for a builder accessor.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                this.getListFieldBuilder();
            }
        }

        /**
         * In plain mode the items are appended to the owned copy and listeners are notified; in
         * builder mode the field builder appends and notifies on its own.
         */
        public Builder addAllList(Iterable<? extends Pair> iterable) {
            RepeatedFieldBuilderV3<Pair, Pair.Builder, PairOrBuilder> repeatedFieldBuilderV3 = this.listBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                this.ensureListIsMutable();
                AbstractMessageLite.Builder.addAll(iterable, this.list_);
                this.onChanged();
                return this;
            }
            repeatedFieldBuilderV3.addAllMessages(iterable);
            return this;
        }

        /**
         * The index must lie between 0 and the current count inclusive; elements at and after it
         * shift up by one.
         */
        public Builder addList(int n, Pair pair) {
            RepeatedFieldBuilderV3<Pair, Pair.Builder, PairOrBuilder> repeatedFieldBuilderV3 = this.listBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                // Null is rejected here before the copy is made, so a failed call leaves list_ and
                // bit 0 unchanged.
                if (pair == null) {
                    throw new NullPointerException();
                }
                this.ensureListIsMutable();
                this.list_.add(n, pair);
                this.onChanged();
                return this;
            }
            repeatedFieldBuilderV3.addMessage(n, pair);
            return this;
        }

        /**
         * The nested builder is built at call time, so later edits to that builder do not reach
         * this list.
         */
        public Builder addList(int n, Pair.Builder builder) {
            RepeatedFieldBuilderV3<Pair, Pair.Builder, PairOrBuilder> repeatedFieldBuilderV3 = this.listBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                this.ensureListIsMutable();
                this.list_.add(n, builder.build());
                this.onChanged();
                return this;
            }
            repeatedFieldBuilderV3.addMessage(n, builder.build());
            return this;
        }

        /**
         * Appends at the end; the plain branch checks for null before ensureListIsMutable so a
         * rejected call copies nothing.
         */
        public Builder addList(Pair pair) {
            RepeatedFieldBuilderV3<Pair, Pair.Builder, PairOrBuilder> repeatedFieldBuilderV3 = this.listBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                if (pair == null) {
                    throw new NullPointerException();
                }
                this.ensureListIsMutable();
                this.list_.add(pair);
                this.onChanged();
                return this;
            }
            repeatedFieldBuilderV3.addMessage(pair);
            return this;
        }

        public Builder addList(Pair.Builder builder) {
            RepeatedFieldBuilderV3<Pair, Pair.Builder, PairOrBuilder> repeatedFieldBuilderV3 = this.listBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                this.ensureListIsMutable();
                this.list_.add(builder.build());
                this.onChanged();
                return this;
            }
            repeatedFieldBuilderV3.addMessage(builder.build());
            return this;
        }

        /**
         * Forces nested-builder mode and appends an empty Pair whose builder stays linked to this
         * one, so edits made through the returned builder appear in the next build.
         */
        public Pair.Builder addListBuilder() {
            return this.getListFieldBuilder().addBuilder(Pair.getDefaultInstance());
        }

        /**
         * Same as the no-argument form but inserts at index n, shifting later entries up.
         */
        public Pair.Builder addListBuilder(int n) {
            return this.getListFieldBuilder().addBuilder(n, Pair.getDefaultInstance());
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
            return (Builder)super.addRepeatedField(fieldDescriptor, object);
        }

        /**
         * Because isInitialized of the built message returns true, build returns the buildPartial
         * result directly.
         */
        @Override
        public NumbersToConversationMapResponse build() {
            NumbersToConversationMapResponse numbersToConversationMapResponse = this.buildPartial();
            if (numbersToConversationMapResponse.isInitialized()) {
                return numbersToConversationMapResponse;
            }
            throw Builder.newUninitializedMessageException(numbersToConversationMapResponse);
        }

        /**
         * Freezes the owned list and clears bit 0 so the builder and the new message share one
         * read-only list; any later builder write copies first, leaving the built message
         * unchanged.
         */
        @Override
        public NumbersToConversationMapResponse buildPartial() {
            NumbersToConversationMapResponse numbersToConversationMapResponse = new NumbersToConversationMapResponse(this);
            int n = this.bitField0_;
            RepeatedFieldBuilderV3<Pair, Pair.Builder, PairOrBuilder> repeatedFieldBuilderV3 = this.listBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                if ((n & 1) != 0) {
                    this.list_ = Collections.unmodifiableList(this.list_);
                    // AND with -2, whose binary form ends in ...1110, clears only bit 0 and keeps
                    // any other bits.
                    this.bitField0_ &= -2;
                }
                numbersToConversationMapResponse.list_ = this.list_;
            } else {
                // In nested-builder mode the field builder produces the immutable list, building
                // any linked nested builders into Pair messages.
                numbersToConversationMapResponse.list_ = repeatedFieldBuilderV3.build();
            }
            // onBuilt marks the builder as clean in the base class after its state has been handed
            // to a message.
            this.onBuilt();
            return numbersToConversationMapResponse;
        }

        /**
         * super.clear resets the unknown fields; the list goes back to the shared empty list with
         * bit 0 cleared, or the field builder empties itself.
         */
        @Override
        public Builder clear() {
            super.clear();
            RepeatedFieldBuilderV3<Pair, Pair.Builder, PairOrBuilder> repeatedFieldBuilderV3 = this.listBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                this.list_ = Collections.emptyList();
                this.bitField0_ &= -2;
                return this;
            }
            repeatedFieldBuilderV3.clear();
            return this;
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
            return (Builder)super.clearField(fieldDescriptor);
        }

        /**
         * Same reset as clear but limited to the list, and it notifies listeners of the change in
         * plain mode.
         */
        public Builder clearList() {
            RepeatedFieldBuilderV3<Pair, Pair.Builder, PairOrBuilder> repeatedFieldBuilderV3 = this.listBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                this.list_ = Collections.emptyList();
                this.bitField0_ &= -2;
                this.onChanged();
                return this;
            }
            repeatedFieldBuilderV3.clear();
            return this;
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
            return (Builder)super.clearOneof(oneofDescriptor);
        }

        @Override
        public Builder clone() {
            return (Builder)super.clone();
        }

        @Override
        public NumbersToConversationMapResponse getDefaultInstanceForType() {
            return NumbersToConversationMapResponse.getDefaultInstance();
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return SmsProtos.internal_static_sms_NumbersToConversationMapResponse_descriptor;
        }

        /**
         * Plain mode reads list_; builder mode asks the field builder, which builds the entry at
         * that index if only a nested builder exists for it.
         */
        @Override
        public Pair getList(int n) {
            RepeatedFieldBuilderV3<Pair, Pair.Builder, PairOrBuilder> repeatedFieldBuilderV3 = this.listBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return this.list_.get(n);
            }
            return repeatedFieldBuilderV3.getMessage(n);
        }

        /**
         * Forces nested-builder mode and returns the live builder for an existing entry; the index
         * must be below getListCount().
         */
        public Pair.Builder getListBuilder(int n) {
            return this.getListFieldBuilder().getBuilder(n);
        }

        public List<Pair.Builder> getListBuilderList() {
            return this.getListFieldBuilder().getBuilderList();
        }

        /**
         * Works in both modes, so callers need not know whether list_ or listBuilder_ holds the
         * entries.
         */
        @Override
        public int getListCount() {
            RepeatedFieldBuilderV3<Pair, Pair.Builder, PairOrBuilder> repeatedFieldBuilderV3 = this.listBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return this.list_.size();
            }
            return repeatedFieldBuilderV3.getCount();
        }

        /**
         * Plain mode wraps list_ in an unmodifiable view on each call instead of handing out the
         * owned ArrayList.
         */
        @Override
        public List<Pair> getListList() {
            RepeatedFieldBuilderV3<Pair, Pair.Builder, PairOrBuilder> repeatedFieldBuilderV3 = this.listBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return Collections.unmodifiableList(this.list_);
            }
            return repeatedFieldBuilderV3.getMessageList();
        }

        @Override
        public PairOrBuilder getListOrBuilder(int n) {
            RepeatedFieldBuilderV3<Pair, Pair.Builder, PairOrBuilder> repeatedFieldBuilderV3 = this.listBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return this.list_.get(n);
            }
            return repeatedFieldBuilderV3.getMessageOrBuilder(n);
        }

        /**
         * Builder mode can return nested builders as PairOrBuilder, so items in this list may be
         * Pair.Builder objects rather than built Pair messages.
         */
        @Override
        public List<? extends PairOrBuilder> getListOrBuilderList() {
            RepeatedFieldBuilderV3<Pair, Pair.Builder, PairOrBuilder> repeatedFieldBuilderV3 = this.listBuilder_;
            if (repeatedFieldBuilderV3 != null) {
                return repeatedFieldBuilderV3.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(this.list_);
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SmsProtos.internal_static_sms_NumbersToConversationMapResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(NumbersToConversationMapResponse.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole message from the stream and then merges it in; on a parse failure the
         * finally block still merges the partial message taken from the exception, so fields read
         * before the error are kept.
         */
        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            NumbersToConversationMapResponse parsedMessage = null;
            try {
                parsedMessage = NumbersToConversationMapResponse.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
            }
            catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                parsedMessage = (NumbersToConversationMapResponse)invalidProtocolBufferException.getUnfinishedMessage();
                // unwrapIOException rethrows the original IOException if the parse error wrapped
                // one, otherwise the parse exception itself.
                throw invalidProtocolBufferException.unwrapIOException();
            }
            finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Takes the typed fast path for the same message type; other Message types go through the
         * base class reflective merge by field descriptors.
         */
        @Override
        public Builder mergeFrom(Message message) {
            if (message instanceof NumbersToConversationMapResponse) {
                return this.mergeFrom((NumbersToConversationMapResponse)message);
            }
            super.mergeFrom(message);
            return this;
        }

        /**
         * Appends the other message's entries after the current ones and merges its unknown
         * fields; a builder holding [A] merged with [B, C] ends up with [A, B, C].
         */
        public Builder mergeFrom(NumbersToConversationMapResponse numbersToConversationMapResponse) {
            // Merging the default instance changes nothing, so the identity check skips all work,
            // including the change notice.
            if (numbersToConversationMapResponse == NumbersToConversationMapResponse.getDefaultInstance()) {
                return this;
            }
            if (this.listBuilder_ == null) {
                if (!numbersToConversationMapResponse.list_.isEmpty()) {
                    if (this.list_.isEmpty()) {
                        // An empty builder adopts the other message's list without copying and
                        // clears bit 0, so the next write copies it rather than altering the other
                        // message.
                        this.list_ = numbersToConversationMapResponse.list_;
                        this.bitField0_ &= -2;
                    } else {
                        this.ensureListIsMutable();
                        this.list_.addAll(numbersToConversationMapResponse.list_);
                    }
                    this.onChanged();
                }
            } else if (!numbersToConversationMapResponse.list_.isEmpty()) {
                if (this.listBuilder_.isEmpty()) {
                    // An empty field builder is detached from this parent before being dropped,
                    // and the other message's list is then adopted as in plain mode.
                    this.listBuilder_.dispose();
                    this.listBuilder_ = null;
                    this.list_ = numbersToConversationMapResponse.list_;
                    this.bitField0_ &= -2;
                    // Re-enters nested-builder mode only if the global flag forces it; otherwise
                    // the builder stays in plain mode over the adopted list.
                    this.listBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? this.getListFieldBuilder() : null;
                } else {
                    // A non-empty field builder appends the entries, and they stay after any
                    // entries already present.
                    this.listBuilder_.addAllMessages(numbersToConversationMapResponse.list_);
                }
            }
            this.mergeUnknownFields(numbersToConversationMapResponse.unknownFields);
            this.onChanged();
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            return (Builder)super.mergeUnknownFields(unknownFieldSet);
        }

        /**
         * Removes the entry at n and shifts later ones down by one; n must be below
         * getListCount().
         */
        public Builder removeList(int n) {
            RepeatedFieldBuilderV3<Pair, Pair.Builder, PairOrBuilder> repeatedFieldBuilderV3 = this.listBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                this.ensureListIsMutable();
                this.list_.remove(n);
                this.onChanged();
                return this;
            }
            repeatedFieldBuilderV3.remove(n);
            return this;
        }

        /**
         * Replaces an existing entry only; n must be below getListCount(), and null is rejected
         * before any copy is made in plain mode.
         */
        public Builder setList(int n, Pair pair) {
            RepeatedFieldBuilderV3<Pair, Pair.Builder, PairOrBuilder> repeatedFieldBuilderV3 = this.listBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                if (pair == null) {
                    throw new NullPointerException();
                }
                this.ensureListIsMutable();
                this.list_.set(n, pair);
                this.onChanged();
                return this;
            }
            repeatedFieldBuilderV3.setMessage(n, pair);
            return this;
        }

        /**
         * The nested builder is built at call time, so the stored entry is a snapshot of it.
         */
        public Builder setList(int n, Pair.Builder builder) {
            RepeatedFieldBuilderV3<Pair, Pair.Builder, PairOrBuilder> repeatedFieldBuilderV3 = this.listBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                this.ensureListIsMutable();
                this.list_.set(n, builder.build());
                this.onChanged();
                return this;
            }
            repeatedFieldBuilderV3.setMessage(n, builder.build());
            return this;
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
            return (Builder)super.setField(fieldDescriptor, object);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int n, Object object) {
            return (Builder)super.setRepeatedField(fieldDescriptor, n, object);
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            return (Builder)super.setUnknownFields(unknownFieldSet);
        }
    }

    /**
     * Immutable entry holding repeated number strings as field 1 and a conversation id string as
     * field 2; string fields keep either a String or a ByteString and convert on demand.
     */
    public static final class Pair
    extends GeneratedMessageV3
    implements PairOrBuilder {
        /**
         * With wire type 2 the conversation id tag is (2 << 3) | 2 = 18, and the numbers tag is (1
         * << 3) | 2 = 10, the values the parsing loop matches.
         */
        public static final int CONVERSATIONID_FIELD_NUMBER = 2;
        private static final Pair DEFAULT_INSTANCE;
        public static final int NUMBERS_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        private static final Parser<Pair> PARSER;
        /**
         * Holds a String or a ByteString; the getters replace it with the converted form they
         * produce, which is why it is volatile on an otherwise immutable object.
         */
        private volatile Object conversationId_;
        private byte memoizedIsInitialized;
        /**
         * LazyStringList stores each element as String or ByteString and converts on access, so
         * parsed numbers are not decoded until read.
         */
        private LazyStringList numbers_;

        static {
            PARSER = new AbstractParser<Pair>(){

                @Override
                public Pair parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                    return new Pair(codedInputStream, extensionRegistryLite);
                }
            };
            DEFAULT_INSTANCE = new Pair();
        }

        /**
         * Defaults are the shared empty string list and the empty string, the proto3 defaults that
         * are not written to the wire.
         */
        private Pair() {
            this.memoizedIsInitialized = -1;
            this.numbers_ = LazyStringArrayList.EMPTY;
            this.conversationId_ = "";
        }

        private Pair(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        /**
         * Same loop shape as the outer parser, with two known tags instead of one; the registry
         * null check happens before any read.
         */
        private Pair(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
            boolean done = false;
            boolean numbersMutable = false;
            try {
                while (!done) {
                    int n = codedInputStream.readTag();
                    if (n == 0) {
                        done = true;
                        continue;
                    }
                    if (n == 10) {
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on invalid
                        // UTF-8, so a bad number aborts the parse instead of being stored.
                        String number = codedInputStream.readStringRequireUtf8();
                        // The list is created on the first number only, so an entry without
                        // numbers keeps the shared empty list.
                        if (!numbersMutable) {
                            this.numbers_ = new LazyStringArrayList();
                            numbersMutable = true;
                        }
                        this.numbers_.add(number);
                        continue;
                    }
                    if (n == 18) {
                        // A repeated occurrence of field 2 overwrites the earlier value, so the
                        // last conversation id on the wire wins.
                        this.conversationId_ = codedInputStream.readStringRequireUtf8();
                        continue;
                    }
                    // Unknown tags are kept for re-serialisation; a false return, as for an
                    // end-group tag, ends the loop.
                    if (this.parseUnknownField(codedInputStream, builder, extensionRegistryLite, n)) continue;
                    done = true;
                }
            }
            catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                throw invalidProtocolBufferException.setUnfinishedMessage(this);
            }
            catch (IOException iOException) {
                throw new InvalidProtocolBufferException(iOException).setUnfinishedMessage(this);
            }
            finally {
                if (numbersMutable) {
                    // Replaces the mutable list with a read-only view so the message cannot be
                    // changed through getNumbersList.
                    this.numbers_ = this.numbers_.getUnmodifiableView();
                }
                this.unknownFields = builder.build();
                this.makeExtensionsImmutable();
            }
        }

        public static Pair getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SmsProtos.internal_static_sms_NumbersToConversationMapResponse_Pair_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Pair pair) {
            // Copies the given entry into a fresh builder through mergeFrom.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(pair);
        }

        public static Pair parseDelimitedFrom(InputStream inputStream) throws IOException {
            return Pair.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static Pair parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return Pair.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static Pair parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static Pair parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static Pair parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static Pair parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static Pair parseFrom(CodedInputStream codedInputStream) throws IOException {
            return Pair.parseWithIOException(PARSER, codedInputStream);
        }

        public static Pair parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return Pair.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static Pair parseFrom(InputStream inputStream) throws IOException {
            return Pair.parseWithIOException(PARSER, inputStream);
        }

        public static Pair parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return Pair.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static Pair parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static Pair parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static Parser<Pair> parser() {
            return PARSER;
        }

        /**
         * Two entries are equal when their numbers match in order, their conversation ids match
         * and their unknown fields match; ["1", "2"] and ["2", "1"] are not equal.
         */
        @Override
        public boolean equals(final Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof Pair)) {
                return super.equals(object);
            }
            Pair other = (Pair)object;
            if (!this.getNumbersList().equals(other.getNumbersList())) return false;
            if (!this.getConversationId().equals(other.getConversationId())) return false;
            if (!this.unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public Pair getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * A ByteString value is decoded once and cached as a String, so later calls return it
         * without decoding again.
         */
        @Override
        public String getConversationId() {
            Object object = this.conversationId_;
            if (object instanceof String) {
                return (String)object;
            }
            String string = ((ByteString)object).toStringUtf8();
            this.conversationId_ = string;
            return string;
        }

        /**
         * The reverse of getConversationId: a String is encoded to UTF-8 and cached as a
         * ByteString; calling the two getters in turn swaps the cached form each time.
         */
        @Override
        public ByteString getConversationIdBytes() {
            Object object = this.conversationId_;
            if (object instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String)object);
                this.conversationId_ = byteString;
                return byteString;
            }
            return (ByteString)object;
        }

        /**
         * LazyStringArrayList decodes a stored ByteString element to String on this read.
         */
        @Override
        public String getNumbers(int n) {
            return this.numbers_.get(n);
        }

        @Override
        public ByteString getNumbersBytes(int n) {
            // Returns the element in encoded form, converting a stored String to UTF-8 bytes if
            // needed.
            return this.numbers_.getByteString(n);
        }

        @Override
        public int getNumbersCount() {
            return this.numbers_.size();
        }

        /**
         * Returns numbers_ itself, which after parsing is a read-only view and otherwise the list
         * set by buildPartial.
         */
        @Override
        public ProtocolStringList getNumbersList() {
            return this.numbers_;
        }

        @Override
        public Parser<Pair> getParserForType() {
            return PARSER;
        }

        /**
         * Caches the encoded length in memoizedSize, with -1 meaning not yet computed; the sum
         * must match writeTo byte for byte.
         */
        @Override
        public int getSerializedSize() {
            int size;
            int dataSize = this.memoizedSize;
            if (dataSize != -1) {
                return dataSize;
            }
            dataSize = 0;
            for (int i = 0; i < this.numbers_.size(); ++i) {
                // getRaw passes the stored String or ByteString so no decoding is needed; each
                // number adds its length varint plus its UTF-8 bytes, and "123" and "4567" add (1
                // + 3) + (1 + 4) = 9.
                dataSize += Pair.computeStringSizeNoTag(this.numbers_.getRaw(i));
            }
            // one tag byte per number
            dataSize = size = dataSize + this.getNumbersList().size();
            // An empty conversation id is left out, matching writeTo; "ab" adds 1 tag byte, 1
            // length byte and 2 data bytes, so numbers "123" and "4567" with id "ab" total 9 + 2 +
            // 4 = 15 before unknown fields.
            if (!this.getConversationIdBytes().isEmpty()) {
                dataSize = size + Pair.computeStringSize(2, this.conversationId_);
            }
            size = this.unknownFields.getSerializedSize();
            this.memoizedSize = size = dataSize + size;
            return size;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Caches the hash with 0 meaning not computed; the numbers are mixed in only when present,
         * while the conversation id is always mixed in, even when empty.
         */
        @Override
        public int hashCode() {
            int n = this.memoizedHashCode;
            if (n != 0) {
                return n;
            }
            n = 779 + getDescriptor().hashCode();
            if (this.getNumbersCount() > 0) {
                n = 37 * n + 1;
                n = 53 * n + this.getNumbersList().hashCode();
            }
            n = 37 * n + 2;
            n = 53 * n + this.getConversationId().hashCode();
            n = 29 * n + this.unknownFields.hashCode();
            this.memoizedHashCode = n;
            return n;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SmsProtos.internal_static_sms_NumbersToConversationMapResponse_Pair_fieldAccessorTable.ensureFieldAccessorsInitialized(Pair.class, Builder.class);
        }

        /**
         * Pair has no required fields, so the check only caches and returns true.
         */
        @Override
        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new Pair();
        }

        @Override
        public Builder newBuilderForType() {
            return Pair.newBuilder();
        }

        @Override
        public Builder toBuilder() {
            // The empty default instance needs no merge, so a fresh builder is returned.
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        /**
         * Writes numbers as field 1 in list order, the conversation id as field 2 only when its
         * UTF-8 bytes are non-empty, then unknown fields; this must stay in step with
         * getSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            int n = 0;
            while (n < this.numbers_.size()) {
                Pair.writeString(codedOutputStream, 1, this.numbers_.getRaw(n));
                ++n;
            }
            // getConversationIdBytes also caches the encoded form, so the writeString call below
            // can use the bytes without encoding again.
            if (!this.getConversationIdBytes().isEmpty()) {
                Pair.writeString(codedOutputStream, 2, this.conversationId_);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        /**
         * Builds Pair entries; numbers_ is copy-on-write guarded by bit 0 of bitField0_, like the
         * outer builder, and conversationId_ holds a String or ByteString.
         */
        public static final class Builder
        extends GeneratedMessageV3.Builder<Builder>
        implements PairOrBuilder {
            private int bitField0_;
            /**
             * Either form is accepted; buildPartial passes whichever form is held straight to the
             * message.
             */
            private Object conversationId_;
            private LazyStringList numbers_;

            private Builder() {
                this.numbers_ = LazyStringArrayList.EMPTY;
                this.conversationId_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.numbers_ = LazyStringArrayList.EMPTY;
                this.conversationId_ = "";
                this.maybeForceBuilderInitialization();
            }

            /**
             * Copies the current list into a new LazyStringArrayList the first time a write needs
             * it, then sets bit 0 so later writes go in place.
             */
            private void ensureNumbersIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.numbers_ = new LazyStringArrayList(this.numbers_);
                    this.bitField0_ |= 1;
                }
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return SmsProtos.internal_static_sms_NumbersToConversationMapResponse_Pair_descriptor;
            }

            /**
             * Pair has no message-typed fields, so the global builder flag has nothing to force
             * here.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    // no message fields to initialize
                }
            }

            /**
             * Copies first if the list is shared, then appends every string from the iterable in
             * order.
             */
            public Builder addAllNumbers(Iterable<String> iterable) {
                this.ensureNumbersIsMutable();
                AbstractMessageLite.Builder.addAll(iterable, this.numbers_);
                this.onChanged();
                return this;
            }

            /**
             * Null is rejected before the copy, so a failed call leaves the list untouched.
             */
            public Builder addNumbers(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.ensureNumbersIsMutable();
                this.numbers_.add(value);
                this.onChanged();
                return this;
            }

            /**
             * checkByteStringIsUtf8 throws IllegalArgumentException on invalid UTF-8; a valid
             * value is stored as bytes and decoded only when read as a String.
             */
            public Builder addNumbersBytes(ByteString byteString) {
                if (byteString == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.ensureNumbersIsMutable();
                this.numbers_.add(byteString);
                this.onChanged();
                return this;
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
                return (Builder)super.addRepeatedField(fieldDescriptor, object);
            }

            @Override
            public Pair build() {
                // Pair.isInitialized returns true, so build returns the buildPartial result
                // directly.
                Pair pair = this.buildPartial();
                if (pair.isInitialized()) {
                    return pair;
                }
                throw Builder.newUninitializedMessageException(pair);
            }

            /**
             * Freezes the owned list and clears bit 0 so builder and message share one read-only
             * list; the next builder write copies it, leaving the built Pair unchanged.
             */
            @Override
            public Pair buildPartial() {
                Pair pair = new Pair(this);
                if ((this.bitField0_ & 1) != 0) {
                    this.numbers_ = this.numbers_.getUnmodifiableView();
                    this.bitField0_ &= -2;
                }
                pair.numbers_ = this.numbers_;
                pair.conversationId_ = this.conversationId_;
                this.onBuilt();
                return pair;
            }

            /**
             * super.clear resets unknown fields; numbers return to the shared empty list with bit
             * 0 cleared, and the id to the empty string.
             */
            @Override
            public Builder clear() {
                super.clear();
                this.numbers_ = LazyStringArrayList.EMPTY;
                this.bitField0_ &= -2;
                this.conversationId_ = "";
                return this;
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder)super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder)super.clearOneof(oneofDescriptor);
            }

            /**
             * Resets to the default instance's value, the empty string, which writeTo then leaves
             * off the wire.
             */
            public Builder clearConversationId() {
                this.conversationId_ = Pair.getDefaultInstance().getConversationId();
                this.onChanged();
                return this;
            }

            /**
             * Drops the list by pointing back to the shared empty list instead of clearing it,
             * since that list may be shared with a built message.
             */
            public Builder clearNumbers() {
                this.numbers_ = LazyStringArrayList.EMPTY;
                this.bitField0_ &= -2;
                this.onChanged();
                return this;
            }

            @Override
            public Builder clone() {
                return (Builder)super.clone();
            }

            @Override
            public Pair getDefaultInstanceForType() {
                return Pair.getDefaultInstance();
            }

            /**
             * Decodes a ByteString once and caches the String, as the message getter does.
             */
            @Override
            public String getConversationId() {
                Object object = this.conversationId_;
                if (!(object instanceof String)) {
                    String string = ((ByteString)object).toStringUtf8();
                    this.conversationId_ = string;
                    return string;
                }
                return (String)object;
            }

            @Override
            public ByteString getConversationIdBytes() {
                Object object = this.conversationId_;
                if (object instanceof String) {
                    ByteString byteString = ByteString.copyFromUtf8((String)object);
                    this.conversationId_ = byteString;
                    return byteString;
                }
                return (ByteString)object;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return SmsProtos.internal_static_sms_NumbersToConversationMapResponse_Pair_descriptor;
            }

            @Override
            public String getNumbers(int n) {
                return this.numbers_.get(n);
            }

            @Override
            public ByteString getNumbersBytes(int n) {
                return this.numbers_.getByteString(n);
            }

            @Override
            public int getNumbersCount() {
                return this.numbers_.size();
            }

            /**
             * Returns a read-only view, so callers cannot bypass ensureNumbersIsMutable and write
             * into a list shared with a built message.
             */
            @Override
            public ProtocolStringList getNumbersList() {
                return this.numbers_.getUnmodifiableView();
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return SmsProtos.internal_static_sms_NumbersToConversationMapResponse_Pair_fieldAccessorTable.ensureFieldAccessorsInitialized(Pair.class, Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a whole Pair and merges it; on a parse failure the partial Pair from the
             * exception is still merged before the error propagates.
             */
            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                Pair parsedPair = null;
                try {
                    parsedPair = Pair.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    parsedPair = (Pair)invalidProtocolBufferException.getUnfinishedMessage();
                    throw invalidProtocolBufferException.unwrapIOException();
                }
                finally {
                    if (parsedPair != null) {
                        this.mergeFrom(parsedPair);
                    }
                }
                return this;
            }

            /**
             * The same-type fast path avoids the base class reflective merge by field descriptors.
             */
            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof Pair) {
                    return this.mergeFrom((Pair)message);
                }
                super.mergeFrom(message);
                return this;
            }

            /**
             * Appends the other entry's numbers and replaces the id only when the other's is
             * non-empty: a builder with "x" merged with id "" keeps "x", and merged with "y" gets
             * "y".
             */
            public Builder mergeFrom(Pair pair) {
                if (pair == Pair.getDefaultInstance()) {
                    return this;
                }
                if (!pair.numbers_.isEmpty()) {
                    if (this.numbers_.isEmpty()) {
                        // An empty builder adopts the other list without copying and clears bit 0,
                        // so a later write copies it instead of changing the other Pair.
                        this.numbers_ = pair.numbers_;
                        this.bitField0_ &= -2;
                    } else {
                        this.ensureNumbersIsMutable();
                        this.numbers_.addAll(pair.numbers_);
                    }
                    this.onChanged();
                }
                if (!pair.getConversationId().isEmpty()) {
                    // Copies the raw field, so the stored form, String or ByteString, carries over
                    // without conversion.
                    this.conversationId_ = pair.conversationId_;
                    this.onChanged();
                }
                this.mergeUnknownFields(pair.unknownFields);
                this.onChanged();
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder)super.mergeUnknownFields(unknownFieldSet);
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
                return (Builder)super.setField(fieldDescriptor, object);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int n, Object object) {
                return (Builder)super.setRepeatedField(fieldDescriptor, n, object);
            }

            /**
             * Null is rejected; any string, including the empty one, is stored, and an empty id is
             * left off the wire.
             */
            public Builder setConversationId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.conversationId_ = value;
                this.onChanged();
                return this;
            }

            /**
             * Invalid UTF-8 throws IllegalArgumentException before the field changes, so a failed
             * call leaves the old id in place.
             */
            public Builder setConversationIdBytes(ByteString byteString) {
                if (byteString == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.conversationId_ = byteString;
                this.onChanged();
                return this;
            }

            /**
             * Replaces an existing number only; n must be below getNumbersCount(), and null is
             * rejected before any copy.
             */
            public Builder setNumbers(int n, String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.ensureNumbersIsMutable();
                this.numbers_.set(n, value);
                this.onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder)super.setUnknownFields(unknownFieldSet);
            }
        }

    }

    /**
     * Read-only methods shared by Pair and Pair.Builder, so code can read an entry without knowing
     * whether it is built; Pair satisfies getNumbersList with a ProtocolStringList, which is a
     * List of String.
     */
    public static interface PairOrBuilder
    extends MessageOrBuilder {
        public String getConversationId();

        public ByteString getConversationIdBytes();

        public String getNumbers(int index);

        public ByteString getNumbersBytes(int index);

        public int getNumbersCount();

        public List<String> getNumbersList();
    }

}
