/*
 * Notification is an immutable protobuf message with 31 fields: strings, two nested Image
 * messages, a repeated NotificationAction list, booleans, int32 values and a uint64 time. Values
 * reach it in two ways: through the nested Builder, whose buildPartial copies the builder's fields
 * into a new instance, or through PARSER, which runs the stream-reading constructor. Values leave
 * through writeTo, and getSerializedSize computes and memoizes the byte count with the same
 * field-by-field conditions. Each string field holds either a String or a UTF-8 ByteString and
 * converts lazily, caching the converted form back into the field. The Builder uses bit 0 of
 * bitField0_ to mark an actions list it owns, and it can hand the nested fields to field-builder
 * objects, after which the plain fields are nulled.
 */
package com.taldevo.proto.rpc.services.notifications;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.taldevo.proto.rpc.services.common.Image;
import com.taldevo.proto.rpc.services.common.ImageOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code com.taldevo.proto.rpc.services.notifications.Notification}
 */
public final class Notification extends
    GeneratedMessageV3 implements
    NotificationOrBuilder {
private static final long serialVersionUID = 0L;
  // Use Notification.newBuilder() to construct.
  private Notification(GeneratedMessageV3.Builder<?> builder) {
    // The superclass takes the builder's unknown fields; every declared field is left at its Java
    // default here, with null strings, and Builder.buildPartial assigns each one right after this
    // call.
    super(builder);
  }
  /**
   * Starts every string at "" and actions at the shared immutable empty list, so DEFAULT_INSTANCE
   * and each parse begin from proto3 defaults; icon_ and appIcon_ stay null, which the has-methods
   * read as "not set", and numbers and booleans keep their 0/false defaults.
   */
  private Notification() {
    key_ = "";
    extraText_ = "";
    extraSubText_ = "";
    extraTitle_ = "";
    lines_ = "";
    packageName_ = "";
    appName_ = "";
    groupId_ = "";
    groupKey_ = "";
    category_ = "";
    originalKey_ = "";
    summary_ = "";
    bigText_ = "";
    tag_ = "";
    actions_ = Collections.emptyList();
    style_ = "";
    phoneNumber_ = "";
    contactName_ = "";
    phoneNumberType_ = "";
  }

  /**
   * Lets the runtime create a blank instance of this type without a builder; the result has the
   * same defaults as DEFAULT_INSTANCE.
   */
  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new Notification();
  }

  /**
   * Holds the tags the parsing constructor did not recognise, so they survive a parse-then-write
   * round trip.
   */
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads one complete message from the stream, filling fields in whatever order tags arrive;
   * PARSER.parsePartialFrom is the only caller shown.
   */
  private Notification(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Runs the default constructor first, so any field missing from the wire keeps its "" / 0 /
    // false / empty-list default instead of staying null.
    this();
    // The registry is rejected when null, before any bytes are consumed, even though only the two
    // Image fields and the actions entries pass it on.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Collects every tag that matches no case below, so those bytes can later be written back
    // unchanged by writeTo.
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    // Bit 0 records whether actions_ has already been replaced by a fresh ArrayList during this
    // parse; the finally block relies on it to freeze only a list that was actually built here.
    int mutable_bitField0_ = 0;
    try {
    boolean done = false;
    // Loops until readTag returns 0 at end of input, or until parseUnknownField reports an
    // end-group tag and so returns false.
    while (!done) {
      int tag = input.readTag();
      // Each tag is (fieldNumber << 3) | wireType, with wire type 0 for varints and 2 for
      // length-delimited data; for example 10 = (1 << 3) | 2 is the string field 1, 104 = (13 <<
      // 3) | 0 is the bool field 13, and 250 = (31 << 3) | 2 is field 31.
      switch (tag) {
        case 0:
          done = true;
          break;
        case 10: {
          // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed UTF-8, so a
          // parsed string field always holds a valid String rather than raw bytes.
          String s = input.readStringRequireUtf8();

          // If the same tag occurs twice, the later assignment overwrites the earlier one, so the
          // last value on the wire wins for every scalar and string case.
          key_ = s;
          break;
        }
        case 18: {
          String s = input.readStringRequireUtf8();

          extraText_ = s;
          break;
        }
        case 26: {
          String s = input.readStringRequireUtf8();

          extraSubText_ = s;
          break;
        }
        case 34: {
          String s = input.readStringRequireUtf8();

          extraTitle_ = s;
          break;
        }
        case 42: {
          String s = input.readStringRequireUtf8();

          lines_ = s;
          break;
        }
        case 50: {
          String s = input.readStringRequireUtf8();

          packageName_ = s;
          break;
        }
        case 58: {
          // A repeated icon entry is merged into the one already read instead of replacing it: the
          // existing Image becomes a builder, the new one is merged over it, and only fields set
          // in the later entry change.
          Image.Builder subBuilder = null;
          if (icon_ != null) {
            subBuilder = icon_.toBuilder();
          }
          // readMessage reads the length prefix and parses exactly that many bytes as an Image,
          // then returns to this loop.
          icon_ = input.readMessage(Image.parser(), extensionRegistry);
          if (subBuilder != null) {
            subBuilder.mergeFrom(icon_);
            // buildPartial skips the initialization check, matching how the nested message was
            // read with readMessage.
            icon_ = subBuilder.buildPartial();
          }

          break;
        }
        case 66: {
          String s = input.readStringRequireUtf8();

          appName_ = s;
          break;
        }
        case 74: {
          String s = input.readStringRequireUtf8();

          groupId_ = s;
          break;
        }
        case 82: {
          String s = input.readStringRequireUtf8();

          groupKey_ = s;
          break;
        }
        case 90: {
          Image.Builder subBuilder = null;
          if (appIcon_ != null) {
            subBuilder = appIcon_.toBuilder();
          }
          // Same merge rule as the icon case: a second appIcon entry on the wire is merged over
          // the first instead of discarding it.
          appIcon_ = input.readMessage(Image.parser(), extensionRegistry);
          if (subBuilder != null) {
            subBuilder.mergeFrom(appIcon_);
            appIcon_ = subBuilder.buildPartial();
          }

          break;
        }
        case 98: {
          String s = input.readStringRequireUtf8();

          category_ = s;
          break;
        }
        case 104: {

          // readBool treats any non-zero varint as true, so a value of 2 on the wire still yields
          // true.
          isGroupSummary_ = input.readBool();
          break;
        }
        case 112: {

          // readInt32 keeps the low 32 bits of the varint, so a negative id sent as a 10-byte
          // varint comes back as the same negative int.
          id_ = input.readInt32();
          break;
        }
        case 122: {
          String s = input.readStringRequireUtf8();

          originalKey_ = s;
          break;
        }
        case 130: {
          String s = input.readStringRequireUtf8();

          summary_ = s;
          break;
        }
        case 138: {
          String s = input.readStringRequireUtf8();

          bigText_ = s;
          break;
        }
        case 146: {
          String s = input.readStringRequireUtf8();

          tag_ = s;
          break;
        }
        case 154: {
          // The first entry for field 19 swaps the immutable empty list from the default
          // constructor for a private ArrayList; later entries append to it, so three tag-154
          // entries produce a three-element list in wire order.
          if (!((mutable_bitField0_ & 0x00000001) != 0)) {
            actions_ = new ArrayList<NotificationAction>();
            mutable_bitField0_ |= 0x00000001;
          }
          actions_.add(
              input.readMessage(NotificationAction.parser(), extensionRegistry));
          break;
        }
        case 160: {

          alertOnce_ = input.readBool();
          break;
        }
        case 168: {

          fullScreen_ = input.readBool();
          break;
        }
        case 176: {

          // The value is stored as a plain int; no set of allowed values is checked here, so any
          // int32 on the wire is accepted.
          groupAlertBehavior_ = input.readInt32();
          break;
        }
        case 184: {

          importance_ = input.readInt32();
          break;
        }
        case 192: {

          hasSound_ = input.readBool();
          break;
        }
        case 200: {

          // The uint64 is kept in a signed long, so a wire value above Long.MAX_VALUE reads back
          // as a negative number with the same 64 bits.
          time_ = input.readUInt64();
          break;
        }
        case 210: {
          String s = input.readStringRequireUtf8();

          style_ = s;
          break;
        }
        case 216: {

          isPinned_ = input.readBool();
          break;
        }
        case 224: {

          showToast_ = input.readBool();
          break;
        }
        case 234: {
          String s = input.readStringRequireUtf8();

          phoneNumber_ = s;
          break;
        }
        case 242: {
          String s = input.readStringRequireUtf8();

          contactName_ = s;
          break;
        }
        case 250: {
          String s = input.readStringRequireUtf8();

          phoneNumberType_ = s;
          break;
        }
        // Tags with no case are handed to parseUnknownField, which stores them in unknownFields; a
        // false return means an end-group tag was reached and parsing stops.
        default: {
          if (!parseUnknownField(
              input, unknownFields, extensionRegistry, tag)) {
            done = true;
          }
          break;
        }
      }
    }
    } catch (InvalidProtocolBufferException e) {
      // Attaches this partly filled instance to the exception, so callers such as
      // Builder.mergeFrom can still recover the fields read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Any other I/O failure is wrapped in InvalidProtocolBufferException carrying the same
      // unfinished message, so callers need to handle only one exception type.
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(this);
    } finally {
      // The finally block runs on success and on failure alike; it wraps the list only when this
      // parse created one, because otherwise actions_ is still the immutable empty list.
      if (((mutable_bitField0_ & 0x00000001) != 0)) {
        actions_ = Collections.unmodifiableList(actions_);
      }
      // unknownFields is built even on failure, so the unfinished message attached to an exception
      // is internally consistent.
      this.unknownFields = unknownFields.build();
      // Freezes any extension data the message holds, so the instance stays read-only after
      // construction.
      makeExtensionsImmutable();
    }
  }
  /**
   * Returns the descriptor held by NotificationsProtos; hashCode mixes it in, and reflection-based
   * access uses it.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return NotificationsProtos.internal_static_notifications_Notification_descriptor;
  }

  /**
   * The accessor table binds this class and its Builder to the descriptor on first use, which the
   * reflective getField and setField paths need.
   */
  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return NotificationsProtos.internal_static_notifications_Notification_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            Notification.class, Builder.class);
  }

  /**
   * Field 1 is length-delimited, so its parse tag is 10 = (1 << 3) | 2; the number is also mixed
   * into hashCode.
   */
  public static final int KEY_FIELD_NUMBER = 1;
  /**
   * Each string field is a volatile Object holding either a String or a ByteString; volatile makes
   * a conversion cached by one thread's getter visible to other threads.
   */
  @SuppressWarnings("serial")
  private volatile Object key_;
  /**
   * <code>string key = 1;</code>
   * @return The key.
   */
  @Override
  public String getKey() {
    // A String is returned as is; a ByteString is decoded as UTF-8 and the resulting String is
    // written back, so the next call skips the decoding.
    Object ref = key_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      key_ = s;
      return s;
    }
  }
  /**
   * <code>string key = 1;</code>
   * @return The bytes for key.
   */
  @Override
  public ByteString
      getKeyBytes() {
    // The reverse conversion: a String is encoded to UTF-8 and the ByteString is cached; writeTo
    // calls this, so after serialization the field holds bytes until getKey decodes them again.
    Object ref = key_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      key_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Field 2, parse tag 18 = (2 << 3) | 2; stored and converted the same way as key_.
   */
  public static final int EXTRATEXT_FIELD_NUMBER = 2;
  @SuppressWarnings("serial")
  private volatile Object extraText_;
  /**
   * <code>string extraText = 2;</code>
   * @return The extraText.
   */
  @Override
  public String getExtraText() {
    Object ref = extraText_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      extraText_ = s;
      return s;
    }
  }
  /**
   * <code>string extraText = 2;</code>
   * @return The bytes for extraText.
   */
  @Override
  public ByteString
      getExtraTextBytes() {
    Object ref = extraText_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      extraText_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Field 3, parse tag 26 = (3 << 3) | 2.
   */
  public static final int EXTRASUBTEXT_FIELD_NUMBER = 3;
  @SuppressWarnings("serial")
  private volatile Object extraSubText_;
  /**
   * <code>string extraSubText = 3;</code>
   * @return The extraSubText.
   */
  @Override
  public String getExtraSubText() {
    Object ref = extraSubText_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      extraSubText_ = s;
      return s;
    }
  }
  /**
   * <code>string extraSubText = 3;</code>
   * @return The bytes for extraSubText.
   */
  @Override
  public ByteString
      getExtraSubTextBytes() {
    Object ref = extraSubText_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      extraSubText_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Field 4, parse tag 34 = (4 << 3) | 2.
   */
  public static final int EXTRATITLE_FIELD_NUMBER = 4;
  @SuppressWarnings("serial")
  private volatile Object extraTitle_;
  /**
   * <code>string extraTitle = 4;</code>
   * @return The extraTitle.
   */
  @Override
  public String getExtraTitle() {
    Object ref = extraTitle_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      extraTitle_ = s;
      return s;
    }
  }
  /**
   * <code>string extraTitle = 4;</code>
   * @return The bytes for extraTitle.
   */
  @Override
  public ByteString
      getExtraTitleBytes() {
    Object ref = extraTitle_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      extraTitle_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Field 5, parse tag 42 = (5 << 3) | 2; it is a single string, not a repeated field, despite the
   * plural name.
   */
  public static final int LINES_FIELD_NUMBER = 5;
  @SuppressWarnings("serial")
  private volatile Object lines_;
  /**
   * <code>string lines = 5;</code>
   * @return The lines.
   */
  @Override
  public String getLines() {
    Object ref = lines_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      lines_ = s;
      return s;
    }
  }
  /**
   * <code>string lines = 5;</code>
   * @return The bytes for lines.
   */
  @Override
  public ByteString
      getLinesBytes() {
    Object ref = lines_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      lines_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Field 6, parse tag 50 = (6 << 3) | 2.
   */
  public static final int PACKAGENAME_FIELD_NUMBER = 6;
  @SuppressWarnings("serial")
  private volatile Object packageName_;
  /**
   * <code>string packageName = 6;</code>
   * @return The packageName.
   */
  @Override
  public String getPackageName() {
    Object ref = packageName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      packageName_ = s;
      return s;
    }
  }
  /**
   * <code>string packageName = 6;</code>
   * @return The bytes for packageName.
   */
  @Override
  public ByteString
      getPackageNameBytes() {
    Object ref = packageName_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      packageName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Field 7, parse tag 58 = (7 << 3) | 2; a null icon_ means "not set", which hasIcon reports and
   * writeTo uses to omit the field.
   */
  public static final int ICON_FIELD_NUMBER = 7;
  private Image icon_;
  /**
   * <code>.common.Image icon = 7;</code>
   * @return Whether the icon field is set.
   */
  @Override
  public boolean hasIcon() {
    // Presence is tested by null rather than by comparing contents, so an icon explicitly set to
    // an empty Image still counts as present.
    return icon_ != null;
  }
  /**
   * <code>.common.Image icon = 7;</code>
   * @return The icon.
   */
  @Override
  public Image getIcon() {
    // When unset, the getter returns Image's default instance instead of null, so callers can read
    // sub-fields without a null check.
    return icon_ == null ? Image.getDefaultInstance() : icon_;
  }
  /**
   * <code>.common.Image icon = 7;</code>
   */
  @Override
  public ImageOrBuilder getIconOrBuilder() {
    // A built message has no nested builder, so the OrBuilder view is simply the Image itself.
    return getIcon();
  }

  /**
   * Field 8, parse tag 66 = (8 << 3) | 2.
   */
  public static final int APPNAME_FIELD_NUMBER = 8;
  @SuppressWarnings("serial")
  private volatile Object appName_;
  /**
   * <code>string appName = 8;</code>
   * @return The appName.
   */
  @Override
  public String getAppName() {
    Object ref = appName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      appName_ = s;
      return s;
    }
  }
  /**
   * <code>string appName = 8;</code>
   * @return The bytes for appName.
   */
  @Override
  public ByteString
      getAppNameBytes() {
    Object ref = appName_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      appName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Field 9, parse tag 74 = (9 << 3) | 2.
   */
  public static final int GROUPID_FIELD_NUMBER = 9;
  @SuppressWarnings("serial")
  private volatile Object groupId_;
  /**
   * <code>string groupId = 9;</code>
   * @return The groupId.
   */
  @Override
  public String getGroupId() {
    Object ref = groupId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      groupId_ = s;
      return s;
    }
  }
  /**
   * <code>string groupId = 9;</code>
   * @return The bytes for groupId.
   */
  @Override
  public ByteString
      getGroupIdBytes() {
    Object ref = groupId_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      groupId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Field 10, parse tag 82 = (10 << 3) | 2.
   */
  public static final int GROUPKEY_FIELD_NUMBER = 10;
  @SuppressWarnings("serial")
  private volatile Object groupKey_;
  /**
   * <code>string groupKey = 10;</code>
   * @return The groupKey.
   */
  @Override
  public String getGroupKey() {
    Object ref = groupKey_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      groupKey_ = s;
      return s;
    }
  }
  /**
   * <code>string groupKey = 10;</code>
   * @return The bytes for groupKey.
   */
  @Override
  public ByteString
      getGroupKeyBytes() {
    Object ref = groupKey_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      groupKey_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Field 11, parse tag 90 = (11 << 3) | 2; it follows the same null-means-unset rule as icon_.
   */
  public static final int APPICON_FIELD_NUMBER = 11;
  private Image appIcon_;
  /**
   * <code>.common.Image appIcon = 11;</code>
   * @return Whether the appIcon field is set.
   */
  @Override
  public boolean hasAppIcon() {
    return appIcon_ != null;
  }
  /**
   * <code>.common.Image appIcon = 11;</code>
   * @return The appIcon.
   */
  @Override
  public Image getAppIcon() {
    return appIcon_ == null ? Image.getDefaultInstance() : appIcon_;
  }
  /**
   * <code>.common.Image appIcon = 11;</code>
   */
  @Override
  public ImageOrBuilder getAppIconOrBuilder() {
    return getAppIcon();
  }

  /**
   * Field 12, parse tag 98 = (12 << 3) | 2.
   */
  public static final int CATEGORY_FIELD_NUMBER = 12;
  @SuppressWarnings("serial")
  private volatile Object category_;
  /**
   * <code>string category = 12;</code>
   * @return The category.
   */
  @Override
  public String getCategory() {
    Object ref = category_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      category_ = s;
      return s;
    }
  }
  /**
   * <code>string category = 12;</code>
   * @return The bytes for category.
   */
  @Override
  public ByteString
      getCategoryBytes() {
    Object ref = category_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      category_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Field 13 is a varint, so its parse tag is 104 = (13 << 3) | 0.
   */
  public static final int ISGROUPSUMMARY_FIELD_NUMBER = 13;
  private boolean isGroupSummary_;
  /**
   * <code>bool isGroupSummary = 13;</code>
   * @return The isGroupSummary.
   */
  @Override
  public boolean getIsGroupSummary() {
    return isGroupSummary_;
  }

  /**
   * Field 14, parse tag 112 = (14 << 3) | 0; negative ids are allowed.
   */
  public static final int ID_FIELD_NUMBER = 14;
  private int id_;
  /**
   * <code>int32 id = 14;</code>
   * @return The id.
   */
  @Override
  public int getId() {
    return id_;
  }

  /**
   * Field 15, parse tag 122 = (15 << 3) | 2, the last field whose tag fits in one varint byte.
   */
  public static final int ORIGINALKEY_FIELD_NUMBER = 15;
  @SuppressWarnings("serial")
  private volatile Object originalKey_;
  /**
   * <code>string originalKey = 15;</code>
   * @return The originalKey.
   */
  @Override
  public String getOriginalKey() {
    Object ref = originalKey_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      originalKey_ = s;
      return s;
    }
  }
  /**
   * <code>string originalKey = 15;</code>
   * @return The bytes for originalKey.
   */
  @Override
  public ByteString
      getOriginalKeyBytes() {
    Object ref = originalKey_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      originalKey_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Field 16, parse tag 130 = (16 << 3) | 2; from here on each tag exceeds 127 and costs two bytes
   * on the wire.
   */
  public static final int SUMMARY_FIELD_NUMBER = 16;
  @SuppressWarnings("serial")
  private volatile Object summary_;
  /**
   * <code>string summary = 16;</code>
   * @return The summary.
   */
  @Override
  public String getSummary() {
    Object ref = summary_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      summary_ = s;
      return s;
    }
  }
  /**
   * <code>string summary = 16;</code>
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

  /**
   * Field 17, parse tag 138 = (17 << 3) | 2.
   */
  public static final int BIGTEXT_FIELD_NUMBER = 17;
  @SuppressWarnings("serial")
  private volatile Object bigText_;
  /**
   * <code>string bigText = 17;</code>
   * @return The bigText.
   */
  @Override
  public String getBigText() {
    Object ref = bigText_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      bigText_ = s;
      return s;
    }
  }
  /**
   * <code>string bigText = 17;</code>
   * @return The bytes for bigText.
   */
  @Override
  public ByteString
      getBigTextBytes() {
    Object ref = bigText_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      bigText_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Field 18, parse tag 146 = (18 << 3) | 2; not related to the local variable named tag in the
   * parser loop.
   */
  public static final int TAG_FIELD_NUMBER = 18;
  @SuppressWarnings("serial")
  private volatile Object tag_;
  /**
   * <code>string tag = 18;</code>
   * @return The tag.
   */
  @Override
  public String getTag() {
    Object ref = tag_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      tag_ = s;
      return s;
    }
  }
  /**
   * <code>string tag = 18;</code>
   * @return The bytes for tag.
   */
  @Override
  public ByteString
      getTagBytes() {
    Object ref = tag_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      tag_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Field 19 is repeated, parse tag 154 = (19 << 3) | 2; each element is a separate
   * length-delimited entry.
   */
  public static final int ACTIONS_FIELD_NUMBER = 19;
  @SuppressWarnings("serial")
  private List<NotificationAction> actions_;
  /**
   * <code>repeated .notifications.NotificationAction actions = 19;</code>
   */
  @Override
  public List<NotificationAction> getActionsList() {
    // Returns the stored list itself rather than a copy; after parsing it is either the shared
    // empty list or an unmodifiable wrapper.
    return actions_;
  }
  /**
   * <code>repeated .notifications.NotificationAction actions = 19;</code>
   */
  @Override
  public List<? extends NotificationActionOrBuilder>
      getActionsOrBuilderList() {
    return actions_;
  }
  /**
   * <code>repeated .notifications.NotificationAction actions = 19;</code>
   */
  @Override
  public int getActionsCount() {
    // Counts elements of the stored list; 0 for a message with no actions, never a null-pointer
    // case because the list is never null in a finished message.
    return actions_.size();
  }
  /**
   * <code>repeated .notifications.NotificationAction actions = 19;</code>
   */
  @Override
  public NotificationAction getActions(int index) {
    // Throws IndexOutOfBoundsException from the list for an index outside 0 to getActionsCount() -
    // 1.
    return actions_.get(index);
  }
  /**
   * <code>repeated .notifications.NotificationAction actions = 19;</code>
   */
  @Override
  public NotificationActionOrBuilder getActionsOrBuilder(
      int index) {
    return actions_.get(index);
  }

  /**
   * Field 20, parse tag 160 = (20 << 3) | 0.
   */
  public static final int ALERTONCE_FIELD_NUMBER = 20;
  private boolean alertOnce_;
  /**
   * <code>bool alertOnce = 20;</code>
   * @return The alertOnce.
   */
  @Override
  public boolean getAlertOnce() {
    return alertOnce_;
  }

  /**
   * Field 21, parse tag 168 = (21 << 3) | 0.
   */
  public static final int FULLSCREEN_FIELD_NUMBER = 21;
  private boolean fullScreen_;
  /**
   * <code>bool fullScreen = 21;</code>
   * @return The fullScreen.
   */
  @Override
  public boolean getFullScreen() {
    return fullScreen_;
  }

  /**
   * Field 22, parse tag 176 = (22 << 3) | 0; held as a plain int with no mapping to named values
   * in this class.
   */
  public static final int GROUPALERTBEHAVIOR_FIELD_NUMBER = 22;
  private int groupAlertBehavior_;
  @Override
  public int getGroupAlertBehavior() {
    return groupAlertBehavior_;
  }

  /**
   * Field 23, parse tag 184 = (23 << 3) | 0; also a plain int.
   */
  public static final int IMPORTANCE_FIELD_NUMBER = 23;
  private int importance_;
  @Override
  public int getImportance() {
    return importance_;
  }

  /**
   * Field 24, parse tag 192 = (24 << 3) | 0.
   */
  public static final int HASSOUND_FIELD_NUMBER = 24;
  private boolean hasSound_;
  /**
   * <code>bool hasSound = 24;</code>
   * @return The hasSound.
   */
  @Override
  public boolean getHasSound() {
    return hasSound_;
  }

  /**
   * Field 25, parse tag 200 = (25 << 3) | 0; an unsigned 64-bit value carried in a signed long.
   */
  public static final int TIME_FIELD_NUMBER = 25;
  private long time_;
  /**
   * <code>uint64 time = 25;</code>
   * @return The time.
   */
  @Override
  public long getTime() {
    return time_;
  }

  /**
   * Field 26, parse tag 210 = (26 << 3) | 2.
   */
  public static final int STYLE_FIELD_NUMBER = 26;
  @SuppressWarnings("serial")
  private volatile Object style_;
  /**
   * <code>string style = 26;</code>
   * @return The style.
   */
  @Override
  public String getStyle() {
    Object ref = style_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      style_ = s;
      return s;
    }
  }
  /**
   * <code>string style = 26;</code>
   * @return The bytes for style.
   */
  @Override
  public ByteString
      getStyleBytes() {
    Object ref = style_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      style_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Field 27, parse tag 216 = (27 << 3) | 0.
   */
  public static final int ISPINNED_FIELD_NUMBER = 27;
  private boolean isPinned_;
  /**
   * <code>bool isPinned = 27;</code>
   * @return The isPinned.
   */
  @Override
  public boolean getIsPinned() {
    return isPinned_;
  }

  /**
   * Field 28, parse tag 224 = (28 << 3) | 0.
   */
  public static final int SHOWTOAST_FIELD_NUMBER = 28;
  private boolean showToast_;
  /**
   * <code>bool showToast = 28;</code>
   * @return The showToast.
   */
  @Override
  public boolean getShowToast() {
    return showToast_;
  }

  /**
   * Field 29, parse tag 234 = (29 << 3) | 2.
   */
  public static final int PHONENUMBER_FIELD_NUMBER = 29;
  @SuppressWarnings("serial")
  private volatile Object phoneNumber_;
  /**
   * <code>string phoneNumber = 29;</code>
   * @return The phoneNumber.
   */
  @Override
  public String getPhoneNumber() {
    Object ref = phoneNumber_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      phoneNumber_ = s;
      return s;
    }
  }
  /**
   * <code>string phoneNumber = 29;</code>
   * @return The bytes for phoneNumber.
   */
  @Override
  public ByteString
      getPhoneNumberBytes() {
    Object ref = phoneNumber_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      phoneNumber_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Field 30, parse tag 242 = (30 << 3) | 2.
   */
  public static final int CONTACTNAME_FIELD_NUMBER = 30;
  @SuppressWarnings("serial")
  private volatile Object contactName_;
  /**
   * <code>string contactName = 30;</code>
   * @return The contactName.
   */
  @Override
  public String getContactName() {
    Object ref = contactName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      contactName_ = s;
      return s;
    }
  }
  /**
   * <code>string contactName = 30;</code>
   * @return The bytes for contactName.
   */
  @Override
  public ByteString
      getContactNameBytes() {
    Object ref = contactName_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      contactName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Field 31, parse tag 250 = (31 << 3) | 2, the highest field number in this message.
   */
  public static final int PHONENUMBERTYPE_FIELD_NUMBER = 31;
  @SuppressWarnings("serial")
  private volatile Object phoneNumberType_;
  /**
   * <code>string phoneNumberType = 31;</code>
   * @return The phoneNumberType.
   */
  @Override
  public String getPhoneNumberType() {
    Object ref = phoneNumberType_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      phoneNumberType_ = s;
      return s;
    }
  }
  /**
   * <code>string phoneNumberType = 31;</code>
   * @return The bytes for phoneNumberType.
   */
  @Override
  public ByteString
      getPhoneNumberTypeBytes() {
    Object ref = phoneNumberType_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      phoneNumberType_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * -1 means not yet checked, 1 means initialized, 0 means not; this message has no required
   * fields, so the only value ever stored is 1.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // Because nothing can be missing, the first call caches 1 and every call returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes only fields that differ from their proto3 default, in ascending field-number order,
   * then appends unknown fields; getSerializedSize must apply exactly the same conditions.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // The emptiness test goes through getKeyBytes, which caches the UTF-8 bytes in key_, so
    // writeString then receives a ByteString and does not encode the text a second time.
    if (!getKeyBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 1, key_);
    }
    if (!getExtraTextBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 2, extraText_);
    }
    if (!getExtraSubTextBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 3, extraSubText_);
    }
    if (!getExtraTitleBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 4, extraTitle_);
    }
    if (!getLinesBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 5, lines_);
    }
    if (!getPackageNameBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 6, packageName_);
    }
    // A nested Image is written whenever it is present, even if all its own fields are default,
    // because presence is tracked by null.
    if (icon_ != null) {
      output.writeMessage(7, getIcon());
    }
    if (!getAppNameBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 8, appName_);
    }
    if (!getGroupIdBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 9, groupId_);
    }
    if (!getGroupKeyBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 10, groupKey_);
    }
    if (appIcon_ != null) {
      output.writeMessage(11, getAppIcon());
    }
    if (!getCategoryBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 12, category_);
    }
    // false is the default and is skipped, so a message with every flag false writes no bool
    // fields at all.
    if (isGroupSummary_ != false) {
      output.writeBool(13, isGroupSummary_);
    }
    // A negative id is written as a 10-byte varint; with the one-byte tag, id = -1 costs 11 bytes,
    // while id = 1 costs 2.
    if (id_ != 0) {
      output.writeInt32(14, id_);
    }
    if (!getOriginalKeyBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 15, originalKey_);
    }
    if (!getSummaryBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 16, summary_);
    }
    if (!getBigTextBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 17, bigText_);
    }
    if (!getTagBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 18, tag_);
    }
    // Each action becomes its own field-19 entry in list order; an empty list writes nothing,
    // which a reader cannot tell apart from an absent field.
    for (int i = 0; i < actions_.size(); i++) {
      output.writeMessage(19, actions_.get(i));
    }
    if (alertOnce_ != false) {
      output.writeBool(20, alertOnce_);
    }
    if (fullScreen_ != false) {
      output.writeBool(21, fullScreen_);
    }
    if (groupAlertBehavior_ != 0) {
      output.writeInt32(22, groupAlertBehavior_);
    }
    if (importance_ != 0) {
      output.writeInt32(23, importance_);
    }
    if (hasSound_ != false) {
      output.writeBool(24, hasSound_);
    }
    // time_ is written with writeUInt64, so a negative long is emitted as its unsigned 64-bit
    // pattern in 10 varint bytes.
    if (time_ != 0L) {
      output.writeUInt64(25, time_);
    }
    if (!getStyleBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 26, style_);
    }
    if (isPinned_ != false) {
      output.writeBool(27, isPinned_);
    }
    if (showToast_ != false) {
      output.writeBool(28, showToast_);
    }
    if (!getPhoneNumberBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 29, phoneNumber_);
    }
    if (!getContactNameBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 30, contactName_);
    }
    if (!getPhoneNumberTypeBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 31, phoneNumberType_);
    }
    // Unknown fields go last, so tags this class does not know survive a parse and rewrite, though
    // they move behind the known fields.
    unknownFields.writeTo(output);
  }

  /**
   * The size is computed once and cached in memoizedSize (-1 means not yet computed); this is
   * valid only because the message does not change after construction.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Each condition mirrors writeTo one for one; if the two drift apart, length prefixes written
    // by an enclosing message will not match the bytes actually emitted.
    if (!getKeyBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(1, key_);
    }
    if (!getExtraTextBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(2, extraText_);
    }
    if (!getExtraSubTextBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(3, extraSubText_);
    }
    if (!getExtraTitleBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(4, extraTitle_);
    }
    if (!getLinesBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(5, lines_);
    }
    if (!getPackageNameBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(6, packageName_);
    }
    if (icon_ != null) {
      // computeMessageSize counts the tag, the length varint and the nested Image's own serialized
      // size.
      size += CodedOutputStream.computeMessageSize(7, getIcon());
    }
    if (!getAppNameBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(8, appName_);
    }
    if (!getGroupIdBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(9, groupId_);
    }
    if (!getGroupKeyBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(10, groupKey_);
    }
    if (appIcon_ != null) {
      size += CodedOutputStream.computeMessageSize(11, getAppIcon());
    }
    if (!getCategoryBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(12, category_);
    }
    if (isGroupSummary_ != false) {
      size += CodedOutputStream.computeBoolSize(13, isGroupSummary_);
    }
    if (id_ != 0) {
      // computeInt32Size charges 10 bytes for any negative value plus 1 for tag 112, matching the
      // 11 bytes writeTo emits for id = -1.
      size += CodedOutputStream.computeInt32Size(14, id_);
    }
    if (!getOriginalKeyBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(15, originalKey_);
    }
    if (!getSummaryBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(16, summary_);
    }
    if (!getBigTextBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(17, bigText_);
    }
    if (!getTagBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(18, tag_);
    }
    for (int i = 0; i < actions_.size(); i++) {
      // Each action costs a 2-byte tag (154 exceeds 127), a length varint and its body; two
      // actions of 5 bytes each add 2 × (2 + 1 + 5) = 16.
      size += CodedOutputStream.computeMessageSize(19, actions_.get(i));
    }
    if (alertOnce_ != false) {
      size += CodedOutputStream.computeBoolSize(20, alertOnce_);
    }
    if (fullScreen_ != false) {
      size += CodedOutputStream.computeBoolSize(21, fullScreen_);
    }
    if (groupAlertBehavior_ != 0) {
      size += CodedOutputStream.computeInt32Size(22, groupAlertBehavior_);
    }
    if (importance_ != 0) {
      size += CodedOutputStream.computeInt32Size(23, importance_);
    }
    if (hasSound_ != false) {
      size += CodedOutputStream.computeBoolSize(24, hasSound_);
    }
    if (time_ != 0L) {
      // For time = 1 this adds 2 bytes for tag 200 plus 1 byte for the value, 3 in total.
      size += CodedOutputStream.computeUInt64Size(25, time_);
    }
    if (!getStyleBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(26, style_);
    }
    if (isPinned_ != false) {
      size += CodedOutputStream.computeBoolSize(27, isPinned_);
    }
    if (showToast_ != false) {
      size += CodedOutputStream.computeBoolSize(28, showToast_);
    }
    if (!getPhoneNumberBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(29, phoneNumber_);
    }
    if (!getContactNameBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(30, contactName_);
    }
    if (!getPhoneNumberTypeBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(31, phoneNumberType_);
    }
    // Unknown fields are counted last, matching where writeTo places them.
    size += unknownFields.getSerializedSize();
    // Caching the total means a message nested in another is sized only once, even though the
    // parent asks again while writing.
    memoizedSize = size;
    return size;
  }

  /**
   * Two Notifications are equal when every field matches by value and their unknown fields match;
   * a non-Notification argument is passed to the superclass comparison.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof Notification)) {
      return super.equals(obj);
    }
    Notification other = (Notification) obj;

    // getKey may decode a cached ByteString and store the String, so equals can change the
    // internal representation but never the value.
    if (!getKey()
        .equals(other.getKey())) return false;
    if (!getExtraText()
        .equals(other.getExtraText())) return false;
    if (!getExtraSubText()
        .equals(other.getExtraSubText())) return false;
    if (!getExtraTitle()
        .equals(other.getExtraTitle())) return false;
    if (!getLines()
        .equals(other.getLines())) return false;
    if (!getPackageName()
        .equals(other.getPackageName())) return false;
    // Presence is compared before contents, so an unset icon and an icon set to an empty Image
    // make two messages unequal even though getIcon returns equal values.
    if (hasIcon() != other.hasIcon()) return false;
    if (hasIcon()) {
      if (!getIcon()
          .equals(other.getIcon())) return false;
    }
    if (!getAppName()
        .equals(other.getAppName())) return false;
    if (!getGroupId()
        .equals(other.getGroupId())) return false;
    if (!getGroupKey()
        .equals(other.getGroupKey())) return false;
    if (hasAppIcon() != other.hasAppIcon()) return false;
    if (hasAppIcon()) {
      if (!getAppIcon()
          .equals(other.getAppIcon())) return false;
    }
    if (!getCategory()
        .equals(other.getCategory())) return false;
    if (getIsGroupSummary()
        != other.getIsGroupSummary()) return false;
    if (getId()
        != other.getId()) return false;
    if (!getOriginalKey()
        .equals(other.getOriginalKey())) return false;
    if (!getSummary()
        .equals(other.getSummary())) return false;
    if (!getBigText()
        .equals(other.getBigText())) return false;
    if (!getTag()
        .equals(other.getTag())) return false;
    // List equality is order-sensitive: [A, B] and [B, A] are not equal.
    if (!getActionsList()
        .equals(other.getActionsList())) return false;
    if (getAlertOnce()
        != other.getAlertOnce()) return false;
    if (getFullScreen()
        != other.getFullScreen()) return false;
    if (getGroupAlertBehavior()
        != other.getGroupAlertBehavior()) return false;
    if (getImportance()
        != other.getImportance()) return false;
    if (getHasSound()
        != other.getHasSound()) return false;
    if (getTime()
        != other.getTime()) return false;
    if (!getStyle()
        .equals(other.getStyle())) return false;
    if (getIsPinned()
        != other.getIsPinned()) return false;
    if (getShowToast()
        != other.getShowToast()) return false;
    if (!getPhoneNumber()
        .equals(other.getPhoneNumber())) return false;
    if (!getContactName()
        .equals(other.getContactName())) return false;
    if (!getPhoneNumberType()
        .equals(other.getPhoneNumberType())) return false;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different extra tags are not equal.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  /**
   * The hash is cached in memoizedHashCode, where 0 means not yet computed; a hash that genuinely
   * comes out as 0 is recomputed on every call but stays correct.
   */
  @Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Starts from 41 and the descriptor's hash; each field then adds its number with multiplier 37
    // and its value with multiplier 53, so equal values in different fields hash differently.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + KEY_FIELD_NUMBER;
    hash = (53 * hash) + getKey().hashCode();
    hash = (37 * hash) + EXTRATEXT_FIELD_NUMBER;
    hash = (53 * hash) + getExtraText().hashCode();
    hash = (37 * hash) + EXTRASUBTEXT_FIELD_NUMBER;
    hash = (53 * hash) + getExtraSubText().hashCode();
    hash = (37 * hash) + EXTRATITLE_FIELD_NUMBER;
    hash = (53 * hash) + getExtraTitle().hashCode();
    hash = (37 * hash) + LINES_FIELD_NUMBER;
    hash = (53 * hash) + getLines().hashCode();
    hash = (37 * hash) + PACKAGENAME_FIELD_NUMBER;
    hash = (53 * hash) + getPackageName().hashCode();
    // An icon contributes only when present, which agrees with equals treating an unset icon as
    // different from a set one.
    if (hasIcon()) {
      hash = (37 * hash) + ICON_FIELD_NUMBER;
      hash = (53 * hash) + getIcon().hashCode();
    }
    hash = (37 * hash) + APPNAME_FIELD_NUMBER;
    hash = (53 * hash) + getAppName().hashCode();
    hash = (37 * hash) + GROUPID_FIELD_NUMBER;
    hash = (53 * hash) + getGroupId().hashCode();
    hash = (37 * hash) + GROUPKEY_FIELD_NUMBER;
    hash = (53 * hash) + getGroupKey().hashCode();
    if (hasAppIcon()) {
      hash = (37 * hash) + APPICON_FIELD_NUMBER;
      hash = (53 * hash) + getAppIcon().hashCode();
    }
    hash = (37 * hash) + CATEGORY_FIELD_NUMBER;
    hash = (53 * hash) + getCategory().hashCode();
    hash = (37 * hash) + ISGROUPSUMMARY_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getIsGroupSummary());
    hash = (37 * hash) + ID_FIELD_NUMBER;
    hash = (53 * hash) + getId();
    hash = (37 * hash) + ORIGINALKEY_FIELD_NUMBER;
    hash = (53 * hash) + getOriginalKey().hashCode();
    hash = (37 * hash) + SUMMARY_FIELD_NUMBER;
    hash = (53 * hash) + getSummary().hashCode();
    hash = (37 * hash) + BIGTEXT_FIELD_NUMBER;
    hash = (53 * hash) + getBigText().hashCode();
    hash = (37 * hash) + TAG_FIELD_NUMBER;
    hash = (53 * hash) + getTag().hashCode();
    // An empty list adds nothing; equal messages have equal lists, so skipping the empty case
    // cannot break the equals/hashCode contract.
    if (getActionsCount() > 0) {
      hash = (37 * hash) + ACTIONS_FIELD_NUMBER;
      hash = (53 * hash) + getActionsList().hashCode();
    }
    hash = (37 * hash) + ALERTONCE_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getAlertOnce());
    hash = (37 * hash) + FULLSCREEN_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getFullScreen());
    hash = (37 * hash) + GROUPALERTBEHAVIOR_FIELD_NUMBER;
    hash = (53 * hash) + getGroupAlertBehavior();
    hash = (37 * hash) + IMPORTANCE_FIELD_NUMBER;
    hash = (53 * hash) + getImportance();
    hash = (37 * hash) + HASSOUND_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getHasSound());
    hash = (37 * hash) + TIME_FIELD_NUMBER;
    // hashLong folds the 64-bit time into an int by combining its high and low halves.
    hash = (53 * hash) + Internal.hashLong(
        getTime());
    hash = (37 * hash) + STYLE_FIELD_NUMBER;
    hash = (53 * hash) + getStyle().hashCode();
    hash = (37 * hash) + ISPINNED_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getIsPinned());
    hash = (37 * hash) + SHOWTOAST_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getShowToast());
    hash = (37 * hash) + PHONENUMBER_FIELD_NUMBER;
    hash = (53 * hash) + getPhoneNumber().hashCode();
    hash = (37 * hash) + CONTACTNAME_FIELD_NUMBER;
    hash = (53 * hash) + getContactName().hashCode();
    hash = (37 * hash) + PHONENUMBERTYPE_FIELD_NUMBER;
    hash = (53 * hash) + getPhoneNumberType().hashCode();
    // Unknown fields are mixed in last with multiplier 29, because equals compares them too.
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every byte-based and stream-based parseFrom overload delegates to PARSER, which ends in the
   * stream-reading constructor; failures surface as InvalidProtocolBufferException.
   */
  public static Notification parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Notification parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Notification parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Notification parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Notification parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Notification parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * The InputStream and CodedInputStream overloads go through parseWithIOException, which rethrows
   * a wrapped IOException as itself instead of as a protocol error.
   */
  public static Notification parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static Notification parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix before the message body, so several messages written back to back
   * with delimited writes can be read one at a time from one stream.
   */
  public static Notification parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }
  public static Notification parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static Notification parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static Notification parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Builds from DEFAULT_INSTANCE, which toBuilder turns into a fresh empty Builder without any
   * merge work.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Only fields that are non-default in the prototype are copied, because mergeFrom skips
   * defaults; the result is therefore equal to the prototype.
   */
  public static Builder newBuilder(Notification prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  /**
   * The identity check against DEFAULT_INSTANCE skips a merge that would copy nothing.
   */
  @Override
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * The parent receives change notifications when this message is edited as a nested field of
   * another builder.
   */
  @Override
  protected Builder newBuilderForType(
      GeneratedMessageV3.BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code com.taldevo.proto.rpc.services.notifications.Notification}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      NotificationOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return NotificationsProtos.internal_static_notifications_Notification_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return NotificationsProtos.internal_static_notifications_Notification_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Notification.class, Builder.class);
    }

    // Construct using com.taldevo.proto.rpc.services.notifications.Notification.newBuilder()
    private Builder() {
      // Construction may switch the actions list to field-builder mode immediately, depending on a
      // runtime flag.
      maybeForceBuilderInitialization();
    }

    private Builder(
        GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // alwaysUseFieldBuilders is a library-wide static flag; when it is set, the actions list
      // moves into a RepeatedFieldBuilderV3 at once instead of on first demand.
      if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        getActionsFieldBuilder();
      }
    }
    /**
     * Resets every field to its default; nested Image field builders are discarded, while an
     * existing actions field builder is emptied in place and kept.
     */
    @Override
    public Builder clear() {
      super.clear();
      key_ = "";
      extraText_ = "";
      extraSubText_ = "";
      extraTitle_ = "";
      lines_ = "";
      packageName_ = "";
      if (iconBuilder_ == null) {
        icon_ = null;
      } else {
        // Dropping iconBuilder_ as well means a later getIconBuilder starts a fresh nested builder
        // seeded from the default Image.
        icon_ = null;
        iconBuilder_ = null;
      }
      appName_ = "";
      groupId_ = "";
      groupKey_ = "";
      if (appIconBuilder_ == null) {
        appIcon_ = null;
      } else {
        appIcon_ = null;
        appIconBuilder_ = null;
      }
      category_ = "";
      isGroupSummary_ = false;
      id_ = 0;
      originalKey_ = "";
      summary_ = "";
      bigText_ = "";
      tag_ = "";
      // In plain-list mode the builder goes back to the shared empty list and gives up ownership,
      // so the next add copies into a new ArrayList.
      if (actionsBuilder_ == null) {
        actions_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      } else {
        actionsBuilder_.clear();
      }
      alertOnce_ = false;
      fullScreen_ = false;
      groupAlertBehavior_ = 0;
      importance_ = 0;
      hasSound_ = false;
      time_ = 0L;
      style_ = "";
      isPinned_ = false;
      showToast_ = false;
      phoneNumber_ = "";
      contactName_ = "";
      phoneNumberType_ = "";
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return NotificationsProtos.internal_static_notifications_Notification_descriptor;
    }

    @Override
    public Notification getDefaultInstanceForType() {
      return Notification.getDefaultInstance();
    }

    /**
     * buildPartial does the work; the initialization check cannot fail here because Notification
     * has no required fields.
     */
    @Override
    public Notification build() {
      Notification result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Copies each field reference into a new message; Strings, ByteStrings and built Images are
     * immutable, so sharing them with the builder is fine.
     */
    @Override
    public Notification buildPartial() {
      Notification result = new Notification(this);
      result.key_ = key_;
      result.extraText_ = extraText_;
      result.extraSubText_ = extraSubText_;
      result.extraTitle_ = extraTitle_;
      result.lines_ = lines_;
      result.packageName_ = packageName_;
      if (iconBuilder_ == null) {
        result.icon_ = icon_;
      } else {
        // With a field builder active, the nested Image is built from it now, so later edits
        // through getIconBuilder do not reach this result.
        result.icon_ = iconBuilder_.build();
      }
      result.appName_ = appName_;
      result.groupId_ = groupId_;
      result.groupKey_ = groupKey_;
      if (appIconBuilder_ == null) {
        result.appIcon_ = appIcon_;
      } else {
        result.appIcon_ = appIconBuilder_.build();
      }
      result.category_ = category_;
      result.isGroupSummary_ = isGroupSummary_;
      result.id_ = id_;
      result.originalKey_ = originalKey_;
      result.summary_ = summary_;
      result.bigText_ = bigText_;
      result.tag_ = tag_;
      // If the builder owns a mutable list, it is wrapped read-only and ownership is dropped, so
      // the built message and the builder share it; the next builder edit goes through
      // ensureActionsIsMutable and copies it first.
      if (actionsBuilder_ == null) {
        if (((bitField0_ & 0x00000001) != 0)) {
          // Example: add A and build, so the message holds [A]; add B and the builder copies to a
          // new list [A, B], leaving the built message still holding [A].
          actions_ = Collections.unmodifiableList(actions_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.actions_ = actions_;
      } else {
        result.actions_ = actionsBuilder_.build();
      }
      result.alertOnce_ = alertOnce_;
      result.fullScreen_ = fullScreen_;
      result.groupAlertBehavior_ = groupAlertBehavior_;
      result.importance_ = importance_;
      result.hasSound_ = hasSound_;
      result.time_ = time_;
      result.style_ = style_;
      result.isPinned_ = isPinned_;
      result.showToast_ = showToast_;
      result.phoneNumber_ = phoneNumber_;
      result.contactName_ = contactName_;
      result.phoneNumberType_ = phoneNumberType_;
      // Marks the builder clean, so later edits notify any parent builder again.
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
    /**
     * A Notification argument takes the typed fast path; any other Message is merged by the
     * superclass through field descriptors.
     */
    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof Notification) {
        return mergeFrom((Notification)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Merges with proto3 rules: non-default strings and scalars overwrite, present Images merge
     * field by field, actions are appended and unknown fields are merged; an empty or zero value
     * in other never clears a field here.
     */
    public Builder mergeFrom(Notification other) {
      // Merging the default instance changes nothing, so it returns early without calling
      // onChanged.
      if (other == Notification.getDefaultInstance()) return this;
      if (!other.getKey().isEmpty()) {
        // The raw field object is copied, String or ByteString, without conversion; other.getKey()
        // above has already decoded and cached it, so it is usually a String.
        key_ = other.key_;
        onChanged();
      }
      if (!other.getExtraText().isEmpty()) {
        extraText_ = other.extraText_;
        onChanged();
      }
      if (!other.getExtraSubText().isEmpty()) {
        extraSubText_ = other.extraSubText_;
        onChanged();
      }
      if (!other.getExtraTitle().isEmpty()) {
        extraTitle_ = other.extraTitle_;
        onChanged();
      }
      if (!other.getLines().isEmpty()) {
        lines_ = other.lines_;
        onChanged();
      }
      if (!other.getPackageName().isEmpty()) {
        packageName_ = other.packageName_;
        onChanged();
      }
      if (other.hasIcon()) {
        // mergeIcon, not setIcon, so sub-fields set only in this builder's icon survive when
        // other's icon leaves them default.
        mergeIcon(other.getIcon());
      }
      if (!other.getAppName().isEmpty()) {
        appName_ = other.appName_;
        onChanged();
      }
      if (!other.getGroupId().isEmpty()) {
        groupId_ = other.groupId_;
        onChanged();
      }
      if (!other.getGroupKey().isEmpty()) {
        groupKey_ = other.groupKey_;
        onChanged();
      }
      if (other.hasAppIcon()) {
        mergeAppIcon(other.getAppIcon());
      }
      if (!other.getCategory().isEmpty()) {
        category_ = other.category_;
        onChanged();
      }
      if (other.getIsGroupSummary() != false) {
        setIsGroupSummary(other.getIsGroupSummary());
      }
      if (other.getId() != 0) {
        setId(other.getId());
      }
      if (!other.getOriginalKey().isEmpty()) {
        originalKey_ = other.originalKey_;
        onChanged();
      }
      if (!other.getSummary().isEmpty()) {
        summary_ = other.summary_;
        onChanged();
      }
      if (!other.getBigText().isEmpty()) {
        bigText_ = other.bigText_;
        onChanged();
      }
      if (!other.getTag().isEmpty()) {
        tag_ = other.tag_;
        onChanged();
      }
      // In plain-list mode, an empty local list simply adopts other's list by reference with the
      // ownership bit cleared, so nothing is copied until this builder next edits the list.
      if (actionsBuilder_ == null) {
        if (!other.actions_.isEmpty()) {
          if (actions_.isEmpty()) {
            actions_ = other.actions_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureActionsIsMutable();
            // When both lists have entries, the local list is made private first and other's
            // elements are appended after the existing ones.
            actions_.addAll(other.actions_);
          }
          onChanged();
        }
      } else {
        if (!other.actions_.isEmpty()) {
          // An empty field builder is thrown away and replaced by other's shared list; a new field
          // builder is created at once only when alwaysUseFieldBuilders is set.
          if (actionsBuilder_.isEmpty()) {
            actionsBuilder_.dispose();
            actionsBuilder_ = null;
            actions_ = other.actions_;
            bitField0_ = (bitField0_ & ~0x00000001);
            actionsBuilder_ =
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getActionsFieldBuilder() : null;
          } else {
            // Otherwise other's messages are appended through the field builder, which keeps its
            // child builders in step.
            actionsBuilder_.addAllMessages(other.actions_);
          }
        }
      }
      if (other.getAlertOnce() != false) {
        setAlertOnce(other.getAlertOnce());
      }
      if (other.getFullScreen() != false) {
        setFullScreen(other.getFullScreen());
      }
      if (other.getGroupAlertBehavior() != 0) {
        setGroupAlertBehavior(other.getGroupAlertBehavior());
      }
      if (other.getImportance() != 0) {
        setImportance(other.getImportance());
      }
      if (other.getHasSound() != false) {
        setHasSound(other.getHasSound());
      }
      if (other.getTime() != 0L) {
        setTime(other.getTime());
      }
      if (!other.getStyle().isEmpty()) {
        style_ = other.style_;
        onChanged();
      }
      if (other.getIsPinned() != false) {
        setIsPinned(other.getIsPinned());
      }
      if (other.getShowToast() != false) {
        setShowToast(other.getShowToast());
      }
      if (!other.getPhoneNumber().isEmpty()) {
        phoneNumber_ = other.phoneNumber_;
        onChanged();
      }
      if (!other.getContactName().isEmpty()) {
        contactName_ = other.contactName_;
        onChanged();
      }
      if (!other.getPhoneNumberType().isEmpty()) {
        phoneNumberType_ = other.phoneNumberType_;
        onChanged();
      }
      // Unknown fields from other are merged into this builder's set, not substituted.
      this.mergeUnknownFields(other.unknownFields);
      // onChanged runs once more at the end even if only unknown fields changed.
      onChanged();
      return this;
    }

    /**
     * Always true: no field of this message is required, so a builder is never incomplete.
     */
    @Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Parses a whole Notification from the stream and merges it in; on a parse error the partly
     * read message attached to the exception is still merged by the finally block before the error
     * propagates.
     */
    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      Notification parsedMessage = null;
      try {
        parsedMessage = Notification.parser().parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (Notification) e.getUnfinishedMessage();
        // unwrapIOException rethrows the underlying IOException when the protocol error only
        // wrapped one, otherwise the protocol error itself.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Bit 0x1 set means actions_ is a private ArrayList this builder may change in place; clear
     * means the list may be shared with a built message or another Notification and must be copied
     * before any change.
     */
    private int bitField0_;

    /**
     * Same String-or-ByteString storage as the message field, but not volatile, because the
     * builder's lazy caching assumes it is used from one thread at a time.
     */
    private Object key_ = "";
    /**
     * <code>string key = 1;</code>
     * @return The key.
     */
    public String getKey() {
      // Mirrors Notification.getKey with the branches reversed: bytes are decoded and the String
      // is cached, otherwise the String is returned.
      Object ref = key_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        key_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string key = 1;</code>
     * @return The bytes for key.
     */
    public ByteString
        getKeyBytes() {
      Object ref = key_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        key_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string key = 1;</code>
     * @param value The key to set.
     * @return This builder for chaining.
     */
    public Builder setKey(
        String value) {
      // Null is rejected; to reset the value use clearKey, which restores "".
      if (value == null) { throw new NullPointerException(); }
      key_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string key = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearKey() {
      // The value comes from the default instance, which is "" for every string field here.
      key_ = getDefaultInstance().getKey();
      onChanged();
      return this;
    }
    /**
     * <code>string key = 1;</code>
     * @param value The bytes for key to set.
     * @return This builder for chaining.
     */
    public Builder setKeyBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // checkByteStringIsUtf8 throws IllegalArgumentException for malformed bytes, so a bad value
      // fails at the setter instead of at a later getKey or parse.
      checkByteStringIsUtf8(value);
      key_ = value;
      onChanged();
      return this;
    }

    /**
     * The builder copy of field 2 follows the same set, clear and set-bytes rules as key_.
     */
    private Object extraText_ = "";
    /**
     * <code>string extraText = 2;</code>
     * @return The extraText.
     */
    public String getExtraText() {
      Object ref = extraText_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        extraText_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string extraText = 2;</code>
     * @return The bytes for extraText.
     */
    public ByteString
        getExtraTextBytes() {
      Object ref = extraText_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        extraText_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string extraText = 2;</code>
     * @param value The extraText to set.
     * @return This builder for chaining.
     */
    public Builder setExtraText(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      // An empty string is accepted but is treated as unset: writeTo omits it, and mergeFrom will
      // not copy it into another builder.
      extraText_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string extraText = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearExtraText() {
      extraText_ = getDefaultInstance().getExtraText();
      onChanged();
      return this;
    }
    /**
     * <code>string extraText = 2;</code>
     * @param value The bytes for extraText to set.
     * @return This builder for chaining.
     */
    public Builder setExtraTextBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      extraText_ = value;
      onChanged();
      return this;
    }

    /**
     * The builder copy of field 3; setExtraSubTextBytes validates UTF-8 before storing, while
     * setExtraSubText stores the String unchanged.
     */
    private Object extraSubText_ = "";
    /**
     * <code>string extraSubText = 3;</code>
     * @return The extraSubText.
     */
    public String getExtraSubText() {
      Object ref = extraSubText_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        extraSubText_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string extraSubText = 3;</code>
     * @return The bytes for extraSubText.
     */
    public ByteString
        getExtraSubTextBytes() {
      Object ref = extraSubText_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        extraSubText_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string extraSubText = 3;</code>
     * @param value The extraSubText to set.
     * @return This builder for chaining.
     */
    public Builder setExtraSubText(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      extraSubText_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string extraSubText = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearExtraSubText() {
      extraSubText_ = getDefaultInstance().getExtraSubText();
      onChanged();
      return this;
    }
    /**
     * <code>string extraSubText = 3;</code>
     * @param value The bytes for extraSubText to set.
     * @return This builder for chaining.
     */
    public Builder setExtraSubTextBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      extraSubText_ = value;
      onChanged();
      return this;
    }

    /**
     * The builder copy of field 4, with the same null and UTF-8 checks as key_.
     */
    private Object extraTitle_ = "";
    /**
     * <code>string extraTitle = 4;</code>
     * @return The extraTitle.
     */
    public String getExtraTitle() {
      Object ref = extraTitle_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        extraTitle_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string extraTitle = 4;</code>
     * @return The bytes for extraTitle.
     */
    public ByteString
        getExtraTitleBytes() {
      Object ref = extraTitle_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        extraTitle_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string extraTitle = 4;</code>
     * @param value The extraTitle to set.
     * @return This builder for chaining.
     */
    public Builder setExtraTitle(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      extraTitle_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string extraTitle = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearExtraTitle() {
      extraTitle_ = getDefaultInstance().getExtraTitle();
      onChanged();
      return this;
    }
    /**
     * <code>string extraTitle = 4;</code>
     * @param value The bytes for extraTitle to set.
     * @return This builder for chaining.
     */
    public Builder setExtraTitleBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      extraTitle_ = value;
      onChanged();
      return this;
    }

    /**
     * The builder copy of field 5; setting "" makes it indistinguishable from clearLines after
     * serialization.
     */
    private Object lines_ = "";
    /**
     * <code>string lines = 5;</code>
     * @return The lines.
     */
    public String getLines() {
      Object ref = lines_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        lines_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string lines = 5;</code>
     * @return The bytes for lines.
     */
    public ByteString
        getLinesBytes() {
      Object ref = lines_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        lines_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string lines = 5;</code>
     * @param value The lines to set.
     * @return This builder for chaining.
     */
    public Builder setLines(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      lines_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string lines = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearLines() {
      lines_ = getDefaultInstance().getLines();
      onChanged();
      return this;
    }
    /**
     * <code>string lines = 5;</code>
     * @param value The bytes for lines to set.
     * @return This builder for chaining.
     */
    public Builder setLinesBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      lines_ = value;
      onChanged();
      return this;
    }

    /**
     * The builder copy of field 6.
     */
    private Object packageName_ = "";
    /**
     * <code>string packageName = 6;</code>
     * @return The packageName.
     */
    public String getPackageName() {
      Object ref = packageName_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        packageName_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string packageName = 6;</code>
     * @return The bytes for packageName.
     */
    public ByteString
        getPackageNameBytes() {
      Object ref = packageName_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        packageName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string packageName = 6;</code>
     * @param value The packageName to set.
     * @return This builder for chaining.
     */
    public Builder setPackageName(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      packageName_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string packageName = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearPackageName() {
      packageName_ = getDefaultInstance().getPackageName();
      onChanged();
      return this;
    }
    /**
     * <code>string packageName = 6;</code>
     * @param value The bytes for packageName to set.
     * @return This builder for chaining.
     */
    public Builder setPackageNameBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      packageName_ = value;
      onChanged();
      return this;
    }

    /**
     * Only one of icon_ and iconBuilder_ is in use at a time; once getIconFieldBuilder runs, icon_
     * is nulled and the value lives in iconBuilder_.
     */
    private Image icon_;
    private SingleFieldBuilderV3<
        Image, Image.Builder, ImageOrBuilder> iconBuilder_;
    /**
     * <code>.common.Image icon = 7;</code>
     * @return Whether the icon field is set.
     */
    public boolean hasIcon() {
      // True as soon as a field builder exists, so merely calling getIconBuilder makes the icon
      // count as present even if nothing is set on it.
      return iconBuilder_ != null || icon_ != null;
    }
    /**
     * <code>.common.Image icon = 7;</code>
     * @return The icon.
     */
    public Image getIcon() {
      // Reads from whichever holder is active, falling back to the default Image when neither
      // holds a value.
      if (iconBuilder_ == null) {
        return icon_ == null ? Image.getDefaultInstance() : icon_;
      } else {
        return iconBuilder_.getMessage();
      }
    }
    /**
     * <code>.common.Image icon = 7;</code>
     */
    public Builder setIcon(Image value) {
      // In plain mode null is rejected here; with a field builder the value goes straight to
      // setMessage.
      if (iconBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        icon_ = value;
        onChanged();
      } else {
        iconBuilder_.setMessage(value);
      }
      return this;
    }
    /**
     * <code>.common.Image icon = 7;</code>
     */
    public Builder setIcon(
        Image.Builder builderForValue) {
      if (iconBuilder_ == null) {
        // The given builder is built immediately, so later edits to builderForValue are not
        // reflected in this icon.
        icon_ = builderForValue.build();
        onChanged();
      } else {
        iconBuilder_.setMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>.common.Image icon = 7;</code>
     */
    public Builder mergeIcon(Image value) {
      // With an existing icon, a new Image is built from it with value merged over; with none,
      // value is adopted as is.
      if (iconBuilder_ == null) {
        if (icon_ != null) {
          icon_ =
            Image.newBuilder(icon_).mergeFrom(value).buildPartial();
        } else {
          icon_ = value;
        }
        onChanged();
      } else {
        // With a field builder active, the merge goes into its nested builder, and the field
        // builder reports the change.
        iconBuilder_.mergeFrom(value);
      }
      return this;
    }
    /**
     * <code>.common.Image icon = 7;</code>
     */
    public Builder clearIcon() {
      // Both branches leave the icon unset; the field-builder branch also discards the field
      // builder so hasIcon becomes false.
      if (iconBuilder_ == null) {
        icon_ = null;
        onChanged();
      } else {
        icon_ = null;
        iconBuilder_ = null;
      }
      return this;
    }
    /**
     * <code>.common.Image icon = 7;</code>
     */
    public Image.Builder getIconBuilder() {
      // Creates the field builder if needed, moving the current icon into it, and returns a nested
      // builder whose edits flow into this builder's icon.
      onChanged();
      return getIconFieldBuilder().getBuilder();
    }
    /**
     * <code>.common.Image icon = 7;</code>
     */
    public ImageOrBuilder getIconOrBuilder() {
      // Returns the live nested builder when one exists, so the view reflects edits not yet built.
      if (iconBuilder_ != null) {
        return iconBuilder_.getMessageOrBuilder();
      } else {
        return icon_ == null ?
            Image.getDefaultInstance() : icon_;
      }
    }
    /**
     * <code>.common.Image icon = 7;</code>
     */
    private SingleFieldBuilderV3<
        Image, Image.Builder, ImageOrBuilder>
        getIconFieldBuilder() {
      // Seeds the field builder with the current icon (the default Image when unset), this builder
      // as parent and the current clean state, then nulls icon_ so the field builder is the only
      // holder.
      if (iconBuilder_ == null) {
        iconBuilder_ = new SingleFieldBuilderV3<
            Image, Image.Builder, ImageOrBuilder>(
                getIcon(),
                getParentForChildren(),
                isClean());
        icon_ = null;
      }
      return iconBuilder_;
    }

    /**
     * The builder copy of field 8.
     */
    private Object appName_ = "";
    /**
     * <code>string appName = 8;</code>
     * @return The appName.
     */
    public String getAppName() {
      Object ref = appName_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        appName_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string appName = 8;</code>
     * @return The bytes for appName.
     */
    public ByteString
        getAppNameBytes() {
      Object ref = appName_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        appName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string appName = 8;</code>
     * @param value The appName to set.
     * @return This builder for chaining.
     */
    public Builder setAppName(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      appName_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string appName = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearAppName() {
      appName_ = getDefaultInstance().getAppName();
      onChanged();
      return this;
    }
    /**
     * <code>string appName = 8;</code>
     * @param value The bytes for appName to set.
     * @return This builder for chaining.
     */
    public Builder setAppNameBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      appName_ = value;
      onChanged();
      return this;
    }

    /**
     * The builder copy of field 9.
     */
    private Object groupId_ = "";
    /**
     * <code>string groupId = 9;</code>
     * @return The groupId.
     */
    public String getGroupId() {
      Object ref = groupId_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        groupId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string groupId = 9;</code>
     * @return The bytes for groupId.
     */
    public ByteString
        getGroupIdBytes() {
      Object ref = groupId_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        groupId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string groupId = 9;</code>
     * @param value The groupId to set.
     * @return This builder for chaining.
     */
    public Builder setGroupId(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      groupId_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string groupId = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearGroupId() {
      groupId_ = getDefaultInstance().getGroupId();
      onChanged();
      return this;
    }
    /**
     * <code>string groupId = 9;</code>
     * @param value The bytes for groupId to set.
     * @return This builder for chaining.
     */
    public Builder setGroupIdBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      groupId_ = value;
      onChanged();
      return this;
    }

    /**
     * The builder copy of field 10.
     */
    private Object groupKey_ = "";
    /**
     * <code>string groupKey = 10;</code>
     * @return The groupKey.
     */
    public String getGroupKey() {
      Object ref = groupKey_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        groupKey_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string groupKey = 10;</code>
     * @return The bytes for groupKey.
     */
    public ByteString
        getGroupKeyBytes() {
      Object ref = groupKey_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        groupKey_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string groupKey = 10;</code>
     * @param value The groupKey to set.
     * @return This builder for chaining.
     */
    public Builder setGroupKey(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      groupKey_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string groupKey = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearGroupKey() {
      groupKey_ = getDefaultInstance().getGroupKey();
      onChanged();
      return this;
    }
    /**
     * <code>string groupKey = 10;</code>
     * @param value The bytes for groupKey to set.
     * @return This builder for chaining.
     */
    public Builder setGroupKeyBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      groupKey_ = value;
      onChanged();
      return this;
    }

    /**
     * appIcon_ and appIconBuilder_ follow the same one-holder-at-a-time rule as icon_ and
     * iconBuilder_, with the same presence and merge behaviour.
     */
    private Image appIcon_;
    private SingleFieldBuilderV3<
        Image, Image.Builder, ImageOrBuilder> appIconBuilder_;
    /**
     * <code>.common.Image appIcon = 11;</code>
     * @return Whether the appIcon field is set.
     */
    public boolean hasAppIcon() {
      // Like hasIcon, true once a field builder exists, whether or not anything was set on it.
      return appIconBuilder_ != null || appIcon_ != null;
    }
    /**
     * <code>.common.Image appIcon = 11;</code>
     * @return The appIcon.
     */
    public Image getAppIcon() {
      if (appIconBuilder_ == null) {
        return appIcon_ == null ? Image.getDefaultInstance() : appIcon_;
      } else {
        return appIconBuilder_.getMessage();
      }
    }
    /**
     * <code>.common.Image appIcon = 11;</code>
     */
    public Builder setAppIcon(Image value) {
      if (appIconBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        appIcon_ = value;
        onChanged();
      } else {
        appIconBuilder_.setMessage(value);
      }
      return this;
    }
    /**
     * <code>.common.Image appIcon = 11;</code>
     */
    public Builder setAppIcon(
        Image.Builder builderForValue) {
      if (appIconBuilder_ == null) {
        appIcon_ = builderForValue.build();
        onChanged();
      } else {
        appIconBuilder_.setMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>.common.Image appIcon = 11;</code>
     */
    public Builder mergeAppIcon(Image value) {
      // Merge keeps sub-fields of an existing appIcon that value leaves at default; with no
      // existing appIcon, value is adopted as is.
      if (appIconBuilder_ == null) {
        if (appIcon_ != null) {
          appIcon_ =
            Image.newBuilder(appIcon_).mergeFrom(value).buildPartial();
        } else {
          appIcon_ = value;
        }
        onChanged();
      } else {
        appIconBuilder_.mergeFrom(value);
      }
      return this;
    }
    /**
     * <code>.common.Image appIcon = 11;</code>
     */
    public Builder clearAppIcon() {
      if (appIconBuilder_ == null) {
        appIcon_ = null;
        onChanged();
      } else {
        appIcon_ = null;
        appIconBuilder_ = null;
      }
      return this;
    }
    /**
     * <code>.common.Image appIcon = 11;</code>
     */
    public Image.Builder getAppIconBuilder() {
      onChanged();
      return getAppIconFieldBuilder().getBuilder();
    }
    /**
     * <code>.common.Image appIcon = 11;</code>
     */
    public ImageOrBuilder getAppIconOrBuilder() {
      if (appIconBuilder_ != null) {
        return appIconBuilder_.getMessageOrBuilder();
      } else {
        return appIcon_ == null ?
            Image.getDefaultInstance() : appIcon_;
      }
    }
    /**
     * <code>.common.Image appIcon = 11;</code>
     */
    private SingleFieldBuilderV3<
        Image, Image.Builder, ImageOrBuilder>
        getAppIconFieldBuilder() {
      // Seeds the field builder with the current appIcon (or the default Image) and nulls appIcon_
      // so values are not split across two holders.
      if (appIconBuilder_ == null) {
        appIconBuilder_ = new SingleFieldBuilderV3<
            Image, Image.Builder, ImageOrBuilder>(
                getAppIcon(),
                getParentForChildren(),
                isClean());
        appIcon_ = null;
      }
      return appIconBuilder_;
    }

    /**
     * The builder copy of field 12.
     */
    private Object category_ = "";
    /**
     * <code>string category = 12;</code>
     * @return The category.
     */
    public String getCategory() {
      Object ref = category_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        category_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string category = 12;</code>
     * @return The bytes for category.
     */
    public ByteString
        getCategoryBytes() {
      Object ref = category_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        category_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string category = 12;</code>
     * @param value The category to set.
     * @return This builder for chaining.
     */
    public Builder setCategory(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      category_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string category = 12;</code>
     * @return This builder for chaining.
     */
    public Builder clearCategory() {
      category_ = getDefaultInstance().getCategory();
      onChanged();
      return this;
    }
    /**
     * <code>string category = 12;</code>
     * @param value The bytes for category to set.
     * @return This builder for chaining.
     */
    public Builder setCategoryBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      category_ = value;
      onChanged();
      return this;
    }

    /**
     * Defaults to false; setIsGroupSummary(false) gives the same serialized result as
     * clearIsGroupSummary because false is never written.
     */
    private boolean isGroupSummary_ ;
    /**
     * <code>bool isGroupSummary = 13;</code>
     * @return The isGroupSummary.
     */
    public boolean getIsGroupSummary() {
      return isGroupSummary_;
    }
    /**
     * <code>bool isGroupSummary = 13;</code>
     * @param value The isGroupSummary to set.
     * @return This builder for chaining.
     */
    public Builder setIsGroupSummary(boolean value) {
      
      isGroupSummary_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>bool isGroupSummary = 13;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsGroupSummary() {
      isGroupSummary_ = false;
      onChanged();
      return this;
    }

    /**
     * Defaults to 0; any int is accepted, and a negative id costs 10 bytes plus the tag when
     * serialized.
     */
    private int id_ ;
    /**
     * <code>int32 id = 14;</code>
     * @return The id.
     */
    public int getId() {
      return id_;
    }
    /**
     * <code>int32 id = 14;</code>
     * @param value The id to set.
     * @return This builder for chaining.
     */
    public Builder setId(int value) {
      
      id_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 id = 14;</code>
     * @return This builder for chaining.
     */
    public Builder clearId() {
      id_ = 0;
      onChanged();
      return this;
    }

    /**
     * The builder copy of field 15.
     */
    private Object originalKey_ = "";
    /**
     * <code>string originalKey = 15;</code>
     * @return The originalKey.
     */
    public String getOriginalKey() {
      Object ref = originalKey_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        originalKey_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string originalKey = 15;</code>
     * @return The bytes for originalKey.
     */
    public ByteString
        getOriginalKeyBytes() {
      Object ref = originalKey_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        originalKey_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string originalKey = 15;</code>
     * @param value The originalKey to set.
     * @return This builder for chaining.
     */
    public Builder setOriginalKey(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      originalKey_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string originalKey = 15;</code>
     * @return This builder for chaining.
     */
    public Builder clearOriginalKey() {
      originalKey_ = getDefaultInstance().getOriginalKey();
      onChanged();
      return this;
    }
    /**
     * <code>string originalKey = 15;</code>
     * @param value The bytes for originalKey to set.
     * @return This builder for chaining.
     */
    public Builder setOriginalKeyBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      originalKey_ = value;
      onChanged();
      return this;
    }

    /**
     * The builder copy of field 16.
     */
    private Object summary_ = "";
    /**
     * <code>string summary = 16;</code>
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
     * <code>string summary = 16;</code>
     * @return The bytes for summary.
     */
    public ByteString
        getSummaryBytes() {
      Object ref = summary_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        summary_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string summary = 16;</code>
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
     * <code>string summary = 16;</code>
     * @return This builder for chaining.
     */
    public Builder clearSummary() {
      summary_ = getDefaultInstance().getSummary();
      onChanged();
      return this;
    }
    /**
     * <code>string summary = 16;</code>
     * @param value The bytes for summary to set.
     * @return This builder for chaining.
     */
    public Builder setSummaryBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      summary_ = value;
      onChanged();
      return this;
    }

    /**
     * The builder copy of field 17.
     */
    private Object bigText_ = "";
    /**
     * <code>string bigText = 17;</code>
     * @return The bigText.
     */
    public String getBigText() {
      Object ref = bigText_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        bigText_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string bigText = 17;</code>
     * @return The bytes for bigText.
     */
    public ByteString
        getBigTextBytes() {
      Object ref = bigText_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        bigText_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string bigText = 17;</code>
     * @param value The bigText to set.
     * @return This builder for chaining.
     */
    public Builder setBigText(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      bigText_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string bigText = 17;</code>
     * @return This builder for chaining.
     */
    public Builder clearBigText() {
      bigText_ = getDefaultInstance().getBigText();
      onChanged();
      return this;
    }
    /**
     * <code>string bigText = 17;</code>
     * @param value The bytes for bigText to set.
     * @return This builder for chaining.
     */
    public Builder setBigTextBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      bigText_ = value;
      onChanged();
      return this;
    }

    /**
     * The builder copy of field 18.
     */
    private Object tag_ = "";
    /**
     * <code>string tag = 18;</code>
     * @return The tag.
     */
    public String getTag() {
      Object ref = tag_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        tag_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string tag = 18;</code>
     * @return The bytes for tag.
     */
    public ByteString
        getTagBytes() {
      Object ref = tag_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        tag_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string tag = 18;</code>
     * @param value The tag to set.
     * @return This builder for chaining.
     */
    public Builder setTag(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      tag_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string tag = 18;</code>
     * @return This builder for chaining.
     */
    public Builder clearTag() {
      tag_ = getDefaultInstance().getTag();
      onChanged();
      return this;
    }
    /**
     * <code>string tag = 18;</code>
     * @param value The bytes for tag to set.
     * @return This builder for chaining.
     */
    public Builder setTagBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      tag_ = value;
      onChanged();
      return this;
    }

    /**
     * Starts as the shared immutable empty list with the ownership bit clear, so the first edit
     * allocates the builder's own ArrayList.
     */
    private List<NotificationAction> actions_ =
      Collections.emptyList();
    /**
     * Copy-on-write: when the list is not owned, it is copied into a new ArrayList and marked as
     * owned; for example, a builder that adopted [A] from a built message copies to its own [A]
     * before adding B.
     */
    private void ensureActionsIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        actions_ = new ArrayList<NotificationAction>(actions_);
        bitField0_ |= 0x00000001;
       }
    }

    /**
     * When non-null, this field builder holds the actions and actions_ is null; each actions
     * method below checks it first to pick the right holder.
     */
    private RepeatedFieldBuilderV3<
        NotificationAction, NotificationAction.Builder, NotificationActionOrBuilder> actionsBuilder_;

    /**
     * <code>repeated .notifications.NotificationAction actions = 19;</code>
     */
    public List<NotificationAction> getActionsList() {
      // In plain mode this is a read-only view over the current list object, not a copy; edits
      // that mutate the owned list show through it, but a copy-on-write replacement does not.
      if (actionsBuilder_ == null) {
        return Collections.unmodifiableList(actions_);
      } else {
        return actionsBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .notifications.NotificationAction actions = 19;</code>
     */
    public int getActionsCount() {
      if (actionsBuilder_ == null) {
        return actions_.size();
      } else {
        return actionsBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .notifications.NotificationAction actions = 19;</code>
     */
    public NotificationAction getActions(int index) {
      // An index outside 0 to getActionsCount() - 1 makes the underlying list throw
      // IndexOutOfBoundsException.
      if (actionsBuilder_ == null) {
        return actions_.get(index);
      } else {
        return actionsBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .notifications.NotificationAction actions = 19;</code>
     */
    public Builder setActions(
        int index, NotificationAction value) {
      // Replacing an element first makes the list private, so a list shared with an earlier built
      // message is left untouched.
      if (actionsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureActionsIsMutable();
        actions_.set(index, value);
        onChanged();
      } else {
        actionsBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .notifications.NotificationAction actions = 19;</code>
     */
    public Builder setActions(
        int index, NotificationAction.Builder builderForValue) {
      if (actionsBuilder_ == null) {
        ensureActionsIsMutable();
        // The element is built now; later edits to builderForValue do not change the stored
        // action.
        actions_.set(index, builderForValue.build());
        onChanged();
      } else {
        actionsBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .notifications.NotificationAction actions = 19;</code>
     */
    public Builder addActions(NotificationAction value) {
      if (actionsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureActionsIsMutable();
        actions_.add(value);
        onChanged();
      } else {
        actionsBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .notifications.NotificationAction actions = 19;</code>
     */
    public Builder addActions(
        int index, NotificationAction value) {
      // Inserts at index and shifts later elements right; index may equal the current size, which
      // appends.
      if (actionsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureActionsIsMutable();
        actions_.add(index, value);
        onChanged();
      } else {
        actionsBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .notifications.NotificationAction actions = 19;</code>
     */
    public Builder addActions(
        NotificationAction.Builder builderForValue) {
      // Appends a snapshot built from builderForValue at call time.
      if (actionsBuilder_ == null) {
        ensureActionsIsMutable();
        actions_.add(builderForValue.build());
        onChanged();
      } else {
        actionsBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .notifications.NotificationAction actions = 19;</code>
     */
    public Builder addActions(
        int index, NotificationAction.Builder builderForValue) {
      if (actionsBuilder_ == null) {
        ensureActionsIsMutable();
        actions_.add(index, builderForValue.build());
        onChanged();
      } else {
        actionsBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .notifications.NotificationAction actions = 19;</code>
     */
    public Builder addAllActions(
        Iterable<? extends NotificationAction> values) {
      // Makes the list private, then appends each element of values in iteration order.
      if (actionsBuilder_ == null) {
        ensureActionsIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, actions_);
        onChanged();
      } else {
        actionsBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .notifications.NotificationAction actions = 19;</code>
     */
    public Builder clearActions() {
      // Plain mode goes back to the shared empty list and drops ownership; field-builder mode
      // empties the field builder and keeps it.
      if (actionsBuilder_ == null) {
        actions_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        actionsBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .notifications.NotificationAction actions = 19;</code>
     */
    public Builder removeActions(int index) {
      // The list is made private before removal, so a removal never alters a list that a built
      // message still holds.
      if (actionsBuilder_ == null) {
        ensureActionsIsMutable();
        actions_.remove(index);
        onChanged();
      } else {
        actionsBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .notifications.NotificationAction actions = 19;</code>
     */
    public NotificationAction.Builder getActionsBuilder(
        int index) {
      // Switches the builder permanently to field-builder mode and returns a live nested builder
      // for the element at index.
      return getActionsFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .notifications.NotificationAction actions = 19;</code>
     */
    public NotificationActionOrBuilder getActionsOrBuilder(
        int index) {
      // In plain mode the stored message is returned; in field-builder mode the element's nested
      // builder is returned when one was created, otherwise its message.
      if (actionsBuilder_ == null) {
        return actions_.get(index);  } else {
        return actionsBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .notifications.NotificationAction actions = 19;</code>
     */
    public List<? extends NotificationActionOrBuilder>
         getActionsOrBuilderList() {
      if (actionsBuilder_ != null) {
        return actionsBuilder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(actions_);
      }
    }
    /**
     * <code>repeated .notifications.NotificationAction actions = 19;</code>
     */
    public NotificationAction.Builder addActionsBuilder() {
      // Appends a default NotificationAction and returns its builder, so the new element can be
      // filled in place.
      return getActionsFieldBuilder().addBuilder(
          NotificationAction.getDefaultInstance());
    }
    /**
     * <code>repeated .notifications.NotificationAction actions = 19;</code>
     */
    public NotificationAction.Builder addActionsBuilder(
        int index) {
      // Inserts a default NotificationAction at index, shifting later elements, and returns its
      // builder.
      return getActionsFieldBuilder().addBuilder(
          index, NotificationAction.getDefaultInstance());
    }
    /**
     * <code>repeated .notifications.NotificationAction actions = 19;</code>
     */
    public List<NotificationAction.Builder>
         getActionsBuilderList() {
      // Returns builders for every element; this also moves the list into field-builder mode.
      return getActionsFieldBuilder().getBuilderList();
    }
    /**
     * Hands the current list and its ownership flag to a new RepeatedFieldBuilderV3, so the field
     * builder knows whether it may change that list or must copy it, then nulls actions_ so only
     * the field builder holds the data.
     */
    private RepeatedFieldBuilderV3<
        NotificationAction, NotificationAction.Builder, NotificationActionOrBuilder>
        getActionsFieldBuilder() {
      if (actionsBuilder_ == null) {
        actionsBuilder_ = new RepeatedFieldBuilderV3<
            NotificationAction, NotificationAction.Builder, NotificationActionOrBuilder>(
                actions_,
                ((bitField0_ & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
        actions_ = null;
      }
      return actionsBuilder_;
    }

    /**
     * Defaults to false, and false is never written to the wire.
     */
    private boolean alertOnce_ ;
    /**
     * <code>bool alertOnce = 20;</code>
     * @return The alertOnce.
     */
    public boolean getAlertOnce() {
      return alertOnce_;
    }
    /**
     * <code>bool alertOnce = 20;</code>
     * @param value The alertOnce to set.
     * @return This builder for chaining.
     */
    public Builder setAlertOnce(boolean value) {
      
      alertOnce_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>bool alertOnce = 20;</code>
     * @return This builder for chaining.
     */
    public Builder clearAlertOnce() {
      alertOnce_ = false;
      onChanged();
      return this;
    }

    /**
     * Defaults to false; a true value costs 3 bytes on the wire, 2 for tag 168 plus 1 for the
     * value.
     */
    private boolean fullScreen_ ;
    /**
     * <code>bool fullScreen = 21;</code>
     * @return The fullScreen.
     */
    public boolean getFullScreen() {
      return fullScreen_;
    }
    /**
     * <code>bool fullScreen = 21;</code>
     * @param value The fullScreen to set.
     * @return This builder for chaining.
     */
    public Builder setFullScreen(boolean value) {
      
      fullScreen_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>bool fullScreen = 21;</code>
     * @return This builder for chaining.
     */
    public Builder clearFullScreen() {
      fullScreen_ = false;
      onChanged();
      return this;
    }

    /**
     * Any int is accepted with no range check; 0 is the default and is omitted when serialized.
     */
    private int groupAlertBehavior_ ;
    public int getGroupAlertBehavior() {
      return groupAlertBehavior_;
    }
    public Builder setGroupAlertBehavior(int value) {
      
      groupAlertBehavior_ = value;
      onChanged();
      return this;
    }
    public Builder clearGroupAlertBehavior() {
      groupAlertBehavior_ = 0;
      onChanged();
      return this;
    }

    /**
     * Any int is accepted, with no check against named levels; 0 is the default and is omitted.
     */
    private int importance_ ;
    public int getImportance() {
      return importance_;
    }
    public Builder setImportance(int value) {
      
      importance_ = value;
      onChanged();
      return this;
    }
    public Builder clearImportance() {
      importance_ = 0;
      onChanged();
      return this;
    }

    /**
     * Defaults to false, like the other flags in this builder.
     */
    private boolean hasSound_ ;
    /**
     * <code>bool hasSound = 24;</code>
     * @return The hasSound.
     */
    public boolean getHasSound() {
      return hasSound_;
    }
    /**
     * <code>bool hasSound = 24;</code>
     * @param value The hasSound to set.
     * @return This builder for chaining.
     */
    public Builder setHasSound(boolean value) {
      
      hasSound_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>bool hasSound = 24;</code>
     * @return This builder for chaining.
     */
    public Builder clearHasSound() {
      hasSound_ = false;
      onChanged();
      return this;
    }

    /**
     * Stored as a signed long; setTime(-1) serializes as the unsigned value 2^64 - 1 in 10 varint
     * bytes.
     */
    private long time_ ;
    /**
     * <code>uint64 time = 25;</code>
     * @return The time.
     */
    public long getTime() {
      return time_;
    }
    /**
     * <code>uint64 time = 25;</code>
     * @param value The time to set.
     * @return This builder for chaining.
     */
    public Builder setTime(long value) {
      
      time_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>uint64 time = 25;</code>
     * @return This builder for chaining.
     */
    public Builder clearTime() {
      time_ = 0L;
      onChanged();
      return this;
    }

    /**
     * The builder copy of field 26.
     */
    private Object style_ = "";
    /**
     * <code>string style = 26;</code>
     * @return The style.
     */
    public String getStyle() {
      Object ref = style_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        style_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string style = 26;</code>
     * @return The bytes for style.
     */
    public ByteString
        getStyleBytes() {
      Object ref = style_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        style_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string style = 26;</code>
     * @param value The style to set.
     * @return This builder for chaining.
     */
    public Builder setStyle(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      style_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string style = 26;</code>
     * @return This builder for chaining.
     */
    public Builder clearStyle() {
      style_ = getDefaultInstance().getStyle();
      onChanged();
      return this;
    }
    /**
     * <code>string style = 26;</code>
     * @param value The bytes for style to set.
     * @return This builder for chaining.
     */
    public Builder setStyleBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      style_ = value;
      onChanged();
      return this;
    }

    /**
     * Defaults to false.
     */
    private boolean isPinned_ ;
    /**
     * <code>bool isPinned = 27;</code>
     * @return The isPinned.
     */
    public boolean getIsPinned() {
      return isPinned_;
    }
    /**
     * <code>bool isPinned = 27;</code>
     * @param value The isPinned to set.
     * @return This builder for chaining.
     */
    public Builder setIsPinned(boolean value) {
      
      isPinned_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>bool isPinned = 27;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsPinned() {
      isPinned_ = false;
      onChanged();
      return this;
    }

    /**
     * Defaults to false.
     */
    private boolean showToast_ ;
    /**
     * <code>bool showToast = 28;</code>
     * @return The showToast.
     */
    public boolean getShowToast() {
      return showToast_;
    }
    /**
     * <code>bool showToast = 28;</code>
     * @param value The showToast to set.
     * @return This builder for chaining.
     */
    public Builder setShowToast(boolean value) {
      
      showToast_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>bool showToast = 28;</code>
     * @return This builder for chaining.
     */
    public Builder clearShowToast() {
      showToast_ = false;
      onChanged();
      return this;
    }

    /**
     * The builder copy of field 29; its setters have the same null and UTF-8 checks as key_.
     */
    private Object phoneNumber_ = "";
    /**
     * <code>string phoneNumber = 29;</code>
     * @return The phoneNumber.
     */
    public String getPhoneNumber() {
      Object ref = phoneNumber_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        phoneNumber_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string phoneNumber = 29;</code>
     * @return The bytes for phoneNumber.
     */
    public ByteString
        getPhoneNumberBytes() {
      Object ref = phoneNumber_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        phoneNumber_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string phoneNumber = 29;</code>
     * @param value The phoneNumber to set.
     * @return This builder for chaining.
     */
    public Builder setPhoneNumber(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      phoneNumber_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string phoneNumber = 29;</code>
     * @return This builder for chaining.
     */
    public Builder clearPhoneNumber() {
      phoneNumber_ = getDefaultInstance().getPhoneNumber();
      onChanged();
      return this;
    }
    /**
     * <code>string phoneNumber = 29;</code>
     * @param value The bytes for phoneNumber to set.
     * @return This builder for chaining.
     */
    public Builder setPhoneNumberBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      phoneNumber_ = value;
      onChanged();
      return this;
    }

    /**
     * The builder copy of field 30.
     */
    private Object contactName_ = "";
    /**
     * <code>string contactName = 30;</code>
     * @return The contactName.
     */
    public String getContactName() {
      Object ref = contactName_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        contactName_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string contactName = 30;</code>
     * @return The bytes for contactName.
     */
    public ByteString
        getContactNameBytes() {
      Object ref = contactName_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        contactName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string contactName = 30;</code>
     * @param value The contactName to set.
     * @return This builder for chaining.
     */
    public Builder setContactName(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      contactName_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string contactName = 30;</code>
     * @return This builder for chaining.
     */
    public Builder clearContactName() {
      contactName_ = getDefaultInstance().getContactName();
      onChanged();
      return this;
    }
    /**
     * <code>string contactName = 30;</code>
     * @param value The bytes for contactName to set.
     * @return This builder for chaining.
     */
    public Builder setContactNameBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      contactName_ = value;
      onChanged();
      return this;
    }

    /**
     * The builder copy of field 31.
     */
    private Object phoneNumberType_ = "";
    /**
     * <code>string phoneNumberType = 31;</code>
     * @return The phoneNumberType.
     */
    public String getPhoneNumberType() {
      Object ref = phoneNumberType_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        phoneNumberType_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string phoneNumberType = 31;</code>
     * @return The bytes for phoneNumberType.
     */
    public ByteString
        getPhoneNumberTypeBytes() {
      Object ref = phoneNumberType_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        phoneNumberType_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string phoneNumberType = 31;</code>
     * @param value The phoneNumberType to set.
     * @return This builder for chaining.
     */
    public Builder setPhoneNumberType(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      phoneNumberType_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string phoneNumberType = 31;</code>
     * @return This builder for chaining.
     */
    public Builder clearPhoneNumberType() {
      phoneNumberType_ = getDefaultInstance().getPhoneNumberType();
      onChanged();
      return this;
    }
    /**
     * <code>string phoneNumberType = 31;</code>
     * @param value The bytes for phoneNumberType to set.
     * @return This builder for chaining.
     */
    public Builder setPhoneNumberTypeBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      phoneNumberType_ = value;
      onChanged();
      return this;
    }
    /**
     * Replaces the whole unknown-field set, unlike mergeUnknownFields below, which combines sets.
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

  /**
   * The shared all-default instance: newBuilder starts from it, toBuilder and mergeFrom compare
   * against it by identity, and getDefaultInstance returns it.
   */
  private static final Notification DEFAULT_INSTANCE;
  static {
    // Created with the no-argument constructor, so every string is "", both Images are unset and
    // the actions list is empty.
    DEFAULT_INSTANCE = new Notification();
  }

  public static Notification getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * The single parser for this type; every static parseFrom overload and Builder.mergeFrom go
   * through it.
   */
  private static final Parser<Notification>
      PARSER = new AbstractParser<Notification>() {
    @Override
    public Notification parsePartialFrom(CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      // parsePartialFrom returns the constructed message without an initialization check;
      // AbstractParser's parseFrom methods add that check, which passes here because nothing is
      // required.
      return new Notification(input, extensionRegistry);
    }
  };

  /**
   * Other messages that contain a Notification field use this parser to read it.
   */
  public static Parser<Notification> parser() {
    return PARSER;
  }

  @Override
  public Parser<Notification> getParserForType() {
    return PARSER;
  }

  @Override
  public Notification getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }
}
