package search.result.convert;

import java.util.ArrayList;
import java.util.List;

import lanbevio.search.model.OneBoxBean;
import search.result.convert.SearchNoteRepository.SectionType;

/**
 * Flattens each OneBoxBean's ad UI items, in input order, into one REC section. Empty input gives
 * an empty section.
 */
final class RecNoteMapper implements o.a.i0.j_2<List<? extends OneBoxBean>, p.i<SectionType, List<Object>>> {
    public final static RecNoteMapper INSTANCE = new RecNoteMapper();


    @Override
    public final p.i<SectionType, List<Object>> apply(List<? extends OneBoxBean> it) {
        List data = new ArrayList();
        for (OneBoxBean recWrapper : it) {
            data.addAll(SearchUiConverterKt.toAdUIList(recWrapper));
        }
        return p.o_2.a(SectionType.REC, p.t.u.t(data));
    }

}
