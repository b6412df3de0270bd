package app.search.goods.sku;

import com.lorvodex.lanbevio.search.result.entities.ResultSkuFilterTagGroup;

import java.util.ArrayList;
import java.util.List;

import o.a.i0.j_2;

import p.t.l_2;

public final class FilterTagGroupMapper<T, R> implements j_2<ArrayList<ResultSkuFilterTagGroup>, List<Object>> {
    public static final FilterTagGroupMapper INSTANCE = new FilterTagGroupMapper();

    /**
     * Passes the server's filter groups through l_2.a so they fit the List<Object> stream beside
     * the goods items.
     */
    @Override
    public final List<Object> apply(ArrayList<ResultSkuFilterTagGroup> it) {
        return l_2.a(it);
    }
}
