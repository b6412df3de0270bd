/*
 * Holds a five-field record (name, summary, an unsigned 64-bit total, url and owner) and converts
 * it to and from the protocol buffer wire format through the lite runtime. getSerializedSize and
 * writeTo skip every field still at its empty or zero default and emit the rest in field-number
 * order. The byte count is cached after the first sizing. dynamicMethod dispatches the runtime's
 * requests to create instances, merge, parse from a stream or fetch the shared parser. Each of
 * these paths is anchored on the frozen defaultInstance built in the static block.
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

public final class PayloadMessage extends GeneratedMessageLite<PayloadMessage, PayloadMessage.PayloadBuilder>
        implements PayloadMessageOrBuilder {
    /**
     * Shared frozen message with every string empty and total zero; builders start from it, and
     * the parse path returns it after filling in the instance it ran on.
     */
    public static final PayloadMessage defaultInstance;
    /**
     * Built on first request inside dynamicMethod under a class lock; volatile so a thread that
     * reads it as non-null also sees the fully constructed parser.
     */
    public static volatile Parser<PayloadMessage> PARSER;
    public String name_;
    public String summary_;
    /**
     * Written as an unsigned varint under field 3, so a negative long is sent as its unsigned bit
     * pattern and takes ten bytes.
     */
    public long total_;
    public String url_;
    public String owner_;

    /**
     * Strings start empty rather than null because every size, write and merge check calls isEmpty
     * on them; total keeps the long default of zero.
     */
    public PayloadMessage() {
        this.name_ = "";
        this.summary_ = "";
        this.url_ = "";
        this.owner_ = "";
    }

    public static PayloadMessage getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Returns the very object getDefaultInstance returns; PayloadBuilder starts from it.
     */
    public static PayloadMessage emptyInstance() {
        return defaultInstance;
    }

    /**
     * Asks the default instance, which obtains the parser through dynamicMethod and so creates the
     * shared PARSER on first use.
     */
    public static Parser<PayloadMessage> parser() {
        return defaultInstance.getParserForType();
    }

    public String getSummary() {
        return this.summary_;
    }

    public String getName() {
        return this.name_;
    }

    public String getOwner() {
        return this.owner_;
    }

    public String getUrl() {
        return this.url_;
    }

    @Override
    public int getSerializedSize() {
        int size;
        // A memoized value of -1 means not yet computed; once stored, the size is reused on every
        // later call, so it reflects the fields as they were at the first call.
        size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            // Each present field costs its tag varint plus payload; for example name "abc" adds
            // one tag byte, one length byte and three data bytes, 5 in all, while an empty name
            // adds nothing.
            size = 0;
            if (!this.name_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, this.getName());
            }

            if (!this.summary_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, this.getSummary());
            }

            // Zero counts as absent and is never written, which is harmless because a missing
            // field reads back as 0; a total of 300 adds one tag byte plus a two-byte varint, 3
            // bytes.
            if (this.total_ != 0L) {
                size += CodedOutputStream.computeUInt64Size(3, this.total_);
            }

            if (!this.url_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, this.getUrl());
            }

            if (!this.owner_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(5, this.getOwner());
            }

            this.memoizedSerializedSize = size;
            return size;
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.name_.isEmpty()) {
            output.writeString(1, this.getName());
        }

        if (!this.summary_.isEmpty()) {
            output.writeString(2, this.getSummary());
        }

        if (this.total_ != 0L) {
            output.writeUInt64(3, this.total_);
        }

        if (!this.url_.isEmpty()) {
            output.writeString(4, this.getUrl());
        }

        if (!this.owner_.isEmpty()) {
            output.writeString(5, this.getOwner());
        }

    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        byte done;
        // The case number is looked up in LongValueSwitchMap's table by the requested operation's
        // ordinal, so that table fixes what each case means.
        switch (LongValueSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                // Fresh mutable instance with all fields at their defaults.
                return new PayloadMessage();
            case 2:
                return defaultInstance;
            case 3:
                return null;
            case 4:
                // The builder constructor taking the map chains straight to the no-argument one.
                return new PayloadBuilder((LongValueSwitchMap) null);
            case 5:
                // Merge: for each field, the visitor receives both values along with whether each
                // is non-empty or non-zero, and its result replaces this field. Under a merge
                // visitor a set field in other wins, so merging an other whose owner is "" leaves
                // this owner unchanged.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                PayloadMessage other = (PayloadMessage) arg1;
                this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
                this.summary_ = visitor.visitString(!this.summary_.isEmpty(), this.summary_, !other.summary_.isEmpty(), other.summary_);
                this.total_ = visitor.visitLong(this.total_ != 0L, this.total_, other.total_ != 0L, other.total_);
                this.url_ = visitor.visitString(!this.url_.isEmpty(), this.url_, !other.url_.isEmpty(), other.url_);
                this.owner_ = visitor.visitString(!this.owner_.isEmpty(), this.owner_, !other.owner_.isEmpty(), other.owner_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case 6:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensions = (ExtensionRegistryLite) arg1;
                done = 0;

                // Loops until readTag yields 0 at end of input or skipField reports an end-group
                // tag; a field number seen twice keeps the last value read.
                while (done == 0) {
                    try {
                        // Wire tag = (field number << 3) | wire type
                        int tag = input.readTag();
                        // Tags decode as field and wire type: 10 is (1 << 3) | 2, field 1
                        // length-delimited; 24 is (3 << 3) | 0, field 3 varint; 42 is (5 << 3) |
                        // 2, field 5 length-delimited.
                        switch (tag) {
                            case 0:
                                done = 1;
                                break;
                            case 10:
                                // Requires valid UTF-8; invalid bytes raise
                                // InvalidProtocolBufferException, which the catch below wraps.
                                this.name_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.summary_ = input.readStringRequireUtf8();
                                break;
                            case 24:
                                this.total_ = input.readUInt64();
                                break;
                            case 34:
                                this.url_ = input.readStringRequireUtf8();
                                break;
                            case 42:
                                this.owner_ = input.readStringRequireUtf8();
                                break;
                            // Unrecognised tags, including a known field arriving with a different
                            // wire type, are skipped and not kept.
                            default:
                                if (!input.skipField(tag)) {
                                    done = 1;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches this partly filled message to the protocol error and rethrows
                        // it unchecked, since dynamicMethod declares no checked exceptions.
                        RuntimeException error = new RuntimeException(e.setUnfinishedMessage(this));
                        throw error;
                    } catch (IOException e) {
                        // Other I/O failures become InvalidProtocolBufferException with the same
                        // message first, so callers see one exception shape.
                        RuntimeException error = new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        throw error;
                    }
                }
            // A finished parse falls through into this case and breaks, so the method returns
            // defaultInstance; the parsed values live on this instance.
            case 7:
                break;
            case 8:
                // Double-checked locking: the outer test avoids the lock once PARSER exists, and
                // the inner test stops two threads that both saw null from each creating one.
                if (PARSER == null) {
                    synchronized (PayloadMessage.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                }

                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }

        return defaultInstance;
    }

    static {
        // Created and frozen at class load, before parser() or any builder can ask for it.
        defaultInstance = new PayloadMessage();
        defaultInstance.makeImmutable();
    }

    public static final class PayloadBuilder extends GeneratedMessageLite.Builder<PayloadMessage, PayloadMessage.PayloadBuilder>
            implements PayloadMessageOrBuilder {
        /**
         * Starts from the shared default instance returned by emptyInstance.
         */
        public PayloadBuilder() {
            super(PayloadMessage.emptyInstance());
        }

        public PayloadBuilder(LongValueSwitchMap switchMap) {
            this();
        }
    }
}
