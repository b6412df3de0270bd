package search.result.convert;

import java.util.List;

import search.result.convert.SearchNoteRepository.SectionType;

/**
 * Any error yields an empty FILTER section, so a filter failure still produces a section.
 */
final class FilterErrorFallback<T, R> implements o.a.i0.j_2<Throwable, p.i<SectionType, List<Object>>> {
    public final static FilterErrorFallback INSTANCE = new FilterErrorFallback();

    @Override
    public final p.i<SectionType, List<Object>> apply(Throwable it) {
        return p.o_2.a(SectionType.FILTER, p.t.m_2.a());
    }

}
