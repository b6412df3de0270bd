/*
 * Renders a restaurant's recommended dishes as one full-width row of a parent list that contains a
 * horizontal inner list. onCreateViewHolder builds the inner list per holder, using a DishBinder
 * whose clicks flow into dishClickSubject. It also routes the holder's exposure events into
 * dishImpressionSubject. onBindViewHolder only swaps in the dish list. The two public subjects are
 * PublishSubjects, so subscribers get only the events emitted after they subscribe.
 */
package com.lorvodex.lanbevio.pages.poi.item.restaurant;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.poi.entities.PoiRestaurantRecommendDish;
import com.lorvodex.lanbevio.pages.poi.entities.PoiRestaurantRecommendDishItem;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import poi.dish.DishBinder;
import com.lorvodex.redview.multiadapter.ItemBinder;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;

public final class PoiRecommendDishItemBinder extends ItemBinder<PoiRestaurantRecommendDish, PoiRecommendDishItemViewHolder> {
    /**
     * Merges clicks from the DishBinder made for each holder, so one subscriber sees dish clicks
     * from every row this binder has created.
     */
    public final Subject<Pair<PoiRestaurantRecommendDishItem, Integer>> dishClickSubject = PublishSubject.create();
    /**
     * Fed by each created holder's exposure subject, with one subscription per holder.
     */
    public final Subject<Pair<PoiRestaurantRecommendDishItem, Integer>> dishImpressionSubject = PublishSubject.create();

    public final Subject<Pair<PoiRestaurantRecommendDishItem, Integer>> getDishClickSubject() {
        return this.dishClickSubject;
    }

    public final Subject<Pair<PoiRestaurantRecommendDishItem, Integer>> getDishImpressionSubject() {
        return this.dishImpressionSubject;
    }

    @Override
    public PoiRecommendDishItemViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing the parent with false resolves the XML layout params without attaching the view,
        // which the RecyclerView does itself.
        View itemLayout = layoutInflater.inflate(R.layout.lanbevio_poi_restaurant_recommend_dish_item, viewGroup, false);
        PoiRecommendDishItemViewHolder poiRecommendDishItemViewHolder = new PoiRecommendDishItemViewHolder(itemLayout);
        View view = poiRecommendDishItemViewHolder.itemView;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Parents other than a staggered grid give other params; the variable is then nulled and
        // full span is not set.
        if (!(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
            layoutParams = null;
        }
        StaggeredGridLayoutManager.LayoutParams staggeredLayoutParams = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
        if (staggeredLayoutParams != null) {
            // Lets the dish row take every column of the staggered grid.
            staggeredLayoutParams.setFullSpan(true);
        }
        RecyclerView recyclerView = (RecyclerView) poiRecommendDishItemViewHolder.findCachedView(R.id.dishRv);
        View contextView = poiRecommendDishItemViewHolder.itemView;
        // Orientation 0 is HORIZONTAL and false keeps normal order, so dishes scroll sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(contextView.getContext(), 0, false));
        DishBinder dishBinder = new DishBinder();
        ((Observable) dishBinder.getClickSubject()).subscribe(this.dishClickSubject);
        RecyclerView adapterRecyclerView = (RecyclerView) poiRecommendDishItemViewHolder.findCachedView(R.id.dishRv);
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(0, null, 3, null);
        // PoiRestaurantRecommendDishItem is the only type with a binder here, matching the items
        // that getList() supplies at bind.
        multiTypeAdapter.register(PoiRestaurantRecommendDishItem.class, dishBinder);
        adapterRecyclerView.setAdapter(multiTypeAdapter);
        RecyclerView nestedScrollRecyclerView = (RecyclerView) poiRecommendDishItemViewHolder.findCachedView(R.id.dishRv);
        // Stops the inner list from taking part in nested scrolling with its enclosing scrolling
        // parents.
        nestedScrollRecyclerView.setNestedScrollingEnabled(false);
        ((RecyclerView) poiRecommendDishItemViewHolder.findCachedView(R.id.dishRv)).addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, itemView, parent, state);
                int position = parent.getChildAdapterPosition(itemView);
                Object adapter = parent.getAdapter();
                if (!(adapter instanceof MultiTypeAdapter)) {
                    return;
                }
                MultiTypeAdapter dishAdapter = (MultiTypeAdapter) adapter;
                // A -1 (NO_POSITION) or out-of-range position keeps the offsets the superclass
                // set.
                if (position < 0 || position >= dishAdapter.getItems().size()) {
                    return;
                }
                // outer items get a wider gap towards the screen edge
                if (position == 0) {
                    // With four dishes, position 0 gets 15dp left and 6dp right, positions 1 and 2
                    // get 6dp on each side, and position 3 gets 6dp left and 15dp right. A single
                    // dish gets 15dp left and 6dp right, since only this branch is reached. All
                    // sizes use the system display density.
                    outRect.set((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 15, Resources.getSystem().getDisplayMetrics()), 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 6, Resources.getSystem().getDisplayMetrics()), 0);
                } else if (position == dishAdapter.getItems().size() - 1) {
                    outRect.set((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 6, Resources.getSystem().getDisplayMetrics()), 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 15, Resources.getSystem().getDisplayMetrics()), 0);
                } else {
                    outRect.set((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 6, Resources.getSystem().getDisplayMetrics()), 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 6, Resources.getSystem().getDisplayMetrics()), 0);
                }
            }
        });
        ((Observable) poiRecommendDishItemViewHolder.getExposureSubject()).subscribe(this.dishImpressionSubject);
        // Exposure starts at creation, stops when the view detaches and restarts when it re-attaches.
        poiRecommendDishItemViewHolder.startExposure();
        return poiRecommendDishItemViewHolder;
    }

    @Override
    public void onBindViewHolder(PoiRecommendDishItemViewHolder poiRecommendDishItemViewHolder, PoiRestaurantRecommendDish poiRestaurantRecommendDish) {
        RecyclerView recyclerView = (RecyclerView) poiRecommendDishItemViewHolder.findCachedView(R.id.dishRv);
        Object adapter = recyclerView.getAdapter();
        if (!(adapter instanceof MultiTypeAdapter)) {
            adapter = null;
        }
        MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) adapter;
        if (multiTypeAdapter != null) {
            // Replaces the inner list with this row's dishes; no other views or subscriptions
            // change per bind.
            multiTypeAdapter.setItems(poiRestaurantRecommendDish.getList());
            // Full redraw, because the list is swapped wholesale with no per-item change tracking.
            multiTypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewAttachedToWindow(PoiRecommendDishItemViewHolder poiRecommendDishItemViewHolder) {
        super.onViewAttachedToWindow(poiRecommendDishItemViewHolder);
        // super runs first, then tracking resumes for the re-attached row.
        poiRecommendDishItemViewHolder.startExposure();
    }

    @Override
    public void onViewDetachedFromWindow(PoiRecommendDishItemViewHolder poiRecommendDishItemViewHolder) {
        // Tracking is stopped before super handles the detach.
        poiRecommendDishItemViewHolder.stopExposure();
        super.onViewDetachedFromWindow(poiRecommendDishItemViewHolder);
    }
}
