/*
 * Writes the shared filter-action subject into a FilterPriceRegionAdapter's field; this must
 * happen before the adapter's holders send update events.
 */
package search.goods.filter.adapter;

import dagger.MembersInjector;
import io.reactivex.subjects.BehaviorSubject;

public final class FilterPriceRegionAdapterInjector {

    public static void injectFilterActionSubject(FilterPriceRegionAdapter adapter, BehaviorSubject<Object> filterActionSubject) {
        adapter.filterActionSubject = filterActionSubject;
    }
}
