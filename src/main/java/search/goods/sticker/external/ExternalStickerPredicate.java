/*
 * RxJava predicate that passes only sticker actions whose data is GoodsFilterData; one shared
 * INSTANCE is enough because the test keeps no state.
 */
package search.goods.sticker.external;

import lanbevio.goodssticker.ResultGoodsStickerChildData;
import search.goods.filter.GoodsFilterData;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class ExternalStickerPredicate<T> implements Predicate<ResultGoodsStickerChildData> {
    public static final ExternalStickerPredicate INSTANCE = new ExternalStickerPredicate();

    @Override
    public final boolean test(ResultGoodsStickerChildData stickerChildData) {
        Intrinsics.checkParameterIsNotNull(stickerChildData, "it");
        // Visibility-only actions are filtered out as well unless their data is GoodsFilterData.
        return stickerChildData.getData() instanceof GoodsFilterData;
    }
}
