/*
 * Holds a tracking id, a type string and a list of tracking URLs, with equality and hashing over
 * all three fields. The fields are final, but the list is the one the caller passed in, so changes
 * made to it later show through here.
 */
package app.tracking;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TrackingBean {
    public final ArrayList<String> trackingUpgradeUrls;
    public final String trackId;
    public final String type;

    /**
     * Each argument must be non-null; the Intrinsics check throws on null.
     */
    public TrackingBean(ArrayList<String> trackingUpgradeUrls, String trackId, String type) {
        Intrinsics.checkParameterIsNotNull(trackingUpgradeUrls, "trackingUpgradeUrls");
        Intrinsics.checkParameterIsNotNull(trackId, "trackId");
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.trackingUpgradeUrls = trackingUpgradeUrls;
        this.trackId = trackId;
        this.type = type;
    }

    public final String getTrackId() {
        return this.trackId;
    }

    public final ArrayList<String> getTrackingUpgradeUrls() {
        return this.trackingUpgradeUrls;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Beans are equal when the lists hold equal elements in the same order and the id and type
     * strings match; the same reference short-circuits to true.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TrackingBean) {
                TrackingBean trackingBean = (TrackingBean) obj;
                if (Intrinsics.areEqual(this.trackingUpgradeUrls, trackingBean.trackingUpgradeUrls) && Intrinsics.areEqual(this.trackId, trackingBean.trackId) && Intrinsics.areEqual(this.type, trackingBean.type)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Combines the field hashes with the 31 multiplier, as ((urls*31)+id)*31+type, using 0 for a
     * null field, so equal beans always get equal hashes.
     */
    public int hashCode() {
        ArrayList<String> urls = this.trackingUpgradeUrls;
        int typeHash = 0;
        int hashCode = (urls != null ? urls.hashCode() : 0) * 31;
        String id = this.trackId;
        int combinedHash = (hashCode + (id != null ? id.hashCode() : 0)) * 31;
        String kind = this.type;
        if (kind != null) {
            typeHash = kind.hashCode();
        }
        return combinedHash + typeHash;
    }

    /**
     * The text starts with MmaSdkBean rather than this class's name, so that prefix is what
     * appears in logs.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MmaSdkBean(trackingUpgradeUrls=");
        sb.append(this.trackingUpgradeUrls);
        sb.append(", trackId=");
        sb.append(this.trackId);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(")");
        return sb.toString();
    }
}
