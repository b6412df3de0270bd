/*
 * Holds four text fields of a contact as a protobuf lite message, read and written in the protobuf
 * wire format under field numbers 1 to 4. Messages are made through the nested builder, whose
 * setters copy the message before each change and then go through the static assign helpers to the
 * instance setters. The runtime drives creation, merging, parsing and parser lookup through
 * dynamicMethod. getSerializedSize and writeTo must agree on which fields are emitted: only
 * non-empty strings are written, so an empty string and an unset field look the same on the wire.
 */
package app.chat;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ContactInfo extends GeneratedMessageLite<ContactInfo, ContactInfo.ContactInfoBuilder> implements ContactInfoOrBuilder {
    /**
     * Shared empty message, frozen by the static block below; new builders start from it and the
     * parser is built from it.
     */
    public static final ContactInfo DEFAULT_INSTANCE = new ContactInfo();
    /**
     * Created lazily in the GET_PARSER case; volatile so the double-checked lock there hands other
     * threads a fully built parser.
     */
    public static volatile Parser<ContactInfo> PARSER = null;
    /**
     * Each string field starts as the empty string so the isEmpty calls in visiting, sizing and
     * writing work on a fresh instance; the setters refuse null.
     */
    public String name_     = "";
    public String email_    = "";
    public String phone_    = "";
    public String address_  = "";

    public String getName()  {return this.name_;}
    public String getEmail() {return this.email_;}
    public String getPhone() {return this.phone_;}
    public String getAddress() {return this.address_;}
    /**
     * Starts a builder from the empty default; each builder setter then works on its own copy, so
     * DEFAULT_INSTANCE stays unchanged.
     */
    public static ContactInfoBuilder newBuilder() {
        return (ContactInfoBuilder)DEFAULT_INSTANCE.toBuilder();
    }
    public static final class ContactInfoBuilder extends GeneratedMessageLite.Builder<ContactInfo, ContactInfoBuilder> implements app.chat.ContactInfoOrBuilder {
        public ContactInfoBuilder() {super(app.chat.ContactInfo.DEFAULT_INSTANCE);}
        public ContactInfoBuilder setName(String value) {
            // copyOnWrite gives the builder a private mutable copy before the change, so a message
            // already built from this builder is not altered.
            this.copyOnWrite();
            app.chat.ContactInfo.assignName((app.chat.ContactInfo)this.instance, value);
            return this;
        }
        public ContactInfoBuilder setAddress(String value) {
            this.copyOnWrite();
            app.chat.ContactInfo.assignAddress((app.chat.ContactInfo)this.instance, value);
            return this;
        }
        public ContactInfoBuilder setPhone(String value) {
            this.copyOnWrite();
            app.chat.ContactInfo.assignPhone((app.chat.ContactInfo)this.instance, value);
            return this;
        }
        public ContactInfoBuilder setEmail(String value) {
            this.copyOnWrite();
            app.chat.ContactInfo.assignEmail((app.chat.ContactInfo)this.instance, value);
            return this;
        }
    }

    /**
     * The protobuf lite runtime calls this for every generic operation; each MethodToInvoke case
     * returns what that operation expects, and any case not listed throws
     * UnsupportedOperationException.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) { 
            case NEW_MUTABLE_INSTANCE: 
                return new ContactInfo();
            // A non-null answer tells the runtime the message is initialized; none of the four
            // string fields is required.
            case IS_INITIALIZED: 
                return DEFAULT_INSTANCE;
            // Nothing needs freezing, because the message holds only immutable strings.
            case MAKE_IMMUTABLE: 
                return null;
            case NEW_BUILDER: 
                return new ContactInfoBuilder();
            case VISIT: { 
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
                ContactInfo other = (ContactInfo)arg1;
                // With the merge visitor, each visitString keeps this value unless the other
                // side's is non-empty, e.g. name "Ann" merged with "" stays "Ann", and merged with
                // "Bob" becomes "Bob".
                this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
                this.email_ = visitor.visitString(!this.email_.isEmpty(), this.email_, !other.email_.isEmpty(), other.email_);
                this.phone_ = visitor.visitString(!this.phone_.isEmpty(), this.phone_, !other.phone_.isEmpty(), other.phone_);
                this.address_ = visitor.visitString(!this.address_.isEmpty(), this.address_, !other.address_.isEmpty(), other.address_);
                GeneratedMessageLite.MergeFromVisitor mv = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: { 
                CodedInputStream input = (CodedInputStream)arg0;
                ExtensionRegistryLite extension = (ExtensionRegistryLite)arg1;
                boolean done = false;
                while (!done) { 
                    try { 
                        // A tag packs field number and wire type as number*8 + type, so 10 is
                        // field 1 (8 + 2, length-delimited), 18 is field 2, 26 is field 3 and 34
                        // is field 4; 0 means the input is exhausted.
                        int tag = input.readTag();
                        switch (tag) { 
                            case 0: 
                                done = true;
                                break;
                            case 10: { 
                                // A later occurrence of the same field overwrites an earlier one;
                                // readStringRequireUtf8 throws on malformed UTF-8.
                                this.name_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 18: { 
                                this.email_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 26: { 
                                this.phone_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 34: { 
                                this.address_ = input.readStringRequireUtf8();
                                break;
                            }
                            default: {
                                // Unknown fields are skipped and not kept; skipField returns false
                                // on an end-group tag, which ends the loop.
                                if (input.skipField(tag)) break; 
                                done = true;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse failures leave as unchecked exceptions that carry this partly
                        // filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) { 
                        throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                    }
                }
                // The parsed values were set on this object; the shared default returned here is
                // not the result.
                return DEFAULT_INSTANCE;
            } 
            case GET_PARSER: {
                if (PARSER == null) 
                    synchronized(ContactInfo.class) {
                        if (PARSER == null) 
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    }
                return PARSER;
            }
            case GET_DEFAULT_INSTANCE: 
                return DEFAULT_INSTANCE;
        }
        throw new UnsupportedOperationException();
    }

    /**
     * The result is memoized in memoizedSerializedSize, where -1 means not yet computed, and once
     * stored it is returned without looking at the fields again. Each non-empty string costs a tag
     * byte, a length varint and its UTF-8 bytes, e.g. name "Ann" adds 1 + 1 + 3 = 5.
     */
    public int getSerializedSize() { 
        int size = this.memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        if (!this.name_.isEmpty())              size += CodedOutputStream.computeStringSize(1, this.getName());
        if (!this.email_.isEmpty())             size += CodedOutputStream.computeStringSize(2, this.getEmail());
        if (!this.phone_.isEmpty())             size += CodedOutputStream.computeStringSize(3, this.getPhone());
        if (!this.address_.isEmpty())           size += CodedOutputStream.computeStringSize(4, this.getAddress());
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Must skip exactly the fields getSerializedSize skips and write them in ascending field
     * order, so the bytes match the predicted size.
     */
    public void writeTo(CodedOutputStream output) throws IOException { 
        if (!this.name_.isEmpty()) output.writeString(1, this.getName());
        if (!this.email_.isEmpty()) output.writeString(2, this.getEmail());
        if (!this.phone_.isEmpty()) output.writeString(3, this.getPhone());
        if (!this.address_.isEmpty()) output.writeString(4, this.getAddress());
    }

    /**
     * Resolves through the GET_PARSER case, so every call gets the same lazily built parser.
     */
    public static Parser<ContactInfo> parser() {
        return (Parser<ContactInfo>)DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Runs after DEFAULT_INSTANCE is created above and freezes the shared default during class
        // initialization.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Passes the builder's change to the instance setter, which enforces the non-null rule.
     */
    public static void assignName(ContactInfo contact, String value) { 
        contact.setName(value);
    }

    public static void assignAddress(ContactInfo contact, String value) {
        contact.setAddress(value);
    }

    public static void assignEmail(ContactInfo contact, String value) {
        contact.setEmail(value);
    }

    public static void assignPhone(ContactInfo contact, String value) {
        contact.setPhone(value);
    }

    /**
     * Throws NullPointerException for null and leaves the field untouched; an empty string is
     * accepted and makes the field absent on the wire.
     */
    public final void setName(String value) { 
        if (value != null)
            this.name_ = value; 
           else 
        throw new NullPointerException(); 
    }

    public final void setAddress(String value) { 
        if (value != null)
            this.address_ = value; 
           else 
        throw new NullPointerException(); 
    }

    public final void setPhone(String value) { 
        if (value != null)
            this.phone_ = value; 
           else 
        throw new NullPointerException(); 
    }

    public final void setEmail(String value) { 
        if (value != null)
            this.email_ = value; 
           else 
        throw new NullPointerException(); 
    }
}
