/*
 * Immutable value holder for a privilege entry made of three strings: icon, title and description.
 * It is the item type bound by FansPrivilegeAdapter. Its equality and hash cover all three
 * strings, any of which may be null.
 */
package app.limit.ui.tag;

import kotlin.jvm.internal.Intrinsics;

public final class FansPrivilege {
    public final String desc;
    public final String icon;
    public final String title;

    public FansPrivilege(String icon2, String title2, String desc2) {
        this.icon = icon2;
        this.title = title2;
        this.desc = desc2;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        String icon = this.icon;
        int i = 0;
        int hashCode = (icon != null ? icon.hashCode() : 0) * 31;
        String title = this.title;
        int hashCode2 = (hashCode + (title != null ? title.hashCode() : 0)) * 31;
        String desc = this.desc;
        if (desc != null) {
            i = desc.hashCode();
        }
        // Unlike the earlier steps, the last term is not multiplied by 31, so desc adds its hash
        // directly. For example, icon and title null with a desc hashing to 7 gives 7.
        return hashCode2 + i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FansPrivilege) {
                FansPrivilege fansPrivilege = (FansPrivilege) obj;
                // Each string is compared null-safely in turn, and the first mismatch returns
                // false.
                if (!Intrinsics.areEqual(this.icon, fansPrivilege.icon) || !Intrinsics.areEqual(this.title, fansPrivilege.title) || !Intrinsics.areEqual(this.desc, fansPrivilege.desc)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FansPrivilegeViewModel(icon=");
        sb.append(this.icon);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", desc=");
        sb.append(this.desc);
        sb.append(")");
        return sb.toString();
    }
}
