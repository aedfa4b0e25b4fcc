/*
 * Defines the read-only phonebook Contact message for the protobuf runtime: a name and a handle
 * string, repeated phone-number and email sub-messages, repeated website and company-name strings,
 * and an int version. Values are gathered in the nested Builder, and buildPartial hands its fields
 * to a new Contact. Wire bytes come in through PARSER, which runs the private stream constructor,
 * and go out through writeTo and getSerializedSize. The Builder keeps bit flags that record which
 * of its lists it owns and may change. A list without its flag may be shared with a built or
 * parsed message, so it is copied before any edit.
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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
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

public final class Contact extends GeneratedMessageV3 implements ContactOrBuilder {
    /**
     * The field numbers match the tags read in the stream constructor, where tag = number << 3 |
     * wire type; for example NAME is 1 << 3 | 2 = 10 and VERSION is 7 << 3 | 0 = 56.
     */
    public static final int COMPANYNAMES_FIELD_NUMBER = 6;
    public static final int EMAILS_FIELD_NUMBER = 4;
    public static final int HANDLE_FIELD_NUMBER = 2;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int NUMBERS_FIELD_NUMBER = 3;
    public static final int VERSION_FIELD_NUMBER = 7;
    public static final int WEBSITES_FIELD_NUMBER = 5;
    /**
     * Shared empty message: toBuilder compares against it by identity, and Builder.mergeFrom
     * returns at once when it is passed this instance.
     */
    private static final Contact DEFAULT_INSTANCE = new Contact();
    /**
     * Every parse entry point below goes through this parser, which decodes by running the private
     * stream constructor; because it builds partially, a failure can still carry what was decoded
     * so far.
     */
    private static final Parser<Contact> PARSER = new AbstractParser<Contact>() {
        public Contact parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new Contact(input, extensionRegistry);
        }
    };
    private static final long serialVersionUID = 0;
    private LazyStringList companyNames_;
    private List<Email> emails_;
    /**
     * Holds either a String or a UTF-8 ByteString; the getters swap in whichever form was last
     * asked for, so the field changes after construction and is volatile.
     */
    private volatile Object handle_;
    /**
     * Tri-state cache for isInitialized: -1 means not yet computed, 1 true, 0 false.
     */
    private byte memoizedIsInitialized;
    private volatile Object name_;
    private List<PhoneNumber> numbers_;
    /**
     * Zero is the proto3 default, so a zero version is neither written nor merged.
     */
    private int version_;
    private LazyStringList websites_;

    /**
     * Mutable counterpart of Contact. Each message list lives either in its plain list field or,
     * once a nested builder has been requested, in a RepeatedFieldBuilderV3; every list accessor
     * checks which of the two is active.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ContactOrBuilder {
        /**
         * Ownership flags for the builder's lists: 1 numbers, 2 emails, 4 websites, 8 company
         * names. A set bit means the list is a private mutable copy; a clear bit means it may be
         * shared and must be copied before writing.
         */
        private int bitField0_;
        private LazyStringList companyNames_;
        private List<Email> emails_;
        /**
         * Non-null only after getEmailsFieldBuilder runs; from then on emails_ is null and all
         * email calls go through this builder.
         */
        private RepeatedFieldBuilderV3<Email, Email.Builder, EmailOrBuilder> emailsBuilder_;
        private Object handle_;
        private Object name_;
        private List<PhoneNumber> numbers_;
        private RepeatedFieldBuilderV3<PhoneNumber, PhoneNumber.Builder, PhoneNumberOrBuilder> numbersBuilder_;
        private int version_;
        private LazyStringList websites_;

        public static final Descriptors.Descriptor getDescriptor() {
            return PhonebookProtos.internal_static_phonebook_Contact_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return PhonebookProtos.internal_static_phonebook_Contact_fieldAccessorTable.ensureFieldAccessorsInitialized(Contact.class, Builder.class);
        }

        /**
         * Starts from the same empty defaults as the default message, with all ownership bits
         * clear, so the first edit of any list copies it.
         */
        private Builder() {
            this.name_ = "";
            this.handle_ = "";
            this.numbers_ = Collections.emptyList();
            this.emails_ = Collections.emptyList();
            this.websites_ = LazyStringArrayList.EMPTY;
            this.companyNames_ = LazyStringArrayList.EMPTY;
            maybeForceBuilderInitialization();
        }

        /**
         * Used when this builder is nested in a parent builder; the parent is passed to super so
         * that changes here are reported to it through onChanged.
         */
        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.name_ = "";
            this.handle_ = "";
            this.numbers_ = Collections.emptyList();
            this.emails_ = Collections.emptyList();
            this.websites_ = LazyStringArrayList.EMPTY;
            this.companyNames_ = LazyStringArrayList.EMPTY;
            maybeForceBuilderInitialization();
        }

        /**
         * When the runtime flag alwaysUseFieldBuilders is set, both message lists move into their
         * nested builders at once instead of lazily.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                getNumbersFieldBuilder();
                getEmailsFieldBuilder();
            }
        }

        /**
         * Resets every field to its default; a list already held by a nested builder is emptied in
         * place so the nested builder stays attached.
         */
        public Builder clear() {
            super.clear();
            this.name_ = "";
            this.handle_ = "";
            if (this.numbersBuilder_ == null) {
                this.numbers_ = Collections.emptyList();
                // ANDing with -2 (all bits set except 1) drops the numbers ownership bit; -3, -5
                // and -9 below do the same for bits 2, 4 and 8.
                this.bitField0_ &= -2;
            } else {
                this.numbersBuilder_.clear();
            }
            if (this.emailsBuilder_ == null) {
                this.emails_ = Collections.emptyList();
                this.bitField0_ &= -3;
            } else {
                this.emailsBuilder_.clear();
            }
            this.websites_ = LazyStringArrayList.EMPTY;
            this.bitField0_ &= -5;
            this.companyNames_ = LazyStringArrayList.EMPTY;
            this.bitField0_ &= -9;
            this.version_ = 0;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return PhonebookProtos.internal_static_phonebook_Contact_descriptor;
        }

        public Contact getDefaultInstanceForType() {
            return Contact.getDefaultInstance();
        }

        /**
         * No field of Contact is required, so isInitialized is always true and the exception
         * branch is not reached for this type.
         */
        public Contact build() {
            Contact result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        /**
         * Copies the builder's state into a new message without the initialization check. Each
         * owned list is wrapped read-only and its bit cleared, so the message and the builder then
         * share the same list. A later edit on the builder copies the list first, which keeps the
         * built message unchanged.
         */
        public Contact buildPartial() {
            // The builder-taking constructor sets no fields itself, so every field must be
            // assigned below before the message is returned.
            Contact result = new Contact(this);
            result.name_ = this.name_;
            result.handle_ = this.handle_;
            if (this.numbersBuilder_ == null) {
                // Example: after addNumbers, bit 1 is set; here the ArrayList is wrapped, the bit
                // cleared, and the next addNumbers makes a fresh ArrayList instead of touching the
                // list now held by the result.
                if ((this.bitField0_ & 1) != 0) {
                    this.numbers_ = Collections.unmodifiableList(this.numbers_);
                    this.bitField0_ &= -2;
                }
                result.numbers_ = this.numbers_;
            } else {
                result.numbers_ = this.numbersBuilder_.build();
            }
            if (this.emailsBuilder_ == null) {
                if ((this.bitField0_ & 2) != 0) {
                    this.emails_ = Collections.unmodifiableList(this.emails_);
                    this.bitField0_ &= -3;
                }
                result.emails_ = this.emails_;
            } else {
                result.emails_ = this.emailsBuilder_.build();
            }
            // The string lists follow the same rule, using LazyStringList's unmodifiable view
            // instead of Collections.unmodifiableList.
            if ((this.bitField0_ & 4) != 0) {
                this.websites_ = this.websites_.getUnmodifiableView();
                this.bitField0_ &= -5;
            }
            result.websites_ = this.websites_;
            if ((this.bitField0_ & 8) != 0) {
                this.companyNames_ = this.companyNames_.getUnmodifiableView();
                this.bitField0_ &= -9;
            }
            result.companyNames_ = this.companyNames_;
            result.version_ = this.version_;
            onBuilt();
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
         * Takes the typed path for Contact instances and otherwise falls back to the
         * descriptor-based merge in the superclass.
         */
        public Builder mergeFrom(Message other) {
            if (other instanceof Contact) {
                return mergeFrom((Contact) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * Proto3 merge rules: non-empty strings and a non-zero version overwrite, and repeated
         * fields are appended after the existing entries. An empty string or zero in other cannot
         * clear a value already set here.
         */
        public Builder mergeFrom(Contact other) {
            if (other == Contact.getDefaultInstance()) {
                return this;
            }
            // The raw field is copied, so a cached ByteString or String form carries over without
            // conversion.
            if (!other.getName().isEmpty()) {
                this.name_ = other.name_;
                onChanged();
            }
            if (!other.getHandle().isEmpty()) {
                this.handle_ = other.handle_;
                onChanged();
            }
            if (this.numbersBuilder_ == null) {
                if (!other.numbers_.isEmpty()) {
                    // When this side is empty, other's read-only list is adopted as is and the
                    // ownership bit is cleared; a later add copies it. Example: empty builder
                    // merged with two numbers shares that list; adding a third then creates a new
                    // three-element ArrayList.
                    if (this.numbers_.isEmpty()) {
                        this.numbers_ = other.numbers_;
                        this.bitField0_ &= -2;
                    } else {
                        ensureNumbersIsMutable();
                        this.numbers_.addAll(other.numbers_);
                    }
                    onChanged();
                }
            } else if (!other.numbers_.isEmpty()) {
                // An empty nested builder is dropped so other's list can be adopted without
                // copying; it is recreated at once only when alwaysUseFieldBuilders demands it.
                if (this.numbersBuilder_.isEmpty()) {
                    this.numbersBuilder_.dispose();
                    this.numbersBuilder_ = null;
                    this.numbers_ = other.numbers_;
                    this.bitField0_ &= -2;
                    this.numbersBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getNumbersFieldBuilder() : null;
                } else {
                    this.numbersBuilder_.addAllMessages(other.numbers_);
                }
            }
            if (this.emailsBuilder_ == null) {
                if (!other.emails_.isEmpty()) {
                    if (this.emails_.isEmpty()) {
                        this.emails_ = other.emails_;
                        this.bitField0_ &= -3;
                    } else {
                        ensureEmailsIsMutable();
                        this.emails_.addAll(other.emails_);
                    }
                    onChanged();
                }
            } else if (!other.emails_.isEmpty()) {
                if (this.emailsBuilder_.isEmpty()) {
                    this.emailsBuilder_.dispose();
                    this.emailsBuilder_ = null;
                    this.emails_ = other.emails_;
                    this.bitField0_ &= -3;
                    this.emailsBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getEmailsFieldBuilder() : null;
                } else {
                    this.emailsBuilder_.addAllMessages(other.emails_);
                }
            }
            if (!other.websites_.isEmpty()) {
                if (this.websites_.isEmpty()) {
                    this.websites_ = other.websites_;
                    this.bitField0_ &= -5;
                } else {
                    ensureWebsitesIsMutable();
                    this.websites_.addAll(other.websites_);
                }
                onChanged();
            }
            if (!other.companyNames_.isEmpty()) {
                if (this.companyNames_.isEmpty()) {
                    this.companyNames_ = other.companyNames_;
                    this.bitField0_ &= -9;
                } else {
                    ensureCompanyNamesIsMutable();
                    this.companyNames_.addAll(other.companyNames_);
                }
                onChanged();
            }
            // Goes through setVersion, which also calls onChanged.
            if (other.getVersion() != 0) {
                setVersion(other.getVersion());
            }
            // Fields this type did not recognize when other was parsed are kept and merged, so
            // they survive a rebuild and reserialization.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole Contact from the stream and merges it into this builder, so repeated
         * fields append and set scalars overwrite.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Contact parsedMessage = null;
            try {
                parsedMessage = Contact.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The parsing constructor attaches the partly filled message to the exception.
                // Taking it here lets the finally block merge what was read before the error,
                // after which the exception is rethrown.
                parsedMessage = (Contact) e.getUnfinishedMessage();
                // If the failure came from an underlying IOException, that original exception is
                // thrown instead of the protobuf wrapper.
                throw e.unwrapIOException();
            } finally {
                // Merges whatever was read, also when parsing stopped early.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Converts a ByteString once with toStringUtf8 and caches the String, so later calls
         * return it directly.
         */
        public String getName() {
            Object ref = this.name_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.name_ = s;
            return s;
        }

        /**
         * The reverse of getName: encodes a String once with copyFromUtf8 and caches the bytes,
         * which writeTo and getSerializedSize then use.
         */
        public ByteString getNameBytes() {
            Object ref = this.name_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.name_ = b;
            return b;
        }

        /**
         * Null is rejected with NullPointerException; an empty string is accepted and means the
         * field is unset, so it is not written.
         */
        public Builder setName(String value) {
            if (value != null) {
                this.name_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * Restores the default value, the empty string.
         */
        public Builder clearName() {
            this.name_ = Contact.getDefaultInstance().getName();
            onChanged();
            return this;
        }

        /**
         * Rejects bytes that are not valid UTF-8 before storing them, so getName can decode them
         * later.
         */
        public Builder setNameBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.name_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * Same lazy String/ByteString caching as getName, applied to the handle.
         */
        public String getHandle() {
            Object ref = this.handle_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.handle_ = s;
            return s;
        }

        public ByteString getHandleBytes() {
            Object ref = this.handle_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.handle_ = b;
            return b;
        }

        public Builder setHandle(String value) {
            if (value != null) {
                this.handle_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearHandle() {
            this.handle_ = Contact.getDefaultInstance().getHandle();
            onChanged();
            return this;
        }

        public Builder setHandleBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.handle_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * Copy-on-write: a shared list is copied into a new ArrayList and bit 1 is set, so later
         * edits do not reach a message built or parsed earlier.
         */
        private void ensureNumbersIsMutable() {
            if ((this.bitField0_ & 1) == 0) {
                this.numbers_ = new ArrayList<>(this.numbers_);
                this.bitField0_ |= 1;
            }
        }

        /**
         * Returns a read-only wrapper, so callers cannot bypass the ownership bit by editing the
         * list directly.
         */
        public List<PhoneNumber> getNumbersList() {
            if (this.numbersBuilder_ == null) {
                return Collections.unmodifiableList(this.numbers_);
            }
            return this.numbersBuilder_.getMessageList();
        }

        public int getNumbersCount() {
            if (this.numbersBuilder_ == null) {
                return this.numbers_.size();
            }
            return this.numbersBuilder_.getCount();
        }

        public PhoneNumber getNumbers(int index) {
            if (this.numbersBuilder_ == null) {
                return this.numbers_.get(index);
            }
            return this.numbersBuilder_.getMessage(index);
        }

        /**
         * With a nested builder active, the call is delegated to it; otherwise a null value throws
         * before the list is copied or changed.
         */
        public Builder setNumbers(int index, PhoneNumber value) {
            if (this.numbersBuilder_ != null) {
                this.numbersBuilder_.setMessage(index, value);
            } else if (value != null) {
                ensureNumbersIsMutable();
                this.numbers_.set(index, value);
                onChanged();
            } else {
                throw new NullPointerException();
            }
            return this;
        }

        /**
         * builderForValue is built at once, so later edits to that builder are not seen in this
         * list.
         */
        public Builder setNumbers(int index, PhoneNumber.Builder builderForValue) {
            if (this.numbersBuilder_ == null) {
                ensureNumbersIsMutable();
                this.numbers_.set(index, builderForValue.build());
                onChanged();
            } else {
                this.numbersBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addNumbers(PhoneNumber value) {
            if (this.numbersBuilder_ != null) {
                this.numbersBuilder_.addMessage(value);
            } else if (value != null) {
                ensureNumbersIsMutable();
                this.numbers_.add(value);
                onChanged();
            } else {
                throw new NullPointerException();
            }
            return this;
        }

        public Builder addNumbers(int index, PhoneNumber value) {
            if (this.numbersBuilder_ != null) {
                this.numbersBuilder_.addMessage(index, value);
            } else if (value != null) {
                ensureNumbersIsMutable();
                this.numbers_.add(index, value);
                onChanged();
            } else {
                throw new NullPointerException();
            }
            return this;
        }

        public Builder addNumbers(PhoneNumber.Builder builderForValue) {
            if (this.numbersBuilder_ == null) {
                ensureNumbersIsMutable();
                this.numbers_.add(builderForValue.build());
                onChanged();
            } else {
                this.numbersBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addNumbers(int index, PhoneNumber.Builder builderForValue) {
            if (this.numbersBuilder_ == null) {
                ensureNumbersIsMutable();
                this.numbers_.add(index, builderForValue.build());
                onChanged();
            } else {
                this.numbersBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Copies the list first if needed, then appends all values in iteration order.
         */
        public Builder addAllNumbers(Iterable<? extends PhoneNumber> values) {
            if (this.numbersBuilder_ == null) {
                ensureNumbersIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.numbers_);
                onChanged();
            } else {
                this.numbersBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Drops the list instead of clearing it in place, because it may be shared with a built
         * message.
         */
        public Builder clearNumbers() {
            if (this.numbersBuilder_ == null) {
                this.numbers_ = Collections.emptyList();
                this.bitField0_ &= -2;
                onChanged();
            } else {
                this.numbersBuilder_.clear();
            }
            return this;
        }

        /**
         * An index outside the list throws, as List.remove does.
         */
        public Builder removeNumbers(int index) {
            if (this.numbersBuilder_ == null) {
                ensureNumbersIsMutable();
                this.numbers_.remove(index);
                onChanged();
            } else {
                this.numbersBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Forces the switch to the nested field builder, so from this call on the plain numbers_
         * list is no longer used.
         */
        public PhoneNumber.Builder getNumbersBuilder(int index) {
            return getNumbersFieldBuilder().getBuilder(index);
        }

        public PhoneNumberOrBuilder getNumbersOrBuilder(int index) {
            if (this.numbersBuilder_ == null) {
                return this.numbers_.get(index);
            }
            return this.numbersBuilder_.getMessageOrBuilder(index);
        }

        /**
         * Returns the nested builders' live views when present, otherwise a read-only wrapper of
         * the plain list.
         */
        public List<? extends PhoneNumberOrBuilder> getNumbersOrBuilderList() {
            if (this.numbersBuilder_ != null) {
                return this.numbersBuilder_.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(this.numbers_);
        }

        /**
         * Appends a new default PhoneNumber and returns its builder; edits made through it show up
         * in this Contact at the next build.
         */
        public PhoneNumber.Builder addNumbersBuilder() {
            return getNumbersFieldBuilder().addBuilder(PhoneNumber.getDefaultInstance());
        }

        public PhoneNumber.Builder addNumbersBuilder(int index) {
            return getNumbersFieldBuilder().addBuilder(index, PhoneNumber.getDefaultInstance());
        }

        public List<PhoneNumber.Builder> getNumbersBuilderList() {
            return getNumbersFieldBuilder().getBuilderList();
        }

        /**
         * Moves the current numbers into a RepeatedFieldBuilderV3 on first use, passing whether
         * the list is owned (bit 1) so a shared list is not changed in place.
         */
        private RepeatedFieldBuilderV3<PhoneNumber, PhoneNumber.Builder, PhoneNumberOrBuilder> getNumbersFieldBuilder() {
            if (this.numbersBuilder_ == null) {
                this.numbersBuilder_ = new RepeatedFieldBuilderV3<>(this.numbers_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                // numbers_ is nulled so no accessor can read the stale list; the field builder is
                // the single source from here on.
                this.numbers_ = null;
            }
            return this.numbersBuilder_;
        }

        /**
         * Same copy-on-write as ensureNumbersIsMutable, using bit 2 for the email list.
         */
        private void ensureEmailsIsMutable() {
            if ((this.bitField0_ & 2) == 0) {
                this.emails_ = new ArrayList<>(this.emails_);
                this.bitField0_ |= 2;
            }
        }

        /**
         * Each email accessor below mirrors its numbers counterpart, switching on whether
         * emailsBuilder_ exists.
         */
        public List<Email> getEmailsList() {
            if (this.emailsBuilder_ == null) {
                return Collections.unmodifiableList(this.emails_);
            }
            return this.emailsBuilder_.getMessageList();
        }

        public int getEmailsCount() {
            if (this.emailsBuilder_ == null) {
                return this.emails_.size();
            }
            return this.emailsBuilder_.getCount();
        }

        public Email getEmails(int index) {
            if (this.emailsBuilder_ == null) {
                return this.emails_.get(index);
            }
            return this.emailsBuilder_.getMessage(index);
        }

        public Builder setEmails(int index, Email value) {
            if (this.emailsBuilder_ != null) {
                this.emailsBuilder_.setMessage(index, value);
            } else if (value != null) {
                ensureEmailsIsMutable();
                this.emails_.set(index, value);
                onChanged();
            } else {
                throw new NullPointerException();
            }
            return this;
        }

        public Builder setEmails(int index, Email.Builder builderForValue) {
            if (this.emailsBuilder_ == null) {
                ensureEmailsIsMutable();
                this.emails_.set(index, builderForValue.build());
                onChanged();
            } else {
                this.emailsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addEmails(Email value) {
            if (this.emailsBuilder_ != null) {
                this.emailsBuilder_.addMessage(value);
            } else if (value != null) {
                ensureEmailsIsMutable();
                this.emails_.add(value);
                onChanged();
            } else {
                throw new NullPointerException();
            }
            return this;
        }

        public Builder addEmails(int index, Email value) {
            if (this.emailsBuilder_ != null) {
                this.emailsBuilder_.addMessage(index, value);
            } else if (value != null) {
                ensureEmailsIsMutable();
                this.emails_.add(index, value);
                onChanged();
            } else {
                throw new NullPointerException();
            }
            return this;
        }

        public Builder addEmails(Email.Builder builderForValue) {
            if (this.emailsBuilder_ == null) {
                ensureEmailsIsMutable();
                this.emails_.add(builderForValue.build());
                onChanged();
            } else {
                this.emailsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addEmails(int index, Email.Builder builderForValue) {
            if (this.emailsBuilder_ == null) {
                ensureEmailsIsMutable();
                this.emails_.add(index, builderForValue.build());
                onChanged();
            } else {
                this.emailsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addAllEmails(Iterable<? extends Email> values) {
            if (this.emailsBuilder_ == null) {
                ensureEmailsIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.emails_);
                onChanged();
            } else {
                this.emailsBuilder_.addAllMessages(values);
            }
            return this;
        }

        public Builder clearEmails() {
            if (this.emailsBuilder_ == null) {
                this.emails_ = Collections.emptyList();
                this.bitField0_ &= -3;
                onChanged();
            } else {
                this.emailsBuilder_.clear();
            }
            return this;
        }

        public Builder removeEmails(int index) {
            if (this.emailsBuilder_ == null) {
                ensureEmailsIsMutable();
                this.emails_.remove(index);
                onChanged();
            } else {
                this.emailsBuilder_.remove(index);
            }
            return this;
        }

        public Email.Builder getEmailsBuilder(int index) {
            return getEmailsFieldBuilder().getBuilder(index);
        }

        public EmailOrBuilder getEmailsOrBuilder(int index) {
            if (this.emailsBuilder_ == null) {
                return this.emails_.get(index);
            }
            return this.emailsBuilder_.getMessageOrBuilder(index);
        }

        public List<? extends EmailOrBuilder> getEmailsOrBuilderList() {
            if (this.emailsBuilder_ != null) {
                return this.emailsBuilder_.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(this.emails_);
        }

        public Email.Builder addEmailsBuilder() {
            return getEmailsFieldBuilder().addBuilder(Email.getDefaultInstance());
        }

        public Email.Builder addEmailsBuilder(int index) {
            return getEmailsFieldBuilder().addBuilder(index, Email.getDefaultInstance());
        }

        public List<Email.Builder> getEmailsBuilderList() {
            return getEmailsFieldBuilder().getBuilderList();
        }

        /**
         * Moves the emails into a nested builder on first use, passing ownership bit 2; emails_ is
         * then nulled.
         */
        private RepeatedFieldBuilderV3<Email, Email.Builder, EmailOrBuilder> getEmailsFieldBuilder() {
            if (this.emailsBuilder_ == null) {
                this.emailsBuilder_ = new RepeatedFieldBuilderV3<>(this.emails_, (this.bitField0_ & 2) != 0, getParentForChildren(), isClean());
                this.emails_ = null;
            }
            return this.emailsBuilder_;
        }

        /**
         * Copy-on-write for website strings using bit 4; the new LazyStringArrayList takes over
         * both the String and ByteString entries.
         */
        private void ensureWebsitesIsMutable() {
            if ((this.bitField0_ & 4) == 0) {
                this.websites_ = new LazyStringArrayList(this.websites_);
                this.bitField0_ |= 4;
            }
        }

        /**
         * Returns a read-only view, so edits must go through the builder methods that check
         * ownership.
         */
        public ProtocolStringList getWebsitesList() {
            return this.websites_.getUnmodifiableView();
        }

        public int getWebsitesCount() {
            return this.websites_.size();
        }

        public String getWebsites(int index) {
            return this.websites_.get(index);
        }

        /**
         * Returns the entry as UTF-8 bytes, converting from a stored String if needed.
         */
        public ByteString getWebsitesBytes(int index) {
            return this.websites_.getByteString(index);
        }

        public Builder setWebsites(int index, String value) {
            if (value != null) {
                ensureWebsitesIsMutable();
                this.websites_.set(index, value);
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder addWebsites(String value) {
            if (value != null) {
                ensureWebsitesIsMutable();
                this.websites_.add(value);
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * The list is copied if needed, then all given strings are appended in order.
         */
        public Builder addAllWebsites(Iterable<String> values) {
            ensureWebsitesIsMutable();
            AbstractMessageLite.Builder.addAll(values, this.websites_);
            onChanged();
            return this;
        }

        /**
         * Swaps in the shared empty list and clears bit 4, so the next add copies before writing.
         */
        public Builder clearWebsites() {
            this.websites_ = LazyStringArrayList.EMPTY;
            this.bitField0_ &= -5;
            onChanged();
            return this;
        }

        /**
         * Checks the bytes are valid UTF-8 before adding them, as setNameBytes does.
         */
        public Builder addWebsitesBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                ensureWebsitesIsMutable();
                this.websites_.add(value);
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * Copy-on-write for company names using bit 8, the same pattern as websites.
         */
        private void ensureCompanyNamesIsMutable() {
            if ((this.bitField0_ & 8) == 0) {
                this.companyNames_ = new LazyStringArrayList(this.companyNames_);
                this.bitField0_ |= 8;
            }
        }

        public ProtocolStringList getCompanyNamesList() {
            return this.companyNames_.getUnmodifiableView();
        }

        public int getCompanyNamesCount() {
            return this.companyNames_.size();
        }

        public String getCompanyNames(int index) {
            return this.companyNames_.get(index);
        }

        public ByteString getCompanyNamesBytes(int index) {
            return this.companyNames_.getByteString(index);
        }

        public Builder setCompanyNames(int index, String value) {
            if (value != null) {
                ensureCompanyNamesIsMutable();
                this.companyNames_.set(index, value);
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder addCompanyNames(String value) {
            if (value != null) {
                ensureCompanyNamesIsMutable();
                this.companyNames_.add(value);
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder addAllCompanyNames(Iterable<String> values) {
            ensureCompanyNamesIsMutable();
            AbstractMessageLite.Builder.addAll(values, this.companyNames_);
            onChanged();
            return this;
        }

        public Builder clearCompanyNames() {
            this.companyNames_ = LazyStringArrayList.EMPTY;
            this.bitField0_ &= -9;
            onChanged();
            return this;
        }

        public Builder addCompanyNamesBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                ensureCompanyNamesIsMutable();
                this.companyNames_.add(value);
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public int getVersion() {
            return this.version_;
        }

        /**
         * Any int is accepted; zero is the same as unset and is not serialized.
         */
        public Builder setVersion(int value) {
            this.version_ = value;
            onChanged();
            return this;
        }

        public Builder clearVersion() {
            this.version_ = 0;
            onChanged();
            return this;
        }

        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * Shared parser used by every static parseFrom overload.
     */
    public static Parser<Contact> parser() {
        return PARSER;
    }

    public Parser<Contact> getParserForType() {
        return PARSER;
    }

    public Contact getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Fields are left unset here; buildPartial assigns all of them right after this call.
     */
    private Contact(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * Fills the proto3 defaults: empty strings, empty lists and a zero version.
     */
    private Contact() {
        this.memoizedIsInitialized = (byte) -1;
        this.name_ = "";
        this.handle_ = "";
        this.numbers_ = Collections.emptyList();
        this.emails_ = Collections.emptyList();
        this.websites_ = LazyStringArrayList.EMPTY;
        this.companyNames_ = LazyStringArrayList.EMPTY;
    }

    /**
     * Called by the protobuf runtime to create a fresh empty instance.
     */
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new Contact();
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Decodes one Contact from the stream tag by tag until tag 0 marks the end of input. Scalar
     * fields keep the last value seen, and repeated fields append in wire order. The lists are
     * made read-only on both normal exit and failure, so the finished or unfinished message is
     * never left holding mutable lists.
     */
    private Contact(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any input is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Gathers fields with unrecognized tags so they are kept and written back out by writeTo.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
        boolean done = false;
        // Marks which repeated lists this parse has replaced with new ArrayLists, using the same
        // bit layout as the Builder's bitField0_.
        int mutable_bitField0_ = 0;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        this.name_ = input.readStringRequireUtf8();
                    } else if (tag == 18) {
                        this.handle_ = input.readStringRequireUtf8();
                    } else if (tag == 26) {
                        // The first occurrence of tag 26 (field 3, 3 << 3 | 2) swaps the shared
                        // empty list for a new ArrayList; later occurrences append to it.
                        if ((mutable_bitField0_ & 1) == 0) {
                            this.numbers_ = new ArrayList<>();
                            mutable_bitField0_ |= 1;
                        }
                        this.numbers_.add(input.readMessage(PhoneNumber.parser(), extensionRegistry));
                    } else if (tag == 34) {
                        if ((mutable_bitField0_ & 2) == 0) {
                            this.emails_ = new ArrayList<>();
                            mutable_bitField0_ |= 2;
                        }
                        this.emails_.add(input.readMessage(Email.parser(), extensionRegistry));
                    } else if (tag == 42) {
                        // The string is read before the list is created, so a bad UTF-8 value
                        // fails without allocating a list.
                        String s = input.readStringRequireUtf8();
                        if ((mutable_bitField0_ & 4) == 0) {
                            this.websites_ = new LazyStringArrayList();
                            mutable_bitField0_ |= 4;
                        }
                        this.websites_.add(s);
                    } else if (tag == 50) {
                        String s2 = input.readStringRequireUtf8();
                        if ((mutable_bitField0_ & 8) == 0) {
                            this.companyNames_ = new LazyStringArrayList();
                            mutable_bitField0_ |= 8;
                        }
                        this.companyNames_.add(s2);
                    } else if (tag == 56) {
                        this.version_ = input.readInt32();
                    } else if (!parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly filled message is attached to the exception, so callers such as
                    // Builder.mergeFrom can recover what was read.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    // Other I/O errors are wrapped so that every parse failure reaches the caller
                    // as InvalidProtocolBufferException with the partial message.
                    throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                }
            } catch (Throwable th) {
                if ((mutable_bitField0_ & 1) != 0) {
                    this.numbers_ = Collections.unmodifiableList(this.numbers_);
                }
                if ((mutable_bitField0_ & 2) != 0) {
                    this.emails_ = Collections.unmodifiableList(this.emails_);
                }
                if ((mutable_bitField0_ & 4) != 0) {
                    this.websites_ = this.websites_.getUnmodifiableView();
                }
                if ((mutable_bitField0_ & 8) != 0) {
                    this.companyNames_ = this.companyNames_.getUnmodifiableView();
                }
                this.unknownFields = unknownFields2.build();
                makeExtensionsImmutable();
                throw th;
            }
        }
        // After a normal end of input, the lists this parse created are wrapped read-only; lists
        // left at their empty defaults need no wrapping.
        if ((mutable_bitField0_ & 1) != 0) {
            this.numbers_ = Collections.unmodifiableList(this.numbers_);
        }
        if ((mutable_bitField0_ & 2) != 0) {
            this.emails_ = Collections.unmodifiableList(this.emails_);
        }
        if ((mutable_bitField0_ & 4) != 0) {
            this.websites_ = this.websites_.getUnmodifiableView();
        }
        if ((mutable_bitField0_ & 8) != 0) {
            this.companyNames_ = this.companyNames_.getUnmodifiableView();
        }
        this.unknownFields = unknownFields2.build();
        makeExtensionsImmutable();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return PhonebookProtos.internal_static_phonebook_Contact_descriptor;
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return PhonebookProtos.internal_static_phonebook_Contact_fieldAccessorTable.ensureFieldAccessorsInitialized(Contact.class, Builder.class);
    }

    /**
     * Same lazy caching as the builder's getName; concurrent callers may each convert, but all get
     * the same text.
     */
    public String getName() {
        Object ref = this.name_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.name_ = s;
        return s;
    }

    public ByteString getNameBytes() {
        Object ref = this.name_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.name_ = b;
        return b;
    }

    public String getHandle() {
        Object ref = this.handle_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.handle_ = s;
        return s;
    }

    public ByteString getHandleBytes() {
        Object ref = this.handle_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.handle_ = b;
        return b;
    }

    /**
     * The list is returned without another wrapper, because building or parsing already made it
     * read-only or left the empty default.
     */
    public List<PhoneNumber> getNumbersList() {
        return this.numbers_;
    }

    public List<? extends PhoneNumberOrBuilder> getNumbersOrBuilderList() {
        return this.numbers_;
    }

    public int getNumbersCount() {
        return this.numbers_.size();
    }

    public PhoneNumber getNumbers(int index) {
        return this.numbers_.get(index);
    }

    public PhoneNumberOrBuilder getNumbersOrBuilder(int index) {
        return this.numbers_.get(index);
    }

    public List<Email> getEmailsList() {
        return this.emails_;
    }

    public List<? extends EmailOrBuilder> getEmailsOrBuilderList() {
        return this.emails_;
    }

    public int getEmailsCount() {
        return this.emails_.size();
    }

    public Email getEmails(int index) {
        return this.emails_.get(index);
    }

    public EmailOrBuilder getEmailsOrBuilder(int index) {
        return this.emails_.get(index);
    }

    /**
     * Returned as is; buildPartial or the parser already turned it into an unmodifiable view.
     */
    public ProtocolStringList getWebsitesList() {
        return this.websites_;
    }

    public int getWebsitesCount() {
        return this.websites_.size();
    }

    public String getWebsites(int index) {
        return this.websites_.get(index);
    }

    public ByteString getWebsitesBytes(int index) {
        return this.websites_.getByteString(index);
    }

    public ProtocolStringList getCompanyNamesList() {
        return this.companyNames_;
    }

    public int getCompanyNamesCount() {
        return this.companyNames_.size();
    }

    public String getCompanyNames(int index) {
        return this.companyNames_.get(index);
    }

    public ByteString getCompanyNamesBytes(int index) {
        return this.companyNames_.getByteString(index);
    }

    public int getVersion() {
        return this.version_;
    }

    /**
     * Uses the memo byte: -1 means not yet checked. With no required fields, the first call stores
     * 1 and later calls return at once.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in field-number order: empty strings, a zero version and empty lists are
     * skipped, and unknown fields come last.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        // getNameBytes also caches the encoded bytes, so writeString below reuses them instead of
        // encoding again.
        if (!getNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, this.name_);
        }
        if (!getHandleBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.handle_);
        }
        for (int i = 0; i < this.numbers_.size(); i++) {
            output.writeMessage(3, this.numbers_.get(i));
        }
        for (int i2 = 0; i2 < this.emails_.size(); i2++) {
            output.writeMessage(4, this.emails_.get(i2));
        }
        for (int i3 = 0; i3 < this.websites_.size(); i3++) {
            // getRaw hands over whichever form is stored, String or ByteString, and writeString
            // encodes it as needed.
            GeneratedMessageV3.writeString(output, 5, this.websites_.getRaw(i3));
        }
        for (int i4 = 0; i4 < this.companyNames_.size(); i4++) {
            GeneratedMessageV3.writeString(output, 6, this.companyNames_.getRaw(i4));
        }
        if (this.version_ != 0) {
            output.writeInt32(7, this.version_);
        }
        this.unknownFields.writeTo(output);
    }

    /**
     * Returns the byte count that writeTo produces. The result is memoized because the message
     * does not change after construction; -1 means not yet computed.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!getNameBytes().isEmpty()) {
            size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.name_);
        }
        if (!getHandleBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(2, this.handle_);
        }
        for (int i = 0; i < this.numbers_.size(); i++) {
            size2 += CodedOutputStream.computeMessageSize(3, this.numbers_.get(i));
        }
        for (int i2 = 0; i2 < this.emails_.size(); i2++) {
            size2 += CodedOutputStream.computeMessageSize(4, this.emails_.get(i2));
        }
        // Repeated strings are summed without tags first; each element's one-byte tag (fields 5
        // and 6 both fit in one byte) is added below from the element count.
        int dataSize = 0;
        for (int i3 = 0; i3 < this.websites_.size(); i3++) {
            dataSize += computeStringSizeNoTag(this.websites_.getRaw(i3));
        }
        // Example: websites "ab" and "c" give data sizes 1+2=3 and 1+1=2, so dataSize is 5; adding
        // 2 tag bytes makes 7.
        int size3 = size2 + dataSize + getWebsitesList().size();
        int dataSize2 = 0;
        for (int i4 = 0; i4 < this.companyNames_.size(); i4++) {
            dataSize2 += computeStringSizeNoTag(this.companyNames_.getRaw(i4));
        }
        int size4 = size3 + dataSize2 + getCompanyNamesList().size();
        int i5 = this.version_;
        if (i5 != 0) {
            size4 += CodedOutputStream.computeInt32Size(7, i5);
        }
        // Unknown fields are written back out by writeTo, so their bytes count here too.
        int size5 = size4 + this.unknownFields.getSerializedSize();
        this.memoizedSize = size5;
        return size5;
    }

    /**
     * Two contacts are equal when all fields, list contents in order, and the unknown fields
     * match.
     */
    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Contact)) {
            // For a non-Contact argument, the decision is left to the superclass.
            return super.equals(obj);
        }
        Contact other = (Contact) obj;
        // Because unknown fields take part, two contacts with the same known values but different
        // unrecognized fields are not equal.
        if (!getName().equals(other.getName()) || !getHandle().equals(other.getHandle()) || !getNumbersList().equals(other.getNumbersList()) || !getEmailsList().equals(other.getEmailsList()) || !getWebsitesList().equals(other.getWebsitesList()) || !getCompanyNamesList().equals(other.getCompanyNamesList()) || getVersion() != other.getVersion() || !this.unknownFields.equals(other.unknownFields)) {
            z = false;
        }
        return z;
    }

    /**
     * The hash is memoized in memoizedHashCode, where 0 means not yet computed, and mixes in the
     * descriptor plus each field number and value.
     */
    public int hashCode() {
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Name and handle always take part, even when empty: the running hash is multiplied by 37,
        // the field number is added, then it is multiplied by 53 and the value's hash is added.
        int hash = ((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53 + getName().hashCode()) * 37 + 2) * 53) + getHandle().hashCode();
        // Repeated fields take part only when non-empty, which keeps the hash consistent with
        // equals for empty lists.
        if (getNumbersCount() > 0) {
            hash = (((hash * 37) + 3) * 53) + getNumbersList().hashCode();
        }
        if (getEmailsCount() > 0) {
            hash = (((hash * 37) + 4) * 53) + getEmailsList().hashCode();
        }
        if (getWebsitesCount() > 0) {
            hash = (((hash * 37) + 5) * 53) + getWebsitesList().hashCode();
        }
        if (getCompanyNamesCount() > 0) {
            hash = (((hash * 37) + 6) * 53) + getCompanyNamesList().hashCode();
        }
        // The version takes part even when zero, and the unknown fields' hash is added last after
        // a multiply by 29.
        int hash2 = (((hash * 37 + 7) * 53 + getVersion()) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash2;
        return hash2;
    }

    /**
     * Each parseFrom overload fully parses one message; unlike Builder.mergeFrom, a failure throws
     * without returning partial data.
     */
    public static Contact parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Contact parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Contact parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Contact parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Contact parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Contact parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream variants report read failures as IOException rather than only
     * InvalidProtocolBufferException.
     */
    public static Contact parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Contact parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then exactly that many bytes as one message, so several
     * messages can follow each other on one stream.
     */
    public static Contact parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static Contact parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Contact parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Contact parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from the default instance, which toBuilder turns into a new empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Merges prototype into an empty builder, so only its non-default values and non-empty lists
     * are copied in.
     */
    public static Builder newBuilder(Contact prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance gets a plain empty builder; any other message is merged in, so the
     * builder at first shares its read-only lists.
     */
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a builder nested under a parent, used when this message is edited as a field of
     * another message's builder.
     */
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    /**
     * Returns the shared empty Contact; every field holds its default value.
     */
    public static Contact getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
