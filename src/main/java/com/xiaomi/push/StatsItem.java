/*
 * Represents one statistics entry: a boolean enabled flag and three strings (event name, tag and
 * payload) encoded in protobuf wire format as fields 1 to 4. parseFrom and mergeFromStream decode
 * them, writeTo encodes the flagged ones in order, and computeSize sums the same fields into
 * memoizedSize, which getSerializedSize returns once computed.
 */
package com.xiaomi.push;

import java.io.IOException;

public final class StatsItem extends Message2
{
    /**
     * false by default; hasEnabled, not this value, tells whether field 1 was received or set.
     */
    public boolean enabled = false;
    public boolean hasEnabled;
    public String eventName;
    public boolean hasEventName;
    /**
     * The local tag in mergeFromStream shadows this field, so there the name means the wire tag
     * and this field is reached only through setTag.
     */
    public String tag;
    public boolean hasTag;
    public String payload;
    public boolean hasPayload;
    /**
     * -1 until computeSize runs; setters leave it alone, so computeSize must run again after later
     * changes.
     */
    public int memoizedSize;

    public StatsItem()
    {
        eventName = "";
        tag = "";
        payload = "";
        memoizedSize = -1;
    }

    public static StatsItem parseFrom(byte data[])
    {
        StatsItem statsitem = new StatsItem();
        statsitem.mergeFrom(data);
        return statsitem;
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

    public StatsItem setEventName(String x)
    {
        hasEventName = true;
        eventName = x;
        return this;
    }

    public StatsItem setEnabled(boolean x)
    {
        hasEnabled = true;
        enabled = x;
        return this;
    }

    public String getEventName()
    {
        return eventName;
    }

    @Override
    public void writeTo(CodedOutputStream2 out)
        throws IOException
    {
        // Writes only fields whose setter ran; setEnabled(false) still emits field 1.
        if(hasEnabled())
            out.writeBool(1, isEnabled());
        if(hasEventName())
            out.writeString(2, getEventName());
        if(hasTag())
            out.writeString(3, getTag());
        if(hasPayload())
            out.writeString(4, getPayload());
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
        if(hasEventName())
            size += CodedOutputStream2.computeStringSize(2, getEventName());
        if(hasTag())
            size += CodedOutputStream2.computeStringSize(3, getTag());
        if(hasPayload())
            size += CodedOutputStream2.computeStringSize(4, getPayload());
        memoizedSize = size;
        return size;
    }

    public StatsItem setTag(String x)
    {
        hasTag = true;
        tag = x;
        return this;
    }

    public String getTag()
    {
        return tag;
    }

    public boolean hasEnabled()
    {
        return hasEnabled;
    }

    public StatsItem setPayload(String x)
    {
        hasPayload = true;
        payload = x;
        return this;
    }

    public String getPayload()
    {
        return payload;
    }

    public boolean hasEventName()
    {
        return hasEventName;
    }

    public boolean hasTag()
    {
        return hasTag;
    }

    public boolean hasPayload()
    {
        return hasPayload;
    }

    // Reads fields until the end of input or a field that cannot be skipped.
    public StatsItem mergeFromStream(CodedInputStream2 input)
        throws IOException
    {
        do
        {
            // This local holds the raw wire tag and hides the tag field for the rest of the loop.
            int tag = input.readTag();
            switch(tag)
            {
            case 0: // '\0'
                return this;

            default:
                // false from parseUnknownField stops parsing and keeps the fields read so far.
                if(!parseUnknownField(input, tag))
                    return this;
                break;

            // Field 1 boolean as a varint: 1<<3|0 = 8.
            case 8: // '\b'
                setEnabled(input.readBool());
                break;

            // Strings are length-delimited: 2<<3|2 = 18, then 26 and 34 for fields 3 and 4.
            case 18: // '\022'
                setEventName(input.readString());
                break;

            case 26: // '\032'
                setTag(input.readString());
                break;

            case 34: // '"'
                setPayload(input.readString());
                break;
            }
        } while(true);
    }
}
