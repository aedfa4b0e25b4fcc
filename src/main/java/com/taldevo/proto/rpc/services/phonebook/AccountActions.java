/*
 * Holds a protocol buffer message with an optional Account in field 1 and a repeated list of
 * AccountContactKind entries in field 2, along with its wire parser and a mutable Builder.
 * Incoming bytes go through the static parseFrom and parseDelimitedFrom methods, which all route
 * to PARSER and from there to the stream-reading constructor. Outgoing bytes go through writeTo,
 * whose layout getSerializedSize must match. A message does not change once built: its list is
 * wrapped unmodifiable, and its size and hash are cached in inherited memo fields. Changes are
 * made on a Builder, which holds either plain field values or lazily created nested field
 * builders, and buildPartial hands that state to a new message.
 */
package com.taldevo.proto.rpc.services.phonebook;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code com.taldevo.proto.rpc.services.phonebook.AccountActions}
 */
public final class AccountActions extends GeneratedMessageV3 implements AccountActionsOrBuilder {
    /**
     * Shared empty message with no account and an empty list; newBuilder, toBuilder and mergeFrom
     * compare against it by identity to skip work.
     */
    private static final AccountActions DEFAULT_INSTANCE = new AccountActions();

    public static final int ACCOUNT_FIELD_NUMBER = 1;

    /**
     * Every static parse method delegates here; parsePartialFrom builds the message through the
     * stream constructor and performs no initialization check itself.
     */
    private static final Parser<AccountActions> PARSER = new AbstractParser<AccountActions>() {
        @Override
        public AccountActions parsePartialFrom(CodedInputStream input,
                                               ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new AccountActions(input, extensionRegistry);
        }
    };
    public static final int ACCOUNTCONTACTKINDS_FIELD_NUMBER = 2;

