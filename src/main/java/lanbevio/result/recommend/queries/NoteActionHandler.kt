/*
 * Routes click actions from search result cards (notes, ads, keywords, topics and user cards) to
 * navigation, follow requests, tracking and a feedback menu. handleAction branches on the
 * NoteClickEventType and reads each value out of the params map by a string key with an as? cast,
 * so a missing or mistyped value makes that branch do nothing. Navigation branches open a URL
 * through Routers and report the click through the NoteTrackHelper. The follow branches hand the
 * ad's recommended user to followRecommendUser, and the feedback branches open showFeedbackDialog.
 * That dialog reports a chosen reason by pushing the position and target into the card's subject
 * so the list can remove that item.
 */
package lanbevio.result.recommend.queries

import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.entities.SearchNoteItem
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.entities.BaseUserBean
import com.lorvodex.entities.NoteRecommendInfo
import com.lorvodex.pages.Pages
import lanbevio.search.core.GoodsClickTracker
import lanbevio.search.core.KeywordStream
import lanbevio.search.model.AdInfo
import lanbevio.search.model.AdsBean
import lanbevio.search.model.RewriteKeywordInfo
import lanbevio.search.model.SearchKeyword
import lanbevio.search.model.SearchUser
import lanbevio.search.model.NoteTopicItem
import lanbevio.search.model.SearchWordRequest
import app.search.experiment.SearchExperiments
import search.result.convert.NoteClickEventType
import search.result.convert.NoteClickEventType.*
import search.result.convert.NoteParamsUtils
import search.result.convert.NoteSessionState
import search.result.convert.NoteTrackHelper
import search.result.feedback.NoteFeedbackCard
import search.helpers.ErrorReporter
import search.result.feedback.FeedbackDialog
import ad.splash.util.AdPreviewHelper
import app.follow.FollowRequest
import app.core.utils.view.ViewClickObservable
import widgets.toast.ToastUtils
import feedback.model.DislikeTarget
import app.track.event.model.ActionType

/**
 * Holds no state of its own, so every call supplies the activity, the tracker, the session state
 * and the scope.
 */
object NoteActionHandler {

    /**
     * Builds the note and user for the feedback menu from whichever item was tapped, then tracks
     * the attempt and the outcome. isUserCard switches tracking from note actions to a user-card
     * click.
     */
    private fun showFeedbackDialog(
        itemView: View,
        feedbackView: View,
        item: Any?,
        isAds: Boolean,
        isUserCard: Boolean,
        position: Int,
        trackHelper: NoteTrackHelper,
        activity: AppCompatActivity,
        removeNoteObserver: io.reactivex.subjects.Subject<Pair<Int, DislikeTarget>>?
    ) {
        var searchNote: SearchNoteItem? = null
        var baseUser: BaseUserBean? = null

        // Any other item type leaves both values null, so the dialog gets an empty BaseUserBean
        // and tracking gets a null note.
        when (item) {
            is SearchNoteItem -> searchNote = item
            is SearchUser -> baseUser = item.toBaseUserBean()
            is AdsBean -> searchNote = NoteParamsUtils.convertToSearchNote(item, false)
        }

        // 获取用户信息
        if (searchNote != null) {
            // A note, including an ad converted above, takes its user from its own author. A
            // SearchUser leaves searchNote null and keeps the user built above.
            baseUser = searchNote.user
        }

        if (!isUserCard) {
            // 笔记打点，用户卡片没有
            trackHelper.trackNoteAction(
                searchNote, position, "", ActionType.feedback_not_interested_attempt, isAds
            )
        }

        val dialog = FeedbackDialog(activity, object : FeedbackDialog.FeedbackListener {
            override fun onCancelFeedback() {
                // Cancelling sends the same attempt action type that opening the dialog sent.
                if (!isUserCard) {
                    trackHelper.trackNoteAction(
                        searchNote, position, "",
                        ActionType.feedback_not_interested_attempt, isAds
                    )
                }
            }

            override fun onFeedbackSelected(feedBackBean: DislikeTarget) {
                if (isUserCard) {
                    // User cards report only the user id, or an empty string when no user was
                    // resolved.
                    trackHelper.trackUserCardClick(baseUser?.userid ?: "")
                } else {
                    trackHelper.trackNoteAction(
                        searchNote, position, feedBackBean.type.type,
                        ActionType.feedback_not_interested, isAds
                    )
                }

                // 通知移除该条目
                removeNoteObserver?.onNext(Pair(position, feedBackBean))

                ToastUtils.show(R.string.lanbevio_received_feedback)
            }
        })

        // The note id is read from item itself rather than searchNote, so an AdsBean converted
        // above passes an empty id. The track id is always blank here.
        dialog.show(
            itemView, feedbackView, NoteRecommendInfo().apply { trackId = "" },
            baseUser ?: BaseUserBean(), (item as? SearchNoteItem)?.id ?: "",
            false, false, isAds, true, isUserCard,
            SearchExperiments.instance.isFeedbackOptimized()
        )
    }

