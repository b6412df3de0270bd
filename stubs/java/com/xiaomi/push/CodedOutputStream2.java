package com.xiaomi.push;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.io.OutputStream;

/**
 * REPLACEMENT for the push SDK's writer of wire-format messages: own code written from its callers
 * (Message2 subclasses, CloudConfigManager). It hands on to protobuf's CodedOutputStream.
 */
public final class CodedOutputStream2 {

    private static final int WIRETYPE_LENGTH_DELIMITED = 2;

    private final CodedOutputStream out;

    private CodedOutputStream2(CodedOutputStream out) {
        this.out = out;
    }

    public static CodedOutputStream2 newInstance(byte[] buffer) {
        return new CodedOutputStream2(CodedOutputStream.newInstance(buffer));
    }

    public static CodedOutputStream2 newInstance(OutputStream stream) {
        return new CodedOutputStream2(CodedOutputStream.newInstance(stream));
    }

    public void writeInt32(int field, int value) throws IOException {
        out.writeInt32(field, value);
    }

    public void writeInt64(int field, long value) throws IOException {
        out.writeInt64(field, value);
    }

    public void writeUInt32(int field, int value) throws IOException {
        out.writeUInt32(field, value);
    }

    public void writeUInt64(int field, long value) throws IOException {
        out.writeUInt64(field, value);
    }

    public void writeBool(int field, boolean value) throws IOException {
        out.writeBool(field, value);
    }

    public void writeString(int field, String value) throws IOException {
        out.writeString(field, value);
    }

    public void writeBytes(int field, ImmutableBytes value) throws IOException {
        out.writeByteArray(field, value.bytes);
    }

    public void writeMessage(int field, Message2 message) throws IOException {
        out.writeTag(field, WIRETYPE_LENGTH_DELIMITED);
        out.writeUInt32NoTag(message.getSerializedSize());
        message.writeTo(this);
    }

    public void flush() throws IOException {
        out.flush();
    }

    public void checkNoSpaceLeft() {
        out.checkNoSpaceLeft();
    }

    public static int computeInt32Size(int field, int value) {
        return CodedOutputStream.computeInt32Size(field, value);
    }

    public static int computeInt64Size(int field, long value) {
        return CodedOutputStream.computeInt64Size(field, value);
    }

    public static int computeUInt32Size(int field, int value) {
        return CodedOutputStream.computeUInt32Size(field, value);
    }

    public static int computeUInt64Size(int field, long value) {
        return CodedOutputStream.computeUInt64Size(field, value);
    }

    public static int computeBoolSize(int field, boolean value) {
        return CodedOutputStream.computeBoolSize(field, value);
    }

    public static int computeStringSize(int field, String value) {
        return CodedOutputStream.computeStringSize(field, value);
    }

    public static int computeBytesSize(int field, ImmutableBytes value) {
        return CodedOutputStream.computeByteArraySize(field, value.bytes);
    }

    public static int computeMessageSize(int field, Message2 message) {
        int size = message.getSerializedSize();
        return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }
}
