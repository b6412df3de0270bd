/*
 * Hosts a brand zone ad card in a search result row and forwards its taps as search note events.
 * The row is made to span every column of a staggered grid, the card is added to it, and a
 * presenter is built with a bridge whose methods read the ad stored by bindAdsInfo. The banner,
 * user, tag and store callbacks emit an event and return true when an ad is bound, and return
 * false without emitting when none is. Follow and unfollow taps go through the shared login gate
 * before handleFollow updates the card and emits its event.
 */
package com.lorvodex.lanbevio.search.result.notes.item.ads

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lorvodex.lanbevio.R
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import app.adtag.brandzone.BrandZoneBridge
import app.adtag.brandzone.BrandZoneFactory
import app.adtag.brandzone.BrandZonePresenter
import app.adtag.brandzone.BrandZoneView
import lanbevio.search.model.AdInfo
import search.result.convert.NoteClickEventType
import search.result.convert.SearchUiConverterKt
import lanbevio.filter.widget.ConfirmDialogHelper.instance as ConfirmDialogHelper
import login.gate.DelayLoginAction
import login.gate.LoginActionManager.instance as LoginActionManager

class BrandAdItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val feedbackSubject: Subject<Pair<NoteClickEventType, Map<String, Any>>> = PublishSubject.create()

    var adsInfo: AdInfo? = null

    val adView: View = BrandZoneFactory.INSTANCE.createView(itemView.context).adView

    private val contract: BrandZonePresenter

    init {
        // Full span is set only when the row already has staggered-grid layout params; with null
        // or other params the row keeps its normal span.
        val lp = itemView.layoutParams
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = true
        }
        (itemView as FrameLayout).addView(adView)
        // The row must be a FrameLayout for this cast to succeed.
        contract = BrandZoneFactory.INSTANCE.createPresenter(adView as BrandZoneView, object : BrandZoneBridge {
            // The brand zone card asks its bridge for no drawable.
            override fun createDrawable(data: Any?): android.graphics.drawable.Drawable? = null

            override fun isBannerEnabled(): Boolean {
                return adsInfo?.let {
                    feedbackSubject.onNext(
                        Pair(
                            NoteClickEventType.SEARCH_NOTE_ENTER_BANNER_LANDING_PAGE,
                            mapOf("search_note_action_param_data" to it)
                        )
                    )
                    true
                } ?: false
            }

            // Follow and unfollow only run once the login check has passed
            override fun isButtonEnabled(): Boolean {
                // The action and guard are both set on the shared login manager before execute
                // runs. This method returns true whatever the login outcome, and handleFollow's
                // own result is not used.
                LoginActionManager.setAction {
                    handleFollow(true)
                }
                LoginActionManager.setGuard(DelayLoginAction(itemView.context, 4))
                LoginActionManager.execute()
                return true
            }

            // Same gate as isButtonEnabled, but leads to the unfollow path of handleFollow.
            override fun isFollowEnabled(): Boolean {
                LoginActionManager.setAction {
                    handleFollow(false)
                }
                LoginActionManager.setGuard(DelayLoginAction(itemView.context, 4))
                LoginActionManager.execute()
                return true
            }

            override fun isUserVisible(): Boolean {
                return adsInfo?.let {
                    feedbackSubject.onNext(
                        Pair(
                            NoteClickEventType.SEARCH_NOTE_ENTER_USER_PROFILE,
                            mapOf("search_note_action_param_data" to it)
                        )
                    )
                    true
                } ?: false
            }

            // Rejects out-of-range tag indexes: with three tags, index 2 emits the tag event and
            // returns true, while 3 or -1 return false.
            override fun handleTagClick(index: Int): Boolean {
                val data = adsInfo ?: return false
                if (index >= 0 && data.tags.size > index) {
                    feedbackSubject.onNext(
                        Pair(
                            NoteClickEventType.SEARCH_NOTE_ENTER_TAG_LANDING_PAGE,
                            mapOf(
                                "search_note_action_param_data" to data,
                                "search_note_action_param_index" to index
                            )
                        )
                    )
                    return true
                } else {
                    return false
                }
            }

            // fromNameArea is copied unchanged into the event map under its own key, next to the
            // ad.
            override fun handleButtonClick(fromNameArea: Boolean): Boolean {
                return adsInfo?.let {
                    feedbackSubject.onNext(
                        Pair(
                            NoteClickEventType.SEARCH_NOTE_ENTER_STORE,
                            mapOf(
                                "search_note_action_param_data" to it,
                                "search_note_action_param_from_name_area" to fromNameArea
                            )
                        )
                    )
                    true
                } ?: false
            }
        }, true)
    }

    fun getFeedbackSubject(): Subject<Pair<NoteClickEventType, Map<String, Any>>> {
        return feedbackSubject
    }

    /**
     * Following expands the card and emits at once. Unfollowing only opens a confirmation dialog;
     * the collapse and unfollow event run inside the first callback given to it, and the last
     * callback is empty. Either way the method returns true as soon as an ad is bound, before any
     * unfollow is confirmed, and false when adsInfo is null.
     */
    private fun handleFollow(followAction: Boolean): Boolean {
        return adsInfo?.let {
            if (followAction) {
                contract.setExpanded(true)
                feedbackSubject.onNext(
                    Pair(
                        NoteClickEventType.SEARCH_NOTE_FOLLOW_USER,
                        mapOf("search_note_action_param_data" to it)
                    )
                )
            } else {
                ConfirmDialogHelper.show2(itemView.context, {
                    contract.setExpanded(false)
                    feedbackSubject.onNext(
                        Pair(
                            NoteClickEventType.SEARCH_NOTE_UNFOLLOW_USER,
                            mapOf("search_note_action_param_data" to it)
                        )
                    )
                }, itemView.context.getString(R.string.lanbevio_cancel_follow), {})
            }
            true
        } ?: false
    }

    /**
     * Stores the ad before binding, so every bridge callback after this refers to the new ad
     * rather than one from a recycled row.
     */
    fun bindAdsInfo(adsInfo: AdInfo) {
        this.adsInfo = adsInfo
        contract.bind(SearchUiConverterKt.convertToAdBean(adsInfo).toCardBean())
    }

}
