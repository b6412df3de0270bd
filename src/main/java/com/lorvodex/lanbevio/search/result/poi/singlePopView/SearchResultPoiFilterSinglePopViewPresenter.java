/*
 * A presenter that wires up the children of its single-choice filter popup view.
 * setUpParentRecyclerView gives the list a vertical layout, the single-pop item decoration and the
 * caller's adapter. observeFilterPopLayout exposes clicks on the surrounding frame layout as a
 * stream. Both find their children through the view's id cache.
 */
package com.lorvodex.lanbevio.search.result.poi.singlePopView;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import framework.base.BasePresenter;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultPoiFilterSinglePopViewPresenter extends BasePresenter<SearchResultPoiFilterSinglePopViewView> {
    public SearchResultPoiFilterSinglePopViewPresenter(SearchResultPoiFilterSinglePopViewView view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }

    public final void setUpParentRecyclerView(MultiTypeAdapter multiTypeAdapter) {
        Intrinsics.checkParameterIsNotNull(multiTypeAdapter, "adapter");
        RecyclerView recyclerView = (RecyclerView) ((SearchResultPoiFilterSinglePopViewView) getView())._$_findCachedViewById(R.id.comprehensiveRv);
        // If the list is absent from the layout, nothing is set up and no error is raised, unlike
        // observeFilterPopLayout, which fails on a missing child.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(((SearchResultPoiFilterSinglePopViewView) getView()).getContext(), LinearLayoutManager.VERTICAL, false));
            // Each call adds another decoration, so calling this method twice on the same list
            // decorates its rows twice.
            recyclerView.addItemDecoration(new SinglePopItemDecoration());
            recyclerView.setAdapter(multiTypeAdapter);
        }
    }

    public final Observable<Unit> observeFilterPopLayout() {
        FrameLayout frameLayout = (FrameLayout) ((SearchResultPoiFilterSinglePopViewView) getView())._$_findCachedViewById(R.id.filterPopFrameLayout);
        // This throws if the frame layout id is not in the view. The returned stream emits once
        // per click while it is subscribed.
        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "view.filterPopFrameLayout");
        return RxView.clicks(frameLayout);
    }
}
