/*
 * RxJava Function that turns a click signal into a pair of a DistrictItem and its row position.
 * The position is read from the holder each time apply runs, not fixed at construction, so it
 * follows the row if the holder moves.
 */
package search.result.poi.filter.click;

import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import search.poi.model.DistrictItem;

// Pairs a clicked item with the holder's current adapter position.
public final class PoiItemPositionMapper implements Function<Unit, Pair<DistrictItem, Integer>> {
    /**
     * Fixed at construction; the same item is paired with every click.
     */
    public final DistrictItem item;
    public final KotlinViewHolder holder;

    public PoiItemPositionMapper(DistrictItem item, KotlinViewHolder holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final Pair<DistrictItem, Integer> apply(Unit it) {
        // A null signal throws; otherwise the Unit value is ignored.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new Pair<>(this.item, Integer.valueOf(this.holder.getAdapterPosition()));
    }
}
