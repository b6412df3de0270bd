/*
 * The interactor keeps a comment list's state: header items (optional score info, then the
 * filter), comment items, the current page, the selected filter and keyword tags, and a shared
 * isLoading flag. Each load method reads isLoading when it is called and continues only if it was
 * false. It claims the flag on subscribe, asks SkuCommentsRepository for data, changes state
 * inside map, and emits the new header-plus-items list with a DiffUtil result against the list
 * from before. loadByFilter and loadByFilterAndKeyword request page 1, while loadMore appends page
 * + 1. The state is changed inside map, so the caller's scheduler decides which thread writes it.
 */
package sku.comments

import androidx.recyclerview.widget.DiffUtil
import app.search.loading.LoadingItem
import com.lorvodex.lanbevio.pages.comment.CommentListDiffCalculator
import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentFilter
import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentFilterTag
import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentInfo
import com.lorvodex.lanbevio.pages.sku.entities.SkuScoreInfoV2
import io.reactivex.Observable
import io.reactivex.functions.Predicate
import java.util.concurrent.atomic.AtomicBoolean

class CommentListInteractor {

    companion object {
        /** Comments asked for a page: the repository's default page size. */
        const val PAGE_SIZE = 20
    }

    var searchKeyword: String = ""
    private var selectedFilterTag: SkuCommentFilterTag? = null
    private var selectedKeywordTag: SkuCommentFilterTag? = null
    var scoreInfo: SkuScoreInfoV2? = null
    var page: Int = 0
    /**
     * One flag is shared by all three loads, so at most one load that won the compareAndSet is
     * running at a time.
     */
    val isLoading = AtomicBoolean(false)

    var filter: SkuCommentFilter = SkuCommentFilter()
    var items: MutableList<Any> = mutableListOf()

    /**
     * The list is rebuilt on every access, so a saved oldList keeps its contents after later
     * changes.
     */
    private val headerItems: MutableList<Any>
        get() = arrayListOf<Any>().apply {
            scoreInfo?.let { add(it) }
            add(filter)
        }

    fun loadByFilter(tag: SkuCommentFilterTag?): Observable<Pair<List<Any>, DiffUtil.DiffResult>> {
        // started records whether this subscription won the compareAndSet, so doOnTerminate
        // releases isLoading only for the load that set it.
        val started = AtomicBoolean(false)
        return Observable.just(isLoading.get())
            .filter(NotLoadingPredicate)
            .flatMap { SkuCommentsRepository.INSTANCE.loadFilterAndRelatedComments(searchKeyword, tag, selectedKeywordTag, 1, PAGE_SIZE) }
            .doOnSubscribe { started.set(isLoading.compareAndSet(false, true)) }
            .doOnTerminate { if (started.get()) isLoading.compareAndSet(true, false) }
            .map {
                // This snapshot is taken before any field changes, so the diff compares against
                // what was shown before.
                val oldList = headerItems + items
                selectedFilterTag = tag
                val firstItem = it.firstOrNull()
                // The header filter is replaced only when the response starts with a
                // SkuCommentFilter.
                if (firstItem is SkuCommentFilter) {
                    filter = firstItem
                }
                val newItems = mutableListOf<Any>().also { items -> it.forEach { item -> if(item.isCommentItem()) items.add(item) } }
                // If the response has no comment or loading items, the old comments and page stay
                // and only the header may change.
                if (newItems.isNotEmpty()) {
                    items = newItems
                    page = 1
                }
                buildDiff(headerItems + items, oldList)
            }
    }

    /**
     * This predicate passes only false, meaning nothing is loading.
     */
    object NotLoadingPredicate : Predicate<Boolean> {
        override fun test(t: Boolean): Boolean {
            return !t
        }
    }

    fun loadByFilterAndKeyword(filterTag: SkuCommentFilterTag?, keywordTag: SkuCommentFilterTag?): Observable<Pair<List<Any>, DiffUtil.DiffResult>> {
        val started = AtomicBoolean(false)
        return Observable.just(isLoading.get())
            // only when idle and the selection actually changed
            .filter { !it && (selectedFilterTag != filterTag || selectedKeywordTag != keywordTag) }
            .flatMap { SkuCommentsRepository.INSTANCE.loadRelatedCommentsWithEmptyState(searchKeyword, filterTag, keywordTag, 1, PAGE_SIZE) }
            .doOnSubscribe { started.set(isLoading.compareAndSet(false, true)) }
            .doOnTerminate { if (started.get()) isLoading.compareAndSet(true, false) }
            .map {
                val oldList = headerItems + items
                filter = filter.copy()
                // Tags are matched by title, so a null tag leaves every tag in that group
                // unselected, and every tag sharing the title is selected.
                filter.filters.forEach { it.selected = it.title == filterTag?.title }
                filter.keywords.forEach { it.selected = it.title == keywordTag?.title }
                selectedFilterTag = filterTag
                selectedKeywordTag = keywordTag
                // Unlike loadByFilter, an empty response clears the comments here, and page keeps
                // its old value.
                items.clear()
                if(it.isNotEmpty()){
                    items.addAll(it)
                    page = 1
                }
                buildDiff(headerItems + items, oldList)
            }
    }

    private fun buildDiff(
        newList: List<Any>,
        oldList: List<Any>
    ): Pair<List<Any>, DiffUtil.DiffResult> {
        // The false argument turns off move detection, so moved rows appear as removals and
        // insertions.
        return newList to DiffUtil.calculateDiff(CommentListDiffCalculator(oldList, newList), false)
    }

    /**
     * Loading placeholders count as list items along with comments.
     */
    private fun Any?.isCommentItem() = this is SkuCommentInfo || this is LoadingItem

    fun loadMore(): Observable<Pair<List<Any>, DiffUtil.DiffResult>> {
        val started = AtomicBoolean(false)
        return Observable.just(isLoading.get())
            .filter { !it && items.lastOrNull() is SkuCommentInfo }
            .flatMap {
                SkuCommentsRepository.INSTANCE.loadRelatedCommentsPadded(
                    searchKeyword,
                    selectedFilterTag,
                    selectedKeywordTag,
                    page + 1,
                    PAGE_SIZE
                )
            }
            .doOnSubscribe { started.set(isLoading.compareAndSet(false, true)) }
            .doOnTerminate { if (started.get()) isLoading.compareAndSet(true, false) }
            .map {
                val oldList = headerItems + items
                items.addAll(it)
                // page advances even when the response is empty, so a later call asks for the page
                // after it.
                page += 1
                buildDiff(headerItems + items, oldList)
            }
    }
}
