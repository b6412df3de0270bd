/*
 * Wraps the list of fan entries read from the "fans_list" key. The no-argument constructor passes
 * mask 1, which swaps in an empty list, so a freshly built object holds an empty list rather than
 * null. equals and hashCode delegate entirely to that list.
 */
package app.cyvalia.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CyvaLiaMembers {
    @SerializedName("fans_list")
    public final List<FansInfoBean> fansList;

    public CyvaLiaMembers() {
        this(null, 1, null);
    }

    public final List<FansInfoBean> getFansList() {
        return this.fansList;
    }

    public CyvaLiaMembers(List<FansInfoBean> fansList) {
        // A null list throws here, and the error reports the name "fans" (the label toString
        // prints), not the field name.
        Intrinsics.checkParameterIsNotNull(fansList, "fans");
        this.fansList = fansList;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public CyvaLiaMembers(List fansList, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : fansList);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CyvaLiaMembers) && Intrinsics.areEqual(this.fansList, ((CyvaLiaMembers) obj).fansList);
        }
        return true;
    }

    public int hashCode() {
        List<FansInfoBean> list = this.fansList;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    public String toString() {
        return "CyvaLiaMembers(fans=" + this.fansList + ")";
    }
}
