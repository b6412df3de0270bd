/*
 * Links a goods card's view, controller and component for the framework; it adds nothing beyond
 * the ViewLinker constructor.
 */
package imagesearch.result.item.goods;

import android.view.View;

import com.lorvodex.foundation.framework.v2.ViewLinker;

public final class GoodsItemRouter extends ViewLinker<View, GoodsItemController, GoodsItemRouter, GoodsItemBuilder.GoodsItemComponent> {

    public GoodsItemRouter(View view, GoodsItemController controller, GoodsItemBuilder.GoodsItemComponent component) {
        super(view, controller, component);
    }
}
