/*
 * Defines a protobuf-lite message with four scalar fields: an enum type (1), strings name (2) and
 * payload (4), and a uint64 timestamp (3). Parsing fills the public fields through
 * MERGE_FROM_STREAM, merges go through VISIT, and getSerializedSize and writeTo decide by the same
 * tests which fields reach the wire. Both strings start empty so the isEmpty checks do not meet
 * null on a new instance.
 */
package app.chat;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class Event2 extends
    GeneratedMessageLite<Event2, Event2.Builder> implements
    EnvelopeBaseOrBuilder {
  public Event2() {
    name_ = "";
    payload_ = "";
  }
  /**
   * Raw enum number, kept even when no RevokeType constant matches it.
   */
  public int type_;
  /**
   * <code>.RevokeType type = 1;</code>
   */
  public RevokeType getType() {
    // Numbers without a matching constant map to UNRECOGNIZED instead of null.
    RevokeType type = RevokeType.forNumber(type_);
    if (type == null) {
      type = RevokeType.UNRECOGNIZED;
    }
    return type;
  }

  public String name_;
  /**
   * <code>string name = 2;</code>
   */
  public String getName() {
    return name_;
  }

  /**
   * Read as uint64 into a signed long, so wire values above Long.MAX_VALUE show up negative here.
   */
  public long timestamp_;
  /**
   * <code>uint64 timestamp = 3;</code>
   */
  public long getTimestamp() {
    return timestamp_;
  }

  public String payload_;
  /**
   * <code>string payload = 4;</code>
   */
  public String getPayload() {
    return payload_;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Event2, Builder> implements
      EnvelopeBaseOrBuilder {
    public Builder() {
      // Starts from the same instance that getDefaultInstance returns, reached here through the
      // defaultInstance alias.
      super(Event2.defaultInstance());
    }
  }
  @SuppressWarnings({"unchecked", "fallthrough"})
  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Event2();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        Event2 other = (Event2) arg1;
        // Each visit is told whether each side is set; in a merge a non-zero or non-empty value in
        // other replaces this one.
        type_ = visitor.visitInt(type_ != 0, type_,
            other.type_ != 0, other.type_);
        name_ = visitor.visitString(!name_.isEmpty(), name_,
            !other.name_.isEmpty(), other.name_);
        timestamp_ = visitor.visitLong(timestamp_ != 0L, timestamp_,
            other.timestamp_ != 0L, other.timestamp_);
        payload_ = visitor.visitString(!payload_.isEmpty(), payload_,
            !other.payload_.isEmpty(), other.payload_);
        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
            .INSTANCE) {

        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = 
            (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry = 
            (com.google.protobuf.ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 8: {
                // Stores the number unchecked; getType maps it to a constant later.
                int rawValue = input.readEnum();

                type_ = rawValue;
                break;
              }
              case 18: {
                // Bytes that are not valid UTF-8 raise InvalidProtocolBufferException, which the
                // catch below wraps.
                String s = input.readStringRequireUtf8();

                name_ = s;
                break;
              }
              // Tag 24 = (3 << 3) | 0, the varint field 3; tag 34 = (4 << 3) | 2, the
              // length-delimited field 4.
              case 24: {

                timestamp_ = input.readUInt64();
                break;
              }
              case 34: {
                String s = input.readStringRequireUtf8();

                payload_ = s;
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
      }
      // MERGE_FROM_STREAM has no return of its own, so once its loop ends control falls through to
      // here and also returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Reads the volatile field once into a local, locks only while it is still null, and
        // checks again inside the lock so a single parser is published.
        com.google.protobuf.Parser<Event2> parser = PARSER;
        if (parser == null) {
          synchronized (Event2.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Event2>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    // type is emitted only when it differs from RevokeType.Sys's number; this test and the three
    // below must match writeTo's so the cached size fits the bytes written.
    if (type_ != RevokeType.Sys.getNumber()) {
      size += CodedOutputStream.computeEnumSize(1, type_);
    }
    if (!name_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, getName());
    }
    if (timestamp_ != 0L) {
      // Example: timestamp_ = 300 needs two varint bytes plus one tag byte, 3 in all.
      size += CodedOutputStream.computeUInt64Size(3, timestamp_);
    }
    if (!payload_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(4, getPayload());
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if (type_ != RevokeType.Sys.getNumber()) {
      output.writeEnum(1, type_);
    }
    if (!name_.isEmpty()) {
      output.writeString(2, getName());
    }
    if (timestamp_ != 0L) {
      output.writeUInt64(3, timestamp_);
    }
    if (!payload_.isEmpty()) {
      output.writeString(4, getPayload());
    }
  }

  public static final Event2 DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Event2();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static Event2 defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Event2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile com.google.protobuf.Parser<Event2> PARSER;

  public static com.google.protobuf.Parser<Event2> parser() {
    // getParserForType reaches the GET_PARSER case above, so the parser is built on first use.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
