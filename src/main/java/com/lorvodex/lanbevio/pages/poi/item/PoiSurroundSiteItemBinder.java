/*
 * Shows a full-width row that holds a nested three-column grid of nearby sites and reports site
 * clicks and exposures through two RxJava subjects. onCreateViewHolder builds the inner list once
 * per holder: it sets the grid, the adapter, the spacing and the subscriptions, and starts
 * exposure tracking. onBindViewHolder only swaps the inner adapter's items. Attach and detach
 * callbacks stop and restart the holder's tracker, so exposures are counted only while the row is
 * on screen.
 */
package com.lorvodex.lanbevio.pages.poi.item;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import app.core.search.pages.poi.binders.SearchTabSwitchMap;
import app.core.search.pages.poi.entities.SurroundSite;
import poi.model.SurroundSiteList;
import com.lorvodex.redview.multiadapter.ItemBinder;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;

public final class PoiSurroundSiteItemBinder extends ItemBinder<SurroundSiteList, PoiSurroundSiteViewHolder> {

    /**
     * Shared by every holder this binder creates. Each onCreateViewHolder subscribes it to a new
     * SearchTabSwitchMap's site clicks, so it carries clicks from all rows.
     */
    public final Subject<Pair<SurroundSite, Integer>> clickSubject;
    /**
     * Also shared across holders. Each holder's clickSubject is subscribed into it, and the holder
     * fills that subject from exposure callbacks, so this subject carries exposed sites with their
     * positions.
     */
    public final Subject<Pair<SurroundSite, Integer>> trackSubject;

    public PoiSurroundSiteItemBinder() {
        PublishSubject<Pair<SurroundSite, Integer>> clicks = PublishSubject.create();
        this.clickSubject = clicks;
        PublishSubject<Pair<SurroundSite, Integer>> tracks = PublishSubject.create();
        this.trackSubject = tracks;
    }

    public final Subject<Pair<SurroundSite, Integer>> getClickSubject() {
        return this.clickSubject;
    }

    public final Subject<Pair<SurroundSite, Integer>> getTrackSubject() {
        return this.trackSubject;
    }

    @Override
    public void onViewDetachedFromWindow(PoiSurroundSiteViewHolder poiSurroundSiteViewHolder) {
        // The tracker is unbound before the base detach handling runs.
        poiSurroundSiteViewHolder.stopExposure();
        super.onViewDetachedFromWindow(poiSurroundSiteViewHolder);
    }

    @Override
    public void onViewAttachedToWindow(PoiSurroundSiteViewHolder poiSurroundSiteViewHolder) {
        super.onViewAttachedToWindow(poiSurroundSiteViewHolder);
        // onCreateViewHolder has already started the holder, so stopping first keeps the first
        // attach from binding the tracker twice. Later reattaches take the same stop-then-start
        // path.
        poiSurroundSiteViewHolder.stopExposure();
        poiSurroundSiteViewHolder.startExposure();
    }

    @Override
    public PoiSurroundSiteViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.lanbevio_poi_surround_site_item, viewGroup, false);
        PoiSurroundSiteViewHolder poiSurroundSiteViewHolder = new PoiSurroundSiteViewHolder(inflate);
        View view = poiSurroundSiteViewHolder.itemView;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The row spans every column only when the outer list uses a staggered grid. With any
        // other layout params the cast yields null and the row is left unchanged.
        if (!(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
            layoutParams = null;
        }
        StaggeredGridLayoutManager.LayoutParams layoutParams2 = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
        if (layoutParams2 != null) {
            layoutParams2.setFullSpan(true);
        }
        RecyclerView recyclerView = (RecyclerView) poiSurroundSiteViewHolder.findCachedViewById(R.id.siteRv);
        // Three columns; orientation 1 is StaggeredGridLayoutManager.VERTICAL.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, 1));
        // Each holder gets its own SearchTabSwitchMap, but all of them feed the same clickSubject.
        SearchTabSwitchMap searchTabSwitchMap = new SearchTabSwitchMap();
        searchTabSwitchMap.getSiteClickSubject().subscribe(this.clickSubject);
        RecyclerView recyclerView2 = (RecyclerView) poiSurroundSiteViewHolder.findCachedViewById(R.id.siteRv);
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(0, null, 3, null);
        multiTypeAdapter.register(SurroundSite.class, searchTabSwitchMap);
        recyclerView2.setAdapter(multiTypeAdapter);
        ((RecyclerView) poiSurroundSiteViewHolder.findCachedViewById(R.id.siteRv)).addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, itemView, parent, state);
                // 5dp on each side and 20dp below every site
                float horizontal = 5;
                // On a display with density 2.0, 5dp gives 10px left and right and 20dp gives 40px
                // below. The metrics come from Resources.getSystem(), not from the view's context.
                int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontal, Resources.getSystem().getDisplayMetrics());
                int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontal, Resources.getSystem().getDisplayMetrics());
                float bottom = 20;
                outRect.set(left, 0, right, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottom, Resources.getSystem().getDisplayMetrics()));
            }
        });
        // Exposure is started at creation and stopped on detach; a holder that is reattached is
        // restarted in onViewAttachedToWindow.
        poiSurroundSiteViewHolder.getClickSubject().subscribe(this.trackSubject);
        poiSurroundSiteViewHolder.startExposure();
        return poiSurroundSiteViewHolder;
    }

    @Override
    public void onBindViewHolder(PoiSurroundSiteViewHolder poiSurroundSiteViewHolder, SurroundSiteList surroundSiteList) {
        RecyclerView recyclerView = (RecyclerView) poiSurroundSiteViewHolder.findCachedViewById(R.id.siteRv);
        MultiTypeAdapter multiTypeAdapter = null;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        RecyclerView.Adapter adapter2 = adapter instanceof MultiTypeAdapter ? adapter : null;
        MultiTypeAdapter multiTypeAdapter2 = (MultiTypeAdapter) adapter2;
        if (multiTypeAdapter2 != null) {
            multiTypeAdapter = multiTypeAdapter2;
        }
        if (multiTypeAdapter != null) {
            // The inner adapter was set in onCreateViewHolder, so it is normally found. The whole
            // list is replaced and redrawn on each bind, with no diffing.
            multiTypeAdapter.setItems(surroundSiteList.getList());
            multiTypeAdapter.notifyDataSetChanged();
        }
    }
}
