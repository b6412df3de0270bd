/*
 * Holds the state of a place page and turns it into one flat display list. The list runs in this
 * order: the head rows, a category section (dishes, rooms or child places) inserted before the
 * questions, the note title and tags, the notes, and then the nearby places. Each loader updates
 * its own fields and returns the whole list from assembleUIList(). The load methods that take
 * showLoading share the loading flag, so only one of them runs at a time. Each diffs its new list
 * against extraItems, the list last handed out.
 */
package poi.page

import androidx.recyclerview.widget.DiffUtil
import app.sku.filter.model.CollectStatus
import com.lorvodex.lanbevio.entities.SearchNoteItem
import com.lorvodex.lanbevio.pages.poi.PoiDiffCalculator
import com.lorvodex.lanbevio.pages.sku.entities.CollectStatusInfo
import com.lorvodex.lanbevio.pages.sku.entities.SkuPageApis
import io.reactivex.Observable
import poi.model.HotelPriorityFacility
import poi.model.PoiBusinessStateInfo
import poi.model.PoiCategory
import poi.model.PoiDetail
import poi.model.PoiFilterList
import poi.model.PoiLocationInfo
import poi.model.PoiNoteTitle
import poi.model.PoiApi as PoiPageApis
import poi.model.PoiPageHeadInfo
import poi.model.PoiSurroundLocationTitle
import poi.model.QuestionInfo
import poi.model.ReserveInfo
import poi.model.SiteFilterList
import poi.model.SurroundSiteList
import search.helpers.SearchUtils
import java.util.concurrent.atomic.AtomicBoolean

class PoiPageModel {

    /**
     * Sent with every request; set it before any load.
     */
    var poiId: String = ""

    /**
     * Chooses the sections that loadAllPoiInfo fetches. Java sees the getter as getCategory.
     */
    @get:JvmName("getCategory") var pageType: PoiCategory = PoiCategory.NULL

    /**
     * True while one of the guarded loads runs. A guarded load started while it is set emits
     * nothing and completes.
     */
    @get:JvmName("isLoadingMore") val loading = AtomicBoolean(false)

    /**
     * The last note page loaded, 0 before any. loadPoiInfo asks for the page after it.
     */
    private var pageIndex = 0

    /**
     * The tag set by loadNotesByFilter, used as the keyword of later note pages.
     */
    private var keyword = ""

    private var selectedTag: String? = null

    /**
     * Set from each head response before its rows are built; headInfo reads the same value.
     */
    var poiInfo: PoiPageHeadInfo? = null

    val headInfo: PoiPageHeadInfo? get() = poiInfo

    /**
     * The head rows plus any section the other loaders inserted. loadPoiHead replaces the whole
     * list.
     */
    var baseItems: List<Any> = listOf()

    private var noteItems: List<Any> = listOf()

    /**
     * The list last emitted by a guarded load, which is the old side of the next diff.
     */
    private var extraItems: List<Any> = listOf()

    var noteTitle: PoiNoteTitle? = null

    var tagBlock: PoiFilterList? = null

    /**
     * Built by loadSitesByFilter from the selected surround tag. The nearby section needs it for
     * its title and tags.
     */
    private var reserveSummary: PoiSurroundLocationTitle? = null

    @get:JvmName("getSiteFilterList") var surroundTags: SiteFilterList? = null

    @get:JvmName("getSiteInfoList") var recommendDishes: SurroundSiteList? = null

    /**
     * Builds the flat display list from the stored sections. Nothing is shown until baseItems is
     * non-empty, and the tag block only follows a present headInfo. The surround section needs
     * noteItems to be non-empty, and its filter tags appear only when reserveSummary is set.
     */
    private fun assembleUIList(): List<Any> {
        // Example: baseItems [Detail, Question], a title, two tags, three notes, a summary,
        // surround tags and sites give [Detail, Question, Title, Tags, n1, n2, n3, Summary,
        // SiteTags, Sites].
        val list = arrayListOf<Any>()
        if (baseItems.isNotEmpty()) {
            list.addAll(baseItems)
            // The tag block is added only inside noteTitle's let, so without a note title neither
            // row appears.
            noteTitle?.let {
                list.add(it)
                tagBlock?.takeIf { it.list.isNotEmpty() }?.let {
                    list.add(it)
                }
            }
            if (noteItems.isNotEmpty()) {
                list.addAll(noteItems)
                // The surround section is only shown when there are sites to list
                recommendDishes?.takeIf { it.list.isNotEmpty() }?.let { sites ->
                    reserveSummary?.run {
                        list.add(this)
                        surroundTags?.takeIf { it.list.isNotEmpty() }?.let {
                            list.add(it)
                        }
                    }
                    list.add(sites)
                }
            }
        }
        return list
    }

