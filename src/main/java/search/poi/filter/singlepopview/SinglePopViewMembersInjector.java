/*
 * Static setters that DaggerSinglePopViewComponent uses to fill SinglePopViewController's fields
 * during injection. Each one assigns one field without checks. The component null-checks every
 * value before calling them, and the controller's getters throw if a field was never set.
 */
package search.poi.filter.singlepopview;

import app.poi.search.UserResultPresenter;

import dagger.MembersInjector;

import io.reactivex.subjects.PublishSubject;

import search.poi.model.PoiFilterType;
import search.poi.model.PoiSortType;

public final class SinglePopViewMembersInjector {
    public static void injectPoiRepo(SinglePopViewController instance, UserResultPresenter poiRepo) {
        // No null check here; a null stored directly makes getPoiRepo, bindAdapter or
        // refreshFilterList throw later.
        instance.poiRepo = poiRepo;
    }

    public static void injectReloadFilterDataSubject(SinglePopViewController instance, PublishSubject<PoiFilterType> reloadFilterDataSubject) {
        instance.reloadFilterDataSubject = reloadFilterDataSubject;
    }

    public static void injectTrackComprehensiveReloadFilterSubject(SinglePopViewController instance, PublishSubject<PoiSortType> trackComprehensiveReloadFilterSubject) {
        // The element type is PoiSortType, unlike the other subjects, because the controller emits
        // sort types on it for tracking.
        instance.trackComprehensiveReloadFilterSubject = trackComprehensiveReloadFilterSubject;
    }

    public static void injectHideFilterViewSubject(SinglePopViewController instance, PublishSubject<PoiFilterType> hideFilterViewSubject) {
        // Both the container tap and an option selection emit on this subject.
        instance.hideFilterViewSubject = hideFilterViewSubject;
    }

    public static void injectShowFilterViewSubject(SinglePopViewController instance, PublishSubject<PoiFilterType> showFilterViewSubject) {
        // Read once in subscribeShowFilterView at attach, so setting it after onAttach has no
        // effect on the subscription.
        instance.showFilterViewSubject = showFilterViewSubject;
    }
}
