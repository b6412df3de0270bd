/*
 * Collects the fields of one tracking event for the search results page and its brand zone ad,
 * then sends it. Each TrackBuilder wraps one TrackEventBuilder. Every track* and with* method adds
 * its part to that shared builder and returns the same TrackBuilder, so calls can be chained, and
 * flush() passes the collected event to builder.track(). The brand zone methods fill the page,
 * common, ad target, ad detail and user parts from an AdInfo and the GlobalSearchParams. The
 * search-word methods read the keyword, word source and sort state from a SearchBasePresenter, and
 * the companion Converter turns the raw strings into the tracker's enum values.
 */
package search.brandzone.track

import app.track.event.model.ActionType
import app.track.event.model.AdDetail
import app.track.event.model.AdTarget
import app.track.event.model.AdsType
import app.track.event.model.ArrangementType
import app.track.event.model.CommonEvent
import app.track.event.model.DisplayStyle
import app.track.event.model.GoodsSortType
import app.track.event.model.Note
import app.track.event.model.NoteSortType
import app.track.event.model.NoteTarget
import app.track.event.model.PageEvent
import app.track.event.model.PageType
import app.track.event.model.Position
import app.track.event.model.SearchWordFrom
import app.track.event.model.StockStatus
import app.track.event.model.TargetType
import app.track.event.model.User
import app.track.event.model.UserIdTrack
import app.track.event.model.UserTrack
import lanbevio.search.core.SessionManager
import lanbevio.search.model.AdInfo
import lanbevio.search.model.GoodsItem
import search.model.SearchPages
import search.result.page.SearchSortType
import search.result.goods.recommend.FilterState
import search.result.model.SearchInfo
import search.result.GoodsPositionInfo
import app.track.event.model.TrackEventBuilder
import com.lorvodex.lanbevio.entities.bean.GlobalSearchParams
import com.lorvodex.lanbevio.store.presenter.SearchBasePresenter
import com.lorvodex.lanbevio.store.result.viewmodel.helper.SearchFilterHelper
import com.lorvodex.pages.Pages

class TrackBuilder {

    /**
     * This builder is shared by every method of this instance. Parts set by earlier chained calls
     * stay on it and are sent together when flush() runs.
     */
    internal var builder = TrackEventBuilder()

    /**
     * Fills the common event from the presenter's global search params and its SearchInfo status.
     * recommendWords and list are optional, and the caller's block is applied last.
     */
    internal fun trackSearchWords(
        presenter: SearchBasePresenter, recommendWords: String = "",
        list: ArrayList<String>? = null,
        block: CommonEvent.Builder.() -> Unit = {}): TrackBuilder {
        builder.withCommonEvent {
            keyword(presenter.globalSearchParams.keyword)
            searchWordFrom(Converter.toWordFrom(presenter.globalSearchParams.wordFrom))
            sessionId(SessionManager.getSessionId())
            // If the presenter has no SearchInfo status, the sort falls back to an empty string.
            // toGoodsSort maps any unmatched string to GOODS_SORT_BY_DEFAULT.
            val sortType = presenter.getStatus(SearchInfo::class)?.sortType ?: ""
            goodsSort(Converter.toGoodsSort(sortType))
            // With no list passed, the filters are built by SearchFilterHelper from the status's
            // goodsFilters and wrapped in a one-element list. A non-null list, even an empty one,
            // is sent exactly as given.
            if (list == null) {
                val goodsFilters = presenter.getStatus(SearchInfo::class)?.goodsFilters
                goodsFilters(
                    arrayListOf(
                        SearchFilterHelper.buildGoodsFilterParams(goodsFilters)
                    )
                )
            } else {
                goodsFilters(list)
            }
            // Blank input such as "  " adds no words at all. "shoes" is sent as the one-element
            // list ["shoes"].
            if (!recommendWords.isBlank()) {
                words(ArrayList<String>().apply {
                    add(recommendWords)
                })
            }
        }
        // The caller's block runs in a second withCommonEvent call, so it is applied after the
        // defaults set above.
        builder.withCommonEvent(block)
        return this
    }

