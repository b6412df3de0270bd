package app.lanbevio.sku.similar;

import com.lorvodex.lanbevio.pages.sku.entities.SkuAllGoodsItem;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

// Replaces a failed related items request with an empty goods item.
public final class ErrorFallback<T, R> implements Function<Throwable, SkuAllGoodsItem> {
    public static final ErrorFallback INSTANCE = new ErrorFallback();

    @Override
    public final SkuAllGoodsItem apply(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The error is neither logged nor rethrown; every failure yields a fresh empty item.
        return new SkuAllGoodsItem();
    }
}
