/*
 * Picks the binder class for recommended-query items as a two-argument function of position and
 * item, so a multi-type adapter can ask it per row; the position argument is not used.
 */
package app.search.result.track

import lanbevio.search.model.RecommendQueries
import search.result.goods.adapter.RecommendWordsBinder
import search.result.goods.adapter.RecommendWordsDelegate
import com.lorvodex.redview.multiadapter.ItemBinder
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

object SingleArrangementBinderSelector :
    Lambda<KClass<out ItemBinder<RecommendQueries, *>>>(2),
    Function2<Int, RecommendQueries, KClass<out ItemBinder<RecommendQueries, *>>> {
    fun binderFor(
        integer: Int,
        recommendQueries: RecommendQueries
    ): KClass<out ItemBinder<RecommendQueries, *>> {
        // Single-arrangement queries get RecommendWordsBinder; all others get
        // RecommendWordsDelegate.
        return if (recommendQueries.isSingleArrangement) RecommendWordsBinder::class else RecommendWordsDelegate::class
    }

    override fun invoke(integer: Int, recommendQueries: RecommendQueries): KClass<out ItemBinder<RecommendQueries, *>> {
        return binderFor(integer, recommendQueries)
    }
}
