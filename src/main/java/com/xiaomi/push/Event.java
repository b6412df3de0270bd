/*
 * Holds one message of six optional fields and converts it to and from the protocol-buffer wire
 * format through Message2's stream classes. Each setter stores its value and raises its has-flag,
 * and writeTo and computeSize look only at those flags, so a field that is never set is never
 * written. parseFrom and mergeFrom both end in mergeFromStream, which reads tags and routes each
 * known one to its setter. computeSize stores its total in memoizedSize for getSerializedSize.
 */
package com.xiaomi.push;

import java.io.IOException;

/**
 * Message of six optional fields, numbered 1 to 6: two strings, two uint64 values, a bool and an
 * int32.
 */
public final class Event extends Message2
{
    public String name;
    /**
     * Each has-flag becomes true only when its setter runs; the constructor leaves all six false.
     */
    public boolean hasName;
    public String category;
    public boolean hasCategory;
    public long time;
    public boolean hasTime;
    public long duration;
    public boolean hasDuration;
    public boolean flag;
    public boolean hasFlag;
    public int count;
    public boolean hasCount;
    public int memoizedSize;

    public Event()
    {
        // Strings start empty rather than null, so getName and getCategory return an empty string
        // for a message that never set them.
        name = "";
        category = "";
        time = 0L;
        duration = 0L;
        flag = false;
        count = 0;
        // -1 means the size has not been computed yet.
        memoizedSize = -1;
    }

    /**
     * Builds a fresh instance, so fields missing from the data keep their defaults and their
     * has-flags stay false.
     */
    public static Event parseFrom(byte data[])
    {
        Event event = new Event();
        event.mergeFrom(data);
        return event;
    }

    @Override
    public int getSerializedSize()
    {
        // Once computed, the size is reused; the setters do not reset it.
        if(memoizedSize < 0)
            computeSize();
        return memoizedSize;
    }

    public long getTime()
    {
        return time;
    }

    @Override
    public Message2 mergeFrom(CodedInputStream2 input)
        throws IOException
    {
        // Sends the base type's stream hook into mergeFromStream, so both entry points share one
        // parser.
        return mergeFromStream(input);
    }

    /**
     * Returns this so calls can chain, as in new Event().setTime(t).setCount(1).
     */
    public Event setCount(int x)
    {
        hasCount = true;
        count = x;
        return this;
    }

    public Event setTime(long x)
    {
        hasTime = true;
        time = x;
        return this;
    }

    // Reads fields until the end of input or a field that cannot be skipped.
    public Event mergeFromStream(CodedInputStream2 input)
        throws IOException
    {
        do
        {
            // A tag is the field number shifted left by three, ORed with the wire type: 10 is
            // field 1 with type 2 (length-delimited), and 40 is field 5 with type 0 (varint).
            int tag = input.readTag();
            switch(tag)
            {
            // Tag 0 is no valid field, so the merge ends here and keeps everything read so far.
            case 0: // '\0'
                return this;

            default:
                // When parseUnknownField returns false the merge stops, and the fields already
                // read are kept.
                if(!parseUnknownField(input, tag))
                    return this;
                break;

            case 10: // '\n'
                // A field number that appears twice overwrites the earlier value, so the last
                // occurrence wins; this holds for every case below.
                setName(input.readString());
                break;

            case 18: // '\022'
                setCategory(input.readString());
                break;

            // 24 and 32 are fields 3 and 4 as varint. They are read as uint64 into a Java long, so
            // values above Long.MAX_VALUE come back negative.
            case 24: // '\030'
                setTime(input.readUInt64());
                break;

            case 32: // ' '
                setDuration(input.readUInt64());
                break;

            case 40: // '('
                setFlag(input.readBool());
                break;

            // 48 is field 6 as varint.
            case 48: // '0'
                setCount(input.readInt32());
                break;
            }
        } while(true);
    }

    public Event setName(String x)
    {
        hasName = true;
        name = x;
        return this;
    }

    public Event setFlag(boolean x)
    {
        hasFlag = true;
        flag = x;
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
        // Fields are written in ascending field number, 1 to 6, and only those whose has-flag is
        // set; a message with no flags set writes nothing.
        if(hasName())
            out.writeString(1, getName());
        if(hasCategory())
            out.writeString(2, getCategory());
        // Must stay writeUInt64 to pair with readUInt64 in mergeFromStream and computeUInt64Size
        // in computeSize.
        if(hasTime())
            out.writeUInt64(3, getTime());
        if(hasDuration())
            out.writeUInt64(4, getDuration());
        if(hasFlag())
            out.writeBool(5, getFlag());
        if(hasCount())
            out.writeInt32(6, getCount());
    }

    public boolean hasName()
    {
        return hasName;
    }

    @Override
    public int computeSize()
    {
        int size = 0;
        // A string costs one tag byte, its length as a varint, and its UTF-8 bytes: name "ab"
        // takes 1 + 1 + 2 = 4 bytes.
        if(hasName())
            size += CodedOutputStream2.computeStringSize(1, getName());
        if(hasCategory())
            size += CodedOutputStream2.computeStringSize(2, getCategory());
        // Each varint byte carries 7 bits. For example, time 1000 needs 2 bytes plus 1 tag byte, 3
        // in all.
        if(hasTime())
            size += CodedOutputStream2.computeUInt64Size(3, getTime());
        if(hasDuration())
            size += CodedOutputStream2.computeUInt64Size(4, getDuration());
        // A bool is always one tag byte plus one value byte, 2 in all.
        if(hasFlag())
            size += CodedOutputStream2.computeBoolSize(5, getFlag());
        // A negative int32 is widened to 64 bits on the wire, so count -1 takes 1 tag byte plus 10
        // value bytes.
        if(hasCount())
            size += CodedOutputStream2.computeInt32Size(6, getCount());
        // Calling computeSize directly always recomputes, and its result also replaces the cached
        // value.
        memoizedSize = size;
        return size;
    }

    public Event setDuration(long x)
    {
        hasDuration = true;
        duration = x;
        return this;
    }

    public Event setCategory(String x)
    {
        hasCategory = true;
        category = x;
        return this;
    }

    public long getDuration()
    {
        return duration;
    }

    public String getCategory()
    {
        return category;
    }

    public boolean hasCategory()
    {
        return hasCategory;
    }

    public int getCount()
    {
        return count;
    }

    public boolean hasTime()
    {
        return hasTime;
    }

    public boolean hasDuration()
    {
        return hasDuration;
    }

    public boolean getFlag()
    {
        return flag;
    }

    public boolean hasFlag()
    {
        return hasFlag;
    }

    public boolean hasCount()
    {
        return hasCount;
    }
}
