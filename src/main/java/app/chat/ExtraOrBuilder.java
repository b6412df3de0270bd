/*
 * Empty read-side message interface adding nothing to MessageLiteOrBuilder.
 */
package app.chat;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ExtraOrBuilder extends
        MessageLiteOrBuilder {
}
