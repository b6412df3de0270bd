/*
 * Handles taps on a goods item by opening a router link in the stored context: the item's own link
 * for a card tap, and its vendor's link for a brand tap.
 */
package imagesearch.result.item.goods;

import android.content.Context;

import com.lorvodex.android.xhscomm.router.Routers;

import lanbevio.search.model.GoodsItem;

import kotlin.jvm.internal.Intrinsics;

public final class RouteLinkAction extends GoodsItemActionConsumer {
    public final Context context;

    @Override
    public void onItemClick(GoodsItem goodsItem, int position) {
        Intrinsics.checkParameterIsNotNull(goodsItem, "data");
        // The position argument is not used; only the item's link decides where the tap goes.
        Routers.build(goodsItem.getLink()).open(this.context);
    }

    @Override
    public void onBrandClick(GoodsItem goodsItem, int position) {
        Intrinsics.checkParameterIsNotNull(goodsItem, "data");
        Routers.build(goodsItem.getVendorInfo().getLink()).open(this.context);
    }

    public RouteLinkAction(Context context) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

}
