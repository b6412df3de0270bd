/*
 * Error fallback for the recommendation request in searchNotes: any throwable becomes a REC pair
 * with an empty list, so the merged stream does not fail.
 */
package search.result.convert;

import java.util.List;

import search.result.convert.SearchNoteRepository.SectionType;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

final class RecErrorFallback<T, R> implements Function<Throwable, Pair<SectionType, List<Object>>> {
    public final static RecErrorFallback INSTANCE = new RecErrorFallback();


    @Override
    public final Pair<SectionType, List<Object>> apply(Throwable it) {
        return TuplesKt.to(SectionType.REC, CollectionsKt.emptyList());
    }
}
