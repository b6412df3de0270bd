package app.search.goods.sku;

import java.util.List;

import o.a.i0.j_2;

import p.t.m_2;

public final class EmptyListErrorMapper<T, R> implements j_2<Throwable, List<? extends Object>> {
    public static final EmptyListErrorMapper INSTANCE = new EmptyListErrorMapper();

    /**
     * The throwable is ignored, so every failure cause yields the same m_2.a() result.
     */
    @Override
    public final List<Object> apply(Throwable it) {
        return m_2.a();
    }
}
