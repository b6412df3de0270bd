/*
 * Wraps a single bytes field, the mode, in protobuf wire format: mergeFromStream reads it as field
 * 1, writeTo emits it only when set, and computeSize caches its encoded size for
 * getSerializedSize.
 */
package com.xiaomi.push;

import java.io.IOException;

public final class ModeSwitch extends Message2
{
    public ImmutableBytes mode;
    public boolean hasMode;
    public int memoizedSize;

    public ModeSwitch()
    {
        // Starts as ImmutableBytes.EMPTY rather than null, so getMode returns a value even when
        // nothing was parsed; hasMode reports whether one arrived.
        mode = ImmutableBytes.EMPTY;
        memoizedSize = -1;
    }

    public static ModeSwitch parseFrom(byte data[])
    {
        ModeSwitch modeswitch = new ModeSwitch();
        modeswitch.mergeFrom(data);
        return modeswitch;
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

    @Override
    public Message2 mergeFrom(CodedInputStream2 input)
        throws IOException
    {
        return mergeFromStream(input);
    }

    public ModeSwitch setMode(ImmutableBytes x)
    {
        hasMode = true;
        mode = x;
        return this;
    }

    // Reads fields until the end of input or a field that cannot be skipped.
    public ModeSwitch mergeFromStream(CodedInputStream2 input)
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

            // Field 1 length-delimited: 1<<3|2 = 10; a second occurrence replaces the first.
            case 10: // '\n'
                setMode(input.readBytes());
                break;
            }
        } while(true);
    }

    @Override
    public void writeTo(CodedOutputStream2 out)
        throws IOException
    {
        if(hasMode())
            out.writeBytes(1, getMode());
    }

    public boolean hasMode()
    {
        return hasMode;
    }

    @Override
    public int computeSize()
    {
        int size = 0;
        // An empty mode still counts once setMode was called, since only the flag is tested.
        if(hasMode())
            size += CodedOutputStream2.computeBytesSize(1, getMode());
        memoizedSize = size;
        return size;
    }
}
