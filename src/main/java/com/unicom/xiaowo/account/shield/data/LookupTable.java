/*
 * Exposes a fixed array of four entry values, fetched by index; an index outside 0 to 3 throws.
 */
package com.unicom.xiaowo.account.shield.data;

public class LookupTable {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final Object[] ENTRIES = {
            FirstEntry.VALUE,
            SecondEntry.VALUE,
            ThirdEntry.VALUE,
            FourthEntry.VALUE
    };

    public static Object getEntry(int i) {
        return ENTRIES[i];
    }
}
