/*
 * Writes the shared filter-action subject into a FilterTagGroupAdapter, which must happen before
 * that adapter's holders fire their callbacks.
 */
package sku.filter.taggroup;

import dagger.MembersInjector;
import io.reactivex.subjects.BehaviorSubject;

public final class FilterActionSubjectInjector {
    public static void injectFilterActionSubject(FilterTagGroupAdapter target, BehaviorSubject<Object> filterActionSubject) {
        target.filterActionSubject = filterActionSubject;
    }
}
