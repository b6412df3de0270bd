/*
 * Holds one versioned chat packet in protocol buffer lite form: an int version plus a single
 * payload message chosen from ten kinds, with payloadCase_ recording which kind payload_ holds.
 * The Builder copies its instance before each change and then calls the static setters, which
 * store a built sub-message together with its case number. dynamicMethod serves the protobuf
 * runtime by creating instances and builders, merging another packet, parsing wire input and
 * handing out a lazily created parser. getSerializedSize and writeTo then emit version as field 1
 * and the payload under its case number.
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

public final class ChatPacket extends GeneratedMessageLite<ChatPacket, ChatPacket.Builder> implements ChatPacketOrBuilder {
    /**
     * Shared empty instance, made immutable in the static block at the end; newBuilder, parseFrom
     * and the parser all start from it.
     */
    public static final ChatPacket defaultInstance;
    /**
     * Stays null until the first GET_PARSER request; volatile so the double-checked creation there
     * publishes a fully built parser to other threads.
     */
    public static volatile Parser<ChatPacket> parser;
    /**
     * Written as field 1 only when nonzero, so a version of 0 never appears on the wire and reads
     * back as 0.
     */
    public int version_;
    /**
     * Sub-message for the current case; its runtime type must match payloadCase_ because the
     * getters, writeTo and getSerializedSize cast it by case number.
     */
    public Object payload_;
    /**
     * 0 means no payload; otherwise it holds the wire field number, 2 to 11, of the message in
     * payload_, matching the PayloadCase values.
     */
    public int payloadCase_ = 0;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ChatPacket, Builder> implements ChatPacketOrBuilder {
        public Builder() {
            // The builder begins from the empty default instance and only gets its own copy once a
            // setter calls copyOnWrite.
            super(ChatPacket.defaultInstance);
        }

        public Builder setVersion(int varibale) {
            // copyOnWrite gives the builder a private instance first, so neither the shared
            // default instance nor a packet already built from this builder is changed.
            this.copyOnWrite();
            ChatPacket.setVersion((ChatPacket) this.instance, varibale);

            return this;
        }

        public Builder setChatSendMessage(ChatSendMessage.Builder varibale) {
            // Replaces any earlier payload, whatever its case, since the packet holds only one
            // payload at a time.
            this.copyOnWrite();
            ChatPacket.setChatSendMessage((ChatPacket) this.instance, varibale);
            return this;
        }

        public Builder setSignalAck(PageEntry.Builder varibale) {
            // Replaces any earlier payload with the built entry and switches the case to 11.
            this.copyOnWrite();
            ChatPacket.setSignalAck((ChatPacket) this.instance, varibale);
            return this;
        }

    }

    /**
     * Constant values equal the wire field numbers of the payload fields; there is no 1 because
     * field 1 carries the version.
     */
    public enum PayloadCase implements Internal.EnumLite
    {
        CHATAUTH(2),
        CHATAUTHRESP(3),
        CHATMESSAGE(4),
        CHATACK(5),
        CHATLOGOUT(6),
        CHATLOGOUTRESP(7),
        CHATERROR(8),
        CHATSENDMESSAGE(9),
        CHATSIGNAL(10),
        SIGNALACK(11),
        ELEMENT_NOT_SET(0);
        public final int value;

        private PayloadCase(int value) {
            this.value = value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static PayloadCase valueOf(int number) {
            return forNumber(number);
        }

        /**
         * Maps a stored case number back to its constant; for example forNumber(1), any negative
         * number or 12 returns null rather than throwing.
         */
        public static PayloadCase forNumber(int number) {
            switch (number) {
                case 0:
                    return ELEMENT_NOT_SET;
                case 2:
                    return CHATAUTH;
                case 3:
                    return CHATAUTHRESP;
                case 4:
                    return CHATMESSAGE;
                case 5:
                    return CHATACK;
                case 6:
                    return CHATLOGOUT;
                case 7:
                    return CHATLOGOUTRESP;
                case 8:
                    return CHATERROR;
                case 9:
                    return CHATSENDMESSAGE;
                case 10:
                    return CHATSIGNAL;
                case 11:
                    return SIGNALACK;
                default:
                    return null;
            }
        }

        @Override
        public int getNumber() {
            return this.value;
        }
    }

    public PayloadCase getPayloadCase() {
        // Can only be null if payloadCase_ holds a number outside the enum; the setters and the
        // parser store only 2 to 11.
        return PayloadCase.forNumber(this.payloadCase_);
    }

    public ChatPacket() {
    }

    // Static entry points used by the builder to mutate its instance.
    public static void setVersion(ChatPacket packet, int version) {
        // Static forms let the nested Builder change its instance through one fixed entry point
        // after copyOnWrite.
        packet.setVersion(version);
    }

    public static void setChatSendMessage(ChatPacket packet, ChatSendMessage.Builder builder) {
        packet.setChatSendMessage(builder);
    }

    public static void setSignalAck(ChatPacket packet, PageEntry.Builder builder) {
        packet.setSignalAck(builder);
    }

    public final void setVersion(int version) {
        this.version_ = version;
    }

    public final void setChatSendMessage(ChatSendMessage.Builder builder) {
        // The builder is built at call time, so later changes to it do not reach this packet; the
        // case number is stored alongside so the pair stays consistent.
        this.payload_ = builder.build();
        this.payloadCase_ = 9;
    }

    public final void setSignalAck(PageEntry.Builder builder) {
        // Same pattern as setChatSendMessage, pairing the built entry with case 11.
        this.payload_ = builder.build();
        this.payloadCase_ = 11;
    }

    public static ChatPacket getDefaultInstance(){
        return defaultInstance;
    }

    public PayloadMessage getChatMessage() {
        // Returns the empty PayloadMessage instead of null when another case, or none, is set, so
        // callers need no null check.
        return payloadCase_ == 4 ? (PayloadMessage)this.payload_: PayloadMessage.getDefaultInstance();
    }

    public Event2 getSignal() {
        // Falls back to the empty Event2 whenever case 10 is not the active payload.
        return this.payloadCase_ == 10 ? (Event2)this.payload_ : Event2.getDefaultInstance();
    }

    public ChatAuth getChatAck() {
        // Case 5 holds a ChatAuth, as the parser stores for tag 42, so this cast matches what
        // MERGE_FROM_STREAM puts in payload_.
        return this.payloadCase_ == 5 ? (ChatAuth)this.payload_ : ChatAuth.getDefaultInstance();
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance reaches NEW_BUILDER in dynamicMethod below and returns
        // a fresh Builder.
        return (Builder)defaultInstance.toBuilder();
    }

    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Each constant names an operation the lite runtime asks for; the ones listed return their
        // result directly, and any other throws.
        switch(method) {
            case NEW_MUTABLE_INSTANCE:
                return new ChatPacket();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor)arg0;
                ChatPacket other = (ChatPacket)arg1;
                // For a plain int, presence means nonzero; when merging, the visitor takes the
                // other packet's version only if it is nonzero.
                this.version_ = visitor.visitInt(this.version_ != 0, this.version_, other.version_ != 0, other.version_);
                // Branches on the other packet's case and passes whether this packet already holds
                // the same case, so the visitor can combine two messages of one type or take the
                // other's message outright.
                switch(other.getPayloadCase()) {
                    case CHATAUTH:
                        this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 2, this.payload_, other.payload_);
                        break;
                    case CHATAUTHRESP:
                        this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 3, this.payload_, other.payload_);
                        break;
                    case CHATMESSAGE:
                        this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 4, this.payload_, other.payload_);
                        break;
                    case CHATACK:
                        this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 5, this.payload_, other.payload_);
                        break;
                    case CHATLOGOUT:
                        this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 6, this.payload_, other.payload_);
                        break;
                    case CHATLOGOUTRESP:
                        this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 7, this.payload_, other.payload_);
                        break;
                    case CHATERROR:
                        this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 8, this.payload_, other.payload_);
                        break;
                    case CHATSENDMESSAGE:
                        this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 9, this.payload_, other.payload_);
                        break;
                    case CHATSIGNAL:
                        this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 10, this.payload_, other.payload_);
                        break;
                    case SIGNALACK:
                        this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 11, this.payload_, other.payload_);
                        break;
                    case ELEMENT_NOT_SET:
                        // Nothing to copy when the other packet has no payload; the visitor is
                        // only told whether this one has one.
                        visitor.visitOneofNotSet(this.payloadCase_ != 0);
                }

                // The case number is updated only after payload_, because each branch above
                // compares against this packet's old case; during a merge a set case in the other
                // packet overwrites ours and an unset one leaves ours alone.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    int otherCase = other.payloadCase_;
                    if (otherCase != 0) {
                        this.payloadCase_ = otherCase;
                    }
                }

                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream)arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
                boolean done = false;

                // Reads tags until the end of input, which yields tag 0, or until skipField
                // reports an end-group tag.
                while(!done) {
                    int tag;
                    try {
                        tag = input.readTag();
                        GeneratedMessageLite.Builder builder;
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            // A tag is the field number shifted left by 3 plus the wire type, so 8
                            // = 1<<3 | 0 is field 1 read as a varint.
                            case 8:
                                this.version_ = input.readInt32();
                                break;
                            // 18 = 2<<3 | 2, field 2 as a length-delimited message.
                            case 18:
                                builder = null;
                                // If case 2 already holds a SessionInfo, the newly read one is
                                // merged into it, so repeated occurrences of one field combine; a
                                // payload of any other case is replaced.
                                if (this.payloadCase_ == 2) {
                                    builder = ((SessionInfo)this.payload_).toBuilder();
                                }

                                this.payload_ = input.readMessage(SessionInfo.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((SessionInfo)this.payload_);
                                    this.payload_ = builder.buildPartial();
                                }

                                this.payloadCase_ = 2;
                                break;
                            // 26 = 3<<3 | 2; the remaining message tags step by 8 up to 90 for
                            // field 11 and follow the same read-then-merge pattern.
                            case 26:
                                builder = null;
                                if (this.payloadCase_ == 3) {
                                    builder = ((SessionInfo2)this.payload_).toBuilder();
                                }

                                this.payload_ = input.readMessage(SessionInfo2.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((SessionInfo2) this.payload_);
                                    this.payload_ = builder.buildPartial();
                                }

                                this.payloadCase_ = 3;
                                break;
                            case 34:
                                builder = null;
                                if (this.payloadCase_ == 4) {
                                    builder = ((PayloadMessage)this.payload_).toBuilder();
                                }

                                this.payload_ = input.readMessage(PayloadMessage.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((PayloadMessage) this.payload_);
                                    this.payload_ = builder.buildPartial();
                                }

                                this.payloadCase_ = 4;
                                break;
                            case 42:
                                builder = null;
                                if (this.payloadCase_ == 5) {
                                    builder = ((ChatAuth)this.payload_).toBuilder();
                                }

                                this.payload_ = input.readMessage(ChatAuth.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((ChatAuth) this.payload_);
                                    this.payload_ = builder.buildPartial();
                                }

                                this.payloadCase_ = 5;
                                break;
                            case 50:
                                builder = null;
                                if (this.payloadCase_ == 6) {
                                    builder = ((StringPair)this.payload_).toBuilder();
                                }

                                this.payload_ = input.readMessage(StringPair.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((StringPair) this.payload_);
                                    this.payload_ = builder.buildPartial();
                                }

                                this.payloadCase_ = 6;
                                break;
                            case 58:
                                builder = null;
                                if (this.payloadCase_ == 7) {
                                    builder = ((SwappedStringPair)this.payload_).toBuilder();
                                }

                                this.payload_ = input.readMessage(SwappedStringPair.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((SwappedStringPair) this.payload_);
                                    this.payload_ = builder.buildPartial();
                                }

                                this.payloadCase_ = 7;
                                break;
                            case 66:
                                builder = null;
                                if (this.payloadCase_ == 8) {
                                    builder = ((StatusResponse) this.payload_).toBuilder();
                                }

                                this.payload_ = input.readMessage(StatusResponse.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((StatusResponse) this.payload_);
                                    this.payload_ = builder.buildPartial();
                                }

                                this.payloadCase_ = 8;
                                break;
                            case 74:
                                builder = null;
                                if (this.payloadCase_ == 9) {
                                    builder = ((ChatSendMessage)this.payload_).toBuilder();
                                }

                                this.payload_ = input.readMessage(ChatSendMessage.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((ChatSendMessage) this.payload_);
                                    this.payload_ = builder.buildPartial();
                                }

                                this.payloadCase_ = 9;
                                break;
                            case 82:
                                builder = null;
                                if (this.payloadCase_ == 10) {
                                    builder = ((Event2)this.payload_).toBuilder();
                                }

                                this.payload_ = input.readMessage(Event2.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((Event2) this.payload_);
                                    this.payload_ = builder.buildPartial();
                                }

                                this.payloadCase_ = 10;
                                break;
                            // 90 = 11<<3 | 2, the last payload field.
                            case 90:
                                builder = null;
                                if (this.payloadCase_ == 11) {
                                    builder = ((PageEntry)this.payload_).toBuilder();
                                }

                                this.payload_ = input.readMessage(PageEntry.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((PageEntry) this.payload_);
                                    this.payload_ = builder.buildPartial();
                                }

                                this.payloadCase_ = 11;
                                break;
                            // Unknown fields are skipped without being stored, so they are not
                            // written back out by writeTo.
                            default:
                                if(!input.skipField(tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so the error is wrapped
                        // unchecked; the partly parsed packet is attached to it.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other stream failures become a protocol buffer exception with the same
                        // message before wrapping.
                        throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                    }
                }
            // After the read loop ends, control falls through here and the method returns
            // defaultInstance, while the parsed data stays in this instance.
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking: the unlocked test skips synchronization once the parser
                // exists, and the locked test stops two threads from each creating one.
                if (parser == null) {
                    synchronized(ChatPacket.class) {
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                }

                return parser;
            default:
                throw new UnsupportedOperationException();
        }

        return defaultInstance;
    }

    public int getSerializedSize() {
        // -1 means not yet computed; the first call sums the fields and caches the total. For
        // example, version 3 with no payload gives 1 tag byte plus 1 varint byte, so 2.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (this.version_ != 0) {
                size += CodedOutputStream.computeInt32Size(1, this.version_);
            }

            // At most one of these branches adds to the size because payloadCase_ holds a single
            // value; each adds tag, length prefix and the sub-message's own size.
            if (this.payloadCase_ == 2) {
                size += CodedOutputStream.computeMessageSize(2, (SessionInfo)this.payload_);
            }

            if (this.payloadCase_ == 3) {
                size += CodedOutputStream.computeMessageSize(3, (SessionInfo2)this.payload_);
            }

            if (this.payloadCase_ == 4) {
                size += CodedOutputStream.computeMessageSize(4, (PayloadMessage)this.payload_);
            }

            if (this.payloadCase_ == 5) {
                size += CodedOutputStream.computeMessageSize(5, (ChatAuth)this.payload_);
            }

            if (this.payloadCase_ == 6) {
                size += CodedOutputStream.computeMessageSize(6, (StringPair)this.payload_);
            }

            if (this.payloadCase_ == 7) {
                size += CodedOutputStream.computeMessageSize(7, (SwappedStringPair)this.payload_);
            }

            if (this.payloadCase_ == 8) {
                size += CodedOutputStream.computeMessageSize(8, (StatusResponse)this.payload_);
            }

            if (this.payloadCase_ == 9) {
                size += CodedOutputStream.computeMessageSize(9, (ChatSendMessage)this.payload_);
            }

            if (this.payloadCase_ == 10) {
                size += CodedOutputStream.computeMessageSize(10, (Event2)this.payload_);
            }

            if (this.payloadCase_ == 11) {
                size += CodedOutputStream.computeMessageSize(11, (PageEntry)this.payload_);
            }

            this.memoizedSerializedSize = size;
            return size;
        }
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in number order with the same conditions as getSerializedSize, so the
        // written byte count matches the computed size.
        if (this.version_ != 0) {
            output.writeInt32(1, this.version_);
        }

        if (this.payloadCase_ == 2) {
            output.writeMessage(2, (SessionInfo)this.payload_);
        }

        if (this.payloadCase_ == 3) {
            output.writeMessage(3, (SessionInfo2)this.payload_);
        }

        if (this.payloadCase_ == 4) {
            output.writeMessage(4, (PayloadMessage)this.payload_);
        }

        if (this.payloadCase_ == 5) {
            output.writeMessage(5, (ChatAuth)this.payload_);
        }

        if (this.payloadCase_ == 6) {
            output.writeMessage(6, (StringPair) this.payload_);
        }

        if (this.payloadCase_ == 7) {
            output.writeMessage(7, (SwappedStringPair)this.payload_);
        }

        if (this.payloadCase_ == 8) {
            output.writeMessage(8, (StatusResponse)this.payload_);
        }

        if (this.payloadCase_ == 9) {
            output.writeMessage(9, (ChatSendMessage)this.payload_);
        }

        if (this.payloadCase_ == 10) {
            output.writeMessage(10, (Event2)this.payload_);
        }

        if (this.payloadCase_ == 11) {
            output.writeMessage(11, (PageEntry)this.payload_);
        }

    }

    public static ChatPacket parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Parses through the default instance, which reaches MERGE_FROM_STREAM above; input that
        // cannot be parsed raises InvalidProtocolBufferException.
        return (ChatPacket)parseFrom(defaultInstance, data);
    }

    static {
        // Runs when the class initializes, before any Builder or parser can use defaultInstance.
        defaultInstance = new ChatPacket();
        defaultInstance.makeImmutable();
    }
}
