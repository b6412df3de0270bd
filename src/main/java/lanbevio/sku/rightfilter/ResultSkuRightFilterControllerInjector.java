/*
 * Static setters that each put one dependency into the matching field of
 * ResultSkuRightFilterController; the class has no state and only a private constructor. Every
 * setter has to run before the controller's onAttach, which reads all nine fields.
 */
package lanbevio.sku.rightfilter;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.lanbevio.search.result.entities.ResultSkuFilterDataWrapper;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import io.reactivex.subjects.BehaviorSubject;
import sku.filter.taggroup.FilterTagGroupAdapter;
import sku.page.track.SkuPageTracker;

/**
 * Sets the right filter controller's injected fields (RightFilterComponentImpl calls these).
 */
public final class ResultSkuRightFilterControllerInjector {
    private ResultSkuRightFilterControllerInjector() {
    }

    public static void setActivity(ResultSkuRightFilterController instance, XhsActivity activity) {
        instance.activity = activity;
    }

    public static void setAdapter(ResultSkuRightFilterController instance, MultiTypeAdapter adapter) {
        instance.adapter = adapter;
    }

    /**
     * The reference itself is stored, not a copy: the controller changes its tags' selected flags
     * in place and returns this same object as the result.
     */
    public static void setSkuFilterData(ResultSkuRightFilterController instance, ResultSkuFilterDataWrapper skuFilterData) {
        instance.skuFilterData = skuFilterData;
    }

    public static void setSearchKeyword(ResultSkuRightFilterController instance, String searchKeyword) {
        instance.searchKeyword = searchKeyword;
    }

    public static void setTagGroupItemBinder(ResultSkuRightFilterController instance, FilterTagGroupAdapter tagGroupItemBinder) {
        instance.tagGroupItemBinder = tagGroupItemBinder;
    }

    public static void setInitFilterCount(ResultSkuRightFilterController instance, String initFilterCount) {
        instance.initFilterCount = initFilterCount;
    }

    /**
     * The controller's Kotlin field is BehaviorSubject<Any>, seen from Java as
     * BehaviorSubject<Object>, so any event type may pass through it; the controller acts only on
     * FilterRefreshEvent.
     */
    public static void setFilterActionObservable(ResultSkuRightFilterController instance, BehaviorSubject<Object> filterActionObservable) {
        instance.filterActionObservable = filterActionObservable;
    }

    public static void setFilterRepository(ResultSkuRightFilterController instance, UserRepository filterRepository) {
        instance.filterRepository = filterRepository;
    }

    public static void setTrackHelper(ResultSkuRightFilterController instance, SkuPageTracker trackHelper) {
        instance.trackHelper = trackHelper;
    }
}
