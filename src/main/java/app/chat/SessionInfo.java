/*
 * Protobuf-lite message of seven client fields: UTF-8 strings in fields 1–3 and 5–7 and a nested
 * AccountDetails in field 4. Strings default to empty and are omitted from output while empty;
 * location_ stays null until set or parsed, and getLocation substitutes the default instance.
 * dynamicMethod handles creation, merging, stream parsing and lazy parser creation, while
 * getSerializedSize caches the byte count that writeTo must match field for field. The frozen
 * DEFAULT_INSTANCE backs getDefault, parser() and both Builder constructors.
 */
package app.chat;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Message with the client's app name, app version, platform, location,
 * region, locale and token.
 */
public final class SessionInfo extends GeneratedMessageLite<SessionInfo, SessionInfo.Builder> implements SettingsOrBuilder {
    /**
     * Frozen in the static block below so it can be shared as the default and as the parser base.
     */
    public static final SessionInfo DEFAULT_INSTANCE = new SessionInfo();
    public static volatile Parser<SessionInfo> PARSER;
    /**
     * Strings start empty rather than null, so the isEmpty checks in merge, size and write do not
     * meet null on a fresh instance.
     */
    public String appName_ = "";
    public String appVersion_ = "";
    public String platform_ = "";
    /**
     * Unlike the strings, null means unset here, and getLocation hides that from callers.
     */
    public AccountDetails location_;
    public String region_ = "";
    public String locale_ = "";
    public String token_ = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static SessionInfo getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SessionInfo> parser() {
        // Goes through the default instance, which creates the shared parser on first request.
        return DEFAULT_INSTANCE.getParserForType();
    }

    public AccountDetails getLocation() {
        // Returns the AccountDetails default instead of null when no location was set.
        return this.location_ == null ? AccountDetails.getDefaultInstance() : this.location_;
    }

    public String getToken() {
        return this.token_;
    }

    public String getLocale() {
        return this.locale_;
    }

    public String getRegion() {
        return this.region_;
    }

    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SessionInfo();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                // The argument is ignored; the overload delegates to the no-arg constructor.
                return new Builder(null);
            case VISIT:
                // Merge branch: for each string the visitor is told whether this and the other
                // message hold a non-empty value; true ^ x equals !x.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                SessionInfo other = (SessionInfo) arg1;
                this.appName_ = visitor.visitString(!this.appName_.isEmpty(), this.appName_, true ^ other.appName_.isEmpty(), other.appName_);
                this.appVersion_ = visitor.visitString(!this.appVersion_.isEmpty(), this.appVersion_, true ^ other.appVersion_.isEmpty(), other.appVersion_);
                this.platform_ = visitor.visitString(true ^ this.platform_.isEmpty(), this.platform_, !other.platform_.isEmpty(), other.platform_);
                // The nested message is passed without presence flags, so null stands for absence
                // here.
                this.location_ = (AccountDetails) visitor.visitMessage(this.location_, other.location_);
                this.region_ = visitor.visitString(true ^ this.region_.isEmpty(), this.region_, !other.region_.isEmpty(), other.region_);
                this.locale_ = visitor.visitString(true ^ this.locale_.isEmpty(), this.locale_, !other.locale_.isEmpty(), other.locale_);
                this.token_ = visitor.visitString(true ^ this.token_.isEmpty(), this.token_, !other.token_.isEmpty(), other.token_);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // Set once the stream ends (tag 0) or skipField returns false.
                boolean done = false;
                while (!done) {
                    try {
                        // Strings and messages use wire type 2, so the tags for fields 1 through 7
                        // are 10, 18, 26, 34, 42, 50 and 58.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // readStringRequireUtf8 throws InvalidProtocolBufferException on
                            // malformed UTF-8, which the catch below wraps.
                            this.appName_ = input.readStringRequireUtf8();
                        } else if (tag != 18) {
                            if (tag == 26) {
                                this.platform_ = input.readStringRequireUtf8();
                            } else if (tag != 34) {
                                if (tag == 42) {
                                    this.region_ = input.readStringRequireUtf8();
                                } else if (tag == '2') {
                                    this.locale_ = input.readStringRequireUtf8();
                                } else if (tag != 58) {
                                    // Unknown tags are skipped so extra fields do not break
                                    // parsing.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                } else {
                                    this.token_ = input.readStringRequireUtf8();
                                }
                            } else {
                                // A repeated location occurrence is merged into the existing one
                                // instead of replacing it.
                                AccountDetails.Builder subBuilder = this.location_ != null ? (AccountDetails.Builder) this.location_.toBuilder() : null;
                                this.location_ = (AccountDetails) input.readMessage(AccountDetails.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.location_);
                                    this.location_ = (AccountDetails) subBuilder.buildPartial();
                                }
                            }
                        } else {
                            this.appVersion_ = input.readStringRequireUtf8();
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse failures become unchecked exceptions carrying this partially
                        // filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked creation: the lock is taken only while PARSER is null.
                if (PARSER == null) {
                    synchronized (SessionInfo.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getAppName() {
        return this.appName_;
    }

    public String getPlatform() {
        return this.platform_;
    }

    public String getAppVersion() {
        return this.appVersion_;
    }

    /**
     * Builder starting from the frozen default; it adds no setters of its own.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<SessionInfo, Builder> implements SettingsOrBuilder {
        public Builder() {
            super(SessionInfo.getDefault());
        }

        public Builder(LongValueSwitchMap switchMap) {
            this();
        }
    }

    public int getSerializedSize() {
        // -1 means not yet computed. For appName "chat" alone the size is 6: one tag byte, one
        // length byte and four UTF-8 bytes.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!this.appName_.isEmpty()) {
            size2 = 0 + CodedOutputStream.computeStringSize(1, getAppName());
        }
        if (!this.appVersion_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(2, getAppVersion());
        }
        if (!this.platform_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(3, getPlatform());
        }
        // Checks the field, not the getter, because getLocation never returns null and would count
        // an unset location.
        if (this.location_ != null) {
            size2 += CodedOutputStream.computeMessageSize(4, getLocation());
        }
        if (!this.region_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(5, getRegion());
        }
        if (!this.locale_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(6, getLocale());
        }
        if (!this.token_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(7, getToken());
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Same fields, order and emptiness checks as getSerializedSize, so a change to one must be
        // mirrored in the other.
        if (!this.appName_.isEmpty()) {
            output.writeString(1, getAppName());
        }
        if (!this.appVersion_.isEmpty()) {
            output.writeString(2, getAppVersion());
        }
        if (!this.platform_.isEmpty()) {
            output.writeString(3, getPlatform());
        }
        if (this.location_ != null) {
            output.writeMessage(4, getLocation());
        }
        if (!this.region_.isEmpty()) {
            output.writeString(5, getRegion());
        }
        if (!this.locale_.isEmpty()) {
            output.writeString(6, getLocale());
        }
        if (!this.token_.isEmpty()) {
            output.writeString(7, getToken());
        }
    }
}
