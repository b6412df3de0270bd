/*
 * Turns events on the search result notes page into tracking events. Each track method builds a
 * fresh TrackerBuilder, fills its page, search, target, event and index sections, and sends it
 * with track(). Most of them share two builder extensions, applyResultPageHeader and
 * applyQueryParams, which read the page id, keyword, filters, session and request ids from the
 * NoteDataProvider each time they run. Impressions come from a RecyclerView through an
 * ExposureTracker made in bindImpressionTracker, whose listener picks a track method by the type
 * of the adapter item. Page duration needs trackPageStart before trackPageEnd, and ad items with
 * tracking on are also reported to the ad monitor through AdReporter.
 */
package search.result.convert

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.lorvodex.lanbevio.entities.LiveCardBean
import com.lorvodex.lanbevio.entities.SearchNoteItem
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTag
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import ad.monitor.AdReporter as AdMonitor
import app.core.live.LiveUtils as LiveHelper
import app.modules.common.feedback.AdReportType
import exposure.ExposureTracker
import search.helpers.ErrorReporter
import lanbevio.search.model.AdsBean as AdBannerItem
import lanbevio.search.model.AdInfo as AdsItem
import lanbevio.search.model.AiSkinItem
import lanbevio.search.model.CommunityRecommendUserItem
import lanbevio.search.model.OneBoxItem as EntityCard
import lanbevio.search.model.MixBoxInfo
import lanbevio.search.model.NoteTopicItem as QueryTag
import lanbevio.search.model.SearchItemList as QueryTagList
import lanbevio.search.model.SearchCardType
import lanbevio.search.model.SearchEmptyMarker
import lanbevio.search.model.CommunityRecommendQueriesItem as SearchItemList
import lanbevio.search.model.SearchKeyword
import lanbevio.search.model.SubBox
import lanbevio.search.core.SessionManager
import search.brandzone.track.SearchTracker
import app.modules.search.track.NoteTypeConverter
import search.result.page.ResultType as OtherPageType
import search.result.convert.NoteClickEventType as NoteActionType
import app.track.event.model.TrackEventBuilder as TrackerBuilder
import app.modules.widgets.feedback.track.SearchTrackDelegate
import app.track.event.model.ArrangementType
import app.track.event.model.NoteHideReason
import app.track.event.model.NoteSortType
import app.track.event.model.PageType as PageInstance
import app.track.event.model.SearchWordFrom
import app.track.event.model.ActionType as TrackAction

/**
 * Holds the page timing state and the impression tracker for one result page. Everything else it
 * reports is read from dataHelper when each event is built, so events show the provider's values
 * at that moment.
 */
@SuppressLint("ClassTooLong")
class NoteTrackHelper(private val dataHelper: NoteDataProvider) : SearchTrackDelegate {

    /**
     * True between a trackPageStart that took effect and the next trackPageEnd. trackPageEnd sends
     * nothing while it is false.
     */
    private var pageTracking = false
    /**
     * Wall-clock millis recorded by trackPageStart and used by trackPageEnd to work out the
     * duration.
     */
    private var startTime: Long = 0
    /**
     * Lets trackPageStart act once per start/end cycle. It starts true, trackPageStart clears it,
     * and trackPageEnd sets it again, so repeated start calls keep the first startTime.
     */
    private var pendingStart: Boolean = true
    /**
     * Null until bindImpressionTracker finds a RecyclerView with a MultiTypeAdapter. The clear and
     * release methods use safe calls, so they do nothing before that.
     */
    private var impressionTracker: ExposureTracker<Any>? = null

    /**
     * Fills the search target shared by most events. The defaults are evaluated on each call, so a
     * call with no arguments uses the provider's current searchId and sends no result words.
     */
    private fun TrackerBuilder.applyQueryParams(
        queries: List<String>? = null,
        searchId: String = dataHelper.searchId,
        searchResultGroupId: String = ""
    ) = apply {
        withSearchTarget {
            setKeyword(dataHelper.keyword)
            setNoteType(NoteTypeConverter.toNoteType(dataHelper.noteType))
            setReferPage(dataHelper.referPage)
            setSessionId(SessionManager.getSessionId())

            // An empty group id leaves the field unset rather than sending an empty value.
            // trackNoteFilterTag and trackNoteRecommendInfoImpression rely on this when their tag
            // is null.
            if (searchResultGroupId.isNotEmpty()) {
                setSearchResultGroupId(searchResultGroupId)
            }

            // Filters and result tags come from the provider on every event. trackParams is
            // wrapped as a single-element list.
            setFilters(SearchTracker.toSearchWordFrom(dataHelper.filterInfo))
            addAllResultTags(listOf(dataHelper.trackParams))

            // A blank request id is skipped. Callers that pass null ids turn them into "" first,
            // and those end up here.
            if (searchId.isNotBlank()) {
                setWordRequestId(searchId)
            }

            // Result words and the double-column arrangement are set together, only for a
            // non-empty list. trackNoteFilterTag always passes a one-element list, even "" for a
            // null tag, so its events always carry the arrangement. showAdsLanding with no tags
            // carries neither.
            if (queries.isNullOrEmpty().not()) {
                addAllResultWords(queries)
                setArrangementType(ArrangementType.SEARCH_RESULT_ARRANGEMENT_TYPE_DOUBLE_COL)
            }
        }
    }

