/*
 * Carries a pushed message with ten fields: an id, strings such as title, content, source, url,
 * key and extra, an integer type and ttl, and an embedded Heartbeat at field 9, all in protobuf
 * wire format. mergeFromStream turns each tag into a setter call, writeTo emits flagged fields in
 * field-number order, and computeSize sums the same fields into memoizedSize for
 * getSerializedSize. The Heartbeat is decoded through readMessage into a new instance and encoded
 * as a nested message.
 */
package com.xiaomi.push;

import java.io.IOException;

public final class PushMessage extends Message2
{
    /**
     * Read and written as an unsigned 32-bit value but held in a Java int, so ids above 2147483647
     * appear negative from getId.
     */
    public int id = 0;
    public boolean hasId;
    public String title;
    public boolean hasTitle;
    public String content;
    public boolean hasContent;
    public String source;
    public boolean hasSource;
    public int type;
    public boolean hasType;
    public String url;
    public boolean hasUrl;
    public String key;
    public boolean hasKey;
    public String extra;
    public boolean hasExtra;
    public int memoizedSize;
    /**
     * Null until set or parsed; setHeartbeat refuses null, so hasHeartbeat true always comes with
     * a non-null value.
     */
    public Heartbeat heartbeat;
    public boolean hasHeartbeat;
    public int ttl;
    public boolean hasTtl;

    /**
     * Strings start as "", integers as 0 and heartbeat as null, each with its flag false, so a
     * fresh instance writes nothing.
     */
    public PushMessage()
    {
        title = "";
        content = "";
        source = "";
        type = 0;
        url = "";
        key = "";
        extra = "";
        heartbeat = null;
        ttl = 0;
        memoizedSize = -1;
    }

    @Override
    public int getSerializedSize()
    {
        if(memoizedSize < 0)
            computeSize();
        return memoizedSize;
    }

    public Heartbeat getHeartbeat()
    {
        return heartbeat;
    }

    public PushMessage setId(int x)
    {
        hasId = true;
        id = x;
        return this;
    }

    public PushMessage setTitle(String x)
    {
        hasTitle = true;
        title = x;
        return this;
    }

    // Reads fields until the end of input or a field that cannot be skipped.
    public PushMessage mergeFromStream(CodedInputStream2 input)
        throws IOException
    {
        // Loops until readTag returns 0 or parseUnknownField declines a tag; any other tag calls a
        // setter or is skipped.
        do
        {
            int tag = input.readTag();
            // Declared outside the switch so the field-9 case can assign it without a block of its
            // own.
            Heartbeat subBuilder;
            switch(tag)
            {
            case 0: // '\0'
                return this;

            default:
                if(!parseUnknownField(input, tag))
                    return this;
                break;

            // Tag = field<<3 | wire type: field 1 as a varint is 8, and strings such as field 2
            // use type 2, giving 18.
            case 8: // '\b'
                setId(input.readUInt32());
                break;

            case 18: // '\022'
                setTitle(input.readString());
                break;

            case 26: // '\032'
                setContent(input.readString());
                break;

            case 34: // '"'
                setSource(input.readString());
                break;

            // Field 5 is a varint, 5<<3|0 = 40, while the neighboring string field 6 is 6<<3|2 =
            // 50.
            case 40: // '('
                setType(input.readInt32());
                break;

            case 50: // '2'
                setUrl(input.readString());
                break;

            case 58: // ':'
                setKey(input.readString());
                break;

            case 66: // 'B'
                setExtra(input.readString());
                break;

            // Field 9 as a nested message: 9<<3|2 = 74. A new Heartbeat per occurrence means a
            // repeated field 9 replaces the earlier one rather than merging into it.
            case 74: // 'J'
                subBuilder = new Heartbeat();
                input.readMessage(subBuilder);
                setHeartbeat(subBuilder);
                break;

            // Field 10 as a varint: 10<<3 = 80.
            case 80: // 'P'
                setTtl(input.readInt32());
                break;
            }
        } while(true);
    }

    public PushMessage setHeartbeat(Heartbeat value)
    {
        if(value != null)
        {
            hasHeartbeat = true;
            heartbeat = value;
            return this;
        } else
        {
            throw new NullPointerException();
        }
    }

