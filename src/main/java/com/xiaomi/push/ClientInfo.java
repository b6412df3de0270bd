/*
 * Describes a client with eleven fields (integers, a 64-bit timestamp and strings) encoded in
 * protobuf wire format. mergeFromStream maps each incoming tag to a setter, writeTo emits the
 * flagged fields from 1 to 11, and computeSize sums the same fields and caches the total in size
 * for getSerializedSize. Each value has a has-flag raised by its setter; clearRegion is the only
 * method that lowers one.
 */
package com.xiaomi.push;

import java.io.IOException;

public final class ClientInfo extends Message2
{
    /**
     * Defaults to 1 rather than 0, but with hasLevel false it is neither written nor counted until
     * setLevel runs, while getLevel still returns 1 meanwhile.
     */
    public int level = 1;
    public boolean hasLevel;
    public int port = 0;
    public boolean hasPort;
    public int flags = 0;
    public boolean hasFlags;
    public String extra = "";
    public boolean hasExtra;
    /**
     * Cached serialized size, where -1 means not computed; the local of the same name in
     * computeSize is why the assignment there goes through this.size.
     */
    public int size = -1;
    public int code;
    public boolean hasCode;
    public long timestamp;
    public boolean hasTimestamp;
    public String name;
    public boolean hasName;
    public String host;
    public boolean hasHost;
    public String token;
    public boolean hasToken;
    public String region;
    public boolean hasRegion;
    public String label;
    public boolean hasLabel;

    public ClientInfo()
    {
        // code, timestamp and the strings start at 0, 0L and ""; none of them counts as present
        // until its setter raises the flag.
        code = 0;
        timestamp = 0L;
        name = "";
        host = "";
        token = "";
        region = "";
        label = "";
    }

