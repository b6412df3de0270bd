/*
 * Holds three strings, appId, topic and alias, encoded in protobuf wire format as fields 1 to 3.
 * parseFrom and mergeFromStream decode them, writeTo encodes only the flagged ones in field order,
 * and computeSize sums the same fields into memoizedSize for getSerializedSize.
 */
package com.xiaomi.push;

import java.io.IOException;

public final class Target extends Message2
{
    public boolean hasAppId;
    public String appId;
    public boolean hasTopic;
    public String topic;
    public boolean hasAlias;
    public String alias;
    /**
     * -1 means not yet computed; only computeSize updates it.
     */
    public int memoizedSize;

    public Target()
    {
        // Strings start as "" with flags false, so a fresh Target writes zero bytes.
        appId = "";
        topic = "";
        alias = "";
        memoizedSize = -1;
    }

    public static Target parseFrom(byte data[])
    {
        Target target = new Target();
        target.mergeFrom(data);
        return target;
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

    // Reads fields until the end of input or a field that cannot be skipped.
    public Target mergeFromStream(CodedInputStream2 input)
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
                // An unknown tag is skipped when parseUnknownField allows it; otherwise parsing
                // ends with the fields read so far.
                if(!parseUnknownField(input, tag))
                    return this;
                break;

            // Each string uses wire type 2: field 1 gives 1<<3|2 = 10, field 2 gives 18 and field
            // 3 gives 26.
            case 10: // '\n'
                setAppId(input.readString());
                break;

            case 18: // '\022'
                setTopic(input.readString());
                break;

            case 26: // '\032'
                setAlias(input.readString());
                break;
            }
        } while(true);
    }

    public Target setAppId(String x)
    {
        hasAppId = true;
        appId = x;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStream2 out)
        throws IOException
    {
        // A field set to "" is still written, since only the flag is tested.
        if(hasAppId())
            out.writeString(1, getAppId());
        if(hasTopic())
            out.writeString(2, getTopic());
        if(hasAlias())
            out.writeString(3, getAlias());
    }

    public String getAppId()
    {
        return appId;
    }

    public boolean hasAppId()
    {
        return hasAppId;
    }

    @Override
    public int computeSize()
    {
        // Checks the same three flags as writeTo so the cached size matches the written bytes.
        int size = 0;
        if(hasAppId())
            size += CodedOutputStream2.computeStringSize(1, getAppId());
        if(hasTopic())
            size += CodedOutputStream2.computeStringSize(2, getTopic());
        if(hasAlias())
            size += CodedOutputStream2.computeStringSize(3, getAlias());
        memoizedSize = size;
        return size;
    }

    public Target setTopic(String x)
    {
        hasTopic = true;
        topic = x;
        return this;
    }

    public String getTopic()
    {
        return topic;
    }

    public boolean hasTopic()
    {
        return hasTopic;
    }

    public Target setAlias(String x)
    {
        hasAlias = true;
        alias = x;
        return this;
    }

    public String getAlias()
    {
        return alias;
    }

    public boolean hasAlias()
    {
        return hasAlias;
    }
}
