/*
 * One privilege shown as an icon and a name, both strings read from the "icon" and "name" keys.
 * The main constructor throws on null for either, and the no-argument constructor passes mask 3 so
 * both start as empty strings. FansPrivileges and PrivilegeInfo hold lists of these, and equality
 * and hashing use icon and then name.
 */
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
        this(null, null, 3, null);
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getName() {
        return this.name;
    }

    public PrivilegeItem(String icon, String name) {
        Intrinsics.checkParameterIsNotNull(icon, "icon");
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.icon = icon;
        this.name = name;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public PrivilegeItem(String icon, String name, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask 3 sets bits 1 and 2, so both arguments become "" before the null checks run; this
        // lets the default constructor pass the nulls it supplies.
        this((mask & 1) != 0 ? "" : icon, (mask & 2) != 0 ? "" : name);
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
        String icon = this.icon;
        int i = 0;
        int hashCode = (icon != null ? icon.hashCode() : 0) * 31;
        String name = this.name;
        if (name != null) {
            i = name.hashCode();
        }
        // Although the constructor forbids nulls, hashCode still maps a null field to 0, so a
        // field set to null without the constructor hashes as 0 rather than throwing.
        return hashCode + i;
    }

    public String toString() {
        // This prints the label "CyvaLiaPrivilegeBean", not the class name.
        return "CyvaLiaPrivilegeBean(icon=" + this.icon + ", name=" + this.name + ")";
    }
}
