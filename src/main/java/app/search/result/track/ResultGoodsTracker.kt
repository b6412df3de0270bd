/*
 * Sends analytics events for the goods tab of search results, all built from the one
 * ResultGoodsInfo given at construction. Most methods create a TrackEventBuilder, set page id and
 * page type, add shared search fields through applyCommonParams, attach event-specific parts and
 * call track(). trackPageStart and trackPageEnd share three fields, so a page-end event with its
 * duration is sent only after an accepted start, and once per start. bindImpressionTracker
 * attaches an ExposureTracker to a RecyclerView and sends each exposed adapter item to the show
 * method that matches its type; releaseImpressionTracker unbinds it.
 */
package app.search.result.track

import androidx.recyclerview.widget.RecyclerView
import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterTagGroup
import com.lorvodex.lanbevio.store.result.viewmodel.helper.SearchFilterHelper
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import lanbevio.search.model.RecommendQueries
import lanbevio.search.model.LiveBannerCard
import lanbevio.search.model.RecommendResult
import lanbevio.search.model.SearchGoodsResponse
import lanbevio.search.model.GoodsItem
import lanbevio.search.model.AdInfo
import lanbevio.search.model.RecommendUserInfo
import search.result.page.ResultType
import search.brandzone.track.SearchTracker
import search.brandzone.track.ExtraParamHelper
import search.helpers.ErrorReporter
import lanbevio.search.core.SessionManager
import app.track.event.model.TrackEventBuilder
import exposure.ExposureTracker
import ad.monitor.AdReporter.Companion as AdReporter
import app.core.live.LiveUtils
import app.track.event.model.PageType

/**
 *  搜索商城Tab页面埋点
 */
class ResultGoodsTracker(private val resultGoodsTrackData: ResultGoodsInfo){

    /**
     * readyToStart and pageStarted act as a pair: a start is accepted only while readyToStart is
     * true and an end only while pageStarted is true. Repeated starts therefore keep the first
     * start time, and repeated ends are ignored.
     */
    private var readyToStart = true
    private var pageStarted = false
    /**
     * Wall-clock milliseconds of the last accepted start, read by trackPageEnd to compute the
     * duration.
     */
    private var pageStartTime = 0L

    /**
     * Kept so releaseImpressionTracker can unbind it; stays null if bindImpressionTracker never
     * found a MultiTypeAdapter.
     */
    private var impressionTracker: ExposureTracker<Any>? = null

    fun trackPageStart() {
        // This marker is reported on every call, including ignored ones; the second report is sent
        // only for an accepted start and carries the timestamp in its text.
        ErrorReporter.report("result_goods_start_time")
        if (readyToStart) {
            pageStarted = true
            readyToStart = false
            pageStartTime = System.currentTimeMillis()
            ErrorReporter.report("result_goods_start_time_success_${pageStartTime}")
        }
    }


    /**
     * Returns silently without a preceding accepted start; otherwise it resets both flags so the
     * next trackPageStart is accepted again.
     */
    fun trackPageEnd() {
        if (!pageStarted) {
            return
        }
        pageStarted = false
        readyToStart = true
        ErrorReporter.report("result_goods_page_end")
        TrackEventBuilder().apply {
            attr(PageEndTrack)
            commonParams {
                pageType(PageType.search_result_goods)
                pageId(resultGoodsTrackData.pageId)
                // Duration is the elapsed milliseconds since pageStartTime, e.g. a start at 1000
                // and an end at 4500 give 3500.
                setPageDuration((System.currentTimeMillis() - pageStartTime).toInt())
            }

            // The page-end event leaves out both the search-word track id and the filter tab info.
            applyCommonParams(false, false)
        }.track()
    }

    /**
     * Builds a goods card event but does not send it; trackGoodsDetailEnter and trackAdsGoodsClick
     * add their own part and call track().
     */
    fun createGoodsEvent(goods: GoodsItem, position: Int, showWithTrackId: Boolean): TrackEventBuilder {
        return TrackEventBuilder().apply {
            attr(GoodsCardTrack(goods, showWithTrackId))
            applyPosition(position)
            withGoods(GoodsPriceStatusTrack(goods))
            commonParams {
                pageId(resultGoodsTrackData.pageId)
                pageType(PageType.search_result_goods)
            }
            applyCommonParams()
            target(SalePriceStatusTrack(goods))
        }
    }

