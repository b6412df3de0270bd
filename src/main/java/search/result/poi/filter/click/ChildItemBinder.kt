/*
 * Binds district rows with the shared option binder, labelling each row by the item's name and
 * marking it by isSelected.
 */
package search.result.poi.filter.click

import io.reactivex.Observable
import search.poi.filter.adapter.FilterOptionBinder
import search.poi.model.DistrictItem

/** The rows of one list of the POI filter view, each a district (a child filter item); a tap gives the item and its row position. */
class ChildItemBinder : FilterOptionBinder<DistrictItem>({ it.name }, { it.isSelected }) {
    // Returns the base binder's clickSubject typed as an Observable.
    fun itemClicks(): Observable<Pair<DistrictItem, Int>> = clickSubject
}
