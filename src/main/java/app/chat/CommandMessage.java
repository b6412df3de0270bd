/*
 * Holds a protobuf-lite message with two enum fields, a flag and a text string, kept as raw ints,
 * a boolean and a String in public fields. Parsing runs through dynamicMethod's MERGE_FROM_STREAM
 * branch, which matches each wire tag to a field. getSerializedSize and writeTo both skip any
 * field still at its zero or empty value, so an all-default message encodes to zero bytes.
 * Builders start from the shared immutable DEFAULT_INSTANCE, copy it before their first change,
 * then call the static setters on that copy.
 */
package app.chat;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class CommandMessage extends
        GeneratedMessageLite<CommandMessage, CommandMessage.Builder> implements
        CommandMessageOrBuilder {
  /**
   * Only text_ needs a start value here; the int and boolean fields already start at 0 and false,
   * the proto3 defaults that writeTo leaves out.
   */
  public CommandMessage() {
    text_ = "";
  }

  /**
   * Wire numbers for field 1; the message keeps the raw int in type, so a number outside this set
   * is still stored after a parse and shows up as UNRECOGNIZED through getType.
   */
  public enum Type implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * 默认
     * </pre>
     *
     * <code>CommandType_Default = 0;</code>
     */
    CommandType_Default(0),
    /**
     * <code>Animation = 1;</code>
     */
    Animation(1),
    /**
     * <code>AtMe = 2;</code>
     */
    AtMe(2),
    /**
     * <code>Visible = 3;</code>
     */
    Visible(3),
    /**
     * Stands for any number forNumber cannot map; forNumber never returns it, so forNumber(-1)
     * gives null.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     * 默认
     * </pre>
     *
     * <code>CommandType_Default = 0;</code>
     */
    public static final int CommandType_Default_VALUE = 0;
    /**
     * <code>Animation = 1;</code>
     */
    public static final int Animation_VALUE = 1;
    /**
     * <code>AtMe = 2;</code>
     */
    public static final int AtMe_VALUE = 2;
    /**
     * <code>Visible = 3;</code>
     */
    public static final int Visible_VALUE = 3;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static Type valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Maps a wire number to its constant or to null; for example forNumber(2) gives AtMe and
     * forNumber(7) gives null.
     */
    public static Type forNumber(int value) {
      switch (value) {
        case 0: return CommandType_Default;
        case 1: return Animation;
        case 2: return AtMe;
        case 3: return Visible;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Type>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Lookup handed to the protobuf runtime; it delegates to forNumber, so it returns null for
     * exactly the same numbers.
     */
    public static final com.google.protobuf.Internal.EnumLiteMap<
        Type> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Type>() {
            public Type findValueByNumber(int number) {
              return Type.forNumber(number);
            }
          };



    public final int value;

    private Type(int value) {
      this.value = value;
    }
  }

  /**
   * Wire numbers for field 3; no getter or setter here converts strategy to or from these
   * constants, so that field is only read and written as its raw int.
   */
  public enum Strategy implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>CommandStrategy_Default = 0;</code>
     */
    CommandStrategy_Default(0),
    /**
     * <code>Chat = 1;</code>
     */
    Chat(1),
    /**
     * <code>User = 2;</code>
     */
    User(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>CommandStrategy_Default = 0;</code>
     */
    public static final int CommandStrategy_Default_VALUE = 0;
    /**
     * <code>Chat = 1;</code>
     */
    public static final int Chat_VALUE = 1;
    /**
     * <code>User = 2;</code>
     */
    public static final int User_VALUE = 2;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static Strategy valueOf(int value) {
      return forNumber(value);
    }

    /**
     * forNumber(1) gives Chat; any number other than 0, 1 or 2 gives null.
     */
    public static Strategy forNumber(int value) {
      switch (value) {
        case 0: return CommandStrategy_Default;
        case 1: return Chat;
        case 2: return User;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Strategy>
        internalGetValueMap() {
      return internalValueMap;
    }
    public static final com.google.protobuf.Internal.EnumLiteMap<
        Strategy> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Strategy>() {
            public Strategy findValueByNumber(int number) {
              return Strategy.forNumber(number);
            }
          };



    public final int value;

    private Strategy(int value) {
      this.value = value;
    }
  }

  /**
   * Raw wire number of field 1; 0 means CommandType_Default and is not encoded.
   */
  public int type;
  /**
   * <code>.CommandType type = 1;</code>
   * @return The type.
   */
  public Type getType() {
    // An unmapped raw number, for example 9 read from the wire, becomes UNRECOGNIZED rather than
    // null, so callers always get a constant back.
    Type result = Type.forNumber(type);
    return result == null ? Type.UNRECOGNIZED : result;
  }
  /**
   * <code>.CommandType type = 1;</code>
   * @param value The type to set.
   */
  public final void setType(Type value) {
    // A null value throws before getNumber is reached, leaving type unchanged.
    if (value == null) {
      throw new NullPointerException();
    }
      type = value.getNumber();
  }

  /**
   * Field 2; only true is written, so false and an absent field decode the same.
   */
  public boolean enabled;

  /**
   * Raw wire number of field 3; compared with CommandStrategy_Default (0) to decide whether it is
   * encoded.
   */
  public int strategy;

  /**
   * Field 4; the constructor sets it to an empty string and the setter rejects null, because
   * VISIT, getSerializedSize and writeTo call isEmpty on it.
   */
  public String text_;
  /**
   * <code>string text = 4;</code>
   * @return The text.
   */
  public String getText() {
    return text_;
  }
  /**
   * <code>string text = 4;</code>
   * @param value The text to set.
   */
  public final void setText(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }

      text_ = value;
  }

  /**
   * Static forms of the setters, through which Builder changes its working copy, reached as
   * instance.
   */
  public static void setText(CommandMessage message, String value) {
    message.setText(value);
  }

  public static void setType(CommandMessage message, Type value) {
    message.setType(value);
  }

  public static CommandMessage defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * toBuilder starts from the all-default instance, so every new builder begins with all four
   * fields at their zero values.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  /**
   * Each setter calls copyOnWrite first, so the shared DEFAULT_INSTANCE the builder starts from is
   * swapped for a private mutable copy before any field changes.
   */
  public static final class Builder extends
          GeneratedMessageLite.Builder<
                  CommandMessage, Builder> implements
          CommandMessageOrBuilder {
    public Builder() {
      super(CommandMessage.defaultInstance());
    }

    /**
     * <code>.CommandType type = 1;</code>
     * @param value The type to set.
     * @return This builder for chaining.
     */
    public Builder setType(Type value) {
      copyOnWrite();
      CommandMessage.setType(instance, value);
      return this;

    }

    /**
     * <code>string text = 4;</code>
     * @param value The text to set.
     * @return This builder for chaining.
     */
    public Builder setText(
            String value) {
      copyOnWrite();
      CommandMessage.setText(instance, value);
      return this;
    }
  }

  /**
   * The protobuf-lite runtime calls this for per-type work, chosen by method; arg0 and arg1 carry
   * the inputs only some branches use.
   */
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  @java.lang.Override
  public final Object dynamicMethod(
          MethodToInvoke method,
          java.lang.Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CommandMessage();
      }
      // Any non-null result reports the message as initialized, and this branch returns one for
      // every instance.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // Nothing to freeze: all four fields are plain values with no repeated or nested parts.
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // Used for merging and comparing; for each field the visitor gets whether this and other
      // hold a non-default value plus both values, and its result is stored back, so in a merge
      // type 0 with other.type 2 becomes 2.
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        CommandMessage other = (CommandMessage) arg1;
        type = visitor.visitInt(type != 0, type, other.type != 0, other.type);
        // A boolean counts as present only when true, so a false in other never clears a true
        // here.
        enabled = visitor.visitBoolean(enabled, enabled, other.enabled, other.enabled);
        strategy = visitor.visitInt(strategy != 0, strategy, other.strategy != 0, other.strategy);
        text_ = visitor.visitString(!text_.isEmpty(), text_, !other.text_.isEmpty(), other.text_);
        if (visitor == MergeFromVisitor.INSTANCE) {
          // no repeated or oneof fields to merge
        }
        return this;
      }
      // Reads tags until tag 0 marks the end; a tag is the field number shifted left three bits
      // plus the wire type, so 8, 16 and 24 are fields 1 to 3 as varints and 34 is field 4
      // length-delimited.
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8:
                // The raw int is kept even when Type.forNumber has no constant for it.
                type = input.readEnum();
                break;
              case 16:
                enabled = input.readBool();
                break;
              case 24:
                strategy = input.readEnum();
                break;
              case 34:
                // Bytes that are not valid UTF-8 make this throw InvalidProtocolBufferException,
                // handled by the catch below.
                text_ = input.readStringRequireUtf8();
                break;
              default:
                // Unknown fields are skipped and dropped; skipField returns false on an end-group
                // tag, which also ends this message.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Parse errors are wrapped in RuntimeException, with this partly filled message attached
          // so the caller can see what was read before the failure.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
        }
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        // Reached both directly and by falling out of MERGE_FROM_STREAM; the parsed fields stay in
        // this, while the value returned is the shared default.
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked creation: the unlocked read of the volatile PARSER skips the lock once a
        // parser exists, and the second read inside the lock stops two threads from each building
        // one.
        Parser<CommandMessage> parser = PARSER;
        if (parser == null) {
          synchronized (CommandMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new DefaultInstanceBasedParser<CommandMessage>(
                              DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    // Reached only for a method value that no case above returns from.
    throw new UnsupportedOperationException();
  }

  @java.lang.Override
  public int getSerializedSize() {
    // memoizedSerializedSize holds -1 until the first call; later calls return the stored total
    // without rescanning the fields.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    // Each branch adds tag plus payload bytes only for a non-default field, under the same tests
    // as writeTo; type 2 alone costs 1 tag byte plus 1 varint byte, 2 in all, and text "hi" costs
    // 1 + 1 length byte + 2 = 4.
    if (type != Type.CommandType_Default.getNumber()) {
      size += CodedOutputStream.computeEnumSize(1, type);
    }
    if (enabled) {
      size += CodedOutputStream.computeBoolSize(2, enabled);
    }
    if (strategy != Strategy.CommandStrategy_Default.getNumber()) {
      size += CodedOutputStream.computeEnumSize(3, strategy);
    }
    if (!text_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(4, getText());
    }
    memoizedSerializedSize = size;
    return size;
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Writes fields in number order under the same tests as getSerializedSize, so the reported
    // size matches the bytes written.
    if (type != Type.CommandType_Default.getNumber()) {
      output.writeEnum(1, type);
    }
    if (enabled) {
      output.writeBool(2, enabled);
    }
    if (strategy != Strategy.CommandStrategy_Default.getNumber()) {
      output.writeEnum(3, strategy);
    }
    if (!text_.isEmpty()) {
      output.writeString(4, getText());
    }
  }


  /**
   * Shared all-default message (type 0, enabled false, strategy 0, empty text) that builders and
   * the parser start from; makeImmutable runs only after it is assigned.
   */
  public static final CommandMessage DEFAULT_INSTANCE;
  static {
    CommandMessage defaultInstance = new CommandMessage();
    DEFAULT_INSTANCE = defaultInstance;
    defaultInstance.makeImmutable();
  }

  public static CommandMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Built lazily in the GET_PARSER branch; volatile so a thread reading it outside the lock sees a
   * fully built parser.
   */
  public static volatile Parser<CommandMessage> PARSER;

  /**
   * getParserForType asks dynamicMethod for GET_PARSER, so the first call here creates PARSER.
   */
  public static Parser<CommandMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
