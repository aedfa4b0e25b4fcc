/*
 * Holds one protobuf message with a float at field 1, an int32 at field 2, a repeated CoreInfo
 * message list at field 3 and a float at field 4. Instances come either from PARSER, which reads
 * wire tags in the private stream constructor, or from the nested Builder, whose buildPartial
 * fills a fresh instance through package-private static setters. getSerializedSize and writeTo
 * apply the same rule of skipping scalars equal to zero, and the size is cached in memoizedSize.
 * The Builder keeps the repeated field in one of two modes: a plain list whose ownership is
 * tracked by bit 1 of bitField0_, or a RepeatedFieldBuilderV3 once a nested builder is requested.
 * Every list method checks which mode is active.
 */
package com.taldevo.proto.rpc.services.info;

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
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CpuInfoResponse extends GeneratedMessageV3

    implements CpuInfoResponseOrBuilder

{





    /**
     * Returns the shared PARSER. The anonymous parser has no fields of its own, and every static
     * parse method below ends in it and so in the private stream constructor.
     */
    public static com.google.protobuf.Parser<CpuInfoResponse> parser()

    {

        return PARSER;

    }





    public static CpuInfoResponse parseFrom(ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException

    {

        return PARSER.parseFrom(data, extensionRegistry);

    }





    /**
     * Expects a varint length prefix before the message bytes, so several messages can be read
     * back to back from one stream.
     */
    public static CpuInfoResponse parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)

        throws IOException

    {

        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);

    }





    public static CpuInfoResponse parseFrom(ByteString data)

        throws InvalidProtocolBufferException

    {

        return PARSER.parseFrom(data);

    }





    /**
     * Tri-state cache for isInitialized: -1 means not yet checked, 1 means initialized and 0 means
     * not initialized.
     */
    private byte memoizedIsInitialized = -1;





    private static final long serialVersionUID = 0L;





    /**
     * Gives package-level raw access to the list, so Builder.mergeFrom can adopt or append another
     * message's list directly.
     */
    static List<CoreInfo> getCureInfosField(CpuInfoResponse response)

    {

        return response.cureInfos_;

    }





    /**
     * Exposes the runtime flag that, when set, makes Builder create its RepeatedFieldBuilderV3 at
     * construction through maybeForceBuilderInitialization.
     */
    static boolean alwaysUseFieldBuildersForInit()

    {

        return GeneratedMessageV3.alwaysUseFieldBuilders;

    }





    /**
     * Reads the same flag, this time in Builder.mergeFrom, to decide whether to recreate the field
     * builder after adopting another message's list.
     */
    static boolean alwaysUseFieldBuildersForMerge()

    {

        return GeneratedMessageV3.alwaysUseFieldBuilders;

    }





    /**
     * Stores the list as given with no copy. buildPartial passes a sealed list or one it no longer
     * owns, and clears its own bit 1, so later builder edits copy the list instead of changing
     * this one.
     */
    static void setCureInfos(CpuInfoResponse response, List<CoreInfo> value)

    {

        response.cureInfos_ = value;

    }





    public CpuInfoResponse getDefaultInstanceForType()

    {

        return DEFAULT_INSTANCE;

    }





    public static CpuInfoResponse getDefaultInstance()

    {

        return DEFAULT_INSTANCE;

    }





    /**
     * With varint wire type 0 this field number forms tag (2 << 3) | 0 = 16, matched in the
     * parsing constructor.
     */
    public static final int CORESNUM_FIELD_NUMBER = 2;





    public int getCoresNum()

    {

        return coresNum_;

    }





    /**
     * With fixed32 wire type 5 this field number forms tag (1 << 3) | 5 = 13.
     */
    public static final int TEMPERATURE_FIELD_NUMBER = 1;





    public float getTemperature()

    {

        return temperature_;

    }





    /**
     * Computes the encoded length once and caches it, with -1 meaning not yet computed. Later
     * calls return the cache, which holds only while the fields stay unchanged after the first
     * call.
     */
    public int getSerializedSize()

    {

        int size = memoizedSize;

        if (size != -1)

        {

            return size;

        }





        size = 0;

        // A scalar equal to zero is left out and adds nothing. -0.0F compares equal to 0F and is
        // skipped too, while NaN is counted. Example: temperature 36.5 and coresNum 4 give 1 tag
        // byte plus 4 float bytes, then 1 tag byte plus 1 varint byte, so 7 bytes before any
        // unknown fields.
        if (temperature_ != 0F)

        {

            size += CodedOutputStream.computeFloatSize(1, temperature_);

        }

        if (coresNum_ != 0)

        {

            size += CodedOutputStream.computeInt32Size(2, coresNum_);

        }

        // Each entry costs its tag byte, a length varint and its own serialized size. An empty
        // list adds nothing.
        for (int i = 0; i < cureInfos_.size(); i++)

        {

            size += CodedOutputStream.computeMessageSize(3, cureInfos_.get(i));

        }

        if (cpuUsage_ != 0F)

        {

            size += CodedOutputStream.computeFloatSize(4, cpuUsage_);

        }

        // Unknown fields kept from parsing are counted, so they are written back out unchanged.
        size += unknownFields.getSerializedSize();

        memoizedSize = size;

        return size;

    }





    public com.google.protobuf.Parser<CpuInfoResponse> getParserForType()

    {

        return PARSER;

    }





    /**
     * With fixed32 wire type 5 this field number forms tag (4 << 3) | 5 = 37.
     */
    public static final int CPUUSAGE_FIELD_NUMBER = 4;





    public float getCpuUsage()

    {

        return cpuUsage_;

    }





    /**
     * No field is checked here. The first call therefore stores 1, and every later call returns
     * true from the cache.
     */
    public final boolean isInitialized()

    {

        byte isInitialized = memoizedIsInitialized;

        if (isInitialized == 1)

        {

            return true;

        }

        if (isInitialized == 0)

        {

            return false;

        }





        memoizedIsInitialized = 1;

        return true;

    }





    /**
     * Set to the immutable empty list by the no-argument constructor. The parsing constructor
     * replaces it with an unmodifiable ArrayList when field 3 appears, and buildPartial sets it to
     * whatever list it passes in.
     */
    private List<CoreInfo> cureInfos_;





    public int getCureInfosCount()

    {

        return cureInfos_.size();

    }





    static void setCoresNum(CpuInfoResponse response, int value)

    {

        response.coresNum_ = value;

    }





    public CoreInfo getCureInfos(int index)

    {

        return cureInfos_.get(index);

    }





    /**
     * Returns the stored list itself with no copy, exactly as the parser or buildPartial left it.
     */
    public List<CoreInfo> getCureInfosList()

    {

        return cureInfos_;

    }





    /**
     * Writes fields in ascending field-number order with the same zero-skipping checks as
     * getSerializedSize, so the bytes written match the size computed there. Unknown fields go
     * last.
     */
    public void writeTo(CodedOutputStream output)

        throws IOException

    {

        if (temperature_ != 0F)

        {

            output.writeFloat(1, temperature_);

        }

        if (coresNum_ != 0)

        {

            output.writeInt32(2, coresNum_);

        }

        for (int i = 0; i < cureInfos_.size(); i++)

        {

            output.writeMessage(3, cureInfos_.get(i));

        }

        if (cpuUsage_ != 0F)

        {

            output.writeFloat(4, cpuUsage_);

        }

        unknownFields.writeTo(output);

    }





    public static CpuInfoResponse parseFrom(byte[] data)

        throws InvalidProtocolBufferException

    {

        return PARSER.parseFrom(data);

    }





    /**
     * The default instance has nothing to copy, so a fresh Builder is returned without merging.
     * Any other instance is merged, and the builder shares its list until the builder's first list
     * edit.
     */
    public Builder toBuilder()

    {

        return this == DEFAULT_INSTANCE? new Builder() : (new Builder()).mergeFrom(this);

    }





    private int coresNum_;





    public Builder newBuilderForType()

    {

        return newBuilder();

    }





    /**
     * Starts from an empty builder and merges the prototype. Because merging skips zero scalars,
     * those fields keep the builder's zero defaults, which gives the same values.
     */
    public static Builder newBuilder(CpuInfoResponse prototype)

    {

        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);

    }





    private float temperature_;





    /**
     * Called by Builder.buildPartial to fill a newly created message before it is returned.
     */
    static void setTemperature(CpuInfoResponse response, float value)

    {

        response.temperature_ = value;

    }





    static void setCpuUsage(CpuInfoResponse response, float value)

    {

        response.cpuUsage_ = value;

    }





    /**
     * Creates a builder attached to a parent, so onChanged calls in it notify that parent.
     */
    protected Builder newBuilderForType(BuilderParent parent)

    {

        Builder builder = new Builder(parent);

        return builder;

    }





    private float cpuUsage_;





    public List<? extends CoreInfoOrBuilder> getCureInfosOrBuilderList()

    {

        return cureInfos_;

    }





    /**
     * Lets the protobuf runtime create a blank instance through the private no-argument
     * constructor.
     */
    protected Object newInstance(UnusedPrivateParameter unused)

    {

        return new CpuInfoResponse();

    }





    /**
     * Compares field by field. A non-CpuInfoResponse argument falls back to the superclass
     * comparison.
     */
    public boolean equals(Object obj)

    {

        if (obj == this)

        {

            return true;

        }

        if (!(obj instanceof CpuInfoResponse))

        {

            return super.equals(obj);

        }

        CpuInfoResponse other = (CpuInfoResponse)obj;





        boolean result = true;

        // floatToIntBits makes two NaN values compare equal, while 0.0F and -0.0F compare unequal,
        // unlike the == operator.
        result = result && (Float.floatToIntBits(getTemperature()) == Float.floatToIntBits(other.getTemperature()));

        result = result && (getCoresNum() == other.getCoresNum());

        result = result && getCureInfosList().equals(other.getCureInfosList());

        result = result && (Float.floatToIntBits(getCpuUsage()) == Float.floatToIntBits(other.getCpuUsage()));

        // Unknown fields count too, so two messages with equal known fields but different
        // unrecognized data are not equal.
        result = result && unknownFields.equals(other.unknownFields);

        return result;

    }





    public CoreInfoOrBuilder getCureInfosOrBuilder(int index)

    {

        return cureInfos_.get(index);

    }





    /**
     * The hash is cached in memoizedHashCode, where 0 means not computed. A hash that happens to
     * come out as 0 is therefore recomputed on every call.
     */
    public int hashCode()

    {

        if (memoizedHashCode != 0)

        {

            return memoizedHashCode;

        }

        int hash = 41;

        hash = 19 * hash + getDescriptor().hashCode();

        hash = 37 * hash + TEMPERATURE_FIELD_NUMBER;

        hash = 53 * hash + Float.floatToIntBits(getTemperature());

        hash = 37 * hash + CORESNUM_FIELD_NUMBER;

        hash = 53 * hash + getCoresNum();

        // The list's field number and list hash are mixed in only when the list is non-empty, so
        // an empty list adds nothing. Scalars are always mixed in, even when zero.
        if (getCureInfosCount() > 0)

        {

            hash = 37 * hash + CUREINFOS_FIELD_NUMBER;

            hash = 53 * hash + getCureInfosList().hashCode();

        }

        hash = 37 * hash + CPUUSAGE_FIELD_NUMBER;

        hash = 53 * hash + Float.floatToIntBits(getCpuUsage());

        hash = 29 * hash + unknownFields.hashCode();

        memoizedHashCode = hash;

        return hash;

    }





    public static CpuInfoResponse parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)

        throws IOException

    {

        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);

    }





    public static CpuInfoResponse parseFrom(CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)

        throws IOException

    {

        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);

    }





    static com.google.protobuf.Parser<CpuInfoResponse> getParser()

    {

        return PARSER;

    }





    public final UnknownFieldSet getUnknownFields()

    {

        return unknownFields;

    }





    /**
     * Reads tags until tag 0, which marks the end of input, or until parseUnknownField reports an
     * end-group tag. Each tag is the field number shifted left by 3, OR-ed with the wire type. A
     * repeated scalar keeps its last value, and each occurrence of field 3 appends one element.
     */
    private CpuInfoResponse(CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)

        throws InvalidProtocolBufferException

    {

        this();

        // A null registry is rejected before any bytes are read.
        if (extensionRegistry == null)

        {

            throw new NullPointerException();

        }

        // Bit 1 records that cureInfos_ has been replaced by a private ArrayList. The first
        // field-3 element triggers that swap, and the finally block uses the bit to know the list
        // must be sealed.
        int mutable_bitField0_ = 0;

        com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet.newBuilder();

        try

        {

            boolean done = false;

            while (!done)

            {

                int tag = input.readTag();

                switch (tag)

                {

                case 0:

                    done = true;

                    break;

                // Tags with an unrecognized field number or an unexpected wire type are kept in
                // unknownFields. A false result means an end-group tag closed this message.
                default:

                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))

                    {

                        done = true;

                    }

                    break;

                // Tag 13: field 1 read as a 4-byte little-endian float.
                case 13:

                    temperature_ = input.readFloat();

                    break;



                // Tag 16: field 2 read as a varint int32. Negative values occupy 10 bytes on the
                // wire.
                case 16:

                    coresNum_ = input.readInt32();

                    break;



                // Tag 26: field 3 as a length-delimited nested message, parsed by CoreInfo's own
                // parser with the same registry.
                case 26:

                    if ((mutable_bitField0_ & 1) == 0)

                    {

                        cureInfos_ = new ArrayList<>();

                        mutable_bitField0_ |= 1;

                    }

                    cureInfos_.add(input.readMessage(CoreInfo.parser(), extensionRegistry));

                    break;



                // Tag 37: field 4, another fixed 4-byte float.
                case 37:

                    cpuUsage_ = input.readFloat();

                    break;

                }



            }

        }

        catch (InvalidProtocolBufferException e)

        {

            // Attaches the partly filled instance to the exception, so Builder.mergeFrom can still
            // merge what was read. The finally block runs afterwards, so that instance also has
            // its list sealed and its unknown fields built.
            throw e.setUnfinishedMessage(this);

        }

        catch (IOException e)

        {

            // Wraps other stream IOExceptions into InvalidProtocolBufferException, so callers see
            // a single type, and attaches the partial message the same way.
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);

        }

        finally

        {

            // Runs on success and on failure. Only a list this constructor created is wrapped; the
            // shared empty list is left as it is.
            if ((mutable_bitField0_ & 1) != 0)

            {

                cureInfos_ = Collections.unmodifiableList(cureInfos_);

            }

            this.unknownFields = unknownFields.build();

            makeExtensionsImmutable();

        }

    }





    /**
     * Used by buildPartial. The superclass takes the builder's unknown fields, and the other
     * fields are set afterwards through the static setters.
     */
    private CpuInfoResponse(GeneratedMessageV3.Builder<?> builder)

    {

        super(builder);

    }





    /**
     * With length-delimited wire type 2 this field number forms tag (3 << 3) | 2 = 26.
     */
    public static final int CUREINFOS_FIELD_NUMBER = 3;





    /**
     * toBuilder on the default instance returns a new empty Builder without merging anything.
     */
    public static Builder newBuilder()

    {

        return DEFAULT_INSTANCE.toBuilder();

    }





    /**
     * Schema descriptor from InfoProtos. hashCode mixes it in, and reflective field access is
     * resolved against it.
     */
    public static final Descriptors.Descriptor getDescriptor()

    {

        return InfoProtos.internal_static_info_CpuInfoResponse_descriptor;

    }





    public static CpuInfoResponse parseDelimitedFrom(InputStream input)

        throws IOException

    {

        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);

    }





    public static CpuInfoResponse parseFrom(InputStream input)

        throws IOException

    {

        return GeneratedMessageV3.parseWithIOException(PARSER, input);

    }





    public static CpuInfoResponse parseFrom(ByteBuffer data)

        throws InvalidProtocolBufferException

    {

        return PARSER.parseFrom(data);

    }





    public static CpuInfoResponse parseFrom(CodedInputStream input)

        throws IOException

    {

        return GeneratedMessageV3.parseWithIOException(PARSER, input);

    }





    /**
     * Starts with the immutable empty list, so a message without field-3 entries never holds null
     * there.
     */
    private CpuInfoResponse()

    {

        cureInfos_ = Collections.emptyList();

    }





    public static CpuInfoResponse parseFrom(ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)

        throws InvalidProtocolBufferException

    {

        return PARSER.parseFrom(data, extensionRegistry);

    }





    public static CpuInfoResponse parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)

        throws InvalidProtocolBufferException

    {

        return PARSER.parseFrom(data, extensionRegistry);

    }





    /**
     * Shared all-default instance. toBuilder and Builder.mergeFrom compare against it by identity
     * to skip work.
     */
    private static final CpuInfoResponse DEFAULT_INSTANCE = new CpuInfoResponse();





    /**
     * Binds this schema's fields to the accessors of this class and Builder for reflective access.
     * The binding is set up on first use and reused afterwards.
     */
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()

    {

        return InfoProtos.internal_static_info_CpuInfoResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(CpuInfoResponse.class, Builder.class);

    }





    /**
     * Every static parse method routes here. parsePartialFrom builds the message directly from the
     * stream through the private constructor.
     */
    private static final Parser<CpuInfoResponse> PARSER = new AbstractParser<CpuInfoResponse>()

    {



        public CpuInfoResponse parsePartialFrom(CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)

            throws InvalidProtocolBufferException

        {

            return new CpuInfoResponse(input, extensionRegistry);

        }



    };





    /**
     * Collects field values before a message is built. Each setter calls onChanged, so a parent
     * builder, if there is one, is told about edits.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder>

        implements CpuInfoResponseOrBuilder

    {



        /**
         * Bit 1 set means cureInfos_ is a private ArrayList owned by this builder. When clear, the
         * list may be the shared empty list or one also held by a built or merged message, so it
         * must be copied before any change.
         */
        private int bitField0_;



        private int coresNum_;



        private float cpuUsage_;



        /**
         * Null while the plain list is in use. Once created, it holds all entries and cureInfos_
         * is null.
         */
        private RepeatedFieldBuilderV3<CoreInfo, CoreInfo.Builder, CoreInfoOrBuilder> cureInfosBuilder_;



        private float temperature_;



        /**
         * Starts as the shared immutable empty list with bit 1 clear, so the first edit copies it
         * into an ArrayList.
         */
        private List<CoreInfo> cureInfos_ = Collections.emptyList();





        private Builder()

        {

            maybeForceBuilderInitialization();

        }





        private Builder(GeneratedMessageV3.BuilderParent parent)

        {

            super(parent);

            maybeForceBuilderInitialization();

        }





        public static final Descriptors.Descriptor getDescriptor()

        {

            return InfoProtos.internal_static_info_CpuInfoResponse_descriptor;

        }





        public Descriptors.Descriptor getDescriptorForType()

        {

            return InfoProtos.internal_static_info_CpuInfoResponse_descriptor;

        }





        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()

        {

            return InfoProtos.internal_static_info_CpuInfoResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(CpuInfoResponse.class, Builder.class);

        }





        /**
         * Creates the field builder at construction when the runtime flag asks for it; otherwise
         * it stays null until a nested builder is requested.
         */
        private void maybeForceBuilderInitialization()

        {

            if (CpuInfoResponse.alwaysUseFieldBuildersForInit())

            {

                getCureInfosFieldBuilder();

            }

        }





        /**
         * Resets every field to zero. In list mode the list is replaced rather than emptied,
         * because it may be shared with a built message. In field-builder mode the field builder
         * is emptied in place.
         */
        public Builder clear()

        {

            super.clear();

            temperature_ = 0F;

            coresNum_ = 0;

            RepeatedFieldBuilderV3<CoreInfo, CoreInfo.Builder, CoreInfoOrBuilder> cureInfosBuilder_ = this.cureInfosBuilder_;

            if (cureInfosBuilder_ == null)

            {

                cureInfos_ = Collections.emptyList();

                bitField0_ &= ~1;

            }

            else

            {

                cureInfosBuilder_.clear();

            }

            cpuUsage_ = 0F;

            return this;

        }





        public CpuInfoResponse getDefaultInstanceForType()

        {

            return CpuInfoResponse.getDefaultInstance();

        }





        /**
         * Runs buildPartial and then the initialization check. The message's isInitialized returns
         * true in every case, so the exception branch is not reached with this class's own check.
         */
        public CpuInfoResponse build()

        {

            CpuInfoResponse result = buildPartial();

            if (!result.isInitialized())

            {

                throw AbstractMessage.Builder.newUninitializedMessageException(result);

            }

            return result;

        }





        /**
         * Creates the message through the builder constructor, then copies each field in through
         * the static setters.
         */
        public CpuInfoResponse buildPartial()

        {

            CpuInfoResponse result = new CpuInfoResponse(this);

            CpuInfoResponse.setTemperature(result, temperature_);

            CpuInfoResponse.setCoresNum(result, coresNum_);

            RepeatedFieldBuilderV3<CoreInfo, CoreInfo.Builder, CoreInfoOrBuilder> cureInfosBuilder_ = this.cureInfosBuilder_;

            if (cureInfosBuilder_ == null)

            {

                // Sealing the list and clearing bit 1 hands the list to the new message. A later
                // edit on this builder copies it first, so the built message never changes.
                // Example: add A, buildPartial, add B; the built message holds [A] and the builder
                // holds [A, B].
                if ((bitField0_ & 1) != 0)

                {

                    cureInfos_ = Collections.unmodifiableList(cureInfos_);

                    bitField0_ &= ~1;

                }

                CpuInfoResponse.setCureInfos(result, cureInfos_);

            }

            else

            {

                // In field-builder mode the list comes from the field builder's own build, so
                // nested builders are built here as well.
                CpuInfoResponse.setCureInfos(result, cureInfosBuilder_.build());

            }

            CpuInfoResponse.setCpuUsage(result, cpuUsage_);

            onBuilt();

            return result;

        }





        public Builder clone()

        {

            return super.clone();

        }





        /**
         * The reflective setters delegate to the base class, which dispatches through the field
         * accessor table; these overrides only narrow the return type to Builder.
         */
        public Builder setField(Descriptors.FieldDescriptor field, Object value)

        {

            return super.setField(field, value);

        }





        public Builder clearField(Descriptors.FieldDescriptor field)

        {

            return super.clearField(field);

        }





        public Builder clearOneof(Descriptors.OneofDescriptor oneof)

        {

            return super.clearOneof(oneof);

        }





        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value)

        {

            return super.setRepeatedField(field, index, value);

        }





        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value)

        {

            return super.addRepeatedField(field, value);

        }





        /**
         * A message of this exact type takes the typed merge below. Any other Message is merged
         * reflectively, descriptor field by field.
         */
        public Builder mergeFrom(Message other)

        {

            if (other instanceof CpuInfoResponse)

            {

                return mergeFrom((CpuInfoResponse)other);

            }

            super.mergeFrom(other);

            return this;

        }





        /**
         * Merging the default instance does nothing. Non-zero scalars in other overwrite this
         * builder's values and zero ones leave them alone, so merging can never reset a field to
         * 0. Example: this has temperature 40 and coresNum 8, other has temperature 0 and coresNum
         * 16; the result is 40 and 16.
         */
        public Builder mergeFrom(CpuInfoResponse other)

        {

            if (other == CpuInfoResponse.getDefaultInstance())

            {

                return this;

            }

            if (other.getTemperature() != 0F)

            {

                setTemperature(other.getTemperature());

            }

            if (other.getCoresNum() != 0)

            {

                setCoresNum(other.getCoresNum());

            }

            if (cureInfosBuilder_ == null)

            {

                if (!CpuInfoResponse.getCureInfosField(other).isEmpty())

                {

                    // An empty list here adopts other's list with no copy and clears bit 1, so the
                    // next edit copies it. Otherwise this list is made private and other's entries
                    // are appended after the existing ones.
                    if (cureInfos_.isEmpty())

                    {

                        cureInfos_ = CpuInfoResponse.getCureInfosField(other);

                        bitField0_ &= ~1;

                    }

                    else

                    {

                        ensureCureInfosIsMutable();

                        cureInfos_.addAll(CpuInfoResponse.getCureInfosField(other));

                    }

                    onChanged();

                }

            }

            else if (!CpuInfoResponse.getCureInfosField(other).isEmpty())

            {

                // An empty field builder is disposed of and replaced by other's list the same way.
                // It is recreated only if the runtime flag demands field builders. A non-empty
                // field builder appends other's messages.
                if (cureInfosBuilder_.isEmpty())

                {

                    cureInfosBuilder_.dispose();

                    cureInfosBuilder_ = null;

                    cureInfos_ = CpuInfoResponse.getCureInfosField(other);

                    bitField0_ &= ~1;

                    cureInfosBuilder_ = CpuInfoResponse.alwaysUseFieldBuildersForMerge() ? getCureInfosFieldBuilder() : null;

                }

                else

                {

                    cureInfosBuilder_.addAllMessages(CpuInfoResponse.getCureInfosField(other));

                }

            }

            if (other.getCpuUsage() != 0F)

            {

                setCpuUsage(other.getCpuUsage());

            }

            // Unknown fields of other are merged in as well, so data this schema does not know
            // survives the merge.
            mergeUnknownFields(other.unknownFields);

            onChanged();

            return this;

        }





        /**
         * No field is checked, so this returns true for any builder state.
         */
        public final boolean isInitialized()

        {

            return true;

        }





        /**
         * Parses a complete message from the stream and merges it in. On a parse error, the
         * finally block still merges the partially read message before the underlying IOException
         * is rethrown, so the builder keeps every field read up to the failure.
         */
        public Builder mergeFrom(CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)

            throws IOException

        {

            CpuInfoResponse parsedMessage = null;

            try

            {

                parsedMessage = CpuInfoResponse.getParser().parsePartialFrom(input, extensionRegistry);

            }

            catch (InvalidProtocolBufferException e)

            {

                parsedMessage = (CpuInfoResponse)e.getUnfinishedMessage();

                throw e.unwrapIOException();

            }

            finally

            {

                if (parsedMessage != null)

                {

                    mergeFrom(parsedMessage);

                }

            }

            return this;

        }





        public float getTemperature()

        {

            return temperature_;

        }





        /**
         * Accepts any float, NaN and negatives included. Both 0F and -0.0F end up omitted by
         * writeTo.
         */
        public Builder setTemperature(float value)

        {

            temperature_ = value;

            onChanged();

            return this;

        }





        /**
         * Resets to 0F, which writeTo omits, so a cleared field is absent on the wire.
         */
        public Builder clearTemperature()

        {

            temperature_ = 0F;

            onChanged();

            return this;

        }





        public int getCoresNum()

        {

            return coresNum_;

        }





        /**
         * Any int is accepted; negative values take 10 bytes when written as a varint.
         */
        public Builder setCoresNum(int value)

        {

            coresNum_ = value;

            onChanged();

            return this;

        }





        public Builder clearCoresNum()

        {

            coresNum_ = 0;

            onChanged();

            return this;

        }





        /**
         * On the first edit after the list became shared or empty, copies it into a new ArrayList
         * and sets bit 1. Later edits then skip the copy.
         */
        private void ensureCureInfosIsMutable()

        {

            if ((bitField0_ & 1) == 0)

            {

                cureInfos_ = new ArrayList<>(cureInfos_);

                bitField0_ |= 1;

            }

        }





        /**
         * List mode returns a read-only view, so callers cannot edit the list without going
         * through ensureCureInfosIsMutable.
         */
        public List<CoreInfo> getCureInfosList()

        {

            RepeatedFieldBuilderV3<CoreInfo, CoreInfo.Builder, CoreInfoOrBuilder> cureInfosBuilder_ = this.cureInfosBuilder_;

            if (cureInfosBuilder_ == null)

            {

                return Collections.unmodifiableList(cureInfos_);

            }

            return cureInfosBuilder_.getMessageList();

        }





        public int getCureInfosCount()

        {

            RepeatedFieldBuilderV3<CoreInfo, CoreInfo.Builder, CoreInfoOrBuilder> cureInfosBuilder_ = this.cureInfosBuilder_;

            if (cureInfosBuilder_ == null)

            {

                return cureInfos_.size();

            }

            return cureInfosBuilder_.getCount();

        }





        /**
         * The index must lie between 0 and count - 1; other values throw from the underlying list
         * or field builder.
         */
        public CoreInfo getCureInfos(int index)

        {

            RepeatedFieldBuilderV3<CoreInfo, CoreInfo.Builder, CoreInfoOrBuilder> cureInfosBuilder_ = this.cureInfosBuilder_;

            if (cureInfosBuilder_ == null)

            {

                return cureInfos_.get(index);

            }

            return cureInfosBuilder_.getMessage(index);

        }





        /**
         * In list mode, null is rejected before the list is copied, so a failed call leaves the
         * list and bit 1 untouched.
         */
        public Builder setCureInfos(int index, CoreInfo value)

        {

            RepeatedFieldBuilderV3<CoreInfo, CoreInfo.Builder, CoreInfoOrBuilder> cureInfosBuilder_ = this.cureInfosBuilder_;

            if (cureInfosBuilder_ == null)

            {

                if (value == null)

                {

                    throw new NullPointerException();

                }

                ensureCureInfosIsMutable();

                cureInfos_.set(index, value);

                onChanged();

            }

            else

            {

                cureInfosBuilder_.setMessage(index, value);

            }

            return this;

        }





        /**
         * builderForValue is built right away and the resulting message is stored, so later
         * changes to that builder are not seen here.
         */
        public Builder setCureInfos(int index, CoreInfo.Builder builderForValue)

        {

            RepeatedFieldBuilderV3<CoreInfo, CoreInfo.Builder, CoreInfoOrBuilder> cureInfosBuilder_ = this.cureInfosBuilder_;

            if (cureInfosBuilder_ == null)

            {

                ensureCureInfosIsMutable();

                cureInfos_.set(index, builderForValue.build());

                onChanged();

            }

            else

            {

                cureInfosBuilder_.setMessage(index, builderForValue.build());

            }

            return this;

        }





        /**
         * Appends at the end. In list mode, null is rejected before any copy is made.
         */
        public Builder addCureInfos(CoreInfo value)

        {

            RepeatedFieldBuilderV3<CoreInfo, CoreInfo.Builder, CoreInfoOrBuilder> cureInfosBuilder_ = this.cureInfosBuilder_;

            if (cureInfosBuilder_ == null)

            {

                if (value == null)

                {

                    throw new NullPointerException();

                }

                ensureCureInfosIsMutable();

                cureInfos_.add(value);

                onChanged();

            }

            else

            {

                cureInfosBuilder_.addMessage(value);

            }

            return this;

        }





        /**
         * Inserts at index and shifts later entries right. In list mode, index may equal the
         * count, which appends.
         */
        public Builder addCureInfos(int index, CoreInfo value)

        {

            RepeatedFieldBuilderV3<CoreInfo, CoreInfo.Builder, CoreInfoOrBuilder> cureInfosBuilder_ = this.cureInfosBuilder_;

            if (cureInfosBuilder_ == null)

            {

                if (value == null)

                {

                    throw new NullPointerException();

                }

                ensureCureInfosIsMutable();

                cureInfos_.add(index, value);

                onChanged();

            }

            else

            {

                cureInfosBuilder_.addMessage(index, value);

            }

            return this;

        }





        public Builder addCureInfos(CoreInfo.Builder builderForValue)

        {

            RepeatedFieldBuilderV3<CoreInfo, CoreInfo.Builder, CoreInfoOrBuilder> cureInfosBuilder_ = this.cureInfosBuilder_;

            if (cureInfosBuilder_ == null)

            {

                ensureCureInfosIsMutable();

                cureInfos_.add(builderForValue.build());

                onChanged();

            }

            else

            {

                cureInfosBuilder_.addMessage(builderForValue.build());

            }

            return this;

        }





        public Builder addCureInfos(int index, CoreInfo.Builder builderForValue)

        {

            RepeatedFieldBuilderV3<CoreInfo, CoreInfo.Builder, CoreInfoOrBuilder> cureInfosBuilder_ = this.cureInfosBuilder_;

            if (cureInfosBuilder_ == null)

            {

                ensureCureInfosIsMutable();

                cureInfos_.add(index, builderForValue.build());

                onChanged();

            }

            else

            {

                cureInfosBuilder_.addMessage(index, builderForValue.build());

            }

            return this;

        }





        /**
         * Makes the list private first, then appends the elements of values in iteration order.
         */
        public Builder addAllCureInfos(Iterable<? extends CoreInfo> values)

        {

            RepeatedFieldBuilderV3<CoreInfo, CoreInfo.Builder, CoreInfoOrBuilder> cureInfosBuilder_ = this.cureInfosBuilder_;

            if (cureInfosBuilder_ == null)

            {

                ensureCureInfosIsMutable();

                AbstractMessageLite.Builder.addAll(values, cureInfos_);

                onChanged();

            }

            else

            {

                cureInfosBuilder_.addAllMessages(values);

            }

            return this;

        }





        /**
         * In list mode, swaps in the empty list instead of clearing, so a list shared with a built
         * message stays intact.
         */
        public Builder clearCureInfos()

        {

            RepeatedFieldBuilderV3<CoreInfo, CoreInfo.Builder, CoreInfoOrBuilder> cureInfosBuilder_ = this.cureInfosBuilder_;

            if (cureInfosBuilder_ == null)

            {

                cureInfos_ = Collections.emptyList();

                bitField0_ &= ~1;

                onChanged();

            }

            else

            {

                cureInfosBuilder_.clear();

            }

            return this;

        }





        /**
         * Copies a shared list before removing, so an already built message keeps its entry.
         */
        public Builder removeCureInfos(int index)

        {

            RepeatedFieldBuilderV3<CoreInfo, CoreInfo.Builder, CoreInfoOrBuilder> cureInfosBuilder_ = this.cureInfosBuilder_;

            if (cureInfosBuilder_ == null)

            {

                ensureCureInfosIsMutable();

                cureInfos_.remove(index);

                onChanged();

            }

            else

            {

                cureInfosBuilder_.remove(index);

            }

            return this;

        }





        /**
         * Switches this builder to field-builder mode for good. The returned nested builder stays
         * linked, so its edits appear in the next build.
         */
        public CoreInfo.Builder getCureInfosBuilder(int index)

        {

            return getCureInfosFieldBuilder().getBuilder(index);

        }





        public CoreInfoOrBuilder getCureInfosOrBuilder(int index)

        {

            RepeatedFieldBuilderV3<CoreInfo, CoreInfo.Builder, CoreInfoOrBuilder> cureInfosBuilder_ = this.cureInfosBuilder_;

            if (cureInfosBuilder_ == null)

            {

                return cureInfos_.get(index);

            }

            return cureInfosBuilder_.getMessageOrBuilder(index);

        }





        public List<? extends CoreInfoOrBuilder> getCureInfosOrBuilderList()

        {

            RepeatedFieldBuilderV3<CoreInfo, CoreInfo.Builder, CoreInfoOrBuilder> cureInfosBuilder_ = this.cureInfosBuilder_;

            if (cureInfosBuilder_ != null)

            {

                return cureInfosBuilder_.getMessageOrBuilderList();

            }

            return Collections.unmodifiableList(cureInfos_);

        }





        /**
         * Appends a new entry that starts from CoreInfo's default instance and returns its builder
         * for filling in; this also switches to field-builder mode.
         */
        public CoreInfo.Builder addCureInfosBuilder()

        {

            return getCureInfosFieldBuilder().addBuilder(CoreInfo.getDefaultInstance());

        }





        public CoreInfo.Builder addCureInfosBuilder(int index)

        {

            return getCureInfosFieldBuilder().addBuilder(index, CoreInfo.getDefaultInstance());

        }





        public List<CoreInfo.Builder> getCureInfosBuilderList()

        {

            return getCureInfosFieldBuilder().getBuilderList();

        }





        // Switches the repeated field from the plain list to a field builder on first use.

        private RepeatedFieldBuilderV3<CoreInfo, CoreInfo.Builder, CoreInfoOrBuilder> getCureInfosFieldBuilder()

        {

            // Hands over the current list, its ownership bit, the parent link and the clean state.
            // cureInfos_ is then nulled, so no method can read a stale copy of the entries.
            if (cureInfosBuilder_ == null)

            {

                cureInfosBuilder_ = new RepeatedFieldBuilderV3<>(cureInfos_, (bitField0_ & 1) != 0, getParentForChildren(), isClean());

                cureInfos_ = null;

            }

            return cureInfosBuilder_;

        }





        public float getCpuUsage()

        {

            return cpuUsage_;

        }





        public Builder setCpuUsage(float value)

        {

            cpuUsage_ = value;

            onChanged();

            return this;

        }





        public Builder clearCpuUsage()

        {

            cpuUsage_ = 0F;

            onChanged();

            return this;

        }





        /**
         * Replaces the stored unknown fields entirely, whereas mergeUnknownFields below combines
         * the two sets.
         */
        public final Builder setUnknownFields(UnknownFieldSet unknownFields)

        {

            return super.setUnknownFields(unknownFields);

        }





        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields)

        {

            return super.mergeUnknownFields(unknownFields);

        }

    }

}
