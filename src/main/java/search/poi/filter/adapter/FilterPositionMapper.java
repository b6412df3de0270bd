/*
 * Maps each Unit emission to a pair of the bound filter item and the holder's adapter position.
 * The position is read when apply runs, not when the mapper is built, so it reflects where the row
 * sits at that moment.
 */
package search.poi.filter.adapter;

import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import search.poi.model.FilterItem;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FilterPositionMapper implements Function<Unit, Pair<FilterItem, Integer>> {
    private final FilterItem item;
    private final KotlinViewHolder holder;

    public FilterPositionMapper(FilterItem item, KotlinViewHolder holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final Pair<FilterItem, Integer> apply(Unit it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new Pair(this.item, Integer.valueOf(this.holder.getAdapterPosition()));
    }
}
