/*
 * Defines an immutable protobuf message that holds a nested FileInfo message, an int32 durationMs,
 * three UTF-8 strings (artist, album, title), and int32 track and year. It comes with a mutable
 * Builder that produces it. Messages are made in one of two ways: Builder setters followed by
 * buildPartial, or PARSER, which runs the private stream constructor that reads tag by tag.
 * writeTo and getSerializedSize skip fields that hold their default (0, an empty string or an
 * absent FileInfo), so defaults take no bytes on the wire. Each string field is stored as either a
 * String or a ByteString and converted lazily on first access, with the converted form cached back
 * into the field.
 */
package com.taldevo.proto.rpc.services.storage;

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

/**
 * Instances are never changed after construction, so the memoized size, hash code and
 * initialization flag below stay valid once computed; every value comes from either
 * Builder.buildPartial or the parsing constructor.
 */
public final class AudioFileInfo extends GeneratedMessageV3 implements AudioFileInfoOrBuilder {
  /**
   * Protobuf type {@code com.taldevo.proto.rpc.services.storage.AudioFileInfo}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements AudioFileInfoOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      // The descriptor held by StorageProtos backs reflective access; getDescriptorForType returns
      // the same object.
      return com.taldevo.proto.rpc.services.storage.StorageProtos.internal_static_media_AudioFileInfo_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the reflective accessors lazily to both the message and Builder classes; setField,
      // clearField and the other descriptor-based overrides below depend on this table.
      return com.taldevo.proto.rpc.services.storage.StorageProtos.internal_static_media_AudioFileInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(
              AudioFileInfo.class, AudioFileInfo.Builder.class);
    }

    // Construct using com.taldevo.proto.rpc.services.storage.AudioFileInfo.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      // The parent is the enclosing builder when this Builder is nested in another message's
      // builder; onChanged calls then propagate upward so the parent knows its cached state is
      // stale.
      super(parent);
      maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }

    @Override
    public Builder clear() {
      // super.clear resets the unknown fields; each field below is then set back to the same value
      // the no-argument message constructor gives it.
      super.clear();
      // Both branches drop the FileInfo value, and the else branch also discards the nested field
      // builder; a FileInfo.Builder handed out earlier by getFileInfoBuilder is then detached, and
      // edits to it no longer reach this builder.
      if (fileInfoBuilder_ == null) {
        fileInfo_ = null;
      } else {
        fileInfo_ = null;
        fileInfoBuilder_ = null;
      }
      durationMs_ = 0;

      artist_ = "";

      album_ = "";

      title_ = "";

      track_ = 0;

      year_ = 0;

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return com.taldevo.proto.rpc.services.storage.StorageProtos.internal_static_media_AudioFileInfo_descriptor;
    }

    @Override
    public AudioFileInfo getDefaultInstanceForType() {
      return AudioFileInfo.getDefaultInstance();
    }

    @Override
    public AudioFileInfo build() {
      // No field is required, so the message's isInitialized check passes; build and buildPartial
      // give the same result for this type.
      AudioFileInfo result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public AudioFileInfo buildPartial() {
      // The message constructor takes the unknown fields from this builder; the loop-free copies
      // that follow move each field over. String fields are copied as raw Object references, so
      // whichever String or ByteString form is held carries over without conversion.
      AudioFileInfo result = new AudioFileInfo(this);
      if (fileInfoBuilder_ == null) {
        result.fileInfo_ = fileInfo_;
      } else {
        // In field-builder mode the nested builder is built into an immutable snapshot, so later
        // edits through getFileInfoBuilder do not alter the returned message.
        result.fileInfo_ = fileInfoBuilder_.build();
      }
      result.durationMs_ = durationMs_;
      result.artist_ = artist_;
      result.album_ = album_;
      result.title_ = title_;
      result.track_ = track_;
      result.year_ = year_;
      onBuilt();
      return result;
    }

    @Override
    public AudioFileInfo.Builder clone() {
      return (AudioFileInfo.Builder) super.clone();
    }
    @Override
    public AudioFileInfo.Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return (AudioFileInfo.Builder) super.setField(field, value);
    }
    @Override
    public AudioFileInfo.Builder clearField(
        Descriptors.FieldDescriptor field) {
      return (AudioFileInfo.Builder) super.clearField(field);
    }
    @Override
    public AudioFileInfo.Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return (AudioFileInfo.Builder) super.clearOneof(oneof);
    }
    @Override
    public AudioFileInfo.Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return (AudioFileInfo.Builder) super.setRepeatedField(field, index, value);
    }
    @Override
    public AudioFileInfo.Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return (AudioFileInfo.Builder) super.addRepeatedField(field, value);
    }
    @Override
    public AudioFileInfo.Builder mergeFrom(Message other) {
      // A typed AudioFileInfo takes the direct field-by-field merge; any other Message goes
      // through the reflective descriptor-based merge in the superclass.
      if (other instanceof AudioFileInfo) {
        return mergeFrom((AudioFileInfo)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public AudioFileInfo.Builder mergeFrom(AudioFileInfo other) {
      // Merging the shared default instance changes nothing, so it returns early and skips
      // onChanged.
      if (other == AudioFileInfo.getDefaultInstance()) return this;
      if (other.hasFileInfo()) {
        mergeFileInfo(other.getFileInfo());
      }
      // Scalars merge only when the source is non-default, so a 0 in other cannot clear a value.
      // For example, with durationMs 5000 here, merging 0 keeps 5000, while merging 3000 gives
      // 3000.
      if (other.getDurationMs() != 0) {
        setDurationMs(other.getDurationMs());
      }
      // other.getArtist() has just decoded and cached a String in other.artist_, so the String
      // form is what gets shared here; no copy is needed because Strings are immutable.
      if (!other.getArtist().isEmpty()) {
        artist_ = other.artist_;
        onChanged();
      }
      if (!other.getAlbum().isEmpty()) {
        album_ = other.album_;
        onChanged();
      }
      if (!other.getTitle().isEmpty()) {
        title_ = other.title_;
        onChanged();
      }
      if (other.getTrack() != 0) {
        setTrack(other.getTrack());
      }
      if (other.getYear() != 0) {
        setYear(other.getYear());
      }
      // Unknown fields from other are added to this builder's own unknown fields; onChanged then
      // notifies any parent once for the whole merge.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // The builder has no required fields, so it is initialized in every state.
      return true;
    }

    @Override
    public AudioFileInfo.Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      AudioFileInfo parsedMessage = null;
      try {
        // Parses into a separate message through the stream constructor and merges it into this
        // builder afterward, so fields already set here follow the merge rules above.
        parsedMessage = AudioFileInfo.parser().parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On a parse error, the part read before the failure is still merged by the finally block
        // before the exception leaves; callers must expect the builder to hold partial data after
        // a throw.
        parsedMessage = (AudioFileInfo) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * Only one of these two holds the FileInfo value at a time: once getFileInfoFieldBuilder
     * creates the field builder, fileInfo_ is set to null and every read goes through the field
     * builder.
     */
    private FileInfo fileInfo_;
    private SingleFieldBuilderV3<
      FileInfo, FileInfo.Builder, FileInfoOrBuilder> fileInfoBuilder_;
    /**
     * <code>.media.FileInfo fileInfo = 1;</code>
     */
    public boolean hasFileInfo() {
      // The field counts as present if either representation exists, including a field builder
      // whose FileInfo was never edited.
      return fileInfoBuilder_ != null || fileInfo_ != null;
    }
    /**
     * <code>.media.FileInfo fileInfo = 1;</code>
     */
    public FileInfo getFileInfo() {
      if (fileInfoBuilder_ == null) {
        // An absent field reads as FileInfo's default instance, so callers never receive null; use
        // hasFileInfo to tell absent from default.
        return fileInfo_ == null ? FileInfo.getDefaultInstance() : fileInfo_;
      } else {
        return fileInfoBuilder_.getMessage();
      }
    }
    /**
     * <code>.media.FileInfo fileInfo = 1;</code>
     */
    public AudioFileInfo.Builder setFileInfo(FileInfo value) {
      // In direct mode, a null is rejected here; in field-builder mode, the value is handed to the
      // field builder instead.
      if (fileInfoBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        fileInfo_ = value;
        onChanged();
      } else {
        fileInfoBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <code>.media.FileInfo fileInfo = 1;</code>
     */
    public AudioFileInfo.Builder setFileInfo(
        FileInfo.Builder builderForValue) {
      if (fileInfoBuilder_ == null) {
        // The FileInfo is built from builderForValue at the moment of the call, so later changes
        // to that builder are not seen here.
        fileInfo_ = builderForValue.build();
        onChanged();
      } else {
        fileInfoBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.media.FileInfo fileInfo = 1;</code>
     */
    public AudioFileInfo.Builder mergeFileInfo(FileInfo value) {
      // If a value already exists, the two are combined field by field through a FileInfo builder,
      // with buildPartial skipping any initialization check; if not, value is adopted as it
      // stands.
      if (fileInfoBuilder_ == null) {
        if (fileInfo_ != null) {
          fileInfo_ =
            FileInfo.newBuilder(fileInfo_).mergeFrom(value).buildPartial();
        } else {
          fileInfo_ = value;
        }
        onChanged();
      } else {
        fileInfoBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <code>.media.FileInfo fileInfo = 1;</code>
     */
    public AudioFileInfo.Builder clearFileInfo() {
      if (fileInfoBuilder_ == null) {
        fileInfo_ = null;
        onChanged();
      } else {
        fileInfo_ = null;
        // Dropping the field builder returns this field to direct mode, with fileInfo_ null, so
        // hasFileInfo becomes false.
        fileInfoBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.media.FileInfo fileInfo = 1;</code>
     */
    public FileInfo.Builder getFileInfoBuilder() {
      
      // Switches the field into field-builder mode and returns a live builder whose edits show up
      // in this AudioFileInfo.Builder. The call alone makes hasFileInfo true, even if the returned
      // builder is never changed.
      onChanged();
      return getFileInfoFieldBuilder().getBuilder();
    }
    /**
     * <code>.media.FileInfo fileInfo = 1;</code>
     */
    public FileInfoOrBuilder getFileInfoOrBuilder() {
      // Gives a read-only view without forcing field-builder mode, unlike getFileInfoBuilder.
      if (fileInfoBuilder_ != null) {
        return fileInfoBuilder_.getMessageOrBuilder();
      } else {
        return fileInfo_ == null ?
            FileInfo.getDefaultInstance() : fileInfo_;
      }
    }
    /**
     * <code>.media.FileInfo fileInfo = 1;</code>
     */
    private SingleFieldBuilderV3<
        FileInfo, FileInfo.Builder, FileInfoOrBuilder>
        getFileInfoFieldBuilder() {
      if (fileInfoBuilder_ == null) {
        // The field builder is seeded with the current value, or with the default instance when
        // the field is absent; this builder is passed as its parent so that nested edits call
        // onChanged here.
        fileInfoBuilder_ = new SingleFieldBuilderV3<
                FileInfo, FileInfo.Builder, FileInfoOrBuilder>(
                getFileInfo(),
                getParentForChildren(),
                isClean());
        // Cleared so that the field builder is the only holder of the value from now on, which
        // keeps the rule stated at fileInfo_.
        fileInfo_ = null;
      }
      return fileInfoBuilder_;
    }

    /**
     * For int32 fields, 0 is both the default value and the "not set" value; writeTo omits it, so
     * 0 cannot be told apart from absent once the message is serialized.
     */
    private int durationMs_ ;
    /**
     * <code>int32 durationMs = 2;</code>
     */
    public int getDurationMs() {
      return durationMs_;
    }
    /**
     * <code>int32 durationMs = 2;</code>
     */
    public AudioFileInfo.Builder setDurationMs(int value) {
      
      durationMs_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 durationMs = 2;</code>
     */
    public AudioFileInfo.Builder clearDurationMs() {
      
      durationMs_ = 0;
      onChanged();
      return this;
    }

    private Object artist_ = "";
    /**
     * <code>string artist = 3;</code>
     */
    public String getArtist() {
      // artist_ holds a ByteString after setArtistBytes or getArtistBytes; the first getArtist
      // decodes it once and caches the String, so repeated reads do not decode again.
      Object ref = artist_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        artist_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string artist = 3;</code>
     */
    public ByteString
        getArtistBytes() {
      // This is the reverse of getArtist: it encodes the String once and caches the bytes.
      // Alternating calls to the two getters convert again at each switch.
      Object ref = artist_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        artist_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string artist = 3;</code>
     */
    public AudioFileInfo.Builder setArtist(
        String value) {
      // Null is rejected, but an empty string is accepted; it has the same effect as clearArtist
      // because empty strings are not serialized.
      if (value == null) { throw new NullPointerException(); }
      
      artist_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string artist = 3;</code>
     */
    public AudioFileInfo.Builder clearArtist() {
      
      // Resets the field to the default instance's artist value, which matches what a freshly
      // built message holds.
      artist_ = getDefaultInstance().getArtist();
      onChanged();
      return this;
    }
    /**
     * <code>string artist = 3;</code>
     */
    public AudioFileInfo.Builder setArtistBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Bytes that are not valid UTF-8 are rejected with an exception, so the later toStringUtf8
      // in getArtist decodes without loss.
      checkByteStringIsUtf8(value);
      
      artist_ = value;
      onChanged();
      return this;
    }

    /**
     * album_ follows the same String-or-ByteString caching rules as artist_.
     */
    private Object album_ = "";
    /**
     * <code>string album = 4;</code>
     */
    public String getAlbum() {
      Object ref = album_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        album_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string album = 4;</code>
     */
    public ByteString
        getAlbumBytes() {
      Object ref = album_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        album_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string album = 4;</code>
     */
    public AudioFileInfo.Builder setAlbum(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      
      album_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string album = 4;</code>
     */
    public AudioFileInfo.Builder clearAlbum() {
      
      album_ = getDefaultInstance().getAlbum();
      onChanged();
      return this;
    }
    /**
     * <code>string album = 4;</code>
     */
    public AudioFileInfo.Builder setAlbumBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // The same UTF-8 check as in setArtistBytes applies to album bytes.
      checkByteStringIsUtf8(value);
      
      album_ = value;
      onChanged();
      return this;
    }

    /**
     * title_ follows the same lazy conversion rules as artist_ and album_.
     */
    private Object title_ = "";
    /**
     * <code>string title = 5;</code>
     */
    public String getTitle() {
      Object ref = title_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        title_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string title = 5;</code>
     */
    public ByteString
        getTitleBytes() {
      Object ref = title_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        title_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string title = 5;</code>
     */
    public AudioFileInfo.Builder setTitle(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      
      title_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string title = 5;</code>
     */
    public AudioFileInfo.Builder clearTitle() {
      
      title_ = getDefaultInstance().getTitle();
      onChanged();
      return this;
    }
    /**
     * <code>string title = 5;</code>
     */
    public AudioFileInfo.Builder setTitleBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Invalid UTF-8 title bytes are rejected before they are stored.
      checkByteStringIsUtf8(value);
      
      title_ = value;
      onChanged();
      return this;
    }

    /**
     * As with durationMs, a track of 0 is not written to the wire.
     */
    private int track_ ;
    /**
     * <code>int32 track = 6;</code>
     */
    public int getTrack() {
      return track_;
    }
    /**
     * <code>int32 track = 6;</code>
     */
    public AudioFileInfo.Builder setTrack(int value) {
      
      track_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 track = 6;</code>
     */
    public AudioFileInfo.Builder clearTrack() {
      
      track_ = 0;
      onChanged();
      return this;
    }

    /**
     * As with the other int32 fields, a year of 0 is not written to the wire.
     */
    private int year_ ;
    /**
     * <code>int32 year = 7;</code>
     */
    public int getYear() {
      return year_;
    }
    /**
     * <code>int32 year = 7;</code>
     */
    public AudioFileInfo.Builder setYear(int value) {
      
      year_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 year = 7;</code>
     */
    public AudioFileInfo.Builder clearYear() {
      
      year_ = 0;
      onChanged();
      return this;
    }
    @Override
    public final AudioFileInfo.Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Overridden as final only to narrow the return type to this Builder, so calls can be
      // chained.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final AudioFileInfo.Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

  }

  /**
   * A single shared empty instance; mergeFrom and toBuilder compare against it by identity, so it
   * must never be replaced.
   */
  private static final AudioFileInfo DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new AudioFileInfo();
  }

  public static AudioFileInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Every parse path ends in the private stream constructor; AbstractParser supplies the byte[],
   * ByteString, ByteBuffer and stream overloads on top of parsePartialFrom.
   */
  private static final Parser<AudioFileInfo>
      PARSER =  new AbstractParser<AudioFileInfo>() {

    @Override
    public AudioFileInfo parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new AudioFileInfo(input, extensionRegistry);
    }
  };

  public static Parser<AudioFileInfo> parser() {
    return PARSER;
  }

  @Override
  public Parser<AudioFileInfo> getParserForType() {
    return PARSER;
  }

  @Override
  public AudioFileInfo getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  private static final long serialVersionUID = 0L;
  // Use AudioFileInfo.newBuilder() to construct.
  private AudioFileInfo(GeneratedMessageV3.Builder<?> builder) {
    // The superclass takes the unknown fields from the builder; Builder.buildPartial then assigns
    // every other field after this constructor returns.
    super(builder);
  }
  private AudioFileInfo() {
    // Strings start out empty, the int fields start at 0, and fileInfo_ starts as null, which is
    // the absent state.
    artist_ = "";
    album_ = "";
    title_ = "";
  }

  @Override
  protected Object newInstance(
      GeneratedMessageV3.UnusedPrivateParameter unused) {
    // Used by the protobuf runtime to create an empty instance without going through a Builder.
    return new AudioFileInfo();
  }

  @Override
  public final UnknownFieldSet
      getUnknownFields() {
    return this.unknownFields;
  }

  private AudioFileInfo(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Runs the no-argument constructor first, so fields missing from the input keep their
    // defaults.
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at the end of input. Each tag is (fieldNumber << 3) | wireType: 10 is
        // field 1 length-delimited (1<<3|2), 16 is field 2 varint (2<<3|0), 26, 34 and 42 are
        // fields 3 to 5 length-delimited, and 48 and 56 are fields 6 and 7 varint.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Unrecognized tags are kept in unknownFields so they are written back out by writeTo;
            // a false return, for example on an end-group tag, ends the loop.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 10: {
            FileInfo.Builder subBuilder = null;
            // When field 1 appears more than once in the input, each new occurrence is merged into
            // the value so far instead of replacing it; fields set only in the earlier occurrence
            // survive.
            if (fileInfo_ != null) {
              subBuilder = fileInfo_.toBuilder();
            }
            fileInfo_ = input.readMessage(FileInfo.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(fileInfo_);
              fileInfo_ = subBuilder.buildPartial();
            }

            break;
          }
          case 16: {

            // For a repeated scalar, the last occurrence wins, since each read simply overwrites
            // the field.
            durationMs_ = input.readInt32();
            break;
          }
          case 26: {
            // Invalid UTF-8 makes this throw InvalidProtocolBufferException, which the catch below
            // turns into an unfinished-message error.
            String s = input.readStringRequireUtf8();

            artist_ = s;
            break;
          }
          case 34: {
            String s = input.readStringRequireUtf8();

            album_ = s;
            break;
          }
          case 42: {
            String s = input.readStringRequireUtf8();

            title_ = s;
            break;
          }
          case 48: {

            track_ = input.readInt32();
            break;
          }
          case 56: {

            year_ = input.readInt32();
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message so that Builder.mergeFrom can recover the fields read
      // before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs even on failure, so the unfinished message passed in the exception still has a
      // usable, frozen unknown-field set.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return com.taldevo.proto.rpc.services.storage.StorageProtos.internal_static_media_AudioFileInfo_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return com.taldevo.proto.rpc.services.storage.StorageProtos.internal_static_media_AudioFileInfo_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            AudioFileInfo.class, AudioFileInfo.Builder.class);
  }

  public static final int FILEINFO_FIELD_NUMBER = 1;
  private FileInfo fileInfo_;
  /**
   * <code>.media.FileInfo fileInfo = 1;</code>
   */
  public boolean hasFileInfo() {
    // In the immutable message, presence is simply whether fileInfo_ is non-null.
    return fileInfo_ != null;
  }
  /**
   * <code>.media.FileInfo fileInfo = 1;</code>
   */
  public FileInfo getFileInfo() {
    return fileInfo_ == null ? FileInfo.getDefaultInstance() : fileInfo_;
  }
  /**
   * <code>.media.FileInfo fileInfo = 1;</code>
   */
  public FileInfoOrBuilder getFileInfoOrBuilder() {
    // The immutable FileInfo serves as its own read-only view.
    return getFileInfo();
  }

  public static final int DURATIONMS_FIELD_NUMBER = 2;
  private int durationMs_;
  /**
   * <code>int32 durationMs = 2;</code>
   */
  public int getDurationMs() {
    return durationMs_;
  }

  public static final int ARTIST_FIELD_NUMBER = 3;
  /**
   * volatile so that a converted value cached by one thread is seen whole by other threads; if two
   * threads race, each performs the same conversion and stores an equivalent result.
   */
  private volatile Object artist_;
  /**
   * <code>string artist = 3;</code>
   */
  public String getArtist() {
    Object ref = artist_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      artist_ = s;
      return s;
    }
  }
  /**
   * <code>string artist = 3;</code>
   */
  public ByteString
      getArtistBytes() {
    Object ref = artist_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      artist_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int ALBUM_FIELD_NUMBER = 4;
  private volatile Object album_;
  /**
   * <code>string album = 4;</code>
   */
  public String getAlbum() {
    Object ref = album_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      album_ = s;
      return s;
    }
  }
  /**
   * <code>string album = 4;</code>
   */
  public ByteString
      getAlbumBytes() {
    Object ref = album_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      album_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int TITLE_FIELD_NUMBER = 5;
  private volatile Object title_;
  /**
   * <code>string title = 5;</code>
   */
  public String getTitle() {
    Object ref = title_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      title_ = s;
      return s;
    }
  }
  /**
   * <code>string title = 5;</code>
   */
  public ByteString
      getTitleBytes() {
    Object ref = title_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      title_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int TRACK_FIELD_NUMBER = 6;
  private int track_;
  /**
   * <code>int32 track = 6;</code>
   */
  public int getTrack() {
    return track_;
  }

  public static final int YEAR_FIELD_NUMBER = 7;
  private int year_;
  /**
   * <code>int32 year = 7;</code>
   */
  public int getYear() {
    return year_;
  }

  /**
   * Memo states: -1 means not yet checked, 1 means initialized and 0 means not initialized. Only 1
   * is ever stored here, because no field is required.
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
    // Fields are written in field-number order, with defaults skipped and unknown fields last;
    // getSerializedSize must follow exactly the same conditions or the length prefixes will not
    // match the bytes written.
    if (fileInfo_ != null) {
      output.writeMessage(1, getFileInfo());
    }
    if (durationMs_ != 0) {
      output.writeInt32(2, durationMs_);
    }
    // getArtistBytes caches the encoded form in artist_, so writeString receives bytes that are
    // already encoded and does not encode again.
    if (!getArtistBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 3, artist_);
    }
    if (!getAlbumBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 4, album_);
    }
    if (!getTitleBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 5, title_);
    }
    if (track_ != 0) {
      output.writeInt32(6, track_);
    }
    if (year_ != 0) {
      output.writeInt32(7, year_);
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // A value of -1 means not yet computed; caching is valid because the message is immutable.
    // Example: durationMs 1000 costs 3 bytes (a 1-byte tag plus a 2-byte varint), while a negative
    // int32 such as -1 costs 11 bytes because it is sign-extended to a 10-byte varint.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (fileInfo_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, getFileInfo());
    }
    if (durationMs_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(2, durationMs_);
    }
    if (!getArtistBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(3, artist_);
    }
    if (!getAlbumBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(4, album_);
    }
    if (!getTitleBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(5, title_);
    }
    if (track_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(6, track_);
    }
    if (year_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(7, year_);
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
    if (!(obj instanceof AudioFileInfo)) {
      // Objects of another class fall back to the superclass's descriptor-based comparison.
      return super.equals(obj);
    }
    AudioFileInfo other = (AudioFileInfo) obj;

    // Presence is compared first, so an absent FileInfo and an explicitly set default FileInfo are
    // not equal.
    if (hasFileInfo() != other.hasFileInfo()) return false;
    if (hasFileInfo()) {
      if (!getFileInfo()
          .equals(other.getFileInfo())) return false;
    }
    if (getDurationMs()
        != other.getDurationMs()) return false;
    if (!getArtist()
        .equals(other.getArtist())) return false;
    if (!getAlbum()
        .equals(other.getAlbum())) return false;
    if (!getTitle()
        .equals(other.getTitle())) return false;
    if (getTrack()
        != other.getTrack()) return false;
    if (getYear()
        != other.getYear()) return false;
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A value of 0 means not yet computed; a hash that actually comes out as 0 is recomputed on
    // every call but stays correct.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // The descriptor is mixed in so that messages of different types with equal field values hash
    // differently. FileInfo is included only when present, matching equals, while the scalar and
    // string fields are always hashed.
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasFileInfo()) {
      hash = (37 * hash) + FILEINFO_FIELD_NUMBER;
      hash = (53 * hash) + getFileInfo().hashCode();
    }
    hash = (37 * hash) + DURATIONMS_FIELD_NUMBER;
    hash = (53 * hash) + getDurationMs();
    hash = (37 * hash) + ARTIST_FIELD_NUMBER;
    hash = (53 * hash) + getArtist().hashCode();
    hash = (37 * hash) + ALBUM_FIELD_NUMBER;
    hash = (53 * hash) + getAlbum().hashCode();
    hash = (37 * hash) + TITLE_FIELD_NUMBER;
    hash = (53 * hash) + getTitle().hashCode();
    hash = (37 * hash) + TRACK_FIELD_NUMBER;
    hash = (53 * hash) + getTrack();
    hash = (37 * hash) + YEAR_FIELD_NUMBER;
    hash = (53 * hash) + getYear();
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static AudioFileInfo parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AudioFileInfo parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AudioFileInfo parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AudioFileInfo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AudioFileInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AudioFileInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AudioFileInfo parseFrom(InputStream input)
      throws IOException {
    // Parse failures come out as IOException rather than InvalidProtocolBufferException, matching
    // the throws clause.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static AudioFileInfo parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static AudioFileInfo parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix and then exactly that many bytes, so several messages can be
    // read in sequence from one stream.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static AudioFileInfo parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static AudioFileInfo parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static AudioFileInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public AudioFileInfo.Builder newBuilderForType() { return newBuilder(); }
  public static AudioFileInfo.Builder newBuilder() {
    // The default instance's toBuilder returns a fresh empty Builder, with no merge involved.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static AudioFileInfo.Builder newBuilder(AudioFileInfo prototype) {
    // Copies the prototype using mergeFrom rules, so only its non-default fields and its unknown
    // fields are carried into the new builder.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public AudioFileInfo.Builder toBuilder() {
    // The identity check skips a pointless merge when starting from the empty default instance.
    return this == DEFAULT_INSTANCE
        ? new AudioFileInfo.Builder() : new AudioFileInfo.Builder().mergeFrom(this);
  }

  @Override
  protected AudioFileInfo.Builder newBuilderForType(
      BuilderParent parent) {
    // Used when this message is a field of another message's builder; the parent is told about
    // edits made through this builder.
    AudioFileInfo.Builder builder = new AudioFileInfo.Builder(parent);
    return builder;
  }
}
