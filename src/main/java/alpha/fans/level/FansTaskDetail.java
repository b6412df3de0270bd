/*
 * Immutable value holder for one task entry: icon, title and description strings plus an int
 * experience value. Equality and hashing cover all four fields, and each string may be null.
 */
package alpha.fans.level;

import kotlin.jvm.internal.Intrinsics;


public final class FansTaskDetail {
    public final String desc;
    public final int expValue;
    public final String icon;
    public final String title;

    public FansTaskDetail(String icon2, String title2, String desc2, int expValue2) {
        this.icon = icon2;
        this.title = title2;
        this.desc = desc2;
        this.expValue = expValue2;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final int getExpValue() {
        return this.expValue;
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
        // i stays 0 when desc is null, matching the 0 used for a null icon or title.
        int i = 0;
        int hashCode = (icon != null ? icon.hashCode() : 0) * 31;
        String title = this.title;
        int hashCode2 = (hashCode + (title != null ? title.hashCode() : 0)) * 31;
        String desc = this.desc;
        if (desc != null) {
            i = desc.hashCode();
        }
        // This is the same 31-based fold as the earlier fields. For example, all strings null and
        // expValue 5 gives ((0*31+0)*31+0)*31+5 = 5.
        return ((hashCode2 + i) * 31) + Integer.hashCode(this.expValue);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FansTaskDetail) {
                FansTaskDetail fansTaskDetail = (FansTaskDetail) obj;
                // Strings are compared null-safely, so two details with null icons still match if
                // the other fields agree.
                if (!Intrinsics.areEqual(this.icon, fansTaskDetail.icon) || !Intrinsics.areEqual(this.title, fansTaskDetail.title) || !Intrinsics.areEqual(this.desc, fansTaskDetail.desc) || this.expValue != fansTaskDetail.expValue) {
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
        sb.append("FansTaskDetailViewModel(icon=");
        sb.append(this.icon);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", desc=");
        sb.append(this.desc);
        sb.append(", expValue=");
        sb.append(this.expValue);
        sb.append(")");
        return sb.toString();
    }
}
