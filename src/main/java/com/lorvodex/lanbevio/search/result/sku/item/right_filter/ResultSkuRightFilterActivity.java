/*
 * Launches and hosts a filter page. Callers go through startActivity, which packs the current
 * filter state into Intent extras and starts this activity for a result under the caller's request
 * code. When the page is created, createLinker turns off swipe-back and builds it from a
 * RightFilterBuilder that is given an empty FilterCallback. The id-lookup cache is filled lazily
 * and cleared on demand, as in the other views.
 */
package com.lorvodex.lanbevio.search.result.sku.item.right_filter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.lanbevio.search.result.entities.ResultSkuFilterDataWrapper;
import com.lorvodex.lanbevio.widgets.LanbevioBaseActivity;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import lanbevio.sku.rightfilter.RightFilterBuilder;
import com.lorvodex.foundation.framework.v2.ViewLinker;

public final class ResultSkuRightFilterActivity extends LanbevioBaseActivity {
    /**
     * One shared instance, so the static startActivity and calls made through Companion run the
     * same code.
     */
    public static final Companion Companion = new Companion(null);
    public HashMap _$_findViewCache;

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored; it only gives this constructor a separate signature.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void startActivity(Activity activity, ResultSkuFilterDataWrapper filterData, String filterTotalCount, String sourceFrom, String searchKeyword, boolean isFromOneBox, String currentFilter, String currentSort, String searchId, int requestCode) {
            // Every object argument is checked before any extra is written, so a null stops the
            // launch with an exception that names the parameter. isFromOneBox and requestCode are
            // primitives and are not checked.
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            Intrinsics.checkParameterIsNotNull(filterData, "filterData");
            Intrinsics.checkParameterIsNotNull(filterTotalCount, "filterTotalCount");
            Intrinsics.checkParameterIsNotNull(sourceFrom, "sourceFrom");
            Intrinsics.checkParameterIsNotNull(searchKeyword, "searchKeyword");
            Intrinsics.checkParameterIsNotNull(currentFilter, "currentFilter");
            Intrinsics.checkParameterIsNotNull(currentSort, "currentSort");
            Intrinsics.checkParameterIsNotNull(searchId, "searchId");
            Intent intent = new Intent(activity, ResultSkuRightFilterActivity.class);
            // Each extra is stored under its key string, and reading it back needs the identical
            // string. Spellings differ between keys (outter, outer), so each must be kept exactly
            // as written.
            intent.putExtra("outter_data", filterData);
            intent.putExtra("data_ResultSkuFilterCount", filterTotalCount);
            intent.putExtra("source", sourceFrom);
            intent.putExtra("keyword", searchKeyword);
            intent.putExtra("outter_data_ResultGoodsSortType", currentSort);
            intent.putExtra("outer_data_is_from_one_box", isFromOneBox);
            intent.putExtra("outter_data_ResultGoodsFilterString", currentFilter);
            intent.putExtra("outter_data_SearchId", searchId);
            // The result comes back to the calling activity's onActivityResult under this
            // requestCode.
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** The companion's startActivity as Kotlin callers write it (a @JvmStatic member). */
    public static void startActivity(Activity activity, ResultSkuFilterDataWrapper filterData, String filterTotalCount, String sourceFrom, String searchKeyword, boolean isFromOneBox, String currentFilter, String currentSort, String searchId, int requestCode) {
        Companion.startActivity(activity, filterData, filterTotalCount, sourceFrom, searchKeyword, isFromOneBox, currentFilter, currentSort, searchId, requestCode);
    }

    /**
     * Fills RightFilterBuilder's dependency with no members of its own.
     */
    public static final class FilterCallback implements RightFilterBuilder.Dependency {
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    @Override
    public ViewLinker<?, ?, ?, ?> createLinker(ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parentViewGroup");
        // Turned off before the builder runs, for as long as this page is shown.
        setSwipeBackEnabled(false);
        RightFilterBuilder resultSkuRightFilterBuilder = new RightFilterBuilder(new FilterCallback());
        // A new builder and callback are made on each call; the linker it returns is the root of
        // the page.
        return resultSkuRightFilterBuilder.build(viewGroup, this);
    }
}