    /**
     * Loads every section for pageType as one guarded load. The subscriber gets one diffed list
     * per section, head first, so a category page gets three updates.
     */
    fun loadAllPoiInfo(showLoading: (Boolean) -> Unit): Observable<Pair<List<Any>, DiffUtil.DiffResult>> {
        // The flag is taken when the chain is subscribed, and only a call that took it clears it.
        val started = AtomicBoolean(false)
        // fromCallable runs at subscription, so each subscribe tries the flag anew. A failed try
        // yields false, which the filter drops, so neither showLoading nor any list follows.
        return Observable.fromCallable { loading.compareAndSet(false, true).also { started.set(it) } }
                .filter { it }
                .flatMap {
                    showLoading(true)
                    // One section after another, so the head's baseItems is there before the
                    // rooms, dishes or child places are put into it.
                    Observable.concat(assembleSections())
                }
                .doOnTerminate { if (started.get()) loading.set(false) }
                .map {
                    // extraItems holds the last list handed out by any loader, so each diff is
                    // against what is currently shown.
                    calculateDiff(it, extraItems)
                }
                .doOnNext {
                    // Stored after diffing so the next load compares against this list.
                    extraItems = it.first
                }
                .doFinally {
                    // doFinally also covers disposal, so the loading view is hidden then too.
                    if (started.get()) showLoading(false)
                }
    }

    private fun assembleSections(): List<Observable<List<Any>>> {
        // loadPoiHead always comes first and loadHeadPage last. Categories not listed get only
        // those two sections.
        return when (pageType) {
            // concat subscribes the sections in order, each after the previous one completes. An
            // error in one ends the chain, and the later sections are not loaded.
            PoiCategory.RESTAURANT -> listOf(
                    loadPoiHead(),
                    loadRestaurantDishes(),
                    loadHeadPage()
            )
            PoiCategory.HOTEL -> listOf(
                    loadPoiHead(),
                    loadHotelRooms(),
                    loadHeadPage()
            )
            PoiCategory.SCENE -> listOf(
                    loadPoiHead(),
                    loadNotes(),
                    loadHeadPage()
            )
            else -> listOf(
                    loadPoiHead(),
                    loadHeadPage()
            )
        }
    }

    fun loadPoiHead(): Observable<List<Any>> {
        // The user's location string from SearchUtils is sent along with the place id and the
        // category value.
        return PoiPageApis.getPoiPageHeadInfo(poiId, pageType.valueStr, SearchUtils.getLocationString())
                .doOnNext {
                    // doOnNext runs before map for each response, so poiInfo is current when the
                    // rows are built.
                    this.poiInfo = it
                }
                .map {
                    val list = mutableListOf<Any>()
                    list.add(it.poiDetail)
                    val detail = it.poiDetail
                    // Business state is added only when the first opening-hours entry is non-empty
                    // and a business-hour string exists.
                    if (!detail.openingHours.firstOrNull().isNullOrEmpty() && detail.businessHourDetailStr.isNotEmpty()) {
                        list.add(PoiBusinessStateInfo(detail.category, detail.openingHours))
                    }
                    // Each optional row is added only when its data is non-empty, so the head can
                    // be just [PoiDetail].
                    if (detail.priorityFacilities.count() > 0) {
                        list.add(HotelPriorityFacility(detail.priorityFacilities))
                    }
                    val address = it.poiDetail
                    if (address.address.count() > 0) {
                        list.add(PoiLocationInfo(address.address, address.distance))
                    }
                    val reserve = it.poiDetail.reserveInfo
                    // The reserve row is a copy of the detail's reserve info, with the detail's
                    // category set on it.
                    if (reserve.summaryInfo.title.count() > 0) {
                        list.add(reserve.copy().apply {
                            category = it.poiDetail.category
                        })
                    }
                    // A non-empty question block is the anchor that the section loaders insert
                    // before. Without it they append at the end.
                    it.questionInfo?.takeIf {
                        it.list.isNotEmpty()
                    }?.let {
                        list.add(it)
                    }

                    // The head loads before the other sections (concat), which insert into it.
                    baseItems = list

                    // The first tag is preselected as the default. getOrNull leaves an empty tag
                    // list with nothing selected instead of throwing.
                    it.noteTags.getOrNull(0)?.selected = true
                    tagBlock = PoiFilterList(it.noteTags)

                    // The surround tags get the same first-tag default. loadSitesByFilter later
                    // reads the selected one for its title.
                    it.surroundSiteTags.getOrNull(0)?.selected = true
                    surroundTags = SiteFilterList(it.surroundSiteTags)

                    // Every loader returns the whole assembled list, not just its own section.
                    assembleUIList()
                }
    }

