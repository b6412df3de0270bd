/*
 * Holds a product page's list state and turns loads into DiffUtil updates. The displayed list is
 * rebuilt on demand from four sections: results, similar, related and trailing notes. Each loader
 * snapshots the combined list, mutates one section, rebuilds the list and diffs new against old. A
 * shared loading flag lets one load run at a time, and a call made while it is set emits nothing.
 * The sort id and two filter tag groups persist across calls and are serialized as the conditions
 * of related-note requests, with pageIndex holding the last loaded page.
 */
package lanbevio.sku.page

import androidx.recyclerview.widget.DiffUtil
import app.search.bean.tag.GsonFilterTag
import search.helpers.isVideoTag
import search.helpers.setSortType
import app.sku.filter.model.CollectStatus
import lanbevio.filter.widget.FilterTagItem
import com.google.gson.Gson
import com.lorvodex.lanbevio.entities.SearchNoteItem
import com.lorvodex.lanbevio.entities.bean.FilterTag
import com.lorvodex.lanbevio.entities.bean.FilterTagListWrapper
import com.lorvodex.lanbevio.pages.sku.SkuDiffCalculator
import com.lorvodex.lanbevio.pages.sku.entities.CollectStatusInfo
import com.lorvodex.lanbevio.pages.sku.entities.SkuExceptionBean
import com.lorvodex.lanbevio.pages.sku.entities.SkuPageApis
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.atomic.AtomicBoolean

class SkuDataModel {

    var keyword: String = ""
    /**
     * goodId and noteId delegate to keyword, so setting any of the three changes all of them, and
     * every request uses that one value.
     */
    var goodId: String by this::keyword
    var noteId: String by this::keyword
    /**
     * Recomputed on every access, so each read returns a new list built from the current sections.
     */
    val items: List<Any> get() = getCombinedItems()
    val dataList: List<Any> get() = items
    val loading = AtomicBoolean(false)
    val loadingMoreFlag get() = loading
    private val pageSize = 20
    private var pageIndex = 0
    private var selectedId: String = SortOptions.GENERAL
    private var filterTags: GsonFilterTag = GsonFilterTag("")
    private var filterExtenTags: GsonFilterTag = GsonFilterTag("")
    var resultItems: MutableList<Any> = arrayListOf()
    private var similarItems: List<Any> = emptyList()
    private var relatedItems: List<Any> = emptyList()
    private var trailingItems: MutableList<Any> = arrayListOf()

    /**
     * Position of the tag with the same id in the first tag-list wrapper of the related section; -1
     * when there is no wrapper, no list or no match.
     */
    fun indexOfFilterTag(tag: FilterTag?): Int {
        relatedItems.filterIsInstance<FilterTagListWrapper>().firstOrNull()?.list?.forEachIndexed { index, filterTag ->
            if (filterTag.id == tag?.id) {
                return index
            }
        }
        return -1
    }

    /**
     * An empty resultItems yields an empty list whatever the other sections hold. Example: results
     * [r], similar [], related [tags], trailing [] gives [r]; once trailing holds [n] it gives [r,
     * tags, n].
     */
    private fun getCombinedItems(): List<Any> {
        val resultItemList = mutableListOf<Any>()
        if (resultItems.isNotEmpty()) {
            resultItemList.addAll(resultItems)
            if (similarItems.isNotEmpty()) {
                resultItemList.addAll(similarItems)
            }
            // related items are only shown together with trailing items
            if (relatedItems.isNotEmpty() && trailingItems.isNotEmpty()) {
                resultItemList.addAll(relatedItems)
            }
            if (trailingItems.isNotEmpty()) {
                resultItemList.addAll(trailingItems)
            }
        }
        return resultItemList
    }

    /**
     * Emits nothing if a load is running or if neither the sort id nor the filter tags change.
     * Because of the short-circuit ||, a call that changes the sort id does not apply filterTag in
     * that same call. The first page is requested with pageIndex reset to 0.
     */
    fun filterOrSortRelatedNote(sortType: String?, filterTag: FilterTag?, showLoading: (Boolean) -> Unit): Observable<Pair<List<Any>, DiffUtil.DiffResult>> {
        val started = AtomicBoolean(false)
        return Observable.just(loading.get())
            .filter { !it }
            .filter {
                updateSelectedIdValue(sortType) || applyFilterTag(filterTag)
            }.doOnNext {
                pageIndex = 0
            }
            .flatMap {
                showLoading(true)
                val conditions = Gson().toJson(listOf(filterTags, filterExtenTags))
                SkuPageLoader.loadRelatedNotes(keyword, conditions, selectedId, 1, pageSize)
            }.doOnSubscribe {
                // started records whether this subscription set the flag, so a subscription that
                // found it already set does not clear another load's flag on terminate.
                started.set(loading.compareAndSet(false, true))
            }.doOnTerminate {
                if (started.get()) loading.compareAndSet(true, false)
            }.map {
                val oldList = getCombinedItems()
                relatedItems.filterIsInstance<FilterTagItem>().firstOrNull()?.apply {
                    setSortType(sortType)
                    setShowFilterVideo(if (filterTags.tags.isNotEmpty()) 2 else 1)
                }
                relatedItems.filterIsInstance<FilterTagListWrapper>().firstOrNull()?.apply {
                    // Only the tag whose id equals the single stored extended filter id is marked
                    // selected, and all others are cleared.
                    val exceptLastPick = filterExtenTags.tags.firstOrNull() ?: ""
                    list.forEach {
                        it.selected = it.id == exceptLastPick
                    }
                }
                trailingItems.clear()
                if (it.isNotEmpty()) {
                    trailingItems.addAll(it)
                    pageIndex = 1
                    calculateDiffResult(getCombinedItems(), oldList)
                } else {
                    // An empty result puts a SkuExceptionBean placeholder in the trailing section.
                    // That also halts loadMoreRelatedNotes, because the last trailing item is no
                    // longer a SearchNoteItem, and pageIndex stays 0.
                    trailingItems.add(SkuExceptionBean())
                    calculateDiffResult(getCombinedItems(), oldList)
                }
            }.doFinally {
                showLoading(false)
            }
    }

