package app.cyvalia.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PrivilegeItem {
    @SerializedName("icon")
    public final String icon;
    @SerializedName("name")
    public final String name;

    public PrivilegeItem() {
        // Mask 3 sets both bits, so icon and name default to empty strings.
        this(null, null, 3, null);
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getName() {
        return this.name;
    }

    public PrivilegeItem(String str, String str2) {
        // Both arguments must be non-null. The mask constructor passes an empty string in place of
        // an omitted value, never null.
        Intrinsics.checkParameterIsNotNull(str, "icon");
        Intrinsics.checkParameterIsNotNull(str2, "name");
        this.icon = str;
        this.name = str2;
    }

    // Each set bit in i replaces the matching argument with its default value.
    public PrivilegeItem(String str, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PrivilegeItem) {
                PrivilegeItem privilegeItem = (PrivilegeItem) obj;
                if (!Intrinsics.areEqual(this.icon, privilegeItem.icon) || !Intrinsics.areEqual(this.name, privilegeItem.name)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        String str = this.icon;
        int i = 0;
        // The hash is the icon hash times 31 plus the name hash, with null counting as 0. It uses
        // the same two fields as equals.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.name;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        // This prints the label "CyvaLiaPrivilegeBean", not the class name.
        return "CyvaLiaPrivilegeBean(icon=" + this.icon + ", name=" + this.name + ")";
    }
}
