/*
 * Flattens every OneBoxBean in the recommendation response into ad UI rows and tags the result REC
 * for the merged search stream; an empty response gives an empty REC list.
 */
package search.result.convert;

import java.util.ArrayList;
import java.util.List;

import lanbevio.search.model.OneBoxBean;
import search.result.convert.SearchNoteRepository.SectionType;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

final class RecNoteMapper implements Function<List<? extends OneBoxBean>, Pair<SectionType, List<Object>>> {
    public final static RecNoteMapper INSTANCE = new RecNoteMapper();


    @Override
    public final Pair<SectionType, List<Object>> apply(List<? extends OneBoxBean> it) {
        List data = new ArrayList();
        // Each bean can add several rows, and they keep the order of the beans.
        for (OneBoxBean recWrapper : it) {
            data.addAll(SearchUiConverterKt.toAdUIList(recWrapper));
        }
        return TuplesKt.to(SectionType.REC, CollectionsKt.toList(data));
    }

}
