/*
 * Search event that holds a keyword, which must not be null, and exposes it through a getter.
 */
package search.result.filter;

import kotlin.jvm.internal.Intrinsics;
import search.model.SearchEventBase;

public final class SearchEvent extends SearchEventBase {

    public final String keyword;

    public SearchEvent(String keyword) {
        super();
        Intrinsics.checkParameterIsNotNull(keyword, "keyword");
        this.keyword = keyword;
    }

    public final String getKeyword() {
        return keyword;
    }
}
