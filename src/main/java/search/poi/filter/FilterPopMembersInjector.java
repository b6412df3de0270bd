package search.poi.filter;

import app.poi.search.SearchResultPoiManager;
import search.poi.model.PoiFilterType;

import o.a.q0.c_2;

/**
 * The type Filter pop members injector.
 */
public final class FilterPopMembersInjector implements m.b<FilterPopController> {
    /**
     * Set poi repo.
     *
     * @param filterPopController the filter pop controller
     * @param searchResultPoiManager the search result poi repo
     */
    public static void setPoiRepo(FilterPopController filterPopController, SearchResultPoiManager searchResultPoiManager) {
        // These setters are plain field writes with no null check. FilterPopComponent rejects
        // nulls before calling them, and each new injection overwrites the previous value.
        filterPopController.poiRepo = searchResultPoiManager;
    }

    /**
     * Set hide filter view subject.
     *
     * @param filterPopController the filter pop controller
     * @param hideFilterViewSubject the hide filter view subject
     */
    public static void setHideFilterViewSubject(FilterPopController filterPopController, c_2<PoiFilterType> hideFilterViewSubject) {
        // Required before any click handler emits a hide. Otherwise getHideFilterViewSubject
        // throws.
        filterPopController.hideFilterViewSubject = hideFilterViewSubject;
    }

    /**
     * Set reload filter data subject.
     *
     * @param filterPopController the filter pop controller
     * @param reloadFilterDataSubject the reload filter data subject
     */
    public static void setReloadFilterDataSubject(FilterPopController filterPopController, c_2<PoiFilterType> reloadFilterDataSubject) {
        filterPopController.reloadFilterDataSubject = reloadFilterDataSubject;
    }

    /**
     * Set show filter view subject.
     *
     * @param filterPopController the filter pop controller
     * @param showFilterViewSubject the show filter view subject
     */
    public static void setShowFilterViewSubject(FilterPopController filterPopController, c_2<PoiFilterType> showFilterViewSubject) {
        // Must be set before onAttach, because observeShowFilter subscribes to it there and throws
        // when it is null.
        filterPopController.showFilterViewSubject = showFilterViewSubject;
    }

    /**
     * Set track reload filter data subject.
     *
     * @param filterPopController the filter pop controller
     * @param trackReloadFilterDataSubject the track reload filter data subject
     */
    public static void setTrackReloadFilterDataSubject(FilterPopController filterPopController, c_2<PoiFilterType> trackReloadFilterDataSubject) {
        filterPopController.trackReloadFilterDataSubject = trackReloadFilterDataSubject;
    }
}
