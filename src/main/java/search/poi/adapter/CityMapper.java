/*
 * Maps each click event on a city-change row to a pair of that row's item and its position, so the
 * adapter's subject can report which row was tapped.
 */
package search.poi.adapter;

import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import search.poi.model.CityChangeBean;

public final class CityMapper implements Function<Unit, Pair<CityChangeBean, Integer>> {
    public final /* synthetic */ CityChangeBean $item;
    public final /* synthetic */ KotlinViewHolder $holder;

    public CityMapper(CityChangeBean cityChangeBean, KotlinViewHolder kotlinViewHolder) {
        this.$item = cityChangeBean;
        this.$holder = kotlinViewHolder;
    }

    @NotNull
    @Override
    public final Pair<CityChangeBean, Integer> apply(@NotNull Unit unit) {
        // The position is read from the holder when the click arrives, not when the mapper is
        // built, so it tracks later moves of the row.
        return new Pair<CityChangeBean, Integer>(this.$item, this.$holder.getAdapterPosition());
    }
}