    /**
     * Maps a feedback report type string to the tracking enum. Both the copy and the plagiarize
     * types map to the plagiarize reason, and any string that matches no case, including "",
     * becomes UNRECOGNIZED.
     */
    private fun mapHideReason(reason: String): NoteHideReason {
        return when (reason) {
            AdReportType.CONTENT.type -> NoteHideReason.hide_note
            AdReportType.USER.type -> NoteHideReason.hide_author
            AdReportType.TOPIC.type -> NoteHideReason.hide_topic
            AdReportType.TAGS.type -> NoteHideReason.hide_keyword
            AdReportType.CATEGORY.type -> NoteHideReason.NOTE_HIDE_REASON_HIDE_TAXONOMY
            AdReportType.BRAND.type -> NoteHideReason.NOTE_HIDE_REASON_HIDE_BRAND
            AdReportType.CONTENT_SICK.type -> NoteHideReason.NOTE_HIDE_REASON_CONTENT_SICK
            AdReportType.CONTENT_COPY.type, AdReportType.CONTENT_PLAGIARIZE.type -> NoteHideReason.NOTE_HIDE_REASON_CONTENT_PLAGIARIZE
            AdReportType.CONTENT_RUMOR.type -> NoteHideReason.NOTE_HIDE_REASON_CONTENT_RUMOR
            AdReportType.CONTENT_ADS.type -> NoteHideReason.NOTE_HIDE_REASON_CONTENT_ADS
            AdReportType.ADS_REPEAT.type -> NoteHideReason.NOTE_HIDE_REASON_ADS_REPEAT
            AdReportType.ADS_BAD.type -> NoteHideReason.NOTE_HIDE_REASON_ADS_BAD
            AdReportType.POI.type -> NoteHideReason.NOTE_HIDE_REASON_HIDE_POI
            AdReportType.POI_CATEGORY.type -> NoteHideReason.NOTE_HIDE_REASON_HIDE_POI_CATEGORY
            AdReportType.CONTENT_BAD_QUALITY.type -> NoteHideReason.NOTE_HIDE_REASON_BAD_QUALITY
            AdReportType.CONTENT_SIMILAR.type -> NoteHideReason.NOTE_HIDE_REASON_TOO_MUCH_SIMILAR_CONTENT
            else -> NoteHideReason.UNRECOGNIZED
        }
    }

    /**
     * Unbinds and rebinds the same tracker on the same RecyclerView without creating a new one.
     * Does nothing if no tracker has been created yet.
     */
    fun clearImpressionTracker() {
        impressionTracker?.apply { unbind(); bind() }
    }

    /**
     * Reports a filter tag shown or clicked. The tag title is the result word, the tag's
     * originText is the group id, and the passed request id is used instead of the provider's
     * searchId.
     */
    fun trackNoteFilterTag(
        position: Int,
        tag: ResultNoteFilterTag?,
        wordRequestId: String?,
        impress: Boolean,
        isSubTag: Boolean = false
    ) {
        TrackerBuilder().apply {
            applyResultPageHeader()
            // Arguments are positional: queries, searchId, then searchResultGroupId.
            applyQueryParams(listOf(tag?.title ?: ""), wordRequestId ?: "", tag?.originText ?: "")
            withEvent { setAction(if (impress) TrackAction.impression else TrackAction.click) }
            withIndex {
                setPosition(position)
                setSubTag(isSubTag)
            }
        }.track()
    }