    public String getTitle()
    {
        return title;
    }

    @Override
    public void writeTo(CodedOutputStream2 out)
        throws IOException
    {
        // Uses the same unsigned encoding as readUInt32 in mergeFromStream.
        if(hasId())
            out.writeUInt32(1, getId());
        if(hasTitle())
            out.writeString(2, getTitle());
        if(hasContent())
            out.writeString(3, getContent());
        if(hasSource())
            out.writeString(4, getSource());
        if(hasType())
            out.writeInt32(5, getType());
        if(hasUrl())
            out.writeString(6, getUrl());
        if(hasKey())
            out.writeString(7, getKey());
        if (hasExtra())
            out.writeString(8, getExtra());
        if(hasHeartbeat())
            out.writeMessage(9, getHeartbeat());
        if (hasTtl())
            out.writeInt32(10, getTtl());
    }

    public boolean hasId()
    {
        return hasId;
    }

    @Override
    public int computeSize()
    {
        // Must test exactly the flags writeTo tests, or the cached size and the written bytes
        // would differ.
        int i = 0;
        if(hasId())
            i += CodedOutputStream2.computeUInt32Size(1, getId());
        if(hasTitle())
            i += CodedOutputStream2.computeStringSize(2, getTitle());
        if(hasContent())
            i += CodedOutputStream2.computeStringSize(3, getContent());
        if(hasSource())
            i += CodedOutputStream2.computeStringSize(4, getSource());
        if(hasType())
            i += CodedOutputStream2.computeInt32Size(5, getType());
        if(hasUrl())
            i += CodedOutputStream2.computeStringSize(6, getUrl());
        if(hasKey())
            i += CodedOutputStream2.computeStringSize(7, getKey());
        if(hasExtra())
            i += CodedOutputStream2.computeStringSize(8, getExtra());
        // Counted as a nested message, matching writeMessage in writeTo.
        if(hasHeartbeat())
            i += CodedOutputStream2.computeMessageSize(9, getHeartbeat());
        if(hasTtl())
            i += CodedOutputStream2.computeInt32Size(10, getTtl());
        // getSerializedSize recomputes only while this is negative; setters do not reset it, so
        // computeSize must run again after later changes.
        memoizedSize = i;
        return i;
    }

    public PushMessage setContent(String x)
    {
        hasContent = true;
        content = x;
        return this;
    }

    public PushMessage setType(int x)
    {
        hasType = true;
        type = x;
        return this;
    }

    public String getContent()
    {
        return content;
    }

    public boolean hasTitle()
    {
        return hasTitle;
    }

    public int getId()
    {
        return id;
    }

    public PushMessage setTtl(int value)
    {
        hasTtl = true;
        ttl = value;
        return this;
    }

    public PushMessage setSource(String x)
    {
        hasSource = true;
        source = x;
        return this;
    }

    public String getSource()
    {
        return source;
    }

    public boolean hasContent()
    {
        return hasContent;
    }

    public int getType()
    {
        return type;
    }

    public PushMessage setUrl(String x)
    {
        hasUrl = true;
        url = x;
        return this;
    }

    public String getUrl()
    {
        return url;
    }

    public boolean hasSource()
    {
        return hasSource;
    }

    public int getTtl()
    {
        return ttl;
    }

    public PushMessage setKey(String x)
    {
        hasKey = true;
        key = x;
        return this;
    }

    public String getKey()
    {
        return key;
    }

    public boolean hasType()
    {
        return hasType;
    }

    public String getExtra()
    {
        return extra;
    }

    public PushMessage setExtra(String x)
    {
        hasExtra = true;
        extra = x;
        return this;
    }

    @Override
    public Message2 mergeFrom(CodedInputStream2 input)
            throws IOException
    {
        return mergeFromStream(input);
    }

    public boolean hasUrl()
    {
        return hasUrl;
    }

    public boolean hasKey()
    {
        return hasKey;
    }

    public boolean hasExtra()
    {
        return hasExtra;
    }

    public boolean hasHeartbeat()
    {
        return hasHeartbeat;
    }

    public boolean hasTtl()
    {
        return hasTtl;
    }
}
