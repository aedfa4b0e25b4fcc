/*
 * Holds one SMS conversation record as a protocol buffer message with six text fields, three
 * repeated text lists and an enum status, plus the nested Builder that assembles it. Bytes come in
 * through PARSER, which runs the private stream constructor tag by tag. They go back out through
 * getSerializedSize and writeTo, which skip empty strings and the UNREAD status. Each text field
 * holds either a String or a ByteString, and getters convert and cache the other form on demand.
 * Builders start from DEFAULT_INSTANCE, copy a list before their first write to it, and hand
 * read-only list views to each built message.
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
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Instances come from only three places: the no-argument constructor (defaults), the stream
 * constructor (parsing) and Builder.buildPartial; nothing on this class changes field values after
 * construction.
 */
public final class Conversation extends
    GeneratedMessageV3 implements
    ConversationOrBuilder {

  /**
   * Wire field numbers. A parser tag is the field number shifted left three bits plus the wire
   * type: BTUCI 1 with length-delimited type 2 gives tag 10, and STATUS 10 with varint type 0
   * gives tag 80.
   */
  public static final int BTUCI_FIELD_NUMBER = 1;
  public static final int DISPLAYNAME_FIELD_NUMBER = 2;
  public static final int ID_FIELD_NUMBER = 3;
  public static final int LASTACTIVITY_FIELD_NUMBER = 4;
  public static final int READSTATUS_FIELD_NUMBER = 5;
  public static final int SUMMARY_FIELD_NUMBER = 6;
  public static final int GROUPNUMBERS_FIELD_NUMBER = 7;
  public static final int GROUPNAMES_FIELD_NUMBER = 8;
  public static final int MMSTYPEITEMS_FIELD_NUMBER = 9;
  public static final int STATUS_FIELD_NUMBER = 10;

  /**
   * Shared all-default message. getDefaultInstance returns it, every newBuilder call starts from
   * it, and toBuilder gives it a plain new Builder instead of a merge.
   */
  private static final Conversation DEFAULT_INSTANCE;
  private static final long serialVersionUID = 0L;
  /**
   * Single parser used by every static parseFrom overload and by Builder.mergeFrom;
   * parsePartialFrom runs the stream constructor and does not check initialization itself.
   */
  private static final Parser<Conversation> PARSER = new AbstractParser<Conversation>() {
    @Override
    public Conversation parsePartialFrom(final CodedInputStream input,
        final ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new Conversation(input, extensionRegistry);
    }
  };

  static {
    DEFAULT_INSTANCE = new Conversation();
  }

  /**
   * Each text field holds a String or a UTF-8 ByteString, and both forms read back as the same
   * text. The fields are volatile so a form cached by one thread's getter is seen whole by
   * another.
   */
  private volatile Object btUci;
  private volatile Object displayName;
  private volatile Object id;
  private volatile Object lastActivity;
  private volatile Object readStatus;
  private volatile Object summary;

  /**
   * Always either the shared LazyStringArrayList.EMPTY or an unmodifiable view, so callers cannot
   * edit a built or parsed message's lists.
   */
  private LazyStringList groupNumbers_;
  private LazyStringList groupNames_;
  private LazyStringList mmsTypeItems_;

  /**
   * Raw enum number kept as an int, so a number with no Status constant survives parsing and is
   * written back unchanged.
   */
  private int status;
  /**
   * Tri-state memo for isInitialized: -1 not yet computed, 1 true, 0 false.
   */
  private byte memoizedIsInitialized = -1;

  // Use Conversation.newBuilder() to construct.
  private Conversation(GeneratedMessageV3.Builder<?> builder) {
    // Used only by Builder.buildPartial, which assigns every field right after; super(builder)
    // takes the builder's unknown fields.
    super(builder);
  }

  /**
   * Puts every field at its default; the stream constructor calls this first so fields missing
   * from the input keep these values.
   */
  private Conversation() {

    btUci = "";
    displayName = "";
    id = "";
    lastActivity = "";
    readStatus = "";
    summary = "";
    groupNumbers_ = LazyStringArrayList.EMPTY;
    groupNames_ = LazyStringArrayList.EMPTY;
    mmsTypeItems_ = LazyStringArrayList.EMPTY;
    status = 0;
  }

  /**
   * Reads tags until tag 0 (end of input) or until parseUnknownField reports an end-group tag. A
   * null registry is rejected up front, before any byte is read.
   */
  private Conversation(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Bits 1, 2 and 4 record whether groupNumbers_, groupNames_ and mmsTypeItems_ have been
    // swapped from the shared EMPTY list for a fresh mutable list. The first element of each list
    // allocates; later elements only append.
    int mutable_bitField0_ = 0;
    com.google.protobuf.UnknownFieldSet.Builder unknownFields =
        com.google.protobuf.UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at end of input, which ends the loop through case 0.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Tags with no case here go to unknownFields, including a known field number sent with
          // another wire type (field 1 as a varint is tag 8). A false result means an end-group
          // tag closed this message.
          default: {
            if (!parseUnknownField(input, unknownFields,
                extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 10 is field 1, length-delimited. readStringRequireUtf8 throws
          // InvalidProtocolBufferException on invalid UTF-8. A singular field seen twice keeps the
          // last value.
          case 10: {
            String s = input.readStringRequireUtf8();

            btUci = s;
            break;
          }
          case 18: {
            String s = input.readStringRequireUtf8();

            displayName = s;
            break;
          }
          case 26: {
            String s = input.readStringRequireUtf8();

            id = s;
            break;
          }
          case 34: {
            String s = input.readStringRequireUtf8();

            lastActivity = s;
            break;
          }
          case 42: {
            String s = input.readStringRequireUtf8();

            readStatus = s;
            break;
          }
          case 50: {
            String s = input.readStringRequireUtf8();

            summary = s;
            break;
          }
          // Field 7 repeats: each tag-58 entry appends one string, so entries "a" then "b" give
          // the list [a, b] in input order.
          case 58: {
            String s = input.readStringRequireUtf8();
            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
              groupNumbers_ = new LazyStringArrayList();
              mutable_bitField0_ |= 0x00000001;
            }
            groupNumbers_.add(s);
            break;
          }
          case 66: {
            String s = input.readStringRequireUtf8();
            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
              groupNames_ = new LazyStringArrayList();
              mutable_bitField0_ |= 0x00000002;
            }
            groupNames_.add(s);
            break;
          }
          case 74: {
            String s = input.readStringRequireUtf8();
            if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
              mmsTypeItems_ = new LazyStringArrayList();
              mutable_bitField0_ |= 0x00000004;
            }
            mmsTypeItems_.add(s);
            break;
          }
          // Tag 80 is field 10 as a varint. The number is stored unchecked, so an unknown enum
          // value stays in status rather than moving to unknownFields.
          case 80: {
            int rawValue = input.readEnum();

            status = rawValue;
            break;
          }

        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaching this partly filled message lets Builder.mergeFrom recover the fields read before
      // the failure.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Any other I/O error is wrapped the same way so callers handle one exception type with the
      // partial message attached.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
        groupNumbers_ = groupNumbers_.getUnmodifiableView();
      }
      if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
        groupNames_ = groupNames_.getUnmodifiableView();
      }
      if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
        mmsTypeItems_ = mmsTypeItems_.getUnmodifiableView();
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  public static Conversation getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Descriptor held in SmsProtos, used by reflection, by hashCode and by the field accessor table.
   */
  public static final Descriptors.Descriptor getDescriptor() {
    return SmsProtos.internal_static_sms_Conversation_descriptor;
  }

  public static Parser<Conversation> parser() {
    return PARSER;
  }

  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages written
   * back to back can be read one at a time from one stream.
   */
  public static Conversation parseDelimitedFrom(
      InputStream input)
      throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }

  public static Conversation parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Buffer and array overloads report malformed input as InvalidProtocolBufferException; each
   * overload delegates to PARSER.
   */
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

  public static Conversation parseFrom(
      byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static Conversation parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  /**
   * Stream overloads read to the end of the stream and let plain I/O errors surface as
   * IOException.
   */
  public static Conversation parseFrom(
      InputStream input)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  public static Conversation parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static Conversation parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  public static Conversation parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Conversation getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  /**
   * A ByteString stored here, for example through the builder's setBtUciBytes, is decoded once as
   * UTF-8 and the String replaces it, so later calls return it directly.
   */
  @Override
  public String getBtUci() {
    Object ref = btUci;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();

      btUci = s;
      return s;
    }
  }

  /**
   * Reverse cache: a stored String is encoded once to UTF-8 and the ByteString replaces it.
   * Serialization calls this, so after writeTo the field holds bytes.
   */
  @Override
  public ByteString
  getBtUciBytes() {
    Object ref = btUci;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8(
          (String) ref);
      btUci = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Same String-or-bytes caching as getBtUci, applied to displayName.
   */
  @Override
  public String getDisplayName() {
    Object ref = displayName;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();

      displayName = s;
      return s;
    }
  }

  @Override
  public ByteString
  getDisplayNameBytes() {
    Object ref = displayName;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8(
          (String) ref);
      displayName = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * The id field follows the same decode-and-cache pattern; the empty string is its unset value.
   */
  @Override
  public String getId() {
    Object ref = id;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();

      id = s;
      return s;
    }
  }

  @Override
  public ByteString
  getIdBytes() {
    Object ref = id;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8(
          (String) ref);
      id = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  @Override
  public String getLastActivity() {
    Object ref = lastActivity;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();

      lastActivity = s;
      return s;
    }
  }

  @Override
  public ByteString
  getLastActivityBytes() {
    Object ref = lastActivity;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8(
          (String) ref);
      lastActivity = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  @Override
  public String getReadStatus() {
    Object ref = readStatus;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();

      readStatus = s;
      return s;
    }
  }

  @Override
  public ByteString
  getReadStatusBytes() {
    Object ref = readStatus;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8(
          (String) ref);
      readStatus = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  @Override
  public String getSummary() {
    Object ref = summary;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();

      summary = s;
      return s;
    }
  }

  @Override
  public ByteString
  getSummaryBytes() {
    Object ref = summary;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8(
          (String) ref);
      summary = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Returns the stored list itself. Since it is EMPTY or an unmodifiable view, callers cannot
   * change the message through it.
   */
  @Override
  public ProtocolStringList
  getGroupNumbersList() {
    return groupNumbers_;
  }

  @Override
  public int getGroupNumbersCount() {
    return groupNumbers_.size();
  }

  /**
   * The list may hold an element as bytes and decode it on demand; an index outside 0 to count-1
   * throws IndexOutOfBoundsException.
   */
  @Override
  public String getGroupNumbers(int index) {
    return groupNumbers_.get(index);
  }

  /**
   * Gives the element as UTF-8 bytes, the form serialization writes.
   */
  @Override
  public ByteString
  getGroupNumbersBytes(int index) {
    return groupNumbers_.getByteString(index);
  }

  @Override
  public ProtocolStringList
  getGroupNamesList() {
    return groupNames_;
  }

  @Override
  public int getGroupNamesCount() {
    return groupNames_.size();
  }

  @Override
  public String getGroupNames(int index) {
    return groupNames_.get(index);
  }

  @Override
  public ByteString
  getGroupNamesBytes(int index) {
    return groupNames_.getByteString(index);
  }

  @Override
  public ProtocolStringList
  getMmsTypeItemsList() {
    return mmsTypeItems_;
  }

  @Override
  public int getMmsTypeItemsCount() {
    return mmsTypeItems_.size();
  }

  @Override
  public String getMmsTypeItems(int index) {
    return mmsTypeItems_.get(index);
  }

  @Override
  public ByteString
  getMmsTypeItemsBytes(int index) {
    return mmsTypeItems_.getByteString(index);
  }

  /**
   * Raw number, which may have no matching Status constant.
   */
  @Override
  public int getStatusValue() {
    return status;
  }

  /**
   * valueOf returns null for a number with no constant; such values report UNRECOGNIZED, while
   * getStatusValue still returns the raw number.
   */
  @Override
  public Message.Status getStatus() {
    Message.Status result = Message.Status.valueOf(status);
    return result == null ? Message.Status.UNRECOGNIZED : result;
  }

  @Override
  public Parser<Conversation> getParserForType() {
    return PARSER;
  }

  /**
   * Cached in memoizedSize with -1 meaning not yet computed; the cache stays valid because field
   * values do not change after construction. The skip rules here must match writeTo exactly, since
   * callers use this size to frame the written bytes.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    // computeStringSize counts tag, length varint and bytes: btUci "hi" adds 1 + 1 + 2 = 4.
    // Calling getBtUciBytes first also caches the UTF-8 form that computeStringSize then reads.
    if (!getBtUciBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(1, btUci);
    }
    if (!getDisplayNameBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(2, displayName);
    }
    if (!getIdBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(3, id);
    }
    if (!getLastActivityBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(4, lastActivity);
    }
    if (!getReadStatusBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(5, readStatus);
    }
    if (!getSummaryBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(6, summary);
    }
    {
      // Fields 7 to 9 have one-byte tags, hence 1 per element on top of each length-prefixed
      // string. groupNumbers ["ab", "c"] gives (1+2)+(1+1) = 5 data bytes plus 2 tag bytes = 7.
      // getRaw reads the stored form without converting it.
      int dataSize = 0;
      for (int i = 0; i < groupNumbers_.size(); i++) {
        dataSize += computeStringSizeNoTag(groupNumbers_.getRaw(i));
      }
      size += dataSize;
      size += 1 * getGroupNumbersList().size();
    }
    {
      int dataSize = 0;
      for (int i = 0; i < groupNames_.size(); i++) {
        dataSize += computeStringSizeNoTag(groupNames_.getRaw(i));
      }
      size += dataSize;
      size += 1 * getGroupNamesList().size();
    }
    {
      int dataSize = 0;
      for (int i = 0; i < mmsTypeItems_.size(); i++) {
        dataSize += computeStringSizeNoTag(mmsTypeItems_.getRaw(i));
      }
      size += dataSize;
      size += 1 * getMmsTypeItemsList().size();
    }
    // Status is left out only when it equals UNREAD's number; otherwise it costs a one-byte tag
    // plus its varint.
    if (status != Message.Status.UNREAD.getNumber()) {
      size += CodedOutputStream.computeEnumSize(10, status);
    }
    // Unknown fields kept from parsing are written back by writeTo, so their bytes count here too.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  /**
   * Supplies a blank Conversation when the GeneratedMessageV3 runtime asks for a new instance.
   */
  @Override
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new Conversation();
  }

  /**
   * Binds reflective field access to this class and its Builder; ensureFieldAccessorsInitialized
   * sets the table up on first use.
   */
  @Override
  protected FieldAccessorTable
  internalGetFieldAccessorTable() {
    return SmsProtos.internal_static_sms_Conversation_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            Conversation.class, Builder.class);
  }

  /**
   * Text fields are compared through their getters, so a String and a ByteString holding the same
   * text count as equal. Any object that is not a Conversation goes to super.equals.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof Conversation)) {
      return super.equals(obj);
    }
    Conversation other = (Conversation) obj;

    if (!getBtUci()
        .equals(other.getBtUci())) {
      return false;
    }
    if (!getDisplayName()
        .equals(other.getDisplayName())) {
      return false;
    }
    if (!getId()
        .equals(other.getId())) {
      return false;
    }
    if (!getLastActivity()
        .equals(other.getLastActivity())) {
      return false;
    }
    if (!getReadStatus()
        .equals(other.getReadStatus())) {
      return false;
    }
    if (!getSummary()
        .equals(other.getSummary())) {
      return false;
    }
    if (!getGroupNumbersList()
        .equals(other.getGroupNumbersList())) {
      return false;
    }
    if (!getGroupNamesList()
        .equals(other.getGroupNamesList())) {
      return false;
    }
    if (!getMmsTypeItemsList()
        .equals(other.getMmsTypeItemsList())) {
      return false;
    }
    // Status is compared by raw number, so two different unknown numbers are unequal even though
    // both report UNRECOGNIZED.
    if (status != other.status) {
      return false;
    }
    if (!unknownFields.equals(other.unknownFields)) {
      return false;
    }
    return true;
  }

  /**
   * Cached in memoizedHashCode, with 0 meaning not yet computed, so a hash that comes out as 0 is
   * recomputed on each call. Empty lists are skipped on both sides, so messages that are equal
   * under equals hash alike.
   */
  @Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Each field mixes in its number and then its value, so the same text in different fields
    // changes the hash differently.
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
    hash = (53 * hash) + status;
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  @Override
  public Builder newBuilderForType() {
    return newBuilder();
  }

  /**
   * The builder starts with every field at its default.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  /**
   * Copies prototype's non-default fields into a fresh builder through mergeFrom.
   */
  public static Builder newBuilder(Conversation prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * The default instance needs no merge, since a new Builder already holds the defaults.
   */
  @Override
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Builder nested under a parent builder; its onChanged calls report edits to that parent.
   */
  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }

  /**
   * No field is required, so the check always ends true; the memo byte only records that it has
   * run.
   */
  @Override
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
   * Writes fields in field-number order using the same skip rules as getSerializedSize. Each
   * repeated element, empty strings included, becomes its own tag-plus-string entry.
   */
  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    if (!getBtUciBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 1, btUci);
    }
    if (!getDisplayNameBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 2, displayName);
    }
    if (!getIdBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 3, id);
    }
    if (!getLastActivityBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 4, lastActivity);
    }
    if (!getReadStatusBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 5, readStatus);
    }
    if (!getSummaryBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 6, summary);
    }
    for (int i = 0; i < groupNumbers_.size(); i++) {
      GeneratedMessageV3.writeString(output, 7, groupNumbers_.getRaw(i));
    }
    for (int i = 0; i < groupNames_.size(); i++) {
      GeneratedMessageV3.writeString(output, 8, groupNames_.getRaw(i));
    }
    for (int i = 0; i < mmsTypeItems_.size(); i++) {
      GeneratedMessageV3.writeString(output, 9, mmsTypeItems_.getRaw(i));
    }
    // Writes the raw number, so an unknown enum value read in is written back as it was.
    if (status != Message.Status.UNREAD.getNumber()) {
      output.writeEnum(10, status);
    }
    unknownFields.writeTo(output);
  }

  /**
   * Mutable counterpart of Conversation. It keeps the same String-or-bytes text fields and lists
   * shared copy-on-write, with bitField0_ marking which lists it owns.
   */
  public static final class Builder extends GeneratedMessageV3.Builder<Builder>
      implements
      ConversationOrBuilder {

    /**
     * Bits 1, 2 and 4 are set while groupNumbers_, groupNames_ and mmsTypeItems_ are private
     * mutable lists. A cleared bit means the list may be EMPTY, another message's list or a view
     * handed to a built result, and must be copied before any write.
     */
    private int bitField0_;

    private Object btUci = "";
    private Object displayName = "";
    private Object id = "";
    private Object lastActivity = "";
    private Object readStatus = "";
    private Object summary = "";
    private LazyStringList groupNumbers_ = LazyStringArrayList.EMPTY;
    private LazyStringList groupNames_ = LazyStringArrayList.EMPTY;
    private LazyStringList mmsTypeItems_ = LazyStringArrayList.EMPTY;
    private int status = 0;

    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return SmsProtos.internal_static_sms_Conversation_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return SmsProtos.internal_static_sms_Conversation_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Conversation.class, Builder.class);
    }

    /**
     * There are no nested message fields, so the alwaysUseFieldBuilders flag has nothing to set
     * up.
     */
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        // no nested message fields to initialize
      }
    }

    /**
     * The reflective setters defer to GeneratedMessageV3.Builder, which routes through the field
     * accessor table to the typed setters.
     */
    @Override
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }

    @Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }

    @Override
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }

    /**
     * Throws only when isInitialized is false. It cannot be false here because the message's check
     * always returns true.
     */
    @Override
    public Conversation build() {
      Conversation result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Strings and ByteStrings are immutable, so text fields are shared with the result without
     * copying.
     */
    @Override
    public Conversation buildPartial() {
      Conversation result = new Conversation(this);
      result.btUci = btUci;
      result.displayName = displayName;
      result.id = id;
      result.lastActivity = lastActivity;
      result.readStatus = readStatus;
      result.summary = summary;
      // Freezes an owned list into a read-only view and clears its bit, so the result and the
      // builder share it. The builder's next edit then copies the list first instead of changing
      // the built message.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        groupNumbers_ = groupNumbers_.getUnmodifiableView();
        bitField0_ = (bitField0_ & ~0x00000001);
      }
      result.groupNumbers_ = groupNumbers_;
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        groupNames_ = groupNames_.getUnmodifiableView();
        bitField0_ = (bitField0_ & ~0x00000002);
      }
      result.groupNames_ = groupNames_;
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        mmsTypeItems_ = mmsTypeItems_.getUnmodifiableView();
        bitField0_ = (bitField0_ & ~0x00000004);
      }
      result.mmsTypeItems_ = mmsTypeItems_;
      result.status = status;
      onBuilt();
      return result;
    }

    /**
     * super.clear resets unknown fields. Each list goes back to the shared EMPTY with its
     * ownership bit cleared, so the next add allocates afresh.
     */
    @Override
    public Builder clear() {
      super.clear();

      btUci = "";

      displayName = "";

      id = "";

      lastActivity = "";

      readStatus = "";

      summary = "";

      groupNumbers_ = LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000001);
      groupNames_ = LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000002);
      mmsTypeItems_ = LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000004);
      status = 0;

      return this;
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
    public Builder clone() {
      return super.clone();
    }

    @Override
    public Conversation getDefaultInstanceForType() {
      return Conversation.getDefaultInstance();
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
      return SmsProtos.internal_static_sms_Conversation_descriptor;
    }

    /**
     * Same lazy decode as the message getter, with the branches in the other order; the decoded
     * String replaces the stored bytes.
     */
    @Override
    public String getBtUci() {
      Object ref = btUci;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        btUci = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    @Override
    public ByteString
    getBtUciBytes() {
      Object ref = btUci;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        btUci = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Null is rejected. An empty string is stored as is and means the field is left out of the
     * serialized form.
     */
    public Builder setBtUci(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      btUci = value;
      onChanged();
      return this;
    }

    /**
     * Resets to the default instance's value, the empty string set in its private constructor.
     */
    public Builder clearBtUci() {

      btUci = getDefaultInstance().getBtUci();
      onChanged();
      return this;
    }

    /**
     * checkByteStringIsUtf8 rejects bytes that are not valid UTF-8 before they are stored, so a
     * later getBtUci always has valid text to decode.
     */
    public Builder setBtUciBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);

      btUci = value;
      onChanged();
      return this;
    }

    @Override
    public String getDisplayName() {
      Object ref = displayName;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        displayName = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    @Override
    public ByteString
    getDisplayNameBytes() {
      Object ref = displayName;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        displayName = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public Builder setDisplayName(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      displayName = value;
      onChanged();
      return this;
    }

    public Builder clearDisplayName() {

      displayName = getDefaultInstance().getDisplayName();
      onChanged();
      return this;
    }

    public Builder setDisplayNameBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);

      displayName = value;
      onChanged();
      return this;
    }

    @Override
    public String getId() {
      Object ref = id;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        id = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    @Override
    public ByteString
    getIdBytes() {
      Object ref = id;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        id = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Sets id. A null value throws NullPointerException; an empty string clears the field on the
     * wire.
     */
    public Builder setId(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      id = value;
      onChanged();
      return this;
    }

    public Builder clearId() {

      id = getDefaultInstance().getId();
      onChanged();
      return this;
    }

    /**
     * Same UTF-8 check as setBtUciBytes before the bytes replace id.
     */
    public Builder setIdBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);

      id = value;
      onChanged();
      return this;
    }

    @Override
    public String getLastActivity() {
      Object ref = lastActivity;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        lastActivity = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    @Override
    public ByteString
    getLastActivityBytes() {
      Object ref = lastActivity;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        lastActivity = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public Builder setLastActivity(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      lastActivity = value;
      onChanged();
      return this;
    }

    public Builder clearLastActivity() {

      lastActivity = getDefaultInstance().getLastActivity();
      onChanged();
      return this;
    }

    public Builder setLastActivityBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);

      lastActivity = value;
      onChanged();
      return this;
    }

    @Override
    public String getReadStatus() {
      Object ref = readStatus;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        readStatus = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    @Override
    public ByteString
    getReadStatusBytes() {
      Object ref = readStatus;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        readStatus = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public Builder setReadStatus(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      readStatus = value;
      onChanged();
      return this;
    }

    public Builder clearReadStatus() {

      readStatus = getDefaultInstance().getReadStatus();
      onChanged();
      return this;
    }

    public Builder setReadStatusBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);

      readStatus = value;
      onChanged();
      return this;
    }

    @Override
    public String getSummary() {
      Object ref = summary;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        summary = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    @Override
    public ByteString
    getSummaryBytes() {
      Object ref = summary;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        summary = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public Builder setSummary(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      summary = value;
      onChanged();
      return this;
    }

    public Builder clearSummary() {

      summary = getDefaultInstance().getSummary();
      onChanged();
      return this;
    }

    public Builder setSummaryBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);

      summary = value;
      onChanged();
      return this;
    }

    /**
     * Copies the current list into a new LazyStringArrayList on the first write after
     * construction, clear, buildPartial or a sharing merge. It then sets bit 1 so later writes go
     * straight to that list.
     */
    private void ensureGroupNumbersIsMutable() {
      if (!((bitField0_ & 0x00000001) == 0x00000001)) {
        groupNumbers_ = new LazyStringArrayList(groupNumbers_);
        bitField0_ |= 0x00000001;
      }
    }

    /**
     * Always wraps in a view, so callers cannot edit the builder's list through the result.
     */
    @Override
    public ProtocolStringList
    getGroupNumbersList() {
      return groupNumbers_.getUnmodifiableView();
    }

    @Override
    public int getGroupNumbersCount() {
      return groupNumbers_.size();
    }

    @Override
    public String getGroupNumbers(int index) {
      return groupNumbers_.get(index);
    }

    @Override
    public ByteString
    getGroupNumbersBytes(int index) {
      return groupNumbers_.getByteString(index);
    }

    /**
     * Replaces an existing element; the index must be within 0 to count-1 or the list throws
     * IndexOutOfBoundsException.
     */
    public Builder setGroupNumbers(
        int index, String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureGroupNumbersIsMutable();
      groupNumbers_.set(index, value);
      onChanged();
      return this;
    }

    /**
     * Null elements are rejected; an empty string is allowed and is written as its own entry.
     */
    public Builder addGroupNumbers(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureGroupNumbersIsMutable();
      groupNumbers_.add(value);
      onChanged();
      return this;
    }

    /**
     * Appends the values in iteration order after making the list private.
     */
    public Builder addAllGroupNumbers(
        Iterable<String> values) {
      ensureGroupNumbersIsMutable();
      AbstractMessageLite.Builder.addAll(
          values, groupNumbers_);
      onChanged();
      return this;
    }

    /**
     * Points back at the shared EMPTY list without copying and clears bit 1.
     */
    public Builder clearGroupNumbers() {
      groupNumbers_ = LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000001);
      onChanged();
      return this;
    }

    /**
     * Stores the bytes after UTF-8 validation; the list keeps them as bytes until the element is
     * read as a String.
     */
    public Builder addGroupNumbersBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      ensureGroupNumbersIsMutable();
      groupNumbers_.add(value);
      onChanged();
      return this;
    }

    /**
     * Same copy-on-first-write rule for groupNames_, tracked by bit 2.
     */
    private void ensureGroupNamesIsMutable() {
      if (!((bitField0_ & 0x00000002) == 0x00000002)) {
        groupNames_ = new LazyStringArrayList(groupNames_);
        bitField0_ |= 0x00000002;
      }
    }

    @Override
    public ProtocolStringList
    getGroupNamesList() {
      return groupNames_.getUnmodifiableView();
    }

    @Override
    public int getGroupNamesCount() {
      return groupNames_.size();
    }

    @Override
    public String getGroupNames(int index) {
      return groupNames_.get(index);
    }

    @Override
    public ByteString
    getGroupNamesBytes(int index) {
      return groupNames_.getByteString(index);
    }

    public Builder setGroupNames(
        int index, String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureGroupNamesIsMutable();
      groupNames_.set(index, value);
      onChanged();
      return this;
    }

    /**
     * Appends one name; like the other adders it copies a shared list first, so built messages are
     * unaffected.
     */
    public Builder addGroupNames(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureGroupNamesIsMutable();
      groupNames_.add(value);
      onChanged();
      return this;
    }

    public Builder addAllGroupNames(
        Iterable<String> values) {
      ensureGroupNamesIsMutable();
      AbstractMessageLite.Builder.addAll(
          values, groupNames_);
      onChanged();
      return this;
    }

    public Builder clearGroupNames() {
      groupNames_ = LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000002);
      onChanged();
      return this;
    }

    public Builder addGroupNamesBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      ensureGroupNamesIsMutable();
      groupNames_.add(value);
      onChanged();
      return this;
    }

    /**
     * Same copy-on-first-write rule for mmsTypeItems_, tracked by bit 4.
     */
    private void ensureMmsTypeItemsIsMutable() {
      if (!((bitField0_ & 0x00000004) == 0x00000004)) {
        mmsTypeItems_ = new LazyStringArrayList(mmsTypeItems_);
        bitField0_ |= 0x00000004;
      }
    }

    @Override
    public ProtocolStringList
    getMmsTypeItemsList() {
      return mmsTypeItems_.getUnmodifiableView();
    }

    @Override
    public int getMmsTypeItemsCount() {
      return mmsTypeItems_.size();
    }

    @Override
    public String getMmsTypeItems(int index) {
      return mmsTypeItems_.get(index);
    }

    @Override
    public ByteString
    getMmsTypeItemsBytes(int index) {
      return mmsTypeItems_.getByteString(index);
    }

    public Builder setMmsTypeItems(
        int index, String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureMmsTypeItemsIsMutable();
      mmsTypeItems_.set(index, value);
      onChanged();
      return this;
    }

    public Builder addMmsTypeItems(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureMmsTypeItemsIsMutable();
      mmsTypeItems_.add(value);
      onChanged();
      return this;
    }

    /**
     * Appends the values to a private copy, leaving any list shared with a built message
     * untouched.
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
     * Drops the list and bit 4; a built message that shares the old list keeps its elements.
     */
    public Builder clearMmsTypeItems() {
      mmsTypeItems_ = LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000004);
      onChanged();
      return this;
    }

    /**
     * Validates the bytes as UTF-8 before appending them to the private list.
     */
    public Builder addMmsTypeItemsBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      ensureMmsTypeItemsIsMutable();
      mmsTypeItems_.add(value);
      onChanged();
      return this;
    }

    @Override
    public int getStatusValue() {
      return status;
    }

    /**
     * Accepts any int, including numbers with no Status constant; getStatus then reports
     * UNRECOGNIZED.
     */
    public Builder setStatusValue(int value) {
      status = value;
      onChanged();
      return this;
    }

    @Override
    public Message.Status getStatus() {
      Message.Status result = Message.Status.valueOf(status);
      return result == null ? Message.Status.UNRECOGNIZED : result;
    }

    /**
     * Stores the constant's number; a null value throws NullPointerException before anything
     * changes.
     */
    public Builder setStatus(Message.Status value) {
      if (value == null) {
        throw new NullPointerException();
      }

      status = value.getNumber();
      onChanged();
      return this;
    }

    /**
     * Resets to 0, the same value the message's default constructor sets.
     */
    public Builder clearStatus() {

      status = 0;
      onChanged();
      return this;
    }

    /**
     * A Conversation takes the typed merge; other message types go to the superclass merge, which
     * works by descriptor.
     */
    @Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof Conversation) {
        return mergeFrom((Conversation) other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Each non-empty text field of other overwrites this one, lists append, a non-zero status
     * overwrites, and unknown fields merge. Example: with summary "x" and groupNames [a] here,
     * merging other with summary "" and groupNames [b] keeps "x" and yields [a, b].
     */
    public Builder mergeFrom(Conversation other) {
      // Merging the default instance changes nothing, so the method returns before any onChanged
      // call.
      if (other == Conversation.getDefaultInstance()) {
        return this;
      }
      if (!other.getBtUci().isEmpty()) {
        // Copies the stored object, String or ByteString, without converting it.
        btUci = other.btUci;
        onChanged();
      }
      if (!other.getDisplayName().isEmpty()) {
        displayName = other.displayName;
        onChanged();
      }
      if (!other.getId().isEmpty()) {
        id = other.id;
        onChanged();
      }
      if (!other.getLastActivity().isEmpty()) {
        lastActivity = other.lastActivity;
        onChanged();
      }
      if (!other.getReadStatus().isEmpty()) {
        readStatus = other.readStatus;
        onChanged();
      }
      if (!other.getSummary().isEmpty()) {
        summary = other.summary;
        onChanged();
      }
      // If this list is empty, other's read-only list is shared and bit 1 cleared, so a later edit
      // copies it. Otherwise the list is made private and other's elements are appended.
      if (!other.groupNumbers_.isEmpty()) {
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
      // Only a non-zero raw status is copied; setStatusValue also calls onChanged.
      if (other.status != 0) {
        setStatusValue(other.getStatusValue());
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

    /**
     * Parses a whole Conversation first and then merges it. On a parse failure the finally block
     * still merges the fields read so far before the error is rethrown.
     */
    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      Conversation parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // unwrapIOException turns a wrapped plain I/O failure back into the original IOException;
        // real format errors stay InvalidProtocolBufferException.
        parsedMessage = (Conversation) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * Replaces the builder's unknown fields outright, unlike mergeUnknownFields, which combines
     * them.
     */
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
}