    /**
     * Creates the exposure tracker for the result list and binds it. It returns early, keeping any
     * earlier tracker, when the view is null or its adapter is not a MultiTypeAdapter.
     */
    fun bindImpressionTracker(recyclerView: RecyclerView?) {
        val adapter = (recyclerView?.adapter as? MultiTypeAdapter) ?: return
        impressionTracker = ExposureTracker<Any>(recyclerView).apply {
            // The tracker is set up with an interval of 200 and counts a view as exposed only
            // while isShown is true.
            setInterval(200L)
            setExposureChecker { _, view -> view.isShown }
            // Uses the item's hashCode as a string for the exposure key. A position past the end
            // of the list gives "" instead of throwing.
            setKeyProvider { position, _ -> adapter.items.getOrNull(position)?.hashCode()?.toString().orEmpty() }

            // The exposed position is checked against the current item count, because the adapter
            // list can change after the view was laid out.
            setOnExposeListener { position, _ ->
                val count: Int = adapter.items.size
                if (position in 0 until count) {
                    // Picks the event by the item's runtime type. Items of any type not listed
                    // here send nothing.
                    when (val item = adapter.items.getOrNull(position)) {
                        is AdBannerItem -> {
                            // Only the three listed card types are reported. For a NOTE ad, the ad
                            // impression is sent first, and then a plain note impression when the
                            // ad carries a note.
                            when (item.adsType) {
                                SearchCardType.GOODS -> trackGoodsCardShow(true, item, position)
                                SearchCardType.BANNER -> trackAdCardShow(true, item, position)
                                SearchCardType.NOTE -> {
                                    trackNoteAdsShow(true, item, position)
                                    item.note?.also {
                                        trackNoteCardShow(true, it, position) //上报曝光
                                    }
                                }
                            }
                        }
                        is AdsItem -> showAdsCard(item)
                        is SearchItemList -> trackQueryGroupShow(item, position)
                        is SearchNoteItem -> {
                            // A note card also sends a separate live impression when its author is
                            // live, with room and user ids defaulting to "".
                            trackNoteCardShow(true, item, position)
                            if (LiveHelper.isLive(item.user.live))
                                trackLiveNoteShow(item.user.live?.roomId.orEmpty(), item.id, item.user.live?.userId.orEmpty())
                        }
                        is LiveCardBean -> trackLiveCardClick(item, true, position)
                        is EntityCard -> when (item.type) {
                            "user" -> trackEntityPopup(item)
                            "movie" -> forwardEntityAction(item)
                            "store" -> trackStoreEntityShow(item)
                            "brand_user" -> trackEntityPopup(item)
                            else -> trackEntityAction(item)
                        }
                        is MixBoxInfo -> if (item.subBoxes.size == 1)
                            // A mix box is reported only with exactly one sub box, which is sent
                            // with trackSubBoxClick's defaults: impression at position 1.
                            trackSubBoxClick(item.subBoxes.first())
                        is SearchEmptyMarker -> trackEmptyResultShow()
                        is SearchKeyword -> trackAutoCompleteSort(true)
                        is QueryTagList -> item.forEachIndexed { index, tag -> trackTagImpression(true, index, tag) }
                        is CommunityRecommendUserItem -> trackUserCardShow(item.user?.id ?: "")
                        is AiSkinItem -> trackAdsDetailShow(true)
                    }
                }
            }
        }
        // bind() runs after apply has stored the new tracker in the field, so this safe call
        // always has a tracker to bind.
        impressionTracker?.bind()
    }

    /**
     * Unbinds without clearing the field, so clearImpressionTracker can still bind the same
     * tracker again afterwards.
     */
    fun releaseImpressionTracker() {
        impressionTracker?.unbind()
    }

    /**
     * Logs a marker through ErrorReporter, then sends the page view with the page header and the
     * provider's current query params.
     */
    fun trackResultPageView() {
        ErrorReporter.report("result_note_page_view")
        TrackerBuilder().apply {
            withEvent { setAction(TrackAction.pageview) }
            applyResultPageHeader()
            applyQueryParams()
        }.track()
    }

    /**
     * Sets the page instance id and the notes result page type. It returns the same builder so
     * calls can be chained inside apply.
     */
    private fun TrackerBuilder.applyResultPageHeader() = apply {
        withPage {
            setInstanceId(dataHelper.pageId)
            setPageInstance(PageInstance.search_result_notes)
        }
    }

    /**
     * Sends only the page type and an impression, with no instance id or query params, unlike
     * trackPageExposure.
     */
    fun trackResultTabShow() {
        TrackerBuilder().apply {
            withPage { setPageInstance(PageInstance.search_result_notes) }
            withEvent { setAction(TrackAction.impression) }
        }.track()
    }

    fun trackPageExposure() {
        TrackerBuilder().apply {
            applyResultPageHeader()
            withEvent { setAction(TrackAction.impression) }
        }.track()
    }

