/*
 * Holds the list of PrivilegeItem entries under the JSON key "privileges", and serves as the host
 * part of CyvaLiaInfo. The no-argument constructor passes mask 1, so it starts with an empty list,
 * while the main constructor throws on a null list. equals and hashCode defer to that list.
 */
package app.cyvalia.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FansPrivileges {
    @SerializedName("privileges")
    public final List<PrivilegeItem> privileges;

    public FansPrivileges() {
        this(null, 1, null);
    }

    public final List<PrivilegeItem> getPrivileges() {
        return this.privileges;
    }

    public FansPrivileges(List<PrivilegeItem> privileges) {
        Intrinsics.checkParameterIsNotNull(privileges, "privileges");
        this.privileges = privileges;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public FansPrivileges(List privileges, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : privileges);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof FansPrivileges) && Intrinsics.areEqual(this.privileges, ((FansPrivileges) obj).privileges);
        }
        return true;
    }

    public int hashCode() {
        List<PrivilegeItem> list = this.privileges;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    public String toString() {
        // toString prints the label "FansPrivilegesBean", not the class name, so log searches need
        // that label.
        return "FansPrivilegesBean(privileges=" + this.privileges + ")";
    }
}
