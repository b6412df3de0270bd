/*
 * Loads a goods detail page as a stream of (section, items) pairs, turning each backend response
 * into the items shown in that section. loadPageData concatenates four loaders in a fixed order:
 * top info, related products, filter tags and the first page of related notes, so the sections
 * arrive one after another. The product, tag and notes loaders replace failures with an empty or
 * placeholder list. concatDelayError holds back a top-info error until the other three have
 * emitted, and that error then skips the completion action. Subscribing starts a fetch trace keyed
 * by the goods id, and completion stops it.
 */
package lanbevio.sku.page

import android.os.Parcelable
import app.apm.trace.PageTraceReporter
import app.sku.filter.model.SkuGoodsUiMapper
import app.sku.filter.model.SkuRelatedProductItem
import lanbevio.filter.widget.FilterTagItem
import com.lorvodex.lanbevio.entities.bean.FilterTag
import com.lorvodex.lanbevio.entities.bean.FilterTagListWrapper
import com.lorvodex.lanbevio.pages.sku.entities.SkuAllGoodsItem
import com.lorvodex.lanbevio.pages.sku.entities.SkuExceptionBean
import com.lorvodex.lanbevio.pages.sku.entities.SkuFooterBean
import com.lorvodex.lanbevio.pages.sku.entities.SkuPageApis
import com.lorvodex.lanbevio.pages.sku.entities.SkuPageInfoV3
import com.lorvodex.lanbevio.pages.sku.entities.SkuRedHeartInfo
import com.lorvodex.lanbevio.pages.sku.entities.SkuRelatedNoteList
import com.lorvodex.lanbevio.pages.sku.entities.SkuVendorInfo
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Function4

object SkuPageLoader {

    /**
     * On error this still yields a lone FilterTagItem, so the filter bar row is kept even without
     * tags.
     */
    private fun loadFilterTags(goodsId: String): Observable<Pair<SkuSection, List<Any>>> {
        return SkuPageApis.getSkuNoteFilter(goodsId).map(FilterTagMapper).onErrorReturn(FilterTagErrorMapper)
    }

    /**
     * The first page always uses relatedPageSize, which is 20, and the same value sets the footer
     * threshold in RelatedNotesMapper.
     */
    private fun loadRelatedNotes(goodsId: String): Observable<Pair<SkuSection, List<Any>>> {
        return SkuPageApis.getSkuRelatedNotes(goodsId, page = 1, pageSize = relatedPageSize).map(RelatedNotesMapper).onErrorReturn(RelatedNotesErrorMapper)
    }

    /**
     * Serves later pages with the chosen filters and sort. It has no error fallback, so failures
     * reach the subscriber.
     */
    fun loadRelatedNotes(goodsId: String, filters: String, sort: String, page : Int, pageSize: Int): Observable<List<Any>> {
        return SkuPageApis.getSkuRelatedNotes(goodsId, filters, sort, page, pageSize).map(NotesListMapper(pageSize))
    }

    private fun loadRelatedProducts(goodsId: String): Observable<Pair<SkuSection, List<Any>>> {
            return SkuPageApis.getSkuV3RelatedProduct(goodsId).map(RelatedProductMapper).onErrorReturn(RelatedProductErrorMapper)
        }

     //加载解析出有红心id的详情
    fun loadInfoWithRedHeart(goodId: String, awardId: String): Observable<Pair<SkuPageInfoV3, SkuRedHeartInfo>> {
        return Observable.zip(SkuPageApis.getSkuInfoV3(goodId), SkuPageApis.getSkuRedHeartInfo(goodId, awardId), InfoRedHeartCombiner)
    }

    /**
     * Waits for all four requests. Nothing maps errors here, so any failure in them ends the
     * top-info section with an error, which concatDelayError delays.
     */
    private fun loadPageInfo(goodId: String, iconId: String): Observable<Pair<SkuSection, List<Any>>> {
        return Observable.zip(
                SkuPageApis.getSkuInfoV3(goodId),
                SkuPageApis.getSkuRelatedItems(goodId),
                SkuPageApis.getSkuRedHeartInfo(goodId, iconId),
                SkuPageApis.getSkuRelatedVendors(goodId),
                GoodsInfoCombiner
        )
    }

    /**
     * The list order sets the section order the subscriber receives.
     */
    fun loadPageData(goodId: String, awardId: String): Observable<Pair<SkuSection, List<Any>>> {
        return Observable.concatDelayError(
                listOf(
                        loadPageInfo(goodId, awardId),
                        loadRelatedProducts(goodId),
                        loadFilterTags(goodId),
                        loadRelatedNotes(goodId)
                )
        ).doOnSubscribe(LoadingStartAction(goodId)).doOnComplete(LoadingCompleteAction)
    }


    /**
     * It inserts into the incoming list itself instead of copying it.
     */
    private object FilterTagMapper : Function<ArrayList<FilterTag>, Pair<SkuSection, List<Any>>> {
        override fun apply(t: ArrayList<FilterTag>): Pair<SkuSection, List<Any>> {
            val list = if (t.isEmpty()) {
                listOf(FilterTagItem())
            } else {
                val filterItem = FilterTagItem()
                // prepend the "全部" tag
                t.add(0, FilterTag("", "全部", true))
                // The bar item always comes first, with the tags after it in a wrapper.
                listOf(filterItem, FilterTagListWrapper(t))
            }
            return SkuSection.FILTER_TAG to list
        }
    }

