/*
 * Declares no members; it only extends the lite read-only message view.
 */
package app.chat;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SessionInfoOrBuilder extends
    MessageLiteOrBuilder {
}
