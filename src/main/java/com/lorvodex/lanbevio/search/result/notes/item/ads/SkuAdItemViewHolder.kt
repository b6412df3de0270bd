/*
 * Shows a goods ad card in a search result row with a hidden, centered feedback anchor icon, and
 * turns the card's callbacks into action events. Construction adds both views to the item and
 * creates a presenter with a callback object and a feedback lambda. bindAdsInfo stores the bean
 * and binds a converted card. The callbacks read that stored bean, so events carry data only after
 * a successful bind. Callers get (action, params) pairs from getActionSubject.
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
import ad.goods.card.GoodsAdPresenter as AdBinding
import ad.goods.card.GoodsIconBridge as AdCallback
import ad.goods.card.GoodsView as AdContractView
import ad.goods.card.GoodsIconType as AdResource
import ad.goods.card.GoodsAdFactory as AdViewFactory
import lanbevio.search.model.AdsBean
import search.result.feedback.NoteFeedbackCard as AdFeedback
import search.result.convert.NoteClickEventType as SearchNoteAction
import search.result.convert.SearchUiConverterKt
import app.share.theme.color.ColorUtils
import com.lorvodex.lanbevio.R
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class SkuAdItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * A PublishSubject delivers only events sent after a subscriber attaches, so earlier events
     * are dropped.
     */
    private var actionSubject: Subject<Pair<SearchNoteAction, Map<String, Any>>> = PublishSubject.create()
    private val adView: View? = AdViewFactory.INSTANCE.createView(itemView.context).adView
    /**
     * Must stay declared before init, because Kotlin runs initializers in order and init reads
     * anchorView.
     */
    private val anchorViewLazy = lazy(AnchorViewFactory(itemView))
    private val adBinding: AdBinding
    var adsInfo: AdsBean? = null

    init {
        (itemView as FrameLayout).apply {
            // itemView must be a FrameLayout, or the cast above throws ClassCastException.
            addView(adView)
            // 24dp is converted to pixels with the system display metrics, so at density 3.0 each
            // side is 72px.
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
        // The callback answers depend on adsInfo, which stays null until bindAdsInfo succeeds.
        adBinding = AdViewFactory.INSTANCE.createPresenter(adView as AdContractView, object : AdCallback {
            override fun createDrawable(resource: AdResource): Drawable? {
                return when (resource) {
                    // Only the member icon gets a drawable, and every other resource type yields
                    // null.
                    AdResource.MEMBER_ICON -> ColorUtils.getDrawable(itemView.context, R.drawable.lanbevio_icon_little_red_card)
                    else -> null
                }
            }

            override fun isLoaded(): Boolean {
                // Emits the enter-page action with the bound bean and the current adapter
                // position, then returns true; if nothing is bound it returns false and emits
                // nothing.
                return adsInfo?.let {
                    actionSubject.onNext(
                        SearchNoteAction.SEARCH_NOTE_ENTER_SKU_AD_PAGE to mapOf(
                            "search_note_action_param_data" to it,
                            "search_note_action_param_index" to adapterPosition
                        )
                    )
                    true
                } ?: false
            }

            override fun isExposed(): Boolean {
                return adsInfo?.let {
                    actionSubject.onNext(
                        SearchNoteAction.SEARCH_NOTE_ENTER_SKU_AD_PAGE to mapOf(
                            "search_note_action_param_data" to it,
                            "search_note_action_param_index" to adapterPosition
                        )
                    )
                    true
                } ?: false
            }

            override fun isClickable(): Boolean {
                return false
            }
        }, {
            // Report an ad feedback request anchored at the feedback icon
            actionSubject.onNext(
                SearchNoteAction.SEARCH_NOTE_AD_FEEDBACK to mapOf(
                    "search_note_action_param_data" to AdFeedback(itemView, anchorView, adsInfo, true, adapterPosition, null, 32, null),
                    "search_note_action_param_index" to adapterPosition
                )
            )
        })
    }

    fun bindAdsInfo(adsInfo: AdsBean) {
        // Beans without goodsInfo are ignored, so the previous adsInfo and card binding stay in
        // place.
        if (adsInfo.goodsInfo != null) {
            this.adsInfo = adsInfo
            adBinding.bind(SearchUiConverterKt.convertToSkuAdBean(adsInfo).toCardBean())
        }
    }

    /**
     * The params index is adapterPosition at emit time, which is NO_POSITION (-1) when the holder
     * has no adapter position.
     */
    fun getActionSubject(): Subject<Pair<SearchNoteAction, Map<String, Any>>> {
        return actionSubject
    }

    /**
     * The first read happens in init, so the anchor is created during construction and the same
     * instance is returned afterward.
     */
    val anchorView: ImageView
        get() = anchorViewLazy.value
}
