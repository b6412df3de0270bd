/*
 * Protobuf-lite message with three fields: a status enum number (field 1), a 64-bit duration
 * (field 2) and a label string (field 3), plus the nested AppState enum that names the status
 * numbers. dynamicMethod parses, merges and lazily creates the parser around the shared, immutable
 * DEFAULT_INSTANCE. getSerializedSize and writeTo both leave out fields that hold their defaults.
 * Only getLabel is exposed as a getter and the Builder has no setters, so values arrive only
 * through parsing or merging.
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

public final class StatusInfo extends GeneratedMessageLite<StatusInfo, StatusInfo.Builder> implements RenoOrBuilder {
    public static final StatusInfo DEFAULT_INSTANCE = new StatusInfo();
    /**
     * Set once under the class lock in GET_PARSER; volatile makes the finished parser visible to
     * threads that skip the lock.
     */
    public static volatile Parser<StatusInfo> PARSER = null;
    /**
     * Raw enum number, so values that AppState does not list are kept as read.
     */
    public int status_;
    public long durationMs_;
    public String label_ = "";

    public String getLabel() {
        return this.label_;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new StatusInfo();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case NEW_BUILDER:
                return new Builder();
            case MAKE_IMMUTABLE:
                return null;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (StatusInfo.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                StatusInfo statusInfo = (StatusInfo) obj2;
                // With a merging visitor, a zero status, zero duration or empty label in the other
                // message leaves this message's value in place.
                this.status_ = visitor.visitInt(this.status_ != 0, this.status_, statusInfo.status_ != 0, statusInfo.status_);
                this.durationMs_ = visitor.visitLong(this.durationMs_ != 0, this.durationMs_, statusInfo.durationMs_ != 0, statusInfo.durationMs_);
                this.label_ = visitor.visitString(!this.label_.isEmpty(), this.label_, !statusInfo.label_.isEmpty(), statusInfo.label_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                boolean z = false;
                while (!z) {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            // Tags 8 and 16 are varints for fields 1 and 2 ((1 << 3) | 0 and (2 <<
                            // 3) | 0), and 26 is field 3 length-delimited ((3 << 3) | 2).
                            if (readTag != 8) {
                                if (readTag != 16) {
                                    if (readTag != 26) {
                                        // Other fields are skipped; a false return, as on an
                                        // end-group tag, stops reading just as tag 0 does.
                                        if (!codedInputStream.skipField(readTag)) {
                                            z = true;
                                        }
                                    } else {
                                        this.label_ = codedInputStream.readStringRequireUtf8();
                                    }
                                } else {
                                    this.durationMs_ = codedInputStream.readUInt64();
                                }
                            } else {
                                this.status_ = codedInputStream.readEnum();
                            }
                        } else {
                            z = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Failures propagate as RuntimeException wrapping the protobuf exception
                        // with the unfinished message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }


    @Override // com.google.protobuf.MessageLite
    public int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // AppState.DEFAULT is 0, so this matches the zero test used in VISIT. Example: status
        // ACTIVE, duration 0 and label "ab" give 2 + 0 + 4 = 6 bytes.
        int computeEnumSize = this.status_ != AppState.DEFAULT.getNumber() ? 0 + CodedOutputStream.computeEnumSize(1, this.status_) : 0;
        long j = this.durationMs_;
        if (j != 0) {
            computeEnumSize += CodedOutputStream.computeUInt64Size(2, j);
        }
        if (!this.label_.isEmpty()) {
            computeEnumSize += CodedOutputStream.computeStringSize(3, getLabel());
        }
        // Memoized; nothing in this class resets it, so it reflects the fields as they were at the
        // first call.
        this.memoizedSerializedSize = computeEnumSize;
        return computeEnumSize;
    }
    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Must skip the same default fields as getSerializedSize, or the written stream would
        // disagree with the cached size.
        if (this.status_ != AppState.DEFAULT.getNumber()) {
            codedOutputStream.writeEnum(1, this.status_);
        }
        long j = this.durationMs_;
        if (j != 0) {
            codedOutputStream.writeUInt64(2, j);
        }
        if (!this.label_.isEmpty()) {
            codedOutputStream.writeString(3, getLabel());
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<StatusInfo, Builder> implements RenoOrBuilder {
        public Builder() {
            super(StatusInfo.getDefaultInstance());
        }

    }

    public enum AppState implements Internal.EnumLite {
        DEFAULT(0),
        ACTIVE(1),
        BACKGROUND(2),
        /**
         * UNRECOGNIZED reports -1 from getNumber, yet forNumber(-1) returns null, so it cannot be
         * recovered from a wire number.
         */
        UNRECOGNIZED(-1);

        public static final int ACTIVE_VALUE = 1;
        public static final int BACKGROUND_VALUE = 2;
        public static final int DEFAULT_VALUE = 0;
        /**
         * Lookup table handed to protobuf code; it simply delegates to forNumber.
         */
        public static final Internal.EnumLiteMap<AppState> internalValueMap = new Internal.EnumLiteMap<AppState>() {
            @Override
            public AppState findValueByNumber(int number) {
                return AppState.forNumber(number);
            }
        };
        public final int value;

        @Override // com.google.protobuf.Internal.EnumLite
        public final int getNumber() {
            return this.value;
        }

        /**
         * Returns null for any number outside 0 to 2, e.g. forNumber(3) is null, so callers must
         * handle null.
         */
        public static AppState forNumber(int i) {
            if (i == 0) {
                return DEFAULT;
            }
            if (i == 1) {
                return ACTIVE;
            }
            if (i != 2) {
                return null;
            }
            return BACKGROUND;
        }

        public static Internal.EnumLiteMap<AppState> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Deprecated alias of forNumber, with the same null result for unknown numbers.
         */
        @Deprecated
        public static AppState valueOf(int i) {
            return forNumber(i);
        }

        AppState(int i) {
            this.value = i;
        }
    }

    public static StatusInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<StatusInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }
}
