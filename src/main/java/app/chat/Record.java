/*
 * Record is a protobuf lite message with one int32 field (level) and three UTF-8 string fields
 * (label, description, notes). As with the other messages here, the generic lite runtime drives it
 * through dynamicMethod. VISIT merges another Record in, MERGE_FROM_STREAM decodes tagged fields
 * from a CodedInputStream, and GET_PARSER hands out one shared parser. Sizing and writing skip any
 * field still at its default of 0 or "", so both methods must keep identical conditions. The
 * frozen DEFAULT_INSTANCE is reachable under two static accessor names, and the builder starts
 * from it.
 */
package app.chat;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public  final class Record extends
    GeneratedMessageLite<Record, Record.Builder> implements
    RecordOrBuilder {
  /**
   * Strings start empty rather than null because later code calls isEmpty() on them. level_ is
   * left at Java's default of 0.
   */
  public Record() {
    label_ = "";
    description_ = "";
    notes_ = "";
  }

  /**
   * Zero is the unset value: it is neither written nor sized, and it loses in a merge.
   */
  public int level_;
  /**
   * <code>int32 level = 1;</code>
   * @return The level.
   */
  public int getLevel() {
    return level_;
  }

  public String label_;
  /**
   * <code>string label = 2;</code>
   * @return The label.
   */
  public String getLabel() {
    return label_;
  }

  public String description_;
  /**
   * <code>string description = 3;</code>
   * @return The description.
   */
  public String getDescription() {
    return description_;
  }

  public String notes_;
  /**
   * <code>string notes = 4;</code>
   * @return The notes.
   */
  public String getNotes() {
    return notes_;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          Record, Builder> implements
          RecordOrBuilder {
    public Builder() {
      // defaultInstance() returns the same object as getDefaultInstance().
      super(Record.defaultInstance());
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Record();
      }
      case IS_INITIALIZED: {
        // A non-null result means the message is initialized.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // All four fields are scalars, so there is no collection to freeze.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        Record other = (Record) arg1;
        // When merging, a level of 0 in the other message counts as unset. For example, this 7
        // merged with other 0 stays 7, while other 3 replaces it; the strings follow the same rule
        // with "".
        level_ = visitor.visitInt(level_ != 0, level_, other.level_ != 0, other.level_);
        label_ = visitor.visitString(!label_.isEmpty(), label_, !other.label_.isEmpty(), other.label_);
        description_ = visitor.visitString(!description_.isEmpty(), description_, !other.description_.isEmpty(), other.description_);
        notes_ = visitor.visitString(!notes_.isEmpty(), notes_, !other.notes_.isEmpty(), other.notes_);
        if (visitor == MergeFromVisitor.INSTANCE) {
          // Only scalar fields, nothing extra to merge.
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        // Extensions are not used by this message.
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // A 0 tag marks end of input. Tag 8 = (1 << 3) | 0 is field 1 as a varint; tags 18, 26
            // and 34 are fields 2 to 4, length-delimited.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8:
                // A later occurrence of the same tag overwrites the earlier value.
                level_ = input.readInt32();
                break;
              case 18:
                // Throws InvalidProtocolBufferException on invalid UTF-8, which the catch below
                // wraps.
                label_ = input.readStringRequireUtf8();
                break;
              case 26:
                description_ = input.readStringRequireUtf8();
                break;
              case 34:
                notes_ = input.readStringRequireUtf8();
                break;
              default:
                // Unknown tags are skipped and discarded; a false return (end-group tag) stops
                // parsing.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
            }
          } catch (InvalidProtocolBufferException e) {
            // setUnfinishedMessage keeps the partly decoded Record available to whoever unwraps
            // the exception.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Non-protobuf I/O errors are reshaped into InvalidProtocolBufferException first.
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        break;
      }
      case GET_DEFAULT_INSTANCE: {
        // Breaks to the shared return of DEFAULT_INSTANCE after the switch.
        break;
      }
      case GET_PARSER: {
        // The volatile field plus a second null check under the class lock ensures only one parser
        // is ever stored.
        if (PARSER == null) {
          synchronized (Record.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<Record>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default:
        throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }

  @Override
  public int getSerializedSize() {
    // -1 means not yet computed; any other value is the cached total.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    int level = level_;
    if (level != 0) {
      // A negative int32 is sign-extended to a ten-byte varint: level 5 costs 1 + 1 = 2 bytes,
      // level -1 costs 1 + 10 = 11.
      size += CodedOutputStream.computeInt32Size(1, level);
    }
    if (!label_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, getLabel());
    }
    if (!description_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(3, getDescription());
    }
    if (!notes_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(4, getNotes());
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Writes in field order 1 to 4 under the same default-value checks used for sizing.
    int level = level_;
    if (level != 0) {
      output.writeInt32(1, level);
    }
    if (!label_.isEmpty()) {
      output.writeString(2, getLabel());
    }
    if (!description_.isEmpty()) {
      output.writeString(3, getDescription());
    }
    if (!notes_.isEmpty()) {
      output.writeString(4, getNotes());
    }
  }


  public static final Record DEFAULT_INSTANCE = new Record();
  static {
    // Frozen during class initialization, before either accessor can hand it out.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static Record defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Record getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<Record> PARSER;

  public static Parser<Record> parser() {
    // Routes through the GET_PARSER case, yielding the shared PARSER.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
