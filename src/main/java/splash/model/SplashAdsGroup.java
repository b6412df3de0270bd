/*
 * Gson-mapped description of one splash ad group: its time window, minimum interval, show queue,
 * queue key, ads and naming fields. Gson uses the no-argument constructor when one exists, so keys
 * absent from the JSON keep that constructor's defaults. RemoteSplashConfigSource reads
 * minInterval and the ads list and overwrites businessType. Equality and hashing use all nine
 * fields, so their results change after that processing.
 */
package splash.model;

import com.google.gson.annotations.SerializedName;
import com.lorvodex.advert.intersitial.bean.SplashAd;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SplashAdsGroup {
    /**
     * startTime and endTime are stored as parsed; no order between them is checked here.
     */
    @SerializedName("start_time")
    public final long startTime;
    @SerializedName("end_time")
    public final long endTime;
    /**
     * Copied onto the owning SplashAdsConfig during remote processing, where the last group
     * processed sets the config value.
     */
    @SerializedName("min_interval")
    public long minInterval;
    @SerializedName("show_queue")
    public final List<String> showQueue;
    /**
     * Iterated without a null check during remote processing, so an explicit JSON null here would
     * throw NullPointerException there.
     */
    @SerializedName("ads")
    public final List<SplashAd> ads;
    @SerializedName("queue_key")
    public final String queueKey;
    @SerializedName("id")
    public String identifier;
    @SerializedName(
            value = "name"
    )
    public String adName;
    /**
     * Overwritten after parsing with the business type of the group's last ad, so the JSON value
     * survives only for groups with no ads.
     */
    @SerializedName(
            value = "business_type"
    )
    public  int businessType;

    public final long getStartTime() {
        return this.startTime;
    }

    public final List<SplashAd> getAds() {
        return this.ads;
    }

    public final void setBusinessType(int businessType ) {
        this.businessType = businessType;
    }

    public final int getBusinessType() {
        return this.businessType;
    }

    public final long getEndTime() {
        return this.endTime;
    }


    public SplashAdsGroup(long startTime, long endTime, long minInterval,
            List<String> showQueue, List<? extends SplashAd> ads,
            String queueKey, String identifier, String adName,int businessType) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.minInterval = minInterval;

        this.showQueue = showQueue;
        // Stores the caller's list itself, cast to List<SplashAd>. The wildcard cast is unchecked,
        // and later changes to that list show through.
        this.ads = (List<SplashAd>)ads;
        this.queueKey = queueKey;
        this.identifier = identifier;
        this.adName = adName;
        this.businessType = businessType;

    }

    public SplashAdsGroup() {
        // Defaults are zero times and interval, empty mutable lists, an empty queue key, null id
        // and name, and business type 0.
        this(0L, 0L, 0L, new ArrayList<String>(), new ArrayList<SplashAd>(), "", null, null, 0);
    }

    public final long getMinInterval() {
        return this.minInterval;
    }

    public final String getIdentifier() {
        return this.identifier;
    }

    public final String getAdName() {
        return this.adName;
    }

    public final String getQueueKey() {
        return this.queueKey;
    }



    public final List<String> getShowQueue() {
        return this.showQueue;
    }

    public int hashCode() {
        long value = this.startTime;
        // Each long is folded to int by XORing its high and low halves, the same as Long.hashCode.
        int startTimeHash = (int)(value ^ value >>> 32);
        value = this.endTime;
        int endTimeHash = (int)(value ^ value >>> 32);
        value = this.minInterval;
        int minIntervalHash = (int)(value ^ value >>> 32);
        List list = this.showQueue;
        int adNameHash = 0;
        int showQueueHash;
        if (list != null) {
            showQueueHash = list.hashCode();
        } else {
            showQueueHash = 0;
        }

        list = this.ads;
        int adsHash;
        if (list != null) {
            adsHash = list.hashCode();
        } else {
            adsHash = 0;
        }

        String text = this.queueKey;
        int queueKeyHash;
        if (text != null) {
            queueKeyHash = text.hashCode();
        } else {
            queueKeyHash = 0;
        }

        text = this.identifier;
        int identifierHash;
        if (text != null) {
            identifierHash = text.hashCode();
        } else {
            identifierHash = 0;
        }

        text = this.adName;
        if (text != null) {
            adNameHash = text.hashCode();
        }

        // Nine fields combine with factor 31 in declaration order; null references add 0 and int
        // overflow wraps.
        return (((((((startTimeHash * 31 + endTimeHash) * 31 + minIntervalHash) * 31 + showQueueHash) * 31 + adsHash) * 31 + queueKeyHash) * 31 + identifierHash) * 31 + adNameHash) * 31 + this.businessType;
    }

    public boolean equals(Object o) {
        if (this != o ) {
            if (o instanceof SplashAdsGroup) {
                SplashAdsGroup other = (SplashAdsGroup)o;
                // List fields compare with List.equals through Intrinsics.areEqual, so both
                // element order and each SplashAd's equals matter.
                if (this.startTime == other.startTime && this.endTime == other.endTime && this.minInterval == other.minInterval && Intrinsics.areEqual(this.showQueue, other.showQueue) && Intrinsics.areEqual(this.ads, other.ads) && Intrinsics.areEqual(this.queueKey, other.queueKey) && Intrinsics.areEqual(this.identifier, other.identifier) && Intrinsics.areEqual(this.adName, other.adName) && this.businessType == other.businessType ) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Three fields print under their JSON names id, name and business_type rather than their field
     * names.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SplashAdsGroup(startTime=");
        builder.append(this.startTime);
        builder.append(", endTime=");
        builder.append(this.endTime);
        builder.append(", minInterval=");
        builder.append(this.minInterval);
        builder.append(", showQueue=");
        builder.append(this.showQueue);
        builder.append(", ads=");
        builder.append(this.ads);
        builder.append(", queueKey=");
        builder.append(this.queueKey);
        builder.append(", id=");
        builder.append(this.identifier);
        builder.append(", name=");
        builder.append(this.adName);
        builder.append(", business_type=");
        builder.append(this.businessType);
        builder.append(")");
        return builder.toString();
    }

}
