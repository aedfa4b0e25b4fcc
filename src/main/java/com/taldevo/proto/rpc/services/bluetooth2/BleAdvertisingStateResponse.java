/*
 * Holds one enum field, the BLE advertising state, as an immutable protobuf message with a mutable
 * Builder. Every static parseFrom funnels into PARSER, whose parsePartialFrom runs the private
 * stream constructor; that constructor reads field 1 and keeps the other fields it meets as
 * unknown fields, which writeTo emits again. The state is stored as a raw int, so a number the
 * enum lacks survives a parse and serialize round trip while getState reports UNRECOGNIZED.
 * Builders start from DEFAULT_INSTANCE via toBuilder, change through setters or mergeFrom, and
 * become messages again through buildPartial, which copies state_ across.
 */
package com.taldevo.proto.rpc.services.bluetooth2;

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

public final class BleAdvertisingStateResponse extends GeneratedMessageV3 implements BleAdvertisingStateResponseOrBuilder {
   private static final long serialVersionUID = 0L;
   /**
    * Field 1 on the wire; combined with the varint wire type 0 it gives the tag 8 that the parsing
    * constructor matches.
    */
   public static final int STATE_FIELD_NUMBER = 1;
   /**
    * Raw enum number rather than the constant, so unknown numbers from the wire are kept as they
    * are; 0 when unset.
    */
   private int state_;
   /**
    * Cache for isInitialized: -1 means not yet computed, 1 means computed as true.
    */
   private byte memoizedIsInitialized;
   /**
    * Shared empty message with state_ 0; newBuilder and toBuilder start from it, and
    * Builder.mergeFrom compares against it by identity to skip work.
    */
   private static final BleAdvertisingStateResponse DEFAULT_INSTANCE = new BleAdvertisingStateResponse();
   /**
    * Every parseFrom overload ends here; parsePartialFrom only runs the stream constructor, so a
    * parse error carries the partly filled message.
    */
   private static final Parser<BleAdvertisingStateResponse> PARSER = new AbstractParser<BleAdvertisingStateResponse>() {
      public BleAdvertisingStateResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new BleAdvertisingStateResponse(input, extensionRegistry);
      }
   };

   /**
    * Used by Builder.buildPartial; state_ keeps its default 0 here, so buildPartial must copy the
    * builder's value in afterwards.
    */
   private BleAdvertisingStateResponse(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
   }

   private BleAdvertisingStateResponse() {
      this.memoizedIsInitialized = -1;
      this.state_ = 0;
   }

   protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new BleAdvertisingStateResponse();
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads tags until readTag returns 0 at the end of input, or until parseUnknownField returns
    * false; this() sets the defaults first, so an absent field reads as 0.
    */
   private BleAdvertisingStateResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         com.google.protobuf.UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

         try {
            boolean done = false;

            while(!done) {
               // A tag is the field number shifted left by 3, OR'd with the wire type, so field 1
               // as a varint is 1 << 3 | 0 = 8; any other tag, including field 1 in another wire
               // type, goes to the default branch.
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 8:
                  // readEnum returns the raw int without checking it against BleAdvertisingState,
                  // and a later field-1 occurrence overwrites an earlier one.
                  this.state_ = input.readEnum();
                  break;
               default:
                  // Stores the field in unknownFields; a false return ends the loop.
                  if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Attaches this partly read message so a caller such as Builder.mergeFrom can still
            // merge what was parsed before the failure.
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            // Plain I/O errors are wrapped so that only InvalidProtocolBufferException leaves this
            // constructor.
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            // Runs on success and on failure alike, so the unfinished message attached to the
            // exceptions also holds the unknown fields read so far.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }

      }
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return BluetoothProtos.internal_static_bluetooth2_BleAdvertisingStateResponse_descriptor;
   }

   protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return BluetoothProtos.internal_static_bluetooth2_BleAdvertisingStateResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(BleAdvertisingStateResponse.class, BleAdvertisingStateResponse.Builder.class);
   }

   public int getStateValue() {
      return this.state_;
   }

   public BleAdvertisingState getState() {
      // valueOf returns null for a number the enum lacks; that case maps to UNRECOGNIZED, while
      // getStateValue still exposes the raw number.
      BleAdvertisingState result = BleAdvertisingState.valueOf(this.state_);
      return result == null ? BleAdvertisingState.UNRECOGNIZED : result;
   }

   /**
    * The constructors set the cache to -1, and the first call turns it to 1, so the call returns
    * true.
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

   public void writeTo(CodedOutputStream output) throws IOException {
      // Field 1 is written only when state_ differs from STARTED's number; getSerializedSize
      // applies the same test, so its count matches these bytes.
      if (this.state_ != BleAdvertisingState.STARTED.getNumber()) {
         output.writeEnum(1, this.state_);
      }

      this.unknownFields.writeTo(output);
   }

   public int getSerializedSize() {
      // memoizedSize is -1 until first computed; the message never changes, so the cached size
      // stays valid.
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (this.state_ != BleAdvertisingState.STARTED.getNumber()) {
            // computeEnumSize counts one tag byte plus the varint of the value: state_ 2 gives 1 +
            // 1 = 2 bytes, while a negative number takes a 10-byte varint, 11 bytes in all.
            size += CodedOutputStream.computeEnumSize(1, this.state_);
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Compares the raw state_ ints, so two messages with different unrecognized numbers are unequal
    * even though both report UNRECOGNIZED; objects of other types fall back to the superclass
    * comparison.
    */
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof BleAdvertisingStateResponse)) {
         return super.equals(obj);
      } else {
         BleAdvertisingStateResponse other = (BleAdvertisingStateResponse)obj;
         boolean result = true;
         result = result && this.state_ == other.state_;
         result = result && this.unknownFields.equals(other.unknownFields);
         return result;
      }
   }

   public int hashCode() {
      // 0 marks a hash not yet computed; a hash that works out to 0 is simply recomputed on each
      // call and gives the same result.
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         // Mixes the descriptor, field number 1, the raw state_ and the unknown fields, the same
         // values equals compares, so equal messages hash alike.
         int hash = 41;
         hash = 19 * hash + getDescriptor().hashCode();
         hash = 37 * hash + 1;
         hash = 53 * hash + this.state_;
         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   public static BleAdvertisingStateResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static BleAdvertisingStateResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static BleAdvertisingStateResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static BleAdvertisingStateResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static BleAdvertisingStateResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static BleAdvertisingStateResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * The InputStream and CodedInputStream overloads let the stream's own IOException propagate
    * rather than reporting only InvalidProtocolBufferException like the buffer and array
    * overloads.
    */
   public static BleAdvertisingStateResponse parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static BleAdvertisingStateResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix and then that many bytes, so several messages can follow each
    * other in one stream.
    */
   public static BleAdvertisingStateResponse parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static BleAdvertisingStateResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static BleAdvertisingStateResponse parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static BleAdvertisingStateResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingStateResponse.Builder newBuilderForType() {
      return newBuilder();
   }

   public static com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingStateResponse.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * Copies the prototype into a fresh builder through Builder.mergeFrom, which copies its state
    * only when that state is non-zero.
    */
   public static com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingStateResponse.Builder newBuilder(BleAdvertisingStateResponse prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   public com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingStateResponse.Builder toBuilder() {
      // The default instance has nothing to copy, so it gets a bare builder; any other message is
      // merged into a new one.
      return this == DEFAULT_INSTANCE ? new com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingStateResponse.Builder() : (new com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingStateResponse.Builder()).mergeFrom(this);
   }

   /**
    * The builder is tied to a parent builder, so its onChanged calls report edits upward.
    */
   protected com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingStateResponse.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
   }

   public static BleAdvertisingStateResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<BleAdvertisingStateResponse> parser() {
      return PARSER;
   }

   public Parser<BleAdvertisingStateResponse> getParserForType() {
      return PARSER;
   }

   public BleAdvertisingStateResponse getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Mutable counterpart of the message with its own state_; each setter calls onChanged, and
    * buildPartial produces the message.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingStateResponse.Builder> implements BleAdvertisingStateResponseOrBuilder {
      private int state_;

      public static final Descriptors.Descriptor getDescriptor() {
         return BluetoothProtos.internal_static_bluetooth2_BleAdvertisingStateResponse_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return BluetoothProtos.internal_static_bluetooth2_BleAdvertisingStateResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(BleAdvertisingStateResponse.class, com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingStateResponse.Builder.class);
      }

      private Builder() {
         this.state_ = 0;
         this.maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.state_ = 0;
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         if (GeneratedMessageV3.alwaysUseFieldBuilders) {
         }

      }

      public com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingStateResponse.Builder clear() {
         super.clear();
         // super.clear drops the unknown fields; state_ then returns to 0, the same value a new
         // builder starts with.
         this.state_ = 0;
         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return BluetoothProtos.internal_static_bluetooth2_BleAdvertisingStateResponse_descriptor;
      }

      public BleAdvertisingStateResponse getDefaultInstanceForType() {
         return BleAdvertisingStateResponse.getDefaultInstance();
      }

      public BleAdvertisingStateResponse build() {
         BleAdvertisingStateResponse result = this.buildPartial();
         // isInitialized on this message returns true, so build yields the same result as
         // buildPartial.
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      public BleAdvertisingStateResponse buildPartial() {
         // The builder-based constructor leaves state_ at 0, so the value is copied in explicitly.
         BleAdvertisingStateResponse result = new BleAdvertisingStateResponse(this);
         result.state_ = this.state_;
         this.onBuilt();
         return result;
      }

      public com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingStateResponse.Builder clone() {
         return super.clone();
      }

      public com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingStateResponse.Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return super.setField(field, value);
      }

      public com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingStateResponse.Builder clearField(Descriptors.FieldDescriptor field) {
         return super.clearField(field);
      }

      public com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingStateResponse.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return super.clearOneof(oneof);
      }

      public com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingStateResponse.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return super.setRepeatedField(field, index, value);
      }

      public com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingStateResponse.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return super.addRepeatedField(field, value);
      }

      public com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingStateResponse.Builder mergeFrom(Message other) {
         // Messages of this exact type take the typed path; others go through the superclass's
         // descriptor-based merge.
         if (other instanceof BleAdvertisingStateResponse) {
            return this.mergeFrom((BleAdvertisingStateResponse)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      public com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingStateResponse.Builder mergeFrom(BleAdvertisingStateResponse other) {
         // Identity check against the default instance skips a merge that would change nothing.
         if (other == BleAdvertisingStateResponse.getDefaultInstance()) {
            return this;
         } else {
            // Only a non-zero state is copied, so merging a message whose state is 0 keeps the
            // builder's own state; for example, a builder holding 3 still holds 3 afterwards.
            if (other.state_ != 0) {
               this.setStateValue(other.getStateValue());
            }

            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      public final boolean isInitialized() {
         return true;
      }

      public com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingStateResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         BleAdvertisingStateResponse parsedMessage = null;

         try {
            // parsePartialFrom runs the stream constructor, which throws with the partly read
            // message attached when the input is bad.
            parsedMessage = BleAdvertisingStateResponse.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (BleAdvertisingStateResponse)e.getUnfinishedMessage();
            // unwrapIOException rethrows the underlying IOException if one was wrapped; before it
            // propagates, the finally block merges the partial message into this builder.
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      public int getStateValue() {
         return this.state_;
      }

      public com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingStateResponse.Builder setStateValue(int value) {
         // Accepts any int, including numbers BleAdvertisingState does not define; getState then
         // reports UNRECOGNIZED for them.
         this.state_ = value;
         this.onChanged();
         return this;
      }

      public BleAdvertisingState getState() {
         BleAdvertisingState result = BleAdvertisingState.valueOf(this.state_);
         return result == null ? BleAdvertisingState.UNRECOGNIZED : result;
      }

      public com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingStateResponse.Builder setState(BleAdvertisingState value) {
         // Null is rejected up front; a constant is stored by its wire number.
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.state_ = value.getNumber();
            this.onChanged();
            return this;
         }
      }

      public com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingStateResponse.Builder clearState() {
         this.state_ = 0;
         this.onChanged();
         return this;
      }

      public final com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingStateResponse.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return super.setUnknownFields(unknownFields);
      }

      public final com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingStateResponse.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }
   }
}
