package search.goods.sticker.external;

import lanbevio.goodssticker.StickerChildData;
import search.goods.filter.GoodsFilterData;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes only actions whose data is GoodsFilterData; null data fails the instanceof and is
 * dropped.
 */
public final class ExternalStickerPredicate<T> implements Predicate<StickerChildData> {
    public static final ExternalStickerPredicate INSTANCE = new ExternalStickerPredicate();

    @Override
    public final boolean test(StickerChildData stickerChildData) {
        Intrinsics.checkParameterIsNotNull(stickerChildData, "it");
        return stickerChildData.getData() instanceof GoodsFilterData;
    }
}
