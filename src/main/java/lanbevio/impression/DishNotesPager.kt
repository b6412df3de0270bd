/*
 * Pages through notes tied to one dish at one point of interest, as rows of notes ending in a
 * loading-or-end footer. refresh and loadMore share one loading flag and the current items. Each
 * claims the flag, fetches a page, diffs the rebuilt rows against items and stores them. hasMore
 * reads the footer.
 */
package lanbevio.impression

import androidx.recyclerview.widget.DiffUtil
import poi.question.contract.AnswerListSource
import com.lorvodex.lanbevio.entities.SearchNoteItem
import com.lorvodex.lanbevio.pages.secondary.recdish.PoiRecDishRelatedNotesCalculator
import app.search.loading.LoadingItem as LoadingOrEndBean
import com.lorvodex.foundation.framework.v2.XhsActivity
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.Observable
import poi.model.PoiApi as PoiPageApis
import java.util.concurrent.atomic.AtomicBoolean

class DishNotesPager(
    activity: XhsActivity,
    private val poiId: String,
    private val dishId: String,
    private val dishName: String
) : AnswerListSource {

    /**
     * Claimed by compareAndSet before a fetch and released when that fetch terminates, so only one
     * request runs at a time.
     */
    private val loading = AtomicBoolean(false)
    /**
     * Last page that emitted, starting at 0, so a loadMore before any refresh requests page 1.
     */
    private var page = 0
    private val pageSize = 10
    private var items = listOf<Any>()

    override fun getTitle(): String = dishName

    /**
     * doOnNext precedes onErrorReturn, so page advances only on a real response; an error becomes
     * an empty page and thus an end footer.
     */
    private fun fetchNotes(page:Int): Observable<List<SearchNoteItem>> =
        PoiPageApis.getPoiRestaurantRecommendDishRelatedNotes(poiId, dishId, page, pageSize)
            .doOnNext(Consumer<List<SearchNoteItem>> { this.page = page })
            .onErrorReturn(Function<Throwable, List<SearchNoteItem>> { emptyList() })

    override fun refresh(showLoading: (Boolean) -> Unit): Observable<Pair<List<Any>, DiffUtil.DiffResult>> =

        Observable.just(loading.get())
            .filter(NotLoadingPredicate)
            .flatMap(Function<Boolean, Observable<List<SearchNoteItem>>> {
                // compareAndSet closes the gap between the snapshot read above and this claim.
                if (loading.compareAndSet(false, true)) {
                    showLoading(true)
                    // Starts over at page 1; the footer stays loading only above half a page, so 6
                    // notes keep paging while 5 end it.
                    fetchNotes(1).doOnTerminate(Action { loading.compareAndSet(true, false) })
                } else {
                    Observable.empty<List<SearchNoteItem>>()
                }
            })
            .map(Function<List<SearchNoteItem>, List<Any>> { notes -> notes + listOf(LoadingOrEndBean(notes.size > pageSize / 2)) })
            .map(Function<List<Any>, Pair<List<Any>, DiffUtil.DiffResult>> { loadedItems -> calculateDiff(loadedItems, this.items) })
            .doOnNext(Consumer<Pair<List<Any>, DiffUtil.DiffResult>> { this.items = it.first })
            .doFinally(Action { showLoading.invoke(false) })

    private fun calculateDiff(newLis: List<Any>, oldList: List<Any>) =
        Pair<List<Any>, DiffUtil.DiffResult>(
            first = newLis,
            second = DiffUtil.calculateDiff(PoiRecDishRelatedNotesCalculator(oldList, newLis), false)
        )

    override fun isLoading(): Boolean {
        return loading.get()
    }

    override fun hasMore(): Boolean {
        // No items yet counts as having more.
        val lastItem = if (items.isNotEmpty()) {
            items.last()
        } else {
            null
        }
        // Only a trailing footer in its end state stops further loading
        return !(lastItem is LoadingOrEndBean && !lastItem.loading)
    }

    override fun loadMore(): Observable<Pair<List<Any>, DiffUtil.DiffResult>> =

        Observable.just(loading.get())
            .filter(NotLoadingRefreshPredicate)
            .flatMap(Function<Boolean, Observable<List<SearchNoteItem>>> {
                if (loading.compareAndSet(false, true)) {
                    // Rows keep the existing notes without the old footer, then add the fetched
                    // notes and a new footer; showLoading is not used here.
                    fetchNotes(this.page + 1).doOnTerminate(Action { loading.compareAndSet(true, false) })
                } else {
                    Observable.empty<List<SearchNoteItem>>()
                }
            })
            .map(Function<List<SearchNoteItem>, List<Any>> { loadedItems -> (items.filterIsInstance<SearchNoteItem>() + loadedItems) + listOf(LoadingOrEndBean(loadedItems.size > pageSize / 2)) })
            .map(Function<List<Any>, Pair<List<Any>, DiffUtil.DiffResult>> { loadedItems -> calculateDiff(loadedItems, this.items) })
            .doOnNext(Consumer<Pair<List<Any>, DiffUtil.DiffResult>> { this.items = it.first })
}
