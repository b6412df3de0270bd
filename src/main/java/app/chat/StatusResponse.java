/*
 * Encodes a status code with reason and message text as a protobuf-lite message, using field 1 for
 * the code and fields 2 and 3 for the strings. Parsing and merging run through dynamicMethod,
 * while getSerializedSize and writeTo produce the bytes. Any field equal to 0 or the empty string
 * is left out of the output. Code names the wire numbers 0, 1 and 2. The immutable
 * DEFAULT_INSTANCE is the starting point for the Builder and the source of the lazily made PARSER.
 */
package app.chat;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class StatusResponse extends GeneratedMessageLite<StatusResponse, StatusResponse.Builder> implements StatusResponseOrBuilder {
    public static final StatusResponse DEFAULT_INSTANCE = new StatusResponse();
    public static volatile Parser<StatusResponse> PARSER;
    /**
     * Stored as a plain int, so a number with no Code constant, read off the wire, is kept as is.
     * The default 0 equals CUSTOM.
     */
    public int code_;
    public String reason_ = "";
    public String message_ = "";

    public enum Code implements Internal.EnumLite {
        CUSTOM(0),
        KICKOUT(1),
        NOTAUTH(2),
        /**
         * Numbered -1, yet forNumber never yields this constant.
         */
        UNRECOGNIZED(-1);
        
        public static final int CUSTOM_VALUE = 0;
        public static final int KICKOUT_VALUE = 1;
        public static final int NOTAUTH_VALUE = 2;
        /**
         * Passed to the runtime for number lookups. It defers to forNumber, so numbers it does not
         * know give null.
         */
        public static final Internal.EnumLiteMap<Code> internalValueMap = new Internal.EnumLiteMap<Code>() {

            @Override // com.google.protobuf.Internal.EnumLiteMap
            public Code findValueByNumber(int number) {
                return Code.forNumber(number);
            }
        };
        public final int value;

        @Override // com.google.protobuf.Internal.EnumLite
        public final int getNumber() {
            return this.value;
        }

        @Deprecated
        public static Code valueOf(int value2) {
            return forNumber(value2);
        }

        /**
         * Yields null for anything but 0, 1 and 2; forNumber(1) is KICKOUT, while forNumber(-1)
         * and forNumber(3) are null.
         */
        public static Code forNumber(int value2) {
            if (value2 == 0) {
                return CUSTOM;
            }
            if (value2 == 1) {
                return KICKOUT;
            }
            if (value2 != 2) {
                return null;
            }
            return NOTAUTH;
        }

        public static Internal.EnumLiteMap<Code> internalGetValueMap() {
            return internalValueMap;
        }

        private Code(int value2) {
            this.value = value2;
        }
    }

    public String getReason() {
        return this.reason_;
    }

    public String getMessage() {
        return this.message_;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        GeneratedMessageLite.Visitor visitor;
        StatusResponse other;
        // Set false when the other message's code is 0, so for both messages a code counts as
        // present only when non-zero.
        boolean z = true;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StatusResponse();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder(null);
            case VISIT:
                visitor = (GeneratedMessageLite.Visitor) arg0;
                other = (StatusResponse) arg1;
                boolean z2 = this.code_ != 0;
                int i = this.code_;
                if (other.code_ == 0) {
                    z = false;
                }
                this.code_ = visitor.visitInt(z2, i, z, other.code_);
                this.reason_ = visitor.visitString(!this.reason_.isEmpty(), this.reason_, !other.reason_.isEmpty(), other.reason_);
                this.message_ = visitor.visitString(!this.message_.isEmpty(), this.message_, !other.message_.isEmpty(), other.message_);
                GeneratedMessageLite.MergeFromVisitor unused = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean z3 = false;
                while (!z3) {
                    try {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag != 0) {
                                // 8 is field 1 with varint wire type; 18 and 26 are the
                                // length-delimited fields 2 and 3. The enum number is stored
                                // without range checks.
                                if (readTag == 8) {
                                    this.code_ = codedInputStream.readEnum();
                                } else if (readTag == 18) {
                                    this.reason_ = codedInputStream.readStringRequireUtf8();
                                } else if (readTag != 26) {
                                    // Tags not matched above are skipped. The loop stops if
                                    // skipField returns false, as it does at tag 0.
                                    if (!codedInputStream.skipField(readTag)) {
                                        z3 = true;
                                    }
                                } else {
                                    this.message_ = codedInputStream.readStringRequireUtf8();
                                }
                            } else {
                                z3 = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Errors propagate unchecked, with this partially read message
                            // attached.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        }
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Checked once without the lock for speed and once inside it, so only one parser
                // is ever assigned.
                if (PARSER == null) {
                    synchronized (StatusResponse.class) {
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
        // Makes the shared default read-only before any use.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<StatusResponse, Builder> implements StatusResponseOrBuilder {
        /**
         * The parameter is unused; NEW_BUILDER calls this with null, and it forwards to the
         * no-argument constructor.
         */
        public Builder(LongValueSwitchMap x0) {
            this();
        }

        public Builder() {
            super(StatusResponse.getDefaultInstance());
        }
    }

    /**
     * memoizedSerializedSize holds -1 until the first computation and the cached total afterwards.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // A code of 2 (NOTAUTH) adds 2 bytes, 1 tag plus 1 varint. A reason of "ok" adds 1 + 1 + 2
        // = 4, giving 6 in total.
        int computeEnumSize = this.code_ != Code.CUSTOM.getNumber() ? 0 + CodedOutputStream.computeEnumSize(1, this.code_) : 0;
        if (!this.reason_.isEmpty()) {
            computeEnumSize += CodedOutputStream.computeStringSize(2, getReason());
        }
        if (!this.message_.isEmpty()) {
            computeEnumSize += CodedOutputStream.computeStringSize(3, getMessage());
        }
        this.memoizedSerializedSize = computeEnumSize;
        return computeEnumSize;
    }

    /**
     * Follows the same skip rules and field order as getSerializedSize, keeping output and
     * computed size equal.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.code_ != Code.CUSTOM.getNumber()) {
            output.writeEnum(1, this.code_);
        }
        if (!this.reason_.isEmpty()) {
            output.writeString(2, getReason());
        }
        if (!this.message_.isEmpty()) {
            output.writeString(3, getMessage());
        }
    }

    public static StatusResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Through getParserForType this hits GET_PARSER and returns the one shared PARSER.
     */
    public static Parser<StatusResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
