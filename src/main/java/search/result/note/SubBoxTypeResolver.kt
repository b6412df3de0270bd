/*
 * Chooses the binder class for a mixed box from how many sub-boxes it holds; the position argument
 * is ignored.
 */
package search.result.note

import com.lorvodex.redview.multiadapter.ItemBinder
import lanbevio.search.model.MixBoxInfo
import kotlin.reflect.KClass
import app.search.onebox.adapter.OneboxBinder
import app.search.onebox.adapter.OneBoxSingleAdapter

internal object SubBoxTypeResolver : (Int, MixBoxInfo) -> KClass<out ItemBinder<MixBoxInfo, *>>
{

    fun resolveBoxType(position: Int, item: MixBoxInfo): KClass<out ItemBinder<MixBoxInfo, *>> =

            when (val boxSize = item.subBoxes.count())
            {
                // Exactly one sub-box uses the single adapter. A count of 0, 2 or more falls to
                // OneboxBinder, so an empty list also gets OneboxBinder.
                1    ->
                    OneBoxSingleAdapter::class

                else -> //非单个
                    OneboxBinder::class
            }

    /** Invoke this object as a function. */
    override fun invoke(position: Int, item: MixBoxInfo) = resolveBoxType(position, item)

}
