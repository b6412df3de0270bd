/*
 * Defines a protobuf-lite message with an int32 seq in field 1 and a LongValue in field 2, the
 * only member of a one-of whose active field number is kept in elementCase_ and whose value is
 * kept in element_. The library works the message through dynamicMethod: parsing runs
 * MERGE_FROM_STREAM on a fresh instance, merging runs VISIT, and getSerializedSize and writeTo
 * apply the same tests for what reaches the wire. One immutable DEFAULT_INSTANCE serves the
 * builder, the parser and the getter's fallback.
 */
package app.chat;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Envelope extends
    GeneratedMessageLite<Envelope, Envelope.Builder> implements
    EnvelopeOrBuilder {
  public Envelope() {
  }
  /**
   * Field number of the active one-of member: 0 when none is set, 2 when element_ holds a
   * LongValue; the two fields must change together.
   */
  public int elementCase_ = 0;
  public Object element_;
  public enum ElementCase
      implements com.google.protobuf.Internal.EnumLite {
    TIMESYNC(2),
    ELEMENT_NOT_SET(0);
    public final int value;
    private ElementCase(int value) {
      this.value = value;
    }
    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ElementCase valueOf(int value) {
      return forNumber(value);
    }

    public static ElementCase forNumber(int value) {
      switch (value) {
        case 2: return TIMESYNC;
        case 0: return ELEMENT_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  public ElementCase
      getElementCase() {
    return ElementCase.forNumber(
        elementCase_);
  }

  /**
   * Field 1; zero counts as unset, so it is neither sized nor written, and in a merge a zero in
   * the other message leaves this value alone.
   */
  public int seq_;

  /**
   * <code>.LongValue timesync = 2;</code>
   */
  public LongValue getTimesync() {
    // Returns the stored LongValue only while field 2 is active; otherwise callers get the shared
    // empty default rather than null.
    if (elementCase_ == 2) {
       return (LongValue) element_;
    }
    return LongValue.getDefaultInstance();
  }

  public static Envelope parseFrom(
      byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

    public static final class Builder extends
        GeneratedMessageLite.Builder<Envelope, Builder> implements
        EnvelopeOrBuilder {
      public Builder() {
        super(Envelope.getDefaultInstance());
      }

    }

  @SuppressWarnings("unchecked")
  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Envelope();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        Envelope other = (Envelope) arg1;
        seq_ = visitor.visitInt(seq_ != 0, seq_,
            other.seq_ != 0, other.seq_);
        switch (other.getElementCase()) {
          case TIMESYNC: {
            // The test this.elementCase_ == 2 tells the visitor whether an existing LongValue can
            // be combined with; elementCase_ is updated only afterwards, so the test still sees
            // the old case.
            element_ = visitor.visitOneofMessage(
                this.elementCase_ == 2, this.element_, other.element_);
            break;
          }
          case ELEMENT_NOT_SET: {
            visitor.visitOneofNotSet(this.elementCase_ != 0);
            break;
          }
        }
        // Only a merge copies the other message's active case; a zero case there leaves this
        // message's one-of as it was.
        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
            .INSTANCE) {
          if (other.elementCase_ != 0) {
            this.elementCase_ = other.elementCase_;
          }
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown tags are skipped and not kept; skipField returns false on an end-group
                // tag, which also stops reading.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 8: {

                seq_ = input.readInt32();
                break;
              }
              // Tag 18 is field 2, length-delimited: (2 << 3) | 2 = 18. If a LongValue is already
              // active, the new one is merged onto a builder of the old one, so repeated
              // occurrences combine instead of replacing.
              case 18: {
                LongValue.Builder subBuilder = null;
                if (elementCase_ == 2) {
                  subBuilder = ((LongValue) element_).toBuilder();
                }
                element_ =
                    input.readMessage(LongValue.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((LongValue) element_);
                  element_ = subBuilder.buildPartial();
                }
                elementCase_ = 2;
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Errors leave the loop wrapped in RuntimeException, carrying this partly filled
            // message; plain IOExceptions are first turned into InvalidProtocolBufferException.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked lazy creation under the class lock; PARSER is volatile so other threads
        // see the finished parser.
        if (PARSER == null) {    synchronized (Envelope.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);            }
          } }
        return PARSER;
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
    }
    throw new UnsupportedOperationException();
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (seq_ != 0) {
      // Example: seq_ = 5 costs 2 bytes, one for tag 8 and one for the varint; a negative seq_
      // costs 11, since negative int32 values are sign-extended to ten varint bytes.
      size += CodedOutputStream.computeInt32Size(1, seq_);
    }
    if (elementCase_ == 2) {
      // Counts the tag, the length prefix and the LongValue's own size; these tests must match
      // writeTo so the cached size equals the bytes written.
      size += CodedOutputStream.computeMessageSize(2, (LongValue) element_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if (seq_ != 0) {
      output.writeInt32(1, seq_);
    }
    if (elementCase_ == 2) {
      output.writeMessage(2, (LongValue) element_);
    }
  }

  public static final Envelope DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Envelope();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static Envelope getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<Envelope> PARSER;
}
