/*
 * The flatMap step of SkuGoodsStore.fetchPageInfo turns the loading-flag value into a network load
 * of page info plus red heart info for the stored goodId and awardId.
 */
package app.lanbevio.sku.similar;

import lanbevio.sku.page.SkuPageLoader;

import com.lorvodex.lanbevio.pages.sku.entities.SkuPageInfoV3;
import com.lorvodex.lanbevio.pages.sku.entities.SkuRedHeartInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PageInfoFetcher<T, R> implements Function<Boolean, ObservableSource<? extends Pair<SkuPageInfoV3, SkuRedHeartInfo>>> {
    public final String awardId;

    public final String goodId;

    public PageInfoFetcher(String goodId, String awardId) {
        this.goodId = goodId;
        this.awardId = awardId;
    }

    @Override
    public final Observable<Pair<SkuPageInfoV3, SkuRedHeartInfo>> apply(Boolean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return SkuPageLoader.INSTANCE.loadInfoWithRedHeart(this.goodId, this.awardId);
    }
}
