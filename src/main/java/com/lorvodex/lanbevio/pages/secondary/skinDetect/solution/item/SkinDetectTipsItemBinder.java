/*
 * Binds a row that shows a horizontal list of notes. The list is driven by an inner
 * MultiTypeAdapter that renders each SearchNoteItem with its own SkinDetectTipsViewBinder.
 * onCreateViewHolder builds the inner list once for each holder and pipes that inner binder's
 * clicks into clickItemEvent. Each onBindViewHolder refills the inner list and then calls
 * bindImpression. bindImpression swaps in a fresh ImpressionHelper for that holder, which reports
 * seen notes on impressionItemEvent. The attach and detach callbacks then start and stop the
 * helper kept for the holder, so the helper map is the state shared by bind and the window
 * callbacks.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.entities.SearchNoteItem;
import com.lorvodex.lanbevio.pages.secondary.skinDetect.decoration.SkinTipItemDecoration;
import com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.entites.SkinClickArea;
import com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.entites.SkinKnowledgeWrapper;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.lorvodex.android.impression.ImpressionHelper;
import exposure.ExposureUtils;
import app.core.utils.view.ViewUtils;
import com.lorvodex.redview.multiadapter.ItemBinder;

public final class SkinDetectTipsItemBinder extends ItemBinder<SkinKnowledgeWrapper, KotlinViewHolder> {
    /**
     * Every inner SkinDetectTipsViewBinder made in onCreateViewHolder subscribes this subject to
     * its click stream, so clicks from all rows arrive here as one stream.
     */
    public final Subject<Pair<SearchNoteItem, SkinClickArea>> clickItemEvent;

    /**
     * Emits a note paired with its position in the inner list each time the helper reports that
     * note as seen.
     */
    public final Subject<Pair<SearchNoteItem, Integer>> impressionItemEvent;
    /**
     * Keeps at most one helper per holder: bindImpression removes and stops the old one before
     * adding a new one. Detach only stops a helper, so its entry stays until the holder is bound
     * again.
     */
    public Map<KotlinViewHolder, ImpressionHelper<Object>> impressionHelperMap;

    public SkinDetectTipsItemBinder() {
        PublishSubject<Pair<SearchNoteItem, SkinClickArea>> clickSubject = PublishSubject.create();
        this.clickItemEvent = clickSubject;
        PublishSubject<Pair<SearchNoteItem, Integer>> impressionSubject = PublishSubject.create();
        this.impressionItemEvent = impressionSubject;
        this.impressionHelperMap = new LinkedHashMap();
    }

    public final Subject<Pair<SearchNoteItem, SkinClickArea>> getClickItemEvent() {
        return this.clickItemEvent;
    }

    public final Subject<Pair<SearchNoteItem, Integer>> getImpressionItemEvent() {
        return this.impressionItemEvent;
    }

    public final Map<KotlinViewHolder, ImpressionHelper<Object>> getImpressionHelperMap() {
        return this.impressionHelperMap;
    }

    public final void setImpressionHelperMap(Map<KotlinViewHolder, ImpressionHelper<Object>> map) {
        this.impressionHelperMap = map;
    }

    /**
     * Removing and stopping the previous helper first keeps a rebound holder from having two
     * helpers watching the same RecyclerView.
     */
    final void bindImpression(final KotlinViewHolder kotlinViewHolder, RecyclerView recyclerView, final MultiTypeAdapter multiTypeAdapter) {
        ImpressionHelper<Object> previousHelper = this.impressionHelperMap.remove(kotlinViewHolder);
        if (previousHelper != null) {
            previousHelper.stop();
        }
        ImpressionHelper impressionHelper = new ImpressionHelper(recyclerView);
        impressionHelper.setInterval(200L);
        // A view can count as seen only when ExposureUtils.isVisible accepts it with the 0.5f
        // threshold.
        impressionHelper.setFilter(new Function2<Integer, View, Boolean>(){

            @Override
            public Boolean invoke(Integer position, View view) {
                return ExposureUtils.isVisible(view, 0.5f, true);
            }
        });
        // Keys are the note id for a note and the class's simple name for any other item. When the
        // position is outside the adapter's list, getOrNull returns null and the key is the empty
        // string; for example, position 5 in a three-item list gives "".
        impressionHelper.setKeyProvider(new Function2<Integer, View, String>(){

            @Override
            public String invoke(Integer position, View view) {
                Object item = CollectionsKt.getOrNull(multiTypeAdapter.a(), position);
                if (item instanceof SearchNoteItem) {
                    return ((SearchNoteItem)item).getId();
                }
                if (item != null) {
                    return item.getClass().getSimpleName();
                }
                return "";
            }
        });
        // Items that are not notes, or positions past the end of the list, produce no event.
        impressionHelper.setOnImpression(new Function2<Integer, View, Unit>(){

            @Override
            public Unit invoke(Integer position, View view) {
                Object item = CollectionsKt.getOrNull(multiTypeAdapter.a(), position);
                if (item instanceof SearchNoteItem) {
                    SkinDetectTipsItemBinder.this.getImpressionItemEvent().onNext(TuplesKt.to((SearchNoteItem)item, position));
                }
                return Unit.INSTANCE;
            }
        });
        // The helper is stored before it starts so the attach and detach callbacks can find it by
        // holder.
        this.impressionHelperMap.put(kotlinViewHolder, impressionHelper);
        impressionHelper.start();
    }

    @Override
    public void onBindViewHolder(final KotlinViewHolder kotlinViewHolder, final SkinKnowledgeWrapper skinKnowledgeWrapper) {
        // Whether the related-product layout is visible follows whether the wrapper has any notes.
        // The block refills the inner list and rebinds impressions.
        ViewUtils.setVisible((LinearLayout)kotlinViewHolder.getContainerView().findViewById(R.id.relatedProductLayout), !skinKnowledgeWrapper.getNotes().isEmpty(), new Function1<LinearLayout, Unit>(){

            @Override
            public Unit invoke(LinearLayout linearLayout) {
                RecyclerView recyclerView = (RecyclerView)kotlinViewHolder.getContainerView().findViewById(R.id.tipsRv);
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // Anything other than a MultiTypeAdapter counts as no adapter, and then filling
                // the list and binding impressions are both skipped. onCreateViewHolder normally
                // sets this adapter.
                if (!(adapter instanceof MultiTypeAdapter)) {
                    adapter = null;
                }
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter)adapter;
                if (multiTypeAdapter != null) {
                    // The whole list is replaced, so notifyDataSetChanged redraws everything
                    // instead of diffing.
                    multiTypeAdapter.a(skinKnowledgeWrapper.getNotes());
                    multiTypeAdapter.notifyDataSetChanged();
                    SkinDetectTipsItemBinder skinDetectTipsItemBinder = SkinDetectTipsItemBinder.this;
                    RecyclerView tipsRv = (RecyclerView)kotlinViewHolder.getContainerView().findViewById(R.id.tipsRv);
                    skinDetectTipsItemBinder.bindImpression(kotlinViewHolder, tipsRv, multiTypeAdapter);
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.lanbevio_skin_detect_tips_view, parent, false);
        KotlinViewHolder holder = new KotlinViewHolder(view);
        View itemView = holder.itemView;
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Only inside a StaggeredGridLayoutManager does the row take the full span. Under any
        // other layout manager the params are left as they are.
        if (!(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
            layoutParams = null;
        }
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams)layoutParams;
        if (params != null) {
            params.setFullSpan(true);
        }
        RecyclerView recyclerView = (RecyclerView)holder.getContainerView().findViewById(R.id.tipsRv);
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(0, null, 3, null);
        SkinDetectTipsViewBinder skinDetectTipsViewBinder = new SkinDetectTipsViewBinder();
        // Each holder gets its own inner binder, and that binder's clicks flow into the shared
        // clickItemEvent.
        skinDetectTipsViewBinder.getClickEvent().subscribe(this.clickItemEvent);
        multiTypeAdapter.a(SearchNoteItem.class, skinDetectTipsViewBinder);
        recyclerView.setAdapter(multiTypeAdapter);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed, so notes scroll sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), 0, false));
        // Adding the decoration only when none exists keeps spacing from stacking if this code
        // runs on a list that already has one.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SkinTipItemDecoration());
        }
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(KotlinViewHolder kotlinViewHolder) {
        super.onViewAttachedToWindow(kotlinViewHolder);
        // A row that comes back without a new bind restarts the helper stopped at detach.
        ImpressionHelper<Object> impressionHelper = this.impressionHelperMap.get(kotlinViewHolder);
        if (impressionHelper != null) {
            impressionHelper.start();
        }
    }

    @Override
    public void onViewDetachedFromWindow(KotlinViewHolder kotlinViewHolder) {
        // Stopping the helper here, while keeping its map entry, is what lets
        // onViewAttachedToWindow restart it.
        ImpressionHelper<Object> impressionHelper = this.impressionHelperMap.get(kotlinViewHolder);
        if (impressionHelper != null) {
            impressionHelper.stop();
        }
        super.onViewDetachedFromWindow(kotlinViewHolder);
    }
}
