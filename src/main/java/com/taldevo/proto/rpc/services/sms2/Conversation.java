package com.taldevo.proto.rpc.services.sms2;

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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * An immutable message with six strings, three repeated string lists and a status number, plus any
 * unknown fields read from the wire. Changes go through Builder.
 */
public final class Conversation extends
        GeneratedMessageV3 implements
        ConversationOrBuilder {
  private static final long serialVersionUID = 0L;

  /**
   * Builder.buildPartial copies the field values in after this constructor returns.
   */
  private Conversation(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  /**
   * Default state: every string is empty, every list shares the immutable EMPTY, and status is 0.
   * The default instance and every parse start from this state.
   */
  private Conversation() {
    this.btUci_ = "";
    this.displayName_ = "";
    this.id_ = "";
    this.lastActivity_ = "";
    this.readStatus_ = "";
    this.summary_ = "";
    this.groupNumbers_ = LazyStringArrayList.EMPTY;
    this.groupNames_ = LazyStringArrayList.EMPTY;
    this.mmsTypeItems_ = LazyStringArrayList.EMPTY;
    this.status_ = 0;
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
          GeneratedMessageV3.UnusedPrivateParameter unused) {
    return new Conversation();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }

  /**
   * Reads fields until tag 0 or an end-group tag. Fields may arrive in any order and may repeat.
   * Single fields keep the last value seen, and lists collect every element in arrival order.
   */
  private Conversation(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    this();
    // The registry is never consulted for any field here, but a null registry is still refused up
    // front.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
            UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag packs the field number and wire type as (number << 3) | type, and 0 means end of
        // input. For example, 10 = (1 << 3) | 2 is field 1, length-delimited. 80 = (10 << 3) | 0
        // is field 10, sent as a varint.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // Bytes that are not valid UTF-8 are rejected with InvalidProtocolBufferException
            // instead of being stored.
            btUci_ = input.readStringRequireUtf8();
            break;
          }
          case 18: {
            displayName_ = input.readStringRequireUtf8();
            break;
          }
          case 26: {
            id_ = input.readStringRequireUtf8();
            break;
          }
          case 34: {
            lastActivity_ = input.readStringRequireUtf8();
            break;
          }
          case 42: {
            readStatus_ = input.readStringRequireUtf8();
            break;
          }
          case 50: {
            summary_ = input.readStringRequireUtf8();
            break;
          }
          case 58: {
            String s = input.readStringRequireUtf8();
            // Bit 0x1 records that groupNumbers_ has been swapped from the shared EMPTY for a
            // private list. Without the bit, every element would either land in the immutable
            // EMPTY or start a fresh list and drop the earlier elements.
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              groupNumbers_ = new LazyStringArrayList();
              mutable_bitField0_ |= 0x00000001;
            }
            groupNumbers_.add(s);
            break;
          }
          case 66: {
            String s = input.readStringRequireUtf8();
            // Same rule as for groupNumbers_, using bit 0x2.
            if (!((mutable_bitField0_ & 0x00000002) != 0)) {
              groupNames_ = new LazyStringArrayList();
              mutable_bitField0_ |= 0x00000002;
            }
            groupNames_.add(s);
            break;
          }
          case 74: {
            String s = input.readStringRequireUtf8();
            // Same rule as for groupNumbers_, using bit 0x4.
            if (!((mutable_bitField0_ & 0x00000004) != 0)) {
              mmsTypeItems_ = new LazyStringArrayList();
              mutable_bitField0_ |= 0x00000004;
            }
            mmsTypeItems_.add(s);
            break;
          }
          case 80: {
            // The raw number is stored, so a value with no matching Message.Status constant
            // survives parsing. getStatus later reports such a value as UNRECOGNIZED.
            status_ = input.readEnum();
            break;
          }
          default: {
            // Fields this type does not know are kept in unknownFields, so writeTo emits them
            // again. A false return, at an end-group tag, ends the loop.
            if (!parseUnknownField(
                    input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // A malformed or truncated input still reaches the caller with the partly filled message
      // attached to the exception. Before the exception propagates, the finally block below
      // freezes that message's lists and stores its unknown fields.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(
              e).setUnfinishedMessage(this);
    } finally {
      // This runs on success and on failure alike, so neither a complete nor a partial message
      // ever exposes a mutable list. A list that parsing never touched still holds the shared
      // immutable EMPTY and needs no wrapping.
      if (((mutable_bitField0_ & 0x00000001) != 0)) {
        groupNumbers_ = groupNumbers_.getUnmodifiableView();
      }
      if (((mutable_bitField0_ & 0x00000002) != 0)) {
        groupNames_ = groupNames_.getUnmodifiableView();
      }
      if (((mutable_bitField0_ & 0x00000004) != 0)) {
        mmsTypeItems_ = mmsTypeItems_.getUnmodifiableView();
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  public static final Descriptors.Descriptor
  getDescriptor() {
    return SmsProtos.internal_static_sms2_Conversation_descriptor;
  }

  @Override
  protected GeneratedMessageV3.FieldAccessorTable
  internalGetFieldAccessorTable() {
    return SmsProtos.internal_static_sms2_Conversation_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                    Conversation.class, Conversation.Builder.class);
  }

  /**
   * This is the number used on the wire. Changing it makes already encoded data read into the
   * wrong field or into unknown fields.
   */
  public static final int BTUCI_FIELD_NUMBER = 1;
  private volatile Object btUci_;
  /**
   * <code>string btUci = 1;</code>
   * @return The btUci.
   */
  @Override
  public String getBtUci() {
    // The field holds either a String or the UTF-8 ByteString it was read as. The first decode
    // replaces the bytes with the String, so later calls skip the conversion. Because the field is
    // volatile, a racing reader sees one form or the other, and both give the same text.
    Object ref = btUci_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
              (ByteString) ref;
      String s = bs.toStringUtf8();
      btUci_ = s;
      return s;
    }
  }

  /**
   * <code>string btUci = 1;</code>
   * @return The bytes for btUci.
   */
  @Override
  public ByteString
  getBtUciBytes() {
    // Encodes to UTF-8 once and caches the bytes in the field. writeTo and getSerializedSize call
    // this, so the string is not re-encoded for each of them.
    Object ref = btUci_;
    if (ref instanceof String) {
      ByteString b =
              ByteString.copyFromUtf8(
                      (String) ref);
      btUci_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int DISPLAYNAME_FIELD_NUMBER = 2;
  private volatile Object displayName_;
  /**
   * <code>string displayName = 2;</code>
   * @return The displayName.
   */
  @Override
  public String getDisplayName() {
    // Same String/ByteString caching as getBtUci.
    Object ref = displayName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
              (ByteString) ref;
      String s = bs.toStringUtf8();
      displayName_ = s;
      return s;
    }
  }

  /**
   * <code>string displayName = 2;</code>
   * @return The bytes for displayName.
   */
  @Override
  public ByteString
  getDisplayNameBytes() {
    Object ref = displayName_;
    if (ref instanceof String) {
      ByteString b =
              ByteString.copyFromUtf8(
                      (String) ref);
      displayName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int ID_FIELD_NUMBER = 3;
  private volatile Object id_;
  /**
   * <code>string id = 3;</code>
   * @return The id.
   */
  @Override
  public String getId() {
    // Same String/ByteString caching as getBtUci.
    Object ref = id_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
              (ByteString) ref;
      String s = bs.toStringUtf8();
      id_ = s;
      return s;
    }
  }

  /**
   * <code>string id = 3;</code>
   * @return The bytes for id.
   */
  @Override
  public ByteString
  getIdBytes() {
    Object ref = id_;
    if (ref instanceof String) {
      ByteString b =
              ByteString.copyFromUtf8(
                      (String) ref);
      id_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int LASTACTIVITY_FIELD_NUMBER = 4;
  private volatile Object lastActivity_;
  /**
   * <code>string lastActivity = 4;</code>
   * @return The lastActivity.
   */
  @Override
  public String getLastActivity() {
    // Same String/ByteString caching as getBtUci.
    Object ref = lastActivity_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
              (ByteString) ref;
      String s = bs.toStringUtf8();
      lastActivity_ = s;
      return s;
    }
  }

  /**
   * <code>string lastActivity = 4;</code>
   * @return The bytes for lastActivity.
   */
  @Override
  public ByteString
  getLastActivityBytes() {
    Object ref = lastActivity_;
    if (ref instanceof String) {
      ByteString b =
              ByteString.copyFromUtf8(
                      (String) ref);
      lastActivity_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int READSTATUS_FIELD_NUMBER = 5;
  private volatile Object readStatus_;
  /**
   * <code>string readStatus = 5;</code>
   * @return The readStatus.
   */
  @Override
  public String getReadStatus() {
    // Same String/ByteString caching as getBtUci.
    Object ref = readStatus_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
              (ByteString) ref;
      String s = bs.toStringUtf8();
      readStatus_ = s;
      return s;
    }
  }

  /**
   * <code>string readStatus = 5;</code>
   * @return The bytes for readStatus.
   */
  @Override
  public ByteString
  getReadStatusBytes() {
    Object ref = readStatus_;
    if (ref instanceof String) {
      ByteString b =
              ByteString.copyFromUtf8(
                      (String) ref);
      readStatus_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int SUMMARY_FIELD_NUMBER = 6;
  private volatile Object summary_;
  /**
   * <code>string summary = 6;</code>
   * @return The summary.
   */
  @Override
  public String getSummary() {
    // Same String/ByteString caching as getBtUci.
    Object ref = summary_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
              (ByteString) ref;
      String s = bs.toStringUtf8();
      summary_ = s;
      return s;
    }
  }

  /**
   * <code>string summary = 6;</code>
   * @return The bytes for summary.
   */
  @Override
  public ByteString
  getSummaryBytes() {
    Object ref = summary_;
    if (ref instanceof String) {
      ByteString b =
              ByteString.copyFromUtf8(
                      (String) ref);
      summary_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int GROUPNUMBERS_FIELD_NUMBER = 7;

  /**
   * Holds the shared immutable EMPTY until parsing adds an element. After construction it is
   * always unmodifiable, so getGroupNumbersList can return it directly.
   */
  private LazyStringList groupNumbers_;
  /**
   * <code>repeated string groupNumbers = 7;</code>
   * @return A list containing the groupNumbers.
   */
  @Override
  public ProtocolStringList
  getGroupNumbersList() {
    return groupNumbers_;
  }

  /**
   * <code>repeated string groupNumbers = 7;</code>
   * @return The count of groupNumbers.
   */
  @Override
  public int getGroupNumbersCount() {
    return groupNumbers_.size();
  }

  /**
   * <code>repeated string groupNumbers = 7;</code>
   * @param index The index of the element to return.
   * @return The groupNumbers at the given index.
   */
  @Override
  public String getGroupNumbers(int index) {
    return groupNumbers_.get(index);
  }

  /**
   * <code>repeated string groupNumbers = 7;</code>
   * @param index The index of the value to return.
   * @return The bytes of the groupNumbers at the given index.
   */
  @Override
  public ByteString
  getGroupNumbersBytes(int index) {
    return groupNumbers_.getByteString(index);
  }

  public static final int GROUPNAMES_FIELD_NUMBER = 8;

  private LazyStringList groupNames_;
  /**
   * <code>repeated string groupNames = 8;</code>
   * @return A list containing the groupNames.
   */
  @Override
  public ProtocolStringList
  getGroupNamesList() {
    return groupNames_;
  }

  /**
   * <code>repeated string groupNames = 8;</code>
   * @return The count of groupNames.
   */
  @Override
  public int getGroupNamesCount() {
    return groupNames_.size();
  }

  /**
   * <code>repeated string groupNames = 8;</code>
   * @param index The index of the element to return.
   * @return The groupNames at the given index.
   */
  @Override
  public String getGroupNames(int index) {
    return groupNames_.get(index);
  }

  /**
   * <code>repeated string groupNames = 8;</code>
   * @param index The index of the value to return.
   * @return The bytes of the groupNames at the given index.
   */
  @Override
  public ByteString
  getGroupNamesBytes(int index) {
    return groupNames_.getByteString(index);
  }

  public static final int MMSTYPEITEMS_FIELD_NUMBER = 9;

  private LazyStringList mmsTypeItems_;
  /**
   * <code>repeated string mmsTypeItems = 9;</code>
   * @return A list containing the mmsTypeItems.
   */
  @Override
  public ProtocolStringList
  getMmsTypeItemsList() {
    return mmsTypeItems_;
  }

  /**
   * <code>repeated string mmsTypeItems = 9;</code>
   * @return The count of mmsTypeItems.
   */
  @Override
  public int getMmsTypeItemsCount() {
    return mmsTypeItems_.size();
  }

  /**
   * <code>repeated string mmsTypeItems = 9;</code>
   * @param index The index of the element to return.
   * @return The mmsTypeItems at the given index.
   */
  @Override
  public String getMmsTypeItems(int index) {
    return mmsTypeItems_.get(index);
  }

  /**
   * <code>repeated string mmsTypeItems = 9;</code>
   * @param index The index of the value to return.
   * @return The bytes of the mmsTypeItems at the given index.
   */
  @Override
  public ByteString
  getMmsTypeItemsBytes(int index) {
    return mmsTypeItems_.getByteString(index);
  }

  public static final int STATUS_FIELD_NUMBER = 10;

  private int status_;

  /**
   * <code>.sms2.Message.Status status = 10;</code>
   * @return The enum numeric value on the wire for status.
   */
  @Override public int getStatusValue() {
    return status_;
  }

  /**
   * <code>.sms2.Message.Status status = 10;</code>
   * @return The status.
   */
  @Override public Message.Status getStatus() {
    // valueOf returns null for a number with no constant, and that case is mapped to UNRECOGNIZED
    // instead of being returned as null. getStatusValue still gives the raw number.
    @SuppressWarnings("deprecation")
    Message.Status result = Message.Status.valueOf(status_);
    return result == null ? Message.Status.UNRECOGNIZED : result;
  }

  /**
   * -1 means not yet checked, 0 means false and 1 means true. With no required fields, the check
   * always settles on 1.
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
    // Empty strings are the default and are not written at all. getBtUciBytes also caches the
    // encoded bytes in btUci_, so the write below does not encode again.
    if (!getBtUciBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 1, btUci_);
    }
    if (!getDisplayNameBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 2, displayName_);
    }
    if (!getIdBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 3, id_);
    }
    if (!getLastActivityBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 4, lastActivity_);
    }
    if (!getReadStatusBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 5, readStatus_);
    }
    if (!getSummaryBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 6, summary_);
    }
    for (int i = 0; i < groupNumbers_.size(); i++) {
      // Unlike the single strings, every element is written, including empty ones, in list order.
      // getRaw passes the stored String or ByteString as is, with no conversion just to write it.
      GeneratedMessageV3.writeString(output, 7, groupNumbers_.getRaw(i));
    }
    for (int i = 0; i < groupNames_.size(); i++) {
      GeneratedMessageV3.writeString(output, 8, groupNames_.getRaw(i));
    }
    for (int i = 0; i < mmsTypeItems_.size(); i++) {
      GeneratedMessageV3.writeString(output, 9, mmsTypeItems_.getRaw(i));
    }
    // Status is left off the wire when it equals UNREAD's number. The same check appears in
    // getSerializedSize, and the two must stay in step or the computed size will disagree with the
    // bytes actually written.
    if (status_ != Message.Status.UNREAD.getNumber()) {
      output.writeEnum(10, status_);
    }
    // Unknown fields go last, so fields this type does not know are written back out intact.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means the size has not been computed yet. The message cannot change after construction,
    // so the first result is kept.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (!getBtUciBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(1, btUci_);
    }
    if (!getDisplayNameBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(2, displayName_);
    }
    if (!getIdBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(3, id_);
    }
    if (!getLastActivityBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(4, lastActivity_);
    }
    if (!getReadStatusBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(5, readStatus_);
    }
    if (!getSummaryBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(6, summary_);
    }
    {
      int dataSize = 0;
      for (int i = 0; i < groupNumbers_.size(); i++) {
        dataSize += GeneratedMessageV3.computeStringSizeNoTag(groupNumbers_.getRaw(i));
      }
      size += dataSize;
      // Each element costs one tag byte, because tags 58, 66 and 74 are all below 128 and fit in a
      // single varint byte. For example, groupNumbers ["ab", "cde"] gives dataSize (1+2)+(1+3) =
      // 7, plus 2 tag bytes, for 9.
      size += getGroupNumbersList().size();
    }
    {
      int dataSize = 0;
      for (int i = 0; i < groupNames_.size(); i++) {
        dataSize += GeneratedMessageV3.computeStringSizeNoTag(groupNames_.getRaw(i));
      }
      size += dataSize;
      size += getGroupNamesList().size();
    }
    {
      int dataSize = 0;
      for (int i = 0; i < mmsTypeItems_.size(); i++) {
        dataSize += GeneratedMessageV3.computeStringSizeNoTag(mmsTypeItems_.getRaw(i));
      }
      size += dataSize;
      size += getMmsTypeItemsList().size();
    }
    // This condition must match the one in writeTo.
    if (status_ != Message.Status.UNREAD.getNumber()) {
      size += CodedOutputStream.computeEnumSize(10, status_);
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
    // A message of another type falls back to the superclass comparison instead of returning false
    // outright.
    if (!(obj instanceof Conversation)) {
      return super.equals(obj);
    }
    Conversation other = (Conversation) obj;

    if (!getBtUci()
        .equals(other.getBtUci())) return false;
    if (!getDisplayName()
        .equals(other.getDisplayName())) return false;
    if (!getId()
        .equals(other.getId())) return false;
    if (!getLastActivity()
        .equals(other.getLastActivity())) return false;
    if (!getReadStatus()
        .equals(other.getReadStatus())) return false;
    if (!getSummary()
        .equals(other.getSummary())) return false;
    if (!getGroupNumbersList()
        .equals(other.getGroupNumbersList())) return false;
    if (!getGroupNamesList()
        .equals(other.getGroupNamesList())) return false;
    if (!getMmsTypeItemsList()
        .equals(other.getMmsTypeItemsList())) return false;
    // Raw numbers are compared, so two unrecognized statuses are equal only when their numbers
    // match.
    if (status_ != other.status_) return false;
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 means the hash has not been computed yet. A hash whose value really is 0 is simply
    // recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Each field mixes in its number before its value, so equal values in different fields hash
    // differently. Repeated fields are mixed in only when non-empty.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + BTUCI_FIELD_NUMBER;
    hash = (53 * hash) + getBtUci().hashCode();
    hash = (37 * hash) + DISPLAYNAME_FIELD_NUMBER;
    hash = (53 * hash) + getDisplayName().hashCode();
    hash = (37 * hash) + ID_FIELD_NUMBER;
    hash = (53 * hash) + getId().hashCode();
    hash = (37 * hash) + LASTACTIVITY_FIELD_NUMBER;
    hash = (53 * hash) + getLastActivity().hashCode();
    hash = (37 * hash) + READSTATUS_FIELD_NUMBER;
    hash = (53 * hash) + getReadStatus().hashCode();
    hash = (37 * hash) + SUMMARY_FIELD_NUMBER;
    hash = (53 * hash) + getSummary().hashCode();
    if (getGroupNumbersCount() > 0) {
      hash = (37 * hash) + GROUPNUMBERS_FIELD_NUMBER;
      hash = (53 * hash) + getGroupNumbersList().hashCode();
    }
    if (getGroupNamesCount() > 0) {
      hash = (37 * hash) + GROUPNAMES_FIELD_NUMBER;
      hash = (53 * hash) + getGroupNamesList().hashCode();
    }
    if (getMmsTypeItemsCount() > 0) {
      hash = (37 * hash) + MMSTYPEITEMS_FIELD_NUMBER;
      hash = (53 * hash) + getMmsTypeItemsList().hashCode();
    }
    hash = (37 * hash) + STATUS_FIELD_NUMBER;
    hash = (53 * hash) + status_;
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static Conversation parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static Conversation parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static Conversation parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static Conversation parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static Conversation parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static Conversation parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static Conversation parseFrom(InputStream input)
          throws IOException {
    return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
  }
  public static Conversation parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static Conversation parseDelimitedFrom(InputStream input)
          throws IOException {
    return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input);
  }

  public static Conversation parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  public static Conversation parseFrom(
          CodedInputStream input)
          throws IOException {
    return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
  }

  public static Conversation parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Conversation prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so a fresh Builder skips the merge.
    return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
          BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code com.taldevo.proto.rpc.services.sms2.Conversation}
   */
  public static final class Builder extends
          GeneratedMessageV3.Builder<Builder> implements
          ConversationOrBuilder {
    public static final Descriptors.Descriptor
    getDescriptor() {
      return SmsProtos.internal_static_sms2_Conversation_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return SmsProtos.internal_static_sms2_Conversation_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                      Conversation.class, Conversation.Builder.class);
    }

    // Construct using Conversation.newBuilder()
    private Builder() {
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
      }
    }
    @Override
    public Builder clear() {
      // Each list goes back to the shared EMPTY, so its ownership bit must be cleared as well.
      // Otherwise the next add would write into EMPTY itself.
      super.clear();
      btUci_ = "";

      displayName_ = "";

      id_ = "";

      lastActivity_ = "";

      readStatus_ = "";

      summary_ = "";

      groupNumbers_ =
          LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000001);
      groupNames_ =
          LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000002);
      mmsTypeItems_ =
          LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000004);
      status_ = 0;

      return this;
    }

    @Override
    public Descriptors.Descriptor
    getDescriptorForType() {
      return SmsProtos.internal_static_sms2_Conversation_descriptor;
    }

    @Override
    public Conversation getDefaultInstanceForType() {
      return Conversation.getDefaultInstance();
    }

    @Override
    public Conversation build() {
      Conversation result = buildPartial();
      // This never throws here, because with no required fields isInitialized always returns true.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public Conversation buildPartial() {
      // Every declared field is copied from the builder below.
      Conversation result = new Conversation(this);
      result.btUci_ = btUci_;
      result.displayName_ = displayName_;
      result.id_ = id_;
      result.lastActivity_ = lastActivity_;
      result.readStatus_ = readStatus_;
      result.summary_ = summary_;
      // After this point the built message and the builder share one list. Freezing the list and
      // clearing the bit forces the builder to copy before its next change, so editing the builder
      // never alters a message already built.
      if (((bitField0_ & 0x00000001) != 0)) {
        groupNumbers_ = groupNumbers_.getUnmodifiableView();
        bitField0_ = (bitField0_ & ~0x00000001);
      }
      result.groupNumbers_ = groupNumbers_;
      if (((bitField0_ & 0x00000002) != 0)) {
        groupNames_ = groupNames_.getUnmodifiableView();
        bitField0_ = (bitField0_ & ~0x00000002);
      }
      result.groupNames_ = groupNames_;
      if (((bitField0_ & 0x00000004) != 0)) {
        mmsTypeItems_ = mmsTypeItems_.getUnmodifiableView();
        bitField0_ = (bitField0_ & ~0x00000004);
      }
      result.mmsTypeItems_ = mmsTypeItems_;
      result.status_ = status_;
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
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // A Conversation takes the field-by-field path below. Any other message goes through the
      // reflective merge in the superclass.
      if (other instanceof Conversation) {
        return mergeFrom((Conversation) other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(Conversation other) {
      // Merging the default instance changes nothing, so this returns early without calling
      // onChanged.
      if (other == Conversation.getDefaultInstance()) return this;
      // Only non-empty strings overwrite. An empty string in other counts as unset and keeps this
      // builder's value. The lists below are appended to, not replaced.
      if (!other.getBtUci().isEmpty()) {
        btUci_ = other.btUci_;
        onChanged();
      }
      if (!other.getDisplayName().isEmpty()) {
        displayName_ = other.displayName_;
        onChanged();
      }
      if (!other.getId().isEmpty()) {
        id_ = other.id_;
        onChanged();
      }
      if (!other.getLastActivity().isEmpty()) {
        lastActivity_ = other.lastActivity_;
        onChanged();
      }
      if (!other.getReadStatus().isEmpty()) {
        readStatus_ = other.readStatus_;
        onChanged();
      }
      if (!other.getSummary().isEmpty()) {
        summary_ = other.summary_;
        onChanged();
      }
      if (!other.groupNumbers_.isEmpty()) {
        // A builder with no elements of its own adopts the other message's list instead of copying
        // it. The cleared bit marks that list as not owned, so any later add copies it first.
        if (groupNumbers_.isEmpty()) {
          groupNumbers_ = other.groupNumbers_;
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          ensureGroupNumbersIsMutable();
          groupNumbers_.addAll(other.groupNumbers_);
        }
        onChanged();
      }
      if (!other.groupNames_.isEmpty()) {
        if (groupNames_.isEmpty()) {
          groupNames_ = other.groupNames_;
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          ensureGroupNamesIsMutable();
          groupNames_.addAll(other.groupNames_);
        }
        onChanged();
      }
      if (!other.mmsTypeItems_.isEmpty()) {
        if (mmsTypeItems_.isEmpty()) {
          mmsTypeItems_ = other.mmsTypeItems_;
          bitField0_ = (bitField0_ & ~0x00000004);
        } else {
          ensureMmsTypeItemsIsMutable();
          mmsTypeItems_.addAll(other.mmsTypeItems_);
        }
        onChanged();
      }
      // A zero status in other counts as unset and leaves this builder's status alone.
      if (other.status_ != 0) {
        setStatusValue(other.getStatusValue());
      }
      // Unknown fields are merged with this builder's, not replaced.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // With no required fields, a builder is always complete.
      return true;
    }

    @Override
    public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      Conversation parsedMessage = null;
      try {
        // The input is parsed into a new message and then merged, so a field already set in this
        // builder survives unless the input sets it.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // keep whatever was parsed before the failure
        parsedMessage = (Conversation) e.getUnfinishedMessage();
        // If the failure came from the stream itself, the underlying IOException is thrown instead
        // of the wrapper. In both cases the finally block has already merged the partial message.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    private int bitField0_;

    private Object btUci_ = "";
    /**
     * <code>string btUci = 1;</code>
     * @return The btUci.
     */
    public String getBtUci() {
      Object ref = btUci_;
      // Same String/ByteString caching as the message's getBtUci.
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        btUci_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string btUci = 1;</code>
     * @return The bytes for btUci.
     */
    public ByteString
    getBtUciBytes() {
      Object ref = btUci_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        btUci_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string btUci = 1;</code>
     * @param value The btUci to set.
     * @return This builder for chaining.
     */
    public Builder setBtUci(
            String value) {
      // null is refused. Setting an empty string, or calling clearBtUci, is the way to unset the
      // field.
      if (value == null) { throw new NullPointerException(); }
      btUci_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string btUci = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearBtUci() {

      // Resets to the default instance's value, which is the empty string.
      btUci_ = getDefaultInstance().getBtUci();
      onChanged();
      return this;
    }
    /**
     * <code>string btUci = 1;</code>
     * @param value The bytes for btUci to set.
     * @return This builder for chaining.
     */
    public Builder setBtUciBytes(
            ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Throws if the bytes are not valid UTF-8, so getBtUci can always decode what is stored.
      checkByteStringIsUtf8(value);

      btUci_ = value;
      onChanged();
      return this;
    }

    private Object displayName_ = "";
    /**
     * <code>string displayName = 2;</code>
     * @return The displayName.
     */
    public String getDisplayName() {
      Object ref = displayName_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        displayName_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string displayName = 2;</code>
     * @return The bytes for displayName.
     */
    public ByteString
    getDisplayNameBytes() {
      Object ref = displayName_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        displayName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string displayName = 2;</code>
     * @param value The displayName to set.
     * @return This builder for chaining.
     */
    public Builder setDisplayName(
            String value) {
      if (value == null) { throw new NullPointerException(); }
      displayName_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string displayName = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearDisplayName() {

      displayName_ = getDefaultInstance().getDisplayName();
      onChanged();
      return this;
    }
    /**
     * <code>string displayName = 2;</code>
     * @param value The bytes for displayName to set.
     * @return This builder for chaining.
     */
    public Builder setDisplayNameBytes(
            ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Same UTF-8 check as setBtUciBytes.
      checkByteStringIsUtf8(value);

      displayName_ = value;
      onChanged();
      return this;
    }

    private Object id_ = "";
    /**
     * <code>string id = 3;</code>
     * @return The id.
     */
    public String getId() {
      Object ref = id_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        id_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string id = 3;</code>
     * @return The bytes for id.
     */
    public ByteString
    getIdBytes() {
      Object ref = id_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        id_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string id = 3;</code>
     * @param value The id to set.
     * @return This builder for chaining.
     */
    public Builder setId(
            String value) {
      if (value == null) { throw new NullPointerException(); }
      id_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string id = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearId() {

      id_ = getDefaultInstance().getId();
      onChanged();
      return this;
    }
    /**
     * <code>string id = 3;</code>
     * @param value The bytes for id to set.
     * @return This builder for chaining.
     */
    public Builder setIdBytes(
            ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Same UTF-8 check as setBtUciBytes.
      checkByteStringIsUtf8(value);

      id_ = value;
      onChanged();
      return this;
    }

    private Object lastActivity_ = "";
    /**
     * <code>string lastActivity = 4;</code>
     * @return The lastActivity.
     */
    public String getLastActivity() {
      Object ref = lastActivity_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        lastActivity_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string lastActivity = 4;</code>
     * @return The bytes for lastActivity.
     */
    public ByteString
    getLastActivityBytes() {
      Object ref = lastActivity_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        lastActivity_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string lastActivity = 4;</code>
     * @param value The lastActivity to set.
     * @return This builder for chaining.
     */
    public Builder setLastActivity(
            String value) {
      if (value == null) { throw new NullPointerException(); }
      lastActivity_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string lastActivity = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearLastActivity() {

      lastActivity_ = getDefaultInstance().getLastActivity();
      onChanged();
      return this;
    }
    /**
     * <code>string lastActivity = 4;</code>
     * @param value The bytes for lastActivity to set.
     * @return This builder for chaining.
     */
    public Builder setLastActivityBytes(
            ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Same UTF-8 check as setBtUciBytes.
      checkByteStringIsUtf8(value);

      lastActivity_ = value;
      onChanged();
      return this;
    }

    private Object readStatus_ = "";
    /**
     * <code>string readStatus = 5;</code>
     * @return The readStatus.
     */
    public String getReadStatus() {
      Object ref = readStatus_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        readStatus_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string readStatus = 5;</code>
     * @return The bytes for readStatus.
     */
    public ByteString
    getReadStatusBytes() {
      Object ref = readStatus_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        readStatus_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string readStatus = 5;</code>
     * @param value The readStatus to set.
     * @return This builder for chaining.
     */
    public Builder setReadStatus(
            String value) {
      if (value == null) { throw new NullPointerException(); }
      readStatus_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string readStatus = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearReadStatus() {

      readStatus_ = getDefaultInstance().getReadStatus();
      onChanged();
      return this;
    }
    /**
     * <code>string readStatus = 5;</code>
     * @param value The bytes for readStatus to set.
     * @return This builder for chaining.
     */
    public Builder setReadStatusBytes(
            ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Same UTF-8 check as setBtUciBytes.
      checkByteStringIsUtf8(value);

      readStatus_ = value;
      onChanged();
      return this;
    }

    private Object summary_ = "";
    /**
     * <code>string summary = 6;</code>
     * @return The summary.
     */
    public String getSummary() {
      Object ref = summary_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        summary_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string summary = 6;</code>
     * @return The bytes for summary.
     */
    public ByteString
    getSummaryBytes() {
      Object ref = summary_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        summary_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string summary = 6;</code>
     * @param value The summary to set.
     * @return This builder for chaining.
     */
    public Builder setSummary(
            String value) {
      if (value == null) { throw new NullPointerException(); }
      summary_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string summary = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearSummary() {

      summary_ = getDefaultInstance().getSummary();
      onChanged();
      return this;
    }
    /**
     * <code>string summary = 6;</code>
     * @param value The bytes for summary to set.
     * @return This builder for chaining.
     */
    public Builder setSummaryBytes(
            ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Same UTF-8 check as setBtUciBytes.
      checkByteStringIsUtf8(value);

      summary_ = value;
      onChanged();
      return this;
    }

    private LazyStringList groupNumbers_ = LazyStringArrayList.EMPTY;
    /**
     * This is copy-on-write. The list may be the shared EMPTY, or it may be shared with a built or
     * merged message, so it is copied into a private list before the first change. Bit 0x1 then
     * marks the list as owned by this builder.
     */
    private void ensureGroupNumbersIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        groupNumbers_ = new LazyStringArrayList(groupNumbers_);
        bitField0_ |= 0x00000001;
      }
    }
    /**
     * <code>repeated string groupNumbers = 7;</code>
     * @return A list containing the groupNumbers.
     */
    public ProtocolStringList
    getGroupNumbersList() {
      // This returns a read-only view, so callers cannot change the list behind
      // ensureGroupNumbersIsMutable and its ownership bit.
      return groupNumbers_.getUnmodifiableView();
    }
    /**
     * <code>repeated string groupNumbers = 7;</code>
     * @return The count of groupNumbers.
     */
    public int getGroupNumbersCount() {
      return groupNumbers_.size();
    }
    /**
     * <code>repeated string groupNumbers = 7;</code>
     * @param index The index of the element to return.
     * @return The groupNumbers at the given index.
     */
    public String getGroupNumbers(int index) {
      return groupNumbers_.get(index);
    }
    /**
     * <code>repeated string groupNumbers = 7;</code>
     * @param index The index of the value to return.
     * @return The bytes of the groupNumbers at the given index.
     */
    public ByteString
    getGroupNumbersBytes(int index) {
      return groupNumbers_.getByteString(index);
    }
    /**
     * <code>repeated string groupNumbers = 7;</code>
     * @param index The index to set the value at.
     * @param value The groupNumbers to set.
     * @return This builder for chaining.
     */
    public Builder setGroupNumbers(
            int index, String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureGroupNumbersIsMutable();
      groupNumbers_.set(index, value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string groupNumbers = 7;</code>
     * @param value The groupNumbers to add.
     * @return This builder for chaining.
     */
    public Builder addGroupNumbers(
            String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureGroupNumbersIsMutable();
      groupNumbers_.add(value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string groupNumbers = 7;</code>
     * @param values The groupNumbers to add.
     * @return This builder for chaining.
     */
    public Builder addAllGroupNumbers(
            Iterable<String> values) {
      ensureGroupNumbersIsMutable();
      // Adds into the list that the line above made private.
      AbstractMessageLite.Builder.addAll(
              values, groupNumbers_);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string groupNumbers = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearGroupNumbers() {
      groupNumbers_ =
              LazyStringArrayList.EMPTY;
      // EMPTY is shared and not owned by the builder, so the bit is cleared. The next add will
      // then copy before writing.
      bitField0_ = (bitField0_ & ~0x00000001);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string groupNumbers = 7;</code>
     * @param value The bytes of the groupNumbers to add.
     * @return This builder for chaining.
     */
    public Builder addGroupNumbersBytes(
            ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Checked before the list is copied, so rejected bytes leave the list exactly as it was.
      checkByteStringIsUtf8(value);
      ensureGroupNumbersIsMutable();
      groupNumbers_.add(value);
      onChanged();
      return this;
    }

    private LazyStringList groupNames_ = LazyStringArrayList.EMPTY;
    /**
     * Same copy-on-write rule as for groupNumbers_, using bit 0x2.
     */
    private void ensureGroupNamesIsMutable() {
      if (!((bitField0_ & 0x00000002) != 0)) {
        groupNames_ = new LazyStringArrayList(groupNames_);
        bitField0_ |= 0x00000002;
      }
    }
    /**
     * <code>repeated string groupNames = 8;</code>
     * @return A list containing the groupNames.
     */
    public ProtocolStringList
    getGroupNamesList() {
      return groupNames_.getUnmodifiableView();
    }
    /**
     * <code>repeated string groupNames = 8;</code>
     * @return The count of groupNames.
     */
    public int getGroupNamesCount() {
      return groupNames_.size();
    }
    /**
     * <code>repeated string groupNames = 8;</code>
     * @param index The index of the element to return.
     * @return The groupNames at the given index.
     */
    public String getGroupNames(int index) {
      return groupNames_.get(index);
    }
    /**
     * <code>repeated string groupNames = 8;</code>
     * @param index The index of the value to return.
     * @return The bytes of the groupNames at the given index.
     */
    public ByteString
    getGroupNamesBytes(int index) {
      return groupNames_.getByteString(index);
    }
    /**
     * <code>repeated string groupNames = 8;</code>
     * @param index The index to set the value at.
     * @param value The groupNames to set.
     * @return This builder for chaining.
     */
    public Builder setGroupNames(
            int index, String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureGroupNamesIsMutable();
      groupNames_.set(index, value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string groupNames = 8;</code>
     * @param value The groupNames to add.
     * @return This builder for chaining.
     */
    public Builder addGroupNames(
            String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureGroupNamesIsMutable();
      groupNames_.add(value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string groupNames = 8;</code>
     * @param values The groupNames to add.
     * @return This builder for chaining.
     */
    public Builder addAllGroupNames(
            Iterable<String> values) {
      ensureGroupNamesIsMutable();
      AbstractMessageLite.Builder.addAll(
              values, groupNames_);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string groupNames = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearGroupNames() {
      groupNames_ =
              LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000002);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string groupNames = 8;</code>
     * @param value The bytes of the groupNames to add.
     * @return This builder for chaining.
     */
    public Builder addGroupNamesBytes(
            ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      ensureGroupNamesIsMutable();
      groupNames_.add(value);
      onChanged();
      return this;
    }

    private LazyStringList mmsTypeItems_ = LazyStringArrayList.EMPTY;
    /**
     * Same copy-on-write rule as for groupNumbers_, using bit 0x4.
     */
    private void ensureMmsTypeItemsIsMutable() {
      if (!((bitField0_ & 0x00000004) != 0)) {
        mmsTypeItems_ = new LazyStringArrayList(mmsTypeItems_);
        bitField0_ |= 0x00000004;
      }
    }
    /**
     * <code>repeated string mmsTypeItems = 9;</code>
     * @return A list containing the mmsTypeItems.
     */
    public ProtocolStringList
    getMmsTypeItemsList() {
      return mmsTypeItems_.getUnmodifiableView();
    }
    /**
     * <code>repeated string mmsTypeItems = 9;</code>
     * @return The count of mmsTypeItems.
     */
    public int getMmsTypeItemsCount() {
      return mmsTypeItems_.size();
    }
    /**
     * <code>repeated string mmsTypeItems = 9;</code>
     * @param index The index of the element to return.
     * @return The mmsTypeItems at the given index.
     */
    public String getMmsTypeItems(int index) {
      return mmsTypeItems_.get(index);
    }
    /**
     * <code>repeated string mmsTypeItems = 9;</code>
     * @param index The index of the value to return.
     * @return The bytes of the mmsTypeItems at the given index.
     */
    public ByteString
    getMmsTypeItemsBytes(int index) {
      return mmsTypeItems_.getByteString(index);
    }
    /**
     * <code>repeated string mmsTypeItems = 9;</code>
     * @param index The index to set the value at.
     * @param value The mmsTypeItems to set.
     * @return This builder for chaining.
     */
    public Builder setMmsTypeItems(
            int index, String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureMmsTypeItemsIsMutable();
      mmsTypeItems_.set(index, value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string mmsTypeItems = 9;</code>
     * @param value The mmsTypeItems to add.
     * @return This builder for chaining.
     */
    public Builder addMmsTypeItems(
            String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureMmsTypeItemsIsMutable();
      mmsTypeItems_.add(value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string mmsTypeItems = 9;</code>
     * @param values The mmsTypeItems to add.
     * @return This builder for chaining.
     */
    public Builder addAllMmsTypeItems(
            Iterable<String> values) {
      ensureMmsTypeItemsIsMutable();
      AbstractMessageLite.Builder.addAll(
              values, mmsTypeItems_);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string mmsTypeItems = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearMmsTypeItems() {
      mmsTypeItems_ =
              LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000004);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string mmsTypeItems = 9;</code>
     * @param value The bytes of the mmsTypeItems to add.
     * @return This builder for chaining.
     */
    public Builder addMmsTypeItemsBytes(
            ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      ensureMmsTypeItemsIsMutable();
      mmsTypeItems_.add(value);
      onChanged();
      return this;
    }

    private int status_ = 0;
    /**
     * <code>.sms2.Message.Status status = 10;</code>
     * @return The enum numeric value on the wire for status.
     */
    @Override public int getStatusValue() {
      return status_;
    }
    /**
     * <code>.sms2.Message.Status status = 10;</code>
     * @param value The enum numeric value on the wire for status to set.
     * @return This builder for chaining.
     */
    public Builder setStatusValue(int value) {
      // Any int is accepted, including numbers with no Message.Status constant. getStatus reports
      // those as UNRECOGNIZED.
      status_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.sms2.Message.Status status = 10;</code>
     * @return The status.
     */
    @Override
    public Message.Status getStatus() {
      @SuppressWarnings("deprecation")
      Message.Status result = Message.Status.valueOf(status_);
      return result == null ? Message.Status.UNRECOGNIZED : result;
    }
    /**
     * <code>.sms2.Message.Status status = 10;</code>
     * @param value The status to set.
     * @return This builder for chaining.
     */
    public Builder setStatus(Message.Status value) {
      if (value == null) {
        throw new NullPointerException();
      }

      status_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.sms2.Message.Status status = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearStatus() {

      // 0 is the value that mergeFrom treats as unset.
      status_ = 0;
      onChanged();
      return this;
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

  private static final Conversation DEFAULT_INSTANCE;
  static {
    // All fields hold their defaults. newBuilder starts from this instance, and mergeFrom compares
    // against it.
    DEFAULT_INSTANCE = new Conversation();
  }

  public static Conversation getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<Conversation>
          PARSER = new AbstractParser<Conversation>() {
    @Override
    public Conversation parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      // Every parse builds a new message. A failure surfaces as InvalidProtocolBufferException
      // carrying the partial message.
      return new Conversation(input, extensionRegistry);
    }
  };

  public static Parser<Conversation> parser() {
    return PARSER;
  }

  @Override
  public Parser<Conversation> getParserForType() {
    return PARSER;
  }

  @Override
  public Conversation getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
