/*
 * Base binder for POI filter option rows. Subclasses supply how to read an item's name and
 * selected flag. Each bind sets the row's text and selection state, then wires a tap that pushes
 * clickOf's pair into clickSubject. clickOf defaults to the item with the holder's
 * adapterPosition, and subclasses may override it.
 */
package search.poi.filter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.lorvodex.lanbevio.R
import com.lorvodex.redview.multiadapter.ItemBinder
import com.lorvodex.redview.multiadapter.KotlinViewHolder
import io.reactivex.subjects.PublishSubject

/** A row of a POI filter list: the option's name, selected when chosen; a tap gives the item and its row position. */
abstract class FilterOptionBinder<T : Any>(private val nameOf: (T) -> String, private val selectedOf: (T) -> Boolean) : ItemBinder<T, KotlinViewHolder>() {
    /**
     * Because it is a PublishSubject, subscribers get only the taps made after they subscribe.
     */
    protected val clickSubject = PublishSubject.create<Pair<T, Int>>()

    protected open fun clickOf(item: T, holder: KotlinViewHolder): Pair<T, Int> = item to holder.adapterPosition

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KotlinViewHolder =
        KotlinViewHolder(inflater.inflate(R.layout.searchpoi_filter_option_item, parent, false))

    override fun onBindViewHolder(holder: KotlinViewHolder, item: T) {
        val name = holder.itemView.findViewById<TextView>(R.id.filterOptionName)
        name.text = nameOf(item)
        name.isSelected = selectedOf(item)
        // The listener is replaced on every bind, so a recycled row emits its latest item; clickOf
        // runs at tap time, so the position is read then, not at bind.
        holder.itemView.setOnClickListener { clickSubject.onNext(clickOf(item, holder)) }
    }
}
