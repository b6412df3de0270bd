/*
 * Holds a six-field record (a signed timestamp and level, title, body, an unsigned size and a tag)
 * and converts it to and from the protocol buffer wire format through the lite runtime.
 * Serialization skips every field still at its empty or zero default and writes the rest in
 * field-number order. The byte count is cached after the first sizing. dynamicMethod dispatches
 * the runtime's requests to create, merge, parse or fetch the lazily built parser, each anchored
 * on the frozen defaultInstance from the static block. level has no getter here and is reachable
 * only through its public field.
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

public final class RecordMessage extends GeneratedMessageLite<RecordMessage, RecordMessage.RecordBuilder>
        implements RecordMessageOrBuilder {
    /**
     * Frozen message with every field at its default; RecordBuilder starts from it, and the parse
     * path returns it after filling in the instance it ran on.
     */
    public static final RecordMessage defaultInstance;
    /**
     * Created lazily in dynamicMethod under the class lock; volatile so the double check sees a
     * fully built parser.
     */
    public static volatile Parser<RecordMessage> PARSER;
    /**
     * Signed int64: a negative timestamp is allowed but always encodes as ten varint bytes.
     */
    public long timestamp_;
    /**
     * Signed int32: a negative level is sign-extended on the wire and also takes ten bytes.
     */
    public int level_;
    public String title_;
    public String body_;
    /**
     * Encoded as uint64 under field 5, so a negative long is sent as its unsigned bit pattern in
     * ten bytes.
     */
    public long size_;
    public String tag_;

    /**
     * Strings default to empty, not null, because sizing, writing and merging call isEmpty on
     * them; the numeric fields stay zero.
     */
    public RecordMessage() {
        this.title_ = "";
        this.body_ = "";
        this.tag_ = "";
    }

    public static RecordMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<RecordMessage> parser() {
        return defaultInstance.getParserForType();
    }

    public String getTitle() {
        return this.title_;
    }

    public String getTag() {
        return this.tag_;
    }

    public long getTimestamp() {
        return this.timestamp_;
    }

    public String getBody() {
        return this.body_;
    }

    public long getSize() {
        return this.size_;
    }

    @Override
    public int getSerializedSize() {
        int size;
        // -1 means not computed; the first result is stored and reused on each later call, even if
        // fields change afterwards.
        size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            // Example: timestamp 1 and title "hi" give 2 bytes for field 1 (tag 8, value 1) plus 4
            // bytes for field 3 (tag 26, length 2, two data bytes), 6 in total.
            size = 0;
            if (this.timestamp_ != 0L) {
                size += CodedOutputStream.computeInt64Size(1, this.timestamp_);
            }
            // A zero level is omitted; zero and absence read back identically, so nothing is lost.
            if (this.level_ != 0) {
                size += CodedOutputStream.computeInt32Size(2, this.level_);
            }
            if (!this.title_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, this.getTitle());
            }
            if (!this.body_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, this.getBody());
            }
            if (this.size_ != 0L) {
                size += CodedOutputStream.computeUInt64Size(5, this.size_);
            }

            if (!this.tag_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(6, this.getTag());
            }

            this.memoizedSerializedSize = size;
            return size;
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.timestamp_ != 0L) {
            output.writeInt64(1, this.timestamp_);
        }

        if (this.level_ != 0) {
            output.writeInt32(2, this.level_);
        }

        if (!this.title_.isEmpty()) {
            output.writeString(3, this.getTitle());
        }

        if (!this.body_.isEmpty()) {
            output.writeString(4, this.getBody());
        }

        if (this.size_ != 0L) {
            output.writeUInt64(5, this.size_);
        }

        if (!this.tag_.isEmpty()) {
            output.writeString(6, this.getTag());
        }

    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        byte done;
        // The case is chosen through LongValueSwitchMap's table indexed by the operation's
        // ordinal, so that table defines each case's meaning.
        switch (LongValueSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new RecordMessage();
            case 2:
                return defaultInstance;
            case 3:
                // This operation has nothing to supply and yields null.
                return null;
            case 4:
                // Chains through the map-taking constructor to the no-argument one.
                return new RecordBuilder((LongValueSwitchMap) null);
            case 5:
                // Merge: for each field, the visitor gets both values and whether each is
                // non-default, and its result replaces this field; under a merge visitor, a level
                // of 0 in other keeps this level.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                RecordMessage other = (RecordMessage) arg1;
                this.timestamp_ = visitor.visitLong(this.timestamp_ != 0L, this.timestamp_, other.timestamp_ != 0L, other.timestamp_);
                this.level_ = visitor.visitInt(this.level_ != 0, this.level_, other.level_ != 0, other.level_);
                this.title_ = visitor.visitString(!this.title_.isEmpty(), this.title_, !other.title_.isEmpty(), other.title_);
                this.body_ = visitor.visitString(!this.body_.isEmpty(), this.body_, !other.body_.isEmpty(), other.body_);
                this.size_ = visitor.visitLong(this.size_ != 0L, this.size_, other.size_ != 0L, other.size_);
                this.tag_ = visitor.visitString(!this.tag_.isEmpty(), this.tag_, !other.tag_.isEmpty(), other.tag_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case 6:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensions = (ExtensionRegistryLite) arg1;
                done = 0;

                // Loops until readTag returns 0 at end of input or skipField reports an end-group
                // tag; repeats of a field number overwrite earlier values.
                while (done == 0) {
                    try {
                        // Wire tag = (field number << 3) | wire type
                        int tag = input.readTag();
                        // Tags encode field and wire type: 8 is field 1 varint, 16 field 2 varint,
                        // 26 is (3 << 3) | 2, field 3 length-delimited, 34 field 4, 40 field 5
                        // varint, 50 field 6 length-delimited.
                        switch (tag) {
                            case 0:
                                done = 1;
                                break;
                            case 8:
                                this.timestamp_ = input.readInt64();
                                break;
                            case 16:
                                this.level_ = input.readInt32();
                                break;
                            case 26:
                                // Requires valid UTF-8; bad bytes raise
                                // InvalidProtocolBufferException, caught below.
                                this.title_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                this.body_ = input.readStringRequireUtf8();
                                break;
                            case 40:
                                this.size_ = input.readUInt64();
                                break;
                            case 50:
                                this.tag_ = input.readStringRequireUtf8();
                                break;
                            // Any other tag, including a known field number with a different wire
                            // type, is skipped without being stored.
                            default:
                                if (!input.skipField(tag)) {
                                    done = 1;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the protocol error, with this half-parsed message attached, in an
                        // unchecked exception because dynamicMethod cannot throw checked ones.
                        RuntimeException error = new RuntimeException((e).setUnfinishedMessage(this));
                        throw error;
                    } catch (IOException e) {
                        // Plain I/O errors are first turned into InvalidProtocolBufferException
                        // carrying the same message, then wrapped the same way.
                        RuntimeException error = new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        throw error;
                    }
                }
            // A successful parse falls through here and breaks, so the method returns
            // defaultInstance rather than this.
            case 7:
                break;
            case 8:
                // Checked twice so threads skip the lock once PARSER is set, and only one thread
                // creates it when several race past the first check.
                if (PARSER == null) {
                    synchronized (RecordMessage.class) {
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
        // Built and frozen when the class loads, so it exists before parser() or a builder uses
        // it.
        defaultInstance = new RecordMessage();
        defaultInstance.makeImmutable();
    }

    public static final class RecordBuilder extends GeneratedMessageLite.Builder<RecordMessage, RecordMessage.RecordBuilder>
            implements RecordMessageOrBuilder {
        public RecordBuilder() {
            // Reads the field directly; it is the same object getDefaultInstance returns.
            super(RecordMessage.defaultInstance);
        }

        /**
         * Delegates to the no-argument constructor, so both constructors give the same starting
         * state.
         */
        public RecordBuilder(LongValueSwitchMap switchMap) {
            this();
        }
    }
}
