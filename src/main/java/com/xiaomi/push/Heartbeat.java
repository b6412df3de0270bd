/*
 * Holds heartbeat settings, an enabled flag and three integers, and encodes them in protobuf wire
 * format with field numbers 1, 3, 4 and 5. parseFrom builds an instance from bytes through
 * mergeFrom; writeTo and computeSize walk the flagged fields in the same order, and
 * getSerializedSize caches computeSize's result. Notification, PushMessage and PushReply embed it
 * as a nested message, decoding it through readMessage.
 */
package com.xiaomi.push;

import java.io.IOException;

public final class Heartbeat extends Message2
{
    /**
     * false is the default, so isEnabled returning false does not show the field was received;
     * hasEnabled tells that.
     */
    public boolean enabled = false;
    public boolean hasEnabled;
    /**
     * -1 until computeSize runs; getSerializedSize then returns this cached value.
     */
    public int memoizedSize;
    public int interval;
    public boolean hasInterval;
    public int count;
    public boolean hasCount;
    public int delay;
    public boolean hasDelay;

    public Heartbeat()
    {
        interval = 0;
        count = 0;
        delay = 0;
        memoizedSize = -1;
    }

    /**
     * Returns a fresh instance; fields absent from data stay at their defaults with flags false.
     */
    public static Heartbeat parseFrom(byte data[])
    {
        Heartbeat heartbeat = new Heartbeat();
        heartbeat.mergeFrom(data);
        return heartbeat;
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

    public Heartbeat setInterval(int x)
    {
        hasInterval = true;
        interval = x;
        return this;
    }

    // Reads fields until the end of input or a field that cannot be skipped.
    public Heartbeat mergeFromStream(CodedInputStream2 input)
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

            // Field 1 boolean as a varint: 1<<3|0 = 8.
            case 8: // '\b'
                setEnabled(input.readBool());
                break;

            // Field numbers here go 3, 4, 5: 3<<3 = 24, then 32 and 40; a field-2 tag falls to
            // parseUnknownField like any other unknown tag.
            case 24: // '\030'
                setInterval(input.readInt32());
                break;

            case 32: // ' '
                setCount(input.readInt32());
                break;

            case 40: // '('
                setDelay(input.readInt32());
                break;
            }
        } while(true);
    }

    public Heartbeat setEnabled(boolean x)
    {
        hasEnabled = true;
        enabled = x;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStream2 out)
        throws IOException
    {
        // Uses the same field numbers as the tags read in mergeFromStream, so the parser
        // recognizes every field written here.
        if(hasEnabled())
            out.writeBool(1, isEnabled());
        if(hasInterval())
            out.writeInt32(3, getInterval());
        if(hasCount())
            out.writeInt32(4, getCount());
        if(hasDelay())
            out.writeInt32(5, getDelay());
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    @Override
    public int computeSize()
    {
        int size = 0;
        if(hasEnabled())
            size += CodedOutputStream2.computeBoolSize(1, isEnabled());
        if(hasInterval())
            size += CodedOutputStream2.computeInt32Size(3, getInterval());
        if(hasCount())
            size += CodedOutputStream2.computeInt32Size(4, getCount());
        if(hasDelay())
            size += CodedOutputStream2.computeInt32Size(5, getDelay());
        memoizedSize = size;
        return size;
    }

    public Heartbeat setCount(int x)
    {
        hasCount = true;
        count = x;
        return this;
    }

    public boolean hasEnabled()
    {
        return hasEnabled;
    }

    public int getInterval()
    {
        return interval;
    }

    public boolean hasInterval()
    {
        return hasInterval;
    }

    public int getCount()
    {
        return count;
    }

    public Heartbeat setDelay(int x)
    {
        hasDelay = true;
        delay = x;
        return this;
    }

    public boolean hasCount()
    {
        return hasCount;
    }

    public int getDelay()
    {
        return delay;
    }

    public boolean hasDelay()
    {
        return hasDelay;
    }
}
