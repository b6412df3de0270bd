/*
 * Marker interface that adds nothing to MessageLiteOrBuilder.
 */
package app.chat;

public interface PushOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
}
