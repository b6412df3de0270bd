/*
 * Immutable pair of a searchable flag and a description; the two-argument constructor guarantees
 * desc is non-null.
 */
package lanbevio.search.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ViolationInfo {
    public final String desc;
    public final boolean searchable;

    public ViolationInfo() {
        this(false, null, 3, null);
    }

    public ViolationInfo(boolean searchable, String desc) {
        Intrinsics.checkParameterIsNotNull(desc, "desc");
        this.searchable = searchable;
        this.desc = desc;
    }

    public ViolationInfo(boolean z, String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 defaults searchable to false and bit 2 defaults desc to "". The no-argument form
        // passes 3, so both default.
        this((i & 1) != 0 ? false : z, (i & 2) != 0 ? "" : str);
    }

    public final String getDesc() {
        return this.desc;
    }

    public final boolean getSearchable() {
        return this.searchable;
    }
}
