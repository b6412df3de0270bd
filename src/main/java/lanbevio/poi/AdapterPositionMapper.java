/*
 * Turns a Unit event into a pair of a fixed filter tag and its view holder's adapter position.
 */
package lanbevio.poi;

import poi.model.PoiFilterTag;

import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

public final class AdapterPositionMapper implements Function<Unit, Pair<PoiFilterTag, Integer>> {
    public final KotlinViewHolder holder;
    public final PoiFilterTag item;

    public AdapterPositionMapper(PoiFilterTag poiFilterTag, KotlinViewHolder kotlinViewHolder) {
        this.item = poiFilterTag;
        this.holder = kotlinViewHolder;
    }

    @Override
    public final Pair<PoiFilterTag, Integer> apply(Unit unit) {
        // The position is read when each event arrives rather than at construction, so it matches
        // the holder's current place in the list.
        return TuplesKt.to(this.item, Integer.valueOf(this.holder.getAdapterPosition()));
    }
}
