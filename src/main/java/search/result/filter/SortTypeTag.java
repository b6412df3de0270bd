/*
 * Search event that carries a non-null sort type string, set once in the constructor and read
 * through its getter.
 */
package search.result.filter;

import kotlin.jvm.internal.Intrinsics;
import search.model.SearchEventBase;

public final class SortTypeTag extends SearchEventBase {

    public final String sortType;

    public SortTypeTag(String sortType) {
        super();
        Intrinsics.checkParameterIsNotNull(sortType, "sortType");
        this.sortType = sortType;
    }

    public final String getSortType() {
        return sortType;
    }
}
