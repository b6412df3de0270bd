/*
 * Which page RecommendRouter shows in its container; each constant also carries a mutable string
 * value whose setter rejects null.
 */
package search.page;

import kotlin.jvm.internal.Intrinsics;

public enum RecommendType {
    SEARCH_TRENDING(""),
    SEARCH_AUTO_COMPLETE("");

    public String strValue;

    public final String getStrValue() {
        return this.strValue;
    }

    public final void setStrValue(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.strValue = str;
    }

    private RecommendType(String str) {
        this.strValue = str;
    }
}
