/*
 * Static setters that write each injected value into one of FilterController's public fields, one
 * field per method. DaggerFilterComponent calls them during inject, after the presenter has been
 * set. Nothing is checked here; the component null-checks what it passes. A null that did reach a
 * field would show up later, when the controller reads it, as
 * UninitializedPropertyAccessException.
 */
package app.search.poi.filter;

import com.lorvodex.lanbevio.entities.SearchActionData;
import com.lorvodex.foundation.framework.v2.XhsActivity;

import app.poi.search.PagePresenter;
import app.poi.search.UserResultPresenter;
import search.poi.model.PoiFilterType;
import dagger.MembersInjector;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

/**
 * Holds no state. Each call simply overwrites the earlier value of its field on the given
 * controller.
 */
public final class FilterControllerInjector {
    public static void setActivity(FilterController instance, XhsActivity activity) {
        instance.activity = activity;
    }

    public static void setPoiRepo(FilterController instance, UserResultPresenter poiRepo) {
        instance.poiRepo = poiRepo;
    }

    public static void setTrackHelper(FilterController instance, PagePresenter trackHelper) {
        instance.trackHelper = trackHelper;
    }

    public static void setSearchActionObservable(FilterController instance, Observable<SearchActionData> searchActionObservable) {
        instance.searchActionObservable = searchActionObservable;
    }

    public static void setShowFilterViewSubject(FilterController instance, PublishSubject<PoiFilterType> showFilterViewSubject) {
        instance.showFilterViewSubject = showFilterViewSubject;
    }

    public static void setHideFilterViewSubject(FilterController instance, PublishSubject<PoiFilterType> hideFilterViewSubject) {
        instance.hideFilterViewSubject = hideFilterViewSubject;
    }

    public static void setUpdateFilterTitleSubject(FilterController instance, PublishSubject<Boolean> updateFilterTitleSubject) {
        instance.updateFilterTitleSubject = updateFilterTitleSubject;
    }

    public static void setEnableScrollingAppbarLayoutSubject(FilterController instance, PublishSubject<Boolean> enableScrollingAppbarLayoutSubject) {
        instance.enableScrollingAppbarLayoutSubject = enableScrollingAppbarLayoutSubject;
    }
}
