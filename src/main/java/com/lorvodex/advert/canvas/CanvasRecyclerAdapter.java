/*
 * Shows a list of landing pages, one ListPageViewHolder per page, on top of the lifecycle-aware
 * base adapter. replacePages swaps the whole backing list and triggers a full rebind, after which
 * onBindViewHolder hands each holder its page by position. All holders share one recycled view
 * pool and receive the same lifecycle owner and canvas event source that the base adapter
 * registers them with.
 */
package com.lorvodex.advert.canvas;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.ads.R;
import com.lorvodex.advert.canvas.list.ListPageViewHolder;
import com.lorvodex.entities.ad.LandingPage;

import java.util.ArrayList;
import java.util.List;

import ads.tracking.CanvasObservable;

import kotlin.jvm.internal.Intrinsics;

public final class CanvasRecyclerAdapter extends LifecycleRecyclerAdapter<LifecycleViewHolder> {
    public final CanvasObservable activityEventOwner2;
    public final LifecycleOwner lifecycleOwner2;
    /**
     * Only replacePages changes this list, and getItemCount reads its size.
     */
    public final ArrayList<LandingPage> pageList = new ArrayList<>();
    /**
     * One pool for the whole adapter, handed to every created holder so their views can be reused
     * between them.
     */
    public final RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();

    public CanvasRecyclerAdapter(LifecycleOwner lifecycleOwner, CanvasObservable activityEventOwner) {
        super(lifecycleOwner, activityEventOwner);
        this.lifecycleOwner2 = lifecycleOwner;
        this.activityEventOwner2 = activityEventOwner;
    }

    @Override
    public void onBindViewHolder(LifecycleViewHolder lifecycleViewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(lifecycleViewHolder, "holder");
        int itemCount = getItemCount();
        if (position < 0) {
            return;
        }
        // Out-of-range positions are skipped: with 3 pages, position 3 binds nothing. The cast
        // holds because createItemViewHolder only builds ListPageViewHolder.
        if (itemCount > position) {
            ListPageViewHolder listPageViewHolder = (ListPageViewHolder) lifecycleViewHolder;
            listPageViewHolder.bind(this.pageList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return this.pageList.size();
    }

    public final void replacePages(List<LandingPage> list) {
        Intrinsics.checkParameterIsNotNull(list, "pageList");
        this.pageList.clear();
        // Copies the elements, so later edits to the caller's list are not seen until the next
        // call.
        this.pageList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public LifecycleViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ads_canvas_page_list, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "view");
        ListPageViewHolder listPageViewHolder = new ListPageViewHolder(inflate, this.lifecycleOwner2, this.activityEventOwner2);
        listPageViewHolder.setRecycledViewPool(this.recycledViewPool);
        return listPageViewHolder;
    }
}
