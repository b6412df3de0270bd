package app.poi.search;

import lanbevio.search.model.SearchActionType;
import search.poi.model.PoiSortType;

/**
 * Read-only page state; unlike SearchParams, the current city comes back as a String.
 */
public interface SearchPageInfo {

    public abstract String getSearchId();

    public abstract SearchActionType getFilterPage();

    public abstract String getCacheKeyWord();

    public abstract PoiSortType getFilterState();

    public abstract String getOriginalFilterId();

    public abstract String getCurrentCity();

    public abstract String getReferPage();
}