    @Override
    public int getSerializedSize()
    {
        if(size < 0)
            computeSize();
        return size;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    @Override
    public Message2 mergeFrom(CodedInputStream2 input)
        throws IOException
    {
        return mergeFromStream(input);
    }

    /**
     * Resets region to "" and drops its flag, so writeTo and computeSize then skip field 6
     * entirely.
     */
    public ClientInfo clearRegion()
    {
        hasRegion = false;
        region = "";
        return this;
    }

    public ClientInfo setCode(int x)
    {
        hasCode = true;
        code = x;
        return this;
    }

    public ClientInfo setTimestamp(long x)
    {
        hasTimestamp = true;
        timestamp = x;
        return this;
    }

    // Reads fields until the end of input or a field that cannot be skipped.
    public ClientInfo mergeFromStream(CodedInputStream2 input)
        throws IOException
    {
        // The loop has no exit besides the two returns: a zero tag, or a tag that
        // parseUnknownField refuses.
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

            // Tags are field<<3 plus wire type: integer fields use type 0, so field 1 is 8 and
            // field 2 (the timestamp) is 16; strings use type 2, so field 3 is 26.
            case 8: // '\b'
                setCode(input.readInt32());
                break;

            case 16: // '\020'
                // readInt64 keeps the full 64-bit value, which is stored in a long and not
                // narrowed.
                setTimestamp(input.readInt64());
                break;

            case 26: // '\032'
                setName(input.readString());
                break;

            case 34: // '"'
                setHost(input.readString());
                break;

            case 42: // '*'
                setToken(input.readString());
                break;

            case 50: // '2'
                setRegion(input.readString());
                break;

            case 58: // ':'
                setLabel(input.readString());
                break;

            // Fields 8 to 10 are varints again: 8<<3 = 64, 9<<3 = 72, 10<<3 = 80.
            case 64: // '@'
                setLevel(input.readInt32());
                break;

            case 72: // 'H'
                setPort(input.readInt32());
                break;

            case 80: // 'P'
                setFlags(input.readInt32());
                break;

            // Field 11 as a string gives 11<<3|2 = 90.
            case 90: // 'Z'
                setExtra(input.readString());
                break;
            }
        } while(true);
    }

    public ClientInfo setName(String x)
    {
        hasName = true;
        name = x;
        return this;
    }

    public String getName()
    {
        return name;
    }

    @Override
    public void writeTo(CodedOutputStream2 out)
        throws IOException
    {
        // Order follows field number; a value equal to its default is still written once its
        // setter was called, e.g. setCode(0) emits field 1.
        if(hasCode())
            out.writeInt32(1, getCode());
        if(hasTimestamp())
            out.writeInt64(2, getTimestamp());
        if(hasName())
            out.writeString(3, getName());
        if(hasHost())
            out.writeString(4, getHost());
        if(hasToken())
            out.writeString(5, getToken());
        if(hasRegion())
            out.writeString(6, getRegion());
        if(hasLabel())
            out.writeString(7, getLabel());
        if(hasLevel())
            out.writeInt32(8, getLevel());
        if(hasPort())
            out.writeInt32(9, getPort());
        if(hasFlags())
            out.writeInt32(10, getFlags());
        if(hasExtra())
            out.writeString(11, getExtra());
    }

    public boolean hasCode()
    {
        return hasCode;
    }

    @Override
    public int computeSize()
    {
        // This local shadows the size field; the final this.size assignment is what fills the
        // cache.
        int size = 0;
        if(hasCode())
            size += CodedOutputStream2.computeInt32Size(1, getCode());
        if(hasTimestamp())
            size += CodedOutputStream2.computeInt64Size(2, getTimestamp());
        if(hasName())
            size += CodedOutputStream2.computeStringSize(3, getName());
        if(hasHost())
            size += CodedOutputStream2.computeStringSize(4, getHost());
        if(hasToken())
            size += CodedOutputStream2.computeStringSize(5, getToken());
        if(hasRegion())
            size += CodedOutputStream2.computeStringSize(6, getRegion());
        if(hasLabel())
            size += CodedOutputStream2.computeStringSize(7, getLabel());
        if(hasLevel())
            size += CodedOutputStream2.computeInt32Size(8, getLevel());
        if(hasPort())
            size += CodedOutputStream2.computeInt32Size(9, getPort());
        if(hasFlags())
            size += CodedOutputStream2.computeInt32Size(10, getFlags());
        if(hasExtra())
            size += CodedOutputStream2.computeStringSize(11, getExtra());
        // getSerializedSize recomputes only while this is negative, so after a field changes,
        // computeSize must run again to refresh it.
        this.size = size;
        return size;
    }

    /**
     * Stores any int as given; no range check is made here or in setPort and setFlags.
     */
    public ClientInfo setLevel(int value)
    {
        hasLevel = true;
        level = value;
        return this;
    }

    public ClientInfo setHost(String x)
    {
        hasHost = true;
        host = x;
        return this;
    }

    public String getHost()
    {
        return host;
    }

    public boolean hasTimestamp()
    {
        return hasTimestamp;
    }

    public int getCode()
    {
        return code;
    }

    public ClientInfo setPort(int value)
    {
        hasPort = true;
        port = value;
        return this;
    }

    public ClientInfo setToken(String x)
    {
        hasToken = true;
        token = x;
        return this;
    }

    public String getToken()
    {
        return token;
    }

    public boolean hasName()
    {
        return hasName;
    }

    public int getLevel()
    {
        return level;
    }

    public ClientInfo setFlags(int value)
    {
        hasFlags = true;
        flags = value;
        return this;
    }

    public ClientInfo setRegion(String x)
    {
        hasRegion = true;
        region = x;
        return this;
    }

    public String getRegion()
    {
        return region;
    }

    public boolean hasHost()
    {
        return hasHost;
    }

    public int getPort()
    {
        return port;
    }

    public ClientInfo setLabel(String x)
    {
        hasLabel = true;
        label = x;
        return this;
    }

    public String getLabel()
    {
        return label;
    }

    public boolean hasToken()
    {
        return hasToken;
    }

    public int getFlags()
    {
        return flags;
    }

    public ClientInfo setExtra(String value)
    {
        hasExtra = true;
        extra = value;
        return this;
    }

    public String getExtra()
    {
        return extra;
    }

    public boolean hasRegion()
    {
        return hasRegion;
    }

    public boolean hasLabel()
    {
        return hasLabel;
    }

    public boolean hasLevel()
    {
        return hasLevel;
    }

    public boolean hasPort()
    {
        return hasPort;
    }

    public boolean hasFlags()
    {
        return hasFlags;
    }

    public boolean hasExtra()
    {
        return hasExtra;
    }
}
