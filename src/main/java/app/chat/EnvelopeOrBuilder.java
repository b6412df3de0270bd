/*
 * Declares no members; Envelope and Envelope.Builder implement it as their shared protobuf-lite
 * read view.
 */
package app.chat;

import com.google.protobuf.MessageLiteOrBuilder;

public interface EnvelopeOrBuilder extends
    MessageLiteOrBuilder {
}
