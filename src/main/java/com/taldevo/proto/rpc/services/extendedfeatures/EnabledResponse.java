/*
 * Immutable protobuf message that carries one boolean field, number 1, together with a mutable
 * Builder that produces it. Parsing goes through the static PARSER, which runs the stream
 * constructor: it reads tags until the input ends, stores field 1 and keeps every other field in
 * an unknown-field set so those fields survive re-serialization. Serialization writes field 1 only
 * when it is true, then writes the unknown fields. Size, hash and initialization results are
 * cached on the instance. Builders start from DEFAULT_INSTANCE through toBuilder, and buildPartial
 * copies the builder's flag into a new message.
 */
package com.taldevo.proto.rpc.services.extendedfeatures;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code com.taldevo.proto.rpc.services.extendedfeatures.EnabledResponse}
 */
public final class EnabledResponse extends
        GeneratedMessageV3 implements
        EnabledResponseOrBuilder {
    /**
     * Wire number of the enabled field, also mixed into hashCode so the field's identity affects
     * the hash.
     */
    public static final int ENABLED_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty message whose flag is false; newBuilder, toBuilder and the Builder's mergeFrom
     * compare against this exact instance to skip needless work.
     */
    private static final EnabledResponse DEFAULT_INSTANCE;
    private static final Parser<EnabledResponse> PARSER;

    static {
        DEFAULT_INSTANCE = new EnabledResponse();
        PARSER = new AbstractParser<EnabledResponse>() {
            @Override
            public EnabledResponse parsePartialFrom(
                    final CodedInputStream input,
                    final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                // Each parse creates a new message through the stream constructor, which fills the
                // fields and unknown fields in one pass.
                return new EnabledResponse(input, extensionRegistry);
            }
        };
    }

    /**
     * Starts false, the proto3 default, which writeTo and getSerializedSize leave off the wire.
     */
    private boolean enabled_;
    /**
     * Cache for isInitialized with three states: -1 means not computed yet, 1 means initialized,
     * and 0 means not initialized.
     */
    private byte memoizedIsInitialized = -1;

    // Use EnabledResponse.newBuilder() to construct.
    private EnabledResponse(final GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    private EnabledResponse() {
    }

    private EnabledResponse(
            final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // A registry is required even though this message reads no extensions, so a null registry
        // fails at once.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of the input. Tag 8 is field 1 with varint wire
                // type, computed as (1 << 3) | 0.
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8: {
                        enabled_ = input.readBool();
                        break;
                    }
                    default:
                        // parseUnknownField returns false when it meets an end-group tag, which
                        // ends this message.
                        if (!parseUnknownField(input,
                                unknownFields,
                                extensionRegistry,
                                tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (final InvalidProtocolBufferException e) {
            // Attaching the partly read message lets callers recover the fields that were parsed
            // before the error.
            throw e.setUnfinishedMessage(this);
        } catch (final IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so the unfinished message attached above still
            // carries the unknown fields read so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static EnabledResponse parseFrom(
            final ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static EnabledResponse parseFrom(
            final ByteBuffer data,
            final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static EnabledResponse parseFrom(
            final ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static EnabledResponse parseFrom(
            final ByteString data,
            final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static EnabledResponse parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static EnabledResponse parseFrom(
            final byte[] data,
            final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * These stream overloads go through parseWithIOException so that a plain I/O failure reaches
     * the caller as an IOException instead of a wrapped protocol error.
     */
    public static EnabledResponse parseFrom(final InputStream input) throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static EnabledResponse parseFrom(
            final InputStream input,
            final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * The delimited form reads a varint length prefix before the message, so several messages can
     * be read one after another from the same stream.
     */
    public static EnabledResponse parseDelimitedFrom(final InputStream input) throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static EnabledResponse parseDelimitedFrom(
            final InputStream input,
            final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static EnabledResponse parseFrom(final CodedInputStream input) throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static EnabledResponse parseFrom(
            final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static EnabledResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return ExtendedFeaturesProtos.internal_static_extendedfeatures_EnabledResponse_descriptor;
    }

    public static Parser<EnabledResponse> parser() {
        return PARSER;
    }

    public static Builder newBuilder() {
        // Because toBuilder on the default instance returns a plain new Builder, the builder
        // returned here starts empty.
        return EnabledResponse.DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(final EnabledResponse prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public boolean getEnabled() {
        return enabled_;
    }

    @Override
    public EnabledResponse getDefaultInstanceForType() {
        return EnabledResponse.DEFAULT_INSTANCE;
    }

    @Override
    public Parser<EnabledResponse> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize holds -1 until the first computation. The message cannot change afterward,
        // so the cached value stays valid.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        final boolean _enabledLocal = enabled_;
        // A false flag is the default and is not written, so a message with false and no unknown
        // fields has size 0; with true, computeBoolSize(1, true) gives 2, one tag byte plus one
        // value byte.
        if (_enabledLocal) {
            size += CodedOutputStream
                    .computeBoolSize(1, _enabledLocal);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    @Override
    protected Builder newBuilderForType(
            final BuilderParent parent) {
        return new Builder(parent);
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EnabledResponse)) {
            // Objects that are not EnabledResponse are handed to the superclass comparison.
            return super.equals(obj);
        }
        final EnabledResponse other = (EnabledResponse) obj;

        if (getEnabled()
                != other.getEnabled()) {
            return false;
        }
        // Unknown fields take part in equality, so two messages with the same flag but different
        // retained fields are not equal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A value of 0 means the hash has not been computed; a hash that really is 0 is simply
        // recomputed on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Fixed multipliers combine the descriptor, the field number, the flag and the unknown
        // fields in a set order, so equal messages always produce equal hashes.
        int hash = 779;
        hash = 37 * hash + getDescriptor().hashCode();
        hash = 37 * hash + ENABLED_FIELD_NUMBER;
        hash = 53 * hash + Internal.hashBoolean(
                getEnabled());
        hash = 29 * hash + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return ExtendedFeaturesProtos.internal_static_extendedfeatures_EnabledResponse_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        EnabledResponse.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        // No field here can make the message uninitialized, so 0 is never stored and the first
        // call always caches 1.
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    protected Object newInstance(final UnusedPrivateParameter unused) {
        return new EnabledResponse();
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        // The default instance carries nothing to copy, so it gets a bare Builder; any other
        // instance is merged into a new one.
        return this == EnabledResponse.DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        // Follows the same rule as getSerializedSize, writing the field only when it is true, so
        // the bytes written match the cached size.
        final boolean _enabledLocal = enabled_;
        if (_enabledLocal) {
            output.writeBool(1, _enabledLocal);
        }
        unknownFields.writeTo(output);
    }

    /**
     * Protobuf type {@code com.taldevo.proto.rpc.services.extendedfeatures.EnabledResponse}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            EnabledResponseOrBuilder {
        /**
         * The builder's own copy of the flag, separate from any message; buildPartial copies it
         * into each message it builds.
         */
        private boolean enabled_;

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(final BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        @Override
        public Builder addRepeatedField(
                final Descriptors.FieldDescriptor field,
                final Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        @Override
        public EnabledResponse build() {
            // The message's isInitialized always returns true, so this check never throws for this
            // type.
            final EnabledResponse result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public EnabledResponse buildPartial() {
            // The builder-taking constructor lets the superclass take the unknown fields from the
            // builder; the flag is copied by hand on the next line.
            final EnabledResponse result = new EnabledResponse(this);
            result.enabled_ = enabled_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clear() {
            super.clear();
            // Resets the flag after the superclass has cleared the rest of the builder's state.
            enabled_ = false;
            return this;
        }

        @Override
        public Builder clearField(final Descriptors.FieldDescriptor field) {
            return (Builder) super.clearField(field);
        }

        public Builder clearEnabled() {
            enabled_ = false;
            // onChanged signals a parent builder, if one is attached, that this builder has
            // changed.
            onChanged();
            return this;
        }

        @Override
        public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
            return (Builder) super.clearOneof(oneof);
        }

        @Override
        public Builder clone() {
            return (Builder) super.clone();
        }

        @Override
        public EnabledResponse getDefaultInstanceForType() {
            return EnabledResponse.getDefaultInstance();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ExtendedFeaturesProtos.internal_static_extendedfeatures_EnabledResponse_descriptor;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return ExtendedFeaturesProtos.internal_static_extendedfeatures_EnabledResponse_descriptor;
        }

        @Override
        public boolean getEnabled() {
            return enabled_;
        }

        public Builder setEnabled(final boolean value) {
            enabled_ = value;
            onChanged();
            return this;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return ExtendedFeaturesProtos.internal_static_extendedfeatures_EnabledResponse_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            EnabledResponse.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(final Message other) {
            if (other instanceof EnabledResponse) {
                return mergeFrom((EnabledResponse) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(final EnabledResponse other) {
            // Merging the default instance would change nothing, so the method returns at once.
            if (other == EnabledResponse.getDefaultInstance()) {
                return this;
            }
            // Only a true value is copied, so merging a message whose flag is false never clears a
            // flag already set on this builder.
            if (other.getEnabled()) {
                setEnabled(other.getEnabled());
            }
            // Unknown fields are merged into this builder's set rather than replacing it, so
            // unknown fields from both sides are kept.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry) throws IOException {
            EnabledResponse parsedMessage = null;
            try {
                parsedMessage = EnabledResponse.PARSER
                        .parsePartialFrom(input, extensionRegistry);
            } catch (final InvalidProtocolBufferException e) {
                // On a parse error, the partly read message is still merged in the finally block,
                // and then the underlying I/O exception is rethrown.
                parsedMessage = (EnabledResponse) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            return (Builder) super.mergeUnknownFields(unknownFields);
        }

        @Override
        public Builder setField(
                final Descriptors.FieldDescriptor field,
                final Object value) {
            return (Builder) super.setField(field, value);
        }

        @Override
        public Builder setRepeatedField(
                final Descriptors.FieldDescriptor field,
                final int index,
                final Object value) {
            return (Builder) super.setRepeatedField(field, index, value);
        }

        @Override
        public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
            return (Builder) super.setUnknownFields(unknownFields);
        }

        private void maybeForceBuilderInitialization() {
            // The body is empty because this message has no nested message fields that would need
            // field builders.
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }
    }
}
