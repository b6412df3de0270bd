/*
 * Wraps a banner ad card in a RecyclerView row and turns its callbacks into search note events.
 * The constructor adds the card and an invisible 24dp anchor to the FrameLayout row, then builds a
 * presenter whose bridge and feedback callback read the current ad from adsInfo. Each callback
 * does nothing until bindAdsInfo has stored an ad. Events go out on a PublishSubject, so only
 * observers subscribed through getFeedbackSubject when a click happens receive them.
 */
package com.lorvodex.lanbevio.search.result.notes.item.ads

import android.content.res.Resources
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lorvodex.lanbevio.R
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import app.adtag.banner.BannerBridge
import app.adtag.banner.BannerFactory
import app.adtag.banner.BannerPresenter
import app.adtag.banner.BannerView
import lanbevio.search.model.AdsBean
import search.result.convert.NoteClickEventType
import search.result.convert.SearchUiConverterKt
import search.result.feedback.NoteFeedbackCard

class BannerAdItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each event pairs a click type with a parameter map keyed by "search_note_action_param_*"
     * strings; the index entry is the adapter position read when the event fires.
     */
    private val feedbackSubject: Subject<Pair<NoteClickEventType, Map<String, Any>>> = PublishSubject.create()

    var adsInfo: AdsBean? = null

    val adView: View = BannerFactory.INSTANCE.createView(itemView.context).adView

    // Hidden anchor the feedback popup is positioned against
    val anchorView by lazy {
        ImageView(itemView.context).apply {
            setImageResource(R.drawable.red_view_feed_back_anchor_view)
            scaleType = ImageView.ScaleType.CENTER_CROP
            visibility = View.INVISIBLE
        }
    }
    val contract: BannerPresenter

    init {
        (itemView as FrameLayout).apply {
            // The cast above requires the row view to be a FrameLayout, or construction throws
            // ClassCastException.
            addView(adView)
            // Passing anchorView here creates the lazy view during construction. 24dp is converted
            // with the system display metrics, e.g. 72 px at density 3.
            addView(
                anchorView,
                FrameLayout.LayoutParams(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, Resources.getSystem().displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, Resources.getSystem().displayMetrics).toInt(),
                    Gravity.CENTER
                )
            )
            bringToFront()
        }

        contract = BannerFactory.INSTANCE.createPresenter(adView as BannerView,
            object : BannerBridge {
                // The banner card asks its bridge for no drawable.
                override fun createDrawable(data: Any?): android.graphics.drawable.Drawable? = null

                // Emits the enter-page event only when an ad is bound, but returns true even when
                // adsInfo is null.
                override fun isEnabled(): Boolean {
                    adsInfo?.let {
                        feedbackSubject.onNext(
                            Pair(
                                NoteClickEventType.SEARCH_NOTE_ENTER_BANNER_AD_PAGE,
                                mapOf(
                                    "search_note_action_param_data" to it,
                                    "search_note_action_param_index" to adapterPosition
                                )
                            )
                        )
                    }
                    return true
                }

            }, {
                adsInfo?.let {
                    feedbackSubject.onNext(
                        Pair(
                            NoteClickEventType.SEARCH_NOTE_AD_FEEDBACK,
                            mapOf(
                                "search_note_action_param_data" to NoteFeedbackCard(
                                    itemView,
                                    anchorView,
                                    it,
                                    true,
                                    adapterPosition, null, 32, null
                                ),
                                "search_note_action_param_index" to adapterPosition
                            )
                        )
                    )
                }
            }
        )
    }

    fun getFeedbackSubject(): Subject<Pair<NoteClickEventType, Map<String, Any>>> {
        return feedbackSubject
    }

    /**
     * The ad is stored before bind, so callbacks from a recycled row report this ad, not the
     * previous one.
     */
    fun bindAdsInfo(adsInfo: AdsBean) {
        this.adsInfo = adsInfo
        contract.bind(SearchUiConverterKt.convertToBannerAdBean(adsInfo).toCardBean())
    }

}
