/*
 * Search event; its constructor rejects a null filter type string.
 */
package search.result.filter;

import kotlin.jvm.internal.Intrinsics;
import search.model.SearchEventBase;

public final class FilterTypeTag extends SearchEventBase {

    public FilterTypeTag(String filterType) {
        super();
        Intrinsics.checkParameterIsNotNull(filterType, "filterType");
    }
}