    /**
     * Tracks the detail view as false before the request. For a follow, it tracks true again once
     * the server reports success.
     */
    private fun followRecommendUser(
        adInfo: AdInfo, isFollow: Boolean,
        provider: com.uber.autodispose.ScopeProvider, trackHelper: NoteTrackHelper
    ) {
        if (isFollow) {
            trackHelper.trackAdsDetailShow(false)
            ViewClickObservable.subscribe(
                FollowRequest().follow(adInfo.recommendUser.id), provider,
                { response ->
                    if (response.success) {
                        // The local follow flag flips only on a successful response, so a failed
                        // follow leaves the button state unchanged.
                        adInfo.recommendUser.isFollowed = true
                        // Broadcasts a status string on the shared keyword stream so other
                        // listeners can react to the new follow.
                        KeywordStream.keywordSubject.onNext("STATUS_FOLLOW_USER_SUCCESS")
                        trackHelper.trackAdsDetailShow(true)
                    }
                },
                ErrorReporter::e
            )
        } else {
            trackHelper.trackAdsDetailShow(false)
            // For an unfollow, any delivered response clears the flag; success is not checked.
            ViewClickObservable.subscribe(
                FollowRequest().unfollow(adInfo.recommendUser.id), provider,
                { adInfo.recommendUser.isFollowed = false },
                ErrorReporter::e
            )
        }
    }

