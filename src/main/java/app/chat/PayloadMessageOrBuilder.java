/*
 * Marks PayloadMessage and its builder; adds nothing to MessageLiteOrBuilder.
 */
package app.chat;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PayloadMessageOrBuilder extends MessageLiteOrBuilder {
}
