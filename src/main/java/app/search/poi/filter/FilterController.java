/*
 * Drives the filter tabs of a poi search page. Taps on the comprehensive, city, region and
 * category tabs open or close the matching filter view, and outside hide and reset signals close
 * it. Injection fills the fields before onAttach, and onAttach then subscribes to the hide
 * subject, the update-title subject and the presenter's four tab streams. The only state,
 * selectedFilterType, records which view is open. Every close or reset path clears it, so the next
 * tap on any tab opens a view.
 */
package app.search.poi.filter;

import android.os.Bundle;

import com.lorvodex.lanbevio.entities.SearchActionData;
import com.lorvodex.foundation.framework.v2.XhsActivity;

import com.lorvodex.foundation.framework.v2.BaseController;
import search.helpers.ErrorReporter;
import app.poi.search.PagePresenter;
import app.poi.search.UserResultPresenter;
import search.poi.model.PoiFilterType;
import app.core.utils.view.ViewClickObservable;

import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Observable;

public final class FilterController extends BaseController<FilterPresenter, FilterController, PoiStickerRouter> {
    /**
     * These fields are injected. Reading one through its getter or at its use throws
     * UninitializedPropertyAccessException naming the field while it is still null, so injection
     * must happen before onAttach.
     */
    public XhsActivity activity;
    public UserResultPresenter poiRepo;
    public PagePresenter trackHelper;
    public Observable<SearchActionData> searchActionObservable;
    public PublishSubject<PoiFilterType> showFilterViewSubject;
    public PublishSubject<PoiFilterType> hideFilterViewSubject;
    public PublishSubject<Boolean> updateFilterTitleSubject;
    public PublishSubject<Boolean> enableScrollingAppbarLayoutSubject;
    /**
     * Null while no filter view is open; otherwise it holds the type that toggleFilterType last
     * opened. Only the subscription callbacks below change it.
     */
    private PoiFilterType selectedFilterType;

    @Override
    public void onAttach(Bundle bundle) {
        super.onAttach(bundle);
        subscribeHideFilterView();
        subscribeUpdateFilterTitle();
        // The four tab streams are read from the presenter, so the injected presenter must already
        // be in place at attach time.
        subscribeFilterTypeEvents();
    }

