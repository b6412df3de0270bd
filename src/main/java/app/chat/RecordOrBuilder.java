package app.chat;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Empty interface extending MessageLiteOrBuilder; it declares no methods of its own.
 */
public interface RecordOrBuilder extends
    MessageLiteOrBuilder {
}
