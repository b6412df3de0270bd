/*
 * Adds no accessors beyond MessageLiteOrBuilder; AccountDetails and its Builder implement it.
 */
package app.chat;

import com.google.protobuf.MessageLiteOrBuilder;

public interface AccountDetailsOrBuilder extends MessageLiteOrBuilder {
}
