package search.result.convert;

import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroup;

import java.util.List;

import search.result.convert.SearchNoteRepository.SectionType;

/**
 * Wraps the converted filter tag groups as the FILTER section of the merged note search result.
 */
final class FilterTagMapper implements o.a.i0.j_2<List<? extends ResultNoteFilterTagGroup>, p.i<SectionType, List<Object>>> {
    public final static FilterTagMapper INSTANCE = new FilterTagMapper();

    @Override
    public final p.i<SectionType, List<Object>> apply(List<? extends ResultNoteFilterTagGroup> filter) {
        return p.o_2.a(SectionType.FILTER,
                SearchUiConverterKt.toFilterUIList(filter));
    }

}
