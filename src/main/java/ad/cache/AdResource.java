package ad.cache;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gson model for one creative resource: its type and its url.
 */
public final class AdResource {

    @SerializedName("type")
    public String type;

    @SerializedName("url")
    public String url;

    @org.jetbrains.annotations.Nullable
    public final String getUrl() {
        return url;
    }

    /**
     * Equal when type and url both match. A null matches only null.
     */
    public boolean equals(Object obj) {
        if (this != obj) {

            if (obj instanceof AdResource) {
                AdResource adCreativeResource = (AdResource) obj;
                if (Intrinsics.areEqual((Object) type, (Object) adCreativeResource.type)) {
                    if (Intrinsics.areEqual((Object) url, (Object) adCreativeResource.url)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String t1 = type;
        int tC = t1 != null ? t1.hashCode() : 0;
        String u1 = url;
        int uC = u1 != null ? u1.hashCode() : 0;
        // Example: a null type and a null url hash to 0*31+0 = 0.
        return (tC * 31) + uC;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AdResource(type=");
        builder.append(type);
        builder.append(", url=");
        builder.append(url);
        builder.append(")");
        return builder.toString();
    }
}
