/*
 * Immutable parameters for loading a page: its type, a keyword and whether to force a refresh.
 */
package search.page2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PageParams {
    public final boolean forceRefresh;
    public final String keyword;
    public final String pageType;

    // Default-argument bridge: bit 2 of mask selects an empty keyword, bit 4 a false flag
    public PageParams(String pageType, String keyword, boolean forceRefresh, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 ignores both passed values, giving keyword "" and forceRefresh false;
        // mask 2 replaces only the keyword and keeps the passed flag.
        this(pageType, (mask & 2) != 0 ? "" : keyword, (mask & 4) != 0 ? false : forceRefresh);
    }
    
    public PageParams(String pageType, String keyword, boolean forceRefresh) {
    	// Neither string may be null; a null throws before any field is set.
    	Intrinsics.checkParameterIsNotNull(pageType, "pageType");
        Intrinsics.checkParameterIsNotNull(keyword, "keyword");
        
        this.pageType = pageType;
        this.keyword = keyword;
        this.forceRefresh = forceRefresh;
    }
    
    public final String getKeyword() {
        return keyword;
    }

    public final String getPageType() {
        return pageType;
    }

    public final boolean getForceRefresh() {
        return forceRefresh;
    }

}
