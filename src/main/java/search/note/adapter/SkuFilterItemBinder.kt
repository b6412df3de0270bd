/*
 * Binds the filter-tag row of a multi-type list. Each row is inflated to span the full width of a
 * staggered grid and bound through a new FilterBarPresenter, which reports taps to the binder's
 * single click subject.
 */
package search.note.adapter

import com.lorvodex.redview.multiadapter.ItemBinder
import lanbevio.filter.widget.FilterBarPresenter
import lanbevio.filter.widget.FilterClickEvent
import lanbevio.filter.widget.FilterTagItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lorvodex.lanbevio.R
import com.lorvodex.redview.multiadapter.KotlinViewHolder
import io.reactivex.subjects.PublishSubject

internal class SkuFilterItemBinder : ItemBinder<FilterTagItem, KotlinViewHolder>() {
    /**
     * One subject serves every bound row, so a subscriber receives clicks from whichever row is on
     * screen.
     */
    val clickSubject: PublishSubject<FilterClickEvent> = PublishSubject.create()

    override fun onBindViewHolder(holder: KotlinViewHolder, item: FilterTagItem) {
        // Each bind builds a new presenter on the recycled view.
        FilterBarPresenter(holder.itemView as ViewGroup, clickSubject).bindFilterBean(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KotlinViewHolder {
        val viewHolder = KotlinViewHolder(inflater.inflate(R.layout.lanbevio_sku_note_general_filter, parent, false))
        (viewHolder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        return viewHolder
    }
}
