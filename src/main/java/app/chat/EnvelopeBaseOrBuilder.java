/*
 * Empty interface that only extends the lite protobuf message-or-builder contract.
 */
package app.chat;

import com.google.protobuf.MessageLiteOrBuilder;

public interface EnvelopeBaseOrBuilder extends MessageLiteOrBuilder {
}
