/*
 * Holds a reply with a string message id, a string extra and an embedded Heartbeat result, encoded
 * in protobuf wire format as fields 1, 2 and 3. parseFrom and mergeFromStream fill it from bytes,
 * building the result through readMessage into a new Heartbeat; writeTo and computeSize walk the
 * same flagged fields, and getSerializedSize caches the total in memoizedSize.
 */
package com.xiaomi.push;

import java.io.IOException;

public final class PushReply extends Message2
{
    public String messageId;
    public boolean hasMessageId;
    public String extra;
    public boolean hasExtra;
    /**
     * Null until setResult runs; that setter throws on null, so hasResult true implies a non-null
     * result.
     */
    public Heartbeat result;
    public boolean hasResult;
    public int memoizedSize;

    public PushReply()
    {
        // Both strings start as "" with flags false, so nothing is written until a setter runs.
        messageId = "";
        extra = "";
        result = null;
        memoizedSize = -1;
    }

    public static PushReply parseFrom(byte data[])
    {
        PushReply pushreply = new PushReply();
        pushreply.mergeFrom(data);
        return pushreply;
    }

    @Override
    public int getSerializedSize()
    {
        if(memoizedSize < 0)
            computeSize();
        return memoizedSize;
    }

    public Heartbeat getResult()
    {
        return result;
    }

    @Override
    public Message2 mergeFrom(CodedInputStream2 input)
        throws IOException
    {
        return mergeFromStream(input);
    }

    // Reads fields until the end of input or a field that cannot be skipped.
    public PushReply mergeFromStream(CodedInputStream2 input)
        throws IOException
    {
        do
        {
            int tag = input.readTag();
            // Declared before the switch so the field-3 case can assign it without a block.
            Heartbeat subBuilder;
            switch(tag)
            {
            case 0: // '\0'
                return this;

            default:
                if(!parseUnknownField(input, tag))
                    return this;
                break;

            // Both strings are length-delimited: field 1 gives 1<<3|2 = 10 and field 2 gives 18.
            case 10: // '\n'
                setMessageId(input.readString());
                break;

            case 18: // '\022'
                setExtra(input.readString());
                break;

            // Field 3 nested message: 3<<3|2 = 26. A repeated field 3 replaces the previous result
            // rather than merging into it.
            case 26: // '\032'
                subBuilder = new Heartbeat();
                input.readMessage(subBuilder);
                setResult(subBuilder);
                break;
            }
        } while(true);
    }

    public PushReply setResult(Heartbeat value)
    {
        if(value != null)
        {
            hasResult = true;
            result = value;
            return this;
        } else
        {
            throw new NullPointerException();
        }
    }

    public PushReply setMessageId(String x)
    {
        hasMessageId = true;
        messageId = x;
        return this;
    }

    public String getMessageId()
    {
        return messageId;
    }

    @Override
    public void writeTo(CodedOutputStream2 out)
        throws IOException
    {
        if(hasMessageId())
            out.writeString(1, getMessageId());
        if(hasExtra())
            out.writeString(2, getExtra());
        if(hasResult())
            out.writeMessage(3, getResult());
    }

    public boolean hasMessageId()
    {
        return hasMessageId;
    }

    @Override
    public int computeSize()
    {
        // Must count exactly the fields writeTo writes, so the cached size matches the output.
        int i = 0;
        if(hasMessageId())
            i += CodedOutputStream2.computeStringSize(1, getMessageId());
        if(hasExtra())
            i += CodedOutputStream2.computeStringSize(2, getExtra());
        if(hasResult())
            i += CodedOutputStream2.computeMessageSize(3, getResult());
        memoizedSize = i;
        return i;
    }

    public PushReply setExtra(String x)
    {
        hasExtra = true;
        extra = x;
        return this;
    }

    public String getExtra()
    {
        return extra;
    }

    public boolean hasExtra()
    {
        return hasExtra;
    }

    public boolean hasResult()
    {
        return hasResult;
    }
}
