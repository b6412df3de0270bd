package app.chat;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Marks RecordMessage and its builder; adds nothing to MessageLiteOrBuilder.
 */
public interface RecordMessageOrBuilder extends MessageLiteOrBuilder {
}
