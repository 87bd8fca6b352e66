package wallet.core.jni.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Pactus {
    private Pactus() {}

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class SigningOutput extends GeneratedMessageLite<SigningOutput, SigningOutput.Builder> implements SigningOutputOrBuilder {
        public static final int ERROR_FIELD_NUMBER = 4;
        public static final int ERROR_MESSAGE_FIELD_NUMBER = 5;
        public static final int SIGNATURE_FIELD_NUMBER = 3;
        public static final int SIGNED_TRANSACTION_DATA_FIELD_NUMBER = 2;
        public static final int TRANSACTION_ID_FIELD_NUMBER = 1;
        private static final SigningOutput DEFAULT_INSTANCE = new SigningOutput();
        private static volatile Parser<SigningOutput> PARSER;
        private int error_;
        private ByteString signature_;
        private ByteString signedTransactionData_;
        private ByteString transactionId_;
        private String errorMessage_;

        private SigningOutput() {
            ByteString byteString = ByteString.EMPTY;
            this.transactionId_ = byteString;
            this.signedTransactionData_ = byteString;
            this.signature_ = byteString;
            this.errorMessage_ = "";
        }

        private void clearError() {
            this.error_ = 0;
        }

        private void clearErrorMessage() {
            this.errorMessage_ = getDefaultInstance().getErrorMessage();
        }

        private void clearSignature() {
            this.signature_ = getDefaultInstance().getSignature();
        }

        private void clearSignedTransactionData() {
            this.signedTransactionData_ = getDefaultInstance().getSignedTransactionData();
        }

        private void clearTransactionId() {
            this.transactionId_ = getDefaultInstance().getTransactionId();
        }

        public static SigningOutput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(SigningOutput prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static SigningOutput parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static SigningOutput parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SigningOutput parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SigningOutput parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SigningOutput parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SigningOutput parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SigningOutput parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SigningOutput parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SigningOutput parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SigningOutput parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SigningOutput parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SigningOutput parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<SigningOutput> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setError(Common.SigningError value) {
            this.error_ = value.getNumber();
        }

        private void setErrorMessage(String value) {
            value.getClass();
            this.errorMessage_ = value;
        }

        private void setErrorMessageBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.errorMessage_ = value.toStringUtf8();
        }

        private void setErrorValue(int value) {
            this.error_ = value;
        }

        private void setSignature(ByteString value) {
            value.getClass();
            this.signature_ = value;
        }

        private void setSignedTransactionData(ByteString value) {
            value.getClass();
            this.signedTransactionData_ = value;
        }

        private void setTransactionId(ByteString value) {
            value.getClass();
            this.transactionId_ = value;
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new SigningOutput();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\n\u0002\n\u0003\n\u0004\f\u0005Ȉ", new Object[]{"transactionId_", "signedTransactionData_", "signature_", "error_", "errorMessage_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<SigningOutput> parser = PARSER;
                    if (parser == null) {
                        synchronized (SigningOutput.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public Common.SigningError getError() {
            Common.SigningError result = Common.SigningError.forNumber(this.error_);
            return result == null ? Common.SigningError.UNRECOGNIZED : result;
        }

        @Override
        public String getErrorMessage() {
            return this.errorMessage_;
        }

        @Override
        public ByteString getErrorMessageBytes() {
            return ByteString.copyFromUtf8(this.errorMessage_);
        }

        @Override
        public int getErrorValue() {
            return this.error_;
        }

        @Override
        public ByteString getSignature() {
            return this.signature_;
        }

        @Override
        public ByteString getSignedTransactionData() {
            return this.signedTransactionData_;
        }

        @Override
        public ByteString getTransactionId() {
            return this.transactionId_;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<SigningOutput, Builder> implements SigningOutputOrBuilder {
            private Builder() {
                super(SigningOutput.DEFAULT_INSTANCE);
            }

            public Builder clearError() {
                copyOnWrite();
                instance.clearError();
                return this;
            }

            public Builder clearErrorMessage() {
                copyOnWrite();
                instance.clearErrorMessage();
                return this;
            }

            public Builder clearSignature() {
                copyOnWrite();
                instance.clearSignature();
                return this;
            }

            public Builder clearSignedTransactionData() {
                copyOnWrite();
                instance.clearSignedTransactionData();
                return this;
            }

            public Builder clearTransactionId() {
                copyOnWrite();
                instance.clearTransactionId();
                return this;
            }

            @Override
            public Common.SigningError getError() {
                return instance.getError();
            }

            @Override
            public String getErrorMessage() {
                return instance.getErrorMessage();
            }

            @Override
            public ByteString getErrorMessageBytes() {
                return instance.getErrorMessageBytes();
            }

            @Override
            public int getErrorValue() {
                return instance.getErrorValue();
            }

            @Override
            public ByteString getSignature() {
                return instance.getSignature();
            }

            @Override
            public ByteString getSignedTransactionData() {
                return instance.getSignedTransactionData();
            }

            @Override
            public ByteString getTransactionId() {
                return instance.getTransactionId();
            }

            public Builder setError(Common.SigningError value) {
                copyOnWrite();
                instance.setError(value);
                return this;
            }

            public Builder setErrorMessage(String value) {
                copyOnWrite();
                instance.setErrorMessage(value);
                return this;
            }

            public Builder setErrorMessageBytes(ByteString value) {
                copyOnWrite();
                instance.setErrorMessageBytes(value);
                return this;
            }

            public Builder setErrorValue(int value) {
                copyOnWrite();
                instance.setErrorValue(value);
                return this;
            }

            public Builder setSignature(ByteString value) {
                copyOnWrite();
                instance.setSignature(value);
                return this;
            }

            public Builder setSignedTransactionData(ByteString value) {
                copyOnWrite();
                instance.setSignedTransactionData(value);
                return this;
            }

            public Builder setTransactionId(ByteString value) {
                copyOnWrite();
                instance.setTransactionId(value);
                return this;
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(SigningOutput.class, DEFAULT_INSTANCE);
        }
    }

    public interface SigningOutputOrBuilder extends MessageLiteOrBuilder {
        Common.SigningError getError();

        String getErrorMessage();

        ByteString getErrorMessageBytes();

        int getErrorValue();

        ByteString getSignature();

        ByteString getSignedTransactionData();

        ByteString getTransactionId();
    }

    public static final class SigningInput extends GeneratedMessageLite<SigningInput, SigningInput.Builder> implements SigningInputOrBuilder {
        private static final SigningInput DEFAULT_INSTANCE = new SigningInput();
        public static final int PRIVATE_KEY_FIELD_NUMBER = 1;
        private static volatile Parser<SigningInput> PARSER = null;
        public static final int TRANSACTION_FIELD_NUMBER = 2;
        private ByteString privateKey_ = ByteString.EMPTY;
        private TransactionMessage transaction_;

        private SigningInput() {
        }

        private void clearPrivateKey() {
            this.privateKey_ = getDefaultInstance().getPrivateKey();
        }

        private void clearTransaction() {
            this.transaction_ = null;
        }

        public static SigningInput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeTransaction(TransactionMessage value) {
            value.getClass();
            TransactionMessage transactionMessage = this.transaction_;
            if (transactionMessage == null || transactionMessage == TransactionMessage.getDefaultInstance()) {
                this.transaction_ = value;
            } else {
                this.transaction_ = TransactionMessage.newBuilder(this.transaction_).mergeFrom(value).buildPartial();
            }
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(SigningInput prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static SigningInput parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static SigningInput parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SigningInput parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SigningInput parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SigningInput parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SigningInput parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SigningInput parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SigningInput parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SigningInput parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SigningInput parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SigningInput parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SigningInput parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<SigningInput> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setPrivateKey(ByteString value) {
            value.getClass();
            this.privateKey_ = value;
        }

        private void setTransaction(TransactionMessage value) {
            value.getClass();
            this.transaction_ = value;
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new SigningInput();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\n\u0002\t", new Object[]{"privateKey_", "transaction_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<SigningInput> parser = PARSER;
                    if (parser == null) {
                        synchronized (SigningInput.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public ByteString getPrivateKey() {
            return this.privateKey_;
        }

        @Override
        public TransactionMessage getTransaction() {
            TransactionMessage transactionMessage = this.transaction_;
            return transactionMessage == null ? TransactionMessage.getDefaultInstance() : transactionMessage;
        }

        @Override
        public boolean hasTransaction() {
            return this.transaction_ != null;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<SigningInput, Builder> implements SigningInputOrBuilder {
            private Builder() {
                super(SigningInput.DEFAULT_INSTANCE);
            }

            public Builder setTransaction(TransactionMessage value) {
                copyOnWrite();
                instance.setTransaction(value);
                return this;
            }

            public Builder setTransaction(TransactionMessage.Builder builderForValue) {
                copyOnWrite();
                instance.setTransaction(builderForValue.build());
                return this;
            }

            public Builder clearPrivateKey() {
                copyOnWrite();
                instance.clearPrivateKey();
                return this;
            }

            public Builder clearTransaction() {
                copyOnWrite();
                instance.clearTransaction();
                return this;
            }

            @Override
            public ByteString getPrivateKey() {
                return instance.getPrivateKey();
            }

            @Override
            public TransactionMessage getTransaction() {
                return instance.getTransaction();
            }

            @Override
            public boolean hasTransaction() {
                return instance.hasTransaction();
            }

            public Builder mergeTransaction(TransactionMessage value) {
                copyOnWrite();
                instance.mergeTransaction(value);
                return this;
            }

            public Builder setPrivateKey(ByteString value) {
                copyOnWrite();
                instance.setPrivateKey(value);
                return this;
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(SigningInput.class, DEFAULT_INSTANCE);
        }
    }

    public interface SigningInputOrBuilder extends MessageLiteOrBuilder {
        ByteString getPrivateKey();

        TransactionMessage getTransaction();

        boolean hasTransaction();
    }

    public static final class BondPayload extends GeneratedMessageLite<BondPayload, BondPayload.Builder> implements BondPayloadOrBuilder {
        private static final BondPayload DEFAULT_INSTANCE = new BondPayload();
        private static volatile Parser<BondPayload> PARSER = null;
        public static final int PUBLIC_KEY_FIELD_NUMBER = 4;
        public static final int RECEIVER_FIELD_NUMBER = 2;
        public static final int SENDER_FIELD_NUMBER = 1;
        public static final int STAKE_FIELD_NUMBER = 3;
        private String publicKey_ = "";
        private String receiver_ = "";
        private String sender_ = "";
        private long stake_;

        private BondPayload() {
        }

        private void clearPublicKey() {
            this.publicKey_ = getDefaultInstance().getPublicKey();
        }

        private void clearReceiver() {
            this.receiver_ = getDefaultInstance().getReceiver();
        }

        private void clearSender() {
            this.sender_ = getDefaultInstance().getSender();
        }

        private void clearStake() {
            this.stake_ = 0;
        }

        public static BondPayload getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(BondPayload prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static BondPayload parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static BondPayload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BondPayload parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BondPayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BondPayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BondPayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BondPayload parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static BondPayload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BondPayload parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static BondPayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BondPayload parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BondPayload parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<BondPayload> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setPublicKey(String value) {
            value.getClass();
            this.publicKey_ = value;
        }

        private void setPublicKeyBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.publicKey_ = value.toStringUtf8();
        }

        private void setReceiver(String value) {
            value.getClass();
            this.receiver_ = value;
        }

        private void setReceiverBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.receiver_ = value.toStringUtf8();
        }

        private void setSender(String value) {
            value.getClass();
            this.sender_ = value;
        }

        private void setSenderBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.sender_ = value.toStringUtf8();
        }

        private void setStake(long value) {
            this.stake_ = value;
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BondPayload();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003\u0002\u0004Ȉ", new Object[]{"sender_", "receiver_", "stake_", "publicKey_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BondPayload> parser = PARSER;
                    if (parser == null) {
                        synchronized (BondPayload.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public String getPublicKey() {
            return this.publicKey_;
        }

        @Override
        public ByteString getPublicKeyBytes() {
            return ByteString.copyFromUtf8(this.publicKey_);
        }

        @Override
        public String getReceiver() {
            return this.receiver_;
        }

        @Override
        public ByteString getReceiverBytes() {
            return ByteString.copyFromUtf8(this.receiver_);
        }

        @Override
        public String getSender() {
            return this.sender_;
        }

        @Override
        public ByteString getSenderBytes() {
            return ByteString.copyFromUtf8(this.sender_);
        }

        @Override
        public long getStake() {
            return this.stake_;
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(BondPayload.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BondPayload, Builder> implements BondPayloadOrBuilder {
            private Builder() {
                super(BondPayload.DEFAULT_INSTANCE);
            }

            public Builder clearPublicKey() {
                copyOnWrite();
                instance.clearPublicKey();
                return this;
            }

            public Builder clearReceiver() {
                copyOnWrite();
                instance.clearReceiver();
                return this;
            }

            public Builder clearSender() {
                copyOnWrite();
                instance.clearSender();
                return this;
            }

            public Builder clearStake() {
                copyOnWrite();
                instance.clearStake();
                return this;
            }

            @Override
            public String getPublicKey() {
                return instance.getPublicKey();
            }

            @Override
            public ByteString getPublicKeyBytes() {
                return instance.getPublicKeyBytes();
            }

            @Override
            public String getReceiver() {
                return instance.getReceiver();
            }

            @Override
            public ByteString getReceiverBytes() {
                return instance.getReceiverBytes();
            }

            @Override
            public String getSender() {
                return instance.getSender();
            }

            @Override
            public ByteString getSenderBytes() {
                return instance.getSenderBytes();
            }

            @Override
            public long getStake() {
                return instance.getStake();
            }

            public Builder setPublicKey(String value) {
                copyOnWrite();
                instance.setPublicKey(value);
                return this;
            }

            public Builder setPublicKeyBytes(ByteString value) {
                copyOnWrite();
                instance.setPublicKeyBytes(value);
                return this;
            }

            public Builder setReceiver(String value) {
                copyOnWrite();
                instance.setReceiver(value);
                return this;
            }

            public Builder setReceiverBytes(ByteString value) {
                copyOnWrite();
                instance.setReceiverBytes(value);
                return this;
            }

            public Builder setSender(String value) {
                copyOnWrite();
                instance.setSender(value);
                return this;
            }

            public Builder setSenderBytes(ByteString value) {
                copyOnWrite();
                instance.setSenderBytes(value);
                return this;
            }

            public Builder setStake(long value) {
                copyOnWrite();
                instance.setStake(value);
                return this;
            }
        }
    }

    public interface BondPayloadOrBuilder extends MessageLiteOrBuilder {
        String getPublicKey();

        ByteString getPublicKeyBytes();

        String getReceiver();

        ByteString getReceiverBytes();

        String getSender();

        ByteString getSenderBytes();

        long getStake();
    }

    public static final class TransferPayload extends GeneratedMessageLite<TransferPayload, TransferPayload.Builder> implements TransferPayloadOrBuilder {
        public static final int AMOUNT_FIELD_NUMBER = 3;
        private static final TransferPayload DEFAULT_INSTANCE = new TransferPayload();
        private static volatile Parser<TransferPayload> PARSER = null;
        public static final int RECEIVER_FIELD_NUMBER = 2;
        public static final int SENDER_FIELD_NUMBER = 1;
        private long amount_;
        private String receiver_ = "";
        private String sender_ = "";

        private TransferPayload() {
        }

        private void clearAmount() {
            this.amount_ = 0;
        }

        private void clearReceiver() {
            this.receiver_ = getDefaultInstance().getReceiver();
        }

        private void clearSender() {
            this.sender_ = getDefaultInstance().getSender();
        }

        public static TransferPayload getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(TransferPayload prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static TransferPayload parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static TransferPayload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TransferPayload parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TransferPayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TransferPayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TransferPayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TransferPayload parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TransferPayload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TransferPayload parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TransferPayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TransferPayload parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TransferPayload parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<TransferPayload> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setAmount(long value) {
            this.amount_ = value;
        }

        private void setReceiver(String value) {
            value.getClass();
            this.receiver_ = value;
        }

        private void setReceiverBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.receiver_ = value.toStringUtf8();
        }

        private void setSender(String value) {
            value.getClass();
            this.sender_ = value;
        }

        private void setSenderBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.sender_ = value.toStringUtf8();
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new TransferPayload();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003\u0002", new Object[]{"sender_", "receiver_", "amount_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<TransferPayload> parser = PARSER;
                    if (parser == null) {
                        synchronized (TransferPayload.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public long getAmount() {
            return this.amount_;
        }

        @Override
        public String getReceiver() {
            return this.receiver_;
        }

        @Override
        public ByteString getReceiverBytes() {
            return ByteString.copyFromUtf8(this.receiver_);
        }

        @Override
        public String getSender() {
            return this.sender_;
        }

        @Override
        public ByteString getSenderBytes() {
            return ByteString.copyFromUtf8(this.sender_);
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(TransferPayload.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<TransferPayload, Builder> implements TransferPayloadOrBuilder {
            private Builder() {
                super(TransferPayload.DEFAULT_INSTANCE);
            }

            public Builder clearAmount() {
                copyOnWrite();
                instance.clearAmount();
                return this;
            }

            public Builder clearReceiver() {
                copyOnWrite();
                instance.clearReceiver();
                return this;
            }

            public Builder clearSender() {
                copyOnWrite();
                instance.clearSender();
                return this;
            }

            @Override
            public long getAmount() {
                return instance.getAmount();
            }

            @Override
            public String getReceiver() {
                return instance.getReceiver();
            }

            @Override
            public ByteString getReceiverBytes() {
                return instance.getReceiverBytes();
            }

            @Override
            public String getSender() {
                return instance.getSender();
            }

            @Override
            public ByteString getSenderBytes() {
                return instance.getSenderBytes();
            }

            public Builder setAmount(long value) {
                copyOnWrite();
                instance.setAmount(value);
                return this;
            }

            public Builder setReceiver(String value) {
                copyOnWrite();
                instance.setReceiver(value);
                return this;
            }

            public Builder setReceiverBytes(ByteString value) {
                copyOnWrite();
                instance.setReceiverBytes(value);
                return this;
            }

            public Builder setSender(String value) {
                copyOnWrite();
                instance.setSender(value);
                return this;
            }

            public Builder setSenderBytes(ByteString value) {
                copyOnWrite();
                instance.setSenderBytes(value);
                return this;
            }
        }
    }

    public interface TransferPayloadOrBuilder extends MessageLiteOrBuilder {
        long getAmount();

        String getReceiver();

        ByteString getReceiverBytes();

        String getSender();

        ByteString getSenderBytes();
    }

    public static final class TransactionMessage extends GeneratedMessageLite<TransactionMessage, TransactionMessage.Builder> implements TransactionMessageOrBuilder {
        public static final int BOND_FIELD_NUMBER = 11;
        private static final TransactionMessage DEFAULT_INSTANCE = new TransactionMessage();
        public static final int FEE_FIELD_NUMBER = 2;
        public static final int LOCK_TIME_FIELD_NUMBER = 1;
        public static final int MEMO_FIELD_NUMBER = 3;
        private static volatile Parser<TransactionMessage> PARSER = null;
        public static final int TRANSFER_FIELD_NUMBER = 10;
        private long fee_;
        private int lockTime_;
        private String memo_ = "";
        private int payloadCase_ = 0;
        private Object payload_;

        public enum PayloadCase {
            TRANSFER(10),
            BOND(11),
            PAYLOAD_NOT_SET(0);
            
            private final int value;

            private PayloadCase(int value) {
                this.value = value;
            }

            @Deprecated
            public static PayloadCase valueOf(int value) {
                return forNumber(value);
            }

            public static PayloadCase forNumber(int value) {
                if (value == 0) {
                    return PAYLOAD_NOT_SET;
                }
                if (value == 10) {
                    return TRANSFER;
                }
                if (value != 11) {
                    return null;
                }
                return BOND;
            }

            public int getNumber() {
                return this.value;
            }
        }

        private TransactionMessage() {
        }

        private void clearBond() {
            if (this.payloadCase_ == 11) {
                this.payloadCase_ = 0;
                this.payload_ = null;
            }
        }

        private void clearFee() {
            this.fee_ = 0;
        }

        private void clearLockTime() {
            this.lockTime_ = 0;
        }

        private void clearMemo() {
            this.memo_ = getDefaultInstance().getMemo();
        }

        private void clearPayload() {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }

        private void clearTransfer() {
            if (this.payloadCase_ == 10) {
                this.payloadCase_ = 0;
                this.payload_ = null;
            }
        }

        public static TransactionMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeBond(BondPayload value) {
            value.getClass();
            if (this.payloadCase_ != 11 || this.payload_ == BondPayload.getDefaultInstance()) {
                this.payload_ = value;
            } else {
                this.payload_ = ((BondPayload.Builder) BondPayload.newBuilder((BondPayload) this.payload_).mergeFrom(value)).buildPartial();
            }
            this.payloadCase_ = 11;
        }

        private void mergeTransfer(TransferPayload value) {
            value.getClass();
            if (this.payloadCase_ != 10 || this.payload_ == TransferPayload.getDefaultInstance()) {
                this.payload_ = value;
            } else {
                this.payload_ = ((TransferPayload.Builder) TransferPayload.newBuilder((TransferPayload) this.payload_).mergeFrom(value)).buildPartial();
            }
            this.payloadCase_ = 10;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(TransactionMessage prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static TransactionMessage parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static TransactionMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TransactionMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TransactionMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TransactionMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TransactionMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TransactionMessage parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TransactionMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TransactionMessage parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TransactionMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TransactionMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TransactionMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<TransactionMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setBond(BondPayload value) {
            value.getClass();
            this.payload_ = value;
            this.payloadCase_ = 11;
        }

        private void setFee(long value) {
            this.fee_ = value;
        }

        private void setLockTime(int value) {
            this.lockTime_ = value;
        }

        private void setMemo(String value) {
            value.getClass();
            this.memo_ = value;
        }

        private void setMemoBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.memo_ = value.toStringUtf8();
        }

        private void setTransfer(TransferPayload value) {
            value.getClass();
            this.payload_ = value;
            this.payloadCase_ = 10;
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new TransactionMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0001\u0000\u0001\u000b\u0005\u0000\u0000\u0000\u0001\u000b\u0002\u0002\u0003Ȉ\n<\u0000\u000b<\u0000", new Object[]{"payload_", "payloadCase_", "lockTime_", "fee_", "memo_", TransferPayload.class, BondPayload.class});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<TransactionMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (TransactionMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public BondPayload getBond() {
            if (this.payloadCase_ == 11) {
                return (BondPayload) this.payload_;
            }
            return BondPayload.getDefaultInstance();
        }

        @Override
        public long getFee() {
            return this.fee_;
        }

        @Override
        public int getLockTime() {
            return this.lockTime_;
        }

        @Override
        public String getMemo() {
            return this.memo_;
        }

        @Override
        public ByteString getMemoBytes() {
            return ByteString.copyFromUtf8(this.memo_);
        }

        @Override
        public PayloadCase getPayloadCase() {
            return PayloadCase.forNumber(this.payloadCase_);
        }

        @Override
        public TransferPayload getTransfer() {
            if (this.payloadCase_ == 10) {
                return (TransferPayload) this.payload_;
            }
            return TransferPayload.getDefaultInstance();
        }

        @Override
        public boolean hasBond() {
            return this.payloadCase_ == 11;
        }

        @Override
        public boolean hasTransfer() {
            return this.payloadCase_ == 10;
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(TransactionMessage.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<TransactionMessage, Builder> implements TransactionMessageOrBuilder {
            private Builder() {
                super(TransactionMessage.DEFAULT_INSTANCE);
            }

            public Builder setBond(BondPayload value) {
                copyOnWrite();
                instance.setBond(value);
                return this;
            }

            public Builder setBond(BondPayload.Builder builderForValue) {
                copyOnWrite();
                instance.setBond(builderForValue.build());
                return this;
            }

            public Builder setTransfer(TransferPayload value) {
                copyOnWrite();
                instance.setTransfer(value);
                return this;
            }

            public Builder setTransfer(TransferPayload.Builder builderForValue) {
                copyOnWrite();
                instance.setTransfer(builderForValue.build());
                return this;
            }

            public Builder clearBond() {
                copyOnWrite();
                instance.clearBond();
                return this;
            }

            public Builder clearFee() {
                copyOnWrite();
                instance.clearFee();
                return this;
            }

            public Builder clearLockTime() {
                copyOnWrite();
                instance.clearLockTime();
                return this;
            }

            public Builder clearMemo() {
                copyOnWrite();
                instance.clearMemo();
                return this;
            }

            public Builder clearPayload() {
                copyOnWrite();
                instance.clearPayload();
                return this;
            }

            public Builder clearTransfer() {
                copyOnWrite();
                instance.clearTransfer();
                return this;
            }

            @Override
            public BondPayload getBond() {
                return instance.getBond();
            }

            @Override
            public long getFee() {
                return instance.getFee();
            }

            @Override
            public int getLockTime() {
                return instance.getLockTime();
            }

            @Override
            public String getMemo() {
                return instance.getMemo();
            }

            @Override
            public ByteString getMemoBytes() {
                return instance.getMemoBytes();
            }

            @Override
            public PayloadCase getPayloadCase() {
                return instance.getPayloadCase();
            }

            @Override
            public TransferPayload getTransfer() {
                return instance.getTransfer();
            }

            @Override
            public boolean hasBond() {
                return instance.hasBond();
            }

            @Override
            public boolean hasTransfer() {
                return instance.hasTransfer();
            }

            public Builder mergeBond(BondPayload value) {
                copyOnWrite();
                instance.mergeBond(value);
                return this;
            }

            public Builder mergeTransfer(TransferPayload value) {
                copyOnWrite();
                instance.mergeTransfer(value);
                return this;
            }

            public Builder setFee(long value) {
                copyOnWrite();
                instance.setFee(value);
                return this;
            }

            public Builder setLockTime(int value) {
                copyOnWrite();
                instance.setLockTime(value);
                return this;
            }

            public Builder setMemo(String value) {
                copyOnWrite();
                instance.setMemo(value);
                return this;
            }

            public Builder setMemoBytes(ByteString value) {
                copyOnWrite();
                instance.setMemoBytes(value);
                return this;
            }
        }
    }

    public interface TransactionMessageOrBuilder extends MessageLiteOrBuilder {
        BondPayload getBond();

        long getFee();

        int getLockTime();

        String getMemo();

        ByteString getMemoBytes();

        TransactionMessage.PayloadCase getPayloadCase();

        TransferPayload getTransfer();

        boolean hasBond();

        boolean hasTransfer();
    }
}
