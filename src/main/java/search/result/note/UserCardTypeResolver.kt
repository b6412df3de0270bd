/*
 * Picks the binder class for a one-box item from its type string; the position argument is
 * ignored, and the match is exact and case-sensitive.
 */
package search.result.note

import com.lorvodex.redview.multiadapter.ItemBinder
import lanbevio.search.model.OneBoxItem
import kotlin.reflect.KClass
import search.onebox.user.OneBoxMovieBinder
import search.onebox.user.OneBoxPoiBinder
import search.onebox.user.OneBoxUserBinder

internal object UserCardTypeResolver : (Int, OneBoxItem) -> KClass<out ItemBinder<OneBoxItem, *>>
{

    /**
     * "user" and "brand_user" share one binder and "movie" has its own. Any other string, such as
     * "Movie" or an empty type, gets the POI binder.
     */
    fun resolveUserCardType(position: Int, item: OneBoxItem):KClass<out ItemBinder<OneBoxItem, *>> =

            when (val type = item.type)
            {
                "user"        ->
                    OneBoxUserBinder::class

                "brand_user"  ->
                    OneBoxUserBinder::class

                "movie"       ->
                    OneBoxMovieBinder::class
                else          ->
                  OneBoxPoiBinder::class
            }

    /** Invoke this object as a function. */
    override fun invoke(position: Int, item: OneBoxItem) = resolveUserCardType(position, item)

}