    /**
     *  统一position计算逻辑，减去前置卡片数量，默认从1开始
     */
    fun TrackEventBuilder.applyPosition(position: Int) = apply{
        // Turns an adapter index into a 1-based position counted after the leading cards: with
        // leadingCardCount 2, index 2 becomes 1 and index 5 becomes 4, while indices inside the
        // leading cards give 0 or less.
        note {
            objectPosition(position - resultGoodsTrackData.leadingCardCount + 1)
        }
    }

    /**
     * Fills the target with search id, session id, search source and refer page. withTrackId adds
     * the search-word track id from extraParams, and displayTabInfo adds a one-element list of
     * filter params built from filterTagGroups. Both default to true; page end and the brand zone
     * and recommend user events pass false, false, and page view passes true, false.
     */
    fun TrackEventBuilder.applyCommonParams(withTrackId: Boolean = true, displayTabInfo: Boolean = true) = apply {
        target {
            searchId(resultGoodsTrackData.searchId)
            sessionId(SessionManager.getSessionId())
            searchSource(SearchTracker.toSearchWordFrom(resultGoodsTrackData.wordFrom))
            referuId(resultGoodsTrackData.referPage)
            if (withTrackId) {
                searchWordTrackId(ExtraParamHelper.toSearchWordTrackId(resultGoodsTrackData.extraParams))
            }
            if (displayTabInfo) {
                searchResultTabInfo(listOf(SearchFilterHelper.buildGoodsFilterParams(resultGoodsTrackData.filterTagGroups)))
            }
        }
    }

    /**
     * Sends one impression for the result list with the full set of common params.
     */
    fun trackSearchResultShow() = TrackEventBuilder().apply {
        attr(SearchGoodsImpressionAction)
        commonParams {
            pageType(PageType.search_result_goods)
            pageId(resultGoodsTrackData.pageId)
        }
        applyCommonParams()
    }.track()

    /**
     * The activity is used only to build the StoragePermissionTrack part.
     */
    fun trackEntranceShow(activity: XhsActivity) = TrackEventBuilder().apply {
        commonParams {
            pageType(PageType.search_result_goods)
            pageId(resultGoodsTrackData.pageId)
        }
        applyCommonParams()
        attr(ScreenshotTrack)
        activityInfo(StoragePermissionTrack(activity))
    }.track()

    /**
     * Records which other ResultType the user moved to, through ResultTabTargetAction.
     */
    fun trackOtherPageType(otherPageType: ResultType) = TrackEventBuilder().apply {
        commonParams {
            pageId(resultGoodsTrackData.pageId)
            pageType(PageType.search_result_goods)
        }
        applyCommonParams()
        target(OtherPageTargetTrack)
        attr(ResultTabTargetAction(otherPageType))
    }.track()

