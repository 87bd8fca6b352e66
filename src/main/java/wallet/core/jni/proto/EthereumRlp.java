package wallet.core.jni.proto;

@SuppressWarnings("all")
public final class EthereumRlp {
  private EthereumRlp() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public  static final class EncodingInput extends
      com.google.protobuf.GeneratedMessageLite<
          EncodingInput, EncodingInput.Builder> implements
      EncodingInputOrBuilder {
    private EncodingInput() {
    }
    public static final int ITEM_FIELD_NUMBER = 1;
    private RlpItem item_;
    /**
     * <code>RlpItem item = 1;</code>
     */
    @Override
    public boolean hasItem() {
      return item_ != null;
    }
    /**
     * <code>RlpItem item = 1;</code>
     */
    @Override
    public wallet.core.jni.proto.EthereumRlp.RlpItem getItem() {
      return item_ == null ? wallet.core.jni.proto.EthereumRlp.RlpItem.getDefaultInstance() : item_;
    }
    /**
     * <code>RlpItem item = 1;</code>
     */
    private void setItem(wallet.core.jni.proto.EthereumRlp.RlpItem value) {
      value.getClass();
  item_ = value;
      
      }
    /**
     * <code>RlpItem item = 1;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeItem(wallet.core.jni.proto.EthereumRlp.RlpItem value) {
      value.getClass();
  if (item_ != null &&
      item_ != wallet.core.jni.proto.EthereumRlp.RlpItem.getDefaultInstance()) {
    item_ =
      wallet.core.jni.proto.EthereumRlp.RlpItem.newBuilder(item_).mergeFrom(value).buildPartial();
  } else {
    item_ = value;
  }
  
    }
    /**
     * <code>RlpItem item = 1;</code>
     */
    private void clearItem() {  item_ = null;
      
    }

    public static wallet.core.jni.proto.EthereumRlp.EncodingInput parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wallet.core.jni.proto.EthereumRlp.EncodingInput parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wallet.core.jni.proto.EthereumRlp.EncodingInput parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wallet.core.jni.proto.EthereumRlp.EncodingInput parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wallet.core.jni.proto.EthereumRlp.EncodingInput parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wallet.core.jni.proto.EthereumRlp.EncodingInput parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wallet.core.jni.proto.EthereumRlp.EncodingInput parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static wallet.core.jni.proto.EthereumRlp.EncodingInput parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static wallet.core.jni.proto.EthereumRlp.EncodingInput parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static wallet.core.jni.proto.EthereumRlp.EncodingInput parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static wallet.core.jni.proto.EthereumRlp.EncodingInput parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static wallet.core.jni.proto.EthereumRlp.EncodingInput parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(wallet.core.jni.proto.EthereumRlp.EncodingInput prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          wallet.core.jni.proto.EthereumRlp.EncodingInput, Builder>
        implements
        wallet.core.jni.proto.EthereumRlp.EncodingInputOrBuilder {
      // Construct using wallet.core.jni.proto.EthereumRlp.EncodingInput.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>RlpItem item = 1;</code>
       */
      @Override
      public boolean hasItem() {
        return instance.hasItem();
      }
      /**
       * <code>RlpItem item = 1;</code>
       */
      @Override
      public wallet.core.jni.proto.EthereumRlp.RlpItem getItem() {
        return instance.getItem();
      }
      /**
       * <code>RlpItem item = 1;</code>
       */
      public Builder setItem(wallet.core.jni.proto.EthereumRlp.RlpItem value) {
        copyOnWrite();
        instance.setItem(value);
        return this;
        }
      /**
       * <code>RlpItem item = 1;</code>
       */
      public Builder setItem(
          wallet.core.jni.proto.EthereumRlp.RlpItem.Builder builderForValue) {
        copyOnWrite();
        instance.setItem(builderForValue.build());
        return this;
      }
      /**
       * <code>RlpItem item = 1;</code>
       */
      public Builder mergeItem(wallet.core.jni.proto.EthereumRlp.RlpItem value) {
        copyOnWrite();
        instance.mergeItem(value);
        return this;
      }
      /**
       * <code>RlpItem item = 1;</code>
       */
      public Builder clearItem() {  copyOnWrite();
        instance.clearItem();
        return this;
      }
    }
    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new wallet.core.jni.proto.EthereumRlp.EncodingInput();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "item_",
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<wallet.core.jni.proto.EthereumRlp.EncodingInput> parser = PARSER;
          if (parser == null) {
            synchronized (wallet.core.jni.proto.EthereumRlp.EncodingInput.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<wallet.core.jni.proto.EthereumRlp.EncodingInput>(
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


    private static final wallet.core.jni.proto.EthereumRlp.EncodingInput DEFAULT_INSTANCE;
    static {
      EncodingInput defaultInstance = new EncodingInput();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        EncodingInput.class, defaultInstance);
    }

    public static wallet.core.jni.proto.EthereumRlp.EncodingInput getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<EncodingInput> PARSER;

    public static com.google.protobuf.Parser<EncodingInput> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface EncodingInputOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>RlpItem item = 1;</code>
     */
    boolean hasItem();
    /**
     * <code>RlpItem item = 1;</code>
     */
    wallet.core.jni.proto.EthereumRlp.RlpItem getItem();
  }
  public  static final class RlpItem extends
      com.google.protobuf.GeneratedMessageLite<
          RlpItem, RlpItem.Builder> implements
      RlpItemOrBuilder {
    private RlpItem() {
    }
    private int itemCase_ = 0;
    private Object item_;
    public enum ItemCase {
      STRING_ITEM(1),
      NUMBER_U64(2),
      NUMBER_U256(3),
      ADDRESS(4),
      DATA(5),
      LIST(6),
      RAW_ENCODED(7),
      ITEM_NOT_SET(0);
      private final int value;
      private ItemCase(int value) {
        this.value = value;
      }
      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static ItemCase valueOf(int value) {
        return forNumber(value);
      }

      public static ItemCase forNumber(int value) {
        switch (value) {
          case 1: return STRING_ITEM;
          case 2: return NUMBER_U64;
          case 3: return NUMBER_U256;
          case 4: return ADDRESS;
          case 5: return DATA;
          case 6: return LIST;
          case 7: return RAW_ENCODED;
          case 0: return ITEM_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    @Override
    public ItemCase
    getItemCase() {
      return ItemCase.forNumber(
          itemCase_);
    }

    private void clearItem() {
      itemCase_ = 0;
      item_ = null;
    }

    public static final int STRING_ITEM_FIELD_NUMBER = 1;
    /**
     * <code>string string_item = 1;</code>
     */
    @Override
    public boolean hasStringItem() {
      return itemCase_ == 1;
    }
    /**
     * <code>string string_item = 1;</code>
     */
    @Override
    public String getStringItem() {
      String ref = "";
      if (itemCase_ == 1) {
        ref = (String) item_;
      }
      return ref;
    }
    /**
     * <code>string string_item = 1;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getStringItemBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(
          itemCase_ == 1 ? (String) item_ : "");
    }
    /**
     * <code>string string_item = 1;</code>
     */
    private void setStringItem(
        String value) {
      value.getClass();
  itemCase_ = 1;
  item_ = value;
    }
    /**
     * <code>string string_item = 1;</code>
     */
    private void setStringItemBytes(
        com.google.protobuf.ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      item_ = value.toStringUtf8();
      itemCase_ = 1;
    }
    private void clearStringItem() {
      if (itemCase_ == 1) {
        itemCase_ = 0;
        item_ = null;
      }
    }

    public static final int NUMBER_U64_FIELD_NUMBER = 2;
    /**
     * <code>uint64 number_u64 = 2;</code>
     */
    @Override
    public boolean hasNumberU64() {
      return itemCase_ == 2;
    }
    /**
     * <code>uint64 number_u64 = 2;</code>
     */
    @Override
    public long getNumberU64() {
      if (itemCase_ == 2) {
        return (Long) item_;
      }
      return 0L;
    }
    /**
     * <code>uint64 number_u64 = 2;</code>
     */
    private void setNumberU64(long value) {
      itemCase_ = 2;
      item_ = value;
    }
    /**
     * <code>uint64 number_u64 = 2;</code>
     */
    private void clearNumberU64() {
      if (itemCase_ == 2) {
        itemCase_ = 0;
        item_ = null;
      }
    }

    public static final int NUMBER_U256_FIELD_NUMBER = 3;
    /**
     * <code>bytes number_u256 = 3;</code>
     */
    @Override
    public boolean hasNumberU256() {
      return itemCase_ == 3;
    }
    /**
     * <code>bytes number_u256 = 3;</code>
     */
    @Override
    public com.google.protobuf.ByteString getNumberU256() {
      if (itemCase_ == 3) {
        return (com.google.protobuf.ByteString) item_;
      }
      return com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * <code>bytes number_u256 = 3;</code>
     */
    private void setNumberU256(com.google.protobuf.ByteString value) {
      value.getClass();
  itemCase_ = 3;
  item_ = value;
    }
    /**
     * <code>bytes number_u256 = 3;</code>
     */
    private void clearNumberU256() {
      if (itemCase_ == 3) {
        itemCase_ = 0;
        item_ = null;
      }
    }

    public static final int ADDRESS_FIELD_NUMBER = 4;
    /**
     * <code>string address = 4;</code>
     */
    @Override
    public boolean hasAddress() {
      return itemCase_ == 4;
    }
    /**
     * <code>string address = 4;</code>
     */
    @Override
    public String getAddress() {
      String ref = "";
      if (itemCase_ == 4) {
        ref = (String) item_;
      }
      return ref;
    }
    /**
     * <code>string address = 4;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getAddressBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(
          itemCase_ == 4 ? (String) item_ : "");
    }
    /**
     * <code>string address = 4;</code>
     */
    private void setAddress(
        String value) {
      value.getClass();
  itemCase_ = 4;
  item_ = value;
    }
    /**
     * <code>string address = 4;</code>
     */
    private void setAddressBytes(
        com.google.protobuf.ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      item_ = value.toStringUtf8();
      itemCase_ = 4;
    }
    private void clearAddress() {
      if (itemCase_ == 4) {
        itemCase_ = 0;
        item_ = null;
      }
    }

    public static final int DATA_FIELD_NUMBER = 5;
    /**
     * <code>bytes data = 5;</code>
     */
    @Override
    public boolean hasData() {
      return itemCase_ == 5;
    }
    /**
     * <code>bytes data = 5;</code>
     */
    @Override
    public com.google.protobuf.ByteString getData() {
      if (itemCase_ == 5) {
        return (com.google.protobuf.ByteString) item_;
      }
      return com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * <code>bytes data = 5;</code>
     */
    private void setData(com.google.protobuf.ByteString value) {
      value.getClass();
  itemCase_ = 5;
  item_ = value;
    }
    /**
     * <code>bytes data = 5;</code>
     */
    private void clearData() {
      if (itemCase_ == 5) {
        itemCase_ = 0;
        item_ = null;
      }
    }

    public static final int LIST_FIELD_NUMBER = 6;
    /**
     * <code>RlpList list = 6;</code>
     */
    @Override
    public boolean hasList() {
      return itemCase_ == 6;
    }
    /**
     * <code>RlpList list = 6;</code>
     */
    @Override
    public wallet.core.jni.proto.EthereumRlp.RlpList getList() {
      if (itemCase_ == 6) {
         return (wallet.core.jni.proto.EthereumRlp.RlpList) item_;
      }
      return wallet.core.jni.proto.EthereumRlp.RlpList.getDefaultInstance();
    }
    /**
     * <code>RlpList list = 6;</code>
     */
    private void setList(wallet.core.jni.proto.EthereumRlp.RlpList value) {
      value.getClass();
  item_ = value;
      itemCase_ = 6;
    }
    /**
     * <code>RlpList list = 6;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeList(wallet.core.jni.proto.EthereumRlp.RlpList value) {
      value.getClass();
  if (itemCase_ == 6 &&
      item_ != wallet.core.jni.proto.EthereumRlp.RlpList.getDefaultInstance()) {
    item_ = wallet.core.jni.proto.EthereumRlp.RlpList.newBuilder((wallet.core.jni.proto.EthereumRlp.RlpList) item_)
        .mergeFrom(value).buildPartial();
  } else {
    item_ = value;
  }
  itemCase_ = 6;
    }
    /**
     * <code>RlpList list = 6;</code>
     */
    private void clearList() {
      if (itemCase_ == 6) {
        itemCase_ = 0;
        item_ = null;
      }
    }

    public static final int RAW_ENCODED_FIELD_NUMBER = 7;
    /**
     * <code>bytes raw_encoded = 7;</code>
     */
    @Override
    public boolean hasRawEncoded() {
      return itemCase_ == 7;
    }
    /**
     * <code>bytes raw_encoded = 7;</code>
     */
    @Override
    public com.google.protobuf.ByteString getRawEncoded() {
      if (itemCase_ == 7) {
        return (com.google.protobuf.ByteString) item_;
      }
      return com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * <code>bytes raw_encoded = 7;</code>
     */
    private void setRawEncoded(com.google.protobuf.ByteString value) {
      value.getClass();
  itemCase_ = 7;
  item_ = value;
    }
    /**
     * <code>bytes raw_encoded = 7;</code>
     */
    private void clearRawEncoded() {
      if (itemCase_ == 7) {
        itemCase_ = 0;
        item_ = null;
      }
    }

    public static wallet.core.jni.proto.EthereumRlp.RlpItem parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wallet.core.jni.proto.EthereumRlp.RlpItem parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wallet.core.jni.proto.EthereumRlp.RlpItem parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wallet.core.jni.proto.EthereumRlp.RlpItem parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wallet.core.jni.proto.EthereumRlp.RlpItem parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wallet.core.jni.proto.EthereumRlp.RlpItem parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wallet.core.jni.proto.EthereumRlp.RlpItem parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static wallet.core.jni.proto.EthereumRlp.RlpItem parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static wallet.core.jni.proto.EthereumRlp.RlpItem parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static wallet.core.jni.proto.EthereumRlp.RlpItem parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static wallet.core.jni.proto.EthereumRlp.RlpItem parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static wallet.core.jni.proto.EthereumRlp.RlpItem parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(wallet.core.jni.proto.EthereumRlp.RlpItem prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          wallet.core.jni.proto.EthereumRlp.RlpItem, Builder>
        implements
        wallet.core.jni.proto.EthereumRlp.RlpItemOrBuilder {
      // Construct using wallet.core.jni.proto.EthereumRlp.RlpItem.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
      @Override
      public ItemCase
          getItemCase() {
        return instance.getItemCase();
      }

      public Builder clearItem() {
        copyOnWrite();
        instance.clearItem();
        return this;
      }


      /**
       * <code>string string_item = 1;</code>
       */
      @Override
      public boolean hasStringItem() {
        return instance.hasStringItem();
      }
      /**
       * <code>string string_item = 1;</code>
       */
      @Override
      public String getStringItem() {
        return instance.getStringItem();
      }
      /**
       * <code>string string_item = 1;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getStringItemBytes() {
        return instance.getStringItemBytes();
      }
      /**
       * <code>string string_item = 1;</code>
       */
      public Builder setStringItem(
          String value) {
        copyOnWrite();
        instance.setStringItem(value);
        return this;
      }
      /**
       * <code>string string_item = 1;</code>
       */
      public Builder setStringItemBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setStringItemBytes(value);
        return this;
      }
      /**
       * <code>string string_item = 1;</code>
       */
      public Builder clearStringItem() {
        copyOnWrite();
        instance.clearStringItem();
        return this;
      }

      /**
       * <code>uint64 number_u64 = 2;</code>
       */
      @Override
      public boolean hasNumberU64() {
        return instance.hasNumberU64();
      }
      /**
       * <code>uint64 number_u64 = 2;</code>
       */
      @Override
      public long getNumberU64() {
        return instance.getNumberU64();
      }
      /**
       * <code>uint64 number_u64 = 2;</code>
       */
      public Builder setNumberU64(long value) {
        copyOnWrite();
        instance.setNumberU64(value);
        return this;
      }
      /**
       * <code>uint64 number_u64 = 2;</code>
       */
      public Builder clearNumberU64() {
        copyOnWrite();
        instance.clearNumberU64();
        return this;
      }

      /**
       * <code>bytes number_u256 = 3;</code>
       */
      @Override
      public boolean hasNumberU256() {
        return instance.hasNumberU256();
      }
      /**
       * <code>bytes number_u256 = 3;</code>
       */
      @Override
      public com.google.protobuf.ByteString getNumberU256() {
        return instance.getNumberU256();
      }
      /**
       * <code>bytes number_u256 = 3;</code>
       */
      public Builder setNumberU256(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNumberU256(value);
        return this;
      }
      /**
       * <code>bytes number_u256 = 3;</code>
       */
      public Builder clearNumberU256() {
        copyOnWrite();
        instance.clearNumberU256();
        return this;
      }

      /**
       * <code>string address = 4;</code>
       */
      @Override
      public boolean hasAddress() {
        return instance.hasAddress();
      }
      /**
       * <code>string address = 4;</code>
       */
      @Override
      public String getAddress() {
        return instance.getAddress();
      }
      /**
       * <code>string address = 4;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getAddressBytes() {
        return instance.getAddressBytes();
      }
      /**
       * <code>string address = 4;</code>
       */
      public Builder setAddress(
          String value) {
        copyOnWrite();
        instance.setAddress(value);
        return this;
      }
      /**
       * <code>string address = 4;</code>
       */
      public Builder setAddressBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAddressBytes(value);
        return this;
      }
      /**
       * <code>string address = 4;</code>
       */
      public Builder clearAddress() {
        copyOnWrite();
        instance.clearAddress();
        return this;
      }

      /**
       * <code>bytes data = 5;</code>
       */
      @Override
      public boolean hasData() {
        return instance.hasData();
      }
      /**
       * <code>bytes data = 5;</code>
       */
      @Override
      public com.google.protobuf.ByteString getData() {
        return instance.getData();
      }
      /**
       * <code>bytes data = 5;</code>
       */
      public Builder setData(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setData(value);
        return this;
      }
      /**
       * <code>bytes data = 5;</code>
       */
      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }

      /**
       * <code>RlpList list = 6;</code>
       */
      @Override
      public boolean hasList() {
        return instance.hasList();
      }
      /**
       * <code>RlpList list = 6;</code>
       */
      @Override
      public wallet.core.jni.proto.EthereumRlp.RlpList getList() {
        return instance.getList();
      }
      /**
       * <code>RlpList list = 6;</code>
       */
      public Builder setList(wallet.core.jni.proto.EthereumRlp.RlpList value) {
        copyOnWrite();
        instance.setList(value);
        return this;
        }
      /**
       * <code>RlpList list = 6;</code>
       */
      public Builder setList(
          wallet.core.jni.proto.EthereumRlp.RlpList.Builder builderForValue) {
        copyOnWrite();
        instance.setList(builderForValue.build());
        return this;
      }
      /**
       * <code>RlpList list = 6;</code>
       */
      public Builder mergeList(wallet.core.jni.proto.EthereumRlp.RlpList value) {
        copyOnWrite();
        instance.mergeList(value);
        return this;
      }
      /**
       * <code>RlpList list = 6;</code>
       */
      public Builder clearList() {  copyOnWrite();
        instance.clearList();
        return this;
      }

      /**
       * <code>bytes raw_encoded = 7;</code>
       */
      @Override
      public boolean hasRawEncoded() {
        return instance.hasRawEncoded();
      }
      /**
       * <code>bytes raw_encoded = 7;</code>
       */
      @Override
      public com.google.protobuf.ByteString getRawEncoded() {
        return instance.getRawEncoded();
      }
      /**
       * <code>bytes raw_encoded = 7;</code>
       */
      public Builder setRawEncoded(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setRawEncoded(value);
        return this;
      }
      /**
       * <code>bytes raw_encoded = 7;</code>
       */
      public Builder clearRawEncoded() {
        copyOnWrite();
        instance.clearRawEncoded();
        return this;
      }
    }
    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new wallet.core.jni.proto.EthereumRlp.RlpItem();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "item_",
              "itemCase_",
              wallet.core.jni.proto.EthereumRlp.RlpList.class,
            };
            String info =
                "\u0000\u0007\u0001\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u023b\u0000" +
                "\u00026\u0000\u0003=\u0000\u0004\u023b\u0000\u0005=\u0000\u0006<\u0000\u0007=\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<wallet.core.jni.proto.EthereumRlp.RlpItem> parser = PARSER;
          if (parser == null) {
            synchronized (wallet.core.jni.proto.EthereumRlp.RlpItem.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<wallet.core.jni.proto.EthereumRlp.RlpItem>(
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


    private static final wallet.core.jni.proto.EthereumRlp.RlpItem DEFAULT_INSTANCE;
    static {
      RlpItem defaultInstance = new RlpItem();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        RlpItem.class, defaultInstance);
    }

    public static wallet.core.jni.proto.EthereumRlp.RlpItem getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RlpItem> PARSER;

    public static com.google.protobuf.Parser<RlpItem> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface RlpItemOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string string_item = 1;</code>
     */
    boolean hasStringItem();
    /**
     * <code>string string_item = 1;</code>
     */
    String getStringItem();
    /**
     * <code>string string_item = 1;</code>
     */
    com.google.protobuf.ByteString
        getStringItemBytes();

    /**
     * <code>uint64 number_u64 = 2;</code>
     */
    boolean hasNumberU64();
    /**
     * <code>uint64 number_u64 = 2;</code>
     */
    long getNumberU64();

    /**
     * <code>bytes number_u256 = 3;</code>
     */
    boolean hasNumberU256();
    /**
     * <code>bytes number_u256 = 3;</code>
     */
    com.google.protobuf.ByteString getNumberU256();

    /**
     * <code>string address = 4;</code>
     */
    boolean hasAddress();
    /**
     * <code>string address = 4;</code>
     */
    String getAddress();
    /**
     * <code>string address = 4;</code>
     */
    com.google.protobuf.ByteString
        getAddressBytes();

    /**
     * <code>bytes data = 5;</code>
     */
    boolean hasData();
    /**
     * <code>bytes data = 5;</code>
     */
    com.google.protobuf.ByteString getData();

    /**
     * <code>RlpList list = 6;</code>
     */
    boolean hasList();
    /**
     * <code>RlpList list = 6;</code>
     */
    wallet.core.jni.proto.EthereumRlp.RlpList getList();

    /**
     * <code>bytes raw_encoded = 7;</code>
     */
    boolean hasRawEncoded();
    /**
     * <code>bytes raw_encoded = 7;</code>
     */
    com.google.protobuf.ByteString getRawEncoded();

    public wallet.core.jni.proto.EthereumRlp.RlpItem.ItemCase getItemCase();
  }
  public  static final class RlpList extends
      com.google.protobuf.GeneratedMessageLite<
          RlpList, RlpList.Builder> implements
      RlpListOrBuilder {
    private RlpList() {
      items_ = emptyProtobufList();
    }
    public static final int ITEMS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<RlpItem> items_;
    /**
     * <code>repeated RlpItem items = 1;</code>
     */
    @Override
    public java.util.List<RlpItem> getItemsList() {
      return items_;
    }
    /**
     * <code>repeated RlpItem items = 1;</code>
     */
    public java.util.List<? extends RlpItemOrBuilder>
        getItemsOrBuilderList() {
      return items_;
    }
    /**
     * <code>repeated RlpItem items = 1;</code>
     */
    @Override
    public int getItemsCount() {
      return items_.size();
    }
    /**
     * <code>repeated RlpItem items = 1;</code>
     */
    @Override
    public RlpItem getItems(int index) {
      return items_.get(index);
    }
    /**
     * <code>repeated RlpItem items = 1;</code>
     */
    public RlpItemOrBuilder getItemsOrBuilder(
        int index) {
      return items_.get(index);
    }
    private void ensureItemsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<RlpItem> tmp = items_;
      if (!tmp.isModifiable()) {
        items_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated RlpItem items = 1;</code>
     */
    private void setItems(
        int index, RlpItem value) {
      value.getClass();
  ensureItemsIsMutable();
      items_.set(index, value);
    }
    /**
     * <code>repeated RlpItem items = 1;</code>
     */
    private void addItems(RlpItem value) {
      value.getClass();
  ensureItemsIsMutable();
      items_.add(value);
    }
    /**
     * <code>repeated RlpItem items = 1;</code>
     */
    private void addItems(
        int index, RlpItem value) {
      value.getClass();
  ensureItemsIsMutable();
      items_.add(index, value);
    }
    /**
     * <code>repeated RlpItem items = 1;</code>
     */
    private void addAllItems(
        Iterable<? extends RlpItem> values) {
      ensureItemsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, items_);
    }
    /**
     * <code>repeated RlpItem items = 1;</code>
     */
    private void clearItems() {
      items_ = emptyProtobufList();
    }
    /**
     * <code>repeated RlpItem items = 1;</code>
     */
    private void removeItems(int index) {
      ensureItemsIsMutable();
      items_.remove(index);
    }

    public static wallet.core.jni.proto.EthereumRlp.RlpList parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wallet.core.jni.proto.EthereumRlp.RlpList parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wallet.core.jni.proto.EthereumRlp.RlpList parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wallet.core.jni.proto.EthereumRlp.RlpList parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wallet.core.jni.proto.EthereumRlp.RlpList parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wallet.core.jni.proto.EthereumRlp.RlpList parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wallet.core.jni.proto.EthereumRlp.RlpList parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static wallet.core.jni.proto.EthereumRlp.RlpList parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static wallet.core.jni.proto.EthereumRlp.RlpList parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static wallet.core.jni.proto.EthereumRlp.RlpList parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static wallet.core.jni.proto.EthereumRlp.RlpList parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static wallet.core.jni.proto.EthereumRlp.RlpList parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(wallet.core.jni.proto.EthereumRlp.RlpList prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          wallet.core.jni.proto.EthereumRlp.RlpList, Builder>
        implements
        wallet.core.jni.proto.EthereumRlp.RlpListOrBuilder {
      // Construct using wallet.core.jni.proto.EthereumRlp.RlpList.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated RlpItem items = 1;</code>
       */
      @Override
      public java.util.List<RlpItem> getItemsList() {
        return java.util.Collections.unmodifiableList(
            instance.getItemsList());
      }
      /**
       * <code>repeated RlpItem items = 1;</code>
       */
      @Override
      public int getItemsCount() {
        return instance.getItemsCount();
      }
      /**
       * <code>repeated RlpItem items = 1;</code>
       */
      @Override
      public RlpItem getItems(int index) {
        return instance.getItems(index);
      }
      /**
       * <code>repeated RlpItem items = 1;</code>
       */
      public Builder setItems(
          int index, RlpItem value) {
        copyOnWrite();
        instance.setItems(index, value);
        return this;
      }
      /**
       * <code>repeated RlpItem items = 1;</code>
       */
      public Builder setItems(
          int index, RlpItem.Builder builderForValue) {
        copyOnWrite();
        instance.setItems(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated RlpItem items = 1;</code>
       */
      public Builder addItems(RlpItem value) {
        copyOnWrite();
        instance.addItems(value);
        return this;
      }
      /**
       * <code>repeated RlpItem items = 1;</code>
       */
      public Builder addItems(
          int index, RlpItem value) {
        copyOnWrite();
        instance.addItems(index, value);
        return this;
      }
      /**
       * <code>repeated RlpItem items = 1;</code>
       */
      public Builder addItems(
          RlpItem.Builder builderForValue) {
        copyOnWrite();
        instance.addItems(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated RlpItem items = 1;</code>
       */
      public Builder addItems(
          int index, RlpItem.Builder builderForValue) {
        copyOnWrite();
        instance.addItems(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated RlpItem items = 1;</code>
       */
      public Builder addAllItems(
          Iterable<? extends RlpItem> values) {
        copyOnWrite();
        instance.addAllItems(values);
        return this;
      }
      /**
       * <code>repeated RlpItem items = 1;</code>
       */
      public Builder clearItems() {
        copyOnWrite();
        instance.clearItems();
        return this;
      }
      /**
       * <code>repeated RlpItem items = 1;</code>
       */
      public Builder removeItems(int index) {
        copyOnWrite();
        instance.removeItems(index);
        return this;
      }
    }
    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new wallet.core.jni.proto.EthereumRlp.RlpList();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "items_",
              RlpItem.class,
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<wallet.core.jni.proto.EthereumRlp.RlpList> parser = PARSER;
          if (parser == null) {
            synchronized (wallet.core.jni.proto.EthereumRlp.RlpList.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<wallet.core.jni.proto.EthereumRlp.RlpList>(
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


    private static final wallet.core.jni.proto.EthereumRlp.RlpList DEFAULT_INSTANCE;
    static {
      RlpList defaultInstance = new RlpList();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        RlpList.class, defaultInstance);
    }

    public static wallet.core.jni.proto.EthereumRlp.RlpList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RlpList> PARSER;

    public static com.google.protobuf.Parser<RlpList> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface RlpListOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>repeated RlpItem items = 1;</code>
     */
    java.util.List<RlpItem> 
        getItemsList();
    /**
     * <code>repeated RlpItem items = 1;</code>
     */
    RlpItem getItems(int index);
    /**
     * <code>repeated RlpItem items = 1;</code>
     */
    int getItemsCount();
  }
  public  static final class EncodingOutput extends
      com.google.protobuf.GeneratedMessageLite<
          EncodingOutput, EncodingOutput.Builder> implements
      EncodingOutputOrBuilder {
    private EncodingOutput() {
      encoded_ = com.google.protobuf.ByteString.EMPTY;
      errorMessage_ = "";
    }
    public static final int ENCODED_FIELD_NUMBER = 1;
    private com.google.protobuf.ByteString encoded_;
    /**
     * <code>bytes encoded = 1;</code>
     */
    @Override
    public com.google.protobuf.ByteString getEncoded() {
      return encoded_;
    }
    /**
     * <code>bytes encoded = 1;</code>
     */
    private void setEncoded(com.google.protobuf.ByteString value) {
      value.getClass();
  encoded_ = value;
    }
    /**
     * <code>bytes encoded = 1;</code>
     */
    private void clearEncoded() {
      
      encoded_ = getDefaultInstance().getEncoded();
    }

    public static final int ERROR_FIELD_NUMBER = 2;
    private int error_;
    /**
     * <code>SigningError error = 2;</code>
     */
    @Override
    public int getErrorValue() {
      return error_;
    }
    /**
     * <code>SigningError error = 2;</code>
     */
    @Override
    public wallet.core.jni.proto.Common.SigningError getError() {
      wallet.core.jni.proto.Common.SigningError result = wallet.core.jni.proto.Common.SigningError.forNumber(error_);
      return result == null ? wallet.core.jni.proto.Common.SigningError.UNRECOGNIZED : result;
    }
    /**
     * <code>SigningError error = 2;</code>
     */
    private void setErrorValue(int value) {
        error_ = value;
    }
    /**
     * <code>SigningError error = 2;</code>
     */
    private void setError(wallet.core.jni.proto.Common.SigningError value) {
      error_ = value.getNumber();
    }
    /**
     * <code>SigningError error = 2;</code>
     */
    private void clearError() {
      
      error_ = 0;
    }

    public static final int ERROR_MESSAGE_FIELD_NUMBER = 3;
    private String errorMessage_;
    /**
     * <code>string error_message = 3;</code>
     */
    @Override
    public String getErrorMessage() {
      return errorMessage_;
    }
    /**
     * <code>string error_message = 3;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getErrorMessageBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(errorMessage_);
    }
    /**
     * <code>string error_message = 3;</code>
     */
    private void setErrorMessage(
        String value) {
      value.getClass();
  errorMessage_ = value;
    }
    /**
     * <code>string error_message = 3;</code>
     */
    private void clearErrorMessage() {
      
      errorMessage_ = getDefaultInstance().getErrorMessage();
    }
    /**
     * <code>string error_message = 3;</code>
     */
    private void setErrorMessageBytes(
        com.google.protobuf.ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      errorMessage_ = value.toStringUtf8();
      
    }

    public static wallet.core.jni.proto.EthereumRlp.EncodingOutput parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wallet.core.jni.proto.EthereumRlp.EncodingOutput parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wallet.core.jni.proto.EthereumRlp.EncodingOutput parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wallet.core.jni.proto.EthereumRlp.EncodingOutput parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wallet.core.jni.proto.EthereumRlp.EncodingOutput parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wallet.core.jni.proto.EthereumRlp.EncodingOutput parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wallet.core.jni.proto.EthereumRlp.EncodingOutput parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static wallet.core.jni.proto.EthereumRlp.EncodingOutput parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static wallet.core.jni.proto.EthereumRlp.EncodingOutput parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static wallet.core.jni.proto.EthereumRlp.EncodingOutput parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static wallet.core.jni.proto.EthereumRlp.EncodingOutput parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static wallet.core.jni.proto.EthereumRlp.EncodingOutput parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(wallet.core.jni.proto.EthereumRlp.EncodingOutput prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          wallet.core.jni.proto.EthereumRlp.EncodingOutput, Builder>
        implements
        wallet.core.jni.proto.EthereumRlp.EncodingOutputOrBuilder {
      // Construct using wallet.core.jni.proto.EthereumRlp.EncodingOutput.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>bytes encoded = 1;</code>
       */
      @Override
      public com.google.protobuf.ByteString getEncoded() {
        return instance.getEncoded();
      }
      /**
       * <code>bytes encoded = 1;</code>
       */
      public Builder setEncoded(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setEncoded(value);
        return this;
      }
      /**
       * <code>bytes encoded = 1;</code>
       */
      public Builder clearEncoded() {  copyOnWrite();
        instance.clearEncoded();
        return this;
      }

      /**
       * <code>SigningError error = 2;</code>
       */
      @Override
      public int getErrorValue() {
        return instance.getErrorValue();
      }
      /**
       * <code>SigningError error = 2;</code>
       */
      public Builder setErrorValue(int value) {
        copyOnWrite();
        instance.setErrorValue(value);
        return this;
      }
      /**
       * <code>SigningError error = 2;</code>
       */
      @Override
      public wallet.core.jni.proto.Common.SigningError getError() {
        return instance.getError();
      }
      /**
       * <code>SigningError error = 2;</code>
       */
      public Builder setError(wallet.core.jni.proto.Common.SigningError value) {
        copyOnWrite();
        instance.setError(value);
        return this;
      }
      /**
       * <code>SigningError error = 2;</code>
       */
      public Builder clearError() {  copyOnWrite();
        instance.clearError();
        return this;
      }

      /**
       * <code>string error_message = 3;</code>
       */
      @Override
      public String getErrorMessage() {
        return instance.getErrorMessage();
      }
      /**
       * <code>string error_message = 3;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getErrorMessageBytes() {
        return instance.getErrorMessageBytes();
      }
      /**
       * <code>string error_message = 3;</code>
       */
      public Builder setErrorMessage(
          String value) {
        copyOnWrite();
        instance.setErrorMessage(value);
        return this;
      }
      /**
       * <code>string error_message = 3;</code>
       */
      public Builder clearErrorMessage() {
        copyOnWrite();
        instance.clearErrorMessage();
        return this;
      }
      /**
       * <code>string error_message = 3;</code>
       */
      public Builder setErrorMessageBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setErrorMessageBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new wallet.core.jni.proto.EthereumRlp.EncodingOutput();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "encoded_",
              "error_",
              "errorMessage_",
            };
            String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\n\u0002\f" +
                "\u0003\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<wallet.core.jni.proto.EthereumRlp.EncodingOutput> parser = PARSER;
          if (parser == null) {
            synchronized (wallet.core.jni.proto.EthereumRlp.EncodingOutput.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<wallet.core.jni.proto.EthereumRlp.EncodingOutput>(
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


    private static final wallet.core.jni.proto.EthereumRlp.EncodingOutput DEFAULT_INSTANCE;
    static {
      EncodingOutput defaultInstance = new EncodingOutput();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        EncodingOutput.class, defaultInstance);
    }

    public static wallet.core.jni.proto.EthereumRlp.EncodingOutput getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<EncodingOutput> PARSER;

    public static com.google.protobuf.Parser<EncodingOutput> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface EncodingOutputOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>bytes encoded = 1;</code>
     */
    com.google.protobuf.ByteString getEncoded();

    /**
     * <code>SigningError error = 2;</code>
     */
    int getErrorValue();
    /**
     * <code>SigningError error = 2;</code>
     */
    wallet.core.jni.proto.Common.SigningError getError();

    /**
     * <code>string error_message = 3;</code>
     */
    String getErrorMessage();
    /**
     * <code>string error_message = 3;</code>
     */
    com.google.protobuf.ByteString
        getErrorMessageBytes();
  }
}