    /**
     * Sets the same keyword, word source, session and sort as trackSearchWords. It puts the given
     * list into words and sets no goods filters.
     */
    internal fun trackSearchWordList(presenter: SearchBasePresenter, wordList: List<String>): TrackBuilder {
        builder.withCommonEvent {
            keyword(presenter.globalSearchParams.keyword)
            searchWordFrom(Converter.toWordFrom(presenter.globalSearchParams.wordFrom))
            sessionId(SessionManager.getSessionId())
            val sortType = presenter.getStatus(SearchInfo::class)?.sortType ?: ""
            goodsSort(Converter.toGoodsSort(sortType))
            words(wordList)
        }
        return this
    }

    /**
     * Works like trackSearchWords, but reads the sort and the goods filters from the
     * GoodsPositionInfo status rather than from SearchInfo.
     */
    internal fun trackRecommendWords(
        presenter: SearchBasePresenter, recommendWords: String = "",
        list: ArrayList<String>? = null,
        block: CommonEvent.Builder.() -> Unit = {}): TrackBuilder {
        builder.withCommonEvent {
            keyword(presenter.globalSearchParams.keyword)
            searchWordFrom(Converter.toWordFrom(presenter.globalSearchParams.wordFrom))
            sessionId(SessionManager.getSessionId())
            val sortType = presenter.getStatus(GoodsPositionInfo::class)?.sortType ?: ""
            goodsSort(Converter.toGoodsSort(sortType))
            if (list == null) {
                val goodsFilters = presenter.getStatus(GoodsPositionInfo::class)?.goodsFilters
                goodsFilters(
                    arrayListOf(
                        SearchFilterHelper.buildGoodsFilterParams(goodsFilters)
                    )
                )
            } else {
                goodsFilters(list)
            }
            if (!recommendWords.isBlank()) {
                words(ArrayList<String>().apply {
                    add(recommendWords)
                })
            }
        }
        builder.withCommonEvent(block)
        return this
    }

    /**
     * Marks the event as a goods search results page with the given search id.
     */
    internal fun trackSearchId(searchId: String): TrackBuilder {
        builder.withPageEvent {
            this.searchId(searchId)
            this.pageType(PageType.search_result_goods)
        }
        return this
    }

    /**
     * Works like trackSearchId, but tags the page as store_search_result_goods.
     */
    fun trackStoreSearchId(searchId: String): TrackBuilder {
        builder.withPageEvent {
            this.searchId(searchId)
            this.pageType(PageType.store_search_result_goods)
        }
        return this
    }

    /**
     * Passes the block straight to the page event part.
     */
    fun trackResultBlock(block: PageEvent.Builder.() -> Unit): TrackBuilder {
        builder.withPageEvent(block)
        return this
    }

    /**
     * Records a brand zone banner impression. It fills the ad target, page, common event, ad
     * detail and user parts from adsInfo and params.
     */
    internal fun trackAdsExposure(adsInfo: AdInfo, params: GlobalSearchParams): TrackBuilder {
        // Any tab position other than RESULT_GOODS_POS is reported as the notes results page.
        val isGoodsTab = params.showTabPosition == SearchPages.RESULT_GOODS_POS
        builder.withAdTarget {
            targetType(TargetType.mall_banner)
            actionType(ActionType.impression)
            displayStyle(DisplayStyle.target_in_search_result_brand_zone)
        }
        builder.withPageEvent {
            pageType(if (isGoodsTab) PageType.search_result_goods else PageType.search_result_notes)
            searchId(params.currentSearchId)
        }
        builder.withCommonEvent {
            sessionId(SessionManager.getSessionId())
            keyword(params.keyword)
            searchWordFrom(Converter.toWordFrom(params.wordFrom))
            // Words hold the titles of adsInfo.tags in their list order. With no tags, an empty
            // list is sent.
            words(ArrayList<String>().apply {
                adsInfo.tags.forEach {
                    this.add(it.title)
                }
            })
            arrangementType(ArrangementType.SEARCH_RESULT_ARRANGEMENT_TYPE_DOUBLE_COL)
        }
        builder.withAdDetail {
            adsId(adsInfo.adsId)
            adsType(AdsType.ADS_TYPE_SEARCH_BRAND_ZONE)
            landingPage(adsInfo.bannerInfo.link)
        }
        // The recommended user's id goes into the User part whatever its userType.
        builder.withUser {
            userId(adsInfo.recommendUser.id)
        }
        return this
    }

