/*
 * Empty interface that only extends MessageLiteOrBuilder, adding no methods.
 */
package app.chat;

import com.google.protobuf.MessageLiteOrBuilder;

public interface MarkerOrBuilder extends
    MessageLiteOrBuilder {
}
