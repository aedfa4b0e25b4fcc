/*
 * A message type with a single text field, number, stored as field 1, together with its mutable
 * Builder and a shared PARSER. Bytes are read by the private stream constructor, which the PARSER
 * calls and which every static parseFrom variant reaches. Messages are written by writeTo, whose
 * byte count getSerializedSize computes and caches. The field is held as either a String or a
 * UTF-8 ByteString, and each getter swaps in the form it was asked for. A Builder fills its own
 * copy of the field, buildPartial hands that value to a new message, and the mergeFrom methods
 * copy a non-empty number from another message plus its unknown fields.
 */
package com.taldevo.proto.rpc.services.test;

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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Instances are read-only to callers; the only state that changes after construction is the cached
 * form of number_ and the memoized size, hash and initialization flag.
 */
public final class OwnNumberResponse extends GeneratedMessageV3 implements OwnNumberResponseOrBuilder {
  private static final long serialVersionUID = 0L;
  public static final int NUMBER_FIELD_NUMBER = 1;
  /**
   * Holds a String or a ByteString carrying the same text; volatile so that a representation
   * swapped in by one getter is seen by other threads.
   */
  private volatile Object number_;
  /**
   * Memo for isInitialized: -1 means not yet computed and 1 means true.
   */
  private byte memoizedIsInitialized = -1;

  private OwnNumberResponse(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  /**
   * Starts with the empty string, the field's default; DEFAULT_INSTANCE, newInstance and the
   * parsing constructor (through this()) all begin from here.
   */
  private OwnNumberResponse() {
    number_ = "";
  }

  protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
    return new OwnNumberResponse();
  }

  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  /**
   * Tag 10 is field 1 with wire type 2, since (1 << 3) | 2 = 10, so it is read as a
   * length-delimited UTF-8 string. If field 1 appears twice, the later value replaces the earlier.
   * Any other tag goes to parseUnknownField; when that returns false the loop stops, as it does on
   * tag 0 at the end of input.
   */
  private OwnNumberResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // A null registry is rejected before any byte is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    } else {
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      boolean done = false;

      try {
        while(!done) {
          int tag = input.readTag();
          switch(tag) {
          case 0:
            done = true;
            break;
          case 10:
            String s = input.readStringRequireUtf8();
            this.number_ = s;
            break;
          default:
            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaching the partly filled message lets Builder.mergeFrom recover the fields read
        // before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        // Runs on both success and failure, so unknown fields collected up to that point are kept
        // on the message either way.
        this.unknownFields = unknownFields.build();
        this.makeExtensionsImmutable();
      }
    }
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return SampleTwoProtos.internal_static_sample_OwnNumberResponse_descriptor;
  }

  protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return SampleTwoProtos.internal_static_sample_OwnNumberResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(OwnNumberResponse.class, OwnNumberResponse.Builder.class);
  }

  /**
   * Decodes a ByteString once and caches the String, so later calls return it directly; equals and
   * hashCode compare through this getter.
   */
  public String getNumber() {
    Object ref = this.number_;
    if (ref instanceof String) {
      return (String)ref;
    } else {
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      this.number_ = s;
      return s;
    }
  }

  /**
   * The reverse conversion, cached the same way; writeTo and getSerializedSize call this, so after
   * serializing, number_ holds bytes.
   */
  public ByteString getNumberBytes() {
    Object ref = this.number_;
    if (ref instanceof String) {
      String s = (String)ref;
      ByteString b = ByteString.copyFromUtf8(s);
      this.number_ = b;
      return b;
    } else {
      return (ByteString)ref;
    }
  }

  /**
   * The message has no required fields, so the first call stores 1 and every call returns true.
   */
  public final boolean isInitialized() {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized == 1) {
      return true;
    } else if (isInitialized == 0) {
      return false;
    } else {
      this.memoizedIsInitialized = 1;
      return true;
    }
  }

  /**
   * An empty number equals the default and is left off the wire; unknown fields are written after
   * field 1. writeString accepts number_ in either form.
   */
  public void writeTo(CodedOutputStream output) throws IOException {
    if (!this.getNumberBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 1, this.number_);
    }

    this.unknownFields.writeTo(output);
  }

  /**
   * Example: number "12345" costs one tag byte, one length byte and five data bytes, so 7, plus
   * the unknown fields' size; the sum is cached in memoizedSize, where -1 means not yet computed.
   */
  public int getSerializedSize() {
    int size = this.memoizedSize;
    if (size != -1) {
      return size;
    } else {
      size = 0;
      if (!this.getNumberBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(1, this.number_);
      }

      size += this.unknownFields.getSerializedSize();
      this.memoizedSize = size;
      return size;
    }
  }

  /**
   * Messages of this type are equal when their decoded numbers and their unknown fields match; any
   * other object is left to the superclass comparison.
   */
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (!(obj instanceof OwnNumberResponse)) {
      return super.equals(obj);
    } else {
      OwnNumberResponse other = (OwnNumberResponse)obj;
      if (!this.getNumber().equals(other.getNumber())) {
        return false;
      } else {
        return this.unknownFields.equals(other.unknownFields);
      }
    }
  }

  /**
   * A memo of 0 counts as not computed, so a hash that happens to come out as 0 is recomputed on
   * each call. The descriptor, field number 1, the text and the unknown fields are mixed in with
   * fixed multipliers.
   */
  public int hashCode() {
    if (this.memoizedHashCode != 0) {
      return this.memoizedHashCode;
    } else {
      int hash = 779;
      hash = hash + getDescriptor().hashCode();
      hash = 37 * hash + 1;
      hash = 53 * hash + this.getNumber().hashCode();
      hash = 29 * hash + this.unknownFields.hashCode();
      return this.memoizedHashCode = hash;
    }
  }

  /**
   * Every parseFrom overload delegates to PARSER and differs only in the input form and whether an
   * extension registry is passed.
   */
  public static OwnNumberResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return (OwnNumberResponse)PARSER.parseFrom(data);
  }

  public static OwnNumberResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (OwnNumberResponse)PARSER.parseFrom(data, extensionRegistry);
  }

  public static OwnNumberResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return (OwnNumberResponse)PARSER.parseFrom(data);
  }

  public static OwnNumberResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (OwnNumberResponse)PARSER.parseFrom(data, extensionRegistry);
  }

  public static OwnNumberResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (OwnNumberResponse)PARSER.parseFrom(data);
  }

  public static OwnNumberResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (OwnNumberResponse)PARSER.parseFrom(data, extensionRegistry);
  }

  /**
   * Stream inputs go through parseWithIOException so that I/O errors reach the caller as
   * IOException.
   */
  public static OwnNumberResponse parseFrom(InputStream input) throws IOException {
    return (OwnNumberResponse)GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  public static OwnNumberResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (OwnNumberResponse)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a length prefix first, so several messages can be read one after another from the same
   * stream.
   */
  public static OwnNumberResponse parseDelimitedFrom(InputStream input) throws IOException {
    return (OwnNumberResponse)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }

  public static OwnNumberResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (OwnNumberResponse)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  public static OwnNumberResponse parseFrom(CodedInputStream input) throws IOException {
    return (OwnNumberResponse)GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  public static OwnNumberResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (OwnNumberResponse)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  public OwnNumberResponse.Builder newBuilderForType() {
    return newBuilder();
  }

  /**
   * Goes through toBuilder on DEFAULT_INSTANCE, which returns a fresh empty builder without a
   * merge.
   */
  public static OwnNumberResponse.Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static OwnNumberResponse.Builder newBuilder(OwnNumberResponse prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * The default instance needs no copying; any other instance is merged in, which skips an empty
   * number.
   */
  public OwnNumberResponse.Builder toBuilder() {
    return this == DEFAULT_INSTANCE ? new OwnNumberResponse.Builder() : (new OwnNumberResponse.Builder()).mergeFrom(this);
  }

  protected OwnNumberResponse.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
    OwnNumberResponse.Builder builder = new OwnNumberResponse.Builder(parent);
    return builder;
  }

  public static OwnNumberResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<OwnNumberResponse> parser() {
    return PARSER;
  }

  public Parser<OwnNumberResponse> getParserForType() {
    return PARSER;
  }

  public OwnNumberResponse getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Shared empty message; toBuilder and Builder.mergeFrom recognise it by identity.
   */
  private static final OwnNumberResponse DEFAULT_INSTANCE = new OwnNumberResponse();

  /**
   * Each parse builds a new message through the stream constructor; AbstractParser supplies the
   * byte array, ByteString and ByteBuffer entry points on top of parsePartialFrom.
   */
  private static final Parser<OwnNumberResponse> PARSER = new AbstractParser<OwnNumberResponse>() {
    public OwnNumberResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return new OwnNumberResponse(input, extensionRegistry);
    }
  };

  /**
   * Mutable counterpart of the message, using the same String-or-ByteString scheme for its
   * number_.
   */
  public static final class Builder extends GeneratedMessageV3.Builder<OwnNumberResponse.Builder> implements OwnNumberResponseOrBuilder {
    private Object number_ = "";

    public static final Descriptors.Descriptor getDescriptor() {
      return SampleTwoProtos.internal_static_sample_OwnNumberResponse_descriptor;
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return SampleTwoProtos.internal_static_sample_OwnNumberResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(OwnNumberResponse.class, OwnNumberResponse.Builder.class);
    }

    private Builder() {
      this.maybeForceBuilderInitialization();
    }

    private Builder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      this.maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
      }

    }

    /**
     * The superclass clears unknown fields; the number goes back to the empty default.
     */
    public OwnNumberResponse.Builder clear() {
      super.clear();
      this.number_ = "";
      return this;
    }

    public Descriptors.Descriptor getDescriptorForType() {
      return SampleTwoProtos.internal_static_sample_OwnNumberResponse_descriptor;
    }

    public OwnNumberResponse getDefaultInstanceForType() {
      return OwnNumberResponse.getDefaultInstance();
    }

    /**
     * Since OwnNumberResponse.isInitialized always returns true, this never throws for this type.
     */
    public OwnNumberResponse build() {
      OwnNumberResponse result = this.buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      } else {
        return result;
      }
    }

    /**
     * Hands the current number_ object to the new message as is; String and ByteString are both
     * immutable, so builder and message can share it.
     */
    public OwnNumberResponse buildPartial() {
      OwnNumberResponse result = new OwnNumberResponse(this);
      result.number_ = this.number_;
      this.onBuilt();
      return result;
    }

    public OwnNumberResponse.Builder clone() {
      return (OwnNumberResponse.Builder)super.clone();
    }

    public OwnNumberResponse.Builder setField(Descriptors.FieldDescriptor field, Object value) {
      return (OwnNumberResponse.Builder)super.setField(field, value);
    }

    public OwnNumberResponse.Builder clearField(Descriptors.FieldDescriptor field) {
      return (OwnNumberResponse.Builder)super.clearField(field);
    }

    public OwnNumberResponse.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
      return (OwnNumberResponse.Builder)super.clearOneof(oneof);
    }

    public final OwnNumberResponse.Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return (OwnNumberResponse.Builder)super.setUnknownFields(unknownFields);
    }

    public final OwnNumberResponse.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (OwnNumberResponse.Builder)super.mergeUnknownFields(unknownFields);
    }

    public OwnNumberResponse.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
      return (OwnNumberResponse.Builder)super.setRepeatedField(field, index, value);
    }

    public OwnNumberResponse.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
      return (OwnNumberResponse.Builder)super.addRepeatedField(field, value);
    }

    /**
     * Same-type messages take the typed merge below; others go through the superclass's
     * descriptor-based merge.
     */
    public OwnNumberResponse.Builder mergeFrom(Message other) {
      if (other instanceof OwnNumberResponse) {
        return this.mergeFrom((OwnNumberResponse)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Merging the default instance changes nothing. An empty number in other does not overwrite: a
     * builder holding "555" keeps it when merged with "", but becomes "777" when merged with
     * "777".
     */
    public OwnNumberResponse.Builder mergeFrom(OwnNumberResponse other) {
      if (other == OwnNumberResponse.getDefaultInstance()) {
        return this;
      } else {
        if (!other.getNumber().isEmpty()) {
          this.number_ = other.number_;
          this.onChanged();
        }

        this.mergeUnknownFields(other.unknownFields);
        this.onChanged();
        return this;
      }
    }

    public final boolean isInitialized() {
      return true;
    }

    /**
     * Parses a whole message, then merges it into this builder.
     */
    public OwnNumberResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      OwnNumberResponse parsedMessage = null;

      try {
        parsedMessage = (OwnNumberResponse)OwnNumberResponse.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // This is the partial message attached at setUnfinishedMessage in the stream constructor;
        // the error is rethrown as the underlying IOException when there is one.
        parsedMessage = (OwnNumberResponse)e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        // merge whatever was parsed, even when parsing failed part way
        if (parsedMessage != null) {
          this.mergeFrom(parsedMessage);
        }

      }

      return this;
    }

    /**
     * Same decode-and-cache step as the message's getter, applied to the builder's own field.
     */
    public String getNumber() {
      Object ref = this.number_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        this.number_ = s;
        return s;
      } else {
        return (String)ref;
      }
    }

    /**
     * Encodes the String to UTF-8 once and keeps the bytes for later calls.
     */
    public ByteString getNumberBytes() {
      Object ref = this.number_;
      if (ref instanceof String) {
        String s = (String)ref;
        ByteString b = ByteString.copyFromUtf8(s);
        this.number_ = b;
        return b;
      } else {
        return (ByteString)ref;
      }
    }

    /**
     * Null is refused; a String needs no UTF-8 check.
     */
    public OwnNumberResponse.Builder setNumber(String value) {
      if (value == null) {
        throw new NullPointerException();
      } else {
        this.number_ = value;
        this.onChanged();
        return this;
      }
    }

    /**
     * Resets to the default instance's value, the empty string.
     */
    public OwnNumberResponse.Builder clearNumber() {
      this.number_ = OwnNumberResponse.getDefaultInstance().getNumber();
      this.onChanged();
      return this;
    }

    /**
     * Bytes that are not valid UTF-8 are rejected before being stored, keeping getNumber's decode
     * meaningful.
     */
    public OwnNumberResponse.Builder setNumberBytes(ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      } else {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.number_ = value;
        this.onChanged();
        return this;
      }
    }
  }
}
