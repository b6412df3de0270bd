/*
 * A protobuf-lite message with a single string field, field 1, built on the same pattern as
 * ChatSendMessage: writeTo and getSerializedSize skip the empty default, and dynamicMethod handles
 * creation, merging and stream parsing. A lazily built parser and an immutable default instance
 * are shared by all callers. Its Builder offers no field setters, so value is filled by parsing or
 * by a VISIT merge.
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

public final class PushPing extends GeneratedMessageLite<PushPing, PushPing.Builder> implements MarkerOrBuilder {
    /**
     * Wire field 1; stays non-null because it starts empty and is assigned only from parsed
     * strings or the visitor.
     */
    public String value = "";
    public static final PushPing DEFAULT_INSTANCE = new PushPing();
    public static volatile Parser<PushPing> PARSER;

    public PushPing() {
    }

    public String getValue() {
        return this.value;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.value.isEmpty()) {
            output.writeString(1, this.getValue());
        }

    }

    public int getSerializedSize() {
        // -1 means not computed yet; for example value "hi" gives 1 tag byte + 1 length byte + 2
        // bytes = 4, which is cached for later calls.
        int size = super.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (!this.value.isEmpty()) {
                size = 0 + CodedOutputStream.computeStringSize(1, this.getValue());
            }

            super.memoizedSerializedSize = size;
            return size;
        }
    }

    public static PushPing getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PushPing> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Same dispatch as ChatSendMessage.dynamicMethod, reduced to one field.
     */
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PushPing();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder((LongValueSwitchMap) null);
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                PushPing other = (PushPing) arg1;
                this.value = visitor.visitString(!this.value.isEmpty(), this.value, !other.value.isEmpty(), other.value);
                MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                boolean done = false;

                while (!done) {
                    try {
                        int tag = input.readTag();
                        // Tag 10 is field 1 with wire type 2 (1<<3 | 2); any other tag is skipped
                        // and lost, and skipField returning false on an end-group tag stops the
                        // loop just as tag 0 does.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.value = input.readStringRequireUtf8();
                                break;
                            default:
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                    }
                }
            // Reached directly and also by fall-through after the parse loop.
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on the class; PARSER is volatile, so a thread that sees
                // it non-null sees a finished parser.
                if (PARSER == null) {
                    synchronized (PushPing.class) {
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

    static {
        // Freezes the shared default so every Builder copies it before writing.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PushPing, Builder> implements MarkerOrBuilder {
        public Builder() {
            super(PushPing.getDefaultInstance());
        }

        public Builder(LongValueSwitchMap switchMap) {
            this();
        }
    }
}
