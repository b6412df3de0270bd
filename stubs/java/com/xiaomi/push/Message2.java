package com.xiaomi.push;

import java.io.IOException;

/**
 * REPLACEMENT for the push SDK's base class of its wire messages (Ack, Heartbeat, PushMessage ...):
 * own code written from those subclasses. The subclasses read and write their own fields; this
 * class turns them into bytes and back through CodedInputStream2 / CodedOutputStream2, which hand
 * on to protobuf's coded streams.
 */
public abstract class Message2 {

    public abstract int getSerializedSize();

    /** Computes the size of the set fields (and memoizes it in the subclass). */
    public abstract int computeSize();

    public abstract Message2 mergeFrom(CodedInputStream2 input) throws IOException;

    public abstract void writeTo(CodedOutputStream2 out) throws IOException;

    /** Reads the fields in data into this message; bytes that are not a message fail. */
    public Message2 mergeFrom(byte[] data) {
        try {
            CodedInputStream2 input = CodedInputStream2.newInstance(data);
            mergeFrom(input);
            input.checkLastTagWas(0);
            return this;
        } catch (IOException e) {
            throw new IllegalArgumentException("not a valid message", e);
        }
    }

    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        try {
            CodedOutputStream2 out = CodedOutputStream2.newInstance(bytes);
            writeTo(out);
            out.checkNoSpaceLeft();
        } catch (IOException e) {
            throw new IllegalStateException("writing to a byte array failed", e);
        }
        return bytes;
    }

    /** Skips a field this message does not know; false once the input ends a group. */
    protected boolean parseUnknownField(CodedInputStream2 input, int tag) throws IOException {
        return input.skipField(tag);
    }
}
