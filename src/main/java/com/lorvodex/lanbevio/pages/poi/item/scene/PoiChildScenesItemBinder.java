/*
 * Renders a ChildScenes entry as a row holding a nested horizontal list of ChildSenseItem cards,
 * plus a count label and a count icon. onCreateViewHolder builds each holder once: its layout
 * manager, an adapter backed by a ScenePoiBinder, a spacing decoration, and forwarding of card
 * clicks and holder exposures into this binder's subjects. onBindViewHolder feeds the scene list
 * into the nested adapter, toggles the count views, and forwards their clicks to
 * impressionSubject. The attach and detach callbacks stop and restart each holder's exposure
 * tracker, so a detached row stops tracking and a reattached one resumes.
 */
package com.lorvodex.lanbevio.pages.poi.item.scene;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.lorvodex.redview.multiadapter.ItemBinder;
import poi.scenepoi.ScenePoiBinder;
import poi.model.ChildScenes;
import poi.model.ChildSenseItem;
import app.core.utils.view.ViewClickObservable;
import app.core.utils.view.ViewUtils;

public final class PoiChildScenesItemBinder extends ItemBinder<ChildScenes, PoiChildSceneItemViewHolder> {
    /**
     * Collects the click events of every holder's ScenePoiBinder, so one subscriber here hears
     * card clicks from all rows this binder creates.
     */
    public final Subject<Pair<ChildSenseItem, Integer>> itemClickSubject;
    /**
     * Merges the (item, position) exposure pairs of every holder created here, because each
     * holder's own subject is subscribed to it in onCreateViewHolder.
     */
    public final Subject<Pair<ChildSenseItem, Integer>> exposureSubject;
    /**
     * Gets a Unit for each click on the count text or count icon of any bound row.
     */
    public final Subject<Unit> impressionSubject;

    public final Subject<Pair<ChildSenseItem, Integer>> getItemClickSubject() {
        return this.itemClickSubject;
    }

    public final Subject<Pair<ChildSenseItem, Integer>> getExposureSubject() {
        return this.exposureSubject;
    }

    public final Subject<Unit> getImpressionSubject() {
        return this.impressionSubject;
    }

    /**
     * All three are PublishSubjects, so subscribers see only events emitted after they subscribe.
     */
    public PoiChildScenesItemBinder() {
        PublishSubject<Pair<ChildSenseItem, Integer>> clickSubject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(clickSubject, "PublishSubject.create()");
        this.itemClickSubject = clickSubject;
        PublishSubject<Pair<ChildSenseItem, Integer>> exposeSubject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(exposeSubject, "PublishSubject.create()");
        this.exposureSubject = exposeSubject;
        PublishSubject<Unit> countClickSubject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(countClickSubject, "PublishSubject.create()");
        this.impressionSubject = countClickSubject;
    }

    /**
     * Restarts the holder's tracker when the row comes back into the window.
     */
    @Override
    public void onViewAttachedToWindow(PoiChildSceneItemViewHolder poiChildSceneItemViewHolder) {
        Intrinsics.checkParameterIsNotNull(poiChildSceneItemViewHolder, "holder");
        super.onViewAttachedToWindow(poiChildSceneItemViewHolder);
        // Calling stopExposure first means start always follows a stop, including on the first
        // attach after onCreateViewHolder has already started the tracker.
        poiChildSceneItemViewHolder.stopExposure();
        poiChildSceneItemViewHolder.startExposure();
    }

    @Override
    public void onViewDetachedFromWindow(PoiChildSceneItemViewHolder poiChildSceneItemViewHolder) {
        Intrinsics.checkParameterIsNotNull(poiChildSceneItemViewHolder, "holder");
        // Stops the holder's tracker before delegating, so a row out of the window does not keep
        // tracking until it is attached again.
        poiChildSceneItemViewHolder.stopExposure();
        super.onViewDetachedFromWindow(poiChildSceneItemViewHolder);
    }

    @Override
    public void onBindViewHolder(PoiChildSceneItemViewHolder poiChildSceneItemViewHolder, ChildScenes childScenes) {
        Intrinsics.checkParameterIsNotNull(poiChildSceneItemViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(childScenes, "item");
        RecyclerView recyclerView = (RecyclerView) poiChildSceneItemViewHolder.findCachedView(R.id.poiRv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "holder.poiRv");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (!(adapter instanceof MultiTypeAdapter)) {
            adapter = null;
        }
        MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) adapter;
        // Without a MultiTypeAdapter on poiRv the new list is skipped, but the count views below
        // are still updated.
        if (multiTypeAdapter != null) {
            // notifyDataSetChanged after handing getList() to a(...) makes the nested list redraw
            // every card for the new scene.
            multiTypeAdapter.a(childScenes.getList());
            multiTypeAdapter.notifyDataSetChanged();
        }
        TextView textView = (TextView) poiChildSceneItemViewHolder.findCachedView(R.id.count);
        boolean showIcon = true;
        // Both count views follow one rule: the visibility flag is true only when totalHits
        // exceeds 10, so 11 gives true and 10 gives false.
        boolean showCount = childScenes.getTotalHits() > 10;
        ViewUtils.setVisible$default(textView, showCount, null, 2, null);
        ImageView imageView = (ImageView) poiChildSceneItemViewHolder.findCachedView(R.id.countIcon);
        if (childScenes.getTotalHits() <= 10) {
            showIcon = false;
        }
        ViewUtils.setVisible$default(imageView, showIcon, null, 2, null);
        // Clicks from the count text and the count icon are merged into one stream and pushed into
        // impressionSubject; this subscription is made again on every bind.
        Observable.merge(ViewClickObservable.clicks$default((TextView) poiChildSceneItemViewHolder.findCachedView(R.id.count), 0L, 1, null), ViewClickObservable.clicks$default((ImageView) poiChildSceneItemViewHolder.findCachedView(R.id.countIcon), 0L, 1, null)).subscribe(this.impressionSubject);
    }

