/*
 * A view holder whose item view is itself a horizontal RecyclerView of filter tags. The
 * constructor routes TagItemBinder clicks into clickSubject, makes the row span every column of a
 * staggered grid, and sets up the list with a MultiTypeAdapter and 15dp padding at both ends. bind
 * passes the tag wrapper to FilterListBinder, attaches the impression tracker to the list and
 * forwards its exposure events into selectSubject. Callers subscribe to both subjects through the
 * getters. stopTracking hands disposal to the tracker.
 */
package com.lorvodex.lanbevio.pages.sku.item.tagfilter;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.entities.bean.FilterTag;
import com.lorvodex.lanbevio.entities.bean.FilterTagListWrapper;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import lanbevio.filter.widget.FilterClickEvent;
import lanbevio.filter.widget.FilterListBinder;
import xhs.lanbevio.skutagfilter.TagFilterRecyclerHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.jvm.internal.Intrinsics;

public final class LanbevioTagFilterViewHolder extends RecyclerView.ViewHolder {
    public final Subject<FilterClickEvent> clickSubject;
    public final TagFilterRecyclerHelper impressionTracker = new TagFilterRecyclerHelper();
    public final Subject<Integer> selectSubject;
    public final FilterListBinder trackingHelper;

    public final TagItemBinder tagItemBinder;

    /**
     * Held so that a later bind can dispose the previous forwarding subscription.
     */
    private Disposable exposureDisposable;

    public LanbevioTagFilterViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "itemView");
        PublishSubject<FilterClickEvent> create = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(create, "PublishSubject.create()");
        this.clickSubject = create;
        PublishSubject<Integer> create2 = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(create2, "PublishSubject.create()");
        this.selectSubject = create2;
        // The item view must be a RecyclerView, because this cast throws for any other view.
        this.trackingHelper = new FilterListBinder((RecyclerView) view);
        this.tagItemBinder = new TagItemBinder();
        // The subject subscribes to the binder's clicks, so every tag click is re-emitted to
        // whoever listens on getClickSubject.
        this.tagItemBinder.clicks().subscribe(this.clickSubject);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Any other kind of layout params becomes null here, so the full-span step below is
        // skipped outside a staggered grid.
        if (!(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
            layoutParams = null;
        }
        StaggeredGridLayoutManager.LayoutParams layoutParams2 = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
        if (layoutParams2 != null) {
            // Full span makes the tag row take the whole width of the grid instead of a single
            // column.
            layoutParams2.setFullSpan(true);
        }
        RecyclerView recyclerView = (RecyclerView) (!(view instanceof RecyclerView) ? null : view);
        if (recyclerView != null) {
            recyclerView.setNestedScrollingEnabled(false);
            // 2 is View.OVER_SCROLL_NEVER, which turns off the overscroll glow at the ends.
            recyclerView.setOverScrollMode(2);
            // Orientation 0 is horizontal, and reverseLayout is false, so the tags run left to
            // right.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(0, null, 3, null);
            multiTypeAdapter.register(FilterTag.class, this.tagItemBinder);
            recyclerView.setAdapter(multiTypeAdapter);
            // 15dp padding before the first tag and after the last tag
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                    Intrinsics.checkParameterIsNotNull(rect, "outRect");
                    Intrinsics.checkParameterIsNotNull(view, "view");
                    Intrinsics.checkParameterIsNotNull(recyclerView, "parent");
                    Intrinsics.checkParameterIsNotNull(state, "state");
                    super.getItemOffsets(rect, view, recyclerView, state);
                    // Both sides are reset first, so that only the first and last tags receive
                    // padding.
                    rect.left = 0;
                    rect.right = 0;
                    int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
                    // For example, with 3 tags, position 0 gets 15dp on the left and position 2
                    // gets 15dp on the right; a single tag gets both.
                    if (childAdapterPosition == 0) {
                        int i = (int) 15;
                        Resources system = Resources.getSystem();
                        Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
                        // The dp value is converted using the system display metrics, so at a
                        // density of 3.0, 15dp becomes 45px.
                        rect.left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) i, system.getDisplayMetrics());
                    }
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    // A missing adapter counts as 0 items, which makes the last index -1.
                    if (childAdapterPosition == (adapter != null ? adapter.getItemCount() : 0) - 1) {
                        int i2 = (int) 15;
                        Resources system2 = Resources.getSystem();
                        Intrinsics.checkExpressionValueIsNotNull(system2, "Resources.getSystem()");
                        rect.right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) i2, system2.getDisplayMetrics());
                    }
                }
            });
        }
    }

    /**
     * Every call replaces the exposure subscription into the same subject and binds the tracker to
     * itemView again.
     */
    public final void bind(FilterTagListWrapper filterTagListWrapper) {
        Intrinsics.checkParameterIsNotNull(filterTagListWrapper, "item");
        this.trackingHelper.updateList(filterTagListWrapper);
        View view = this.itemView;
        this.impressionTracker.bindRecyclerView((RecyclerView) (!(view instanceof RecyclerView) ? null : view));
        // Disposing the previous subscription keeps a rebound holder from forwarding each exposure
        // twice.
        if (this.exposureDisposable != null) {
            this.exposureDisposable.dispose();
        }
        // onError and onComplete are forwarded as well; once either reaches the PublishSubject, it
        // is terminated and later rebinds emit nothing through it.
        this.exposureDisposable = this.impressionTracker.getExposureSubject().subscribe(this.selectSubject::onNext, this.selectSubject::onError, this.selectSubject::onComplete);
    }

    public final Subject<FilterClickEvent> getClickSubject() {
        return this.clickSubject;
    }

    public final Subject<Integer> getSelectSubject() {
        return this.selectSubject;
    }

    public final void stopTracking() {
        // Only the tracker is disposed; clickSubject and selectSubject stay open.
        this.impressionTracker.dispose();
    }
}
