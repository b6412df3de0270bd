/*
 * A protobuf lite message for one history entry: three strings (fields 1, 3 and 4), a 64-bit
 * timestamp (field 2) and a 32-bit count (field 5). dynamicMethod answers the runtime's generic
 * operations, including merging, stream parsing and parser lookup. getSerializedSize and writeTo
 * encode only fields that differ from their defaults, so an empty string or a zero number is never
 * written. The nested builder adds no setters and starts from the shared frozen default.
 */
package app.chat;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class HistoryRecord extends GeneratedMessageLite<HistoryRecord, HistoryRecord.HistoryRecordBuilder> implements HistoryRecordOrBuilder {
    public static final HistoryRecord DEFAULT_INSTANCE = new HistoryRecord();
    public static volatile Parser<HistoryRecord> PARSER = null;
    public String title_  = ""            ;
    /**
     * Zero is the default and counts as absent, both when merging and when encoding.
     */
    public long               timestamp_           ;
    public String url_ = ""                    ;
    public String path_ = ""                   ;
    public int count_            ;

    static {
        // Freezes the shared default during class initialization, after DEFAULT_INSTANCE and
        // PARSER are set above.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public String getTitle() {return this.title_;}
    public String getUrl() {return this.url_;}
    public String getPath() {return this.path_;}

    public static HistoryRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<HistoryRecord> parser() {
        return (Parser<HistoryRecord>)DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Offers only the inherited builder operations and starts from the shared default instance.
     */
    public static final class HistoryRecordBuilder extends GeneratedMessageLite.Builder<HistoryRecord, HistoryRecord.HistoryRecordBuilder> implements app.chat.HistoryRecordOrBuilder {
        public HistoryRecordBuilder() {super(app.chat.HistoryRecord.getDefaultInstance());}
    }

    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new HistoryRecord();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new HistoryRecordBuilder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                HistoryRecord other = (HistoryRecord) arg1;
                // Under the merge visitor, a non-zero or non-empty value from the other message
                // replaces this one, e.g. count 3 merged with 0 stays 3, and merged with 7 becomes
                // 7.
                this.title_ = visitor.visitString(!this.title_.isEmpty(), this.title_, !other.title_.isEmpty(), other.title_);
                this.timestamp_ = visitor.visitLong(this.timestamp_ != 0, this.timestamp_, other.timestamp_ != 0, other.timestamp_);
                this.url_ = visitor.visitString(!this.url_.isEmpty(), this.url_, !other.url_.isEmpty(), other.url_);
                this.path_ = visitor.visitString(!this.path_.isEmpty(), this.path_, !other.path_.isEmpty(), other.path_);
                this.count_ = visitor.visitInt(this.count_ != 0, this.count_, other.count_ != 0, other.count_);
                GeneratedMessageLite.MergeFromVisitor mv = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extension = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tags are field*8 + wire type: 16 is field 2 and 40 is field 5 with
                        // varint type 0, while 10, 26 and 34 are the length-delimited strings of
                        // fields 1, 3 and 4.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                this.title_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 16: {
                                // readInt64 reads a plain varint, so a negative timestamp takes
                                // ten bytes on the wire.
                                this.timestamp_ = input.readInt64();
                                break;
                            }
                            case 26: {
                                this.url_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 34: {
                                this.path_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 40: {
                                this.count_ = input.readInt32();
                                break;
                            }
                            default: {
                                // Unknown fields are skipped; a false result, as on an end-group
                                // tag, stops the loop.
                                if (!input.skipField(tag))
                                    done = true;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Failures leave as a RuntimeException carrying this partly parsed
                        // message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // Reached both directly and by falling through from the stream case once its loop
            // ends, so stream merging also returns the shared default.
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Double-checked locking on the class, with PARSER volatile, builds the parser at
                // most once.
                if (PARSER == null)
                    synchronized (HistoryRecord.class) {
                        if (PARSER == null)
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Cached in memoizedSerializedSize, where -1 means not computed. Example: title "Hi" gives 1 +
     * 1 + 2 = 4, timestamp 1 gives 1 + 1 = 2 and count 5 gives 2, for a total of 8.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        if (!this.title_.isEmpty()) size += CodedOutputStream.computeStringSize(1, getTitle());
        if (this.timestamp_ != 0)   size += CodedOutputStream.computeInt64Size(2, this.timestamp_);
        if (!this.url_.isEmpty())      size += CodedOutputStream.computeStringSize(3, this.getUrl());
        if (!this.path_.isEmpty())     size += CodedOutputStream.computeStringSize(4, this.getPath());
        if (this.count_ != 0)       size += CodedOutputStream.computeInt32Size(5, this.count_);
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Mirrors getSerializedSize field by field, in ascending field order, so the written length
     * matches the predicted size.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.title_.isEmpty())    output.writeString(1, this.getTitle());
        if (this.timestamp_ != 0)      output.writeInt64(2, this.timestamp_);
        if (!this.url_.isEmpty())      output.writeString(3, this.getUrl());
        if (!this.path_.isEmpty())     output.writeString(4, this.getPath());
        if (this.count_ != 0)          output.writeInt32(5, this.count_);
    }

}
