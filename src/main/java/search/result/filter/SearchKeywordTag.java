/*
 * Search event that carries a non-null search keyword, set once in the constructor and read
 * through its getter.
 */
package search.result.filter;

import kotlin.jvm.internal.Intrinsics;
import search.model.SearchEventBase;

public final class SearchKeywordTag extends SearchEventBase {

    public final String keyword;

    public SearchKeywordTag(String keyword) {
        super();
        Intrinsics.checkParameterIsNotNull(keyword, "keyword");
        this.keyword = keyword;
    }

    public final String getKeyword() {
        return keyword;
    }
}
