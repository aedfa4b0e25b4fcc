/*
 * Defines a protocol buffer message that holds an onboarding step enum (field 1) and a repeated
 * list of OnboardingState messages (field 2), together with its Builder. Bytes come in through the
 * static parseFrom methods, which hand off to PARSER and from there to the private streaming
 * constructor that fills the fields tag by tag; writeTo and getSerializedSize turn the fields back
 * into bytes. A built message is not changed afterwards: the Builder collects values and
 * buildPartial copies them into a new instance. The Builder keeps the list either as a plain List
 * or, once a nested builder is asked for, inside a RepeatedFieldBuilderV3, and each list method
 * checks which of the two is active.
 */
package com.taldevo.proto.rpc.services.onboarding;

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

public final class StateChangedEvent extends GeneratedMessageV3 implements StateChangedEventOrBuilder {
    /**
     * Shared empty message made by the no-arg constructor, so its step number is 0 and its list is
     * empty; toBuilder and mergeFrom compare against it by identity to skip needless work.
     */
    private static final StateChangedEvent DEFAULT_INSTANCE = new StateChangedEvent();
    /**
     * Field numbers fix the wire tags read in the parsing constructor: field 1 as a varint gives
     * (1 << 3) | 0 = 8, and field 2 as length-delimited gives (2 << 3) | 2 = 18.
     */
    public static final int CURRENTSTEP_FIELD_NUMBER = 1;
    /**
     * Every parse entry point ends up here, and parsePartialFrom simply runs the streaming
     * constructor below.
     */
    private static final Parser<StateChangedEvent> PARSER = new AbstractParser<StateChangedEvent>() {
        public StateChangedEvent parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new StateChangedEvent(codedInputStream, extensionRegistryLite);
        }
    };
    public static final int STATES_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0;
    /**
     * Raw enum number, kept as an int so that numbers with no matching OnboardingStep constant
     * still survive a parse and re-serialize.
     */
    private int currentStep_;
    /**
     * Tri-state cache for isInitialized: -1 means not yet computed, 1 means true and 0 means
     * false.
     */
    private byte memoizedIsInitialized;
    /**
     * Holds either Collections.emptyList() or an unmodifiable list, so callers of getStatesList
     * cannot change a message after it is built.
     */
    private List<OnboardingState> states_;

    private StateChangedEvent() {
        this.memoizedIsInitialized = (byte) -1;
        this.currentStep_ = 0;
        this.states_ = Collections.emptyList();
    }

    /**
     * Reads tags until the input ends, placing known fields in the message and copying every other
     * field into the unknown-field set so it is written out again by writeTo.
     */
    private StateChangedEvent(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this();
        if (extensionRegistryLite == null) {
            throw new NullPointerException();
        }
        boolean done = false;
        // Bit 1 records that states_ has been swapped for a private ArrayList during this parse,
        // so the finally block knows whether it has to wrap it.
        int mutableBitField0 = 0;
        UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
        try {
            while (!done) {
                int readTag = codedInputStream.readTag();
                // A tag of 0 means the input has ended.
                if (readTag == 0) {
                    done = true;
                } else if (readTag == 8) {
                    // Any later occurrence of tag 8 overwrites the earlier one, so the last value
                    // read wins.
                    this.currentStep_ = codedInputStream.readEnum();
                } else if (readTag == 18) {
                    if ((mutableBitField0 & 1) == 0) {
                        // The list is created lazily on the first state, so a message with no
                        // states keeps the shared empty list from the no-arg constructor.
                        this.states_ = new ArrayList<>();
                        mutableBitField0 |= 1;
                    }
                    this.states_.add(codedInputStream.readMessage(OnboardingState.parser(), extensionRegistryLite));
                } else if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this half-filled message lets callers such as Builder.mergeFrom keep
            // whatever was read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even the unfinished message attached to an
            // exception ends up with a read-only list and a built unknown-field set.
            if ((mutableBitField0 & 1) != 0) {
                this.states_ = Collections.unmodifiableList(this.states_);
            }
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Used only by Builder.buildPartial, which assigns currentStep_ and states_ right after this
     * call.
     */
    private StateChangedEvent(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return OnboardingProtos.internal_static_onboarding_StateChangedEvent_descriptor;
    }

    public static StateChangedEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<StateChangedEvent> parser() {
        return PARSER;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(StateChangedEvent prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new StateChangedEvent();
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return OnboardingProtos.internal_static_onboarding_StateChangedEvent_fieldAccessorTable.ensureFieldAccessorsInitialized(StateChangedEvent.class, Builder.class);
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public Parser<StateChangedEvent> getParserForType() {
        return PARSER;
    }

    public StateChangedEvent getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public int getCurrentStepValue() {
        return this.currentStep_;
    }

    public OnboardingStep getCurrentStep() {
        // valueOf returns null for numbers with no constant, and these are reported as
        // UNRECOGNIZED; getCurrentStepValue still gives the raw number.
        OnboardingStep result = OnboardingStep.valueOf(this.currentStep_);
        return result == null ? OnboardingStep.UNRECOGNIZED : result;
    }

    public List<OnboardingState> getStatesList() {
        return this.states_;
    }

    public List<? extends OnboardingStateOrBuilder> getStatesOrBuilderList() {
        return this.states_;
    }

    public int getStatesCount() {
        return this.states_.size();
    }

    public OnboardingState getStates(int index) {
        return this.states_.get(index);
    }

    public OnboardingStateOrBuilder getStatesOrBuilder(int index) {
        return this.states_.get(index);
    }

    /**
     * Nothing in this class ever stores 0, so after the first call the cache holds 1 and the
     * method always returns true.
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

    public void writeTo(CodedOutputStream output) throws IOException {
        // Field 1 is left out when it equals ConnectStep's number, so a message holding only that
        // step and no states serializes to zero bytes.
        if (this.currentStep_ != OnboardingStep.ConnectStep.getNumber()) {
            output.writeEnum(1, this.currentStep_);
        }
        // Each state is written as its own length-delimited record under field 2, in list order;
        // this is the form the parsing constructor reads back one element at a time.
        for (int i = 0; i < this.states_.size(); i++) {
            output.writeMessage(2, this.states_.get(i));
        }
        this.unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
        // memoizedSize is -1 until first computed; the cached value stays correct because the
        // fields never change once the message is built.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.currentStep_ != OnboardingStep.ConnectStep.getNumber()) {
            // Must give the same decision as writeTo for field 1, or the reported size would not
            // match the bytes written.
            size = 0 + CodedOutputStream.computeEnumSize(1, this.currentStep_);
        }
        for (int i = 0; i < this.states_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(2, this.states_.get(i));
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StateChangedEvent)) {
            // Objects of other types are handed to the superclass comparison instead of being
            // rejected here.
            return super.equals(obj);
        }
        StateChangedEvent other = (StateChangedEvent) obj;
        // Compares the raw step numbers, so two different unrecognized numbers are unequal even
        // though both read as UNRECOGNIZED.
        if (this.currentStep_ != other.currentStep_ || !getStatesList().equals(other.getStatesList()) || !this.unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A cached 0 counts as not computed, so a hash that really comes out as 0 is recomputed on
        // every call.
        int hash = this.memoizedHashCode;
        if (hash != 0) {
            return hash;
        }
        hash = 779 + getDescriptor().hashCode();
        // Each field mixes in its field number times 37 and then its value times 53, so equal
        // values in different fields give different hashes.
        hash = (hash * 37) + 1;
        hash = (hash * 53) + this.currentStep_;
        // The list only contributes when it is non-empty, matching writeTo, which writes nothing
        // for an empty list.
        if (getStatesCount() > 0) {
            hash = (((hash * 37) + 2) * 53) + getStatesList().hashCode();
        }
        hash = (hash * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    public static StateChangedEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static StateChangedEvent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static StateChangedEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static StateChangedEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static StateChangedEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static StateChangedEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static StateChangedEvent parseFrom(InputStream input) throws IOException {
        // parseWithIOException reports stream read failures as IOException instead of wrapping
        // them in InvalidProtocolBufferException.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static StateChangedEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static StateChangedEvent parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix first and then exactly that many bytes, so several messages
        // can sit one after another on a single stream.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static StateChangedEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static StateChangedEvent parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static StateChangedEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder toBuilder() {
        // The default instance has nothing to copy, so a fresh Builder is returned without the
        // merge.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements StateChangedEventOrBuilder {
        /**
         * Bit 1 set means states_ is an ArrayList owned by this builder that may be changed in
         * place; when it is clear, states_ may be shared with a built message and has to be copied
         * before any change.
         */
        private int bitField0_;
        private int currentStep_;
        /**
         * Null until a nested element builder is requested; once it is set states_ is null and all
         * list operations go through it.
         */
        private RepeatedFieldBuilderV3<OnboardingState, com.taldevo.proto.rpc.services.onboarding.OnboardingState.Builder, OnboardingStateOrBuilder> statesBuilder_;
        private List<OnboardingState> states_;

        public static final Descriptors.Descriptor getDescriptor() {
            return OnboardingProtos.internal_static_onboarding_StateChangedEvent_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return OnboardingProtos.internal_static_onboarding_StateChangedEvent_fieldAccessorTable.ensureFieldAccessorsInitialized(StateChangedEvent.class, Builder.class);
        }

        private Builder() {
            this.currentStep_ = 0;
            this.states_ = Collections.emptyList();
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.currentStep_ = 0;
            this.states_ = Collections.emptyList();
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                getStatesFieldBuilder();
            }
        }

        public Builder clear() {
            super.clear();
            this.currentStep_ = 0;
            // Clearing bit 1 with & -2 (all bits but the lowest) marks the empty list as not
            // owned, so the next add copies it first.
            if (this.statesBuilder_ == null) {
                this.states_ = Collections.emptyList();
                this.bitField0_ &= -2;
            } else {
                this.statesBuilder_.clear();
            }
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return OnboardingProtos.internal_static_onboarding_StateChangedEvent_descriptor;
        }

        public StateChangedEvent getDefaultInstanceForType() {
            return StateChangedEvent.getDefaultInstance();
        }

        public StateChangedEvent build() {
            StateChangedEvent result = buildPartial();
            // Since isInitialized in this class always returns true, build returns the result of
            // buildPartial.
            if (result.isInitialized()) {
                return result;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }

        public StateChangedEvent buildPartial() {
            StateChangedEvent result = new StateChangedEvent(this);
            result.currentStep_ = this.currentStep_;
            if (this.statesBuilder_ == null) {
                // Freezes the owned list and gives up ownership, so the new message and this
                // builder share one read-only list and the next builder edit copies it instead of
                // changing the built message.
                if ((this.bitField0_ & 1) != 0) {
                    this.states_ = Collections.unmodifiableList(this.states_);
                    this.bitField0_ &= -2;
                }
                result.states_ = this.states_;
            } else {
                result.states_ = this.statesBuilder_.build();
            }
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

        public Builder mergeFrom(Message other) {
            if (other instanceof StateChangedEvent) {
                return mergeFrom((StateChangedEvent) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(StateChangedEvent other) {
            if (other == StateChangedEvent.getDefaultInstance()) {
                return this;
            }
            // A step number of 0 in other is treated as unset and does not overwrite this
            // builder's value.
            if (other.currentStep_ != 0) {
                setCurrentStepValue(other.getCurrentStepValue());
            }
            if (this.statesBuilder_ == null) {
                if (!other.states_.isEmpty()) {
                    // When this side is empty, other's read-only list is shared rather than
                    // copied; clearing bit 1 makes sure a later add copies it first.
                    if (this.states_.isEmpty()) {
                        this.states_ = other.states_;
                        this.bitField0_ &= -2;
                    } else {
                        ensureStatesIsMutable();
                        this.states_.addAll(other.states_);
                    }
                    onChanged();
                }
            } else if (!other.states_.isEmpty()) {
                // An empty field builder is dropped so other's list can be shared in the same
                // cheap way; it is rebuilt at once only when alwaysUseFieldBuilders is set.
                if (this.statesBuilder_.isEmpty()) {
                    this.statesBuilder_.dispose();
                    this.statesBuilder_ = null;
                    this.states_ = other.states_;
                    this.bitField0_ &= -2;
                    this.statesBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getStatesFieldBuilder() : null;
                } else {
                    this.statesBuilder_.addAllMessages(other.states_);
                }
            }
            // Unknown fields from other are merged into this builder's own, not used to replace
            // them.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            StateChangedEvent parsedMessage = null;
            try {
                // On a parse error the unfinished message is still merged in the finally block
                // before the exception reaches the caller, so fields read before the failure are
                // kept.
                parsedMessage = StateChangedEvent.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Keep whatever was parsed before the failure
                parsedMessage = (StateChangedEvent) e.getUnfinishedMessage();
                // unwrapIOException gives back the underlying IOException when the failure came
                // from the stream and not from malformed data.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        private void ensureStatesIsMutable() {
            if ((this.bitField0_ & 1) == 0) {
                // Copy-on-write: for example, after mergeFrom shares another message's list, the
                // first addStates copies it here so the other message is never changed.
                this.states_ = new ArrayList<>(this.states_);
                this.bitField0_ |= 1;
            }
        }

        public int getCurrentStepValue() {
            return this.currentStep_;
        }

        public Builder setCurrentStepValue(int value) {
            this.currentStep_ = value;
            onChanged();
            return this;
        }

        public OnboardingStep getCurrentStep() {
            OnboardingStep result = OnboardingStep.valueOf(this.currentStep_);
            return result == null ? OnboardingStep.UNRECOGNIZED : result;
        }

        public Builder setCurrentStep(OnboardingStep value) {
            // The enum setter rejects null, while setCurrentStepValue takes any int, including
            // numbers with no matching constant.
            if (value == null) {
                throw new NullPointerException();
            }
            this.currentStep_ = value.getNumber();
            onChanged();
            return this;
        }

        public Builder clearCurrentStep() {
            this.currentStep_ = 0;
            onChanged();
            return this;
        }

        public List<OnboardingState> getStatesList() {
            if (this.statesBuilder_ == null) {
                // Wrapped on each call so callers can read the builder's list but not change it
                // without going through onChanged.
                return Collections.unmodifiableList(this.states_);
            }
            return this.statesBuilder_.getMessageList();
        }

        public int getStatesCount() {
            if (this.statesBuilder_ == null) {
                return this.states_.size();
            }
            return this.statesBuilder_.getCount();
        }

        public OnboardingState getStates(int index) {
            if (this.statesBuilder_ == null) {
                return this.states_.get(index);
            }
            return this.statesBuilder_.getMessage(index);
        }

        public Builder setStates(int index, OnboardingState value) {
            if (this.statesBuilder_ != null) {
                this.statesBuilder_.setMessage(index, value);
            } else if (value == null) {
                throw new NullPointerException();
            } else {
                ensureStatesIsMutable();
                this.states_.set(index, value);
                onChanged();
            }
            return this;
        }

        public Builder setStates(int index, com.taldevo.proto.rpc.services.onboarding.OnboardingState.Builder builderForValue) {
            if (this.statesBuilder_ == null) {
                ensureStatesIsMutable();
                // The given builder is built at once, so later changes to builderForValue do not
                // reach this list.
                this.states_.set(index, builderForValue.build());
                onChanged();
            } else {
                this.statesBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addStates(OnboardingState value) {
            if (this.statesBuilder_ != null) {
                this.statesBuilder_.addMessage(value);
            } else if (value == null) {
                throw new NullPointerException();
            } else {
                ensureStatesIsMutable();
                this.states_.add(value);
                onChanged();
            }
            return this;
        }

        public Builder addStates(int index, OnboardingState value) {
            if (this.statesBuilder_ != null) {
                this.statesBuilder_.addMessage(index, value);
            } else if (value == null) {
                throw new NullPointerException();
            } else {
                ensureStatesIsMutable();
                this.states_.add(index, value);
                onChanged();
            }
            return this;
        }

        public Builder addStates(com.taldevo.proto.rpc.services.onboarding.OnboardingState.Builder builderForValue) {
            if (this.statesBuilder_ == null) {
                ensureStatesIsMutable();
                this.states_.add(builderForValue.build());
                onChanged();
            } else {
                this.statesBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addStates(int index, com.taldevo.proto.rpc.services.onboarding.OnboardingState.Builder builderForValue) {
            if (this.statesBuilder_ == null) {
                ensureStatesIsMutable();
                this.states_.add(index, builderForValue.build());
                onChanged();
            } else {
                this.statesBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addAllStates(Iterable<? extends OnboardingState> values) {
            if (this.statesBuilder_ == null) {
                ensureStatesIsMutable();
                // The library helper copies values into the owned list, which
                // ensureStatesIsMutable has just made safe to change.
                AbstractMessageLite.Builder.addAll(values, this.states_);
                onChanged();
            } else {
                this.statesBuilder_.addAllMessages(values);
            }
            return this;
        }

        public Builder clearStates() {
            if (this.statesBuilder_ == null) {
                this.states_ = Collections.emptyList();
                this.bitField0_ &= -2;
                onChanged();
            } else {
                this.statesBuilder_.clear();
            }
            return this;
        }

        public Builder removeStates(int index) {
            if (this.statesBuilder_ == null) {
                ensureStatesIsMutable();
                this.states_.remove(index);
                onChanged();
            } else {
                this.statesBuilder_.remove(index);
            }
            return this;
        }

        public com.taldevo.proto.rpc.services.onboarding.OnboardingState.Builder getStatesBuilder(int index) {
            // Calling this switches the builder into field-builder mode for good, since
            // getStatesFieldBuilder nulls states_ and nothing in this class sets statesBuilder_
            // back to null except mergeFrom.
            return getStatesFieldBuilder().getBuilder(index);
        }

        public OnboardingStateOrBuilder getStatesOrBuilder(int index) {
            if (this.statesBuilder_ == null) {
                return this.states_.get(index);
            }
            return this.statesBuilder_.getMessageOrBuilder(index);
        }

        public List<? extends OnboardingStateOrBuilder> getStatesOrBuilderList() {
            if (this.statesBuilder_ != null) {
                return this.statesBuilder_.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(this.states_);
        }

        public com.taldevo.proto.rpc.services.onboarding.OnboardingState.Builder addStatesBuilder() {
            // Appends a default OnboardingState and returns its live builder, whose edits show up
            // when this builder is built.
            return getStatesFieldBuilder().addBuilder(OnboardingState.getDefaultInstance());
        }

        public com.taldevo.proto.rpc.services.onboarding.OnboardingState.Builder addStatesBuilder(int index) {
            return getStatesFieldBuilder().addBuilder(index, OnboardingState.getDefaultInstance());
        }

        public List<com.taldevo.proto.rpc.services.onboarding.OnboardingState.Builder> getStatesBuilderList() {
            return getStatesFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<OnboardingState, com.taldevo.proto.rpc.services.onboarding.OnboardingState.Builder, OnboardingStateOrBuilder> getStatesFieldBuilder() {
            if (this.statesBuilder_ == null) {
                // The ownership bit tells the field builder whether it may change states_ in place
                // or must copy it first; states_ is then set to null so no code keeps using the
                // old list.
                this.statesBuilder_ = new RepeatedFieldBuilderV3<>(this.states_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                this.states_ = null;
            }
            return this.statesBuilder_;
        }

        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }
    }
}
