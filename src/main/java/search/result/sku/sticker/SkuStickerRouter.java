/*
 * Links the sticker view, its controller and the Dagger component through the ViewLinker base
 * class.
 */
package search.result.sku.sticker;

import app.share.lanbevio.search.result.sku.sticker.SkuStickerBuilder;
import com.lorvodex.lanbevio.search.result.sku.stick.ResultSkuStickerView;

import com.lorvodex.foundation.framework.v2.ViewLinker;
import kotlin.jvm.internal.Intrinsics;

public final class SkuStickerRouter extends ViewLinker<ResultSkuStickerView, SkuStickerController, SkuStickerRouter, SkuStickerBuilder.Component> {
    public SkuStickerRouter(ResultSkuStickerView resultSkuStickerView, SkuStickerController skuStickerController, SkuStickerBuilder.Component component) {
        super(resultSkuStickerView, skuStickerController,component);

        // These null checks run after super, because Java requires the super call first, so the
        // base constructor receives the arguments before they are checked.
        Intrinsics.checkParameterIsNotNull(resultSkuStickerView, "view");
        Intrinsics.checkParameterIsNotNull(skuStickerController, "controller");
        Intrinsics.checkParameterIsNotNull(component, "component");
    }
}
