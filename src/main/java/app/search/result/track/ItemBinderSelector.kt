/*
 * Maps each goods result item to the binder class a multi-type adapter should use, exposed as a
 * two-argument function of position and item, where the position plays no part in the choice.
 */
package app.search.result.track

import lanbevio.search.model.GoodsItem
import search.result.goods.adapter.BannerBinder
import search.result.goods.adapter.ErrorViewBinder
import search.result.goods.adapter.GoodsVerticalBinder
import search.result.goods.adapter.ResultGoodsItemDelegate
import com.lorvodex.redview.multiadapter.ItemBinder
import com.lorvodex.lanbevio.search.result.goods.itembinder.ResultAdsGoodsItemBinder
import com.lorvodex.lanbevio.search.result.goods.itembinder.ResultAdsGoodsVerticalItemBinder
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

// Chooses the item binder class for a goods result item by its kind and layout.
object ItemBinderSelector :
    Lambda<KClass<out ItemBinder<GoodsItem, *>>>(2),
    Function2<Int, GoodsItem, KClass<out ItemBinder<GoodsItem, *>>> {

    /**
     * Banner is checked before goods, so an item for which both checks hold gets BannerBinder, and
     * an item that is neither falls through to ErrorViewBinder.
     */
    fun binderFor(position: Int, item: GoodsItem): KClass<out ItemBinder<GoodsItem, *>> {
        if (item.isBanner()) {
            if (item.isGoodsIsSingleArrangement) {
                return BannerBinder::class
            }
            return BannerBinder::class
        }
        if (item.isGoods()) {
            // Single arrangement picks the vertical binders: for example a single-arrangement ads
            // item gets ResultAdsGoodsVerticalItemBinder, while the same ads item in the other
            // layout gets ResultAdsGoodsItemBinder.
            if (item.isGoodsIsSingleArrangement) {
                if (item.isAds()) {
                    return ResultAdsGoodsVerticalItemBinder::class
                }
                return GoodsVerticalBinder::class
            }
            if (item.isAds()) {
                return ResultAdsGoodsItemBinder::class
            }
            // Plain, non-ads goods in the non-single layout.
            return ResultGoodsItemDelegate::class
        }
        return ErrorViewBinder::class
    }

    override fun invoke(position: Int, item: GoodsItem): KClass<out ItemBinder<GoodsItem, *>> {
        return binderFor(position, item)
    }
}
