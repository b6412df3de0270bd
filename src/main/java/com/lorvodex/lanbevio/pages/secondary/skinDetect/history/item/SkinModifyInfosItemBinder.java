/*
 * Renders a SkinModifyInfos card whose nested RecyclerView lists its records through
 * SkinDetectPropViewBinder, and passes the nested rows' clicks and impressions outward.
 * onCreateViewHolder builds the nested adapter once per holder and chains the child binder's
 * clicks into clickItemEvent. onBindViewHolder loads the item's records and calls bindImpression,
 * which replaces the holder's ImpressionHelper. The attach and detach callbacks then start and
 * stop that stored helper, so tracking runs only while the card is attached. impressionHelperMap,
 * keyed by view holder, is the state shared by bind, attach and detach.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.secondary.skinDetect.history.entites.SkinModifyInfos;
import com.lorvodex.lanbevio.pages.secondary.skinDetect.history.entites.SkinModifyItem;
import com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.entites.SkinClickArea;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

import com.lorvodex.android.impression.ImpressionHelper;
import exposure.ExposureUtils;
import app.core.utils.view.ViewUtils;
import com.lorvodex.redview.multiadapter.ItemBinder;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SkinModifyInfosItemBinder extends ItemBinder<SkinModifyInfos, KotlinViewHolder> {

	/**
	 * Fed by the child binder made for each holder, so clicks from the rows of every card arrive
	 * on this one stream.
	 */
	public final Subject<Pair<SkinModifyItem, SkinClickArea>> clickItemEvent = PublishSubject.create();
	/**
	 * Emits a nested row's item with its position in the nested list once its helper reports it
	 * seen; bindImpression sets the rules for that.
	 */
	public final Subject<Pair<SkinModifyItem, Integer>> impressionItemEvent = PublishSubject.create();
	/**
	 * Holds one helper per holder. Entries are replaced on rebind but not removed on detach, so a
	 * holder keeps its helper between detach and reattach.
	 */
	public Map<KotlinViewHolder, ImpressionHelper<Object>> impressionHelperMap = new LinkedHashMap();

	public SkinModifyInfosItemBinder() {
	}

	public final Subject<Pair<SkinModifyItem, SkinClickArea>> getClickItemEvent() {
		return this.clickItemEvent;
	}

	public final Subject<Pair<SkinModifyItem, Integer>> getImpressionItemEvent() {
		return this.impressionItemEvent;
	}

	public final Map<KotlinViewHolder, ImpressionHelper<Object>> getImpressionHelperMap() {
		return this.impressionHelperMap;
	}

	/**
	 * Swaps the whole map; attach and detach only find helpers held in the map that is current
	 * when they run.
	 */
	public final void setImpressionHelperMap(Map<KotlinViewHolder, ImpressionHelper<Object>> impressionHelperMap) {
		Intrinsics.checkParameterIsNotNull(impressionHelperMap, "<set-?>");
		this.impressionHelperMap = impressionHelperMap;
	}

	@Override
	public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
		Intrinsics.checkParameterIsNotNull(inflater, "inflater");
		Intrinsics.checkParameterIsNotNull(parent, "parent");
		View root = inflater.inflate(R.layout.lanbevio_skin_status_modify_view, parent, false);
		Intrinsics.checkExpressionValueIsNotNull(root, "inflater.inflate(R.layou…dify_view, parent, false)");
		KotlinViewHolder holder = new KotlinViewHolder(root);
		ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
		// Makes the card span every column when the outer list uses a staggered grid; with any
		// other layout params it is left as it is.
		if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
			StaggeredGridLayoutManager.LayoutParams staggeredParams = (StaggeredGridLayoutManager.LayoutParams) params;
			staggeredParams.setFullSpan(true);
		}

        // The nested adapter and child binder are created once per holder, so a rebind reuses them
        // and only the item list changes.
        RecyclerView propsRv = holder.getContainerView().findViewById(R.id.propsRv);
		MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(0, null, 3, null);
		SkinDetectPropViewBinder propViewBinder = new SkinDetectPropViewBinder();
		// The child's clicks are chained into clickItemEvent before any row exists, so the outer
		// subscriber can receive taps from the first bound row on.
		propViewBinder.getClickEvent().subscribe(this.clickItemEvent);
		multiTypeAdapter.register(SkinModifyItem.class, propViewBinder);
		propsRv.setAdapter(multiTypeAdapter);
		// A vertical, non-reversed list, so the rows stack in the order of records.
		propsRv.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.VERTICAL, false));
		return holder;
	}

	@Override
	public void onBindViewHolder(final KotlinViewHolder holder, final SkinModifyInfos item) {
		Intrinsics.checkParameterIsNotNull(holder, "holder");
		Intrinsics.checkParameterIsNotNull(item, "item");
        LinearLayout relatedProductLayout = holder.getContainerView().findViewById(R.id.relatedProductLayout);
        // The section is visible only when records is non-empty, since isEmpty() ^ true negates
        // isEmpty(): 0 records gives false and 3 records gives true.
        ViewUtils.setVisible(relatedProductLayout, item.getRecords().isEmpty() ^ true, new Function1<LinearLayout, Unit>() {
            @Override
            public Unit invoke(LinearLayout it) {
                Intrinsics.checkParameterIsNotNull(it, "$receiver");
                RecyclerView propsRv = holder.getContainerView().findViewById(R.id.propsRv);
                Intrinsics.checkExpressionValueIsNotNull(propsRv, "propsRv");
                RecyclerView.Adapter currentAdapter = propsRv.getAdapter();
                // The instanceof check yields null for any other adapter type; in that case the
                // records are not pushed and impression tracking is not rebound.
                MultiTypeAdapter adapter = currentAdapter instanceof MultiTypeAdapter ? (MultiTypeAdapter) currentAdapter : null;
                if (adapter != null) {
                    adapter.setItems(item.getRecords());
                    // The whole list is replaced, so a full refresh is used; it also re-runs the
                    // child bind that hides the divider by checking the item count.
                    adapter.notifyDataSetChanged();
                    KotlinViewHolder boundHolder = holder;
                    RecyclerView impressionRv = holder.getContainerView().findViewById(R.id.propsRv);
                    Intrinsics.checkExpressionValueIsNotNull(impressionRv, "propsRv");
                    // Tracking is rebuilt only after the new items are set, so the identifier and
                    // listener read the fresh list.
                    SkinModifyInfosItemBinder.this.bindImpression(boundHolder, impressionRv, adapter);
                }
                return Unit.INSTANCE;
            }
        });
	}

	final void bindImpression(KotlinViewHolder holder, RecyclerView recyclerView, final MultiTypeAdapter adapter) {
		// The old tracker is stopped and dropped from the map here.
		ImpressionHelper<Object> oldHelper = this.impressionHelperMap.remove(holder);
		if (oldHelper != null) {
			oldHelper.stop();
		}
		// The new helper watches the nested list with a minimum duration of 200, a visibility
		// check, a per-row identifier and a listener that feeds impressionItemEvent.
		ImpressionHelper<Object> impressionHelper = new ImpressionHelper<>(recyclerView);
		impressionHelper.setMinDuration(200L);
		impressionHelper.setValidator(new Function2<Integer, View, Boolean>() {
			@Override
			public Boolean invoke(Integer position, View view) {
				Intrinsics.checkParameterIsNotNull(view, "view");
				// A row qualifies only when ExposureUtils.isViewVisible passes with a 0.5 ratio
				// for that view.
				return ExposureUtils.isViewVisible(view, 0.5F, true);
			}
		});
		impressionHelper.setIdentifier(new Function2<Integer, View, String>() {
			@Override
			public String invoke(Integer position, View view) {
				Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
				// A SkinModifyItem is identified by its type and other data by its class's simple
				// name. A position past the end, such as 5 in a list of 3, makes getOrNull return
				// null, which leads to the empty string.
				Object data = CollectionsKt.getOrNull(adapter.getItems(), position);
				String identifier;
				if (data instanceof SkinModifyItem) {
					identifier = ((SkinModifyItem) data).getType();
				} else {
					if (data != null) {
						Class dataClass = data.getClass();
						if (dataClass != null) {
							String simpleName = dataClass.getSimpleName();
							if (simpleName != null) {
								identifier = simpleName;
								return identifier;
							}
						}
					}

					identifier = "";
				}

				return identifier;
			}
		});
		Function2<Integer, View, Unit> listener = new Function2<Integer, View, Unit>() {
			@Override
			public Unit invoke(Integer position, View view) {
				Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
				// Positions outside the current list and data that is not a SkinModifyItem emit
				// nothing.
				Object data = CollectionsKt.getOrNull(adapter.getItems(), position);
				if (data instanceof SkinModifyItem) {
					SkinModifyInfosItemBinder.this.getImpressionItemEvent().onNext(TuplesKt.to((SkinModifyItem) data, position));
				}
				return Unit.INSTANCE;
			}
		};
		impressionHelper.setListener(listener);
		// The helper is stored before start so the map always holds the running helper, which is
		// where the detach callback looks for it.
		this.impressionHelperMap.put(holder, impressionHelper);
		impressionHelper.start();
	}

	@Override
	public void onViewAttachedToWindow(KotlinViewHolder holder) {
		super.onViewAttachedToWindow(holder);
		// A card that comes back without a new bind restarts the tracker stopped at detach.
		ImpressionHelper<Object> impressionHelper = this.impressionHelperMap.get(holder);
		if (impressionHelper != null) {
			impressionHelper.start();
		}
	}

	@Override
	public void onViewDetachedFromWindow(KotlinViewHolder holder) {
		Intrinsics.checkParameterIsNotNull(holder, "holder");
		// Stopping on detach keeps an off-screen card from reporting impressions; the helper stays
		// in the map for reattach or the next bind.
		ImpressionHelper<Object> impressionHelper = this.impressionHelperMap.get(holder);
		if (impressionHelper != null) {
			impressionHelper.stop();
		}
		super.onViewDetachedFromWindow(holder);
	}
}
