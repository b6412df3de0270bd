/*
 * Holds one exposure record for an ad: its id and group, a timestamp, a show count and a queue
 * position. The last three fields are mutable, and equals and hashCode use all five fields.
 * Changing a record while it is stored therefore changes its hash, and it can be lost as a HashSet
 * element or HashMap key.
 */
package splash.model;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertExposureEntity {

    public final String adsId;

    /**
     * Mutable through setters, unlike the two ids.
     */
    public long timestamp;
    public int showCount;

    public final String groupId;

    public int queuePosition;

    public AdvertExposureEntity(String adsId, long timestamp, int showCount,
            String groupId, int queuePosition) {
        this.adsId = adsId;
        this.timestamp = timestamp;
        this.showCount = showCount;
        this.groupId = groupId;
        this.queuePosition = queuePosition;
    }

    public final String getAdsId() {
        return this.adsId;
    }

    public final void setQueuePosition(int queuePosition) {
        this.queuePosition = queuePosition;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public final int getQueuePosition() {
        return this.queuePosition;
    }

    public final int getShowCount() {
        return this.showCount;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Renders all five fields in declaration order, printing null ids as the text null.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AdvertExposureEntity(adsId=");
        builder.append(this.adsId);
        builder.append(", timestamp=");
        builder.append(this.timestamp);
        builder.append(", showCount=");
        builder.append(this.showCount);
        builder.append(", groupId=");
        builder.append(this.groupId);
        builder.append(", queuePosition=");
        builder.append(this.queuePosition);
        builder.append(")");
        return builder.toString();
    }

    public int hashCode() {
        String text = this.adsId;
        int groupIdHash = 0;
        int adsIdHash;
        if (text != null) {
            adsIdHash = text.hashCode();
        } else {
            adsIdHash = 0;
        }

        long time = this.timestamp;
        // Folds the 64-bit timestamp into an int by XORing its high and low halves, which gives
        // the same result as Long.hashCode.
        int timestampHash = (int)(time ^ time >>> 32);
        text = this.groupId;
        if (text != null) {
            groupIdHash = text.hashCode();
        }

        // Standard 31-multiplier combination in field order; null strings add 0, and int overflow
        // simply wraps.
        return (((adsIdHash * 31 + timestampHash) * 31 + this.showCount) * 31 + groupIdHash) * 31 + this.queuePosition;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AdvertExposureEntity) {
                AdvertExposureEntity other = (AdvertExposureEntity)o;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so
                // records with null ids can still match.
                if (Intrinsics.areEqual(this.adsId, other.adsId) && this.timestamp == other.timestamp && this.showCount == other.showCount && Intrinsics.areEqual(this.groupId, other.groupId) && this.queuePosition == other.queuePosition) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
