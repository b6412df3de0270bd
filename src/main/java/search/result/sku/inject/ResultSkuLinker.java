/*
 * Ties the SKU result view, its SkuFilterPage controller and the component together, and adds two
 * children on attach. A goods-entity child supplies the binder for SearchGoodsItem rows, and a
 * sticker child is placed inside the view. A separate binder is registered for FilterActionEvent
 * items, so the shared adapter renders both item types.
 */
package search.result.sku.inject;

import app.share.lanbevio.search.result.sku.inject.ResultSkuBuilder;
import android.view.ViewGroup;

import com.lorvodex.lanbevio.search.result.sku.page.ResultSkuView;

import lanbevio.search.model.SearchGoodsItem;
import search.result.feedback.FilterActionEvent;
import sku.filter.item.GoodsEntityFilterAdapter;
import lanbevio.goods.entity.GoodsEntityBuilder;
import app.share.lanbevio.search.result.sku.sticker.SkuStickerBuilder;
import com.lorvodex.foundation.framework.v2.ViewLinker;
import app.share.adapter.linker.BaseLinker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ResultSkuLinker extends ViewLinker<ResultSkuView, SkuFilterPage, ResultSkuLinker, ResultSkuBuilder.Component> {
    /**
     * Null checks run after the super call, which Java requires first; a null argument still
     * throws before the linker is used.
     */
    public ResultSkuLinker(ResultSkuView view, SkuFilterPage controller, ResultSkuBuilder.Component component) {
        super(view, controller, component);
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        Intrinsics.checkParameterIsNotNull(component, "component");
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // The component is cast to the child's dependency type; this throws ClassCastException if
        // the component does not implement GoodsEntityDependency.
        lanbevio.goods.entity.GoodsEntityHolder goodsEntity = (new GoodsEntityBuilder((GoodsEntityBuilder.GoodsEntityDependency)this.getComponent())).build();
        ((SkuFilterPage)this.getController()).getAdapter().register(Reflection.getOrCreateKotlinClass(SearchGoodsItem.class), goodsEntity.getBinder());
        attachChild(goodsEntity);
        ((SkuFilterPage)this.getController()).getAdapter().register(Reflection.getOrCreateKotlinClass(FilterActionEvent.class), new GoodsEntityFilterAdapter());
        SkuStickerBuilder sticker = new SkuStickerBuilder((SkuStickerBuilder.Dependency)this.getComponent());
        // The sticker is built with this view as its parent but is added explicitly below. Index 1
        // needs the view to already hold at least one child, or addView throws
        // IndexOutOfBoundsException.
        ViewLinker linker = sticker.build((ViewGroup)this.getView());
        // the sticker view goes right above the result list
        ((ResultSkuView)this.getView()).addView(linker.getView(), 1);
        attachChild(linker);
    }
}
