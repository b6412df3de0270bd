/*
 * SessionInfo2 is a protobuf lite message with four UTF-8 string fields (name, email, phone,
 * address) and a uint64 timestamp held in a signed long. The timestamp has no getter and is
 * reached only through the public timestamp_ field. The generic lite runtime works through
 * dynamicMethod. It creates instances and builders, merges another SessionInfo2 through VISIT,
 * decodes tags 10, 18, 26, 34 and 40 in MERGE_FROM_STREAM, and lazily builds the shared parser.
 * getSerializedSize and writeTo both skip empty strings and a zero timestamp, so their checks must
 * stay in step. The frozen DEFAULT_INSTANCE is the builder prototype and the parser template.
 */
package app.chat;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public  final class SessionInfo2 extends
    GeneratedMessageLite<SessionInfo2, SessionInfo2.Builder> implements
    SessionInfoOrBuilder {
  /**
   * Strings start as empty strings so isEmpty() is safe to call in the merge, size and write
   * paths; timestamp_ stays at 0.
   */
  public SessionInfo2() {
    name_ = "";
    email_ = "";
    phone_ = "";
    address_ = "";
  }
  public String name_;
  /**
   * <code>string name = 1;</code>
   * @return The name.
   */
  public String getName() {
    return name_;
  }
  public String email_;
  /**
   * <code>string email = 2;</code>
   * @return The email.
   */
  public String getEmail() {
    return email_;
  }
  public String phone_;
  /**
   * <code>string phone = 3;</code>
   * @return The phone.
   */
  public String getPhone() {
    return phone_;
  }
  public String address_;
  /**
   * <code>string address = 4;</code>
   * @return The address.
   */
  public String getAddress() {
    return address_;
  }

  /**
   * <code>uint64 timestamp = 5;</code>
   */
  public long timestamp_;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        SessionInfo2, Builder> implements
      SessionInfoOrBuilder {
    public Builder() {
      // The builder starts from the frozen shared default.
      super(SessionInfo2.getDefaultInstance());
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SessionInfo2();
      }
      case IS_INITIALIZED: {
        // A non-null result means the message is initialized.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Every field is a scalar, so there is no list or map to make immutable.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        SessionInfo2 other = (SessionInfo2) arg1;
        name_ = visitor.visitString(!name_.isEmpty(), name_, !other.name_.isEmpty(), other.name_);
        email_ = visitor.visitString(!email_.isEmpty(), email_, !other.email_.isEmpty(), other.email_);
        phone_ = visitor.visitString(!phone_.isEmpty(), phone_, !other.phone_.isEmpty(), other.phone_);
        address_ = visitor.visitString(!address_.isEmpty(), address_, !other.address_.isEmpty(), other.address_);
        // A zero timestamp in the other message counts as unset, so merging other 0 keeps this
        // value, while any nonzero value, including one read as negative, replaces it.
        timestamp_ = visitor.visitLong(timestamp_ != 0L, timestamp_, other.timestamp_ != 0L, other.timestamp_);
        if (visitor == MergeFromVisitor.INSTANCE) {
          // Only scalar fields, nothing extra to merge.
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        // Extensions are not used by this message.
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // Returns 0 at end of input, ending the loop. Tag 40 = (5 << 3) | 0 is field 5 as a
            // varint; tags 10 to 34 are fields 1 to 4, length-delimited.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10:
                // Invalid UTF-8 raises InvalidProtocolBufferException; a repeated tag overwrites
                // the earlier value.
                name_ = input.readStringRequireUtf8();
                break;
              case 18:
                email_ = input.readStringRequireUtf8();
                break;
              case 26:
                phone_ = input.readStringRequireUtf8();
                break;
              case 34:
                address_ = input.readStringRequireUtf8();
                break;
              case 40:
                // The unsigned 64-bit value is stored in a signed long, so values above
                // Long.MAX_VALUE read back as negative numbers.
                timestamp_ = input.readUInt64();
                break;
              default:
                // Fields with other numbers are skipped and not kept; an end-group tag makes
                // skipField return false and stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
            }
          } catch (InvalidProtocolBufferException e) {
            // The partial SessionInfo2 rides along on the exception, wrapped unchecked to fit
            // dynamicMethod's signature.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Other I/O errors become InvalidProtocolBufferException so callers see one exception
            // type.
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        break;
      }
      case GET_DEFAULT_INSTANCE: {
        // Falls through to the shared return of DEFAULT_INSTANCE at the end of the method.
        break;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER builds exactly one parser, even under
        // concurrent first use.
        if (PARSER == null) {
          synchronized (SessionInfo2.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<SessionInfo2>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default:
        throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }

  @Override
  public int getSerializedSize() {
    // The cache holds -1 until computed, then the stored total is returned directly.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (!name_.isEmpty()) {
      // For a string field the size is the tag byte, the length varint and the UTF-8 bytes: "Bo"
      // as field 1 costs 1 + 1 + 2 = 4.
      size += CodedOutputStream.computeStringSize(1, getName());
    }
    if (!email_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, getEmail());
    }
    if (!phone_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(3, getPhone());
    }
    if (!address_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(4, getAddress());
    }
    // A value with the top bit set, seen as a negative long, takes a ten-byte varint plus one tag
    // byte, 11 bytes in total.
    long timestamp = timestamp_;
    if (timestamp != 0L) {
      size += CodedOutputStream.computeUInt64Size(5, timestamp);
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Fields are emitted in ascending number order under the same checks as getSerializedSize,
    // keeping the written length equal to the memoized size.
    if (!name_.isEmpty()) {
      output.writeString(1, getName());
    }
    if (!email_.isEmpty()) {
      output.writeString(2, getEmail());
    }
    if (!phone_.isEmpty()) {
      output.writeString(3, getPhone());
    }
    if (!address_.isEmpty()) {
      output.writeString(4, getAddress());
    }
    // The unsigned write emits the long's bit pattern unchanged, so a negative long round-trips
    // through readUInt64.
    long timestamp = timestamp_;
    if (timestamp != 0L) {
      output.writeUInt64(5, timestamp);
    }
  }


  public static final SessionInfo2 DEFAULT_INSTANCE = new SessionInfo2();
  static {
    // The shared default is frozen during class initialization, before any builder or parser
    // receives it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static SessionInfo2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<SessionInfo2> PARSER;

  public static Parser<SessionInfo2> parser() {
    // Goes through GET_PARSER, so it returns the one lazily created PARSER.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
