/*
 * Marker interface that adds nothing beyond the protobuf lite read-only message view.
 */
package app.chat;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ChatBaseOrBuilder extends MessageLiteOrBuilder {
}
