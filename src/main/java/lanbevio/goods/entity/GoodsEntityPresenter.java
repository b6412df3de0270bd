package lanbevio.goods.entity;

import lanbevio.search.model.SearchGoodsItem;

import framework.base.BasePresenter;

import o.a.q0.Subject;

import p.Pair;

public final class GoodsEntityPresenter extends BasePresenter<GoodsEntityItemBinder> {
    public GoodsEntityPresenter(GoodsEntityItemBinder goodsEntityItemBinder) {
        super(goodsEntityItemBinder);
    }

    /**
     * Returns the binder's own subject rather than a copy, so subscribers see clicks from the
     * binder directly.
     */
    public final Subject<Pair<SearchGoodsItem, Integer>> getClickSubject() {
        return ((GoodsEntityItemBinder) getBinder()).getClickSubject();
    }
}
