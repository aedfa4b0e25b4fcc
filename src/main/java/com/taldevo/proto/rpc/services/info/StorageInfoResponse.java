/*
 * Defines an immutable message carrying an unsigned 32-bit count (field 1, totalResults) and an
 * ordered list of StorageInfo messages (field 2), plus a mutable Builder for assembling one. Bytes
 * come in through the static parseFrom overloads, which all reach PARSER and then the private
 * stream constructor that reads tag by tag; bytes go out through writeTo, with getSerializedSize
 * computing the length ahead of time. The Builder holds the list either as a plain list, with bit
 * 0 of bitField0_ marking that it owns a private ArrayList, or inside a RepeatedFieldBuilderV3
 * once nested builders are requested; buildPartial then hands that list over to the new message.
 * The serialized size and hash code are cached on first use.
 */
package com.taldevo.proto.rpc.services.info;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code com.taldevo.proto.rpc.services.info.StorageInfoResponse}
 */
public final  class StorageInfoResponse extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:com.taldevo.proto.rpc.services.info.StorageInfoResponse)
    StorageInfoResponseOrBuilder {
private static final long serialVersionUID = 0L;
  // Use StorageInfoResponse.newBuilder() to construct.
  private StorageInfoResponse(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Used for DEFAULT_INSTANCE and as the first step of the parsing constructor; starting from the
   * shared empty list means no getter ever sees a null list.
   */
  private StorageInfoResponse() {
    storageInfos_ = Collections.emptyList();
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new StorageInfoResponse();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads fields until tag 0 (end of input) or an end-group tag. Each tag is (fieldNumber << 3) |
   * wireType, so 8 = (1 << 3) | 0 is field 1 as a varint and 18 = (2 << 3) | 2 is field 2 as a
   * length-delimited nested message.
   */
  private StorageInfoResponse(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // Rejects a null registry before any input is consumed.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Bit 0 records that storageInfos_ has been replaced with a fresh ArrayList; until then it
    // still points to the shared empty list set by this(), which must not be added to.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 8: {
            
            // uint32 is held in a Java int, so wire values above 2147483647 come back negative;
            // 4294967295 reads as -1. A repeated field 1 keeps only the last value read.
            totalResults_ = input.readUInt32();
            break;
          }
          case 18: {
            // The list is allocated on the first field-2 entry only. Entries are appended in wire
            // order, and repeated or identical entries are all kept.
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              storageInfos_ = new ArrayList<StorageInfo>();
              mutable_bitField0_ |= 0x00000001;
            }
            storageInfos_.add(
                input.readMessage(StorageInfo.parser(), extensionRegistry));
            break;
          }
          default: {
            // Unrecognized fields are kept in unknownFields so that writeTo emits them again; a
            // false result, seen on an end-group tag, stops the loop.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message to the exception so callers such as Builder.mergeFrom
      // can still recover what was read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(this);
    } finally {
      // Runs on failure too, so even the unfinished message attached to the exception has a
      // read-only list and built unknown fields.
      if (((mutable_bitField0_ & 0x00000001) != 0)) {
        storageInfos_ = Collections.unmodifiableList(storageInfos_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return InfoProtos.internal_static_info_StorageInfoResponse_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return InfoProtos.internal_static_info_StorageInfoResponse_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            StorageInfoResponse.class, Builder.class);
  }

  public static final int TOTALRESULTS_FIELD_NUMBER = 1;
  private int totalResults_;
  /**
   * <code>uint32 totalResults = 1;</code>
   * @return The totalResults.
   */
  @Override
  public int getTotalResults() {
    return totalResults_;
  }

  public static final int STORAGEINFOS_FIELD_NUMBER = 2;
  private List<StorageInfo> storageInfos_;
  /**
   * <code>repeated .info.StorageInfo storageInfos = 2;</code>
   */
  @Override
  public List<StorageInfo> getStorageInfosList() {
    // Returns the internal list itself, not a copy; it is the list set up by the parsing
    // constructor or handed over by Builder.buildPartial.
    return storageInfos_;
  }
  /**
   * <code>repeated .info.StorageInfo storageInfos = 2;</code>
   */
  @Override
  public List<? extends StorageInfoOrBuilder>
      getStorageInfosOrBuilderList() {
    return storageInfos_;
  }
  /**
   * <code>repeated .info.StorageInfo storageInfos = 2;</code>
   */
  @Override
  public int getStorageInfosCount() {
    return storageInfos_.size();
  }
  /**
   * <code>repeated .info.StorageInfo storageInfos = 2;</code>
   */
  @Override
  public StorageInfo getStorageInfos(int index) {
    // An index outside 0 to count minus 1 throws IndexOutOfBoundsException from the list.
    return storageInfos_.get(index);
  }
  /**
   * <code>repeated .info.StorageInfo storageInfos = 2;</code>
   */
  @Override
  public StorageInfoOrBuilder getStorageInfosOrBuilder(
      int index) {
    return storageInfos_.get(index);
  }

  /**
   * Tri-state cache: -1 not yet checked, 0 false, 1 true. Nothing here can make the message
   * invalid, so the first call always stores 1.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // A value of 0 is the proto3 default and is not written, so a message with 0 and an empty list
    // serializes to its unknown fields alone, possibly zero bytes.
    if (totalResults_ != 0) {
      output.writeUInt32(1, totalResults_);
    }
    // Each element goes out as its own field-2 entry in list order, which is the order the parser
    // rebuilds.
    for (int i = 0; i < storageInfos_.size(); i++) {
      output.writeMessage(2, storageInfos_.get(i));
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means not computed yet; the cache holds because the fields are not reassigned once the
    // message is built or parsed.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (totalResults_ != 0) {
      // Counts tag plus varint; for totalResults 300 that is 1 tag byte plus 2 varint bytes, so 3.
      size += CodedOutputStream
        .computeUInt32Size(1, totalResults_);
    }
    for (int i = 0; i < storageInfos_.size(); i++) {
      // Each entry adds its tag, its length prefix and the nested message body.
      size += CodedOutputStream
        .computeMessageSize(2, storageInfos_.get(i));
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // Any other kind of object is left to the superclass comparison.
    if (!(obj instanceof StorageInfoResponse)) {
      return super.equals(obj);
    }
    StorageInfoResponse other = (StorageInfoResponse) obj;

    if (getTotalResults()
        != other.getTotalResults()) return false;
    // List equality compares element by element, so the same entries in a different order are not
    // equal.
    if (!getStorageInfosList()
        .equals(other.getStorageInfosList())) return false;
    // Two messages with equal known fields still differ if they carry different unknown fields.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 means not computed yet; a hash that really comes out as 0 is simply recomputed on each
    // call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + TOTALRESULTS_FIELD_NUMBER;
    hash = (53 * hash) + getTotalResults();
    // An empty list adds nothing, so it hashes the same as an absent field 2.
    if (getStorageInfosCount() > 0) {
      hash = (37 * hash) + STORAGEINFOS_FIELD_NUMBER;
      hash = (53 * hash) + getStorageInfosList().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static StorageInfoResponse parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Every byte-based overload delegates to PARSER, which throws InvalidProtocolBufferException
    // on malformed input.
    return PARSER.parseFrom(data);
  }
  public static StorageInfoResponse parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static StorageInfoResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static StorageInfoResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static StorageInfoResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static StorageInfoResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static StorageInfoResponse parseFrom(InputStream input)
      throws IOException {
    // The stream overloads use parseWithIOException so that a read failure surfaces as the
    // underlying IOException rather than wrapped in a protobuf exception.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static StorageInfoResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static StorageInfoResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first and then exactly that many bytes, so several messages can
    // follow each other on one stream.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static StorageInfoResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static StorageInfoResponse parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static StorageInfoResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // DEFAULT_INSTANCE.toBuilder() takes the empty-Builder branch of toBuilder, so this returns a
    // fresh empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(StorageInfoResponse prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Copying the default instance would add nothing, so it gets a plain new Builder; any other
    // message is merged into a new one.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // The parent is told of changes, which lets this builder serve as a nested builder inside an
    // enclosing one.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code com.taldevo.proto.rpc.services.info.StorageInfoResponse}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:com.taldevo.proto.rpc.services.info.StorageInfoResponse)
      StorageInfoResponseOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return InfoProtos.internal_static_info_StorageInfoResponse_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return InfoProtos.internal_static_info_StorageInfoResponse_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              StorageInfoResponse.class, Builder.class);
    }

    // Construct using com.taldevo.proto.rpc.services.info.StorageInfoResponse.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // When the library flag is on, the list builder is created at once instead of on first
      // request for a nested builder.
      if (GeneratedMessageV3
              .alwaysUseFieldBuilders) {
        getStorageInfosFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      super.clear();
      totalResults_ = 0;

      // Once the list builder exists, storageInfos_ is null, so the builder is emptied in place
      // rather than replaced.
      if (storageInfosBuilder_ == null) {
        storageInfos_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      } else {
        storageInfosBuilder_.clear();
      }
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return InfoProtos.internal_static_info_StorageInfoResponse_descriptor;
    }

    @Override
    public StorageInfoResponse getDefaultInstanceForType() {
      return StorageInfoResponse.getDefaultInstance();
    }

    @Override
    public StorageInfoResponse build() {
      StorageInfoResponse result = buildPartial();
      // isInitialized on this type always returns true, so this check does not throw here.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public StorageInfoResponse buildPartial() {
      StorageInfoResponse result = new StorageInfoResponse(this);
      result.totalResults_ = totalResults_;
      if (storageInfosBuilder_ == null) {
        // If the builder owns a mutable list, it is frozen and the ownership bit cleared before
        // the message takes it; the builder's next change then copies it through
        // ensureStorageInfosIsMutable instead of altering the built message.
        if (((bitField0_ & 0x00000001) != 0)) {
          storageInfos_ = Collections.unmodifiableList(storageInfos_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.storageInfos_ = storageInfos_;
      } else {
        // In list-builder mode the field builder produces the list that the message keeps.
        result.storageInfos_ = storageInfosBuilder_.build();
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
      // Messages of this exact type take the field-by-field merge below; any other Message goes
      // through the reflective merge of the superclass.
      if (other instanceof StorageInfoResponse) {
        return mergeFrom((StorageInfoResponse)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(StorageInfoResponse other) {
      // Merging the default instance changes nothing and skips even the onChanged call.
      if (other == StorageInfoResponse.getDefaultInstance()) return this;
      // Only a non-zero value overwrites, so a merge cannot reset the count to 0: with 5 here,
      // merging 0 keeps 5 and merging 7 gives 7.
      if (other.getTotalResults() != 0) {
        setTotalResults(other.getTotalResults());
      }
      if (storageInfosBuilder_ == null) {
        if (!other.storageInfos_.isEmpty()) {
          // An empty list here simply adopts the other message's list by reference with the
          // ownership bit cleared, so a later change copies it first; otherwise the list is made
          // private and the entries are appended.
          if (storageInfos_.isEmpty()) {
            storageInfos_ = other.storageInfos_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureStorageInfosIsMutable();
            storageInfos_.addAll(other.storageInfos_);
          }
          onChanged();
        }
      } else {
        if (!other.storageInfos_.isEmpty()) {
          // An empty list builder is dropped and the other list adopted as in the plain case; the
          // builder is recreated only if the library flag asks for it.
          if (storageInfosBuilder_.isEmpty()) {
            storageInfosBuilder_.dispose();
            storageInfosBuilder_ = null;
            storageInfos_ = other.storageInfos_;
            bitField0_ = (bitField0_ & ~0x00000001);
            storageInfosBuilder_ = 
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getStorageInfosFieldBuilder() : null;
          } else {
            storageInfosBuilder_.addAllMessages(other.storageInfos_);
          }
        }
      }
      // Unknown fields from both sides are combined rather than replaced.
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
        throws IOException {
      StorageInfoResponse parsedMessage = null;
      try {
        // parsePartialFrom does not check initialization, so whatever the input holds is accepted.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On failure the partly parsed message is taken from the exception; the finally block
        // still merges it, so this builder keeps those fields when the exception propagates.
        parsedMessage = (StorageInfoResponse) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Bit 0 (0x00000001) means storageInfos_ is a private ArrayList this builder may change in
     * place; when it is clear the list may be shared and must be copied first.
     */
    private int bitField0_;

    private int totalResults_ ;
    /**
     * <code>uint32 totalResults = 1;</code>
     * @return The totalResults.
     */
    @Override
    public int getTotalResults() {
      return totalResults_;
    }
    /**
     * <code>uint32 totalResults = 1;</code>
     * @param value The totalResults to set.
     * @return This builder for chaining.
     */
    public Builder setTotalResults(int value) {
      
      totalResults_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>uint32 totalResults = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearTotalResults() {
      
      totalResults_ = 0;
      onChanged();
      return this;
    }

    /**
     * Starts as the shared empty list with the ownership bit clear, so the first change copies it.
     */
    private List<StorageInfo> storageInfos_ =
      Collections.emptyList();
    private void ensureStorageInfosIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        // Copy-on-write: copies whatever list is held, which may belong to a built or merged
        // message, and marks the copy as owned.
        storageInfos_ = new ArrayList<StorageInfo>(storageInfos_);
        bitField0_ |= 0x00000001;
      }
    }

    private RepeatedFieldBuilderV3<
        StorageInfo, StorageInfo.Builder, StorageInfoOrBuilder> storageInfosBuilder_;

    /**
     * <code>repeated .info.StorageInfo storageInfos = 2;</code>
     */
    @Override
    public List<StorageInfo> getStorageInfosList() {
      if (storageInfosBuilder_ == null) {
        // Callers get a read-only view so they cannot bypass the ownership bit.
        return Collections.unmodifiableList(storageInfos_);
      } else {
        return storageInfosBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .info.StorageInfo storageInfos = 2;</code>
     */
    @Override
    public int getStorageInfosCount() {
      if (storageInfosBuilder_ == null) {
        return storageInfos_.size();
      } else {
        return storageInfosBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .info.StorageInfo storageInfos = 2;</code>
     */
    @Override
    public StorageInfo getStorageInfos(int index) {
      if (storageInfosBuilder_ == null) {
        return storageInfos_.get(index);
      } else {
        return storageInfosBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .info.StorageInfo storageInfos = 2;</code>
     */
    public Builder setStorageInfos(
        int index, StorageInfo value) {
      if (storageInfosBuilder_ == null) {
        // The null check guards the plain-list path only; in list-builder mode the value goes
        // straight to the field builder.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureStorageInfosIsMutable();
        storageInfos_.set(index, value);
        onChanged();
      } else {
        storageInfosBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .info.StorageInfo storageInfos = 2;</code>
     */
    public Builder setStorageInfos(
        int index, StorageInfo.Builder builderForValue) {
      if (storageInfosBuilder_ == null) {
        ensureStorageInfosIsMutable();
        // builderForValue is built at this moment, so later edits to it do not reach this list.
        storageInfos_.set(index, builderForValue.build());
        onChanged();
      } else {
        storageInfosBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .info.StorageInfo storageInfos = 2;</code>
     */
    public Builder addStorageInfos(StorageInfo value) {
      if (storageInfosBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureStorageInfosIsMutable();
        storageInfos_.add(value);
        onChanged();
      } else {
        storageInfosBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .info.StorageInfo storageInfos = 2;</code>
     */
    public Builder addStorageInfos(
        int index, StorageInfo value) {
      if (storageInfosBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureStorageInfosIsMutable();
        storageInfos_.add(index, value);
        onChanged();
      } else {
        storageInfosBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .info.StorageInfo storageInfos = 2;</code>
     */
    public Builder addStorageInfos(
        StorageInfo.Builder builderForValue) {
      if (storageInfosBuilder_ == null) {
        ensureStorageInfosIsMutable();
        storageInfos_.add(builderForValue.build());
        onChanged();
      } else {
        storageInfosBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .info.StorageInfo storageInfos = 2;</code>
     */
    public Builder addStorageInfos(
        int index, StorageInfo.Builder builderForValue) {
      if (storageInfosBuilder_ == null) {
        ensureStorageInfosIsMutable();
        storageInfos_.add(index, builderForValue.build());
        onChanged();
      } else {
        storageInfosBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .info.StorageInfo storageInfos = 2;</code>
     */
    public Builder addAllStorageInfos(
        Iterable<? extends StorageInfo> values) {
      if (storageInfosBuilder_ == null) {
        ensureStorageInfosIsMutable();
        // The library helper appends every element of any Iterable to the now-owned list.
        AbstractMessageLite.Builder.addAll(
            values, storageInfos_);
        onChanged();
      } else {
        storageInfosBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .info.StorageInfo storageInfos = 2;</code>
     */
    public Builder clearStorageInfos() {
      if (storageInfosBuilder_ == null) {
        // Drops the list back to the shared empty one and clears ownership, so nothing is copied
        // until the next add.
        storageInfos_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        storageInfosBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .info.StorageInfo storageInfos = 2;</code>
     */
    public Builder removeStorageInfos(int index) {
      if (storageInfosBuilder_ == null) {
        ensureStorageInfosIsMutable();
        storageInfos_.remove(index);
        onChanged();
      } else {
        storageInfosBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .info.StorageInfo storageInfos = 2;</code>
     */
    public StorageInfo.Builder getStorageInfosBuilder(
        int index) {
      // Switches the field to list-builder mode for the rest of this builder's life; from then on
      // storageInfos_ is null and every accessor goes through storageInfosBuilder_.
      return getStorageInfosFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .info.StorageInfo storageInfos = 2;</code>
     */
    @Override
    public StorageInfoOrBuilder getStorageInfosOrBuilder(
        int index) {
      if (storageInfosBuilder_ == null) {
        // Returns the stored message in plain-list mode, or the live nested builder if one was
        // handed out.
        return storageInfos_.get(index);  } else {
        return storageInfosBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .info.StorageInfo storageInfos = 2;</code>
     */
    @Override
    public List<? extends StorageInfoOrBuilder>
         getStorageInfosOrBuilderList() {
      if (storageInfosBuilder_ != null) {
        return storageInfosBuilder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(storageInfos_);
      }
    }
    /**
     * <code>repeated .info.StorageInfo storageInfos = 2;</code>
     */
    public StorageInfo.Builder addStorageInfosBuilder() {
      // Appends a default StorageInfo and returns its builder; edits made through it show up in
      // the next build.
      return getStorageInfosFieldBuilder().addBuilder(
          StorageInfo.getDefaultInstance());
    }
    /**
     * <code>repeated .info.StorageInfo storageInfos = 2;</code>
     */
    public StorageInfo.Builder addStorageInfosBuilder(
        int index) {
      return getStorageInfosFieldBuilder().addBuilder(
          index, StorageInfo.getDefaultInstance());
    }
    /**
     * <code>repeated .info.StorageInfo storageInfos = 2;</code>
     */
    public List<StorageInfo.Builder>
         getStorageInfosBuilderList() {
      return getStorageInfosFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        StorageInfo, StorageInfo.Builder, StorageInfoOrBuilder>
        getStorageInfosFieldBuilder() {
      if (storageInfosBuilder_ == null) {
        // The field builder starts from the current list; the ownership bit tells it whether it
        // may change that list in place or must copy it first.
        storageInfosBuilder_ = new RepeatedFieldBuilderV3<
            StorageInfo, StorageInfo.Builder, StorageInfoOrBuilder>(
                storageInfos_,
                ((bitField0_ & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
        // The field builder now owns the entries, so the plain list is cleared to null; every
        // accessor checks storageInfosBuilder_ before touching storageInfos_.
        storageInfos_ = null;
      }
      return storageInfosBuilder_;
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


    // @@protoc_insertion_point(builder_scope:com.taldevo.proto.rpc.services.info.StorageInfoResponse)
  }

  // @@protoc_insertion_point(class_scope:com.taldevo.proto.rpc.services.info.StorageInfoResponse)
  private static final StorageInfoResponse DEFAULT_INSTANCE;
  static {
    // Built with the no-argument constructor: count 0, shared empty list, empty unknown fields.
    // newBuilder and getDefaultInstance both rely on it.
    DEFAULT_INSTANCE = new StorageInfoResponse();
  }

  public static StorageInfoResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<StorageInfoResponse>
      PARSER = new AbstractParser<StorageInfoResponse>() {
    @Override
    public StorageInfoResponse parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Each parse runs the stream constructor on a fresh message; the byte-array, ByteString and
      // stream entry points of the parser all end here.
      return new StorageInfoResponse(input, extensionRegistry);
    }
  };

  /**
   * Used wherever one StorageInfoResponse is read as a field of another message, just as the
   * constructor uses StorageInfo.parser().
   */
  public static Parser<StorageInfoResponse> parser() {
    return PARSER;
  }

  @Override
  public Parser<StorageInfoResponse> getParserForType() {
    return PARSER;
  }

  @Override
  public StorageInfoResponse getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
