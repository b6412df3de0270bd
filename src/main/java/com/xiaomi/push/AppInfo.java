/*
 * Carries six string fields, numbered 1 to 6, in protobuf wire format. mergeFromStream decodes
 * them from a CodedInputStream2, writeTo encodes the flagged ones in field order, and computeSize
 * adds up the same flagged fields so the two stay in step. Every field starts as "" with its
 * has-flag false; only the setters raise a flag, and nothing here lowers one. getSerializedSize
 * caches the computed size in memoizedSize.
 */
package com.xiaomi.push;

import java.io.IOException;

public final class AppInfo extends Message2
{
    public boolean hasPackageName;
    public String packageName;
    public boolean hasVersionName;
    public String versionName;
    public boolean hasChannel;
    public String channel;
    public boolean hasDeviceId;
    public String deviceId;
    public boolean hasImei;
    public String imei;
    public boolean hasSdk;
    public String sdk;
    /**
     * -1 marks the size as not yet computed; computeSize overwrites it while setters never touch
     * it, so a size read before a change stays as it was until computeSize runs again.
     */
    public int memoizedSize;

    public AppInfo()
    {
        packageName = "";
        versionName = "";
        channel = "";
        deviceId = "";
        imei = "";
        sdk = "";
        memoizedSize = -1;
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

    public AppInfo setPackageName(String x)
    {
        hasPackageName = true;
        packageName = x;
        return this;
    }

    // Reads fields until the end of input or a field that cannot be skipped.
    public AppInfo mergeFromStream(CodedInputStream2 input)
        throws IOException
    {
        do
        {
            int tag = input.readTag();
            // The default branch comes first in the source, but Java still matches the listed tag
            // values before falling to default.
            switch(tag)
            {
            case 0: // '\0'
                return this;

            default:
                // parseUnknownField decides whether an unrecognized tag can be skipped; false
                // stops parsing and returns the fields read so far.
                if(!parseUnknownField(input, tag))
                    return this;
                break;

            // Every case here is length-delimited (wire type 2), so tags run 10, 18, 26, 34, 42
            // and 50 for fields 1 through 6; for example field 4 gives 4<<3|2 = 34.
            case 10: // '\n'
                // A repeated tag calls the setter again, so the last occurrence wins.
                setPackageName(input.readString());
                break;

            case 18: // '\022'
                setVersionName(input.readString());
                break;

            case 26: // '\032'
                setChannel(input.readString());
                break;

            case 34: // '"'
                setDeviceId(input.readString());
                break;

            case 42: // '*'
                setImei(input.readString());
                break;

            case 50: // '2'
                setSdk(input.readString());
                break;
            }
        } while(true);
    }

    public String getPackageName()
    {
        return packageName;
    }

    public boolean hasPackageName()
    {
        return hasPackageName;
    }

    @Override
    public void writeTo(CodedOutputStream2 out)
        throws IOException
    {
        // Fields go out in ascending field number; unflagged fields produce no bytes at all, even
        // when they hold a non-empty value.
        if(hasPackageName())
            out.writeString(1, getPackageName());
        if(hasVersionName())
            out.writeString(2, getVersionName());
        if(hasChannel())
            out.writeString(3, getChannel());
        if(hasDeviceId())
            out.writeString(4, getDeviceId());
        if(hasImei())
            out.writeString(5, getImei());
        if(hasSdk())
            out.writeString(6, getSdk());
    }

    @Override
    public int computeSize()
    {
        // Must test exactly the same flags as writeTo, or the cached size would disagree with the
        // bytes written.
        int size = 0;
        if(hasPackageName())
            size += CodedOutputStream2.computeStringSize(1, getPackageName());
        if(hasVersionName())
            size += CodedOutputStream2.computeStringSize(2, getVersionName());
        if(hasChannel())
            size += CodedOutputStream2.computeStringSize(3, getChannel());
        if(hasDeviceId())
            size += CodedOutputStream2.computeStringSize(4, getDeviceId());
        if(hasImei())
            size += CodedOutputStream2.computeStringSize(5, getImei());
        if(hasSdk())
            size += CodedOutputStream2.computeStringSize(6, getSdk());
        memoizedSize = size;
        return size;
    }

    public AppInfo setVersionName(String x)
    {
        hasVersionName = true;
        versionName = x;
        return this;
    }

    public String getVersionName()
    {
        return versionName;
    }

    public boolean hasVersionName()
    {
        return hasVersionName;
    }

    public AppInfo setChannel(String x)
    {
        hasChannel = true;
        channel = x;
        return this;
    }

    public String getChannel()
    {
        return channel;
    }

    public boolean hasChannel()
    {
        return hasChannel;
    }

    public AppInfo setDeviceId(String x)
    {
        hasDeviceId = true;
        deviceId = x;
        return this;
    }

    public String getDeviceId()
    {
        return deviceId;
    }

    public boolean hasDeviceId()
    {
        return hasDeviceId;
    }

    public AppInfo setImei(String x)
    {
        hasImei = true;
        imei = x;
        return this;
    }

    public String getImei()
    {
        return imei;
    }

    public boolean hasImei()
    {
        return hasImei;
    }

    public AppInfo setSdk(String x)
    {
        hasSdk = true;
        sdk = x;
        return this;
    }

    public String getSdk()
    {
        return sdk;
    }

    public boolean hasSdk()
    {
        return hasSdk;
    }
}