    fun loadAllSkuInfo(awardId: String, showLoading: (Boolean) -> Unit): Observable<Triple<SkuSection, List<Any>, DiffUtil.DiffResult>> {
        val started = AtomicBoolean(false)
        return Observable.just(loading.get())
            .filter { !it }
            .flatMap {
                showLoading(true)
                SkuPageLoader.loadPageData(keyword, awardId)
            }.observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
                started.set(loading.compareAndSet(false, true))
            }.doOnTerminate {
                if (started.get()) loading.compareAndSet(true, false)
            }.map {
                val oldList = getCombinedItems()
                // Each emission replaces one section and yields its own diff. A section stored
                // before TOP_INFO arrives is not shown while resultItems is empty, so its diff
                // compares two empty lists.
                when (it.first) {
                    SkuSection.TOP_INFO -> resultItems = (it.second as List<Any>).toMutableList()
                    SkuSection.RELATED_PRODUCE -> similarItems = it.second as List<Any>
                    SkuSection.FILTER_TAG -> {
                        relatedItems = it.second as List<Any>
                    }
                    SkuSection.RELATED_NOTES -> {
                        trailingItems.clear()
                        val result = it.second as List<Any>
                        if (result.isNotEmpty()) {
                            trailingItems.addAll(result)
                            // On an empty notes result the trailing section stays empty and
                            // pageIndex is left unchanged.
                            pageIndex = 1
                        }
                    }
                }
                val diffResult = calculateDiffResult(getCombinedItems(), oldList)
                Triple(it.first, diffResult.first, diffResult.second)
            }.doFinally {
                showLoading(false)
            }
    }

    fun wantOrNotBuy(status: CollectStatus): Observable<CollectStatusInfo> = SkuPageApis.wantOrNot(keyword, status)

    private fun calculateDiffResult(newList: List<Any>, oldList: List<Any>): Pair<List<Any>, DiffUtil.DiffResult> {
        val diffCallback = SkuDiffCalculator(oldList, newList)
        // detectMoves is false, so a moved item is reported as a removal plus an insertion.
        return Pair(newList, DiffUtil.calculateDiff(diffCallback, false))
    }

    /**
     * Returns true only when a non-null id differs from the current one, and then stores it.
     */
    private fun updateSelectedIdValue(id: String?): Boolean {
        if (id != null && id != this.selectedId) {
            this.selectedId = id
            return true
        }
        return false
    }

    /**
     * A video tag toggles filterTags between empty and holding that single id; any other tag
     * replaces filterExtenTags with its id. Returns false for null or for no change, e.g. a
     * selected video tag while filterTags already holds an id, or the same extended id again.
     */
    private fun applyFilterTag(tag: FilterTag?): Boolean {
        if (tag != null) {
            if (tag.isVideoTag()) {
                if (tag.selected && filterTags.tags.isEmpty()) {
                    filterTags.tags.add(tag.id)
                } else if (!tag.selected && filterTags.tags.isNotEmpty()) {
                    filterTags.tags.clear()
                } else {
                    return false
                }
            } else {
                return if (tag.id != filterExtenTags.tags.firstOrNull()) {
                    filterExtenTags.tags.apply {
                        clear()
                        add(tag.id)
                    }
                    true
                } else {
                    false
                }
            }
            return true
        }
        return false
    }

    fun loadMoreRelatedNotes(): Observable<Pair<List<Any>, DiffUtil.DiffResult>> {
        val started = AtomicBoolean(false)
        return Observable.just(loading.get())
            .filter {
                // Paging continues only while the trailing section ends with a note, so an empty
                // section or the placeholder stops it.
                !it && trailingItems.lastOrNull() is SearchNoteItem
            }
            .flatMap {
                val conditions = Gson().toJson(listOf(filterTags, filterExtenTags))
                // Requests the page after pageIndex; e.g. after the first page (pageIndex 1) it
                // asks for page 2. The result is appended even when empty, and pageIndex still
                // advances.
                SkuPageLoader.loadRelatedNotes(keyword, conditions, selectedId, pageIndex + 1, pageSize)
            }.doOnSubscribe {
                started.set(loading.compareAndSet(false, true))
            }.doOnTerminate {
                if (started.get()) loading.compareAndSet(true, false)
            }.map {
                val oldList = getCombinedItems()
                trailingItems.addAll(it)
                pageIndex += 1
                calculateDiffResult(getCombinedItems(), oldList)
            }
    }


}