    /**
     * Loads a note page and replaces noteItems with it. With its defaults it loads the first page
     * inside loadAllPoiInfo. It neither takes the loading flag nor diffs.
     */
    fun loadHeadPage(keyword: String = "", pageIndex: Int = 1): Observable<List<Any>> {
        return PoiPageRepository
                .fetchNoteList(poiId, keyword = keyword, pageIndex = pageIndex)
                .map {
                    noteItems = it.first
                    // The title is rebuilt from the second part of each response.
                    noteTitle = PoiNoteTitle(it.second)
                    // Recorded so loadHotelWithLoading requests pageIndex + 1, for example page 2
                    // after the first head load. The keyword field is not updated here.
                    this.pageIndex = pageIndex
                    assembleUIList()
                }
    }

    /**
     * Reloads the notes for one tag under the loading flag and emits the diffed list.
     */
    fun loadNotesByFilter(tag: String, showLoading: (Boolean) -> Unit): Observable<Pair<List<Any>, DiffUtil.DiffResult>> {
        val started = AtomicBoolean(false)
        return Observable.fromCallable { loading.compareAndSet(false, true).also { started.set(it) } }
                .filter { it }
                .flatMap {
                    showLoading(true)
                    PoiPageRepository.fetchNoteList(poiId, keyword = tag, pageIndex = 1)
                }
                .doOnTerminate { if (started.get()) loading.set(false) }
                .map {
                    // A tag switch restarts paging at page 1 and stores the tag, so later page
                    // loads use it as the keyword.
                    noteItems = it.first
                    this.pageIndex = 1
                    keyword = tag
                    assembleUIList()
                }
                .map {
                    calculateDiff(it, extraItems)
                }
                .doOnNext {
                    extraItems = it.first
                }
                .doFinally {
                    if (started.get()) showLoading(false)
                }
    }

    private fun calculateDiff(it: List<Any>, oldList: List<Any>): Pair<List<Any>, DiffUtil.DiffResult> {
        // Move detection is off, so reordered items show up as removals plus insertions.
        val diff = DiffUtil.calculateDiff(PoiDiffCalculator(oldList, it), false)
        return Pair(it, diff)
    }

    fun wantOrNotToGo(status: CollectStatus): Observable<CollectStatusInfo> {
        // Passes the place id and the chosen status straight to the collect API; no page state
        // changes.
        return SkuPageApis.wantOrNot(poiId, status)
    }

    /**
     * Loads the nearby places for one category under the loading flag, then rebuilds the nearby
     * section's title.
     */
    fun loadSitesByFilter(categoryId: String, showLoading: (Boolean) -> Unit): Observable<Pair<List<Any>, DiffUtil.DiffResult>> {
        val started = AtomicBoolean(false)
        return Observable.fromCallable { loading.compareAndSet(false, true).also { started.set(it) } }
                .filter { it }
                .flatMap {
                    showLoading(true)
                    PoiPageRepository
                            .fetchSurroundSites(poiId, categoryId = categoryId)
                }
                .doOnTerminate { if (started.get()) loading.set(false) }
                .map {
                    selectedTag = categoryId
                    recommendDishes = it
                    // The count and link come from the surround tag marked selected, not from
                    // categoryId. They fall back to 0 and "" when no tag is selected.
                    val tag = surroundTags?.list?.firstOrNull { it.selected }
                    // A selected tag with count 12 gives a title of 12 with that tag's link. With
                    // no surroundTags the title gets 0 and an empty link.
                    reserveSummary = PoiSurroundLocationTitle(
                            tag?.count ?: 0L,
                            tag?.link ?: "")
                    assembleUIList()
                }
                .map {
                    calculateDiff(it, extraItems)
                }
                .doOnNext {
                    extraItems = it.first
                }
                .doFinally {
                    if (started.get()) showLoading(false)
                }
    }

