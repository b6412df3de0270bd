/*
 * Adds no members of its own beyond MessageLiteOrBuilder's read-only methods.
 */
package app.chat;

import com.google.protobuf.MessageLiteOrBuilder;

public interface HistoryRecordOrBuilder extends MessageLiteOrBuilder {
}
