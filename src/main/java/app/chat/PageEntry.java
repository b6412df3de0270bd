/*
 * Protobuf-lite message with four fields: a source enum number, a title, a byte size and a URL,
 * numbered 1 to 4. Callers build one through newBuilder(), whose Builder copies the message before
 * each setter so the shared DEFAULT_INSTANCE is never changed, while the public setters on the
 * message itself do the actual field writes. dynamicMethod handles parsing from a stream, merging
 * by visitor and lazy parser creation. getSerializedSize and writeTo must skip exactly the same
 * default-valued fields so the cached size matches the written bytes.
 */
package app.chat;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class PageEntry extends GeneratedMessageLite<PageEntry, PageEntry.Builder> implements PushOrBuilder {
    public static final PageEntry DEFAULT_INSTANCE = new PageEntry();
    /**
     * Lazily built under the class lock in GET_PARSER; volatile so readers outside the lock see
     * the finished parser.
     */
    public static volatile Parser<PageEntry> PARSER = null;
    public long sizeBytes_;
    /**
     * Holds the enum's wire number, not the enum object, so numbers unknown to RevokeType survive
     * parsing and re-serialisation.
     */
    public int source_;
    /**
     * An empty string stands for unset and is never written to the wire.
     */
    public String title_ = "";
    public String url_ = "";

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<PageEntry> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public long getSizeBytes() {
        return this.sizeBytes_;
    }

    /**
     * Accepts any long; negative values are written as 10-byte unsigned varints.
     */
    public final void setSizeBytes(long j) {
        this.sizeBytes_ = j;
    }

    public String getTitle() {
        return this.title_;
    }

    /**
     * Rejects null with NullPointerException so getTitle and the isEmpty checks in serialisation
     * never see null.
     */
    public final void setTitle(String str) {
        if (str != null) {
            this.title_ = str;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Stores only the number; a null enum throws NullPointerException before anything changes.
     */
    public final void setSource(RevokeType type) {
        if (type != null) {
            this.source_ = type.getNumber();
            return;
        }
        throw new NullPointerException();
    }

    public String getUrl() {
        return this.url_;
    }

    public final void setUrl(String str) {
        if (str != null) {
            this.url_ = str;
            return;
        }
        throw new NullPointerException();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new PageEntry();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case NEW_BUILDER:
                return new Builder();
            case MAKE_IMMUTABLE:
                return null;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (PageEntry.class) {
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
                PageEntry pageEntry = (PageEntry) obj2;
                // Source, size and strings count as present only when non-zero or non-empty, so
                // merging in a message whose field is at its default keeps this one's value.
                boolean z = this.source_ != 0;
                int i = this.source_;
                boolean z2 = pageEntry.source_ != 0;
                this.source_ = visitor.visitInt(z, i, z2, z2 ? pageEntry.source_ : 0);
                this.title_ = visitor.visitString(!this.title_.isEmpty(), this.title_, !pageEntry.title_.isEmpty(), pageEntry.title_);
                this.sizeBytes_ = visitor.visitLong(this.sizeBytes_ != 0, this.sizeBytes_, pageEntry.sizeBytes_ != 0, pageEntry.sizeBytes_);
                this.url_ = visitor.visitString(!this.url_.isEmpty(), this.url_, true ^ pageEntry.url_.isEmpty(), pageEntry.url_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                boolean z3 = false;
                while (!z3) {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            // Tags encode field number times 8 plus wire type: 8 and 24 are
                            // varints for fields 1 and 3, while 18 and 34 are length-delimited
                            // strings for fields 2 and 4.
                            if (readTag == 8) {
                                this.source_ = codedInputStream.readEnum();
                            } else if (readTag == 18) {
                                // readStringRequireUtf8 fails the parse with
                                // InvalidProtocolBufferException on malformed UTF-8, which the
                                // catch below rethrows wrapped.
                                this.title_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 24) {
                                this.sizeBytes_ = codedInputStream.readUInt64();
                            } else if (readTag != 34) {
                                // Unknown fields are dropped rather than stored; skipField returns
                                // false on an end-group tag, which ends the loop.
                                if (!codedInputStream.skipField(readTag)) {
                                    z3 = true;
                                }
                            } else {
                                this.url_ = codedInputStream.readStringRequireUtf8();
                            }
                        } else {
                            z3 = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Both failure kinds surface as RuntimeException holding the partly parsed
                        // message.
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
        // Source is omitted when it equals RevokeType.Sys's number, the same test writeTo uses,
        // which keeps the memoized size equal to what writeTo emits.
        int computeEnumSize = this.source_ != RevokeType.Sys.getNumber() ? 0 + CodedOutputStream.computeEnumSize(1, this.source_) : 0;
        if (!this.title_.isEmpty()) {
            // Example: title "hi" adds one tag byte, one length byte and two data bytes, 4 in
            // total.
            computeEnumSize += CodedOutputStream.computeStringSize(2, getTitle());
        }
        long j = this.sizeBytes_;
        if (j != 0) {
            computeEnumSize += CodedOutputStream.computeUInt64Size(3, j);
        }
        if (!this.url_.isEmpty()) {
            computeEnumSize += CodedOutputStream.computeStringSize(4, getUrl());
        }
        // Stored for reuse; nothing here resets it, so it reflects the fields as they were at the
        // first call.
        this.memoizedSerializedSize = computeEnumSize;
        return computeEnumSize;
    }
    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (this.source_ != RevokeType.Sys.getNumber()) {
            codedOutputStream.writeEnum(1, this.source_);
        }
        if (!this.title_.isEmpty()) {
            codedOutputStream.writeString(2, getTitle());
        }
        long j = this.sizeBytes_;
        if (j != 0) {
            codedOutputStream.writeUInt64(3, j);
        }
        if (!this.url_.isEmpty()) {
            codedOutputStream.writeString(4, getUrl());
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PageEntry, Builder> implements PushOrBuilder {
        public Builder() {
            super(PageEntry.getDefaultInstance());
        }

        public Builder setSizeBytes(long j) {
            // copyOnWrite clones the held instance first when needed, so messages already built
            // from this builder keep their values.
            copyOnWrite();
            instance.setSizeBytes(j);
            return this;
        }

        public Builder setTitle(String str) {
            copyOnWrite();
            instance.setTitle(str);
            return this;
        }

        public Builder setSource(RevokeType type) {
            copyOnWrite();
            instance.setSource(type);
            return this;
        }

        public Builder setUrl(String str) {
            copyOnWrite();
            instance.setUrl(str);
            return this;
        }

    }

    public static PageEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }


}
