package com.xiaomi.push;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * REPLACEMENT for the push SDK's reader of wire-format messages: own code written from its callers
 * (Message2 subclasses, CloudConfigManager). It hands on to protobuf's CodedInputStream.
 */
public final class CodedInputStream2 {

    private final CodedInputStream input;

    private CodedInputStream2(CodedInputStream input) {
        this.input = input;
    }

    public static CodedInputStream2 newInstance(byte[] data) {
        return new CodedInputStream2(CodedInputStream.newInstance(data));
    }

    public static CodedInputStream2 newInstance(InputStream stream) {
        return new CodedInputStream2(CodedInputStream.newInstance(stream));
    }

    public int readTag() throws IOException {
        return input.readTag();
    }

    public int readInt32() throws IOException {
        return input.readInt32();
    }

    public long readInt64() throws IOException {
        return input.readInt64();
    }

    public int readUInt32() throws IOException {
        return input.readUInt32();
    }

    public long readUInt64() throws IOException {
        return input.readUInt64();
    }

    public boolean readBool() throws IOException {
        return input.readBool();
    }

    public String readString() throws IOException {
        return input.readString();
    }

    public ImmutableBytes readBytes() throws IOException {
        return new ImmutableBytes(input.readBytes().toByteArray());
    }

    /** Reads a length-delimited sub-message into message. */
    public void readMessage(Message2 message) throws IOException {
        int length = input.readRawVarint32();
        int oldLimit = input.pushLimit(length);
        message.mergeFrom(this);
        input.checkLastTagWas(0);
        input.popLimit(oldLimit);
    }

    public boolean skipField(int tag) throws IOException {
        return input.skipField(tag);
    }

    public void checkLastTagWas(int tag) throws IOException {
        input.checkLastTagWas(tag);
    }
}
