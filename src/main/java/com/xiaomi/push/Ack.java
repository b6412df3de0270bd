/*
 * Holds an acknowledgement made of an integer code and a text message, encoded in the protobuf
 * wire format: parseFrom and mergeFromStream fill the fields from bytes, writeTo emits them, and
 * computeSize predicts the byte count. Each value is paired with a has-flag that only its setter
 * raises, and only flagged fields are written, so a default 0 or "" goes out only if it was set
 * explicitly.
 */
package com.xiaomi.push;

import java.io.IOException;

public final class Ack extends Message2
{
    public int code;
    public boolean hasCode;
    public String message;
    public boolean hasMessage;
    /**
     * Cached result of computeSize, where -1 means not yet computed; only computeSize updates it,
     * so setters leave an earlier figure in place.
     */
    public int memoizedSize;

    public Ack()
    {
        code = 0;
        message = "";
        memoizedSize = -1;
    }

    public static Ack parseFrom(byte data[])
    {
        Ack ack = new Ack();
        ack.mergeFrom(data);
        return ack;
    }

    @Override
    public int getSerializedSize()
    {
        if(memoizedSize < 0)
            computeSize();
        return memoizedSize;
    }

    @Override
    public Message2 mergeFrom(CodedInputStream2 input)
        throws IOException
    {
        return mergeFromStream(input);
    }

    public Ack setCode(int x)
    {
        hasCode = true;
        code = x;
        return this;
    }

    public Ack setMessage(String x)
    {
        hasMessage = true;
        message = x;
        return this;
    }

    // Reads fields until the end of input or a field that cannot be skipped.
    public Ack mergeFromStream(CodedInputStream2 input)
        throws IOException
    {
        do
        {
            int tag = input.readTag();
            switch(tag)
            {
            // readTag gives 0 when no bytes remain, which ends the message.
            case 0: // '\0'
                return this;

            default:
                if(!parseUnknownField(input, tag))
                    return this;
                break;

            // Tag 8 is field 1 shifted left three bits with wire type 0 (varint): 1<<3|0; a
            // repeated field 1 simply overwrites the earlier code.
            case 8: // '\b'
                setCode(input.readInt32());
                break;

            // Tag 18 is field 2 with wire type 2 (length-delimited): 2<<3|2.
            case 18: // '\022'
                setMessage(input.readString());
                break;
            }
        } while(true);
    }

    @Override
    public void writeTo(CodedOutputStream2 out)
        throws IOException
    {
        if(hasCode())
            out.writeInt32(1, getCode());
        if(hasMessage())
            out.writeString(2, getMessage());
    }

    public boolean hasCode()
    {
        return hasCode;
    }

    @Override
    public int computeSize()
    {
        int size = 0;
        if(hasCode())
            size += CodedOutputStream2.computeInt32Size(1, getCode());
        if(hasMessage())
            size += CodedOutputStream2.computeStringSize(2, getMessage());
        memoizedSize = size;
        return size;
    }

    public String getMessage()
    {
        return message;
    }

    public boolean hasMessage()
    {
        return hasMessage;
    }

    public int getCode()
    {
        return code;
    }
}
