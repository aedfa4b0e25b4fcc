/*
 * Holds one optional nested ClipData message as field 1 and converts it to and from the protobuf
 * wire format. Reading goes through the private parsing constructor: it walks tags until end of
 * input, merges each field-1 occurrence into the current value, and keeps every other field as an
 * unknown field so it is written back out unchanged. The Builder keeps the field either as a plain
 * ClipData or, once a nested builder is requested, inside a SingleFieldBuilderV3. buildPartial
 * copies whichever one is active into a new immutable instance through setClipDataInternal.
 * Serialized size and hash code are computed on first use and then cached.
 */
package com.taldevo.proto.rpc.services.clipboard;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class GetClipboardResponse extends GeneratedMessageV3 implements GetClipboardResponseOrBuilder {
   /**
    * Field number 1 with the length-delimited wire type 2 gives the tag (1 << 3) | 2 = 10, which
    * is the value the parsing constructor matches.
    */
   public static final int CLIPDATA_FIELD_NUMBER = 1;
   /**
    * Shared empty instance: toBuilder skips merging when called on it, and Builder.mergeFrom
    * returns at once when given it.
    */
   private static final GetClipboardResponse DEFAULT_INSTANCE;
   private static final Parser<GetClipboardResponse> PARSER;
   private static final long serialVersionUID = 0L;
   /**
    * Null means the field is absent; the getters then return ClipData.getDefaultInstance() instead
    * of null, so presence must be checked with hasClipData.
    */
   private ClipData clipData_;
   /**
    * Cache for isInitialized: -1 means not yet computed, 1 means initialized, 0 means not
    * initialized.
    */
   private byte memoizedIsInitialized;

   static {
      DEFAULT_INSTANCE = new GetClipboardResponse();
      // parsePartialFrom hands all decoding to the parsing constructor and does not check
      // initialization; the static parseFrom helpers route through this parser.
      PARSER = new AbstractParser<GetClipboardResponse>() {
         public GetClipboardResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new GetClipboardResponse(input, extensionRegistry);
         }
      };
   }

   private GetClipboardResponse() {
      this.memoizedIsInitialized = -1;
   }

   private GetClipboardResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // Calling getClass() throws NullPointerException on a null registry, so a null argument
      // fails before any input is consumed.
      extensionRegistry.getClass();
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
      boolean done = false;

      try {
         while(!done) {
            // readTag returns 0 at end of input, which falls through to done = true.
            int tag = input.readTag();
            if (tag != 0) {
               if (tag == 10) {
                  ClipData.Builder subBuilder;
                  // A second occurrence of field 1 must be merged into the first, not replace it.
                  // The current value is turned into a builder before the new message overwrites
                  // clipData_, and the new message is then merged on top. Example: the first
                  // occurrence sets fields a and b, and the second sets only b; the result keeps a
                  // and takes b from the second.
                  ClipData current = this.clipData_;
                  if (current != null) {
                     subBuilder = current.toBuilder();
                  } else {
                     subBuilder = null;
                  }

                  this.clipData_ = (ClipData)input.readMessage(ClipData.parser(), extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.clipData_);
                     this.clipData_ = subBuilder.buildPartial();
                  }
                  continue;
               }

               // Any tag other than 10 is stored in unknownFieldsBuilder. When parseUnknownField
               // returns false, the loop ends as it does at end of input.
               if (this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                  continue;
               }
            }

            done = true;
         }
      } catch (InvalidProtocolBufferException e) {
         // Attaching this partly filled message lets callers such as Builder.mergeFrom recover
         // whatever fields were read before the error.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Plain I/O failures are wrapped so that every failure leaves this constructor as
         // InvalidProtocolBufferException carrying the unfinished message.
         throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
      } finally {
         // Done in finally so the unfinished message handed out on failure still carries the
         // unknown fields read so far.
         this.unknownFields = unknownFieldsBuilder.build();
         this.makeExtensionsImmutable();
      }

   }

   /**
    * Used only by buildPartial. The superclass constructor takes the builder's unknown fields, and
    * the field value is set afterwards through setClipDataInternal.
    */
   private GetClipboardResponse(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
   }

   /**
    * Package-level hook that lets the Builder set the field on a freshly built message, which
    * otherwise exposes no setter.
    */
   static void setClipDataInternal(GetClipboardResponse response, ClipData clipData) {
      response.clipData_ = clipData;
   }

   public static GetClipboardResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return ClipboardProtos.internal_static_clipboard_GetClipboardResponse_descriptor;
   }

   public static Builder newBuilder() {
      // toBuilder on the default instance returns an empty Builder without merging anything.
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static Builder newBuilder(GetClipboardResponse prototype) {
      // Starts from an empty Builder and merges the prototype's clip data and unknown fields into
      // it.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   public static GetClipboardResponse parseDelimitedFrom(InputStream input) throws IOException {
      return (GetClipboardResponse)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static GetClipboardResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (GetClipboardResponse)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static GetClipboardResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (GetClipboardResponse)PARSER.parseFrom(data);
   }

   public static GetClipboardResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (GetClipboardResponse)PARSER.parseFrom(data, extensionRegistry);
   }

   public static GetClipboardResponse parseFrom(CodedInputStream input) throws IOException {
      return (GetClipboardResponse)GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static GetClipboardResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (GetClipboardResponse)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public static GetClipboardResponse parseFrom(InputStream input) throws IOException {
      return (GetClipboardResponse)GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static GetClipboardResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (GetClipboardResponse)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public static GetClipboardResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (GetClipboardResponse)PARSER.parseFrom(data);
   }

   public static GetClipboardResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (GetClipboardResponse)PARSER.parseFrom(data, extensionRegistry);
   }

   public static GetClipboardResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (GetClipboardResponse)PARSER.parseFrom(data);
   }

   public static GetClipboardResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (GetClipboardResponse)PARSER.parseFrom(data, extensionRegistry);
   }

   public static Parser<GetClipboardResponse> parser() {
      return PARSER;
   }

   /**
    * Objects of other types go to the superclass comparison. Presence is compared before values,
    * so an unset field and a field explicitly set to an empty ClipData are not equal. Unknown
    * fields must also match.
    */
   public boolean equals(final Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof GetClipboardResponse)) {
         return super.equals(obj);
      } else {
         GetClipboardResponse other = (GetClipboardResponse)obj;
         if (this.hasClipData() != other.hasClipData()) {
            return false;
         } else {
            // Returns false when both have clip data and the values differ; otherwise the result
            // depends only on the unknown fields.
            return this.hasClipData() && !this.getClipData().equals(other.getClipData()) ? false : this.unknownFields.equals(other.unknownFields);
         }
      }
   }

   public GetClipboardResponse getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Never returns null: an unset field yields the ClipData default instance.
    */
   public ClipData getClipData() {
      ClipData clipData = this.clipData_;
      if (clipData == null) {
         clipData = ClipData.getDefaultInstance();
      }

      return clipData;
   }

   public ClipDataOrBuilder getClipDataOrBuilder() {
      return this.getClipData();
   }

   public Parser<GetClipboardResponse> getParserForType() {
      return PARSER;
   }

   /**
    * Computes and caches the encoded length, using -1 as the "not yet computed" marker. The
    * message is immutable, so the cached value stays valid. Example: a ClipData that encodes to 5
    * bytes adds 1 tag byte + 1 length byte + 5 = 7, plus the size of the unknown fields.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         int result;
         if (this.clipData_ != null) {
            // The result must match exactly what writeTo emits, because callers use it to size
            // buffers and length prefixes.
            result = CodedOutputStream.computeMessageSize(1, this.getClipData()) + 0;
         } else {
            result = 0;
         }

         result += this.unknownFields.getSerializedSize();
         this.memoizedSize = result;
         return result;
      }
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   public boolean hasClipData() {
      boolean present;
      if (this.clipData_ != null) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   /**
    * Cached in memoizedHashCode, with 0 meaning not yet computed; a hash that truly comes out as 0
    * is recomputed on every call. The field number and value are mixed in only when present, which
    * keeps it consistent with equals.
    */
   public int hashCode() {
      int hash = this.memoizedHashCode;
      if (hash != 0) {
         return hash;
      } else {
         hash = 779 + getDescriptor().hashCode();
         if (this.hasClipData()) {
            hash = hash * 37 + 1;
            hash = hash * 53 + this.getClipData().hashCode();
         }

         hash = hash * 29 + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return ClipboardProtos.internal_static_clipboard_GetClipboardResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(GetClipboardResponse.class, Builder.class);
   }

   /**
    * No check here can set the cache to 0, so the first call stores 1 and every call returns true.
    */
   public final boolean isInitialized() {
      byte initialized = this.memoizedIsInitialized;
      if (initialized == 1) {
         return true;
      } else if (initialized == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new GetClipboardResponse();
   }

   public Builder newBuilderForType() {
      return newBuilder();
   }

   protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new Builder(parent);
   }

   /**
    * The default instance gets a fresh Builder; any other instance is copied into one through
    * mergeFrom.
    */
   public Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
   }

   /**
    * Emits field 1 only when set, then the unknown fields, in the same order that
    * getSerializedSize counts them.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if (this.clipData_ != null) {
         output.writeMessage(1, this.getClipData());
      }

      this.unknownFields.writeTo(output);
   }

   /**
    * Mutable counterpart of the message. The field lives in clipData_ until
    * getClipDataFieldBuilder creates clipDataBuilder_, which then owns the value while clipData_
    * is null. Each accessor first checks which of the two is active.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<GetClipboardResponse.Builder> implements GetClipboardResponseOrBuilder {
      private SingleFieldBuilderV3<ClipData, ClipData.Builder, ClipDataOrBuilder> clipDataBuilder_;
      private ClipData clipData_;

      private Builder() {
         this.maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.maybeForceBuilderInitialization();
      }

      /**
       * Switches storage to the nested field builder. It is seeded with the current value (the
       * default instance if unset), and clipData_ is cleared so only one holder keeps the value.
       */
      private SingleFieldBuilderV3<ClipData, ClipData.Builder, ClipDataOrBuilder> getClipDataFieldBuilder() {
         if (this.clipDataBuilder_ == null) {
            this.clipDataBuilder_ = new SingleFieldBuilderV3<>(this.getClipData(), this.getParentForChildren(), this.isClean());
            this.clipData_ = null;
         }

         return this.clipDataBuilder_;
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return ClipboardProtos.internal_static_clipboard_GetClipboardResponse_descriptor;
      }

      private void maybeForceBuilderInitialization() {
         // The field builder is created lazily on first use.
      }

      public GetClipboardResponse.Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
         return (GetClipboardResponse.Builder)super.addRepeatedField(field, value);
      }

      public GetClipboardResponse build() {
         // buildPartial creates the message; build adds the initialization check and throws for an
         // uninitialized result.
         GetClipboardResponse result = this.buildPartial();
         if (result.isInitialized()) {
            return result;
         } else {
            throw newUninitializedMessageException(result);
         }
      }

      public GetClipboardResponse buildPartial() {
         GetClipboardResponse result = new GetClipboardResponse(this);
         SingleFieldBuilderV3<ClipData, ClipData.Builder, ClipDataOrBuilder> fieldBuilder = this.clipDataBuilder_;
         // Takes the value from whichever storage is active. In field-builder mode, build() turns
         // the nested builder into an immutable ClipData.
         if (fieldBuilder == null) {
            GetClipboardResponse.setClipDataInternal(result, this.clipData_);
         } else {
            GetClipboardResponse.setClipDataInternal(result, (ClipData)fieldBuilder.build());
         }

         // Marks the builder clean in the base class so later edits notify any parent builder
         // again.
         this.onBuilt();
         return result;
      }

      public GetClipboardResponse.Builder clear() {
         super.clear();
         // Both branches null clipData_; dropping clipDataBuilder_ as well returns the builder to
         // plain storage for the next use.
         if (this.clipDataBuilder_ == null) {
            this.clipData_ = null;
         } else {
            this.clipData_ = null;
            this.clipDataBuilder_ = null;
         }

         return this;
      }

      public GetClipboardResponse.Builder clearClipData() {
         // Drops the field builder too, so a ClipData.Builder handed out earlier no longer affects
         // this builder.
         if (this.clipDataBuilder_ == null) {
            this.clipData_ = null;
            this.onChanged();
         } else {
            this.clipData_ = null;
            this.clipDataBuilder_ = null;
         }

         return this;
      }

      public GetClipboardResponse.Builder clearField(final Descriptors.FieldDescriptor field) {
         return (GetClipboardResponse.Builder)super.clearField(field);
      }

      public GetClipboardResponse.Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
         return (GetClipboardResponse.Builder)super.clearOneof(oneof);
      }

      public Builder clone() {
         return (Builder)super.clone();
      }

      /**
       * Reads from the active storage and returns the default instance when the field is unset,
       * never null.
       */
      public ClipData getClipData() {
         SingleFieldBuilderV3<ClipData, ClipData.Builder, ClipDataOrBuilder> fieldBuilder = this.clipDataBuilder_;
         if (fieldBuilder == null) {
            ClipData clipData = this.clipData_;
            if (clipData == null) {
               clipData = ClipData.getDefaultInstance();
            }

            return clipData;
         } else {
            return (ClipData)fieldBuilder.getMessage();
         }
      }

      /**
       * Moves the builder into field-builder mode. Edits to the returned ClipData.Builder change
       * this builder's value until clearClipData or clear is called.
       */
      public ClipData.Builder getClipDataBuilder() {
         this.onChanged();
         return (ClipData.Builder)this.getClipDataFieldBuilder().getBuilder();
      }

      public ClipDataOrBuilder getClipDataOrBuilder() {
         SingleFieldBuilderV3<ClipData, ClipData.Builder, ClipDataOrBuilder> fieldBuilder = this.clipDataBuilder_;
         if (fieldBuilder != null) {
            return (ClipDataOrBuilder)fieldBuilder.getMessageOrBuilder();
         } else {
            ClipData clipData = this.clipData_;
            if (clipData == null) {
               clipData = ClipData.getDefaultInstance();
            }

            return clipData;
         }
      }

      public GetClipboardResponse getDefaultInstanceForType() {
         return GetClipboardResponse.getDefaultInstance();
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return ClipboardProtos.internal_static_clipboard_GetClipboardResponse_descriptor;
      }

      /**
       * The field counts as present whenever a field builder exists. Example: calling
       * getClipDataBuilder on an unset field makes this return true even with no edits.
       */
      public boolean hasClipData() {
         boolean present;
         if (this.clipDataBuilder_ == null && this.clipData_ == null) {
            present = false;
         } else {
            present = true;
         }

         return present;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return ClipboardProtos.internal_static_clipboard_GetClipboardResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(GetClipboardResponse.class, Builder.class);
      }

      public final boolean isInitialized() {
         return true;
      }

      /**
       * If a value is already held, value's set fields are merged over it; otherwise value is
       * taken as is. Example: current sets x and value sets y, so the result has both; if both set
       * x, value's x wins.
       */
      public GetClipboardResponse.Builder mergeClipData(ClipData value) {
         SingleFieldBuilderV3<ClipData, ClipData.Builder, ClipDataOrBuilder> fieldBuilder = this.clipDataBuilder_;
         if (fieldBuilder == null) {
            ClipData current = this.clipData_;
            if (current != null) {
               current = ClipData.newBuilder(current).mergeFrom(value).buildPartial();
               this.clipData_ = current;
            } else {
               this.clipData_ = value;
            }

            this.onChanged();
         } else {
            fieldBuilder.mergeFrom(value);
         }

         return this;
      }

      /**
       * Generic messages of another type go to the superclass's merge.
       */
      public GetClipboardResponse.Builder mergeFrom(final Message other) {
         if (other instanceof GetClipboardResponse) {
            return this.mergeFrom((GetClipboardResponse)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      public GetClipboardResponse.Builder mergeFrom(GetClipboardResponse other) {
         // Merging the empty default instance changes nothing, so the builder is left untouched
         // and onChanged is not fired.
         if (other == GetClipboardResponse.getDefaultInstance()) {
            return this;
         } else {
            // An absent field in other leaves this builder's value alone rather than clearing it.
            if (other.hasClipData()) {
               this.mergeClipData(other.getClipData());
            }

            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      /**
       * Parses from the stream and merges the result. On failure, the partial message attached by
       * the parsing constructor is still merged in finally before the exception propagates, so
       * fields read before the error stay in the builder.
       */
      public GetClipboardResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         GetClipboardResponse parsedMessage = null;

         try {
            parsedMessage = (GetClipboardResponse)GetClipboardResponse.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (GetClipboardResponse)e.getUnfinishedMessage();
            // unwrapIOException rethrows the underlying IOException when the failure came from
            // I/O; otherwise it rethrows the protobuf exception itself.
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      public final GetClipboardResponse.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
         return (GetClipboardResponse.Builder)super.mergeUnknownFields(unknownFields);
      }

      /**
       * The given builder is built once, so later edits to builderForValue do not reach this
       * builder.
       */
      public GetClipboardResponse.Builder setClipData(ClipData.Builder builderForValue) {
         SingleFieldBuilderV3<ClipData, ClipData.Builder, ClipDataOrBuilder> fieldBuilder = this.clipDataBuilder_;
         if (fieldBuilder == null) {
            this.clipData_ = builderForValue.build();
            this.onChanged();
         } else {
            fieldBuilder.setMessage(builderForValue.build());
         }

         return this;
      }

      /**
       * In plain mode a null value is rejected with NullPointerException; in field-builder mode
       * the value goes straight to the nested builder.
       */
      public Builder setClipData(ClipData value) {
         SingleFieldBuilderV3<ClipData, ClipData.Builder, ClipDataOrBuilder> fieldBuilder = this.clipDataBuilder_;
         if (fieldBuilder != null) {
            fieldBuilder.setMessage(value);
         } else {
            if (value == null) {
               throw new NullPointerException();
            }

            this.clipData_ = value;
            this.onChanged();
         }

         return this;
      }

      public GetClipboardResponse.Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
         return (GetClipboardResponse.Builder)super.setField(field, value);
      }

      public GetClipboardResponse.Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
         return (GetClipboardResponse.Builder)super.setRepeatedField(field, index, value);
      }

      public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
         return (Builder)super.setUnknownFields(unknownFields);
      }
   }
}
