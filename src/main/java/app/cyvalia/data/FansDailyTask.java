/*
 * Describes one daily task from JSON: an icon, a title and a description, plus the addIntimate
 * points it grants. Gson sets the mutable public fields, and plain getters read them. equals
 * checks icon, title, desc and then addIntimate; hashCode folds the same four in that order.
 */
package app.cyvalia.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class FansDailyTask {
    @SerializedName("add_intimate")
    public int addIntimate;
    @SerializedName("desc")
    public String desc;
    @SerializedName("icon")
    public String icon;
    @SerializedName("title")
    public String title;

    public final int getAddIntimate() {
        return this.addIntimate;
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

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FansDailyTask) {
                FansDailyTask fansDailyTask = (FansDailyTask) obj;
                // The int addIntimate is compared with != directly, while the three strings go
                // through Intrinsics.areEqual so that nulls match nulls.
                if (!Intrinsics.areEqual(this.icon, fansDailyTask.icon) || !Intrinsics.areEqual(this.title, fansDailyTask.title) || !Intrinsics.areEqual(this.desc, fansDailyTask.desc) || this.addIntimate != fansDailyTask.addIntimate) {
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
        String title = this.title;
        int hashCode2 = (hashCode + (title != null ? title.hashCode() : 0)) * 31;
        String desc = this.desc;
        if (desc != null) {
            i = desc.hashCode();
        }
        // Each null string contributes 0; for example, with all strings null and addIntimate 5,
        // every product is 0 and the result is 0*31 + 5 = 5.
        return ((hashCode2 + i) * 31) + Integer.hashCode(this.addIntimate);
    }

    public String toString() {
        return "FansDailyTask(icon=" + this.icon + ", title=" + this.title + ", desc=" + this.desc + ", addIntimate=" + this.addIntimate + ")";
    }
}
