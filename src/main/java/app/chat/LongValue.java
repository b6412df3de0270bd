/*
 * Protobuf-lite message holding one 64-bit integer in field 1. dynamicMethod parses that integer
 * from a stream and merges it through a visitor, while getSerializedSize and writeTo emit it as an
 * unsigned varint only when it is non-zero. One immutable DEFAULT_INSTANCE is shared: Builder
 * starts from it, parser() returns a lazily created parser built around it, and the static block
 * makes it immutable when the class loads. A zero value therefore has an empty encoding, and
 * parsing empty input yields value 0.
 */
package app.chat;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class LongValue extends GeneratedMessageLite<LongValue, LongValue.Builder> implements LongValueOrBuilder {
    public static final LongValue DEFAULT_INSTANCE = new LongValue();
    /**
     * Created on the first GET_PARSER request; volatile so the double-checked lock publishes a
     * fully built parser to other threads.
     */
    public static volatile Parser<LongValue> PARSER = null;
    public long value_;

    public static LongValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<LongValue> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public long getValue() {
        return this.value_;
    }


    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new LongValue();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case NEW_BUILDER:
                return new Builder();
            case MAKE_IMMUTABLE:
                return null;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (LongValue.class) {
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
                LongValue longValue = (LongValue) obj2;
                // Each side counts as set only when non-zero, so with a merging visitor a zero in
                // the other message leaves this value untouched.
                this.value_ = visitor.visitLong(this.value_ != 0, this.value_, longValue.value_ != 0, longValue.value_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                boolean z = false;
                while (!z) {
                    try {
                        // Tag 0 marks the end of input, and tag 8 is field 1 with varint wire type
                        // ((1 << 3) | 0). Any other tag is skipped, and a false from skipField, as
                        // for an end-group tag, also stops the loop.
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            if (readTag != 8) {
                                if (!codedInputStream.skipField(readTag)) {
                                    z = true;
                                }
                            } else {
                                // readUInt64 returns the raw 64 bits, so values above
                                // Long.MAX_VALUE arrive as negative longs.
                                this.value_ = codedInputStream.readUInt64();
                            }
                        } else {
                            z = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave dynamicMethod wrapped in RuntimeException, carrying
                        // the partly filled message.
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
        // -1 means not yet computed; nothing here clears the cache, so it assumes the fields do
        // not change after the first call.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // Example: value 300 costs one tag byte plus a two-byte varint, so 3 bytes; value 0 costs
        // 0.
        int computeUInt64Size = this.value_ != 0 ? 0 + CodedOutputStream.computeUInt64Size(1, this.value_) : 0;
        this.memoizedSerializedSize = computeUInt64Size;
        return computeUInt64Size;
    }
    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (this.value_ != 0) {
            codedOutputStream.writeUInt64(1, this.value_);
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<LongValue, Builder> implements LongValueOrBuilder {
        public Builder() {
            super(LongValue.DEFAULT_INSTANCE);
        }

    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }
}
