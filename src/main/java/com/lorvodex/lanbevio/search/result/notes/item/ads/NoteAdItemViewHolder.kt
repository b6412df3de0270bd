/*
 * Shows a note-style ad card in a search result row and reports its opens, likes and feedback as
 * search note events. The constructor adds the card and an invisible 24dp anchor to the
 * FrameLayout row, then builds a presenter whose bridge reads the ad stored by bindAdsInfo.
 * isVideo records the note id in GoodsTrackHelper, and isExposed later reports true for any note
 * id already recorded there. The dislike subject given to the constructor is separate from this
 * class's event subject and is only handed on inside the feedback card.
 */
package com.lorvodex.lanbevio.search.result.notes.item.ads

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lorvodex.lanbevio.R
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import ad.note.card.NoteCardBridge
import ad.note.card.NoteCardFactory
import ad.note.card.NoteCardPresenter
import ad.note.card.NoteCardView
import ad.note.card.NoteIconType
import search.helpers.GoodsTrackHelper
import lanbevio.search.model.AdsBean
import search.result.convert.NoteClickEventType
import search.result.convert.SearchUiConverterKt
import search.result.feedback.NoteFeedbackCard
import feedback.model.DislikeTarget
import utils.net.NetworkUtils
import app.share.theme.color.ColorUtils

/**
 * Callers must pass a PublishSubject here, because the feedback callback casts this subject to
 * that type.
 */
class NoteAdItemViewHolder(itemView: View, feedbackSubject: Subject<Pair<Int, DislikeTarget>>) : RecyclerView.ViewHolder(itemView) {

    /**
     * Inside init the constructor parameter of the same name shadows this property, so the bridge
     * code reaches the property through getFeedbackSubject().
     */
    private val feedbackSubject: Subject<Pair<NoteClickEventType, Map<String, Any>>> = PublishSubject.create()

    var adsInfo: AdsBean? = null

    val adView: View = NoteCardFactory.INSTANCE.createView(itemView.context).adView

    // Hidden anchor the feedback popup is positioned against
    val anchorView by lazy {
        ImageView(itemView.context).apply {
            setImageResource(R.drawable.red_view_feed_back_anchor_view)
            scaleType = ImageView.ScaleType.CENTER_CROP
            visibility = View.INVISIBLE
        }
    }

    val contract: NoteCardPresenter

    init {
        (itemView as FrameLayout).addView(adView)
        // Both sides of the anchor are 24dp converted with the system display metrics, e.g. 72 px
        // at density 3; passing anchorView here creates the lazy view during construction.
        itemView.addView(
            anchorView,
            FrameLayout.LayoutParams(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, Resources.getSystem().displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, Resources.getSystem().displayMetrics).toInt(),
                Gravity.CENTER
            )
        )
        contract = NoteCardFactory.INSTANCE.createPresenter(adView as NoteCardView,
            object : NoteCardBridge {

                // Emits the entry event first, then records the note id; returns true only when an
                // ad is bound.
                override fun isVideo(): Boolean {
                    adsInfo?.let {
                        getFeedbackSubject().onNext(
                            Pair(
                                NoteClickEventType.SEARCH_NOTE_ENTER_NOTE_AD_PAGE,
                                mapOf(
                                    "search_note_action_param_data" to it,
                                    "search_note_action_param_index" to adapterPosition
                                )
                            )
                        )
                        val noteId = it.note?.id ?: ""
                        GoodsTrackHelper.INSTANCE.addNoteId(noteId)
                        return true
                    }
                    return false
                }

                // Clicks are allowed only while the device reports a network connection.
                override fun isClickable(): Boolean {
                    return NetworkUtils.isNetworkConnected()
                }

                // True only for a bound ad whose note id was recorded earlier by isVideo; false
                // when no ad is bound.
                override fun isExposed(): Boolean {
                    adsInfo?.let {
                        val noteId = it.note?.id ?: ""
                        return GoodsTrackHelper.INSTANCE.containsNoteId(noteId)
                    }
                    return false
                }

                // The when is used as the returned value and so must cover every NoteIconType, so
                // a new value needs its own branch here.
                override fun createDrawable(resource: NoteIconType): Drawable {
                    return when (resource) {
                        NoteIconType.VIDEO_ICON -> {
                            ColorUtils.getDrawable(itemView.context, R.drawable.red_view_ic_note_type_video_new)
                        }
                    }
                }

                // setBrowsed and setLiked emit the same like-tracking event and differ only in the
                // is_like_result flag: true here, false in setLiked. For example,
                // setBrowsed(false) sends is_like false with is_like_result true.
                override fun setBrowsed(liked: Boolean) {
                    adsInfo?.let {
                        getFeedbackSubject().onNext(
                            Pair(
                                NoteClickEventType.SEARCH_NOTE_AD_TRACK_NOTE_LIKE,
                                mapOf(
                                    "search_note_action_param_data" to it,
                                    "search_note_action_param_is_like" to liked,
                                    "search_note_action_param_is_like_result" to true,
                                    "search_note_action_param_index" to adapterPosition
                                )
                            )
                        )
                    }
                }

                override fun setLiked(liked: Boolean) {
                    adsInfo?.let {
                        getFeedbackSubject().onNext(
                            Pair(
                                NoteClickEventType.SEARCH_NOTE_AD_TRACK_NOTE_LIKE,
                                mapOf(
                                    "search_note_action_param_data" to it,
                                    "search_note_action_param_is_like" to liked,
                                    "search_note_action_param_is_like_result" to false,
                                    "search_note_action_param_index" to adapterPosition
                                )
                            )
                        )
                    }
                }

            }, {
                adsInfo?.let {
                    getFeedbackSubject().onNext(
                        Pair(
                            NoteClickEventType.SEARCH_NOTE_AD_FEEDBACK,
                            mapOf(
                                "search_note_action_param_data" to NoteFeedbackCard(
                                    itemView,
                                    anchorView,
                                    it,
                                    true,
                                    adapterPosition,
                                    feedbackSubject as PublishSubject<Pair<Int, DislikeTarget>>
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
     * Sets the ad before binding, so callbacks from a reused row report the new ad.
     */
    fun bindAdsInfo(adsInfo: AdsBean) {
        this.adsInfo = adsInfo
        contract.bind(SearchUiConverterKt.convertToNoteAdBean(adsInfo).toCardBean())
    }
}
