/*
 * Holds one nearby-sites row and tracks which sites in its inner siteRv list become visible. The
 * constructor configures an ExposureTracker on that list with a visibility predicate, an id
 * provider and an exposure callback; the tracker stays idle until startExposure binds it. When a
 * site is reported exposed, the callback looks it up in the inner adapter and pushes the site and
 * its position into clickSubject. Both callbacks read the adapter again on every call, so they see
 * whatever items the last bind installed.
 */
package com.lorvodex.lanbevio.pages.poi.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.HashMap;

import exposure.ExposureTracker;
import app.core.search.pages.poi.entities.SurroundSite;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PoiSurroundSiteViewHolder extends KotlinViewHolder {

    /**
     * Despite its name, this receives exposure events from ItemExposureCallback.
     * PoiSurroundSiteItemBinder forwards it into its trackSubject.
     */
    public final Subject<Pair<SurroundSite, Integer>> clickSubject;
    public ExposureTracker<Object> exposureHelper;
    /**
     * Maps view ids to found views. It is created lazily on the first lookup, which already
     * happens inside the constructor.
     */
    public HashMap viewCache;

    // Supplies the exposure id of the site at the given position.
    public final class ItemIdProvider extends Lambda<String> implements Function2<Integer, View, String> {
        public ItemIdProvider() {
            super(2);
        }

        @Override
        public String invoke(Integer position, View view) {
            return invoke(position.intValue(), view);
        }

        /**
         * Example: with items [siteA, siteB], position 1 gives siteB.getId(), position 5 gives "",
         * and a non-site item gives its class description, such as "class java.lang.String".
         */
        public final String invoke(int i, View view) {
            RecyclerView recyclerView = (RecyclerView) PoiSurroundSiteViewHolder.this.findCachedViewById(R.id.siteRv);
            Object adapter2 = recyclerView.getAdapter();
            if (!(adapter2 instanceof MultiTypeAdapter)) {
                adapter2 = null;
            }
            MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) adapter2;
            String str = "";
            if (multiTypeAdapter != null) {
                // getOrNull returns null for an index outside the list, so a position that no
                // longer exists yields the empty id instead of throwing.
                Object item = CollectionsKt.getOrNull(multiTypeAdapter.getItems(), i);
                if (item instanceof SurroundSite) {
                    return ((SurroundSite) item).getId();
                }
                if (item != null) {
                    Class<?> cls = item.getClass();
                    if (cls != null) {
                        String obj = cls.toString();
                        if (obj != null) {
                            return obj;
                        }
                    }
                    return str;
                }
            }
            return str;
        }
    }

    // Emits the exposed site together with its position.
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
            Object obj;
            RecyclerView recyclerView = (RecyclerView) PoiSurroundSiteViewHolder.this.findCachedViewById(R.id.siteRv);
            Object adapter2 = recyclerView.getAdapter();
            MultiTypeAdapter multiTypeAdapter = null;
            if (!(adapter2 instanceof MultiTypeAdapter)) {
                obj = null;
            } else {
                obj = adapter2;
            }
            MultiTypeAdapter multiTypeAdapter2 = (MultiTypeAdapter) obj;
            if (multiTypeAdapter2 != null) {
                multiTypeAdapter = multiTypeAdapter2;
            }
            if (multiTypeAdapter != null) {
                // Only SurroundSite items at a valid index are emitted. Anything else is dropped
                // without notice.
                Object item = CollectionsKt.getOrNull(multiTypeAdapter.getItems(), i);
                if (item instanceof SurroundSite) {
                    PoiSurroundSiteViewHolder.this.getClickSubject().onNext(TuplesKt.to((SurroundSite) item, i));
                }
            }
        }
    }

    public PoiSurroundSiteViewHolder(View view) {
        super(view);
        PublishSubject<Pair<SurroundSite, Integer>> subject = PublishSubject.create();
        this.clickSubject = subject;
        // The tracker watches the inner siteRv, not the row itself, so the row layout must contain
        // siteRv when this constructor runs.
        ExposureTracker<Object> exposureHelper = new ExposureTracker<>((RecyclerView) findCachedViewById(R.id.siteRv));
        // The tracker gets 200 as its attach duration, plus the visibility check, id and exposure
        // callbacks below.
        exposureHelper.setAttachDuration(200L);
        exposureHelper.setVisibleChecker(SiteVisibleFractionPredicate.visibleFilter);
        exposureHelper.setIdProvider(new ItemIdProvider());
        exposureHelper.setOnExposure(new ItemExposureCallback());
        this.exposureHelper = exposureHelper;
    }

    public final Subject<Pair<SurroundSite, Integer>> getClickSubject() {
        return this.clickSubject;
    }

    public final void startExposure() {
        this.exposureHelper.bind();
    }

    public final void stopExposure() {
        this.exposureHelper.unbind();
    }

    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A null from findViewById is stored too, but a null entry reads back as a miss, so a
        // missing id is searched again on every call. A null container returns null without
        // caching anything.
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
