/*
 * Tracks which dish items in the holder's nested dishRv list appear on screen and publishes each
 * exposure as a (dish, position) pair on exposureSubject. The constructor sets up an
 * ExposureTracker over dishRv with a delay of 200, the shared DishVisibleChecker, an id provider
 * and an exposure callback. Both callbacks read dishRv's current adapter each time they run, so
 * the adapter may be set after construction. The owner drives the tracker through startExposure
 * and stopExposure and listens on exposureSubject, while findCachedView memoises findViewById by
 * id for every lookup.
 */
package com.lorvodex.lanbevio.pages.poi.item.restaurant;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.poi.entities.PoiRestaurantRecommendDishItem;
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

import exposure.ExposureTracker;

public final class PoiRecommendDishItemViewHolder extends KotlinViewHolder {
    /**
     * Map from view id to the found view, created on the first call to findCachedView.
     */
    public HashMap _$_findViewCache;
    /**
     * Fed with the exposed dish and its adapter position by the tracker's exposure callback; as a
     * PublishSubject it gives each pair only to subscribers present when it is emitted.
     */
    public final Subject<Pair<PoiRestaurantRecommendDishItem, Integer>> exposureSubject;
    public ExposureTracker<Object> exposureHelper;

    public final Subject<Pair<PoiRestaurantRecommendDishItem, Integer>> getExposureSubject() {
        return this.exposureSubject;
    }

    /**
     * Both methods delegate to the tracker, which is assigned as the constructor's last step, so
     * they are usable once construction finishes.
     */
    public final void startExposure() {
        this.exposureHelper.start();
    }

    public final void stopExposure() {
        this.exposureHelper.stop();
    }

    /**
     * Returns the cached view for id i, or else looks it up under getContainerView() and stores
     * the result; when getContainerView() returns null nothing is cached and null is returned, and
     * a stored null is looked up again on the next call.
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

    public PoiRecommendDishItemViewHolder(final View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        PublishSubject<Pair<PoiRestaurantRecommendDishItem, Integer>> subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create()");
        this.exposureSubject = subject;
        // The tracker is bound to dishRv as found now; the callbacks below look dishRv up again
        // through the cache each time they run.
        ExposureTracker<Object> exposureTracker = new ExposureTracker<>((RecyclerView) findCachedView(R.id.dishRv));
        exposureTracker.setDelay(200L);
        exposureTracker.setVisibleChecker(DishVisibleChecker.INSTANCE);
        exposureTracker.setIdProvider(new Function2<Integer, View, String>() {
            @Override // kotlin.jvm.functions.Function2
            public String invoke(Integer num, View view) {
                return invoke(num.intValue(), view);
            }

            // Builds the tracker's id for position i: the dish id for a
            // PoiRestaurantRecommendDishItem, the class's toString such as "class
            // java.lang.String" for any other non-null item, and "" when the adapter is not a
            // MultiTypeAdapter or getOrNull finds no item at i.
            public final String invoke(int i, View view) {
                String str;
                Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
                RecyclerView recyclerView = (RecyclerView) PoiRecommendDishItemViewHolder.this.findCachedView(R.id.dishRv);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "dishRv");
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (!(adapter instanceof MultiTypeAdapter)) {
                    adapter = null;
                }
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) adapter;
                String str2 = "";
                if (multiTypeAdapter != null) {
                    Object item = CollectionsKt.getOrNull(multiTypeAdapter.a(), i);
                    if (item instanceof PoiRestaurantRecommendDishItem) {
                        str2 = ((PoiRestaurantRecommendDishItem) item).getDishId();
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

            // Publishes only dish items; another item type, a missing MultiTypeAdapter or an
            // out-of-range position emits nothing.
            public final void invoke(int i, View view) {
                Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
                RecyclerView recyclerView = (RecyclerView) PoiRecommendDishItemViewHolder.this.findCachedView(R.id.dishRv);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "dishRv");
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (!(adapter instanceof MultiTypeAdapter)) {
                    adapter = null;
                }
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) adapter;
                if (multiTypeAdapter != null) {
                    Object item = CollectionsKt.getOrNull(multiTypeAdapter.a(), i);
                    if (item instanceof PoiRestaurantRecommendDishItem) {
                        ((Observer) PoiRecommendDishItemViewHolder.this.getExposureSubject()).onNext(TuplesKt.to(item, Integer.valueOf(i)));
                    }
                }
            }
        });
        // Stored last, so startExposure and stopExposure always act on a fully configured tracker.
        this.exposureHelper = exposureTracker;
    }
}
