/*
 * Two lists of FansPrivilege from JSON, one under "own_privileges" and one under
 * "wait_privileges". Both are mutable and may be null. equals compares own and then wait, and
 * hashCode combines them as own*31 + wait, with a null list counting as 0.
 */
package app.cyvalia.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MyFansPrivileges {
    @SerializedName("own_privileges")
    public List<FansPrivilege> ownPrivileges;
    @SerializedName("wait_privileges")
    public List<FansPrivilege> waitPrivileges;

    public final List<FansPrivilege> getOwnPrivileges() {
        return this.ownPrivileges;
    }

    public final List<FansPrivilege> getWaitPrivileges() {
        return this.waitPrivileges;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MyFansPrivileges) {
                MyFansPrivileges myFansPrivileges = (MyFansPrivileges) obj;
                if (!Intrinsics.areEqual(this.ownPrivileges, myFansPrivileges.ownPrivileges) || !Intrinsics.areEqual(this.waitPrivileges, myFansPrivileges.waitPrivileges)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        List<FansPrivilege> ownPrivileges = this.ownPrivileges;
        int i = 0;
        int hashCode = (ownPrivileges != null ? ownPrivileges.hashCode() : 0) * 31;
        List<FansPrivilege> waitPrivileges = this.waitPrivileges;
        if (waitPrivileges != null) {
            i = waitPrivileges.hashCode();
        }
        // An empty list hashes to 1 under List.hashCode, so two empty lists give 1*31 + 1 = 32,
        // while two null lists give 0.
        return hashCode + i;
    }

    public String toString() {
        return "MyFansPrivileges(ownPrivileges=" + this.ownPrivileges + ", waitPrivileges=" + this.waitPrivileges + ")";
    }
}
