/*
 * Holds a protobuf-lite message of seven proto3 string fields, numbered 1 to 7 and stored in
 * public fields that start empty. Parsing in dynamicMethod's MERGE_FROM_STREAM branch maps each
 * length-delimited tag to its field. getSerializedSize and writeTo emit only non-empty fields in
 * number order and read most of them through getters, so which field number a value is encoded
 * under is set by the backing field each getter returns. Builder only wraps DEFAULT_INSTANCE and
 * adds no setters.
 */
package app.chat;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class UserInfo2 extends
        GeneratedMessageLite<UserInfo2, UserInfo2.Builder> implements
        DetailsOrBuilder {
  /**
   * All seven strings start empty rather than null, since VISIT, getSerializedSize and writeTo
   * call isEmpty on each of them.
   */
  public UserInfo2() {
    avatar_ = "";
    nickname_ = "";
    country_ = "";
    city_ = "";
    nickname2_ = "";
    email_ = "";
    signature_ = "";
  }
  public String avatar_;
  /**
   * <code>string avatar = 1;</code>
   * @return The avatar.
   */
  public String getNickname() {
    return avatar_;
  }

  public String nickname_;
  /**
   * <code>string nickname = 2;</code>
   * @return The nickname.
   */
  public String getSignature() {
    return nickname_;
  }

  public String country_;
  /**
   * <code>string country = 3;</code>
   * @return The country.
   */
  public String getCountry() {
    return country_;
  }

  public String city_;
  /**
   * <code>string city = 4;</code>
   * @return The city.
   */
  public String getCity() {
    return city_;
  }


  public String nickname2_;
  /**
   * <code>string nickname2 = 5;</code>
   * @return The nickname2.
   */
  public String getAvatar() {
    return nickname2_;
  }


  public String email_;
  /**
   * <code>string email = 6;</code>
   * @return The email.
   */
  public String getEmail() {
    return email_;
  }


  public String signature_;
  /**
   * <code>string signature = 7;</code>
   * @return The signature.
   */
  public String getPhone() {
    return signature_;
  }


  /**
   * Has no setters of its own and starts from DEFAULT_INSTANCE, so any change must go through the
   * methods it inherits.
   */
  public static final class Builder extends
          GeneratedMessageLite.Builder<
                  UserInfo2, Builder> implements
          DetailsOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  @java.lang.Override
  public final java.lang.Object dynamicMethod(
          MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new UserInfo2();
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
      // A string counts as present when non-empty, so a merge replaces a field here only where
      // other's value is non-empty; city_ "A" merged with other.city_ "" stays "A".
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        UserInfo2 other = (UserInfo2) arg1;
        avatar_ = visitor.visitString(!avatar_.isEmpty(), avatar_, !other.avatar_.isEmpty(), other.avatar_);
        nickname_ = visitor.visitString(!nickname_.isEmpty(), nickname_, !other.nickname_.isEmpty(), other.nickname_);
        country_ = visitor.visitString(!country_.isEmpty(), country_, !other.country_.isEmpty(), other.country_);
        city_ = visitor.visitString(!city_.isEmpty(), city_, !other.city_.isEmpty(), other.city_);
        nickname2_ = visitor.visitString(!nickname2_.isEmpty(), nickname2_, !other.nickname2_.isEmpty(), other.nickname2_);
        email_ = visitor.visitString(!email_.isEmpty(), email_, !other.email_.isEmpty(), other.email_);
        signature_ = visitor.visitString(!signature_.isEmpty(), signature_, !other.signature_.isEmpty(), other.signature_);
        if (visitor == MergeFromVisitor.INSTANCE) {
          // no repeated or oneof fields to merge
        }
        return this;
      }
      // Every known tag here is length-delimited, so field n has tag (n << 3) | 2: 10 is field 1,
      // 58 is field 7, and any other tag is skipped.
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
              case 10:
                // readStringRequireUtf8 throws on malformed UTF-8, which the catch below wraps
                // together with this partly filled message.
                avatar_ = input.readStringRequireUtf8();
                break;
              case 18:
                nickname_ = input.readStringRequireUtf8();
                break;
              case 26:
                country_ = input.readStringRequireUtf8();
                break;
              case 34:
                city_ = input.readStringRequireUtf8();
                break;
              case 42:
                nickname2_ = input.readStringRequireUtf8();
                break;
              case 50:
                email_ = input.readStringRequireUtf8();
                break;
              case 58:
                signature_ = input.readStringRequireUtf8();
                break;
              default:
                // skipField returns false on an end-group tag, which ends this message as tag 0
                // does.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // The exception carries this partly filled message, so the caller can see which fields
          // were read before the error.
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
        // Double-checked creation on the volatile PARSER: one unlocked read, then a second read
        // under the class lock so only one parser is built.
        Parser<UserInfo2> parser = PARSER;
        if (parser == null) {
          synchronized (UserInfo2.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new DefaultInstanceBasedParser<UserInfo2>(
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

  @java.lang.Override
  public int getSerializedSize() {
    // -1 means not yet computed; once stored, the total is returned without rescanning the fields.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    // A field adds tag, length prefix and UTF-8 bytes; avatar_ "abc" costs 1 + 1 + 3 = 5 bytes.
    if (!avatar_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(1, getNickname());
    }
    if (!nickname_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, getSignature());
    }
    if (!country_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(3, getCountry());
    }
    if (!city_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(4, getCity());
    }
    if (!nickname2_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(5, getAvatar());
    }
    if (!email_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(6, getEmail());
    }
    if (!signature_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(7, getPhone());
    }
    memoizedSerializedSize = size;
    return size;
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Uses the same non-empty tests and getters as getSerializedSize, so the bytes written match
    // the size it reports.
    if (!avatar_.isEmpty()) {
      output.writeString(1, getNickname());
    }
    if (!nickname_.isEmpty()) {
      output.writeString(2, getSignature());
    }
    if (!country_.isEmpty()) {
      output.writeString(3, getCountry());
    }
    if (!city_.isEmpty()) {
      output.writeString(4, getCity());
    }
    if (!nickname2_.isEmpty()) {
      output.writeString(5, getAvatar());
    }
    if (!email_.isEmpty()) {
      output.writeString(6, getEmail());
    }
    if (!signature_.isEmpty()) {
      output.writeString(7, getPhone());
    }
  }

  /**
   * Shared message with all seven strings empty, from which builders and the parser start;
   * makeImmutable runs only after it is assigned.
   */
  public static final UserInfo2 DEFAULT_INSTANCE;
  static {
    UserInfo2 defaultInstance = new UserInfo2();
    DEFAULT_INSTANCE = defaultInstance;
    defaultInstance.makeImmutable();
  }

  public static UserInfo2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Built lazily in the GET_PARSER branch; volatile so the unlocked read there sees a fully built
   * parser.
   */
  public static volatile Parser<UserInfo2> PARSER;

  /**
   * getParserForType goes through dynamicMethod's GET_PARSER branch, so the first call here
   * creates PARSER.
   */
  public static Parser<UserInfo2> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
