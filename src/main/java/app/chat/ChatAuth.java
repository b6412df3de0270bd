/*
 * Holds a seven-field authentication record (app, user, timestamp, token, platform, device,
 * sequence) as a protobuf-lite message and converts it to and from the wire format. writeTo and
 * getSerializedSize walk the fields in the same order and apply the same skip rules, so a change
 * to one must be mirrored in the other. Parsing, merging, builder creation and parser lookup all
 * go through dynamicMethod, which the protobuf runtime calls with a MethodToInvoke selector. A
 * single DEFAULT_INSTANCE, made immutable at class load, serves as the empty message and as the
 * prototype for the builder and the lazily created parser.
 */
package app.chat;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ChatAuth extends
        GeneratedMessageLite<ChatAuth, ChatAuth.Builder> implements
        ReservedMessageOrBuilder {
    /**
     * Starts every string field at the empty string because the write, size and visit paths call
     * isEmpty on them and would throw on null; numeric fields keep Java's zero.
     */
    private ChatAuth() {
        appId_ = "";
        userId_ = "";
        token_ = "";
        deviceId_ = "";
    }

    public String appId_;

    /**
     * <code>string app_id = 1;</code>
     * @return The appId.
     */

    public String getAppId() {
        return appId_;
    }

    public String userId_;

    /**
     * <code>string user_id = 2;</code>
     * @return The userId.
     */

    public String getUserId() {
        return userId_;
    }

    /**
     * Carried on the wire as an unsigned 64-bit varint; a Java long holds the same bits, so values
     * above Long.MAX_VALUE read back as negative numbers.
     */
    public long timestamp_;

    /**
     * <code>uint64 timestamp = 3;</code>
     * @return The timestamp.
     */

    public long getTimestamp() {
        return timestamp_;
    }

    public String token_;

    /**
     * <code>string token = 4;</code>
     * @return The token.
     */

    public String getToken() {
        return token_;
    }

    /**
     * Written with writeInt32, which sign-extends negatives, so a negative platform takes ten
     * bytes on the wire instead of one or two.
     */
    public int platform_;

    /**
     * <code>int32 platform = 5;</code>
     * @return The platform.
     */

    public int getPlatform() {
        return platform_;
    }

    public String deviceId_;

    /**
     * <code>string device_id = 6;</code>
     * @return The deviceId.
     */

    public String getDeviceId() {
        return deviceId_;
    }

    public long sequence_;

    /**
     * <code>uint64 sequence = 7;</code>
     * @return The sequence.
     */

    public long getSequence() {
        return sequence_;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // A field equal to its default (empty string or zero) is not written, so an all-default
        // message encodes to zero bytes and parses back to the same values.
        if (!this.appId_.isEmpty()) {
            output.writeString(1, getAppId());
        }
        if (!this.userId_.isEmpty()) {
            output.writeString(2, getUserId());
        }
        if (this.timestamp_ != 0L) {
            output.writeUInt64(3, this.timestamp_);
        }
        if (!this.token_.isEmpty()) {
            output.writeString(4, getToken());
        }
        if (this.platform_ != 0) {
            output.writeInt32(5, this.platform_);
        }
        if (!this.deviceId_.isEmpty()) {
            output.writeString(6, getDeviceId());
        }
        if (this.sequence_ != 0L) {
            output.writeUInt64(7, this.sequence_);
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize is -1 until the first computation and is cached afterwards, so
        // the fields are expected not to change once the size has been requested.
        int size = super.memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Example: appId "ab" adds computeStringSize(1, "ab") = 1 tag byte + 1 length byte + 2
        // data bytes = 4.
        if (!this.appId_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(1, getAppId());
        }
        if (!this.userId_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(2, getUserId());
        }
        if (this.timestamp_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt64Size(3, this.timestamp_);
        }
        if (!this.token_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(4, getToken());
        }
        if (this.platform_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(5, this.platform_);
        }
        if (!this.deviceId_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(6, getDeviceId());
        }
        if (this.sequence_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt64Size(7, this.sequence_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Builder seeded with DEFAULT_INSTANCE as its prototype; it declares no setters, only what
     * GeneratedMessageLite.Builder provides.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ChatAuth, Builder> implements
            ReservedMessageOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    /**
     * Single entry point the protobuf-lite runtime uses for lifecycle operations; each case
     * returns a value, and any selector not listed ends in UnsupportedOperationException.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ChatAuth();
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
            // Visits the fields pairwise with other: each call passes a has-flag (value is
            // non-default) and the value for both sides, and the visitor's return value becomes
            // this instance's field.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ChatAuth other = (ChatAuth) arg1;
                appId_ = visitor.visitString(!appId_.isEmpty(), appId_,
                        !other.appId_.isEmpty(), other.appId_);
                userId_ = visitor.visitString(!userId_.isEmpty(), userId_,
                        !other.userId_.isEmpty(), other.userId_);
                timestamp_ = visitor.visitLong(timestamp_ != 0L, timestamp_,
                        other.timestamp_ != 0L, other.timestamp_);
                token_ = visitor.visitString(!token_.isEmpty(), token_,
                        !other.token_.isEmpty(), other.token_);
                platform_ = visitor.visitInt(platform_ != 0, platform_,
                        other.platform_ != 0, other.platform_);
                deviceId_ = visitor.visitString(!deviceId_.isEmpty(), deviceId_,
                        !other.deviceId_.isEmpty(), other.deviceId_);
                sequence_ = visitor.visitLong(sequence_ != 0L, sequence_,
                        other.sequence_ != 0L, other.sequence_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    // only scalar fields, nothing more to merge
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // readTag returns 0 at end of input, which ends the loop. Each tag is the
                        // field number shifted left three bits, OR'd with the wire type: 10 =
                        // field 1 length-delimited (1<<3|2), 24 = field 3 varint (3<<3|0).
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                // readStringRequireUtf8 throws InvalidProtocolBufferException on
                                // malformed UTF-8 instead of substituting replacement characters.
                                appId_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                userId_ = input.readStringRequireUtf8();
                                break;
                            case 24:
                                timestamp_ = input.readUInt64();
                                break;
                            case 34:
                                token_ = input.readStringRequireUtf8();
                                break;
                            case 40:
                                platform_ = input.readInt32();
                                break;
                            case 50:
                                deviceId_ = input.readStringRequireUtf8();
                                break;
                            case 56:
                                sequence_ = input.readUInt64();
                                break;
                            default:
                                // Unknown fields are skipped, not stored; skipField returns false
                                // on an end-group tag, which also stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Rethrown unchecked because dynamicMethod declares no checked exceptions;
                    // setUnfinishedMessage attaches this instance with the fields read so far.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Plain I/O errors are first turned into InvalidProtocolBufferException, so
                    // the RuntimeException wraps one failure type either way.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(this));
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE: {
                // A successful stream merge falls through to here; the parsed values remain in
                // this instance, and DEFAULT_INSTANCE is what gets returned.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: PARSER is volatile, so the unlocked read sees a fully
                // built parser, and the re-check inside the lock makes concurrent first calls
                // create only one.
                com.google.protobuf.Parser<ChatAuth> parser = PARSER;
                if (parser == null) {
                    synchronized (ChatAuth.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new DefaultInstanceBasedParser<ChatAuth>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final ChatAuth DEFAULT_INSTANCE = new ChatAuth();

    static {
        // Runs once at class initialisation, before getDefaultInstance can hand the shared
        // instance out.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ChatAuth getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<ChatAuth> PARSER;

    /**
     * Goes through getParserForType, which reaches the GET_PARSER case and creates PARSER on first
     * use.
     */
    public static com.google.protobuf.Parser<ChatAuth> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
