/*
 * Read-side view shared by CommandMessage and its Builder, adding nothing to MessageLiteOrBuilder.
 */
package app.chat;

import com.google.protobuf.MessageLiteOrBuilder;

public interface CommandMessageOrBuilder extends
        MessageLiteOrBuilder {
}
