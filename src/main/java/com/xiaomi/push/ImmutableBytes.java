/*
 * Wraps a byte array with content-based equality and a cached hash. copyFrom and toByteArray copy
 * the data, while the constructor keeps the array it is given.
 */
package com.xiaomi.push;

public final class ImmutableBytes {

    public static final ImmutableBytes EMPTY = new ImmutableBytes(new byte[0]);
    public final byte[] bytes;

    /**
     * Keeps a reference to data, so later writes to that array change this value.
     */
    public ImmutableBytes(byte[] data) {
        bytes = data;
    }

    public static ImmutableBytes copyFrom(byte[] data) {
        return copyFrom(data, 0, data.length);
    }

    public static ImmutableBytes copyFrom(byte[] data, int offset, int length) {
        byte copy[] = new byte[length];
        System.arraycopy(data, offset, copy, 0, length);
        return new ImmutableBytes(copy);
    }

    public int size() {
        return bytes.length;
    }

    public byte[] toByteArray() {
        int length = bytes.length;
        byte copy[] = new byte[length];
        System.arraycopy(bytes, 0, copy, 0, length);
        return copy;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ImmutableBytes)) {
            return false;
        } else {
            ImmutableBytes other = (ImmutableBytes) obj;
            int length = bytes.length;
            int otherLength = other.bytes.length;
            if (length != otherLength) {
                return false;
            }
            // The lengths already match, so one index walking both arrays compares every byte.
            int k = 0;
            while (k < length) {
                if (bytes[k] != other.bytes[k]) {
                    return false;
                }
                k++;
            }
            return true;
        }
    }

    /**
     * Zero means not yet computed; hashCode never stores zero as a real result.
     */
    public volatile int hash = 0;

    @Override
    public int hashCode() {
        int i = hash;
        if (i == 0) {
            byte abyte0[] = bytes;
            i = abyte0.length;
            for (int j = 0; j < abyte0.length; j++) {
                // Starts from the length and adds the signed bytes. For {1, 2}: 2*31+1 = 63, then
                // 63*31+2 = 1955.
                i = i * 31 + abyte0[j];
            }

            // A real hash of zero is stored as 1 so the cache check above still sees it as
            // computed.
            if (i == 0) {
                i = 1;
            }
            hash = i;
        }
        return i;
    }
}