    private object FilterTagErrorMapper : Function<Throwable, Pair<SkuSection, List<Any>>> {
        override fun apply(t: Throwable): Pair<SkuSection, List<Any>> {
            return SkuSection.FILTER_TAG to listOf(FilterTagItem())
        }
    }

    /**
     * With relatedPageSize 20 the threshold is 10, so 9 notes get a trailing SkuFooterBean and 10
     * or more do not. No notes gives a single SkuExceptionBean.
     */
    private object RelatedNotesMapper : Function<SkuRelatedNoteList, Pair<SkuSection, List<Any>>> {
        override fun apply(t: SkuRelatedNoteList): Pair<SkuSection, List<Any>> {
            val list = if (t.notes.isNotEmpty()) {
                if(t.notes.size < relatedPageSize - 10){
                   t.notes + SkuFooterBean()
                }else{
                    t.notes
                }
            } else {
                listOf(SkuExceptionBean())
            }
            return SkuSection.RELATED_NOTES to list
        }
    }

    /**
     * An empty list lets this section render nothing instead of failing the page stream.
     */
    private object RelatedNotesErrorMapper : Function<Throwable, Pair<SkuSection, List<Any>>> {
        override fun apply(t: Throwable): Pair<SkuSection, List<Any>> {
            return SkuSection.RELATED_NOTES to emptyList<Any>()
        }
    }

    private object RelatedProductMapper : Function<SkuRelatedProductItem, Pair<SkuSection, List<Any>>> {
        override fun apply(t: SkuRelatedProductItem): Pair<SkuSection, List<Any>> {
            // A non-empty item becomes a single row, and an empty one leaves the section with no
            // rows.
            val list = if (!t.isEmpty()) {
                listOf(t)
            } else {
                emptyList<Any>()
            }
            return SkuSection.RELATED_PRODUCE to list
        }
    }

    private object RelatedProductErrorMapper : Function<Throwable, Pair<SkuSection, List<Any>>> {
        override fun apply(t: Throwable): Pair<SkuSection, List<Any>> {
            return SkuSection.RELATED_PRODUCE to emptyList<Any>()
        }
    }

    private object GoodsInfoCombiner : Function4<SkuPageInfoV3, SkuAllGoodsItem, SkuRedHeartInfo, ArrayList<SkuVendorInfo>, Pair<SkuSection, List<Any>>> {
        override fun apply(info: SkuPageInfoV3, goods: SkuAllGoodsItem, redHeart: SkuRedHeartInfo, vendors: ArrayList<SkuVendorInfo>): Pair<SkuSection, List<Any>> {
            // A count of zero or below clears goodsItems to null before the UI list is built.
            info.goodsItems = if (goods.count.toInt() <= 0) null else goods
            return SkuSection.TOP_INFO to SkuGoodsUiMapper.INSTANCE.getGoodsUiListV3(info, redHeart, vendors)
        }

    }

    private object InfoRedHeartCombiner : BiFunction<SkuPageInfoV3, SkuRedHeartInfo, Pair<SkuPageInfoV3, SkuRedHeartInfo>> {
        override fun apply(info: SkuPageInfoV3, redHeart: SkuRedHeartInfo): Pair<SkuPageInfoV3, SkuRedHeartInfo> {
            return Pair(info, redHeart)
        }
    }

    /**
     * Runs when the stream is subscribed to. It is a class rather than an object because it
     * carries the goods id.
     */
    private class LoadingStartAction(private val goodId : String) : Consumer<Disposable> {
        override fun accept(disposable: Disposable) {
            trackEvent("android_lanbevio_GoodsPage", goodId)
        }
    }

    /**
     * Runs only on normal completion, so it does not run after an error.
     */
    private object LoadingCompleteAction : Action {
        override fun run() {
            trackPageStart("android_lanbevio_GoodsPage")
        }
    }

    /**
     * The footer threshold follows the requested size. For example, pageSize 20 gives a footer
     * under 10 notes, while pageSize 10 gives a threshold of 0, so no footer appears.
     */
    private class NotesListMapper(private val pageSize: Int) : Function<SkuRelatedNoteList, List<Any>> {
        override fun apply(t: SkuRelatedNoteList): List<Any> {
            return if(t.notes.size < pageSize - 10){
                 t.notes + SkuFooterBean();
            }else{
                t.notes
            }
        }
    }

    /**
     * Ends the fetch trace for the page. It is called from LoadingCompleteAction.
     */
    private fun trackPageStart(page: String) {
        PageTraceReporter.INSTANCE.stopFetchData(page)
    }

    private fun trackEvent(page: String, goodId: String) {
        PageTraceReporter.INSTANCE.startFetchData(page, goodId)
    }

    /**
     * Sets the first-page size and the footer threshold for the initial notes section.
     */
    private var relatedPageSize : Int = 20
}
