package wallet.core.jni.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class BabylonStaking {
  private BabylonStaking() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface StakingInfoOrBuilder extends
          com.google.protobuf.MessageLiteOrBuilder {

    ByteString getStakerPublicKey();

    ByteString getFinalityProviderPublicKey();

    int getStakingTime();

    List<ByteString> getCovenantCommitteePublicKeysList();
    int getCovenantCommitteePublicKeysCount();
    ByteString getCovenantCommitteePublicKeys(int index);

    int getCovenantQuorum();
  }
  public  static final class StakingInfo extends
          com.google.protobuf.GeneratedMessageLite<
                  StakingInfo, StakingInfo.Builder> implements
          StakingInfoOrBuilder {
    private StakingInfo() {
      finalityProviderPublicKey_ = ByteString.EMPTY;
      stakerPublicKey_ = ByteString.EMPTY;

      covenantCommitteePublicKeys_ = emptyProtobufList();
    }
    public static final int STAKER_PUBLIC_KEY_FIELD_NUMBER = 1;
    private ByteString stakerPublicKey_;
    @Override

    public ByteString getStakerPublicKey() {
      return stakerPublicKey_;
    }
    private void setStakerPublicKey(ByteString value) {
      value.getClass();
      stakerPublicKey_ = value;
    }
    private void clearStakerPublicKey() {

      stakerPublicKey_ = getDefaultInstance().getStakerPublicKey();
    }

    public static final int FINALITY_PROVIDER_PUBLIC_KEY_FIELD_NUMBER = 2;
    private ByteString finalityProviderPublicKey_;
    @Override

    public ByteString getFinalityProviderPublicKey() {
      return finalityProviderPublicKey_;
    }
    private void setFinalityProviderPublicKey(ByteString value) {
      value.getClass();
      finalityProviderPublicKey_ = value;
    }
    private void clearFinalityProviderPublicKey() {

      finalityProviderPublicKey_ = getDefaultInstance().getFinalityProviderPublicKey();
    }

    public static final int STAKING_TIME_FIELD_NUMBER = 3;
    private int stakingTime_;
    @Override

    public int getStakingTime() {
      return stakingTime_;
    }
    private void setStakingTime(int value) {
      stakingTime_ = value;
    }
    private void clearStakingTime() {

      stakingTime_ = 0;
    }

    public static final int COVENANT_COMMITTEE_PUBLIC_KEYS_FIELD_NUMBER = 4;
    private Internal.ProtobufList<ByteString> covenantCommitteePublicKeys_;
    @Override

    public List<ByteString>
    getCovenantCommitteePublicKeysList() {
      return covenantCommitteePublicKeys_;
    }
    @Override
    public int getCovenantCommitteePublicKeysCount() {
      return covenantCommitteePublicKeys_.size();
    }
    @Override
    public ByteString getCovenantCommitteePublicKeys(int index) {
      return covenantCommitteePublicKeys_.get(index);
    }
    // Replaces a shared immutable list with a mutable copy before the first write.
    private void ensureCovenantCommitteePublicKeysIsMutable() {
      Internal.ProtobufList<ByteString> tmp = covenantCommitteePublicKeys_;
      if (!tmp.isModifiable()) {
        covenantCommitteePublicKeys_ =
                mutableCopy(tmp);
      }
    }
    private void setCovenantCommitteePublicKeys(
            int index, ByteString value) {
      value.getClass();
      ensureCovenantCommitteePublicKeysIsMutable();
      covenantCommitteePublicKeys_.set(index, value);
    }
    private void addCovenantCommitteePublicKeys(ByteString value) {
      value.getClass();
      ensureCovenantCommitteePublicKeysIsMutable();
      covenantCommitteePublicKeys_.add(value);
    }
    private void addAllCovenantCommitteePublicKeys(
            Iterable<? extends ByteString> values) {
      ensureCovenantCommitteePublicKeysIsMutable();
      AbstractMessageLite.addAll(
              values, covenantCommitteePublicKeys_);
    }
    private void clearCovenantCommitteePublicKeys() {
      covenantCommitteePublicKeys_ = emptyProtobufList();
    }

    public static final int COVENANT_QUORUM_FIELD_NUMBER = 5;
    private int covenantQuorum_;
    @Override

    public int getCovenantQuorum() {
      return covenantQuorum_;
    }
    private void setCovenantQuorum(int value) {
      covenantQuorum_ = value;
    }
    private void clearCovenantQuorum() {

      covenantQuorum_ = 0;
    }

    public static StakingInfo parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static StakingInfo parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static StakingInfo parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static StakingInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StakingInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static StakingInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static StakingInfo parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static StakingInfo parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static StakingInfo parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static StakingInfo parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static StakingInfo parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static StakingInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(StakingInfo prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    StakingInfo, Builder> implements
            StakingInfoOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override

      public ByteString getStakerPublicKey() {
        return instance.getStakerPublicKey();
      }
      public Builder setStakerPublicKey(ByteString value) {
        copyOnWrite();
        instance.setStakerPublicKey(value);
        return this;
      }
      public Builder clearStakerPublicKey() {
        copyOnWrite();
        instance.clearStakerPublicKey();
        return this;
      }

      @Override

      public ByteString getFinalityProviderPublicKey() {
        return instance.getFinalityProviderPublicKey();
      }
      public Builder setFinalityProviderPublicKey(ByteString value) {
        copyOnWrite();
        instance.setFinalityProviderPublicKey(value);
        return this;
      }
      public Builder clearFinalityProviderPublicKey() {
        copyOnWrite();
        instance.clearFinalityProviderPublicKey();
        return this;
      }

      @Override

      public int getStakingTime() {
        return instance.getStakingTime();
      }
      public Builder setStakingTime(int value) {
        copyOnWrite();
        instance.setStakingTime(value);
        return this;
      }
      public Builder clearStakingTime() {
        copyOnWrite();
        instance.clearStakingTime();
        return this;
      }

      @Override
      public List<ByteString>
      getCovenantCommitteePublicKeysList() {
        return Collections.unmodifiableList(instance.getCovenantCommitteePublicKeysList());
      }
      @Override
      public int getCovenantCommitteePublicKeysCount() {
        return instance.getCovenantCommitteePublicKeysCount();
      }
      @Override
      public ByteString getCovenantCommitteePublicKeys(int index) {
        return instance.getCovenantCommitteePublicKeys(index);
      }
      public Builder setCovenantCommitteePublicKeys(
              int index, ByteString value) {
        copyOnWrite();
        instance.setCovenantCommitteePublicKeys(index, value);
        return this;
      }
      public Builder addCovenantCommitteePublicKeys(ByteString value) {
        copyOnWrite();
        instance.addCovenantCommitteePublicKeys(value);
        return this;
      }
      public Builder addAllCovenantCommitteePublicKeys(
              Iterable<? extends ByteString> values) {
        copyOnWrite();
        instance.addAllCovenantCommitteePublicKeys(values);
        return this;
      }
      public Builder clearCovenantCommitteePublicKeys() {
        copyOnWrite();
        instance.clearCovenantCommitteePublicKeys();
        return this;
      }

      @Override

      public int getCovenantQuorum() {
        return instance.getCovenantQuorum();
      }
      public Builder setCovenantQuorum(int value) {
        copyOnWrite();
        instance.setCovenantQuorum(value);
        return this;
      }
      public Builder clearCovenantQuorum() {
        copyOnWrite();
        instance.clearCovenantQuorum();
        return this;
      }

    }
    public static StakingInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new StakingInfo();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[]{
                  "stakerPublicKey_",
                  "finalityProviderPublicKey_",
                  "stakingTime_",
                  "covenantCommitteePublicKeys_",
                  "covenantQuorum_",
          };
          String info =
                  "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\n\u0002\n" +
                          "\u0003\u000b\u0004\u001c\u0005\u000b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<StakingInfo> parser = PARSER;
          if (parser == null) {
            synchronized (StakingInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<StakingInfo>(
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


    private static final StakingInfo DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new StakingInfo();
      GeneratedMessageLite.registerDefaultInstance(
              StakingInfo.class, DEFAULT_INSTANCE);
    }

    private static volatile com.google.protobuf.Parser<StakingInfo> PARSER;

    public static Parser<StakingInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface OutputBuilderOrBuilder extends
          com.google.protobuf.MessageLiteOrBuilder {
  }
  public  static final class OutputBuilder extends
          com.google.protobuf.GeneratedMessageLite<
                  OutputBuilder, OutputBuilder.Builder> implements
          OutputBuilderOrBuilder {
    private OutputBuilder() {
    }

    public static OutputBuilder parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static OutputBuilder parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OutputBuilder parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static OutputBuilder parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OutputBuilder parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static OutputBuilder parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OutputBuilder parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static OutputBuilder parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OutputBuilder parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static OutputBuilder parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OutputBuilder parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static OutputBuilder parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(OutputBuilder prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    OutputBuilder, Builder> implements
            OutputBuilderOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

    }
    public static OutputBuilder getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new OutputBuilder();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = null;
          String info =
                  "\u0000\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<OutputBuilder> parser = PARSER;
          if (parser == null) {
            synchronized (OutputBuilder.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<OutputBuilder>(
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


    private static final OutputBuilder DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new OutputBuilder();
      GeneratedMessageLite.registerDefaultInstance(
              OutputBuilder.class, DEFAULT_INSTANCE);
    }

    private static volatile com.google.protobuf.Parser<OutputBuilder> PARSER;

    public static Parser<OutputBuilder> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public  static final class StakingOutput extends
            com.google.protobuf.GeneratedMessageLite<
                    StakingOutput, StakingOutput.Builder> implements
            StakingOutputOrBuilder {
      private StakingOutput() {
      }
      public static final int PARAMS_FIELD_NUMBER = 1;
      private StakingInfo params_;
      @Override
      public boolean hasParams() {
        return params_ != null;
      }
      @Override
      public StakingInfo getParams() {
        return params_ == null ? StakingInfo.getDefaultInstance() : params_;
      }
      private void setParams(StakingInfo value) {
        value.getClass();
        params_ = value;
      }
      @SuppressWarnings("ReferenceEquality")
      private void mergeParams(StakingInfo value) {
        value.getClass();
        if (params_ != null &&
                params_ != StakingInfo.getDefaultInstance()) {
          params_ =
                  StakingInfo.newBuilder(params_).mergeFrom(value).buildPartial();
        } else {
          params_ = value;
        }
      }
      private void clearParams() {
        params_ = null;

      }

      public static StakingOutput parseFrom(
              ByteBuffer data)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static StakingOutput parseFrom(
              ByteBuffer data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static StakingOutput parseFrom(ByteString data)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static StakingOutput parseFrom(
              ByteString data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static StakingOutput parseFrom(byte[] data)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static StakingOutput parseFrom(
              byte[] data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static StakingOutput parseFrom(InputStream input)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static StakingOutput parseFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static StakingOutput parseDelimitedFrom(InputStream input)
              throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static StakingOutput parseDelimitedFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static StakingOutput parseFrom(CodedInputStream input)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static StakingOutput parseFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(StakingOutput prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static final class Builder extends
              GeneratedMessageLite.Builder<
                      StakingOutput, Builder> implements
              StakingOutputOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        @Override
        public boolean hasParams() {
          return instance.hasParams();
        }
        @Override
        public StakingInfo getParams() {
          return instance.getParams();
        }
        public Builder setParams(StakingInfo value) {
          copyOnWrite();
          instance.setParams(value);
          return this;
        }
        public Builder setParams(
                StakingInfo.Builder builderForValue) {
          copyOnWrite();
          instance.setParams(builderForValue.build());
          return this;
        }
        public Builder mergeParams(StakingInfo value) {
          copyOnWrite();
          instance.mergeParams(value);
          return this;
        }
        public Builder clearParams() {
          copyOnWrite();
          instance.clearParams();
          return this;
        }

      }
      public static StakingOutput getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      public final Object dynamicMethod(
              MethodToInvoke method,
              Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new StakingOutput();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[]{
                    "params_",
            };
            String info =
                    "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<StakingOutput> parser = PARSER;
            if (parser == null) {
              synchronized (StakingOutput.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                          new DefaultInstanceBasedParser<StakingOutput>(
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


      private static final StakingOutput DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new StakingOutput();
        GeneratedMessageLite.registerDefaultInstance(
                StakingOutput.class, DEFAULT_INSTANCE);
      }

      private static volatile com.google.protobuf.Parser<StakingOutput> PARSER;

      public static Parser<StakingOutput> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public interface StakingOutputOrBuilder extends
            MessageLiteOrBuilder {

      boolean hasParams();
      StakingInfo getParams();
    }
    public  static final class UnbondingOutput extends
            com.google.protobuf.GeneratedMessageLite<
                    UnbondingOutput, UnbondingOutput.Builder> implements
            UnbondingOutputOrBuilder {
      private UnbondingOutput() {
      }
      public static final int PARAMS_FIELD_NUMBER = 1;
      private StakingInfo params_;
      @Override
      public boolean hasParams() {
        return params_ != null;
      }
      @Override
      public StakingInfo getParams() {
        return params_ == null ? StakingInfo.getDefaultInstance() : params_;
      }
      private void setParams(StakingInfo value) {
        value.getClass();
        params_ = value;
      }
      @SuppressWarnings("ReferenceEquality")
      private void mergeParams(StakingInfo value) {
        value.getClass();
        if (params_ != null &&
                params_ != StakingInfo.getDefaultInstance()) {
          params_ =
                  StakingInfo.newBuilder(params_).mergeFrom(value).buildPartial();
        } else {
          params_ = value;
        }
      }
      private void clearParams() {
        params_ = null;

      }

      public static UnbondingOutput parseFrom(
              ByteBuffer data)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static UnbondingOutput parseFrom(
              ByteBuffer data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static UnbondingOutput parseFrom(ByteString data)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static UnbondingOutput parseFrom(
              ByteString data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static UnbondingOutput parseFrom(byte[] data)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static UnbondingOutput parseFrom(
              byte[] data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static UnbondingOutput parseFrom(InputStream input)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static UnbondingOutput parseFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static UnbondingOutput parseDelimitedFrom(InputStream input)
              throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static UnbondingOutput parseDelimitedFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static UnbondingOutput parseFrom(CodedInputStream input)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static UnbondingOutput parseFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(UnbondingOutput prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static final class Builder extends
              GeneratedMessageLite.Builder<
                      UnbondingOutput, Builder> implements
              UnbondingOutputOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        @Override
        public boolean hasParams() {
          return instance.hasParams();
        }
        @Override
        public StakingInfo getParams() {
          return instance.getParams();
        }
        public Builder setParams(StakingInfo value) {
          copyOnWrite();
          instance.setParams(value);
          return this;
        }
        public Builder setParams(
                StakingInfo.Builder builderForValue) {
          copyOnWrite();
          instance.setParams(builderForValue.build());
          return this;
        }
        public Builder mergeParams(StakingInfo value) {
          copyOnWrite();
          instance.mergeParams(value);
          return this;
        }
        public Builder clearParams() {
          copyOnWrite();
          instance.clearParams();
          return this;
        }

      }
      public static UnbondingOutput getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      public final Object dynamicMethod(
              MethodToInvoke method,
              Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new UnbondingOutput();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[]{
                    "params_",
            };
            String info =
                    "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<UnbondingOutput> parser = PARSER;
            if (parser == null) {
              synchronized (UnbondingOutput.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                          new DefaultInstanceBasedParser<UnbondingOutput>(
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


      private static final UnbondingOutput DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new UnbondingOutput();
        GeneratedMessageLite.registerDefaultInstance(
                UnbondingOutput.class, DEFAULT_INSTANCE);
      }

      private static volatile com.google.protobuf.Parser<UnbondingOutput> PARSER;

      public static Parser<UnbondingOutput> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public interface UnbondingOutputOrBuilder extends
            MessageLiteOrBuilder {

      boolean hasParams();
      StakingInfo getParams();
    }
    public  static final class OpReturn extends
            com.google.protobuf.GeneratedMessageLite<
                    OpReturn, OpReturn.Builder> implements
            OpReturnOrBuilder {
      private OpReturn() {
        tag_ =
        stakerPublicKey_ =
        finalityProviderPublicKey_ = ByteString.EMPTY;
      }
      public static final int TAG_FIELD_NUMBER = 1;
      private ByteString tag_;
      @Override

      public ByteString getTag() {
        return tag_;
      }
      private void setTag(ByteString value) {
        value.getClass();
        tag_ = value;
      }
      private void clearTag() {

        tag_ = getDefaultInstance().getTag();
      }

      public static final int STAKER_PUBLIC_KEY_FIELD_NUMBER = 2;
      private ByteString stakerPublicKey_;
      @Override

      public ByteString getStakerPublicKey() {
        return stakerPublicKey_;
      }
      private void setStakerPublicKey(ByteString value) {
        value.getClass();
        stakerPublicKey_ = value;
      }
      private void clearStakerPublicKey() {

        stakerPublicKey_ = getDefaultInstance().getStakerPublicKey();
      }

      public static final int FINALITY_PROVIDER_PUBLIC_KEY_FIELD_NUMBER = 3;
      private ByteString finalityProviderPublicKey_;
      @Override

      public ByteString getFinalityProviderPublicKey() {
        return finalityProviderPublicKey_;
      }
      private void setFinalityProviderPublicKey(ByteString value) {
        value.getClass();
        finalityProviderPublicKey_ = value;
      }
      private void clearFinalityProviderPublicKey() {

        finalityProviderPublicKey_ = getDefaultInstance().getFinalityProviderPublicKey();
      }

      public static final int STAKING_TIME_FIELD_NUMBER = 4;
      private int stakingTime_;
      @Override

      public int getStakingTime() {
        return stakingTime_;
      }
      private void setStakingTime(int value) {
        stakingTime_ = value;
      }
      private void clearStakingTime() {

        stakingTime_ = 0;
      }

      public static OpReturn parseFrom(
              ByteBuffer data)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static OpReturn parseFrom(
              ByteBuffer data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static OpReturn parseFrom(ByteString data)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static OpReturn parseFrom(
              ByteString data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static OpReturn parseFrom(byte[] data)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static OpReturn parseFrom(
              byte[] data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static OpReturn parseFrom(InputStream input)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static OpReturn parseFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static OpReturn parseDelimitedFrom(InputStream input)
              throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static OpReturn parseDelimitedFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static OpReturn parseFrom(CodedInputStream input)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static OpReturn parseFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(OpReturn prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static final class Builder extends
              GeneratedMessageLite.Builder<
                      OpReturn, Builder> implements
              OpReturnOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        @Override

        public ByteString getTag() {
          return instance.getTag();
        }
        public Builder setTag(ByteString value) {
          copyOnWrite();
          instance.setTag(value);
          return this;
        }
        public Builder clearTag() {
          copyOnWrite();
          instance.clearTag();
          return this;
        }

        @Override

        public ByteString getStakerPublicKey() {
          return instance.getStakerPublicKey();
        }
        public Builder setStakerPublicKey(ByteString value) {
          copyOnWrite();
          instance.setStakerPublicKey(value);
          return this;
        }
        public Builder clearStakerPublicKey() {
          copyOnWrite();
          instance.clearStakerPublicKey();
          return this;
        }

        @Override

        public ByteString getFinalityProviderPublicKey() {
          return instance.getFinalityProviderPublicKey();
        }
        public Builder setFinalityProviderPublicKey(ByteString value) {
          copyOnWrite();
          instance.setFinalityProviderPublicKey(value);
          return this;
        }
        public Builder clearFinalityProviderPublicKey() {
          copyOnWrite();
          instance.clearFinalityProviderPublicKey();
          return this;
        }

        @Override

        public int getStakingTime() {
          return instance.getStakingTime();
        }
        public Builder setStakingTime(int value) {
          copyOnWrite();
          instance.setStakingTime(value);
          return this;
        }
        public Builder clearStakingTime() {
          copyOnWrite();
          instance.clearStakingTime();
          return this;
        }

      }
      public static OpReturn getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      public final Object dynamicMethod(
              MethodToInvoke method,
              Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new OpReturn();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[]{
                    "tag_",
                    "stakerPublicKey_",
                    "finalityProviderPublicKey_",
                    "stakingTime_",
            };
            String info =
                    "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\n\u0002\n" +
                            "\u0003\n\u0004\u000b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<OpReturn> parser = PARSER;
            if (parser == null) {
              synchronized (OpReturn.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                          new DefaultInstanceBasedParser<OpReturn>(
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


      private static final OpReturn DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new OpReturn();
        GeneratedMessageLite.registerDefaultInstance(
                OpReturn.class, DEFAULT_INSTANCE);
      }

      private static volatile com.google.protobuf.Parser<OpReturn> PARSER;

      public static Parser<OpReturn> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public interface OpReturnOrBuilder extends
            MessageLiteOrBuilder {

      ByteString getTag();

      ByteString getStakerPublicKey();

      ByteString getFinalityProviderPublicKey();

      int getStakingTime();
    }
  }

  public interface InputBuilderOrBuilder extends
          com.google.protobuf.MessageLiteOrBuilder {
  }
  public  static final class InputBuilder extends
          com.google.protobuf.GeneratedMessageLite<
                  InputBuilder, InputBuilder.Builder> implements
          InputBuilderOrBuilder {
    private InputBuilder() {
    }

    public static InputBuilder parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static InputBuilder parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static InputBuilder parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static InputBuilder parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static InputBuilder parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static InputBuilder parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static InputBuilder parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static InputBuilder parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static InputBuilder parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static InputBuilder parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static InputBuilder parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static InputBuilder parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(InputBuilder prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    InputBuilder, Builder> implements
            InputBuilderOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

    }
    public static InputBuilder getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new InputBuilder();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = null;
          String info =
                  "\u0000\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<InputBuilder> parser = PARSER;
          if (parser == null) {
            synchronized (InputBuilder.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<InputBuilder>(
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


    private static final InputBuilder DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new InputBuilder();
      GeneratedMessageLite.registerDefaultInstance(
              InputBuilder.class, DEFAULT_INSTANCE);
    }

    private static volatile com.google.protobuf.Parser<InputBuilder> PARSER;

    public static Parser<InputBuilder> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public  static final class StakingSlashingPath extends
            com.google.protobuf.GeneratedMessageLite<
                    StakingSlashingPath, StakingSlashingPath.Builder> implements
            StakingSlashingPathOrBuilder {
      private StakingSlashingPath() {
      }
      public static final int PARAMS_FIELD_NUMBER = 1;
      private StakingInfo params_;
      @Override
      public boolean hasParams() {
        return params_ != null;
      }
      @Override
      public StakingInfo getParams() {
        return params_ == null ? StakingInfo.getDefaultInstance() : params_;
      }
      private void setParams(StakingInfo value) {
        value.getClass();
        params_ = value;
      }
      @SuppressWarnings("ReferenceEquality")
      private void mergeParams(StakingInfo value) {
        value.getClass();
        if (params_ != null &&
                params_ != StakingInfo.getDefaultInstance()) {
          params_ =
                  StakingInfo.newBuilder(params_).mergeFrom(value).buildPartial();
        } else {
          params_ = value;
        }
      }
      private void clearParams() {
        params_ = null;

      }

      public static final int FINALITY_PROVIDER_SIGNATURE_FIELD_NUMBER = 2;
      private PublicKeySignature finalityProviderSignature_;
      @Override
      public boolean hasFinalityProviderSignature() {
        return finalityProviderSignature_ != null;
      }
      @Override
      public PublicKeySignature getFinalityProviderSignature() {
        return finalityProviderSignature_ == null ? PublicKeySignature.getDefaultInstance() : finalityProviderSignature_;
      }
      private void setFinalityProviderSignature(PublicKeySignature value) {
        value.getClass();
        finalityProviderSignature_ = value;
      }
      @SuppressWarnings("ReferenceEquality")
      private void mergeFinalityProviderSignature(PublicKeySignature value) {
        value.getClass();
        if (finalityProviderSignature_ != null &&
                finalityProviderSignature_ != PublicKeySignature.getDefaultInstance()) {
          finalityProviderSignature_ =
                  PublicKeySignature.newBuilder(finalityProviderSignature_).mergeFrom(value).buildPartial();
        } else {
          finalityProviderSignature_ = value;
        }
      }
      private void clearFinalityProviderSignature() {
        finalityProviderSignature_ = null;

      }

      public static StakingSlashingPath parseFrom(
              ByteBuffer data)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static StakingSlashingPath parseFrom(
              ByteBuffer data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static StakingSlashingPath parseFrom(ByteString data)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static StakingSlashingPath parseFrom(
              ByteString data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static StakingSlashingPath parseFrom(byte[] data)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static StakingSlashingPath parseFrom(
              byte[] data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static StakingSlashingPath parseFrom(InputStream input)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static StakingSlashingPath parseFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static StakingSlashingPath parseDelimitedFrom(InputStream input)
              throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static StakingSlashingPath parseDelimitedFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static StakingSlashingPath parseFrom(CodedInputStream input)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static StakingSlashingPath parseFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(StakingSlashingPath prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static final class Builder extends
              GeneratedMessageLite.Builder<
                      StakingSlashingPath, Builder> implements
              StakingSlashingPathOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        @Override
        public boolean hasParams() {
          return instance.hasParams();
        }
        @Override
        public StakingInfo getParams() {
          return instance.getParams();
        }
        public Builder setParams(StakingInfo value) {
          copyOnWrite();
          instance.setParams(value);
          return this;
        }
        public Builder setParams(
                StakingInfo.Builder builderForValue) {
          copyOnWrite();
          instance.setParams(builderForValue.build());
          return this;
        }
        public Builder mergeParams(StakingInfo value) {
          copyOnWrite();
          instance.mergeParams(value);
          return this;
        }
        public Builder clearParams() {
          copyOnWrite();
          instance.clearParams();
          return this;
        }

        @Override
        public boolean hasFinalityProviderSignature() {
          return instance.hasFinalityProviderSignature();
        }
        @Override
        public PublicKeySignature getFinalityProviderSignature() {
          return instance.getFinalityProviderSignature();
        }
        public Builder setFinalityProviderSignature(PublicKeySignature value) {
          copyOnWrite();
          instance.setFinalityProviderSignature(value);
          return this;
        }
        public Builder setFinalityProviderSignature(
                PublicKeySignature.Builder builderForValue) {
          copyOnWrite();
          instance.setFinalityProviderSignature(builderForValue.build());
          return this;
        }
        public Builder mergeFinalityProviderSignature(PublicKeySignature value) {
          copyOnWrite();
          instance.mergeFinalityProviderSignature(value);
          return this;
        }
        public Builder clearFinalityProviderSignature() {
          copyOnWrite();
          instance.clearFinalityProviderSignature();
          return this;
        }

      }
      public static StakingSlashingPath getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      public final Object dynamicMethod(
              MethodToInvoke method,
              Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new StakingSlashingPath();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[]{
                    "params_",
                    "finalityProviderSignature_",
            };
            String info =
                    "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<StakingSlashingPath> parser = PARSER;
            if (parser == null) {
              synchronized (StakingSlashingPath.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                          new DefaultInstanceBasedParser<StakingSlashingPath>(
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


      private static final StakingSlashingPath DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new StakingSlashingPath();
        GeneratedMessageLite.registerDefaultInstance(
                StakingSlashingPath.class, DEFAULT_INSTANCE);
      }

      private static volatile com.google.protobuf.Parser<StakingSlashingPath> PARSER;

      public static Parser<StakingSlashingPath> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public interface StakingSlashingPathOrBuilder extends
            MessageLiteOrBuilder {

      boolean hasParams();
      StakingInfo getParams();

      boolean hasFinalityProviderSignature();
      PublicKeySignature getFinalityProviderSignature();
    }
    public  static final class  StakingUnbondingPath extends
            com.google.protobuf.GeneratedMessageLite<
                    StakingUnbondingPath, StakingUnbondingPath.Builder> implements
            StakingUnbondingPathOrBuilder {
      private StakingUnbondingPath() {
        covenantCommitteeSignatures_ = emptyProtobufList();
      }
      public static final int PARAMS_FIELD_NUMBER = 1;
      private StakingInfo params_;
      @Override
      public boolean hasParams() {
        return params_ != null;
      }
      @Override
      public StakingInfo getParams() {
        return params_ == null ? StakingInfo.getDefaultInstance() : params_;
      }
      private void setParams(StakingInfo value) {
        value.getClass();
        params_ = value;
      }
      @SuppressWarnings("ReferenceEquality")
      private void mergeParams(StakingInfo value) {
        value.getClass();
        if (params_ != null &&
                params_ != StakingInfo.getDefaultInstance()) {
          params_ =
                  StakingInfo.newBuilder(params_).mergeFrom(value).buildPartial();
        } else {
          params_ = value;
        }
      }
      private void clearParams() {
        params_ = null;

      }

      public static final int COVENANT_COMMITTEE_SIGNATURES_FIELD_NUMBER = 2;
      private Internal.ProtobufList<PublicKeySignature> covenantCommitteeSignatures_;
      @Override
      public List<PublicKeySignature> getCovenantCommitteeSignaturesList() {
        return covenantCommitteeSignatures_;
      }
      public List<? extends PublicKeySignatureOrBuilder>
      getCovenantCommitteeSignaturesOrBuilderList() {
        return covenantCommitteeSignatures_;
      }
      @Override
      public int getCovenantCommitteeSignaturesCount() {
        return covenantCommitteeSignatures_.size();
      }
      @Override
      public PublicKeySignature getCovenantCommitteeSignatures(int index) {
        return covenantCommitteeSignatures_.get(index);
      }
      public PublicKeySignatureOrBuilder getCovenantCommitteeSignaturesOrBuilder(
              int index) {
        return covenantCommitteeSignatures_.get(index);
      }
      // Replaces a shared immutable list with a mutable copy before the first write.
      private void ensureCovenantCommitteeSignaturesIsMutable() {
        Internal.ProtobufList<PublicKeySignature> tmp = covenantCommitteeSignatures_;
        if (!tmp.isModifiable()) {
          covenantCommitteeSignatures_ =
                  mutableCopy(tmp);
        }
      }
      private void setCovenantCommitteeSignatures(
              int index, PublicKeySignature value) {
        value.getClass();
        ensureCovenantCommitteeSignaturesIsMutable();
        covenantCommitteeSignatures_.set(index, value);
      }
      private void addCovenantCommitteeSignatures(PublicKeySignature value) {
        value.getClass();
        ensureCovenantCommitteeSignaturesIsMutable();
        covenantCommitteeSignatures_.add(value);
      }
      private void addCovenantCommitteeSignatures(
              int index, PublicKeySignature value) {
        value.getClass();
        ensureCovenantCommitteeSignaturesIsMutable();
        covenantCommitteeSignatures_.add(index, value);
      }
      private void addAllCovenantCommitteeSignatures(
              Iterable<? extends PublicKeySignature> values) {
        ensureCovenantCommitteeSignaturesIsMutable();
        AbstractMessageLite.addAll(
                values, covenantCommitteeSignatures_);
      }
      private void clearCovenantCommitteeSignatures() {
        covenantCommitteeSignatures_ = emptyProtobufList();
      }
      private void removeCovenantCommitteeSignatures(int index) {
        ensureCovenantCommitteeSignaturesIsMutable();
        covenantCommitteeSignatures_.remove(index);
      }

      public static StakingUnbondingPath parseFrom(
              ByteBuffer data)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static StakingUnbondingPath parseFrom(
              ByteBuffer data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static StakingUnbondingPath parseFrom(ByteString data)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static StakingUnbondingPath parseFrom(
              ByteString data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static StakingUnbondingPath parseFrom(byte[] data)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static StakingUnbondingPath parseFrom(
              byte[] data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static StakingUnbondingPath parseFrom(InputStream input)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static StakingUnbondingPath parseFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static StakingUnbondingPath parseDelimitedFrom(InputStream input)
              throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static StakingUnbondingPath parseDelimitedFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static StakingUnbondingPath parseFrom(CodedInputStream input)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static StakingUnbondingPath parseFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder( StakingUnbondingPath prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static final class Builder extends
              GeneratedMessageLite.Builder<
                       StakingUnbondingPath, Builder> implements
               StakingUnbondingPathOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        @Override
        public boolean hasParams() {
          return instance.hasParams();
        }
        @Override
        public StakingInfo getParams() {
          return instance.getParams();
        }
        public Builder setParams(StakingInfo value) {
          copyOnWrite();
          instance.setParams(value);
          return this;
        }
        public Builder setParams(
                StakingInfo.Builder builderForValue) {
          copyOnWrite();
          instance.setParams(builderForValue.build());
          return this;
        }
        public Builder mergeParams(StakingInfo value) {
          copyOnWrite();
          instance.mergeParams(value);
          return this;
        }
        public Builder clearParams() {
          copyOnWrite();
          instance.clearParams();
          return this;
        }

        @Override
        public List<PublicKeySignature> getCovenantCommitteeSignaturesList() {
          return Collections.unmodifiableList(
                  instance.getCovenantCommitteeSignaturesList());
        }
        @Override
        public int getCovenantCommitteeSignaturesCount() {
          return instance.getCovenantCommitteeSignaturesCount();
        }
        @Override
        public PublicKeySignature getCovenantCommitteeSignatures(int index) {
          return instance.getCovenantCommitteeSignatures(index);
        }
        public Builder setCovenantCommitteeSignatures(
                int index, PublicKeySignature value) {
          copyOnWrite();
          instance.setCovenantCommitteeSignatures(index, value);
          return this;
        }
        public Builder setCovenantCommitteeSignatures(
                int index, PublicKeySignature.Builder builderForValue) {
          copyOnWrite();
          instance.setCovenantCommitteeSignatures(index, builderForValue.build());
          return this;
        }
        public Builder addCovenantCommitteeSignatures(PublicKeySignature value) {
          copyOnWrite();
          instance.addCovenantCommitteeSignatures(value);
          return this;
        }
        public Builder addCovenantCommitteeSignatures(
                int index, PublicKeySignature value) {
          copyOnWrite();
          instance.addCovenantCommitteeSignatures(index, value);
          return this;
        }
        public Builder addCovenantCommitteeSignatures(
                PublicKeySignature.Builder builderForValue) {
          copyOnWrite();
          instance.addCovenantCommitteeSignatures(builderForValue.build());
          return this;
        }
        public Builder addCovenantCommitteeSignatures(
                int index, PublicKeySignature.Builder builderForValue) {
          copyOnWrite();
          instance.addCovenantCommitteeSignatures(index, builderForValue.build());
          return this;
        }
        public Builder addAllCovenantCommitteeSignatures(
                Iterable<? extends PublicKeySignature> values) {
          copyOnWrite();
          instance.addAllCovenantCommitteeSignatures(values);
          return this;
        }
        public Builder clearCovenantCommitteeSignatures() {
          copyOnWrite();
          instance.clearCovenantCommitteeSignatures();
          return this;
        }
        public Builder removeCovenantCommitteeSignatures(int index) {
          copyOnWrite();
          instance.removeCovenantCommitteeSignatures(index);
          return this;
        }

      }
      public static  StakingUnbondingPath getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      public final Object dynamicMethod(
              MethodToInvoke method,
              Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new StakingUnbondingPath();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[]{
                    "params_",
                    "covenantCommitteeSignatures_",
                    PublicKeySignature.class,
            };
            String info =
                    "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\t\u0002\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<StakingUnbondingPath> parser = PARSER;
            if (parser == null) {
              synchronized ( StakingUnbondingPath.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                          new DefaultInstanceBasedParser<StakingUnbondingPath>(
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


      private static final StakingUnbondingPath DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new  StakingUnbondingPath();
        GeneratedMessageLite.registerDefaultInstance(
                StakingUnbondingPath.class, DEFAULT_INSTANCE);
      }

      private static volatile com.google.protobuf.Parser<StakingUnbondingPath> PARSER;

      public static Parser<StakingUnbondingPath> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public interface StakingUnbondingPathOrBuilder extends
            MessageLiteOrBuilder {

      boolean hasParams();
      StakingInfo getParams();

      List<PublicKeySignature>
      getCovenantCommitteeSignaturesList();
      PublicKeySignature getCovenantCommitteeSignatures(int index);
      int getCovenantCommitteeSignaturesCount();
    }
    public  static final class UnbondingTimelockPath extends
            com.google.protobuf.GeneratedMessageLite<
                    UnbondingTimelockPath, UnbondingTimelockPath.Builder> implements
            UnbondingTimelockPathOrBuilder {
      private UnbondingTimelockPath() {
      }
      public static final int PARAMS_FIELD_NUMBER = 1;
      private StakingInfo params_;
      @Override
      public boolean hasParams() {
        return params_ != null;
      }
      @Override
      public StakingInfo getParams() {
        return params_ == null ? StakingInfo.getDefaultInstance() : params_;
      }
      private void setParams(StakingInfo value) {
        value.getClass();
        params_ = value;
      }
      @SuppressWarnings("ReferenceEquality")
      private void mergeParams(StakingInfo value) {
        value.getClass();
        if (params_ != null &&
                params_ != StakingInfo.getDefaultInstance()) {
          params_ =
                  StakingInfo.newBuilder(params_).mergeFrom(value).buildPartial();
        } else {
          params_ = value;
        }
      }
      private void clearParams() {
        params_ = null;

      }

      public static UnbondingTimelockPath parseFrom(
              ByteBuffer data)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static UnbondingTimelockPath parseFrom(
              ByteBuffer data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static UnbondingTimelockPath parseFrom(ByteString data)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static UnbondingTimelockPath parseFrom(
              ByteString data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static UnbondingTimelockPath parseFrom(byte[] data)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static UnbondingTimelockPath parseFrom(
              byte[] data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static UnbondingTimelockPath parseFrom(InputStream input)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static UnbondingTimelockPath parseFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static UnbondingTimelockPath parseDelimitedFrom(InputStream input)
              throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static UnbondingTimelockPath parseDelimitedFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static UnbondingTimelockPath parseFrom(CodedInputStream input)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static UnbondingTimelockPath parseFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(UnbondingTimelockPath prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static final class Builder extends
              GeneratedMessageLite.Builder<
                      UnbondingTimelockPath, Builder> implements
              UnbondingTimelockPathOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        @Override
        public boolean hasParams() {
          return instance.hasParams();
        }
        @Override
        public StakingInfo getParams() {
          return instance.getParams();
        }
        public Builder setParams(StakingInfo value) {
          copyOnWrite();
          instance.setParams(value);
          return this;
        }
        public Builder setParams(
                StakingInfo.Builder builderForValue) {
          copyOnWrite();
          instance.setParams(builderForValue.build());
          return this;
        }
        public Builder mergeParams(StakingInfo value) {
          copyOnWrite();
          instance.mergeParams(value);
          return this;
        }
        public Builder clearParams() {
          copyOnWrite();
          instance.clearParams();
          return this;
        }

      }
      public static  UnbondingTimelockPath getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      public final Object dynamicMethod(
              MethodToInvoke method,
              Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new UnbondingTimelockPath();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[]{
                    "params_",
            };
            String info =
                    "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<UnbondingTimelockPath> parser = PARSER;
            if (parser == null) {
              synchronized ( UnbondingTimelockPath.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                          new DefaultInstanceBasedParser<UnbondingTimelockPath>(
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


      private static final UnbondingTimelockPath DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new  UnbondingTimelockPath();
        GeneratedMessageLite.registerDefaultInstance(
                UnbondingTimelockPath.class, DEFAULT_INSTANCE);
      }

      private static volatile com.google.protobuf.Parser<UnbondingTimelockPath> PARSER;

      public static Parser<UnbondingTimelockPath> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public interface UnbondingTimelockPathOrBuilder extends
            MessageLiteOrBuilder {

      boolean hasParams();
      StakingInfo getParams();
    }
    public  static final class UnbondingSlashingPath extends
            com.google.protobuf.GeneratedMessageLite<
                    UnbondingSlashingPath, UnbondingSlashingPath.Builder> implements
            UnbondingSlashingPathOrBuilder {
      private UnbondingSlashingPath() {
      }
      public static final int PARAMS_FIELD_NUMBER = 1;
      private StakingInfo params_;
      @Override
      public boolean hasParams() {
        return params_ != null;
      }
      @Override
      public StakingInfo getParams() {
        return params_ == null ? StakingInfo.getDefaultInstance() : params_;
      }
      private void setParams(StakingInfo value) {
        value.getClass();
        params_ = value;
      }
      @SuppressWarnings("ReferenceEquality")
      private void mergeParams(StakingInfo value) {
        value.getClass();
        if (params_ != null &&
                params_ != StakingInfo.getDefaultInstance()) {
          params_ =
                  StakingInfo.newBuilder(params_).mergeFrom(value).buildPartial();
        } else {
          params_ = value;
        }
      }
      private void clearParams() {
        params_ = null;

      }

      public static final int FINALITY_PROVIDER_SIGNATURE_FIELD_NUMBER = 2;
      private PublicKeySignature finalityProviderSignature_;
      @Override
      public boolean hasFinalityProviderSignature() {
        return finalityProviderSignature_ != null;
      }
      @Override
      public PublicKeySignature getFinalityProviderSignature() {
        return finalityProviderSignature_ == null ? PublicKeySignature.getDefaultInstance() : finalityProviderSignature_;
      }
      private void setFinalityProviderSignature(PublicKeySignature value) {
        value.getClass();
        finalityProviderSignature_ = value;
      }
      @SuppressWarnings("ReferenceEquality")
      private void mergeFinalityProviderSignature(PublicKeySignature value) {
        value.getClass();
        if (finalityProviderSignature_ != null &&
                finalityProviderSignature_ != PublicKeySignature.getDefaultInstance()) {
          finalityProviderSignature_ =
                  PublicKeySignature.newBuilder(finalityProviderSignature_).mergeFrom(value).buildPartial();
        } else {
          finalityProviderSignature_ = value;
        }
      }
      private void clearFinalityProviderSignature() {
        finalityProviderSignature_ = null;

      }

      public static UnbondingSlashingPath parseFrom(
              ByteBuffer data)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static UnbondingSlashingPath parseFrom(
              ByteBuffer data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static UnbondingSlashingPath parseFrom(ByteString data)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static UnbondingSlashingPath parseFrom(
              ByteString data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static UnbondingSlashingPath parseFrom(byte[] data)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static UnbondingSlashingPath parseFrom(
              byte[] data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static UnbondingSlashingPath parseFrom(InputStream input)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static UnbondingSlashingPath parseFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static UnbondingSlashingPath parseDelimitedFrom(InputStream input)
              throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static UnbondingSlashingPath parseDelimitedFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static UnbondingSlashingPath parseFrom(CodedInputStream input)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static UnbondingSlashingPath parseFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(UnbondingSlashingPath prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static final class Builder extends
              GeneratedMessageLite.Builder<
                      UnbondingSlashingPath, Builder> implements
              UnbondingSlashingPathOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        @Override
        public boolean hasParams() {
          return instance.hasParams();
        }
        @Override
        public StakingInfo getParams() {
          return instance.getParams();
        }
        public Builder setParams(StakingInfo value) {
          copyOnWrite();
          instance.setParams(value);
          return this;
        }
        public Builder setParams(
                StakingInfo.Builder builderForValue) {
          copyOnWrite();
          instance.setParams(builderForValue.build());
          return this;
        }
        public Builder mergeParams(StakingInfo value) {
          copyOnWrite();
          instance.mergeParams(value);
          return this;
        }
        public Builder clearParams() {
          copyOnWrite();
          instance.clearParams();
          return this;
        }

        @Override
        public boolean hasFinalityProviderSignature() {
          return instance.hasFinalityProviderSignature();
        }
        @Override
        public PublicKeySignature getFinalityProviderSignature() {
          return instance.getFinalityProviderSignature();
        }
        public Builder setFinalityProviderSignature(PublicKeySignature value) {
          copyOnWrite();
          instance.setFinalityProviderSignature(value);
          return this;
        }
        public Builder setFinalityProviderSignature(
                PublicKeySignature.Builder builderForValue) {
          copyOnWrite();
          instance.setFinalityProviderSignature(builderForValue.build());
          return this;
        }
        public Builder mergeFinalityProviderSignature(PublicKeySignature value) {
          copyOnWrite();
          instance.mergeFinalityProviderSignature(value);
          return this;
        }
        public Builder clearFinalityProviderSignature() {
          copyOnWrite();
          instance.clearFinalityProviderSignature();
          return this;
        }

      }
      public static UnbondingSlashingPath getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      public final Object dynamicMethod(
              MethodToInvoke method,
              Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new UnbondingSlashingPath();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[]{
                    "params_",
                    "finalityProviderSignature_",
            };
            String info =
                    "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<UnbondingSlashingPath> parser = PARSER;
            if (parser == null) {
              synchronized (UnbondingSlashingPath.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                          new DefaultInstanceBasedParser<UnbondingSlashingPath>(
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


      private static final UnbondingSlashingPath DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new UnbondingSlashingPath();
        GeneratedMessageLite.registerDefaultInstance(
                UnbondingSlashingPath.class, DEFAULT_INSTANCE);
      }

      private static volatile com.google.protobuf.Parser<UnbondingSlashingPath> PARSER;

      public static Parser<UnbondingSlashingPath> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public interface UnbondingSlashingPathOrBuilder extends
            MessageLiteOrBuilder {

      boolean hasParams();
      StakingInfo getParams();

      boolean hasFinalityProviderSignature();
      PublicKeySignature getFinalityProviderSignature();
    }
    public  static final class StakingTimelockPath extends
            com.google.protobuf.GeneratedMessageLite<
                    StakingTimelockPath, StakingTimelockPath.Builder> implements
            StakingTimelockPathOrBuilder {
      private StakingTimelockPath() {
      }
      public static final int PARAMS_FIELD_NUMBER = 1;
      private StakingInfo params_;
      @Override
      public boolean hasParams() {
        return params_ != null;
      }
      @Override
      public StakingInfo getParams() {
        return params_ == null ? StakingInfo.getDefaultInstance() : params_;
      }
      private void setParams(StakingInfo value) {
        value.getClass();
        params_ = value;
      }
      @SuppressWarnings("ReferenceEquality")
      private void mergeParams(StakingInfo value) {
        value.getClass();
        if (params_ != null &&
                params_ != StakingInfo.getDefaultInstance()) {
          params_ =
                  StakingInfo.newBuilder(params_).mergeFrom(value).buildPartial();
        } else {
          params_ = value;
        }
      }
      private void clearParams() {
        params_ = null;

      }

      public static StakingTimelockPath parseFrom(
              ByteBuffer data)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static StakingTimelockPath parseFrom(
              ByteBuffer data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static StakingTimelockPath parseFrom(ByteString data)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static StakingTimelockPath parseFrom(
              ByteString data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static StakingTimelockPath parseFrom(byte[] data)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static StakingTimelockPath parseFrom(
              byte[] data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static StakingTimelockPath parseFrom(InputStream input)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static StakingTimelockPath parseFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static StakingTimelockPath parseDelimitedFrom(InputStream input)
              throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static StakingTimelockPath parseDelimitedFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static StakingTimelockPath parseFrom(CodedInputStream input)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static StakingTimelockPath parseFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(StakingTimelockPath prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static final class Builder extends
              GeneratedMessageLite.Builder<
                      StakingTimelockPath, Builder> implements
              StakingTimelockPathOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        @Override
        public boolean hasParams() {
          return instance.hasParams();
        }
        @Override
        public StakingInfo getParams() {
          return instance.getParams();
        }
        public Builder setParams(StakingInfo value) {
          copyOnWrite();
          instance.setParams(value);
          return this;
        }
        public Builder setParams(
                StakingInfo.Builder builderForValue) {
          copyOnWrite();
          instance.setParams(builderForValue.build());
          return this;
        }
        public Builder mergeParams(StakingInfo value) {
          copyOnWrite();
          instance.mergeParams(value);
          return this;
        }
        public Builder clearParams() {
          copyOnWrite();
          instance.clearParams();
          return this;
        }

      }
      public static StakingTimelockPath getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      public final Object dynamicMethod(
              MethodToInvoke method,
              Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new StakingTimelockPath();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[]{
                    "params_",
            };
            String info =
                    "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<StakingTimelockPath> parser = PARSER;
            if (parser == null) {
              synchronized (StakingTimelockPath.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                          new DefaultInstanceBasedParser<StakingTimelockPath>(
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


      private static final StakingTimelockPath DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new StakingTimelockPath();
        GeneratedMessageLite.registerDefaultInstance(
                StakingTimelockPath.class, DEFAULT_INSTANCE);
      }

      private static volatile com.google.protobuf.Parser<StakingTimelockPath> PARSER;

      public static Parser<StakingTimelockPath> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public interface StakingTimelockPathOrBuilder extends
            MessageLiteOrBuilder {

      boolean hasParams();
      StakingInfo getParams();
    }
  }

  public  static final class PublicKeySignature extends
          com.google.protobuf.GeneratedMessageLite<
                  PublicKeySignature, PublicKeySignature.Builder> implements
          PublicKeySignatureOrBuilder {
    private PublicKeySignature() {
      publicKey_ =
      signature_ = ByteString.EMPTY;
    }
    public static final int PUBLIC_KEY_FIELD_NUMBER = 1;
    private ByteString publicKey_;
    @Override

    public ByteString getPublicKey() {
      return publicKey_;
    }
    private void setPublicKey(ByteString value) {
      value.getClass();
      publicKey_ = value;
    }
    private void clearPublicKey() {

      publicKey_ = getDefaultInstance().getPublicKey();
    }

    public static final int SIGNATURE_FIELD_NUMBER = 2;
    private ByteString signature_;
    @Override

    public ByteString getSignature() {
      return signature_;
    }
    private void setSignature(ByteString value) {
      value.getClass();
      signature_ = value;
    }
    private void clearSignature() {

      signature_ = getDefaultInstance().getSignature();
    }

    public static PublicKeySignature parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PublicKeySignature parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PublicKeySignature parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PublicKeySignature parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PublicKeySignature parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PublicKeySignature parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PublicKeySignature parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PublicKeySignature parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PublicKeySignature parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PublicKeySignature parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PublicKeySignature parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PublicKeySignature parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(PublicKeySignature prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    PublicKeySignature, Builder> implements
            PublicKeySignatureOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override

      public ByteString getPublicKey() {
        return instance.getPublicKey();
      }
      public Builder setPublicKey(ByteString value) {
        copyOnWrite();
        instance.setPublicKey(value);
        return this;
      }
      public Builder clearPublicKey() {
        copyOnWrite();
        instance.clearPublicKey();
        return this;
      }

      @Override

      public ByteString getSignature() {
        return instance.getSignature();
      }
      public Builder setSignature(ByteString value) {
        copyOnWrite();
        instance.setSignature(value);
        return this;
      }
      public Builder clearSignature() {
        copyOnWrite();
        instance.clearSignature();
        return this;
      }

    }
    public static PublicKeySignature getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PublicKeySignature();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[]{
                  "publicKey_",
                  "signature_",
          };
          String info =
                  "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\n\u0002\n";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<PublicKeySignature> parser = PARSER;
          if (parser == null) {
            synchronized (PublicKeySignature.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<PublicKeySignature>(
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


    private static final PublicKeySignature DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PublicKeySignature();
      GeneratedMessageLite.registerDefaultInstance(
              PublicKeySignature.class, DEFAULT_INSTANCE);
    }

    private static volatile com.google.protobuf.Parser<PublicKeySignature> PARSER;

    public static Parser<PublicKeySignature> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface PublicKeySignatureOrBuilder extends
          com.google.protobuf.MessageLiteOrBuilder {

    ByteString getPublicKey();

    ByteString getSignature();
  }
}