    /**
     * Appends the next page of notes under the loading flag.
     */
    fun loadPoiInfo(showLoading: (Boolean) -> Unit): Observable<Pair<List<Any>, DiffUtil.DiffResult>> {
        val started = AtomicBoolean(false)
        return Observable.fromCallable { loading.compareAndSet(false, true).also { started.set(it) } }
                .filter { it }
                .flatMap {
                    showLoading(true)
                    // After the head load (pageIndex 1) this asks for page 2 with the stored
                    // keyword. After a tag switch it asks for page 2 of that tag.
                    PoiPageRepository
                            .fetchNoteList(poiId, keyword = keyword, pageIndex = pageIndex + 1) }
                .doOnTerminate { if (started.get()) loading.set(false) }
                .map {
                    // Only SearchNoteItem entries of the current page survive before the new page
                    // is appended. For example, 10 notes plus 10 new ones gives 20.
                    noteItems = noteItems.filterIsInstance<SearchNoteItem>() + it.first
                    // pageIndex advances only here, after the page has arrived, so the next call
                    // asks for the following page.
                    pageIndex += 1
                    assembleUIList()
                }
                .map {
                    calculateDiff(it, extraItems)
                }
                .doOnNext {
                    extraItems = it.first
                }
                .doFinally {
                    if (started.get()) showLoading(false)
                }
    }

    /**
     * Fetches the rooms and, when there are any, puts them into baseItems in place of the reserve
     * row. With no rooms, baseItems stays as it was.
     */
    fun loadHotelRooms(): Observable<List<Any>> {
        return PoiPageApis.getPoiHotelRoomInfo(poiId)
                .map {
                    if (it.rooms.isNotEmpty()) {
                        // This is null if the head has not been loaded yet, so rooms then carry no
                        // reserve info.
                        val detail = findPoiDetail()
                        val info = detail?.reserveInfo
                        // The rooms carry the head's reserve info themselves, since the reserve
                        // row is taken out of the list.
                        it.reserveInfo = info
                        // Rooms go right before the last question block, replacing the reserve entry
                        val index = baseItems.indexOfLast { it is QuestionInfo }
                        baseItems = if (index < 0 || baseItems.size <= index) {
                            // With no QuestionInfo present, rooms go at the end and every
                            // ReserveInfo is removed.
                            baseItems.filter { it !is ReserveInfo } + listOf(it)
                        } else {
                            // Only ReserveInfo entries before the question block are removed, for
                            // example [Detail, Reserve, Question] becomes [Detail, Rooms,
                            // Question]. Entries at or after it are kept.
                            val left = baseItems.subList(0, index).filter { it !is ReserveInfo }
                            // The right part starts at the question block, so that block and
                            // everything after it keep their order.
                            val right = baseItems.subList(index, baseItems.size)
                            left + listOf(it) + right
                        }
                    }
                    assembleUIList()
                }
    }

    @JvmName("getPoiDetail") fun findPoiDetail(): PoiDetail? {
        // Returns the first PoiDetail in baseItems, which loadPoiHead places at index 0; null
        // before a head load. Java sees it as getPoiDetail.
        val base = baseItems.filterIsInstance<PoiDetail>()
        return base.firstOrNull()
    }

    fun loadRestaurantDishes(): Observable<List<Any>> {
        return PoiPageRepository
                .fetchRestaurantDishes(poiId)
                .map {
                    if (it.list.isNotEmpty()) {
                        // Same placement as hotel rooms, but the reserve entry is kept.
                        val index = baseItems.indexOfLast { it is QuestionInfo }
                        baseItems = if (index < 0 || baseItems.size <= index) {
                            baseItems + listOf(it)
                        } else {
                            val left = baseItems.subList(0, index)
                            val right = baseItems.subList(index, baseItems.size)
                            // [Detail, Reserve, Question] becomes [Detail, Reserve, Dishes,
                            // Question]. With no question block, [Detail, Reserve] becomes
                            // [Detail, Reserve, Dishes].
                            left + listOf(it) + right
                        }
                    }
                    assembleUIList()
                }
    }

    /**
     * Fetches the child places and inserts them like the dishes, before the last question block or
     * at the end. An empty list changes nothing but still emits the assembled list.
     */
    fun loadNotes(): Observable<List<Any>> {
        return PoiPageRepository
                .fetchChildSceneInfo(poiId)
                .map {
                    if (it.list.isNotEmpty()) {
                        val index = baseItems.indexOfLast { it is QuestionInfo }
                        baseItems = if (index < 0 || baseItems.size <= index) {
                            baseItems + listOf(it)
                        } else {
                            val left = baseItems.subList(0, index)
                            val right = baseItems.subList(index, baseItems.size)
                            left + listOf(it) + right
                        }
                    }
                    assembleUIList()
                }
    }
}
