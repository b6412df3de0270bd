/*
 * Defines a protobuf-lite message that pairs an int sequence number (field 1) with at most one
 * payload message chosen from ten alternatives (fields 2 to 11). The alternatives form a oneof
 * kept in two fields: payloadCase_ records which field number is active and payload_ holds that
 * message. dynamicMethod is the single entry point the protobuf runtime calls for parsing,
 * merging, building and parser lookup, while getSerializedSize and writeTo encode the message. All
 * of these paths rely on payloadCase_ and the runtime type of payload_ agreeing, because each
 * branch casts payload_ to the type tied to its case number.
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

public final class PushEnvelope extends GeneratedMessageLite<PushEnvelope, PushEnvelope.Builder> implements ChatBaseOrBuilder {
    /**
     * Shared empty message made immutable in the static block; the parser, builders and
     * getDefaultInstance all start from this prototype.
     */
    public static final PushEnvelope DEFAULT_INSTANCE = new PushEnvelope();
    /**
     * Created lazily in the GET_PARSER branch under double-checked locking; volatile makes a
     * parser published by one thread fully visible to others.
     */
    public static volatile Parser<PushEnvelope> PARSER;
    /**
     * Holds the message for the active oneof case, or nothing useful when payloadCase_ is 0; its
     * type must match the case because readers cast it without checking.
     */
    public Object payload_;
    /**
     * Zero means no payload; otherwise the value is the field number of the active alternative, 2
     * to 11.
     */
    public int payloadCase_ = 0;
    /**
     * Field 1; a value of zero counts as absent and is neither written nor counted in the size.
     */
    public int sequence_;

    /**
     * Maps each oneof field number to a constant, with ELEMENT_NOT_SET standing for 0.
     */
    public enum PayloadCase implements Internal.EnumLite {
        PUSHCONNECT(2),
        PUSHCONNECTRESP(3),
        PUSHMESSAGE(4),
        PUSHACK(5),
        PUSHPING(6),
        PUSHPONG(7),
        PUSHLOGOUT(8),
        PUSHLOGOUTRESP(9),
        PUSHERROR(10),
        PUSHSTATE(11),
        ELEMENT_NOT_SET(0);
        
        public final int value;

        private PayloadCase(int value) {
            this.value = value;
        }

        /**
         * Any number outside 0 and 2 to 11 returns null, for example 1 or 12, so getPayloadCase
         * would return null if payloadCase_ ever held such a value.
         */
        public static PayloadCase forNumber(int value) {
            if (value == 0) {
                return ELEMENT_NOT_SET;
            }
            switch (value) {
                case 2:
                    return PUSHCONNECT;
                case 3:
                    return PUSHCONNECTRESP;
                case 4:
                    return PUSHMESSAGE;
                case 5:
                    return PUSHACK;
                case 6:
                    return PUSHPING;
                case 7:
                    return PUSHPONG;
                case 8:
                    return PUSHLOGOUT;
                case 9:
                    return PUSHLOGOUTRESP;
                case 10:
                    return PUSHERROR;
                case 11:
                    return PUSHSTATE;
                default:
                    return null;
            }
        }

        @Deprecated
        public static PayloadCase valueOf(int value) {
            return forNumber(value);
        }

        public int getNumber() {
            return this.value;
        }
    }

    public PushEnvelope() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        boolean isPayloadCaseSet;
        boolean isSequenceSet;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new PushEnvelope();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // Reads tagged fields into this instance until the input reports tag 0, which means
            // the end of the data.
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag combines the field number shifted left three bits with the wire
                        // type: 8 is field 1 as a varint (1<<3|0) and 18 is field 2
                        // length-delimited (2<<3|2), so field 11 arrives as 90.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                continue;
                            case 8:
                                // A repeated sequence field simply overwrites the earlier value,
                                // so the last one read wins.
                                this.sequence_ = input.readInt32();
                                continue;
                            case 18:
                                // If the same alternative is already active, the existing message
                                // is copied into a builder and the newly read one is merged over
                                // it, so repeated occurrences combine; if another alternative was
                                // active, the new message replaces it.
                                UserProfile.Builder connectBuilder = null;
                                if (this.payloadCase_ == 2) {
                                    connectBuilder = (UserProfile.Builder) ((UserProfile) this.payload_).toBuilder();
                                }
                                this.payload_ = input.readMessage(UserProfile.parser(), extensionRegistry);
                                if (connectBuilder != null) {
                                    connectBuilder.mergeFrom((UserProfile) this.payload_);
                                    this.payload_ = connectBuilder.buildPartial();
                                }
                                // The case is updated only after reading, so the check above still
                                // sees the case that was active before this field.
                                this.payloadCase_ = 2;
                                continue;
                            case 26:
                                Profile.Builder connectRespBuilder = null;
                                if (this.payloadCase_ == 3) {
                                    connectRespBuilder = (Profile.Builder) ((Profile) this.payload_).toBuilder();
                                }
                                this.payload_ = input.readMessage(Profile.parser(), extensionRegistry);
                                if (connectRespBuilder != null) {
                                    connectRespBuilder.mergeFrom((Profile) this.payload_);
                                    this.payload_ = connectRespBuilder.buildPartial();
                                }
                                this.payloadCase_ = 3;
                                continue;
                            // Same merge-or-replace pattern as field 2; the nine branches from
                            // here to 225 differ only in field number and payload type.
                            case 34:
                                RecordMessage.RecordBuilder messageBuilder = null;
                                if (this.payloadCase_ == 4) {
                                    messageBuilder = (RecordMessage.RecordBuilder) ((RecordMessage) this.payload_).toBuilder();
                                }
                                this.payload_ = input.readMessage(RecordMessage.parser(), extensionRegistry);
                                if (messageBuilder != null) {
                                    messageBuilder.mergeFrom((RecordMessage) this.payload_);
                                    this.payload_ = messageBuilder.buildPartial();
                                }
                                this.payloadCase_ = 4;
                                continue;
                            case 42:
                                HistoryRecord.HistoryRecordBuilder ackBuilder = null;
                                if (this.payloadCase_ == 5) {
                                    ackBuilder = (HistoryRecord.HistoryRecordBuilder) ((HistoryRecord) this.payload_).toBuilder();
                                }
                                this.payload_ = input.readMessage(HistoryRecord.parser(), extensionRegistry);
                                if (ackBuilder != null) {
                                    ackBuilder.mergeFrom((HistoryRecord) this.payload_);
                                    this.payload_ = ackBuilder.buildPartial();
                                }
                                this.payloadCase_ = 5;
                                continue;
                            case 50:
                                PushPing.Builder pingBuilder = null;
                                if (this.payloadCase_ == 6) {
                                    pingBuilder = (PushPing.Builder) ((PushPing) this.payload_).toBuilder();
                                }
                                this.payload_ = input.readMessage(PushPing.parser(), extensionRegistry);
                                if (pingBuilder != null) {
                                    pingBuilder.mergeFrom((PushPing) this.payload_);
                                    this.payload_ = pingBuilder.buildPartial();
                                }
                                this.payloadCase_ = 6;
                                continue;
                            case 58:
                                Label.Builder pongBuilder = null;
                                if (this.payloadCase_ == 7) {
                                    pongBuilder = (Label.Builder) ((Label) this.payload_).toBuilder();
                                }
                                this.payload_ = input.readMessage(Label.parser(), extensionRegistry);
                                if (pongBuilder != null) {
                                    pongBuilder.mergeFrom((Label) this.payload_);
                                    this.payload_ = pongBuilder.buildPartial();
                                }
                                this.payloadCase_ = 7;
                                continue;
                            case 66:
                                StringPairAlt.StringPairAltBuilder logoutBuilder = null;
                                if (this.payloadCase_ == 8) {
                                    logoutBuilder = (StringPairAlt.StringPairAltBuilder) ((StringPairAlt) this.payload_).toBuilder();
                                }
                                this.payload_ = input.readMessage(StringPairAlt.parser(), extensionRegistry);
                                if (logoutBuilder != null) {
                                    logoutBuilder.mergeFrom((StringPairAlt) this.payload_);
                                    this.payload_ = logoutBuilder.buildPartial();
                                }
                                this.payloadCase_ = 8;
                                continue;
                            case 74:
                                SwappedStringPairAlt.SwappedStringPairAltBuilder logoutRespBuilder = null;
                                if (this.payloadCase_ == 9) {
                                    logoutRespBuilder = (SwappedStringPairAlt.SwappedStringPairAltBuilder) ((SwappedStringPairAlt) this.payload_).toBuilder();
                                }
                                this.payload_ = input.readMessage(SwappedStringPairAlt.parser(), extensionRegistry);
                                if (logoutRespBuilder != null) {
                                    logoutRespBuilder.mergeFrom((SwappedStringPairAlt) this.payload_);
                                    this.payload_ = logoutRespBuilder.buildPartial();
                                }
                                this.payloadCase_ = 9;
                                continue;
                            case 82:
                                StatusReply.Builder errorBuilder = null;
                                if (this.payloadCase_ == 10) {
                                    errorBuilder = (StatusReply.Builder) ((StatusReply) this.payload_).toBuilder();
                                }
                                this.payload_ = input.readMessage(StatusReply.parser(), extensionRegistry);
                                if (errorBuilder != null) {
                                    errorBuilder.mergeFrom((StatusReply) this.payload_);
                                    this.payload_ = errorBuilder.buildPartial();
                                }
                                this.payloadCase_ = 10;
                                continue;
                            case 90:
                                StatusInfo.Builder stateBuilder = null;
                                if (this.payloadCase_ == 11) {
                                    stateBuilder = (StatusInfo.Builder) ((StatusInfo) this.payload_).toBuilder();
                                }
                                this.payload_ = input.readMessage(StatusInfo.parser(), extensionRegistry);
                                if (stateBuilder != null) {
                                    stateBuilder.mergeFrom((StatusInfo) this.payload_);
                                    this.payload_ = stateBuilder.buildPartial();
                                }
                                this.payloadCase_ = 11;
                                continue;
                            // Unknown fields are skipped; skipField returns false on an end-group
                            // tag, which stops the loop like end of input.
                            default:
                                if (!input.skipField(tag)) {
                                    done = true;
                                    break;
                                } else {
                                    break;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse failures are rethrown unchecked, carrying this partly filled
                        // message so the fields read so far can be recovered through
                        // getUnfinishedMessage.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException ioe) {
                        // Plain I/O errors are first wrapped as InvalidProtocolBufferException so
                        // both failure kinds reach the caller in the same form.
                        throw new RuntimeException(new InvalidProtocolBufferException(ioe.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Leaves the switch and reaches the final return of DEFAULT_INSTANCE; the parsed
                // data lives in this instance, not in the return value.
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The first check avoids locking once the parser exists; the second, under the
                // class lock, stops two threads from each creating one.
                if (PARSER == null) {
                    synchronized (PushEnvelope.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case MAKE_IMMUTABLE:
                // Nothing needs freezing because the message has no repeated or map fields.
                return null;
            case NEW_BUILDER:
                // The null argument only selects the one-argument constructor, which ignores it.
                return new Builder((LongValueSwitchMap) null);
            case VISIT:
                // Walks each field with a visitor against another instance; with the merge visitor
                // this copies set values from other into this.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                PushEnvelope other = (PushEnvelope) arg1;
                // Presence for the int field is judged by being non-zero, matching how writeTo
                // skips zero.
                if (this.sequence_ != 0) {
                    isSequenceSet = true;
                } else {
                    isSequenceSet = false;
                }
                this.sequence_ = visitor.visitInt(isSequenceSet, this.sequence_, other.sequence_ != 0, other.sequence_);
                // Dispatches on the other message's active case; the boolean passed to
                // visitOneofMessage tells the visitor whether this instance holds the same
                // alternative, so it can merge the two payloads rather than take other's.
                switch (other.getPayloadCase()) {
                    case PUSHCONNECT:
                        if (this.payloadCase_ != 2) {
                            isPayloadCaseSet = false;
                        } else {
                            isPayloadCaseSet = true;
                        }
                        this.payload_ = visitor.visitOneofMessage(isPayloadCaseSet, this.payload_, other.payload_);
                        break;
                    case PUSHCONNECTRESP:
                        this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 3, this.payload_, other.payload_);
                        break;
                    case PUSHMESSAGE:
                        this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 4, this.payload_, other.payload_);
                        break;
                    case PUSHACK:
                        this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 5, this.payload_, other.payload_);
                        break;
                    case PUSHPING:
                        this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 6, this.payload_, other.payload_);
                        break;
                    case PUSHPONG:
                        this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 7, this.payload_, other.payload_);
                        break;
                    case PUSHLOGOUT:
                        this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 8, this.payload_, other.payload_);
                        break;
                    case PUSHLOGOUTRESP:
                        this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 9, this.payload_, other.payload_);
                        break;
                    case PUSHERROR:
                        this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 10, this.payload_, other.payload_);
                        break;
                    case PUSHSTATE:
                        this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 11, this.payload_, other.payload_);
                        break;
                    // Other has no payload, so the visitor only learns whether this one does;
                    // payload_ is left untouched.
                    case ELEMENT_NOT_SET:
                        if (this.payloadCase_ == 0) {
                            isPayloadCaseSet = false;
                        } else {
                            isPayloadCaseSet = true;
                        }
                        visitor.visitOneofNotSet(isPayloadCaseSet);
                        break;
                }
                // During a merge this adopts other's case when other has one; an unset case in
                // other leaves this instance's case as it was, e.g. this at 4 merged with other at
                // 0 stays at 4.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    int otherCase = other.payloadCase_;
                    if (otherCase != 0) {
                        this.payloadCase_ = otherCase;
                    }
                    return this;
                }
                return this;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached only after MERGE_FROM_STREAM breaks out of the switch.
        return DEFAULT_INSTANCE;
    }

    static {
        // Freezes the shared default so it can be handed out and used as the parser prototype.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static PushEnvelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * Delegates to the runtime's parser seeded with the default instance; malformed bytes surface
     * as InvalidProtocolBufferException.
     */
    public static PushEnvelope parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (PushEnvelope) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * Mutable builder whose starting state is a copy of the default instance's type.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<PushEnvelope, Builder> implements ChatBaseOrBuilder {
        public Builder() {
            super(PushEnvelope.getDefaultInstance());
        }

        /**
         * The argument is ignored; this exists only so NEW_BUILDER can call a distinct
         * constructor.
         */
        public Builder(LongValueSwitchMap marker) {
            this();
        }
    }

    /**
     * Derived from payloadCase_ on each call rather than stored, so it always reflects the current
     * number.
     */
    public PayloadCase getPayloadCase() {
        return PayloadCase.forNumber(this.payloadCase_);
    }

    /**
     * Returns the payload only when case 4 is active; otherwise it returns the empty default
     * rather than null, so callers cannot tell an absent payload from an empty one without
     * checking getPayloadCase.
     */
    public RecordMessage getPushMessage() {
        if (this.payloadCase_ == 4) {
            return (RecordMessage) this.payload_;
        }
        return RecordMessage.getDefaultInstance();
    }

    @Override
    public int getSerializedSize() {
        // A cached value of -1 means the size has not been computed; once stored it is reused,
        // which is correct only while the message does not change.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        // Example: sequence_ = 5 costs one tag byte plus one varint byte, 2 in all; a negative
        // value takes a 10-byte varint plus the tag.
        if (this.sequence_ != 0) {
            size += CodedOutputStream.computeInt32Size(1, this.sequence_);
        }
        // At most one of these ten checks matches, since payloadCase_ holds a single number; a
        // payload field costs its tag, a length prefix and its body, e.g. a 3-byte body at field 4
        // adds 1 + 1 + 3 = 5 bytes.
        if (this.payloadCase_ == 2) {
            size += CodedOutputStream.computeMessageSize(2, (UserProfile) this.payload_);
        }
        if (this.payloadCase_ == 3) {
            size += CodedOutputStream.computeMessageSize(3, (Profile) this.payload_);
        }
        if (this.payloadCase_ == 4) {
            size += CodedOutputStream.computeMessageSize(4, (RecordMessage) this.payload_);
        }
        if (this.payloadCase_ == 5) {
            size += CodedOutputStream.computeMessageSize(5, (HistoryRecord) this.payload_);
        }
        if (this.payloadCase_ == 6) {
            size += CodedOutputStream.computeMessageSize(6, (PushPing) this.payload_);
        }
        if (this.payloadCase_ == 7) {
            size += CodedOutputStream.computeMessageSize(7, (Label) this.payload_);
        }
        if (this.payloadCase_ == 8) {
            size += CodedOutputStream.computeMessageSize(8, (StringPairAlt) this.payload_);
        }
        if (this.payloadCase_ == 9) {
            size += CodedOutputStream.computeMessageSize(9, (SwappedStringPairAlt) this.payload_);
        }
        if (this.payloadCase_ == 10) {
            size += CodedOutputStream.computeMessageSize(10, (StatusReply) this.payload_);
        }
        if (this.payloadCase_ == 11) {
            size += CodedOutputStream.computeMessageSize(11, (StatusInfo) this.payload_);
        }
        // Cached so that later calls, including the length prefixes written when this message is
        // nested in another, skip the recomputation.
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in ascending field number, and the same presence rules as
        // getSerializedSize must hold or a cached size would disagree with the bytes written.
        if (this.sequence_ != 0) {
            output.writeInt32(1, this.sequence_);
        }
        // Only the active alternative is emitted; the casts here fail if payload_ does not hold
        // the type tied to payloadCase_.
        if (this.payloadCase_ == 2) {
            output.writeMessage(2, (UserProfile) this.payload_);
        }
        if (this.payloadCase_ == 3) {
            output.writeMessage(3, (Profile) this.payload_);
        }
        if (this.payloadCase_ == 4) {
            output.writeMessage(4, (RecordMessage) this.payload_);
        }
        if (this.payloadCase_ == 5) {
            output.writeMessage(5, (HistoryRecord) this.payload_);
        }
        if (this.payloadCase_ == 6) {
            output.writeMessage(6, (PushPing) this.payload_);
        }
        if (this.payloadCase_ == 7) {
            output.writeMessage(7, (Label) this.payload_);
        }
        if (this.payloadCase_ == 8) {
            output.writeMessage(8, (StringPairAlt) this.payload_);
        }
        if (this.payloadCase_ == 9) {
            output.writeMessage(9, (SwappedStringPairAlt) this.payload_);
        }
        if (this.payloadCase_ == 10) {
            output.writeMessage(10, (StatusReply) this.payload_);
        }
        if (this.payloadCase_ == 11) {
            output.writeMessage(11, (StatusInfo) this.payload_);
        }
    }
}