    /**
     * Records a follow-related action on the brand zone's recommended user, with the ad's trackId
     * added to the ad detail.
     */
    internal fun trackAdsFollow(adsInfo: AdInfo, params: GlobalSearchParams, followApi: Boolean = false): TrackBuilder {
        val isGoodsTab = params.showTabPosition == SearchPages.RESULT_GOODS_POS
        builder.withAdTarget {
            targetType(TargetType.branding_user)
            // Branches are tried in order, so followApi wins over the followed flag. With
            // followApi=false and followed=true the action is unfollow; with both false it is
            // follow.
            val action = when {
                followApi -> ActionType.follow_api
                adsInfo.recommendUser.followed -> ActionType.unfollow
                else -> ActionType.follow
            }
            actionType(action)
        }
        builder.withPageEvent {
            pageType(if (isGoodsTab) PageType.search_result_goods else PageType.search_result_notes)
            searchId(params.currentSearchId)
        }
        builder.withCommonEvent {
            sessionId(SessionManager.getSessionId())
            keyword(params.keyword)
            searchWordFrom(Converter.toWordFrom(params.wordFrom))
            words(ArrayList<String>().apply {
                adsInfo.tags.forEach {
                    this.add(it.title)
                }
            })
            arrangementType(ArrangementType.SEARCH_RESULT_ARRANGEMENT_TYPE_DOUBLE_COL)
        }
        builder.withAdDetail {
            adsId(adsInfo.adsId)
            trackId(adsInfo.trackId)
            adsType(AdsType.ADS_TYPE_SEARCH_BRAND_ZONE)
        }
        // Both blocks always run, but only one receives the id. userType 3 goes to UserIdTrack and
        // any other value goes to the verified user part.
        builder.withUserIdTrack {
            if (adsInfo.recommendUser.userType == 3) {
                userId(adsInfo.recommendUser.id)
            }
        }
        builder.withVerifiedUser {
            if (adsInfo.recommendUser.userType != 3) {
                userId(adsInfo.recommendUser.id)
            }
        }
        return this
    }

    /**
     * Records a click on a brand zone tag. position is the caller's index, and landingPage is the
     * link reported in the ad detail.
     */
    internal fun trackAdsLanding(adsInfo: AdInfo, params: GlobalSearchParams, landingPage: String, position : Int): TrackBuilder {

        val isGoodsTab = params.showTabPosition == SearchPages.RESULT_GOODS_POS
        builder.withAdTarget {
            targetType(TargetType.tag)
            actionType(ActionType.click)
            displayStyle(DisplayStyle.target_in_search_result_brand_zone_tags)
        }
        builder.withPageEvent {
            pageType(if (isGoodsTab) PageType.search_result_goods else PageType.search_result_notes)
            searchId(params.currentSearchId)
        }
        // The position is stored as passed, with no range check.
        builder.withPosition {
            position(position)
        }

        builder.withCommonEvent {
            sessionId(SessionManager.getSessionId())
            keyword(params.keyword)
            searchWordFrom(Converter.toWordFrom(params.wordFrom))
            words(ArrayList<String>().apply {
                adsInfo.tags.forEach {
                    this.add(it.title)
                }
            })
            arrangementType(ArrangementType.SEARCH_RESULT_ARRANGEMENT_TYPE_DOUBLE_COL)
        }
        builder.withAdDetail {
            adsId(adsInfo.adsId)
            trackId(adsInfo.trackId)
            adsType(AdsType.ADS_TYPE_SEARCH_BRAND_ZONE)
            landingPage(landingPage)
        }
        // The user id is split by userType as in trackAdsFollow, except that the other case is
        // written to the User part.
        builder.withUserIdTrack {
            if (adsInfo.recommendUser.userType == 3) {
                userId(adsInfo.recommendUser.id)
            }
        }
        builder.withUser {
            if (adsInfo.recommendUser.userType != 3) {
                userId(adsInfo.recommendUser.id)
            }
        }
        return this
    }

