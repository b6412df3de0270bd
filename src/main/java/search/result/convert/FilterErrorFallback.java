/*
 * Error fallback for the filter request in SearchNoteRepository.searchNotes: any throwable becomes
 * a FILTER pair with an empty list, so the merged stream goes on without filters instead of
 * failing.
 */
package search.result.convert;

import java.util.List;

import search.result.convert.SearchNoteRepository.SectionType;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

final class FilterErrorFallback<T, R> implements Function<Throwable, Pair<SectionType, List<Object>>> {
    public final static FilterErrorFallback INSTANCE = new FilterErrorFallback();

    @Override
    public final Pair<SectionType, List<Object>> apply(Throwable it) {
        return TuplesKt.to(SectionType.FILTER, CollectionsKt.emptyList());
    }

}
