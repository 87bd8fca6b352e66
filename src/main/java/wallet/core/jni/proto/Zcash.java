package wallet.core.jni.proto;

public final class Zcash {
  private Zcash() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface TransactionOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>int32 version = 1;</code>
     * @return The version.
     */
    int getVersion();

    /**
     * <code>int32 version_group_id = 2;</code>
     * @return The versionGroupId.
     */
    int getVersionGroupId();

    java.util.List<Utxo.TransactionInput> 
        getInputsList();
    Utxo.TransactionInput getInputs(int index);
    int getInputsCount();

    java.util.List<Utxo.TransactionOutput> 
        getOutputsList();
    Utxo.TransactionOutput getOutputs(int index);
    int getOutputsCount();

    /**
     * <code>int32 lock_time = 5;</code>
     * @return The lockTime.
     */
    int getLockTime();

    /**
     * <code>int32 expiry_height = 6;</code>
     * @return The expiryHeight.
     */
    int getExpiryHeight();

    /**
     * <code>int64 sapling_value_balance = 7;</code>
     * @return The saplingValueBalance.
     */
    long getSaplingValueBalance();

    /**
     * <code>bytes branch_id = 8;</code>
     * @return The branchId.
     */
    com.google.protobuf.ByteString getBranchId();
  }
  public  static final class Transaction extends
      com.google.protobuf.GeneratedMessageLite<
          Transaction, Transaction.Builder> implements
      TransactionOrBuilder {
    private Transaction() {
      inputs_ = emptyProtobufList();
      outputs_ = emptyProtobufList();
      branchId_ = com.google.protobuf.ByteString.EMPTY;
    }
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;
    /**
     * <code>int32 version = 1;</code>
     * @return The version.
     */
    @java.lang.Override
    public int getVersion() {
      return version_;
    }
    /**
     * <code>int32 version = 1;</code>
     * @param value The version to set.
     */
    private void setVersion(int value) {
      
      version_ = value;
    }
    /**
     * <code>int32 version = 1;</code>
     */
    private void clearVersion() {
      
      version_ = 0;
    }

    public static final int VERSION_GROUP_ID_FIELD_NUMBER = 2;
    private int versionGroupId_;
    /**
     * <code>int32 version_group_id = 2;</code>
     * @return The versionGroupId.
     */
    @java.lang.Override
    public int getVersionGroupId() {
      return versionGroupId_;
    }
    /**
     * <code>int32 version_group_id = 2;</code>
     * @param value The versionGroupId to set.
     */
    private void setVersionGroupId(int value) {
      
      versionGroupId_ = value;
    }
    /**
     * <code>int32 version_group_id = 2;</code>
     */
    private void clearVersionGroupId() {
      
      versionGroupId_ = 0;
    }

    public static final int INPUTS_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<Utxo.TransactionInput> inputs_;
    @java.lang.Override
    public java.util.List<Utxo.TransactionInput> getInputsList() {
      return inputs_;
    }
    public java.util.List<? extends Utxo.TransactionInputOrBuilder> 
        getInputsOrBuilderList() {
      return inputs_;
    }
    @java.lang.Override
    public int getInputsCount() {
      return inputs_.size();
    }
    @java.lang.Override
    public Utxo.TransactionInput getInputs(int index) {
      return inputs_.get(index);
    }
    public Utxo.TransactionInputOrBuilder getInputsOrBuilder(
        int index) {
      return inputs_.get(index);
    }
    private void ensureInputsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<Utxo.TransactionInput> tmp = inputs_;
      if (!tmp.isModifiable()) {
        inputs_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setInputs(
        int index, Utxo.TransactionInput value) {
      value.getClass();
  ensureInputsIsMutable();
      inputs_.set(index, value);
    }
    private void addInputs(Utxo.TransactionInput value) {
      value.getClass();
  ensureInputsIsMutable();
      inputs_.add(value);
    }
    private void addInputs(
        int index, Utxo.TransactionInput value) {
      value.getClass();
  ensureInputsIsMutable();
      inputs_.add(index, value);
    }
    private void addAllInputs(
        java.lang.Iterable<? extends Utxo.TransactionInput> values) {
      ensureInputsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, inputs_);
    }
    @SuppressWarnings("all")
    private void clearInputs() {
      inputs_ = emptyProtobufList();
    }
    private void removeInputs(int index) {
      ensureInputsIsMutable();
      inputs_.remove(index);
    }

    public static final int OUTPUTS_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.ProtobufList<Utxo.TransactionOutput> outputs_;
    @java.lang.Override
    public java.util.List<Utxo.TransactionOutput> getOutputsList() {
      return outputs_;
    }
    public java.util.List<? extends Utxo.TransactionOutputOrBuilder> 
        getOutputsOrBuilderList() {
      return outputs_;
    }
    @java.lang.Override
    public int getOutputsCount() {
      return outputs_.size();
    }
    @java.lang.Override
    public Utxo.TransactionOutput getOutputs(int index) {
      return outputs_.get(index);
    }
    public Utxo.TransactionOutputOrBuilder getOutputsOrBuilder(
        int index) {
      return outputs_.get(index);
    }
    private void ensureOutputsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<Utxo.TransactionOutput> tmp = outputs_;
      if (!tmp.isModifiable()) {
        outputs_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setOutputs(
        int index, Utxo.TransactionOutput value) {
      value.getClass();
  ensureOutputsIsMutable();
      outputs_.set(index, value);
    }
    private void addOutputs(Utxo.TransactionOutput value) {
      value.getClass();
  ensureOutputsIsMutable();
      outputs_.add(value);
    }
    private void addOutputs(
        int index, Utxo.TransactionOutput value) {
      value.getClass();
  ensureOutputsIsMutable();
      outputs_.add(index, value);
    }
    private void addAllOutputs(
        java.lang.Iterable<? extends Utxo.TransactionOutput> values) {
      ensureOutputsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, outputs_);
    }
    @SuppressWarnings("all")
    private void clearOutputs() {
      outputs_ = emptyProtobufList();
    }
    private void removeOutputs(int index) {
      ensureOutputsIsMutable();
      outputs_.remove(index);
    }

    public static final int LOCK_TIME_FIELD_NUMBER = 5;
    private int lockTime_;
    /**
     * <code>int32 lock_time = 5;</code>
     * @return The lockTime.
     */
    @java.lang.Override
    public int getLockTime() {
      return lockTime_;
    }
    /**
     * <code>int32 lock_time = 5;</code>
     * @param value The lockTime to set.
     */
    private void setLockTime(int value) {
      
      lockTime_ = value;
    }
    /**
     * <code>int32 lock_time = 5;</code>
     */
    private void clearLockTime() {
      
      lockTime_ = 0;
    }

    public static final int EXPIRY_HEIGHT_FIELD_NUMBER = 6;
    private int expiryHeight_;
    /**
     * <code>int32 expiry_height = 6;</code>
     * @return The expiryHeight.
     */
    @java.lang.Override
    public int getExpiryHeight() {
      return expiryHeight_;
    }
    /**
     * <code>int32 expiry_height = 6;</code>
     * @param value The expiryHeight to set.
     */
    private void setExpiryHeight(int value) {
      
      expiryHeight_ = value;
    }
    /**
     * <code>int32 expiry_height = 6;</code>
     */
    private void clearExpiryHeight() {
      
      expiryHeight_ = 0;
    }

    public static final int SAPLING_VALUE_BALANCE_FIELD_NUMBER = 7;
    private long saplingValueBalance_;
    /**
     * <code>int64 sapling_value_balance = 7;</code>
     * @return The saplingValueBalance.
     */
    @java.lang.Override
    public long getSaplingValueBalance() {
      return saplingValueBalance_;
    }
    /**
     * <code>int64 sapling_value_balance = 7;</code>
     * @param value The saplingValueBalance to set.
     */
    private void setSaplingValueBalance(long value) {
      
      saplingValueBalance_ = value;
    }
    /**
     * <code>int64 sapling_value_balance = 7;</code>
     */
    private void clearSaplingValueBalance() {
      
      saplingValueBalance_ = 0L;
    }

    public static final int BRANCH_ID_FIELD_NUMBER = 8;
    private com.google.protobuf.ByteString branchId_;
    /**
     * <code>bytes branch_id = 8;</code>
     * @return The branchId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getBranchId() {
      return branchId_;
    }
    /**
     * <code>bytes branch_id = 8;</code>
     * @param value The branchId to set.
     */
    private void setBranchId(com.google.protobuf.ByteString value) {
      value.getClass();
  
      branchId_ = value;
    }
    /**
     * <code>bytes branch_id = 8;</code>
     */
    private void clearBranchId() {
      
      branchId_ = getDefaultInstance().getBranchId();
    }

    public static Transaction parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Transaction parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Transaction parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Transaction parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Transaction parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Transaction parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Transaction parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Transaction parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Transaction parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Transaction parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Transaction parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Transaction parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Transaction prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Transaction, Builder> implements
        TransactionOrBuilder {
      // Construct using Zcash.Transaction.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int32 version = 1;</code>
       * @return The version.
       */
      @java.lang.Override
      public int getVersion() {
        return instance.getVersion();
      }
      /**
       * <code>int32 version = 1;</code>
       * @param value The version to set.
       * @return This builder for chaining.
       */
      public Builder setVersion(int value) {
        copyOnWrite();
        instance.setVersion(value);
        return this;
      }
      /**
       * <code>int32 version = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearVersion() {
        copyOnWrite();
        instance.clearVersion();
        return this;
      }

      /**
       * <code>int32 version_group_id = 2;</code>
       * @return The versionGroupId.
       */
      @java.lang.Override
      public int getVersionGroupId() {
        return instance.getVersionGroupId();
      }
      /**
       * <code>int32 version_group_id = 2;</code>
       * @param value The versionGroupId to set.
       * @return This builder for chaining.
       */
      public Builder setVersionGroupId(int value) {
        copyOnWrite();
        instance.setVersionGroupId(value);
        return this;
      }
      /**
       * <code>int32 version_group_id = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearVersionGroupId() {
        copyOnWrite();
        instance.clearVersionGroupId();
        return this;
      }

      @java.lang.Override
      public java.util.List<Utxo.TransactionInput> getInputsList() {
        return java.util.Collections.unmodifiableList(
            instance.getInputsList());
      }
      @java.lang.Override
      public int getInputsCount() {
        return instance.getInputsCount();
      }
      @java.lang.Override
      public Utxo.TransactionInput getInputs(int index) {
        return instance.getInputs(index);
      }
      public Builder setInputs(
          int index, Utxo.TransactionInput value) {
        copyOnWrite();
        instance.setInputs(index, value);
        return this;
      }
      public Builder setInputs(
          int index, Utxo.TransactionInput.Builder builderForValue) {
        copyOnWrite();
        instance.setInputs(index,
            builderForValue.build());
        return this;
      }
      public Builder addInputs(Utxo.TransactionInput value) {
        copyOnWrite();
        instance.addInputs(value);
        return this;
      }
      public Builder addInputs(
          int index, Utxo.TransactionInput value) {
        copyOnWrite();
        instance.addInputs(index, value);
        return this;
      }
      public Builder addInputs(
          Utxo.TransactionInput.Builder builderForValue) {
        copyOnWrite();
        instance.addInputs(builderForValue.build());
        return this;
      }
      public Builder addInputs(
          int index, Utxo.TransactionInput.Builder builderForValue) {
        copyOnWrite();
        instance.addInputs(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllInputs(
          java.lang.Iterable<? extends Utxo.TransactionInput> values) {
        copyOnWrite();
        instance.addAllInputs(values);
        return this;
      }
      public Builder clearInputs() {
        copyOnWrite();
        instance.clearInputs();
        return this;
      }
      public Builder removeInputs(int index) {
        copyOnWrite();
        instance.removeInputs(index);
        return this;
      }

      @java.lang.Override
      public java.util.List<Utxo.TransactionOutput> getOutputsList() {
        return java.util.Collections.unmodifiableList(
            instance.getOutputsList());
      }
      @java.lang.Override
      public int getOutputsCount() {
        return instance.getOutputsCount();
      }
      @java.lang.Override
      public Utxo.TransactionOutput getOutputs(int index) {
        return instance.getOutputs(index);
      }
      public Builder setOutputs(
          int index, Utxo.TransactionOutput value) {
        copyOnWrite();
        instance.setOutputs(index, value);
        return this;
      }
      public Builder setOutputs(
          int index, Utxo.TransactionOutput.Builder builderForValue) {
        copyOnWrite();
        instance.setOutputs(index,
            builderForValue.build());
        return this;
      }
      public Builder addOutputs(Utxo.TransactionOutput value) {
        copyOnWrite();
        instance.addOutputs(value);
        return this;
      }
      public Builder addOutputs(
          int index, Utxo.TransactionOutput value) {
        copyOnWrite();
        instance.addOutputs(index, value);
        return this;
      }
      public Builder addOutputs(
          Utxo.TransactionOutput.Builder builderForValue) {
        copyOnWrite();
        instance.addOutputs(builderForValue.build());
        return this;
      }
      public Builder addOutputs(
          int index, Utxo.TransactionOutput.Builder builderForValue) {
        copyOnWrite();
        instance.addOutputs(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllOutputs(
          java.lang.Iterable<? extends Utxo.TransactionOutput> values) {
        copyOnWrite();
        instance.addAllOutputs(values);
        return this;
      }
      public Builder clearOutputs() {
        copyOnWrite();
        instance.clearOutputs();
        return this;
      }
      public Builder removeOutputs(int index) {
        copyOnWrite();
        instance.removeOutputs(index);
        return this;
      }

      /**
       * <code>int32 lock_time = 5;</code>
       * @return The lockTime.
       */
      @java.lang.Override
      public int getLockTime() {
        return instance.getLockTime();
      }
      /**
       * <code>int32 lock_time = 5;</code>
       * @param value The lockTime to set.
       * @return This builder for chaining.
       */
      public Builder setLockTime(int value) {
        copyOnWrite();
        instance.setLockTime(value);
        return this;
      }
      /**
       * <code>int32 lock_time = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearLockTime() {
        copyOnWrite();
        instance.clearLockTime();
        return this;
      }

      /**
       * <code>int32 expiry_height = 6;</code>
       * @return The expiryHeight.
       */
      @java.lang.Override
      public int getExpiryHeight() {
        return instance.getExpiryHeight();
      }
      /**
       * <code>int32 expiry_height = 6;</code>
       * @param value The expiryHeight to set.
       * @return This builder for chaining.
       */
      public Builder setExpiryHeight(int value) {
        copyOnWrite();
        instance.setExpiryHeight(value);
        return this;
      }
      /**
       * <code>int32 expiry_height = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearExpiryHeight() {
        copyOnWrite();
        instance.clearExpiryHeight();
        return this;
      }

      /**
       * <code>int64 sapling_value_balance = 7;</code>
       * @return The saplingValueBalance.
       */
      @java.lang.Override
      public long getSaplingValueBalance() {
        return instance.getSaplingValueBalance();
      }
      /**
       * <code>int64 sapling_value_balance = 7;</code>
       * @param value The saplingValueBalance to set.
       * @return This builder for chaining.
       */
      public Builder setSaplingValueBalance(long value) {
        copyOnWrite();
        instance.setSaplingValueBalance(value);
        return this;
      }
      /**
       * <code>int64 sapling_value_balance = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearSaplingValueBalance() {
        copyOnWrite();
        instance.clearSaplingValueBalance();
        return this;
      }

      /**
       * <code>bytes branch_id = 8;</code>
       * @return The branchId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getBranchId() {
        return instance.getBranchId();
      }
      /**
       * <code>bytes branch_id = 8;</code>
       * @param value The branchId to set.
       * @return This builder for chaining.
       */
      public Builder setBranchId(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBranchId(value);
        return this;
      }
      /**
       * <code>bytes branch_id = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearBranchId() {
        copyOnWrite();
        instance.clearBranchId();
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
          return new Transaction();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "version_",
              "versionGroupId_",
              "inputs_",
              Utxo.TransactionInput.class,
              "outputs_",
              Utxo.TransactionOutput.class,
              "lockTime_",
              "expiryHeight_",
              "saplingValueBalance_",
              "branchId_",
            };
            java.lang.String info =
                "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0002\u0000\u0001\u000b\u0002\u000b\u0003" +
                "\u001b\u0004\u001b\u0005\u000b\u0006\u000b\u0007\u0002\b\n";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Transaction> parser = PARSER;
          if (parser == null) {
            synchronized (Transaction.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Transaction>(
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


    private static final Transaction DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Transaction();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Transaction.class, DEFAULT_INSTANCE);
    }

    public static Transaction getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Transaction> PARSER;

    public static com.google.protobuf.Parser<Transaction> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface TransactionBuilderExtraDataOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>bytes branch_id = 1;</code>
     * @return The branchId.
     */
    com.google.protobuf.ByteString getBranchId();

    /**
     * <code>int32 expiry_height = 2;</code>
     * @return The expiryHeight.
     */
    int getExpiryHeight();

    /**
     * <code>bool zip0317 = 3;</code>
     * @return The zip0317.
     */
    boolean getZip0317();
  }
  public  static final class TransactionBuilderExtraData extends
      com.google.protobuf.GeneratedMessageLite<
          TransactionBuilderExtraData, TransactionBuilderExtraData.Builder> implements
      TransactionBuilderExtraDataOrBuilder {
    private TransactionBuilderExtraData() {
      branchId_ = com.google.protobuf.ByteString.EMPTY;
    }
    public static final int BRANCH_ID_FIELD_NUMBER = 1;
    private com.google.protobuf.ByteString branchId_;
    /**
     * <code>bytes branch_id = 1;</code>
     * @return The branchId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getBranchId() {
      return branchId_;
    }
    /**
     * <code>bytes branch_id = 1;</code>
     * @param value The branchId to set.
     */
    private void setBranchId(com.google.protobuf.ByteString value) {
      value.getClass();
  
      branchId_ = value;
    }
    /**
     * <code>bytes branch_id = 1;</code>
     */
    private void clearBranchId() {
      
      branchId_ = getDefaultInstance().getBranchId();
    }

    public static final int EXPIRY_HEIGHT_FIELD_NUMBER = 2;
    private int expiryHeight_;
    /**
     * <code>int32 expiry_height = 2;</code>
     * @return The expiryHeight.
     */
    @java.lang.Override
    public int getExpiryHeight() {
      return expiryHeight_;
    }
    /**
     * <code>int32 expiry_height = 2;</code>
     * @param value The expiryHeight to set.
     */
    private void setExpiryHeight(int value) {
      
      expiryHeight_ = value;
    }
    /**
     * <code>int32 expiry_height = 2;</code>
     */
    private void clearExpiryHeight() {
      
      expiryHeight_ = 0;
    }

    public static final int ZIP_0317_FIELD_NUMBER = 3;
    private boolean zip0317_;
    /**
     * <code>bool zip0317 = 3;</code>
     * @return The zip0317.
     */
    @java.lang.Override
    public boolean getZip0317() {
      return zip0317_;
    }
    /**
     * <code>bool zip0317 = 3;</code>
     * @param value The zip0317 to set.
     */
    private void setZip0317(boolean value) {
      
      zip0317_ = value;
    }
    /**
     * <code>bool zip0317 = 3;</code>
     */
    private void clearZip0317() {
      
      zip0317_ = false;
    }

    public static TransactionBuilderExtraData parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TransactionBuilderExtraData parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TransactionBuilderExtraData parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TransactionBuilderExtraData parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TransactionBuilderExtraData parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TransactionBuilderExtraData parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TransactionBuilderExtraData parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static TransactionBuilderExtraData parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TransactionBuilderExtraData parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TransactionBuilderExtraData parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TransactionBuilderExtraData parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static TransactionBuilderExtraData parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(TransactionBuilderExtraData prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          TransactionBuilderExtraData, Builder> implements
        TransactionBuilderExtraDataOrBuilder {
      // Construct using Zcash.TransactionBuilderExtraData.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>bytes branch_id = 1;</code>
       * @return The branchId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getBranchId() {
        return instance.getBranchId();
      }
      /**
       * <code>bytes branch_id = 1;</code>
       * @param value The branchId to set.
       * @return This builder for chaining.
       */
      public Builder setBranchId(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBranchId(value);
        return this;
      }
      /**
       * <code>bytes branch_id = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearBranchId() {
        copyOnWrite();
        instance.clearBranchId();
        return this;
      }

      /**
       * <code>int32 expiry_height = 2;</code>
       * @return The expiryHeight.
       */
      @java.lang.Override
      public int getExpiryHeight() {
        return instance.getExpiryHeight();
      }
      /**
       * <code>int32 expiry_height = 2;</code>
       * @param value The expiryHeight to set.
       * @return This builder for chaining.
       */
      public Builder setExpiryHeight(int value) {
        copyOnWrite();
        instance.setExpiryHeight(value);
        return this;
      }
      /**
       * <code>int32 expiry_height = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearExpiryHeight() {
        copyOnWrite();
        instance.clearExpiryHeight();
        return this;
      }

      /**
       * <code>bool zip0317 = 3;</code>
       * @return The zip0317.
       */
      @java.lang.Override
      public boolean getZip0317() {
        return instance.getZip0317();
      }
      /**
       * <code>bool zip0317 = 3;</code>
       * @param value The zip0317 to set.
       * @return This builder for chaining.
       */
      public Builder setZip0317(boolean value) {
        copyOnWrite();
        instance.setZip0317(value);
        return this;
      }
      /**
       * <code>bool zip0317 = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearZip0317() {
        copyOnWrite();
        instance.clearZip0317();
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
          return new TransactionBuilderExtraData();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "branchId_",
              "expiryHeight_",
              "zip0317_",
            };
            java.lang.String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\n\u0002\u000b" +
                "\u0003\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<TransactionBuilderExtraData> parser = PARSER;
          if (parser == null) {
            synchronized (TransactionBuilderExtraData.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<TransactionBuilderExtraData>(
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


    private static final TransactionBuilderExtraData DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new TransactionBuilderExtraData();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        TransactionBuilderExtraData.class, DEFAULT_INSTANCE);
    }

    public static TransactionBuilderExtraData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<TransactionBuilderExtraData> PARSER;

    public static com.google.protobuf.Parser<TransactionBuilderExtraData> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