    /**
     * Adds a goods part with the id, the sale price and a mapped stock status.
     */
    internal fun trackGoods(goods: GoodsItem): TrackBuilder {
        builder.withGoods {
            goodsId(goods.id)
            try {
                var price = 0f
                // Uses the first price entry whose type is "sale_price". With no such entry, or a
                // null price, the value stays 0f.
                goods.priceBeanList.firstOrNull {
                    it.type == "sale_price"
                }?.let {
                    price = it.price?.toFloat() ?: 0f
                }
                price(price)
            } catch (e: NumberFormatException) {
                price(0f)
            }
            // The integer codes 1 to 4 map to the listed statuses. Any other code, such as 0 or 5,
            // becomes UNRECOGNIZED.
            stockStatus(
                when (goods.stockStatus) {
                    1 -> StockStatus.STOCK_STATUS_NORMAL
                    2 -> StockStatus.STOCK_STATUS_SOLDOUT
                    3 -> StockStatus.STOCK_STATUS_COMMINGSOON
                    4 -> StockStatus.STOCK_STATUS_UNAVAIABLE
                    else -> StockStatus.UNRECOGNIZED
                })
        }
        return this
    }

    /**
     * Records a click on the brand zone's store entry, tagged with positionTag "enter_store". This
     * is the only method here that sets referPage on the common event.
     */
    internal fun trackBrandZoneEnter(adsInfo: AdInfo, params: GlobalSearchParams): TrackBuilder {
        val isGoodsTab = params.showTabPosition == SearchPages.RESULT_GOODS_POS
        builder.withAdTarget {
            targetType(TargetType.mall_vendor)
            actionType(ActionType.click)
            displayStyle(DisplayStyle.target_in_search_result_brand_zone)
        }
        builder.withPageEvent {
            pageType(if (isGoodsTab) PageType.search_result_goods else PageType.search_result_notes)
            searchId(params.currentSearchId)
        }
        builder.withPosition {
            positionTag("enter_store")
        }
        builder.withCommonEvent {
            sessionId(SessionManager.getSessionId())
            keyword(params.keyword)
            searchWordFrom(Converter.toWordFrom(params.wordFrom))
            referPage(params.referPage)
            words(ArrayList<String>().apply {
                adsInfo.tags.forEach {
                    this.add(it.title)
                }
            })
            arrangementType(ArrangementType.SEARCH_RESULT_ARRANGEMENT_TYPE_DOUBLE_COL)
        }
        builder.withAdDetail {
            // The ads id here is taken from adsInfo.adsId, as in the other brand zone events.
            adsId(adsInfo.adsId)
            trackId(adsInfo.trackId)
            adsType(AdsType.ADS_TYPE_SEARCH_BRAND_ZONE)
            landingPage(adsInfo.bannerInfo.link)
        }
        return this
    }

    /**
     * Records a click on the brand zone's recommended account. The landing page is built as a link
     * to that user's page.
     */
    internal fun trackBrandZoneRecommend(brandZoneInfo: AdInfo, params: GlobalSearchParams): TrackBuilder {
        val recommendUser = brandZoneInfo.recommendUser
        val isGoodsTab = params.showTabPosition == SearchPages.RESULT_GOODS_POS
        // userType 3 marks a store account
        builder.withAdTarget {
            // The same userType test picks both the target type and the position tag. A value of 3
            // gives mall_vendor with "tag_store"; anything else gives branding_user with
            // "tag_user".
            targetType(if (recommendUser.userType == 3) TargetType.mall_vendor else TargetType.branding_user)
            actionType(ActionType.click)
            displayStyle(DisplayStyle.target_in_search_result_brand_zone)
        }
        builder.withPageEvent {
            pageType(if (isGoodsTab) PageType.search_result_goods else PageType.search_result_notes)
            searchId(params.currentSearchId)
        }
        builder.withPosition {
            positionTag(if (recommendUser.userType == 3) "tag_store" else "tag_user")
        }
        builder.withCommonEvent {
            sessionId(SessionManager.getSessionId())
            keyword(params.keyword)
            searchWordFrom(Converter.toWordFrom(params.wordFrom))
            words(ArrayList<String>().apply {
                brandZoneInfo.tags.forEach {
                    this.add(it.title)
                }
            })
            arrangementType(ArrangementType.SEARCH_RESULT_ARRANGEMENT_TYPE_DOUBLE_COL)
        }
        builder.withAdDetail {
            adsId(brandZoneInfo.adsId)
            trackId(brandZoneInfo.trackId)
            adsType(AdsType.ADS_TYPE_SEARCH_BRAND_ZONE)
            // Pages.buildUrl receives the recommended user's id and name as the uid and nickname
            // pairs.
            landingPage(
                Pages.buildUrl(
                    "sampleapp://other_user_page",
                    arrayOf("uid" to recommendUser.id, "nickname" to recommendUser.name)
                )
            )
        }
        // The user id is split between UserIdTrack and User in the same way as in trackAdsLanding.
        builder.withUserIdTrack {
            if (recommendUser.userType == 3) {
                userId(recommendUser.id)
            }
        }
        builder.withUser {
            if (recommendUser.userType != 3) {
                userId(recommendUser.id)
            }
        }
        return this
    }
    /**
     * Passes the block straight to the ad detail part.
     */
    internal fun trackAdsBlock(block: AdDetail.Builder.() -> Unit): TrackBuilder {
        builder.withAdDetail(block)
        return this
    }

