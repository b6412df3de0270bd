package search.result.convert;

import java.util.List;

import search.result.convert.SearchNoteRepository.SectionType;

/**
 * Any error yields an empty REC section, so a recommendation failure still produces a section.
 */
final class RecErrorFallback<T, R> implements o.a.i0.j_2<Throwable, p.i<SectionType, List<Object>>> {
    public final static RecErrorFallback INSTANCE = new RecErrorFallback();


    @Override
    public final p.i<SectionType, List<Object>> apply(Throwable it) {
        return p.o_2.a(SectionType.REC, p.t.m_2.a());
    }
}
