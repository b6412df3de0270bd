/*
 * Gathers the privilege details under CyvaLiaInfo's "viewer" key: privileges granted on joining,
 * privileges granted on levelling up, a welcome gift and a MyFansLevel record. The main
 * constructor requires both lists, while gift and myLevel may be null. The no-argument constructor
 * passes mask 15, which supplies empty lists for both and nulls for the other two. equals and
 * hashCode walk joinPrivileges, upgradePrivileges, gift and myLevel in that order.
 */
package app.cyvalia.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PrivilegeInfo {
    @SerializedName("gift")
    public final FansWelcomeGift gift;
    @SerializedName("join_privileges")
    public final List<PrivilegeItem> joinPrivileges;
    @SerializedName("my_level")
    public final MyFansLevel myLevel;
    /**
     * The JSON key is "up_level_privileges" while the field and the constructor check use
     * upgradePrivileges, so renaming the field must keep the key.
     */
    @SerializedName("up_level_privileges")
    public final List<PrivilegeItem> upgradePrivileges;

    public PrivilegeInfo() {
        this(null, null, null, null, 15, null);
    }

    public final FansWelcomeGift getGift() {
        return this.gift;
    }

    public final List<PrivilegeItem> getJoinPrivileges() {
        return this.joinPrivileges;
    }

    public final MyFansLevel getMyLevel() {
        return this.myLevel;
    }

    public final List<PrivilegeItem> getUpgradePrivileges() {
        return this.upgradePrivileges;
    }

    public PrivilegeInfo(List<PrivilegeItem> joinPrivileges, List<PrivilegeItem> upgradePrivileges, FansWelcomeGift fansWelcomeGift, MyFansLevel myFansLevel) {
        // Both lists are checked before any field is set, so a null in either throws and no object
        // is built.
        Intrinsics.checkParameterIsNotNull(joinPrivileges, "joinPrivileges");
        Intrinsics.checkParameterIsNotNull(upgradePrivileges, "upgradePrivileges");
        this.joinPrivileges = joinPrivileges;
        this.upgradePrivileges = upgradePrivileges;
        this.gift = fansWelcomeGift;
        this.myLevel = myFansLevel;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public PrivilegeInfo(List joinPrivileges, List upgradePrivileges, FansWelcomeGift fansWelcomeGift, MyFansLevel myFansLevel, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask 15 = 1|2|4|8 defaults all four arguments; mask 12 would keep the passed lists but
        // null the gift and level.
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : joinPrivileges, (mask & 2) != 0 ? CollectionsKt.emptyList() : upgradePrivileges, (mask & 4) != 0 ? null : fansWelcomeGift, (mask & 8) != 0 ? null : myFansLevel);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PrivilegeInfo) {
                PrivilegeInfo privilegeInfo = (PrivilegeInfo) obj;
                if (!Intrinsics.areEqual(this.joinPrivileges, privilegeInfo.joinPrivileges) || !Intrinsics.areEqual(this.upgradePrivileges, privilegeInfo.upgradePrivileges) || !Intrinsics.areEqual(this.gift, privilegeInfo.gift) || !Intrinsics.areEqual(this.myLevel, privilegeInfo.myLevel)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        List<PrivilegeItem> joinPrivileges = this.joinPrivileges;
        int i = 0;
        int hashCode = (joinPrivileges != null ? joinPrivileges.hashCode() : 0) * 31;
        List<PrivilegeItem> upgradePrivileges = this.upgradePrivileges;
        int hashCode2 = (hashCode + (upgradePrivileges != null ? upgradePrivileges.hashCode() : 0)) * 31;
        FansWelcomeGift fansWelcomeGift = this.gift;
        int hashCode3 = (hashCode2 + (fansWelcomeGift != null ? fansWelcomeGift.hashCode() : 0)) * 31;
        MyFansLevel myFansLevel = this.myLevel;
        if (myFansLevel != null) {
            i = myFansLevel.hashCode();
        }
        return hashCode3 + i;
    }

    public String toString() {
        // The printed label is "CyvaLiaViewerInfoBean", not the class name, so log searches need
        // that label.
        return "CyvaLiaViewerInfoBean(joinPrivileges=" + this.joinPrivileges + ", upgradePrivileges=" + this.upgradePrivileges + ", gift=" + this.gift + ", myLevel=" + this.myLevel + ")";
    }
}