    /**
     * Each branch expects its payload under "search_note_action_param_data", with the index and
     * flags under their own keys. Actions not listed fall through to Unit.
     */
    fun handleAction(
        action: NoteClickEventType,
        params: Map<String, Any?>,
        activity: AppCompatActivity,
        trackHelper: NoteTrackHelper,
        resultNoteModel: NoteSessionState,
        provider: com.uber.autodispose.ScopeProvider
    ) {
        when (action) {
            SEARCH_NOTE_ENTER_TAG_LANDING_PAGE -> {
                val adInfo = params["search_note_action_param_data"] as? AdInfo
                // The index defaults to -1 here, unlike the 0 used elsewhere, so a missing index
                // fails the check below and nothing opens.
                val position = params["search_note_action_param_index"] as? Int ?: -1
                // The index must lie inside the tag list; with 3 tags, positions 0 to 2 pass and 3
                // is rejected.
                if (adInfo != null && adInfo.tags != null && position >= 0 && adInfo.tags!!.isNotEmpty() && position < adInfo.tags!!.size) {
                    val ads = adInfo.tags!![position]
                    var landingUrl = ads.link
                    val uri = Uri.parse(landingUrl)
                    // A tag link that carries a "link" query parameter opens that parameter's
                    // value. Without one, the tag link itself opens.
                    val uriLink = uri.getQueryParameter("link")
                    // 优先使用链接中的 link 参数
                    if (!uriLink.isNullOrEmpty()) {
                        landingUrl = uriLink
                    }
                    Routers.build(landingUrl).open(activity)
                    // Tracking receives the URL that was actually opened, after the substitution
                    // above.
                    trackHelper.showAdsLanding(adInfo, landingUrl, position)
                }
            }

            SEARCH_NOTE_ENTER_BANNER_LANDING_PAGE -> {
                val adInfo = params["search_note_action_param_data"] as? AdInfo
                if (adInfo != null) {
                    trackHelper.trackAdsBrandCard(adInfo, false)
                    Routers.build(adInfo.bannerInfo.link).open(activity)
                }
            }

            SEARCH_NOTE_FOLLOW_USER -> {
                val adInfo = params["search_note_action_param_data"] as? AdInfo
                if (adInfo != null) {
                    followRecommendUser(adInfo, true, provider, trackHelper)
                }
            }

            SEARCH_NOTE_UNFOLLOW_USER -> {
                val adInfo = params["search_note_action_param_data"] as? AdInfo
                if (adInfo != null) {
                    followRecommendUser(adInfo, false, provider, trackHelper)
                }
            }

            SEARCH_NOTE_ENTER_STORE -> {
                val adInfo = params["search_note_action_param_data"] as? AdInfo
                // A missing flag counts as a tap outside the name area.
                val fromNameArea = params["search_note_action_param_from_name_area"] as? Boolean ?: false
                if (adInfo != null) {
                    Routers.build(adInfo.recommendUser.link).open(activity)
                    trackHelper.showAdsTagCard(adInfo, fromNameArea)
                }
            }

            SEARCH_NOTE_ENTER_USER_PROFILE -> {
                val adInfo = params["search_note_action_param_data"] as? AdInfo
                if (adInfo != null) {
                    // Opens the other-user page with the recommended user's id and name as string
                    // extras.
                    Routers.build("xhsdiscover://other_user_page")
                        .withString("uid", adInfo.recommendUser.id)
                        .withString("nickname", adInfo.recommendUser.name)
                        .open(activity)
                    trackHelper.trackAdsUserClick(adInfo)
                }
            }

            SEARCH_NOTE_ENTER_NOTE_AD_PAGE -> {
                val ads = params["search_note_action_param_data"] as? AdsBean
                val position = params["search_note_action_param_index"] as? Int ?: 0
                if (ads != null) {
                    trackHelper.trackNoteAdsShow(false, ads, position)
                    // The show is tracked even when the ad has no note, but the note opens only
                    // when one exists.
                    ads.note?.let {
                        GoodsClickTracker.openNote(
                            activity, it, "search",
                            resultNoteModel.actionData.keyword,
                            resultNoteModel.trackedSearchId, ads.trackId
                        )
                    }
                }
            }

            SEARCH_NOTE_AD_TRACK_NOTE_LIKE -> {
                val ads = params["search_note_action_param_data"] as? AdsBean
                val position = params["search_note_action_param_index"] as? Int ?: 0
                // Both like flags default to false when absent.
                val isLike = params["search_note_action_param_is_like"] as? Boolean ?: false
                val isLikeResult = params["search_note_action_param_is_like_result"] as? Boolean ?: false
                if (ads != null) {
                    ads.note?.let {
                        trackHelper.trackNoteLikeClick(it, position, isLike, isLikeResult)
                    }
                }
            }

            SEARCH_NOTE_ENTER_SKU_AD_PAGE -> {
                val ads = params["search_note_action_param_data"] as? AdsBean
                val position = params["search_note_action_param_index"] as? Int ?: 0
                if (ads != null) {
                    trackHelper.trackGoodsCardShow(false, ads, position)
                    // The URL is built in three steps: the goods link (empty if there is no goods
                    // info), then search_id from the session appended by Pages.buildUrl, then the
                    // ad's track id.
                    var goodsLandingUrl = ads.goodsInfo?.link ?: ""
                    goodsLandingUrl = Pages.buildUrl(goodsLandingUrl, arrayOf(Pair("search_id", resultNoteModel.trackedSearchId)))
                    goodsLandingUrl = AdPreviewHelper.appendTrackId(goodsLandingUrl, ads.trackId)
                    Routers.build(goodsLandingUrl).open(activity)
                }
            }

            SEARCH_NOTE_ENTER_BANNER_AD_PAGE -> {
                val ads = params["search_note_action_param_data"] as? AdsBean
                val position = params["search_note_action_param_index"] as? Int ?: 0
                if (ads != null) {
                    val adLandingUrl = ads.bannerInfo?.link
                    // The same link-parameter preference as the tag landing page, falling back to
                    // the banner link when the parameter is absent or empty.
                    var routerUrl = Uri.parse(adLandingUrl).getQueryParameter("link")
                    if (routerUrl.isNullOrEmpty()) {
                        routerUrl = ads.bannerInfo?.link
                    }
                    // With no banner info at all, trackedUrl is null and that null goes straight
                    // into Routers.build.
                    val trackedUrl = routerUrl?.let { AdPreviewHelper.appendTrackId(it, ads.trackId) }
                    Routers.build(trackedUrl).open(activity)
                    trackHelper.trackAdCardShow(false, ads, position)
                }
            }

            SEARCH_NOTE_SEARCH_RECOMMEND_INFO -> {
                val searchWordRequest = params["search_note_action_param_data"] as? SearchWordRequest
                if (searchWordRequest != null) {
                    GoodsClickTracker.openSearchResult(activity, searchWordRequest.word)
                }
            }

            SEARCH_NOTE_SEARCH_RECOMMEND_QUERY -> {
                val keyword = params["search_note_action_param_data"] as? SearchKeyword
                val position = params["search_note_action_param_index"] as? Int ?: 0
                val searchWordRequestId = params["search_note_action_param_word_request_id"] as? String ?: ""
                // A keyword without a name is ignored entirely: no search and no tracking.
                if (keyword != null && !keyword.name.isNullOrEmpty()) {
                    var searchKeyword = keyword.name
                    // searchWord wins only when it is non-empty and differs from the name. For
                    // example, name "A" and searchWord "B" searches "B", while name "A" and
                    // searchWord "A" searches "A".
                    if (!keyword.searchWord.isNullOrEmpty() && keyword.searchWord != keyword.name) {
                        searchKeyword = keyword.searchWord
                    }
                    GoodsClickTracker.openSearchResult(
                        activity, searchKeyword ?: "", "recommend_query", wordRequestId = searchWordRequestId
                    )
                    // A tagged keyword is tracked as a tag click, and an untagged one as search
                    // word feedback; both use the keyword that was searched.
                    if (!keyword.tag.isNullOrEmpty()) {
                        trackHelper.trackQueryTagClick(searchKeyword ?: "", position, keyword.tag ?: "", searchWordRequestId)
                    } else {
                        trackHelper.trackSearchWordFeedback(searchKeyword ?: "", position, searchWordRequestId)
                    }
                }
            }

            SEARCH_NOTE_AI_SKIN -> {
                val url = params["search_note_action_param_data"] as? String
                if (url != null) {
                    trackHelper.trackAdsDetailShow(false)
                    Routers.build(url).open(activity)
                }
            }

            // Card and ad feedback share one path and always pass isUserCard as false, so notes
            // and ads get note-action tracking.
            SEARCH_NOTE_CARD_FEEDBACK,
            SEARCH_NOTE_AD_FEEDBACK -> {
                val data = params["search_note_action_param_data"]
                if (data is NoteFeedbackCard) {
                    showFeedbackDialog(
                        data.itemView, data.anchorView, data.note,
                        data.isAd, false, data.pos,
                        trackHelper, activity, data.feedbackSubject
                    )
                }
            }

            SEARCH_NOTE_TOPIC -> {
                val topic = params["search_note_action_param_data"] as? NoteTopicItem
                val position = params["search_note_action_param_index"] as? Int ?: 0
                // A topic with an empty name is skipped, even though only its link is used to
                // navigate.
                if (topic != null && topic.name.isNotEmpty()) {
                    Routers.build(topic.link).open(activity)
                    trackHelper.trackTagImpression(false, position, topic)
                }
            }

            START_NEW_NOTE_SEARCH -> {
                val rewriteKeywordInfo = params["search_note_action_param_data"] as? RewriteKeywordInfo
                // The branch requires a non-empty rewriteWord but searches currentKeyWord, with
                // "rewrite_query" as the source.
                if (rewriteKeywordInfo != null && rewriteKeywordInfo.rewriteWord.isNotEmpty()) {
                    GoodsClickTracker.openSearchResult(
                        activity, rewriteKeywordInfo.currentKeyWord,
                        "rewrite_query", 0
                    )
                    trackHelper.trackAutoCompleteSort(false)
                }
            }

            // The same payload as the feedback branches, but isUserCard is true, so the dialog
            // tracks a user-card click instead of note actions.
            SEARCH_NOTE_RECOMMEND_USER -> {
                val data = params["search_note_action_param_data"]
                if (data is NoteFeedbackCard) {
                    showFeedbackDialog(
                        data.itemView, data.anchorView, data.note,
                        data.isAd, true, data.pos,
                        trackHelper, activity, data.feedbackSubject
                    )
                }
            }

            else -> Unit
        }
    }
}

/** A user card's user as the user fields that the feedback menu takes. */
private fun SearchUser.toBaseUserBean() = BaseUserBean().also {
    // The id fills both id and userid; the feedback listener's user-card tracking reads userid.
    it.id = id
    it.userid = id
    it.name = nickname
    it.nickname = nickname
    it.image = image
    it.desc = desc
}
