package app.search.goods.sku;

import java.util.List;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;

public final class EmptyListErrorMapper<T, R> implements Function<Throwable, List<? extends Object>> {
    public static final EmptyListErrorMapper INSTANCE = new EmptyListErrorMapper();

    /**
     * The throwable is ignored, so every failure cause yields the same CollectionsKt.emptyList() result.
     */
    @Override
    public final List<Object> apply(Throwable it) {
        return CollectionsKt.emptyList();
    }
}
