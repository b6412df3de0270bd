/*
 * RxJava Function that turns a click signal into a pair of a CityInfo and its row position. The
 * holder is asked for its adapter position on every apply, so the pair reflects the row's place at
 * click time rather than at binding.
 */
package search.result.poi.filter.click;

import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import search.poi.model.CityInfo;

// Pairs a clicked item with the holder's current adapter position.
public final class PoiTypePositionMapper implements Function<Unit, Pair<CityInfo, Integer>> {
    /**
     * Fixed at construction and paired with every click.
     */
    public final CityInfo cityInfo;
    public final KotlinViewHolder holder;

    public PoiTypePositionMapper(CityInfo cityInfo, KotlinViewHolder holder) {
        this.cityInfo = cityInfo;
        this.holder = holder;
    }

    @Override
    public final Pair<CityInfo, Integer> apply(Unit it) {
        // A null signal throws; the Unit itself carries no data.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new Pair<>(this.cityInfo, Integer.valueOf(this.holder.getAdapterPosition()));
    }
}