    @Override
    public PoiChildSceneItemViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Inflated with attachToRoot false, since the RecyclerView adds the item view itself.
        View inflate = layoutInflater.inflate(R.layout.lanbevio_poi_scene_child_poi_item, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou…_poi_item, parent, false)");
        PoiChildSceneItemViewHolder poiChildSceneItemViewHolder = new PoiChildSceneItemViewHolder(inflate);
        View view = poiChildSceneItemViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Under a StaggeredGridLayoutManager the row is made full span so it stretches across all
        // columns; with any other layout params nothing changes.
        if (!(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
            layoutParams = null;
        }
        StaggeredGridLayoutManager.LayoutParams layoutParams2 = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
        if (layoutParams2 != null) {
            layoutParams2.setFullSpan(true);
        }
        RecyclerView recyclerView = (RecyclerView) poiChildSceneItemViewHolder.findCachedView(R.id.poiRv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "poiRv");
        View view2 = poiChildSceneItemViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
        // Horizontal and not reversed, so cards scroll sideways in adapter order.
        recyclerView.setLayoutManager(new LinearLayoutManager(view2.getContext(), RecyclerView.HORIZONTAL, false));
        ScenePoiBinder scenePoiBinder = new ScenePoiBinder();
        // Each holder gets its own ScenePoiBinder and adapter, but every one of their clicks feeds
        // the single itemClickSubject.
        scenePoiBinder.getClickSubject().subscribe(this.itemClickSubject);
        RecyclerView recyclerView2 = (RecyclerView) poiChildSceneItemViewHolder.findCachedView(R.id.poiRv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "poiRv");
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(0, null, 3, null);
        // Only ChildSenseItem is registered, matching the type the holder's id provider and
        // exposure callback test for.
        multiTypeAdapter.a(ChildSenseItem.class, scenePoiBinder);
        recyclerView2.setAdapter(multiTypeAdapter);
        RecyclerView recyclerView3 = (RecyclerView) poiChildSceneItemViewHolder.findCachedView(R.id.poiRv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView3, "poiRv");
        // Nested scrolling is disabled, so the inner list does not hand scroll events on to an
        // enclosing scrolling parent.
        recyclerView3.setNestedScrollingEnabled(false);
        ((RecyclerView) poiChildSceneItemViewHolder.findCachedView(R.id.poiRv)).addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
            public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                Intrinsics.checkParameterIsNotNull(rect, "outRect");
                Intrinsics.checkParameterIsNotNull(view, "view");
                Intrinsics.checkParameterIsNotNull(recyclerView, "parent");
                Intrinsics.checkParameterIsNotNull(state, "state");
                super.getItemOffsets(rect, view, recyclerView, state);
                // Positions outside 0..size-1, such as -1 for a view with no adapter position,
                // fail the inRange test below and keep whatever offsets super set.
                int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (!(adapter instanceof MultiTypeAdapter)) {
                    adapter = null;
                }
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) adapter;
                if (multiTypeAdapter != null) {
                    int size = multiTypeAdapter.a().size();
                    boolean inRange = childAdapterPosition >= 0 && size > childAdapterPosition;
                    MultiTypeAdapter multiTypeAdapter2 = inRange ? multiTypeAdapter : null;
                    if (multiTypeAdapter2 != null) {
                        // Horizontal gaps: the first card gets 15dp left and 6dp right, the last
                        // 6dp left and 15dp right, the others 6dp on each side, converted with the
                        // system display metrics and truncated to int; at density 2.0 that is 30
                        // and 12 pixels. A one-card list has only position 0 and takes the
                        // first-card gaps.
                        if (childAdapterPosition == 0) {
                            Resources system = Resources.getSystem();
                            Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
                            int applyDimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0f, system.getDisplayMetrics());
                            Resources system2 = Resources.getSystem();
                            Intrinsics.checkExpressionValueIsNotNull(system2, "Resources.getSystem()");
                            rect.set(applyDimension, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, system2.getDisplayMetrics()), 0);
                        } else if (childAdapterPosition == multiTypeAdapter.a().size() - 1) {
                            Resources system3 = Resources.getSystem();
                            Intrinsics.checkExpressionValueIsNotNull(system3, "Resources.getSystem()");
                            int applyDimension2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, system3.getDisplayMetrics());
                            Resources system4 = Resources.getSystem();
                            Intrinsics.checkExpressionValueIsNotNull(system4, "Resources.getSystem()");
                            rect.set(applyDimension2, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0f, system4.getDisplayMetrics()), 0);
                        } else {
                            Resources system5 = Resources.getSystem();
                            Intrinsics.checkExpressionValueIsNotNull(system5, "Resources.getSystem()");
                            int applyDimension3 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, system5.getDisplayMetrics());
                            Resources system6 = Resources.getSystem();
                            Intrinsics.checkExpressionValueIsNotNull(system6, "Resources.getSystem()");
                            rect.set(applyDimension3, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, system6.getDisplayMetrics()), 0);
                        }
                    }
                }
            }
        });
        // Each holder's exposure pairs flow into the binder-wide exposureSubject, so one
        // subscriber sees exposures from every row.
        poiChildSceneItemViewHolder.getExposureSubject().subscribe(this.exposureSubject);
        // Tracking starts at creation and restarts on each attach, not on each bind.
        poiChildSceneItemViewHolder.startExposure();
        return poiChildSceneItemViewHolder;
    }
}
