/*
 * Read-side message interface adding nothing to MessageLiteOrBuilder's own members.
 */
package app.chat;

import com.google.protobuf.MessageLiteOrBuilder;

public interface CounterOrBuilder extends MessageLiteOrBuilder {
}
