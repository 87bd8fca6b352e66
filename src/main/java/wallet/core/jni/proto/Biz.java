package wallet.core.jni.proto;

public final class Biz {
    private Biz() {}
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
    /**
     * Protobuf type {@code Execution}
     */
    public static final class Execution extends
            com.google.protobuf.GeneratedMessageLite<
                    Execution, Execution.Builder> implements
            ExecutionOrBuilder {
        private Execution() {
            address_ = "";
            amount_ = com.google.protobuf.ByteString.EMPTY;
            payload_ = com.google.protobuf.ByteString.EMPTY;
        }
        public static final int ADDRESS_FIELD_NUMBER = 1;
        private java.lang.String address_;
        @java.lang.Override
        public java.lang.String getAddress() {
            return address_;
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
        getAddressBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(address_);
        }
        private void setAddress(
                java.lang.String value) {
            value.getClass();

            address_ = value;
        }
        private void clearAddress() {

            address_ = getDefaultInstance().getAddress();
        }
        private void setAddressBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            address_ = value.toStringUtf8();

        }

        public static final int AMOUNT_FIELD_NUMBER = 2;
        private com.google.protobuf.ByteString amount_;
        @java.lang.Override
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
        @java.lang.Override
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
        public static Execution parseFrom(
                java.io.InputStream input)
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