    /**
     * Sends one impression per query group. Every event carries all non-null query names as result
     * words and the item's own request id; only the group id changes with each group's name. A
     * null queries list sends nothing.
     */
    private fun trackQueryGroupShow(item: SearchItemList, position: Int) {
        val groups = item.queries ?: return
        for (group in groups) {
            TrackerBuilder().apply {
                applyResultPageHeader()
                applyQueryParams(
                    item.queries?.mapNotNull { it.name } ?: emptyList(),
                    item.wordRequestId
                )
                withSearchTarget { setSearchResultGroupId(group.name ?: "") }
                withEvent { setAction(TrackAction.impression) }
                withIndex {
                    // position relative to the first result card
                    setPosition(position - dataHelper.position + 1)
                }
            }.track()
        }
    }

    /**
     * Logs every call, but records the start only when no start is pending, then logs the recorded
     * start time.
     */
    fun trackPageStart() {
        ErrorReporter.report("result_note_start_time")
        if (pendingStart) {
            pageTracking = true
            pendingStart = false
            startTime = System.currentTimeMillis()
            ErrorReporter.report("result_note_start_time_success_$startTime")
        }
    }

    /**
     * Called through SearchTrackDelegate. The caller chooses the action, and filterTag becomes the
     * group id, which is skipped when null or empty.
     */
    override fun trackNoteRecommendInfoImpression(
        position: Int,
        words: List<String>,
        wordRequestId: String?,
        action: TrackAction,
        filterTag: String?
    ) {
        TrackerBuilder().apply {
            withIndex { setPosition(position) }
            withEvent { setAction(action) }
            applyQueryParams(words, wordRequestId ?: "", filterTag ?: "")
            applyResultPageHeader()
        }.track()
    }

    /**
     * The clicked word becomes the single result word, and the caller's request id replaces the
     * provider's searchId.
     */
    fun trackSearchWordFeedback(queryWord: String, position: Int, wordReqId: String) {
        TrackerBuilder().apply {
            applyResultPageHeader()
            applyQueryParams(listOf(queryWord), wordReqId)
            withEvent { setAction(TrackAction.click) }
            withIndex { setPosition(position) }
        }.track()
    }

    /**
     * withSearchTarget runs again after applyQueryParams, so the keyword set here comes after the
     * provider keyword set there, and the tag id becomes the group id.
     */
    fun trackQueryTagClick(queryWord: String, position: Int, tagId: String, wordReqId: String) {
        TrackerBuilder().apply {
            applyResultPageHeader()
            applyQueryParams(listOf(queryWord), wordReqId)
            withSearchTarget {
                setSearchResultGroupId(tagId)
                setKeyword(queryWord)
            }
            withEvent { setAction(TrackAction.click) }
            withIndex { setPosition(position) }
        }.track()
    }

    /**
     * Links the clicked note to its author, with both ids in their own targets.
     */
    fun trackUserNoteClick(userid: String, noteid: String) {
        TrackerBuilder().apply {
            withNoteTarget { setNoteId(noteid) }
            withUserTarget { setUserId(userid) }
            withEvent { setAction(TrackAction.click) }
            applyQueryParams()
            applyResultPageHeader()
        }.track()
    }

    fun trackUserCardClick(userid: String) {
        TrackerBuilder().apply {
            withUserTarget { setUserId(userid) }
            withEvent { setAction(TrackAction.click) }
            applyQueryParams()
            applyResultPageHeader()
        }.track()
    }

    fun trackUserCardShow(userid: String) {
        TrackerBuilder().apply {
            withUserTarget { setUserId(userid) }
            withEvent { setAction(TrackAction.impression) }
            applyQueryParams()
            applyResultPageHeader()
        }.track()
    }

    /**
     * Sends an impression with an empty note id plus the user id.
     */
    fun trackUserNoteShow(userid: String) {
        TrackerBuilder().apply {
            withNoteTarget { setNoteId("") }
            withUserTarget { setUserId(userid) }
            withEvent { setAction(TrackAction.impression) }
            applyQueryParams()
            applyResultPageHeader()
        }.track()
    }

    /**
     * Carries only the page header, live target, note id and click. No search query params are
     * added.
     */
    fun trackLiveNoteClick(liveId: String, noteId: String, anchorId: String) {
        TrackerBuilder().apply {
            applyResultPageHeader()
            withLiveTarget {
                setLiveId(liveId)
                setAnchorId(anchorId)
            }
            withNoteTarget { setNoteId(noteId) }
            withEvent { setAction(TrackAction.click) }
        }.track()
    }