    private void subscribeHideFilterView() {
        // The subject is checked before subscribing, so a missing subject fails at attach time
        // instead of being skipped.
        PublishSubject sub = this.hideFilterViewSubject;
        if (sub == null) {
            Intrinsics.throwUninitializedPropertyAccessException("hideFilterViewSubject");
            throw null;
        }
        // Closes the view for the emitted type. The presenter presents it as hidden, the router
        // removes its window if a router is attached, and the selection is cleared so the next tab
        // tap opens a view. A null emission throws NullPointerException before any of these steps.
        final class HideFilterAction extends Lambda implements Function1 {
            public HideFilterAction() {
                super(1);
            }

            public void invoke(PoiFilterType it2) {
                FilterPresenter presenter = (FilterPresenter) getPresenter();
                XhsActivity activity = getActivity();
                if (it2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                presenter.presentFilter(activity, false, it2, getPoiRepo());
                PoiStickerRouter r = (PoiStickerRouter) getLinker();
                if (r != null) {
                    r.removeFromWindow();
                }
                FilterController.this.selectedFilterType = null;

            }

            @Override
            public Object invoke(Object obj) {
                invoke((PoiFilterType) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 onNext = new HideFilterAction();
        // Errors on this stream go to the e method of ErrorReporter.INSTANCE.
        HideFilterErrorHandler onError = new HideFilterErrorHandler(ErrorReporter.INSTANCE);
        ViewClickObservable.subscribe(sub, this, onNext, onError);
    }

    /**
     * Throws instead of returning null, so callers need no null check.
     */
    public XhsActivity getActivity() {
        XhsActivity xhsActivity = this.activity;
        if (xhsActivity != null) {
            return xhsActivity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    /**
     * Same rule as getActivity: it fails loudly when poiRepo was never injected.
     */
    public UserResultPresenter getPoiRepo() {
        UserResultPresenter searchResultPoiManager = this.poiRepo;
        if (searchResultPoiManager != null) {
            return searchResultPoiManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("poiRepo");
        throw null;
    }

    private void subscribeUpdateFilterTitle() {
        PublishSubject sub = this.updateFilterTitleSubject;
        if (sub == null) {
            Intrinsics.throwUninitializedPropertyAccessException("updateFilterTitleSubject");
            throw null;
        }
        // For any emitted Boolean this resets the presenter's filters for the activity and
        // repository and clears the selection. The value is ignored, so true and false act the
        // same.
        final class UpdateTitleAction extends Lambda implements Function1 {
            public UpdateTitleAction() {
                super(1);
            }

            public void invoke(Boolean it2) {
                getPresenter().resetFilter(getActivity(), getPoiRepo());
                FilterController.this.selectedFilterType = null;

            }

            @Override
            public Object invoke(Object obj) {
                invoke((Boolean) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 onNext = new UpdateTitleAction();
        UpdateTitleErrorHandler onError = new UpdateTitleErrorHandler(ErrorReporter.INSTANCE);
        ViewClickObservable.subscribe(sub, this, onNext, onError);
    }

    private void subscribeFilterTypeEvents() {
        // Each tab gets an action that toggles its fixed filter type and an error handler that
        // reports to ErrorReporter. The four blocks differ only in the type and the presenter
        // stream they use.
        final class ComprehensiveSelect extends Lambda implements Function1 {
            public ComprehensiveSelect() {
                super(1);
            }

            public void invoke(Unit it2) {
                // Unit emissions carry no data, so the only check is that the item is not null.
                Intrinsics.checkParameterIsNotNull(it2, "it");
                FilterController.this.toggleFilterType(PoiFilterType.POI_FILTER_TYPE_COMPREHENSIVE);

            }

            @Override
            public Object invoke(Object obj) {
                invoke((Unit) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 onNext = new ComprehensiveSelect();
        ComprehensiveErrorHandler onError = new ComprehensiveErrorHandler(ErrorReporter.INSTANCE);
        ViewClickObservable.subscribe(getPresenter().comprehensiveSubject(), this, onNext, onError);
        final class CitySelect extends Lambda implements Function1 {
            public CitySelect() {
                super(1);
            }

            public void invoke(Unit it2) {
                Intrinsics.checkParameterIsNotNull(it2, "it");
                FilterController.this.toggleFilterType(PoiFilterType.POI_FILTER_TYPE_CITY);

            }

            @Override
            public Object invoke(Object obj) {
                invoke((Unit) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 onNext2 = new CitySelect();
        CityErrorHandler onError2 = new CityErrorHandler(ErrorReporter.INSTANCE);
        ViewClickObservable.subscribe(getPresenter().citySubject(), this, onNext2, onError2);
        final class RegionSelect extends Lambda implements Function1 {
            public RegionSelect() {
                super(1);
            }

            public void invoke(Unit it2) {
                Intrinsics.checkParameterIsNotNull(it2, "it");
                FilterController.this.toggleFilterType(PoiFilterType.POI_FILTER_TYPE_REGION);

            }

            @Override
            public Object invoke(Object obj) {
                invoke((Unit) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 onNext3 = new RegionSelect();
        RegionErrorHandler onError3 = new RegionErrorHandler(ErrorReporter.INSTANCE);
        ViewClickObservable.subscribe(getPresenter().regionSubject(), this, onNext3, onError3);
        final class CategorySelect extends Lambda implements Function1 {
            public CategorySelect() {
                super(1);
            }

            public void invoke(Unit it2) {
                Intrinsics.checkParameterIsNotNull(it2, "it");
                FilterController.this.toggleFilterType(PoiFilterType.POI_FILTER_TYPE_CATEGORY);

            }

            @Override
            public Object invoke(Object obj) {
                invoke((Unit) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 onNext4 = new CategorySelect();
        CategoryErrorHandler onError4 = new CategoryErrorHandler(ErrorReporter.INSTANCE);
        ViewClickObservable.subscribe(getPresenter().categorySubject(), this, onNext4, onError4);
    }
    
    // Tapping the already open filter closes it; any other type opens its filter view.
    private void toggleFilterType(PoiFilterType type) {
        // This is false whenever nothing is open, because selectedFilterType is then null. Example
        // with CITY, CITY, REGION: the first tap opens city, the second closes it and clears the
        // selection, and the third opens region.
        if (this.selectedFilterType == type) {
            // Close path: the presenter marks the filter hidden, the router drops its window if
            // present, and true is sent on the scrolling subject.
            getPresenter().presentFilter(getActivity(), false, type, getPoiRepo());
            PoiStickerRouter r = (PoiStickerRouter) getLinker();
            if (r != null) {
                r.removeFromWindow();
            }
            PublishSubject sub = this.enableScrollingAppbarLayoutSubject;
            if (sub == null) {
                Intrinsics.throwUninitializedPropertyAccessException("enableScrollingAppbarLayoutSubject");
                throw null;
            }
            sub.onNext(true);
            // The selection is cleared last, so the next tap on the same tab reopens it.
            this.selectedFilterType = null;

        } else {
            // This open path is also taken when switching tabs. With CITY open, a tap on REGION
            // comes here directly and replaces the selection, without running the close steps for
            // CITY.
            getPresenter().presentFilter(getActivity(), true, type, getPoiRepo());
            PoiStickerRouter r2 = (PoiStickerRouter) getLinker();
            if (r2 != null) {
                r2.showFilterView(type);
            }
            PublishSubject sub2 = this.enableScrollingAppbarLayoutSubject;
            if (sub2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("enableScrollingAppbarLayoutSubject");
                throw null;
            }
            // Sends false on the scrolling subject, the opposite of what the close path sends.
            sub2.onNext(false);
            PublishSubject sub3 = this.showFilterViewSubject;
            if (sub3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("showFilterViewSubject");
                throw null;
            }
            // Subscribers of the show subject receive the opened type; the component's
            // distanceSubject() returns this same subject.
            sub3.onNext(type);
            // The selection is recorded before tracking. If trackHelper was never injected, the
            // exception comes after the view is already open and recorded.
            this.selectedFilterType = type;
            PagePresenter trackHelper2 = this.trackHelper;
            if (trackHelper2 != null) {
                trackHelper2.trackFilterClick(type);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("trackHelper");
                throw null;
            }
        }
    }
}
