/*
 * Presenter for one goods-entity item, created around the item binder. It exposes the binder's
 * click subject so the controller can relay clicks outward.
 */
package lanbevio.goods.entity;

import lanbevio.search.model.SearchGoodsItem;

import framework.base.BasePresenter;

import io.reactivex.subjects.Subject;

import kotlin.Pair;

public final class GoodsEntityPresenter extends BasePresenter<GoodsEntityItemBinder> {
    public GoodsEntityPresenter(GoodsEntityItemBinder goodsEntityItemBinder) {
        super(goodsEntityItemBinder);
    }

    /**
     * Returns the binder's own subject rather than a copy, so subscribers see exactly what
     * bindClick emits.
     */
    public final Subject<Pair<SearchGoodsItem, Integer>> getClickSubject() {
        return ((GoodsEntityItemBinder) getBinder()).getClickSubject();
    }
}
