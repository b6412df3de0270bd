/*
 * A fan level read from JSON: the level number, current intimacy points, the minimum intimacy of
 * the current and next levels, two nullable Boolean flags and the list of daily tasks. All fields
 * are public and mutable. equals and hashCode run over level, currentIntimate,
 * currentLevelMinIntimate, nextLevelMinIntimate, nextLevelHasPrivileges, lastLevel and tasks in
 * that order. The ints are compared directly, and the Boolean and list fields through null-aware
 * checks. PrivilegeInfo holds one of these as myLevel.
 */
package app.cyvalia.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MyFansLevel {
    @SerializedName("current_intimate")
    public int currentIntimate;
    @SerializedName("current_level_min_intimate")
    public int currentLevelMinIntimate;
    /**
     * Boolean rather than boolean, so nothing here sets a default and an unset flag stays null,
     * which callers must handle apart from false.
     */
    @SerializedName("last_level")
    public Boolean lastLevel;
    @SerializedName("level")
    public int level;
    @SerializedName("next_level_has_privileges")
    public Boolean nextLevelHasPrivileges;
    @SerializedName("next_level_min_intimate")
    public int nextLevelMinIntimate;
    @SerializedName("tasks")
    public List<FansDailyTask> tasks;

    public final int getCurrentIntimate() {
        return this.currentIntimate;
    }

    public final int getCurrentLevelMinIntimate() {
        return this.currentLevelMinIntimate;
    }

    public final List<FansDailyTask> getTasks() {
        return this.tasks;
    }

    /**
     * Returns the boxed value, which may be null; unboxing it straight into a boolean would throw.
     */
    public final Boolean getLastLevel() {
        return this.lastLevel;
    }

    public final int getLevel() {
        return this.level;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MyFansLevel) {
                MyFansLevel myFansLevel = (MyFansLevel) obj;
                if (this.level != myFansLevel.level || this.currentIntimate != myFansLevel.currentIntimate || this.currentLevelMinIntimate != myFansLevel.currentLevelMinIntimate || this.nextLevelMinIntimate != myFansLevel.nextLevelMinIntimate || !Intrinsics.areEqual(this.nextLevelHasPrivileges, myFansLevel.nextLevelHasPrivileges) || !Intrinsics.areEqual(this.lastLevel, myFansLevel.lastLevel) || !Intrinsics.areEqual(this.tasks, myFansLevel.tasks)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public final Boolean getNextLevelHasPrivileges() {
        return this.nextLevelHasPrivileges;
    }

    public final int getNextLevelMinIntimate() {
        return this.nextLevelMinIntimate;
    }

    public int hashCode() {
        // The four ints are folded first: level 1 with the other ints 0 gives 29791, and hash
        // becomes 29791*31 = 923521 before the Boolean part is added.
        int hash = ((((((Integer.hashCode(this.level) * 31) + Integer.hashCode(this.currentIntimate)) * 31) + Integer.hashCode(this.currentLevelMinIntimate)) * 31) + Integer.hashCode(this.nextLevelMinIntimate)) * 31;
        Boolean nextLevelHasPrivileges = this.nextLevelHasPrivileges;
        int i = 0;
        int hashCode = (hash + (nextLevelHasPrivileges != null ? nextLevelHasPrivileges.hashCode() : 0)) * 31;
        Boolean lastLevel = this.lastLevel;
        int hashCode2 = (hashCode + (lastLevel != null ? lastLevel.hashCode() : 0)) * 31;
        List<FansDailyTask> tasks = this.tasks;
        if (tasks != null) {
            i = tasks.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        // toString uses the label "MyFansLevelInfo" and shortened names such as curIntimate and
        // dailyTasks, which differ from the field names.
        return "MyFansLevelInfo(level=" + this.level + ", curIntimate=" + this.currentIntimate + ", curLevelMinIntimate=" + this.currentLevelMinIntimate + ", nextLevelMinIntimate=" + this.nextLevelMinIntimate + ", nextLevelHasPrivileges=" + this.nextLevelHasPrivileges + ", lastLevel=" + this.lastLevel + ", dailyTasks=" + this.tasks + ")";
    }
}
