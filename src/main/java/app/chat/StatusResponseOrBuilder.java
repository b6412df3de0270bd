/*
 * Empty extension of MessageLiteOrBuilder, implemented by StatusResponse and its Builder.
 */
package app.chat;

import com.google.protobuf.MessageLiteOrBuilder;

public interface StatusResponseOrBuilder extends MessageLiteOrBuilder {
}