    /**
     * Adds only the session id and keyword to the search target, not the full query params.
     */
    private fun trackLiveNoteShow(liveId: String, noteId: String, anchorId: String) {
        TrackerBuilder().apply {
            applyResultPageHeader()
            withLiveTarget {
                setLiveId(liveId)
                setAnchorId(anchorId)
            }
            withNoteTarget { setNoteId(noteId) }
            withSearchTarget {
                setSessionId(SessionManager.getSessionId())
                setKeyword(dataHelper.keyword)
            }
            withEvent { setAction(TrackAction.impression) }
        }.track()
    }

    /**
     * Used for both directions: the exposure listener passes impress = true, other callers pass
     * false for a click. Position is relative to dataHelper.position; for example, adapter
     * position 7 with dataHelper.position 4 sends 4.
     */
    fun trackLiveCardClick(live: LiveCardBean, impress: Boolean, position: Int) {
        TrackerBuilder().apply {
            applyResultPageHeader()
            applyQueryParams()
            withEvent { setAction(if (impress) TrackAction.impression else TrackAction.click) }
            withIndex { setPosition(position - dataHelper.position + 1) }
            withLiveTarget { setLiveId(live.id) }
        }.track()
    }

    /**
     * Builds the search target by hand instead of with applyQueryParams. It fixes trending sort
     * and auto-complete word source, and uses the current keyword as the only result word.
     */
    fun trackAutoCompleteSort(impress: Boolean) {
        TrackerBuilder().apply {
            withSearchTarget {
                setKeyword(dataHelper.keyword)
                setSessionId(SessionManager.getSessionId())
                setSortType(NoteSortType.NOTE_SORT_BY_TRENDING)
                setWordFrom(SearchWordFrom.SEARCH_WORD_FROM_AUTO_COMPLETE)
                setReferPage(dataHelper.referPage)
                addAllResultWords(listOf(dataHelper.keyword))
                addAllResultTags(listOf(dataHelper.trackParams))
            }
            withEvent { setAction(if (impress) TrackAction.impression else TrackAction.click) }
            withPage { setPageInstance(PageInstance.search_result_notes) }
        }.track()
    }

    /**
     * Records the activity's simple class name next to the usual page and query fields.
     */
    fun trackActivityPageView(activity: XhsActivity) {
        TrackerBuilder().apply {
            applyResultPageHeader()
            applyQueryParams()
            withEvent { setAction(TrackAction.pageview) }
            withActivityTarget { setActivityName(activity.javaClass.simpleName) }
        }.track()
    }

    /**
     * Click on an ad's landing page. The ad id also serves as the brand id, the recommended user
     * fills the user target, and the ad's tag titles become result words.
     */
    fun showAdsLanding(adsInfo: AdsItem, landingPage: String, position: Int) {
        TrackerBuilder().apply {
            applyResultPageHeader()
            applyQueryParams(adsInfo.tags.map { it.title })
            withEvent { setAction(TrackAction.click) }
            withIndex { setPosition(position) }
            withAdsTarget {
                setAdsId(adsInfo.adsId)
                setLandingUrl(landingPage)
            }
            withBrandTarget { setBrandId(adsInfo.adsId) }
            withUserTarget { setUserId(adsInfo.recommendUser.id) }
        }.track()
    }

    /**
     * A recommend card is reported entirely by showRecommendUser and returns before the tag-card
     * event, so each call sends only one of the two.
     */
    fun showAdsTagCard(adsInfo: AdsItem, recommendCard: Boolean) {
        if (recommendCard) {
            showRecommendUser(adsInfo)
            return
        }
        TrackerBuilder().apply {
            applyResultPageHeader()
            applyQueryParams(adsInfo.tags.map { it.title })
            withEvent { setAction(TrackAction.impression) }
            withIndex { setPosition(1) }
            withAdsTarget { setAdsId(adsInfo.adsId) }
        }.track()
    }

    /**
     * Unlike showAdsCard, here the recommended user's id fills both the brand and the user
     * targets. The position is fixed at 1.
     */
    private fun showRecommendUser(item: AdsItem) {
        val user = item.recommendUser
        TrackerBuilder().apply {
            applyResultPageHeader()
            applyQueryParams(item.tags.map { it.title })
            withEvent { setAction(TrackAction.impression) }
            withIndex { setPosition(1) }
            withAdsTarget { setAdsId(item.adsId) }
            withBrandTarget { setBrandId(user.id) }
            withUserTarget { setUserId(user.id) }
        }.track()
    }

    fun trackRecommendUserShow(adsInfo: AdsItem) {
        showRecommendUser(adsInfo)
    }

