/*
 * Maps each ad item to the ItemBinder class that renders it. The choice depends only on the item's
 * adsType: GOODS, BANNER and NOTE each get their own binder, and the position argument is ignored.
 * The object is itself a function of (position, item), so it can be passed directly wherever a
 * binder-class lambda is expected.
 */
package search.result.note

import com.lorvodex.redview.multiadapter.ItemBinder
import lanbevio.search.model.AdsBean
import lanbevio.search.model.SearchCardType as AdsType
import kotlin.reflect.KClass
import search.result.ad.binders.BannerAdItemBinder
import search.result.ad.binders.NoteAdItemBinder
import search.result.ad.binders.SkuAdItemBinder

internal object AdsItemTypeResolver : (Int, AdsBean) -> KClass<out ItemBinder<AdsBean, *>>
{

    fun resolveAdsItemType(
      position: Int,
      item: AdsBean
    ): KClass<out ItemBinder<AdsBean, *>> =

        when (item.adsType)
        {
            AdsType.GOODS ->
                SkuAdItemBinder::class

            AdsType.BANNER ->
                BannerAdItemBinder::class

            AdsType.NOTE ->
                NoteAdItemBinder::class
        }

    /** Invoke this object as a function. */
    override fun invoke(position: Int, item: AdsBean) = resolveAdsItemType(position, item)

}
