/*
 * Builds one store search result tracking event on top of TrackEventBuilder. Callers fill the
 * page, search target, store target, goods, index and event parts through these helpers and DSL
 * blocks, then call track(). The spec classes collect values from a block first and write only
 * what was set, so one builder can be filled over several calls. trackId is applied inside
 * track(), after every other part has been written.
 */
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
 * and store targets, with TrackEventBuilder's with* methods) and sent by track() (or send());
 * trackId, when set, tags its page part with the search's id.
 */
class TrackBuilder : TrackEventBuilder() {
    /**
     * When empty, track() leaves the page's search id as the other calls set it.
     */
    var trackId = ""

    /**
     * Besides the id, this pins the page type to the store goods results page. setScrollSearchId
     * reaches the same code.
     */
    fun withSearchId(searchId: String) {
        withPage {
            setSearchId(searchId)
            setPageType(PageType.store_search_result_goods)
        }
    }

    /**
     * pageView, keywordTrack and storeTrack are plain aliases of withPage, withSearchTarget and
     * withStoreTarget.
     */
    fun pageView(block: TrackModelMessage.() -> Unit) {
        withPage(block)
    }

    fun keywordTrack(block: TrackModelMessage.() -> Unit) {
        withSearchTarget(block)
    }

    fun storeTrack(block: TrackModelMessage.() -> Unit) {
        withStoreTarget(block)
    }

    /** The search word and the keyword and store it was shown for. */
    fun withSearchWord(presenter: SearchBasePresenter, word: String?) {
        // A null word is sent as an empty string.
        withSearchTarget { setWord(word ?: "") }
        withPresenter(presenter)
    }

    /** The words shown or tapped, with the keyword and store they were shown for. */
    fun withWords(presenter: SearchBasePresenter, words: List<String?>) {
        // Null entries are dropped before joining, so ["a", null, "b"] becomes "a,b".
        withSearchTarget { setWords(words.filterNotNull().joinToString(",")) }
        withPresenter(presenter)
    }

    /** The presenter's keyword and store. */
    fun withPresenter(presenter: SearchBasePresenter) {
        // Read on each call, so the event takes the presenter's keyword and store id as they are
        // at that moment.
        val params = presenter.globalSearchParams
        withSearchTarget { setKeyword(params.keyword) }
        withStoreTarget { setStoreId(params.storeId) }
    }

    // The goods cards' form: each part given as its values.

    class EventSpec {
        /**
         * Fields left null are not written, so a block may set any subset. type goes to the target
         * type and targetType to the display type.
         */
        var type: TargetType? = null
        var targetType: DisplayStyle? = null
        var action: ActionType? = null
    }

    /** The event: its target type, the target's display style and the action. */
    fun setAction(block: EventSpec.() -> Unit) {
        val spec = EventSpec().apply(block)
        withEvent {
            spec.type?.let { setTargetType(it) }
            spec.targetType?.let { setTargetDisplayType(it) }
            spec.action?.let { setAction(it) }
        }
    }

    class IndexSpec {
        /**
         * Stays 0 if the block does not set it, and 0 is then sent as the position.
         */
        var resultIndex = 0
    }

    /** The item's position among the results (1 for the first). */
    fun setResultIndex(block: IndexSpec.() -> Unit) {
        val spec = IndexSpec().apply(block)
        withIndex { setPosition(spec.resultIndex) }
    }

    /**
     * Writes only the id; withGoods below also writes the ad's track id.
     */
    fun setGoodsId(goods: GoodsItem) {
        withGoods { setGoodsId(goods.id) }
    }

    /** The goods: its id and its ad's track id. */
    fun withGoods(goods: GoodsItem) {
        withGoods {
            setGoodsId(goods.id)
            setTrackId(goods.adsInfo.trackId)
        }
    }

    class ArrangementSpec {
        var type: ArrangementType? = null
    }

    fun setArrangementType(block: ArrangementSpec.() -> Unit) {
        val spec = ArrangementSpec().apply(block)
        // A null type writes nothing.
        withSearchTarget { spec.type?.let { setArrangementType(it) } }
    }

    fun setScrollSearchId(searchId: String) = withSearchId(searchId)

    /** The page the event comes from: the presenter's keyword and store. */
    fun setScrollUrl(presenter: SearchBasePresenter) = withPresenter(presenter)

    class InsertSpec {
        // If the block leaves this unset, the store id is written as an empty string.
        var insertFrom = ""
    }

    /** The store the results were searched in. */
    fun setInsertInfo(block: InsertSpec.() -> Unit) {
        val spec = InsertSpec().apply(block)
        withStoreTarget { setStoreId(spec.insertFrom) }
    }

    fun withWordRequestId(requestId: String) {
        withSearchTarget { setWordRequestId(requestId) }
    }

    /**
     * Applied here rather than when trackId is set, so a change to trackId after other parts were
     * filled still counts.
     */
    override fun track() {
        if (trackId.isNotEmpty()) {
            withPage { setSearchId(trackId) }
        }
        super.track()
    }

    companion object {
        /**
         * Both word-source helpers and toSortType delegate to the brand zone TrackBuilder.
         * toFilter returns its input unchanged.
         */
        fun toWordFromType(wordFrom: String): SearchWordFrom = toWordFrom(wordFrom)

        fun toWordFrom(wordFrom: String): SearchWordFrom = SearchTrackBuilder.toWordFrom(wordFrom)

        fun toSortType(sortType: String): GoodsSortType = SearchTrackBuilder.toGoodsSort(sortType)

        /** The filters as the event carries them: the request's filter string. */
        fun toFilter(filterString: String): String = filterString
    }
}
