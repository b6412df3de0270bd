package search.poi.filter;

import app.poi.search.UserResultPresenter;
import search.poi.model.PoiFilterType;

import io.reactivex.subjects.PublishSubject;
import dagger.MembersInjector;

/**
 * The type Filter pop members injector.
 */
public final class FilterPopMembersInjector {
    /**
     * Set poi repo.
     *
     * @param filterPopController the filter pop controller
     * @param searchResultPoiManager the search result poi repo
     */
    public static void setPoiRepo(FilterPopController filterPopController, UserResultPresenter searchResultPoiManager) {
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
    public static void setHideFilterViewSubject(FilterPopController filterPopController, PublishSubject<PoiFilterType> hideFilterViewSubject) {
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
    public static void setReloadFilterDataSubject(FilterPopController filterPopController, PublishSubject<PoiFilterType> reloadFilterDataSubject) {
        filterPopController.reloadFilterDataSubject = reloadFilterDataSubject;
    }

    /**
     * Set show filter view subject.
     *
     * @param filterPopController the filter pop controller
     * @param showFilterViewSubject the show filter view subject
     */
    public static void setShowFilterViewSubject(FilterPopController filterPopController, PublishSubject<PoiFilterType> showFilterViewSubject) {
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
    public static void setTrackReloadFilterDataSubject(FilterPopController filterPopController, PublishSubject<PoiFilterType> trackReloadFilterDataSubject) {
        filterPopController.trackReloadFilterDataSubject = trackReloadFilterDataSubject;
    }
}