    /**
     * Sends the brand-zone ad impression. The ad monitor gets its own impression only when the
     * item has isTracking set.
     */
    private fun showAdsCard(item: AdsItem) {
        TrackerBuilder().apply {
            applyResultPageHeader()
            applyQueryParams(item.tags.map { it.title })
            withEvent { setAction(TrackAction.impression) }
            withBrandTarget { setBrandId(item.adsId) }
            withUserTarget { setUserId(item.recommendUser.id) }
            withAdsTarget { setAdsId(item.adsId) }
        }.track()

        if (item.isTracking) {
            AdReporter.trackImpression(item.adsId, "sns_brandzone")
        }
    }

    /**
     * Fills a brand-user target with the recommended user, where the other ad methods use a user
     * target.
     */
    fun trackAdsBrandCard(adsInfo: AdsItem, impress: Boolean) {
        TrackerBuilder().apply {
            applyResultPageHeader()
            applyQueryParams(adsInfo.tags.map { it.title })
            withEvent { setAction(if (impress) TrackAction.impression else TrackAction.click) }
            withAdsTarget { setAdsId(adsInfo.adsId) }
            withBrandTarget { setBrandId(adsInfo.adsId) }
            withBrandUserTarget { setUserId(adsInfo.recommendUser.id) }
        }.track()
    }

    fun trackAdsUserClick(adsInfo: AdsItem) {
        TrackerBuilder().apply {
            applyResultPageHeader()
            applyQueryParams(adsInfo.tags.map { it.title })
            withEvent { setAction(TrackAction.click) }
            withAdsTarget { setAdsId(adsInfo.adsId) }
            withUserTarget { setUserId(adsInfo.recommendUser.id) }
        }.track()
    }

    /**
     * Sends non-ad notes straight to the detail event. Ad notes go through trackNoteAdAction,
     * which can drop the event.
     */
    fun trackNoteAction(note: SearchNoteItem?, position: Int, type: String, action: TrackAction, isAd: Boolean) {
        if (isAd.not()) {
            trackNoteDetailAction(note, position, type, action, false)
            return
        }
        trackNoteAdAction(note, position, type, action)
    }

    /**
     * Null note fields become "" so an event is still sent. The ads target section is added in
     * every case, but the ad id is filled only when isAd is true.
     */
    private fun trackNoteDetailAction(
        note: SearchNoteItem?,
        position: Int,
        type: String,
        action: TrackAction,
        isAd: Boolean
    ) {
        TrackerBuilder().apply {
            applyResultPageHeader()
            applyQueryParams()
            withEvent { setAction(action) }
            withNoteTarget {
                setNoteId(note?.id ?: "")
                setNoteType(NoteTypeConverter.toNoteType(note?.type))
                setUserId(note?.user?.id ?: "")

                // The not-interested attempt carries no hide reason. Every other action maps the
                // type string through mapHideReason.
                if (action != TrackAction.feedback_not_interested_attempt) {
                    setHideReason(mapHideReason(type))
                }
            }
            withIndex { setPosition(position) }
            withAdsTarget {
                if (isAd) {
                    setAdsId(note?.adsInfo?.id ?: "")
                }
            }
        }.track()
    }

    /**
     * For ads, the not-interested attempt sends nothing at all, and so does a note with no
     * adsInfo.
     */
    private fun trackNoteAdAction(note: SearchNoteItem?, position: Int, type: String, action: TrackAction) {
        if (action == TrackAction.feedback_not_interested_attempt) {
            return
        }
        val ad = note?.adsInfo ?: return

        // Ads that are neither banner nor goods are reported like normal notes, with the ad id
        // added.
        if (!ad.isBanner && !ad.isGoods) {
            trackNoteDetailAction(note, position, type, action, true)
            return
        }
        //图片广告和商品卡广告的不喜欢，点击
        TrackerBuilder().apply {
            applyResultPageHeader()
            applyQueryParams()
            withEvent { setAction(action) }
            // These events carry no note id. The ad id fills both the ads and goods targets.
            withNoteTarget { setHideReason(mapHideReason(type)) }
            withIndex { setPosition(position) }
            withAdsTarget { setAdsId(ad.id) }
            withGoodsTarget { setGoodsId(ad.id) }
        }.track()
    }

    /**
     * isLike picks like or unlike. The double-click flag tells a double tap apart from the button,
     * and the position is relative to dataHelper.position.
     */
    fun trackNoteLikeClick(data: SearchNoteItem, position: Int, isLike: Boolean, isDoubleClick: Boolean) {
        TrackerBuilder().apply {
            applyResultPageHeader()
            applyQueryParams()
            withEvent {
                setAction(if (isLike) TrackAction.like else TrackAction.unlike)
                setDoubleClick(isDoubleClick)
            }
            withIndex { setPosition(position - dataHelper.position + 1) }
            withNoteTarget { setNoteId(data.id) }
        }.track()
    }

