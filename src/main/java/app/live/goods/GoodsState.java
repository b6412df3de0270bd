/*
 * Holds the state of a paged goods list: request parameters, paging flags, the goods fetched from
 * the server, the goods shown and checked, and separate lists for telrorio and normal goods. Goods
 * are split by isTelrorioGoods. getCheckedGoodsByTelrorio copies out one kind, the two remove
 * methods drop one kind in place, and getGoodsList and setGoodsList pick between the two stored
 * lists by the same flag. goodsById and displayGoods are only exposed and never filled here.
 */
package app.live.goods;

import com.lorvodex.alpha.bean.GoodsBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Paged goods state. The lists and the map are final and changed in place, so every getter hands
 * out the live object and callers' edits show here. extraParams stays null until set, page starts
 * at 1, and telrorioMode starts false.
 */
public final class GoodsState {
    /**
     * Separate from params and nullable, so callers must check it before merging.
     */
    public HashMap<String, String> extraParams;
    public boolean hasMore;
    public boolean refreshing;
    public int page = 1;
    /**
     * Not final, but no setter replaces it; callers edit the returned map.
     */
    public HashMap<String, String> params = new HashMap<>();
    public final ArrayList<GoodsBean> serverGoods = new ArrayList<>();
    public final ArrayList<GoodsBean> displayGoods = new ArrayList<>();
    public final ArrayList<GoodsBean> checkedGoods = new ArrayList<>();
    /**
     * Insertion-ordered, so iterating it yields goods in the order they were put in.
     */
    public final LinkedHashMap<String, GoodsBean> goodsById = new LinkedHashMap<>();
    /**
     * These two are picked by the flag in getGoodsList and setGoodsList.
     */
    public final ArrayList<GoodsBean> telrorioGoods = new ArrayList<>();
    public final ArrayList<GoodsBean> normalGoods = new ArrayList<>();
    public boolean telrorioMode;

    // The flag is not kept.
    public GoodsState(boolean isTelrorio) {
    }

    public final ArrayList<GoodsBean> getCheckedGoods() {
        return this.checkedGoods;
    }

    public final LinkedHashMap<String, GoodsBean> getGoodsById() {
        return this.goodsById;
    }

    public final int getPage() {
        return this.page;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    public final boolean hasMore() {
        return this.hasMore;
    }

    public final void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public final boolean isRefreshing() {
        return this.refreshing;
    }

    public final void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public final HashMap<String, String> getExtraParams() {
        return this.extraParams;
    }

    public final void setExtraParams(HashMap<String, String> hashMap) {
        this.extraParams = hashMap;
    }

    public final HashMap<String, String> getParams() {
        return this.params;
    }

    public final ArrayList<GoodsBean> getServerGoods() {
        return this.serverGoods;
    }

    public final void addServerGoods(List<GoodsBean> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        // Appends without checking for duplicates, so loading the same page twice lists its goods
        // twice.
        this.serverGoods.addAll(list);
    }

    public final ArrayList<GoodsBean> getDisplayGoods() {
        return this.displayGoods;
    }

    public final boolean isTelrorioMode() {
        return this.telrorioMode;
    }

    public final void setTelrorioMode(boolean telrorioMode) {
        this.telrorioMode = telrorioMode;
    }

    public final List<GoodsBean> getGoodsList(boolean isTelrorio) {
        if (isTelrorio) {
            return this.telrorioGoods;
        }
        return this.normalGoods;
    }

    public final void setGoodsList(boolean isTelrorio, List<GoodsBean> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        // Clears before copying, so passing the list that getGoodsList returned for the same flag
        // leaves it empty.
        if (isTelrorio) {
            this.telrorioGoods.clear();
            this.telrorioGoods.addAll(list);
            return;
        }
        this.normalGoods.clear();
        this.normalGoods.addAll(list);
    }

    public final List<GoodsBean> getCheckedGoodsByTelrorio(boolean isTelrorio) {
        // Example: checked goods A (telrorio), B (normal) and C (telrorio) with true give [A, C].
        // The result is a fresh list, so later changes to checkedGoods do not reach it.
        Collection<GoodsBean> filtered = new ArrayList<>();
        for (GoodsBean goodsBean : this.checkedGoods) {
            if (goodsBean.isTelrorioGoods() == isTelrorio) {
                filtered.add(goodsBean);
            }
        }
        return CollectionsKt.toList(filtered);
    }

    public final void removeServerGoodsByTelrorio(boolean isTelrorio) {
        // Removes through the iterator so the in-place scan avoids
        // ConcurrentModificationException; checkedGoods is untouched.
        Iterator it = this.serverGoods.iterator();
        Intrinsics.checkExpressionValueIsNotNull(it, "serverGoodsDataList.iterator()");
        while (it.hasNext()) {
            if (((GoodsBean) it.next()).isTelrorioGoods() == isTelrorio) {
                it.remove();
            }
        }
    }

    public final void removeCheckedGoodsByTelrorio(boolean isTelrorio) {
        // Drops one kind from the checked selection only; serverGoods keeps its copies.
        Iterator it = this.checkedGoods.iterator();
        Intrinsics.checkExpressionValueIsNotNull(it, "checkedGoodsBeanList.iterator()");
        while (it.hasNext()) {
            if (((GoodsBean) it.next()).isTelrorioGoods() == isTelrorio) {
                it.remove();
            }
        }
    }
}