    /**
     * Does nothing unless the adapter is a MultiTypeAdapter; in that case no tracker is created
     * and impressionTracker keeps its earlier value.
     */
    fun bindImpressionTracker(rv: RecyclerView) {
        (rv.adapter as? MultiTypeAdapter)?.let { adapter ->
            impressionTracker = ExposureTracker<Any>(rv).apply {
                setAttachDuration(200L)
                // The first callback argument is used as an adapter index. The key is pageId
                // followed by an item part: the goods id, the item itself for recommend queries
                // and results, the recommend user id for AdInfo, or the class name otherwise. An
                // index past the list gives an empty key, and a single-arrangement banner gives
                // pageId alone; e.g. pageId "p1" and goods id "g9" give "p1g9".
                attachWatchFunction { viewHashCode, _ ->
                    if (viewHashCode >= adapter.items.size) {
                        ""
                    } else {
                        "${resultGoodsTrackData.pageId}${when (val item = adapter.items.getOrNull(viewHashCode)) {
                            is GoodsItem -> { if(item.isBanner() && item.isGoodsIsSingleArrangement) "" else item.id }
                            is RecommendQueries -> item
                            is RecommendResult -> item
                            is AdInfo -> item.recommendUser.id
                            else -> item?.javaClass?.toString() ?: ""
                        }}"
                    }
                }
                // Visibility of each item is decided by ItemVisibilityPredicate built on the same
                // adapter.
                setVisibilityCheck(ItemVisibilityPredicate(adapter))

                // Indices past the end of the list are ignored. Other items are dispatched by
                // type: goods to the banner, goods or ad goods events, RecommendQueries and AdInfo
                // to the two trackBrandZoneShow overloads, and RecommendResult to
                // trackRecommendQueriesShow. Items of any other type send nothing.
                setOnExposure { viewHashCode, _ ->
                    if (viewHashCode >= adapter.items.size) {
                    } else {
                        val model = adapter.items[viewHashCode]
                        when {
                            model is GoodsItem -> {
                                when {
                                    // isBanner is checked before isGoods, so an item matching both
                                    // is tracked only as a banner.
                                    model.isBanner() -> {
                                        // Single-arrangement banners send nothing here, which
                                        // matches the pageId-only key they get above.
                                        if(!model.isGoodsIsSingleArrangement) trackBannerShow(model, viewHashCode, showWithTrackId = true)
                                    }
                                    model.isGoods() -> {
                                        if(!model.isAds()) {
                                            trackGoodsDetailEnter(model, viewHashCode)
                                        } else {
                                            trackAdsGoodsClick(model, viewHashCode)
                                            // The external ad impression is reported only for ads
                                            // with isTracking set, under "store_search_goods",
                                            // after the ad goods event.
                                            if (model.adsInfo.isTracking) {
                                                AdReporter.reportImpression(model.adsInfo.id, "store_search_goods", null)
                                            }
                                        }
                                    }
                                }
                            }
                            model is RecommendQueries -> trackBrandZoneShow(model, viewHashCode)
                            model is AdInfo -> trackBrandZoneShow(model)
                            model is RecommendResult -> trackRecommendQueriesShow(model)
                        }
                    }
                }
                // bind is called last, after the watch function, visibility check and exposure
                // callback are set.
                bind()
            }
        }
    }

    fun releaseImpressionTracker() {
        // Does nothing if no tracker was ever bound.
        impressionTracker?.unbind()
    }

    /**
     * Sends the live view event and then, only when LiveUtils.isLive reports the card's live as
     * live, a second item-show event for the same position without the track id. The position is
     * passed unadjusted.
     */
    fun trackLiveItemShow(position: Int, data: LiveBannerCard) = TrackEventBuilder().apply {
        attr(LiveViewTargetTrack(false))
        note(ExposurePositionTrack(position))
        withClickSource(LiveItemIdAction(data))
        commonParams {
            pageId(resultGoodsTrackData.pageId)
            pageType(PageType.search_result_goods)
        }
        applyCommonParams()
    }.track().apply {
        if (LiveUtils.isLive(data.getLive())) {
            trackItemShow(position, data, false)
        }
    }

    /**
     * Also reached through trackBrandZoneAction when isRecommendAd is true. It sends one event
     * with the recommend user taken from data.
     */
    fun trackRecommendUserClick(data: AdInfo) {
        val recommendUser: RecommendUserInfo = data.recommendUser
        TrackEventBuilder().apply {
            attr(RecommendUserTarget(data))
            commonParams {
                pageId(resultGoodsTrackData.pageId)
                pageType(PageType.search_result_goods)
            }
            note(RecommendUserIdTrack(data))
            applyCommonParams(false, false)
            target(RecommendUserUserIdTrack(data))
            withParam(OtherUserPageAdsTrack(data, recommendUser))
            withClickSource(StoreUserIdTrack(recommendUser))
            withExtra(NonMerchantUserIdAction(data))
        }.track()
    }

    /**
     * Used for AdInfo items from the exposure callback. After the event is sent, tracked ads also
     * report an external impression with adsId under "store_brandzone".
     */
    fun trackBrandZoneShow(data: AdInfo) {
        TrackEventBuilder().apply {
            attr(BrandZoneBannerAdsTrack(data))
            commonParams {
                pageId(resultGoodsTrackData.pageId)
                pageType(PageType.search_result_goods)
            }
            applyCommonParams(false, false)
            target(BrandZoneVendorTrack(data))
            withClickSource(BrandZoneAdsAction(data))
            withExtra(BrandZoneBannerAdsWithTrackIdTrack(data))
            withParam(RecommendUserNonTypeTrack(data))
        }.track().apply {
            if (data.isTracking) {
                AdReporter.reportImpression(data.adsId, "store_brandzone", null)
            }
        }
    }

    fun trackBrandZoneClick(data: AdInfo) {
        TrackEventBuilder().apply {
            attr(MallBannerClickAction)
            commonParams {
                pageId(resultGoodsTrackData.pageId)
                pageType(PageType.search_result_goods)
            }
            applyCommonParams(false, false)
            target(TagTitlesAction(data))
            withParam(MerchantUserIdTrackAction(data))
            withExtra(TagTitlesArrangementAction(data))
        }.track()
    }

    /**
     * A recommend ad goes to trackRecommendUserClick; otherwise a follow event is sent with
     * PageOneAction as its note.
     */
    fun trackBrandZoneAction(isRecommendAd: Boolean, data: AdInfo) {
        if (isRecommendAd) {
            trackRecommendUserClick(data)
        }else {
            TrackEventBuilder().apply {
                attr(FollowActionTrack(false, data))
                commonParams {
                    pageId(resultGoodsTrackData.pageId)
                    pageType(PageType.search_result_goods)
                }
                note(PageOneAction)
                applyCommonParams(false, false)
                target(TagTitlesTrack(data))
                withParam(MerchantUserIdAction(data))
            }.track()
        }
    }

    /**
     * Called from the exposure callback with the adapter index, which applyPosition shifts past
     * the leading cards.
     */
    fun trackBrandZoneShow(data: RecommendQueries, position: Int) {
        TrackEventBuilder().apply {
            attr(SearchWordRecommendImpressionTrack)
            applyPosition(position)
            applyCommonParams()
            target(QueryNamesTrack(data))
            commonParams {
                pageId(resultGoodsTrackData.pageId)
                pageType(PageType.search_result_goods)
            }
        }.track()
    }
    /**
     * Unlike the overload above, the position goes into ItemPositionTrack unadjusted, and the
     * landing page is sent with the ad URL part.
     */
    fun trackBrandZoneShow(data: AdInfo, position: Int, landingPage: String) {
        TrackEventBuilder().apply {
            attr(TagsTargetTrack)
            commonParams {
                pageId(resultGoodsTrackData.pageId)
                pageType(PageType.search_result_goods)
            }
            note(ItemPositionTrack(position))
            applyCommonParams(false, false)
            target(AdsBrandZoneTrack(data))
            withParam(AdsUrlTrack(data, landingPage))
            withClickSource(TagTitleWordsTrack(data))
            withExtra(TagTitlesDoubleColAction(data))
        }.track()
    }

    /**
     * The state flag goes into BrandZoneStateAction together with the brand zone info.
     */
    fun trackBrandZoneState(state: Boolean, brandZoneInfo: AdInfo) {
        TrackEventBuilder().apply {
            attr(BrandZoneStateAction(state, brandZoneInfo))
            commonParams {
                pageId(resultGoodsTrackData.pageId)
                pageType(PageType.search_result_goods)
            }
            applyCommonParams(false, false)
            target(BrandZoneVendorTrack(brandZoneInfo))
            withParam(BrandZoneAdsAction(brandZoneInfo))
            withClickSource(MerchantUserIdAction(brandZoneInfo))
            withExtraInfo(TagTitlesDoubleColTrack(brandZoneInfo))
        }.track()
    }


    fun trackBannerShow(data: GoodsItem, promotionPosition: Int, showWithTrackId: Boolean) {
        TrackEventBuilder().apply {
            attr(BannerExposureAction(showWithTrackId))
            // 位置不小于前置卡片数量
            applyPosition(if (promotionPosition - resultGoodsTrackData.leadingCardCount < 0) resultGoodsTrackData.leadingCardCount else promotionPosition)
            withExtra(ItemIdTrackAction(data))
            commonParams {
                pageId(resultGoodsTrackData.pageId)
                pageType(PageType.search_result_goods)
            }
            applyCommonParams()
        }.track()
    }

    /**
     * Also sent by trackLiveItemShow for live cards; the position goes into ExposurePositionTrack
     * unadjusted.
     */
    fun trackItemShow(position: Int, data: LiveBannerCard, showWithTrackId: Boolean = false) {
        TrackEventBuilder().apply {
            note(ExposurePositionTrack(position))
            withAdDetail(ItemIdAction(data))
            withClickSource(LiveRoomAction(data))
            commonParams {
                pageType(PageType.search_result_goods)
                pageId(resultGoodsTrackData.pageId)
            }
            applyCommonParams()
            attr(LiveItemShowAction(showWithTrackId))
        }.track()
    }

    /**
     * Reports the marker before sending; the page view keeps the track id but leaves out the
     * filter tab info.
     */
    fun trackPageView() {
        ErrorReporter.report("result_goods_page_view")
        TrackEventBuilder().apply {
            attr(PageviewTrack)
            commonParams {
                pageId(resultGoodsTrackData.pageId)
                pageType(PageType.search_result_goods)
            }
            applyCommonParams(true, false)
        }.track()
    }

    /**
     * The click position goes into ClickPositionTrack without the leading-card adjustment.
     */
    fun trackItemClick(position: Int, data: LiveBannerCard) {
        TrackEventBuilder().apply {
            attr(PageOneAction)
            note(ClickPositionTrack(position))
            withClickSource(LiveItemIdAction(data))
            commonParams {
                pageId(resultGoodsTrackData.pageId)
                pageType(PageType.search_result_goods)
            }
            applyCommonParams()
        }.track()
    }


    /**
     * The position goes through PositionPlusOneTrack rather than applyPosition, so leading cards
     * are not subtracted.
     */
    fun trackKeywordClick(position: Int, keyword: String) =
            TrackEventBuilder().apply {
                attr(SearchWordTrack)
                note(PositionPlusOneTrack(position))
                target(WordTrack(keyword))
                applyCommonParams()
                commonParams {
                    pageId(resultGoodsTrackData.pageId)
                    pageType(PageType.search_result_goods)
                }
            }.track()

    fun trackFilterTagClick(position: Int, tagGroup: ResultGoodsFilterTagGroup) =
            TrackEventBuilder().apply {
                attr(SearchByUpdateFilterTrack)
                note(PositionPlusOneTrack(position))
                applyCommonParams()
                target(FilterTagTitleTrack(tagGroup))
                commonParams {
                    pageId(resultGoodsTrackData.pageId)
                    pageType(PageType.search_result_goods)
                }
            }.track()

    /**
     * This path sends the ad or goods event without the track id, and for tracked ads calls
     * fetchExtAppInfo, whereas the exposure callback passes the track id and calls
     * reportImpression.
     */
    fun trackGoodsShow(data: GoodsItem, index: Int) {
        if (data.isAds()) {
            trackAdsGoodsClick(data, index, false)
            if (data.adsInfo.isTracking) {
                AdReporter.fetchExtAppInfo(data.adsInfo.id, "store_search_goods")
            }
        }else {
            trackGoodsDetailEnter(data, index, false)
        }
    }

    /**
     * After the click event is sent, tracked ads also call fetchExtAppInfo under
     * "store_search_vendor".
     */
    fun trackGoodsClick(index: Int, data: GoodsItem) =
            TrackEventBuilder().apply {
                //卡片标记 - 点击
                attr(GoodsCardVendorTrack)
                applyPosition(index)
                withClickSource(SellerIdTrack(data))
                withGoods(GoodsPriceStatusTrack(data))
                target(ArrangementTypeTrack(data))
                withParam(ItemIdTrackAction(data))
                commonParams {
                    pageId(resultGoodsTrackData.pageId)
                    pageType(PageType.search_result_goods)
                }
                applyCommonParams()
            }.track().apply {
                if (data.isAds() && data.adsInfo.isTracking) {
                    AdReporter.fetchExtAppInfo(data.adsInfo.id, "store_search_vendor")
                }
            }

    /**
     * Adds the ad detail part to the shared goods event from createGoodsEvent and sends it.
     */
    fun trackGoodsDetailEnter(goods: GoodsItem, position: Int, showWithTrackId: Boolean = true) {
        val event = createGoodsEvent(goods, position, showWithTrackId)
        event.apply {
            withAdDetail(AdsInfoAction(goods))
        }.track()
    }

    /**
     * Used for ad goods by both the exposure callback and trackGoodsShow; it adds AdsGoodsTrack to
     * the shared goods event.
     */
    fun trackAdsGoodsClick(goods: GoodsItem, position: Int, showWithTrackId: Boolean = true) {
        val event = createGoodsEvent(goods, position, showWithTrackId)
        event.apply {
            withParam(AdsGoodsTrack(goods))
        }.track()
    }

    /**
     * The sort type is passed through as a string inside SortOrderAction.
     */
    fun trackSortClick(sortType: String) =
            TrackEventBuilder().apply {
                attr(SortOrderAction(sortType))
                applyCommonParams()
                commonParams {
                    pageId(resultGoodsTrackData.pageId)
                    pageType(PageType.search_result_goods)
                }
            }.track()

    fun trackRecommendQueriesShow(recommendResult: RecommendResult) {
            // Sends one event per query word, indexed from 0. Nothing is sent when the recommend
            // info or its queries are null or empty, and the filter tab info is left out.
            recommendResult.getRecommendInfo()?.queries?.forEachIndexed { position, qw ->
                TrackEventBuilder().apply {
                    attr(LessResultSearchWordImpressionTrack)
                    note(IndexTrack(position))
                    applyCommonParams(displayTabInfo = false)
                    target(QueryWordWordsTrack(qw))
                    commonParams {
                        pageId(resultGoodsTrackData.pageId)
                        pageType(PageType.search_result_goods)
                    }
                }.track()
            }
    }

    fun trackRecommendWordsShow(recommendWords: String) =
            TrackEventBuilder().apply {
                note(ScreenshotTrack)
                attr(SearchWordRecommendImpressionTrack)
                commonParams {
                    pageId(resultGoodsTrackData.pageId)
                    pageType(PageType.search_result_goods)
                }
                // The target is filled by hand instead of through applyCommonParams: it has the
                // same search fields except the refer page, and adds a one-element result id list
                // holding recommendWords.
                target {
                    searchId(resultGoodsTrackData.searchId)
                    searchSource(SearchTracker.toSearchWordFrom(resultGoodsTrackData.wordFrom))
                    sessionId(SessionManager.getSessionId())
                    searchWordTrackId(ExtraParamHelper.toSearchWordTrackId(resultGoodsTrackData.extraParams))
                    searchResultTabInfo(listOf(SearchFilterHelper.buildGoodsFilterParams(resultGoodsTrackData.filterTagGroups)))
                    searchResultId(mutableListOf(recommendWords))
                }
            }.track()

    /**
     * Like trackKeywordClick, the position goes through PositionPlusOneTrack and the query word
     * goes into QueryWordTrack.
     */
    fun trackRecommendQueryClick(position: Int, item: SearchGoodsResponse.RecommendQueryWord) =
        TrackEventBuilder().apply {
            attr(MallVendorClickTrack)
            note(PositionPlusOneTrack(position))
            applyCommonParams()
            target(QueryWordTrack(item))
            commonParams {
                pageId(resultGoodsTrackData.pageId)
                pageType(PageType.search_result_goods)
            }
        }.track()

}
