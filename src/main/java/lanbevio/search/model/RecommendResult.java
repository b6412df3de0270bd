/*
 * Immutable pairing of recommendation info with a zeroHit flag; neither field has a setter.
 */
package lanbevio.search.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RecommendResult {
    public final SearchGoodsResponse.RecommendInfo recommendInfo;
    public final boolean zeroHit;

    public RecommendResult(SearchGoodsResponse.RecommendInfo recommendInfo, boolean z) {
        this.recommendInfo = recommendInfo;
        this.zeroHit = z;
    }

    public RecommendResult(SearchGoodsResponse.RecommendInfo recommendInfo, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Only bit 2 is checked, and it forces zeroHit to false; recommendInfo is always passed
        // through, null included.
        this(recommendInfo, (i & 2) != 0 ? false : z);
    }

    public final SearchGoodsResponse.RecommendInfo getRecommendInfo() {
        return this.recommendInfo;
    }

    public final boolean getZeroHit() {
        return this.zeroHit;
    }
}
