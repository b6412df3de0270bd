/*
 * Extends MessageLiteOrBuilder with no members; StringPairAlt and its builder implement it.
 */
package app.chat;

import com.google.protobuf.MessageLiteOrBuilder;

public interface StringPairAltOrBuilder extends MessageLiteOrBuilder {
}
