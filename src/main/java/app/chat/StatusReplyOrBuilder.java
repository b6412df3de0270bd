/*
 * Adds nothing to MessageLiteOrBuilder; StatusReply and its Builder implement it.
 */
package app.chat;

import com.google.protobuf.MessageLiteOrBuilder;

public interface StatusReplyOrBuilder extends MessageLiteOrBuilder {
}