    private static final long serialVersionUID = 0L;
    /**
     * Null means field 1 was never set; the getters return Account.getDefaultInstance() instead of
     * null, so hasAccount is the only way to tell an unset field from an empty one.
     */
    private Account account_;
    /**
     * Starts as the shared empty list and is replaced by an unmodifiable list once parsing or
     * buildPartial fills it.
     */
    private List<AccountContactKind> accountContactKinds_;
    /**
     * Tri-state cache for isInitialized: -1 means not yet computed, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    // Use AccountActions.newBuilder() to construct.
    private AccountActions(GeneratedMessageV3.Builder<?> builder) {
        // The base constructor takes only builder-level state such as unknown fields;
        // Builder.buildPartial assigns account_ and accountContactKinds_ right after this call.
        super(builder);
    }

    private AccountActions() {
        accountContactKinds_ = Collections.emptyList();
    }

    /**
     * Reads tag/value pairs until the end of input, filling fields in place, so a message can be
     * recovered in partial form if the stream fails midway.
     */
    private AccountActions(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // The registry is checked up front so a null fails before any bytes are consumed.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0x1 records that accountContactKinds_ has been swapped for a fresh ArrayList during
        // this parse, so the shared empty list is never appended to.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of the input, which is what ends the loop in the
                // normal case.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field number 1 with the length-delimited wire type: (1 << 3) | 2 =
                    // 10.
                    case 10: {
                        Account.Builder subBuilder = null;
                        // If field 1 occurs more than once in the input, the earlier value is kept
                        // in a builder so the later occurrence is merged into it rather than
                        // replacing it.
                        if (account_ != null) {
                            subBuilder = account_.toBuilder();
                        }
                        account_ = input.readMessage(Account.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(account_);
                            account_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 18 is field number 2 with the length-delimited wire type: (2 << 3) | 2 =
                    // 18; each occurrence appends one element in stream order.
                    case 18: {
                        // The list is allocated only on the first element, so an input with no
                        // field 2 keeps the shared empty list.
                        if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                            accountContactKinds_ = new ArrayList<AccountContactKind>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        accountContactKinds_.add(
                                input.readMessage(AccountContactKind.parser(), extensionRegistry));
                        break;
                    }
                    default: {
                        // Unrecognized tags are kept in unknownFields so they are written back out
                        // by writeTo; a false return (an end-group tag) stops the loop.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this object lets callers such as Builder.mergeFrom recover whatever fields
            // were read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are wrapped so every parse error surfaces as
            // InvalidProtocolBufferException carrying the partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so even a partial message exposes an unmodifiable
            // list and a built unknown-field set.
            if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                accountContactKinds_ = Collections.unmodifiableList(accountContactKinds_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static AccountActions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor lives in PhonebookProtos and drives reflection-based access through the
        // field accessor table.
        return PhonebookProtos.internal_static_phonebook_AccountActions_descriptor;
    }

    public static Parser<AccountActions> parser() {
        return PARSER;
    }

    /**
     * Delimited forms read a varint length prefix first, so several messages can be read one after
     * another from the same stream.
     */
    public static AccountActions parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static AccountActions parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    /**
     * The ByteBuffer, ByteString and byte[] overloads parse an in-memory buffer through PARSER and
     * report bad input as InvalidProtocolBufferException.
     */
    public static AccountActions parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AccountActions parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AccountActions parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AccountActions parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream overloads go through parseWithIOException, which lets plain I/O errors propagate as
     * IOException rather than wrapping them.
     */
    public static AccountActions parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static AccountActions parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static AccountActions parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static AccountActions parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static AccountActions parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AccountActions parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Goes through toBuilder on the default instance, which returns a fresh empty Builder
        // without merging anything.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(AccountActions prototype) {
        // Copies the prototype's set fields into a fresh builder; field 2 elements are appended
        // and a set account is merged in.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public boolean equals(final Object obj) {
        // Compares field presence, field values and unknown fields; objects that are not
        // AccountActions fall back to the inherited comparison.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AccountActions)) {
            return super.equals(obj);
        }
        AccountActions other = (AccountActions) obj;

        // Presence is checked first so an unset account and an explicitly set empty Account are
        // not treated as equal.
        if (hasAccount() != other.hasAccount()) {
            return false;
        }
        if (hasAccount()) {
            if (!getAccount().equals(other.getAccount())) {
                return false;
            }
        }
        // List equality is element by element in order, so the same kinds in a different order
        // make the messages unequal.
        if (!getAccountContactKindsList().equals(other.getAccountContactKindsList())) {
            return false;
        }
        // Unknown fields count toward equality, so two messages that differ only in unrecognized
        // data are not equal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public Account getAccount() {
        return account_ == null ? Account.getDefaultInstance() : account_;
    }

    @Override
    public AccountContactKind getAccountContactKinds(int index) {
        // An index outside 0..count-1 throws from List.get.
        return accountContactKinds_.get(index);
    }

    @Override
    public int getAccountContactKindsCount() {
        return accountContactKinds_.size();
    }

    /**
     * <code>repeated .phonebook.AccountContactKind accountContactKinds = 2;</code>
     */
    @Override
    public List<AccountContactKind> getAccountContactKindsList() {
        // Returns the internal list itself; it is unmodifiable after parsing or buildPartial, so
        // callers cannot alter the message through it.
        return accountContactKinds_;
    }

    @Override
    public AccountContactKindOrBuilder getAccountContactKindsOrBuilder(
            int index) {
        return accountContactKinds_.get(index);
    }

    /**
     * <code>repeated .phonebook.AccountContactKind accountContactKinds = 2;</code>
     */
    @Override
    public List<? extends AccountContactKindOrBuilder>
    getAccountContactKindsOrBuilderList() {
        return accountContactKinds_;
    }

    /**
     * <code>.phonebook.Account account = 1;</code>
     */
    @Override
    public AccountOrBuilder getAccountOrBuilder() {
        // The message has no nested builders, so the read-only view is simply the Account value or
        // its default.
        return getAccount();
    }

    @Override
    public AccountActions getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<AccountActions> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize holds -1 until the first computation; the size is fixed because the message
        // cannot change, so one pass is enough.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (account_ != null) {
            // Each message field costs a tag, a varint length and the body; for example, an
            // account whose own size is 5 bytes adds 1 + 1 + 5 = 7 bytes.
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(1, getAccount());
        }
        // Each list element is counted as a separate field 2 entry, matching the loop in writeTo.
        for (int i = 0; i < accountContactKinds_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(2, accountContactKinds_.get(i));
        }
        // Unknown fields are included because writeTo writes them back out.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * <code>.phonebook.Account account = 1;</code>
     */
    @Override
    public boolean hasAccount() {
        return account_ != null;
    }

    @Override
    public int hashCode() {
        // Zero marks the hash as not yet computed, so a hash that happens to come out as 0 is
        // recomputed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Mixing in the descriptor hash keeps messages of different types with the same field
        // values from colliding.
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasAccount()) {
            hash = (37 * hash) + ACCOUNT_FIELD_NUMBER;
            hash = (53 * hash) + getAccount().hashCode();
        }
        // An empty list adds nothing, so equal messages with no field 2 entries hash the same
        // regardless of how the list was produced.
        if (getAccountContactKindsCount() > 0) {
            hash = (37 * hash) + ACCOUNTCONTACTKINDS_FIELD_NUMBER;
            hash = (53 * hash) + getAccountContactKindsList().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return PhonebookProtos.internal_static_phonebook_AccountActions_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        AccountActions.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        // The stored byte short-circuits repeat calls.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // No field here needs a required-field check, so the first evaluation caches 1 and returns
        // true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // Builders made with a parent report their changes to that parent, which lets this message
        // sit inside an enclosing message's builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // Used by reflection-based creation; yields an empty message like the default instance.
        return new AccountActions();
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so a fresh Builder is returned without a
        // merge.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Writes field 1, then each field 2 element in list order, then unknown fields;
        // getSerializedSize must count exactly the same bytes.
        if (account_ != null) {
            output.writeMessage(1, getAccount());
        }
        for (int i = 0; i < accountContactKinds_.size(); i++) {
            output.writeMessage(2, accountContactKinds_.get(i));
        }
        unknownFields.writeTo(output);
    }

    /**
     * Protobuf type {@code com.taldevo.proto.rpc.services.phonebook.AccountActions}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            AccountActionsOrBuilder {
        /**
         * Bit 0x1 set means accountContactKinds_ is a private ArrayList this builder may mutate;
         * when clear, the list may be shared with a message or be the immutable empty list and
         * must be copied before writing.
         */
        private int bitField0_;

        /**
         * Used only while accountContactKindsBuilder_ is null; once the field builder exists this
         * is set to null and all list access goes through the field builder.
         */
        private List<AccountContactKind> accountContactKinds_ =
                Collections.emptyList();

        /**
         * Created lazily by getAccountFieldBuilder; once present it owns the account value and
         * account_ is null.
         */
        private SingleFieldBuilderV3<Account, Account.Builder, AccountOrBuilder> accountBuilder_;

        /**
         * Holds the account while no field builder exists; null means unset.
         */
        private Account account_;

        /**
         * Optional nested builder for field 2 that allows editing elements in place through child
         * builders.
         */
        private RepeatedFieldBuilderV3<
                AccountContactKind, AccountContactKind.Builder, AccountContactKindOrBuilder> accountContactKindsBuilder_;

        // Construct using com.taldevo.proto.rpc.services.phonebook.AccountActions.newBuilder()
        private Builder() {
            // Switches field 2 to the field builder right away when alwaysUseFieldBuilders is set.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return PhonebookProtos.internal_static_phonebook_AccountActions_descriptor;
        }

        public Builder addAccountContactKinds(AccountContactKind value) {
            // Each list mutator has two paths: with no field builder it edits the plain list after
            // copying it if shared, otherwise it forwards to the field builder.
            if (accountContactKindsBuilder_ == null) {
                // Null elements are rejected here in the plain-list path.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAccountContactKindsIsMutable();
                accountContactKinds_.add(value);
                // onChanged notifies a parent builder, if any, that this builder's content
                // changed.
                onChanged();
            } else {
                accountContactKindsBuilder_.addMessage(value);
            }
            return this;
        }

        public Builder addAccountContactKinds(int index, AccountContactKind value) {
            if (accountContactKindsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAccountContactKindsIsMutable();
                // The index must be between 0 and the current count inclusive, otherwise
                // ArrayList.add throws.
                accountContactKinds_.add(index, value);
                onChanged();
            } else {
                accountContactKindsBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addAccountContactKinds(
                AccountContactKind.Builder builderForValue) {
            if (accountContactKindsBuilder_ == null) {
                ensureAccountContactKindsIsMutable();
                // The element is the result of build() at call time, so later edits to
                // builderForValue are not reflected in this list.
                accountContactKinds_.add(builderForValue.build());
                onChanged();
            } else {
                accountContactKindsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addAccountContactKinds(
                int index, AccountContactKind.Builder builderForValue) {
            if (accountContactKindsBuilder_ == null) {
                ensureAccountContactKindsIsMutable();
                accountContactKinds_.add(index, builderForValue.build());
                onChanged();
            } else {
                accountContactKindsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addAllAccountContactKinds(
                Iterable<? extends AccountContactKind> values) {
            if (accountContactKindsBuilder_ == null) {
                ensureAccountContactKindsIsMutable();
                // The list is made mutable first so the bulk add cannot write into a shared or
                // empty list.
                AbstractMessageLite.Builder.addAll(values, accountContactKinds_);
                onChanged();
            } else {
                accountContactKindsBuilder_.addAllMessages(values);
            }
            return this;
        }

        public AccountContactKind.Builder addAccountContactKindsBuilder() {
            // Forces field 2 into field-builder mode and returns a child builder whose edits
            // appear in the list when this builder is built.
            return getAccountContactKindsFieldBuilder().addBuilder(
                    AccountContactKind.getDefaultInstance());
        }

        public AccountContactKind.Builder addAccountContactKindsBuilder(
                int index) {
            return getAccountContactKindsFieldBuilder().addBuilder(
                    index, AccountContactKind.getDefaultInstance());
        }

        /**
         * Replaces any existing account entirely; mergeAccount is the method that combines fields.
         */
        public Builder setAccount(Account bank) {
            if (accountBuilder_ == null) {
                if (bank == null) {
                    throw new NullPointerException();
                }
                account_ = bank;
                onChanged();
            } else {
                accountBuilder_.setMessage(bank);
            }
            return this;
        }

        public Builder setAccount(
                Account.Builder builderForValue) {
            if (accountBuilder_ == null) {
                // Stores the result of build() at call time, so later edits to builderForValue do
                // not reach this builder.
                account_ = builderForValue.build();
                onChanged();
            } else {
                accountBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }

        public Builder setAccountContactKinds(int index, AccountContactKind value) {
            if (accountContactKindsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAccountContactKindsIsMutable();
                // set replaces an existing element only; an index equal to or beyond the count
                // throws.
                accountContactKinds_.set(index, value);
                onChanged();
            } else {
                accountContactKindsBuilder_.setMessage(index, value);
            }
            return this;
        }

        public Builder setAccountContactKinds(
                int index, AccountContactKind.Builder builderForValue) {
            if (accountContactKindsBuilder_ == null) {
                ensureAccountContactKindsIsMutable();
                accountContactKinds_.set(index, builderForValue.build());
                onChanged();
            } else {
                accountContactKindsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        @Override
        public AccountActions build() {
            // buildPartial does the real work; isInitialized on this message returns true, so the
            // exception branch is not reached for this type.
            AccountActions result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public AccountActions buildPartial() {
            // Moves the builder's current state into a new message; with field builders active,
            // their build() supplies the values.
            AccountActions result = new AccountActions(this);
            if (accountBuilder_ == null) {
                result.account_ = account_;
            } else {
                result.account_ = accountBuilder_.build();
            }
            if (accountContactKindsBuilder_ == null) {
                // The list is wrapped and ownership handed to the message, and the bit is cleared
                // so any later edit on this builder copies first instead of changing the built
                // message.
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    accountContactKinds_ = Collections.unmodifiableList(accountContactKinds_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.accountContactKinds_ = accountContactKinds_;
            } else {
                result.accountContactKinds_ = accountContactKindsBuilder_.build();
            }
            onBuilt();
            return result;
        }

        @Override
        public Builder clear() {
            // Resets both fields to unset; an active account field builder is dropped, while an
            // active list field builder is emptied and kept.
            super.clear();
            if (accountBuilder_ == null) {
                account_ = null;
            } else {
                account_ = null;
                accountBuilder_ = null;
            }
            if (accountContactKindsBuilder_ == null) {
                accountContactKinds_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                accountContactKindsBuilder_.clear();
            }
            return this;
        }

        public Builder clearAccount() {
            if (accountBuilder_ == null) {
                // Clears the account; in the field-builder branch the builder is discarded, so a
                // later getAccountBuilder starts again from the default Account.
                account_ = null;
                onChanged();
            } else {
                account_ = null;
                accountBuilder_ = null;
            }

            return this;
        }

        public Builder clearAccountContactKinds() {
            if (accountContactKindsBuilder_ == null) {
                // The list goes back to the shared immutable empty list, and the ownership bit is
                // cleared to match.
                accountContactKinds_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                accountContactKindsBuilder_.clear();
            }
            return this;
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return (Builder) super.clearField(field);
        }

        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return (Builder) super.clearOneof(oneof);
        }

        @Override
        public Builder clone() {
            return (Builder) super.clone();
        }

        @Override
        public Account getAccount() {
            // Reads through the field builder when one exists, otherwise falls back to account_ or
            // the default Account when unset.
            if (accountBuilder_ == null) {
                return account_ == null ? Account.getDefaultInstance() : account_;
            } else {
                return accountBuilder_.getMessage();
            }
        }

        public Account.Builder getAccountBuilder() {

            // Creating the field builder moves account_ into it; from then on hasAccount reports
            // true even if nothing is edited.
            onChanged();
            return getAccountFieldBuilder().getBuilder();
        }

        @Override
        public AccountContactKind getAccountContactKinds(int index) {
            if (accountContactKindsBuilder_ == null) {
                // List reads branch on the same field-builder check used by the mutators.
                return accountContactKinds_.get(index);
            } else {
                return accountContactKindsBuilder_.getMessage(index);
            }
        }

        public AccountContactKind.Builder getAccountContactKindsBuilder(
                int index) {
            return getAccountContactKindsFieldBuilder().getBuilder(index);
        }

        public List<AccountContactKind.Builder>
        getAccountContactKindsBuilderList() {
            return getAccountContactKindsFieldBuilder().getBuilderList();
        }

        @Override
        public int getAccountContactKindsCount() {
            if (accountContactKindsBuilder_ == null) {
                return accountContactKinds_.size();
            } else {
                return accountContactKindsBuilder_.getCount();
            }
        }

        @Override
        public List<AccountContactKind> getAccountContactKindsList() {
            if (accountContactKindsBuilder_ == null) {
                // Returns a read-only view of the builder's current list rather than a snapshot,
                // so it reflects later changes made through this builder.
                return Collections.unmodifiableList(accountContactKinds_);
            } else {
                return accountContactKindsBuilder_.getMessageList();
            }
        }

        @Override
        public AccountContactKindOrBuilder getAccountContactKindsOrBuilder(
                int index) {
            if (accountContactKindsBuilder_ == null) {
                return accountContactKinds_.get(index);
            } else {
                return accountContactKindsBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public List<? extends AccountContactKindOrBuilder>
        getAccountContactKindsOrBuilderList() {
            if (accountContactKindsBuilder_ != null) {
                return accountContactKindsBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(accountContactKinds_);
            }
        }

        @Override
        public AccountOrBuilder getAccountOrBuilder() {
            if (accountBuilder_ != null) {
                return accountBuilder_.getMessageOrBuilder();
            } else {
                return account_ == null ? Account.getDefaultInstance() : account_;
            }
        }

        @Override
        public AccountActions getDefaultInstanceForType() {
            return AccountActions.getDefaultInstance();
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return PhonebookProtos.internal_static_phonebook_AccountActions_descriptor;
        }

        @Override
        public boolean hasAccount() {
            // Either a present field builder or a non-null account_ counts as set.
            return accountBuilder_ != null || account_ != null;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return PhonebookProtos.internal_static_phonebook_AccountActions_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            AccountActions.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            // No field here needs a required-field check, so a builder is never reported as
            // incomplete.
            return true;
        }

        /**
         * Merges field by field into an existing account, or adopts the argument as is when none
         * is set; for example, an existing account merged with one that sets only a single field
         * keeps its other fields.
         */
        public Builder mergeAccount(Account bank) {
            if (accountBuilder_ == null) {
                if (account_ != null) {
                    account_ =
                            Account.newBuilder(account_).mergeFrom(bank).buildPartial();
                } else {
                    account_ = bank;
                }
                onChanged();
            } else {
                accountBuilder_.mergeFrom(bank);
            }

            return this;
        }

        @Override
        public Builder mergeFrom(Message other) {
            // Only an AccountActions takes the typed fast path; other message types use the
            // reflection-based merge in the base class.
            if (other instanceof AccountActions) {
                return mergeFrom((AccountActions) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(AccountActions other) {
            // Merging the shared default instance has no effect, so it returns immediately.
            if (other == AccountActions.getDefaultInstance()) return this;
            if (other.hasAccount()) {
                mergeAccount(other.getAccount());
            }
            if (accountContactKindsBuilder_ == null) {
                // An empty incoming list leaves field 2 unchanged; otherwise the incoming elements
                // are appended after the existing ones.
                if (!other.accountContactKinds_.isEmpty()) {
                    // When this builder's list is empty, the incoming list is shared instead of
                    // copied, and the ownership bit is cleared so the first later write copies it.
                    if (accountContactKinds_.isEmpty()) {
                        accountContactKinds_ = other.accountContactKinds_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureAccountContactKindsIsMutable();
                        accountContactKinds_.addAll(other.accountContactKinds_);
                    }
                    onChanged();
                }
            } else {
                if (!other.accountContactKinds_.isEmpty()) {
                    // An empty field builder is discarded and replaced by the shared incoming
                    // list; a new field builder is created only when alwaysUseFieldBuilders
                    // demands it.
                    if (accountContactKindsBuilder_.isEmpty()) {
                        accountContactKindsBuilder_.dispose();
                        accountContactKindsBuilder_ = null;
                        accountContactKinds_ = other.accountContactKinds_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        accountContactKindsBuilder_ =
                                GeneratedMessageV3.alwaysUseFieldBuilders ?
                                        getAccountContactKindsFieldBuilder() : null;
                    } else {
                        accountContactKindsBuilder_.addAllMessages(other.accountContactKinds_);
                    }
                }
            }
            // Unknown fields from the other message are merged in as well, so they survive a later
            // writeTo.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            AccountActions parsedMessage = null;
            try {
                // Parses into a separate message first and then merges it, so fields already in
                // this builder are combined with the parsed ones rather than replaced.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse failure the partially read message is still merged in the finally
                // block before the underlying IOException is rethrown.
                parsedMessage = (AccountActions) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(
                UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        public Builder removeAccountContactKinds(int index) {
            if (accountContactKindsBuilder_ == null) {
                ensureAccountContactKindsIsMutable();
                // The index must be within 0..count-1, otherwise ArrayList.remove throws.
                accountContactKinds_.remove(index);
                onChanged();
            } else {
                accountContactKindsBuilder_.remove(index);
            }
            return this;
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return (Builder) super.setField(field, value);
        }

        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return (Builder) super.setRepeatedField(field, index, value);
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        private void ensureAccountContactKindsIsMutable() {
            // Copies the current list into a new ArrayList only when the builder does not yet own
            // it, so a list shared with a built message or the empty list is never mutated.
            if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                accountContactKinds_ = new ArrayList<AccountContactKind>(accountContactKinds_);
                bitField0_ |= 0x00000001;
            }
        }

        private RepeatedFieldBuilderV3<
                AccountContactKind, AccountContactKind.Builder, AccountContactKindOrBuilder>
        getAccountContactKindsFieldBuilder() {
            if (accountContactKindsBuilder_ == null) {
                // The ownership bit tells the field builder whether it may edit the passed list in
                // place or must copy it first.
                accountContactKindsBuilder_ = new RepeatedFieldBuilderV3<AccountContactKind, AccountContactKind.Builder, AccountContactKindOrBuilder>(
                        accountContactKinds_,
                        ((bitField0_ & 0x00000001) == 0x00000001),
                        getParentForChildren(),
                        isClean());
                // The field builder now owns the elements; nulling the plain list makes any use of
                // it outside the field-builder branches fail fast.
                accountContactKinds_ = null;
            }
            return accountContactKindsBuilder_;
        }

        private SingleFieldBuilderV3<Account, Account.Builder, AccountOrBuilder>
        getAccountFieldBuilder() {
            if (accountBuilder_ == null) {
                // Seeds the field builder with the current account, or the default Account when
                // unset, and then drops account_ so that only one holder exists.
                accountBuilder_ = new SingleFieldBuilderV3<>(
                        getAccount(),
                        getParentForChildren(),
                        isClean());
                account_ = null;
            }
            return accountBuilder_;
        }

        private void maybeForceBuilderInitialization() {
            // Only the repeated field is switched eagerly here; the account field builder is still
            // created on first use.
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                getAccountContactKindsFieldBuilder();
            }
        }
    }
}
