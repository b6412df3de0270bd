/*
 * Does the same work as the note filter row, but for surrounding-site filters: it shows a
 * full-width row with a horizontal list of SiteFilterTag items and reuses the note filter item
 * layout. onCreateViewHolder sets up each holder's inner list with a horizontal layout manager, a
 * MultiTypeAdapter backed by a SiteFilterTagBinder whose select events flow into selectSubject,
 * and edge padding. onBindViewHolder loads the tags of the bound SiteFilterList and scrolls the
 * first selected tag toward the screen center. Subscribers to selectSubject get each selected tag
 * paired with an Integer.
 */
package com.lorvodex.lanbevio.pages.poi.item;

import android.graphics.Rect;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.Iterator;
import java.util.List;

import lib.app.alioth.pages.poi.item.SiteFilterTagBinder;
import lib.core.utils.screen.ScreenUtils;
import com.lorvodex.redview.multiadapter.ItemBinder;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import poi.model.SiteFilterList;
import poi.model.SiteFilterTag;

public final class PoiSurroundSiteFilterItemBinder extends ItemBinder<SiteFilterList, KotlinViewHolder> {

    /**
     * Shared by every holder this binder creates. As a PublishSubject it replays nothing, so a
     * listener must subscribe before the row is shown to catch the first tap.
     */
    public final Subject<Pair<SiteFilterTag, Integer>> selectSubject;

    public PoiSurroundSiteFilterItemBinder() {
        PublishSubject<Pair<SiteFilterTag, Integer>> eventSubject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(eventSubject, "PublishSubject.create()");
        this.selectSubject = eventSubject;
    }

    public final Subject<Pair<SiteFilterTag, Integer>> getSelectSubject() {
        return this.selectSubject;
    }

    @Override
    public void onBindViewHolder(KotlinViewHolder holder, SiteFilterList item) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");
        List<SiteFilterTag> filterTagList = item.getList();
        MultiTypeAdapter adapter = null;
        // Looked up on every bind. A missing or differently typed adapter skips the item update
        // without stopping the scroll logic.
        RecyclerView.Adapter adapter2 = ((RecyclerView) holder.getContainerView().findViewById(R.id.filterRv)).getAdapter();
        if (adapter2 instanceof MultiTypeAdapter) {
            adapter = (MultiTypeAdapter) adapter2;
        }
        if (adapter != null) {
            adapter.setItems(filterTagList);
            adapter.notifyDataSetChanged();
        }
        if (!filterTagList.isEmpty()) {
            // index of the first selected tag, or -1 when none is selected
            int selectedIndex = 0;
            // Finds the position of the first selected tag. For [X, Y*, Z] the index ends at 1,
            // while a list with no selection leaves -1, which returns early below.
            Iterator<SiteFilterTag> iterator = filterTagList.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    selectedIndex = -1;
                    break;
                }
                if (iterator.next().getSelected()) {
                    break;
                }
                selectedIndex++;
            }
            if (selectedIndex < 0 || filterTagList.size() <= selectedIndex) {
                return;
            }
            RecyclerView.LayoutManager layoutManager = ((RecyclerView) holder.getContainerView().findViewById(R.id.filterRv)).getLayoutManager();
            if (!(layoutManager instanceof LinearLayoutManager)) {
                layoutManager = null;
            }
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            if (linearLayoutManager != null) {
                // Offsets by half the screen width so the chosen tag begins at the screen's
                // midpoint; for example, 720 / 2 = 360 pixels on a 720-pixel-wide screen.
                linearLayoutManager.scrollToPositionWithOffset(selectedIndex, ScreenUtils.getScreenWidth() / 2);
            }
        }
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Inflates the same layout as the note filter row, so that layout must contain a
        // RecyclerView with id filterRv for the lookups below.
        KotlinViewHolder holder = new KotlinViewHolder(inflater.inflate(R.layout.lanbevio_poi_note_filter_item, parent, false));
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (!(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
            layoutParams = null;
        }
        StaggeredGridLayoutManager.LayoutParams layoutParams2 = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
        // The row spans every column when hosted in a StaggeredGridLayoutManager; other parents
        // keep their params.
        if (layoutParams2 != null) {
            layoutParams2.setFullSpan(true);
        }
        RecyclerView filterRv = (RecyclerView) holder.getContainerView().findViewById(R.id.filterRv);
        Intrinsics.checkExpressionValueIsNotNull(filterRv, "filterRv");
        // Orientation 0 means horizontal scrolling, and the layout is not reversed.
        filterRv.setLayoutManager(new LinearLayoutManager(holder.getContext(), 0, false));
        SiteFilterTagBinder poiFilterTagBinder = new SiteFilterTagBinder();
        ((Observable) poiFilterTagBinder.getSelectEvents()).subscribe(this.selectSubject);
        RecyclerView recyclerView = (RecyclerView) holder.getContainerView().findViewById(R.id.filterRv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "filterRv");
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(0, null, 3, null);
        // Unlike the note filter binder, registration here uses the Java class directly.
        multiTypeAdapter.register(SiteFilterTag.class, poiFilterTagBinder);
        recyclerView.setAdapter(multiTypeAdapter);
        ((RecyclerView) holder.getContainerView().findViewById(R.id.filterRv)).addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
                Intrinsics.checkParameterIsNotNull(rect, "outRect");
                Intrinsics.checkParameterIsNotNull(view, "view");
                Intrinsics.checkParameterIsNotNull(parent, "parent");
                Intrinsics.checkParameterIsNotNull(state, "state");
                super.getItemOffsets(rect, view, parent, state);
                // Each item starts with no horizontal gap. Only the first item (on the left) and
                // the last item (on the right) receive 15 dp, so a single-tag list is padded on
                // both sides.
                rect.left = 0;
                rect.right = 0;
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    int offsetDp = 15;
                    Resources system = Resources.getSystem();
                    Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
                    // Converts 15 dp to pixels with the system display metrics; for example, it
                    // gives 30 pixels at density 2.0.
                    rect.left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) offsetDp, system.getDisplayMetrics());
                }
                RecyclerView.Adapter adapter = parent.getAdapter();
                // A null adapter counts as zero items.
                if (position == (adapter != null ? adapter.getItemCount() : 0) - 1) {
                    int offsetDp2 = 15;
                    Resources system2 = Resources.getSystem();
                    Intrinsics.checkExpressionValueIsNotNull(system2, "Resources.getSystem()");
                    rect.right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) offsetDp2, system2.getDisplayMetrics());
                }
            }
        });
        return holder;
    }
}
