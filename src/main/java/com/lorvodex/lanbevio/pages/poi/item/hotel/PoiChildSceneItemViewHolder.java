/*
 * Holds a row whose inner roomRv list shows rooms, and tracks which rooms become visible. The
 * constructor sets up an ExposureTracker on roomRv, which stays idle until startExposure binds it.
 * When a room is reported exposed, the callback finds it in the current inner adapter and pushes
 * the room and its position into clickSubject. Both callbacks read the adapter on every call, so
 * they follow item changes made after construction.
 */
package com.lorvodex.lanbevio.pages.poi.item.hotel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.HashMap;

import exposure.ExposureTracker;
import poi.model.Room;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PoiChildSceneItemViewHolder extends KotlinViewHolder {

    /**
     * Despite its name, this receives exposure events from ItemExposureCallback, not taps.
     */
    public final Subject<Pair<Room, Integer>> clickSubject;
    public ExposureTracker<Object> exposureHelper;
    public HashMap viewCache;

    // Supplies the exposure id of the room at the given position.
    public final class ItemIdProvider extends Lambda<String> implements Function2<Integer, View, String> {
        public ItemIdProvider() {
            super(2);
        }

        @Override
        public String invoke(Integer position, View view) {
            return invoke(position.intValue(), view);
        }

        /**
         * Example: with items [roomA], position 0 gives roomA.toString(), position 3 gives "", and
         * a non-room item gives its class description. Rooms use toString rather than an id field,
         * so the id depends on how Room formats itself.
         */
        public final String invoke(int i, View view) {
            RecyclerView recyclerView = (RecyclerView) PoiChildSceneItemViewHolder.this.findCachedViewById(R.id.roomRv);
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (!(adapter instanceof MultiTypeAdapter)) {
                adapter = null;
            }
            MultiTypeAdapter multiTypeAdapter2 = (MultiTypeAdapter) adapter;
            String str2 = "";
            if (multiTypeAdapter2 != null) {
                Object item = CollectionsKt.getOrNull(multiTypeAdapter2.getItems(), i);
                if (item instanceof Room) {
                    return item.toString();
                }
                if (item != null) {
                    Class cls = item.getClass();
                    if (cls != null) {
                        String obj = cls.toString();
                        if (obj != null) {
                            return obj;
                        }
                    }
                }
            }
            return str2;
        }
    }

    // Emits the exposed room together with its position.
    public final class ItemExposureCallback extends Lambda<Unit> implements Function2<Integer, View, Unit> {
        public ItemExposureCallback() {
            super(2);
        }

        @Override
        public Unit invoke(Integer position, View view) {
            invoke(position.intValue(), view);
            return Unit.INSTANCE;
        }

        public final void invoke(int i, View view) {
            RecyclerView recyclerView = (RecyclerView) PoiChildSceneItemViewHolder.this.findCachedViewById(R.id.roomRv);
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (!(adapter instanceof MultiTypeAdapter)) {
                adapter = null;
            }
            MultiTypeAdapter multiTypeAdapter2 = (MultiTypeAdapter) adapter;
            if (multiTypeAdapter2 != null) {
                // An index outside the list gives null from getOrNull, and non-Room items are
                // skipped, so nothing is emitted for them.
                Object item = CollectionsKt.getOrNull(multiTypeAdapter2.getItems(), i);
                if (item instanceof Room) {
                    PoiChildSceneItemViewHolder.this.getClickSubject().onNext(TuplesKt.to((Room) item, i));
                }
            }
        }
    }

    public PoiChildSceneItemViewHolder(View view) {
        super(view);
        PublishSubject<Pair<Room, Integer>> subject = PublishSubject.create();
        this.clickSubject = subject;
        // The tracker watches roomRv and gets 200 as its attach duration, so the row layout must
        // contain roomRv when this constructor runs.
        ExposureTracker<Object> exposureHelper = new ExposureTracker<>((RecyclerView) findCachedViewById(R.id.roomRv));
        exposureHelper.setAttachDuration(200L);
        exposureHelper.setVisibleChecker(ChildVisibleFractionPredicate.visibleFilter);
        exposureHelper.setIdProvider(new ItemIdProvider());
        exposureHelper.setOnExposure(new ItemExposureCallback());
        this.exposureHelper = exposureHelper;
    }

    public final Subject<Pair<Room, Integer>> getClickSubject() {
        return this.clickSubject;
    }

    public final void startExposure() {
        this.exposureHelper.bind();
    }

    public final void stopExposure() {
        this.exposureHelper.unbind();
    }

    /**
     * Same lookup as the site holder. Results are cached per id; a null result is searched again
     * on each call; a null container returns null uncached.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View containerView = getContainerView();
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
