package ad.cache;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gson model for one ad creative. Field names follow the snake_case JSON keys.
 */
public final class AdCreativeResource {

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

    /**
     * Null when the JSON has no "resources" key.
     */
    @org.jetbrains.annotations.Nullable
    public final List<AdResource> getResources() {
        return resources;
    }

    public final long getStartTime() {
        return startTime;
    }

    /**
     * Equal only when the id, both times and the resource list all match. A null field matches
     * only null.
     */
    public boolean equals(Object obj) {
        if (this != obj) {

            if (obj instanceof AdCreativeResource) {
                AdCreativeResource adCreativeResource = (AdCreativeResource) obj;
                if (Intrinsics.areEqual((Object) creativeId, (Object) adCreativeResource.creativeId)) {
                    if (startTime == adCreativeResource.startTime) {
                        if (endTime == adCreativeResource.endTime) {
                            if (Intrinsics.areEqual(resources, adCreativeResource.resources)) {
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

    public int hashCode() {
        String id = creativeId;
        int i = 0;
        int hashCode = id != null ? id.hashCode() : 0;
        long j = startTime;
        // Folds the 64-bit time into 32 bits by xoring its two halves, as Long.hashCode does.
        int i2 = (int) (j ^ (j >>> 32));
        long j2 = endTime;
        int i3 = (int) (j2 ^ (j2 >>> 32));
        List resource = resources;
        if (resource != null) {
            i = resource.hashCode();
        }
        // Example: null id, startTime 1, endTime 0 and null resources give ((0*31+1)*31+0)*31+0 =
        // 961.
        return (((((hashCode * 31) + i2) * 31) + i3) * 31) + i;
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
