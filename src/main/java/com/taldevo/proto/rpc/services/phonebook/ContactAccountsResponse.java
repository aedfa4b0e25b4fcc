/*
 * Holds a protobuf message with one repeated field of AccountActions entries under field number 2,
 * and converts it to and from the protobuf wire format. Finished instances come either from the
 * private stream constructor, reached through PARSER and the parseFrom methods, or from
 * Builder.buildPartial, and the message is not changed after it is handed out. The nested Builder
 * stores entries in one of two modes: a plain list copied on first write, or a
 * RepeatedFieldBuilderV3 once nested builders are asked for. Every Builder accessor checks which
 * mode is active before touching storage. Serialized size and hash code are cached in the instance
 * after the first computation, which relies on that immutability.
 */
package com.taldevo.proto.rpc.services.phonebook;

import com.google.protobuf.AbstractMessage;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code com.taldevo.proto.rpc.services.phonebook.ContactAccountsResponse}
 */
public final class ContactAccountsResponse extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:com.taldevo.proto.rpc.services.phonebook.ContactAccountsResponse)
        ContactAccountsResponseOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use ContactAccountsResponse.newBuilder() to construct.
    private ContactAccountsResponse(GeneratedMessageV3.Builder<?> builder) {
        // Reached only from Builder.buildPartial, which assigns accountAndActions_ right after
        // this call; the base constructor takes the unknown fields from the builder.
        super(builder);
    }

    private ContactAccountsResponse() {
        // Starting from an empty list means getters never see null, and the default instance
        // reports a count of 0.
        accountAndActions_ = java.util.Collections.emptyList();
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // Gives the base class a fresh empty instance to fill, built the same way as the default
        // instance.
        return new ContactAccountsResponse();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    // Parses the message from the wire; field 2 (tag 18) holds the repeated accountAndActions.
    private ContactAccountsResponse(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Runs the no-arg constructor first, so a stream with no field 2 leaves the shared empty
        // list in place.
        this();
        // A null registry is rejected before any bytes are read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFieldsBuilder =
                UnknownFieldSet.newBuilder();
        // Bit 0x1 records whether accountAndActions_ has been swapped for a private ArrayList, so
        // the shared immutable empty list is never written to.
        int mutable_bitField0_ = 0;
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of the input, which the case 0 branch turns into
                // loop exit.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // The tag packs field number and wire type as (2 << 3) | 2, that is 2*8+2 =
                    // 18, meaning field 2, length-delimited; each occurrence appends one entry, so
                    // entries keep wire order.
                    case 18: {
                        if ((mutable_bitField0_ & 0x00000001) == 0) {
                            // The first entry replaces the empty list with a mutable one; later
                            // entries skip this because the bit is set.
                            accountAndActions_ = new ArrayList<AccountActions>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        // readMessage reads the length prefix, then parses exactly that many bytes
                        // as one AccountActions using the same registry.
                        accountAndActions_.add(
                                input.readMessage(AccountActions.parser(), extensionRegistry));
                        break;
                    }
                    default: {
                        // Any other tag, including field 2 with an unexpected wire type, is kept
                        // in the unknown field set so writeTo emits it again; a false return ends
                        // the loop.
                        if (!parseUnknownField(
                                input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so a caller such as Builder.mergeFrom can keep
            // what was read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O errors are wrapped in the same exception type so callers handle a single
            // kind of failure.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // The finally block runs on success and on failure, so even an unfinished message
            // carries an unmodifiable list and built unknown fields.
            if ((mutable_bitField0_ & 0x00000001) != 0) {
                accountAndActions_ = Collections.unmodifiableList(accountAndActions_);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return PhonebookProtos.internal_static_phonebook_ContactAccountsResponse_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return PhonebookProtos.internal_static_phonebook_ContactAccountsResponse_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ContactAccountsResponse.class, Builder.class);
    }

    /**
     * Field number used both when writing entries and as a mixing constant in hashCode.
     */
    public static final int ACCOUNTANDACTIONS_FIELD_NUMBER = 2;
    /**
     * Assigned once during construction or buildPartial and never null afterwards.
     */
    private List<AccountActions> accountAndActions_;

    /**
     * <pre>
     *list of accounts and their actions(e.g contact details,
     * </pre>
     * <code>repeated .phonebook.AccountActions accountAndActions = 2;</code>
     *
     * @return list of accounts and their actions(e.g contact details,
     */
    @Override
    public List<AccountActions> getAccountAndActionsList() {
        // Returns the stored list without copying; on parsed instances it is the unmodifiable
        // wrapper set in the finally block.
        return accountAndActions_;
    }

    /**
     * <pre>
     *list of accounts and their actions(e.g contact details,
     * </pre>
     * <code>repeated .phonebook.AccountActions accountAndActions = 2;</code>
     *
     * @return list of accounts and their actions(e.g contact details,
     */
    @Override
    public List<? extends AccountActionsOrBuilder>
    getAccountAndActionsOrBuilderList() {
        // Same list object as getAccountAndActionsList, viewed through the read-only interface
        // type.
        return accountAndActions_;
    }

    /**
     * <pre>
     *list of accounts and their actions(e.g contact details,
     * </pre>
     * <code>repeated .phonebook.AccountActions accountAndActions = 2;</code>
     *
     * @return the number of accounts and their actions
     */
    @Override
    public int getAccountAndActionsCount() {
        return accountAndActions_.size();
    }

    /**
     * <pre>
     *list of accounts and their actions(e.g contact details,
     * </pre>
     * <code>repeated .phonebook.AccountActions accountAndActions = 2;</code>
     *
     * @return the account and its actions at the given index
     */
    @Override
    public AccountActions getAccountAndActions(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to count minus 1, since it
        // indexes the list directly.
        return accountAndActions_.get(index);
    }

    /**
     * <pre>
     *list of accounts and their actions(e.g contact details,
     * </pre>
     * <code>repeated .phonebook.AccountActions accountAndActions = 2;</code>
     *
     * @return the account and its actions at the given index
     */
    @Override
    public AccountActionsOrBuilder getAccountAndActionsOrBuilder(
            int index) {
        return accountAndActions_.get(index);
    }

    /**
     * Tri-state cache: -1 not yet checked, 0 known false, 1 known true.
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

        // The message declares no required fields, so the check always passes and the result is
        // cached as 1.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Each entry is written as its own field-2 record in list order, and unknown fields follow
        // all known ones.
        for (int i = 0; i < accountAndActions_.size(); i++) {
            output.writeMessage(2, accountAndActions_.get(i));
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until first computed; caching is sound because the message does not
        // change once built.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        for (int i = 0; i < accountAndActions_.size(); i++) {
            // computeMessageSize counts the tag, the length varint and the nested body; an entry
            // whose body is 5 bytes costs 1 + 1 + 5 = 7 bytes.
            size += CodedOutputStream.computeMessageSize(2, accountAndActions_.get(i));
        }
        // Unknown fields are counted too, matching what writeTo emits, so the size equals the
        // bytes actually written.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ContactAccountsResponse)) {
            // Objects of other types are handed to the base class comparison rather than rejected
            // here.
            return super.equals(obj);
        }
        ContactAccountsResponse other = (ContactAccountsResponse) obj;

        // List equality is order-sensitive, so the same entries in a different order make two
        // messages unequal.
        if (!getAccountAndActionsList()
                .equals(other.getAccountAndActionsList())) {
            return false;
        }
        // Two messages with equal entries but different unknown fields are not equal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 0 marks "not computed"; a hash that really comes out as 0 is simply recomputed on each
        // call with the same result.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // An empty list adds nothing, so an empty message's hash depends only on the descriptor
        // and unknown fields.
        if (getAccountAndActionsCount() > 0) {
            hash = (37 * hash) + ACCOUNTANDACTIONS_FIELD_NUMBER;
            hash = (53 * hash) + getAccountAndActionsList().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload delegates to PARSER; the stream-based ones go through
     * parseWithIOException so I/O failures surface as IOException.
     */
    public static ContactAccountsResponse parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ContactAccountsResponse parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ContactAccountsResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ContactAccountsResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ContactAccountsResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ContactAccountsResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ContactAccountsResponse parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static ContactAccountsResponse parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix before the message body, which lets several messages share one
     * stream.
     */
    public static ContactAccountsResponse parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    @SuppressWarnings("unused")
    public static ContactAccountsResponse parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ContactAccountsResponse parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static ContactAccountsResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Starting from the default instance makes toBuilder return an empty Builder without
        // merging anything.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ContactAccountsResponse prototype) {
        // The prototype's entries and unknown fields are merged into a fresh, empty builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it skips mergeFrom.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // A builder created with a parent reports its changes to that parent, which lets it live
        // nested inside another builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code com.taldevo.proto.rpc.services.phonebook.ContactAccountsResponse}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:com.taldevo.proto.rpc.services.phonebook.ContactAccountsResponse)
            ContactAccountsResponseOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return PhonebookProtos.internal_static_phonebook_ContactAccountsResponse_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return PhonebookProtos.internal_static_phonebook_ContactAccountsResponse_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ContactAccountsResponse.class, Builder.class);
        }

        // Construct using com.taldevo.proto.rpc.services.phonebook.ContactAccountsResponse.newBuilder()
        private Builder() {
            // maybeForceBuilderInitialization decides whether this builder starts in list mode or
            // field-builder mode.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
                // When the runtime flag is set, the field builder is created eagerly, so every
                // access goes through it from the start.
                getAccountAndActionsFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            super.clear();
            // Resets whichever storage mode is active; list mode returns to the shared empty list
            // and drops the ownership bit.
            if (accountAndActionsBuilder_ == null) {
                accountAndActions_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                accountAndActionsBuilder_.clear();
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return PhonebookProtos.internal_static_phonebook_ContactAccountsResponse_descriptor;
        }

        @Override
        public ContactAccountsResponse getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        @Override
        public ContactAccountsResponse build() {
            ContactAccountsResponse result = buildPartial();
            // Since isInitialized on the message always returns true, this exception is never
            // thrown for this type.
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ContactAccountsResponse buildPartial() {
            ContactAccountsResponse result = new ContactAccountsResponse(this);
            int from_bitField0_ = bitField0_;
            if (accountAndActionsBuilder_ == null) {
                // Wrapping the owned list and clearing the bit means later builder edits copy
                // first instead of changing the list now held by the result.
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    accountAndActions_ = java.util.Collections.unmodifiableList(accountAndActions_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                // Without the bit, the list is either the shared empty list or a list adopted from
                // another message, so it is passed on as is.
                result.accountAndActions_ = accountAndActions_;
            } else {
                // In field-builder mode the field builder assembles the list of built entries for
                // the result.
                result.accountAndActions_ = accountAndActionsBuilder_.build();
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
            // The same type takes the field-by-field path below; any other Message is merged by
            // the base class through descriptors.
            if (other instanceof ContactAccountsResponse) {
                return mergeFrom((ContactAccountsResponse) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(ContactAccountsResponse other) {
            // Merging the default instance adds nothing, so it returns at once without signalling
            // a change.
            if (other == getDefaultInstance()) { return this; }
            if (accountAndActionsBuilder_ == null) {
                if (!other.accountAndActions_.isEmpty()) {
                    // An empty builder adopts the other message's list instead of copying it and
                    // clears the bit, so a later write copies first; merging 3 entries then adding
                    // a 4th copies the 3 into a new ArrayList before appending.
                    if (accountAndActions_.isEmpty()) {
                        accountAndActions_ = other.accountAndActions_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        // Otherwise the other message's entries are appended after the existing
                        // ones in a list this builder owns.
                        ensureAccountAndActionsIsMutable();
                        accountAndActions_.addAll(other.accountAndActions_);
                    }
                    onChanged();
                }
            } else {
                if (!other.accountAndActions_.isEmpty()) {
                    // An empty field builder is discarded so the other list can be adopted without
                    // copying; it is recreated only if the runtime flag demands it.
                    if (accountAndActionsBuilder_.isEmpty()) {
                        accountAndActionsBuilder_.dispose();
                        accountAndActionsBuilder_ = null;
                        accountAndActions_ = other.accountAndActions_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        accountAndActionsBuilder_ =
                                GeneratedMessageV3.alwaysUseFieldBuilders ?
                                        getAccountAndActionsFieldBuilder() : null;
                    } else {
                        // A non-empty field builder appends the other message's entries after its
                        // current ones.
                        accountAndActionsBuilder_.addAllMessages(other.accountAndActions_);
                    }
                }
            }
            // Unknown fields from the other message are merged as well, then listeners are told of
            // the change.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            ContactAccountsResponse parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On failure the partial message is recovered; the finally block merges it before
                // the exception propagates, so fields read before the error stay in this builder.
                parsedMessage = (ContactAccountsResponse) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Bit 0x1 means accountAndActions_ is a mutable ArrayList owned by this builder and may be
         * changed in place.
         */
        private int bitField0_;

        /**
         * Starts as the shared empty list and is only replaced when the first write goes through
         * ensureAccountAndActionsIsMutable.
         */
        private List<AccountActions> accountAndActions_ =
                java.util.Collections.emptyList();

        private void ensureAccountAndActionsIsMutable() {
            // Copies at most once per ownership period; an empty list becomes a new ArrayList of
            // size 0, and further adds go straight into it.
            if ((bitField0_ & 0x00000001) == 0) {
                accountAndActions_ = new ArrayList<AccountActions>(accountAndActions_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Null while in list mode; once created it holds the entries and accountAndActions_ is set
         * to null.
         */
        private RepeatedFieldBuilderV3<
                AccountActions, AccountActions.Builder, AccountActionsOrBuilder> accountAndActionsBuilder_;

        /**
         * <pre>
         *list of accounts and their actions(e.g contact details,
         * </pre>
         * <code>repeated .phonebook.AccountActions accountAndActions = 2;</code>
         *
         * @return list of accounts and their actions(e.g contact details,
         */
        @Override
        public List<AccountActions> getAccountAndActionsList() {
            if (accountAndActionsBuilder_ == null) {
                // The read-only wrapper stops callers from changing the list without going through
                // the ownership check and change notification.
                return java.util.Collections.unmodifiableList(accountAndActions_);
            } else {
                return accountAndActionsBuilder_.getMessageList();
            }
        }

        /**
         * <pre>
         *list of accounts and their actions(e.g contact details,
         * </pre>
         * <code>repeated .phonebook.AccountActions accountAndActions = 2;</code>
         *
         * @return the number of accounts and their actions
         */
        @Override
        public int getAccountAndActionsCount() {
            if (accountAndActionsBuilder_ == null) {
                return accountAndActions_.size();
            } else {
                return accountAndActionsBuilder_.getCount();
            }
        }

        /**
         * <pre>
         *list of accounts and their actions(e.g contact details,
         * </pre>
         * <code>repeated .phonebook.AccountActions accountAndActions = 2;</code>
         *
         * @return the account and its actions at the given index
         */
        @Override
        public AccountActions getAccountAndActions(int index) {
            if (accountAndActionsBuilder_ == null) {
                return accountAndActions_.get(index);
            } else {
                return accountAndActionsBuilder_.getMessage(index);
            }
        }

        /**
         * <pre>
         *list of accounts and their actions(e.g contact details,
         * </pre>
         * <code>repeated .phonebook.AccountActions accountAndActions = 2;</code>
         */
        public Builder setAccountAndActions(
                int index, AccountActions value) {
            if (accountAndActionsBuilder_ == null) {
                // Null is rejected here in list mode; in field-builder mode the check is left to
                // RepeatedFieldBuilderV3.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAccountAndActionsIsMutable();
                // The index must already exist; List.set throws IndexOutOfBoundsException
                // otherwise.
                accountAndActions_.set(index, value);
                onChanged();
            } else {
                accountAndActionsBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <pre>
         *list of accounts and their actions(e.g contact details,
         * </pre>
         * <code>repeated .phonebook.AccountActions accountAndActions = 2;</code>
         */
        public Builder setAccountAndActions(
                int index, AccountActions.Builder builderForValue) {
            if (accountAndActionsBuilder_ == null) {
                ensureAccountAndActionsIsMutable();
                // The passed builder is built at once, so later edits to builderForValue do not
                // reach this list.
                accountAndActions_.set(index, builderForValue.build());
                onChanged();
            } else {
                accountAndActionsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         *list of accounts and their actions(e.g contact details,
         * </pre>
         * <code>repeated .phonebook.AccountActions accountAndActions = 2;</code>
         */
        public Builder addAccountAndActions(AccountActions value) {
            if (accountAndActionsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAccountAndActionsIsMutable();
                accountAndActions_.add(value);
                onChanged();
            } else {
                accountAndActionsBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <pre>
         *list of accounts and their actions(e.g contact details,
         * </pre>
         * <code>repeated .phonebook.AccountActions accountAndActions = 2;</code>
         */
        public Builder addAccountAndActions(
                int index, AccountActions value) {
            if (accountAndActionsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAccountAndActionsIsMutable();
                // Inserting shifts later entries up by one; an index equal to the current count
                // appends.
                accountAndActions_.add(index, value);
                onChanged();
            } else {
                accountAndActionsBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <pre>
         *list of accounts and their actions(e.g contact details,
         * </pre>
         * <code>repeated .phonebook.AccountActions accountAndActions = 2;</code>
         */
        public Builder addAccountAndActions(
                AccountActions.Builder builderForValue) {
            if (accountAndActionsBuilder_ == null) {
                ensureAccountAndActionsIsMutable();
                accountAndActions_.add(builderForValue.build());
                onChanged();
            } else {
                accountAndActionsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         *list of accounts and their actions(e.g contact details,
         * </pre>
         * <code>repeated .phonebook.AccountActions accountAndActions = 2;</code>
         */
        public Builder addAccountAndActions(
                int index, AccountActions.Builder builderForValue) {
            if (accountAndActionsBuilder_ == null) {
                ensureAccountAndActionsIsMutable();
                accountAndActions_.add(index, builderForValue.build());
                onChanged();
            } else {
                accountAndActionsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         *list of accounts and their actions(e.g contact details,
         * </pre>
         * <code>repeated .phonebook.AccountActions accountAndActions = 2;</code>
         */
        public Builder addAllAccountAndActions(
                Iterable<? extends AccountActions> values) {
            if (accountAndActionsBuilder_ == null) {
                ensureAccountAndActionsIsMutable();
                // Copies every element of values into the owned list; it runs after
                // ensureAccountAndActionsIsMutable so the shared list is never written.
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, accountAndActions_);
                onChanged();
            } else {
                accountAndActionsBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <pre>
         *list of accounts and their actions(e.g contact details,
         * </pre>
         * <code>repeated .phonebook.AccountActions accountAndActions = 2;</code>
         */
        public Builder clearAccountAndActions() {
            if (accountAndActionsBuilder_ == null) {
                // Returns to the shared empty list rather than clearing in place, since the
                // current list may be shared with a built message.
                accountAndActions_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                accountAndActionsBuilder_.clear();
            }
            return this;
        }

        /**
         * <pre>
         *list of accounts and their actions(e.g contact details,
         * </pre>
         * <code>repeated .phonebook.AccountActions accountAndActions = 2;</code>
         */
        public Builder removeAccountAndActions(int index) {
            if (accountAndActionsBuilder_ == null) {
                ensureAccountAndActionsIsMutable();
                // Removing shifts later entries down by one, so indexes held by callers move.
                accountAndActions_.remove(index);
                onChanged();
            } else {
                accountAndActionsBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <pre>
         *list of accounts and their actions(e.g contact details,
         * </pre>
         * <code>repeated .phonebook.AccountActions accountAndActions = 2;</code>
         */
        public AccountActions.Builder getAccountAndActionsBuilder(int index) {
            // Asking for an element builder switches this builder into field-builder mode for
            // good.
            return getAccountAndActionsFieldBuilder().getBuilder(index);
        }

        /**
         * <pre>
         *list of accounts and their actions(e.g contact details,
         * </pre>
         * <code>repeated .phonebook.AccountActions accountAndActions = 2;</code>
         */
        @Override
        public AccountActionsOrBuilder getAccountAndActionsOrBuilder(
                int index) {
            if (accountAndActionsBuilder_ == null) {
                return accountAndActions_.get(index);
            } else {
                return accountAndActionsBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <pre>
         *list of accounts and their actions(e.g contact details,
         * </pre>
         * <code>repeated .phonebook.AccountActions accountAndActions = 2;</code>
         */
        @Override
        public List<? extends AccountActionsOrBuilder>
        getAccountAndActionsOrBuilderList() {
            if (accountAndActionsBuilder_ != null) {
                return accountAndActionsBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(accountAndActions_);
            }
        }

        /**
         * <pre>
         *list of accounts and their actions(e.g contact details,
         * </pre>
         * <code>repeated .phonebook.AccountActions accountAndActions = 2;</code>
         */
        public AccountActions.Builder addAccountAndActionsBuilder() {
            // Appends a default AccountActions and returns its builder, whose edits appear in this
            // builder's list.
            return getAccountAndActionsFieldBuilder().addBuilder(
                    AccountActions.getDefaultInstance());
        }

        /**
         * <pre>
         *list of accounts and their actions(e.g contact details,
         * </pre>
         * <code>repeated .phonebook.AccountActions accountAndActions = 2;</code>
         */
        public AccountActions.Builder addAccountAndActionsBuilder(
                int index) {
            return getAccountAndActionsFieldBuilder().addBuilder(
                    index, AccountActions.getDefaultInstance());
        }

        /**
         * <pre>
         *list of accounts and their actions(e.g contact details,
         * </pre>
         * <code>repeated .phonebook.AccountActions accountAndActions = 2;</code>
         */
        public List<AccountActions.Builder>
        getAccountAndActionsBuilderList() {
            // Returns builders for every entry, which also forces field-builder mode.
            return getAccountAndActionsFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<
                AccountActions, AccountActions.Builder, AccountActionsOrBuilder>
        getAccountAndActionsFieldBuilder() {
            if (accountAndActionsBuilder_ == null) {
                // The field builder takes the current list together with the ownership flag, so it
                // knows whether it may change that list in place or must copy it first.
                accountAndActionsBuilder_ = new RepeatedFieldBuilderV3<
                        AccountActions, AccountActions.Builder, AccountActionsOrBuilder>(
                        accountAndActions_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                // Clearing the plain list leaves the field builder as the single holder of
                // entries, which every accessor checks first.
                accountAndActions_ = null;
            }
            return accountAndActionsBuilder_;
        }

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

    // @@protoc_insertion_point(class_scope:com.taldevo.proto.rpc.services.phonebook.ContactAccountsResponse)
    private static final ContactAccountsResponse DEFAULT_INSTANCE;

    static {
        // The shared empty message, compared by identity in mergeFrom and toBuilder to skip
        // needless work.
        DEFAULT_INSTANCE = new ContactAccountsResponse();
    }

    public static ContactAccountsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<ContactAccountsResponse>
            PARSER = new AbstractParser<ContactAccountsResponse>() {
        @Override
        public ContactAccountsResponse parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Every parse path ends here, in the stream constructor that reads the tags.
            return new ContactAccountsResponse(input, extensionRegistry);
        }
    };

    public static Parser<ContactAccountsResponse> parser() {
        return PARSER;
    }

    @Override
    public Parser<ContactAccountsResponse> getParserForType() {
        return PARSER;
    }

    @Override
    public ContactAccountsResponse getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
