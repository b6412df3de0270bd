/*
 * A protobuf lite message for a user profile: six strings in fields 1 to 6 and a nested UserInfo2
 * message in field 7, held as null until set. dynamicMethod serves the runtime's generic
 * operations. Its stream case reads tags in a loop and merges a repeated field 7 into the message
 * already held instead of replacing it. getSerializedSize and writeTo skip empty strings and a
 * null nested message, and must stay in step so the predicted size matches the bytes written.
 * getAddress hides the null by returning UserInfo2's default instance.
 */
package app.chat;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class UserProfile extends GeneratedMessageLite<UserProfile, UserProfile.UserProfileBuilder> implements app.chat.CounterOrBuilder {
    public static final UserProfile DEFAULT_INSTANCE = new UserProfile();
    public static volatile Parser<UserProfile> PARSER = null;
    /**
     * Strings start empty rather than null because the visiting, sizing and writing code below
     * calls isEmpty on each of them.
     */
    public String firstName_ = "";
    public String lastName_  = "";
    public String email_     = "";
    public String phone_     = "";
    public String street_    = "";
    public String city_      = "";
    /**
     * Null means field 7 is absent: sizing and writing test for null, not for an empty message, so
     * a nested message that is set but empty is still encoded.
     */
    public UserInfo2 address_;

    public String getFirstName() {return this.firstName_;}
    public String getCity()  {return this.city_;}
    public String getStreet() {return this.street_;}
    public String getLastName() {return this.lastName_;}
    public String getEmail() {return this.email_;}
    public String getPhone()   {return this.phone_;}
    /**
     * An absent field reads as UserInfo2.getDefaultInstance() rather than null.
     */
    public UserInfo2 getAddress() {return this.address_ == null ? UserInfo2.getDefaultInstance() : this.address_;}

    public static Parser<UserProfile> parser() {
        return (Parser<UserProfile>)DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Freezes the shared default during class initialization, after DEFAULT_INSTANCE and
        // PARSER are set above.
        DEFAULT_INSTANCE.makeImmutable();
    }
    public static UserProfile getDefaultInstance() { 
        return DEFAULT_INSTANCE;
    }

    /**
     * Offers only the inherited builder operations and starts from the frozen default.
     */
    public static final class UserProfileBuilder extends GeneratedMessageLite.Builder<UserProfile, UserProfileBuilder> implements app.chat.CounterOrBuilder {
        public UserProfileBuilder() {super(app.chat.UserProfile.getDefaultInstance());}
    }

    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { 
        switch (method) { 
            case NEW_MUTABLE_INSTANCE: 
                return new UserProfile();
            case IS_INITIALIZED: 
                return DEFAULT_INSTANCE;
            // Returns null because there are no lists to freeze; the nested message is left as it
            // is.
            case MAKE_IMMUTABLE: 
                return null;
            case NEW_BUILDER: 
                return new UserProfileBuilder();
            case VISIT: { 
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
                UserProfile other = (UserProfile)arg1;
                // With the merge visitor, each string takes the other side's value when that value
                // is non-empty, e.g. firstName "Ann" merged with "" stays "Ann".
                this.firstName_ = visitor.visitString(!this.firstName_.isEmpty(), this.firstName_, !other.firstName_.isEmpty(), other.firstName_);
                this.lastName_ = visitor.visitString(!this.lastName_.isEmpty(), this.lastName_, !other.lastName_.isEmpty(), other.lastName_);
                this.email_ = visitor.visitString(!this.email_.isEmpty(), this.email_, !other.email_.isEmpty(), other.email_);
                this.phone_ = visitor.visitString(!this.phone_.isEmpty(), this.phone_, !other.phone_.isEmpty(), other.phone_);
                this.street_ = visitor.visitString(!this.street_.isEmpty(), this.street_, !other.street_.isEmpty(), other.street_);
                this.city_ = visitor.visitString(!this.city_.isEmpty(), this.city_, !other.city_.isEmpty(), other.city_);
                // visitMessage merges the two nested messages when both are set, and otherwise
                // keeps whichever one is non-null.
                this.address_ = (UserInfo2)visitor.visitMessage(this.address_, other.address_);
                GeneratedMessageLite.MergeFromVisitor mv = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: { 
                CodedInputStream input = (CodedInputStream)arg0;
                ExtensionRegistryLite extension = (ExtensionRegistryLite)arg1;
                boolean done = false;
                while (!done) { 
                    try { 
                        // Tag = field*8 + wire type 2: 10, 18, 26, 34, 42 and 50 are string fields
                        // 1 to 6, and 58 is the nested message of field 7.
                        int tag = input.readTag();
                        switch (tag) { 
                            case 0: 
                                done = true;
                                break;
                            case 10: { 
                                this.firstName_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 18: { 
                                this.lastName_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 26: { 
                                this.email_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 34: { 
                                this.phone_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 42: { 
                                this.street_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 50: { 
                                this.city_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 58: { 

                                // If a nested message is already held, a builder of it is kept so
                                // the newly read one can be merged on top, following protobuf's
                                // rule that a repeated message field merges rather than replaces.
                                UserInfo2.Builder subBuilder = null;
                                if (this.address_ != null) { 
                                    subBuilder = (UserInfo2.Builder)((GeneratedMessageLite)this.address_).toBuilder();
                                }
                                // readMessage parses one length-delimited UserInfo2 using the same
                                // extension registry.
                                this.address_ = (UserInfo2)input.readMessage(UserInfo2.parser(), extension);
                                if (subBuilder != null) { 
                                    subBuilder.mergeFrom((UserInfo2)this.address_);
                                    // buildPartial skips the initialization check, so the merged
                                    // nested message is stored even if it is incomplete.
                                    this.address_ =  (UserInfo2) subBuilder.buildPartial();
                                }
                                break;
                            }
                            default: {
                                // Unknown fields are skipped; skipField returning false, as on an
                                // end-group tag, stops the loop.
                                if (input.skipField(tag)) break; 
                                done = true;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Failures leave as a RuntimeException wrapping an
                        // InvalidProtocolBufferException that carries this partial message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) { 
                        throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                    }
                }
                // The parsed values live in this object; the returned default is not the result.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking, with PARSER volatile, creates the parser once.
                if (UserProfile.PARSER == null) 
                    synchronized(UserProfile.class) {
                        if (UserProfile.PARSER == null) 
                            UserProfile.PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    }
                return UserProfile.PARSER; 
            }
            case GET_DEFAULT_INSTANCE: 
                return DEFAULT_INSTANCE;
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Memoized in memoizedSerializedSize, where -1 means not yet computed. The nested message
     * costs its tag byte, a length varint and its own size, e.g. a 10-byte nested message adds 1 +
     * 1 + 10 = 12.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1)
            return size;
        size = 0;
        if (!this.firstName_.isEmpty())      size += CodedOutputStream.computeStringSize(1, this.getFirstName());
        if (!this.lastName_.isEmpty())       size += CodedOutputStream.computeStringSize(2, this.getLastName());
        if (!this.email_.isEmpty())          size += CodedOutputStream.computeStringSize(3, this.getEmail());
        if (!this.phone_.isEmpty())          size += CodedOutputStream.computeStringSize(4, this.getPhone());
        if (!this.street_.isEmpty())        size += CodedOutputStream.computeStringSize(5, this.getStreet());
        if (!this.city_.isEmpty())        size += CodedOutputStream.computeStringSize(6, this.getCity());
        if (this.address_ !=    null)           size += CodedOutputStream.computeMessageSize(7, this.getAddress());
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Must test the same conditions and follow the same field order as getSerializedSize, so the
     * bytes match the predicted size.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.firstName_.isEmpty()) output.writeString(1, this.getFirstName());
        if (!this.lastName_.isEmpty()) output.writeString(2, this.getLastName());
        if (!this.email_.isEmpty()) output.writeString(3, this.getEmail());
        if (!this.phone_.isEmpty()) output.writeString(4, this.getPhone());
        if (!this.street_.isEmpty()) output.writeString(5, this.getStreet());
        if (!this.city_.isEmpty()) output.writeString(6, this.getCity());
        if (this.address_ !=  null)    output.writeMessage(7, this.getAddress());
    }
}