        /**
         * Protobuf type {@code Execution}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        Execution, Builder> implements
                ExecutionOrBuilder {
            // Construct using Biz.Execution.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @java.lang.Override
            public java.lang.String getAddress() {
                return instance.getAddress();
            }
            @java.lang.Override
            public com.google.protobuf.ByteString
            getAddressBytes() {
                return instance.getAddressBytes();
            }
            public Builder setAddress(
                    java.lang.String value) {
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

            @java.lang.Override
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

            @java.lang.Override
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
        @java.lang.Override
        @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
        public final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Execution();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[] {
                            "address_",
                            "amount_",
                            "payload_",
                    };
                    java.lang.String info =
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
                                        new DefaultInstanceBasedParser<Execution>(DEFAULT_INSTANCE);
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
            DEFAULT_INSTANCE = new Execution();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    Execution.class, DEFAULT_INSTANCE);
        }

        public static Execution getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<Execution> PARSER;

        public static com.google.protobuf.Parser<Execution> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ExecutionOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        java.lang.String getAddress();
        com.google.protobuf.ByteString
        getAddressBytes();

        com.google.protobuf.ByteString getAmount();

        com.google.protobuf.ByteString getPayload();
    }

    /**
     * Protobuf type {@code EncodingHashParams}
     */
    public static final class EncodingHashParams extends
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
        @java.lang.Override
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
        private java.lang.String codeAddress_;
        @java.lang.Override
        public java.lang.String getCodeAddress() {
            return codeAddress_;
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
        getCodeAddressBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(codeAddress_);
        }
        private void setCodeAddress(
                java.lang.String value) {
            value.getClass();

            codeAddress_ = value;
        }
        private void clearCodeAddress() {

            codeAddress_ = getDefaultInstance().getCodeAddress();
        }
        private void setCodeAddressBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            codeAddress_ = value.toStringUtf8();

        }

        public static final int CODE_NAME_FIELD_NUMBER = 3;
        private java.lang.String codeName_;
        @java.lang.Override
        public java.lang.String getCodeName() {
            return codeName_;
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
        getCodeNameBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(codeName_);
        }
        private void setCodeName(
                java.lang.String value) {
            value.getClass();

            codeName_ = value;
        }
        private void clearCodeName() {

            codeName_ = getDefaultInstance().getCodeName();
        }
        private void setCodeNameBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            codeName_ = value.toStringUtf8();

        }

        public static final int CODE_VERSION_FIELD_NUMBER = 4;
        private java.lang.String codeVersion_;
        @java.lang.Override
        public java.lang.String getCodeVersion() {
            return codeVersion_;
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
        getCodeVersionBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(codeVersion_);
        }
        private void setCodeVersion(
                java.lang.String value) {
            value.getClass();

            codeVersion_ = value;
        }
        private void clearCodeVersion() {

            codeVersion_ = getDefaultInstance().getCodeVersion();
        }
        private void setCodeVersionBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            codeVersion_ = value.toStringUtf8();

        }

        public static final int TYPE_HASH_FIELD_NUMBER = 5;
        private java.lang.String typeHash_;
        @java.lang.Override
        public java.lang.String getTypeHash() {
            return typeHash_;
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
        getTypeHashBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(typeHash_);
        }
        private void setTypeHash(
                java.lang.String value) {
            value.getClass();

            typeHash_ = value;
        }
        private void clearTypeHash() {

            typeHash_ = getDefaultInstance().getTypeHash();
        }
        private void setTypeHashBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            typeHash_ = value.toStringUtf8();

        }

        public static final int DOMAIN_SEPARATOR_HASH_FIELD_NUMBER = 6;
        private java.lang.String domainSeparatorHash_;
        @java.lang.Override
        public java.lang.String getDomainSeparatorHash() {
            return domainSeparatorHash_;
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
        getDomainSeparatorHashBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(domainSeparatorHash_);
        }
        private void setDomainSeparatorHash(
                java.lang.String value) {
            value.getClass();

            domainSeparatorHash_ = value;
        }
        private void clearDomainSeparatorHash() {

            domainSeparatorHash_ = getDefaultInstance().getDomainSeparatorHash();
        }
        private void setDomainSeparatorHashBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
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
        public static EncodingHashParams parseFrom(
                java.io.InputStream input)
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

        /**
         * Protobuf type {@code EncodingHashParams}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        EncodingHashParams, Builder> implements
                EncodingHashParamsOrBuilder {
            // Construct using Biz.EncodingHashParams.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @java.lang.Override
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

            @java.lang.Override
            public java.lang.String getCodeAddress() {
                return instance.getCodeAddress();
            }
            @java.lang.Override
            public com.google.protobuf.ByteString
            getCodeAddressBytes() {
                return instance.getCodeAddressBytes();
            }
            public Builder setCodeAddress(
                    java.lang.String value) {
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

            @java.lang.Override
            public java.lang.String getCodeName() {
                return instance.getCodeName();
            }
            @java.lang.Override
            public com.google.protobuf.ByteString
            getCodeNameBytes() {
                return instance.getCodeNameBytes();
            }
            public Builder setCodeName(
                    java.lang.String value) {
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

            @java.lang.Override
            public java.lang.String getCodeVersion() {
                return instance.getCodeVersion();
            }
            @java.lang.Override
            public com.google.protobuf.ByteString
            getCodeVersionBytes() {
                return instance.getCodeVersionBytes();
            }
            public Builder setCodeVersion(
                    java.lang.String value) {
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

            @java.lang.Override
            public java.lang.String getTypeHash() {
                return instance.getTypeHash();
            }
            @java.lang.Override
            public com.google.protobuf.ByteString
            getTypeHashBytes() {
                return instance.getTypeHashBytes();
            }
            public Builder setTypeHash(
                    java.lang.String value) {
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

            @java.lang.Override
            public java.lang.String getDomainSeparatorHash() {
                return instance.getDomainSeparatorHash();
            }
            @java.lang.Override
            public com.google.protobuf.ByteString
            getDomainSeparatorHashBytes() {
                return instance.getDomainSeparatorHashBytes();
            }
            public Builder setDomainSeparatorHash(
                    java.lang.String value) {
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
        @java.lang.Override
        @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
        public final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new EncodingHashParams();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[] {
                            "chainId_",
                            "codeAddress_",
                            "codeName_",
                            "codeVersion_",
                            "typeHash_",
                            "domainSeparatorHash_",
                    };
                    java.lang.String info =
                            "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\n\u0002\u0208" +
                                    "\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208";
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
                                        new DefaultInstanceBasedParser<EncodingHashParams>(DEFAULT_INSTANCE);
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
            DEFAULT_INSTANCE = new EncodingHashParams();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    EncodingHashParams.class, DEFAULT_INSTANCE);
        }

        public static EncodingHashParams getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<EncodingHashParams> PARSER;

        public static com.google.protobuf.Parser<EncodingHashParams> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface EncodingHashParamsOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        com.google.protobuf.ByteString getChainId();

        java.lang.String getCodeAddress();
        com.google.protobuf.ByteString
        getCodeAddressBytes();

        java.lang.String getCodeName();
        com.google.protobuf.ByteString
        getCodeNameBytes();

        java.lang.String getCodeVersion();
        com.google.protobuf.ByteString
        getCodeVersionBytes();

        java.lang.String getTypeHash();
        com.google.protobuf.ByteString
        getTypeHashBytes();

        java.lang.String getDomainSeparatorHash();
        com.google.protobuf.ByteString
        getDomainSeparatorHashBytes();
    }

    /**
     * Protobuf type {@code ExecuteWithSignatureInput}
     */
    public static final class ExecuteWithSignatureInput extends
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
        @java.lang.Override
        public java.util.List<Execution> getExecutionsList() {
            return executions_;
        }
        public java.util.List<? extends ExecutionOrBuilder>
        getExecutionsOrBuilderList() {
            return executions_;
        }
        @java.lang.Override
        public int getExecutionsCount() {
            return executions_.size();
        }
        @java.lang.Override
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
                java.lang.Iterable<? extends Execution> values) {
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
        @java.lang.Override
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
        @java.lang.Override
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

        public static final int ENCODING_HASH_PARAMS_FIELD_NUMBER = 4;
        private EncodingHashParams encodingHashParams_;
        @java.lang.Override
        public boolean hasEncodingHashParams() {
            return encodingHashParams_ != null;
        }
        @java.lang.Override
        public EncodingHashParams getEncodingHashParams() {
            return encodingHashParams_ == null ? EncodingHashParams.getDefaultInstance() : encodingHashParams_;
        }
        private void setEncodingHashParams(EncodingHashParams value) {
            value.getClass();
            encodingHashParams_ = value;
        }
        private void mergeEncodingHashParams(EncodingHashParams value) {
            value.getClass();
            EncodingHashParams oldEncodingHashParams = encodingHashParams_;
            if (oldEncodingHashParams == null
                    || oldEncodingHashParams == EncodingHashParams.getDefaultInstance()) {
                encodingHashParams_ = value;
            } else {
                encodingHashParams_ =
                        EncodingHashParams.newBuilder(encodingHashParams_).mergeFrom(value).buildPartial();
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
        public static ExecuteWithSignatureInput parseFrom(
                java.io.InputStream input)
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

        /**
         * Protobuf type {@code ExecuteWithSignatureInput}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        ExecuteWithSignatureInput, Builder> implements
                ExecuteWithSignatureInputOrBuilder {
            // Construct using Biz.ExecuteWithSignatureInput.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @java.lang.Override
            public java.util.List<Execution> getExecutionsList() {
                return java.util.Collections.unmodifiableList(
                        instance.getExecutionsList());
            }
            @java.lang.Override
            public int getExecutionsCount() {
                return instance.getExecutionsCount();
            }
            @java.lang.Override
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
                instance.setExecutions(index,
                        builderForValue.build());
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
                instance.addExecutions(index,
                        builderForValue.build());
                return this;
            }
            public Builder addAllExecutions(
                    java.lang.Iterable<? extends Execution> values) {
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

            @java.lang.Override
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

            @java.lang.Override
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

            @java.lang.Override
            public boolean hasEncodingHashParams() {
                return instance.hasEncodingHashParams();
            }
            @java.lang.Override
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
        @java.lang.Override
        @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
        public final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ExecuteWithSignatureInput();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[] {
                            "executions_",
                            Execution.class,
                            "privateKey_",
                            "nonce_",
                            "encodingHashParams_",
                    };
                    java.lang.String info =
                            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u001b" +
                                    "\u0002\n\u0003\n\u0004\t";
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
                                        new DefaultInstanceBasedParser<ExecuteWithSignatureInput>(DEFAULT_INSTANCE);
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
            DEFAULT_INSTANCE = new ExecuteWithSignatureInput();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    ExecuteWithSignatureInput.class, DEFAULT_INSTANCE);
        }

        public static ExecuteWithSignatureInput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<ExecuteWithSignatureInput> PARSER;

        public static com.google.protobuf.Parser<ExecuteWithSignatureInput> parser() {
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

        boolean hasEncodingHashParams();
        EncodingHashParams getEncodingHashParams();
    }

}
