package wallet.core.jni.proto;

// Type declarations under `BizPasskeySession` namespace
public final class BizPasskeySession {
    private BizPasskeySession() {}
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
    public interface EncodingHashParamsOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        com.google.protobuf.ByteString getChainId();

        String getCodeAddress();
        com.google.protobuf.ByteString
                getCodeAddressBytes();

        String getCodeName();
        com.google.protobuf.ByteString
                getCodeNameBytes();

        String getCodeVersion();
        com.google.protobuf.ByteString
                getCodeVersionBytes();

        String getTypeHash();
        com.google.protobuf.ByteString
                getTypeHashBytes();

        String getDomainSeparatorHash();
        com.google.protobuf.ByteString
                getDomainSeparatorHashBytes();
    }
    public  static final class EncodingHashParams extends
            com.google.protobuf.GeneratedMessageLite<
                    EncodingHashParams, EncodingHashParams.Builder> implements
            EncodingHashParamsOrBuilder {
        private EncodingHashParams() {
            chainId_ = com.google.protobuf.ByteString.EMPTY;
            codeAddress_ = "";
            codeName_ = "";
            codeVersion_ = "";
            typeHash_ = "";
            domainSeparatorHash_ = "";
        }
        public static final int CHAIN_ID_FIELD_NUMBER = 1;
        private com.google.protobuf.ByteString chainId_;
        @Override
        public com.google.protobuf.ByteString getChainId() {
            return chainId_;
        }
        private void setChainId(com.google.protobuf.ByteString value) {
            value.getClass();

            chainId_ = value;
        }
        private void clearChainId() {

            chainId_ = getDefaultInstance().getChainId();
        }

        public static final int CODE_ADDRESS_FIELD_NUMBER = 2;
        private String codeAddress_;
        @Override
        public String getCodeAddress() {
            return codeAddress_;
        }
        @Override
        public com.google.protobuf.ByteString
                getCodeAddressBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(codeAddress_);
        }
        private void setCodeAddress(
                String value) {
            value.getClass();

            codeAddress_ = value;
        }
        private void clearCodeAddress() {

            codeAddress_ = getDefaultInstance().getCodeAddress();
        }
        private void setCodeAddressBytes(
                com.google.protobuf.ByteString value) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            codeAddress_ = value.toStringUtf8();
        }

        public static final int CODE_NAME_FIELD_NUMBER = 3;
        private String codeName_;
        @Override
        public String getCodeName() {
            return codeName_;
        }
        @Override
        public com.google.protobuf.ByteString
                getCodeNameBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(codeName_);
        }
        private void setCodeName(
                String value) {
            value.getClass();

            codeName_ = value;
        }
        private void clearCodeName() {

            codeName_ = getDefaultInstance().getCodeName();
        }
        private void setCodeNameBytes(
                com.google.protobuf.ByteString value) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            codeName_ = value.toStringUtf8();
        }

        public static final int CODE_VERSION_FIELD_NUMBER = 4;
        private String codeVersion_;
        @Override
        public String getCodeVersion() {
            return codeVersion_;
        }
        @Override
        public com.google.protobuf.ByteString
                getCodeVersionBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(codeVersion_);
        }
        private void setCodeVersion(
                String value) {
            value.getClass();

            codeVersion_ = value;
        }
        private void clearCodeVersion() {

            codeVersion_ = getDefaultInstance().getCodeVersion();
        }
        private void setCodeVersionBytes(
                com.google.protobuf.ByteString value) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            codeVersion_ = value.toStringUtf8();
        }

        public static final int TYPE_HASH_FIELD_NUMBER = 5;
        private String typeHash_;
        @Override
        public String getTypeHash() {
            return typeHash_;
        }
        @Override
        public com.google.protobuf.ByteString
                getTypeHashBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(typeHash_);
        }
        private void setTypeHash(
                String value) {
            value.getClass();

            typeHash_ = value;
        }
        private void clearTypeHash() {

            typeHash_ = getDefaultInstance().getTypeHash();
        }
        private void setTypeHashBytes(
                com.google.protobuf.ByteString value) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            typeHash_ = value.toStringUtf8();
        }

        public static final int DOMAIN_SEPARATOR_HASH_FIELD_NUMBER = 6;
        private String domainSeparatorHash_;
        @Override
        public String getDomainSeparatorHash() {
            return domainSeparatorHash_;
        }
        @Override
        public com.google.protobuf.ByteString
                getDomainSeparatorHashBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(domainSeparatorHash_);
        }
        private void setDomainSeparatorHash(
                String value) {
            value.getClass();

            domainSeparatorHash_ = value;
        }
        private void clearDomainSeparatorHash() {

            domainSeparatorHash_ = getDefaultInstance().getDomainSeparatorHash();
        }
        private void setDomainSeparatorHashBytes(
                com.google.protobuf.ByteString value) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            domainSeparatorHash_ = value.toStringUtf8();
        }

        public static EncodingHashParams parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static EncodingHashParams parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static EncodingHashParams parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static EncodingHashParams parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static EncodingHashParams parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static EncodingHashParams parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static EncodingHashParams parseFrom(java.io.InputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static EncodingHashParams parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static EncodingHashParams parseDelimitedFrom(java.io.InputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static EncodingHashParams parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static EncodingHashParams parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static EncodingHashParams parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(EncodingHashParams prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public  static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        EncodingHashParams, Builder> implements
                EncodingHashParamsOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public com.google.protobuf.ByteString getChainId() {
                return instance.getChainId();
            }
            public Builder setChainId(com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setChainId(value);
                return this;
            }
            public Builder clearChainId() {
                copyOnWrite();
                instance.clearChainId();
                return this;
            }

            @Override
            public String getCodeAddress() {
                return instance.getCodeAddress();
            }
            @Override
            public com.google.protobuf.ByteString
                    getCodeAddressBytes() {
                return instance.getCodeAddressBytes();
            }
            public Builder setCodeAddress(
                    String value) {
                copyOnWrite();
                instance.setCodeAddress(value);
                return this;
            }
            public Builder clearCodeAddress() {
                copyOnWrite();
                instance.clearCodeAddress();
                return this;
            }
            public Builder setCodeAddressBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setCodeAddressBytes(value);
                return this;
            }

            @Override
            public String getCodeName() {
                return instance.getCodeName();
            }
            @Override
            public com.google.protobuf.ByteString
                    getCodeNameBytes() {
                return instance.getCodeNameBytes();
            }
            public Builder setCodeName(
                    String value) {
                copyOnWrite();
                instance.setCodeName(value);
                return this;
            }
            public Builder clearCodeName() {
                copyOnWrite();
                instance.clearCodeName();
                return this;
            }
            public Builder setCodeNameBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setCodeNameBytes(value);
                return this;
            }

            @Override
            public String getCodeVersion() {
                return instance.getCodeVersion();
            }
            @Override
            public com.google.protobuf.ByteString
                    getCodeVersionBytes() {
                return instance.getCodeVersionBytes();
            }
            public Builder setCodeVersion(
                    String value) {
                copyOnWrite();
                instance.setCodeVersion(value);
                return this;
            }
            public Builder clearCodeVersion() {
                copyOnWrite();
                instance.clearCodeVersion();
                return this;
            }
            public Builder setCodeVersionBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setCodeVersionBytes(value);
                return this;
            }

            @Override
            public String getTypeHash() {
                return instance.getTypeHash();
            }
            @Override
            public com.google.protobuf.ByteString
                    getTypeHashBytes() {
                return instance.getTypeHashBytes();
            }
            public Builder setTypeHash(
                    String value) {
                copyOnWrite();
                instance.setTypeHash(value);
                return this;
            }
            public Builder clearTypeHash() {
                copyOnWrite();
                instance.clearTypeHash();
                return this;
            }
            public Builder setTypeHashBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setTypeHashBytes(value);
                return this;
            }

            @Override
            public String getDomainSeparatorHash() {
                return instance.getDomainSeparatorHash();
            }
            @Override
            public com.google.protobuf.ByteString
                    getDomainSeparatorHashBytes() {
                return instance.getDomainSeparatorHashBytes();
            }
            public Builder setDomainSeparatorHash(
                    String value) {
                copyOnWrite();
                instance.setDomainSeparatorHash(value);
                return this;
            }
            public Builder clearDomainSeparatorHash() {
                copyOnWrite();
                instance.clearDomainSeparatorHash();
                return this;
            }
            public Builder setDomainSeparatorHashBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setDomainSeparatorHashBytes(value);
                return this;
            }

        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new EncodingHashParams();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "chainId_",
                            "codeAddress_",
                            "codeName_",
                            "codeVersion_",
                            "typeHash_",
                            "domainSeparatorHash_",
                    };
                    String info =
                            "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\n" +
                                    "\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<EncodingHashParams> parser = PARSER;
                    if (parser == null) {
                        synchronized (EncodingHashParams.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<EncodingHashParams>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final EncodingHashParams DEFAULT_INSTANCE;
        static {
            EncodingHashParams defaultInstance = new EncodingHashParams();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    EncodingHashParams.class, defaultInstance);
        }

        public static EncodingHashParams getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<EncodingHashParams> PARSER;

        public static com.google.protobuf.Parser<EncodingHashParams> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    public interface ExecutionOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        String getAddress();
        com.google.protobuf.ByteString
                getAddressBytes();

        com.google.protobuf.ByteString getAmount();

        com.google.protobuf.ByteString getPayload();
    }
    public  static final class Execution extends
            com.google.protobuf.GeneratedMessageLite<
                    Execution, Execution.Builder> implements
            ExecutionOrBuilder {
        private Execution() {
            address_ = "";
            amount_ = com.google.protobuf.ByteString.EMPTY;
            payload_ = com.google.protobuf.ByteString.EMPTY;
        }
        public static final int ADDRESS_FIELD_NUMBER = 1;
        private String address_;
        @Override
        public String getAddress() {
            return address_;
        }
        @Override
        public com.google.protobuf.ByteString
                getAddressBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(address_);
        }
        private void setAddress(
                String value) {
            value.getClass();

            address_ = value;
        }
        private void clearAddress() {

            address_ = getDefaultInstance().getAddress();
        }
        private void setAddressBytes(
                com.google.protobuf.ByteString value) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            address_ = value.toStringUtf8();
        }

        public static final int AMOUNT_FIELD_NUMBER = 2;
        private com.google.protobuf.ByteString amount_;
        @Override
        public com.google.protobuf.ByteString getAmount() {
            return amount_;
        }
        private void setAmount(com.google.protobuf.ByteString value) {
            value.getClass();

            amount_ = value;
        }
        private void clearAmount() {

            amount_ = getDefaultInstance().getAmount();
        }

        public static final int PAYLOAD_FIELD_NUMBER = 3;
        private com.google.protobuf.ByteString payload_;
        @Override
        public com.google.protobuf.ByteString getPayload() {
            return payload_;
        }
        private void setPayload(com.google.protobuf.ByteString value) {
            value.getClass();

            payload_ = value;
        }
        private void clearPayload() {

            payload_ = getDefaultInstance().getPayload();
        }

        public static Execution parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Execution parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Execution parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Execution parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Execution parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Execution parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Execution parseFrom(java.io.InputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Execution parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Execution parseDelimitedFrom(java.io.InputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Execution parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Execution parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Execution parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(Execution prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public  static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        Execution, Builder> implements
                ExecutionOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public String getAddress() {
                return instance.getAddress();
            }
            @Override
            public com.google.protobuf.ByteString
                    getAddressBytes() {
                return instance.getAddressBytes();
            }
            public Builder setAddress(
                    String value) {
                copyOnWrite();
                instance.setAddress(value);
                return this;
            }
            public Builder clearAddress() {
                copyOnWrite();
                instance.clearAddress();
                return this;
            }
            public Builder setAddressBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setAddressBytes(value);
                return this;
            }

            @Override
            public com.google.protobuf.ByteString getAmount() {
                return instance.getAmount();
            }
            public Builder setAmount(com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setAmount(value);
                return this;
            }
            public Builder clearAmount() {
                copyOnWrite();
                instance.clearAmount();
                return this;
            }

            @Override
            public com.google.protobuf.ByteString getPayload() {
                return instance.getPayload();
            }
            public Builder setPayload(com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setPayload(value);
                return this;
            }
            public Builder clearPayload() {
                copyOnWrite();
                instance.clearPayload();
                return this;
            }

        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Execution();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "address_",
                            "amount_",
                            "payload_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208" +
                                    "\u0002\n\u0003\n";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<Execution> parser = PARSER;
                    if (parser == null) {
                        synchronized (Execution.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<Execution>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final Execution DEFAULT_INSTANCE;
        static {
            Execution defaultInstance = new Execution();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    Execution.class, defaultInstance);
        }

        public static Execution getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<Execution> PARSER;

        public static com.google.protobuf.Parser<Execution> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    public interface ExecuteWithPasskeySessionInputOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        java.util.List<Execution> 
            getExecutionsList();
        Execution getExecutions(int index);
        int getExecutionsCount();

        long getValidAfter();

        long getValidUntil();

        com.google.protobuf.ByteString getPasskeySignature();
    }
    public  static final class ExecuteWithPasskeySessionInput extends
            com.google.protobuf.GeneratedMessageLite<
                    ExecuteWithPasskeySessionInput, ExecuteWithPasskeySessionInput.Builder> implements
            ExecuteWithPasskeySessionInputOrBuilder {
        private ExecuteWithPasskeySessionInput() {
            executions_ = emptyProtobufList();
            passkeySignature_ = com.google.protobuf.ByteString.EMPTY;
        }
        public static final int EXECUTIONS_FIELD_NUMBER = 1;
        private com.google.protobuf.Internal.ProtobufList<Execution> executions_;
        @Override
        public java.util.List<Execution> getExecutionsList() {
            return executions_;
        }
        public java.util.List<? extends ExecutionOrBuilder>
                getExecutionsOrBuilderList() {
            return executions_;
        }
        @Override
        public int getExecutionsCount() {
            return executions_.size();
        }
        @Override
        public Execution getExecutions(int index) {
            return executions_.get(index);
        }
        public ExecutionOrBuilder getExecutionsOrBuilder(
                int index) {
            return executions_.get(index);
        }
        private void ensureExecutionsIsMutable() {
            com.google.protobuf.Internal.ProtobufList<Execution> tmp = executions_;
            if (!tmp.isModifiable()) {
                executions_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        private void setExecutions(
                int index, Execution value) {
            value.getClass();
            ensureExecutionsIsMutable();
            executions_.set(index, value);
        }
        private void addExecutions(Execution value) {
            value.getClass();
            ensureExecutionsIsMutable();
            executions_.add(value);
        }
        private void addExecutions(
                int index, Execution value) {
            value.getClass();
            ensureExecutionsIsMutable();
            executions_.add(index, value);
        }
        private void addAllExecutions(
                Iterable<? extends Execution> values) {
            ensureExecutionsIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, executions_);
        }
        private void clearExecutions() {
            executions_ = emptyProtobufList();
        }
        private void removeExecutions(int index) {
            ensureExecutionsIsMutable();
            executions_.remove(index);
        }

        public static final int VALID_AFTER_FIELD_NUMBER = 2;
        private long validAfter_;
        @Override
        public long getValidAfter() {
            return validAfter_;
        }
        private void setValidAfter(long value) {

            validAfter_ = value;
        }
        private void clearValidAfter() {

            validAfter_ = 0L;
        }

        public static final int VALID_UNTIL_FIELD_NUMBER = 3;
        private long validUntil_;
        @Override
        public long getValidUntil() {
            return validUntil_;
        }
        private void setValidUntil(long value) {

            validUntil_ = value;
        }
        private void clearValidUntil() {

            validUntil_ = 0L;
        }

        public static final int PASSKEY_SIGNATURE_FIELD_NUMBER = 4;
        private com.google.protobuf.ByteString passkeySignature_;
        @Override
        public com.google.protobuf.ByteString getPasskeySignature() {
            return passkeySignature_;
        }
        private void setPasskeySignature(com.google.protobuf.ByteString value) {
            value.getClass();

            passkeySignature_ = value;
        }
        private void clearPasskeySignature() {

            passkeySignature_ = getDefaultInstance().getPasskeySignature();
        }

        public static ExecuteWithPasskeySessionInput parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ExecuteWithPasskeySessionInput parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ExecuteWithPasskeySessionInput parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ExecuteWithPasskeySessionInput parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ExecuteWithPasskeySessionInput parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ExecuteWithPasskeySessionInput parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ExecuteWithPasskeySessionInput parseFrom(java.io.InputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ExecuteWithPasskeySessionInput parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ExecuteWithPasskeySessionInput parseDelimitedFrom(java.io.InputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ExecuteWithPasskeySessionInput parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ExecuteWithPasskeySessionInput parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ExecuteWithPasskeySessionInput parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ExecuteWithPasskeySessionInput prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public  static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        ExecuteWithPasskeySessionInput, Builder> implements
                ExecuteWithPasskeySessionInputOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public java.util.List<Execution> getExecutionsList() {
                return java.util.Collections.unmodifiableList(
                        instance.getExecutionsList());
            }
            @Override
            public int getExecutionsCount() {
                return instance.getExecutionsCount();
            }
            @Override
            public Execution getExecutions(int index) {
                return instance.getExecutions(index);
            }
            public Builder setExecutions(
                    int index, Execution value) {
                copyOnWrite();
                instance.setExecutions(index, value);
                return this;
            }
            public Builder setExecutions(
                    int index, Execution.Builder builderForValue) {
                copyOnWrite();
                instance.setExecutions(index, builderForValue.build());
                return this;
            }
            public Builder addExecutions(Execution value) {
                copyOnWrite();
                instance.addExecutions(value);
                return this;
            }
            public Builder addExecutions(
                    int index, Execution value) {
                copyOnWrite();
                instance.addExecutions(index, value);
                return this;
            }
            public Builder addExecutions(
                    Execution.Builder builderForValue) {
                copyOnWrite();
                instance.addExecutions(builderForValue.build());
                return this;
            }
            public Builder addExecutions(
                    int index, Execution.Builder builderForValue) {
                copyOnWrite();
                instance.addExecutions(index, builderForValue.build());
                return this;
            }
            public Builder addAllExecutions(
                    Iterable<? extends Execution> values) {
                copyOnWrite();
                instance.addAllExecutions(values);
                return this;
            }
            public Builder clearExecutions() {
                copyOnWrite();
                instance.clearExecutions();
                return this;
            }
            public Builder removeExecutions(int index) {
                copyOnWrite();
                instance.removeExecutions(index);
                return this;
            }

            @Override
            public long getValidAfter() {
                return instance.getValidAfter();
            }
            public Builder setValidAfter(long value) {
                copyOnWrite();
                instance.setValidAfter(value);
                return this;
            }
            public Builder clearValidAfter() {
                copyOnWrite();
                instance.clearValidAfter();
                return this;
            }

            @Override
            public long getValidUntil() {
                return instance.getValidUntil();
            }
            public Builder setValidUntil(long value) {
                copyOnWrite();
                instance.setValidUntil(value);
                return this;
            }
            public Builder clearValidUntil() {
                copyOnWrite();
                instance.clearValidUntil();
                return this;
            }

            @Override
            public com.google.protobuf.ByteString getPasskeySignature() {
                return instance.getPasskeySignature();
            }
            public Builder setPasskeySignature(com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setPasskeySignature(value);
                return this;
            }
            public Builder clearPasskeySignature() {
                copyOnWrite();
                instance.clearPasskeySignature();
                return this;
            }

        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ExecuteWithPasskeySessionInput();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "executions_",
                            Execution.class,
                            "validAfter_",
                            "validUntil_",
                            "passkeySignature_",
                    };
                    String info =
                            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u001b" +
                                    "\u0002\u0003\u0003\u0003\u0004\n";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<ExecuteWithPasskeySessionInput> parser = PARSER;
                    if (parser == null) {
                        synchronized (ExecuteWithPasskeySessionInput.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ExecuteWithPasskeySessionInput>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final ExecuteWithPasskeySessionInput DEFAULT_INSTANCE;
        static {
            ExecuteWithPasskeySessionInput defaultInstance = new ExecuteWithPasskeySessionInput();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    ExecuteWithPasskeySessionInput.class, defaultInstance);
        }

        public static ExecuteWithPasskeySessionInput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<ExecuteWithPasskeySessionInput> PARSER;

        public static com.google.protobuf.Parser<ExecuteWithPasskeySessionInput> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    public interface ExecuteWithSignatureInputOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        java.util.List<Execution> 
            getExecutionsList();
        Execution getExecutions(int index);
        int getExecutionsCount();

        com.google.protobuf.ByteString getPrivateKey();

        com.google.protobuf.ByteString getNonce();

        long getValidAfter();

        long getValidUntil();

        boolean hasEncodingHashParams();
        EncodingHashParams getEncodingHashParams();
    }
    public  static final class ExecuteWithSignatureInput extends
            com.google.protobuf.GeneratedMessageLite<
                    ExecuteWithSignatureInput, ExecuteWithSignatureInput.Builder> implements
            ExecuteWithSignatureInputOrBuilder {
        private ExecuteWithSignatureInput() {
            executions_ = emptyProtobufList();
            privateKey_ = com.google.protobuf.ByteString.EMPTY;
            nonce_ = com.google.protobuf.ByteString.EMPTY;
        }
        public static final int EXECUTIONS_FIELD_NUMBER = 1;
        private com.google.protobuf.Internal.ProtobufList<Execution> executions_;
        @Override
        public java.util.List<Execution> getExecutionsList() {
            return executions_;
        }
        public java.util.List<? extends ExecutionOrBuilder>
                getExecutionsOrBuilderList() {
            return executions_;
        }
        @Override
        public int getExecutionsCount() {
            return executions_.size();
        }
        @Override
        public Execution getExecutions(int index) {
            return executions_.get(index);
        }
        public ExecutionOrBuilder getExecutionsOrBuilder(
                int index) {
            return executions_.get(index);
        }
        private void ensureExecutionsIsMutable() {
            com.google.protobuf.Internal.ProtobufList<Execution> tmp = executions_;
            if (!tmp.isModifiable()) {
                executions_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        private void setExecutions(
                int index, Execution value) {
            value.getClass();
            ensureExecutionsIsMutable();
            executions_.set(index, value);
        }
        private void addExecutions(Execution value) {
            value.getClass();
            ensureExecutionsIsMutable();
            executions_.add(value);
        }
        private void addExecutions(
                int index, Execution value) {
            value.getClass();
            ensureExecutionsIsMutable();
            executions_.add(index, value);
        }
        private void addAllExecutions(
                Iterable<? extends Execution> values) {
            ensureExecutionsIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, executions_);
        }
        private void clearExecutions() {
            executions_ = emptyProtobufList();
        }
        private void removeExecutions(int index) {
            ensureExecutionsIsMutable();
            executions_.remove(index);
        }

        public static final int PRIVATE_KEY_FIELD_NUMBER = 2;
        private com.google.protobuf.ByteString privateKey_;
        @Override
        public com.google.protobuf.ByteString getPrivateKey() {
            return privateKey_;
        }
        private void setPrivateKey(com.google.protobuf.ByteString value) {
            value.getClass();

            privateKey_ = value;
        }
        private void clearPrivateKey() {

            privateKey_ = getDefaultInstance().getPrivateKey();
        }

        public static final int NONCE_FIELD_NUMBER = 3;
        private com.google.protobuf.ByteString nonce_;
        @Override
        public com.google.protobuf.ByteString getNonce() {
            return nonce_;
        }
        private void setNonce(com.google.protobuf.ByteString value) {
            value.getClass();

            nonce_ = value;
        }
        private void clearNonce() {

            nonce_ = getDefaultInstance().getNonce();
        }

        public static final int VALID_AFTER_FIELD_NUMBER = 4;
        private long validAfter_;
        @Override
        public long getValidAfter() {
            return validAfter_;
        }
        private void setValidAfter(long value) {

            validAfter_ = value;
        }
        private void clearValidAfter() {

            validAfter_ = 0L;
        }

        public static final int VALID_UNTIL_FIELD_NUMBER = 5;
        private long validUntil_;
        @Override
        public long getValidUntil() {
            return validUntil_;
        }
        private void setValidUntil(long value) {

            validUntil_ = value;
        }
        private void clearValidUntil() {

            validUntil_ = 0L;
        }

        public static final int ENCODING_HASH_PARAMS_FIELD_NUMBER = 6;
        private EncodingHashParams encodingHashParams_;
        @Override
        public boolean hasEncodingHashParams() {
            return encodingHashParams_ != null;
        }
        @Override
        public EncodingHashParams getEncodingHashParams() {
            return encodingHashParams_ == null ? EncodingHashParams.getDefaultInstance() : encodingHashParams_;
        }
        private void setEncodingHashParams(EncodingHashParams value) {
            value.getClass();
            encodingHashParams_ = value;
        }
        @SuppressWarnings("ReferenceEquality")
        private void mergeEncodingHashParams(EncodingHashParams value) {
            value.getClass();
            if (encodingHashParams_ != null &&
                    encodingHashParams_ != EncodingHashParams.getDefaultInstance()) {
                encodingHashParams_ =
                        EncodingHashParams.newBuilder(encodingHashParams_).mergeFrom(value).buildPartial();
            } else {
                encodingHashParams_ = value;
            }
        }
        private void clearEncodingHashParams() {  encodingHashParams_ = null;

        }

        public static ExecuteWithSignatureInput parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ExecuteWithSignatureInput parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ExecuteWithSignatureInput parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ExecuteWithSignatureInput parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ExecuteWithSignatureInput parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ExecuteWithSignatureInput parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ExecuteWithSignatureInput parseFrom(java.io.InputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ExecuteWithSignatureInput parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ExecuteWithSignatureInput parseDelimitedFrom(java.io.InputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ExecuteWithSignatureInput parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ExecuteWithSignatureInput parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ExecuteWithSignatureInput parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ExecuteWithSignatureInput prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public  static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        ExecuteWithSignatureInput, Builder> implements
                ExecuteWithSignatureInputOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public java.util.List<Execution> getExecutionsList() {
                return java.util.Collections.unmodifiableList(
                        instance.getExecutionsList());
            }
            @Override
            public int getExecutionsCount() {
                return instance.getExecutionsCount();
            }
            @Override
            public Execution getExecutions(int index) {
                return instance.getExecutions(index);
            }
            public Builder setExecutions(
                    int index, Execution value) {
                copyOnWrite();
                instance.setExecutions(index, value);
                return this;
            }
            public Builder setExecutions(
                    int index, Execution.Builder builderForValue) {
                copyOnWrite();
                instance.setExecutions(index, builderForValue.build());
                return this;
            }
            public Builder addExecutions(Execution value) {
                copyOnWrite();
                instance.addExecutions(value);
                return this;
            }
            public Builder addExecutions(
                    int index, Execution value) {
                copyOnWrite();
                instance.addExecutions(index, value);
                return this;
            }
            public Builder addExecutions(
                    Execution.Builder builderForValue) {
                copyOnWrite();
                instance.addExecutions(builderForValue.build());
                return this;
            }
            public Builder addExecutions(
                    int index, Execution.Builder builderForValue) {
                copyOnWrite();
                instance.addExecutions(index, builderForValue.build());
                return this;
            }
            public Builder addAllExecutions(
                    Iterable<? extends Execution> values) {
                copyOnWrite();
                instance.addAllExecutions(values);
                return this;
            }
            public Builder clearExecutions() {
                copyOnWrite();
                instance.clearExecutions();
                return this;
            }
            public Builder removeExecutions(int index) {
                copyOnWrite();
                instance.removeExecutions(index);
                return this;
            }

            @Override
            public com.google.protobuf.ByteString getPrivateKey() {
                return instance.getPrivateKey();
            }
            public Builder setPrivateKey(com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setPrivateKey(value);
                return this;
            }
            public Builder clearPrivateKey() {
                copyOnWrite();
                instance.clearPrivateKey();
                return this;
            }

            @Override
            public com.google.protobuf.ByteString getNonce() {
                return instance.getNonce();
            }
            public Builder setNonce(com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setNonce(value);
                return this;
            }
            public Builder clearNonce() {
                copyOnWrite();
                instance.clearNonce();
                return this;
            }

            @Override
            public long getValidAfter() {
                return instance.getValidAfter();
            }
            public Builder setValidAfter(long value) {
                copyOnWrite();
                instance.setValidAfter(value);
                return this;
            }
            public Builder clearValidAfter() {
                copyOnWrite();
                instance.clearValidAfter();
                return this;
            }

            @Override
            public long getValidUntil() {
                return instance.getValidUntil();
            }
            public Builder setValidUntil(long value) {
                copyOnWrite();
                instance.setValidUntil(value);
                return this;
            }
            public Builder clearValidUntil() {
                copyOnWrite();
                instance.clearValidUntil();
                return this;
            }

            @Override
            public boolean hasEncodingHashParams() {
                return instance.hasEncodingHashParams();
            }
            @Override
            public EncodingHashParams getEncodingHashParams() {
                return instance.getEncodingHashParams();
            }
            public Builder setEncodingHashParams(EncodingHashParams value) {
                copyOnWrite();
                instance.setEncodingHashParams(value);
                return this;
            }
            public Builder setEncodingHashParams(
                    EncodingHashParams.Builder builderForValue) {
                copyOnWrite();
                instance.setEncodingHashParams(builderForValue.build());
                return this;
            }
            public Builder mergeEncodingHashParams(EncodingHashParams value) {
                copyOnWrite();
                instance.mergeEncodingHashParams(value);
                return this;
            }
            public Builder clearEncodingHashParams() {  copyOnWrite();
                instance.clearEncodingHashParams();
                return this;
            }

        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ExecuteWithSignatureInput();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "executions_",
                            Execution.class,
                            "privateKey_",
                            "nonce_",
                            "validAfter_",
                            "validUntil_",
                            "encodingHashParams_",
                    };
                    String info =
                            "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0001\u0000\u0001\u001b" +
                                    "\u0002\n\u0003\n\u0004\u0003\u0005\u0003\u0006\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<ExecuteWithSignatureInput> parser = PARSER;
                    if (parser == null) {
                        synchronized (ExecuteWithSignatureInput.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ExecuteWithSignatureInput>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final ExecuteWithSignatureInput DEFAULT_INSTANCE;
        static {
            ExecuteWithSignatureInput defaultInstance = new ExecuteWithSignatureInput();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    ExecuteWithSignatureInput.class, defaultInstance);
        }

        public static ExecuteWithSignatureInput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<ExecuteWithSignatureInput> PARSER;

        public static com.google.protobuf.Parser<ExecuteWithSignatureInput> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

}
