/*
 * Protobuf-lite message carrying an int sequence number (field 1) and a oneof payload that holds
 * either a ContactInfo request (field 2) or a Record response (field 3). payloadCase_ records
 * which branch payload_ holds, and getResponse, getSerializedSize and writeTo all check it before
 * casting payload_, so the two fields must change together. Merging, stream parsing, builder
 * creation and parser lookup go through dynamicMethod. Builder edits copy the backing instance
 * first, so the frozen DEFAULT_INSTANCE stays unchanged by them.
 */
package app.chat;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Message holding a sequence number and a payload that is either a request
 * (field 2) or a response (field 3).
 */
public final class RenoEnvelope extends GeneratedMessageLite<RenoEnvelope, RenoEnvelope.Builder> implements ReportOrBuilder {

    /**
     * Oneof discriminator whose values equal the wire field numbers of the branches, with 0
     * meaning no payload.
     */
    public enum PayloadCase implements Internal.EnumLite {
        RENOREQUEST(2),
        RENORESPONSE(3),
        ELEMENT_NOT_SET(0);

        public final int value;

        private PayloadCase(int value) {
            this.value = value;
        }

        /**
         * Maps a stored payloadCase_ number back to its constant; any other number, for example 1,
         * yields null rather than throwing.
         */
        public static PayloadCase forNumber(int value) {
            switch (value) {
                case 2:
                    return RENOREQUEST;
                case 3:
                    return RENORESPONSE;
                case 0:
                    return ELEMENT_NOT_SET;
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

    /**
     * Set to 2 or 3 when payload_ receives a ContactInfo or Record; 0 means no payload.
     */
    public int payloadCase_ = 0;
    /**
     * Runtime type is ContactInfo when payloadCase_ is 2 and Record when it is 3.
     */
    public Object payload_;
    public int sequence_;
    public static final RenoEnvelope DEFAULT_INSTANCE = new RenoEnvelope();
    /**
     * Created lazily in dynamicMethod; volatile so the double-checked read sees a fully built
     * parser.
     */
    public static volatile Parser<RenoEnvelope> PARSER;

    static {
        // Freezing the shared default lets getDefault return it and builders start from it without
        // altering it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Switches the oneof to branch 2, which discards any Record held before.
     */
    public final void setRequest(ContactInfo.ContactInfoBuilder request) {
        payload_ = request.build();
        payloadCase_ = 2;
    }

    /**
     * Returns the default Record rather than null or a wrong cast when the payload is unset or is
     * a request.
     */
    public Record getResponse() {
        return this.payloadCase_ == 3 ? (Record) this.payload_ : Record.getDefaultInstance();
    }

    public static void setRequestOf(RenoEnvelope envelope, ContactInfo.ContactInfoBuilder request) {
        envelope.setRequest(request);
    }

    public static RenoEnvelope getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static RenoEnvelope parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (RenoEnvelope) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public PayloadCase getPayloadCase() {
        return PayloadCase.forNumber(payloadCase_);
    }

    /**
     * The case numbers are indices from the remapped table, so each branch is described here by
     * what it does.
     */
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Dispatches on a remapped ordinal from LongValueSwitchMap, so the case numbers here follow
        // that map's order and not MethodToInvoke's declared order.
        switch (LongValueSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new RenoEnvelope();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                // The switch-map argument is ignored; this only calls the no-arg Builder
                // constructor.
                return new Builder(null);
            case 5:
                // Merge branch: arg1 is the other message, and non-zero serves as the presence
                // test for sequence_.
                Visitor visitor = (Visitor) arg0;
                this.sequence_ = visitor.visitInt(this.sequence_ != 0, this.sequence_, ((RenoEnvelope) arg1).sequence_ != 0, ((RenoEnvelope) arg1).sequence_);
                // Each visitOneofMessage call is told whether this message already holds the same
                // branch, so a request merges only into an existing request.
                switch (LongValueSwitchMap.$SwitchMap$app$chat$RenoEnvelope$PayloadCase[((RenoEnvelope) arg1).getPayloadCase().ordinal()]) {
                    case 1:
                        this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 2, this.payload_, ((RenoEnvelope) arg1).payload_);
                        break;
                    case 2:
                        this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 3, this.payload_, ((RenoEnvelope) arg1).payload_);
                        break;
                    case 3:
                        visitor.visitOneofNotSet(this.payloadCase_ != 0);
                        break;
                }
                // The discriminator is copied only for the merge visitor and only when the other
                // message has a payload, so an unset other payload leaves this branch untouched.
                if (visitor == MergeFromVisitor.INSTANCE && ((RenoEnvelope) arg1).payloadCase_ != 0) {
                    this.payloadCase_ = ((RenoEnvelope) arg1).payloadCase_;
                }
                return this;
            case 6:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // Setting this flag ends the loop: at tag 0 (end of input) or when skipField
                // returns false.
                boolean keepGoing = false;
                while (!keepGoing) {
                    try {
                        // A tag is the field number shifted left three bits plus the wire type: 8
                        // is field 1 varint (1<<3|0), 18 is field 2 length-delimited (2<<3|2), 26
                        // is field 3 (3<<3|2).
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                this.sequence_ = input.readInt32();
                            } else if (tag == 18) {
                                // When a request is already present the new one is merged into a
                                // copy of it, so repeated field-2 occurrences combine; a Record
                                // held before is simply replaced.
                                ContactInfo.ContactInfoBuilder subBuilder = this.payloadCase_ == 2 ? (ContactInfo.ContactInfoBuilder) ((ContactInfo) this.payload_).toBuilder() : null;
                                this.payload_ = input.readMessage(ContactInfo.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((ContactInfo) this.payload_);
                                    this.payload_ = subBuilder.buildPartial();
                                }
                                this.payloadCase_ = 2;
                            } else if (tag != 26) {
                                // Unknown fields are skipped, so messages with extra fields still
                                // parse.
                                if (!input.skipField(tag)) {
                                    keepGoing = true;
                                }
                            } else {
                                Record.Builder subBuilder2 = this.payloadCase_ == 3 ? (Record.Builder) ((Record) this.payload_).toBuilder() : null;
                                this.payload_ = input.readMessage(Record.parser(), extensionRegistry);
                                if (subBuilder2 != null) {
                                    subBuilder2.mergeFrom((Record) this.payload_);
                                    this.payload_ = subBuilder2.buildPartial();
                                }
                                this.payloadCase_ = 3;
                            }
                        } else {
                            keepGoing = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse failures surface as unchecked exceptions that carry this partially
                        // filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // I/O errors are first converted to the protobuf exception type so they
                        // carry the same partial message.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            case 7:
                return DEFAULT_INSTANCE;
            case 8:
                // The lock is taken only while PARSER is null, and the second check stops two
                // threads from each creating one.
                if (PARSER == null) {
                    synchronized (RenoEnvelope.class) {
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

    public int getSerializedSize() {
        // -1 marks the size as not yet computed; the result is cached below.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        int sequence2 = this.sequence_;
        // Zero is not written, so sequence 5 alone gives computeInt32Size(1, 5) = 2 bytes (one tag
        // byte, one varint byte), while sequence 0 with no payload gives 0.
        if (sequence2 != 0) {
            size2 = 0 + CodedOutputStream.computeInt32Size(1, sequence2);
        }
        if (this.payloadCase_ == 2) {
            size2 += CodedOutputStream.computeMessageSize(2, (ContactInfo) this.payload_);
        }
        if (this.payloadCase_ == 3) {
            size2 += CodedOutputStream.computeMessageSize(3, (Record) this.payload_);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes in the same order and under the same conditions as getSerializedSize, so the two
        // must stay in step.
        int sequence2 = this.sequence_;
        if (sequence2 != 0) {
            output.writeInt32(1, sequence2);
        }
        if (this.payloadCase_ == 2) {
            output.writeMessage(2, (ContactInfo) this.payload_);
        }
        if (this.payloadCase_ == 3) {
            output.writeMessage(3, (Record) this.payload_);
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RenoEnvelope, Builder> implements ReportOrBuilder {
        public Builder() {
            super(RenoEnvelope.getDefault());
        }

        public Builder(LongValueSwitchMap switchMap) {
            this();
        }

        public Builder setRequest(ContactInfo.ContactInfoBuilder request) {
            // Copies the instance before mutating it so a message built earlier, or the default,
            // is not changed in place.
            super.copyOnWrite();
            RenoEnvelope.setRequestOf((RenoEnvelope) super.instance, request);
            return this;
        }
    }
}
