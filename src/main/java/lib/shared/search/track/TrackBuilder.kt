package lib.shared.search.track

import app.track.event.model.ActionType
import app.track.event.model.ArrangementType
import app.track.event.model.DisplayStyle
import app.track.event.model.GoodsSortType
import app.track.event.model.TargetType
import lanbevio.search.model.GoodsItem
import app.track.event.model.PageType
import app.track.event.model.SearchWordFrom
import app.track.event.model.TrackEventBuilder
import app.track.event.model.TrackModelMessage
import com.lorvodex.lanbevio.store.presenter.SearchBasePresenter
import search.brandzone.track.TrackBuilder as SearchTrackBuilder

/**
 * One tracking event of the store search results, filled part by part (event, page, index, search
 * and store targets) and sent by track() (or send()); trackId, when set, tags its page part with
 * the search's id.
 */
class TrackBuilder {
    private val builder = TrackEventBuilder()
    var trackId = ""

    fun withSearchId(searchId: String) {
        builder.withPage {
            setSearchId(searchId)
            setPageType(PageType.store_search_result_goods)
        }
    }

    fun withEvent(block: TrackModelMessage.() -> Unit) {
        builder.withEvent(block)
    }

    fun withSearchTarget(block: TrackModelMessage.() -> Unit) {
        builder.withSearchTarget(block)
    }

    fun withStoreTarget(block: TrackModelMessage.() -> Unit) {
        builder.withStoreTarget(block)
    }

    fun withIndex(block: TrackModelMessage.() -> Unit) {
        builder.withIndex(block)
    }

    fun withGoodsTarget(block: TrackModelMessage.() -> Unit) {
        builder.withGoodsTarget(block)
    }

    fun pageView(block: TrackModelMessage.() -> Unit) {
        builder.withPage(block)
    }

    fun keywordTrack(block: TrackModelMessage.() -> Unit) {
        builder.withSearchTarget(block)
    }

    fun storeTrack(block: TrackModelMessage.() -> Unit) {
        builder.withStoreTarget(block)
    }

    /** The search word and the keyword and store it was shown for. */
    fun withSearchWord(presenter: SearchBasePresenter, word: String?) {
        builder.withSearchTarget { setWord(word ?: "") }
        withPresenter(presenter)
    }

    /** The words shown or tapped, with the keyword and store they were shown for. */
    fun withWords(presenter: SearchBasePresenter, words: List<String?>) {
        builder.withSearchTarget { setWords(words.filterNotNull().joinToString(",")) }
        withPresenter(presenter)
    }

    /** The presenter's keyword and store. */
    fun withPresenter(presenter: SearchBasePresenter) {
        val params = presenter.globalSearchParams
        builder.withSearchTarget { setKeyword(params.keyword) }
        builder.withStoreTarget { setStoreId(params.storeId) }
    }

    // The goods cards' form: each part given as its values.

    class EventSpec {
        var type: TargetType? = null
        var targetType: DisplayStyle? = null
        var action: ActionType? = null
    }

    /** The event: its target type, the target's display style and the action. */
    fun setAction(block: EventSpec.() -> Unit) {
        val spec = EventSpec().apply(block)
        builder.withEvent {
            spec.type?.let { setTargetType(it) }
            spec.targetType?.let { setTargetDisplayType(it) }
            spec.action?.let { setAction(it) }
        }
    }

    class IndexSpec {
        var resultIndex = 0
    }

    /** The item's position among the results (1 for the first). */
    fun setResultIndex(block: IndexSpec.() -> Unit) {
        val spec = IndexSpec().apply(block)
        builder.withIndex { setPosition(spec.resultIndex) }
    }

    fun setGoodsId(goods: GoodsItem) {
        builder.withGoods { setGoodsId(goods.id) }
    }

    /** The goods: its id and its ad's track id. */
    fun withGoods(goods: GoodsItem) {
        builder.withGoods {
            setGoodsId(goods.id)
            setTrackId(goods.adsInfo.trackId)
        }
    }

    class ArrangementSpec {
        var type: ArrangementType? = null
    }

    fun setArrangementType(block: ArrangementSpec.() -> Unit) {
        val spec = ArrangementSpec().apply(block)
        builder.withSearchTarget { spec.type?.let { setArrangementType(it) } }
    }

    fun setScrollSearchId(searchId: String) = withSearchId(searchId)

    /** The page the event comes from: the presenter's keyword and store. */
    fun setScrollUrl(presenter: SearchBasePresenter) = withPresenter(presenter)

    class InsertSpec {
        var insertFrom = ""
    }

    /** The store the results were searched in. */
    fun setInsertInfo(block: InsertSpec.() -> Unit) {
        val spec = InsertSpec().apply(block)
        builder.withStoreTarget { setStoreId(spec.insertFrom) }
    }

    fun withWordRequestId(requestId: String) {
        builder.withSearchTarget { setWordRequestId(requestId) }
    }

    fun track() {
        if (trackId.isNotEmpty()) {
            builder.withPage { setSearchId(trackId) }
        }
        builder.track()
    }

    fun send() = track()

    companion object {
        fun toWordFromType(wordFrom: String): SearchWordFrom = SearchTrackBuilder.toWordFrom(wordFrom)

        fun toWordFrom(wordFrom: String): SearchWordFrom = SearchTrackBuilder.toWordFrom(wordFrom)

        fun toSortType(sortType: String): GoodsSortType = SearchTrackBuilder.toGoodsSort(sortType)

        /** The filters as the event carries them: the request's filter string. */
        fun toFilter(filterString: String): String = filterString
    }
}
