/*
 * Marker interface that adds nothing to MessageLiteOrBuilder.
 */
package app.chat;

public interface RenoOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
}
