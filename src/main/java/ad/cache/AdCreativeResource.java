/*
 * Gson-mapped ad creative with an id, start and end times, and a list of resources. Equality and
 * hashing cover all four fields, so two parsed copies with the same content compare equal.
 */
package ad.cache;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AdCreativeResource {

    /**
     * The fields are public and mutable. Gson fills them from the JSON keys shown; an absent key
     * leaves a string or list null and a long at 0.
     */
    @SerializedName("id")
    public String creativeId;

    @SerializedName("start_time")
    public long startTime;

    @SerializedName("end_time")
    public long endTime;

    @SerializedName("resources")
    public List<AdResource> resources;

    public final long getEndTime() {
        return endTime;
    }

    public final String getCreativeId() {
        return creativeId;
    }

    @org.jetbrains.annotations.Nullable
    public final List<AdResource> getResources() {
        return resources;
    }

    public final long getStartTime() {
        return startTime;
    }

    /**
     * Same reference gives true. Otherwise all four fields must match. String and list comparison
     * is null-safe through areEqual, so two null ids count as equal. Resources use List.equals, so
     * element order matters.
     */
    public boolean equals(Object obj) {
        if (this != obj) {

            if (obj instanceof AdCreativeResource) {
                AdCreativeResource other = (AdCreativeResource) obj;
                if (Intrinsics.areEqual(creativeId, other.creativeId)) {
                    if (startTime == other.startTime) {
                        if (endTime == other.endTime) {
                            if (Intrinsics.areEqual(resources, other.resources)) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Uses the usual rolling multiply by 31. Each long is folded by XOR-ing its high and low
     * halves. For example, startTime 0x100000002 folds to (int)(0x100000002 ^ 0x1) = 3. Null
     * fields contribute 0.
     */
    public int hashCode() {
        int resourcesHash = 0;
        int idHash = creativeId != null ? creativeId.hashCode() : 0;
        int startTimeHash = (int) (startTime ^ (startTime >>> 32));
        int endTimeHash = (int) (endTime ^ (endTime >>> 32));
        if (resources != null) {
            resourcesHash = resources.hashCode();
        }
        return (((((idHash * 31) + startTimeHash) * 31) + endTimeHash) * 31) + resourcesHash;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("AdCreativeResource(id=");
        stringBuilder.append(creativeId);
        stringBuilder.append(", startTime=");
        stringBuilder.append(startTime);
        stringBuilder.append(", endTime=");
        stringBuilder.append(endTime);
        stringBuilder.append(", resources=");
        stringBuilder.append(resources);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
