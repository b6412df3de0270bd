/*
 * Gson model that joins a profile under "info", a host's privilege list under "host" and privilege
 * details under "viewer". The main constructor requires a non-null profile, while host and viewer
 * may stay null. The no-argument constructor passes mask 7, so all three take their defaults: a
 * fresh CyvaLiaProfileBean and two nulls. equals and hashCode compare profile, host and viewer in
 * that order, and rely on FansPrivileges and PrivilegeInfo for their own field-wise equality.
 */
package app.cyvalia.data;

import com.google.gson.annotations.SerializedName;
import com.lorvodex.alpha.fans.bean.CyvaLiaProfileBean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CyvaLiaInfo {
    @SerializedName("host")
    public final FansPrivileges host;
    @SerializedName("info")
    public final CyvaLiaProfileBean profile;
    @SerializedName("viewer")
    public final PrivilegeInfo viewer;

    public CyvaLiaInfo() {
        this(null, null, null, 7, null);
    }

    public final FansPrivileges getHost() {
        return this.host;
    }

    public final CyvaLiaProfileBean getProfile() {
        return this.profile;
    }

    public final PrivilegeInfo getViewer() {
        return this.viewer;
    }

    public CyvaLiaInfo(CyvaLiaProfileBean cyvaLiaProfileBean, FansPrivileges fansPrivileges, PrivilegeInfo privilegeInfo) {
        // checkParameterIsNotNull throws before any field is set, so no instance is built with a
        // null profile through this path; hashCode still guards each field against null.
        Intrinsics.checkParameterIsNotNull(cyvaLiaProfileBean, "profile");
        this.profile = cyvaLiaProfileBean;
        this.host = fansPrivileges;
        this.viewer = privilegeInfo;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public CyvaLiaInfo(CyvaLiaProfileBean cyvaLiaProfileBean, FansPrivileges fansPrivileges, PrivilegeInfo privilegeInfo, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask 7 = 1|2|4 sets all three bits, giving new CyvaLiaProfileBean() with null host and
        // viewer; mask 1 alone keeps the passed host and viewer.
        this((mask & 1) != 0 ? new CyvaLiaProfileBean() : cyvaLiaProfileBean, (mask & 2) != 0 ? null : fansPrivileges, (mask & 4) != 0 ? null : privilegeInfo);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CyvaLiaInfo) {
                CyvaLiaInfo cyvaLiaInfo = (CyvaLiaInfo) obj;
                if (!Intrinsics.areEqual(this.profile, cyvaLiaInfo.profile) || !Intrinsics.areEqual(this.host, cyvaLiaInfo.host) || !Intrinsics.areEqual(this.viewer, cyvaLiaInfo.viewer)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        CyvaLiaProfileBean cyvaLiaProfileBean = this.profile;
        int i = 0;
        int hashCode = (cyvaLiaProfileBean != null ? cyvaLiaProfileBean.hashCode() : 0) * 31;
        FansPrivileges fansPrivileges = this.host;
        int hashCode2 = (hashCode + (fansPrivileges != null ? fansPrivileges.hashCode() : 0)) * 31;
        PrivilegeInfo privilegeInfo = this.viewer;
        if (privilegeInfo != null) {
            i = privilegeInfo.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        // This prints the label "CyvaLiaInfoBean", not the class name, so log searches must use
        // that label.
        return "CyvaLiaInfoBean(profile=" + this.profile + ", host=" + this.host + ", viewer=" + this.viewer + ")";
    }
}
