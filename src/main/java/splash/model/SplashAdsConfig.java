/*
 * Gson-mapped splash config, whose annotations bind JSON keys such as ads_groups and
 * per_day_max_show to the fields. equals and hashCode cover all five fields, comparing the group
 * list and layout null-safely. RemoteSplashConfigSource changes minInterval after parsing, so the
 * hash changes at that point.
 */
package splash.model;

import com.google.gson.annotations.SerializedName;
import com.lorvodex.advert.intersitial.bean.SplashAdsLayout;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SplashAdsConfig {

    /**
     * Stays null when the JSON lacks ads_groups; RemoteSplashConfigSource checks for this before
     * iterating.
     */
    @SerializedName("ads_groups")
    public ArrayList<SplashAdsGroup> adsGroups;

    @SerializedName("per_day_max_show")
    public int maxShowPerDay;

    @SerializedName("hot_interval")
    public long hotLaunchInterval;

    @SerializedName("layout")
    public SplashAdsLayout layout;

    /**
     * Parsed from the top level, but overwritten during remote processing with the last group's
     * min_interval.
     */
    @SerializedName("min_interval")
    public long minInterval;

    public final ArrayList<SplashAdsGroup> getAdsGroups() {
        return this.adsGroups;
    }

    public final void setMinInterval(long minInterval) {
        this.minInterval = minInterval;
    }

    public final long getHotLaunchInterval() {
        return this.hotLaunchInterval;
    }

    public final SplashAdsLayout getLayout() {
        return this.layout;
    }

    public final int getMaxShowPerDay() {
        return this.maxShowPerDay;
    }



    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SplashAdsConfig(adsGroups=");
        builder.append(this.adsGroups);
        builder.append(", maxShowPerDay=");
        builder.append(this.maxShowPerDay);
        builder.append(", hotLaunchInterval=");
        builder.append(this.hotLaunchInterval);
        builder.append(", layout=");
        builder.append(this.layout);
        // Labels this field with its JSON name rather than its field name.
        builder.append(", min_interval=");
        builder.append(this.minInterval);
        builder.append(")");
        return builder.toString();
    }

    public int hashCode() {
        ArrayList groups = this.adsGroups;
        int layoutHash = 0;
        int groupsHash;
        if (groups != null) {
            groupsHash = groups.hashCode();
        } else {
            groupsHash = 0;
        }

        int maxShow = this.maxShowPerDay;
        long value = this.hotLaunchInterval;
        // Long fields are folded to int by XORing the high and low 32 bits, as Long.hashCode does.
        int hotIntervalHash = (int)(value ^ value >>> 32);
        SplashAdsLayout layout = this.layout;
        if (layout != null) {
            layoutHash = layout.hashCode();
        }

        value = this.minInterval;
        // Fields combine in declaration order with factor 31, and overflow wraps silently.
        return (((groupsHash * 31 + maxShow) * 31 + hotIntervalHash) * 31 + layoutHash) * 31 + (int)(value ^ value >>> 32);
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SplashAdsConfig) {
                SplashAdsConfig other = (SplashAdsConfig)o;
                // Intrinsics.areEqual compares null-safely, so two configs with null groups and
                // null layouts can still be equal.
                if (Intrinsics.areEqual(this.adsGroups, other.adsGroups) && this.maxShowPerDay == other.maxShowPerDay && this.hotLaunchInterval == other.hotLaunchInterval && Intrinsics.areEqual(this.layout, other.layout) && this.minInterval == other.minInterval) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

}
