/*
 * Lite protocol buffer message with two UTF-8 string fields; firstValue_ is field 1 and
 * secondValue_ is field 2, whatever order the getters appear in. dynamicMethod handles the
 * library's requests for new instances, builders, merging, stream parsing and the parser. Reading
 * assigns each field from its tag, and writing skips empty strings, so an empty value and an
 * absent one look the same on the wire. The static block builds and freezes DEFAULT_INSTANCE,
 * which builders and the lazily made PARSER depend on.
 */
package app.chat;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class SwappedStringPair extends GeneratedMessageLite<SwappedStringPair, SwappedStringPair.SwappedStringPairBuilder> implements SwappedStringPairOrBuilder {
  public static final SwappedStringPair DEFAULT_INSTANCE;
  /**
   * Built lazily under the class lock and published through volatile so other threads never see a
   * half-built parser.
   */
  public static volatile Parser<SwappedStringPair> PARSER;
  /**
   * Read for tag 10 and written as field 1; empty means unset.
   */
  public String firstValue_ = "";
  public String secondValue_ = "";

  public SwappedStringPair() {
  }

  public String getSecondValue() {
    return this.secondValue_;
  }

  public String getFirstValue() {
    return this.firstValue_;
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new SwappedStringPair();
      case IS_INITIALIZED:
        return DEFAULT_INSTANCE;
      case MAKE_IMMUTABLE:
        return null;
      case NEW_BUILDER:
        return new SwappedStringPairBuilder((LongValueSwitchMap)null);
      case VISIT:
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
        SwappedStringPair other = (SwappedStringPair)arg1;
        // The visitor receives each side's value and whether it is non-empty, and returns the
        // string the field ends up with.
        this.firstValue_ = visitor.visitString(this.firstValue_.isEmpty() ^ true, this.firstValue_, other.firstValue_.isEmpty() ^ true, other.firstValue_);
        this.secondValue_ = visitor.visitString(this.secondValue_.isEmpty() ^ true, this.secondValue_, other.secondValue_.isEmpty() ^ true, other.secondValue_);
        GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
        return this;
      case MERGE_FROM_STREAM:
        CodedInputStream input = (CodedInputStream)arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
        boolean done = false;

        while(!done) {
          try {
            // The loop keeps reading until readTag returns 0 at end of input or an end-group tag
            // makes skipField return false.
            int tag = input.readTag();
            if (tag != 0) {
              if (tag == 10) {
                // readStringRequireUtf8 rejects invalid UTF-8 with InvalidProtocolBufferException,
                // which the catch below wraps.
                this.firstValue_ = input.readStringRequireUtf8();
              } else if (tag == 18) {
                this.secondValue_ = input.readStringRequireUtf8();
              } else if (!input.skipField(tag)) {
                done = true;
              }
            } else {
              done = true;
            }
          } catch (InvalidProtocolBufferException e) {
            // The exception carries this message with the fields parsed so far and is rethrown
            // unchecked, since the method declares no checked exceptions.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
          }
        }
      case GET_DEFAULT_INSTANCE:
        break;
      case GET_PARSER:
        if (PARSER == null) {
          // Locking on the class object makes sure only one thread constructs the parser when
          // several call at once.
          synchronized(SwappedStringPair.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }

        return PARSER;
      default:
        throw new UnsupportedOperationException();
    }

    return DEFAULT_INSTANCE;
  }

  public static SwappedStringPair getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<SwappedStringPair> parser() {
    return ((GeneratedMessageLite)DEFAULT_INSTANCE).getParserForType();
  }

  public int getSerializedSize() {
    int size = super.memoizedSerializedSize;
    // Any value other than -1 is a size cached by an earlier call.
    if (size != -1) {
      return size;
    } else {
      size = 0;
      if (!this.firstValue_.isEmpty()) {
        size = 0 + CodedOutputStream.computeStringSize(1, this.getFirstValue());
      }

      int totalSize = size;
      if (!this.secondValue_.isEmpty()) {
        // Only non-empty fields count: first "hi" and second "" give 1 tag + 1 length + 2 bytes =
        // 4.
        totalSize = size + CodedOutputStream.computeStringSize(2, this.getSecondValue());
      }

      super.memoizedSerializedSize = totalSize;
      return totalSize;
    }
  }

  public void writeTo(CodedOutputStream output) throws IOException {
    // Mirrors getSerializedSize field by field, so the bytes written add up to the size computed
    // there.
    if (!this.firstValue_.isEmpty()) {
      output.writeString(1, this.getFirstValue());
    }

    if (!this.secondValue_.isEmpty()) {
      output.writeString(2, this.getSecondValue());
    }

  }

  static {
    SwappedStringPair instance = new SwappedStringPair();
    DEFAULT_INSTANCE = instance;
    instance.makeImmutable();
  }

  public static final class SwappedStringPairBuilder extends GeneratedMessageLite.Builder<SwappedStringPair, SwappedStringPair.SwappedStringPairBuilder> implements SwappedStringPairOrBuilder {
    public SwappedStringPairBuilder() {
      // Each builder starts from the frozen default instance, so an unchanged builder yields two
      // empty strings.
      super(SwappedStringPair.getDefaultInstance());
    }

    // The argument is ignored; used by NEW_BUILDER.
    public SwappedStringPairBuilder(LongValueSwitchMap unused) {
      this();
    }
  }
}
