/*
 * Holds the list state for the skin-detect solution page and turns API responses into one flat UI
 * list, paired with a DiffUtil result against the list shown before. loadAllSkinDetectInfo merges
 * three requests: the knowledge header, the filter tags and the first page of related notes. Each
 * of these emissions updates one section and yields its own diff. loadMoreRelatedNote appends the
 * next notes page, and filterOrSortRelatedNote replaces the notes after a sort or tag change. All
 * three share the isLoading flag and the section lists, so their results always build on the
 * current state.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.repo

import androidx.recyclerview.widget.DiffUtil
import app.search.bean.tag.GsonFilterTag
import lanbevio.sku.page.SortOptions
import com.lorvodex.lanbevio.entities.SearchNoteItem
import com.lorvodex.lanbevio.entities.bean.FilterTag
import com.lorvodex.lanbevio.entities.bean.FilterTagListWrapper
import com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.SkinDetectSolutionDiffCalculator
import com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.api.SkinApis
import com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.entites.SkinFilterTitleBean
import com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.entites.SkinKnowledgeWrapper
import com.lorvodex.lanbevio.pages.sku.entities.SkuExceptionBean
import java.util.concurrent.atomic.AtomicBoolean
import io.reactivex.Observable

class SkinDetectSolutionRepository {

  enum class SinReqType {
    TOP_INFO, FILTER_TAG, RELATED_NOTES
  }

  var topInfoList = mutableListOf<Any>()
  private var filterList = listOf<Any>()
  private var underFilterData = mutableListOf<Any>()
  var pageTitle = ""
  /**
   * Index of the last notes page loaded; the first page is 0, and each load-more request asks for
   * this value plus one.
   */
  private var currentNotePage = 0
  private var pageSize = 20
  /**
   * Shared by the three public loaders; it is set on subscribe and cleared in doFinally.
   */
  val isLoading = AtomicBoolean(false)

  private var filterExtenTags = GsonFilterTag("")
  private var sortType: String = SortOptions.GENERAL

  /**
   * The order is the header, then a title row plus the filters, then the notes. The header is
   * added only if the first topInfoList entry is a SkinKnowledgeWrapper. Filters appear only when
   * notes exist too, so filters without notes render nothing below the header.
   */
  private fun assembleUIList(): MutableList<Any> {
    val result = mutableListOf<Any>()
    topInfoList.firstOrNull()?.takeIf { it is SkinKnowledgeWrapper }?.let {
      result.add(it)
    }
    if (filterList.isNotEmpty() && underFilterData.isNotEmpty()) {
      result.add(SkinFilterTitleBean())
      result.addAll(filterList)
    }
    if (underFilterData.isNotEmpty()) {
      result.addAll(underFilterData)
    }
    return result
  }

  private fun getDiffResultPair(newList: List<Any>,
                                oldList: List<Any>): Pair<List<Any>, DiffUtil.DiffResult> {
    // Move detection is off (false), so reordered items show up as removals and insertions.
    val diffResult = DiffUtil.calculateDiff(SkinDetectSolutionDiffCalculator(oldList, newList), false)
    return Pair(newList, diffResult)
  }

  /**
   * 加载皮肤检测页面的数据
   */
  fun loadAllSkinDetectInfo(item: String,
                            value: String): Observable<Pair<List<Any>, DiffUtil.DiffResult>> {
    val started = AtomicBoolean(false)
    // isLoading is read when this method is called, not at subscription; if it is already true,
    // the chain completes without emitting.
    return Observable.just(isLoading.get()).filter { !it }
        .flatMap {
          Observable.merge(listOf(
              loadSkinKnowledge(item, value),
              loadNoteFilters(item, value),
              getRelatedNotesReq(item, value))
          )
        }
        .doOnSubscribe { started.set(isLoading.compareAndSet(false, true)) }
        .doFinally { if (started.get()) isLoading.compareAndSet(true, false) }
        .map { data ->
          val oldList = assembleUIList()

          // Merged results arrive one at a time in any order, and each is diffed against the
          // snapshot taken just before it. Notes are appended rather than replaced, so calling
          // this twice would duplicate them.
          when (data.first) {
            SinReqType.TOP_INFO -> topInfoList = (data.second as List<Any>).toMutableList()
            SinReqType.FILTER_TAG -> filterList = (data.second as List<Any>)
            SinReqType.RELATED_NOTES -> underFilterData.addAll(data.second as Collection<Any>)
          }
          return@map getDiffResultPair(assembleUIList(), oldList)
        }
  }


  /**
   * 获取护肤解决方案知识信息
   */
  fun loadSkinKnowledge(item: String,
                        value: String): Observable<Pair<SinReqType, List<SkinKnowledgeWrapper>>> {
    // The title is stored as a side effect for getToolBarTitle. Errors become an empty TOP_INFO
    // list, so one failed request does not end the merge in loadAllSkinDetectInfo.
    return SkinApis.loadSkinKnowledges(item, value).map {
      pageTitle = it.title
      return@map Pair(SinReqType.TOP_INFO, listOf(it))
    }.onErrorReturn { Pair(SinReqType.TOP_INFO, emptyList()) }
  }

  /**
   * 筛选器列表
   */
  fun loadNoteFilters(item: String,
                      value: String): Observable<Pair<SinReqType, List<Any>>> {
    return SkinApis.loadNoteFilters(item, value).map {
      return@map if (it.isNotEmpty()) {
        // The first tag is marked selected on the returned objects themselves.
        it.first().selected = true
        Pair(SinReqType.FILTER_TAG, listOf<Any>(FilterTagListWrapper(it)))
      } else {
        Pair(SinReqType.FILTER_TAG, emptyList<Any>())
      }
    }.onErrorReturn { Pair(SinReqType.FILTER_TAG, emptyList<Any>()) }
  }

  /**
   * 筛选器标签变化时，替换当前选中的标签
   */
  private fun handleFilterTagRefresh(filterTag: FilterTag? = null): Boolean {
    // The tag list is replaced with this single id; a null tag leaves it unchanged and reports no
    // change.
    if (filterTag != null) {
      filterExtenTags.tags.clear()
      filterExtenTags.tags.add(filterTag.id)
      return true
    }
    return false
  }

  private fun handleSortTypeRefresh(newSortType: String? = null): Boolean {
    // This returns true only for a non-null value that differs from the current one; for example,
    // passing GENERAL while GENERAL is set returns false.
    return newSortType?.takeIf { it != sortType }?.let {
      sortType = it
      return true
    } ?: false
  }

  fun loadMoreRelatedNote(item: String,
                          value: String): Observable<Pair<List<Any>, DiffUtil.DiffResult>> {
    val started = AtomicBoolean(false)
    // Loading more needs the last list item to be a note; after an empty filter result the
    // placeholder sits last, which blocks paging.
    return Observable.just(isLoading.get())
        .filter { !it && underFilterData.lastOrNull() is SearchNoteItem }
        .flatMap {
          // Falls back to the default tag when no filter tag has been chosen yet.
          val filterTag = filterExtenTags.tags.firstOrNull() ?: "全部"
          SkinApis.getSkinRelatedNotes(item, value, filterTag, currentNotePage + 1, pageSize)
        }.doOnSubscribe { started.set(isLoading.compareAndSet(false, true)) }
        .doFinally { if (started.get()) isLoading.compareAndSet(true, false) }
        .doOnNext { currentNotePage++ }
        .map {
          val oldList = assembleUIList()
          underFilterData.addAll(it.notes)
          return@map getDiffResultPair(assembleUIList(), oldList)
        }
  }


  private fun getRelatedNotesReq(category: String,
                                 subCategory: String): Observable<Pair<SinReqType, List<SearchNoteItem>>> {
    val filterTag = filterExtenTags.tags.firstOrNull() ?: "全部"
    // The first page is always 0, and currentNotePage is reset when the request is subscribed.
    return SkinApis.getSkinRelatedNotes(category, subCategory, filterTag, 0, pageSize)
        .doOnSubscribe { currentNotePage = 0 }
        .map {
          return@map if (it.notes.isNotEmpty()) {
            Pair(SinReqType.RELATED_NOTES, it.notes)
          } else {
            Pair(SinReqType.RELATED_NOTES, emptyList<SearchNoteItem>())
          }
        }.onErrorReturn { Pair(SinReqType.RELATED_NOTES, emptyList()) }
  }

  fun filterOrSortRelatedNote(category: String,
                              subCategory: String,
                              sortType: String? = null,
                              filterTag: FilterTag? = null): Observable<Pair<List<Any>, DiffUtil.DiffResult>> {
    val started = AtomicBoolean(false)
    return Observable.just(isLoading.get()).filter { !it }
        .filter {
          // The || stops at the first true result, so when the sort type changes, a filterTag
          // passed in the same call is not applied.
          handleSortTypeRefresh(sortType) || handleFilterTagRefresh(filterTag)
        }
        .doOnNext {
          currentNotePage = 0
        }
        .flatMap {
          // Falls back to the default tag when no filter tag has been chosen yet.
          SkinApis.getSkinRelatedNotes(category, subCategory, filterExtenTags.tags.firstOrNull() ?: "全部",
              currentNotePage, pageSize)
        }
        .doOnSubscribe { started.set(isLoading.compareAndSet(false, true)) }
        .doFinally { if (started.get()) isLoading.compareAndSet(true, false) }
        .map {
          val oldList = assembleUIList()
          // 替换筛选条件
          filterList.find {
            it is FilterTagListWrapper
          }?.let { filterTagWrapper ->
            val uncheckId = filterExtenTags.tags.firstOrNull() ?: ""
            (filterTagWrapper as FilterTagListWrapper).list.forEach {
              it.selected = it.id == uncheckId
            }
          }

          // 重置笔记列表
          underFilterData.clear()

          // An empty result shows a SkuExceptionBean placeholder instead of notes.
          if (it.notes.isNotEmpty()) {
            underFilterData.addAll(it.notes)
            currentNotePage = 0
            getDiffResultPair(assembleUIList(), oldList)
          } else {
            underFilterData.add(SkuExceptionBean())
            getDiffResultPair(assembleUIList(), oldList)
          }
        }
  }

  /**
   * This returns an empty string until loadSkinKnowledge has set the title.
   */
  fun getToolBarTitle(): String? {
    return pageTitle
  }
}
