/*
 * Search event naming a page type; the no-argument form uses "recommend_trending", the same text
 * as SearchPages.RECOMMEND_TRENDING.
 */
package search.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendPageEvent extends SearchEventBase {

    public final String pageType;

    public RecommendPageEvent() {
        this(null, 1, null);
    }

    public final String getPageType() {
        return this.pageType;
    }

    public RecommendPageEvent(String pageType) {
        Intrinsics.checkParameterIsNotNull(pageType, "pageType");
        this.pageType = pageType;
    }

    /**
     * Bit 1 of defaults replaces pageType with "recommend_trending"; the no-argument constructor
     * passes 1 and so always gets it.
     */
    public RecommendPageEvent(String pageType, int defaults, DefaultConstructorMarker marker) {
        this((defaults & 1) != 0 ? "recommend_trending" : pageType);
    }
}
