/*
 * Watches the ChildSenseItem cards in the holder's nested poiRv list and reports each one that
 * becomes visible as a (card, position) pair on exposureSubject. The constructor configures an
 * ExposureTracker on poiRv with a delay of 200, the shared ChildSceneVisibleChecker, an id
 * provider and an exposure callback, then keeps it for startExposure and stopExposure. Both
 * callbacks fetch poiRv's adapter when they run rather than at construction, so they work with an
 * adapter attached later. findCachedView memoises findViewById per id for all these lookups.
 */
package com.lorvodex.lanbevio.pages.poi.item.scene;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.HashMap;

import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import poi.model.ChildSenseItem;
import exposure.ExposureTracker;

public final class PoiChildSceneItemViewHolder extends KotlinViewHolder {
    /**
     * Lazily created id-to-view map, used only by findCachedView.
     */
    public HashMap _$_findViewCache;
    /**
     * PublishSubject fed only by the exposure callback; subscribers that arrive late miss pairs
     * emitted earlier.
     */
    public final Subject<Pair<ChildSenseItem, Integer>> exposureSubject;
    public ExposureTracker<Object> exposureHelper;

    public final Subject<Pair<ChildSenseItem, Integer>> getExposureSubject() {
        return this.exposureSubject;
    }

    /**
     * These delegate to exposureHelper, which is assigned as the constructor's final step.
     */
    public final void startExposure() {
        this.exposureHelper.start();
    }

    public final void stopExposure() {
        this.exposureHelper.stop();
    }

    /**
     * Serves id i from the cache when a non-null view is stored, otherwise searches under
     * getContainerView() and caches the outcome; with no container view it returns null and stores
     * nothing.
     */
    public View findCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getContainerView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public PoiChildSceneItemViewHolder(final View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        PublishSubject<Pair<ChildSenseItem, Integer>> subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create()");
        this.exposureSubject = subject;
        // Given poiRv as resolved at construction; the callbacks resolve poiRv again through the
        // cache whenever they run.
        ExposureTracker<Object> exposureTracker = new ExposureTracker<>((RecyclerView) findCachedView(R.id.poiRv));
        exposureTracker.setDelay(200L);
        exposureTracker.setVisibleChecker(ChildSceneVisibleChecker.INSTANCE);
        exposureTracker.setIdProvider(new Function2<Integer, View, String>() {
            @Override // kotlin.jvm.functions.Function2
            public String invoke(Integer num, View view) {
                return invoke(num.intValue(), view);
            }

            // Id for position i: getPoiId() for a ChildSenseItem, the item's class toString (for
            // example "class java.lang.String") for other non-null items, and "" when poiRv has no
            // MultiTypeAdapter or getOrNull finds nothing at i.
            public final String invoke(int i, View view) {
                String str;
                Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
                RecyclerView recyclerView = (RecyclerView) PoiChildSceneItemViewHolder.this.findCachedView(R.id.poiRv);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "poiRv");
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (!(adapter instanceof MultiTypeAdapter)) {
                    adapter = null;
                }
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) adapter;
                String str2 = "";
                if (multiTypeAdapter != null) {
                    Object item = CollectionsKt.getOrNull(multiTypeAdapter.a(), i);
                    if (item instanceof ChildSenseItem) {
                        str2 = ((ChildSenseItem) item).getPoiId();
                        return str2;
                    } else if (item != null) {
                        Class<?> cls = item.getClass();
                        if (!(cls == null || (str = cls.toString()) == null)) {
                            return str;
                        }
                    }
                }
                return str2;
            }
        });
        exposureTracker.setOnExposure(new Function2<Integer, View, Unit>() {
            @Override // kotlin.jvm.functions.Function2
            public Unit invoke(Integer num, View view) {
                invoke(num.intValue(), view);
                return Unit.INSTANCE;
            }

            // Emits only for ChildSenseItem entries; any other case, including an out-of-range i
            // or a missing MultiTypeAdapter, produces no event.
            public final void invoke(int i, View view) {
                Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
                RecyclerView recyclerView = (RecyclerView) PoiChildSceneItemViewHolder.this.findCachedView(R.id.poiRv);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "poiRv");
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (!(adapter instanceof MultiTypeAdapter)) {
                    adapter = null;
                }
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) adapter;
                if (multiTypeAdapter != null) {
                    Object item = CollectionsKt.getOrNull(multiTypeAdapter.a(), i);
                    if (item instanceof ChildSenseItem) {
                        ((Observer) PoiChildSceneItemViewHolder.this.getExposureSubject()).onNext(TuplesKt.to(item, Integer.valueOf(i)));
                    }
                }
            }
        });
        // Assigned after every setter, so the tracker seen by startExposure and stopExposure is
        // complete.
        this.exposureHelper = exposureTracker;
    }
}
