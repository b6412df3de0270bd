/*
 * Extends MessageLiteOrBuilder with no members; SwappedStringPair and its builder implement it.
 */
package app.chat;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SwappedStringPairOrBuilder extends MessageLiteOrBuilder {
}
