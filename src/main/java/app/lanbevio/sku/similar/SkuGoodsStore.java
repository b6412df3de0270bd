/*
 * Holds the related goods list and a per-goods cache of page info for the similar-items screen,
 * and serialises their network loads through one shared loading flag. fetchRelatedItems loads the
 * list, marks the current goods as selected and stores it in goodsItem. fetchPageInfo then returns
 * cached or freshly loaded page info, with that list attached. selectItem and selectedIndex read
 * and change the selection inside goodsItem. Both fetch methods claim the loading flag on
 * subscribe and release it after termination, and a fetch that sees the flag already set emits
 * nothing.
 */
package app.lanbevio.sku.similar;

import com.lorvodex.lanbevio.pages.sku.entities.SkuAllGoodsItem;
import com.lorvodex.lanbevio.pages.sku.entities.SkuPageInfoV3;
import com.lorvodex.lanbevio.pages.sku.entities.SkuRedHeartInfo;
import com.lorvodex.lanbevio.pages.sku.entities.SkuSimpleGoodsInfo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SkuGoodsStore {
    /**
     * Page info keyed by goods id. An entry is added on every successful load and never removed,
     * and a repeated load for the same id overwrites it.
     */
    public final Map<String, Pair<SkuPageInfoV3, SkuRedHeartInfo>> pageCache = new LinkedHashMap<String, Pair<SkuPageInfoV3, SkuRedHeartInfo>>();
    /**
     * True while one of the two fetches holds the store. Only the subscription that flipped it
     * from false to true may reset it.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Null until putGoodsItem is called or a related items load succeeds. Every other method
     * treats null as "no items".
     */
    public SkuAllGoodsItem goodsItem;

    // Index of the first selected item, or -1 when none is selected.
    public final int selectedIndex() {
        // The scan stops at the first match. For items [A, B selected, C selected] it returns 1. A
        // null goodsItem, a null list or no selected entry gives -1.
        SkuAllGoodsItem item = this.goodsItem;
        if (item != null) {
            List<SkuSimpleGoodsInfo> items = item.getItems();
            if (items != null) {
                int index = 0;
                for (SkuSimpleGoodsInfo info : items) {
                    if (info.isSelected()) {
                        return index;
                    }
                    index++;
                }
            }
        }
        return -1;
    }

    public final Observable<Pair<SkuPageInfoV3, SkuRedHeartInfo>> fetchPageInfo(final String goodId, String awardId) {
        Intrinsics.checkParameterIsNotNull(goodId, "goodId");
        Intrinsics.checkParameterIsNotNull(awardId, "awardId");
        // A cache hit returns at once and never checks or touches the loading flag.
        Pair<SkuPageInfoV3, SkuRedHeartInfo> cached = this.pageCache.get(goodId);
        if (cached != null) {
            Observable just = Observable.just(cached);
            Intrinsics.checkExpressionValueIsNotNull(just, "Observable.just(it)");
            return just;
        } else {
            // Per-call record of whether this subscription took the loading flag, so that
            // afterTerminate releases only a flag it owns.
            final AtomicBoolean acquired = new AtomicBoolean(false);
            // The flag is read once, when this method is called, not at subscribe time. If it was
            // true, the filter drops the value and the Observable completes with no item and no
            // request.
            Observable request = Observable.just(this.loading.get()).filter(NotLoadingPredicate.INSTANCE).flatMap(new PageInfoFetcher(goodId, awardId)).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public final void accept(Disposable disposable) {
                    // The claim happens at subscribe time. If another request took the flag in
                    // between, compareAndSet fails and acquired stays false, but the request still
                    // runs.
                    acquired.set(SkuGoodsStore.this.getLoading().compareAndSet(false, true));
                }
            }).doAfterTerminate(new Action() {
                @Override
                public final void run() {
                    // Releasing only on acquired keeps a request that lost the race from clearing
                    // a flag still held by another.
                    if (acquired.get()) {
                        SkuGoodsStore.this.getLoading().compareAndSet(true, false);
                    }
                }
            }).doOnNext(new Consumer<Pair<SkuPageInfoV3, SkuRedHeartInfo>>() {
                @Override
                public final void accept(Pair<SkuPageInfoV3, SkuRedHeartInfo> it) {
                    ((SkuPageInfoV3) it.getFirst()).setGoodsItems(SkuGoodsStore.this.goodsItem);
                    SkuGoodsStore.this.pageCache.put(goodId, it);
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(request, "Observable.just(isLoadin…d] = it\n                }");
            return request;
        }
    }

    /**
     * Every item's selection is rewritten. The item whose id equals selectedId becomes selected
     * and all others are cleared, and if no id matches, nothing stays selected. A null goodsItem
     * or item list is a no-op.
     */
    public final void selectItem(String selectedId) {
        Intrinsics.checkParameterIsNotNull(selectedId, "selectedId");
        SkuAllGoodsItem item = this.goodsItem;
        if (item != null) {
            List<SkuSimpleGoodsInfo> items = item.getItems();
            if (items != null) {
                for (SkuSimpleGoodsInfo info : items) {
                    info.setSelected(Intrinsics.areEqual((Object) selectedId, (Object) info.getId()));
                }
            }
        }
    }

    public final void putGoodsItem(String goodId, SkuAllGoodsItem goodsItem) {
        Intrinsics.checkParameterIsNotNull(goodId, "goodId");
        Intrinsics.checkParameterIsNotNull(goodsItem, "goodsItem");
        // Only matching items are set to selected. Others keep whatever selection they arrived
        // with, unlike selectItem.
        for (SkuSimpleGoodsInfo info : goodsItem.getItems()) {
            if (Intrinsics.areEqual((Object) info.getId(), (Object) goodId)) {
                info.setSelected(true);
            }
        }

        this.goodsItem = goodsItem;
    }

    public final AtomicBoolean getLoading() {
        return loading;
    }

    public final Observable<SkuAllGoodsItem> fetchRelatedItems(final String goodId, String sort) {
        Intrinsics.checkParameterIsNotNull(goodId, "goodId");
        Intrinsics.checkParameterIsNotNull(sort, "sort");
        final AtomicBoolean acquired = new AtomicBoolean(false);
        // This uses the same guard as fetchPageInfo: the flag read at call time decides whether
        // any request is made, and subscription claims the flag. There is no cache, so each call
        // with the flag clear hits the network.
        Observable request = Observable.just(this.loading.get()).filter(RelatedNotLoadingPredicate.INSTANCE).flatMap(new RelatedItemsFetcher(goodId, sort)).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                acquired.set(SkuGoodsStore.this.getLoading().compareAndSet(false, true));
            }
        }).doAfterTerminate(new Action() {
            @Override
            public final void run() {
                if (acquired.get()) {
                    SkuGoodsStore.this.getLoading().compareAndSet(true, false);
                }
            }
        }).doOnNext(new Consumer<SkuAllGoodsItem>() {
            @Override
            public final void accept(SkuAllGoodsItem item) {
                // Before the list is stored, the item whose id equals the requested goodId is
                // marked selected, so selectedIndex can find the current goods.
                for (SkuSimpleGoodsInfo info : item.getItems()) {
                    if (Intrinsics.areEqual((Object) info.getId(), (Object) goodId)) {
                        info.setSelected(true);
                    }
                }

                SkuGoodsStore.this.goodsItem = item;
            }
        }).onErrorReturn(ErrorFallback.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(request, "Observable.just(isLoadin…urn { SkuAllGoodsItem() }");
        return request;
    }
}
