/*
 * Extends MessageLiteOrBuilder with no members; StringPair and its builder implement it.
 */
package app.chat;

import com.google.protobuf.MessageLiteOrBuilder;

public interface StringPairOrBuilder extends MessageLiteOrBuilder {
}
