/*
 * Pairs a bytes mode (field 1) with an embedded Heartbeat payload (field 2) in protobuf wire
 * format. mergeFromStream decodes the payload by creating a fresh Heartbeat and letting
 * readMessage fill it; writeTo and computeSize treat it as a nested message. getSerializedSize
 * caches computeSize's result in memoizedSize.
 */
package com.xiaomi.push;

import java.io.IOException;

public final class Notification extends Message2
{
    public boolean hasMode;
    public ImmutableBytes mode;
    public boolean hasPayload;
    public Heartbeat payload;
    public int memoizedSize;

    public Notification()
    {
        mode = ImmutableBytes.EMPTY;
        // Null until a payload is set or parsed; getPayload returns null whenever hasPayload is
        // false.
        payload = null;
        memoizedSize = -1;
    }

    public static Notification parseFrom(byte data[])
    {
        Notification notification = new Notification();
        notification.mergeFrom(data);
        return notification;
    }

    @Override
    public int getSerializedSize()
    {
        if(memoizedSize < 0)
            computeSize();
        return memoizedSize;
    }

    public ImmutableBytes getMode()
    {
        return mode;
    }

    public Heartbeat getPayload()
    {
        return payload;
    }

    // Reads fields until the end of input or a field that cannot be skipped.
    public Notification mergeFromStream(CodedInputStream2 input)
        throws IOException
    {
        do
        {
            int tag = input.readTag();
            switch(tag)
            {
            case 0: // '\0'
                return this;

            default:
                if(!parseUnknownField(input, tag))
                    return this;
                break;

            case 10: // '\n'
                setMode(input.readBytes());
                break;

            // Field 2 length-delimited: 2<<3|2 = 18. Each occurrence builds a new Heartbeat, so a
            // repeated payload replaces the earlier one instead of merging into it.
            case 18: // '\022'
                Heartbeat subBuilder = new Heartbeat();
                input.readMessage(subBuilder);
                setPayload(subBuilder);
                break;
            }
        } while(true);
    }

    public Notification setMode(ImmutableBytes x)
    {
        hasMode = true;
        mode = x;
        return this;
    }

    public Notification setPayload(Heartbeat value)
    {
        // Rejects null with NullPointerException, so hasPayload is true only alongside a non-null
        // payload.
        if(value != null)
        {
            hasPayload = true;
            payload = value;
            return this;
        } else
        {
            throw new NullPointerException();
        }
    }

    @Override
    public Message2 mergeFrom(CodedInputStream2 input)
        throws IOException
    {
        return mergeFromStream(input);
    }

    @Override
    public void writeTo(CodedOutputStream2 out)
        throws IOException
    {
        if(hasMode())
            out.writeBytes(1, getMode());
        if(hasPayload())
            out.writeMessage(2, getPayload());
    }

    public boolean hasMode()
    {
        return hasMode;
    }

    @Override
    public int computeSize()
    {
        int size = 0;
        if(hasMode())
            size += CodedOutputStream2.computeBytesSize(1, getMode());
        // Counts the payload as a nested message under field 2, matching writeMessage in writeTo.
        if(hasPayload())
            size += CodedOutputStream2.computeMessageSize(2, getPayload());
        memoizedSize = size;
        return size;
    }

    public boolean hasPayload()
    {
        return hasPayload;
    }
}
