/*
 * Holds a device description as an immutable protocol buffer message, with a Builder for creating
 * and changing one. The message has six string fields, an enum theme, a guest-mode flag and an
 * optional nested SpecialFlags message. Data enters in one of two ways: the Builder's buildPartial
 * copies its fields into a new message, or PARSER runs the private stream constructor tag by tag.
 * Output goes through getSerializedSize and writeTo, which skip fields that hold their default
 * value and must agree field by field. Each string field stores either a String or a UTF-8
 * ByteString, and size and hash results are cached after their first computation.
 */
package com.taldevo.proto.rpc.services.info;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code com.taldevo.proto.rpc.services.info.DeviceInfomation}
 */
public final class DeviceInfomation extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:com.taldevo.proto.rpc.services.info.DeviceInfomation)
        DeviceInfomationOrBuilder {
    /**
     * Field numbers from the message schema. Each appears inside the wire tags matched in the
     * parsing constructor, where a tag equals the number shifted left three bits plus the wire
     * type. hashCode mixes them in to tie each value to its field.
     */
    public static final int APPVERSION_FIELD_NUMBER = 6;
    public static final int ISGUESTMODE_FIELD_NUMBER = 7;
    public static final int MANUFACTURER_FIELD_NUMBER = 1;
    public static final int MODEL_FIELD_NUMBER = 2;
    public static final int NAME_FIELD_NUMBER = 3;
    public static final int OSVERSION_FIELD_NUMBER = 5;
    public static final int SPECIALFLAGS_FIELD_NUMBER = 8;
    public static final int THEME_FIELD_NUMBER = 4;
    private static final long serialVersionUID = 0L;

    // Use DeviceInfomation.newBuilder() to construct.
    private DeviceInfomation(GeneratedMessageV3.Builder<?> builder) {
        // The base constructor takes the builder's unknown fields. buildPartial then assigns every
        // declared field directly on the new object, so until that happens the string fields here
        // are null and the rest are zero or false.
        super(builder);
    }

    /**
     * <code>string manufacturer = 1;</code>
     *
     * @return The manufacturer.
     */
    @Override
    public String getManufacturer() {
        // The field holds either a String or a ByteString. When it holds bytes, the UTF-8 decode
        // replaces them, so later calls return the cached String without decoding again.
        // getManufacturerBytes does the reverse, so the stored form follows whichever getter ran
        // last.
        Object ref = manufacturer_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            manufacturer_ = s;
            return s;
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first call. After that the cached total is returned without
        // walking the fields again.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        // Each field adds its tag and payload only when it differs from its default, under the
        // same tests writeTo uses. Length prefixes that wrap this message depend on the two
        // agreeing byte for byte.
        size = 0;
        // Calling getManufacturerBytes first leaves manufacturer_ holding its ByteString, so the
        // size computation that follows works on the encoded bytes. For example, a three-letter
        // ASCII manufacturer adds one tag byte, one length byte and three data bytes, five in all.
        if (!getManufacturerBytes().isEmpty()) {
            size += computeStringSize(1, manufacturer_);
        }
        if (!getModelBytes().isEmpty()) {
            size += computeStringSize(2, model_);
        }
        if (!getNameBytes().isEmpty()) {
            size += computeStringSize(3, name_);
        }
        // theme is counted only when its number differs from ThemeType.LIGHT's number. A number
        // with no ThemeType constant, kept from parsing, still differs and is sized like any other
        // enum value.
        if (theme_ != com.taldevo.proto.rpc.services.info.ThemeType.LIGHT.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(4, theme_);
        }
        if (!getOsVersionBytes().isEmpty()) {
            size += computeStringSize(5, osVersion_);
        }
        if (!getAppVersionBytes().isEmpty()) {
            size += computeStringSize(6, appVersion_);
        }
        // The flag costs bytes only when true: one tag byte plus one value byte, two in all.
        if (isGuestMode_) {
            size += CodedOutputStream
                    .computeBoolSize(7, isGuestMode_);
        }
        // A present specialFlags adds its tag, a length varint and the nested message's own size.
        // An empty nested message still costs two bytes, because absence is the null reference,
        // not an empty message.
        if (specialFlags_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(8, getSpecialFlags());
        }
        // Fields that parsing did not recognize are counted too, so that writing the message out
        // again preserves them.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * <code>string manufacturer = 1;</code>
     *
     * @return The bytes for manufacturer.
     */
    @Override
    public ByteString
        getManufacturerBytes() {
        // Mirror of getManufacturer: a cached String is encoded once and the ByteString stored in
        // its place. Serialization calls this before each write, so the same text is not encoded
        // twice.
        Object ref = manufacturer_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            manufacturer_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity is a shortcut. An argument of another type goes to the base class comparison
        // rather than returning false outright.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DeviceInfomation)) {
            return super.equals(obj);
        }
        DeviceInfomation other = (DeviceInfomation) obj;

        // Strings are compared through their getters, so one side holding a String and the other a
        // ByteString still compares by text. As a side effect, the getters may switch the stored
        // form on both objects.
        if (!getManufacturer()
                .equals(other.getManufacturer())) {
            return false;
        }
        if (!getModel()
                .equals(other.getModel())) {
            return false;
        }
        if (!getName()
                .equals(other.getName())) {
            return false;
        }
        // theme is compared by raw number. Two messages carrying the same unrecognized number are
        // equal, and two carrying different ones are not, even though getTheme reports
        // UNRECOGNIZED for both.
        if (theme_ != other.theme_) {
            return false;
        }
        if (!getOsVersion()
                .equals(other.getOsVersion())) {
            return false;
        }
        if (!getAppVersion()
                .equals(other.getAppVersion())) {
            return false;
        }
        if (getIsGuestMode()
                != other.getIsGuestMode()) {
            return false;
        }
        // Presence is compared before content because getSpecialFlags returns the default instance
        // when the field is absent. Without this step, an absent field and a present but empty one
        // would compare equal.
        if (hasSpecialFlags() != other.hasSpecialFlags()) {
            return false;
        }
        if (hasSpecialFlags()) {
            if (!getSpecialFlags()
                    .equals(other.getSpecialFlags())) {
                return false;
            }
        }
        // Unknown fields take part in equality, so messages with identical known fields but
        // different preserved extra data are unequal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    /**
     * <code>string model = 2;</code>
     *
     * @return The model.
     */
    @Override
    public String getModel() {
        // Same String and ByteString caching as getManufacturer, applied to model_.
        Object ref = model_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            model_ = s;
            return s;
        }
    }

    /**
     * <code>string name = 3;</code>
     *
     * @return The name.
     */
    @Override
    public String getName() {
        // Same caching again, applied to name_.
        Object ref = name_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            name_ = s;
            return s;
        }
    }

    /**
     * <code>string model = 2;</code>
     *
     * @return The bytes for model.
     */
    @Override
    public ByteString getModelBytes() {
        // Encodes and caches model_ as bytes; getSerializedSize and writeTo call this before using
        // model_.
        Object ref = model_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            model_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string name = 3;</code>
     *
     * @return The bytes for name.
     */
    @Override
    public ByteString getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            name_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>.info.ThemeType theme = 4;</code>
     *
     * @return The enum numeric value on the wire for theme.
     */
    @Override
    public int getThemeValue() {
        // Returns the stored number unchanged, including numbers ThemeType has no constant for.
        // Use this rather than getTheme when the exact wire value matters.
        return theme_;
    }

    /**
     * <code>.info.ThemeType theme = 4;</code>
     *
     * @return The theme.
     */
    @Override
    public com.taldevo.proto.rpc.services.info.ThemeType getTheme() {
        // valueOf yields null for a number with no matching constant, and that case maps to
        // UNRECOGNIZED, so the result is never null. For example, a theme of 99 read from input
        // returns UNRECOGNIZED here while getThemeValue still returns 99.
        @SuppressWarnings("deprecation") ThemeType
                result = com.taldevo.proto.rpc.services.info.ThemeType
                .valueOf(theme_);
        return result == null ? com.taldevo.proto.rpc.services.info.ThemeType.UNRECOGNIZED : result;
    }

    /**
     * <code>string osVersion = 5;</code>
     *
     * @return The osVersion.
     */
    @Override
    public String getOsVersion() {
        // Same caching as the other string getters, applied to osVersion_.
        Object ref = osVersion_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            osVersion_ = s;
            return s;
        }
    }

    /**
     * <code>string appVersion = 6;</code>
     *
     * @return The appVersion.
     */
    @Override
    public String getAppVersion() {
        // Same caching, applied to appVersion_.
        Object ref = appVersion_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            appVersion_ = s;
            return s;
        }
    }

    /**
     * <code>string osVersion = 5;</code>
     *
     * @return The bytes for osVersion.
     */
    @Override
    public ByteString getOsVersionBytes() {
        // Encodes and caches osVersion_ as bytes ahead of sizing and writing.
        Object ref = osVersion_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            osVersion_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>bool isGuestMode = 7;</code>
     *
     * @return The isGuestMode.
     */
    @Override
    public boolean getIsGuestMode() {
        // Plain read; false is both the default and the value when the flag was absent from the
        // input.
        return isGuestMode_;
    }

    @Override
    public int hashCode() {
        // 0 marks the hash as not yet computed. A message whose hash genuinely comes out as 0 is
        // recomputed on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts at 41, multiplies by 19 and adds the descriptor hash, giving 19 * 41 = 779 plus
        // that hash. Each field then multiplies by 37 and adds the field number, then multiplies
        // by 53 and adds the value's hash. This ties every value to its own field.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + MANUFACTURER_FIELD_NUMBER;
        hash = (53 * hash) + getManufacturer()
                .hashCode();
        hash = (37 * hash) + MODEL_FIELD_NUMBER;
        hash = (53 * hash) + getModel().hashCode();
        hash = (37 * hash) + NAME_FIELD_NUMBER;
        hash = (53 * hash) + getName().hashCode();
        hash = (37 * hash) + THEME_FIELD_NUMBER;
        hash = (53 * hash) + theme_;
        hash = (37 * hash) + OSVERSION_FIELD_NUMBER;
        hash = (53 * hash) + getOsVersion()
                .hashCode();
        hash = (37 * hash) + APPVERSION_FIELD_NUMBER;
        hash = (53 * hash) + getAppVersion()
                .hashCode();
        hash = (37 * hash) + ISGUESTMODE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getIsGuestMode());
        // specialFlags contributes only when present, matching equals, which treats an absent
        // field as different from a present empty one.
        if (hasSpecialFlags()) {
            hash = (37 * hash) + SPECIALFLAGS_FIELD_NUMBER;
            hash = (53 * hash) + getSpecialFlags()
                    .hashCode();
        }
        // Unknown fields are mixed in last, since equals also compares them.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * <code>.info.SpecialFlags specialFlags = 8;</code>
     *
     * @return Whether the specialFlags field is set.
     */
    @Override
    public boolean hasSpecialFlags() {
        // Presence is the null check alone; there is no separate flag, so a set but empty
        // SpecialFlags still counts as present.
        return specialFlags_ != null;
    }

    /**
     * <code>.info.SpecialFlags specialFlags = 8;</code>
     *
     * @return The specialFlags.
     */
    @Override
    public com.taldevo.proto.rpc.services.info.SpecialFlags getSpecialFlags() {
        // An absent field reads as SpecialFlags' default instance, so callers never get null. Use
        // hasSpecialFlags to tell absence from an empty value.
        return specialFlags_ == null ? com.taldevo.proto.rpc.services.info.SpecialFlags.getDefaultInstance() : specialFlags_;
    }

    /**
     * <code>.info.SpecialFlags specialFlags = 8;</code>
     */
    @Override
    public com.taldevo.proto.rpc.services.info.SpecialFlagsOrBuilder getSpecialFlagsOrBuilder() {
        // The message cannot change, so the message itself serves as the read-only view.
        return getSpecialFlags();
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
        // Makes sure the reflective field table is bound to this class and its Builder before
        // returning it. The base class uses the table for descriptor-driven access such as
        // getField.
        return com.taldevo.proto.rpc.services.info.InfoProtos.internal_static_info_DeviceInfomation_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        com.taldevo.proto.rpc.services.info.DeviceInfomation.class, com.taldevo.proto.rpc.services.info.DeviceInfomation.Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        // -1 means not yet checked, 1 means true and 0 means false. This method stores 1 on its
        // first call and returns true, since nothing here must be set.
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

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields go out in ascending field-number order, each under the same default-value test as
        // in getSerializedSize. getManufacturerBytes runs first, so writeString receives the
        // already encoded form.
        if (!getManufacturerBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, manufacturer_);
        }
        if (!getModelBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, model_);
        }
        if (!getNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, name_);
        }
        // The enum goes out as a varint under tag 32, which is field 4 shifted left three bits
        // with wire type 0.
        if (theme_ != com.taldevo.proto.rpc.services.info.ThemeType.LIGHT.getNumber()) {
            output.writeEnum(4, theme_);
        }
        if (!getOsVersionBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, osVersion_);
        }
        if (!getAppVersionBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, appVersion_);
        }
        // Tag 56 carries the flag as a single varint byte 1. false is omitted, and readers fall
        // back to their default of false.
        if (isGuestMode_) {
            output.writeBool(7, isGuestMode_);
        }
        // writeMessage emits tag 66, then a length prefix taken from the nested message's
        // serialized size, then that message's bytes.
        if (specialFlags_ != null) {
            output.writeMessage(8, getSpecialFlags());
        }
        // Preserved unknown fields are written after the known ones, so a message that is parsed
        // and written again keeps data this class does not interpret.
        unknownFields.writeTo(output);
    }

    /**
     * <code>string appVersion = 6;</code>
     *
     * @return The bytes for appVersion.
     */
    @Override
    public ByteString
        getAppVersionBytes() {
        // Encodes and caches appVersion_ as bytes, the last string field sized and written.
        Object ref = appVersion_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            appVersion_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public Builder newBuilderForType() {
        // Delegates to the static factory, which starts from the default instance.
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        // The default instance holds only defaults, so merging it would add nothing and an empty
        // Builder is returned directly. Any other message is copied through Builder.mergeFrom.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // The parent link lets a Builder nested inside another builder report its changes upward
        // through onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }

    private static final com.taldevo.proto.rpc.services.info.DeviceInfomation DEFAULT_INSTANCE;
    private static final Parser<DeviceInfomation> PARSER;

    static {
        // The no-argument constructor leaves all strings empty, theme at 0, the flag false and
        // specialFlags absent. This instance backs getDefaultInstance, newBuilder and toBuilder.
        DEFAULT_INSTANCE = new com.taldevo.proto.rpc.services.info.DeviceInfomation();
        // Builds a new message straight from the stream through the private parsing constructor.
        // Every static parseFrom overload and the Builder's stream mergeFrom reach the bytes
        // through this parser.
        PARSER = new AbstractParser<DeviceInfomation>() {
            @Override
            public DeviceInfomation parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new DeviceInfomation(input, extensionRegistry);
            }
        };
    }

    /**
     * Each string field holds a String or a ByteString with the same text. The getters swap one
     * form for the other after construction, and volatile makes that swap visible across threads.
     */
    private volatile Object manufacturer_;
    private volatile Object model_;
    private volatile Object name_;
    /**
     * Kept as the wire number rather than a ThemeType, so numbers with no constant survive a parse
     * and write round trip.
     */
    private int theme_;
    private volatile Object osVersion_;
    private volatile Object appVersion_;
    private boolean isGuestMode_;
    /**
     * null means absent; hasSpecialFlags and writeTo both test this reference.
     */
    private SpecialFlags specialFlags_;
    /**
     * Cache for isInitialized: -1 unchecked, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Gives every string field the empty string and theme the number 0. isGuestMode_ and
     * specialFlags_ keep the Java defaults of false and null. Serves DEFAULT_INSTANCE, newInstance
     * and the parsing constructor's first step.
     */
    private DeviceInfomation() {
        manufacturer_ = "";
        model_ = "";
        name_ = "";
        theme_ = 0;
        osVersion_ = "";
        appVersion_ = "";
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // The base class calls this when it needs a fresh empty instance; the parameter only sets
        // the signature apart.
        return new com.taldevo.proto.rpc.services.info.DeviceInfomation();
    }

    @Override
    public final UnknownFieldSet
        getUnknownFields() {
        // Holds fields that parsing did not recognize or that a Builder carried, and writeTo sends
        // them back out.
        return unknownFields;
    }

    private DeviceInfomation(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Running the no-argument constructor first means fields absent from the input keep their
        // defaults.
        this();
        // A null registry is refused before any byte is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Unrecognized fields collect in a local builder and are attached in the finally block, so
        // even a failed parse leaves them on the partial message.
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of the input, which ends the loop. Any other tag is
                // the field number times 8 plus the wire type: 10 = 1 * 8 + 2 for manufacturer as
                // length-delimited data, and 32 = 4 * 8 + 0 for theme as a varint. A scalar field
                // repeated in the input keeps its last value.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes
                        // that are not valid UTF-8, so parsed string fields always hold decodable
                        // text.
                        String s = input.readStringRequireUtf8();

                        manufacturer_ = s;
                        break;
                    }
                    case 18: {
                        String s = input.readStringRequireUtf8();

                        model_ = s;
                        break;
                    }
                    case 26: {
                        String s = input.readStringRequireUtf8();

                        name_ = s;
                        break;
                    }
                    case 32:
                        // readEnum accepts any number, including ones ThemeType has no constant
                        // for. Such numbers are stored unchanged and surface through getTheme as
                        // UNRECOGNIZED.
                        theme_ = input.readEnum();
                        break;
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        osVersion_ = s;
                        break;
                    }
                    case 50: {
                        String s = input.readStringRequireUtf8();

                        appVersion_ = s;
                        break;
                    }
                    case 56:
                        isGuestMode_ = input.readBool();
                        break;
                    // Tag 66 is field 8 with wire type 2. If specialFlags already arrived earlier
                    // in the same input, the new occurrence is merged into the earlier one instead
                    // of replacing it. This follows the protobuf rule for repeated occurrences of
                    // an embedded message, so flags sent in two chunks end up combined.
                    case 66: {
                        com.taldevo.proto.rpc.services.info.SpecialFlags.Builder subBuilder = null;
                        if (specialFlags_ != null) {
                            subBuilder = specialFlags_.toBuilder();
                        }
                        specialFlags_ = input.readMessage(com.taldevo.proto.rpc.services.info.SpecialFlags.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(specialFlags_);
                            specialFlags_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // parseUnknownField keeps the field in unknownFields and returns true. It
                    // returns false on an end-group tag, which ends this message's loop.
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
            // The partly filled message rides on the exception, so callers such as the Builder's
            // stream mergeFrom can recover the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped with the same partial message attached; the Builder's
            // stream mergeFrom unwraps them back to the original IOException.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so a partial message attached to an exception also
            // carries its unknown fields.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
        // Descriptor held by the file-level InfoProtos class and shared by the message and its
        // Builder for reflection.
        return com.taldevo.proto.rpc.services.info.InfoProtos.internal_static_info_DeviceInfomation_descriptor;
    }

    public static com.taldevo.proto.rpc.services.info.DeviceInfomation getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public com.taldevo.proto.rpc.services.info.DeviceInfomation getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DeviceInfomation> parser() {
        return PARSER;
    }

    @Override
    public Parser<DeviceInfomation> getParserForType() {
        return PARSER;
    }

    public static Builder newBuilder() {
        // Equivalent to DEFAULT_INSTANCE.toBuilder(), which yields an empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(com.taldevo.proto.rpc.services.info.DeviceInfomation prototype) {
        // Starts empty and merges prototype, so only its non-default fields and a present
        // specialFlags are copied.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static com.taldevo.proto.rpc.services.info.DeviceInfomation parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix and then exactly that many bytes as one message, so several
        // messages can share one stream. At the end of the stream it returns null rather than
        // throwing.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static com.taldevo.proto.rpc.services.info.DeviceInfomation parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static com.taldevo.proto.rpc.services.info.DeviceInfomation parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Parses the whole buffer as one message. The ByteString and byte array overloads differ
        // only in input type, and the overloads taking a registry pass it down to the parsing
        // constructor.
        return PARSER.parseFrom(data);
    }

    public static com.taldevo.proto.rpc.services.info.DeviceInfomation parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static com.taldevo.proto.rpc.services.info.DeviceInfomation parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static com.taldevo.proto.rpc.services.info.DeviceInfomation parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static com.taldevo.proto.rpc.services.info.DeviceInfomation parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static com.taldevo.proto.rpc.services.info.DeviceInfomation parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static com.taldevo.proto.rpc.services.info.DeviceInfomation parseFrom(InputStream input) throws IOException {
        // The stream overloads let I/O failures surface as IOException instead of wrapping them in
        // InvalidProtocolBufferException.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static com.taldevo.proto.rpc.services.info.DeviceInfomation parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static com.taldevo.proto.rpc.services.info.DeviceInfomation parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static com.taldevo.proto.rpc.services.info.DeviceInfomation parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Protobuf type {@code com.taldevo.proto.rpc.services.info.DeviceInfomation}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:com.taldevo.proto.rpc.services.info.DeviceInfomation)
            com.taldevo.proto.rpc.services.info.DeviceInfomationOrBuilder {
        /**
         * Builder-side copies of the message fields, with the same String or ByteString duality
         * and the same starting values as the message's no-argument constructor. Unlike the
         * message's fields, they are not volatile.
         */
        private Object manufacturer_ = "";
        private Object model_ = "";
        private Object name_ = "";
        private int theme_ = 0;
        private Object osVersion_ = "";
        private Object appVersion_ = "";
        private boolean isGuestMode_;

        /**
         * specialFlags lives in one of two places. It sits in specialFlags_ while no field builder
         * exists, or inside specialFlagsBuilder_ once getSpecialFlagsFieldBuilder has created it,
         * at which point specialFlags_ is nulled. Each accessor below checks specialFlagsBuilder_
         * first to find the current value.
         */
        private SingleFieldBuilderV3<
                com.taldevo.proto.rpc.services.info.SpecialFlags, SpecialFlags.Builder, com.taldevo.proto.rpc.services.info.SpecialFlagsOrBuilder> specialFlagsBuilder_;
        private SpecialFlags specialFlags_;

        public static final Descriptors.Descriptor
            getDescriptor() {
            return com.taldevo.proto.rpc.services.info.InfoProtos.internal_static_info_DeviceInfomation_descriptor;
        }

        // Construct using com.taldevo.proto.rpc.services.info.DeviceInfomation.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            // Records the parent builder so that onChanged can notify it when this builder
            // changes.
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // Field builders are created lazily.
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        /**
         * This and the other one-line overrides only narrow the return type to Builder, so calls
         * can be chained.
         */
        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public com.taldevo.proto.rpc.services.info.DeviceInfomation build() {
            // buildPartial does the copying. The check that follows cannot fail here, since the
            // message's isInitialized returns true.
            com.taldevo.proto.rpc.services.info.DeviceInfomation result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public com.taldevo.proto.rpc.services.info.DeviceInfomation buildPartial() {
            // Fields are copied by reference. Strings and ByteStrings are immutable, so later
            // changes to this builder do not reach the returned message.
            com.taldevo.proto.rpc.services.info.DeviceInfomation result = new com.taldevo.proto.rpc.services.info.DeviceInfomation(this);
            result.manufacturer_ = manufacturer_;
            result.model_ = model_;
            result.name_ = name_;
            result.theme_ = theme_;
            result.osVersion_ = osVersion_;
            result.appVersion_ = appVersion_;
            result.isGuestMode_ = isGuestMode_;
            // With a field builder active, its build() produces the nested message. Otherwise the
            // held message, or null for absent, is used directly.
            if (specialFlagsBuilder_ == null) {
                result.specialFlags_ = specialFlags_;
            } else {
                result.specialFlags_ = specialFlagsBuilder_.build();
            }
            // onBuilt tells the base class a message came from the current state, so the next
            // change is reported to a parent builder again.
            onBuilt();
            return result;
        }

        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        @Override
        public com.taldevo.proto.rpc.services.info.DeviceInfomation getDefaultInstanceForType() {
            return com.taldevo.proto.rpc.services.info.DeviceInfomation.getDefaultInstance();
        }

        @Override
        public final boolean isInitialized() {
            // Nothing in this message must be set, so a builder can always build.
            return true;
        }

        /**
         * <code>.info.SpecialFlags specialFlags = 8;</code>
         */
        public SpecialFlags.Builder getSpecialFlagsBuilder() {

            // Switches specialFlags to field-builder mode and marks this builder changed. From
            // then on hasSpecialFlags reports true even if nothing is set on the returned builder,
            // and buildPartial emits field 8.
            onChanged();
            return getSpecialFlagsFieldBuilder()
                    .getBuilder();
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public Builder clear() {
            // Resets every field to the values the message's no-argument constructor gives, and
            // drops any specialFlags field builder so the field is absent again.
            super.clear();
            manufacturer_ = "";

            model_ = "";

            name_ = "";

            theme_ = 0;

            osVersion_ = "";

            appVersion_ = "";

            isGuestMode_ = false;

            if (specialFlagsBuilder_ == null) {
                specialFlags_ = null;
            } else {
                specialFlags_ = null;
                specialFlagsBuilder_ = null;
            }
            return this;
        }

        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Descriptors.Descriptor
            getDescriptorForType() {
            return com.taldevo.proto.rpc.services.info.InfoProtos.internal_static_info_DeviceInfomation_descriptor;
        }

        @Override
        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
            return com.taldevo.proto.rpc.services.info.InfoProtos.internal_static_info_DeviceInfomation_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            com.taldevo.proto.rpc.services.info.DeviceInfomation.class, com.taldevo.proto.rpc.services.info.DeviceInfomation.Builder.class);
        }

        /**
         * <code>.info.SpecialFlags specialFlags = 8;</code>
         */
        @Override
        public com.taldevo.proto.rpc.services.info.SpecialFlagsOrBuilder getSpecialFlagsOrBuilder() {
            // When a field builder exists, its view is returned, so reads see edits made through
            // getSpecialFlagsBuilder. Otherwise this returns the held message or the default
            // instance.
            if (specialFlagsBuilder_ != null) {
                return specialFlagsBuilder_.getMessageOrBuilder();
            } else {
                return specialFlags_ == null ?
                        com.taldevo.proto.rpc.services.info.SpecialFlags.getDefaultInstance() : specialFlags_;
            }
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
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        private SingleFieldBuilderV3<
                com.taldevo.proto.rpc.services.info.SpecialFlags, SpecialFlags.Builder, com.taldevo.proto.rpc.services.info.SpecialFlagsOrBuilder>
        getSpecialFlagsFieldBuilder() {
            // Created on first use from the current value. getParentForChildren links the nested
            // builder back to this one, so edits made through it mark this builder changed.
            // specialFlags_ is nulled because the field builder now holds the value.
            if (specialFlagsBuilder_ == null) {
                specialFlagsBuilder_ = new SingleFieldBuilderV3<
                        com.taldevo.proto.rpc.services.info.SpecialFlags, SpecialFlags.Builder, com.taldevo.proto.rpc.services.info.SpecialFlagsOrBuilder>(
                        getSpecialFlags(),
                        getParentForChildren(),
                        isClean());
                specialFlags_ = null;
            }
            return specialFlagsBuilder_;
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A message of this exact type takes the typed path below. Any other message goes to
            // the base class, which merges descriptor field by descriptor field.
            if (other instanceof com.taldevo.proto.rpc.services.info.DeviceInfomation) {
                return mergeFrom((com.taldevo.proto.rpc.services.info.DeviceInfomation) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(com.taldevo.proto.rpc.services.info.DeviceInfomation other) {
            // Merging the default instance changes nothing, so this returns without calling
            // onChanged.
            if (other == com.taldevo.proto.rpc.services.info.DeviceInfomation.getDefaultInstance()) {
                return this;
            }
            // Only non-default values are copied, so a merge can set a field but never clear it.
            // Merging a message with an empty manufacturer into a builder holding "abc" leaves
            // "abc". The stored form, String or ByteString, is copied as it stands.
            if (!other.getManufacturer().isEmpty()) {
                manufacturer_ = other.manufacturer_;
                onChanged();
            }
            if (!other.getModel().isEmpty()) {
                model_ = other.model_;
                onChanged();
            }
            if (!other.getName().isEmpty()) {
                name_ = other.name_;
                onChanged();
            }
            // A nonzero theme number, whether ThemeType knows it or not, is copied through
            // setThemeValue.
            if (other.theme_ != 0) {
                setThemeValue(other.getThemeValue());
            }
            if (!other.getOsVersion().isEmpty()) {
                osVersion_ = other.osVersion_;
                onChanged();
            }
            if (!other.getAppVersion().isEmpty()) {
                appVersion_ = other.appVersion_;
                onChanged();
            }
            // Only true is copied; a false flag in other leaves this builder's flag unchanged.
            if (other.getIsGuestMode() != false) {
                setIsGuestMode(other.getIsGuestMode());
            }
            // A present specialFlags is merged into any existing one rather than replacing it; see
            // mergeSpecialFlags.
            if (other.hasSpecialFlags()) {
                mergeSpecialFlags(other.getSpecialFlags());
            }
            // Unknown fields are merged as well, and onChanged fires once more even if no field
            // differed.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // If parsing fails, the partial message attached to the exception is merged in the
            // finally block before the exception propagates, so fields read before the error stay
            // on this builder. unwrapIOException rethrows the original IOException when the
            // failure began as one.
            com.taldevo.proto.rpc.services.info.DeviceInfomation parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (com.taldevo.proto.rpc.services.info.DeviceInfomation) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * <code>string manufacturer = 1;</code>
         *
         * @return The manufacturer.
         */
        @Override
        public String getManufacturer() {
            // Same caching as the message getter, with the test inverted; the builder field is not
            // volatile.
            Object ref = manufacturer_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                manufacturer_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string manufacturer = 1;</code>
         *
         * @return The bytes for manufacturer.
         */
        @Override
        public ByteString
            getManufacturerBytes() {
            // Encodes and caches the builder's manufacturer_ as bytes, mirroring the message side.
            Object ref = manufacturer_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                manufacturer_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string model = 2;</code>
         *
         * @return The model.
         */
        @Override
        public String getModel() {
            // Same caching, applied to the builder's model_.
            Object ref = model_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                model_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string model = 2;</code>
         *
         * @return The bytes for model.
         */
        @Override
        public ByteString
            getModelBytes() {
            Object ref = model_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                model_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string name = 3;</code>
         *
         * @return The name.
         */
        @Override
        public String getName() {
            // Same caching, applied to the builder's name_.
            Object ref = name_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                name_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string name = 3;</code>
         *
         * @return The bytes for name.
         */
        @Override
        public ByteString
            getNameBytes() {
            Object ref = name_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                name_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>.info.ThemeType theme = 4;</code>
         *
         * @return The enum numeric value on the wire for theme.
         */
        @Override
        public int getThemeValue() {
            // Returns the stored number, including one set through setThemeValue that has no
            // ThemeType constant.
            return theme_;
        }

        /**
         * <code>.info.ThemeType theme = 4;</code>
         *
         * @return The theme.
         */
        @Override
        public com.taldevo.proto.rpc.services.info.ThemeType getTheme() {
            // Same mapping as the message's getTheme: a number with no constant gives UNRECOGNIZED
            // instead of null.
            @SuppressWarnings("deprecation") ThemeType
                    result = com.taldevo.proto.rpc.services.info.ThemeType
                    .valueOf(theme_);
            return result == null ? com.taldevo.proto.rpc.services.info.ThemeType.UNRECOGNIZED : result;
        }

        /**
         * <code>string osVersion = 5;</code>
         *
         * @return The osVersion.
         */
        @Override
        public String getOsVersion() {
            // Same caching, applied to the builder's osVersion_.
            Object ref = osVersion_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                osVersion_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string osVersion = 5;</code>
         *
         * @return The bytes for osVersion.
         */
        @Override
        public ByteString
            getOsVersionBytes() {
            Object ref = osVersion_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                osVersion_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string appVersion = 6;</code>
         *
         * @return The appVersion.
         */
        @Override
        public String getAppVersion() {
            // Same caching, applied to the builder's appVersion_.
            Object ref = appVersion_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                appVersion_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string appVersion = 6;</code>
         *
         * @return The bytes for appVersion.
         */
        @Override
        public ByteString
            getAppVersionBytes() {
            Object ref = appVersion_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                appVersion_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>bool isGuestMode = 7;</code>
         *
         * @return The isGuestMode.
         */
        @Override
        public boolean getIsGuestMode() {
            return isGuestMode_;
        }

        /**
         * <code>.info.SpecialFlags specialFlags = 8;</code>
         *
         * @return Whether the specialFlags field is set.
         */
        @Override
        public boolean hasSpecialFlags() {
            // True when either a held message or a field builder exists, so calling
            // getSpecialFlagsBuilder alone is enough to make the field count as present.
            return specialFlagsBuilder_ != null || specialFlags_ != null;
        }

        /**
         * <code>.info.SpecialFlags specialFlags = 8;</code>
         *
         * @return The specialFlags.
         */
        @Override
        public com.taldevo.proto.rpc.services.info.SpecialFlags getSpecialFlags() {
            // With a field builder active, getMessage returns its current value, built from any
            // builder it has handed out.
            if (specialFlagsBuilder_ == null) {
                return specialFlags_ == null ? com.taldevo.proto.rpc.services.info.SpecialFlags.getDefaultInstance() : specialFlags_;
            } else {
                return specialFlagsBuilder_.getMessage();
            }
        }

        /**
         * <code>.info.SpecialFlags specialFlags = 8;</code>
         */
        public Builder setSpecialFlags(com.taldevo.proto.rpc.services.info.SpecialFlags value) {
            // With a field builder active, the value is handed to it, and it notifies this builder
            // through the parent link. Otherwise null is refused, and the value is stored and
            // onChanged called here.
            if (specialFlagsBuilder_ != null) {
                specialFlagsBuilder_.setMessage(value);
            } else {
                if (value == null) {
                    throw new NullPointerException();
                }
                specialFlags_ = value;
                onChanged();
            }

            return this;
        }

        /**
         * <code>.info.SpecialFlags specialFlags = 8;</code>
         */
        public Builder mergeSpecialFlags(com.taldevo.proto.rpc.services.info.SpecialFlags value) {
            // Without a field builder, an existing value is merged through a fresh SpecialFlags
            // builder and buildPartial, while an absent field simply takes the argument. Merging
            // into an absent field therefore behaves like setSpecialFlags.
            if (specialFlagsBuilder_ == null) {
                if (specialFlags_ != null) {
                    specialFlags_ =
                            SpecialFlags.newBuilder(specialFlags_).mergeFrom(value).buildPartial();
                } else {
                    specialFlags_ = value;
                }
                onChanged();
            } else {
                specialFlagsBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * <code>string manufacturer = 1;</code>
         * @param value
         *     The manufacturer to set.
         * @return This builder for chaining.
         */
        public Builder setManufacturer(
                String value) {
            // null is refused. The empty string is accepted, but it equals the default, so the
            // field is then left out of writeTo's output.
            if (value == null) {
                throw new NullPointerException();
            }

            manufacturer_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string manufacturer = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearManufacturer() {

            // Takes the default instance's value, the empty string, so the field drops out of
            // serialization.
            manufacturer_ = getDefaultInstance().getManufacturer();
            onChanged();
            return this;
        }

        /**
         * <code>string manufacturer = 1;</code>
         * @param value
         *     The bytes for manufacturer to set.
         * @return This builder for chaining.
         */
        public Builder setManufacturerBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected here, which keeps the field decodable by
            // getManufacturer.
            checkByteStringIsUtf8(value);

            manufacturer_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string model = 2;</code>
         * @param value
         *     The model to set.
         * @return This builder for chaining.
         */
        public Builder setModel(
                String value) {
            // Same rule as setManufacturer: null is refused and an empty string means the default.
            if (value == null) {
                throw new NullPointerException();
            }

            model_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string model = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearModel() {

            model_ = getDefaultInstance().getModel();
            onChanged();
            return this;
        }

        /**
         * <code>string model = 2;</code>
         * @param value
         *     The bytes for model to set.
         * @return This builder for chaining.
         */
        public Builder setModelBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as setManufacturerBytes, applied to model.
            checkByteStringIsUtf8(value);

            model_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string name = 3;</code>
         * @param value
         *     The name to set.
         * @return This builder for chaining.
         */
        public Builder setName(
                String value) {
            // Same rule as setManufacturer, applied to name.
            if (value == null) {
                throw new NullPointerException();
            }

            name_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string name = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearName() {

            name_ = getDefaultInstance().getName();
            onChanged();
            return this;
        }

        /**
         * <code>string name = 3;</code>
         * @param value
         *     The bytes for name to set.
         * @return This builder for chaining.
         */
        public Builder setNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check, applied to name.
            checkByteStringIsUtf8(value);

            name_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>.info.ThemeType theme = 4;</code>
         * @param value
         *     The enum numeric value on the wire for theme to set.
         * @return This builder for chaining.
         */
        public Builder setThemeValue(int value) {

            // There is no range check, so any int is stored. getTheme returns UNRECOGNIZED for a
            // number with no constant, while writeTo still sends the number.
            theme_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>.info.ThemeType theme = 4;</code>
         * @param value
         *     The theme to set.
         * @return This builder for chaining.
         */
        public Builder setTheme(
                com.taldevo.proto.rpc.services.info.ThemeType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the constant's wire number; the enum object itself is not kept.
            theme_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>.info.ThemeType theme = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearTheme() {

            // 0 matches the value the message's no-argument constructor stores.
            theme_ = 0;
            onChanged();
            return this;
        }

        /**
         * <code>string osVersion = 5;</code>
         * @param value
         *     The osVersion to set.
         * @return This builder for chaining.
         */
        public Builder setOsVersion(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Same rule as setManufacturer, applied to osVersion.
            osVersion_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string osVersion = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearOsVersion() {

            osVersion_ = getDefaultInstance().getOsVersion();
            onChanged();
            return this;
        }

        /**
         * <code>string osVersion = 5;</code>
         * @param value
         *     The bytes for osVersion to set.
         * @return This builder for chaining.
         */
        public Builder setOsVersionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check, applied to osVersion.
            checkByteStringIsUtf8(value);

            osVersion_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string appVersion = 6;</code>
         * @param value
         *     The appVersion to set.
         * @return This builder for chaining.
         */
        public Builder setAppVersion(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Same rule as setManufacturer, applied to appVersion.
            appVersion_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string appVersion = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearAppVersion() {

            appVersion_ = getDefaultInstance().getAppVersion();
            onChanged();
            return this;
        }

        /**
         * <code>string appVersion = 6;</code>
         * @param value
         *     The bytes for appVersion to set.
         * @return This builder for chaining.
         */
        public Builder setAppVersionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check, applied to appVersion.
            checkByteStringIsUtf8(value);

            appVersion_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>bool isGuestMode = 7;</code>
         * @param value
         *     The isGuestMode to set.
         * @return This builder for chaining.
         */
        public Builder setIsGuestMode(boolean value) {

            // Setting false stores the default, so the field is then left out of writeTo's output.
            isGuestMode_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>bool isGuestMode = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearIsGuestMode() {

            isGuestMode_ = false;
            onChanged();
            return this;
        }

        /**
         * <code>.info.SpecialFlags specialFlags = 8;</code>
         * @param builderForValue
         * @return This builder for chaining.
         */
        public Builder setSpecialFlags(
                SpecialFlags.Builder builderForValue) {
            if (specialFlagsBuilder_ == null) {
                // builderForValue is built right away, so later changes to that builder do not
                // reach this one.
                specialFlags_ = builderForValue.build();
                onChanged();
            } else {
                specialFlagsBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <code>.info.SpecialFlags specialFlags = 8;</code>
         */
        public Builder clearSpecialFlags() {
            // In either branch the field ends up absent: the held message is nulled, and when a
            // field builder exists it is dropped as well, so hasSpecialFlags becomes false.
            if (specialFlagsBuilder_ == null) {
                specialFlags_ = null;
                onChanged();
            } else {
                specialFlags_ = null;
                specialFlagsBuilder_ = null;
            }

            return this;
        }
    }
}
