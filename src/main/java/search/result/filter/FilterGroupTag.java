/*
 * Search event that exposes a FilterTagGroup through its getter, set through the public field.
 */
package search.result.filter;

import com.lorvodex.lanbevio.entities.bean.FilterTagGroup;

import search.model.SearchEventBase;

public final class FilterGroupTag extends SearchEventBase {

    public FilterTagGroup filterTagGroup;

    public final FilterTagGroup getFilterTagGroup() {
        return this.filterTagGroup;
    }
}