    /**
     * The ad id fills both the goods and ads targets. The ad monitor is told only when isTracking
     * is set, as an impression or a click to match impress.
     */
    fun trackGoodsCardShow(impress: Boolean, data: AdBannerItem, cardPosition: Int) {
        TrackerBuilder().apply {
            applyResultPageHeader()
            applyQueryParams()
            withEvent { setAction(if (impress) TrackAction.impression else TrackAction.click) }
            withIndex { setPosition(cardPosition - dataHelper.position + 1) }
            withGoodsTarget { setGoodsId(data.adsId) }
            withAdsTarget { setAdsId(data.adsId) }
        }.track()

        if (data.isTracking) {
            if (impress) {
                AdReporter.trackImpression(data.adsId, "sns_search_goods")
            } else {
                AdReporter.trackClick(data.adsId, "sns_search_goods")
            }
        }
    }

    /**
     * The entity id fills both the brand-user and the user targets.
     */
    fun trackEntityPopup(data: EntityCard) {
        TrackerBuilder().apply {
            applyResultPageHeader()
            applyQueryParams()
            withEvent { setAction(TrackAction.impression) }
            withBrandUserTarget { setUserId(data.id) }
            withUserTarget { setUserId(data.id) }
        }.track()
    }

    /**
     * Used for "movie" entities: an impression with the entity id as tag id.
     */
    private fun forwardEntityAction(data: EntityCard) {
        TrackerBuilder().apply {
            applyResultPageHeader()
            applyQueryParams()
            withEvent { setAction(TrackAction.impression) }
            withTagTarget { setTagId(data.id) }
        }.track()
    }

    /**
     * Fallback for unlisted entity types. It sets the same id as tag and goods id, at the fixed
     * position 1.
     */
    private fun trackEntityAction(data: EntityCard) {
        TrackerBuilder().apply {
            applyResultPageHeader()
            applyQueryParams()
            withEvent { setAction(TrackAction.impression) }
            withTagTarget { setTagId(data.id) }
            withGoodsTarget { setGoodsId(data.id) }
            withIndex { setPosition(1) }
        }.track()
    }

    /**
     * Used for "store" entities, with the entity id as brand id.
     */
    private fun trackStoreEntityShow(data: EntityCard) {
        TrackerBuilder().apply {
            applyResultPageHeader()
            applyQueryParams()
            withEvent { setAction(TrackAction.impression) }
            withBrandTarget { setBrandId(data.id) }
        }.track()
    }

    /**
     * The defaults, impression at position 1, match how the exposure listener calls it. Clicks
     * must pass both values.
     */
    fun trackSubBoxClick(data: SubBox, impress: Boolean = true, position: Int = 1) {
        TrackerBuilder().apply {
            applyResultPageHeader()
            applyQueryParams()
            withEvent { setAction(if (impress) TrackAction.impression else TrackAction.click) }
            withTagTarget { setTagId(data.id) }
            withIndex { setPosition(position) }
        }.track()
    }

    /**
     * Sends the action type's toString() as the target name. With the default impress = false,
     * this is a click.
     */
    fun trackResultAction(actionType: NoteActionType, impress: Boolean = false) {
        TrackerBuilder().apply {
            applyResultPageHeader()
            applyQueryParams()
            withEvent {
                setAction(if (impress) TrackAction.impression else TrackAction.click)
                setTargetName(actionType.toString())
            }
        }.track()
    }

    /**
     * Click event whose target name is the destination page type's toString().
     */
    fun trackOtherPageJump(otherPageType: OtherPageType) {
        TrackerBuilder().apply {
            applyResultPageHeader()
            applyQueryParams()
            withEvent {
                setAction(TrackAction.click)
                setTargetName(otherPageType.toString())
            }
        }.track()
    }

    /**
     * The position is passed as given. The exposure listener passes the tag's index in its list,
     * not the adapter position.
     */
    fun trackTagImpression(impress: Boolean, position: Int, tag: QueryTag) {
        TrackerBuilder().apply {
            withEvent { setAction(if (impress) TrackAction.impression else TrackAction.click) }
            withIndex { setPosition(position) }
            withTagTarget { setTagId(tag.id) }
            applyQueryParams()
            applyResultPageHeader()
        }.track()
    }

