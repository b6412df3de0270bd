/*
 * Gson-mapped ad resource holding a type and a URL, with null-safe value equality and hashing over
 * both fields.
 */
package ad.cache;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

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
     * Two resources are equal when both type and url match. areEqual treats two nulls as equal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {

            if (obj instanceof AdResource) {
                AdResource other = (AdResource) obj;
                if (Intrinsics.areEqual(type, other.type)) {
                    if (Intrinsics.areEqual(url, other.url)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * A null field contributes 0. For example, with type null and url "a", the hash is 0 * 31 + 97
     * = 97.
     */
    public int hashCode() {
        int typeHash = type != null ? type.hashCode() : 0;
        int urlHash = url != null ? url.hashCode() : 0;
        return (typeHash * 31) + urlHash;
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
