package wire;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class WireMessages {
    // Serialized FileDescriptorProto of proto_entities/wire/wire.proto
    private static Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u001eproto_entities/wire/wire.proto\u0012\u0004wire\"9\n\nAesMessage\u0012\n\n\u0002iv\u0018\u0001 \u0001(\f\u0012\u000b\n\u0003tag\u0018\u0002 \u0001(\f\u0012\u0012\n\nciphertext\u0018\u0003 \u0001(\f\"$\n\u000bPingMessage\u0012\u0015\n\rconnectWebRtc\u0018\u0001 \u0001(\b\"\\\n\u000bWireMessage\u0012\u001f\n\u0003aes\u0018\u0001 \u0001(\u000b2\u0010.wire.AesMessageH\u0000\u0012!\n\u0004ping\u0018\u0002 \u0001(\u000b2\u0011.wire.PingMessageH\u0000B\t\n\u0007messageb\u0006proto3"}, new Descriptors.FileDescriptor[0]);
    private static final Descriptors.Descriptor aesMessageDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable aesMessageFieldAccessorTable;
    private static final Descriptors.Descriptor pingMessageDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable pingMessageFieldAccessorTable;
    private static final Descriptors.Descriptor wireMessageDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable wireMessageFieldAccessorTable;

    public interface AesMessageOrBuilder extends MessageOrBuilder {
        ByteString getCiphertext();

        ByteString getIv();

        ByteString getTag();
    }

    public interface EnvelopeOrBuilder extends MessageOrBuilder {
        AesMessage getAes();

        AesMessageOrBuilder getAesOrBuilder();

        PingMessage getPing();

        PingMessageOrBuilder getPingOrBuilder();

        Envelope.PayloadCase getPayloadCase();

        boolean hasAes();

        boolean hasPing();
    }

    public interface PingMessageOrBuilder extends MessageOrBuilder {
        boolean getConnectWebRtc();
    }

    private WireMessages() {
    }

    static {
        Descriptors.Descriptor descriptor = getDescriptor().getMessageTypes().get(0);
        aesMessageDescriptor = descriptor;
        aesMessageFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor, new String[]{"Iv", "Tag", "Ciphertext"});
        Descriptors.Descriptor descriptor2 = getDescriptor().getMessageTypes().get(1);
        pingMessageDescriptor = descriptor2;
        pingMessageFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor2, new String[]{"ConnectWebRtc"});
        Descriptors.Descriptor descriptor3 = getDescriptor().getMessageTypes().get(2);
        wireMessageDescriptor = descriptor3;
        wireMessageFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor3, new String[]{"Aes", "Ping", "Payload"});
    }

    static Descriptors.Descriptor aesMessageDescriptor() {
        return aesMessageDescriptor;
    }

    static GeneratedMessageV3.FieldAccessorTable aesMessageFieldAccessorTable() {
        return aesMessageFieldAccessorTable;
    }

    static Descriptors.Descriptor pingMessageDescriptor() {
        return pingMessageDescriptor;
    }

    static GeneratedMessageV3.FieldAccessorTable pingMessageFieldAccessorTable() {
        return pingMessageFieldAccessorTable;
    }

    static Descriptors.Descriptor wireMessageDescriptor() {
        return wireMessageDescriptor;
    }

    static GeneratedMessageV3.FieldAccessorTable wireMessageFieldAccessorTable() {
        return wireMessageFieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static final class AesMessage extends GeneratedMessageV3 implements AesMessageOrBuilder {
        public static final int CIPHERTEXT_FIELD_NUMBER = 3;
        public static final int IV_FIELD_NUMBER = 1;
        public static final int TAG_FIELD_NUMBER = 2;
        private static final AesMessage DEFAULT_INSTANCE = new AesMessage();
        private static final Parser<AesMessage> PARSER = new AbstractParser<AesMessage>() {
            public AesMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new AesMessage(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private ByteString ciphertext_;
        private ByteString iv_;
        private byte memoizedIsInitialized;
        private ByteString tag_;

        private AesMessage(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private AesMessage() {
            this.memoizedIsInitialized = -1;
            this.iv_ = ByteString.EMPTY;
            this.tag_ = ByteString.EMPTY;
            this.ciphertext_ = ByteString.EMPTY;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private AesMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            extensionRegistry.getClass();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag2 = input.readTag();
                        if (tag2 == 0) {
                            done = true;
                        } else if (tag2 == 10) {
                            this.iv_ = input.readBytes();
                        } else if (tag2 == 18) {
                            this.tag_ = input.readBytes();
                        } else if (tag2 == 26) {
                            this.ciphertext_ = input.readBytes();
                        } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag2)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return WireMessages.aesMessageDescriptor();
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return WireMessages.aesMessageFieldAccessorTable().ensureFieldAccessorsInitialized(AesMessage.class, AesMessageBuilder.class);
        }

        @Override
        public ByteString getIv() {
            return this.iv_;
        }

        @Override
        public ByteString getTag() {
            return this.tag_;
        }

        @Override
        public ByteString getCiphertext() {
            return this.ciphertext_;
        }

        public static Parser<AesMessage> parser() {
            return PARSER;
        }

        @Override
        public Parser<AesMessage> getParserForType() {
            return PARSER;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.iv_.isEmpty()) {
                output.writeBytes(1, this.iv_);
            }
            if (!this.tag_.isEmpty()) {
                output.writeBytes(2, this.tag_);
            }
            if (!this.ciphertext_.isEmpty()) {
                output.writeBytes(3, this.ciphertext_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (!this.iv_.isEmpty()) {
                size2 = 0 + CodedOutputStream.computeBytesSize(1, this.iv_);
            }
            if (!this.tag_.isEmpty()) {
                size2 += CodedOutputStream.computeBytesSize(2, this.tag_);
            }
            if (!this.ciphertext_.isEmpty()) {
                size2 += CodedOutputStream.computeBytesSize(3, this.ciphertext_);
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AesMessage)) {
                return super.equals(obj);
            }
            AesMessage other = (AesMessage) obj;
            if (getIv().equals(other.getIv()) && getTag().equals(other.getTag()) && getCiphertext().equals(other.getCiphertext()) && this.unknownFields.equals(other.unknownFields)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = 779 + getDescriptor().hashCode();
            int hash2 = (((((((((((hash * 37) + 1) * 53) + getIv().hashCode()) * 37) + 2) * 53) + getTag().hashCode()) * 37) + 3) * 53) + getCiphertext().hashCode();
            int hash3 = (hash2 * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash3;
            return hash3;
        }

        public static AesMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AesMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AesMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AesMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AesMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AesMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AesMessage parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AesMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static AesMessage parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static AesMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static AesMessage parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AesMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static AesMessageBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static AesMessageBuilder newBuilder(AesMessage prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public AesMessageBuilder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public AesMessageBuilder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new AesMessageBuilder();
            }
            return new AesMessageBuilder().mergeFrom(this);
        }

        @Override
        protected AesMessageBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new AesMessageBuilder(parent);
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new AesMessage();
        }

        public static AesMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public AesMessage getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class AesMessageBuilder extends GeneratedMessageV3.Builder<AesMessageBuilder> implements AesMessageOrBuilder {
            private ByteString ciphertext_;
            private ByteString iv_;
            private ByteString tag_;

            public static final Descriptors.Descriptor getDescriptor() {
                return WireMessages.aesMessageDescriptor();
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return WireMessages.aesMessageFieldAccessorTable().ensureFieldAccessorsInitialized(AesMessage.class, AesMessageBuilder.class);
            }

            private AesMessageBuilder() {
                this.iv_ = ByteString.EMPTY;
                this.tag_ = ByteString.EMPTY;
                this.ciphertext_ = ByteString.EMPTY;
                maybeForceBuilderInitialization();
            }

            private AesMessageBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.iv_ = ByteString.EMPTY;
                this.tag_ = ByteString.EMPTY;
                this.ciphertext_ = ByteString.EMPTY;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            @Override
            public AesMessageBuilder clear() {
                super.clear();
                this.iv_ = ByteString.EMPTY;
                this.tag_ = ByteString.EMPTY;
                this.ciphertext_ = ByteString.EMPTY;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return WireMessages.aesMessageDescriptor();
            }

            @Override
            public AesMessage getDefaultInstanceForType() {
                return AesMessage.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public AesMessage build() {
                AesMessage result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException((Message) result);
            }

            @Override
            public AesMessage buildPartial() {
                AesMessage result = new AesMessage(this);
                result.iv_ = this.iv_;
                result.tag_ = this.tag_;
                result.ciphertext_ = this.ciphertext_;
                onBuilt();
                return result;
            }

            @Override
            public AesMessageBuilder clone() {
                return (AesMessageBuilder) super.clone();
            }

            @Override
            public AesMessageBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                return (AesMessageBuilder) super.setField(field, value);
            }

            @Override
            public AesMessageBuilder clearField(Descriptors.FieldDescriptor field) {
                return (AesMessageBuilder) super.clearField(field);
            }

            @Override
            public AesMessageBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (AesMessageBuilder) super.clearOneof(oneof);
            }

            @Override
            public AesMessageBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (AesMessageBuilder) super.setRepeatedField(field, index, value);
            }

            @Override
            public AesMessageBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (AesMessageBuilder) super.addRepeatedField(field, value);
            }

            @Override
            public AesMessageBuilder mergeFrom(Message other) {
                if (other instanceof AesMessage) {
                    return mergeFrom((AesMessage) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public AesMessageBuilder mergeFrom(AesMessage other) {
                if (other == AesMessage.getDefaultInstance()) {
                    return this;
                }
                if (other.getIv() != ByteString.EMPTY) {
                    setIv(other.getIv());
                }
                if (other.getTag() != ByteString.EMPTY) {
                    setTag(other.getTag());
                }
                if (other.getCiphertext() != ByteString.EMPTY) {
                    setCiphertext(other.getCiphertext());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public AesMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                AesMessage parsedMessage = null;
                AesMessage parsedMessage2;
                try {
                    try {
                        parsedMessage2 = (AesMessage) AesMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (AesMessage) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            @Override
            public ByteString getIv() {
                return this.iv_;
            }

            public AesMessageBuilder setIv(ByteString value) {
                if (value != null) {
                    this.iv_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public ByteString getTag() {
                return this.tag_;
            }

            public AesMessageBuilder setTag(ByteString value) {
                if (value != null) {
                    this.tag_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public ByteString getCiphertext() {
                return this.ciphertext_;
            }

            public AesMessageBuilder setCiphertext(ByteString value) {
                if (value != null) {
                    this.ciphertext_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public final AesMessageBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return (AesMessageBuilder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final AesMessageBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (AesMessageBuilder) super.mergeUnknownFields(unknownFields);
            }

            public AesMessageBuilder clearIv() {
                this.iv_ = AesMessage.getDefaultInstance().getIv();
                onChanged();
                return this;
            }

            public AesMessageBuilder clearTag() {
                this.tag_ = AesMessage.getDefaultInstance().getTag();
                onChanged();
                return this;
            }

            public AesMessageBuilder clearCiphertext() {
                this.ciphertext_ = AesMessage.getDefaultInstance().getCiphertext();
                onChanged();
                return this;
            }
        }
    }

    public static final class Envelope extends GeneratedMessageV3 implements EnvelopeOrBuilder {
        public static final int AES_FIELD_NUMBER = 1;
        public static final int PING_FIELD_NUMBER = 2;
        private static final Envelope DEFAULT_INSTANCE = new Envelope();
        private static final Parser<Envelope> PARSER = new AbstractParser<Envelope>() {
            public Envelope parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Envelope(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private byte memoizedIsInitialized;
        private int payloadCase_;
        private Object payload_;

        private Envelope(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.payloadCase_ = 0;
            this.memoizedIsInitialized = -1;
        }

        private Envelope() {
            this.payloadCase_ = 0;
            this.memoizedIsInitialized = -1;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private Envelope(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            extensionRegistry.getClass();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag2 = input.readTag();
                        if (tag2 == 0) {
                            done = true;
                        } else if (tag2 == 10) {
                            AesMessage.AesMessageBuilder subBuilder = null;
                            if (this.payloadCase_ == 1) {
                                subBuilder = ((AesMessage) this.payload_).toBuilder();
                            }
                            this.payload_ = input.readMessage(AesMessage.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((AesMessage) this.payload_);
                                this.payload_ = subBuilder.buildPartial();
                            }
                            this.payloadCase_ = 1;
                        } else if (tag2 == 18) {
                            PingMessage.PingMessageBuilder subBuilder2 = null;
                            if (this.payloadCase_ == 2) {
                                subBuilder2 = ((PingMessage) this.payload_).toBuilder();
                            }
                            this.payload_ = input.readMessage(PingMessage.parser(), extensionRegistry);
                            if (subBuilder2 != null) {
                                subBuilder2.mergeFrom((PingMessage) this.payload_);
                                this.payload_ = subBuilder2.buildPartial();
                            }
                            this.payloadCase_ = 2;
                        } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag2)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return WireMessages.wireMessageDescriptor();
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return WireMessages.wireMessageFieldAccessorTable().ensureFieldAccessorsInitialized(Envelope.class, EnvelopeBuilder.class);
        }

        @Override
        public PayloadCase getPayloadCase() {
            return PayloadCase.forNumber(this.payloadCase_);
        }

        public static Parser<Envelope> parser() {
            return PARSER;
        }

        @Override
        public Parser<Envelope> getParserForType() {
            return PARSER;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public boolean hasAes() {
            return this.payloadCase_ == 1;
        }

        @Override
        public AesMessage getAes() {
            if (this.payloadCase_ == 1) {
                return (AesMessage) this.payload_;
            }
            return AesMessage.getDefaultInstance();
        }

        @Override
        public AesMessageOrBuilder getAesOrBuilder() {
            if (this.payloadCase_ == 1) {
                return (AesMessage) this.payload_;
            }
            return AesMessage.getDefaultInstance();
        }

        @Override
        public boolean hasPing() {
            return this.payloadCase_ == 2;
        }

        @Override
        public PingMessage getPing() {
            if (this.payloadCase_ == 2) {
                return (PingMessage) this.payload_;
            }
            return PingMessage.getDefaultInstance();
        }

        @Override
        public PingMessageOrBuilder getPingOrBuilder() {
            if (this.payloadCase_ == 2) {
                return (PingMessage) this.payload_;
            }
            return PingMessage.getDefaultInstance();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.payloadCase_ == 1) {
                output.writeMessage(1, (AesMessage) this.payload_);
            }
            if (this.payloadCase_ == 2) {
                output.writeMessage(2, (PingMessage) this.payload_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (this.payloadCase_ == 1) {
                size2 = 0 + CodedOutputStream.computeMessageSize(1, (AesMessage) this.payload_);
            }
            if (this.payloadCase_ == 2) {
                size2 += CodedOutputStream.computeMessageSize(2, (PingMessage) this.payload_);
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Envelope)) {
                return super.equals(obj);
            }
            Envelope other = (Envelope) obj;
            if (!getPayloadCase().equals(other.getPayloadCase())) {
                return false;
            }
            int i = this.payloadCase_;
            if (i != 1) {
                if (i == 2 && !getPing().equals(other.getPing())) {
                    return false;
                }
            } else if (!getAes().equals(other.getAes())) {
                return false;
            }
            if (this.unknownFields.equals(other.unknownFields)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = 779 + getDescriptor().hashCode();
            int i2 = this.payloadCase_;
            if (i2 != 1) {
                if (i2 == 2) {
                    hash = (((hash * 37) + 2) * 53) + getPing().hashCode();
                }
            } else {
                hash = (((hash * 37) + 1) * 53) + getAes().hashCode();
            }
            int result = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = result;
            return result;
        }

        public static Envelope parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Envelope parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Envelope parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Envelope parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Envelope parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Envelope parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Envelope parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Envelope parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Envelope parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Envelope parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Envelope parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Envelope parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static EnvelopeBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static EnvelopeBuilder newBuilder(Envelope prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public EnvelopeBuilder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public EnvelopeBuilder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new EnvelopeBuilder();
            }
            return new EnvelopeBuilder().mergeFrom(this);
        }

        @Override
        protected EnvelopeBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new EnvelopeBuilder(parent);
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new Envelope();
        }

        public static Envelope getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Envelope getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class EnvelopeBuilder extends GeneratedMessageV3.Builder<EnvelopeBuilder> implements EnvelopeOrBuilder {
            private SingleFieldBuilderV3<AesMessage, AesMessage.AesMessageBuilder, AesMessageOrBuilder> aesBuilder_;
            private int payloadCase_;
            private Object payload_;
            private SingleFieldBuilderV3<PingMessage, PingMessage.PingMessageBuilder, PingMessageOrBuilder> pingBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return WireMessages.wireMessageDescriptor();
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return WireMessages.wireMessageFieldAccessorTable().ensureFieldAccessorsInitialized(Envelope.class, EnvelopeBuilder.class);
            }

            private EnvelopeBuilder() {
                this.payloadCase_ = 0;
                maybeForceBuilderInitialization();
            }

            private EnvelopeBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.payloadCase_ = 0;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            @Override
            public EnvelopeBuilder clear() {
                super.clear();
                this.payloadCase_ = 0;
                this.payload_ = null;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return WireMessages.wireMessageDescriptor();
            }

            @Override
            public Envelope getDefaultInstanceForType() {
                return Envelope.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Envelope build() {
                Envelope result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException((Message) result);
            }

            @Override
            public Envelope buildPartial() {
                Envelope result = new Envelope(this);
                if (this.payloadCase_ == 1) {
                    SingleFieldBuilderV3<AesMessage, AesMessage.AesMessageBuilder, AesMessageOrBuilder> singleFieldBuilderV3 = this.aesBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        result.payload_ = this.payload_;
                    } else {
                        result.payload_ = singleFieldBuilderV3.build();
                    }
                }
                if (this.payloadCase_ == 2) {
                    SingleFieldBuilderV3<PingMessage, PingMessage.PingMessageBuilder, PingMessageOrBuilder> singleFieldBuilderV32 = this.pingBuilder_;
                    if (singleFieldBuilderV32 == null) {
                        result.payload_ = this.payload_;
                    } else {
                        result.payload_ = singleFieldBuilderV32.build();
                    }
                }
                result.payloadCase_ = this.payloadCase_;
                onBuilt();
                return result;
            }

            @Override
            public EnvelopeBuilder clone() {
                return (EnvelopeBuilder) super.clone();
            }

            @Override
            public EnvelopeBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                return (EnvelopeBuilder) super.setField(field, value);
            }

            @Override
            public EnvelopeBuilder clearField(Descriptors.FieldDescriptor field) {
                return (EnvelopeBuilder) super.clearField(field);
            }

            @Override
            public EnvelopeBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (EnvelopeBuilder) super.clearOneof(oneof);
            }

            @Override
            public EnvelopeBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (EnvelopeBuilder) super.setRepeatedField(field, index, value);
            }

            @Override
            public EnvelopeBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (EnvelopeBuilder) super.addRepeatedField(field, value);
            }

            @Override
            public EnvelopeBuilder mergeFrom(Message other) {
                if (other instanceof Envelope) {
                    return mergeFrom((Envelope) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public EnvelopeBuilder mergeFrom(Envelope other) {
                if (other == Envelope.getDefaultInstance()) {
                    return this;
                }
                switch (other.getPayloadCase()) {
                    case AES:
                        mergeAes(other.getAes());
                        break;
                    case PING:
                        mergePing(other.getPing());
                        break;
                    default:
                        break;
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public EnvelopeBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Envelope parsedMessage = null;
                Envelope parsedMessage2;
                try {
                    try {
                        parsedMessage2 = (Envelope) Envelope.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (Envelope) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            @Override
            public PayloadCase getPayloadCase() {
                return PayloadCase.forNumber(this.payloadCase_);
            }

            public EnvelopeBuilder clearPayload() {
                this.payloadCase_ = 0;
                this.payload_ = null;
                onChanged();
                return this;
            }

            @Override
            public boolean hasAes() {
                return this.payloadCase_ == 1;
            }

            @Override
            public AesMessage getAes() {
                SingleFieldBuilderV3<AesMessage, AesMessage.AesMessageBuilder, AesMessageOrBuilder> singleFieldBuilderV3 = this.aesBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (this.payloadCase_ == 1) {
                        return (AesMessage) this.payload_;
                    }
                    return AesMessage.getDefaultInstance();
                } else if (this.payloadCase_ == 1) {
                    return singleFieldBuilderV3.getMessage();
                } else {
                    return AesMessage.getDefaultInstance();
                }
            }

            public EnvelopeBuilder setAes(AesMessage value) {
                SingleFieldBuilderV3<AesMessage, AesMessage.AesMessageBuilder, AesMessageOrBuilder> singleFieldBuilderV3 = this.aesBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (value != null) {
                        this.payload_ = value;
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    singleFieldBuilderV3.setMessage(value);
                }
                this.payloadCase_ = 1;
                return this;
            }

            public EnvelopeBuilder setAes(AesMessage.AesMessageBuilder builderForValue) {
                SingleFieldBuilderV3<AesMessage, AesMessage.AesMessageBuilder, AesMessageOrBuilder> singleFieldBuilderV3 = this.aesBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.payload_ = builderForValue.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builderForValue.build());
                }
                this.payloadCase_ = 1;
                return this;
            }

            public EnvelopeBuilder mergeAes(AesMessage value) {
                SingleFieldBuilderV3<AesMessage, AesMessage.AesMessageBuilder, AesMessageOrBuilder> singleFieldBuilderV3 = this.aesBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (this.payloadCase_ == 1 && this.payload_ != AesMessage.getDefaultInstance()) {
                        this.payload_ = AesMessage.newBuilder((AesMessage) this.payload_).mergeFrom(value).buildPartial();
                    } else {
                        this.payload_ = value;
                    }
                    onChanged();
                } else {
                    if (this.payloadCase_ == 1) {
                        singleFieldBuilderV3.mergeFrom(value);
                    }
                    this.aesBuilder_.setMessage(value);
                }
                this.payloadCase_ = 1;
                return this;
            }

            public EnvelopeBuilder clearAes() {
                SingleFieldBuilderV3<AesMessage, AesMessage.AesMessageBuilder, AesMessageOrBuilder> singleFieldBuilderV3 = this.aesBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (this.payloadCase_ == 1) {
                        this.payloadCase_ = 0;
                        this.payload_ = null;
                        onChanged();
                    }
                } else {
                    if (this.payloadCase_ == 1) {
                        this.payloadCase_ = 0;
                        this.payload_ = null;
                    }
                    singleFieldBuilderV3.clear();
                }
                return this;
            }

            public AesMessage.AesMessageBuilder getAesBuilder() {
                return getAesFieldBuilder().getBuilder();
            }

            @Override
            public AesMessageOrBuilder getAesOrBuilder() {
                SingleFieldBuilderV3<AesMessage, AesMessage.AesMessageBuilder, AesMessageOrBuilder> singleFieldBuilderV3;
                int i = this.payloadCase_;
                if (i != 1 || (singleFieldBuilderV3 = this.aesBuilder_) == null) {
                    if (i == 1) {
                        return (AesMessage) this.payload_;
                    }
                    return AesMessage.getDefaultInstance();
                } else if (i == 1) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                } else {
                    return AesMessage.getDefaultInstance();
                }
            }

            private SingleFieldBuilderV3<AesMessage, AesMessage.AesMessageBuilder, AesMessageOrBuilder> getAesFieldBuilder() {
                if (this.aesBuilder_ == null) {
                    if (this.payloadCase_ != 1) {
                        this.payload_ = AesMessage.getDefaultInstance();
                    }
                    this.aesBuilder_ = new SingleFieldBuilderV3<>((AesMessage) this.payload_, getParentForChildren(), isClean());
                    this.payload_ = null;
                }
                this.payloadCase_ = 1;
                onChanged();
                return this.aesBuilder_;
            }

            @Override
            public boolean hasPing() {
                return this.payloadCase_ == 2;
            }

            @Override
            public PingMessage getPing() {
                SingleFieldBuilderV3<PingMessage, PingMessage.PingMessageBuilder, PingMessageOrBuilder> singleFieldBuilderV3 = this.pingBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (this.payloadCase_ == 2) {
                        return (PingMessage) this.payload_;
                    }
                    return PingMessage.getDefaultInstance();
                } else if (this.payloadCase_ == 2) {
                    return singleFieldBuilderV3.getMessage();
                } else {
                    return PingMessage.getDefaultInstance();
                }
            }

            public EnvelopeBuilder setPing(PingMessage value) {
                SingleFieldBuilderV3<PingMessage, PingMessage.PingMessageBuilder, PingMessageOrBuilder> singleFieldBuilderV3 = this.pingBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (value != null) {
                        this.payload_ = value;
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    singleFieldBuilderV3.setMessage(value);
                }
                this.payloadCase_ = 2;
                return this;
            }

            public EnvelopeBuilder setPing(PingMessage.PingMessageBuilder builderForValue) {
                SingleFieldBuilderV3<PingMessage, PingMessage.PingMessageBuilder, PingMessageOrBuilder> singleFieldBuilderV3 = this.pingBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.payload_ = builderForValue.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builderForValue.build());
                }
                this.payloadCase_ = 2;
                return this;
            }

            public EnvelopeBuilder mergePing(PingMessage value) {
                SingleFieldBuilderV3<PingMessage, PingMessage.PingMessageBuilder, PingMessageOrBuilder> singleFieldBuilderV3 = this.pingBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (this.payloadCase_ == 2 && this.payload_ != PingMessage.getDefaultInstance()) {
                        this.payload_ = PingMessage.newBuilder((PingMessage) this.payload_).mergeFrom(value).buildPartial();
                    } else {
                        this.payload_ = value;
                    }
                    onChanged();
                } else {
                    if (this.payloadCase_ == 2) {
                        singleFieldBuilderV3.mergeFrom(value);
                    }
                    this.pingBuilder_.setMessage(value);
                }
                this.payloadCase_ = 2;
                return this;
            }

            public EnvelopeBuilder clearPing() {
                SingleFieldBuilderV3<PingMessage, PingMessage.PingMessageBuilder, PingMessageOrBuilder> singleFieldBuilderV3 = this.pingBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (this.payloadCase_ == 2) {
                        this.payloadCase_ = 0;
                        this.payload_ = null;
                        onChanged();
                    }
                } else {
                    if (this.payloadCase_ == 2) {
                        this.payloadCase_ = 0;
                        this.payload_ = null;
                    }
                    singleFieldBuilderV3.clear();
                }
                return this;
            }

            public PingMessage.PingMessageBuilder getPingBuilder() {
                return getPingFieldBuilder().getBuilder();
            }

            @Override
            public PingMessageOrBuilder getPingOrBuilder() {
                SingleFieldBuilderV3<PingMessage, PingMessage.PingMessageBuilder, PingMessageOrBuilder> singleFieldBuilderV3;
                int i = this.payloadCase_;
                if (i != 2 || (singleFieldBuilderV3 = this.pingBuilder_) == null) {
                    if (i == 2) {
                        return (PingMessage) this.payload_;
                    }
                    return PingMessage.getDefaultInstance();
                } else if (i == 2) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                } else {
                    return PingMessage.getDefaultInstance();
                }
            }

            private SingleFieldBuilderV3<PingMessage, PingMessage.PingMessageBuilder, PingMessageOrBuilder> getPingFieldBuilder() {
                if (this.pingBuilder_ == null) {
                    if (this.payloadCase_ != 2) {
                        this.payload_ = PingMessage.getDefaultInstance();
                    }
                    this.pingBuilder_ = new SingleFieldBuilderV3<>((PingMessage) this.payload_, getParentForChildren(), isClean());
                    this.payload_ = null;
                }
                this.payloadCase_ = 2;
                onChanged();
                return this.pingBuilder_;
            }

            @Override
            public final EnvelopeBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return (EnvelopeBuilder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final EnvelopeBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (EnvelopeBuilder) super.mergeUnknownFields(unknownFields);
            }
        }

        public enum PayloadCase implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
            AES(1),
            PING(2),
            MESSAGE_NOT_SET(0);

            private final int value;

            private PayloadCase(int value2) {
                this.value = value2;
            }

            @Deprecated
            public static PayloadCase valueOf(int value2) {
                return forNumber(value2);
            }

            @Override
            public int getNumber() {
                return this.value;
            }

            public static PayloadCase forNumber(int value2) {
                if (value2 == 0) {
                    return MESSAGE_NOT_SET;
                }
                if (value2 == 1) {
                    return AES;
                }
                if (value2 != 2) {
                    return null;
                }
                return PING;
            }
        }
    }

    public static final class PingMessage extends GeneratedMessageV3 implements PingMessageOrBuilder {
        public static final int CONNECTWEBRTC_FIELD_NUMBER = 1;
        private static final PingMessage DEFAULT_INSTANCE = new PingMessage();
        private static final Parser<PingMessage> PARSER = new AbstractParser<PingMessage>() {
            public PingMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new PingMessage(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private boolean connectWebRtc_;
        private byte memoizedIsInitialized;

        private PingMessage(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private PingMessage() {
            this.memoizedIsInitialized = -1;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private PingMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            extensionRegistry.getClass();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag2 = input.readTag();
                        if (tag2 == 0) {
                            done = true;
                        } else if (tag2 == 8) {
                            this.connectWebRtc_ = input.readBool();
                        } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag2)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return WireMessages.pingMessageDescriptor();
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return WireMessages.pingMessageFieldAccessorTable().ensureFieldAccessorsInitialized(PingMessage.class, PingMessageBuilder.class);
        }

        @Override
        public boolean getConnectWebRtc() {
            return this.connectWebRtc_;
        }

        public static Parser<PingMessage> parser() {
            return PARSER;
        }

        @Override
        public Parser<PingMessage> getParserForType() {
            return PARSER;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            boolean z = this.connectWebRtc_;
            if (z) {
                output.writeBool(1, z);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            boolean z = this.connectWebRtc_;
            if (z) {
                size2 = 0 + CodedOutputStream.computeBoolSize(1, z);
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PingMessage)) {
                return super.equals(obj);
            }
            PingMessage other = (PingMessage) obj;
            if (getConnectWebRtc() == other.getConnectWebRtc() && this.unknownFields.equals(other.unknownFields)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = ((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + Internal.hashBoolean(getConnectWebRtc());
            int hash2 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public static PingMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PingMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PingMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PingMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PingMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PingMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PingMessage parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PingMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PingMessage parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static PingMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PingMessage parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PingMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PingMessageBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static PingMessageBuilder newBuilder(PingMessage prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public PingMessageBuilder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public PingMessageBuilder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new PingMessageBuilder();
            }
            return new PingMessageBuilder().mergeFrom(this);
        }

        @Override
        protected PingMessageBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new PingMessageBuilder(parent);
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new PingMessage();
        }

        public static PingMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public PingMessage getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class PingMessageBuilder extends GeneratedMessageV3.Builder<PingMessageBuilder> implements PingMessageOrBuilder {
            private boolean connectWebRtc_;

            public static final Descriptors.Descriptor getDescriptor() {
                return WireMessages.pingMessageDescriptor();
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return WireMessages.pingMessageFieldAccessorTable().ensureFieldAccessorsInitialized(PingMessage.class, PingMessageBuilder.class);
            }

            private PingMessageBuilder() {
                maybeForceBuilderInitialization();
            }

            private PingMessageBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            @Override
            public PingMessageBuilder clear() {
                super.clear();
                this.connectWebRtc_ = false;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return WireMessages.pingMessageDescriptor();
            }

            @Override
            public PingMessage getDefaultInstanceForType() {
                return PingMessage.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public PingMessage build() {
                PingMessage result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException((Message) result);
            }

            @Override
            public PingMessage buildPartial() {
                PingMessage result = new PingMessage(this);
                result.connectWebRtc_ = this.connectWebRtc_;
                onBuilt();
                return result;
            }

            @Override
            public PingMessageBuilder clone() {
                return (PingMessageBuilder) super.clone();
            }

            @Override
            public PingMessageBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                return (PingMessageBuilder) super.setField(field, value);
            }

            @Override
            public PingMessageBuilder clearField(Descriptors.FieldDescriptor field) {
                return (PingMessageBuilder) super.clearField(field);
            }

            @Override
            public PingMessageBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (PingMessageBuilder) super.clearOneof(oneof);
            }

            @Override
            public PingMessageBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (PingMessageBuilder) super.setRepeatedField(field, index, value);
            }

            @Override
            public PingMessageBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (PingMessageBuilder) super.addRepeatedField(field, value);
            }

            @Override
            public PingMessageBuilder mergeFrom(Message other) {
                if (other instanceof PingMessage) {
                    return mergeFrom((PingMessage) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public PingMessageBuilder mergeFrom(PingMessage other) {
                if (other == PingMessage.getDefaultInstance()) {
                    return this;
                }
                if (other.getConnectWebRtc()) {
                    setConnectWebRtc(other.getConnectWebRtc());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public PingMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                PingMessage parsedMessage = null;
                PingMessage parsedMessage2;
                try {
                    try {
                        parsedMessage2 = (PingMessage) PingMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (PingMessage) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            @Override
            public boolean getConnectWebRtc() {
                return this.connectWebRtc_;
            }

            public PingMessageBuilder setConnectWebRtc(boolean value) {
                this.connectWebRtc_ = value;
                onChanged();
                return this;
            }

            @Override
            public final PingMessageBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return (PingMessageBuilder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final PingMessageBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (PingMessageBuilder) super.mergeUnknownFields(unknownFields);
            }

            public PingMessageBuilder clearConnectWebRtcValue() {
                this.connectWebRtc_ = false;
                onChanged();
                return this;
            }

            public PingMessageBuilder clearConnectWebRtc() {
                return clearConnectWebRtcValue();
            }
        }
    }
}
