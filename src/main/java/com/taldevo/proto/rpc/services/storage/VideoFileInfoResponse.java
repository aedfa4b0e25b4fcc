/*
 * Holds a storage reply made of an unsigned 32-bit count and a repeated list of VideoFileInfo
 * messages, and converts it to and from the protobuf wire format. Bytes enter through the static
 * parseFrom and parseDelimitedFrom methods, which hand them to PARSER, whose parsePartialFrom runs
 * the private stream constructor that reads tags until the input ends. A message exposes only
 * getters; changes go through the nested Builder, which keeps the list either as a plain list
 * guarded by a copy-on-write bit or, once nested builders are asked for, inside a
 * RepeatedFieldBuilderV3, and buildPartial hands that list to a new message. writeTo and
 * getSerializedSize emit the same fields in the same order and both skip a zero count.
 */
package com.taldevo.proto.rpc.services.storage;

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

public final class VideoFileInfoResponse extends
        GeneratedMessageV3 implements
        VideoFileInfoResponseOrBuilder {

    /**
     * Wire field numbers; they must match the tags read in the stream constructor (8 and 18) and
     * the numbers passed to writeTo and getSerializedSize, or encoded data would no longer
     * round-trip.
     */
    public static final int TOTALRESULTS_FIELD_NUMBER = 1;
    public static final int VIDEOS_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty message used as the prototype for newBuilder and as the marker that lets
     * toBuilder and Builder.mergeFrom skip work; it is built before PARSER, in the static block.
     */
    private static final VideoFileInfoResponse DEFAULT_INSTANCE;
    private static final Parser<VideoFileInfoResponse> PARSER;

    static {
        DEFAULT_INSTANCE = new VideoFileInfoResponse();
        // The only parser for this type; every static parse method routes through it, and it
        // delegates to the private stream constructor without checking initialization, which the
        // library's parseFrom wrappers do afterwards.
        PARSER = new AbstractParser<VideoFileInfoResponse>() {
            @Override
            public VideoFileInfoResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new VideoFileInfoResponse(input, extensionRegistry);
            }
        };
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means initialized, 0 means not.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Holds a uint32 in a Java int, so wire values above 2147483647 read back as negative numbers.
     */
    private int totalResults_;
    /**
     * Never null: the no-arg constructor sets an empty list, and parsing or buildPartial replace
     * it with an unmodifiable list.
     */
    private List<VideoFileInfo> videos_;

    /**
     * Used only by Builder.buildPartial, which fills the fields directly after this call.
     */
    private VideoFileInfoResponse(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Serves DEFAULT_INSTANCE, newInstance and the start of parsing, so every path begins with an
     * empty, non-null list.
     */
    private VideoFileInfoResponse() {
        videos_ = Collections.emptyList();
    }

    /**
     * Reads fields in whatever order the stream gives them; a repeated count tag overwrites the
     * earlier value, and each videos tag appends one entry.
     */
    private VideoFileInfoResponse(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0 records that videos_ has been replaced by a fresh ArrayList, so the first videos
        // tag allocates it and the finally block knows to wrap it.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag is the field number shifted left by three, ORed with the wire type; 0
                // means end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 8 is field 1 with varint wire type (1 << 3 | 0).
                    case 8: {
                        totalResults_ = input.readUInt32();
                        break;
                    }
                    // Tag 18 is field 2 with length-delimited wire type (2 << 3 | 2); each
                    // occurrence holds one nested VideoFileInfo.
                    case 18: {
                        // Swaps the shared empty list for a private ArrayList only once, on the
                        // first entry, so a message with no videos keeps the empty list.
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            videos_ = new ArrayList<VideoFileInfo>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        videos_.add(input.readMessage(VideoFileInfo.parser(), extensionRegistry));
                        break;
                    }
                    // Unrecognized tags are kept in unknownFields so they survive a later writeTo;
                    // parseUnknownField returns false on an end-group tag, which also stops the
                    // loop.
                    default: {
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches this half-filled message to the exception so callers such as
            // Builder.mergeFrom can still merge the fields read so far.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so even an unfinished message handed out through an
            // exception has a read-only list and its unknown fields attached.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                videos_ = Collections.unmodifiableList(videos_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return StorageProtos.internal_static_media_VideoFileInfoResponse_descriptor;
    }

    public static VideoFileInfoResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VideoFileInfoResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static VideoFileInfoResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static VideoFileInfoResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static VideoFileInfoResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static VideoFileInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static VideoFileInfoResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream variants go through parseWithIOException so that I/O failures surface as IOException
     * rather than being wrapped in InvalidProtocolBufferException.
     */
    public static VideoFileInfoResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static VideoFileInfoResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then only that many bytes, which allows several
     * messages to be stored back to back in one stream.
     */
    public static VideoFileInfoResponse parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static VideoFileInfoResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static VideoFileInfoResponse parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static VideoFileInfoResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Parser<VideoFileInfoResponse> parser() {
        return PARSER;
    }

    /**
     * Lets the reflection-based methods of the base classes read and set the fields of this type
     * through the descriptor from StorageProtos.
     */
    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return StorageProtos.internal_static_media_VideoFileInfoResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(VideoFileInfoResponse.class, VideoFileInfoResponse.Builder.class);
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new VideoFileInfoResponse();
    }

    /**
     * Compares the count, the video lists element by element, and the unknown fields; two messages
     * differing only in unknown fields are not equal.
     */
    final public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Any other object, including another message type, is left to the base class comparison.
        if (!(obj instanceof VideoFileInfoResponse)) {
            return super.equals(obj);
        }
        VideoFileInfoResponse other = (VideoFileInfoResponse) obj;
        if (getTotalResults()
                != other.getTotalResults()) {
            return false;
        }
        if (!getVideosList()
                .equals(other.getVideosList())) {
            return false;
        }
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    /**
     * The result is cached in memoizedHashCode, where 0 means not yet computed; a hash that
     * happens to be 0 is simply recomputed on each call.
     */
    final public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Mixing in the descriptor's hash keeps messages of different types with equal field
        // values from colliding as often.
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + TOTALRESULTS_FIELD_NUMBER;
        hash = (53 * hash) + getTotalResults();
        // The videos part only enters the hash when the list is non-empty, while the count always
        // does, even when it is 0.
        if (getVideosCount() > 0) {
            hash = (37 * hash) + VIDEOS_FIELD_NUMBER;
            hash = (53 * hash) + getVideosList().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public Parser<VideoFileInfoResponse> getParserForType() {
        return PARSER;
    }

    @Override
    public VideoFileInfoResponse getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The default instance has nothing to copy, so it gets an empty Builder without running
     * mergeFrom.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder()
                : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        return new Builder(parent);
    }

    /**
     * Starts from an empty Builder and merges the prototype, so the new builder begins as a copy
     * of it.
     */
    public static Builder newBuilder(VideoFileInfoResponse prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public int getTotalResults() {
        return totalResults_;
    }

    public List<VideoFileInfo> getVideosList() {
        return videos_;
    }

    public List<? extends VideoFileInfoOrBuilder> getVideosOrBuilderList() {
        return videos_;
    }

    public int getVideosCount() {
        return videos_.size();
    }

    public VideoFileInfo getVideos(int index) {
        return videos_.get(index);
    }

    public VideoFileInfoOrBuilder getVideosOrBuilder(
            int index) {
        return videos_.get(index);
    }

    /**
     * Neither field is a required field, so the check always caches and returns true.
     */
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

    /**
     * Fields go out in field-number order; a zero count is skipped because it is the proto3
     * default, so decoding such bytes gives 0 again.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (totalResults_ != 0) {
            output.writeUInt32(1, totalResults_);
        }
        // Each video is written as its own length-delimited field 2 entry, which is why the parser
        // appends one item per tag 18.
        for (int i = 0; i < videos_.size(); i++) {
            output.writeMessage(2, videos_.get(i));
        }
        unknownFields.writeTo(output);
    }

    /**
     * Computes the same bytes that writeTo emits and caches them in memoizedSize, where -1 means
     * not yet computed; for a count of 5 and no videos, this is 1 tag byte plus 1 varint byte,
     * giving 2.
     */
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (totalResults_ != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(1, totalResults_);
        }
        for (int i = 0; i < videos_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(2, videos_.get(i));
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Mutable counterpart used to assemble a message; setters return this for chaining, and build
     * or buildPartial produce the message, after which the builder can still be used.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            VideoFileInfoResponseOrBuilder {
        /**
         * Bit 0 set means videos_ is a private ArrayList this builder may change in place; clear
         * means it may be shared, for example with a built message or one adopted in mergeFrom.
         */
        private int bitField0_;
        private int totalResults_;
        /**
         * Used only while videosBuilder_ is null; once the field builder exists this is set to
         * null and all list access goes through videosBuilder_.
         */
        private List<VideoFileInfo> videos_ = Collections.emptyList();
        private RepeatedFieldBuilderV3<
                VideoFileInfo, VideoFileInfo.Builder, VideoFileInfoOrBuilder> videosBuilder_;

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return StorageProtos.internal_static_media_VideoFileInfoResponse_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return StorageProtos.internal_static_media_VideoFileInfoResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(VideoFileInfoResponse.class, VideoFileInfoResponse.Builder.class);
        }

        /**
         * When the library flag alwaysUseFieldBuilders is set, switches to the field builder at
         * once instead of waiting for a nested builder to be requested.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                getVideosFieldBuilder();
            }
        }

        /**
         * Resets both fields; in field-builder mode the existing videosBuilder_ is emptied and
         * kept rather than dropped.
         */
        public Builder clear() {
            super.clear();
            totalResults_ = 0;

            // Pointing at the shared empty list and clearing bit 0 means the next add copies into
            // a new ArrayList instead of writing into the empty list.
            if (videosBuilder_ == null) {
                videos_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                videosBuilder_.clear();
            }
            return this;
        }

        public Descriptors.Descriptor
        getDescriptorForType() {
            return StorageProtos.internal_static_media_VideoFileInfoResponse_descriptor;
        }

        public VideoFileInfoResponse getDefaultInstanceForType() {
            return VideoFileInfoResponse.getDefaultInstance();
        }

        /**
         * Same as buildPartial plus the initialization check, which for this type always passes.
         */
        public VideoFileInfoResponse build() {
            VideoFileInfoResponse result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies the builder state into a new message; the message and the builder may then share
         * one list, which is safe because it is wrapped read-only and the builder is marked to
         * copy before its next change.
         */
        public VideoFileInfoResponse buildPartial() {
            VideoFileInfoResponse result = new VideoFileInfoResponse(this);
            result.totalResults_ = totalResults_;
            if (videosBuilder_ == null) {
                // Clearing bit 0 here forces ensureVideosIsMutable to copy on the next edit, so
                // later builder changes cannot alter the message just built.
                if (((bitField0_ & 0x00000001) != 0)) {
                    videos_ = Collections.unmodifiableList(videos_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.videos_ = videos_;
            } else {
                // In field-builder mode the RepeatedFieldBuilderV3 builds any pending nested
                // builders and returns the finished list.
                result.videos_ = videosBuilder_.build();
            }
            onBuilt();
            return result;
        }

        public Builder clone() {
            return super.clone();
        }

        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index,
                Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Takes the typed path for this same message type and the reflection-based field-by-field
         * merge of the base class for any other message.
         */
        public Builder mergeFrom(Message other) {
            if (other instanceof VideoFileInfoResponse) {
                return mergeFrom((VideoFileInfoResponse) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Merging follows proto3 rules: a non-zero count in other replaces ours, a zero count
         * leaves ours alone, and other's videos are appended after ours.
         */
        public Builder mergeFrom(VideoFileInfoResponse other) {
            if (other == VideoFileInfoResponse.getDefaultInstance()) {
                return this;
            }
            if (other.getTotalResults() != 0) {
                setTotalResults(other.getTotalResults());
            }
            if (videosBuilder_ == null) {
                if (!other.videos_.isEmpty()) {
                    // When this builder has no videos, it takes other's read-only list by
                    // reference instead of copying, and clears bit 0 so a later edit copies first.
                    if (videos_.isEmpty()) {
                        videos_ = other.videos_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureVideosIsMutable();
                        videos_.addAll(other.videos_);
                    }
                    onChanged();
                }
            } else {
                if (!other.videos_.isEmpty()) {
                    // An empty field builder is dropped so other's list can be adopted by
                    // reference; it is recreated at once only when alwaysUseFieldBuilders is set,
                    // otherwise on the next request.
                    if (videosBuilder_.isEmpty()) {
                        videosBuilder_.dispose();
                        videosBuilder_ = null;
                        videos_ = other.videos_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        videosBuilder_ =
                                GeneratedMessageV3.alwaysUseFieldBuilders ? getVideosFieldBuilder() : null;
                    } else {
                        videosBuilder_.addAllMessages(other.videos_);
                    }
                }
            }
            // Unknown fields of other are merged into ours, so fields this type does not recognize
            // survive a merge.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole message and then merges it; the finally block merges even a partly read
         * message before the error is rethrown, so fields read before a failure still land in this
         * builder.
         */
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            VideoFileInfoResponse parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Gets the partly filled message that the stream constructor attached to the
                // exception.
                parsedMessage = (VideoFileInfoResponse) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Copy-on-write step: on the first edit after a share, copies the current items into a new
         * ArrayList and sets bit 0; later edits reuse it until buildPartial or a clear resets the
         * bit.
         */
        private void ensureVideosIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                videos_ = new ArrayList<VideoFileInfo>(videos_);
                bitField0_ |= 0x00000001;
            }
        }

        public int getTotalResults() {
            return totalResults_;
        }

        /**
         * Accepts any int; a negative value is written as a large uint32, for example -1 goes out
         * as 4294967295.
         */
        public Builder setTotalResults(int value) {

            totalResults_ = value;
            onChanged();
            return this;
        }

        public Builder clearTotalResults() {

            totalResults_ = 0;
            onChanged();
            return this;
        }

        /**
         * Returns a read-only view of the current list, not a copy; after a copy-on-write step the
         * view no longer tracks the builder.
         */
        public List<VideoFileInfo> getVideosList() {
            if (videosBuilder_ == null) {
                return Collections.unmodifiableList(videos_);
            } else {
                return videosBuilder_.getMessageList();
            }
        }

        public int getVideosCount() {
            if (videosBuilder_ == null) {
                return videos_.size();
            } else {
                return videosBuilder_.getCount();
            }
        }

        public VideoFileInfo getVideos(int index) {
            if (videosBuilder_ == null) {
                return videos_.get(index);
            } else {
                return videosBuilder_.getMessage(index);
            }
        }

        /**
         * In plain-list mode a null value is rejected before any change; in field-builder mode the
         * check is left to RepeatedFieldBuilderV3.
         */
        public Builder setVideos(
                int index, VideoFileInfo value
        ) {
            if (videosBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureVideosIsMutable();
                videos_.set(index, value);
                onChanged();
            } else {
                videosBuilder_.setMessage(index, value);
            }
            return this;
        }

        public Builder setVideos(
                int index, VideoFileInfo.Builder builderForValue
        ) {
            if (videosBuilder_ == null) {
                ensureVideosIsMutable();
                videos_.set(index, builderForValue.build());
                onChanged();
            } else {
                videosBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addVideos(VideoFileInfo value) {
            if (videosBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureVideosIsMutable();
                videos_.add(value);
                onChanged();
            } else {
                videosBuilder_.addMessage(value);
            }
            return this;
        }

        public Builder addVideos(
                int index, VideoFileInfo value
        ) {
            if (videosBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureVideosIsMutable();
                videos_.add(index, value);
                onChanged();
            } else {
                videosBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addVideos(
                VideoFileInfo.Builder builderForValue
        ) {
            if (videosBuilder_ == null) {
                ensureVideosIsMutable();
                videos_.add(builderForValue.build());
                onChanged();
            } else {
                videosBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addVideos(
                int index, VideoFileInfo.Builder builderForValue
        ) {
            if (videosBuilder_ == null) {
                ensureVideosIsMutable();
                videos_.add(index, builderForValue.build());
                onChanged();
            } else {
                videosBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Copies the items in order into the builder's own list, so a later change to values does
         * not reach the builder.
         */
        public Builder addAllVideos(
                Iterable<? extends VideoFileInfo> values) {
            if (videosBuilder_ == null) {
                ensureVideosIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, videos_);
                onChanged();
            } else {
                videosBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Drops the list rather than emptying it in place, since in plain-list mode it may be
         * shared with a built message.
         */
        public Builder clearVideos() {
            if (videosBuilder_ == null) {
                videos_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                videosBuilder_.clear();
            }
            return this;
        }

        /**
         * Copies first if the list is shared, so removing an item never changes a message that was
         * already built.
         */
        public Builder removeVideos(int index) {
            if (videosBuilder_ == null) {
                ensureVideosIsMutable();
                videos_.remove(index);
                onChanged();
            } else {
                videosBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Asking for a nested builder switches this builder into field-builder mode for good;
         * later edits to the returned builder show up in the next build.
         */
        public VideoFileInfo.Builder getVideosBuilder(
                int index) {
            return getVideosFieldBuilder().getBuilder(index);
        }

        public VideoFileInfoOrBuilder getVideosOrBuilder(
                int index) {
            if (videosBuilder_ == null) {
                return videos_.get(index);
            } else {
                return videosBuilder_.getMessageOrBuilder(index);
            }
        }

        public List<? extends VideoFileInfoOrBuilder>
        getVideosOrBuilderList() {
            if (videosBuilder_ != null) {
                return videosBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(videos_);
            }
        }

        /**
         * Appends an empty VideoFileInfo and returns its builder, which also switches to
         * field-builder mode.
         */
        public VideoFileInfo.Builder addVideosBuilder() {
            return getVideosFieldBuilder().addBuilder(
                    VideoFileInfo.getDefaultInstance());
        }

        public VideoFileInfo.Builder addVideosBuilder(
                int index) {
            return getVideosFieldBuilder().addBuilder(
                    index, VideoFileInfo.getDefaultInstance());
        }

        public List<VideoFileInfo.Builder>
        getVideosBuilderList() {
            return getVideosFieldBuilder().getBuilderList();
        }

        /**
         * Lazily moves the list into a RepeatedFieldBuilderV3; the bit-0 flag tells it whether it
         * may take over the list or must copy it, and isClean tells it whether change notices need
         * to reach the parent.
         */
        private RepeatedFieldBuilderV3<
                VideoFileInfo, VideoFileInfo.Builder, VideoFileInfoOrBuilder>
        getVideosFieldBuilder() {
            if (videosBuilder_ == null) {
                videosBuilder_ = new RepeatedFieldBuilderV3<
                        VideoFileInfo, VideoFileInfo.Builder, VideoFileInfoOrBuilder>(
                        videos_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                // From here on videos_ is unused; every method checks videosBuilder_ first, so a
                // non-null videosBuilder_ and a null videos_ always go together.
                videos_ = null;
            }
            return videosBuilder_;
        }

        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}
