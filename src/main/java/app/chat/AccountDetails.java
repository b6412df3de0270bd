/*
 * Holds seven string fields of an account record as a protobuf-lite message and converts them to
 * and from the protobuf wire format. Reading from a stream goes through the MERGE_FROM_STREAM
 * branch of dynamicMethod, which fills fields by tag. Writing goes through getSerializedSize and
 * writeTo, which emit only non-empty fields, in field-number order 1 to 7. One frozen
 * DEFAULT_INSTANCE backs getDefaultInstance, every Builder and the lazily created shared PARSER.
 * The empty string means unset throughout, so a field holding "" is never written and reads back
 * as "".
 */
package app.chat;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class AccountDetails extends GeneratedMessageLite<AccountDetails, AccountDetails.Builder> implements AccountDetailsOrBuilder {
    /**
     * Built before the static block runs, so makeImmutable there acts on a fully constructed
     * object. Each Builder starts from this instance, and the parser is built from it.
     */
    public static final AccountDetails DEFAULT_INSTANCE = new AccountDetails();
    /**
     * Stays null until the first GET_PARSER call. It is volatile so that the double-checked
     * creation in dynamicMethod publishes a fully built parser to other threads.
     */
    public static volatile Parser<AccountDetails> PARSER;
    /**
     * Every string field starts as the empty string, which the encode and visit code treats as
     * absent. A null here would make their isEmpty checks throw.
     */
    public String accountId_ = "";
    public String accountName_ = "";
    /**
     * The fields from region_ through contactEmail_ get their empty default in the constructor
     * instead of at declaration, with the same effect.
     */
    public String region_;
    public String locale_;
    public String avatarUrl_;
    public String timezone_;
    public String contactEmail_;

    public AccountDetails() {
        this.region_ = "";
        this.locale_ = "";
        this.avatarUrl_ = "";
        this.timezone_ = "";
        this.contactEmail_ = "";
    }

    public String getAccountId() {
        return this.accountId_;
    }

    public String getAccountName() {
        return this.accountName_;
    }

    public String getRegion() {
        return this.region_;
    }

    public String getLocale() {
        return this.locale_;
    }

    public String getAvatarUrl() {
        return this.avatarUrl_;
    }

    public String getTimezone() {
        return this.timezone_;
    }

    public String getContactEmail() {
        return this.contactEmail_;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        GeneratedMessageLite.Visitor visitor;
        AccountDetails other;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AccountDetails();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder(null);
            case VISIT:
                visitor = (GeneratedMessageLite.Visitor) arg0;
                other = (AccountDetails) arg1;
                // Each field passes its own and the other message's non-empty flag, so the visitor
                // can tell a set value from the default. The value the visitor returns replaces
                // the field.
                this.accountId_ = visitor.visitString(!this.accountId_.isEmpty(), this.accountId_, !other.accountId_.isEmpty(), other.accountId_);
                this.accountName_ = visitor.visitString(!this.accountName_.isEmpty(), this.accountName_, !other.accountName_.isEmpty(), other.accountName_);
                this.region_ = visitor.visitString(!this.region_.isEmpty(), this.region_, !other.region_.isEmpty(), other.region_);
                this.locale_ = visitor.visitString(!this.locale_.isEmpty(), this.locale_, !other.locale_.isEmpty(), other.locale_);
                this.avatarUrl_ = visitor.visitString(!this.avatarUrl_.isEmpty(), this.avatarUrl_, !other.avatarUrl_.isEmpty(), other.avatarUrl_);
                this.timezone_ = visitor.visitString(!this.timezone_.isEmpty(), this.timezone_, !other.timezone_.isEmpty(), other.timezone_);
                this.contactEmail_ = visitor.visitString(!this.contactEmail_.isEmpty(), this.contactEmail_, !other.contactEmail_.isEmpty(), other.contactEmail_);
                GeneratedMessageLite.MergeFromVisitor unused = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                // Becomes true at end of input (tag 0) or when skipField reports an end-group tag.
                // Each pass of the loop reads exactly one tagged field.
                boolean z = false;
                while (!z) {
                    try {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag != 0) {
                                // A tag is the field number shifted left by three, plus wire type
                                // 2 for length-delimited strings. So 10 is field 1, 18 is field 2,
                                // and so on up to 58 for field 7.
                                if (readTag == 10) {
                                    // Bytes that are not valid UTF-8 raise
                                    // InvalidProtocolBufferException. If a tag repeats, the later
                                    // value overwrites the earlier one.
                                    this.accountId_ = codedInputStream.readStringRequireUtf8();
                                } else if (readTag == 18) {
                                    this.accountName_ = codedInputStream.readStringRequireUtf8();
                                } else if (readTag == 26) {
                                    this.region_ = codedInputStream.readStringRequireUtf8();
                                } else if (readTag == 34) {
                                    this.locale_ = codedInputStream.readStringRequireUtf8();
                                } else if (readTag == 42) {
                                    this.avatarUrl_ = codedInputStream.readStringRequireUtf8();
                                } else if (readTag == 50) {
                                    this.timezone_ = codedInputStream.readStringRequireUtf8();
                                } else if (readTag != 58) {
                                    if (!codedInputStream.skipField(readTag)) {
                                        z = true;
                                    }
                                } else {
                                    this.contactEmail_ = codedInputStream.readStringRequireUtf8();
                                }
                            } else {
                                z = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The parse error is rethrown unchecked, carrying this partly filled
                            // message as the unfinished message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        }
                    } catch (IOException e2) {
                        // A plain IOException is first wrapped in InvalidProtocolBufferException,
                        // keeping only its message text.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The unlocked check keeps later calls lock-free. The second check inside the lock
                // stops two threads from each creating a parser.
                if (PARSER == null) {
                    synchronized (AccountDetails.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    static {
        // Freezes the shared default that every Builder starts from, so callers cannot alter it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AccountDetails, Builder> implements AccountDetailsOrBuilder {
        /**
         * The argument is ignored and the call delegates to the no-argument constructor.
         * NEW_BUILDER passes null here.
         */
        public Builder(LongValueSwitchMap x0) {
            this();
        }

        public Builder() {
            super(AccountDetails.DEFAULT_INSTANCE);
        }
    }

    /**
     * The result is cached in memoizedSerializedSize, where -1 means not yet computed. The fields
     * must not change after the first call, or the cached size goes stale.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // Each non-empty field adds a tag byte, a length prefix and its UTF-8 bytes. For accountId
        // "abc" that is 1 + 1 + 3 = 5 bytes; an all-empty message sizes to 0.
        int computeStringSize = !this.accountId_.isEmpty() ? 0 + CodedOutputStream.computeStringSize(1, getAccountId()) : 0;
        if (!this.accountName_.isEmpty()) {
            computeStringSize += CodedOutputStream.computeStringSize(2, getAccountName());
        }
        if (!this.region_.isEmpty()) {
            computeStringSize += CodedOutputStream.computeStringSize(3, getRegion());
        }
        if (!this.locale_.isEmpty()) {
            computeStringSize += CodedOutputStream.computeStringSize(4, getLocale());
        }
        if (!this.avatarUrl_.isEmpty()) {
            computeStringSize += CodedOutputStream.computeStringSize(5, getAvatarUrl());
        }
        if (!this.timezone_.isEmpty()) {
            computeStringSize += CodedOutputStream.computeStringSize(6, getTimezone());
        }
        // When field 7 is present, this branch caches and returns the final total itself.
        // Otherwise the sum through field 6 is cached below.
        if (!this.contactEmail_.isEmpty()) {
            int computeStringSize2 = computeStringSize + CodedOutputStream.computeStringSize(7, getContactEmail());
            this.memoizedSerializedSize = computeStringSize2;
            return computeStringSize2;
        }
        this.memoizedSerializedSize = computeStringSize;
        return computeStringSize;
    }

    /**
     * Uses the same emptiness checks and field order as getSerializedSize, so the bytes written
     * match the computed size.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.accountId_.isEmpty()) {
            output.writeString(1, getAccountId());
        }
        if (!this.accountName_.isEmpty()) {
            output.writeString(2, getAccountName());
        }
        if (!this.region_.isEmpty()) {
            output.writeString(3, getRegion());
        }
        if (!this.locale_.isEmpty()) {
            output.writeString(4, getLocale());
        }
        if (!this.avatarUrl_.isEmpty()) {
            output.writeString(5, getAvatarUrl());
        }
        if (!this.timezone_.isEmpty()) {
            output.writeString(6, getTimezone());
        }
        if (!this.contactEmail_.isEmpty()) {
            output.writeString(7, getContactEmail());
        }
    }

    public static AccountDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * getParserForType reaches the GET_PARSER case, so this returns the shared, lazily created
     * PARSER.
     */
    public static Parser<AccountDetails> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
