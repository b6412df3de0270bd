/*
 * Profile is a protobuf lite message with three UTF-8 string fields (first name, last name,
 * nickname), each defaulting to the empty string. The generic lite runtime drives it through
 * dynamicMethod. That method creates instances and builders, merges another Profile in through
 * VISIT, fills fields from bytes through MERGE_FROM_STREAM, and hands out the shared parser.
 * getSerializedSize and writeTo share one rule: a field is emitted only when its string is
 * non-empty, so an all-empty Profile encodes to zero bytes. DEFAULT_INSTANCE is created and frozen
 * during class initialization and serves as the builder prototype and the parser template.
 */
package app.chat;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Profile extends
    GeneratedMessageLite<Profile, Profile.Builder> implements
    ExtraOrBuilder {
  /**
   * Fields start as empty strings rather than null because the VISIT, size and write paths call
   * isEmpty() on them directly.
   */
  public Profile() {
    firstName_ = "";
    lastName_ = "";
    nickname_ = "";
  }

  /**
   * Public and mutable; MERGE_FROM_STREAM assigns it in place whenever tag 10 arrives.
   */
  public String firstName_;
  /**
   * <code>string first_name = 1;</code>
   * @return The firstName.
   */
  public String getFirstName() {
    return firstName_;
  }

  public String lastName_;
  /**
   * <code>string last_name = 2;</code>
   * @return The lastName.
   */
  public String getLastName() {
    return lastName_;
  }

  public String nickname_;
  /**
   * <code>string nickname = 3;</code>
   * @return The nickname.
   */
  public String getNickname() {
    return nickname_;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          Profile, Builder> implements
          ExtraOrBuilder {
    public Builder() {
      // The builder is seeded with the shared frozen default as its prototype.
      super(Profile.getDefaultInstance());
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Profile();
      }
      case IS_INITIALIZED: {
        // A non-null result means the message is initialized.
        return DEFAULT_INSTANCE;
      }
      // Every field is a plain string, so there is no list or map to freeze and nothing to do
      // here.
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        Profile other = (Profile) arg1;
        // With the merge visitor a field takes the other message's value only when that value is
        // non-empty: this "Ann" merged with other "" stays "Ann", while other "Bo" replaces it.
        firstName_ = visitor.visitString(!firstName_.isEmpty(), firstName_, !other.firstName_.isEmpty(), other.firstName_);
        lastName_ = visitor.visitString(!lastName_.isEmpty(), lastName_, !other.lastName_.isEmpty(), other.lastName_);
        nickname_ = visitor.visitString(!nickname_.isEmpty(), nickname_, !other.nickname_.isEmpty(), other.nickname_);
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
            // readTag returns 0 at end of input, which ends the loop. Each tag is the field number
            // shifted left three bits plus the wire type, so 10 = (1 << 3) | 2 is field 1,
            // length-delimited.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10:
                // Throws InvalidProtocolBufferException on bytes that are not valid UTF-8; a
                // repeated tag 10 overwrites the earlier value.
                firstName_ = input.readStringRequireUtf8();
                break;
              case 18:
                lastName_ = input.readStringRequireUtf8();
                break;
              case 26:
                nickname_ = input.readStringRequireUtf8();
                break;
              default:
                // Unrecognized fields are skipped and dropped; skipField returns false on an
                // end-group tag, which also stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
            }
          } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception, then wrapped unchecked
            // because dynamicMethod declares no checked exceptions.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Plain I/O failures are converted to the protobuf exception type so callers unwrap
            // one kind of error.
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        break;
      }
      case GET_DEFAULT_INSTANCE: {
        // Falls out of the switch to the shared return of DEFAULT_INSTANCE.
        break;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER creates exactly one parser lazily, even
        // with concurrent first callers.
        if (PARSER == null) {
          synchronized (Profile.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<Profile>(DEFAULT_INSTANCE);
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
    // memoizedSerializedSize holds -1 until the first call, then caches the total for later calls.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (!firstName_.isEmpty()) {
      // computeStringSize counts the tag, the length prefix and the UTF-8 bytes: "Ann" as field 1
      // gives 1 + 1 + 3 = 5 bytes.
      size += CodedOutputStream.computeStringSize(1, getFirstName());
    }
    if (!lastName_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, getLastName());
    }
    if (!nickname_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(3, getNickname());
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Fields are written in ascending field-number order, using the same non-empty checks as
    // getSerializedSize, so the written bytes match the computed size.
    if (!firstName_.isEmpty()) {
      output.writeString(1, getFirstName());
    }
    if (!lastName_.isEmpty()) {
      output.writeString(2, getLastName());
    }
    if (!nickname_.isEmpty()) {
      output.writeString(3, getNickname());
    }
  }


  public static final Profile DEFAULT_INSTANCE = new Profile();
  static {
    // The shared default is frozen before any builder or parser can use it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static Profile getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<Profile> PARSER;

  public static Parser<Profile> parser() {
    // Resolves through GET_PARSER in dynamicMethod, so it returns the same lazily created PARSER.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
