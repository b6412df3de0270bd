/*
 * Binds search-result note cells and turns their clicks into events. A full bind builds a
 * SearchNoteCard over the item view, binds the whole note, and merges three throttled click
 * streams into clickSubject: the cell, the author and the like area. A bind with payloads rebinds
 * only the image, title, author or like parts named in them. GoodsTrackHelper holds the set of
 * clicked note ids: a cell click adds its id there and grays its texts, and each full bind
 * restores colors from that set. Like clicks pass only while likeEnabled is true and change the
 * bound item before their event is sent.
 */
package search.note.adapter

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.entities.SearchNoteItem
import com.lorvodex.redview.multiadapter.KotlinViewHolder
import search.note.SkuPayload
import search.helpers.GoodsTrackHelper.INSTANCE as GoodsTrackHelper
import search.helpers.SearchUtils
import lanbevio.filter.widget.SearchNoteCard as NoteSkuView
import lib.common.widgets.recycler.RecyclerViewUtils
import app.share.theme.color.ColorUtils
import lib.core.utils.screen.ScreenUtils
import app.core.utils.view.ViewClickObservable
import widgets.like.LikeAnimationMode
import widgets.like.LikeAnimator
import com.lorvodex.redview.multiadapter.ItemBinder
import app.core.theme.DarkModeUtils
import app.core.live.LiveUtils
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Adapter to decorate note relate cells
 */

class NoteItemAdapter : ItemBinder<SearchNoteItem, KotlinViewHolder>() {

    /**
     * Read by the like-click filter at each click, not at bind time, so changing it affects cells
     * already bound; while false, like taps are dropped with no toggle and no event.
     */
    var likeEnabled = false // 控制点赞按钮可否点击

    /**
     * Every bound cell forwards its clicks here as the note plus a map with "note_click_pos" and
     * "note_click_item_position"; being a PublishSubject, it gives subscribers only events emitted
     * after they subscribe.
     */
    val clickSubject: Subject<Pair<SearchNoteItem, Map<String, Any>>> = PublishSubject.create()

