/*
 * Empty read-side interface that LongValue and its Builder both implement.
 */
package app.chat;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LongValueOrBuilder extends MessageLiteOrBuilder {
}
