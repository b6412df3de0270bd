/*
 * Binds sort-option rows through FilterOptionBinder, reading each FilterItem's name and
 * isSelected, and exposes the shared click subject typed as an Observable.
 */
package search.poi.filter.adapter

import com.lorvodex.redview.multiadapter.KotlinViewHolder
import io.reactivex.Observable
import search.poi.model.FilterItem

/** The rows of the sort options; a tap gives the option and its row position. */
class FilterClickHelper : FilterOptionBinder<FilterItem>({ it.name }, { it.isSelected }) {
    fun clicks(): Observable<Pair<FilterItem, Int>> = clickSubject

    // Click pairs come from FilterPositionMapper rather than from the base pair of item and
    // adapterPosition.
    override fun clickOf(item: FilterItem, holder: KotlinViewHolder) = FilterPositionMapper(item, holder).apply(Unit)
}
