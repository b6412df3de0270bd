/*
 * Extends MessageLiteOrBuilder with no members; SwappedStringPairAlt and its builder implement it.
 */
package app.chat;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SwappedStringPairAltOrBuilder extends MessageLiteOrBuilder {
}