    /**
     * Despite its name, this fills the AdTarget part.
     */
    fun trackStoreBlock(block: AdTarget.Builder.() -> Unit): TrackBuilder {
        builder.withAdTarget(block)
        return this
    }

    /**
     * Fills the Position part.
     */
    fun trackTagBlock(block: Position.Builder.() -> Unit): TrackBuilder {
        builder.withPosition(block)
        return this
    }
    /**
     * Fills the UserTrack part.
     */
    internal fun trackCardBlock(block: UserTrack.Builder.() -> Unit): TrackBuilder {
        builder.withUserTrack(block)
        return this
    }

    /**
     * Fills the NoteTarget part.
     */
    internal fun trackNoteBlock(block: NoteTarget.Builder.() -> Unit): TrackBuilder {
        builder.withNoteTarget(block)
        return this
    }

    /**
     * Despite its name, this fills the Note part, not a user part.
     */
    internal fun trackUserBlock(block: Note.Builder.() -> Unit): TrackBuilder {
        builder.withNote(block)
        return this
    }

    /**
     * Fills the UserIdTrack part.
     */
    fun trackShopBlock(block: UserIdTrack.Builder.() -> Unit): TrackBuilder {
        builder.withUserIdTrack(block)
        return this
    }

    /**
     * Lets callers add common event fields without the defaults that trackSearchWords sets.
     */
    fun trackSearchWordBlock(block: CommonEvent.Builder.() -> Unit): TrackBuilder {
        builder.withCommonEvent(block)
        return this
    }

    /**
     * Despite its name, this fills the User part.
     */
    internal fun trackFilterBlock(block: User.Builder.() -> Unit): TrackBuilder {
        builder.withUser(block)
        return this
    }

    /** trackSearchWords for the store's filter bar (a Java caller). */
    fun trackStorePage(presenter: SearchBasePresenter, recommendWords: String, list: ArrayList<String>?,
                       block: CommonEvent.Builder.() -> Unit): TrackBuilder = trackSearchWords(presenter, recommendWords, list, block)

    // The event's parts filled directly (target, position, user, arrangement, ad), as the goods
    // cards of the store results fill them.
    fun withTarget(block: app.track.event.model.TrackModelMessage.() -> Unit): TrackBuilder {
        // The block's receiver is TrackModelMessage, not one of the part builders used by the
        // track* methods.
        builder.withTarget(block)
        return this
    }

    /**
     * Has the same name as the builder method it calls, but its block takes a TrackModelMessage
     * receiver. trackTagBlock is the one that takes Position.Builder.
     */
    fun withPosition(block: app.track.event.model.TrackModelMessage.() -> Unit): TrackBuilder {
        builder.withPosition(block)
        return this
    }

    /**
     * Takes a TrackModelMessage block, whereas trackFilterBlock reaches the User part through
     * User.Builder.
     */
    fun withUser(block: app.track.event.model.TrackModelMessage.() -> Unit): TrackBuilder {
        builder.withUser(block)
        return this
    }

    /**
     * Sets the arrangement from a TrackModelMessage block. The brand zone methods instead set
     * arrangementType on the common event.
     */
    fun withArrangement(block: app.track.event.model.TrackModelMessage.() -> Unit): TrackBuilder {
        builder.withArrangement(block)
        return this
    }

    /**
     * Passes the block to builder.withAds.
     */
    fun withAds(block: app.track.event.model.TrackModelMessage.() -> Unit): TrackBuilder {
        builder.withAds(block)
        return this
    }

    /**
     * Sends everything collected so far. Call it after every chained track* and with* call,
     * because parts added afterwards are not part of this send.
     */
    fun flush() {
        builder.track()
    }

