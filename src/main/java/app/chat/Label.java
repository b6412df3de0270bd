/*
 * Defines a protobuf-lite message with one string field, label, numbered 1. Parsing reads tag 10,
 * (1 << 3) | 2, through MERGE_FROM_STREAM; merging keeps the other message's label only when it is
 * non-empty; serialization writes the field only when non-empty, and getSerializedSize caches its
 * result in memoizedSerializedSize.
 */
package app.chat;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class Label extends
    GeneratedMessageLite<Label, Label.Builder> implements
    ItemOrBuilder {
  public Label() {
    // Starts empty rather than null, as the isEmpty checks below require.
    label_ = "";
  }
  public String label_;
  /**
   * <code>string label = 1;</code>
   */
  public String getLabel() {
    return label_;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        app.chat.Label, Builder> implements
      app.chat.ItemOrBuilder {
    public Builder() {
      super(Label.getDefaultInstance());
    }
  }
  @SuppressWarnings({"unchecked", "fallthrough"})
  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Label();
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
        Label other = (Label) arg1;
        // In a merge, a non-empty label in other overwrites this one; an empty one leaves it
        // unchanged.
        label_ = visitor.visitString(!label_.isEmpty(), label_,
            !other.label_.isEmpty(), other.label_);
        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
            .INSTANCE) {

        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = 
            (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry = 
            (com.google.protobuf.ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Other fields are skipped and dropped; a false return, as for an end-group tag,
                // stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                // Invalid UTF-8 raises InvalidProtocolBufferException; if field 1 appears twice,
                // the last value wins.
                String s = input.readStringRequireUtf8();

                label_ = s;
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Failures carry the partly read message out inside a RuntimeException.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
      }
      // Also reached by falling through from MERGE_FROM_STREAM after its loop ends.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Label> parser = PARSER;
        if (parser == null) {
          // Checked again under the lock so concurrent first callers share one parser.
          synchronized (Label.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Label>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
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
    if (!label_.isEmpty()) {
      // Example: label_ "hi" costs 4 bytes: one tag byte, one length byte and two UTF-8 bytes.
      size += CodedOutputStream.computeStringSize(1, getLabel());
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if (!label_.isEmpty()) {
      output.writeString(1, getLabel());
    }
  }

  public static final Label DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Label();
    // Frozen at class load and shared by Builder, parser() and getDefaultInstance.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static Label getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile com.google.protobuf.Parser<Label> PARSER;

  public static com.google.protobuf.Parser<Label> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
