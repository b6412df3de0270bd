package app.poi.search;

import lanbevio.search.model.SearchActionType;
import search.poi.model.PoiSortType;

/**
 * Read-only state of the POI result page that its tracker reads.
 */
public interface SearchPageInfo {

    public abstract String getSearchId();

    public abstract SearchActionType getFilterPage();

    public abstract String getKeyword();

    public abstract PoiSortType getSortType();

    public abstract String getFilters();

    public abstract String getPageInstanceId();

    public abstract String getReferPage();
}
