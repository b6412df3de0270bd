/*
 * The flatMap step of SkuGoodsStore.fetchRelatedItems replaces the loading-flag value with a
 * request to SkuPageApis.getSkuRelatedItems for the stored goodId and sort order.
 */
package app.lanbevio.sku.similar;

import com.lorvodex.lanbevio.pages.sku.entities.SkuAllGoodsItem;
import com.lorvodex.lanbevio.pages.sku.entities.SkuPageApis;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class RelatedItemsFetcher<T, R> implements Function<Boolean, ObservableSource<? extends SkuAllGoodsItem>> {
    public final String goodId;

    public final String sort;

    public RelatedItemsFetcher(String goodId, String sort) {
        this.goodId = goodId;
        this.sort = sort;
    }

    @Override
    public final Observable<SkuAllGoodsItem> apply(Boolean it) {
        // Only the null check uses the Boolean. RelatedNotLoadingPredicate runs before this in
        // fetchRelatedItems, so the value here is always false.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return SkuPageApis.INSTANCE.getSkuRelatedItems(this.goodId, this.sort);
    }
}
