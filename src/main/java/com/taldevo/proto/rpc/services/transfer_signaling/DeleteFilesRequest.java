/*
 * Protocol Buffers message that carries an ordered list of ShortFileInfo entries as repeated field
 * 1, with parsing, serialization, equality and a mutable Builder. Bytes enter through PARSER,
 * which runs the private stream constructor to read each field-1 entry into a list and then
 * freezes it. A Builder keeps entries either in a plain list or, once nested builders are
 * requested, in a RepeatedFieldBuilderV3, and buildPartial installs the resulting list on a new
 * message through setRawFilesInfo. Built messages are not changed afterwards, so the serialized
 * size and hash code are computed once and cached.
 */
package com.taldevo.proto.rpc.services.transfer_signaling;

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
import com.taldevo.proto.rpc.services.media_type.ShortFileInfo;
import com.taldevo.proto.rpc.services.media_type.ShortFileInfoOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DeleteFilesRequest extends GeneratedMessageV3 implements
        DeleteFilesRequestOrBuilder {
    /**
     * Field number of filesInfo; as a length-delimited field it appears on the wire with tag (1 <<
     * 3) | 2 = 10, the value matched in the parsing switch.
     */
    public static final int FILESINFO_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    /**
     * Empty message created in the static block; toBuilder and Builder.mergeFrom compare against
     * it by identity to skip work.
     */
    private static final DeleteFilesRequest DEFAULT_INSTANCE;
    private static final Parser<DeleteFilesRequest> PARSER;
    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means initialized.
     */
    private byte memoizedIsInitialized;
    /**
     * List of entries; a built or parsed message never changes it, so getters return it without
     * copying.
     */
    private List<ShortFileInfo> filesInfo_;

    /**
     * Reads fields until readTag returns 0 (end of input) or parseUnknownField reports an
     * end-group tag; a null extension registry is rejected up front with NullPointerException.
     */
    private DeleteFilesRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        if(extensionRegistry == null) {
            throw new NullPointerException();
        } else {
            // True once the shared empty list has been replaced by this message's own ArrayList,
            // which the finally block must then wrap as read-only.
            boolean mutable_bitField0_ = false;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            try {
                boolean done = false;

                while(!done) {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        // Each occurrence of tag 10 appends one entry, so entries keep wire order
                        // and duplicates are kept; three field-1 records give a list of three.
                        case 10:
                            // Allocated lazily because the field starts as Collections.emptyList,
                            // which rejects add.
                            if(!mutable_bitField0_) {
                                this.filesInfo_ = new ArrayList<>();
                                mutable_bitField0_ = true;
                            }

                            this.filesInfo_.add(input.readMessage(ShortFileInfo.parser(), extensionRegistry));
                            break;
                        default:
                            // Tags other than 10 are stored in unknownFields so writeTo can emit
                            // them again; a false return stops the loop.
                            if(!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching the partly read message lets Builder.mergeFrom keep the entries read
                // before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so even the partial message attached to an
                // exception has a read-only list and its unknown fields set.
                if(mutable_bitField0_) {
                    this.filesInfo_ = Collections.unmodifiableList(this.filesInfo_);
                }

                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }

        }
    }

    /**
     * Used by Builder.buildPartial, which sets filesInfo_ right after through setRawFilesInfo.
     */
    private DeleteFilesRequest(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Starts with the shared empty list; used for DEFAULT_INSTANCE and as the first step of the
     * stream constructor.
     */
    private DeleteFilesRequest() {
        this.memoizedIsInitialized = -1;
        this.filesInfo_ = Collections.emptyList();
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new DeleteFilesRequest();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return TransferSignalingProtos.internal_static_transfer_signaling_DeleteFilesRequest_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return TransferSignalingProtos.internal_static_transfer_signaling_DeleteFilesRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(DeleteFilesRequest.class, DeleteFilesRequest.Builder.class);
    }

    /**
     * Returns the internal list itself rather than a copy, relying on the message never changing
     * it.
     */
    @Override
    public List<ShortFileInfo> getFilesInfoList() {
        return this.filesInfo_;
    }

    @Override
    public List<? extends ShortFileInfoOrBuilder> getFilesInfoOrBuilderList() {
        return this.filesInfo_;
    }

    @Override
    public int getFilesInfoCount() {
        return this.filesInfo_.size();
    }

    @Override
    public ShortFileInfo getFilesInfo(int index) {
        return this.filesInfo_.get(index);
    }

    @Override
    public ShortFileInfoOrBuilder getFilesInfoOrBuilder(int index) {
        return this.filesInfo_.get(index);
    }

    /**
     * The message has no required-field checks, so the first call stores 1 and later calls return
     * true from the cache.
     */
    @Override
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
     * Writes each entry as field 1 in list order, then the preserved unknown fields, so unknown
     * fields always come after the known entries in the output.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        for(int i = 0; i < this.filesInfo_.size(); ++i) {
            output.writeMessage(1, this.filesInfo_.get(i));
        }

        this.unknownFields.writeTo(output);
    }

    /**
     * memoizedSize is -1 until first computed. computeMessageSize counts tag, length prefix and
     * body, so an entry with a 5-byte body adds 1 + 1 + 5 = 7 bytes.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if(size != -1) {
            return size;
        } else {
            size = 0;

            for(int i = 0; i < this.filesInfo_.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(1, this.filesInfo_.get(i));
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * Two requests are equal when their entry lists are equal element by element in order and
     * their unknown fields match; other types fall back to the superclass comparison.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        } else if(!(obj instanceof DeleteFilesRequest)) {
            return super.equals(obj);
        } else {
            DeleteFilesRequest other = (DeleteFilesRequest)obj;
            boolean result = this.getFilesInfoList().equals(other.getFilesInfoList());
            result = result && this.unknownFields.equals(other.unknownFields);
            return result;
        }
    }

    /**
     * A cached value of 0 means not yet computed. The list, together with its field number, is
     * mixed in only when non-empty, followed by the unknown fields.
     */
    @Override
    public int hashCode() {
        if(this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = 779 + getDescriptor().hashCode();
            if(this.getFilesInfoCount() > 0) {
                hash = hash * 37 + 1;
                hash = hash * 53 + this.getFilesInfoList().hashCode();
            }

            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    /**
     * Each parseFrom overload hands the input to PARSER, which builds the message through the
     * stream constructor.
     */
    public static DeleteFilesRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DeleteFilesRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DeleteFilesRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DeleteFilesRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DeleteFilesRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DeleteFilesRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream variants go through parseWithIOException so that read failures surface as IOException
     * instead of being wrapped.
     */
    public static DeleteFilesRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static DeleteFilesRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, which allows several
     * messages to be read one after another from the same stream.
     */
    public static DeleteFilesRequest parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static DeleteFilesRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static DeleteFilesRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static DeleteFilesRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from DEFAULT_INSTANCE, so the Builder is empty.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the prototype's entries and unknown fields into a fresh Builder.
     */
    public static Builder newBuilder(DeleteFilesRequest prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance holds nothing to copy, so the merge is skipped for it.
        return this == DEFAULT_INSTANCE?new Builder():(new Builder()).mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    public static DeleteFilesRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DeleteFilesRequest> parser() {
        return PARSER;
    }

    @Override
    public Parser<DeleteFilesRequest> getParserForType() {
        return PARSER;
    }

    @Override
    public DeleteFilesRequest getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    // Package-level accessors used by the builder.
    static List<ShortFileInfo> getRawFilesInfo(DeleteFilesRequest request) {
        // Hands the Builder the message's own list so that mergeFrom can adopt it without copying;
        // this works only because built messages never change the list.
        return request.filesInfo_;
    }

    /**
     * Both switches return the GeneratedMessageV3 flag; when it is set, the Builder creates its
     * RepeatedFieldBuilderV3 at construction and again after mergeFrom adopts a list.
     */
    static boolean useFieldBuildersForInit() {
        return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    static boolean useFieldBuildersForMerge() {
        return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    static void setRawFilesInfo(DeleteFilesRequest request, List<ShortFileInfo> filesInfo) {
        // Stores the given list reference as is; buildPartial passes in either a read-only list or
        // the field builder's built list.
        request.filesInfo_ = filesInfo;
    }

    static Parser<DeleteFilesRequest> parserInstance() {
        // Used by Builder.mergeFrom(CodedInputStream) so that parsing and merging share one path.
        return PARSER;
    }

    static {
        // DEFAULT_INSTANCE is created before PARSER and neither is reassigned.
        DEFAULT_INSTANCE = new DeleteFilesRequest();
        PARSER = new AbstractParser<DeleteFilesRequest>() {
            @Override
            public DeleteFilesRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new DeleteFilesRequest(input, extensionRegistry);
            }
        };
    }

    /**
     * Works in one of two modes: list mode while filesInfoBuilder_ is null, or field-builder mode
     * after getFilesInfoFieldBuilder runs, which sets filesInfo_ to null. Every accessor and
     * mutator branches on this.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements DeleteFilesRequestOrBuilder {
        /**
         * Bit 1 is set only while filesInfo_ is an ArrayList the Builder owns and may change; it
         * is cleared whenever the list is shared, whether it is the empty list, adopted from a
         * message or handed to a built one. &= -2 clears just that bit.
         */
        private int bitField0_;
        private List<ShortFileInfo> filesInfo_;
        /**
         * Created only when nested builders are needed; from then on it holds the entries.
         */
        private RepeatedFieldBuilderV3<ShortFileInfo, ShortFileInfo.Builder, ShortFileInfoOrBuilder> filesInfoBuilder_;

        public static final Descriptors.Descriptor getDescriptor() {
            return TransferSignalingProtos.internal_static_transfer_signaling_DeleteFilesRequest_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return TransferSignalingProtos.internal_static_transfer_signaling_DeleteFilesRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(DeleteFilesRequest.class, Builder.class);
        }

        /**
         * Starts with the shared empty list and bit 1 clear, so the first write makes a private
         * copy.
         */
        private Builder() {
            this.filesInfo_ = Collections.emptyList();
            this.maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.filesInfo_ = Collections.emptyList();
            this.maybeForceBuilderInitialization();
        }

        /**
         * Creates the field builder at construction only when the library flag asks for it.
         */
        private void maybeForceBuilderInitialization() {
            if(DeleteFilesRequest.useFieldBuildersForInit()) {
                this.getFilesInfoFieldBuilder();
            }

        }

        @Override
        public Builder clear() {
            super.clear();
            if(this.filesInfoBuilder_ == null) {
                this.filesInfo_ = Collections.emptyList();
                this.bitField0_ &= -2;
            } else {
                this.filesInfoBuilder_.clear();
            }

            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return TransferSignalingProtos.internal_static_transfer_signaling_DeleteFilesRequest_descriptor;
        }

        @Override
        public DeleteFilesRequest getDefaultInstanceForType() {
            return DeleteFilesRequest.getDefaultInstance();
        }

        @Override
        public DeleteFilesRequest build() {
            DeleteFilesRequest result = this.buildPartial();
            if(!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        @Override
        public DeleteFilesRequest buildPartial() {
            DeleteFilesRequest result = new DeleteFilesRequest(this);
            int from_bitField0_ = this.bitField0_;
            if(this.filesInfoBuilder_ == null) {
                if((from_bitField0_ & 1) == 1) {
                    this.filesInfo_ = Collections.unmodifiableList(this.filesInfo_);
                    this.bitField0_ &= -2;
                }

                DeleteFilesRequest.setRawFilesInfo(result, this.filesInfo_);
            } else {
                // In field-builder mode the field builder produces a list of built entries for the
                // message.
                DeleteFilesRequest.setRawFilesInfo(result, this.filesInfoBuilder_.build());
            }

            this.onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        @Override
        public Builder mergeFrom(Message other) {
            if(other instanceof DeleteFilesRequest) {
                return this.mergeFrom((DeleteFilesRequest)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Appends the other message's entries after this Builder's, keeping duplicates, and then
         * merges its unknown fields; merging the default instance changes nothing.
         */
        public Builder mergeFrom(DeleteFilesRequest other) {
            if(other == DeleteFilesRequest.getDefaultInstance()) {
                return this;
            } else {
                if(this.filesInfoBuilder_ == null) {
                    if(!DeleteFilesRequest.getRawFilesInfo(other).isEmpty()) {
                        if(this.filesInfo_.isEmpty()) {
                            // With nothing of its own yet, the Builder adopts the other message's
                            // list without copying; the cleared bit makes the first later write
                            // copy it.
                            this.filesInfo_ = DeleteFilesRequest.getRawFilesInfo(other);
                            this.bitField0_ &= -2;
                        } else {
                            this.ensureFilesInfoIsMutable();
                            this.filesInfo_.addAll(DeleteFilesRequest.getRawFilesInfo(other));
                        }

                        this.onChanged();
                    }
                } else if(!DeleteFilesRequest.getRawFilesInfo(other).isEmpty()) {
                    if(this.filesInfoBuilder_.isEmpty()) {
                        // An empty field builder is discarded so the other list can be adopted as
                        // in list mode, and it is recreated only if the library flag asks for it.
                        this.filesInfoBuilder_.dispose();
                        this.filesInfoBuilder_ = null;
                        this.filesInfo_ = DeleteFilesRequest.getRawFilesInfo(other);
                        this.bitField0_ &= -2;
                        this.filesInfoBuilder_ = DeleteFilesRequest.useFieldBuildersForMerge()?this.getFilesInfoFieldBuilder():null;
                    } else {
                        this.filesInfoBuilder_.addAllMessages(DeleteFilesRequest.getRawFilesInfo(other));
                    }
                }

                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            DeleteFilesRequest parsedMessage = null;

            try {
                parsedMessage = DeleteFilesRequest.parserInstance().parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (DeleteFilesRequest)e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if(parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

            }

            return this;
        }

        /**
         * Copy-on-write step: a list not owned by the Builder is copied into a new ArrayList and
         * bit 1 is set, so a list shared with a built message is never changed.
         */
        private void ensureFilesInfoIsMutable() {
            if((this.bitField0_ & 1) != 1) {
                this.filesInfo_ = new ArrayList<>(this.filesInfo_);
                this.bitField0_ |= 1;
            }

        }

        @Override
        public List<ShortFileInfo> getFilesInfoList() {
            // In list mode callers get a read-only view, so they cannot bypass the ownership bit
            // by editing the list.
            return this.filesInfoBuilder_ == null?Collections.unmodifiableList(this.filesInfo_):this.filesInfoBuilder_.getMessageList();
        }

        @Override
        public int getFilesInfoCount() {
            return this.filesInfoBuilder_ == null?this.filesInfo_.size():this.filesInfoBuilder_.getCount();
        }

        @Override
        public ShortFileInfo getFilesInfo(int index) {
            return this.filesInfoBuilder_ == null?this.filesInfo_.get(index):this.filesInfoBuilder_.getMessage(index);
        }

        /**
         * Replaces the entry at index; a null value is rejected with NullPointerException in list
         * mode, and an index outside 0 to count - 1 fails with IndexOutOfBoundsException from the
         * list.
         */
        public Builder setFilesInfo(int index, ShortFileInfo value) {
            if(this.filesInfoBuilder_ == null) {
                if(value == null) {
                    throw new NullPointerException();
                }

                this.ensureFilesInfoIsMutable();
                this.filesInfo_.set(index, value);
                this.onChanged();
            } else {
                this.filesInfoBuilder_.setMessage(index, value);
            }

            return this;
        }

        /**
         * The given builder is built at once, so later changes to it do not reach this entry.
         */
        public Builder setFilesInfo(int index, ShortFileInfo.Builder builderForValue) {
            if(this.filesInfoBuilder_ == null) {
                this.ensureFilesInfoIsMutable();
                this.filesInfo_.set(index, builderForValue.build());
                this.onChanged();
            } else {
                this.filesInfoBuilder_.setMessage(index, builderForValue.build());
            }

            return this;
        }

        /**
         * Appends at the end; a null value is rejected with NullPointerException in list mode.
         */
        public Builder addFilesInfo(ShortFileInfo value) {
            if(this.filesInfoBuilder_ == null) {
                if(value == null) {
                    throw new NullPointerException();
                }

                this.ensureFilesInfoIsMutable();
                this.filesInfo_.add(value);
                this.onChanged();
            } else {
                this.filesInfoBuilder_.addMessage(value);
            }

            return this;
        }

        /**
         * Inserts at index and shifts the entry there and those after it one place to the right.
         */
        public Builder addFilesInfo(int index, ShortFileInfo value) {
            if(this.filesInfoBuilder_ == null) {
                if(value == null) {
                    throw new NullPointerException();
                }

                this.ensureFilesInfoIsMutable();
                this.filesInfo_.add(index, value);
                this.onChanged();
            } else {
                this.filesInfoBuilder_.addMessage(index, value);
            }

            return this;
        }

        public Builder addFilesInfo(ShortFileInfo.Builder builderForValue) {
            if(this.filesInfoBuilder_ == null) {
                this.ensureFilesInfoIsMutable();
                this.filesInfo_.add(builderForValue.build());
                this.onChanged();
            } else {
                this.filesInfoBuilder_.addMessage(builderForValue.build());
            }

            return this;
        }

        public Builder addFilesInfo(int index, ShortFileInfo.Builder builderForValue) {
            if(this.filesInfoBuilder_ == null) {
                this.ensureFilesInfoIsMutable();
                this.filesInfo_.add(index, builderForValue.build());
                this.onChanged();
            } else {
                this.filesInfoBuilder_.addMessage(index, builderForValue.build());
            }

            return this;
        }

        /**
         * Appends the values in iteration order after the existing entries.
         */
        public Builder addAllFilesInfo(Iterable<? extends ShortFileInfo> values) {
            if(this.filesInfoBuilder_ == null) {
                this.ensureFilesInfoIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.filesInfo_);
                this.onChanged();
            } else {
                this.filesInfoBuilder_.addAllMessages(values);
            }

            return this;
        }

        /**
         * In list mode the shared empty list is installed and the ownership bit cleared; in
         * field-builder mode the field builder is emptied.
         */
        public Builder clearFilesInfo() {
            if(this.filesInfoBuilder_ == null) {
                this.filesInfo_ = Collections.emptyList();
                this.bitField0_ &= -2;
                this.onChanged();
            } else {
                this.filesInfoBuilder_.clear();
            }

            return this;
        }

        /**
         * Removes the entry at index and shifts later entries left, copying a shared list first.
         */
        public Builder removeFilesInfo(int index) {
            if(this.filesInfoBuilder_ == null) {
                this.ensureFilesInfoIsMutable();
                this.filesInfo_.remove(index);
                this.onChanged();
            } else {
                this.filesInfoBuilder_.remove(index);
            }

            return this;
        }

        /**
         * Switches the Builder to field-builder mode for good and returns a nested builder whose
         * edits appear in the next build.
         */
        public ShortFileInfo.Builder getFilesInfoBuilder(int index) {
            return (ShortFileInfo.Builder)this.getFilesInfoFieldBuilder().getBuilder(index);
        }

        @Override
        public ShortFileInfoOrBuilder getFilesInfoOrBuilder(int index) {
            return this.filesInfoBuilder_ == null?this.filesInfo_.get(index):this.filesInfoBuilder_.getMessageOrBuilder(index);
        }

        @Override
        public List<? extends ShortFileInfoOrBuilder> getFilesInfoOrBuilderList() {
            return this.filesInfoBuilder_ != null?this.filesInfoBuilder_.getMessageOrBuilderList():Collections.unmodifiableList(this.filesInfo_);
        }

        /**
         * Appends a default ShortFileInfo and returns its builder, so the new entry can be filled
         * in place.
         */
        public ShortFileInfo.Builder addFilesInfoBuilder() {
            return (ShortFileInfo.Builder)this.getFilesInfoFieldBuilder().addBuilder(ShortFileInfo.getDefaultInstance());
        }

        public ShortFileInfo.Builder addFilesInfoBuilder(int index) {
            return (ShortFileInfo.Builder)this.getFilesInfoFieldBuilder().addBuilder(index, ShortFileInfo.getDefaultInstance());
        }

        public List<ShortFileInfo.Builder> getFilesInfoBuilderList() {
            return this.getFilesInfoFieldBuilder().getBuilderList();
        }

        /**
         * Moves the current list into a new field builder, telling it through bit 1 whether it may
         * change that list. filesInfo_ then becomes null, and every branch goes through the field
         * builder until mergeFrom disposes of it.
         */
        private RepeatedFieldBuilderV3<ShortFileInfo, ShortFileInfo.Builder, ShortFileInfoOrBuilder> getFilesInfoFieldBuilder() {
            if(this.filesInfoBuilder_ == null) {
                this.filesInfoBuilder_ = new RepeatedFieldBuilderV3<>(this.filesInfo_, (this.bitField0_ & 1) == 1, this.getParentForChildren(), this.isClean());
                this.filesInfo_ = null;
            }

            return this.filesInfoBuilder_;
        }
    }
}
