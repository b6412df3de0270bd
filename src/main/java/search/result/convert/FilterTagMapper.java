/*
 * Converts the filter tag groups returned for a keyword into UI rows through toFilterUIList, and
 * tags them FILTER for the merged search stream.
 */
package search.result.convert;

import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroup;

import java.util.List;

import search.result.convert.SearchNoteRepository.SectionType;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.TuplesKt;

final class FilterTagMapper implements Function<List<? extends ResultNoteFilterTagGroup>, Pair<SectionType, List<Object>>> {
    public final static FilterTagMapper INSTANCE = new FilterTagMapper();

    @Override
    public final Pair<SectionType, List<Object>> apply(List<? extends ResultNoteFilterTagGroup> filter) {
        // The raw cast only drops the wildcard so the list fits toFilterUIList's parameter type;
        // its elements are not checked.
        return TuplesKt.to(SectionType.FILTER,
                SearchUiConverterKt.toFilterUIList((List<ResultNoteFilterTagGroup>) (List) filter));
    }

}
