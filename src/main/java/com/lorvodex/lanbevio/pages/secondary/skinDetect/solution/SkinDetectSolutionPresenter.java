/*
 * Drives the SkinDetectSolutionView for the controller: it sets up the two-column content list,
 * exposes attach and load-more streams, toggles the loading animation and turns item animations
 * back on after a delay. Every view lookup goes through the view's _$_findCachedViewById cache.
 * initView switches item animations off, and openRecyclerViewAnim is what switches them back on.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.sku.SkuCardDecoration;
import com.lorvodex.lanbevio.pages.toolbar.PageToolbarView;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import framework.base.BasePresenter;
import lib.common.widgets.recycler.RecyclerViewUtils;
import app.core.utils.view.ViewUtils;
import app.core.widgets.recycler.LoadMoreHelper;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SkinDetectSolutionPresenter extends BasePresenter<SkinDetectSolutionView> {
    public SkinDetectSolutionPresenter(SkinDetectSolutionView skinDetectSolutionView) {
        super(skinDetectSolutionView);
    }

    /**
     * Emits each time the view is attached to a window.
     */
    public final Observable<Unit> attachObservable() {
        return RxView.attaches(getView());
    }

    public final RecyclerView getRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) getView()._$_findCachedViewById(R.id.contentRv);
        return recyclerView;
    }

    public final void initView(MultiTypeAdapter multiTypeAdapter) {
        View toolbarView = getView()._$_findCachedViewById(R.id.toolbarLy);
        // The toolbar slot is used only when it really is a PageToolbarView; otherwise the status
        // bar height is left alone.
        PageToolbarView pageToolbarView = (PageToolbarView) (!(toolbarView instanceof PageToolbarView) ? null : toolbarView);
        if (pageToolbarView != null) {
            RelativeLayout relativeLayout = (RelativeLayout) pageToolbarView.findViewById(R.id.statusBarLayout);
            ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
            // 44dp converted to pixels
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, Resources.getSystem().getDisplayMetrics());
        }
        RecyclerView recyclerView = (RecyclerView) getView()._$_findCachedViewById(R.id.contentRv);
        if (recyclerView != null) {
            // Two spans in vertical orientation (1 is VERTICAL); overscroll mode 2 is
            // OVER_SCROLL_NEVER, so no edge glow is drawn.
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
            recyclerView.addItemDecoration(new SkuCardDecoration(0, 0, 3, null));
            recyclerView.setOverScrollMode(2);
            recyclerView.setAdapter(multiTypeAdapter);
            // Item animations are switched off here and only come back when the delayed task from
            // openRecyclerViewAnim runs.
            RecyclerViewUtils.closeItemAnimation(recyclerView);
        }
    }

    /**
     * Builds the load-more stream on the content list; loadFinish is handed to LoadMoreHelper
     * unchanged.
     */
    public final Observable<Unit> loadMore(Function0<Boolean> loadFinish) {
        RecyclerView recyclerView = (RecyclerView) getView()._$_findCachedViewById(R.id.contentRv);
        return LoadMoreHelper.loadMore(recyclerView, 0, loadFinish, 1, null);
    }

    public final void openRecyclerViewAnim() {
        RecyclerView recyclerView = (RecyclerView) getView()._$_findCachedViewById(R.id.contentRv);
        // The runnable is posted on the RecyclerView with a 1000 ms delay, so animations resume
        // about a second after this call, not immediately.
        recyclerView.postDelayed(new OpenRecyclerViewAnimRunnable(recyclerView), 1000L);
    }

    public final void showLoading(boolean show) {
        ViewUtils.showIf((LottieAnimationView) getView()._$_findCachedViewById(R.id.loadingView), show, null, 2, null);
    }
}
