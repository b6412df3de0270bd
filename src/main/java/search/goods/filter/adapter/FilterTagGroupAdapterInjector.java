/*
 * Assigns the shared filter-action subject to a FilterTagGroupAdapter; call this before any
 * tag-group holder emits update events.
 */
package search.goods.filter.adapter;

import dagger.MembersInjector;
import io.reactivex.subjects.BehaviorSubject;

public final class FilterTagGroupAdapterInjector {
    public static void injectFilterActionSubject(FilterTagGroupAdapter adapter, BehaviorSubject<Object> filterActionSubject) {
        adapter.filterActionSubject = filterActionSubject;
    }
}
