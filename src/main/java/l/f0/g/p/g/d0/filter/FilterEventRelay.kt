/*
 * Binds each filter tag to a TextView and funnels taps from all rows into one PublishSubject,
 * which globalEvents exposes. Each event carries a copy of the tag with selected inverted, so the
 * bound item itself is left unchanged.
 */
package l.f0.g.p.g.d0.filter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTag
import com.lorvodex.redview.multiadapter.ItemBinder
import com.lorvodex.redview.multiadapter.KotlinViewHolder
import app.core.utils.view.ViewClickObservable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The tags of the filter bar's tag row: each shows its title (bold while selected), and a tap is
 * sent on [globalEvents] as a FILTER_TAG event with that tag, selected as the tap leaves it.
 */
class FilterEventRelay : ItemBinder<ResultNoteFilterTag, KotlinViewHolder>() {
    private val events = PublishSubject.create<FilterEvent>()

    fun globalEvents(): Observable<FilterEvent> = events

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KotlinViewHolder =
        KotlinViewHolder(inflater.inflate(R.layout.lanbevio_result_note_filter_tag_item, parent, false))

    override fun onBindViewHolder(holder: KotlinViewHolder, item: ResultNoteFilterTag) {
        // The layout's root has to be a TextView, or this cast throws ClassCastException.
        val title = holder.itemView as TextView
        title.text = item.title
        title.isSelected = item.selected
        title.typeface = Typeface.defaultFromStyle(if (item.selected) Typeface.BOLD else Typeface.NORMAL)
        // subscribe(events) forwards each click into the shared subject: a tag bound as selected
        // yields an event with selected false, and the reverse.
        ViewClickObservable.clicks(title).map { FilterEvent(FilterSortType.FILTER_TAG, item.copy(selected = !item.selected)) }.subscribe(events)
    }
}
