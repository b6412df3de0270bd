/*
 * Holds an impression's track id and page type as a value. Both strings must be non-null at
 * construction and never change afterwards. Equality, hashing and the text form all come from this
 * pair, so two instances built from equal strings match as map keys or set members.
 */
package search.impression2;

import kotlin.jvm.internal.Intrinsics;

public final class ImpressionInfo {
    public final java.lang.String trackId;
    public final java.lang.String pageType;

    public ImpressionInfo(java.lang.String trackId, java.lang.String pageType) {
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        Intrinsics.checkNotNullParameter(pageType, "pageType");
        this.trackId = trackId;
        this.pageType = pageType;
    }

    @Override
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImpressionInfo)) {
            return false;
        }
        ImpressionInfo impressionInfo = (ImpressionInfo) other;
        return Intrinsics.areEqual((java.lang.Object) this.trackId, (java.lang.Object) impressionInfo.trackId) && Intrinsics.areEqual((java.lang.Object) this.pageType, (java.lang.Object) impressionInfo.pageType);
    }

    @Override
    public int hashCode() {
        // Combines the two string hashes as trackId hash times 31 plus pageType hash, the same
        // pair that equals compares.
        return (this.trackId != null ? this.trackId.hashCode() : 0) * 31 + (this.pageType != null ? this.pageType.hashCode() : 0);
    }

    @Override
    public java.lang.String toString() {
        return "LanbevioImpressionInfo(trackId=" + this.trackId + ", pageType=" + this.pageType + ")";
    }

}
