/*
 * A single fan privilege read from JSON: icon, name and description strings held in mutable public
 * fields. MyFansPrivileges holds two lists of these. Equality and hashing use icon, name and desc
 * in that order; null strings equal each other and hash to 0.
 */
package app.cyvalia.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class FansPrivilege {
    @SerializedName("desc")
    public String desc;
    @SerializedName("icon")
    public String icon;
    @SerializedName("name")
    public String name;

    public final String getDesc() {
        return this.desc;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getName() {
        return this.name;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FansPrivilege) {
                FansPrivilege fansPrivilege = (FansPrivilege) obj;
                if (!Intrinsics.areEqual(this.icon, fansPrivilege.icon) || !Intrinsics.areEqual(this.name, fansPrivilege.name) || !Intrinsics.areEqual(this.desc, fansPrivilege.desc)) {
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
        int hashCode2 = (hashCode + (name != null ? name.hashCode() : 0)) * 31;
        String desc = this.desc;
        if (desc != null) {
            i = desc.hashCode();
        }
        // With icon and name null and desc "x", both products are 0, so the result is just
        // "x".hashCode(), which is 120.
        return hashCode2 + i;
    }

    public String toString() {
        return "FansPrivilege(icon=" + this.icon + ", name=" + this.name + ", desc=" + this.desc + ")";
    }
}
