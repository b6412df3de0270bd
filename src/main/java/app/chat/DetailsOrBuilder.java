/*
 * Declares no members of its own, only those inherited from MessageLiteOrBuilder.
 */
package app.chat;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DetailsOrBuilder extends MessageLiteOrBuilder {
}