    override fun onBindViewHolder(holder: KotlinViewHolder, item: SearchNoteItem, payloads: List<Any>) {

        // Processing the payload array to generate proper sku payload.
        val skuPayloads = mutableListOf<Any>()
        // With no payloads the cell gets a full bind below.
        if (payloads.isNotEmpty()) {
            skuPayloads.run {
                // When the first payload is itself a list, only its non-null entries are used and
                // later payloads are ignored; e.g. [[IMAGE, null, LIKE]] gives [IMAGE, LIKE], so
                // only image and like are rebound.
                if (payloads[0] as? MutableList<*> != null) {
                    addAll(payloads[0].let { payload ->
                        return@let (payload as? MutableList<*>)?.filterNotNull() ?: payloads
                    })
                } else {
                    // Otherwise every payload is checked against the known SKU payload constants.
                    addAll(payloads)
                }
            }
        }

        if (skuPayloads.isNotEmpty()) {
            // The width is half of the screen minus 15dp; e.g. a 1080 px screen at density 3 gives
            // (1080 - 45) / 2 = 517 px.
            val skuView = NoteSkuView(holder.itemView as ViewGroup,
                    (ScreenUtils.getScreenWidth() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0f, Resources.getSystem().displayMetrics).toInt()) / 2, 0, 0, 0, 28, null)
            if (skuPayloads.contains(SkuPayload.SKU_PAYLOAD_NOTE_IMAGE)) {
                skuView.bindImage(item)
            }
            if (skuPayloads.contains(SkuPayload.SKU_PAYLOAD_NOTE_TITLE)) {
                skuView.bindTitle(item)
            }
            if (skuPayloads.contains(SkuPayload.SKU_PAYLOAD_NOTE_AUTHOR)) {
                skuView.bindAuthor(item.user)
            }
            if (skuPayloads.contains(SkuPayload.SKU_PAYLOAD_NOTE_LIKE)) {
                skuView.bindLike(item)
            }
        } else {
            // Payloads that reduce to an empty list also fall back to a full bind.
            onBindViewHolder(holder, item)
        }

    }

    override fun onBindViewHolder(holder: KotlinViewHolder, item: SearchNoteItem) {
        val skuView = NoteSkuView(holder.itemView as ViewGroup,
                (ScreenUtils.getScreenWidth() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0f, Resources.getSystem().displayMetrics).toInt()) / 2, 0, 0, 0, 28, null)
        skuView.bindNote(item)

        // Each full bind subscribes clickSubject to a new merged stream for this holder; the
        // mappers read holder.adapterPosition when the click happens, not when the cell is bound.
        Observable.merge(
                listOf(
                        // 笔记item点击
                        ViewClickObservable.throttledClicks(holder.itemView, 500L)
                                .doOnNext(ItemExposeConsumer(item, holder)).map(ItemClickMapper(item, holder)),

                        skuView.authorClicks().map(NoteClickPositionMapper(item))
                                .map(ClickPayloadMapper(item, holder)),

                        // 点赞
                        ViewClickObservable.throttledClicks(holder.containerView.findViewById(R.id.likeInfoLy), 500L)
                                .filter(object : Predicate<Unit> {
                                    // Evaluated per click, so likeEnabled acts as a live gate.
                                    override fun test(t: Unit) = likeEnabled
                                }).doOnNext(LikeToggleConsumer(item, holder))
                                .map(LikeClickMapper(item, holder))
                )
        ).subscribe(clickSubject)

        // Run on every full bind because holders are reused, so colors left from another note must
        // be reset.
        applyNoteTextColors(holder, item.id)
    }

    /**
     * Notes in the clicked-id set get the gray colors; all other notes get the default theme
     * colors.
     */
    fun applyNoteTextColors(noteAdapter: KotlinViewHolder, noteId: String) {
        // Notes that were not clicked yet keep the default text colors.
        if (GoodsTrackHelper.containsNoteId(noteId).not()) {
            noteAdapter.containerView.findViewById<TextView>(R.id.noteTitle).setTextColor(ColorUtils.getColor(noteAdapter.getContext(), com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1))
            noteAdapter.containerView.findViewById<TextView>(R.id.authorName).setTextColor(ColorUtils.getColor(noteAdapter.getContext(), com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel2))
            noteAdapter.containerView.findViewById<TextView>(R.id.mResultNoteTvLikeNumber).setTextColor(ColorUtils.getColor(noteAdapter.getContext(), com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel2))
            return
        }
        GoodsTrackHelper.setGrayTextColor(
                noteAdapter.containerView.findViewById(R.id.noteTitle),
                noteAdapter.containerView.findViewById(R.id.authorName),
                noteAdapter.containerView.findViewById(R.id.mResultNoteTvLikeNumber)
        )
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KotlinViewHolder {
        // Not attached here, because the RecyclerView attaches the returned view itself.
        val view = inflater.inflate(R.layout.lanbevio_note_item, parent, false)
        val holder = KotlinViewHolder(view)
        // The 8dp radius is converted with the system density; e.g. at density 3 it is 24 px.
        RecyclerViewUtils.setCornerRadius(holder.itemView, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics))
        return holder
    }

    class ItemExposeConsumer(private val item: SearchNoteItem, private val holder: KotlinViewHolder) : Consumer<Unit> {
        /**
         * Runs through doOnNext before the click is mapped, so the note is already recorded as
         * clicked when the event reaches clickSubject.
         */
        override fun accept(t: Unit?) {
            // Mark the note as clicked and switch its texts to the clicked colors.
            GoodsTrackHelper.addNoteId(item.id)
            GoodsTrackHelper.setGrayTextColor(
                    holder.containerView.findViewById(R.id.noteTitle),
                    holder.containerView.findViewById(R.id.authorName),
                    holder.containerView.findViewById(R.id.mResultNoteTvLikeNumber)
            )
        }
    }

    class ItemClickMapper(private val item: SearchNoteItem,
                          private val holder: KotlinViewHolder) : Function<Unit, Pair<SearchNoteItem, Map<String, Any>>> {
        /**
         * Reports a tap on the cell body.
         */
        override fun apply(unit: Unit) = item to mapOf("note_click_pos" to "note_click_pos_item",
                "note_click_item_position" to holder.adapterPosition)
    }

    class LikeClickMapper(private val item: SearchNoteItem,
                          private val holder: KotlinViewHolder) : Function<Unit, Pair<SearchNoteItem, Map<String, Any>>> {
        /**
         * Sent after LikeToggleConsumer has run, so subscribers see the item's new isLike and
         * likeNumber.
         */
        override fun apply(unit: Unit) = item to mapOf("note_click_pos" to "note_click_pos_like",
                "note_click_item_position" to holder.adapterPosition)
    }

    class NoteClickPositionMapper(private val item: SearchNoteItem) : Function<Unit, String> {
        override fun apply(unit: Unit): String {
            // An author tap is reported as a live tap when the author's live state counts as live,
            // otherwise as an author tap.
            if (LiveUtils.isLive(item.user.live)) {
                return "note_click_pos_live"
            }
            return "note_click_pos_author"
        }
    }

    class LikeToggleConsumer(private val item: SearchNoteItem,
                             private val holder: KotlinViewHolder) : Consumer<Unit> {
        override fun accept(t: Unit?) {
            // Changes the bound item in place; e.g. liking at 10 gives 11, and unliking afterwards
            // returns it to 10.
            item.isLike = !item.isLike
            item.likeNumber = if (item.isLike) (item.likeNumber + 1) else (item.likeNumber - 1)
            // The animation theme follows the current dark-mode setting.
            LikeAnimator.getInstance().play(
                    holder.getContext(),
                    holder.containerView.findViewById<LottieAnimationView>(R.id.mResultNoteIvLike),
                    if (DarkModeUtils.isDarkMode(holder.getContext())) LikeAnimationMode.DARK else LikeAnimationMode.LIGHT)
            // Updates only the like-count text, with no rebind.
            holder.containerView.findViewById<TextView>(R.id.mResultNoteTvLikeNumber).text = SearchUtils.formatCountString(item.likeNumber.toString())
        }
    }

    class ClickPayloadMapper(private val item: SearchNoteItem,
                             private val holder: KotlinViewHolder) : Function<String, Pair<SearchNoteItem, Map<String, Any>>> {
        /**
         * Turns the position string from NoteClickPositionMapper into the same event shape the
         * other clicks use.
         */
        override fun apply(pos: String) = item to mapOf("note_click_pos" to pos,
                "note_click_item_position" to holder.adapterPosition)
    }
}