    /**
     * Position is relative to dataHelper.position. For example, adapter position 5 with
     * dataHelper.position 2 sends 4.
     */
    fun trackNoteCardShow(impress: Boolean, data: SearchNoteItem, position: Int) {
        TrackerBuilder().apply {
            applyResultPageHeader()
            applyQueryParams()
            withEvent { setAction(if (impress) TrackAction.impression else TrackAction.click) }
            withIndex { setPosition(position - dataHelper.position + 1) }
            withNoteTarget { setNoteId(data.id) }
        }.track()
    }

    fun trackNoteAdsShow(impress: Boolean, item: AdBannerItem?, cardPosition: Int) {
        // The log line runs before the check, so it is written even for items that send no event.
        ErrorReporter.report("ResultNoteAdView2 trackImpression noteId = ${item?.note?.id}")
        // Returns when the item, its note or the note id is null, or when the id is empty.
        if (item?.note?.id.isNullOrEmpty()) {
            return
        }
        // Reaching this line means item, its note and a non-empty note id were all present at the
        // check.
        val note = item!!.note!!
        TrackerBuilder().apply {
            applyResultPageHeader()
            applyQueryParams()
            withEvent { setAction(if (impress) TrackAction.impression else TrackAction.click) }
            withIndex { setPosition(cardPosition - dataHelper.position + 1) }
            withNoteTarget { setNoteId(note.id) }
            withAdsTarget { setAdsId(item.adsId) }
        }.track()

        // The ad monitor is told only when the item has isTracking set, as an impression or a
        // click to match impress.
        if (item.isTracking) {
            if (impress) {
                AdReporter.trackImpression(item.adsId, "sns_search_note")
            } else {
                AdReporter.trackClick(item.adsId, "sns_search_note")
            }
        }
    }

    /**
     * Banner ad event. The ad monitor is told only when isTracking is set, using the banner event
     * name.
     */
    fun trackAdCardShow(impress: Boolean, data: AdBannerItem, position: Int) {
        TrackerBuilder().apply {
            applyResultPageHeader()
            applyQueryParams()
            withEvent { setAction(if (impress) TrackAction.impression else TrackAction.click) }
            withIndex { setPosition(position - dataHelper.position + 1) }
            withAdsTarget { setAdsId(data.adsId) }
        }.track()

        if (data.isTracking) {
            if (impress) {
                AdReporter.trackImpression(data.adsId, "sns_search_banner")
            } else {
                AdReporter.trackClick(data.adsId, "sns_search_banner")
            }
        }
    }

    /**
     * A true flag sends an impression and false a click. Only the page type is set, with no
     * instance id or query params.
     */
    fun trackAdsDetailShow(toLunch: Boolean) {
        TrackerBuilder().apply {
            withPage { setPageInstance(PageInstance.search_result_notes) }
            withEvent { setAction(if (toLunch) TrackAction.impression else TrackAction.click) }
        }.track()
    }

    /**
     * Sets the double-column arrangement explicitly, because applyQueryParams with no queries
     * leaves it unset.
     */
    private fun trackEmptyResultShow() {
        TrackerBuilder().apply {
            applyResultPageHeader()
            applyQueryParams()
            withEvent { setAction(TrackAction.impression) }
            withSearchTarget { setArrangementType(ArrangementType.SEARCH_RESULT_ARRANGEMENT_TYPE_DOUBLE_COL) }
        }.track()
    }

    /**
     * Sends only after a start that took effect, then resets both flags so the next trackPageStart
     * records a new time. For example, a start at 10000 and an end at 13500 give a duration of
     * 3500 ms.
     */
    fun trackPageEnd() {
        if (pageTracking) {
            pageTracking = false
            pendingStart = true
            ErrorReporter.report("result_note_page_end")
            TrackerBuilder().apply {
                withEvent { setAction(TrackAction.page_end) }
                withPage {
                    setPageInstance(PageInstance.search_result_notes)
                    setInstanceId(dataHelper.pageId)
                    // time spent on the page since trackPageStart
                    setDurationMs((System.currentTimeMillis() - startTime).toInt())
                }
                applyQueryParams()
            }.track()
        }
    }
}

/** The ad monitor's impression and click reports for an ad shown among the note results. */
private object AdReporter {
    /**
     * Each report passes a new empty ArrayList as its third argument.
     */
    fun trackImpression(adsId: String, event: String) = AdMonitor.Companion().reportImpression(adsId, event, ArrayList())
    /**
     * Same as trackImpression, but reports a click through reportClick.
     */
    fun trackClick(adsId: String, event: String) = AdMonitor.Companion().reportClick(adsId, event, ArrayList())
}
