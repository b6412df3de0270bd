/*
 * Binds city rows with the shared option binder, labelling each row by the item's name and marking
 * it by isSelected.
 */
package search.result.poi.filter.click

import io.reactivex.Observable
import search.poi.filter.adapter.FilterOptionBinder
import search.poi.model.CityInfo

/** The rows of one list of the POI filter view, each a city (a parent filter item); a tap gives the item and its row position. */
class ParentItemBinder : FilterOptionBinder<CityInfo>({ it.name }, { it.isSelected }) {
    // Returns the base binder's clickSubject typed as an Observable.
    fun itemClicks(): Observable<Pair<CityInfo, Int>> = clickSubject
}
