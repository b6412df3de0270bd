/*
 * Holds the item binder, controller and component built together by the builder, so the parent can
 * hand them to the shared linker base as one unit.
 */
package lanbevio.goods.entity;

import app.share.adapter.linker.BaseLinker;

public final class GoodsEntityHolder extends BaseLinker<GoodsEntityItemBinder, GoodsEntityController, GoodsEntityHolder, GoodsEntityBuilder.GoodsEntityComponentApi> {
    public GoodsEntityHolder(GoodsEntityItemBinder goodsEntityItemBinder, GoodsEntityController goodsEntityController, GoodsEntityBuilder.GoodsEntityComponentApi goodsEntityComponentApi) {
        super(goodsEntityItemBinder, goodsEntityController, goodsEntityComponentApi);
    }
}
