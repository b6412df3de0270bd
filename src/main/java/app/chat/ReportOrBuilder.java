/*
 * Declares nothing beyond MessageLiteOrBuilder's read-only message methods.
 */
package app.chat;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ReportOrBuilder extends MessageLiteOrBuilder {
}
