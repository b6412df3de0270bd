/*
 * A protobuf-lite message with ten fields: six strings, an int32, a uint64, a bool and a nested
 * CommandMessage. writeTo and getSerializedSize walk the fields in the same order and skip any
 * that hold their default (empty string, zero, false, null detail), so the cached size matches the
 * bytes writeTo emits. Parsing runs through the MERGE_FROM_STREAM branch of dynamicMethod, which
 * maps each wire tag back to its field. Building runs through Builder, which copies the shared
 * instance on first write, then calls the static apply helpers, which call the null-checking
 * setters.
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

public final class ChatSendMessage extends GeneratedMessageLite<ChatSendMessage, ChatSendMessage.Builder> implements RecordOrBuilder {
    /**
     * Field 7 on the wire, written as int32; zero counts as unset and is not serialized.
     */
    public int level;
    /**
     * Field 2, written as an unsigned 64-bit varint, so a negative long is sent as a large
     * unsigned value and takes 10 bytes.
     */
    public long version;
    /**
     * Field 10; null means absent, which differs from an empty CommandMessage: writeTo emits the
     * field only when this is non-null, while getDetail hides the null behind the default
     * instance.
     */
    public CommandMessage detail;
    /**
     * Strings start empty rather than null because every serialization and visit check calls
     * isEmpty on them; the setters keep them non-null by rejecting null.
     */
    public String name = "";
    public String title = "";
    public String author = "";
    public String summary = "";
    public String url = "";
    public String tag = "";
    /**
     * Field 9; false is the default and is never written.
     */
    public boolean enabled;
    /**
     * Shared prototype behind parser(), newBuilder() and every Builder's starting point; the
     * static block at the end of the class makes it immutable.
     */
    public static final ChatSendMessage DEFAULT_INSTANCE = new ChatSendMessage();
    /**
     * Created lazily on the first GET_PARSER request; volatile so the double-checked lock in
     * dynamicMethod publishes a fully built parser to other threads.
     */
    public static volatile Parser<ChatSendMessage> PARSER;

    public ChatSendMessage() {
    }

    /**
     * Returns the name field (wire field 1); writeTo and getSerializedSize read name through this
     * accessor.
     */
    public String getValue() {
        return this.name;
    }

    /**
     * Returns level (wire field 7), not name.
     */
    public int getName() {
        return this.level;
    }

    /**
     * Like the other string setters and setDetail, throws NullPointerException on null so the
     * isEmpty and null checks in serialization stay valid; it mutates this instance directly, and
     * Builder calls it only after copyOnWrite.
     */
    public final void setUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.url = value;
        }
    }

    public final void setTag(String value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.tag = value;
        }
    }

    public String getUrl() {
        return url;
    }

    public final void setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.name = value;
        }
    }

    public final void setSummary(String value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.summary = value;
        }
    }

    public final void setEnabled(boolean value) {
        this.enabled = value;
    }

    public final void setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.title = value;
        }
    }

    public final void setVersion(long value) {
        this.version = value;
    }

    public final void setDetail(CommandMessage value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.detail = value;
        }
    }

    public final void setLevel(int value) {
        this.level = value;
    }

    public final void setAuthor(String value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.author = value;
        }
    }

    /**
     * Never returns null: an unset detail reads as the CommandMessage default instance, so this
     * getter cannot tell unset from empty.
     */
    public CommandMessage getDetail() {
        return this.detail == null ? CommandMessage.getDefaultInstance() : this.detail;
    }

    public String getTitle() {
        return this.title;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getAuthor() {
        return this.author;
    }

    public String getTag() {
        return this.tag;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Emits set fields in field-number order 1 to 10, each as a tag followed by its payload; the
     * conditions here must stay in step with getSerializedSize, because the length prefix used
     * when this message is nested comes from that method.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.name.isEmpty()) {
            output.writeString(1, this.getValue());
        }

        if (this.version != 0L) {
            output.writeUInt64(2, this.version);
        }

        if (!this.title.isEmpty()) {
            output.writeString(3, this.getTitle());
        }

        if (!this.author.isEmpty()) {
            output.writeString(4, this.getAuthor());
        }

        if (!this.summary.isEmpty()) {
            output.writeString(5, this.getSummary());
        }

        if (!this.url.isEmpty()) {
            output.writeString(6, this.getUrl());
        }

        if (this.level != 0) {
            output.writeInt32(7, this.level);
        }

        if (!this.tag.isEmpty()) {
            output.writeString(8, this.getTag());
        }

        // Written only when true, so a parsed message with enabled false looks the same as one
        // that never set it.
        if (this.enabled) {
            output.writeBool(9, this.enabled);
        }

        if (this.detail != null) {
            output.writeMessage(10, this.getDetail());
        }

    }

    public int getSerializedSize() {
        // -1 marks a size not yet computed; any other value is the result cached by an earlier
        // call.
        int size = super.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (!this.name.isEmpty()) {
                // Example: name "ab" costs 1 tag byte + 1 length byte + 2 UTF-8 bytes = 4.
                size = 0 + CodedOutputStream.computeStringSize(1, this.getValue());
            }

            if (this.version != 0L) {
                size += CodedOutputStream.computeUInt64Size(2, this.version);
            }

            if (!this.title.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, this.getTitle());
            }

            if (!this.author.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, this.getAuthor());
            }

            if (!this.summary.isEmpty()) {
                size += CodedOutputStream.computeStringSize(5, this.getSummary());
            }

            if (!this.url.isEmpty()) {
                size += CodedOutputStream.computeStringSize(6, this.getUrl());
            }

            // A negative level costs 10 bytes for its value because int32 varints are
            // sign-extended to 64 bits; level 1 costs 2 bytes in total.
            if (this.level != 0) {
                size += CodedOutputStream.computeInt32Size(7, this.level);
            }

            if (!this.tag.isEmpty()) {
                size += CodedOutputStream.computeStringSize(8, this.getTag());
            }

            if (this.enabled) {
                size += CodedOutputStream.computeBoolSize(9, this.enabled);
            }

            if (this.detail != null) {
                size += CodedOutputStream.computeMessageSize(10, this.getDetail());
            }

            // The setters shown here do not clear this cache, so fields must not change after the
            // first size query.
            super.memoizedSerializedSize = size;
            return size;
        }
    }

    public static ChatSendMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ChatSendMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Single entry point that GeneratedMessageLite calls for lifecycle work; each MethodToInvoke
     * case returns the object that operation needs.
     */
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ChatSendMessage();
            // Any non-null return signals the message is initialized; there are no required fields
            // to check.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            // The LongValueSwitchMap argument is only a marker; that Builder constructor ignores
            // it and starts from the default instance.
            case NEW_BUILDER:
                return new Builder((LongValueSwitchMap) null);
            // Merges other into this: for each scalar the visitor gets a has-value flag
            // (non-empty, non-zero or true) plus the value from each side, and visitMessage
            // combines the two detail messages.
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                ChatSendMessage other = (ChatSendMessage) arg1;
                this.name = visitor.visitString(!this.name.isEmpty(), this.name, !other.name.isEmpty(), other.name);
                this.version = visitor.visitLong(this.version != 0L, this.version, other.version != 0L, other.version);
                this.title = visitor.visitString(!this.title.isEmpty(), this.title, !other.title.isEmpty(), other.title);
                this.author = visitor.visitString(!this.author.isEmpty(), this.author, !other.author.isEmpty(), other.author);
                this.summary = visitor.visitString(!this.summary.isEmpty(), this.summary, !other.summary.isEmpty(), other.summary);
                this.url = visitor.visitString(!this.url.isEmpty(), this.url, !other.url.isEmpty(), other.url);
                this.level = visitor.visitInt(this.level != 0, this.level, other.level != 0, other.level);
                this.tag = visitor.visitString(!this.tag.isEmpty(), this.tag, !other.tag.isEmpty(), other.tag);
                this.enabled = visitor.visitBoolean(this.enabled, this.enabled, other.enabled, other.enabled);
                this.detail = (CommandMessage) visitor.visitMessage(this.detail, other.detail);
                MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                return this;
            // Reads tag after tag until end of input (tag 0) or an end-group tag that skipField
            // refuses. Each tag is the field number shifted left 3 bits plus the wire type: 82 =
            // 10<<3 | 2 (length-delimited, detail), 56 = 7<<3 | 0 (varint, level). A later
            // occurrence of a scalar field overwrites the earlier one.
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                boolean done = false;

                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                // Throws InvalidProtocolBufferException on bytes that are not
                                // valid UTF-8, caught below.
                                this.name = input.readStringRequireUtf8();
                                break;
                            case 16:
                                this.version = input.readUInt64();
                                break;
                            case 26:
                                this.title = input.readStringRequireUtf8();
                                break;
                            case 34:
                                this.author = input.readStringRequireUtf8();
                                break;
                            case 42:
                                this.summary = input.readStringRequireUtf8();
                                break;
                            case 50:
                                this.url = input.readStringRequireUtf8();
                                break;
                            case 56:
                                this.level = input.readInt32();
                                break;
                            case 66:
                                this.tag = input.readStringRequireUtf8();
                                break;
                            case 72:
                                this.enabled = input.readBool();
                                break;
                            case 82:
                                // A repeated detail field is merged into the earlier one rather
                                // than replacing it: the previous value becomes a builder, the
                                // newly read message is merged over it, and the partial build is
                                // kept.
                                CommandMessage.Builder detailBuilder = null;
                                if (this.detail != null) {
                                    detailBuilder = (CommandMessage.Builder) this.detail.toBuilder();
                                }

                                this.detail = (CommandMessage) input.readMessage(CommandMessage.parser(), registry);
                                if (detailBuilder != null) {
                                    detailBuilder.mergeFrom(this.detail);
                                    this.detail = (CommandMessage) detailBuilder.buildPartial();
                                }
                                break;
                            default:
                                // Unknown fields are skipped and dropped; skipField returns false
                                // only for an end-group tag, which ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors surface as a RuntimeException wrapping the protobuf
                        // exception, which carries this partly filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain IO errors are converted to InvalidProtocolBufferException first,
                        // so callers see one exception type either way.
                        throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                    }
                }
            // MERGE_FROM_STREAM falls through to here after its loop and returns DEFAULT_INSTANCE;
            // the parsed data stays in this instance.
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (ChatSendMessage.class) {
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

    /**
     * Static helpers the Builder uses to set fields on its working copy; each delegates to the
     * matching setter, so the null checks still apply.
     */
    public static void applyLevel(ChatSendMessage message, int value) {
        message.setLevel(value);
    }

    public static void applyVersion(ChatSendMessage message, long value) {
        message.setVersion(value);
    }

    public static void applyName(ChatSendMessage message, String value) {
        message.setName(value);
    }

    public static void applyDetail(ChatSendMessage message, CommandMessage value) {
        message.setDetail(value);
    }

    public static void applyEnabled(ChatSendMessage message, boolean value) {
        message.setEnabled(value);
    }

    public static void applyTitle(ChatSendMessage message, String value) {
        message.setTitle(value);
    }

    public static void applyAuthor(ChatSendMessage message, String value) {
        message.setAuthor(value);
    }

    public static void applySummary(ChatSendMessage message, String value) {
        message.setSummary(value);
    }

    public static void applyUrl(ChatSendMessage message, String value) {
        message.setUrl(value);
    }

    public static void applyTag(ChatSendMessage message, String value) {
        message.setTag(value);
    }

    static {
        // Freezing the shared prototype once the class loads means Builder copies it before any
        // change.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Mutates a private copy of the message: copyOnWrite clones the instance the first time a
     * setter runs, so the default instance and messages already built stay untouched. Setters
     * return the builder for chaining; build and buildPartial come from the base class.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ChatSendMessage, Builder> implements RecordOrBuilder {
        public Builder() {
            super(ChatSendMessage.getDefaultInstance());
        }

        /**
         * The argument is unused; this overload serves the NEW_BUILDER case in dynamicMethod.
         */
        public Builder(LongValueSwitchMap switchMap) {
            this();
        }

        /**
         * Pattern for every setter below: copy if still shared, apply through the static helper,
         * return this for chaining.
         */
        public Builder setLevel(int value) {
            this.copyOnWrite();
            ChatSendMessage.applyLevel((ChatSendMessage) this.instance, value);
            return this;
        }

        public Builder setVersion(long value) {
            this.copyOnWrite();
            ChatSendMessage.applyVersion((ChatSendMessage) this.instance, value);
            return this;
        }

        public Builder setUrl(String value) {
            this.copyOnWrite();
            ChatSendMessage.applyUrl((ChatSendMessage) this.instance, value);
            return this;
        }

        public Builder setDetail(CommandMessage value) {
            this.copyOnWrite();
            ChatSendMessage.applyDetail((ChatSendMessage) this.instance, value);
            return this;
        }

        public Builder setEnabled(boolean value) {
            this.copyOnWrite();
            ChatSendMessage.applyEnabled((ChatSendMessage) this.instance, value);
            return this;
        }

        public Builder setName(String value) {
            this.copyOnWrite();
            ChatSendMessage.applyName((ChatSendMessage) this.instance, value);
            return this;
        }

        public Builder setTag(String value) {
            this.copyOnWrite();
            ChatSendMessage.applyTag((ChatSendMessage) this.instance, value);
            return this;
        }

        public Builder setSummary(String value) {
            this.copyOnWrite();
            ChatSendMessage.applySummary((ChatSendMessage) this.instance, value);
            return this;
        }

        public Builder setAuthor(String value) {
            this.copyOnWrite();
            ChatSendMessage.applyAuthor((ChatSendMessage) this.instance, value);
            return this;
        }

        public Builder setTitle(String value) {
            this.copyOnWrite();
            ChatSendMessage.applyTitle((ChatSendMessage) this.instance, value);
            return this;
        }
    }
}