    // Maps search parameters to the tracker's enum values.
    companion object Converter {

        /**
         * DEFAULT, HOT and TIME map to their note sorts, and any other SearchSortType falls back
         * to NOTE_SORT_BY_AI.
         */
        fun toNoteSort(sortType: SearchSortType): NoteSortType {
            return when (sortType) {
                SearchSortType.DEFAULT -> NoteSortType.NOTE_SORT_BY_AI
                SearchSortType.HOT -> NoteSortType.NOTE_SORT_BY_POPULARITY
                SearchSortType.TIME -> NoteSortType.NOTE_SORT_BY_CREATE_TIME
                else -> NoteSortType.NOTE_SORT_BY_AI
            }
        }

        /**
         * Compares the string exactly against the FilterState constants, and the first match wins.
         * An unknown or missing sort reports GOODS_SORT_BY_DEFAULT.
         */
        fun toGoodsSort(sortType: String): GoodsSortType {
            return when {
                sortType == FilterState.DEFAULT_SORT -> GoodsSortType.GOODS_SORT_BY_DEFAULT
                sortType == FilterState.SALES_QTY_SORT -> GoodsSortType.GOODS_SORT_BY_QTY
                sortType == FilterState.NEW_ARRIVAL_SORT -> GoodsSortType.GOODS_SORT_BY_CREATE_TIME
                sortType == FilterState.PRICE_ASC_SORT -> GoodsSortType.GOODS_SORT_BY_PRICE_ASC
                sortType == FilterState.PRICE_DESC_SORT -> GoodsSortType.GOODS_SORT_BY_PRICE_DESC
                else -> GoodsSortType.GOODS_SORT_BY_DEFAULT
            }
        }

        /**
         * Exact matches are checked before the prefix tests. So "trending" maps to TRENDING, while
         * "graphic_trending_1" reaches the GRAPHIC_TRENDING prefix branch.
         */
        fun toWordFrom(wordFrom: String): SearchWordFrom {
            return when {
                wordFrom == "confirm" -> SearchWordFrom.SEARCH_WORD_FROM_CONFIRM
                wordFrom == "history" -> SearchWordFrom.SEARCH_WORD_FROM_HISTORY
                wordFrom == "trending" -> SearchWordFrom.SEARCH_WORD_FROM_TRENDING
                wordFrom == "auto_complete" -> SearchWordFrom.SEARCH_WORD_FROM_AUTO_COMPLETE
                wordFrom == "recommend_query" -> SearchWordFrom.SEARCH_WORD_FROM_RECOMMEND_QUERY
                wordFrom == "zeroorless_recommend_word" -> SearchWordFrom.SEARCH_WORD_FROM_RECOMMEND_QUERY_FOR_LESS_RESULT
                wordFrom == "classification" -> SearchWordFrom.SEARCH_WORD_FROM_CLASSIFICATION_PAGE
                wordFrom == "search_word_default" -> SearchWordFrom.SEARCH_WORD_FROM_DEFAULT
                wordFrom == "explore_feed" -> SearchWordFrom.SEARCH_WORD_FROM_HOMEFEED
                wordFrom == "promotion_notification" -> SearchWordFrom.SEARCH_WORD_FROM_PUSH
                wordFrom == "trend_feed" -> SearchWordFrom.SEARCH_WORD_FROM_TREND_FEED
                wordFrom == "repeat_search_push" -> SearchWordFrom.SEARCH_WORD_FROM_REPEAT_SEARCH_PUSH
                // Prefix branches accept any suffix. For example, "goods_list" maps to GOODS_LISTS
                // and "queries_hot" maps to AUTO_QUERIES.
                wordFrom.startsWith("graphic_trending") -> SearchWordFrom.SEARCH_WORD_FROM_GRAPHIC_TRENDING
                wordFrom.startsWith("queries") -> SearchWordFrom.SEARCH_WORD_FROM_AUTO_QUERIES
                wordFrom.startsWith("groups") -> SearchWordFrom.SEARCH_WORD_FROM_TOPIC_GROUPS
                wordFrom.startsWith("goods") -> SearchWordFrom.SEARCH_WORD_FROM_GOODS_LISTS
                wordFrom.startsWith("splash_ads") -> SearchWordFrom.SEARCH_WORD_FROM_SPLASHADS
                else ->{
                    // Any other source, such as "trending_now" (not an exact match and no listed
                    // prefix), is reported as UNRECOGNIZED.
                    SearchWordFrom.UNRECOGNIZED
                }

            }
        }
    }
}
